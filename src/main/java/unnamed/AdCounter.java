/*
 * Keeps daily and running counts of ad loads and position events in one shared instance, backed by
 * three stats objects that AdConfigCache loads and saves. getCache, getStore and getCountMap each
 * load their object on first use. When the object's creationTime falls on another day per
 * TimeSync, they restamp it and swap in empty maps for the day-scoped counts. recordLoad and
 * recordEvent increment counts through those getters and then write the changed object back. The
 * readers go through the same getters, so a day rollover is applied before any read or write,
 * though a rollover done during a read is stored only at the next save.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syvetor.basis.componentprovider.ICountProvider;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 存储广告次数，单例对象。
 */
public class AdCounter implements ICountProvider {
    /**
     * Holder idiom: the instance is created when this class is first initialized, which happens on
     * the first access to its static members, and JVM class initialization runs that creation
     * once.
     */
    public static class InstanceHolder {

        private InstanceHolder() {

        }

        private static final AdCounter instance = new AdCounter();

        public static AdCounter getInstance() {
            long startTime = System.currentTimeMillis();
            AdCounter result = InstanceHolder.instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616190l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }
    }
    /**
     * Private so the holder's field stays the only instance; all access goes through getInstance.
     */
    private AdCounter() {



    }

    /**
     * Delegates to the holder, so the instance is built lazily and no lock is taken here.
     */
    public static AdCounter getInstance() {
        long startTime = System.currentTimeMillis();
        AdCounter result = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616191l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Per-position event counts, filled by recordEvent and read by getLoadCount and dumpCounts;
     * null until getCountMap first loads it.
     */
    private AdConfigCache.PositionShowStats countMap = null;
    /**
     * Per-type counts: today's counts, today's counts without the one fixed source, and an
     * all-time total that the daily reset in getStore leaves untouched.
     */
    private AdConfigCache.TypeShowStats store;
    /**
     * Per-source-name load counts plus one aggregate entry under a fixed key; cleared daily by
     * getCache.
     */
    private AdConfigCache.SourceShowStats cache;

    /**
     * The day check runs on every call, not only at load, so a long-running process still rolls
     * over at the day boundary without reloading.
     */
    private AdConfigCache.SourceShowStats getCache(){

        long startTime = System.currentTimeMillis();
        if (cache == null) {
            // 如果没有，就新建
            cache = AdConfigCache.loadSourceShowStats();
        }

        long creationTime = cache.creationTime;

        if (!TimeSync.isSameDayOffset(System.currentTimeMillis(), creationTime)) {
            // 如果和当前不是同一天
            // 那么重置时间，并清空广告统计结果。
            cache.creationTime = System.currentTimeMillis();
            // Only the map is replaced and the object stays the same, so a map reference taken
            // before this call keeps the old counts while later getCache callers see the empty
            // map.
            cache.sourceShowCounts = new ConcurrentHashMap<>();
            DebugLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        AdConfigCache.SourceShowStats result = this.cache;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616191l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    private AdConfigCache.TypeShowStats getStore() {

        long startTime = System.currentTimeMillis();
        if (this.store == null) {
            // 如果没有，就新建
            this.store = AdConfigCache.loadTypeShowStats();
        }

        // Same load-then-check pattern as getCache, applied to the per-type stats.
        long creationTime = this.store.creationTime;
        if (!TimeSync.isSameDayOffset(System.currentTimeMillis(), creationTime)) {
            // 如果和当前不是同一天
            // 那么重置时间，并清空今日广告统计结果。
            this.store.creationTime = System.currentTimeMillis();
            this.store.todayTypeShowCounts = new ConcurrentHashMap<>();
            // totalTypeShowCounts is not cleared here, so getLoadCountById returns a count that
            // spans days.
            this.store.excludeBingoTodayTypeCounts = new ConcurrentHashMap<>();
            DebugLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        AdConfigCache.TypeShowStats result = this.store;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616191l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

        /**
         * 获取存储池
         *
         * @return 存储池
         */
        @NonNull
        private ConcurrentHashMap<String, Integer> getCountMap() {

            long startTime = System.currentTimeMillis();
            // Unlike the other two getters, this one also replaces a null positionShowCounts
            // below, which matches its NonNull return.
            if (this.countMap == null) {
                // 如果没有，就新建
                this.countMap = AdConfigCache.loadPositionShowStats();
            }

            long creationTime = this.countMap.creationTime;
            if (!TimeSync.isSameDayOffset(System.currentTimeMillis(), creationTime)) {
                // 如果和当前不是同一天
                // 那么重置时间，并清空广告统计结果。
                this.countMap.creationTime = System.currentTimeMillis();
                this.countMap.positionShowCounts = new ConcurrentHashMap<>();
                DebugLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            if (this.countMap.positionShowCounts == null) {
                this.countMap.positionShowCounts = new ConcurrentHashMap<>();
            }

            ConcurrentHashMap<String, Integer> result = countMap.positionShowCounts;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616191l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        }

    /**
     * Returns today's count for a source name. An empty map or a missing key gives 0 without a
     * lookup. Since ConcurrentHashMap holds no null values, get returns null only if the key
     * vanished after containsKey, and that also becomes 0.
     */
    public int getCount(String sourceName) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<String, Integer> adsourceCountMap = getCache().sourceShowCounts;

        if (adsourceCountMap.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616191l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        }

        if (!adsourceCountMap.containsKey(sourceName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616191l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        }

        Integer result = adsourceCountMap.get(sourceName);
        if (result == null) {
            result = 0;
        }

        int count = result;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616191l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return count;
    }

    /**
     * 根据平台id获取累计统计次数。
     * @param Id 平台id
     * @return 统计次数，没有记录时返回 0。
     */
    public int getLoadCountById(int Id) {
        // Reads the all-time count for a type id, which survives the daily reset; an unseen id
        // gives 0.
        long startTime = System.currentTimeMillis();
        int result = 0;

        ConcurrentHashMap<Integer, Integer> typeCount = getStore().totalTypeShowCounts;

        if (!typeCount.isEmpty() && typeCount.containsKey(Id)) {
            Integer ll = typeCount.get(Id);
            if (ll == null) {
                ll = 0;
            }
            result = ll;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616191l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Reads today's count for a position id, which only recordEvent increments; an unseen id or a
     * freshly reset map gives 0.
     */
    public int getLoadCount(String posId) {
        long startTime = System.currentTimeMillis();
        int result = 0;
        ConcurrentHashMap<String, Integer> countMap = getCountMap();
        if (!countMap.isEmpty() && countMap.containsKey(posId)) {
            Integer ll = countMap.get(posId);
            if (ll == null) {
                ll = 0;
            }
            result = ll;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616191l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Runs getCount with a fixed key. recordLoad increments an entry under a key built by the same
     * call for every load that has a source.
     */
    public int getFixedKeyCount() {
        long startTime = System.currentTimeMillis();
        int count = getCount(StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616191l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return count;
    }

    /**
     * Records one load. It bumps the type's today count, its filtered today count and its total,
     * then saves the type stats. If the loader has a source, it then bumps that source's count and
     * the aggregate entry and saves the source stats.
     */
    public void recordLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // 记录所有加载次数 平台id
        int typeId = adLoader.getAdType();

        AdConfigCache.TypeShowStats showStats = getStore();

        ConcurrentHashMap<Integer, Integer> todayCountMap = showStats.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> todayFilteredCountMap = showStats.excludeBingoTodayTypeCounts;

        // Starting at 1 covers the first load of the day: with todayCountMap {3=4} and typeId 3
        // the stored value becomes 5, and with no entry for 3 it becomes 1.
        int todayNum = 1;

        // 判断平台id是否有值
        if (!todayCountMap.isEmpty() && todayCountMap.containsKey(typeId)) {
            Integer cc = todayCountMap.get(typeId);
            if (cc != null) {
                todayNum = cc;
                todayNum += 1;
            }
       }
        // 添加到统计的提频map中
        todayCountMap.put(typeId, todayNum);

        // 如果广告源不是指定来源
        if (adLoader.getAdSource() == null || !StringDecoder.decode(new byte[] {}, new byte[] {}).equals(adLoader.getAdSource().getSourceName())) {

            // This count is kept only for loads whose source is null or whose source name differs
            // from the fixed one, so it trails todayTypeShowCounts by that source's loads.
            int filteredNum = 1;

            // 判断平台id是否有值
            if (!todayFilteredCountMap.isEmpty() && todayFilteredCountMap.containsKey(typeId)) {
                Integer cc = todayFilteredCountMap.get(typeId);
                if (cc != null) {
                    filteredNum = cc;
                    filteredNum += 1;
                }
            }
            // 添加到统计的提频map中
            todayFilteredCountMap.put(typeId, filteredNum);
        }

        // The total uses the same increment-or-start-at-1 rule, but on the map that is never reset
        // by day: with a total of 10 for the type, this load stores 11.
        int totalNum = 1;

        ConcurrentHashMap<Integer, Integer> totalCountMap = showStats.totalTypeShowCounts;

        // 判断平台id是否有值
        if (!totalCountMap.isEmpty() && totalCountMap.containsKey(typeId)) {
            Integer cc = totalCountMap.get(typeId);
            if (cc != null) {
                totalNum = cc;
                totalNum += 1;
            }
        }

        totalCountMap.put(typeId, totalNum);

        // The type stats are saved before the source stats are touched, so the type counts are
        // already stored if the source part fails.
        DebugLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) + typeId + StringDecoder.decode(new byte[] {}, new byte[] {})
                + todayNum);
        DebugLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) + typeId + StringDecoder.decode(new byte[] {}, new byte[] {})
                + totalNum);

        // 存储计数值
        AdConfigCache.saveTypeShowStats(showStats);


        // A load without a source changes only the type counts above. Source stats are fetched and
        // saved on their own.
        AdBaseController adSource = adLoader.getAdSource();
        if (adSource != null) {
            String sourceName = adSource.getSourceName();

            AdConfigCache.SourceShowStats sourceStats = getCache();

            ConcurrentHashMap<String, Integer> sourceCountMap = sourceStats.sourceShowCounts;
            // 设置平台里面计数值
            int num = 1;
            // total tracks the aggregate entry across all sources. Both counters start at 1 and
            // are read only when the map has entries, so on an empty map both are stored as 1.
            int total = 1;
            if (!sourceCountMap.isEmpty()) {
                if (sourceCountMap.containsKey(sourceName)) {
                    Integer cc = sourceCountMap.get(sourceName);
                    if (cc != null) {
                        num = cc;
                        num += 1;
                    }
                }

                if (sourceCountMap.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    Integer aa = sourceCountMap.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    if (aa != null) {
                        total = aa;
                        total += 1;
                    }
                }
            }
            // The aggregate is written first, so if sourceName equals the fixed key, the second
            // put replaces the aggregate with num.
            sourceCountMap.put(StringDecoder.decode(new byte[] {}, new byte[] {}), total);
            sourceCountMap.put(sourceName, num);
            DebugLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + total);
            DebugLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + sourceName + StringDecoder.decode(new byte[] {}, new byte[] {}) + num);
            // Saving the whole object also stores any daily reset that getCache just applied.
            AdConfigCache.saveSourceShowStats(sourceStats);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616191l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Counts one event per position id. A null id is ignored, and nothing is loaded or saved.
     */
    public void recordEvent(String posId) {
        long startTime = System.currentTimeMillis();
        if (posId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616191l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        ConcurrentHashMap<String, Integer> cntmap = getCountMap();

        // 设置计数器值
        int num = 1;
        // With {"a"=2} and posId "a" the stored value becomes 3; an unseen id starts at 1.
        if (!cntmap.isEmpty() && cntmap.containsKey(posId)) {
            Integer count = cntmap.get(posId);
            if (count != null) {
                num = count + 1;
            }
        }

        cntmap.put(posId, num);
        // The save below passes the countMap field, which getCountMap has just made non-null and
        // whose map was updated in place.
        DebugLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}), posId + StringDecoder.decode(new byte[] {}, new byte[] {}) + num);
        // 存储计数值
        AdConfigCache.savePositionShowStats(countMap);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616191l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes one entry per position as key, a fixed separator and the count, each followed by two
     * newlines. The order follows ConcurrentHashMap iteration, which is unspecified, and an empty
     * map gives an empty string.
     */
    public String dumpCounts() {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> cntmap = getCountMap();

        for (String key : cntmap.keySet()) {
            Integer value = cntmap.get(key);
            // Skips a key removed while iterating, because get then returns null.
            if (value != null) {
                sb.append(key);
                sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                sb.append(value);
                sb.append("\n");
                sb.append("\n");
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616191l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    // 获取当前平台id除去指定来源之后的今日次数
    public int getShowCountById(int Id) {
        long startTime = System.currentTimeMillis();
        int result = 0;

        // Reads the today map that leaves out loads from the fixed source; an unseen id or a
        // just-reset map gives 0.
        ConcurrentHashMap<Integer, Integer> typeCount = getStore().excludeBingoTodayTypeCounts;


        if (!typeCount.isEmpty() && typeCount.containsKey(Id)) {
            Integer ll = typeCount.get(Id);
            if (ll == null) {
                ll = 0;
            }
            result = ll;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616191l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    // 获取当前平台id今日次数
    public int getClickCountById(int Id) {
        long startTime = System.currentTimeMillis();
        int result = 0;

        // Reads today's count across every source, the unfiltered counterpart of getShowCountById;
        // an unseen id gives 0.
        ConcurrentHashMap<Integer, Integer> typeCount = getStore().todayTypeShowCounts;


        if (!typeCount.isEmpty() && typeCount.containsKey(Id)) {
            Integer ll = typeCount.get(Id);
            if (ll == null) {
                ll = 0;
            }
            result = ll;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616191l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /** Nothing to set up: the counts are read from the store when first asked for. */
    @Override
    public void init(Context context) {
    }
}
