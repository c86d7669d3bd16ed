/*
 * Counts elapsed time up to a fixed total by posting self-rescheduling tick messages to a Handler,
 * calling onTick on each tick and onFinish once the total is reached. start posts the first tick,
 * pause sets a flag and drops pending ticks, resume folds time into the count and reports it, and
 * reset zeroes the count. Each tick measures the gap since the previous startTime, adds it to
 * elapsedTime and moves startTime forward, so the two fields together hold the running count. All
 * access locks the timer instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class CountdownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private long elapsedTime = 0;
    private boolean paused = false;
    private long startTime;

    public CountdownTimer(long millisInFuture, long intervalTime) {
        this.millisInFuture = millisInFuture;
        countDownInterval = intervalTime;
    }

    /**
     * Called on each tick with the total elapsed time in millis.
     */
    public abstract void onTick(long totalElapsed);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish(long totalElapsed);


    private long addElapsed(long elapsed) {
        elapsedTime += elapsed;
        return elapsedTime;
    }


    /**
     * Returns CountdownTimer
     * so the caller can chain .start() or .resume() with the constructor
     */
    public synchronized CountdownTimer start() {
        paused = false;

        // A count already at or past the total finishes at once and posts no tick, for example
        // when an earlier run reached the total and reset was not called.
        if (millisInFuture <= elapsedTime) {
            onFinish(elapsedTime);
            return this;
        }

        startTime = SystemClock.elapsedRealtime();
        handler.sendMessage(handler.obtainMessage(MSG_TICK));

        return this;
    }

    public synchronized void reset() {
        elapsedTime = 0;
        paused = false;
    }


    public synchronized void pause() {
        paused = true;
        handler.removeMessages(MSG_TICK);
    }

    public synchronized CountdownTimer resume() {

        handler.removeMessages(MSG_TICK);
        long lastStartTime = startTime;
        startTime = SystemClock.elapsedRealtime();
        // While paused no time is added, so the pause gap is left out of the count; resume itself
        // posts no new tick message.
        long millis = paused ? 0 : startTime - lastStartTime;
        onTick(addElapsed(millis));

        return this;
    }


    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountdownTimer.this) {
                if (paused) {
                    return;
                }

                long lastStartTime = startTime;
                startTime = SystemClock.elapsedRealtime();
                long millis = startTime - lastStartTime;
                long totalElapsed = addElapsed(millis);

                if (totalElapsed < millisInFuture) {

                    onTick(totalElapsed);

                    // With one interval or less left, the next tick lands on the total; otherwise
                    // the delay aims at the next interval boundary, e.g. interval 1000 and
                    // totalElapsed 1030 give about 970.
                    long delay = millisInFuture - totalElapsed;
                    if (delay > countDownInterval) {
                        delay = startTime + countDownInterval - SystemClock.elapsedRealtime() - totalElapsed % countDownInterval;
                    }
                    // 避免出现负数
                    while (delay < 0) {
                        delay += countDownInterval;
                    }

                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);

                } else {
                    onFinish(totalElapsed);
                }


            }
        }
    };

    private final static int MSG_TICK = 1;


    public final synchronized long getTotalElapsed() {
        // Adds the time since the last startTime, so the value also grows between ticks.
        return elapsedTime + SystemClock.elapsedRealtime() - startTime;
    }
}
