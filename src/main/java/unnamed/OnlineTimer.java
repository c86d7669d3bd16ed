/*
 * Counts online seconds by folding the time since startTime into accumulatedSeconds on start, on
 * stop and on a Handler tick every 60 seconds. Each fold can report the total through
 * ApiClient.reportOnlineState, but only once AppSettings has a stored value. A successful report
 * subtracts exactly the amount sent. A startTime of 0 means the timer is idle. The no-argument
 * Handler binds to the looper of whichever thread first calls getInstance, and every later call
 * must come from that thread.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.IStatProvider;

import org.json.JSONObject;

/**
 * 在线时长管理器
 * 负责在线时长的统计和上报
 */
public class OnlineTimer implements IStatProvider {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 上报间隔（秒）
    private static final int INTERVAL_SECONDS = 60;

    /**
     * A reading of elapsedRealtime in milliseconds, with 0 meaning idle.
     */
    private long startTime;
    /**
     * Seconds not yet confirmed by a successful report.
     */
    private long accumulatedSeconds;
    private final Runnable tickRunnable;
    private final Handler handler;

    /**
     * 单例模式 - 利用类加载机制保证线程安全
     */
    public static class SingletonHolder {
        /**
         * The holder class loads on its first use, so the timer and its Handler are built on the
         * first thread that calls getInstance.
         */
        private static final OnlineTimer INSTANCE = new OnlineTimer();

        private SingletonHolder() {}

        // 获取OnlineTimer实例
        public static OnlineTimer getInstance() {
            return INSTANCE;
        }
    }

    private OnlineTimer() {
        startTime = 0;
        accumulatedSeconds = 0;
        tickRunnable = this::onTick;
        handler = new Handler();
    }

    // 获取单例实例
    public static OnlineTimer getInstance() {
        return SingletonHolder.getInstance();
    }

    // 开始在线时长统计
    public void start() {
        // Clearing pending ticks keeps a repeated start from leaving two ticks queued.
        handler.removeCallbacksAndMessages(null);
        accumulate(false);
    }

    // 停止在线时长统计
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        // Stop folds in the remaining time and passes true, which forces a report below the
        // threshold.
        accumulate(true);
    }

    // 累积在线时间
    private void accumulate(boolean isStop) {
        // 首次启动
        if (startTime == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // elapsedRealtime is monotonic, so changes to the wall clock cannot skew the count.
            startTime = SystemClock.elapsedRealtime();
            // 调度下一次定时检查
            scheduleNext();
            return;
        }

        long currentTime = SystemClock.elapsedRealtime();
        long timeDiff = currentTime - startTime;
        // The cast applies to timeDiff before the division. For example, 61,250 ms becomes 61
        // seconds.
        int sessionSeconds = (int) timeDiff / 1000;

        // 验证有效性（5分钟内）
        if (sessionSeconds < 0 || sessionSeconds > (5 * INTERVAL_SECONDS)) {
            startTime = SystemClock.elapsedRealtime();
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // On stop, startTime is still set to now rather than 0, so the next start measures
            // from this moment.
            if (!isStop) {
                scheduleNext();
            }
            return;
        }

        // 累积时长
        accumulatedSeconds += (long) sessionSeconds;

        String duration = StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedSeconds;

        // 重置起始时间
        if (isStop) {
            // Zero sends the next start through the first-launch branch.
            startTime = 0;
        } else {
            startTime = SystemClock.elapsedRealtime();
            // 如果不是停止操作，继续调度下一次检查
            scheduleNext();
        }

        // 检查是否允许上报
        if (!AppSettings.getInstance().hasStoredValue()) {
            // Seconds keep accumulating while reporting is not allowed, and a later fold sends
            // them.
            return;
        }

        // 触发上报
        report(isStop);
    }

    // 上报在线时长
    private void report(boolean force) {
        // A normal 60-second tick yields about 60, which passes the 59 threshold. A forced report
        // on stop sends any amount.
        if (!force && accumulatedSeconds < (INTERVAL_SECONDS - 1)) {
            return;
        }

        try {
            // The snapshot is what the success callback subtracts, so seconds added while the
            // request is in flight survive. On failure nothing is subtracted, and the seconds are
            // sent again later.
            final int totalSeconds = (int) accumulatedSeconds;
            boolean isNewUser = isRegisteredToday();

            // 上报在线时长
            ApiClient.getInstance().reportOnlineState(
                    isNewUser,
                    totalSeconds,
                    response -> {
                        // 上报成功后从累计时长中扣除
                        accumulatedSeconds -= totalSeconds;
                        String successMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedSeconds;
                    },
                    error -> {
                        // 上报失败信息
                        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedSeconds;
                    }
            );
        } catch (Exception e) {
            // 忽略上报异常
        }
    }

    // 定时器回调
    private void onTick() {
        accumulate(false);
    }

    // 调度下一次定时检查
    private void scheduleNext() {
        // Clearing first keeps at most one tick pending.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickRunnable, INTERVAL_SECONDS * 1000L);
    }

    // 判断是否今日注册用户
    private boolean isRegisteredToday() {
        // With no user info, the user is reported as not registered today.
        UserInfo2 userInfo = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
        if (userInfo != null) {
            return DateUtils.isToday(userInfo.registerTimeMillis);
        }
        return false;
    }

    /**
     * Only the Application overload starts the timer.
     */
    @Override
    public void init(Context context) {
    }

    /** The app's statistics begin with its online time. */
    @Override
    public void init(Application application) {
        // The first call only records startTime and schedules the first tick, and nothing is
        // reported until that tick.
        start();
    }
}
