/*
 * Keeps a running ad revenue total and show count, and saves both as a JSON record in MMKV; the
 * constructor reads that record back. loadWithListener passes the loader's ad id and eCPM to
 * fetchAndUpdate. fetchAndUpdate skips users who logged in more than 24 hours ago. Otherwise it
 * hands the eCPM to RevenueCache.dispatchRevenue, whose callback runs updateAndSave. updateAndSave
 * holds the write lock while it counts the show, adds the revenue and derives a report value. It
 * notifies the AdTaskListener when that value differs from the previous one, then saves the new
 * state.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 累进广告 eCPM 跟踪器
 * 实现 AdRevenueListener 接口，用于监听广告收益并计算累进 eCPM
 */
public class AccumulativeEcpmTracker implements AdRevenueListener {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Only the write lock is ever taken, in updateAndSave, so it serialises changes to showCount,
     * accumulativeEcpm and arpu together with their save.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    
    /**
     * MMKV 存储，用于持久化 eCPM 数据
     */
    private final MMKV storage = MmkvManager2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    /**
     * 当前广告展示次数
     */
    private int showCount = 0;
    
    /**
     * 累进 eCPM 值
     */
    private BigDecimal accumulativeEcpm;
    
    /**
     * 上一次用于广告任务通知的 eCPM 值
     */
    private BigDecimal arpu;
    
    /**
     * Restores count and totals from the stored JSON record. If the record is missing, empty or
     * parses to null, both amounts start at zero with scale 0 and the count stays 0.
     */
    public AccumulativeEcpmTracker() {
        // 从 MMKV 恢复数据
        String encodedRecord = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(encodedRecord)) {
            EcpmRecord record = JSON.parseObject(encodedRecord, EcpmRecord.class);
            if (record != null) {
                showCount = record.adShowCount;
                accumulativeEcpm = new BigDecimal(record.accumulativeEcpm);
                arpu = new BigDecimal(record.accumulativeArpu);
            }
        }
        // 若未从缓存读取到数据则进行初始化
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (arpu == null) {
            arpu = new BigDecimal(0);
        }
    }

    /**
     * 收益计算与更新方法
     * 在收益回调后执行，更新内部 eCPM 数据并触发广告任务通知
     *
     * @param adMaterialId 广告 ID
     * @param userService 用户服务，用于获取用户登录时间
     * @param listener 广告任务监听器，用于 eCPM 变化通知
     * @param revenue 本次收益值
     */
    private void updateAndSave(String adMaterialId, UserService userService, AdTaskListener listener, BigDecimal revenue) {
        // Runs as the callback from dispatchRevenue, so revenue is whatever value RevenueCache
        // passes for this show.
        long callStart = System.currentTimeMillis();
        // 使用写锁确保数据一致性
        lock.writeLock().lock();
        try {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adMaterialId);
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + revenue);
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + arpu.toString());
            // The show is counted before the revenue is added, so the two log lines that follow
            // report the updated count and total together.
            showCount++;
            
            // 累加本次 eCPM 并更新
            accumulativeEcpm = accumulativeEcpm.add(revenue);
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());

            // 计算用于上报的值：累计值 * 100 / 1000，保留 3 位小数向上取整
            BigDecimal reportEcpm = accumulativeEcpm.multiply(BigDecimal.valueOf(100L))
                                                    .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            // Worked example: a total of 1.2345 becomes 123.4500 / 1000 = 0.12345, which rounds up
            // to 0.124. The report value is one tenth of the running total.
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportEcpm.toString());

            // With no UserService there is no login check and no notification, but the count,
            // total and arpu are still updated and saved below.
            if (userService != null) {
                long loginTimestamp = userService.getLoginTime();
                // 检查用户登录时间是否在 24 小时以内
                if (System.currentTimeMillis() - loginTimestamp <= 86400000L) {
                    // compareTo ignores scale, so 0.12 and 0.120 count as equal and send no
                    // notification. The first nonzero result always differs from the initial zero.
                    if (reportEcpm.compareTo(arpu) != 0) {
                        DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // 通知广告任务系统 eCPM 变化
                            listener.onAdTask(reportEcpm.toString());
                        }
                    }
                } else {
                    DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // arpu takes the new value even when no notification was sent. The next comparison is
            // therefore against the last computed value, not the last notified one.
            arpu = reportEcpm;
            // 持久化最新数据
            String encodedRecord = EcpmRecord.serialize(showCount, accumulativeEcpm.toString(), arpu.toString());
            // The save runs on every successful update while the lock is still held, so the stored
            // record matches the in-memory state.
            storage.encode(storageKey, encodedRecord);
        } finally {
            // Unlocking in finally keeps the lock from staying held if the listener, serialisation
            // or storage throws.
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - callStart;
            if (elapsed > 1716171616426L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取并更新 eCPM
     * 检查用户登录时间，若未超过 24 小时，则通过回调获取收益并更新数据
     *
     * @param adMaterialId 广告 ID，用于日志跟踪
     * @param ecpmValue eCPM 值
     * @param listener 广告任务监听器，用于通知外部模块
     */
    private void fetchAndUpdate(String adMaterialId, double ecpmValue, AdTaskListener listener) {
        long callStart = System.currentTimeMillis();
        // userService may be null. The 24-hour check is then skipped here, and updateAndSave
        // receives null, which turns off notification there.
        UserService userService = ModuleRegistry.getModule(UserService.class);
        if (userService != null) {
            long loginTimestamp = userService.getLoginTime();
            // 如果用户登录时间超过 24 小时，跳过更新操作
            if (System.currentTimeMillis() - loginTimestamp > 86400000L) {
                DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - callStart;
                if (elapsed > 1716171616426L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // 获取收益后通过 lambda 回调处理
        RevenueCache.getInstance().dispatchRevenue(ecpmValue, revenue -> updateAndSave(adMaterialId, userService, listener, revenue));
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1716171616426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新 eCPM 方法
     * 当前实现为空
     *
     * @param listener 广告任务监听器，用于通知外部模块
     */
    @Override
    public void addTaskListener(AdTaskListener listener) {
        // The listener is ignored. Only the timing check runs, so registering here has no effect
        // on notifications.
        long callStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1716171616426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告回调处理
     * 获取广告 ID 和 eCPM，并调用更新方法
     *
     * @param adLoader 广告加载器，提供广告 ID 和 eCPM
     * @param listener 广告任务监听器，用于通知外部模块
     */
    @Override
    public void loadWithListener(AdLoader adLoader, AdTaskListener listener) {
        long callStart = System.currentTimeMillis();
        // This is the only entry point into the update path. Each call reads the loader's id and
        // eCPM and processes them once.
        fetchAndUpdate(adLoader.getAdId(), adLoader.getEcpm(), listener);
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1716171616426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告类型的方法
     * 返回当前实现对应的广告类型标识
     *
     * @return 广告类型常量
     */
    @Override
    public int getSlotId() {
        long callStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1716171616426L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns the fixed slot id 10029.
        return 10029;
    }
    
    /**
     * Shape of the persisted JSON, with keys fixed by the JSONField names. The amounts are kept as
     * strings, so BigDecimal values survive the round trip without passing through a double.
     */
    public static class EcpmRecord {
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;

        private EcpmRecord() {}
        
        /**
         * Builds a record from the three values and returns fastjson's JSON text for it.
         * updateAndSave passes the BigDecimal amounts as their toString output.
         */
        public static String serialize(int showCount, String accumulativeEcpm, String accumulativeArpu) {
            long callStart = System.currentTimeMillis();
            EcpmRecord record = new EcpmRecord();
            record.adShowCount = showCount;
            record.accumulativeEcpm = accumulativeEcpm;
            record.accumulativeArpu = accumulativeArpu;
            String json = JSON.toJSONString(record);
            long elapsed = System.currentTimeMillis() - callStart;
            if (elapsed > 1716171616425L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return json;
        }
    }
}
