/*
 * Keeps a running daily tally of ad impressions and estimated revenue, derives a rounded figure
 * from the total, and saves the tally to an MMKV store so it survives restarts. One shared
 * instance, created through the nested holder, loads the last saved snapshot in its constructor.
 * Each loadWithListener call passes the loader's unit id and impression revenue through
 * reportRevenue and dispatchRevenue into recordRevenue. Under a write lock, recordRevenue resets
 * the counters when the saved date is not today, adds the revenue, recomputes the figure, may
 * notify the listener, and stores a new JSON snapshot. After construction, only recordRevenue
 * changes the count, the totals and the last date.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 监听广告预估收益
 */
public class RevenueCache implements AdRevenueListener {


    /**
     * Tag passed to every DebugLog call in this class.
     */
    private static final String logTag = unnamed.StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String dayKey = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Store key holding the date that isFirstShowToday checks. It is kept apart from the JSON
     * snapshot and written only when it is empty.
     */
    private static final String lastShowDateKey = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Store key under which recordRevenue saves the JSON snapshot after each update.
     */
    private static final String stateKey = unnamed.StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 统计数据读写锁
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 日期格式化
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(
            unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}),
            Locale.getDefault());

    /**
     * mmkv 仓库
     */
    private final MMKV store = unnamed.MmkvManager2.getMmkv(
            unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));

    /**
     * 累积广告曝光次数
     */
    private int adShowCount = 0;

    /**
     * 累积收益
     */
    private BigDecimal accumulativeRevenue;

    /**
     * 累积 ARPU
     */
    private BigDecimal accumulativeEcpm;

    /**
     * 上次更新日期
     */
    private String lastUpdateDate;

    /**
     * 计算 ECPM，并由广告模块接收
     *
     * @param adUnitId   adUnitId
     * @param adListener adListener
     * @param revenue    revenue
     */
    private void recordRevenue(String adUnitId, AdTaskListener adListener,
                               BigDecimal revenue) {
        long elapsedTimeMillis = System.currentTimeMillis();
        // The write lock covers the whole read-modify-write and the store write. Two concurrent
        // reports therefore cannot both read the same old total and lose one addition, and the
        // saved snapshot always matches the fields.
        lock.writeLock().lock();
        try {

            // 调试日志
            DebugLog.debugChunked(logTag, unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adUnitId);
            DebugLog.debugChunked(logTag, unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}) + revenue);

            // A null or empty lastUpdateDate (nothing restored yet) counts as a different day. The
            // first report after a fresh install therefore starts from zeroed counters.
            if (!isSameDay(lastUpdateDate)) {
                // 新的一天，重置统计
                adShowCount = 0;
                // The totals restart at scale 0. The later compareTo check ignores scale, so a
                // reset 0 and a computed 0.000 still count as equal.
                accumulativeRevenue = new BigDecimal(0);
                accumulativeEcpm = new BigDecimal(0);
            }

            DebugLog.debugChunked(logTag,
                    unnamed.StringDecoder.decode(new byte[]{},
                            new byte[]{}) + adShowCount);
            DebugLog.debugChunked(logTag,
                    unnamed.StringDecoder.decode(new byte[]{},
                            new byte[]{}) + accumulativeRevenue.toString());
            DebugLog.debugChunked(logTag,
                    unnamed.StringDecoder.decode(new byte[]{},
                            new byte[]{}) + accumulativeEcpm.toString());

            // 曝光次数+1
            adShowCount += 1;

            // 累计收益
            accumulativeRevenue = accumulativeRevenue.add(revenue);

            DebugLog.debugChunked(logTag,
                    unnamed.StringDecoder.decode(new byte[]{},
                            new byte[]{}) + adShowCount);
            DebugLog.debugChunked(logTag,
                    unnamed.StringDecoder.decode(new byte[]{},
                            new byte[]{}) + accumulativeRevenue.toString());
            // 累计收益 * 100 / 1000，保留 3 位小数并向上取整
            BigDecimal currentArpu = accumulativeRevenue
                    .multiply(BigDecimal.valueOf(100L))
                    .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            // 日志
            DebugLog.debugChunked(logTag,
                    unnamed.StringDecoder.decode(new byte[]{},
                            new byte[]{}) + currentArpu.toString());
            // isFirstShowToday can write lastShowDateKey to the store as a side effect. Here that
            // happens while the write lock is held.
            if (isFirstShowToday()) {
                DebugLog.debugChunked(logTag, unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // compareTo ignores scale, so 0.035 and 0.0350 count as equal. The listener is
                // notified only when the rounded figure really changes from the previous value,
                // for example not when a zero revenue leaves it the same.
                if (currentArpu.compareTo(accumulativeEcpm) != 0) {
                    DebugLog.debugChunked(logTag, unnamed.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    if (adListener != null) {
                        // The listener gets the plain decimal text of the figure, such as 0.035. A
                        // null listener is skipped, but the totals are still updated and saved.
                        adListener.onRevenue(currentArpu.toString());
                    }
                }
            } else {
                DebugLog.debugChunked(logTag, unnamed.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            }
            // 更新 ECPM
            DebugLog.debugChunked(logTag,
                    unnamed.StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // The new figure becomes the baseline for the next call's change check, whether or not
            // the listener was notified.
            accumulativeEcpm = currentArpu;
            // The current date is stamped on every report. The next call's isSameDay check
            // compares against this value.
            lastUpdateDate = dateFormat.format(System.currentTimeMillis());
            // The order of arguments fixes how the snapshot is stored: the revenue total goes into
            // its accumulativeEcpm field, and the computed figure goes into accumulativeArpu. The
            // constructor reads them back the same way.
            String storeValue = CacheSnapshot.toJsonString(adShowCount,
                    accumulativeRevenue.toString(),
                    accumulativeEcpm.toString(),
                    lastUpdateDate);
            store.putString(stateKey, storeValue);
        } finally {
            // Unlocking in finally releases the lock even if logging, formatting or the store
            // write throws, so later reports cannot block forever.
            lock.writeLock().unlock();
            elapsedTimeMillis = System.currentTimeMillis() - elapsedTimeMillis;
            if (elapsedTimeMillis > 1716171616423L) {
                System.out.println(elapsedTimeMillis + unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 获取实例对象
     *
     * @return 此模块实例
     */
    public static RevenueCache getInstance() {
        long elapsedTimeMillis = System.currentTimeMillis();
        // The holder class is initialised on its first use, so the store read in the constructor
        // happens on the first getInstance call, not when this class loads.
        RevenueCache instance = InstanceHolder.getInstance();
        elapsedTimeMillis = System.currentTimeMillis() - elapsedTimeMillis;
        if (elapsedTimeMillis > 1716171616423L) {
            System.out.println(elapsedTimeMillis + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return instance;
    }

    /**
     * 广告播报收益
     *
     * @param adUnitId   广告位 ID
     * @param estimateCNY 预估收益
     * @param listener   回调
     */
    private void reportRevenue(String adUnitId, double estimateCNY, AdTaskListener listener) {
        long elapsedTimeMillis = System.currentTimeMillis();
        // dispatchRevenue calls the lambda at once on the calling thread, so the update is
        // finished when reportRevenue returns.
        dispatchRevenue(estimateCNY, revenue -> recordRevenue(adUnitId, listener, revenue));
        elapsedTimeMillis = System.currentTimeMillis() - elapsedTimeMillis;
        if (elapsedTimeMillis > 1716171616423L) {
            System.out.println(elapsedTimeMillis + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 是否同一天
     * - cacheTime 上次的时间
     *
     * @return true = 同一天
     */
    private boolean isSameDay(String cacheTime) {
        long elapsedTimeMillis = System.currentTimeMillis();
        // Null and empty both count as not the same day, which forces the reset in recordRevenue.
        if (TextUtils.isEmpty(cacheTime)) {
            elapsedTimeMillis = System.currentTimeMillis() - elapsedTimeMillis;
            if (elapsedTimeMillis > 1716171616423L) {
                System.out.println(elapsedTimeMillis + unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Compares formatted strings, so "same day" means equal text under the pattern of
        // dateFormat and the device's default locale and time zone.
        boolean isEquals = cacheTime
                .equals(dateFormat.format(System.currentTimeMillis()));
        elapsedTimeMillis = System.currentTimeMillis() - elapsedTimeMillis;
        if (elapsedTimeMillis > 1716171616423L) {
            System.out.println(elapsedTimeMillis + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return isEquals;
    }

    /**
     * 当日是否第一次展示
     *
     * @return true = 是
     */
    private boolean isFirstShowToday() {
        long elapsedTimeMillis = System.currentTimeMillis();
        // The store read has a null default, so a missing key reaches the empty branch below.
        String lastShowDate = store.getString(lastShowDateKey, null);
        if (TextUtils.isEmpty(lastShowDate)) {
            // The first call with no saved date records today's date and returns true. Later calls
            // only compare against that saved value, because nothing shown here rewrites it.
            store.putString(lastShowDateKey, dateFormat.format(System.currentTimeMillis()));
            elapsedTimeMillis = System.currentTimeMillis() - elapsedTimeMillis;
            if (elapsedTimeMillis > 1716171616423L) {
                System.out.println(elapsedTimeMillis + unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        // True only while the saved date text equals today's formatted date.
        boolean isEquals = lastShowDate.equals(dateFormat.format(System.currentTimeMillis()));
        elapsedTimeMillis = System.currentTimeMillis() - elapsedTimeMillis;
        if (elapsedTimeMillis > 1716171616423L) {
            System.out.println(elapsedTimeMillis + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return isEquals;
    }

    /**
     * 获取 当天广告累计 EPCM
     *
     * @return 当日 ARPU 数值
     */
    public BigDecimal getAccumulativeEcpm() {
        long elapsedTimeMillis = System.currentTimeMillis();
        // Returns the last value set by recordRevenue or restored at startup. It can be from an
        // earlier day if no report has come in today.
        BigDecimal result = accumulativeEcpm;
        elapsedTimeMillis = System.currentTimeMillis() - elapsedTimeMillis;
        if (elapsedTimeMillis > 1716171616423L) {
            System.out.println(elapsedTimeMillis + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 注册回调
     *
     * @param listener 实现接口
     */
    @Override
    public void addTaskListener(unnamed.AdRevenueListener.AdTaskListener listener) {
        long elapsedTimeMillis = System.currentTimeMillis();
        elapsedTimeMillis = System.currentTimeMillis() - elapsedTimeMillis;
        if (elapsedTimeMillis > 1716171616423L) {
            System.out.println(elapsedTimeMillis + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 广告加载后按广告位与预估收益进行播报
     *
     * @param adLoader   广告加载器
     * @param adListener 回调
     */
    @Override
    public void loadWithListener(AdLoader adLoader, AdTaskListener adListener) {
        long elapsedTimeMillis = System.currentTimeMillis();
        // A null loader records nothing: the count, totals and store stay unchanged.
        if (adLoader == null) {
            elapsedTimeMillis = System.currentTimeMillis() - elapsedTimeMillis;
            if (elapsedTimeMillis > 1716171616423L) {
                System.out.println(elapsedTimeMillis + unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // The loader's impression revenue goes in as a double. dispatchRevenue turns it into a
        // BigDecimal before it is added.
        reportRevenue(adLoader.getAdUnitId(), adLoader.getImpressionRevenue(), adListener);
        elapsedTimeMillis = System.currentTimeMillis() - elapsedTimeMillis;
        if (elapsedTimeMillis > 1716171616423L) {
            System.out.println(elapsedTimeMillis + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 获取 最大可展示多少次统计
     *
     * @return 最大可展示次数
     */
    @Override
    public int getSlotId() {
        long elapsedTimeMillis = System.currentTimeMillis();
        // The same constant 10 is returned whatever the instance holds.
        int result = 10;
        elapsedTimeMillis = System.currentTimeMillis() - elapsedTimeMillis;
        if (elapsedTimeMillis > 1716171616423L) {
            System.out.println(elapsedTimeMillis + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 投放收益播报
     *
     * @param revenue  收益
     * @param callback 回调
     */
    public void dispatchRevenue(double revenue, RevenueCallback callback) {
        long elapsedTimeMillis = System.currentTimeMillis();
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 instead of
        // the long binary expansion that new BigDecimal(0.1) would give.
        callback.onRevenue(BigDecimal.valueOf(revenue));
        elapsedTimeMillis = System.currentTimeMillis() - elapsedTimeMillis;
        if (elapsedTimeMillis > 1716171616423L) {
            System.out.println(elapsedTimeMillis + unnamed.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * 私有构造函数，用于初始化ARPU缓存实例。
     *
     * <p>该构造函数通过从持久化存储中读取缓存的快照信息来初始化ARPU缓存实例的状态。</p>
     * <p>如果指定的缓存快照不存在或解析失败，则将累积收益和累积ARPU初始化为0。</p>
     */
    private RevenueCache() {
        // 从持久化存储中获取缓存的快照信息
        String cacheSnapshot = store.getString(
                unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}), null);

        // 检查快照是否为空或空字符串
        if (!TextUtils.isEmpty(cacheSnapshot)) {
            // 解析快照json字符串为对象
            CacheSnapshot snapshot = JSON.parseObject(cacheSnapshot, CacheSnapshot.class);
            // 如果解析成功，则初始化相关字段
            if (snapshot != null) {
                // The fields are filled in the order toJsonString writes them: the snapshot's
                // accumulativeEcpm holds the revenue total, and accumulativeArpu holds the
                // computed figure.
                this.adShowCount = snapshot.currentAdShowCount;
                this.accumulativeRevenue = new BigDecimal(snapshot.accumulativeEcpm);
                this.accumulativeEcpm = new BigDecimal(snapshot.accumulativeArpu);
                // The restored date lets the first recordRevenue call decide whether the restored
                // totals are from today or must be reset.
                this.lastUpdateDate = snapshot.cacheDayArpu;
            }
        }

        // 如果累积收益为空或者不存在，则设置为0
        if (accumulativeRevenue == null) {
            // When there is no snapshot, or the parse gives null, the totals start at 0.
            // recordRevenue can then call add and compareTo without null checks.
            accumulativeRevenue = new BigDecimal(0);
        }

        // 如果累积ARPU为空或者不存在，则设置为0
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
    }

    /**
     * 静态内部类，用于实现RevenueCache类的单例模式。
     * 这个类的目的是为了提供一个全局的RevenueCache实例，以便在应用程序中的任何地方都能访问到同一个实例。
     * <p>类加载时才会创建，并提供getInstance方法来获取实例。
     */
    public static class InstanceHolder {
        /**
         * 静态变量，用于存储RevenueCache的单例实例。
         * 这里使用final关键字来确保该实例在初始化后不会被重新赋值，保证了单例的特性。
         */
        private static final RevenueCache INSTANCE = new RevenueCache();

        /**
         * 私有构造函数，防止外部通过new关键字新建实例。
         */
        private InstanceHolder() { }

        /**
         * 获取RevenueCache的单例实例的方法。
         *
         * @return RevenueCache 单例实例。
         */
        public static RevenueCache getInstance() {
            long elapsedTimeMillis = System.currentTimeMillis();
            // INSTANCE is built once, while the holder class initialises. The JVM's
            // class-initialisation locking stops two threads from creating two instances.
            RevenueCache instance = INSTANCE;
            elapsedTimeMillis = System.currentTimeMillis() - elapsedTimeMillis;
            if (elapsedTimeMillis > 1716171616422L) {
                System.out.println(elapsedTimeMillis + unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Has a single abstract method, which lets reportRevenue pass a lambda that forwards into
     * recordRevenue.
     */
    public interface RevenueCallback {
        /**
         * 收到广告收益时调用此方法。
         *
         * @param revenue BigDecimal类型的参数，表示广告的价值。
         */
        void onRevenue(BigDecimal revenue);
    }

    /**
     * 缓存快照类，用于表示某一时刻的统计数据快照。
     * 该类主要用于持久化和序列化统计状态，以便后续恢复。
     */
    public static class CacheSnapshot {
        /**
         * 累计广告ECPM（每千次展示收益）。
         * 通过JSONField注解指定在JSON序列化时的字段名称。
         */
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        /**
         * 当日广告ARPU对应的缓存日期。
         * 通过JSONField注解指定在JSON序列化时的字段名称。
         */
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        /**
         * 累计广告ARPU（每用户平均收益）。
         * 通过JSONField注解指定在JSON序列化时的字段名称。
         */
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        /**
         * 当前广告展示次数。
         * 通过JSONField注解指定在JSON序列化时的字段名称。
         */
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        /**
         * 私有构造方法，确保外部不能直接创建CacheSnapshot对象。
         */
        private CacheSnapshot() {
        }


        /**
         * 将提供的参数转换为JSON字符串表示形式。
         *
         * <p>该方法接受当前广告展示次数、累计广告收益、累计广告ARPU和缓存日期作为参数，
         * 然后将这些参数封装到CacheSnapshot对象中，并将其转换为JSON字符串。</p>
         *
         * @param currentAdShowCount  当前广告展示次数，以整数形式表示。
         * @param accumulativeEcpm    累计广告收益，以字符串形式表示。
         * @param accumulativeArpu    累计广告ARPU（每用户平均收益），以字符串形式表示。
         * @param cacheDayArpu        缓存日期，以字符串形式表示。
         * @return 返回将提供的参数转换后的JSON字符串。
         */
        public static String toJsonString(int currentAdShowCount,
                                          String accumulativeEcpm,
                                          String accumulativeArpu,
                                          String cacheDayArpu) {
            long elapsedTimeMillis = System.currentTimeMillis();
            // 创建一个CacheSnapshot对象，用于封装传入的参数
            unnamed.RevenueCache.CacheSnapshot snapshot = new unnamed.RevenueCache.CacheSnapshot();
            // The four values are copied straight in. Their JSON names come from the JSONField
            // annotations, not from the Java field names.
            snapshot.currentAdShowCount = currentAdShowCount;
            snapshot.accumulativeEcpm = accumulativeEcpm;
            snapshot.accumulativeArpu = accumulativeArpu;
            snapshot.cacheDayArpu = cacheDayArpu;

            // 使用JSON.toJSONString方法将CacheSnapshot对象转换为JSON字符串并返回
            String result = JSON.toJSONString(snapshot);
            elapsedTimeMillis = System.currentTimeMillis() - elapsedTimeMillis;
            if (elapsedTimeMillis > 1716171616422L) {
                System.out.println(elapsedTimeMillis + unnamed.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }
    }
}
