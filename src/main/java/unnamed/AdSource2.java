package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * A source of cached loader entries, by key, that another pool copies from. Every loader pool is one
 * (its {@link #getLoaderSet(String)}); a pool that keeps its entries under its own key form gives them
 * through {@link #getAds(String)}.
 */
public interface AdSource2 {

    Set<AdLoadEntry> getLoaderSet(String key);

    /** Adds a loader to the pool under the key. */
    void addLoader(String key, AdLoader loader);

    /** Takes a loader kept under the key for the placement, or null. */
    AdLoader findLoader(String key, String placementId, int index);

    default Set<AdLoadEntry> getAds(String key) {
        return getLoaderSet(key);
    }

    default Set<AdLoadEntry> collectEntries(String key) {
        return getAds(key);
    }

    default Set<AdLoadEntry> entriesFor(String key) {
        return getAds(key);
    }
}
