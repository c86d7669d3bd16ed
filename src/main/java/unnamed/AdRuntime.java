/*
 * Keeps bottom ad pool positions preloaded. preloadItems merges the success and error pool entries
 * into one list, and processItem walks that list one entry at a time. It starts a load when the
 * provider's cached count for a position type is below its minCacheAdCount and the loads already
 * in flight for that type are still below the same minimum. Each load's success or failure
 * callback lowers the in-flight count and resumes the walk with the remaining entries through
 * applyItems, while skipped entries move on at once. When the list runs out, checkPending either
 * resets the retry counter or posts a delayed reload that calls loadConfig again, up to retryLimit
 * attempts. The hasConfig and loading flags stop preloadItems from starting a pass during a walk
 * or a pending reload, and a pool config must first be set through setPoolConfig or
 * onConfigLoaded.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/*
 * AdRuntime — keeps the bottom ad pools pre-loaded.
 *
 * Responsibilities:
 *   - Pre-loads ads for the configured positions until each reaches its minCacheAdCount
 *   - Tracks in-flight loads per position type
 *   - Retries after a delay while some position still needs ads
 *   - Filters blocked sources via the pool config blocklist
 */
public class AdRuntime {

    /**
     * Tag passed to every Logger call here except the two info calls inside the load listener,
     * which pass their own decoded tag argument.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
                                                               new byte[]{});

    // Delay before each preload retry.
    private static final int RETRY_DELAY_MS = 30_000;

    // Base retry ceiling — combined with per-placement min-cache-count at runtime.
    private static final int DEFAULT_MAX_COUNT = 2;

    // Extra headroom added on top of per-placement minCacheAdCount.
    public static final int EXTRA_CACHE_COUNT = 2;

    /**
     * Single eagerly created instance returned by getInstance; the private constructor leaves all
     * state at its field defaults until a pool config is supplied.
     */
    private static final AdRuntime INSTANCE = new AdRuntime();

    /**
     * Pool configuration used for min-cache lookups and for collecting items. setPoolConfig or
     * onConfigLoaded replace it whole, and it stays null until one of them gets a non-null
     * argument; while null, preloadItems returns early.
     */
    private BottomAdPoolConfig poolConfig;

    /**
     * True from scheduleReload until the delayed finishLoading runs, so preloadItems refuses to
     * start a pass while a retry is pending. It is a plain field, neither atomic nor guarded by
     * the lock.
     */
    private boolean loading = false;

    /**
     * Consecutive retries scheduled since the last reset; set back to 0 when checkPending finds
     * every position satisfied or when scheduleRetry reaches retryLimit.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * Guards only the counts map: isCacheFull reads under the read lock, incrementCount and
     * decrementCount write under the write lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Position types taken from the success pool entries of the current config only. checkPending
     * iterates them to decide on a retry, and onConfigLoaded uses them to raise retryLimit; types
     * that appear only in error entries are never added.
     */
    private final Set<Integer> positionTypes = new HashSet<>();

    /**
     * Starts at DEFAULT_MAX_COUNT and only grows, since onConfigLoaded assigns it through
     * Math.max; nothing here lowers it again.
     */
    private int retryLimit = DEFAULT_MAX_COUNT;

    // Live load-count per positionType — incremented on request, decremented on load/fail.
    private final Map<String, Integer> counts = new HashMap<>();

    /**
     * Set true while processItem walks a non-empty item list and false once the list runs out.
     * preloadItems reads it through isConfigReady and treats true as a walk already under way, so
     * it returns without starting another.
     */
    private final AtomicBoolean hasConfig = new AtomicBoolean(false);

    private AdRuntime() {
    }

    /**
     * Runs on the main thread after the retry delay. Clearing loading first is required, because
     * loadConfig ends in preloadItems, which would otherwise see the pending flag and return
     * without loading anything.
     */
    private void finishLoading() {
        // Methods bracket their work with System.currentTimeMillis readings and print the elapsed
        // time only above a fixed constant; these blocks change no result or state.
        long t0 = System.currentTimeMillis();
        this.loading = false;
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                          new byte[]{}));
        loadConfig();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616215L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
    }

    /**
     * Atomic read of hasConfig; preloadItems treats a true result as a walk in progress and stops.
     */
    private boolean isConfigReady() {
        long t0 = System.currentTimeMillis();
        boolean result = this.hasConfig.get();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
        return result;
    }

    /**
     * Drives the walk over the pending list. A non-empty list marks the walk active and goes to
     * processItem, which either starts one load or skips the head and calls back here with the
     * shortened list. An empty or null list ends the walk. Example: three entries are consumed one
     * per call, and the fourth call arrives with an empty list.
     */
    private void updateItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long t0 = System.currentTimeMillis();
        if (items != null && !items.isEmpty()) {
            this.hasConfig.set(true);
            processItem(items);
        } else {
            this.hasConfig.set(false);
            Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
            // hasConfig is cleared before checkPending because the retry path eventually reaches
            // preloadItems, which returns early while hasConfig is still true.
            checkPending();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616215L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
    }

    /**
     * Builds a fresh mutable list with every success entry ahead of every error entry, so
     * processItem, which always takes the head, handles success entries first. A null or empty
     * section is left out, and the result may be empty. Removing entries later changes only this
     * new list, not the config's own lists.
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectItems(BottomAdPoolConfig config) {
        long t0 = System.currentTimeMillis();
        List items = new LinkedList();
        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            items.addAll(config.poolConfigs);
        }
        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            items.addAll(config.errorPoolConfigs);
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
        return items;
    }

    /**
     * Counts one more retry and either posts a reload after RETRY_DELAY_MS or gives up. Example
     * with retryLimit 5: calls 1 to 4 each post a reload in 30 seconds; the fifth reaches the
     * limit, logs a warning and resets the counter to 0 without posting, so a later checkPending
     * shortfall starts a fresh cycle.
     */
    private void scheduleRetry() {
        long t0 = System.currentTimeMillis();
        int count = this.retryCount.incrementAndGet();
        if (count >= this.retryLimit) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                      new byte[]{}) + this.retryLimit + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.retryCount.set(0);
        } else {
            scheduleReload(RETRY_DELAY_MS);
            Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                              new byte[]{}) + count + StringDecoder.decode(new byte[]{},
                                                                                                           new byte[]{}) + this.retryLimit);
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
    }

    /**
     * Handles only the head of the list per call. The head's type is checked twice: needsPreload
     * compares the provider count with minCacheAdCount, and isCacheFull compares loads already
     * started for that type with the same minimum, so unfinished requests count toward the quota.
     * Example: minimum 2, provider count 0, one load in flight → a second load starts; with two in
     * flight the entry is skipped.
     */
    private void processItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long t0 = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem first = items.get(0);
        int posType = first.getAdPositionType();
        String poolId = first.getAdPoolId();
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                          new byte[]{}) + poolId + StringDecoder.decode(new byte[]{},
                                                                                                        new byte[]{}) + posType);
        // Counts are keyed by the decimal string of the position type, so type 3 uses key "3" in
        // incrementCount, isCacheFull and decrementCount alike.
        String key = String.valueOf(posType);

        // Check cache limit — evaluated once per processItem call.
        boolean required = needsPreload(posType);
        // Short-circuit: when preload isn't required the in-flight count isn't read and cacheFull
        // stays false, which is why the skip reason below is chosen from required alone.
        boolean cacheFull = required && isCacheFull(key, posType);
        if (required && !cacheFull) {
            // The in-flight count rises before the load starts so either listener callback can
            // lower it again; decrementCount relies on the key already being present, which this
            // increment ensures.
            incrementCount(key);

            LoaderSlot slot = new LoaderSlot(poolId);
            // A new worker per entry. The anonymous listener keeps the key, the pool id and this
            // same items list object, so its callback continues the walk from whatever that list
            // then holds.
            new AdWorker(AppContextHolder.getApplication(), slot, new AdWorkerParams(), new AdListener4() {
                @Override
                public void onAdLoaded() {
                    long cs = System.currentTimeMillis();
                    AdListener4.super.onAdLoaded();
                    // Lower the in-flight count before resuming, so the next isCacheFull check for
                    // this type no longer counts this load.
                    decrementCountOf(AdRuntime.this, key);
                    Logger.info(StringDecoder.decode(new byte[]{},
                                                     new byte[]{}), StringDecoder.decode(new byte[]{},
                                                                                         new byte[]{}) + poolId + StringDecoder.decode(new byte[]{},
                                                                                                                                       new byte[]{}) + posType);
                    // Resumes the walk with the remaining entries; the next entry is handled only
                    // from this callback, so loads started by the walk run one after another.
                    applyItems(AdRuntime.this, items);
                    long celapsed = System.currentTimeMillis() - cs;
                    if (celapsed > 1716171616208L) {
                        System.out.println(celapsed + StringDecoder.decode(new byte[]{},
                                                                           new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    long cs = System.currentTimeMillis();
                    AdListener4.super.onAdFailed(msg);
                    // Failure is handled exactly like success: the in-flight slot is released and
                    // the walk continues, so the failed entry comes back only through a later pass
                    // started by checkPending's retry.
                    decrementCountOf(AdRuntime.this, key);
                    Logger.info(StringDecoder.decode(new byte[]{},
                                                     new byte[]{}), StringDecoder.decode(new byte[]{},
                                                                                         new byte[]{}) + poolId + StringDecoder.decode(new byte[]{},
                                                                                                                                       new byte[]{}) + posType);
                    applyItems(AdRuntime.this, items);
                    long celapsed = System.currentTimeMillis() - cs;
                    if (celapsed > 1716171616208L) {
                        System.out.println(celapsed + StringDecoder.decode(new byte[]{},
                                                                           new byte[]{}));
                    }
                }
            }).load(new BottomAdPoolItemHolder(first));
            // Removes the started entry from the shared list; the callback's applyItems then
            // continues with whatever entries the list holds when it runs.
            items.remove(first);
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                      new byte[]{}) + poolId + StringDecoder.decode(new byte[]{},
                                                                                                    new byte[]{}) + posType);
        } else {
            // Cache full or not required — skip this item.
            String reason = required ? StringDecoder.decode(new byte[]{},
                                                            new byte[]{}) : StringDecoder.decode(new byte[]{},
                                                                                                 new byte[]{});
            // Skip reason is chosen from required alone: one decoded text when the type needed
            // preload but its in-flight count had reached the minimum, another when preload wasn't
            // needed.
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                      new byte[]{}) + reason + StringDecoder.decode(new byte[]{},
                                                                                                    new byte[]{}) + poolId + StringDecoder.decode(new byte[]{},
                                                                                                                                                  new byte[]{}) + posType);
            // A skipped entry is removed and the walk recurses at once through updateItems, so a
            // run of skips is processed on this call stack without waiting for any callback; an
            // empty remainder ends in checkPending.
            items.remove(first);
            updateItems(items);
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616215L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
    }

    /**
     * Marks a reload as pending and posts finishLoading on the main thread after delayMs. The
     * logged delay is whole seconds by integer division, so 30000 ms logs 30. While the post is
     * pending, preloadItems returns early because loading is true.
     */
    private void scheduleReload(long delayMs) {
        long t0 = System.currentTimeMillis();
        this.loading = true;
        HandlerUtils.postMainDelayed(() -> finishLoading(), delayMs);
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                          new byte[]{}) + (delayMs / 1000) + StringDecoder.decode(new byte[]{},
                                                                                                                  new byte[]{}));
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
    }

    /**
     * Static hook the load listener calls with AdRuntime.this to resume the walk; the raw list
     * goes straight to updateItems.
     */
    public static void applyItems(AdRuntime runtime, List list) {
        long t0 = System.currentTimeMillis();
        runtime.updateItems(list);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616215L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
    }

    /**
     * Returns what the loader cache provider's getPriority reports for the type's string key, with
     * false as its second argument; needsPreload treats this number as the count already cached.
     */
    private int getCacheCount(int posType) {
        long t0 = System.currentTimeMillis();
        int result = BaseLoaderCache.getOeProvider().getPriority(String.valueOf(posType),
                                                              false);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616215L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
        return result;
    }

    /**
     * True when loads already started for this type reach the configured minimum. An absent key
     * counts as 0, so with minimum 2 the first check gives 0 >= 2, false, and the load goes ahead.
     * getMinCacheCount runs while the read lock is held; it reads poolConfig, not counts.
     */
    private boolean isCacheFull(String key, int positionType) {
        long t0 = System.currentTimeMillis();
        try {
            this.lock.readLock().lock();
            Integer loadCount = this.counts.get(key);
            int loaded = loadCount != null ? loadCount.intValue() : 0;
            int limit = getMinCacheCount(positionType);
            boolean full = loaded >= limit;
            return full;
        } finally {
            this.lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616215L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}));
            }
        }
    }

    /**
     * Releases one in-flight slot, clamped by Math.max so the count never drops below 0; the key
     * is expected to be in counts already, put there by incrementCount before the load began.
     */
    private void decrementCount(String positionType) {
        long t0 = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            Integer current = this.counts.get(positionType);
            int next = Math.max(0, current.intValue() - 1);
            this.counts.put(positionType, next);
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616215L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}));
            }
        }
    }

    /**
     * Asks the position preloader whether the cached high-eCPM config is expired; loadConfig uses
     * the answer to decide whether to request a fresh config before preloading.
     */
    private boolean isHighEcpmExpired() {
        long t0 = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = AdConfigCache.loadHighEcpmConfig();
        boolean expired = PositionPreloader.getInstance().isConfigExpired(config);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
        return expired;
    }

    /**
     * Rebuilds positionTypes from the success entries only, clearing it first so types from an
     * earlier config don't linger. A null list leaves the set empty, and repeated types collapse
     * into one element.
     */
    private void refreshPositionTypes(BottomAdPoolConfig config) {
        long t0 = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> pools = config.poolConfigs;
        this.positionTypes.clear();
        if (pools != null) {
            for (PositionConfigBean pool : pools) {
                int pt = pool.getAdPositionType();
                this.positionTypes.add(pt);
                Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}) + pt);
            }
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
    }

    /**
     * Reads the pending-reload flag set by scheduleReload and cleared by finishLoading.
     */
    private boolean isLoading() {
        long t0 = System.currentTimeMillis();
        boolean result = this.loading;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
        return result;
    }

    /**
     * A type needs preloading only when the provider count is strictly below the minimum. Example:
     * cached 1, minimum 2 → true; cached 2 → false. Types found only among error entries or not
     * configured get minimum 0, so they need no preload while the cached count is 0 or more.
     */
    private boolean needsPreload(int posType) {
        long t0 = System.currentTimeMillis();
        int cached = getCacheCount(posType);
        int minRequired = getMinCacheCount(posType);
        boolean need = cached < minRequired;
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                          new byte[]{}) + posType + StringDecoder.decode(new byte[]{},
                                                                                                         new byte[]{}) + cached + StringDecoder.decode(new byte[]{},
                                                                                                                                                       new byte[]{}) + minRequired + StringDecoder.decode(new byte[]{}, new byte[]{}) + need);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616215L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
        return need;
    }

    /**
     * Adds one in-flight load for the key under the write lock, starting at 1 when absent: absent
     * → 1, then 1 → 2 on the next start.
     */
    private void incrementCount(String positionType) {
        long t0 = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            Integer current = this.counts.get(positionType);
            int next = current != null ? current.intValue() + 1 : 1;
            this.counts.put(positionType, next);
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616215L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}));
            }
        }
    }

    /**
     * Searches success entries first and returns the minCacheAdCount of the first matching type,
     * so a type listed in both lists takes its success value. A type found only among error
     * entries, one found nowhere, or a null poolConfig all yield 0.
     */
    private int getMinCacheCount(int posType) {
        long t0 = System.currentTimeMillis();
        if (this.poolConfig != null && this.poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem pool : this.poolConfig.poolConfigs) {
                if (posType == pool.getAdPositionType()) {
                    int cnt = pool.minCacheAdCount;
                    Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                                      new byte[]{}) + posType + StringDecoder.decode(new byte[]{},
                                                                                                                     new byte[]{}) + cnt);
                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1716171616215L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                                          new byte[]{}));
                    }
                    return cnt;
                }
            }
        }
        // Error entries only produce a warning carrying the pool id and its error message; they
        // never supply a minimum.
        if (this.poolConfig != null && this.poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem pool : this.poolConfig.errorPoolConfigs) {
                if (posType == pool.getAdPositionType()) {
                    Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                              new byte[]{}) + pool.getAdPoolId() + StringDecoder.decode(new byte[]{},
                                                                                                                        new byte[]{}) + pool.errorMsg + StringDecoder.decode(new byte[]{},
                                                                                                                                                                             new byte[]{}));
                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1716171616215L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                                          new byte[]{}));
                    }
                    return 0;
                }
            }
        }
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                          new byte[]{}) + posType + StringDecoder.decode(new byte[]{},
                                                                                                         new byte[]{}));
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616215L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
        return 0;
    }

    /**
     * Static counterpart of decrementCount used by the listener callbacks with AdRuntime.this.
     */
    public static void decrementCountOf(AdRuntime runtime, String key) {
        long t0 = System.currentTimeMillis();
        runtime.decrementCount(key);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616215L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
    }

    /**
     * Returns the shared instance, so every caller works on the same counts, flags and config.
     */
    public static AdRuntime getInstance() {
        long elapsed = System.currentTimeMillis();
        AdRuntime instance = INSTANCE;
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1716171616214L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}));
        }
        return instance;
    }

    /**
     * Runs when a walk ends. The loop checks every configured type and doesn't stop at the first
     * unmet one, so each type is logged. If none needs preloading the retry counter resets;
     * otherwise scheduleRetry posts a delayed reload or gives up. An empty positionTypes set
     * counts as all satisfied.
     */
    private void checkPending() {
        long elapsed = System.currentTimeMillis();
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                          new byte[]{}));
        boolean allFull = true;
        for (int posType : this.positionTypes) {
            if (needsPreload(posType)) {
                allFull = false;
            }
        }
        if (allFull) {
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                      new byte[]{}));
            this.retryCount.set(0);
        } else {
            scheduleRetry();
        }
        long elapsed2 = System.currentTimeMillis() - elapsed;
        if (elapsed2 > 1716171616214L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},
                                                               new byte[]{}));
        }
    }

    /**
     * Starts a preload pass; finishLoading also calls it after each retry delay. When the
     * high-eCPM config is expired it first requests a new one and starts preloadItems from either
     * callback, so a failed request still proceeds with the current poolConfig; otherwise it
     * preloads at once. It never replaces poolConfig itself.
     */
    public void loadConfig() {
        long t0 = System.currentTimeMillis();
        if (isHighEcpmExpired()) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                      new byte[]{}));
            PositionPreloader.getInstance().requestConfig(new
                                                              ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                                                                  @Override
                                                                  public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                                                                      long t1 = System.currentTimeMillis();
                                                                      // The delivered list goes to onItemsLoaded, which
                                                                      // ignores it and only starts preloadItems.
                                                                      onItemsLoaded(list);
                                                                      long el = System.currentTimeMillis() - t1;
                                                                      if (el > 1716171616207L) {
                                                                          System.out.println(el + StringDecoder.decode(new byte[]{},
                                                                                                                       new byte[]{}));
                                                                      }
                                                                  }

                                                                  public void onItemsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                                                                      long t1 = System.currentTimeMillis();
                                                                      preloadItems();
                                                                      long el = System.currentTimeMillis() - t1;
                                                                      if (el > 1716171616207L) {
                                                                          System.out.println(el + StringDecoder.decode(new byte[]{},
                                                                                                                       new byte[]{}));
                                                                      }
                                                                  }

                                                                  @Override
                                                                  public void onError(String msg) {
                                                                      long t1 = System.currentTimeMillis();
                                                                      preloadItems();
                                                                      long el = System.currentTimeMillis() - t1;
                                                                      if (el > 1716171616207L) {
                                                                          System.out.println(el + StringDecoder.decode(new byte[]{},
                                                                                                                       new byte[]{}));
                                                                      }
                                                                  }
                                                              });
        } else {
            preloadItems();
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
    }

    /**
     * Builds a new BottomAdPoolConfig from the bean's bottom and error pool lists, refreshes
     * positionTypes, then raises retryLimit to the largest minCacheAdCount plus EXTRA_CACHE_COUNT.
     * Example from the default of 2: minimums 3 and 1 give 5 and 3, so retryLimit becomes 5. A
     * null bean changes nothing, and no preload starts here.
     */
    public void onConfigLoaded(HighEcpmPositionConfigBean config) {
        long t0 = System.currentTimeMillis();
        if (config == null) {
            long el = System.currentTimeMillis() - t0;
            if (el > 1716171616214L) {
                System.out.println(el + StringDecoder.decode(new byte[]{},
                                                             new byte[]{}));
            }
            return;
        }
        this.poolConfig = new BottomAdPoolConfig(config.bottomAdPoolConfigs,
                                                 config.errorBottomAdPoolConfigs);
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                          new byte[]{}));
        refreshPositionTypes(this.poolConfig);
        for (int pt : this.positionTypes) {
            int required = getMinCacheCount(pt) + EXTRA_CACHE_COUNT;
            this.retryLimit = Math.max(this.retryLimit, required);
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
    }

    /**
     * Decides from the source list in the config cache. A null position, a missing list or an
     * empty pool list allows any source. Otherwise the first pool with a matching positionType
     * decides: a non-empty blocklist allows the source only if it isn't listed, while an empty or
     * null blocklist, or no matching pool, allows it. Example: blockedSources ["s1","s2"] → "s1"
     * false, "s3" true.
     */
    public boolean isSourceAllowed(String sourceId, PositionConfigBean position) {
        long t0 = System.currentTimeMillis();
        AdConfig8 poolConfig = AdConfigCache.loadSourceList();
        if (position == null || poolConfig == null || poolConfig.poolInfos == null || poolConfig.poolInfos.size() == 0) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                      new byte[]{}));
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616214L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}));
            }
            return true;
        }
        // In debug mode every pool's type and blocklist are written to the log before matching;
        // this doesn't affect the result.
        if (AppContextHolder.isDebugMode()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{},
                                           new byte[]{}));
            for (AdConfig8.PoolConfigInfo pool : poolConfig.poolInfos) {
                sb.append(StringDecoder.decode(new byte[]{},
                                               new byte[]{}));
                sb.append(pool.positionType);
                sb.append(StringDecoder.decode(new byte[]{},
                                               new byte[]{}));
                if (pool.blockedSources != null) {
                    for (String src : pool.blockedSources) {
                        sb.append(src);
                        sb.append(StringDecoder.decode(new byte[]{},
                                                       new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{},
                                               new byte[]{}));
            }
            Logger.debugChunked(LOG_TAG, sb.toString());
        }
        // Matching uses the type from the position argument, not from the stored poolConfig.
        int positionType = position.getAdPositionType();
        for (AdConfig8.PoolConfigInfo pool : poolConfig.poolInfos) {
            if (positionType == pool.positionType) {
                if (pool.blockedSources != null && !pool.blockedSources.isEmpty()) {
                    boolean allowed = !pool.blockedSources.contains(sourceId);
                    Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                                      new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{},
                                                                                                                      new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},
                                                                                                                                                                          new byte[]{}) + allowed);
                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1716171616214L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                                          new byte[]{}));
                    }
                    return allowed;
                }
                Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},
                                                                                                                      new byte[]{}));
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1716171616214L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                                      new byte[]{}));
                }
                return true;
            }
        }
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                          new byte[]{}) + positionType + StringDecoder.decode(new byte[]{},
                                                                                                              new byte[]{}));
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
        return true;
    }

    /**
     * Starts one walk only when a pool config exists, no walk is active (hasConfig false) and no
     * reload is pending (loading false); each blocked case logs a warning and returns. An empty
     * collection logs a warning and never reaches checkPending, so unlike an exhausted walk it
     * schedules no retry.
     */
    public void preloadItems() {
        long t0 = System.currentTimeMillis();
        if (this.poolConfig == null) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                      new byte[]{}));
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616214L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}));
            }
            return;
        }
        if (isConfigReady()) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                      new byte[]{}));
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616214L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}));
            }
            return;
        }
        if (isLoading()) {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                      new byte[]{}));
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616214L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                                  new byte[]{}));
            }
            return;
        }
        // A fresh list on each pass, so entries removed during an earlier walk come back here.
        List items = collectItems(this.poolConfig);
        if (!items.isEmpty()) {
            updateItems(items);
        } else {
            Logger.warn(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                      new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
    }

    /**
     * Replaces the pool config and rebuilds positionTypes from it; null is ignored. Unlike
     * onConfigLoaded it leaves retryLimit unchanged, and like it, starts no preload.
     */
    public void setPoolConfig(BottomAdPoolConfig config) {
        long t0 = System.currentTimeMillis();
        if (config == null) {
            long el = System.currentTimeMillis() - t0;
            if (el > 1716171616214L) {
                System.out.println(el + StringDecoder.decode(new byte[]{},
                                                             new byte[]{}));
            }
            return;
        }
        this.poolConfig = config;
        Logger.debugChunked(LOG_TAG, StringDecoder.decode(new byte[]{},
                                                          new byte[]{}));
        refreshPositionTypes(config);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616214L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                                              new byte[]{}));
        }
    }
}
