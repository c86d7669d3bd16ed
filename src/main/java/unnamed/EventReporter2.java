/*
 * Collects analytics events and hands them to a StatSaveWorker, which stores them and sends them
 * in batches; the worker is built from the given sender with this object as its progress listener.
 * Each added event is saved, a batch of 20 is requested, and a delayed flush is posted on a
 * handler. The scheduled flag makes schedule skip posting while a flush is already pending, until
 * run clears it. flush and run both ask the worker to send a batch at once, and cancelScheduled
 * removes the pending flush and drops the handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventReporter2 implements EventTracker5, Runnable, ProgressListener {
    /**
     * 15 seconds, that is 15000 ms, between a schedule call that posts and the run it triggers.
     */
    private static final long flushDelayMs = TimeUnit.SECONDS.toMillis(15);
    private final StatSaveWorker buffer;
    private static final int batchSize = 20;
    private Handler handler;
    /**
     * Written by run on the handler's thread and read by schedule on callers' threads; volatile
     * makes each write visible to the other side.
     */
    private volatile boolean scheduled;

    public EventReporter2(StatSender sender) {
        this.buffer = new StatSaveWorker(sender, this);
        final String handlerThread = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.handler = StatUtils.createHandler(handlerThread);
        // Setup is queued before the first batch request of 1, and an initial delayed flush is
        // posted, so a flush runs 15 s after construction even if addEvent is never called.
        this.buffer.scheduleSetup();
        this.buffer.scheduleBatch(1);
        this.schedule(1);
    }

    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        this.buffer.scheduleBatchNow();
        long res = System.currentTimeMillis() - start;
        if (res > 1716171617323L) {
            System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void schedule(int tag) {
        long start = System.currentTimeMillis();
        StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        // A delayed flush is already pending
        if (this.scheduled) {
            long res = System.currentTimeMillis() - start;
            if (res > 1716171617323L) {
                System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before posting, so a second call made before run clears the flag returns early
        // instead of posting another callback.
        this.scheduled = true;
        StatUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        // Posts this object itself, so run executes on the handler's thread after flushDelayMs.
        handler.postDelayed(this, EventReporter2.flushDelayMs);
        long res = System.currentTimeMillis() - start;
        if (res > 1716171617323L) {
            System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveJson(JSONObject json) {
        long res = System.currentTimeMillis();
        this.buffer.saveJson(json);
        long res2 = System.currentTimeMillis() - res;
        if (res2 > 1716171617323L) {
            System.out.println(res2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelScheduled() {
        long start = System.currentTimeMillis();
        if (this.scheduled && this.handler != null) {
            this.handler.removeCallbacks(this);
            // The flag stays true after cancellation, so later schedule calls return at the early
            // check and never reach the null handler.
            this.handler = null;
        }
        long res = System.currentTimeMillis() - start;
        if (res > 1716171617323L) {
            System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addEvent(String event, JSONObject props) {
        long start = System.currentTimeMillis();
        // Each event is stored first, then a batch of 20 is requested, then a fallback flush is
        // scheduled; the tag 3 is used only in the debug log.
        this.buffer.saveStat(event, props);
        this.buffer.scheduleBatch(20);
        this.schedule(3);
        long res = System.currentTimeMillis() - start;
        if (res > 1716171617323L) {
            System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        // Cleared before sending, so an event added during or after this send can schedule the
        // next flush.
        this.scheduled = false;
        this.buffer.scheduleBatchNow();
        long res = System.currentTimeMillis() - start;
        if (res > 1716171617323L) {
            System.out.println(res + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
