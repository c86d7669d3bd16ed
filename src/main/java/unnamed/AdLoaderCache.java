/*
 * Puts the AdLoaderPool inherited by this class behind the AdLoaderStore interface. Most methods
 * add a decoded prefix to the caller's key and pass it to one superclass method, so every pool
 * entry made through this class sits under a prefixed key. The acquire methods differ only in the
 * AdConfig2 they build: auto-load, unit, placement, loader, enabled and test flags. Every
 * overridden method times itself in a finally block and prints the elapsed milliseconds only when
 * they exceed a fixed threshold. hasAdLoader is the one method that reads the shared entriesByKey
 * map directly.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache extends AdLoaderPool implements AdLoaderStore {

    /**
     * Adds a decoded suffix to the inherited logTag, so the debug line in hasAdLoader logs under
     * the extended tag.
     */
    public AdLoaderCache() {
        logTag = logTag + StringDecoder.decode(
                new byte[]{}, new byte[]{});
    }

    @Override
    public void storeAdsFrom(String key, AdSource2 adSource2) {
        // The start time is taken before the try, so the finally block measures the forwarded call
        // even when it throws. It prints only when the duration exceeds the constant. The same
        // pattern repeats in every method below.
        long now = System.currentTimeMillis();
        try {
            // adSource2 is asked for ads with the bare key. The result replaces the entries stored
            // under the prefixed key.
            replaceAllEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, adSource2.getAds(key));
        } finally {
            long duration = System.currentTimeMillis() - now;
            if (duration >  1716171616230L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isLoaded(String key, @Nullable String unitId, @Nullable String positionId) {
        long now = System.currentTimeMillis();
        try {
            // The unit and position ids may be null. They go to hasLoaderForIds unchanged.
            return hasLoaderForIds(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, unitId, positionId);
        } finally {
            long duration = System.currentTimeMillis() - now;
            if (duration >  1716171616230L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String describeKey(String key) {
        long now = System.currentTimeMillis();
        try {
            // The builder starts with a decoded header. When no set exists under the prefixed key,
            // the result is only that header.
            StringBuilder builder = new StringBuilder(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            String prefixedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            // The lookup uses the same prefix as the other methods, so this describes the set that
            // storeAdsFrom, putAdLoader and the acquire methods work on.
            ConcurrentSkipListSet<AdLoadEntry> loaders = entriesByKey.get(prefixedKey);
            if (loaders != null) {
                builder.append(StringDecoder.decode(
                        new byte[]{}, new byte[]{}))
                        .append(prefixedKey)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A ConcurrentSkipListSet iterates in sorted order and is weakly consistent.
                // Loaders added or removed by other threads during this loop do not throw
                // ConcurrentModificationException.
                for (AdLoadEntry entry : loaders) {
                    builder.append(entry.loader.getKey())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return builder.toString();
        } finally {
            long duration = System.currentTimeMillis() - now;
            if (duration >  1716171616230L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public AdLoader obtainAdLoader(String key, @Nullable String unitId, @Nullable String positionId, boolean isTest) {
        long now = System.currentTimeMillis();
        try {
            // Builds a config with auto-load on and the caller's test flag. No loader or enabled
            // flag is set on the builder. fetchAdLoader passes both.
            return acquireLoader(AdConfig2.Builder
                    .create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                    .setAutoLoad(true)
                    .setUnitId(unitId)
                    .setPlacementId(positionId)
                    .setTestMode(isTest)
                    .build());
        } finally {
            long duration = System.currentTimeMillis() - now;
            if (duration >  1716171616230L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Set<AdLoadEntry> getAds(String key) {
        long now = System.currentTimeMillis();
        try {
            // Returns exactly what getLoaderSet gives for the prefixed key.
            return getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        } finally {
            long duration = System.currentTimeMillis() - now;
            if (duration >  1716171616230L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void storeAdLoader(String key, AdLoader adLoader) {
        long now = System.currentTimeMillis();
        try {
            // Forwards the prefixed key and the given loader to removeLoader.
            removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, adLoader);
        } finally {
            long duration = System.currentTimeMillis() - now;
            if (duration >  1716171616230L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Collection<? extends SortedSet<AdLoadEntry>> getAllSets() {
        long now = System.currentTimeMillis();
        try {
            // Takes no key, so no prefix is added. The collection comes straight from getAllPools.
            return getAllPools();
        } finally {
            long duration = System.currentTimeMillis() - now;
            if (duration >  1716171616230L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Set<AdLoadEntry> getFilteredAds(String key, boolean isOnline) {
        long now = System.currentTimeMillis();
        try {
            // isOnline passes through unchanged for getEntries to filter on.
            return getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, isOnline);
        } finally {
            long duration = System.currentTimeMillis() - now;
            if (duration >  1716171616230L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public AdLoader fetchAdLoader(String key, @Nullable String unitId, @Nullable String positionId,
                                  @Nullable AdLoader adLoader, boolean isEnabled, boolean isTest) {
        long now = System.currentTimeMillis();
        try {
            // Same config as obtainAdLoader plus the caller's loader, which may be null, and the
            // enabled flag.
            return acquireLoader(AdConfig2.Builder
                    .create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                    .setAutoLoad(true)
                    .setUnitId(unitId)
                    .setPlacementId(positionId)
                    .setLoader(adLoader)
                    .setEnabled(isEnabled)
                    .setTestMode(isTest)
                    .build());
        } finally {
            long duration = System.currentTimeMillis() - now;
            if (duration >  1716171616230L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public AdLoader getAdLoader(String key, @Nullable String unitId, @Nullable String positionId) {
        long now = System.currentTimeMillis();
        try {
            // The only acquire path with auto-load off. It sets no test flag.
            return acquireLoader(AdConfig2.Builder
                    .create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                    .setAutoLoad(false)
                    .setUnitId(unitId)
                    .setPlacementId(positionId)
                    .build());
        } finally {
            long duration = System.currentTimeMillis() - now;
            if (duration >  1716171616230L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void addLoader(String raw, AdLoader loader) {
        long now = System.currentTimeMillis();
        try {
            // Delegates to putAdLoader and adds no prefix here. The prefix is added once inside
            // putAdLoader, which also runs prepareForStore.
            putAdLoader(raw, loader);
        } finally {
            long duration = System.currentTimeMillis() - now;
            if (duration >  1716171616230L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public AdLoader getLoader(String key, String placementId, int index) {
        long now = System.currentTimeMillis();
        try {
            return findLoaderByPlacement(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, placementId, index);
        } finally {
            long duration = System.currentTimeMillis() - now;
            if (duration >  1716171616230L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean hasAdLoader(String key, String unitId) {
        long now = System.currentTimeMillis();
        // A null unitId returns false at once. Concatenating it would build a key containing the
        // text "null".
        if (unitId == null) {
            try {
                return false;
            } finally {
                long duration = System.currentTimeMillis() - now;
                if (duration >  1716171616230L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            try {
                // The map key here is built from unitId. The key argument is matched later against
                // each loader's position id.
                String keyPath = StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId;
                if (entriesByKey.containsKey(keyPath)) {
                    ConcurrentSkipListSet<AdLoadEntry> entries = entriesByKey.get(keyPath);
                    if (entries != null && !entries.isEmpty()) {
                        // pruneEntries runs only on a non-empty set. The loops below then iterate
                        // whatever it leaves in the set.
                        pruneEntries(entries);
                    }
                    if (SdkBootstrap.isDebugMode()) {
                        DebugLog.info(logTag, StringDecoder.decode(
                                new byte[]{}, new byte[]{}) + keyPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + entries.toString());
                    }
                    Collection<AdLoadEntry> candidates;
                    // With preload enabled, only entries whose loader fails isUsableLoader are
                    // checked. For example, with three entries of which two are usable, only the
                    // third is checked. With preload off, every entry is checked.
                    if (AdConfigManager2.getInstance().isPreloadEnabled()) {
                        candidates = new HashSet<>();
                        for (AdLoadEntry entry : entries) {
                            if (!isUsableLoader(entry.loader)) {
                                candidates.add(entry);
                            }
                        }
                    } else {
                        candidates = entries;
                    }
                    AdLoadManager2 manager;
                    // Returns true at the first candidate whose load manager is non-null and
                    // reports a position id equal to key. Entries with no manager are skipped.
                    for (AdLoadEntry entry : candidates) {
                        manager = entry.loader.getLoadManager();
                        if (manager != null && manager.getPositionId().equals(key)) {
                            return true;
                        }
                    }
                }
                // Also reached when no set exists under the prefixed unitId, or when no candidate
                // matches.
                return false;
            } finally {
                long duration = System.currentTimeMillis() - now;
                if (duration >  1716171616230L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    @Override
    public void putAdLoader(String positionKey, AdLoader adLoader) {
        long now = System.currentTimeMillis();
        try {
            // prepareForStore runs before registerLoader. If it throws, the loader is not
            // registered.
            adLoader.prepareForStore();
            registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey, adLoader);
        } finally {
            long duration = System.currentTimeMillis() - now;
            if (duration >  1716171616230L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public AdLoader[] findAdLoaders(String key, @Nullable String unitId, @Nullable String positionId,
                                    @Nullable AdLoader adLoader, boolean isEnabled) {
        long now = System.currentTimeMillis();
        try {
            // Unlike fetchAdLoader, test mode is always true here. The result is the array that
            // acquireLoaderPair returns.
            return acquireLoaderPair(AdConfig2.Builder
                    .create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                    .setAutoLoad(true)
                    .setUnitId(unitId)
                    .setPlacementId(positionId)
                    .setLoader(adLoader)
                    .setEnabled(isEnabled)
                    .setTestMode(true)
                    .build());
        } finally {
            long duration = System.currentTimeMillis() - now;
            if (duration >  1716171616230L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void releaseAdLoader(String key) {
        long now = System.currentTimeMillis();
        try {
            // Clears the pool stored under the prefixed key. The bare key names no pool of its
            // own.
            clearPool(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        } finally {
            long duration = System.currentTimeMillis() - now;
            if (duration >  1716171616230L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
