/*
 * Keeps a concurrent, sorted pool of AdLoadEntry wrappers around AdLoader objects for each string
 * key, and hands loaders from those pools to ad requests. Loaders enter through registerLoader or
 * replaceEntries, which may call trimPool to cut a pool down to the device's size limit. Read
 * paths such as acquireLoader, acquireLoaderPair, countLoaders and hasMatchingLoader first call
 * pruneEntries, which drops expired or destroyed entries, reports each drop and may ask for a
 * replacement load. Selection walks a pool in its sort order, filters by trusted third-party IDs
 * and cooldown, and then lets selectBestEntry reorder loaders of equal priority by third-party
 * match and creation time. The only instance state is the entriesByKey map and the closed flag,
 * which every method shares; static factories and the nested Instances holder expose preset
 * subclass instances.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存基类
 * <p>按 key 维护按优先级排序的 AdLoader 缓存池，负责过期/失效淘汰、池大小裁剪和取用。
 * <p>每个方法结束时统计耗时，超过阈值才输出。
 */
public abstract class BaseLoaderCache {

    /**
     * 日志标识，用于区分和调试不同缓存实例
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 为 true 时不再裁剪缓存池
     */
    public boolean closed = false;

    /**
     * 缓存池map，key为广告位ID，value为按优先级排序的加载器集合
     */
    public final Map<String, ConcurrentSkipListSet<AdLoadEntry>> entriesByKey = new ConcurrentHashMap<>();

    /**
     * Leaves logTag at its default value, so log lines from this instance carry no per-instance
     * suffix.
     */
    public BaseLoaderCache() {}

    /**
     * 带日志标识的构造函数
     *
     * @param logTag 日志标识字符串，用于追踪特定的缓存实例
     */
    public BaseLoaderCache(String logTag) {
        // Builds the tag by appending a decoded separator and then the caller's tag to the
        // default, so the default stays as a common prefix of every instance's tag.
        this.logTag = this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag;
    }

    /**
     * Chooses, among the loaders sharing the priority of current, the one that best fits the
     * request's third-party ID and third-party position ID. It works only when the request carries
     * at least one of those IDs; otherwise current is returned unchanged. It never removes
     * anything from the pool and returns either current or another entry from the pool.
     * acquireLoader passes the entry it is about to hand out, and acquireLoaderPair passes the
     * last entry it took.
     */
    private AdLoadEntry selectBestEntry(AdRequest request, AdLoadEntry current, ConcurrentSkipListSet<AdLoadEntry> pool) {
        // Starts with current so that every path that finds no better candidate still returns the
        // caller's entry.
        AdLoadEntry selected = current;
        long startTime = System.currentTimeMillis();
        String adId = request.getAdId();
        String thirdPartyId = request.getThirdPartyId();
        String thirdPositionId = request.getThirdPositionId();
        boolean allowFinished = request.isAllowFinished();
        boolean enforceCooldown = request.isEnforceCooldown();
        // With neither third-party ID present there is nothing to match against, so the whole
        // reordering step is skipped and current is returned.
        if (!TextUtils.isEmpty(thirdPartyId) || !TextUtils.isEmpty(thirdPositionId)) {
            List<AdLoadEntry> candidates = new ArrayList<>();
            // The reference priority is that of current; only loaders with exactly this value
            // (compared as doubles with !=) can become candidates.
            double priority = current.loader.getPriority();
            // The iteration order is the set's own ordering; the break below stops at the first
            // differing priority, so it relies on equal priorities sitting next to each other in
            // that order, as the comment on the break states.
            Iterator<AdLoadEntry> iterator = pool.iterator();
            while (iterator.hasNext()) {
                AdLoadEntry other = iterator.next();
                AdLoader otherLoader = other.loader;
                // Null, expired, destroyed and the current entry itself are passed over without
                // ending the scan, so they neither become candidates nor stop collection.
                if (otherLoader == null || other.isExpired() || otherLoader.isDestroyed() || other == current) {
                    continue;
                }
                // When finished loaders are not allowed and caching is on, a loader still at load
                // state 0 and unused is skipped. This is the same test acquireLoader applies to
                // current, so both sides of the comparison follow one rule.
                if (!allowFinished && isCachingEnabled() && isUsableLoader(otherLoader)) {
                    LogUtils.info(logTag,
                            new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(otherLoader.getPositionId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(otherLoader.getSourceConfig() == null ? "" : otherLoader.getSourceConfig().getSourceKey())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    continue;
                }
                // Loaders in cooldown are left out only when the request enforces cooldown;
                // otherwise they compete normally.
                if (enforceCooldown && AdPoolCache.isInCooldown(otherLoader)) {
                    continue;
                }
                // 池按优先级有序，遇到优先级不同的即停止收集
                if (priority != otherLoader.getPriority()) {
                    break;
                }
                // current is put in front only when a first real competitor is found, so a pool
                // with no competitor leaves candidates empty and takes the else branch below.
                // Example: current at priority 5 followed by two other priority-5 entries gives
                // three candidates; a following priority-4 entry ends the scan.
                if (candidates.size() == 0) {
                    candidates.add(current);
                }
                candidates.add(other);
            }
            // An empty list means no other usable loader shares current's priority, so current
            // stays selected and only a log line is written.
            if (candidates.size() > 0) {
                // 优先级相同时：三方ID匹配优先，其次三方广告位匹配，再按创建时间
                Collections.sort(candidates, (first, second) -> {
                    long compareStart = System.currentTimeMillis();
                    boolean firstPartyMatch = first.loader.getThirdPartyId() != null
                            && first.loader.getThirdPartyId().equals(thirdPartyId);
                    boolean secondPartyMatch = second.loader.getThirdPartyId() != null
                            && second.loader.getThirdPartyId().equals(thirdPartyId);
                    boolean firstPositionMatch = first.loader.getThirdPositionId() != null
                            && first.loader.getThirdPositionId().equals(thirdPositionId);
                    boolean secondPositionMatch = second.loader.getThirdPositionId() != null
                            && second.loader.getThirdPositionId().equals(thirdPositionId);
                    int result;
                    // Ordering rules: a loader whose third-party ID equals the request's comes
                    // first; if neither or both match, third-party position ID is tried the same
                    // way; when both sides match on the same level, or neither matches at all, the
                    // earlier creation time wins. Example: current has a matching position ID and
                    // was created at 100, another entry has a matching third-party ID and was
                    // created at 200; the third-party match sorts first, so the second entry is
                    // chosen.
                    if (firstPartyMatch && secondPartyMatch) {
                        result = first.getCreatedAt() < second.getCreatedAt() ? -1 : 1;
                    } else if (firstPartyMatch) {
                        result = -1;
                    } else if (secondPartyMatch) {
                        result = 1;
                    } else if (firstPositionMatch && secondPositionMatch) {
                        result = first.getCreatedAt() < second.getCreatedAt() ? -1 : 1;
                    } else if (firstPositionMatch) {
                        result = -1;
                    } else if (secondPositionMatch) {
                        result = 1;
                    } else {
                        result = first.getCreatedAt() < second.getCreatedAt() ? -1 : 1;
                    }
                    long costTime = System.currentTimeMillis() - compareStart;
                    if (costTime > 1716171616246L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                });
                // Logs the sorted order before taking the head, so the log shows why that loader
                // was chosen.
                logSortedCandidates(candidates, adId, thirdPartyId, thirdPositionId);
                // The head of the sorted list is the best match; it may be current itself if
                // current matched best.
                selected = candidates.get(0);
                LogUtils.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + selected.loader.getThirdPartyId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + selected.loader.getPositionId());
            } else {
                LogUtils.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + current.loader.getPositionId());
            }
        }
        // The shared timing exit runs for both the matching path and the early path where no
        // third-party ID was given.
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    /**
     * Tests whether a loader's use state fits the requested kind. For positionType 1 it is true
     * when the loader is in use or bound; for any other value it is true only when the loader is
     * neither in use nor bound. findLoaderByPlacement uses it as its last filter.
     */
    private boolean matchesLoaderState(AdLoader loader, int positionType) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (positionType == 1) {
            if (loader.isInUse() || loader.isBound()) {
                result = true;
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (!loader.isInUse() && !loader.isBound()) {
            result = true;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the shared AdLoaderCache4 held by Instances; every call yields the same object.
     */
    public static AdLoaderCache4 getReProvider() {
        long startTime = System.currentTimeMillis();
        AdLoaderCache4 source = Instances.getReSource();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Writes one info line listing the request's IDs and, for each candidate in sorted order, its
     * third-party ID, third-party position ID, position ID, load summary, weight and creation
     * time. It changes no state, so removing it alters only logging.
     */
    private void logSortedCandidates(List<AdLoadEntry> candidates, String adId, String thirdPartyId, String thirdPositionId) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(adId);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(thirdPartyId);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(thirdPositionId);
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (AdLoadEntry entry : candidates) {
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getThirdPartyId());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getThirdPositionId());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getPositionId());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getLoadRecord().getSummary());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.loader.getWeight());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(entry.getCreatedAt());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.info(logTag, builder.toString());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes consecutive cache indexes onto the loaders in the pool's iteration order, beginning
     * at startIndex. Example: startIndex 1 on a pool of three entries sets 1, 2 and 3. A null pool
     * is ignored. registerLoader calls it after adding and trimming, so the indexes always reflect
     * the final order.
     */
    private void assignCacheIndexes(ConcurrentSkipListSet<AdLoadEntry> pool, int startIndex) {
        long startTime = System.currentTimeMillis();
        if (pool == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (AdLoadEntry entry : pool) {
            entry.loader.setCacheIndex(startIndex);
            startIndex++;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared AdLoaderStore2 held by Instances.
     */
    public static AdLoaderStore2 getOeProvider() {
        long startTime = System.currentTimeMillis();
        AdLoaderStore2 source = Instances.getOeSource();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Returns the shared AdLoaderStore held by Instances.
     */
    public static AdLoaderStore getNeProvider() {
        long startTime = System.currentTimeMillis();
        AdLoaderStore source = Instances.getNeSource();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * 缓存池超过上限时，按权重淘汰多余的空闲 loader
     */
    private void trimPool(ConcurrentSkipListSet<AdLoadEntry> pool, AdLoader sampleLoader) {
        // Works in three passes: sort every entry into kept, expired (removed at once) or idle
        // candidates; sort the candidates by weight; then keep the best maxSize candidates and
        // evict the rest unless protected. Only idle candidates count against the limit. Example:
        // maxSize 2 with two non-removable and two idle entries exceeds the limit by pool size,
        // but the two candidates fit, so nothing is evicted except expired entries.
        long startTime = System.currentTimeMillis();
        // A closed cache returns before touching the pool, so nothing is evicted after close.
        if (this.closed) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616246L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An empty or null pool skips all trimming.
        if (pool != null && pool.size() >= 1) {
            AdLoader referenceLoader;
            // Protection checks below use this reference loader's source config; when the caller
            // gives none, the pool's current head loader is used instead.
            if (sampleLoader == null) {
                referenceLoader = pool.first().loader;
            } else {
                referenceLoader = sampleLoader;
            }
            // The limit comes from DeviceInfo on every call, so a changed limit takes effect at
            // the next trim.
            int maxSize = DeviceInfo.getInstance().getMaxPoolSize();
            // Trimming starts only when the whole pool exceeds the limit; at or below it nothing
            // is touched, not even expired entries.
            if (pool.size() > maxSize) {
                ConcurrentSkipListSet<AdLoadEntry> kept = new ConcurrentSkipListSet<>();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + maxSize
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.size());
                // The head captured here is passed to logLoaderTransition as the replenish target
                // for every loader this pass removes.
                AdLoadEntry head = pool.first();
                List<AdLoadEntry> candidates = new ArrayList<>();
                // Expired entries are removed from the live pool while iterating it; the set's
                // iterator tolerates concurrent changes, so the loop continues over the remaining
                // entries.
                for (AdLoadEntry entry : pool) {
                    AdLoader loader = entry.loader;
                    // Loaders that report themselves not removable are kept before any expiry
                    // check, so even an expired one stays.
                    if (!loader.isRemovable()) {
                        kept.add(entry);
                        continue;
                    }
                    // An expired entry is removed immediately and handed to logLoaderTransition,
                    // which may trigger a replacement load when caching is enabled.
                    if (entry.isExpired()) {
                        boolean removed = pool.remove(entry);
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getThirdPartyId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + Integer.toHexString(entry.hashCode()));
                        logLoaderTransition(loader, head.loader);
                    } else if (loader.getLoadState() == 0 && !loader.isDestroyed()) {
                        candidates.add(entry);
                    } else {
                        kept.add(entry);
                    }
                }
                Collections.sort(candidates, (first, second) -> {
                    long compareStart = System.currentTimeMillis();
                    // Sorts candidates by weight, highest first; for equal weight the
                    // later-created entry comes first, because an earlier or equal creation time
                    // returns 1. Example: two weight-5 entries created at 100 and 200 sort as 200
                    // then 100.
                    double firstWeight = first.loader.getWeight();
                    double secondWeight = second.loader.getWeight();
                    int result;
                    if (firstWeight > secondWeight) {
                        result = -1;
                    } else if (first.loader.getWeight() < second.loader.getWeight()) {
                        result = 1;
                    } else {
                        result = first.getCreatedAt() <= second.getCreatedAt() ? 1 : -1;
                    }
                    long costTime = System.currentTimeMillis() - compareStart;
                    if (costTime > 1716171616246L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                });
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + candidates.size());
                // Eviction compares the candidate count, not the pool size, with the limit;
                // otherwise every candidate is kept.
                if (candidates.size() > maxSize) {
                    int index = 0;
                    for (AdLoadEntry entry : candidates) {
                        // The pre-increment makes the first maxSize candidates (positions 1
                        // through maxSize) survive. Example: maxSize 3 and five candidates keep
                        // the top three by weight and consider the last two for eviction.
                        if (++index <= maxSize) {
                            kept.add(entry);
                        } else {
                            AdLoader loader = entry.loader;
                            // A loader is spared if the reference loader's source config or the
                            // loader's own backup config marks it protected; either check is
                            // skipped when its config is null.
                            boolean protectedByReference = referenceLoader.getSourceConfig() != null
                                    && referenceLoader.getSourceConfig().isProtected(loader);
                            boolean protectedByBackup = loader.getBackupConfig() != null
                                    && loader.getBackupConfig().isProtected(loader);
                            // A loader with pending work (pending count above zero) is also
                            // spared; only unprotected, idle loaders are removed and sent to
                            // logLoaderTransition with the head as replenish target.
                            if (!protectedByReference && !protectedByBackup && loader.getPendingCount() <= 0) {
                                boolean removed = pool.remove(entry);
                                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getThirdPartyId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));
                                logLoaderTransition(loader, head.loader);
                            } else {
                                kept.add(entry);
                                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getThirdPartyId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));
                            }
                        }
                    }
                } else {
                    // When candidates fit within the limit, all of them are kept.
                    kept.addAll(candidates);
                }
                // The pool is rebuilt from kept only when kept is non-empty and its count differs
                // from the pool's. When kept is empty, the pool stays as the direct removals left
                // it.
                if (kept.size() > 0 && kept.size() != pool.size()) {
                    pool.clear();
                    pool.addAll(kept);
                }
                // In debug builds each remaining entry is logged with its age in seconds, taken
                // from SystemClock.elapsedRealtime minus the creation time, so creation times are
                // on that clock.
                if (DebugConfig.isDebug()) {
                    for (AdLoadEntry entry : pool) {
                        AdLoader loader = entry.loader;
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(loader.getThirdPartyId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(Integer.toHexString(entry.hashCode()))
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoadState() == 0)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append((SystemClock.elapsedRealtime() - entry.getCreatedAt()) / 1000L)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getWeight())
                                .toString());
                    }
                }
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616246L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616246L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new AdCacheManager with the given tag and a true flag on each call, separate from
     * the shared qeSource in Instances.
     */
    public static AdCacheApi createQeSource(String logTag) {
        long startTime = System.currentTimeMillis();
        AdCacheManager source = new AdCacheManager(logTag, true);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Creates a new AdLoaderCache3 on each call, with a decoded prefix placed before the caller's
     * tag.
     */
    public static AdLoaderCache4 createReSource(String logTag) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache3 source = new AdLoaderCache3(StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Returns the shared AdCacheApi held by Instances.
     */
    public static AdCacheApi getQeProvider() {
        long startTime = System.currentTimeMillis();
        AdCacheApi source = Instances.getQeSource();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Removes the entry for target's loader by rebuilding the pool: it copies the pool into a
     * list, drops the first entry whose loader is the same object as target's loader, and stores a
     * new set under adId. removeLoader calls it when removing directly from the set reports
     * nothing removed. Code still holding the old set sees no change, because the map then points
     * to a new set.
     */
    private void removeEntry(String adId, ConcurrentSkipListSet<AdLoadEntry> pool, AdLoadEntry target) {
        long startTime = System.currentTimeMillis();
        if (target == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.warn(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + target.loader.getPositionId());
        // Copying first lets the match be found by loader identity instead of by the set's own
        // ordering.
        List<AdLoadEntry> remaining = new ArrayList<>(pool);
        AdLoadEntry matched = null;
        for (AdLoadEntry entry : remaining) {
            // Reference equality: only the same loader object matches, not an equal-looking one.
            if (entry.loader == target.loader) {
                matched = entry;
                break;
            }
        }
        if (matched != null) {
            remaining.remove(matched);
        }
        // The new set is put even when no match was found, so the key always ends up with a fresh
        // set of the same contents.
        entriesByKey.put(adId, new ConcurrentSkipListSet<>(remaining));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether the pool for adId, after pruning, holds any loader whose load state is above
     * 0. A null adId or an unknown key gives false.
     */
    private boolean hasStartedLoader(String adId) {
        long startTime = System.currentTimeMillis();
        if (adId == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (entriesByKey.containsKey(adId)) {
            ConcurrentSkipListSet<AdLoadEntry> pool = entriesByKey.get(adId);
            if (pool != null && !pool.isEmpty()) {
                pruneEntries(pool);
            }
            List<AdLoadEntry> started = new ArrayList<>();
            if (pool != null) {
                for (AdLoadEntry entry : pool) {
                    AdLoader loader = entry.loader;
                    // A null loader is ignored; only a positive load state counts as started.
                    if (loader != null && loader.getLoadState() > 0) {
                        started.add(entry);
                    }
                }
            }
            boolean result = !started.isEmpty();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 在其他相关缓存池中查找权重最高的替补 loader
     */
    private AdLoadEntry findFallbackEntry(AdLoadEntry entry) {
        // Looks for a replacement among pools keyed by the entry's type key or group key (each
        // with a decoded prefix) or by its plain source key. It takes the head of each matching
        // non-empty pool and keeps the one with the highest weight; on equal weight the pool found
        // first wins. pruneEntries calls it before removing an expired entry and passes the result
        // to logLoaderTransition.
        long startTime = System.currentTimeMillis();
        AdSourceConfig config = entry.loader.getSourceConfig();
        String sourceKey = "";
        // Each key is read from the source config only when that config exists; otherwise the key
        // stays empty.
        String typeKey = config != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                + entry.loader.getSourceConfig().getTypeKey() : "";
        String groupKey = entry.loader.getSourceConfig() != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                + entry.loader.getSourceConfig().getGroupKey() : "";
        if (entry.loader.getSourceConfig() != null) {
            sourceKey = entry.loader.getSourceConfig().getSourceKey();
        }
        AdLoadEntry fallback = null;
        // If a pool is emptied between the size check and first(), the exception ends the scan and
        // the best entry found so far is returned, which may be null.
        try {
            for (String key : entriesByKey.keySet()) {
                // Keys are compared by exact string equality; pools under any other key are
                // ignored.
                if (!key.equals(typeKey) && !key.equals(groupKey) && !key.equals(sourceKey)) {
                    continue;
                }
                ConcurrentSkipListSet<AdLoadEntry> pool = entriesByKey.get(key);
                if (pool != null && pool.size() != 0) {
                    if (fallback == null) {
                        fallback = pool.first();
                        continue;
                    }
                    // A strictly higher weight is needed to replace the current pick, so earlier
                    // pools win ties.
                    if (fallback.loader.getWeight() < pool.first().loader.getWeight()) {
                        fallback = pool.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
            // 池被并发清空时 first() 会抛出，忽略
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    /**
     * Picks between two loaders by weight, not priority: a null side yields the other, and on
     * equal weight loader1 wins because the test is >=.
     */
    private AdLoader pickHigherPriority(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        if (loader1 == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616246L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader2;
        }
        if (loader2 == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616246L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        }
        AdLoader result = loader1.getWeight() >= loader2.getWeight() ? loader1 : loader2;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616246L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uploads a cache event for the loader with the given reason; callers here pass 1 for an
     * expired entry and 2 for a destroyed one. When the loader's source config gives a non-empty
     * ad ID, the statistics body is first set to describeKey of that ID, so the report carries the
     * current pool listing for that key. A null loader does nothing.
     */
    private void reportLoaderState(AdLoader loader, int reason) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The statistics object is changed in place before upload, so the body set here stays on
        // the loader's statistics afterwards.
        SettingsRecord statBean = loader.getStatistics();
        String adId;
        if (loader.getSourceConfig() != null) {
            adId = loader.getSourceConfig().getAdId();
        } else {
            adId = null;
        }
        if (!TextUtils.isEmpty(adId)) {
            statBean.setBody2(describeKey(adId));
        }
        // The ad ID may be null here when the loader has no source config; it is passed through as
        // is.
        AdReportHelper.uploadCacheEvent(statBean, adId, reason, loader.getPositionId());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new AdLoaderCache2 on each call, with a decoded prefix placed before the caller's
     * tag.
     */
    public static AdLoaderStore2 createOeCatalog(String logTag) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache2 source = new AdLoaderCache2(StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Logs a loader leaving the pool and, when allowed, asks LoaderReplenisher to load a
     * replacement. With caching disabled it only logs and returns. With caching enabled it
     * replenishes only when the departing loader is at load state 0 and has a source config;
     * replenishTarget may be null, as acquireLoader and acquireLoaderPair pass it.
     */
    private void logLoaderTransition(AdLoader expiredLoader, AdLoader replenishTarget) {
        long startTime = System.currentTimeMillis();
        // Caching off is checked first, so no replenishment ever happens while the device flag is
        // off.
        if (!DeviceInfo.getInstance().isCacheEnabled()) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + expiredLoader.getLoadRecord().getSummary()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + expiredLoader.getThirdPartyId() + " " + expiredLoader.getPositionId() + " " + expiredLoader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + expiredLoader.getThirdPartyId() + " " + expiredLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616246L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A loader that had left load state 0 gets only the final log line and no replenish call.
        if (expiredLoader != null && expiredLoader.getLoadState() == 0) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + expiredLoader.getLoadRecord().getSummary()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + expiredLoader.getThirdPartyId() + " "
                    + expiredLoader.getPositionId() + " " + expiredLoader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Without a source config a warning is logged instead of replenishing.
            if (expiredLoader.getSourceConfig() != null) {
                LoaderReplenisher.replenish(expiredLoader, replenishTarget);
            } else {
                LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + expiredLoader.getLoadRecord().getSummary()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + expiredLoader.getThirdPartyId() + " "
                    + expiredLoader.getPositionId() + " " + expiredLoader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616246L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + expiredLoader.getLoadRecord().getSummary()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + expiredLoader.getThirdPartyId() + " "
                + expiredLoader.getPositionId() + " " + expiredLoader.getPriority()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616246L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns one loader for the request from the pool under its ad ID, or null. It prunes first,
     * then walks the pool in order: expired matching entries are reported and removed, destroyed
     * ones are reported and removed, and the first live entry that passes the filters is refined
     * through selectBestEntry and returned. The returned loader stays in the pool; unless the
     * request is for a horizontal screen it is marked taken. If removals leave the pool empty,
     * onPoolDrained is called.
     */
    public AdLoader acquireLoader(AdRequest request) {
        long startTime = System.currentTimeMillis();
        String adId = request.getAdId();
        boolean isHorizontalScreen = request.isHorizontalScreen();
        String thirdPartyId = request.getThirdPartyId();
        String thirdPositionId = request.getThirdPositionId();
        AdLoader preferredLoader = request.getPreferredLoader();
        boolean enforceCooldown = request.isEnforceCooldown();
        boolean allowFinished = request.isAllowFinished();
        // An unknown key returns null without creating a pool.
        if (!this.entriesByKey.containsKey(adId)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<AdLoadEntry> pool = this.entriesByKey.get(adId);
        // Pruning first means the loop below normally sees few stale entries, though an entry can
        // still expire between the two steps, which the loop also handles.
        if (pool != null && !pool.isEmpty()) {
            //检查所有已过期和失效的loader，并移出
            pruneEntries(pool);
            if (pool.isEmpty()) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1716171616245L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // When the ad ID has the decoded prefix and DeviceInfo treats the request's
            // third-party ID as trusted, only entries whose third-party ID or third-party position
            // ID equals the request's are considered; all other entries are passed over and left
            // in place.
            boolean trustedMatchRequired = adId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && DeviceInfo.getInstance().isTrustedSource(thirdPartyId);
            Iterator<AdLoadEntry> iterator = pool.iterator();
            int priorityKey = -1;
            boolean changed = false;
            boolean keepPreferred = false;
            while (iterator.hasNext()) {
                AdLoadEntry wrapper = iterator.next();
                AdLoader loader = wrapper.loader;
                // The priority key is taken from every visited entry, including ones later
                // skipped, so onPoolDrained receives the key of the last entry the loop reached.
                priorityKey = loader.getPriorityKey();
                boolean matchedPosition = !trustedMatchRequired
                        || (!TextUtils.isEmpty(loader.getThirdPartyId()) && loader.getThirdPartyId().equals(thirdPartyId))
                        || (!TextUtils.isEmpty(loader.getThirdPositionId()) && loader.getThirdPositionId().equals(thirdPositionId));
                if (!matchedPosition) {
                    continue;
                }
                String sourceKey = "";
                // Expired entries are reported with reason 1, removed through the iterator, and
                // sent to logLoaderTransition with no replenish target.
                if (wrapper.isExpired()) {
                    if (DebugConfig.isDebug()) {
                        if (isHorizontalScreen) {
                            StringBuilder builder = new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (loader.getSourceConfig() != null) {
                                sourceKey = loader.getSourceConfig().getSourceKey();
                            }
                            LogUtils.info(logTag,
                                    builder.append(sourceKey)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            StringBuilder builder = new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (loader.getSourceConfig() != null) {
                                sourceKey = loader.getSourceConfig().getSourceKey();
                            }
                            LogUtils.info(logTag,
                                    builder.append(sourceKey)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                    reportLoaderState(loader, 1);
                    iterator.remove();
                    logLoaderTransition(loader, null);
                } else {
                    // A live, non-destroyed entry ends the search in most cases; only the
                    // finished-loader filter and the cooldown check below can make the loop
                    // continue.
                    if (!loader.isDestroyed()) {
                        LogUtils.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdPartyId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdPositionId);
                        // With caching on and finished loaders not allowed, a loader at load state
                        // 0 and unused is left in the pool and skipped; this continue bypasses the
                        // changed flag, since nothing was removed.
                        if (!allowFinished && isCachingEnabled() && isUsableLoader(loader)) {
                            StringBuilder builder = new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPriority())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (loader.getSourceConfig() != null) {
                                sourceKey = loader.getSourceConfig().getSourceKey();
                            }
                            LogUtils.info(logTag,
                                    builder.append(sourceKey)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            continue;
                        }
                        // The selected loader may differ from the entry being visited when another
                        // entry of equal priority fits the request's third-party IDs better.
                        AdLoader selected = selectBestEntry(request, wrapper, pool).loader;
                        // A selected loader in cooldown is not returned. If it is the request's
                        // preferred loader, keepPreferred records that and its event is delayed;
                        // otherwise a cooldown event is uploaded at once. Either way the loop
                        // tries the next entry.
                        if (enforceCooldown && AdPoolCache.isInCooldown(selected)) {
                            LogUtils.debug(logTag,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getPriorityKey()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + selected.getAdSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (preferredLoader != null && selected == preferredLoader) {
                                keepPreferred = true;
                                continue;
                            }
                            EventReporter7.uploadEvent(selected.getStatBean(), 1);
                            continue;
                        }
                        // keepPreferred is true only after the preferred loader hit cooldown, so
                        // preferredLoader is non-null here; its delayed event is sent only when a
                        // different loader is finally returned.
                        if (keepPreferred && selected != preferredLoader) {
                            EventReporter7.uploadEvent(preferredLoader.getStatBean(), 1);
                        }
                        if (DebugConfig.isDebug()) {
                            if (isHorizontalScreen) {
                                LogUtils.info(logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(selected.getPositionId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(selected.getSourceConfig() != null ? selected.getSourceConfig().getSourceKey()
                                        : sourceKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                LogUtils.info(logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adId)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(selected.getPositionId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(selected.getSourceConfig() != null ? selected.getSourceConfig().getSourceKey()
                                        : sourceKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        if (DebugConfig.isDebug()) {
                            LogUtils.info(logTag,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
                        }
                        // Horizontal-screen requests get the loader without marking it taken.
                        if (!isHorizontalScreen) {
                            selected.markTaken();
                        }
                        // The ratio is reset to -1.0 on the statistics of every loader this method
                        // returns.
                        selected.getStatBean().setRatio(-1.0);
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1716171616245L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return selected;
                    }
                    if (DebugConfig.isDebug()) {
                        if (isHorizontalScreen) {
                            StringBuilder builder = new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (loader.getSourceConfig() != null) {
                                sourceKey = loader.getSourceConfig().getSourceKey();
                            }
                            LogUtils.info(logTag,
                                    builder.append(sourceKey)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            StringBuilder builder = new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (loader.getSourceConfig() != null) {
                                sourceKey = loader.getSourceConfig().getSourceKey();
                            }
                            LogUtils.info(logTag,
                                    builder.append(sourceKey)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                    // Reaching here means the entry was not expired but destroyed; it is reported
                    // with reason 2 and removed.
                    reportLoaderState(loader, 2);
                    iterator.remove();
                }
                // Set only after a removal, so skipped or cooled-down entries do not count as a
                // change.
                changed = true;
            }
            // The drain hook fires only when this call removed something and left the pool empty;
            // a pool that was already empty does not trigger it.
            if (changed && pool.size() == 0) {
                onPoolDrained(priorityKey);
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Reads the device cache flag on every call, so other methods see changes at once.
     */
    public boolean isCachingEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enable = DeviceInfo.getInstance().isCacheEnabled();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enable;
    }

    /**
     * Returns the live set stored under adId, not a copy, so changes made through it change the
     * cache. Null is returned for a null ID or an unknown key. Pruning runs only when firstCall is
     * true; getLoaderSet passes false to read without side effects.
     */
    public Set<AdLoadEntry> getEntries(String adId, boolean firstCall) {
        long startTime = System.currentTimeMillis();
        if (adId == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!entriesByKey.containsKey(adId)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<AdLoadEntry> segments = entriesByKey.get(adId);
        if (firstCall && segments != null && segments.size() > 0) {
            pruneEntries(segments);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return segments;
    }

    /**
     * Builds a text listing of the position IDs in the pool under adId, in pool order. For an
     * unknown key only the opening text is returned. reportLoaderState stores this in the
     * statistics body.
     */
    public String describeKey(String adId) {
        long startTime = System.currentTimeMillis();
        StringBuilder logBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<AdLoadEntry> pool = entriesByKey.get(adId);
        if (pool != null) {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logBuilder.append(adId);
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdLoadEntry wrapper : pool) {
                logBuilder.append(wrapper.loader.getPositionId());
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = logBuilder.toString();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616246L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Merges newLoaders into the pool for adId rather than replacing it: entries already present
     * stay. Destroyed entries are added to except, which is created if null, so a set the caller
     * passed in gains those entries. Entries in except are skipped with a warning. Afterwards the
     * pool is trimmed with the first new loader as reference, and newLoaders is cleared, so the
     * caller's set ends empty.
     */
    public void replaceEntries(String adId, Set<AdLoadEntry> newLoaders, Set<AdLoadEntry> except) {
        long startTime = System.currentTimeMillis();
        LogUtils.info(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (newLoaders != null && !newLoaders.isEmpty()) {
            for (AdLoadEntry wrapper : newLoaders) {
                // Null wrappers are passed over by this destroyed check.
                if (wrapper != null && wrapper.loader.isDestroyed()) {
                    if (except == null) {
                        except = new HashSet<>();
                    }
                    except.add(wrapper);
                }
            }
            LogUtils.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoaders.toString());
            // A missing key gets a new pool stored at once, so the pool exists in the map before
            // entries are added.
            ConcurrentSkipListSet<AdLoadEntry> pool = entriesByKey.get(adId);
            if (pool == null) {
                pool = new ConcurrentSkipListSet<>();
                entriesByKey.put(adId, pool);
            }
            // With no exclusions all new entries are added in one call; otherwise each is checked
            // against except.
            if (except != null && except.size() != 0) {
                for (AdLoadEntry rule : newLoaders) {
                    if (!except.contains(rule)) {
                        pool.add(rule);
                        continue;
                    }
                    LogUtils.warn(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + rule.loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                pool.addAll(newLoaders);
            }
            // newLoaders is known non-empty here, so next() returns an element; its loader
            // supplies the source config used for protection checks in trimPool.
            trimPool(pool, newLoaders.iterator().next().loader);
            LogUtils.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
            // Clearing after the trim leaves the entries in the pool only; the caller's set
            // becomes empty.
            newLoaders.clear();
            LogUtils.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoaders.toString());
        } else {
            LogUtils.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A loader counts as usable when it is non-null, at load state 0 and not yet used. Several
     * filters treat such loaders as not ready and skip them while caching is on.
     */
    public boolean isUsableLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean isUsable = loader != null && loader.getLoadState() == 0 && !loader.isUsed();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isUsable;
    }

    /**
     * Same as replaceEntries with no exclusion set; destroyed entries are still dropped.
     */
    public void replaceAllEntries(String adId, Set<AdLoadEntry> newLoaders) {
        long startTime = System.currentTimeMillis();
        replaceEntries(adId, newLoaders, null);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the entry for loader from the pool under poolKey. It first tries the set's own
     * remove with a fresh entry from AdLoadEntry.createNow; if that reports nothing removed,
     * removeEntry rebuilds the pool without the entry whose loader is the same object. A null key,
     * unknown key or empty pool does nothing.
     */
    public void removeLoader(String poolKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        LogUtils.info(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + poolKey);
        if (poolKey == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (entriesByKey.containsKey(poolKey)) {
            ConcurrentSkipListSet<AdLoadEntry> pool = entriesByKey.get(poolKey);
            if (DebugConfig.isDebug()) {
                LogUtils.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + poolKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
            }
            if (!pool.isEmpty()) {
                // The fresh entry is used only as a lookup key for the set's remove.
                AdLoadEntry needRemove = AdLoadEntry.createNow(loader);
                boolean removed = pool.remove(needRemove);
                LogUtils.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + removed);
                if (removed) {
                    LogUtils.info(logTag,
                            new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(poolKey)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(loader.getSourceConfig() == null ? "" : loader.getSourceConfig().getSourceKey())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    if (DebugConfig.isDebug()) {
                        LogUtils.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + poolKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
                    }
                } else {
                    // After this fallback the map holds a new set for poolKey, so the local pool
                    // variable no longer matches the stored one; the debug log reads the map again
                    // for that reason.
                    removeEntry(poolKey, pool, needRemove);
                    if (DebugConfig.isDebug()) {
                        LogUtils.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + poolKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entriesByKey.get(poolKey).toString());
                    }
                }
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when pruneEntries or acquireLoader has just emptied a pool, with the priority key of
     * the last visited entry. In this class it only times itself; being public and non-final, a
     * subclass can override it.
     */
    public void onPoolDrained(int priorityKey) {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616246L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks for any loader under adId without third-party filtering, since both IDs are passed as
     * null.
     */
    public boolean hasLoaders(String adId, boolean ignoreCache) {
        long startTime = System.currentTimeMillis();
        boolean result = hasMatchingLoader(adId, null, null, ignoreCache);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the first non-expired, non-destroyed loader in the pool under positionId whose ad
     * source ID equals thirdPartyId and whose use state fits positionType as matchesLoaderState
     * defines it. It does not prune and removes nothing. A null thirdPartyId, unknown key or null
     * pool gives null.
     */
    public AdLoader findLoaderByPlacement(String positionId, String thirdPartyId, int positionType) {
        long startTime = System.currentTimeMillis();
        if (thirdPartyId == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!entriesByKey.containsKey(positionId)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<AdLoadEntry> pool = entriesByKey.get(positionId);
        if (pool == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (AdLoadEntry wrapper : pool) {
            if (!wrapper.isExpired()) {
                AdLoader loader = wrapper.loader;
                // thirdPartyId is compared with the loader's ad source ID, not with its
                // third-party ID; the string is non-null here, so equals is safe to call on it.
                if (loader != null && !loader.isDestroyed() && thirdPartyId.equals(loader.getAdSourceId())
                        && matchesLoaderState(loader, positionType)) {
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1716171616245L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loader;
                }
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Counts entries under adId after pruning. With ignoreCache every non-null loader counts;
     * otherwise usable loaders (load state 0, unused) are left out. Example: three entries where
     * one is at state 0 and unused give 3 with ignoreCache and 2 without. A null ID or unknown key
     * gives 0.
     */
    public int countLoaders(String adId, boolean ignoreCache) {
        long startTime = System.currentTimeMillis();
        if (adId == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (this.entriesByKey.containsKey(adId)) {
            ConcurrentSkipListSet<AdLoadEntry> pool = this.entriesByKey.get(adId);
            if (pool != null && !pool.isEmpty()) {
                //检查所有已过期和失效的loader，并移出
                pruneEntries(pool);
            }
            List<AdLoadEntry> loaders = new ArrayList<>();
            if (pool != null) {
                for (AdLoadEntry wrapper : pool) {
                    AdLoader loader = wrapper.loader;
                    if (loader != null) {
                        if (ignoreCache) {
                            loaders.add(wrapper);
                            continue;
                        }
                        if (isUsableLoader(loader)) {
                            continue;
                        }
                        loaders.add(wrapper);
                    }
                }
            }
            int count = loaders.size();
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return count;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Lists every pool whose key does not start with the decoded prefix, each followed by two
     * newlines; dumpPrefixedPools applies the opposite test. It changes no state.
     */
    public String dumpAllPools() {
        long startTime = System.currentTimeMillis();
        StringBuffer logBuilder = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : entriesByKey.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<AdLoadEntry> pool = entriesByKey.get(key);
            if (pool != null) {
                logBuilder.append(key);
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logBuilder.append(pool.toString());
                logBuilder.append("\n");
                logBuilder.append("\n");
            }
        }
        String result = logBuilder.toString();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lists only pools whose key starts with the decoded prefix, the keys dumpAllPools skips.
     */
    public String dumpPrefixedPools() {
        long startTime = System.currentTimeMillis();
        StringBuffer logBuilder = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : entriesByKey.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<AdLoadEntry> pool = entriesByKey.get(key);
                if (pool != null) {
                    logBuilder.append(key);
                    logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logBuilder.append(pool.toString());
                    logBuilder.append("\n");
                    logBuilder.append("\n");
                }
            }
        }
        String result = logBuilder.toString();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616246L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Empties the pool under poolKey but keeps the key in the map, so later lookups find an empty
     * pool instead of a missing key.
     */
    public void clearPool(String poolKey) {
        long startTime = System.currentTimeMillis();
        if (poolKey == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.info(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + poolKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (entriesByKey.containsKey(poolKey)) {
            ConcurrentSkipListSet<AdLoadEntry> pool = entriesByKey.get(poolKey);
            if (pool != null) {
                pool.clear();
                if (DebugConfig.isDebug()) {
                    LogUtils.info(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + poolKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
                }
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers whether the pool under adId, after pruning, can serve a request. On the trusted path
     * (prefixed ad ID and a trusted third-party ID) an entry must match the third-party ID or
     * position ID, and when ignoreCache is false a usable loader does not count. On the other path
     * ignoreCache makes any non-empty pool enough; otherwise some loader must have a load state
     * above 0.
     */
    public boolean hasMatchingLoader(String adId, String thirdPartyId, String positionId, boolean ignoreCache) {
        long startTime = System.currentTimeMillis();
        if (adId == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (entriesByKey.containsKey(adId)) {
            ConcurrentSkipListSet<AdLoadEntry> pool = entriesByKey.get(adId);
            if (pool != null && !pool.isEmpty()) {
                pruneEntries(pool);
            }
            if (pool != null && !pool.isEmpty()) {
                // This is the same trusted test acquireLoader and acquireLoaderPair apply, so this
                // answer follows what those methods would consider.
                if (adId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && DeviceInfo.getInstance().isTrustedSource(thirdPartyId)) {
                    for (AdLoadEntry wrapper : pool) {
                        AdLoader loader = wrapper.loader;
                        boolean matched = (!TextUtils.isEmpty(loader.getThirdPartyId()) && loader.getThirdPartyId().equals(thirdPartyId))
                                || (!TextUtils.isEmpty(loader.getThirdPositionId()) && loader.getThirdPositionId().equals(positionId));
                        // Precedence groups this as (not ignoreCache and usable) or not matched:
                        // an entry is skipped when it fails to match, or when the cache filter is
                        // active and it is still at state 0 unused.
                        if (!ignoreCache && isUsableLoader(loader) || !matched) {
                            continue;
                        }
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1716171616245L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // With ignoreCache and no trusted filter, a pool that is non-empty after
                    // pruning is enough.
                    if (ignoreCache) {
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1716171616245L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                    for (AdLoadEntry wrapper : pool) {
                        if (wrapper.loader.getLoadState() > 0) {
                            long costTime = System.currentTimeMillis() - startTime;
                            if (costTime > 1716171616245L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Uses the cache flag in reverse: with caching off every entry counts, with caching on only
     * started loaders count.
     */
    public boolean hasLoaderFor(String adId) {
        long startTime = System.currentTimeMillis();
        boolean result = hasMatchingLoader(adId, null, null, !isCachingEnabled());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Removes expired and destroyed entries from the pool, reporting each one with reason 1 or 2.
     * For an expired entry it first looks up a fallback in related pools, then removes the entry
     * and passes the fallback's loader, or null, to logLoaderTransition as the replenish target.
     * Live entries are left alone. If anything was removed and the pool ends empty, onPoolDrained
     * runs.
     */
    public void pruneEntries(ConcurrentSkipListSet<AdLoadEntry> pool) {
        long startTime = System.currentTimeMillis();
        if (pool == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean changed = false;
        // Stays -1 only if the pool is empty; otherwise it holds the priority key of the last
        // entry visited.
        int priorityKey = -1;
        for (AdLoadEntry wrapper : pool) {
            AdLoader loader = wrapper.loader;
            priorityKey = loader.getPriorityKey();
            if (wrapper.isExpired()) {
                reportLoaderState(loader, 1);
                //在移除前先查找其他相关池中的替补 loader
                AdLoadEntry priorityLoader = findFallbackEntry(wrapper);
                // Removal from the live set during the loop is allowed by its iterator; the result
                // is only logged.
                boolean removedExpired = pool.remove(wrapper);
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getThirdPartyId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + removedExpired);
                AdLoader replenishTarget = priorityLoader != null ? priorityLoader.loader : null;
                logLoaderTransition(wrapper.loader, replenishTarget);
            } else {
                // A live, non-destroyed entry is kept and does not mark the pool as changed.
                if (!loader.isDestroyed()) {
                    continue;
                }
                reportLoaderState(loader, 2);
                pool.remove(wrapper);
            }
            changed = true;
        }
        // An empty pool at the start never triggers the hook, because changed stays false.
        if (changed && pool.size() == 0) {
            onPoolDrained(priorityKey);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as hasLoaderFor but also passes the third-party ID and position ID used by the trusted
     * filter.
     */
    public boolean hasLoaderForIds(String adId, String thirdPartyId, String positionId) {
        long startTime = System.currentTimeMillis();
        boolean result = hasMatchingLoader(adId, thirdPartyId, positionId, !isCachingEnabled());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds a loaded loader to the pool under adId. Null loaders, loaders whose load did not
     * succeed, and destroyed loaders are ignored. The source config decides a marking and whether
     * to trim: cache-first or preload marks cache-first and trims; otherwise shared marks shared
     * and skips trimming, standby marks standby and skips trimming, and anything else trims. No
     * config means trim. Cache indexes are then renumbered and the pool is stored under adId.
     */
    public void registerLoader(String adId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean loadSucceeded = loader.isLoadSucceeded();
        String emptyKey = "";
        if (!loadSucceeded) {
            if (DebugConfig.isDebug()) {
                LogUtils.info(logTag,
                        new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getPositionId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getSourceConfig() != null ? loader.getSourceConfig().getSourceKey() : emptyKey)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader.isDestroyed()) {
            if (DebugConfig.isDebug()) {
                LogUtils.info(logTag,
                        new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(loader.getSourceConfig() != null ? loader.getSourceConfig().getSourceKey() : emptyKey)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdSourceConfig config = loader.getSourceConfig();
        boolean needTrim;
        // cacheFirst or preload wins over shared and standby, because those are checked only when
        // both are false.
        if (config != null) {
            if (!config.isCacheFirst() && !config.isPreload()) {
                if (config.isShared()) {
                    loader.markShared();
                    needTrim = false;
                } else if (!config.isStandby()) {
                    needTrim = true;
                } else {
                    loader.markStandby();
                    needTrim = false;
                }
            } else {
                loader.markCacheFirst();
                needTrim = true;
            }
        } else {
            needTrim = true;
        }
        // The pool receives an entry for the loader's target loader, not the loader passed in,
        // while trimming below still uses the passed loader as reference.
        AdLoader targetLoader = loader.getTargetLoader();
        ConcurrentSkipListSet<AdLoadEntry> pool;
        if (entriesByKey.containsKey(adId)) {
            pool = entriesByKey.get(adId);
            // A key mapped to null gets a new pool here; the put at the end stores it.
            if (pool == null) {
                pool = new ConcurrentSkipListSet<>();
            }
        } else {
            pool = new ConcurrentSkipListSet<>();
            entriesByKey.put(adId, pool);
        }
        // createNow records the creation time used by expiry, the trim sort and selectBestEntry.
        pool.add(AdLoadEntry.createNow(targetLoader));
        if (DebugConfig.isDebug()) {
            LogUtils.info(logTag,
                    new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(targetLoader.getPositionId())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(targetLoader.getPriority())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(targetLoader.getSourceConfig() != null ? targetLoader.getSourceConfig().getSourceKey() : emptyKey)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        if (needTrim) {
            trimPool(pool, loader);
        }
        // Numbering starts at 1 when the config reserves the first slot and the loader has a
        // parent; otherwise at 0.
        assignCacheIndexes(pool, config != null && config.isReserveFirstSlot() && loader.getParentLoader() != null ? 1 : 0);
        // Put again even when the pool was already stored, so the map always refers to the set
        // just updated.
        entriesByKey.put(adId, pool);
        if (DebugConfig.isDebug()) {
            LogUtils.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the map's live values view, so it reflects later additions and removals of pools.
     */
    public Collection<? extends SortedSet<AdLoadEntry>> getAllPools() {
        long startTime = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<AdLoadEntry>> pools = entriesByKey.values();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pools;
    }

    /**
     * Reads the set under adId without pruning it.
     */
    public Set<AdLoadEntry> getLoaderSet(String adId) {
        long startTime = System.currentTimeMillis();
        Set<AdLoadEntry> loaderSet = getEntries(adId, false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }

    /**
     * Returns up to two loaders for the request in a two-slot array; empty slots stay null, and an
     * unknown key or a pool that is empty after pruning gives an array of two nulls. Unlike
     * acquireLoader it has no finished-loader filter and reports no removal events. Taken loaders
     * stay in the pool and are marked taken unless the request is for a horizontal screen.
     */
    public AdLoader[] acquireLoaderPair(AdRequest request) {
        long startTime = System.currentTimeMillis();
        String adId = request.getAdId();
        boolean isHorizontalScreen = request.isHorizontalScreen();
        String thirdPartyId = request.getThirdPartyId();
        String thirdPositionId = request.getThirdPositionId();
        AdLoader preferredLoader = request.getPreferredLoader();
        boolean enforceCooldown = request.isEnforceCooldown();
        AdLoader[] selectedLoaders = new AdLoader[2];
        if (!this.entriesByKey.containsKey(adId)) {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616245L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return selectedLoaders;
        }
        ConcurrentSkipListSet<AdLoadEntry> pool = this.entriesByKey.get(adId);
        AdLoadEntry lastWrapper;
        int acquiredCount;
        if (pool != null && !pool.isEmpty()) {
            //检查所有已过期和失效的loader，并移出
            pruneEntries(pool);
            if (pool.isEmpty()) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1716171616245L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return selectedLoaders;
            }
            Iterator<AdLoadEntry> iterator = pool.iterator();
            LogUtils.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The same trusted match as in acquireLoader: with a prefixed ad ID and a trusted
            // third-party ID, only entries matching one of the request's third-party IDs are
            // considered.
            boolean trustedMatchRequired = adId.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && DeviceInfo.getInstance().isTrustedSource(thirdPartyId);
            acquiredCount = 0;
            lastWrapper = null;
            // The loop stops once both slots are filled or the pool is exhausted.
            while (iterator.hasNext() && acquiredCount < selectedLoaders.length) {
                LogUtils.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + acquiredCount);
                AdLoadEntry wrapper = iterator.next();
                AdLoader loader = wrapper.loader;
                boolean matchedPosition = !trustedMatchRequired
                        || (!TextUtils.isEmpty(loader.getThirdPartyId()) && loader.getThirdPartyId().equals(thirdPartyId))
                        || (!TextUtils.isEmpty(loader.getThirdPositionId()) && loader.getThirdPositionId().equals(thirdPositionId));
                if (!matchedPosition) {
                    continue;
                }
                // Expired entries are removed and sent to logLoaderTransition without a replenish
                // target; destroyed ones are only removed.
                if (wrapper.isExpired()) {
                    if (DebugConfig.isDebug()) {
                        if (isHorizontalScreen) {
                            LogUtils.info(logTag,
                                    new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getSourceConfig() == null ? "" : loader.getSourceConfig().getSourceKey())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            LogUtils.info(logTag,
                                    new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getSourceConfig() == null ? "" : loader.getSourceConfig().getSourceKey())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                    iterator.remove();
                    logLoaderTransition(loader, null);
                } else if (loader.isDestroyed()) {
                    if (DebugConfig.isDebug()) {
                        if (isHorizontalScreen) {
                            LogUtils.info(logTag,
                                    new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getSourceConfig() == null ? "" : loader.getSourceConfig().getSourceKey())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            LogUtils.info(logTag,
                                    new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getSourceConfig() == null ? "" : loader.getSourceConfig().getSourceKey())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                    iterator.remove();
                } else if (enforceCooldown && AdPoolCache.isInCooldown(loader)) {
                    LogUtils.debug(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriorityKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSourceId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (preferredLoader != null && loader == preferredLoader) {
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + loader.getThirdPartyId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        EventReporter7.uploadEvent(loader.getStatBean(), 1);
                    }
                } else {
                    if (DebugConfig.isDebug()) {
                        if (isHorizontalScreen) {
                            LogUtils.info(logTag,
                                    new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getSourceConfig() == null ? "" : loader.getSourceConfig().getSourceKey())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        } else {
                            LogUtils.info(logTag,
                                    new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adId)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(loader.getSourceConfig() == null ? "" : loader.getSourceConfig().getSourceKey())
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        }
                    }
                    if (DebugConfig.isDebug()) {
                        LogUtils.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pool.toString());
                    }
                    // Each taken loader has its ratio reset to -1.0, and lastWrapper remembers the
                    // last one for selectBestEntry.
                    loader.getStatBean().setRatio(-1.0);
                    selectedLoaders[acquiredCount] = loader;
                    acquiredCount++;
                    lastWrapper = wrapper;
                }
            }
        } else {
            acquiredCount = 0;
            lastWrapper = null;
        }
        // Reordering by third-party match happens only when at least one loader was taken and the
        // request carries a third-party ID or position ID.
        if (acquiredCount > 0 && (!TextUtils.isEmpty(thirdPartyId) || !TextUtils.isEmpty(thirdPositionId))) {
            // The best entry is searched among loaders sharing the priority of the last loader
            // taken; pool is non-null here because acquiredCount is above zero.
            AdLoader highestPriority = selectBestEntry(request, lastWrapper, pool).loader;
            if (acquiredCount == 2) {
                AdLoader firstLoader = selectedLoaders[0];
                AdLoader secondLoader = selectedLoaders[1];
                // When the best loader is in neither slot: with equal priorities it goes first and
                // the old first moves to slot two, dropping the old second; otherwise it replaces
                // the second. Example: [A p5, B p5] with best C gives [C, A]; [A p5, B p3] gives
                // [A, C].
                if (highestPriority != firstLoader && highestPriority != secondLoader) {
                    if (firstLoader.getPriority() == secondLoader.getPriority()) {
                        selectedLoaders[0] = highestPriority;
                        selectedLoaders[1] = firstLoader;
                    } else {
                        selectedLoaders[1] = highestPriority;
                    }
                } else if (firstLoader.getPriority() == secondLoader.getPriority() && secondLoader == highestPriority) {
                    // When the best loader already sits in the second slot and both share a
                    // priority, the two are swapped so it comes first. Example: [A p5, B p5] with
                    // best B gives [B, A].
                    AdLoader temp = selectedLoaders[0];
                    selectedLoaders[0] = selectedLoaders[1];
                    selectedLoaders[1] = temp;
                }
            } else {
                // With a single loader taken, the best match replaces it, which may be that same
                // loader.
                selectedLoaders[0] = highestPriority;
            }
        }
        // Every non-null slot is marked taken, including a loader that came in through the
        // reordering above.
        if (!isHorizontalScreen) {
            for (int i = 0; i < selectedLoaders.length; ++i) {
                if (selectedLoaders[i] != null) {
                    selectedLoaders[i].markTaken();
                }
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716171616245L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectedLoaders;
    }

    /**
     * Holds one shared instance of each cache flavour, created when the class is first
     * initialized; the static provider methods of the outer class return these objects.
     */
    public static class Instances {

        /**
         * Built with no-argument constructors, unlike the tagged instances the create methods
         * return.
         */
        private static final AdLoaderCache4 reSource = new AdLoaderCache3();

        private static final AdCacheApi qeSource = new AdCacheManager();

        private static final AdLoaderStore neSource = new AdLoaderCache();

        private static final AdLoaderStore2 oeSource = new AdLoaderCache2();

        /**
         * Private so the holder is never instantiated; only its static getters are used.
         */
        private Instances() {}

        /**
         * Returns the shared AdLoaderCache4; getReProvider forwards to this.
         */
        public static AdLoaderCache4 getReSource() {
            long startTime = System.currentTimeMillis();
            AdLoaderCache4 source = reSource;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616231L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return source;
        }

        public static AdLoaderStore2 getOeSource() {
            long startTime = System.currentTimeMillis();
            AdLoaderStore2 source = oeSource;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616231L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return source;
        }

        public static AdLoaderStore getNeSource() {
            long startTime = System.currentTimeMillis();
            AdLoaderStore source = neSource;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616231L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return source;
        }

        public static AdCacheApi getQeSource() {
            long startTime = System.currentTimeMillis();
            AdCacheApi source = qeSource;
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616231L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return source;
        }
    }
}
