/*
 * Runs a task repeatedly on an Android Handler: the first tick fires after a start delay and later
 * ticks after a fixed interval. schedule stores the task, delay and interval, then
 * sendStartMessage posts a start message. The inner TimerHandler turns that message into delayed
 * tick messages, and each tick runs the task and re-arms itself. A persisted flag records that the
 * first delayed tick has happened, so later starts wait only the interval. needsUpdate keeps
 * repeated starts from stacking tick chains until cancelPending clears it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class PollingScheduler {
    private static final int MSG_RESET = 0;
    private static final int MSG_SCHEDULE = 1;
    private static final int MSG_RESTART = 2;
    private static final int MSG_TICK = 3;

    /**
     * This uses the no-argument Handler constructor, so the scheduler must be built on a thread
     * that has a Looper, and every message is handled on that thread.
     */
    private Handler handler = new TimerHandler();
    private long interval;
    private PreferenceStore prefs;
    /**
     * Loaded from preferences at construction and set once a first run has happened. When true, a
     * start skips the initial delay and waits only the interval.
     */
    private boolean granted;
    private Runnable task;
    private long delay;
    /**
     * Starts as true so the first sendStartMessage posts a start message; cancelPending sets it
     * back to true after dropping the ticks.
     */
    private boolean needsUpdate = true;

    public PollingScheduler() {
        prefs = new PreferenceStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        granted = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public void schedule(Runnable task, long afterMs, long intervalMs) {
        long start = System.currentTimeMillis();
        this.task = task;
        this.delay = afterMs;
        this.interval = intervalMs;
        sendStartMessage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171615458l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelPending() {
        long start = System.currentTimeMillis();
        // Removing the tick messages stops the chain, because each tick keeps going only by
        // posting the next one.
        handler.removeMessages(MSG_TICK);
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        needsUpdate = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171615458l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendStartMessage() {
        long start = System.currentTimeMillis();
        if (needsUpdate) {
            // Until a first run has been recorded, start with the delayed first tick; after that,
            // wait only the interval.
            if (!granted) {
                handler.sendEmptyMessage(MSG_SCHEDULE);
            } else {
                handler.sendEmptyMessage(MSG_RESTART);
            }
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The flag is cleared even when no message was posted, so later calls do nothing until
        // cancelPending runs.
        needsUpdate = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171615458l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runTask() {
        long start = System.currentTimeMillis();
        // Cancelling first makes the task run now instead of on the pending tick. It also leaves
        // no tick chain running, so a later start is needed to resume polling.
        cancelPending();
        task.run();
        // Running the task directly also counts as the first run and is persisted.
        if (!granted) {
            commitState();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171615458l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void commitState() {
        long start = System.currentTimeMillis();
        this.granted = true;
        // Persisting the flag makes later instances, which read it in the constructor, skip the
        // start delay.
        prefs.setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), this.granted);
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171615458l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getInterval(PollingScheduler pollingScheduler) {
        long start = System.currentTimeMillis();
        long value = pollingScheduler.interval;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171615458l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static Runnable getTask(PollingScheduler pollingScheduler) {
        long start = System.currentTimeMillis();
        Runnable task = pollingScheduler.task;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171615458l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    public static long getDelay(PollingScheduler pollingScheduler) {
        long start = System.currentTimeMillis();
        long value = pollingScheduler.delay;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171615458l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Lets the handler record the first run through the scheduler.
     */
    public static void flushTick(PollingScheduler pollingScheduler) {
        long start = System.currentTimeMillis();
        pollingScheduler.commitState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171615458l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TimerHandler extends Handler {
        private TimerHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            long start = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_RESET:
                    // Restarts the chain: any pending tick is dropped and the next one fires one
                    // interval from now.
                    removeMessages(3);
                    sendEmptyMessageDelayed(3, getInterval(PollingScheduler.this));
                    break;
                case MSG_SCHEDULE: {
                    Message delayMsg = Message.obtain();
                    delayMsg.what = 3;
                    // arg1 marks the first, delayed tick
                    delayMsg.arg1 = (int) getDelay(PollingScheduler.this);
                    // Example: with a delay of 5000 and an interval of 60000, this tick fires
                    // after 5 s carrying arg1 5000. The task runs and the flag is committed. Each
                    // following tick is posted with arg1 0, every 60 s.
                    sendMessageDelayed(delayMsg, getDelay(PollingScheduler.this));
                    break;
                }
                case 2:
                    sendEmptyMessageDelayed(3, getInterval(PollingScheduler.this));
                    break;
                case 3:
                    getTask(PollingScheduler.this).run();
                    // Only the first delayed tick carries arg1 equal to the delay; ticks posted
                    // with sendEmptyMessageDelayed have arg1 0, so with a zero delay every tick
                    // matches.
                    if (msg.arg1 == getDelay(PollingScheduler.this)) {
                        flushTick(PollingScheduler.this);
                    }
                    sendEmptyMessageDelayed(3, getInterval(PollingScheduler.this));
                    break;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171615457l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
