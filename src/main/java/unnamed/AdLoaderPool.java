package unnamed;

/**
 * A pool of cached ad loaders, by key. The pool itself is {@link BaseLoaderCache}; the concrete caches
 * (reward, interstitial, native...) extend it under this name, and its shared providers are reached
 * through it.
 */
public abstract class AdLoaderPool extends BaseLoaderCache {

    public AdLoaderPool() {
        super();
    }

    public AdLoaderPool(String logTag) {
        super(logTag);
    }
}
