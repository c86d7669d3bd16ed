/*
 * Keeps per-position ad caches filled from a high-eCPM position config. startPreload loads that
 * config, either the cached copy or, once it is over 12 hours old, a fresh network fetch. It
 * queues the config's items in positionItems and starts up to maxCache loads, and each finished
 * load starts the next queued item. When the queue is empty and no load is in flight, the running
 * flag clears and PreloadManager2 starts bidding. Every load result goes to loadPosition, which
 * posts a delayed retry while the position is still short of cache; that retry loops back through
 * preloadPosition with a delay that grows per retry. activePoolIds (under the read-write lock),
 * pendingPositions and retryCounts track, per position type, loads in flight, posted retries and
 * retry numbers.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.ErrorPositionConfigItem;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.SuccessPositionConfigItem;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class PositionPreloader {
    /**
     * Tag used by the DebugLog calls that pass it; several anonymous callbacks pass their own
     * decoded tag instead.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Time of the last successful network fetch of the config, kept only in memory.
     * isConfigExpired measures age from it, and because it starts at 0 the first check after this
     * object is created always reports expired, so the first loadConfig always goes to the
     * network.
     */
    private long lastLoadTime;
    /**
     * Set whenever a config becomes available: network success, network failure with fallback, or
     * a fresh cached copy. It is handed to every loader through setRequestConfig together with
     * requestStartTime.
     */
    private long localLoadTime;
    /**
     * Stamped at the start of each loadConfig and requestConfig and passed to loaders, so a later
     * config request overwrites the value seen by loads started afterwards.
     */
    private long requestStartTime;
    /**
     * Queue for the full preload. setItems replaces it with the list built by collectConfigItems,
     * fillCacheUpTo drops items that already have enough cache, and loadItem removes each item it
     * handles, always taking the head at index 0.
     */
    private List<HighEcpmPositionConfigItem> positionItems = new ArrayList<>();
    /**
     * Holds position-type strings (not pool ids) whose load is in flight, filled by loadItem and
     * preloadItem and cleared in their callbacks; a type found here is skipped, and
     * scheduleNextLoad only ends the preload once this set is empty. Access goes through the lock.
     */
    private final Set<String> activePoolIds = new HashSet<>();
    /**
     * Retry number per position type; 0 after a success or a full cache, raised only by
     * runLoadTask. It drives the delay computed in calcDelayMillis. Not guarded by the lock.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Position types that have a delayed runLoadTask posted but not yet run; both loadPosition and
     * requestPosition refuse to start more work for a type found here.
     */
    private final Set<String> pendingPositions = Collections.synchronizedSet(new HashSet<>());
    /**
     * Guards activePoolIds only: reads take the read lock, add and remove take the write lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Receivers of an event for each successful load from loadItem or preloadItem; duplicates are
     * kept, so a listener added twice is called twice.
     */
    private final List<CacheEventListener<AdConfig7>> listeners = new ArrayList<>();
    /**
     * True from startPreload until the queue drains or the config cannot be obtained; while it is
     * true requestPosition does nothing.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Holder for the lazily built single instance: the JVM initializes this class, and so creates
     * INSTANCE, on first use of get().
     */
    public static class InstanceHolder {
        private static final PositionPreloader INSTANCE = new PositionPreloader();

        public static PositionPreloader get() {
            long startTime1 = System.currentTimeMillis();
            PositionPreloader obj = INSTANCE;
            long l = System.currentTimeMillis() - startTime1;
            if (l > 1716171616133L) {
                String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
            return obj;
        }
    }

    /**
     * Returns the same instance as InstanceHolder.get(); the class still has its implicit public
     * constructor, so other instances can exist, and they share none of this state.
     */
    public static PositionPreloader getInstance() {
        long startTime1 = System.currentTimeMillis();
        PositionPreloader preloader = InstanceHolder.get();
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return preloader;
    }

    /**
     * Appends without a duplicate check and without synchronization, so it should not run while
     * dispatchEvent is iterating the list.
     */
    public void addListener(CacheEventListener<AdConfig7> listener) {
        long startTime1 = System.currentTimeMillis();
        this.listeners.add(listener);
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Removes the first equal entry and returns whether one was found; a listener added twice
     * needs two calls.
     */
    public boolean removeListener(CacheEventListener<AdConfig7> listener) {
        long startTime1 = System.currentTimeMillis();
        boolean remove = this.listeners.remove(listener);
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return remove;
    }

    /**
     * Starts a full preload: the config arrives (possibly before loadConfig returns, when the
     * cached copy is fresh), its items become the queue, and fillCache starts up to maxCache loads
     * in parallel; each completion then pulls the next item.
     */
    public void startPreload(final int maxCache) {
        long startTime1 = System.currentTimeMillis();
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If running is already true it stays true and the preload still goes ahead, so a second
        // call fetches again and replaces positionItems.
        this.running.compareAndSet(false, true);
        loadConfig(new ResultCallback3<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> list) {
                long startTime1 = System.currentTimeMillis();
                handleItems(list);
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616130L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
            }

            private void handleItems(List<HighEcpmPositionConfigItem> list) {
                long startTime1 = System.currentTimeMillis();
                // Order matters: fillCacheUpTo reads positionItems, so the new list must be stored
                // before the first loads start.
                setItems(PositionPreloader.this, list);
                fillCache(PositionPreloader.this, maxCache);
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616130L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
            }

            @Override
            public void onError(String errorMessage) {
                long startTime1 = System.currentTimeMillis();
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // Without this the running flag would stay set after a failed config load and
                // requestPosition would refuse every later request. loadConfig calls onError only
                // when the network failed and there was no cached config to fall back to.
                getRunning(PositionPreloader.this).compareAndSet(true, false);
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616130L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
            }
        });
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Tops up one position from a freshly fetched config. Unlike preloadPosition it always goes to
     * the network and does not require the PreloadManager2 queue to have started; it loads only
     * that position through preloadItem and leaves positionItems untouched.
     */
    public void refreshPosition(final String positionId) {
        long startTime1 = System.currentTimeMillis();
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        // requestConfig falls back to the cached config when the fetch fails, so onError below
        // only fires when there is no cached copy at all.
        requestConfig(new ResultCallback3<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> list) {
                long startTime1 = System.currentTimeMillis();
                handleItems(list);
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616132L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
            }

            @Override
            public void onError(String errorMessage) {
                long startTime1 = System.currentTimeMillis();
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616132L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
            }

            private void handleItems(List<HighEcpmPositionConfigItem> list) {
                long startTime1 = System.currentTimeMillis();
                // A null or empty config means there is nothing to match, so it only logs.
                if (list == null || list.isEmpty()) {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l = System.currentTimeMillis() - startTime1;
                    if (l > 1716171616131L) {
                        String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(msg);
                    }
                    return;
                }

                // Position types are compared as decimal strings, so positionId must be exactly
                // String.valueOf of the int type: type 12 matches "12" but not "012". Only the
                // first matching item is acted on; the return below ends the search.
                for (HighEcpmPositionConfigItem configItem : list) {
                    String position = String.valueOf(configItem.getAdPositionType());
                    if (positionId.equals(position)) {
                        // An already full cache needs no load; otherwise preloadItem starts one
                        // unless the type already has a load in flight.
                        if (!isItemCacheReady(PositionPreloader.this, configItem)) {
                            preloadItemFor(PositionPreloader.this, configItem);
                        } else {
                            DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long l = System.currentTimeMillis() - startTime1;
                        if (l > 1716171616131L) {
                            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(msg);
                        }
                        return;
                    }
                }

                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616131L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
            }
        });
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Same per-position top-up as refreshPosition, but it takes loadConfig's route (cached config
     * while it is under 12 hours old) and does nothing until PreloadManager2 reports its queue
     * started. runLoadTask uses it for every retry, so retries stop here while the queue is not
     * started.
     */
    public void preloadPosition(final String positionId) {
        long startTime1 = System.currentTimeMillis();
        if (!PreloadManager2.getInstance().isQueueStarted()) {
            DebugLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - startTime1;
            if (l > 1716171616134L) {
                String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
            return;
        }
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        // With a fresh cached config, the callback runs synchronously before loadConfig returns.
        loadConfig(new ResultCallback3<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> list) {
                long startTime1 = System.currentTimeMillis();
                handleItems(list);
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616131L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
            }

            @Override
            public void onError(String errorMessage) {
                long startTime1 = System.currentTimeMillis();
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616131L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
            }

            private void handleItems(List<HighEcpmPositionConfigItem> list) {
                long startTime1 = System.currentTimeMillis();
                if (list == null || list.isEmpty()) {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l = System.currentTimeMillis() - startTime1;
                    if (l > 1716171616131L) {
                        String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(msg);
                    }
                    return;
                }

                // Matching and the cache check work as in refreshPosition: the first item whose
                // type string equals positionId decides, and nothing happens if no item matches.
                for (HighEcpmPositionConfigItem configItem : list) {
                    String position = String.valueOf(configItem.getAdPositionType());
                    if (positionId.equals(position)) {
                        if (!isItemCacheReady(PositionPreloader.this, configItem)) {
                            preloadItemFor(PositionPreloader.this, configItem);
                        } else {
                            DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long l = System.currentTimeMillis() - startTime1;
                        if (l > 1716171616131L) {
                            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(msg);
                        }
                        return;
                    }
                }

                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616131L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
            }
        });
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Starts the first batch of a full preload. It drops queued items whose cache is already full,
     * then starts min(queue size, minCache) loads. Example: 4 items, 1 already full, minCache 2
     * leaves 3 queued and starts 2 loads. Further items are started one by one from the load
     * callbacks through scheduleNextLoad.
     */
    private void fillCacheUpTo(int minCache) {
        long startTime1 = System.currentTimeMillis();
        // With nothing to preload the run ends at once: running clears and bidding starts, the
        // same ending scheduleNextLoad uses.
        if (positionItems == null || positionItems.isEmpty()) {
            DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.running.compareAndSet(true, false);
            PreloadManager2.getInstance().startBidding();
            long l = System.currentTimeMillis() - startTime1;
            if (l > 1716171616134L) {
                String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
            return;
        }

        // Full items are collected first and removed afterwards because removing from
        // positionItems inside its own for-each loop would throw ConcurrentModificationException.
        List<HighEcpmPositionConfigItem> cached = new ArrayList<>();
        for (HighEcpmPositionConfigItem item : positionItems) {
            if (hasEnoughCache(item)) {
                cached.add(item);
            }
        }
        positionItems.removeAll(cached);

        // Every queued position already has its cache, so the run ends here instead of starting
        // loads.
        if (positionItems.isEmpty()) {
            DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            PreloadManager2.getInstance().startBidding();
            this.running.compareAndSet(true, false);
            long l = System.currentTimeMillis() - startTime1;
            if (l > 1716171616134L) {
                String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
            return;
        }

        // With minCache of zero or less, loadCount is not positive and no load starts from here.
        int loadCount = positionItems.size() < minCache ? positionItems.size() : minCache;
        for (int i = 0; i < loadCount; i++) {
            // loadItem can empty the queue faster than one item per call: when it skips an active
            // type it removes that item and scheduleNextLoad starts the next one. Hence this
            // re-check before each get(0).
            if (positionItems.isEmpty()) {
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616134L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
                return;
            }
            // Always the head, because loadItem removes the item it was given; without that
            // removal this loop would load the same item repeatedly.
            loadItem(positionItems.get(0));
        }
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Flattens the bean into one list, success pool items first and then error pool items; that
     * order decides which item wins when findItemByPosition meets two with the same type. Null or
     * empty lists add nothing, and the result is always a new list.
     */
    private List<HighEcpmPositionConfigItem> collectConfigItems(HighEcpmPositionConfigBean info) {
        long startTime1 = System.currentTimeMillis();
        List<HighEcpmPositionConfigItem> items = new ArrayList<>();

        List<SuccessPositionConfigItem> successList = info.poolConfigs;
        if (successList != null && !successList.isEmpty()) {
            items.addAll(successList);
        }

        List<ErrorPositionConfigItem> errorList = info.errorPoolConfigs;
        if (errorList != null && !errorList.isEmpty()) {
            items.addAll(errorList);
        }

        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return items;
    }

    /**
     * Looks up a position in the cached config only. It returns null when the cache is missing,
     * when more than 12 hours have passed since lastLoadTime, or when no item has that type;
     * requestPosition treats all three cases as a need to refresh.
     */
    private HighEcpmPositionConfigItem findItemByPosition(String positionId) {
        long startTime1 = System.currentTimeMillis();
        HighEcpmPositionConfigBean info = AdConfigCache.loadHighEcpmConfig();
        // isConfigExpired also returns true for a null bean, so collectConfigItems is never handed
        // null from here.
        if (!isConfigExpired(info)) {
            List<HighEcpmPositionConfigItem> items = collectConfigItems(info);
            for (HighEcpmPositionConfigItem item : items) {
                String key = String.valueOf(item.getAdPositionType());
                if (key.equals(positionId)) {
                    long l = System.currentTimeMillis() - startTime1;
                    if (l > 1716171616135L) {
                        String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(msg);
                    }
                    return item;
                }
            }
        }
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return null;
    }

    /**
     * Loads one queued item in the full preload chain. If its type already has a load in flight
     * the item is dropped and the next one started. Otherwise a loader is built, started, and the
     * item is dequeued and its type marked active. Both callbacks free the type and continue the
     * chain before reporting the result to loadPosition.
     */
    private void loadItem(final HighEcpmPositionConfigItem item) {
        long startTime1 = System.currentTimeMillis();
        final String positionType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();

        if (containsActivePool(positionType)) {
            DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // Dropping the item before scheduleNextLoad matters, since scheduleNextLoad loads
            // positionItems.get(0) and would otherwise pick this same item again.
            positionItems.remove(item);
            scheduleNextLoad();
            long l = System.currentTimeMillis() - startTime1;
            if (l > 1716171616134L) {
                String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
            return;
        }

        LabelHolder config = new LabelHolder(poolId);
        // A new AdLoadManager2 per load, with a fresh AdSlotState; preloadItem passes null here
        // instead.
        final AdLoadManager2 loader = new AdLoadManager2(SdkBootstrap.getApplication(), config, new AdSlotState());

        final NoOpAdListener handler = new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                long startTime1 = System.currentTimeMillis();
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // Freed before refreshItems so the next item of the same type is not skipped and
                // scheduleNextLoad's hasPendingItems check sees this load as finished.
                removeActivePoolFor(PositionPreloader.this, positionType);
                // Continues the queue: starts the next queued item, or ends the run once the queue
                // is empty and nothing else is in flight.
                refreshItems(PositionPreloader.this);
                // Listeners get the loader's config and the int position type, only on success.
                notifyListeners(PositionPreloader.this, loader.getAdConfig(), item.getAdPositionType());
                // Success passes true, which resets the retry count before loadPosition checks
                // whether the cache still needs more.
                handleLoadResult(PositionPreloader.this, true, positionType, item);
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616130L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                long startTime1 = System.currentTimeMillis();
                DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                removeActivePoolFor(PositionPreloader.this, positionType);
                refreshItems(PositionPreloader.this);
                boolean hasConfig = true;
                // An item with neither adConfig nor bidConfigs entries gets no retry: for example,
                // both lists empty leaves hasConfig false and nothing is posted for that type. An
                // item with either list non-empty goes to loadPosition without a reset, so its
                // retry count keeps growing.
                if ((item.getAdConfig() == null || item.getAdConfig().isEmpty())
                        && (item.getBidConfigs() == null || item.getBidConfigs().isEmpty())) {
                    hasConfig = false;
                }
                if (hasConfig) {
                    handleLoadResult(PositionPreloader.this, false, positionType, item);
                }
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616131L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
            }
        };

        // The item is dequeued and its type marked active only after startLoading, setLoaderKey
        // and setRequestConfig have been called on the loader.
        loader.startLoading(handler);
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        loader.setLoaderKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        loader.setRequestConfig(item, requestStartTime, localLoadTime);

        // Removal by equality takes out this item; the head-of-queue logic in fillCacheUpTo and
        // scheduleNextLoad relies on it.
        positionItems.remove(item);
        addActivePool(positionType);
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Single-position load used by refreshPosition, preloadPosition and retries. Unlike loadItem
     * it leaves positionItems alone, does not call refreshItems from its callbacks, sets no loader
     * key and passes null as the slot state. Its failures always go to loadPosition, whatever the
     * item's configs hold.
     */
    private void preloadItem(final HighEcpmPositionConfigItem item) {
        long startTime1 = System.currentTimeMillis();
        final String positionType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();

        LabelHolder config = new LabelHolder(poolId);
        // A type already loading is simply skipped; no retry is scheduled from here, so the
        // in-flight load's result decides what happens next.
        if (containsActivePool(positionType)) {
            DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            long l = System.currentTimeMillis() - startTime1;
            if (l > 1716171616134L) {
                String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
            return;
        }

        final AdLoadManager2 loader = new AdLoadManager2(SdkBootstrap.getApplication(), config, null);
        final NoOpAdListener adListener = new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                long startTime1 = System.currentTimeMillis();
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                // Freeing the type lets the next retry or request for it start a load.
                removeActivePoolFor(PositionPreloader.this, positionType);
                notifyListeners(PositionPreloader.this, loader.getAdConfig(), item.getAdPositionType());
                handleLoadResult(PositionPreloader.this, true, positionType, item);
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616132L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                long startTime1 = System.currentTimeMillis();
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                removeActivePoolFor(PositionPreloader.this, positionType);
                // Failure passes false, so the retry count is kept and the next delay is one step
                // longer.
                handleLoadResult(PositionPreloader.this, false, positionType, item);
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616132L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
            }
        };

        loader.startLoading(adListener);
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        loader.setRequestConfig(item, requestStartTime, localLoadTime);

        // Marked active after the loader is started and configured; the callbacks above remove the
        // mark.
        addActivePool(positionType);
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * A position counts as full when the pool's loader count for its type string is at least the
     * item's minCacheCount. Example: minCacheCount 2 with 2 loaders is full, with 1 it is not.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigItem item) {
        long startTime1 = System.currentTimeMillis();
        String key = String.valueOf(item.getAdPositionType());
        int cacheSize = AdLoaderPool.getReProvider().countLoaders(key, true);
        boolean enough = cacheSize >= item.minCacheCount;
        DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheSize
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return enough;
    }

    /**
     * Delivers the item list through callback. A cached config under 12 hours old is used at once.
     * Otherwise it is fetched over the network, with the stale cached copy (if any) as fallback on
     * failure. Each path updates BottomAdPoolManager with the chosen bean before calling back.
     */
    private void loadConfig(ResultCallback3<List<HighEcpmPositionConfigItem>> callback) {
        long startTime1 = System.currentTimeMillis();
        requestStartTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean localInfo = AdConfigCache.loadHighEcpmConfig();
        // Expired means more than 43,200,000 ms (12 h) since the last successful fetch, or no
        // cached bean.
        if (isConfigExpired(localInfo)) {
            AdConfigManager.getInstance(SdkBootstrap.getApplication()).fetchHighEcpmConfig(new ResultCallback3<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean info) {
                    long startTime1 = System.currentTimeMillis();
                    handleBean(info);
                    long l = System.currentTimeMillis() - startTime1;
                    if (l > 1716171616132L) {
                        String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(msg);
                    }
                }

                private void handleBean(HighEcpmPositionConfigBean info) {
                    long startTime1 = System.currentTimeMillis();
                    // Only a successful fetch moves lastLoadTime, which keeps the next 12 hours on
                    // the cached copy.
                    setLastLoadTime(PositionPreloader.this, System.currentTimeMillis());
                    setLocalLoadTime(PositionPreloader.this, System.currentTimeMillis());
                    BottomAdPoolManager.getInstance().updatePool(info);
                    // The callback runs before the bean is saved, so anything it triggers that
                    // reads AdConfigCache within the same call still sees the previous copy.
                    callback.onSuccess(collectItemsOf(PositionPreloader.this, info));
                    AdConfigCache.saveHighEcpmConfig(info);
                    long l = System.currentTimeMillis() - startTime1;
                    if (l > 1716171616132L) {
                        String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(msg);
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    long startTime1 = System.currentTimeMillis();
                    // lastLoadTime is left alone on failure, so the next loadConfig tries the
                    // network again.
                    setLocalLoadTime(PositionPreloader.this, System.currentTimeMillis());
                    ErrorInfo2 error = new ErrorInfo2();
                    error.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    error.errorMessage = errorMsg;
                    EventReporter7.sendSerializedBean(error);
                    // Fall back to the locally cached config when the request fails
                    if (localInfo != null) {
                        BottomAdPoolManager.getInstance().updatePool(localInfo);
                        callback.onSuccess(collectItemsOf(PositionPreloader.this, localInfo));
                    } else {
                        callback.onError(errorMsg);
                    }
                    long l = System.currentTimeMillis() - startTime1;
                    if (l > 1716171616132L) {
                        String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(msg);
                    }
                }
            });
        } else {
            // Fresh cached copy: the callback runs synchronously, before loadConfig returns.
            localLoadTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().updatePool(localInfo);
            callback.onSuccess(collectConfigItems(localInfo));
        }
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Like loadConfig but skips the age check, so each call costs a network request; on failure it
     * still falls back to the cached copy when one exists.
     */
    public void requestConfig(ResultCallback3<List<HighEcpmPositionConfigItem>> callback) {
        long startTime1 = System.currentTimeMillis();
        requestStartTime = System.currentTimeMillis();
        // Read before the fetch starts, so the fallback is whatever was cached at call time, even
        // if older than 12 hours.
        HighEcpmPositionConfigBean localInfo = AdConfigCache.loadHighEcpmConfig();

        // Always fetch from network regardless of cache expiration
        AdConfigManager.getInstance(SdkBootstrap.getApplication()).fetchHighEcpmConfig(new ResultCallback3<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean info) {
                long startTime1 = System.currentTimeMillis();
                handleBean(info);
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616133L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
            }

            private void handleBean(HighEcpmPositionConfigBean info) {
                long startTime1 = System.currentTimeMillis();
                // Resets the 12-hour window used by isConfigExpired, exactly as loadConfig does on
                // success.
                lastLoadTime = System.currentTimeMillis();
                localLoadTime = System.currentTimeMillis();

                BottomAdPoolManager.getInstance().updatePool(info);
                // As in loadConfig, callers get the items before the bean is written to
                // AdConfigCache.
                callback.onSuccess(collectItemsOf(PositionPreloader.this, info));
                AdConfigCache.saveHighEcpmConfig(info);
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616133L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                long startTime1 = System.currentTimeMillis();
                localLoadTime = System.currentTimeMillis();

                ErrorInfo2 error = new ErrorInfo2();
                error.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                error.errorMessage = errorMsg;
                EventReporter7.sendSerializedBean(error);
                // The error is reported first, then callers still get items from the cached copy;
                // onError reaches them only with no cache.
                if (localInfo != null) {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BottomAdPoolManager.getInstance().updatePool(localInfo);
                    callback.onSuccess(collectItemsOf(PositionPreloader.this, localInfo));
                } else {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onError(errorMsg);
                }
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616133L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
            }
        });
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Refreshes a position when no full preload is running, no retry is pending
     * for it and its cache is missing or short.
     * positionType: request position type
     * source: request source
     */
    public void requestPosition(String positionType, String source) {
        long startTime1 = System.currentTimeMillis();
        // A full preload already works through every position, so single requests are dropped
        // until it finishes.
        if (running.get()) {
            DebugLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - startTime1;
            if (l > 1716171616134L) {
                String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
            return;
        }

        // A retry already posted for this type will load it, so a second one is not started.
        if (pendingPositions.contains(positionType)) {
            DebugLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - startTime1;
            if (l > 1716171616134L) {
                String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
            return;
        }

        // Null when the cached config is missing, older than 12 hours or lacks this type; each of
        // these leads to a network refresh.
        HighEcpmPositionConfigItem item = findItemByPosition(positionType);
        // Check expiration or missing cache
        if (item == null || !hasEnoughCache(item)) {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Goes through getInstance(), so the refresh runs on the singleton even when this
            // method was called on another instance.
            PositionPreloader.getInstance().refreshPosition(positionType);
        }
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Returns false when the source list blocks the given source for the position type.
     */
    public boolean isRequestAllowed(String positionType, PositionConfigBean bean) {
        // Decides from the source list whether positionType may be used for the bean's position.
        // Missing input, a missing list or an empty list allows everything. Otherwise the first
        // rule whose positionType equals the bean's type decides, and a type without any rule is
        // allowed.
        long startTime1 = System.currentTimeMillis();
        AdConfig8 allowConfig = AdConfigCache.loadSourceList();
        if (bean == null || allowConfig == null
                || allowConfig.poolInfos == null || allowConfig.poolInfos.size() == 0) {
            DebugLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - startTime1;
            if (l > 1716171616135L) {
                String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
            return true;
        }

        // Debug builds log every rule with its blocked sources before the check; this changes
        // nothing in the result.
        if (SdkBootstrap.isDebugMode()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig8.PoolConfigInfo rule : allowConfig.poolInfos) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(rule.positionType);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (rule.blockedSources != null) {
                    for (String tag : rule.blockedSources) {
                        sb.append(tag);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLog.debugChunked(logTag, sb.toString());
        }

        // Rules are matched on the bean's int type, while the positionType string argument is what
        // gets looked up in blockedSources.
        int type = bean.getAdPositionType();
        for (AdConfig8.PoolConfigInfo rule : allowConfig.poolInfos) {
            if (type != rule.positionType) {
                continue;
            }

            // Example: bean type 3, rule {positionType 3, blockedSources ["a"]}: argument "a"
            // gives false, "b" gives true. A matching rule with null or empty blockedSources
            // allows everything.
            if (rule.blockedSources != null && !rule.blockedSources.isEmpty()) {
                boolean allowed = !rule.blockedSources.contains(positionType);
                DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616135L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
                return allowed;
            } else {
                DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - startTime1;
                if (l > 1716171616135L) {
                    String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(msg);
                }
                return true;
            }
        }

        DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return true;
    }

    public boolean isConfigExpired(HighEcpmPositionConfigBean bean) {
        long startTime1 = System.currentTimeMillis();
        // Age is measured from the in-memory lastLoadTime, not from anything stored in the bean.
        // Example: 11 hours after the last fetch is 39,600,000 ms, not over 43,200,000, so not
        // expired; 13 hours is.
        boolean expired = System.currentTimeMillis() - lastLoadTime > 43200000L || bean == null;
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return expired;
    }

    /**
     * Static entry that lets the anonymous callbacks reach the private preloadItem; the other
     * static helpers below serve the same purpose.
     */
    public static void preloadItemFor(PositionPreloader preloader, HighEcpmPositionConfigItem item) {
        long startTime1 = System.currentTimeMillis();
        preloader.preloadItem(item);
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    private boolean containsActivePool(String key) {
        long startTime1 = System.currentTimeMillis();
        try {
            // Taken inside try, so the finally also runs if lock() itself throws.
            lock.readLock().lock();
            return activePoolIds.contains(key);
        } finally {
            lock.readLock().unlock();
            long l = System.currentTimeMillis() - startTime1;
            if (l > 1716171616135L) {
                String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
        }
    }

    private void addActivePool(String key) {
        long startTime1 = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activePoolIds.add(key);
        } finally {
            lock.writeLock().unlock();
            long l = System.currentTimeMillis() - startTime1;
            if (l > 1716171616135L) {
                String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
        }
    }

    private void removeActivePool(String key) {
        long startTime1 = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            activePoolIds.remove(key);
        } finally {
            lock.writeLock().unlock();
            long l = System.currentTimeMillis() - startTime1;
            if (l > 1716171616135L) {
                String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
        }
    }

    /**
     * Ensures the key maps to a non-null 0, because getRetryCount unboxes the stored Integer into
     * an int and a missing or null entry would throw NullPointerException there.
     */
    private void initRetryCount(String key) {
        long startTime1 = System.currentTimeMillis();
        if (!retryCounts.containsKey(key)) {
            retryCounts.put(key, 0);
        } else {
            Integer value = retryCounts.get(key);
            if (value == null) {
                retryCounts.put(key, 0);
            }
        }
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Returns 0 for a type never seen or just reset; otherwise the number last stored by
     * runLoadTask.
     */
    private int getRetryCount(String key) {
        long startTime1 = System.currentTimeMillis();
        initRetryCount(key);
        int value = retryCounts.get(key);
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return value;
    }

    private void putRetryCount(String key, int count) {
        long startTime1 = System.currentTimeMillis();
        retryCounts.put(key, count);
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Called after a successful load (from loadPosition) or when the cache proves full at retry
     * time, so the next failure starts again from the shortest delay.
     */
    private void resetRetryCount(String key) {
        long startTime1 = System.currentTimeMillis();
        retryCounts.put(key, 0);
        DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Handles every load result. A success resets the retry count. A full cache or an already
     * posted retry ends the handling. Otherwise one runLoadTask is posted on the main thread after
     * the delay for the next retry number. Example: after a first failure the stored count is 0,
     * so retry 1 waits minDuration seconds.
     */
    private void loadPosition(boolean enableReset, final String positionType,
                              final HighEcpmPositionConfigItem item) {
        long startTime1 = System.currentTimeMillis();
        if (enableReset) {
            resetRetryCount(positionType);
        }

        // Enough loaders for this type means no further load is needed, whatever the result was.
        if (hasEnoughCache(item)) {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - startTime1;
            if (l > 1716171616134L) {
                String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
            return;
        }

        if (pendingPositions.contains(positionType)) {
            DebugLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - startTime1;
            if (l > 1716171616134L) {
                String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
            return;
        }

        // The stored count only rises when runLoadTask actually runs, so repeated results before
        // it runs all compute the same retry number.
        int currentRetry = getRetryCount(positionType) + 1;
        int delay = calcDelayMillis(currentRetry, item);
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentRetry);

        // The task is posted first and the type marked pending right after; runLoadTask clears the
        // mark when it runs.
        HandlerUtils.postMainDelayed(() -> runLoadTask(item, positionType, currentRetry), delay);
        pendingPositions.add(positionType);
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Runs a posted retry. If the cache filled up meanwhile it resets the count and stops.
     * Otherwise it stores the new retry number and asks preloadPosition for one more load, whose
     * result comes back to loadPosition and can post the next retry.
     */
    private void runLoadTask(HighEcpmPositionConfigItem item, String positionType, int currentRetry) {
        long startTime1 = System.currentTimeMillis();
        DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Check cache again before loading
        if (hasEnoughCache(item)) {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reset so a later shortage starts from the shortest delay again.
            resetRetryCount(positionType);
            pendingPositions.remove(positionType);
            long l = System.currentTimeMillis() - startTime1;
            if (l > 1716171616135L) {
                String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
            return;
        }

        putRetryCount(positionType, currentRetry);
        // Cleared before preloadPosition so that the result of the load it starts can post the
        // next retry; left in place, loadPosition would refuse it.
        pendingPositions.remove(positionType);
        // If PreloadManager2's queue is not started, preloadPosition returns without a load and no
        // further retry follows from this chain.
        preloadPosition(positionType);
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Delay grows in equal steps from minDuration to maxDuration (seconds) and is returned in milliseconds.
     */
    public static int calcDelayMillis(int retryCount, HighEcpmPositionConfigItem item) {
        long startTime1 = System.currentTimeMillis();
        // stepCount counts delay values including both ends, so there are stepCount - 1 gaps;
        // values below 2 are treated as a single gap.
        int steps = Math.max(1, item.stepCount - 1);
        int maxDuration = item.maxDuration;
        int minDuration = item.minDuration;
        // Integer division drops the remainder: min 5, max 21, stepCount 4 gives 3 gaps of 16 / 3
        // = 5 seconds, not 5.33.
        int stepSize = (maxDuration - minDuration) / steps;
        // Grows by one step per retry and is capped at maxDuration. Example: min 5, max 30,
        // stepCount 6 gives stepSize 5, so retries 1 to 6 wait 5, 10, 15, 20, 25, 30 seconds and
        // retry 7 also waits 30 (35 capped).
        int seconds = Math.min(minDuration + (retryCount - 1) * stepSize, maxDuration);
        DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + stepSize
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Durations are whole seconds in the config; postMainDelayed receives milliseconds, e.g.
        // 30 seconds becomes 30000.
        int delay = seconds * 1000;
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return delay;
    }

    /**
     * The success flag becomes loadPosition's enableReset, so only successes reset the retry
     * count.
     */
    public static void handleLoadResult(PositionPreloader preloader, boolean success, String positionType, HighEcpmPositionConfigItem item) {
        long startTime1 = System.currentTimeMillis();
        preloader.loadPosition(success, positionType, item);
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Returns the stored value, as the plain assignment expression would; the fetch callbacks use
     * this to reach the private field.
     */
    public static long setLastLoadTime(PositionPreloader preloader, long timeMillis) {
        long startTime1 = System.currentTimeMillis();
        preloader.lastLoadTime = timeMillis;
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return timeMillis;
    }

    public static long setLocalLoadTime(PositionPreloader preloader, long timeMillis) {
        long startTime1 = System.currentTimeMillis();
        preloader.localLoadTime = timeMillis;
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return timeMillis;
    }

    /**
     * Stores the given list itself as the new queue; the list from collectConfigItems is a new
     * ArrayList, so later removals by loadItem do not touch the config bean.
     */
    public static List<HighEcpmPositionConfigItem> setItems(PositionPreloader preloader, List<HighEcpmPositionConfigItem> items) {
        long startTime1 = System.currentTimeMillis();
        preloader.positionItems = items;
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return items;
    }

    /**
     * Gives callbacks the shared flag so they can clear it with compareAndSet.
     */
    public static AtomicBoolean getRunning(PositionPreloader preloader) {
        long startTime1 = System.currentTimeMillis();
        AtomicBoolean running = preloader.running;
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return running;
    }

    /**
     * Lets the fetch callbacks call the private collectConfigItems; the null handling is the same.
     */
    public static List<HighEcpmPositionConfigItem> collectItemsOf(PositionPreloader preloader, HighEcpmPositionConfigBean bean) {
        long startTime1 = System.currentTimeMillis();
        List<HighEcpmPositionConfigItem> items = preloader.collectConfigItems(bean);
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return items;
    }

    /**
     * Advances the full preload after a load ends or a queued item is skipped. A non-empty queue
     * starts its head. An empty queue ends the run only when no load is in flight. Example: two
     * loads running and the queue empty; the first finisher does nothing, the second clears
     * running and starts bidding.
     */
    private void scheduleNextLoad() {
        long startTime1 = System.currentTimeMillis();
        if (!positionItems.isEmpty()) {
            loadItem(positionItems.get(0));
            long l = System.currentTimeMillis() - startTime1;
            if (l > 1716171616134L) {
                String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
            return;
        }

        // Loads started by preloadItem also sit in activePoolIds, so they too hold back the end of
        // the run.
        if (!hasPendingItems()) {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Cleared here so requestPosition accepts single requests again once bidding starts.
            running.compareAndSet(true, false);
            PreloadManager2.getInstance().startBidding();
        }
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * True while any position type has a load in flight from loadItem or preloadItem.
     */
    private boolean hasPendingItems() {
        long startTime1 = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return activePoolIds.size() > 0;
        } finally {
            lock.readLock().unlock();
            long l = System.currentTimeMillis() - startTime1;
            if (l > 1716171616135L) {
                String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(msg);
            }
        }
    }

    /**
     * Called from loadItem's callbacks after the finished type has been freed, so the chain sees
     * an accurate in-flight set.
     */
    public static void refreshItems(PositionPreloader preloader) {
        long startTime1 = System.currentTimeMillis();
        preloader.scheduleNextLoad();
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Same test as hasEnoughCache, for the anonymous handlers in refreshPosition and
     * preloadPosition.
     */
    public static boolean isItemCacheReady(PositionPreloader preloader, HighEcpmPositionConfigItem item) {
        long startTime1 = System.currentTimeMillis();
        boolean hasEnoughCache = preloader.hasEnoughCache(item);
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
        return hasEnoughCache;
    }

    /**
     * Takes the write lock through removeActivePool; removing a type that is not present changes
     * nothing.
     */
    public static void removeActivePoolFor(PositionPreloader preloader, String positionType) {
        long startTime1 = System.currentTimeMillis();
        preloader.removeActivePool(positionType);
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * The int passed on is the batch size fillCacheUpTo starts at once, which startPreload
     * supplies as maxCache.
     */
    public static void fillCache(PositionPreloader preloader, int i) {
        long startTime1 = System.currentTimeMillis();
        preloader.fillCacheUpTo(i);
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    public static void notifyListeners(PositionPreloader preloader, AdConfig6 loader, int positionType) {
        long startTime1 = System.currentTimeMillis();
        preloader.dispatchEvent(loader, positionType);
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616135L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }

    /**
     * Called on the thread that delivers onAdLoaded. The listener list is iterated without a lock,
     * so a listener that adds or removes listeners inside onEvent makes the ArrayList iterator
     * throw ConcurrentModificationException.
     */
    private void dispatchEvent(AdConfig6 loader, int eventType) {
        long startTime1 = System.currentTimeMillis();
        for (CacheEventListener<AdConfig7> l : listeners) {
            // Each listener gets its own new event object carrying the loader config and the int
            // position type.
            l.onEvent(new AdConfig7(loader, 2, eventType));
        }
        long l = System.currentTimeMillis() - startTime1;
        if (l > 1716171616134L) {
            String msg = l + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(msg);
        }
    }
}
