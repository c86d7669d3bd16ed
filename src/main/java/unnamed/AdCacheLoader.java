/*
 * Picks one cached ad per ad type from two provider pools, passing each candidate through a chain
 * of filters and merging the per-pool picks into one map keyed by ad type. Each filter calls the
 * next one first and applies its own test only if that one accepted. So expiry is checked first,
 * then price, then validity. CompositeAdSource asks the cache source and then the pool source,
 * keeps the higher eCPM per type and breaks ties by shown flag or creation time. loadAd returns
 * the best entry for one type through a main-thread callback, while fetchAds hands the whole map
 * to the listener after dropping shown ads.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * 广告缓存加载：通过过滤器链从多个缓存数据源中挑选可用广告
 */
public class AdCacheLoader {
    /**
     * Log tag used by logCacheEntries and loadAd.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Head of the filter chain built in the constructor; every candidate entry is tested through
     * this single object.
     */
    private final AdFilter filter;
    /**
     * Composite source that queries both providers and merges their results.
     */
    private final AdSource adSource;
    /**
     * Receiver for fetchAds results; may be null, in which case fetchAds only runs the query.
     */
    private final AdLoadListener listener;
    public static final int DEFAULT_MAX_COUNT = 10; // 未配置时默认的缓存分钟数
    public static final int MILLIS_PER_SECOND = 1000; // 每秒毫秒数
    public static final int MILLIS_PER_MINUTE = 60 * 1000; // 每分钟毫秒数

    /**
     * Produces a map from ad type to one chosen entry, using the given filter to decide which
     * entries qualify.
     */
    public interface AdSource {
        /**
         * When shownSorted is true, implementations prefer entries already marked as shown; when
         * false they keep the first qualifying entry per type.
         */
        HashMap<Integer, AdLoadEntry> loadAds(AdFilter filter, boolean shownSorted);
    }

    /**
     * Single yes/no test on a cache entry; implementations here are chained so one call runs every
     * stage.
     */
    public interface AdFilter {
        boolean accept(AdLoadEntry entry);
    }

    /**
     * Shared base for chained filters: holds the next stage and gives access to the cache rules
     * from the config cache.
     */
    public abstract static class BaseFilter implements AdFilter {
        /**
         * Next stage in the chain, evaluated before this stage's own test; null marks the end of
         * the chain, which counts as accepting.
         */
        public AdFilter next;

        /**
         * Returns the cacheRules part of the loaded source list, or null when no source list is
         * available; callers fall back to defaults or reject on null.
         */
        public AdConfig8.AdConfigRules getConfig() {
            long start = System.currentTimeMillis();
            // loadSourceList is called twice, once for the null check and once to read cacheRules,
            // so both reads must see the same list for the result to be consistent.
            AdConfig8.AdConfigRules result = AdConfigCache.loadSourceList() == null ? null :
                    AdConfigCache.loadSourceList().cacheRules;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716171615507L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public BaseFilter(AdFilter next) {
            this.next = next;
        }
    }

    /**
     * Outermost stage of the default chain: rejects entries whose loader reports itself invalid.
     */
    public static final class ValidityFilter extends BaseFilter {
        public ValidityFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdLoadEntry entry) {
            long start = System.currentTimeMillis();
            // A rejection from an inner stage short-circuits this stage, so the validity check and
            // its log line run only for entries that passed price and expiry.
            boolean result = next == null || next.accept(entry);
            // The entry's validity is read again for the log message, so the logged flag and the
            // decision come from two separate isInvalid calls.
            if (result) {
                // 检测缓存是否还有效
                result = !entry.loader.isInvalid();
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        entry.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        entry.loader.isInvalid() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716171615509L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Innermost stage of the default chain, so its check is the first one actually applied to each
     * entry.
     */
    public static final class ExpiryFilter extends BaseFilter {
        public ExpiryFilter(AdFilter next) {
            super(next);
        }

        /**
         * 按缓存时长判断广告是否可用
         */
        @Override
        public boolean accept(AdLoadEntry entry) {
            long start = System.currentTimeMillis();
            boolean result = next == null || next.accept(entry);
            if (result) {
                // Falls back to 10 minutes when no cache rules are configured; getConfig is called
                // twice here, once to test and once to read.
                int expiryMinutes = getConfig() == null ? 10 : getConfig().cacheExpireMinutes;
                long timeMillis = entry.getCreatedAt();
                // Age is measured against SystemClock.elapsedRealtime, so the entry's creation
                // time must be recorded on the same clock for the difference to mean anything.
                long elapsedMillis = SystemClock.elapsedRealtime() - timeMillis;
                int adType = entry.loader.getAdType();
                String interfaceName = entry.loader.getSourceName();
                // An entry that reports itself expired is dropped whatever its age, before the
                // configured window is even consulted.
                if (entry.isExpired()) {
                    // 广告已过期，抛弃
                    DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            interfaceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedMillis / MILLIS_PER_SECOND + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result = false;
                } else {
                    // The long cast keeps minutes times 60000 from overflowing int for very large
                    // configured windows. Example: 10 minutes gives 600000 ms; an entry 300000 ms
                    // old passes, while one exactly 600000 ms old fails because the comparison is
                    // strict.
                    result = elapsedMillis < expiryMinutes * (long) MILLIS_PER_MINUTE;
                    DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + interfaceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedMillis / MILLIS_PER_SECOND + StringDecoder.decode(new byte[]{}, new byte[]{}) + expiryMinutes +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716171615521L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Middle stage of the default chain: keeps an entry only if a price rule exists for its ad
     * type and its eCPM meets that rule's minimum.
     */
    public static final class PriceFilter extends BaseFilter {
        public PriceFilter(AdFilter next) {
            super(next);
        }

        @Override
        public boolean accept(AdLoadEntry entry) {
            long start = System.currentTimeMillis();
            boolean result = next == null || next.accept(entry);
            if (result) {
                AdLoader loader = entry.loader;
                int adType = loader.getAdType();
                double price = loader.getEcpm();
                // With no config the rule list is null, which leads to the no-match branch below
                // and rejects every entry.
                List<AdConfig8.AdConfigItem> rules = getConfig() == null ? null : getConfig().priceRules;
                boolean matched = false;
                if (rules != null) {
                    // Only the first rule whose adType matches decides; later rules for the same
                    // type are never read. Example: minEcpm 5.0 accepts an eCPM of 5.0 and rejects
                    // 4.99.
                    for (AdConfig8.AdConfigItem rule : rules) {
                        if (adType == rule.adType) {
                            matched = true;
                            result = price >= rule.minEcpm;
                            DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    rule.minEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                            break;
                        }
                    }
                }
                // Reached both when the rule list is null and when no rule names this ad type;
                // either way the entry is rejected.
                if (!matched) {
                    // 没有对应的价格规则，抛弃
                    DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result = false;
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716171615507L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Source backed by the pool provider's sets; constructed only inside AdCacheLoader.
     */
    public static final class PoolAdSource implements AdSource {
        private PoolAdSource() {
        }

        @Override
        public HashMap<Integer, AdLoadEntry> loadAds(AdFilter filter, boolean shownSorted) {
            long start = System.currentTimeMillis();
            // Each set is iterated in its own sort order, and that order decides which qualifying
            // entry is picked from the set.
            Collection<? extends SortedSet<AdLoadEntry>> entries = AdLoaderPool.getNeProvider().getAllSets();
            if (entries.size() == 0) {
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 按广告类型去重，每组只取第一个通过过滤的广告
            HashMap<Integer, AdLoadEntry> result = new HashMap<>();
            // Each set contributes at most one entry: both branches below leave the inner loop
            // after the first entry the filter accepts.
            for (SortedSet<AdLoadEntry> entrySet : entries) {
                for (AdLoadEntry entry : entrySet) {
                    // The filter runs the full chain on each entry in turn until one is accepted,
                    // so rejected entries earlier in a set cost a full chain evaluation each.
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int adType = loader.getAdType();
                        // shownSorted 时展示过的广告直接覆盖
                        if (shownSorted && entry.getShown()) {
                            DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A shown entry replaces whatever an earlier set already stored for
                            // this type, which lets CompositeAdSource later see the type as shown
                            // and remove it.
                            result.put(adType, entry);
                            break;
                        }
                        // Without the shown override the first set to produce an entry for a type
                        // keeps it; later sets' picks for the same type are discarded, not
                        // compared by price.
                        AdLoadEntry old = result.get(adType);
                        if (old == null) {
                            DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getEcpm());
                            result.put(adType, entry);
                        }
                        // The inner loop stops here even when the entry was not stored, so a set
                        // whose first qualifying entry loses to an earlier set offers no
                        // alternative.
                        break;
                    }
                }
            }
            // Logs every chosen entry; entries with a null loader are skipped in the log but stay
            // in the returned map, which is empty rather than null when nothing qualifies.
            if (result.size() > 0) {
                for (Integer adType : result.keySet()) {
                    AdLoadEntry entry = result.get(adType);
                    AdLoader loader = entry == null ? null : entry.loader;
                    if (loader != null) {
                        DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716171615522L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Same selection rules as PoolAdSource, but reading the cache provider's entry sets.
     */
    public static final class CacheAdSource implements AdSource {
        private CacheAdSource() {
        }

        @Override
        public HashMap<Integer, AdLoadEntry> loadAds(AdFilter filter, boolean shownSorted) {
            long start = System.currentTimeMillis();
            // An empty collection is logged and yields an empty map, because the loops below
            // simply do not run.
            Collection<? extends SortedSet<AdLoadEntry>> entries = AdLoaderPool.getReProvider().getAllEntrySets();
            if (entries.size() == 0) {
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 按广告类型去重，每组只取第一个通过过滤的广告
            HashMap<Integer, AdLoadEntry> result = new HashMap<>();
            for (SortedSet<AdLoadEntry> entrySet : entries) {
                for (AdLoadEntry entry : entrySet) {
                    if (filter.accept(entry)) {
                        AdLoader loader = entry.loader;
                        int adType = loader.getAdType();
                        // shownSorted 时展示过的广告直接覆盖
                        if (shownSorted && entry.getShown()) {
                            DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.put(adType, entry);
                            break;
                        }
                        AdLoadEntry old = result.get(adType);
                        if (old == null) {
                            DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getEcpm());
                            result.put(adType, entry);
                        }
                        break;
                    }
                }
            }
            if (result.size() > 0) {
                for (Integer adType : result.keySet()) {
                    AdLoadEntry entry = result.get(adType);
                    AdLoader loader = entry == null ? null : entry.loader;
                    if (loader != null) {
                        DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }
            } else {
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716171615520L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Fan-out source that queries each inner source in order and folds their maps into one,
     * choosing a single winner per ad type.
     */
    public static final class CompositeAdSource implements AdSource {
        private final List<AdSource> sources;

        private CompositeAdSource(AdSource... sources) {
            // Source order matters for ties: with shownSorted false, equal prices go to the newer
            // entry, but with shownSorted true the entry seen first stays in the map.
            this.sources = Arrays.asList(sources);
        }

        @Override
        public HashMap<Integer, AdLoadEntry> loadAds(AdFilter filter, boolean shownSorted) {
            long start = System.currentTimeMillis();
            HashMap<Integer, AdLoadEntry> result = new HashMap<>();
            for (AdSource source : sources) {
                // A null map from an inner source is skipped rather than treated as an error.
                HashMap<Integer, AdLoadEntry> entries = source.loadAds(filter, shownSorted);
                if(entries != null){
                    for (Map.Entry<Integer, AdLoadEntry> entry : entries.entrySet()) {
                        mergeEntry(result, entry.getKey(), entry.getValue(), shownSorted);
                    }
                }
            }

            // Only the shownSorted path drops shown winners; loadAd's path keeps them.
            if (shownSorted) {
                removeInvalid(result);
            }
            logCacheMap(result);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716171615508L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Merges one candidate into the result map: absent types are added, higher eCPM replaces,
         * lower eCPM is ignored, and equal eCPM is settled by the tie rules below.
         */
        private void mergeEntry(HashMap<Integer, AdLoadEntry> result, Integer adType, AdLoadEntry entry, boolean shownSorted) {
            long start = System.currentTimeMillis();
            if (!result.containsKey(adType)) {
                result.put(adType, entry);
            } else {
                AdLoadEntry old = result.get(adType);
                // A stored null entry or one without a loader counts as price 0, so any
                // positive-priced candidate replaces it.
                double oldPrice = old == null || old.loader == null ? 0 : old.loader.getEcpm();
                // 价格高的优先；
                // 如果相同，当 shownSorted 时只要有一个播过则标记为播过；反之用最新的。
                int result_ = Double.compare(entry.loader.getEcpm(), oldPrice);
                if (result_ > 0) {
                    result.put(adType, entry);
                } else if (result_ == 0) {
                    if (shownSorted) {
                        if (old.getShown() || entry.getShown()) {
                            // Marks the stored entry object itself, so the shown flag persists on
                            // that object beyond this call; the candidate is not stored.
                            old.setShown(true);
                        }
                    } else {
                        // Example: both at eCPM 3.0, stored created at 1000 and candidate at 2000,
                        // so the candidate replaces it; equal timestamps keep the stored one.
                        if (old.getCreatedAt() < entry.getCreatedAt()) {
                            result.put(adType, entry);
                        }
                    }
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716171615508L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Deletes every ad type whose winning entry is flagged shown, including types flagged
         * through a price tie in mergeEntry.
         */
        private void removeInvalid(HashMap<Integer, AdLoadEntry> result) {
            long start = System.currentTimeMillis();
            // 把被展示过的广告删除
            if (result != null && result.size() > 0) {
                // Keys are collected first and removed in a second pass, because removing while
                // iterating entrySet would throw ConcurrentModificationException.
                List<Integer> groups = new ArrayList<>();
                for (Map.Entry<Integer, AdLoadEntry> entry : result.entrySet()) {
                    AdLoadEntry value = entry.getValue();
                    if (value.getShown()) {
                        groups.add(entry.getKey());
                    }
                }
                if (groups.size() > 0) {
                    // A type removed here leaves no fallback: cheaper unshown entries for it were
                    // already discarded during merging.
                    for (Integer group : groups) {
                        AdLoadEntry remove = result.remove(group);
                        if (remove != null) {
                            AdLoader loader = remove.loader;
                            String style = loader.isPrimaryType() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                (loader.isSecondaryType() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + style + StringDecoder.decode(new byte[]{}, new byte[]{}) + group + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716171615508L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Takes a raw HashMap and passes it on unchecked; it must hold Integer keys and AdLoadEntry
     * values, or the loop in logCacheEntries fails with a ClassCastException.
     */
    public static void logCacheMap(HashMap map) {
        long start = System.currentTimeMillis();
        logCacheEntries(map);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171615523L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs each entry's style label, ad type, position id, source name and eCPM; the map must be
     * non-null because size is read first.
     */
    private static void logCacheEntries(HashMap<Integer, AdLoadEntry> result) {
        long start = System.currentTimeMillis();
        // Entries without a loader are skipped in the log; an empty map gets a single log line
        // instead.
        if (result.size() > 0) {
            for (Integer key : result.keySet()) {
                AdLoadEntry entry = result.get(key);
                AdLoader loader = entry == null ? null : entry.loader;
                if (loader != null) {
                    String style = loader.isPrimaryType() ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        (loader.isSecondaryType() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + style + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                }
            }
        } else {
            DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171615523L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构造函数初始化各个过滤器
     */
    public AdCacheLoader(AdLoadListener listener) {
        this.listener = listener;
        // Evaluation order is the reverse of nesting: ExpiryFilter's test runs first, then
        // PriceFilter's, then ValidityFilter's.
        this.filter = new ValidityFilter(new PriceFilter(new ExpiryFilter(null)));
        // The cache source is merged before the pool source, which decides the winner of
        // equal-price ties when shownSorted is true.
        this.adSource = new CompositeAdSource(
                new CacheAdSource(), new PoolAdSource());
    }

    /**
     * 在当前线程查询缓存，并在主线程回调结果
     */
    @WorkerThread
    public void loadAd(int style, final AdResultCallback callback) {
        // Runs the composite query with shownSorted false, so shown ads are not removed, and looks
        // up the winner whose ad-type key equals style.
        long start = System.currentTimeMillis();
        // 取最高价格的广告
        final AdLoadEntry entry = adSource.loadAds(filter, false).get(style);
        // 返回上层
        if (entry == null) {
            DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + style + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing entry is reported by calling the callback with null, delivered through
            // HandlerUtils.runOnMainThread like the success case.
            HandlerUtils.runOnMainThread(() -> {
                long start1 = System.currentTimeMillis();
                callback.onResult(null);
                long duration1 = System.currentTimeMillis() - start1;
                if (duration1 > 1716171615523L) {
                    System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // The entry is captured as a final local, and its type, eCPM and remaining lifetime
            // are read inside the posted lambda rather than at lookup time.
            HandlerUtils.runOnMainThread(() -> {
                long start12 = System.currentTimeMillis();
                callback.onResult(new AdPrice(entry.loader.getAdType(), entry.loader.getEcpm(), entry.getRemainingMillis()));
                long duration1 = System.currentTimeMillis() - start12;
                if (duration1 > 1716171615523L) {
                    System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171615523L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 批量获取可用的缓存广告并通知监听器，在后台线程执行
     */
    @WorkerThread
    public void fetchAds() {
        long start = System.currentTimeMillis();
        // Uses shownSorted true, so shown winners are dropped and the listener receives only types
        // whose best entry has not been shown.
        HashMap<Integer, AdLoadEntry> result = adSource.loadAds(filter, true);
        // 返回上层
        if (listener != null) {
            // Guarantees the listener a non-null map even if the source returns null; an empty map
            // means no usable cached ad was found.
            if (result == null) {
                result = new HashMap<>();
            }
            listener.onAdsFetched(result);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171615523L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
