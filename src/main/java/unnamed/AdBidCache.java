/*
 * Keeps one bid record per ad position id, which it loads from MMKV as a JSON map when the single
 * instance is built and writes back as a whole after each change. saveBid decides whether an
 * incoming bid replaces the stored one. markShowed flags the stored record when the show session
 * matches. buildReportMap turns a live record into a string map and evicts any record older than
 * 24 hours. All methods share the bidRecords map, and every change ends in scheduleSave.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * 价格缓存，用于存储过了解析的历史信息价格
 */
public class AdBidCache {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String emptyKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 读取、保存出价的 kv key
     */
    private static final String bidsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keyed by ad position id. ConcurrentSkipListMap allows reads and writes from several threads
     * without external locking, and it keeps keys sorted, so the JSON written by save lists
     * positions in ascending order.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    /**
     * The single store that both load and save use, always under bidsKey, so the on-disk copy is
     * one JSON string.
     */
    private final MMKV mmkv = MmkvManager2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Every mutation in this class ends here. The write is wrapped in a Runnable and given to
     * HandlerUtils.execute rather than done inline, so callers do not serialize and encode
     * directly.
     */
    private void scheduleSave() {
        // Elapsed time is taken around the call and printed only if it exceeds the fixed limit
        // below; the same pattern repeats in every method.
        long start = System.currentTimeMillis();

        HandlerUtils.execute(() -> {
            save();
        });

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716171616437L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes a full snapshot of the map as JSON, overwriting the previous value, so its cost grows
     * with the number of stored positions rather than with the size of the change.
     */
    private void save() {

        long start = System.currentTimeMillis();

        String saveValue = JSON.toJSONString(bidRecords);

        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + saveValue);

        mmkv.encode(bidsKey, saveValue);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716171616437L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the holder so the instance, and its load from MMKV, is created only on first
     * use; JVM class initialization guarantees that happens once even under concurrent callers.
     */
    public static AdBidCache getInstance() {
        long start = System.currentTimeMillis();

        AdBidCache result = InstanceHolder.getInstance();

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716171616437L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, which runs the constructor and therefore
         * load() exactly once per process.
         */
        private static final AdBidCache instance = new AdBidCache();

        private InstanceHolder() {
        }

        public static AdBidCache getInstance() {
            long start = System.currentTimeMillis();

            AdBidCache result = instance;

            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1716171616436L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Loading in the constructor means the map is already filled from storage before any caller
     * can reach the instance.
     */
    private AdBidCache() {

        load();
    }

    /**
     * The limit is 24*60*60*1000 = 86,400,000 ms, compared strictly: a record with requestTime 0
     * is still live at now = 86,400,000 and expired at 86,400,001. A requestTime later than now
     * gives a negative age and never expires.
     */
    private boolean isExpired(BidRecordBean item) {

        long start = System.currentTimeMillis();

        boolean result = System.currentTimeMillis() - item.requestTime > 24 * 60 * 60 * 1000;

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716171616437L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private void load() {
        long start = System.currentTimeMillis();

        // The "" default makes a missing key take the same path as an empty stored value, leaving
        // the map empty.
        String preferenceData = mmkv.decodeString(bidsKey, "");

        if (!TextUtils.isEmpty(preferenceData)) {
            DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + preferenceData);

            // The TypeReference keeps the generic types, so JSON object keys come back as Integer
            // position ids and values as BidRecordBean. putAll fills the map, which is still empty
            // because this runs only from the constructor.
            Map<Integer, BidRecordBean> data = JSON.parseObject(preferenceData, new TypeReference<Map<Integer, BidRecordBean>>() {
            });

            if (data != null && !data.isEmpty()) {
                bidRecords.putAll(data);
            }
        }

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716171616437L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasSource() {
        long start = System.currentTimeMillis();

        // True only when AdLoaderFactory has a config for the fixed id passed here.
        boolean result = AdLoaderFactory.findAdConfig(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716171616437L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 标记出价方，已经展示
     */
    public void markShowed(String adSource, String showSessionId, int adPositionId) {
        long start = System.currentTimeMillis();

        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + showSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource;

        DebugLog.verboseLong(TAG, logMessage);

        // The record is changed in place. Because the map holds that same object, no put is needed
        // before saving. A null showSessionId or one that differs from the record's
        // sourceSessionId leaves both the map and the store untouched.
        BidRecordBean record = bidRecords.get(adPositionId);

        if (record != null) {
            if (showSessionId != null && showSessionId.equals(record.sourceSessionId)) {
                record.isShowed = true;

                scheduleSave();
            }
        }

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716171616437L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the position has no record or the record is expired. In the expired case
     * the record is also removed and the store rewritten. Otherwise the map carries a source-type
     * entry, a price entry, the caller's show flag and the record's showed flag.
     */
    public ArrayMap<String, String> buildReportMap(int positionId, boolean show) {

        long start = System.currentTimeMillis();

        ArrayMap<String, String> result;

        BidRecordBean record = bidRecords.get(positionId);

        if (record != null) {
            if (!isExpired(record)) {
                result = new ArrayMap<>();

                // Checks run in order and the first match wins. Any sourceType that matches none
                // of the four, including null, falls to the final else entry, so the map always
                // has this key.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                AdConfigManager2 configManager = AdConfigManager2.getInstance();

                // The price is (ecpm + bid ceiling) * 100, truncated toward zero by the int cast.
                // For example, ecpm 1.5 with ceiling 0.25 gives 175.0, so "175", and 1.234 with
                // ceiling 0 gives 123.4, so "123".
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + (int) ((record.ecpm + configManager.getBidCeiling().doubleValue()) * 100.0));

                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), show ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Reading a stale record evicts it, so a later saveBid for this position always
                // stores the new bid.
                bidRecords.remove(positionId);

                result = null;

                // 保存到cache
                scheduleSave();
            }
        } else {
            result = null;
        }
        long end = System.currentTimeMillis();
        long timeUsed = end - start;
        if (timeUsed > 1716171616437L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * 存储、更新缓存
     */
    public void saveBid(boolean isSection, String sessionId, String showSessionId, String sourceId,
                        String requestId, int adPositionId, double ecpm, String adSource, boolean isShowed,
                        long requestTime) {
        long start = System.currentTimeMillis();

        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + showSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + isSection + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isShowed + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime;

        DebugLog.verboseLong(TAG, logMessage);

        // A bid without a showSessionId or requestId is only logged; nothing is stored or saved.
        if (showSessionId != null && requestId != null) {
            BidRecordBean bid = bidRecords.get(adPositionId);

            // The existing record is serialized only in debug mode, so normal runs skip the extra
            // JSON work.
            if (bid != null && DebugLog.isDebug()) {
                DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bid));
            }

            // Replace when no record exists, it is expired, the session differs, or the new ecpm
            // is strictly higher. With a live same-session record at 2.0, a bid of 2.5 replaces
            // it, while 2.0 or 1.5 keeps it. sessionId must be non-null whenever a live record
            // exists, since equals is called on it.
            if (bid == null || isExpired(bid) || !sessionId.equals(bid.sessionId) || bid.ecpm < ecpm) {
                // The whole record is replaced, so isShowed takes the passed value and any earlier
                // markShowed flag is dropped.
                bidRecords.put(adPositionId, new BidRecordBean(sessionId, showSessionId, sourceId, requestId, adPositionId, ecpm, adSource, isShowed, requestTime));

                // 保存到cache
                scheduleSave();
            }
        }
        long end = System.currentTimeMillis();
        long timeUsed = end - start;
        if (timeUsed > 1716171616437L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
