/*
 * Keeps an AdSource history as one JSON array string in an MMKV instance obtained from
 * MmkvManager. addRecord hands the work to TaskRunner, and each insert is a full
 * read-modify-write: load the list, prepend, re-encode and save. A missing MMKV instance makes
 * saving a no-op, and an empty value or a parse failure makes loading return null, which starts a
 * fresh list. Only one instance exists, created lazily through SingletonHolder.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 记录列表以 JSON 保存在 MMKV 中，新记录插入到最前面
 */
public class RecordHistory {
    private final static String historyKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String listKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The marker is ignored; this only delegates to the private constructor so the holder can
     * create the instance.
     */
    public RecordHistory(DefaultConstructorMarker constructorMarker) {
        this();
    }

    private static void saveList(List<AdSource> recordBeanList) {
        // If MmkvManager returns no instance, the record is silently not saved.
        MMKV kv = MmkvManager.getInstance().getMmkv(historyKey);
        if (kv == null) return;
        kv.encode(listKey, JSON.toJSONString(recordBeanList));
    }

    public static RecordHistory getInstance() {
        return SingletonHolder.getInstance();
    }

    private static List<AdSource> loadList() {
        MMKV kv = MmkvManager.getInstance().getMmkv(historyKey);
        if (kv != null) {
            try {
                String str = kv.decodeString(listKey, "");
                if (!TextUtils.isEmpty(str)) {
                    return JSON.parseArray(str, AdSource.class);
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    private static void insertRecord(AdSource recordBean) {
        List<AdSource> recordBeanList = loadList();
        if (recordBeanList == null) {
            recordBeanList = new ArrayList<>();
        }
        // Index 0 keeps newest-first order; nothing here limits the list's length.
        recordBeanList.add(0, recordBean);
        saveList(recordBeanList);
    }

    public void addRecord(AdSource recordBean) {
        // Runs off the calling thread, so the record may not be stored yet when addRecord returns.
        TaskRunner.getInstance().execute(() -> {
            insertRecord(recordBean);
        });
    }

    private RecordHistory() {
        MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static class SingletonHolder {
        /**
         * Built when SingletonHolder is first touched, which the JVM's class initialization makes
         * happen once.
         */
        private final static RecordHistory instance = new RecordHistory(null);

        private SingletonHolder() {
        }

        public static RecordHistory getInstance() {
            return instance;
        }
    }
}
