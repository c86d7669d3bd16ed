/*
 * Keeps and hands out ad loaders grouped by source key, passing each storage, lookup and removal
 * to the inherited AdLoaderPool. Before delegating, it puts a decoded prefix on the caller's key,
 * so the pool holds namespaced keys rather than raw ones. The acquisition methods differ only in
 * the AdConfig2 flags they build before calling acquireLoader or acquireLoaderPair. State is
 * shared through the inherited pool, including the entriesByKey map that describeKey reads
 * directly, and through the inherited logTag. Each interface method measures its own wall-clock
 * time and prints it only when it passes a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache3 extends AdLoaderPool implements AdLoaderCache4 {

    public AdLoaderCache3() {
        super();
        // Extend the inherited log tag for this cache
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void storeSource(String sourceKey, AdSource2 adSource) {
        long startTime = System.currentTimeMillis();
        // Existing entries under the prefixed key are replaced by whatever the source reports for
        // the unprefixed key. entriesFor receives the raw sourceKey, while the pool stores the
        // result under the prefixed one.
        replaceAllEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey, adSource.entriesFor(sourceKey));
        long elapsedTime = System.currentTimeMillis() - startTime;
        // Elapsed time is the difference between two currentTimeMillis reads, and it is printed
        // only when it exceeds this fixed constant, so ordinary calls produce no output. Every
        // interface method below repeats the same pattern.
        if (elapsedTime > 1716171616249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String describeKey(String sourceKey) {
        long startTime = System.currentTimeMillis();
        // The prefixed key must match the one the other methods store under, otherwise
        // entriesByKey.get returns null.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey;
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<AdLoadEntry> entrySet = entriesByKey.get(key);
        // With no set for the key, the result is just the builder's initial text. Otherwise the
        // key and one describe() entry per loader are appended in the set's sorted iteration
        // order.
        if (entrySet != null) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(key);
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The skip-list set's iterator is weakly consistent, so entries added or removed
            // concurrently during this loop do not throw, but they may or may not appear in the
            // output.
            for (AdLoadEntry entry : entrySet) {
                builder.append(entry.loader.describe());
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = builder.toString();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String sourceKey, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        // Requests a loader with auto-load on, no supplied loader and enabled off. The method's
        // boolean argument goes to setTestMode, so getLoader(k, true) builds a config with test
        // mode on.
        AdLoader loader = acquireLoader(AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey).setAutoLoad(true).setLoader(null).setEnabled(false).setTestMode(autoLoad).build());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616248L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public Set<AdLoadEntry> getCachedEntries(String sourceKey) {
        long startTime = System.currentTimeMillis();
        // Returns whatever getLoaderSet gives for the prefixed key.
        Set<AdLoadEntry> entries = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public void onPoolDrained(int poolSize) {
        long startTime = System.currentTimeMillis();
        // A zero or negative size skips both the log line and the preload request. For poolSize 3,
        // the log line contains 3 and requestPosition receives "3" with an empty second argument.
        if (poolSize > 0) {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionPreloader.getInstance().requestPosition(String.valueOf(poolSize), "");
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdLoadEntry>> getAllEntrySets() {
        long startTime = System.currentTimeMillis();
        // Unlike the keyed methods, this passes no key, so the result covers every prefix held by
        // the pool.
        Collection<? extends SortedSet<AdLoadEntry>> entries = getAllPools();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public Set<AdLoadEntry> getFilteredEntries(String sourceKey, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        // The boolean is forwarded unchanged to the pool's getEntries filter.
        Set<AdLoadEntry> entries = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey, autoLoad);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    @Override
    public AdLoader putLoader(String sourceKey, @Nullable AdLoader loader, boolean autoLoad, boolean testMode) {
        long startTime = System.currentTimeMillis();
        // Makes the same call as getLoader, but the caller's loader is passed in and the two
        // booleans map to enabled and test mode. For example, putLoader(k, l, true, false) builds
        // an enabled config with test mode off.
        AdLoader acquiredLoader = acquireLoader(AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey).setAutoLoad(true).setLoader(loader).setEnabled(autoLoad).setTestMode(testMode).build());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616248L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return acquiredLoader;
    }

    @Override
    public void removeLoader(String sourceKey) {
        long startTime = System.currentTimeMillis();
        // Empties the pool under the prefixed key, so a call with the raw key alone would not
        // reach these entries.
        clearPool(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachLoader(String sourceKey, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // No prefix is added here because replaceLoader adds it; prefixing here as well would
        // store the loader under a doubly prefixed key.
        replaceLoader(sourceKey, adLoader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addLoader(String sourceKey, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Registers the loader as given, without the prepareForCache step that replaceLoader
        // performs first.
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey, adLoader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getLoaderByPlacement(String sourceKey, String placementKey, int maxRetries) {
        long startTime = System.currentTimeMillis();
        // placementKey and maxRetries pass through unchanged; only the source key gets the prefix.
        AdLoader loader = findLoaderByPlacement(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey, placementKey, maxRetries);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public void replaceLoader(String sourceKey, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Runs before registration, so the loader enters the pool only after prepareForCache
        // returns. If that call throws, nothing is registered.
        adLoader.prepareForCache();
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey, adLoader);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean containsLoader(String sourceKey) {
        long startTime = System.currentTimeMillis();
        // Checks the prefixed key, so a loader stored under an unprefixed key would not be found
        // here.
        boolean hasLoader = hasLoaderFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoader;
    }

    @Override
    public AdLoader pollLoader(String sourceKey) {
        long startTime = System.currentTimeMillis();
        // The only acquisition that turns auto-load off and leaves test mode unset, so the
        // builder's default applies.
        AdLoader loader = acquireLoader(AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey).setAutoLoad(false).setLoader(null).setEnabled(false).build());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616248L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public int countLoaders(String sourceKey, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        // Calls the pool's countLoaders through super because this class overrides the same
        // signature. An unqualified call would recurse into this method.
        int count = super.countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey, autoLoad);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public AdLoader[] getLoaders(String sourceKey, @Nullable AdLoader loader, boolean autoLoad) {
        long startTime = System.currentTimeMillis();
        // Unit and placement ids are cleared and test mode is forced on. acquireLoaderPair returns
        // an array rather than the single loader that acquireLoader gives.
        AdLoader[] loaders = acquireLoaderPair(AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey)
            .setAutoLoad(true)
            .setUnitId(null)
            .setPlacementId(null)
            .setLoader(loader)
            .setEnabled(autoLoad)
            .setTestMode(true)
            .build());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616248L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * Unlike the no-argument constructor, this one keeps the tag set by super and does not append
     * the decoded suffix.
     */
    public AdLoaderCache3(String tag) {
        super(tag);
    }
}
