/*
 * Contract for a store of AdLoader instances, looked up by channel, unit ID, placement or store
 * key, and grouped into sets of AdLoadEntry. Its one default method fulfils AdSource2's
 * three-argument findLoader by forwarding to createLoader, so implementers only write
 * createLoader.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderStore2 extends AdSource2 {

    /**
     * As an interface field it is implicitly public static final and is decoded once, when the
     * interface is initialized.
     */
    String storeTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] getLoaders(String channel,
                          @Nullable AdLoader baseLoader,
                          boolean shouldReplace);

    void addLoader(String channelCode, AdLoader fallback);

    boolean isEnabled(String unitId, boolean shouldReplace);

    AdLoader getLoader(String storeKey);

    void removeLoader(String loaders);

    /**
     * This one-argument findLoader is a separate overload from the three-argument form below,
     * which routes to createLoader instead.
     */
    AdLoader findLoader(String unitId);

    void putLoaders(String adPlacementId, AdSource2 adSource);

    AdLoader createLoader(String currentPlacement, String util, int index);

    /**
     * Arguments pass through in order: key becomes currentPlacement, placementId becomes util, and
     * index stays index; nothing is cached here, so each call creates whatever createLoader
     * returns.
     */
    @Override
    default AdLoader findLoader(String key, String placementId, int index) {
        return createLoader(key, placementId, index);
    }

    void replaceLoader(String unitId, AdLoader loader);

    Set<AdLoadEntry> getLoaderSet2(String currentPlacement);

    Collection<? extends SortedSet<AdLoadEntry>> getAllSets();

    Set<AdLoadEntry> getLoaderSetByKey(String key, boolean priority);

    void cacheLoader(String adPlacementId, AdLoader adLoader);

    String describeKey(String unitId);

    int getPriority(String providers, boolean findLowestPriority);

    AdLoader resolveLoader(String unitId,
                           @Nullable AdLoader fallbackLoader,
                           boolean preferLower);
}
