/*
 * Obtains a device fingerprint token from the TDRisk SDK and hands it to callers that ask for it.
 * init configures the SDK and, on a background task, requests the token in two ways. One is an
 * asynchronous callback that fills primaryToken; the other is a blocking call that fills
 * fallbackToken. Both results go to uploadToken, which on the main thread answers listeners
 * waiting in pendingCallbacks and reports a one-time duration event. requestBlackBox answers a
 * listener at once from the in-memory tokens or a stored token under seven days old. If there is
 * none and recordTime has stored a nonzero delay, it queues the listener until a token arrives or
 * the delay expires.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * BlackBox 设备指纹管理器
 * <p>
 * 职责：
 * <ul>
 *   <li>初始化同盾 TDRisk SDK</li>
 *   <li>双通道获取 BlackBox token（回调通道 + 同步调用通道）</li>
 *   <li>缓存 token 并回调等待中的监听器</li>
 *   <li>通过 {@link EventReporter5} 上报获取结果与耗时</li>
 * </ul>
 * </p>
 */
public class BlackBoxManager {

    // ==================== Constants ====================

    public static final String TAG = StringDecoder.decode(
            new byte[]{}, // key
            new byte[]{}                           // data
    );

    /** token 来源标记：同步调用通道（TDRisk.getBlackBox()） */
    public static final int STATUS_FRESH = 1;

    /** token 来源标记：回调通道（TDRisk.getBlackBox 回调） */
    public static final int STATUS_CACHED = 0;

    /** token 来源标记：未知 */
    public static final int STATUS_UNKNOWN = -1;

    // ==================== Fields ====================

    /** SDK 初始化时的起始时刻（elapsedRealtime，毫秒） */
    public static long initElapsedTime = SystemClock.elapsedRealtime();

    /** 主通道获取到的 token（TDRisk.getBlackBox 回调） */
    public static Pair<String, Integer> primaryToken = null;

    /** 兜底通道获取到的 token（TDRisk.getBlackBox() 同步调用） */
    public static Pair<String, Integer> fallbackToken = null;

    /** 等待 token 结果的监听器回调队列 */
    private static final List<BlackBoxListener> pendingCallbacks = new CopyOnWriteArrayList<>();

    /** 最终解析的 token（验证后的值） */
    private static String blackBoxToken;

    /** token 是否已解析完成 */
    private static final AtomicBoolean resolved = new AtomicBoolean(false);

    /** 首次耗时事件是否已上报 */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    // ==================== Interface ====================

    /**
     * BlackBox token 获取结果回调
     */
    public interface BlackBoxListener {
        /**
         * token 获取完成回调。
         *
         * @param token 设备指纹 token（可能为空字符串，表示获取失败）
         */
        void onResult(String token);
    }

    // ==================== Lifecycle ====================

    /**
     * 初始化同盾 SDK 并触发 BlackBox token 获取。
     * <p>
     * 流程：
     * <ol>
     *   <li>配置 TDRisk 参数（partnerCode、appKey 等）</li>
     *   <li>异步初始化 SDK 并获取 token</li>
     *   <li>同时通过回调通道和同步调用通道获取 token</li>
     *   <li>通过 EventReporter5 上报获取结果，携带相对 initElapsedTime 的耗时</li>
     *   <li>将回调通道得到的 token 交给 ConfigRequest2 处理</li>
     * </ol>
     * </p>
     *
     * @param context 上下文
     */
    public static void init(final Context context) {
        // init returns as soon as the background task is scheduled, so no token exists yet when it
        // returns; callers that need the token go through requestBlackBox, which waits for or
        // reads the results the task stores later.
        long currentTimeMillisStart = System.currentTimeMillis();
        DebugLog.info(TAG, StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        // 记录 SDK 启动时间点（elapsedRealtime 单调时钟，不受系统时间调整影响）
        initElapsedTime = SystemClock.elapsedRealtime();
        // 配置 TDRisk SDK 参数
        final TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(
                        new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(
                        new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        // 异步初始化，避免阻塞调用方
        HandlerUtils.execute(() -> {
            // The task runs these steps in order: SDK initialization, callback registration, then
            // the blocking call. A failed initialization is only logged, so both token requests
            // are still attempted afterwards.
            long currentTimeMillisStart2 = System.currentTimeMillis();

            try {
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                // The toast appears only in debug mode; otherwise the initialization failure
                // leaves just a log line and a stack trace.
                if (SdkBootstrap.isDebugMode()) {
                    ToastUtils.showLong(StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                DebugLog.info(TAG, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }

            // 主通道：通过回调方式获取 token
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String blackBox) {
                    // The callback fires on whatever thread the SDK chooses; this code does not
                    // hop threads itself, because uploadToken posts its own work to the main
                    // thread.
                    long currentTimeMillisStart3 = System.currentTimeMillis();
                    DebugLog.info(StringDecoder.decode(
                            new byte[]{}, new byte[]{}), StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - BlackBoxManager.initElapsedTime) + StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + blackBox);
                    // 回调通道获取的 token 标记为 0
                    BlackBoxManager.primaryToken = new Pair<>(blackBox, BlackBoxManager.STATUS_CACHED);
                    // primaryToken is set before reporting, so readCachedToken, called by the
                    // delayed resolver, can see it before uploadToken's posted work runs. The
                    // token is tagged STATUS_CACHED, value 0. It is then passed to ConfigRequest2
                    // even when it is empty.
                    BlackBoxManager.reportToken(blackBox, BlackBoxManager.STATUS_CACHED, BlackBoxManager.initElapsedTime);
                    // 获取到非空 token 后保存到本地
                    if (!TextUtils.isEmpty(blackBox)) {
                        // Only a nonempty result is saved. An empty callback result therefore
                        // makes no call that replaces the stored token, which requestBlackBox can
                        // still use for up to seven days.
                        SettingsStore2.saveToken(blackBox);
                    }
                    // 将 blackBox 交给 ConfigRequest2 处理
                    new ConfigRequest2(context).requestWithQuery(blackBox, null, null);
                    long currentTimeMillisEnd3 = System.currentTimeMillis();
                    long currentTimeCostMillis = currentTimeMillisEnd3 - currentTimeMillisStart3;
                    if (currentTimeCostMillis > 1716171616605L) {
                        System.out.println(currentTimeCostMillis + StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                    }
                }
            });

            // 兜底通道：同步调用获取 token
            try {
                // This call blocks the background thread until the SDK returns. If it throws,
                // neither fallbackToken nor the report is updated.
                final String blackBoxTemp = TDRisk.getBlackBox();
                DebugLog.info(TAG, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - initElapsedTime) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + blackBoxTemp);
                // The value is stored even when empty or null and tagged STATUS_FRESH, value 1. It
                // is reported through uploadToken directly, whereas the callback goes through
                // reportToken, a thin wrapper around the same method.
                fallbackToken = new Pair<>(blackBoxTemp, STATUS_FRESH);
                // 兜底通道获取到的 token 同样上报
                uploadToken(blackBoxTemp, STATUS_FRESH, initElapsedTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long currentTimeMillisEnd2 = System.currentTimeMillis();
            long currentTimeCostMillis = currentTimeMillisEnd2 - currentTimeMillisStart2;
            if (currentTimeCostMillis > 1716171616606L) {
                System.out.println(currentTimeCostMillis + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        });
        DebugLog.info(TAG, StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        long currentTimeMillisEnd = System.currentTimeMillis();
        long currentTimeCostMillis = currentTimeMillisEnd - currentTimeMillisStart;
        if (currentTimeCostMillis > 1716171616605L) {
            System.out.println(currentTimeCostMillis + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    // ==================== Token Access ====================

    /**
     * 获取最终解析的 BlackBox token。
     *
     * @return 设备指纹 token，未获取时返回 null
     */
    public static String getBlackBox() {
        long currentTimeMillisStart = System.currentTimeMillis();
        // blackBoxToken is written only when requestBlackBox or uploadToken resolves a request.
        // Before that it is null, and after a request answered without a token it may hold an
        // empty or null value.
        String v = blackBoxToken;
        long currentTimeMillisEnd = System.currentTimeMillis();
        long currentTimeCostMillis = currentTimeMillisEnd - currentTimeMillisStart;
        if (currentTimeCostMillis > 1716171616605L) {
            System.out.println(currentTimeCostMillis + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * 检查 token 是否已解析完成。
     *
     * @return true 表示 token 已可用（成功或最终失败）
     */
    public static boolean isResolved() {
        long currentTimeMillisStart = System.currentTimeMillis();
        // requestBlackBox clears this flag at the start of every call, so true means the latest
        // request has been answered, not that a token is available.
        boolean z = resolved.get();
        long currentTimeMillisEnd = System.currentTimeMillis();
        long currentTimeCostMillis = currentTimeMillisEnd - currentTimeMillisStart;
        if (currentTimeCostMillis > 1716171616605L) {
            System.out.println(currentTimeCostMillis + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * 请求获取 BlackBox token。
     * <p>
     * 如果没有可用 token 且延迟时间不为 0，将 {@code listener} 加入等待队列，延迟后统一回调；
     * 否则立即回调 {@code listener.onResult()}。
     * </p>
     *
     * @param listener token 获取结果回调（为 null 时仅将状态标记为已解析）
     */
    public static void requestBlackBox(final BlackBoxListener listener) {
        long currentTimeMillisStart = System.currentTimeMillis();
        DebugLog.info(TAG, StringDecoder.decode(
                new byte[]{}, new byte[]{}) + listener);
        // Reopening the cycle matters because the delayed resolver and uploadToken both check this
        // flag; without the reset, a second request after an earlier resolved one could never be
        // answered from the queue.
        resolved.set(false);
        // A null listener closes the cycle at once, without reading any token or reporting. As a
        // side effect, any earlier queued delayed resolver returns early, and uploadToken stops
        // answering pending listeners until the next request reopens the cycle.
        if (listener == null) {
            resolved.set(true);
            long currentTimeMillisEnd = System.currentTimeMillis();
            long currentTimeCostMillis = currentTimeMillisEnd - currentTimeMillisStart;
            if (currentTimeCostMillis > 1716171616605L) {
                System.out.println(currentTimeCostMillis + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 尝试从缓存获取 token
        String cachedToken = readCachedToken();
        // In-memory channel results take priority, and readCachedToken reports a state event when
        // it finds one. The stored token is consulted only when neither channel has produced a
        // nonempty usable result.
        if (TextUtils.isEmpty(cachedToken)) {
            // 检查 token 是否在有效期内（本地缓存保存后 7 天过期）
            long savedAt = SettingsStore2.getTimestamp();
            long elapsedTime = System.currentTimeMillis() - savedAt;
            // The limit is 604,800,000 ms. A token saved three days earlier (259,200,000 ms) is
            // used, but one saved eight days earlier is skipped. A stored timestamp of 0 gives a
            // difference equal to the current epoch time, which is far above the limit.
            if (elapsedTime < 7 * 24 * 60 * 60 * 1000L) {
                cachedToken = SettingsStore2.getToken();
                DebugLog.info(TAG, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + cachedToken);
            } else {
                DebugLog.info(TAG, StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
        // 读取延迟时间
        final long delaySeconds = SettingsStore2.getCounter();
        // The counter written by recordTime is passed unchanged as the delay argument of
        // postBackgroundDelayed; it is captured here, so a later recordTime call does not change a
        // wait already scheduled.
        DebugLog.info(TAG, StringDecoder.decode(
                new byte[]{}, new byte[]{}) + delaySeconds);

        // The listener is queued only when no token exists and a delay is set. With a delay of 0
        // it is answered immediately with the empty result. While queued, it can be answered early
        // by uploadToken when a nonempty token arrives, or at the deadline by the resolver below.
        if (TextUtils.isEmpty(cachedToken) && delaySeconds != 0) {
            // 无缓存 token：将 listener 加入等待队列，延迟后回调
            pendingCallbacks.add(listener);
            // 延迟执行
            HandlerUtils.postBackgroundDelayed(() -> {
                long currentTimeMillisStart3 = System.currentTimeMillis();
                // The resolver stops if the cycle was already closed, for example by uploadToken
                // delivering a token or by a null-listener request, or if the queue is empty.
                if (resolved.get() || pendingCallbacks.size() < 1) {
                    long currentTimeMillisEnd3 = System.currentTimeMillis();
                    long currentTimeCostMillis3 = currentTimeMillisEnd3 - currentTimeMillisStart3;
                    if (currentTimeCostMillis3 > 1716171616605L) {
                        System.out.println(currentTimeCostMillis3 + StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Listeners are answered on the main thread, the same thread uploadToken posts to,
                // so the two blocks that answer and clear pendingCallbacks run one after another,
                // never interleaved.
                HandlerUtils.runOnMainThread(() -> {
                    long currentTimeMillisStart4 = System.currentTimeMillis();
                    resolved.set(true);
                    // The in-memory channels are read again at the deadline; the stored token is
                    // not checked a second time. The result may be empty, and every queued
                    // listener then receives that empty value.
                    final String token = readCachedToken();
                    blackBoxToken = token;
                    // 回调所有等待的 listener
                    for (BlackBoxListener l : pendingCallbacks) {
                        l.onResult(token);
                    }
                    DebugLog.info(TAG, StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + token + StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + pendingCallbacks.size());
                    // The size is logged before the queue is cleared, so the log shows how many
                    // listeners this resolution answered.
                    pendingCallbacks.clear();
                    // 上报本次延迟解析的结果（区分 token 是否有效）
                    EventReporter5.reportState(!TextUtils.isEmpty(token), STATUS_UNKNOWN, SystemClock.elapsedRealtime() - initElapsedTime);
                    long currentTimeMillisEnd4 = System.currentTimeMillis();
                    long currentTimeCostMillis4 = currentTimeMillisEnd4 - currentTimeMillisStart4;
                    if (currentTimeCostMillis4 > 1716171616605L) {
                        System.out.println(currentTimeCostMillis4 + StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
                    }
                });
                long currentTimeMillisEnd3 = System.currentTimeMillis();
                long currentTimeCostMillis3 = currentTimeMillisEnd3 - currentTimeMillisStart3;
                if (currentTimeCostMillis3 > 1716171616605L) {
                    System.out.println(currentTimeCostMillis3 + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
            }, delaySeconds);
        } else {
            // 有缓存 token 或无需延迟：立即回调
            resolved.set(true);
            // The value stored here may be empty or null when nothing was found, and getBlackBox
            // then returns that value.
            blackBoxToken = cachedToken;
            // This listener is called synchronously on the caller's thread, unlike queued
            // listeners, which are called on the main thread.
            listener.onResult(cachedToken);
            // 上报结果
            EventReporter5.reportState(!TextUtils.isEmpty(cachedToken), STATUS_UNKNOWN, SystemClock.elapsedRealtime() - initElapsedTime);
            DebugLog.info(TAG, StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + cachedToken);
        }
        long currentTimeMillisEnd = System.currentTimeMillis();
        long currentTimeCostMillis = currentTimeMillisEnd - currentTimeMillisStart;
        if (currentTimeCostMillis > 1716171616605L) {
            System.out.println(currentTimeCostMillis + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将传入的时长保存到 SettingsStore2。
     *
     * @param millis 时长
     */
    public static void recordTime(long millis) {
        long currentTimeMillisStart = System.currentTimeMillis();
        DebugLog.info(TAG, StringDecoder.decode(
                new byte[]{}, new byte[]{}) + millis);
        // Stores the value only as the counter that requestBlackBox later reads as its queueing
        // delay; it starts no timer and does not touch pendingCallbacks.
        SettingsStore2.setCounter(millis);
        long currentTimeMillisEnd = System.currentTimeMillis();
        long currentTimeCostMillis = currentTimeMillisEnd - currentTimeMillisStart;
        if (currentTimeCostMillis > 1716171616605L) {
            System.out.println(currentTimeCostMillis + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    // ==================== Internal Utils ====================

    /**
     * 从缓存中读取可用的 token（主通道优先，兜底通道次之）。
     * <p>
     * 命中时向 EventReporter5 上报该 token 的来源标记，
     * 携带相对 {@code initElapsedTime} 的耗时。
     * </p>
     *
     * @return token 字符串，均未获取时返回空字符串
     */
    private static String readCachedToken() {
        long currentTimeMillisStart = System.currentTimeMillis();
        // primaryToken wins only when it is nonempty, so an empty callback result falls through to
        // fallbackToken.
        if (primaryToken != null && !TextUtils.isEmpty(primaryToken.first)) {
            // Each hit reports a success event tagged with the source code (0 for the callback, 1
            // for the blocking call). A single requestBlackBox call can therefore emit two state
            // events: one here and one with STATUS_UNKNOWN.
            EventReporter5.reportState(true, primaryToken.second, SystemClock.elapsedRealtime() - initElapsedTime);
            long currentTimeMillisEnd = System.currentTimeMillis();
            long currentTimeCostMillis = currentTimeMillisEnd - currentTimeMillisStart;
            if (currentTimeCostMillis > 1716171616605L) {
                System.out.println(currentTimeCostMillis + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return primaryToken.first;
        }
        // fallbackToken is returned whenever the pair exists, whatever its string holds, and the
        // success event is still sent with true.
        if (fallbackToken != null) {
            EventReporter5.reportState(true, fallbackToken.second, SystemClock.elapsedRealtime() - initElapsedTime);
            long currentTimeMillisEnd2 = System.currentTimeMillis();
            long currentTimeCostMillis2 = currentTimeMillisEnd2 - currentTimeMillisStart;
            if (currentTimeCostMillis2 > 1716171616605L) {
                System.out.println(currentTimeCostMillis2 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return fallbackToken.first;
        }
        long currentTimeMillisEnd3 = System.currentTimeMillis();
        long currentTimeCostMillis3 = currentTimeMillisEnd3 - currentTimeMillisStart;
        if (currentTimeCostMillis3 > 1716171616605L) {
            System.out.println(currentTimeCostMillis3 + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        // The empty string is returned, not null, when neither channel has stored a result yet;
        // callers test it with TextUtils.isEmpty.
        return "";
    }

    /**
     * 上报 BlackBox token 获取事件。
     *
     * @param blackBox token 字符串（可能为空）
     * @param statCode 来源状态码（{@link #STATUS_FRESH} / {@link #STATUS_CACHED}）
     * @param startTime 获取操作的起始时间戳（elapsedRealtime，毫秒）
     */
    public static void reportToken(String blackBox, int statCode, long startTime) {
        long currentTimeMillisStart = System.currentTimeMillis();
        // reportToken is the public entry used by the callback channel and adds nothing beyond the
        // call to uploadToken.
        uploadToken(blackBox, statCode, startTime);
        long currentTimeMillisEnd = System.currentTimeMillis();
        long currentTimeCostMillis = currentTimeMillisEnd - currentTimeMillisStart;
        if (currentTimeCostMillis > 1716171616606L) {
            System.out.println(currentTimeCostMillis + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 内部 token 上报实现。
     * <p>
     * 如果 token 非空且有等待中的 listener（{@code pendingCallbacks}），则作为回调结果通知；
     * 另外仅在首次调用时上报一次耗时事件。
     * </p>
     *
     * @param blackBox token 字符串
     * @param statCode 来源状态码
     * @param startTime 操作起始时间
     */
    private static void uploadToken(final String blackBox, final int statCode, final long startTime) {
        long currentTimeMillisStart = System.currentTimeMillis();
        // All work is posted to the main thread, so its effects on resolved, pendingCallbacks and
        // blackBoxToken are ordered with the delayed resolver's main-thread block. The caller
        // returns before any of it runs.
        HandlerUtils.runOnMainThread(() -> {
            long currentTimeMillisStart2 = System.currentTimeMillis();
            // 如果有等待中的 listener，优先作为结果回调处理
            if (!TextUtils.isEmpty(blackBox) && pendingCallbacks.size() > 0 && !resolved.get()) {
                resolved.set(true);
                blackBoxToken = blackBox;
                for (BlackBoxListener l : pendingCallbacks) {
                    l.onResult(blackBox);
                }
                pendingCallbacks.clear();
                // 上报结果事件（含 token 有效性和耗时）
                EventReporter5.reportState(!TextUtils.isEmpty(blackBox), STATUS_UNKNOWN, SystemClock.elapsedRealtime() - startTime);
                DebugLog.info(TAG, StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + blackBox + StringDecoder.decode(
                        new byte[]{}, new byte[]{}) + statCode);
            }
            // 耗时事件只上报一次
            if (initialized.get()) {
                long currentTimeMillisEnd2 = System.currentTimeMillis();
                long currentTimeCostMillis2 = currentTimeMillisEnd2 - currentTimeMillisStart2;
                if (currentTimeCostMillis2 > 1716171616605L) {
                    System.out.println(currentTimeCostMillis2 + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
                return;
            }
            initialized.set(true);
            // 上报首次耗时事件
            EventReporter5.reportDuration(false, SystemClock.elapsedRealtime() - startTime, statCode);
            long currentTimeMillisEnd3 = System.currentTimeMillis();
            long currentTimeCostMillis3 = currentTimeMillisEnd3 - currentTimeMillisStart2;
            if (currentTimeCostMillis3 > 1716171616605L) {
                System.out.println(currentTimeCostMillis3 + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillisEnd = System.currentTimeMillis();
        long currentTimeCostMillis = currentTimeMillisEnd - currentTimeMillisStart;
        if (currentTimeCostMillis > 1716171616605L) {
            System.out.println(currentTimeCostMillis + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }
}
