/*
 * Stores a catalog of entries in one MMKV store and keeps the last catalog in a soft-referenced
 * memory cache. saveRecords caches the catalog at once and hands persistRecords to HandlerUtils.
 * persistRecords writes the joined label list and an update time, then drops labels that are no
 * longer listed. Single entries are written as JSON under their own label by saveItem, from
 * addRecord and updateRecord. getRecords serves the cache first, and otherwise loadRecords
 * rebuilds entries from the stored label list and those per-label values.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 记录持久化
 */
public class RecordStore {

    /**
     * MMKV store id opened by every read and write in this class.
     */
    public static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only ever removed, at the start of persistRecords; nothing here writes it.
     */
    private static final String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Serves two roles: the single key of softCache and the MMKV key that hasRecords checks.
     */
    public static final String recordKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the millisecond time of the last persistRecords run, stored as a long.
     */
    public static final String updatedAtKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the labels of the last persisted catalog joined by a decoded separator; loadRecords
     * splits it, and removeStaleKeys diffs the old value against the new one.
     */
    private static final String idsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only recordKey is ever put here. The soft reference lets the GC drop the catalog under
     * memory pressure, after which getRecords reloads it from MMKV. ConcurrentHashMap allows
     * lambdas run through HandlerUtils and callers to use the map together.
     */
    private static final Map<String, SoftReference<Object>> softCache = new ConcurrentHashMap<>();

    /**
     * 存储记录
     */
    public static void saveRecords(Catalog clickRecords) {
        // As in every method here, elapsed milliseconds from this point are printed only when they
        // exceed the fixed constant.
        long currentTimeMillis = System.currentTimeMillis();
        if (clickRecords == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171616253L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 没有记录则终止执行
        List<Catalog.Entry> recordList = clickRecords.getEntries();
        // Only getEntries is checked, so a catalog whose entries are null or empty is neither
        // cached nor written, even if it has items.
        if (recordList == null || recordList.isEmpty()) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716171616253L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 写入内存缓存
        softCache.put(recordKey, new SoftReference<>(clickRecords));
        // 异步保存到本地
        HandlerUtils.execute(() -> {
            long currentTimeMillis4 = System.currentTimeMillis();
            persistRecords(clickRecords);
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis4;
            if (currentTimeMillis5 > 1716171616253L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1716171616253L) {
            System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 检查本地是否有记录
     */
    public static boolean hasRecords() {
        long currentTimeMillis = System.currentTimeMillis();
        String str2 = null;
        try {
            MMKV openMmkv = MmkvProvider.openMmkv(storeId);
            String str = recordKey;
            str2 = openMmkv.decodeString(str, (String) null);
            // True only when a non-empty string is stored under recordKey.
            boolean z = !TextUtils.isEmpty(str2);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171616253L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        } catch (Exception e) {
            // On failure the error report carries the value read so far, which stays null if
            // openMmkv or decodeString threw, and the method answers false.
            CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
            cacheErrorInfo.message = str2;
            cacheErrorInfo.detail = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter7.sendSerializedBean(cacheErrorInfo);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716171616253L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 添加记录
     *
     * @param record 记录信息
     */
    public static void addRecord(Catalog.Entry record) {
        long currentTimeMillis = System.currentTimeMillis();
        // The entry is written later through HandlerUtils under its own label. Neither the cache
        // nor the label list is touched, so loadRecords finds it only after a later persistRecords
        // includes that label.
        HandlerUtils.execute(() -> {
            long currentTimeMillis2 = System.currentTimeMillis();
            MMKV openMmkv = MmkvProvider.openMmkv(storeId);
            saveItem(openMmkv, record);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis3 > 1716171616253L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // record and its groups must be non-null, because the label and group count are read here
        // on the calling thread.
        DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getGroups().size());
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716171616253L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新记录的分组数据
     *
     * @param record 记录信息
     */
    public static void updateRecord(Catalog.Entry record) {
        long currentTimeMillis = System.currentTimeMillis();
        Catalog recordList = getRecords();
        // Items and entries are merged into a HashSet, so an entry found in both lists under
        // equals is visited once.
        Set<Catalog.Entry> catalogSet = new HashSet<>();
        if (recordList != null) {
            if (recordList.getItems() != null) {
                catalogSet.addAll(recordList.getItems());
            }
            if (recordList.getEntries() != null) {
                catalogSet.addAll(recordList.getEntries());
            }
        }
        if (catalogSet.size() > 0) {
            for (Catalog.Entry entry : catalogSet) {
                // The incoming label must be non-null. Every entry with an equal label is updated
                // and rewritten under that same key, so the last write wins.
                if (record.getLabel().equals(entry.getLabel())) {
                    // The entry object is the one held by the cached catalog, because getRecords
                    // either returned it from the cache or just cached it. The cache therefore
                    // shows the new groups without a new put.
                    entry.setGroups(record.getGroups());
                    HandlerUtils.execute(() -> {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        MMKV openMmkv = MmkvProvider.openMmkv(storeId);
                        saveItem(openMmkv, entry);
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1716171616253L) {
                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getGroups().size());
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616253L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存记录列表
     */
    @WorkerThread
    private static void persistRecords(Catalog record) {
        long currentTimeMillis = System.currentTimeMillis();
        if (record == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171616253L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        MMKV openMmkv = MmkvProvider.openMmkv(storeId);
        // MMKV is opened and listKey removed before the null-safe list work below.
        openMmkv.remove(listKey);
        StringBuilder sb = new StringBuilder();
        // Items come before entries. Labels are joined with the separator between them but not
        // after the last, so labels a, b, c give a, sep, b, sep, c.
        List<Catalog.Entry> entries = new ArrayList<>();
        if (record.getItems() != null) {
            entries.addAll(record.getItems());
        }
        if (record.getEntries() != null) {
            entries.addAll(record.getEntries());
        }
        try {
            for (int i = 0; i < entries.size(); i++) {
                sb.append(entries.get(i).getLabel());
                if (i != entries.size() - 1) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            String newValue = sb.toString();
            String idsKey2 = idsKey;
            // The old list is read before it is overwritten so that removeStaleKeys can compare
            // old against new.
            String decodeString = openMmkv.decodeString(idsKey2);
            openMmkv.encode(idsKey2, newValue);
            // 记录更新时间
            String keyCreateTime = updatedAtKey;
            long currentTimeMillis3 = System.currentTimeMillis();
            openMmkv.encode(keyCreateTime, currentTimeMillis3);
            // 清理多余的数据
            removeStaleKeys(openMmkv, decodeString, newValue);

            DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newValue);
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1716171616253L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从本地读取记录
     */
    private static Catalog loadRecords() {
        long currentTimeMillis = System.currentTimeMillis();
        MMKV openMmkv = MmkvProvider.openMmkv(storeId);
        long loadStartMillis = System.currentTimeMillis();
        Catalog catalog = null;
        try {
            try {
                // A missing or empty list leaves keys null, so the method returns a null catalog.
                String decodeString = openMmkv.decodeString(idsKey);
                String[] keys = null;
                if (!TextUtils.isEmpty(decodeString)) {
                    // Splits on the same decoded separator that persistRecords joins with.
                    keys = decodeString.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (keys != null && keys.length != 0) {
                    catalog = new Catalog();
                    ArrayList arrayList = new ArrayList<>();
                    // Only entries is filled; items keeps whatever a new Catalog holds.
                    catalog.setEntries(arrayList);
                    for (String recordKey : keys) {
                        // The loop variable shadows the recordKey field. Each label is an MMKV key
                        // holding the JSON from saveItem, and empty or missing values are skipped,
                        // so there can be fewer entries than labels.
                        String decodeString2 = openMmkv.decodeString(recordKey);
                        if (!TextUtils.isEmpty(decodeString2)) {
                            arrayList.add(JSON.parseObject(decodeString2, Catalog.Entry.class));
                        }
                    }
                }
            } catch (Exception e) {
                // A read or parse failure is reported, not thrown. Entries parsed before the
                // failure stay in the catalog, which is still returned.
                CacheErrorInfo cacheErrorInfo = new CacheErrorInfo();
                cacheErrorInfo.message = e.getMessage();
                cacheErrorInfo.detail = StringDecoder.decode(new byte[]{-39, -68, -122, -44, -67, -94, -39, -78, -110, -46, -69, -102, -44, -67, -92, -45, -100, -93, -33, -94, -108}, new byte[]{});
                EventReporter7.sendSerializedBean(cacheErrorInfo);
            }
        } catch (Throwable th) {
            // Reached only for throwables that escape the inner catch, such as Errors or a failure
            // while reporting. The load time is logged and the throwable is rethrown.
            DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - loadStartMillis));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1716171616253L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - loadStartMillis));
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1716171616253L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }

    /**
     * 读取记录，优先使用内存缓存
     */
    public static Catalog getRecords() {
        long currentTimeMillis = System.currentTimeMillis();
        SoftReference<Object> reference = softCache.get(recordKey);
        // A cleared soft reference yields null and falls through to a reload from MMKV.
        Object obj = reference != null ? reference.get() : null;
        if (obj instanceof Catalog) {
            Catalog catalog = (Catalog) obj;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171616253L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return catalog;
        }
        Catalog loadRecords = loadRecords();
        // A null load is not cached, so each call retries MMKV for as long as no label list is
        // stored.
        if (loadRecords != null) {
            // 写入内存缓存
            softCache.put(recordKey, new SoftReference<>(loadRecords));
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716171616253L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadRecords;
    }

    /**
     * 保存单条记录
     */
    @WorkerThread
    private static void saveItem(MMKV adConfig, Catalog.Entry record) {
        long currentTimeMillis = System.currentTimeMillis();
        // The whole entry is serialized with fastjson and stored under its label, so saving an
        // equal label again overwrites it.
        String encodeItem = JSON.toJSONString(record);
        adConfig.encode(record.getLabel(), encodeItem);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616253L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过新老数据对比，清理掉多余的数据
     */
    private static void removeStaleKeys(MMKV adConfig, String oldKeys, String newKeys) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        // With no previous list, as on the first persist, there is nothing to clean.
        if (TextUtils.isEmpty(oldKeys)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171616253L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String[] oldArray = oldKeys.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] newArray = newKeys.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Every old label is checked against every new one. With old labels a, b, c and new labels
        // b, c, only a is found stale.
        for (String oldKey : oldArray) {
            boolean stillExists = false;
            for (String newKey : newArray) {
                if (oldKey.equals(newKey)) {
                    stillExists = true;
                    break;
                }
            }
            if (!stillExists) {
                // 删除 MMKV 中的键值对
                adConfig.remove(oldKey);

                // 删除关联数据
                AdStrategyStore strategyStore = AdStrategyStore.getInstance();
                // The strategy file for that label is also deleted through AdStrategyStore. Any
                // exception propagates to persistRecords' catch.
                strategyStore.deleteFile(strategyStore.getReadableFile(oldKey));
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716171616253L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
