/*
 * Persists ad configuration and show-count statistics in MMKV as fastjson strings, and keeps a set
 * of seen keys and a map of position configs that live only in memory for the life of the process.
 * Save methods serialize an object with JSON.toJSONString and encode it under a fixed key, or
 * under a caller key for position configs. Load methods decode that text and parse it back. When a
 * load throws, they report a CacheErrorInfo holding the raw text through EventReporter7 and then
 * return null or a freshly built default. loadPositionConfig is the base for getPositionConfig and
 * getStgIdByPosition, and getPositionConfig falls back to the in-memory map. Strategy records are
 * handed to RecordStore. The three show-stat saves run on TaskExecutor, savePositionConfigAsync
 * runs through HandlerUtils, and every other save runs on the calling thread.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置缓存工具类（基于MMKV）
 */
public class AdConfigCache {
    /**
     * MMKV id of the store holding position configs; entries are keyed by the caller's key rather
     * than a fixed key, so the save methods and loadPositionConfig must be given the same key for
     * a config to be found.
     */
    private static final String positionStore = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV id of the store holding the strategy list, its update time, the ad source list, the
     * high-eCPM config and the three show-stat snapshots, each under one of the keys declared
     * here.
     */
    private static final String mainStore = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Written only by saveSourceList, always together with lastUpdateKey.
     */
    private static final String sourceListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastUpdateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used both as the MMKV store id and as the single key inside that store, so the whole string
     * map is one entry.
     */
    private static final String extraMapStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adSourceListKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 高单价配置key
    private static final String highEcpmKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Each show-stat key holds one whole snapshot object, and every save overwrites the previous
     * snapshot rather than merging counts.
     */
    private static final String positionShowKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String typeShowKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceShowKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cacheNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Kept in memory only and lost when the process ends; markSeen adds to it and isSeen reads it,
     * and nothing in this class removes entries.
     */
    private static final Set<String> seenKeys = new HashSet<>();
    /**
     * Fallback consulted by getPositionConfig only when the persisted lookup gives null; entries
     * are never written to MMKV.
     */
    private static final Map<String, PositionConfigBean> memoryConfigs = new HashMap<>();

    /**
     * 判断某个key是否已标记过
     */
    public static boolean isSeen(String key) {
        long start = System.currentTimeMillis();
        // A plain set lookup; marking the same key twice has no further effect.
        boolean result = seenKeys.contains(key);
        // The elapsed milliseconds are printed only when they exceed the fixed threshold, and the
        // returned result does not depend on this check; the same pattern recurs throughout the
        // class.
        long cost = System.currentTimeMillis() - start; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
        return result;
    }

    /**
     * 保存广告平台展示统计
     */
    public static void saveSourceShowStats(SourceShowStats stats) {
        long startTime = System.currentTimeMillis();
        // The caller returns at once; because the stats object is serialized only when the task
        // runs, changes the caller makes to it before then end up in the stored JSON.
        TaskExecutor.submit(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                // Write failures are swallowed without a report, unlike the load methods, so a
                // failed save leaves the older snapshot in place.
                MmkvProvider.openMmkv(mainStore).encode(sourceShowKey, JSON.toJSONString(stats));
            } catch (Exception ignored) {
            }
            long taskCost = System.currentTimeMillis() - taskStart; if (taskCost > 1716171616251L) { System.out.println(taskCost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
        });
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616251L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
    }

    /**
     * 获取缓存最后更新时间
     */
    public static long getLastUpdateTime() {
        long start = System.currentTimeMillis();
        // Only saveSourceList writes this key, with the wall-clock millis of a successful save;
        // MMKV's decodeLong returns 0 when the key has never been written.
        long result = MmkvProvider.openMmkv(mainStore).decodeLong(lastUpdateKey);
        long cost = System.currentTimeMillis() - start; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
        return result;
    }

    /**
     * 保存广告位展示统计
     */
    public static void savePositionShowStats(PositionShowStats stats) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.submit(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                // Same deferred serialization as saveSourceShowStats, under the position-show key.
                MmkvProvider.openMmkv(mainStore).encode(positionShowKey, JSON.toJSONString(stats));
            } catch (Exception ignored) {
            }
            long taskCost = System.currentTimeMillis() - taskStart; if (taskCost > 1716171616251L) { System.out.println(taskCost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
        });
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
    }

    /**
     * 保存内存配置
     */
    public static void putMemoryConfig(String key, PositionConfigBean cfg) {
        long startTime = System.currentTimeMillis();
        // Replaces any earlier config for the same key; this map is read only when no persisted
        // config exists for that key.
        memoryConfigs.put(key, cfg);
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
    }

    /**
     * 保存广告类型展示统计
     */
    public static void saveTypeShowStats(TypeShowStats stats) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.submit(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                // Same deferred serialization as the other stat saves, under the type-show key.
                MmkvProvider.openMmkv(mainStore).encode(typeShowKey, JSON.toJSONString(stats));
            } catch (Exception ignored) {
            }
            long taskCost = System.currentTimeMillis() - taskStart; if (taskCost > 1716171616251L) { System.out.println(taskCost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
        });
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616251L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
    }

    /**
     * 保存自定义字符串Map
     */
    public static void saveStringMap(Map<String, String> data) {
        long startTime = System.currentTimeMillis();
        try {
            // Runs synchronously and replaces the entire stored map, so keys missing from data are
            // dropped from storage.
            MmkvProvider.openMmkv(extraMapStoreId).encode(extraMapStoreId, JSON.toJSONString(data));
        } catch (Exception ignored) {
        }
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
    }

    /**
     * 根据广告位key获取stg-id
     */
    public static String getStgIdByPosition(String key) {
        long startTime = System.currentTimeMillis();
        // Reads only the persisted config and ignores memoryConfigs, so a config added with
        // putMemoryConfig never yields an id here.
        PositionConfigBean config = loadPositionConfig(key);
        // The id is returned only when a config exists and its limitStg is null or empty; a config
        // with a non-empty limitStg returns null exactly like a missing one.
        if (config != null && TextUtils.isEmpty(config.getLimitStg())) {
            String result = config.getStgId();
            long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
            return result;
        } else {
            long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
            return null;
        }
    }

    /**
     * 加载广告类型展示统计
     */
    public static TypeShowStats loadTypeShowStats() {
        long startTime = System.currentTimeMillis();
        TypeShowStats stats = null;
        String raw = null;
        try {
            // A missing key decodes to null, which fastjson parses to null without throwing, so no
            // error is reported and the default below is built instead.
            raw = MmkvProvider.openMmkv(mainStore).decodeString(typeShowKey);
            stats = JSON.parseObject(raw, TypeShowStats.class);
        } catch (Exception e) {
            // Only a read or parse exception reaches this block; the raw text goes into the report
            // so the broken value can be inspected.
            CacheErrorInfo errInfo = new CacheErrorInfo();
            errInfo.raw = raw;
            errInfo.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter7.sendSerializedBean(errInfo);
        }
        // A fresh snapshot is stamped with the current time and given three empty maps.
        if (stats == null) {
            stats = new TypeShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.todayTypeShowCounts = new ConcurrentHashMap<>();
            stats.totalTypeShowCounts = new ConcurrentHashMap<>();
            stats.excludeBingoTodayTypeCounts = new ConcurrentHashMap<>();
        }
        // Stored JSON that lacks one of the maps leaves that field null, so each map is filled in
        // on its own; callers therefore always get non-null maps.
        if (stats.todayTypeShowCounts == null) {
            stats.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.totalTypeShowCounts == null) {
            stats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.excludeBingoTodayTypeCounts == null) {
            stats.excludeBingoTodayTypeCounts = new ConcurrentHashMap<>();
        }
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616251L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
        return stats;
    }

    /**
     * 保存广告平台配置
     */
    public static void saveAdSourceListRaw(String encryptedData) {
        long startTime = System.currentTimeMillis();
        // Null or empty input is skipped and the earlier stored list is kept; if decrypt throws,
        // nothing is written.
        if (!TextUtils.isEmpty(encryptedData)) {
            try {
                MMKV store = MmkvProvider.openMmkv(mainStore);
                String decrypted = JsonConfigUtil.decrypt(encryptedData);
                // The decrypted text is what loadAdSourceMap later parses as a JSON array.
                store.encode(adSourceListKey, decrypted);
            } catch (Exception ignored) {
            }
        }
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
    }

    /**
     * 标记某个key已存在过
     */
    public static void markSeen(String key) {
        long startTime = System.currentTimeMillis();
        // Adding a key that is already present changes nothing.
        seenKeys.add(key);
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
    }

    /**
     * 保存广告平台策略列表
     */
    public static void saveSourceList(AdConfig8 config) {
        long startTime = System.currentTimeMillis();
        // Only a config with at least one strategy is stored; a null or empty one leaves the
        // previous list and its update time unchanged.
        if (config != null && config.strategies != null && !config.strategies.isEmpty()) {
            try {
                MMKV store = MmkvProvider.openMmkv(mainStore);
                String json = JSON.toJSONString(config);
                store.encode(sourceListKey, json);
                // Written after the list, so if encoding the list throws, the update time is not
                // advanced either.
                store.encode(lastUpdateKey, System.currentTimeMillis());
            } catch (Exception ignored) {
            }
            long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
        } else {
            long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
        }
    }

    /**
     * 保存高单价广告位配置
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV store = MmkvProvider.openMmkv(mainStore);
            String json = JSON.toJSONString(config);
            // Runs on the calling thread and overwrites any earlier high-eCPM config; failures are
            // swallowed.
            store.encode(highEcpmKey, json);
        } catch (Exception ignored) {
        }
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
    }

    /**
     * 获取广告位配置（优先缓存，备用内存）
     */
    public static PositionConfigBean getPositionConfig(String key) {
        long startTime = System.currentTimeMillis();
        // The persisted value always wins; a missing or unparsable stored entry gives null, and
        // only then is memory consulted.
        PositionConfigBean config = loadPositionConfig(key);
        if (config != null) {
            long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
            return config;
        } else {
            // When neither source has the key, config is still null and null is returned.
            config = memoryConfigs.get(key);
            if (config != null) {
                long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
                return config;
            } else {
                long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
                return config;
            }
        }
    }

    /**
     * 加载广告平台配置为map
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceMap() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = new HashMap<>();
        try {
            MMKV store = MmkvProvider.openMmkv(mainStore);
            String json = store.decodeString(adSourceListKey);
            // A missing key decodes to null and parses to a null list, so an empty map is
            // returned.
            List<AdSourceIDConfig> list = JSON.parseArray(json, AdSourceIDConfig.class);
            if (list != null) {
                for (AdSourceIDConfig item : list) {
                    // Entries without a platform are dropped; keys are upper-cased, so an entry
                    // with platform "abc" is stored under "ABC", and a later entry with the same
                    // upper-cased platform replaces the earlier one.
                    if (item.platform != null) {
                        map.put(item.platform.toUpperCase(), item);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
        return map;
    }

    /**
     * 判断是否存在平台策略记录
     */
    public static boolean isStrategyReady() {
        long startTime = System.currentTimeMillis();
        // Strategy records live in RecordStore, not in the MMKV stores used here; this and the
        // other strategy methods only time the delegated call.
        boolean result = RecordStore.hasRecords();
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616251L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
        return result;
    }

    /** Same as {@link #isStrategyReady()}: whether platform strategy records are stored. */
    public static boolean hasCachedStrategy() {
        return isStrategyReady();
    }

    /**
     * 加载广告平台展示统计
     */
    public static SourceShowStats loadSourceShowStats() {
        long startTime = System.currentTimeMillis();
        SourceShowStats stats = null;
        String raw = null;
        try {
            // Same load pattern as loadTypeShowStats: a missing key gives a default snapshot
            // without an error report.
            raw = MmkvProvider.openMmkv(mainStore).decodeString(sourceShowKey);
            stats = JSON.parseObject(raw, SourceShowStats.class);
        } catch (Exception e) {
            CacheErrorInfo errInfo = new CacheErrorInfo();
            errInfo.raw = raw;
            errInfo.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter7.sendSerializedBean(errInfo);
        }
        // The default snapshot is stamped with the current time and given an empty count map.
        if (stats == null) {
            stats = new SourceShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.sourceShowCounts = new ConcurrentHashMap<>();
        }
        // Stored JSON missing the map still yields a usable, non-null map.
        if (stats.sourceShowCounts == null) {
            stats.sourceShowCounts = new ConcurrentHashMap<>();
        }
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616251L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
        return stats;
    }

    /**
     * 保存平台策略记录
     */
    public static void saveStrategyItem(Catalog.Entry item) {
        long startTime = System.currentTimeMillis();
        // The update is delegated to RecordStore.updateRecord.
        RecordStore.updateRecord(item);
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616251L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
    }

    /**
     * 添加平台策略记录
     */
    public static void addStrategyItem(Catalog.Entry item) {
        long startTime = System.currentTimeMillis();
        // The entry is handed to RecordStore.addRecord.
        RecordStore.addRecord(item);
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616251L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
    }

    /**
     * 保存平台策略数据
     */
    public static void saveStrategy(Catalog catalog) {
        long startTime = System.currentTimeMillis();
        // The whole catalog is passed to RecordStore.saveRecords.
        RecordStore.saveRecords(catalog);
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616251L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
    }

    /**
     * 读取自定义字符串Map
     */
    public static Map<String, String> loadStringMap() {
        long startTime = System.currentTimeMillis();
        Map<String, String> map = null;
        String raw = null;
        try {
            // Reads from the dedicated store with a null default. Unlike the stat loaders, no
            // default map is built, so callers get null when nothing is stored or parsing fails.
            raw = MmkvProvider.openMmkv(extraMapStoreId).decodeString(extraMapStoreId, null);
            map = JSON.parseObject(raw, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            CacheErrorInfo errInfo = new CacheErrorInfo();
            errInfo.raw = raw;
            errInfo.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter7.sendSerializedBean(errInfo);
        }
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
        return map;
    }

    /**
     * 保存广告位配置
     */
    public static void savePositionConfigAsync(String key, PositionConfigBean config, Runnable callback) {
        long startTime = System.currentTimeMillis();
        // The write runs on HandlerUtils and config is serialized only then, so later changes the
        // caller makes to it can be stored.
        HandlerUtils.execute(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                MMKV store = MmkvProvider.openMmkv(positionStore);
                String json = JSON.toJSONString(config);
                store.encode(key, json);
            } catch (Exception ignored) {
            } finally {
                // The callback is posted from finally, so it runs on the main thread whether the
                // write succeeded or threw; it cannot tell the caller which happened.
                HandlerUtils.runOnMainThread(callback);
                long taskCost = System.currentTimeMillis() - taskStart; if (taskCost > 1716171616251L) { System.out.println(taskCost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
            }
        });
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
    }

    /**
     * The global ad configuration as last saved.
     */
    public static AdConfig8 getConfig() {
        // Shares loadSourceList's behaviour, including a null result when nothing is stored or the
        // text cannot be parsed.
        return loadSourceList();
    }

    /**
     * 读取平台策略列表
     */
    public static AdConfig8 loadSourceList() {
        long startTime = System.currentTimeMillis();
        AdConfig8 config = null;
        String raw = null;
        try {
            raw = MmkvProvider.openMmkv(mainStore).decodeString(sourceListKey, null);
            // Returns null when the key is missing or unparsable; unlike the stat loaders, no
            // default is built.
            config = JSON.parseObject(raw, AdConfig8.class);
        } catch (Exception e) {
            CacheErrorInfo errInfo = new CacheErrorInfo();
            errInfo.raw = raw;
            errInfo.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter7.sendSerializedBean(errInfo);
        }
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
        return config;
    }

    /**
     * 读取广告位配置
     */
    public static PositionConfigBean loadPositionConfig(String key) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = null;
        String raw = null;
        try {
            MMKV store = MmkvProvider.openMmkv(positionStore);
            raw = store.decodeString(key, null);
            // A missing entry returns early, skipping both the error report and the cache flag
            // below.
            if (raw == null) {
                long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
                return null;
            }
            config = JSON.parseObject(raw, PositionConfigBean.class);
        } catch (Exception e) {
            CacheErrorInfo errInfo = new CacheErrorInfo();
            // Only this loader puts the key into the report, since many entries share one store.
            errInfo.key = key;
            errInfo.raw = raw;
            errInfo.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter7.sendSerializedBean(errInfo);
        }
        if (config != null) {
            // Every config returned from here is marked as coming from the MMKV cache; configs
            // that getPositionConfig takes from memoryConfigs are not marked by this path.
            config.setConfigFromCache(true);
        }
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
        return config;
    }

    /**
     * 加载高单价广告位配置
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = null;
        String raw = null;
        try {
            MMKV store = MmkvProvider.openMmkv(mainStore);
            raw = store.decodeString(highEcpmKey, null);
            // A missing key gives null without a report; callers must handle a null config.
            config = JSON.parseObject(raw, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            CacheErrorInfo errInfo = new CacheErrorInfo();
            errInfo.raw = raw;
            errInfo.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter7.sendSerializedBean(errInfo);
        }
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
        return config;
    }

    /**
     * 加载广告位展示统计
     */
    @NonNull
    public static PositionShowStats loadPositionShowStats() {
        long startTime = System.currentTimeMillis();
        PositionShowStats stats = null;
        String raw = null;
        try {
            raw = MmkvProvider.openMmkv(mainStore).decodeString(positionShowKey);
            // An empty string is skipped here as well as null, so both lead to the default
            // snapshot without a report.
            if (!TextUtils.isEmpty(raw)) {
                stats = JSON.parseObject(raw, PositionShowStats.class);
            }
        } catch (Exception e) {
            CacheErrorInfo errInfo = new CacheErrorInfo();
            errInfo.raw = raw;
            errInfo.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter7.sendSerializedBean(errInfo);
        }
        // This default is what keeps the @NonNull contract: the method never returns null.
        if (stats == null) {
            stats = new PositionShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.positionShowCounts = new ConcurrentHashMap<>();
        }
        // Covers stored JSON that parsed but had no count map.
        if (stats.positionShowCounts == null) {
            stats.positionShowCounts = new ConcurrentHashMap<>();
        }
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616251L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
        return stats;
    }

    /**
     * 加载平台策略数据
     */
    public static Catalog loadStrategy() {
        long startTime = System.currentTimeMillis();
        // Passes through RecordStore's catalog unchanged, including whatever it returns when no
        // records exist.
        Catalog catalog = RecordStore.getRecords();
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616251L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
        return catalog;
    }

    /**
     * 保存广告位配置
     */
    public static void savePositionConfig(String key, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        try {
            MMKV store = MmkvProvider.openMmkv(positionStore);
            String json = JSON.toJSONString(config);
            // The serialized JSON is logged in chunks before the write. Unlike
            // savePositionConfigAsync, this runs on the calling thread and has no callback.
            DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            store.encode(key, json);
        } catch (Exception ignored) {
        }
        long cost = System.currentTimeMillis() - startTime; if (cost > 1716171616250L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); };
    }

    /**
     * 广告平台展示统计
     */
    public static class SourceShowStats {
        /**
         * The JSON names, not the Java field names, are what sit in storage; changing a name stops
         * existing snapshots from being read back into that field.
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * 广告类型展示统计
     */
    public static class TypeShowStats {
        /**
         * Type counts use Integer keys, while the source and position stats use String keys.
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> excludeBingoTodayTypeCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
        /**
         * Filled in by loadTypeShowStats whenever missing, like the other two maps.
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * 广告位展示统计
     */
    public static class PositionShowStats {
        /**
         * Keyed by a String position key, with an Integer count per position;
         * loadPositionShowStats guarantees this map is non-null.
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }
}
