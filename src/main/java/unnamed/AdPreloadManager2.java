/*
 * Caches preloaded ad loaders by ad slot id in a single shared instance, with a load time per id
 * so that entries older than the refresh interval count as expired. preload and preloadAll feed
 * startLoad, which skips ids that are cached and fresh or already in flight, queues the page once
 * five requests are active, and otherwise starts an AdLoadManager2 and records the page as active.
 * The load callback stores the result on success. On success and on failure it frees the active
 * slot, pulls one queued page and tries a timed refresh. Callers read entries with getLoader or
 * consume them with takeLoader.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadManager2 {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    private static volatile AdPreloadManager2 instance;

    /**
     * A present entry may still be expired; getLoader, takeLoader and startLoad all check
     * loadTimes before using it.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Written only in onAdLoaded; an id with no time here counts as expired.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>(); // 广告请求时间
    /**
     * Matched by ad id rather than by PageRef identity in isActive and removePending, so two
     * PageRef objects with the same id count as one request.
     */
    private volatile Set<PageRef> activeRequests = new HashSet<>(); // 当前正在请求的广告（并发控制）
    /**
     * Add does not check for duplicates, so the same id can be queued more than once; startLoad
     * filters it again when it is dequeued.
     */
    private Queue<PageRef> waitingQueue = new LinkedBlockingQueue<>(); // 待请求队列
    /**
     * Compared with the activeRequests size in startLoad: with 5 active, a sixth request goes to
     * waitingQueue.
     */
    private static final int maxConcurrentLoads = 5; // 最大并发请求数
    private volatile long lastRefreshTime; // 最后刷新时间
    /**
     * Static and changed by setRefreshIntervalMinutes; the default of 45 minutes is 2,700,000 ms,
     * used both for expiry and for spacing refreshes.
     */
    private static long refreshIntervalMillis = TimeUnit.MINUTES.toMillis(45L); // 定时刷新间隔

    // 使用 ReadWriteLock 来保护共享资源
    private ReadWriteLock stateLock = new ReentrantReadWriteLock();

    // 添加广告请求到 activeRequests
    private void addActiveRequest(PageRef page) {
        long s = System.currentTimeMillis();
        // Writers take the write lock so that isActive never iterates the set while it is being
        // modified.
        stateLock.writeLock().lock();
        try {
            activeRequests.add(page);
        } catch (Throwable t) {
            stateLock.writeLock().unlock();
            long e = System.currentTimeMillis() - s;
            if (e > 1716171615459L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw t;
        }
        // The success path unlocks here and the catch unlocks before rethrowing, so the lock is
        // released either way.
        stateLock.writeLock().unlock();
        long e = System.currentTimeMillis() - s;
        if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 判断广告请求是否正在进行中
    private boolean isActive(PageRef page) {
        long s = System.currentTimeMillis();
        stateLock.readLock().lock();
        try {
            // Linear scan comparing ad ids; a hit on any active page with the same id counts.
            for (PageRef p : activeRequests) {
                if (p.getAdId().equals(page.getAdId())) {
                    return true;
                }
            }
            return false;
        } finally {
            stateLock.readLock().unlock();
            long e = System.currentTimeMillis() - s;
            if (e > 1716171615459L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 将页面添加进待请求队列
    private void enqueue(PageRef page) {
        long s = System.currentTimeMillis();
        // Only a completed or failed load drains this queue, one page per completion.
        waitingQueue.add(page); // 请求进队列，待有请求完成或失败后由 loadNextFromQueue 取出
        long e = System.currentTimeMillis() - s;
        if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 判断广告是否过期
    private boolean isExpired(String adId) {
        long s = System.currentTimeMillis();
        Long loadTime = loadTimes.get(adId);
        // Example: loaded at time 0 with the 45-minute default, the entry is fresh at 44 minutes
        // and expired at exactly 45, because the test uses >=.
        boolean b = loadTime == null || (System.currentTimeMillis() - loadTime) >= refreshIntervalMillis;
        long e = System.currentTimeMillis() - s;
        if (e > 1716171615459L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    // 广告请求完成或失败后调用
    private void loadNextFromQueue() {
        long s = System.currentTimeMillis();
        // Without a top activity the queue is left untouched and the page waits for the next
        // completion.
        Activity activity = SdkBootstrap.getTopActivity();
        if (activity != null) {
            PageRef p;
            // Takes a single page per call, matching the single slot that the finished request
            // freed.
            if ((p = waitingQueue.poll()) != null) {
                // A page with an empty id has already been polled, so it is dropped rather than
                // requeued.
                if (!TextUtils.isEmpty(p.getAdId())) {
                    preload(activity, p);
                }
            }
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void removePending(String adId) {
        long s = System.currentTimeMillis();
        stateLock.writeLock().lock();
        try {
            // Matches are collected first and removed afterwards, because removing from a HashSet
            // while iterating it would throw ConcurrentModificationException.
            List<PageRef> toRemove = new ArrayList<>();
            for (PageRef ref : activeRequests) {
                if (ref.getAdId().equals(adId)) {
                    toRemove.add(ref);
                }
            }
            activeRequests.removeAll(toRemove);
        } finally {
            stateLock.writeLock().unlock();
            long e = System.currentTimeMillis() - s;
            if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void refreshLoaders() {
        long s = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Runs only when the interval has passed since the last refresh and nothing is active or
        // queued; lastRefreshTime starts at 0, so the first idle call qualifies.
        if (now - lastRefreshTime >= refreshIntervalMillis && activeRequests.size() == 0 && waitingQueue.size() == 0) {
            DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stamped before reloading, so completions triggered by these reloads call back in
            // within the interval and skip the refresh.
            lastRefreshTime = now;
            for (String adId : loaders.keySet()) {
                if (loaders.get(adId) == null || isExpired(adId)) {
                    Activity activity = SdkBootstrap.getTopActivity();
                    if (activity == null) {
                        continue;
                    }
                    // The reload reuses the PageRef stored in the loader; startLoad checks
                    // freshness and activity again.
                    AdLoader loader = loaders.get(adId);
                    if (loader != null) {
                        preload(activity, loader.getPageRef());
                    }
                }
            }
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static wrappers let the anonymous listener in startLoad reach the private members through
     * the outer instance.
     */
    public static void refreshTimed(AdPreloadManager2 manager) {
        long s = System.currentTimeMillis();
        manager.refreshLoaders();
        long e = System.currentTimeMillis() - s;
        if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the live map itself, so puts through it change the cache directly.
     */
    public static ConcurrentMap getLoadTimes(AdPreloadManager2 manager) {
        long s = System.currentTimeMillis();
        ConcurrentMap<String, Long> times = manager.loadTimes;
        long e = System.currentTimeMillis() - s;
        if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return times;
    }

    public static void loadNextTimed(AdPreloadManager2 manager) {
        long s = System.currentTimeMillis();
        manager.loadNextFromQueue();
        long e = System.currentTimeMillis() - s;
        if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void removePendingTimed(AdPreloadManager2 manager, String adId) {
        long s = System.currentTimeMillis();
        manager.removePending(adId);
        long e = System.currentTimeMillis() - s;
        if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static ConcurrentMap getLoaders(AdPreloadManager2 manager) {
        long s = System.currentTimeMillis();
        ConcurrentMap<String, AdLoader> map = manager.loaders;
        long e = System.currentTimeMillis() - s;
        if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return map;
    }

    private AdPreloadManager2() {
    }

    // DCL
    public static AdPreloadManager2 getInstance() {
        long s = System.currentTimeMillis();
        // The unsynchronized check avoids the lock once the instance exists; the second check
        // inside the lock stops two racing threads from each creating one.
        if (instance == null) {
            try {
                synchronized (AdPreloadManager2.class) {
                    if (instance == null) {
                        instance = new AdPreloadManager2();
                    }
                }
            } catch (Throwable t) {
                long e = System.currentTimeMillis() - s;
                if (e > 1716171615459L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw t;
            }
        }
        AdPreloadManager2 ins = instance;
        long e = System.currentTimeMillis() - s;
        if (e > 1716171615459L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ins;
    }

    /**
     * 从缓存中查找广告数据
     *
     * @param adId 广告位 id
     * @return 广告数据 AdLoader
     */
    public AdLoader getLoader(String adId) {
        long s = System.currentTimeMillis();
        AdLoader loader = loaders.get(adId);
        // Expired entries are hidden but stay in the map until a later load overwrites them or
        // takeLoader or removeLoader removes them.
        if (loader == null || isExpired(adId)) { // 若广告资源为空或者过期则返回 null
            long e = System.currentTimeMillis() - s;
            if (e > 1716171615460L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            long e = System.currentTimeMillis() - s;
            if (e > 1716171615460L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
    }

    public void preloadAll(final Activity activity, List<String> adIdList) {
        long s = System.currentTimeMillis();
        // A null or empty list does nothing; each id is wrapped in a new PageRef and preloaded as
        // not clicked.
        if (adIdList != null && !adIdList.isEmpty()) {
            for (String adId : adIdList) {
                PageRef pageRef = new PageRef(adId);
                preload(activity, pageRef);
            }
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 消费广告数据
     *
     * @param adId 广告位 id
     */
    public AdLoader takeLoader(String adId) {
        long s = System.currentTimeMillis();
        // A null id returns early, before getLoader would call the map with it.
        if (adId == null) {
            long e = System.currentTimeMillis() - s;
            if (e > 1716171615460L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The entry is removed only when it is present and fresh, so an expired loader is never
        // handed out and stays cached for refresh.
        if (getLoader(adId) != null) {
            AdLoader loader = loaders.remove(adId);
            long e = System.currentTimeMillis() - s;
            if (e > 1716171615460L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }


    public void removeLoader(String adId, AdLoader loader) {
        long s = System.currentTimeMillis();
        // 比对 loader 确认资源对象
        if (loaders.get(adId) == loader) {
            loaders.remove(adId);
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void startLoad(final Activity activity, final PageRef p, final boolean clicked) {
        long s = System.currentTimeMillis();
        // Without a usable activity nothing is started or queued, so the request is lost rather
        // than deferred.
        if (activity == null || activity.getApplicationContext() == null) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long e = System.currentTimeMillis() - s;
            if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        final String adId = p.getAdId();
        AdLoader adLoader = loaders.get(adId);
        // A fresh cached loader satisfies the request without a network load.
        if (adLoader != null && !isExpired(adId)) { // 广告已经存在并且没有过期，直接返回
            DebugLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            long e = System.currentTimeMillis() - s;
            if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Stops duplicate in-flight loads for the same slot id.
        if (isActive(p)) { // 广告请求正在进行中
            DebugLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            long e = System.currentTimeMillis() - s;
            if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A queued page is not marked active; it is only checked again when loadNextFromQueue
        // passes it back to startLoad.
        if (activeRequests.size() >= maxConcurrentLoads) { // 正在进行的广告请求数超过了最大并发数，就入待请求队列
            enqueue(p);
            DebugLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            long e = System.currentTimeMillis() - s;
            if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        DebugLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
        // Every load started here is marked loaded, with the click flag passed through from the
        // caller.
        AdSlotState adSlotState = new AdSlotState();
        adSlotState.setLoaded(true);
        adSlotState.setClicked(clicked);
        AdLoadManager2 loadManager = new AdLoadManager2(activity, p, adSlotState);
        final AdLoadManager2 finalLoadManager = loadManager;
        // The listener is attached before the page is marked active and before restartLoading
        // runs.
        loadManager.startLoading(new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                long s = System.currentTimeMillis();
                AdLoader loader = finalLoadManager.getAdLoader();
                if (loader != null) {
                    // Stores the loader's cache loader rather than the loader itself, together
                    // with a fresh timestamp that resets expiry.
                    AdPreloadManager2.getLoaders(AdPreloadManager2.this).put(adId, loader.getCacheLoader());
                    AdPreloadManager2.getLoadTimes(AdPreloadManager2.this).put(adId, System.currentTimeMillis());
                    DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                    // The slot is freed before pulling from the queue: with 5 active, the dequeued
                    // page would otherwise still see 5 and be queued again.
                    removePendingTimed(AdPreloadManager2.this, adId);
                    loadNextTimed(AdPreloadManager2.this);
                    // refreshLoaders only acts once nothing is active or queued, so in effect it
                    // runs after the last outstanding request finishes.
                    refreshTimed(AdPreloadManager2.this);
                }
                long e = System.currentTimeMillis() - s;
                if (e > 1716171615459L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdFailed(String message) {
                long s = System.currentTimeMillis();
                // A failure records no loader or time, so the id stays expired and a later preload
                // or refresh can retry it.
                removePendingTimed(AdPreloadManager2.this, adId);
                loadNextTimed(AdPreloadManager2.this);
                DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                refreshTimed(AdPreloadManager2.this);
                long e = System.currentTimeMillis() - s;
                if (e > 1716171615459L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Marked active only after the listener is in place, so concurrent calls for the same id
        // are held back while this load runs.
        addActiveRequest(p);
        loadManager.restartLoading();
        long e = System.currentTimeMillis() - s;
        if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void preload(final Activity activity, final PageRef pageRef) {
        long s = System.currentTimeMillis();
        // Preloads always pass clicked as false; only direct callers of startLoad can set it.
        startLoad(activity, pageRef, false);
        long e = System.currentTimeMillis() - s;
        if (e > 1716171615460L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setRefreshIntervalMinutes(int minute) {
        long s = System.currentTimeMillis();
        // Example: 30 minutes becomes 1,800,000 ms. Because the field is static, the new value
        // applies at once to every expiry check and to refresh spacing.
        refreshIntervalMillis = TimeUnit.MINUTES.toMillis(minute);
        long e = System.currentTimeMillis() - s;
        if (e > 1716171615459L) System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
