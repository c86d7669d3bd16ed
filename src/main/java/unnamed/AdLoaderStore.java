/*
 * Declares a store of AdLoader objects looked up by a string key with optional primary and
 * secondary ids, and lets the store act as an AdSource2. The only method with a body, findLoader,
 * forwards its three arguments unchanged to getLoader.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * AdLoader缓存仓库
 */
public interface AdLoaderStore extends AdSource2 {


    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] findAdLoaders(String key, @Nullable String primaryId, @Nullable String secondaryId, @Nullable AdLoader adLoader, boolean flag);

    AdLoader fetchAdLoader(String key, @Nullable String primaryId, @Nullable String secondaryId, @Nullable AdLoader adLoader, boolean firstFlag, boolean secondFlag);

    boolean isLoaded(String key, @Nullable String primaryId, @Nullable String secondaryId);

    boolean hasAdLoader(String key, String primaryId);

    AdLoader getAdLoader(String key, @Nullable String primaryId, @Nullable String secondaryId);

    AdLoader obtainAdLoader(String key, @Nullable String primaryId, @Nullable String secondaryId, boolean flag);

    void putAdLoader(String key, AdLoader adLoader);

    void storeAdLoader(String key, AdLoader adLoader);

    String describeKey(String key);

    void releaseAdLoader(String key);

    void storeAdsFrom(String key, AdSource2 adSource);

    Collection<? extends SortedSet<AdLoadEntry>> getAllSets();

    Set<AdLoadEntry> getFilteredAds(String key, boolean isOnline);

    AdLoader getLoader(String key, String placementId, int index);

    /**
     * Satisfies the AdSource2 lookup by delegation, so unless an implementation overrides it, a
     * caller holding the store only as an AdSource2 gets the same loader as a direct getLoader
     * call with the same key, placement id and index.
     */
    @Override
    default AdLoader findLoader(String key, String placementId, int index) {
        return getLoader(key, placementId, index);
    }

}
