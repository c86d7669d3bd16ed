/*
 * Declares cache operations keyed by a unit id, which an implementation supplies, and adds default
 * methods with no logic of their own; each default passes its arguments unchanged to one abstract
 * operation. Two of these defaults carry @Override and implement inherited AdSource2 methods, so
 * code that holds the cache as an AdSource2 reaches addAd and loadAdForSlot.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * The cache of loaded ads by ad unit: store, find, pick and evict loaders. Some callers use the pool's
 * other names for the same operations (dispatch, putLoader, pick...); those go to the operations here.
 */
public interface AdCacheApi extends AdSource2 {

    String describeKey(String unitId);

    void loadValidAds(String unitId, AdSource2 source);

    void evict(String unitId);

    boolean hasAd(String unitId);

    void addAd(String unitId, AdLoader loader);

    Collection<? extends SortedSet<AdLoadEntry>> getAllAds();

    Set<AdLoadEntry> getAdsIncluding(String unitId, boolean other);

    AdLoader loadCachedAd(String unitId, boolean feature);

    void pruneEntries(ConcurrentSkipListSet<AdLoadEntry> entries);

    void cacheAd(String unitId, AdLoader loader);

    AdLoader loadAdForSlot(String unitId, String key, int width);

    AdLoader[] loadAds(String unitId, @Nullable AdLoader loader, boolean feature);

    void storeAd(String unitId, AdLoader loader);

    AdLoader loadDefaultAd(String unitId);

    AdLoader loadAd(String unitId, @Nullable AdLoader loader, boolean feature, boolean other);

    /**
     * Because the default only forwards, an implementation that overrides loadValidAds changes
     * dispatch as well.
     */
    default void dispatch(String unitId, AdSource2 source) {
        loadValidAds(unitId, source);
    }

    /**
     * AdSource2's addLoader goes to addAd, while putLoader goes to cacheAd, so the two store names
     * reach different operations.
     */
    @Override
    default void addLoader(String unitId, AdLoader loader) {
        addAd(unitId, loader);
    }

    /**
     * The key and width are passed through unchanged, in the same order.
     */
    @Override
    default AdLoader findLoader(String unitId, String key, int width) {
        return loadAdForSlot(unitId, key, width);
    }

    default void putLoader(String unitId, AdLoader loader) {
        cacheAd(unitId, loader);
    }

    default Set<AdLoadEntry> getCacheEntries(String unitId, boolean other) {
        return getAdsIncluding(unitId, other);
    }

    /**
     * createQeLoader returns what loadCachedAd returns, including null if an implementation
     * returns null.
     */
    default AdLoader createQeLoader(String unitId, boolean feature) {
        return loadCachedAd(unitId, feature);
    }

    /**
     * The optional loader and both flags are passed to loadAd in the order they were received.
     */
    default AdLoader pickQeLoader(String unitId, @Nullable AdLoader loader, boolean feature, boolean other) {
        return loadAd(unitId, loader, feature, other);
    }

    /**
     * The array comes straight from loadAds; this default neither copies nor filters it.
     */
    default AdLoader[] pickQeLoaders(String unitId, @Nullable AdLoader loader, boolean feature) {
        return loadAds(unitId, loader, feature);
    }
}
