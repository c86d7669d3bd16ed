/*
 * Accumulates usage time in one-minute windows and persists the running total in app preferences.
 * start records an uptime stamp and schedules run one minute later on a background HandlerThread.
 * Each run credits a full minute and opens the next window. stop credits the partial window and
 * cancels the pending run. getTotalDuration adds the stored total to the time elapsed in the open
 * window.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.syvetor.basis.componentprovider.ILifecycleProvider;

public class UsageTimer implements TimerControl, Runnable, ILifecycleProvider {

    /**
     * One minute, which is 60,000 ms.
     */
    private static final int TIMEOUT_MS = 1000 * 60;

    private static final String KEY_DURATION = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The holder class is initialized on the first get() call, and JVM class initialization makes
     * that one-time construction thread-safe.
     */
    public static class InstanceHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private InstanceHolder() {}

        public static UsageTimer get() {
            return INSTANCE;
        }
    }

    private long startTime;
    /**
     * The in-memory total starts from the stored value, and addDuration adds to it and then writes
     * it back.
     */
    private long totalDuration = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication())
            .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    private TimerHandler mHandler;

    private UsageTimer() {
        // The started HandlerThread supplies the looper, so run executes off the main thread. The
        // thread is not quit anywhere in this class.
        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        thread.start();
        mHandler = new TimerHandler(thread.getLooper());
    }

    public static UsageTimer getInstance() {
        return InstanceHolder.get();
    }

    private void addDuration(long duration) {
        SharedPrefsHelper prefs = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication());
        // The chained assignment updates the field first, and the local variable then holds the
        // new total that gets persisted.
        duration = this.totalDuration += duration;
        prefs.putLong(KEY_DURATION, duration);
        prefs.commit2();
    }

    public long getTotalDuration() {
        long duration = 0;
        // A startTime of 0 means no window is open, so only the stored total is returned.
        if (startTime != 0) {
            duration += SystemClock.uptimeMillis() - startTime;
        }
        long totalDuration = SharedPrefsHelper.getAppPrefs(AppUtils2.getApplication())
                .getLong(KEY_DURATION, 0);
        return totalDuration + duration;
    }

    @Override
    public void start() {
        this.startTime = SystemClock.uptimeMillis();
        // Schedules the minute credit. The pending run is cancelled only by stop.
        mHandler.postDelayed(this, TIMEOUT_MS);
    }

    @Override
    public void pause() {
        stop();
    }

    @Override
    public void stop() {
        if (startTime != 0) {
            long duration = SystemClock.uptimeMillis() - startTime;
            startTime = 0;

            // A normal window never reaches a full minute, because run restarts it. For example,
            // stopping 45,000 ms after start credits 45,000 ms, and a 150-second session is
            // credited as 60,000 + 60,000 + 30,000.
            if (duration < TIMEOUT_MS) {
                addDuration(duration);
            }
        }
        // Removing the callback keeps run from crediting a minute after stopping.
        mHandler.removeCallbacks(this);
    }

    @Override
    public void resume() {
        start();
    }

    /**
     * Clearing startTime before start() begins a fresh window, so the minute just credited is not
     * counted twice.
     */
    @Override
    public void run() {
        startTime = 0;
        addDuration(TIMEOUT_MS);
        start();
    }

    public static class TimerHandler extends Handler {

        public TimerHandler(Looper looper) {
            super(looper);
        }
    }

    /**
     * Nothing is set up here, because all initialization happens in the constructor.
     */
    @Override
    public void init(Context context) {
    }
}
