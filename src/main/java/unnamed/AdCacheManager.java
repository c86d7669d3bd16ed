/*
 * Adapts an ad-loader pool to a cache API. Most methods forward to an inherited pool operation and
 * time the call, printing the elapsed milliseconds when the difference passes a fixed threshold.
 * The real filtering is in loadValidAds. It reads a unit's entries from another AdSource2, sends
 * loaders whose ratio meets a configured minimum to the shared provider keyed by width, and
 * collects invalid ones. It then passes the remaining pool and the removed entries to
 * replaceEntries. The load methods build a fresh AdConfig2 for each call from their arguments and
 * hand it to the pool's acquire methods.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdCacheManager extends AdLoaderPool implements AdCacheApi {

    public AdCacheManager() {
        // Only this constructor extends the inherited logTag. The named constructors keep whatever
        // tag the superclass sets.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void loadValidAds(String unitId, AdSource2 helper) {
        // The start and end timestamps bracket the work. The same pattern appears in every method
        // below, and only the elapsed difference decides whether anything is printed.
        long startTime = System.currentTimeMillis();
        // The pool comes from the passed-in source, not from this instance. If it is null or
        // empty, the method returns before replaceEntries is reached.
        Set<AdLoadEntry> adPool = helper.getAds(unitId);
        if(adPool == null || adPool.isEmpty()) {
            DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            //长时间运行
            if (endTime - startTime > 1716171616228L) {
                System.out.println((endTime  - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Collects every entry that must leave adPool: invalid loaders and loaders promoted to the
        // provider. It stays empty when the feature is off or no ratio is configured, so
        // replaceEntries then receives the pool untouched.
        Set<AdLoadEntry> loaded = new HashSet<>();
        if (AdConfigManager2.isFeatureEnabled()) {
            Double ratio = AdConfigManager2.getConfiguredRatio();
            // A null ratio means no minimum is configured, so no entry is filtered or promoted.
            if (ratio != null) {
                double value = ratio;
                DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + value);

                for (AdLoadEntry entry : adPool) {
                    AdLoader loader = entry.loader;
                    // Invalid loaders are taken out of the pool without ever reaching the
                    // provider.
                    if (loader.isInvalid()) {
                        loaded.add(entry);
                    } else {
                        // Width is read for each valid loader but is used only as the provider key
                        // for promoted ones.
                        int width = loader.getWidth();
                        // With a configured value of 0.5, a loader with ratio 0.7 is promoted and
                        // removed. One with ratio 0.3 stays in the pool and is not logged. One
                        // with no ratio also stays, but is logged.
                        if (loader.hasRatio() && loader.getRatio() >= value) {
                            DebugLog.debugChunked(logTag, loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getRatio() + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
                            // The key is the width as decimal text, so width 320 gives "320".
                            // Loaders with equal widths therefore map to the same key.
                            AdLoaderPool.getNeProvider().putAdLoader(String.valueOf(width), entry.loader);
                            loaded.add(entry);
                        } else if (!loader.hasRatio()) {
                            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
                if (!loaded.isEmpty()) {
                    // Removal is done after the loop rather than inside it, so adPool is not
                    // changed structurally while it is being iterated. If removeAll reports that
                    // the set did not change, each collected entry is removed one by one.
                    boolean deduce = adPool.removeAll(loaded);
                    if (!deduce) {
                        for (AdLoadEntry entry : loaded) {
                            adPool.remove(entry);
                        }
                    }
                }
                // Logs how many entries are left after filtering.
                DebugLog.debugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPool.size()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs on every path past the empty check. When filtering was skipped, loaded is empty.
        replaceEntries(unitId, adPool, loaded);
        long endTime = System.currentTimeMillis();
        //长时间运行
        if (endTime - startTime > 1716171616228L) {
            System.out.println((endTime  - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void evict(String unitId) {
        long startTime = System.currentTimeMillis();
        // Drops the unit's whole pool through the inherited pool.
        clearPool(unitId);
        long endTime = System.currentTimeMillis();
        //长时间运行
        if (endTime - startTime > 1716171616228L) {
            System.out.println((endTime  - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasAd(String unitId) {
        long startTime = System.currentTimeMillis();
        // The answer comes entirely from the inherited lookup for this unit.
        boolean value = hasLoaderFor(unitId);
        long endTime = System.currentTimeMillis();
        //长时间运行
        if (endTime - startTime > 1716171616228L) {
            System.out.println((endTime  - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public Set<AdLoadEntry> getAds(String unitId) {
        long startTime = System.currentTimeMillis();
        // Returns the inherited pool's set for the unit.
        Set<AdLoadEntry> value = getLoaderSet(unitId);
        long endTime = System.currentTimeMillis();
        //长时间运行
        if (endTime - startTime > 1716171616228L) {
            System.out.println((endTime  - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void addAd(String unitId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Uses the same inherited registration as storeAd.
        registerLoader(unitId, loader);
        long endTime = System.currentTimeMillis();
        //长时间运行
        if (endTime - startTime > 1716171616228L) {
            System.out.println((endTime  - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdLoadEntry>> getAllAds() {
        long startTime = System.currentTimeMillis();
        // Returns every unit's sorted pool, exactly as the inherited pool exposes them.
        Collection<? extends SortedSet<AdLoadEntry>> value = getAllPools();
        long endTime = System.currentTimeMillis();
        //长时间运行
        if (endTime - startTime > 1716171616228L) {
            System.out.println((endTime  - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public Set<AdLoadEntry> getAdsIncluding(String unitId, boolean other) {
        long startTime = System.currentTimeMillis();
        // The flag is passed through unchanged to the inherited entry lookup.
        Set<AdLoadEntry> value = getEntries(unitId, other);
        long endTime = System.currentTimeMillis();
        //长时间运行
        if (endTime - startTime > 1716171616228L) {
            System.out.println((endTime  - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public AdLoader loadCachedAd(String unitId, boolean feature) {
        long startTime = System.currentTimeMillis();
        // No loader is supplied and enabled is fixed to false. Only test mode follows the
        // argument, and autoLoad is always on.
        AdLoader value = acquireLoader(
                AdConfig2.Builder
                        .create(unitId)
                        .setAutoLoad(true)
                        .setLoader(null)
                        .setEnabled(false)
                        .setTestMode(feature)
                        .build()
        );
        long endTime = System.currentTimeMillis();
        //长时间运行
        if (endTime - startTime > 1716171616228L) {
            System.out.println((endTime  - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public void pruneEntries(ConcurrentSkipListSet<AdLoadEntry> entries) {
        long startTime = System.currentTimeMillis();
        // Adds nothing but timing around the superclass pruning.
        super.pruneEntries(entries);
        long endTime = System.currentTimeMillis();
        //长时间运行
        if (endTime - startTime > 1716171616228L) {
            System.out.println((endTime  - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void cacheAd(String unitId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Goes through storeAd, so the registration is timed twice: once inside storeAd and once
        // here.
        storeAd(unitId, loader);
        long endTime = System.currentTimeMillis();
        //长时间运行
        if (endTime - startTime > 1716171616228L) {
            System.out.println((endTime  - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader loadAdForSlot(String unitId, String key, int width) {
        long startTime = System.currentTimeMillis();
        // The loader is looked up by unit, placement key and width together.
        AdLoader value = findLoaderByPlacement(unitId, key, width);
        long endTime = System.currentTimeMillis();
        //长时间运行
        if (endTime - startTime > 1716171616228L) {
            System.out.println((endTime  - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public AdLoader[] loadAds(String unitId, @Nullable AdLoader loader, boolean feature) {
        long startTime = System.currentTimeMillis();
        // The builder starts from unitId but then sets both the unit and placement ids to null.
        // Test mode is always on here. The optional loader and the enabled flag come from the
        // arguments, and the result is the array from acquireLoaderPair.
        AdLoader[] values = acquireLoaderPair(
                AdConfig2.Builder
                        .create(unitId)
                        .setAutoLoad(true)
                        .setUnitId(null)
                        .setPlacementId(null)
                        .setLoader(loader)
                        .setEnabled(feature)
                        .setTestMode(true)
                        .build()
        );
        long endTime = System.currentTimeMillis();
        //长时间运行
        if (endTime - startTime > 1716171616228L) {
            System.out.println((endTime  - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    @Override
    public void storeAd(String unitId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        registerLoader(unitId, loader);
        long endTime = System.currentTimeMillis();
        //长时间运行
        if (endTime - startTime > 1716171616228L) {
            System.out.println((endTime  - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader loadDefaultAd(String unitId) {
        long startTime = System.currentTimeMillis();
        // Equivalent to calling loadAd with no loader and both flags false, so its elapsed time is
        // checked both inside loadAd and here.
        AdLoader value = loadAd(unitId, null, false, false);
        long endTime = System.currentTimeMillis();
        //长时间运行
        if (endTime - startTime > 1716171616228L) {
            System.out.println((endTime  - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public AdLoader loadAd(String unitId, @Nullable AdLoader loader, boolean feature, boolean other) {
        long startTime = System.currentTimeMillis();
        // Unlike loadCachedAd, both the loader and the enabled flag come from the caller, and test
        // mode follows the last argument.
        AdLoader value = acquireLoader(
                AdConfig2.Builder
                        .create(unitId)
                        .setAutoLoad(true)
                        .setLoader(loader)
                        .setEnabled(feature)
                        .setTestMode(other)
                        .build()
        );
        long endTime = System.currentTimeMillis();
        //长时间运行
        if (endTime - startTime > 1716171616228L) {
            System.out.println((endTime  - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public AdCacheManager(String name) {
        // Unlike the no-argument constructor, this one leaves logTag as the superclass sets it.
        super(name);
    }

    public AdCacheManager(String name, boolean strictMode) {
        super(name);
        // strictMode is stored directly into the inherited closed field, after the superclass has
        // been set up with the name.
        this.closed = strictMode;
    }

}
