/*
 * Declares a store of ad loaders, keyed by scene key or by source and placement keys, with access
 * to cached AdLoadEntry sets, and combines it with the AdDisplayer and AdCacheApi4 contracts.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.SortedSet;

import java.util.Set;

public interface AdLoaderCache4 extends AdDisplayer, AdCacheApi4 {

    /**
     * An interface field is implicitly public static final, so this decoded key is computed once,
     * when the interface is initialized.
     */
    String DEFAULT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader getLoader(String sceneKey, boolean skipEmpty);

    AdLoader putLoader(String sceneKey, @Nullable AdLoader adLoader, boolean skipEmpty, boolean onlyFirst);

    void removeLoader(String sceneKey);

    void addLoader(String sceneKey, AdLoader adLoader);

    void replaceLoader(String sceneKey, AdLoader adLoader);

    boolean containsLoader(String sceneKey);

    AdLoader pollLoader(String sceneKey);

    void storeSource(String sourceKey, AdSource2 adSource);

    AdLoader getLoaderByPlacement(String sourceKey, String placementKey, int maxRetries);

    /**
     * Satisfies the inherited findLoader by forwarding to getLoaderByPlacement, passing index as
     * maxRetries.
     */
    @Override
    default AdLoader findLoader(String key, String placementId, int index) {
        return getLoaderByPlacement(key, placementId, index);
    }

    Set<AdLoadEntry> getFilteredEntries(String sourceKey, boolean autoLoad);

    Set<AdLoadEntry> getCachedEntries(String sourceKey);

    void attachLoader(String sourceKey, AdLoader adLoader);

    int countLoaders(String sceneKey, boolean skipEmpty);

    Collection<? extends SortedSet<AdLoadEntry>> getAllEntrySets();

    AdLoader[] getLoaders(String sceneKey, @Nullable AdLoader adLoader, boolean skipEmpty);
}
