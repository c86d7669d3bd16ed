package unnamed;

/** Told of each change to the preloaded ad cache (a loader added, shown, dropped). */
public interface CacheEventListener<T> {
    void onEvent(T event);
}
