package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Helpers shared by the ad chains. */
public class AdLoaderUtils {

    private AdLoaderUtils() {
    }

    /**
     * Starts the chosen loader; when it fails the given fallback takes over, or else the loader it was
     * chosen instead of.
     */
    public static void startWithFallback(AdLoader loader, AdLoader current, AdLoader fallback) {
        if (loader == null) {
            return;
        }
        AdLoader backup = fallback != null ? fallback : (current != loader ? current : null);
        loader.startWith(backup);
    }
}
