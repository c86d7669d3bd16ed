/*
 * Runs ad preloading as one process-wide instance. A single fetch of preload config supplies a
 * list of positions; up to the configured queue size are started at once, and each finished load
 * pulls one more entry from the same list. A set of pending keys, guarded by a read-write lock,
 * stops a position or waterfall name from being requested again while a request is open: both the
 * preload path and requestAd add keys, and their listeners remove them. Once no preload remains
 * open, startIfEmpty hands off to PositionPreloader, and startBidding starts BiddingPreloader. The
 * config fetch, the queue start and the bidding start each run at most once at a time, each behind
 * its own compareAndSet flag.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PreloadManager2 {

    /**
     * Tag passed to most DebugLog calls in this class.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{},
        new byte[]{});

    /**
     * Keys of requests still open. Position keys from loadItem and ad names from requestAd share
     * this one set, so a position key equal to an ad name blocks both paths.
     */
    private final Set<String> pendingKeys = new HashSet<>();
    /**
     * Preload entries started but not yet finished. A copy-on-write list lets listener callbacks
     * remove entries while other code reads its size or prints it.
     */
    private final List<PreLoadBean.AdConfigBean> loadingConfigs = new CopyOnWriteArrayList<>();
    // Guards pendingKeys
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Upper bound on preloads started up front, and the size passed to PositionPreloader. It
     * starts at 3 and is replaced by adLoadQueueSize whenever a config reaches handlePreload.
     */
    private int maxQueueSize = 3;

    /**
     * Set once by startQueue and never cleared here, so PositionPreloader.startPreload runs at
     * most once per process.
     */
    private final AtomicBoolean queueStarted = new AtomicBoolean(false);
    /**
     * True while a config fetch is running or after one has succeeded. onError clears it so that
     * initPreload can try again.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Set once by startBidding and never cleared, so BiddingPreloader starts only once.
     */
    private final AtomicBoolean biddingStarted = new AtomicBoolean(false);

    /**
     * Marks a key as in flight under the write lock. Adding a key that is already present does
     * nothing, because the set holds no duplicates.
     */
    private void addPending(String keyId) {
        long t0 = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingKeys.add(keyId);
        } finally {
            lock.writeLock().unlock();
            long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a fetched config. If the SDK is not ready it returns without loading, but
     * initStarted stays true, so a later initPreload will not fetch again.
     */
    private void handlePreload(PreLoadBean preLoadBean, boolean force) {
        long t0 = System.currentTimeMillis();
        if (!SdkBootstrap.isSdkReady()) {
            DebugLog.warn(null,
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The config's queue size replaces the current one before any load starts. A value of 0 or
        // less makes the loop below run zero times, so nothing is started and startIfEmpty is not
        // called.
        this.maxQueueSize = preLoadBean.adLoadQueueSize;
        DebugLog.info(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + maxQueueSize
        );
        List<PreLoadBean.AdConfigBean> list = preLoadBean.positionList;
        DebugLog.info(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + list.toString()
        );
        // An empty list goes straight to the queue-start check, so PositionPreloader can start
        // even though no position was preloaded.
        if (list.isEmpty()) {
            DebugLog.info(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            startIfEmpty(force);
            long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        int size = list.size();
        // Example: five positions and a queue size of 3 give three iterations. If none are
        // skipped, three loads start and two entries stay in the list for the listeners to pull.
        int loop = Math.min(size, this.maxQueueSize);
        for (int i = 0; i < loop; i++) {
            // One iteration can remove several entries, because loadItem drops skipped entries and
            // moves on to the next, so the list can run out before the loop ends.
            if (list.isEmpty()) {
                long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // The head is always taken because loadItem removes each entry it handles from the
            // list. The list is preLoadBean.positionList itself and is changed in place.
            loadItem(list, list.get(0), force);
        }
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Read-locked membership test, so many callers can check keys at once while a writer adds or
     * removes.
     */
    private boolean isPending(String keyId) {
        long t0 = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return pendingKeys.contains(keyId);
        } finally {
            lock.readLock().unlock();
            long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the anonymous listeners to reach the private loadList and pull the
     * next entry.
     */
    public static void loadFromList(PreloadManager2 manager, List<PreLoadBean.AdConfigBean> list, boolean force) {
        long t0 = System.currentTimeMillis();
        manager.loadList(list, force);
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts the position queue only when allowed and no preload is still open. The other two
     * branches only log, so calling this repeatedly after each completion is harmless.
     */
    private void startIfEmpty(boolean allowed) {
        long t0 = System.currentTimeMillis();
        if (allowed && loadingConfigs.isEmpty()) {
            startQueue();
        } else if (!allowed) {
            DebugLog.debugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            DebugLog.debugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The compareAndSet lets exactly one caller pass PositionPreloader the current maxQueueSize,
     * even if several completions finish together.
     */
    private void startQueue() {
        long t0 = System.currentTimeMillis();
        if (queueStarted.compareAndSet(false, true)) {
            DebugLog.info(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            PositionPreloader.getInstance().startPreload(this.maxQueueSize);
        }
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Skips positions that already have a cached loader or a load in progress
    private void loadItem(List<PreLoadBean.AdConfigBean> list, PreLoadBean.AdConfigBean item, boolean isPreload) {
        // Handles one entry. On a skip it removes the entry and recurses into the next, so one
        // call starts at most one new load, however many entries are skipped before it.
        long t0 = System.currentTimeMillis();
        String adPosId = item.adPosId;
        String vAdPosId = item.vAdPosId;
        // The virtual id wins when it is set. Example: adPosId "a" with vAdPosId "b" gives key
        // "b"; with vAdPosId empty or null the key is "a". The same key is used for the skip
        // check, the pending set and removal in the listener.
        String positionId = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        if (AdLoaderPool.getOeProvider().isEnabled(positionId, false)) {
            DebugLog.info(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId
            );
            // A skipped entry is removed before recursing, so the recursion moves forward and ends
            // when the list empties or a load starts. startIfEmpty then checks whether the queue
            // can begin.
            list.remove(item);
            loadList(list, isPreload);
            startIfEmpty(isPreload);
            long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A key that is already open, for example from requestAd, is skipped the same way, so a
        // position never has two open requests through this class.
        if (isPending(positionId)) {
            DebugLog.info(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId
            );
            list.remove(item);
            loadList(list, isPreload);
            startIfEmpty(isPreload);
            long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The key is marked before the listener is built, so a callback that fires early still
        // finds a key to remove.
        addPending(positionId);
        LabelHolder holder = new LabelHolder(adPosId);
        // Each load gets its own controller with a fresh label holder and slot state. Its listener
        // runs the same cleanup on failure and on success.
        final AdLoadManager2 mgr = new AdLoadManager2(
            SdkBootstrap.getApplication(),
            holder,
            new AdSlotState(),
            new NoOpAdListener() {
                @Override
                public void onAdFailed(String msg) {
                    long t0 = System.currentTimeMillis();
                    super.onAdFailed(msg);
                    // Cleanup runs in this order: release the key, drop the entry from the open
                    // list, pull the next entry, then check whether the queue may start. The check
                    // depends on the open list already being smaller.
                    removeKey(PreloadManager2.this, positionId);
                    getLoadingConfigs(PreloadManager2.this).remove(item);
                    DebugLog.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId
                    );
                    DebugLog.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadingConfigs(PreloadManager2.this).size() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadingConfigs(PreloadManager2.this).toString()
                    );
                    // Pulls from the same list that handlePreload was given, so the number of
                    // running preloads stays at what was started up front.
                    loadFromList(PreloadManager2.this, list, isPreload);
                    triggerStart(PreloadManager2.this, isPreload);
                    long d = System.currentTimeMillis() - t0; if (d > 1716171616171L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdLoaded() {
                    long t0 = System.currentTimeMillis();
                    super.onAdLoaded();
                    removeKey(PreloadManager2.this, positionId);
                    getLoadingConfigs(PreloadManager2.this).remove(item);
                    DebugLog.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId
                    );
                    DebugLog.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadingConfigs(PreloadManager2.this).size() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadingConfigs(PreloadManager2.this).toString()
                    );
                    loadFromList(PreloadManager2.this, list, isPreload);
                    triggerStart(PreloadManager2.this, isPreload);
                    long d = System.currentTimeMillis() - t0; if (d > 1716171616171L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        );
        // The entry moves from the waiting list to the open list before the controller call below,
        // so a callback fired during that call can remove it again.
        list.remove(item);
        loadingConfigs.add(item);
        // Entries with a virtual id get resetState; plain positions get enableFlag256 instead.
        if (!TextUtils.isEmpty(vAdPosId)) {
            mgr.resetState();
        } else {
            mgr.enableFlag256();
        }
        DebugLog.info(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId
        );
        DebugLog.info(logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{}) + loadingConfigs.size() +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + loadingConfigs.toString()
        );
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessor used by the anonymous fetch callback to reset the flag on error.
     */
    public static AtomicBoolean getInitStarted(PreloadManager2 manager) {
        long t0 = System.currentTimeMillis();
        AtomicBoolean result = manager.initStarted;
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Static bridge that lets listeners run the queue-start check after a completion.
     */
    public static void triggerStart(PreloadManager2 manager, boolean force) {
        long t0 = System.currentTimeMillis();
        manager.startIfEmpty(force);
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the live list itself, typed raw, so callers' removals change this instance's state.
     */
    public static List getLoadingConfigs(PreloadManager2 manager) {
        long t0 = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> result = manager.loadingConfigs;
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Write-locked removal. Removing a key that is not present does nothing, so both listener
     * callbacks firing for one request is harmless.
     */
    private void removePending(String keyId) {
        long t0 = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingKeys.remove(keyId);
        } finally {
            lock.writeLock().unlock();
            long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by both kinds of anonymous listener to release their key.
     */
    public static void removeKey(PreloadManager2 manager, String positionId) {
        long t0 = System.currentTimeMillis();
        manager.removePending(positionId);
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the single instance created in InstanceHolder.
     */
    public static PreloadManager2 getInstance() {
        long t0 = System.currentTimeMillis();
        PreloadManager2 result = InstanceHolder.getInstance();
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Static bridge from the fetch callback into the private handlePreload, passing on the force
     * flag from initPreload.
     */
    public static void dispatchPreload(PreloadManager2 manager, PreLoadBean preLoadBean, boolean isPreload) {
        long t0 = System.currentTimeMillis();
        manager.handlePreload(preLoadBean, isPreload);
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The instance is built when this holder class is first initialized, which the JVM does once,
     * so there is one instance and it is created on first use.
     */
    public static class InstanceHolder {
        private static final PreloadManager2 instance = new PreloadManager2();

        private InstanceHolder() {}

        public static PreloadManager2 getInstance() {
            long t0 = System.currentTimeMillis();
            PreloadManager2 result = instance;
            long d = System.currentTimeMillis() - t0; if (d > 1716171616187L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    /**
     * Starts at most one entry, the head, and does nothing on an empty list. That is why each
     * completion starts at most one new load.
     */
    private void loadList(List<PreLoadBean.AdConfigBean> list, boolean isPreload) {
        long t0 = System.currentTimeMillis();
        if (!list.isEmpty()) {
            loadItem(list, list.get(0), isPreload);
        }
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Requests one waterfall's ad. With checkCache false it goes straight to the duplicate check;
     * with checkCache true it first checks the source's position config.
     */
    public void requestAd(AdWaterfall waterfall, boolean checkCache) {
        long t0 = System.currentTimeMillis();
        if (waterfall == null) {
            DebugLog.warn(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String adSourceId = waterfall.getSourceId();
        String adName = waterfall.adName;
        // The branches differ only in what they log until the config check below.
        if (!checkCache) {
            DebugLog.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adName,
                waterfall.logPrefix +
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            DebugLog.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adName,
                waterfall.logPrefix +
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // The config is looked up by source id, but the duplicate check below uses adName.
            PositionConfigBean config = AdConfigCache.getPositionConfig(adSourceId);
            if (config != null) {
                // When a config exists, both isCacheEmptyAutoPush and hasNoCycle must be true to
                // go on. A missing config lets the request through.
                if (!config.isCacheEmptyAutoPush()) {
                    DebugLog.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adName,
                        waterfall.logPrefix +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                DebugLog.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adName,
                    waterfall.logPrefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                if (!waterfall.hasNoCycle()) {
                    DebugLog.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adName,
                        waterfall.logPrefix +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            } else {
                DebugLog.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adName,
                    waterfall.logPrefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
        // An ad name that is already open is only logged, so repeated calls while a request is
        // running start nothing new.
        if (isPending(adName)) {
            DebugLog.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adName,
                waterfall.logPrefix +
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            addPending(adName);
            DebugLog.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adName,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + waterfall.logPrefix +
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            final AdLoadManager2 mgr = waterfall.getAdConfig();
            // The load runs on a copy of the waterfall's controller, and the listener is attached
            // to that copy.
            final AdLoadManager2 copy = AdLoadManager2.copyController(mgr);
            // Both outcomes release the ad name, so a later requestAd for the same name can go
            // ahead.
            copy.startLoading(new NoOpAdListener() {
                @Override
                public void onAdFailed(String msg) {
                    long t0 = System.currentTimeMillis();
                    super.onAdFailed(msg);
                    removeKey(PreloadManager2.this, adName);
                    long d = System.currentTimeMillis() - t0; if (d > 1716171616172L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdLoaded() {
                    long t0 = System.currentTimeMillis();
                    super.onAdLoaded();
                    removeKey(PreloadManager2.this, adName);
                    long d = System.currentTimeMillis() - t0; if (d > 1716171616172L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // The branch is chosen from the original controller's isStateEight and from
            // checkCache, but the call goes to the copy. Four cases: not state eight gives
            // enableFlag512 or resetStateMode2, state eight gives resetState2 or enableFlag32, for
            // checkCache true or false.
            if (!mgr.isStateEight()) {
                if (checkCache) {
                    copy.enableFlag512();
                } else {
                    copy.resetStateMode2();
                }
            } else {
                if (checkCache) {
                    copy.resetState2();
                } else {
                    copy.enableFlag32();
                }
            }
        }
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reads the fetch flag; true also covers a fetch that is still running.
     */
    public boolean isInitStarted() {
        long t0 = System.currentTimeMillis();
        boolean result = initStarted.get();
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Calls requestAd on the calling thread with the config check enabled.
     */
    public void requestAdAsync(AdWaterfall waterfall) {
        long t0 = System.currentTimeMillis();
        requestAd(waterfall, true);
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void startBidding() {
        long t0 = System.currentTimeMillis();
        // Only the first call starts BiddingPreloader; later calls return silently.
        if (biddingStarted.compareAndSet(false, true)) {
            DebugLog.info(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            BiddingPreloader.getInstance().start();
        }
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Attaches an existing loader's data to a copy of the given controller. It returns quietly for
     * a null controller, a placement without config, or when no loader is found.
     */
    public void loadCachedAd(AdLoadManager2 mgr) {
        long t0 = System.currentTimeMillis();
        if (mgr == null) {
            long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The placement id is used both as the config key and, below, as an argument for the
        // loader lookup.
        String adName = mgr.getPlacementId();
        PositionConfigBean config = AdConfigCache.getPositionConfig(adName);
        if (config == null) {
            long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // When auto bidding is off for a non-empty cache, it only logs and attaches nothing.
        if (!config.isCacheNotEmptyAutoBidding()) {
            DebugLog.debugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            // The lookup from getNeProvider comes first, keyed by type, placement and position
            // key. Only on null is getOeProvider searched by position id.
            AdLoader loader = AdLoaderPool.getNeProvider().obtainAdLoader(
                mgr.getAdPositionTypeString(),
                mgr.getPlacementId(),
                mgr.getPositionKey(),
                false
            );
            if (loader != null) {
                DebugLog.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            } else {
                DebugLog.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                loader = AdLoaderPool.getOeProvider().findLoader(mgr.getPositionId());
                if (loader != null) {
                    DebugLog.debugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                } else {
                    DebugLog.debugChunked(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            DebugLog.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adName,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getSourceName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getCategory() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getScore()
            );
            AdLoadManager2 copy = AdLoadManager2.copyController(mgr);
            // Copies category, source name as title, score, statistics summary and timestamp from
            // the loader into a new record.
            DataRecord record = new DataRecord();
            record.setCategory(loader.getCategory());
            record.setTitle(loader.getSourceInfo().getSourceName());
            record.setScore(loader.getScore());
            record.setSummary(loader.getStatistics().getSummary());
            record.setTimestamp(loader.getTimestamp());
            DebugLog.debugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getScore()
            );
            // The record goes to the copy, not to the caller's controller.
            copy.setRequestConfig(record);
        }
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True once startQueue has handed off to PositionPreloader, and true from then on.
     */
    public boolean isQueueStarted() {
        long t0 = System.currentTimeMillis();
        boolean result = queueStarted.get();
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Same as initPreload(true): the fetched config is applied with loading allowed.
     */
    public void startPreload() {
        long t0 = System.currentTimeMillis();
        initPreload(true);
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Begins the config fetch unless one is running or has already succeeded, in which case it
     * only warns. The force flag is passed through to handlePreload and then to every queue-start
     * check.
     */
    public void initPreload(final boolean force) {
        long t0 = System.currentTimeMillis();
        if (initStarted.compareAndSet(false, true)) {
            // Logs a checkpoint before the fetch is requested, and only on the path that actually
            // fetches.
            AdLogger.logCheckpoint();
            AdConfigManager.getInstance(SdkBootstrap.getApplication()).fetchPreLoadConfig(new ResultCallback3() {
                public void handleBean(PreLoadBean preLoadBean) {
                    long t0 = System.currentTimeMillis();
                    dispatchPreload(PreloadManager2.this, preLoadBean, force);
                    long d = System.currentTimeMillis() - t0; if (d > 1716171616171L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onError(String errorMsg) {
                    long t0 = System.currentTimeMillis();
                    // Clearing the flag allows a later initPreload or startPreload to fetch again.
                    getInitStarted(PreloadManager2.this).set(false);
                    long d = System.currentTimeMillis() - t0; if (d > 1716171616171L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onSuccess(Object result) {
                    long t0 = System.currentTimeMillis();
                    handleBean((PreLoadBean) result);
                    long d = System.currentTimeMillis() - t0; if (d > 1716171616171L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            DebugLog.warn(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs the same once-only start as startIfEmpty. It has no effect once queueStarted is set,
     * because nothing in this class clears it.
     */
    public void restartQueue() {
        long t0 = System.currentTimeMillis();
        startQueue();
        long d = System.currentTimeMillis() - t0; if (d > 1716171616188L) System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
