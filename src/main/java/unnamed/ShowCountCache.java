/*
 * Keeps per-type show counts, for today and for all time, in one ShowCountData object that is held
 * in memory and persisted as JSON in MMKV. The first getData call loads that object from storage,
 * or builds an empty one when reading or parsing fails. Each getData call also clears today's map
 * once TimeSync reports that the stored creation time is on a different day. incrementShowCount
 * updates both maps in memory and then hands the same object to a single-thread executor, which
 * serializes and writes it. The instance is a singleton created on first use through
 * InstanceHolder.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * 展示次数缓存类（简化版）
 * 用于缓存和管理应用内各种类型的展示次数统计
 * 使用MMKV持久化存储，为了加载速度和线程安全，内存中保留了一份缓存数据，首次访问时从存储中加载
 * 使用单例模式确保全局数据一致性
 */
public class ShowCountCache {

    /** 未使用的键名 */
    private final static String STORAGE_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /** MMKV实例ID */
    private final static String STORAGE_KEY_DESC = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /** MMKV中展示次数数据的键名 */
    private final static String STORAGE_KEY_STABLE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /** 单例实例 */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which the JVM does once under its
         * class-initialization lock.
         */
        private static final ShowCountCache INSTANCE = new ShowCountCache();

        private InstanceHolder() {}

        public static ShowCountCache getInstance() {
            return INSTANCE;
        }
    }

    /** 内存中的缓存数据 */
    private ShowCountData mCachedData;

    /** 单线程执行器用于保存操作 */
    private final ExecutorService mSaveExecutor = java.util.concurrent.Executors.newSingleThreadExecutor();

    /**
     * Returns the same object as InstanceHolder.getInstance.
     */
    public static ShowCountCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 从MMKV加载数据
     * 
     * @return 展示次数数据
     */
    private ShowCountData loadData() {
        ShowCountData data = null;

        // 从MMKV加载
        try {
            final String jsonStr = MmkvManager.getInstance().getMmkv(STORAGE_KEY_DESC)
                .decodeString(STORAGE_KEY_STABLE);
            // Any exception while reading or parsing leaves data null, so a missing or malformed
            // stored value yields a fresh object rather than an error.
            data = JSON.parseObject(jsonStr, ShowCountData.class);
        } catch (Exception e) {
            // 读取或解析失败，下面使用新的空数据
        }

        // 初始化空值字段
        if (data == null) {
            // A new object takes the current time, so its day starts now and the day-change check
            // in getData does not reset it today.
            data = new ShowCountData();
            data.creationTime = System.currentTimeMillis();
            data.todayTypeShowCountMap = new ConcurrentHashMap<>();
            data.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // Stored JSON may lack either map, so each map is filled separately. After this, both maps
        // are non-null, which the readers rely on because they call isEmpty without a null check.
        if (data.todayTypeShowCountMap == null) {
            data.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (data.totalTypeShowCountMap == null) {
            data.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        return data;
    }

    /**
     * 异步保存数据到MMKV
     * 
     * @param data 要保存的数据
     */
    private void saveDataAsync(ShowCountData data) {
        // Saves are queued on one worker thread, so they run one at a time in order. The lambda
        // serializes the shared object when it runs, so it writes whatever the maps hold at that
        // moment.
        mSaveExecutor.execute(() -> {
            try {
                final String jsonStr = JSON.toJSONString(data);
                MmkvManager.getInstance().getMmkv(STORAGE_KEY_DESC).encode(STORAGE_KEY_STABLE,
                    jsonStr);
            } catch (Exception e) {
                // 保存失败，忽略
            }
        });
    }

    /**
     * 获取数据并确保是最新的
     * 
     * @return 展示次数数据
     */
    private ShowCountData getData() {
        // Storage is read only on the first call. Later calls reuse the cached object.
        if (mCachedData == null) {
            mCachedData = loadData();
        }
        // On a day change, creationTime becomes now and today's map is replaced with an empty one,
        // while the total map is kept. Example: yesterday's counts are {a=3} today and {a=9}
        // total; after the reset, today reads 0 and total still reads 9. The reset is kept only in
        // memory until the next increment saves the object.
        if (!TimeSync.isSameDayOffset(System.currentTimeMillis(),
            mCachedData.creationTime)) {
            mCachedData.creationTime = System.currentTimeMillis();
            mCachedData.todayTypeShowCountMap = new ConcurrentHashMap<>();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return mCachedData;
    }

    /**
     * 获取指定类型的今日展示次数
     * 
     * @param adType 广告类型
     * @return 今日展示次数，如果没有记录则返回0
     */
    public int getTodayShowCount(String adType) {
        ConcurrentHashMap<String, Integer> map = getData().todayTypeShowCountMap;
        // A type with no entry yet returns 0 instead of null.
        if (map.isEmpty() || !map.containsKey(adType)) {
            return 0;
        }
        Integer count = map.get(adType);
        return count != null ? count : 0;
    }

    /**
     * 增加指定类型的展示次数
     * 
     * @param adType 广告类型
     */
    public void incrementShowCount(String adType) {
        ShowCountData data = getData();

        // 增加今日展示次数
        ConcurrentHashMap<String, Integer> todayMap = data.todayTypeShowCountMap;
        int newTodayCount;
        // A type not yet in today's map starts at 1; otherwise it becomes the stored count plus 1,
        // so 2 becomes 3.
        if (todayMap.isEmpty() || !todayMap.containsKey(adType)) {
            newTodayCount = 1;
        } else {
            Integer currentCount = todayMap.get(adType);
            newTodayCount = (currentCount != null ? currentCount : 0) + 1;
        }
        todayMap.put(adType, newTodayCount);

        // 增加总展示次数
        ConcurrentHashMap<String, Integer> totalMap = data.totalTypeShowCountMap;
        int newTotalCount;
        // The total is counted the same way but separately. After a day change, a type can
        // therefore show 1 today and 10 in total.
        if (totalMap.isEmpty() || !totalMap.containsKey(adType)) {
            newTotalCount = 1;
        } else {
            Integer currentCount = totalMap.get(adType);
            newTotalCount = (currentCount != null ? currentCount : 0) + 1;
        }
        totalMap.put(adType, newTotalCount);

        // 拼接次数描述字符串
        String todayShowCountStr = StringDecoder.decode(new byte[]{},
            new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + newTodayCount;
        String totalShowCountStr = StringDecoder.decode(new byte[]{},
            new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + newTotalCount;

        // 异步保存
        saveDataAsync(data);
    }

    /**
     * 获取指定类型的总展示次数
     * 
     * @param adType 广告类型
     * @return 总展示次数，如果没有记录则返回0
     */
    public int getTotalShowCount(String adType) {
        ConcurrentHashMap<String, Integer> map = getData().totalTypeShowCountMap;
        // As with today's count, a type with no entry returns 0.
        if (map.isEmpty() || !map.containsKey(adType)) {
            return 0;
        }
        Integer count = map.get(adType);
        return count != null ? count : 0;
    }

    /**
     * 展示次数数据类
     */
    public static class ShowCountData {
        /** 创建时间（毫秒时间戳） */
        @JSONField(name = "creationTime")
        public long creationTime;

        /** 今日各类型展示次数统计 */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayTypeShowCountMap;

        /** 总的各类型展示次数统计 */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalTypeShowCountMap;
    }

    /**
     * Private, so the only instance is the one created in InstanceHolder.
     */
    private ShowCountCache() {
    }
}
