package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Refills a loader cache after a loader expired: the expired loader loads its ad again, and when that fails
 * the fallback found for it in a related pool takes over.
 */
public final class LoaderReplenisher {

    private LoaderReplenisher() {
    }

    public static void replenish(AdLoader expiredLoader, AdLoader fallback) {
        if (expiredLoader == null) {
            return;
        }
        expiredLoader.startWith(fallback);
    }
}
