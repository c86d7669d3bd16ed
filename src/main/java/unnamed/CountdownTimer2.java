/*
 * Adds a run limit and a running flag to the CountdownTimer base class. The constructor stores how
 * many runs are allowed. Each onFinish call either restarts the timer through reset then start,
 * or, once the count is used up, clears the running flag. The start, reset, pause and resume
 * overrides are synchronized. They keep the running flag in step with the base timer, and start
 * uses that flag to ignore a second call while a run is active.
 */
package unnamed;

public class CountdownTimer2 extends CountdownTimer {
    /**
     * Sentinel for maxCount: when remaining equals this value, onFinish neither decrements nor
     * stops, so the timer restarts after every finish.
     */
    public static final int INFINITE = Integer.MAX_VALUE;
    /**
     * Runs still allowed. It is set once from maxCount and changed only in onFinish.
     */
    private int remaining;
    /**
     * Set by start and cleared by reset, pause, resume and markIdle. It is the only guard start
     * checks against a repeated start.
     */
    private boolean running = false;

    /**
     * Passes INFINITE as maxCount, so this timer repeats until something outside onFinish stops
     * it.
     */
    public CountdownTimer2(long totalTimeMs, long intervalMs) {
        this(totalTimeMs, intervalMs, INFINITE);
    }

    public CountdownTimer2(long totalTimeMs, long intervalMs, int maxCount) {
        super(totalTimeMs, intervalMs);
        remaining = maxCount;
    }

    /**
     * Delegates to resume, which clears running before calling super.resume. The timer that resume
     * returns is discarded.
     */
    public void stop() {
        long startTime = System.currentTimeMillis();
        resume();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171615570L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
    }

    /**
     * Per-tick hook. Nothing here uses remainingMs.
     */
    @Override
    public void onTick(long remainingMs) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171615570L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
    }

    /**
     * Called by onFinish with the new count (INFINITE, the decremented value or 0), but the
     * argument is not used.
     */
    public void updateRemaining(int ignored) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171615570L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
    }

    /**
     * If running is already true, this returns the current object without calling super.start
     * again. A second start while a run is active therefore leaves the base timer alone.
     */
    @Override
    public final synchronized CountdownTimer start() {
        long startTime = System.currentTimeMillis();
        if (running) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171615570L) {
                byte[] bArr = new byte[0];
                byte[] bArr2 = new byte[0];
                System.out.println(duration + StringDecoder.decode(bArr, bArr2));
            }
            return this;
        }
        // The flag is set before super.start so that the guard above applies even while the base
        // start is still executing.
        running = true;
        CountdownTimer result = super.start();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171615570L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
        return result;
    }

    @Override
    public final synchronized void reset() {
        long startTime = System.currentTimeMillis();
        // Base state is reset first, then running is cleared, so a following start call passes the
        // guard. restartTimer depends on this.
        super.reset();
        running = false;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171615570L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
    }

    /**
     * Only clears the flag and leaves the base timer as it is. It is not synchronized, unlike the
     * other methods that write running.
     */
    public void markIdle() {
        long startTime = System.currentTimeMillis();
        running = false;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171615570L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
    }

    @Override
    public final synchronized void pause() {
        long startTime = System.currentTimeMillis();
        // Base pause runs first. After that running is false, so a later start is accepted rather
        // than ignored.
        super.pause();
        running = false;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171615570L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
    }

    /**
     * Example with maxCount 3: the first finish leaves 2 and restarts, the second leaves 1 and
     * restarts, and the third leaves 0, reports 0 and marks the timer idle.
     */
    @Override
    public final void onFinish(long ignored) {
        long startTime = System.currentTimeMillis();
        if (remaining == INFINITE) {
            restartTimer();
            updateRemaining(INFINITE);
        } else {
            // A maxCount of 0 or below becomes negative here, fails the > 0 test and stops at
            // once, the same as maxCount 1.
            remaining--;
            if (remaining > 0) {
                restartTimer();
                updateRemaining(remaining);
            } else {
                updateRemaining(0);
                markIdle();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171615570L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
    }

    /**
     * The order matters. reset clears running, and if start came first the guard would see running
     * still true and return without restarting.
     */
    private void restartTimer() {
        long startTime = System.currentTimeMillis();
        reset();
        start();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171615570L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
    }

    /**
     * Plain entry point that forwards to the synchronized start and drops its return value.
     */
    public void startTimer() {
        long startTime = System.currentTimeMillis();
        start();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171615570L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
    }

    @Override
    public final synchronized CountdownTimer resume() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before super.resume, so after resuming, start is not blocked by the
        // guard.
        running = false;
        CountdownTimer result = super.resume();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171615570L) {
            byte[] bArr = new byte[0];
            byte[] bArr2 = new byte[0];
            System.out.println(duration + StringDecoder.decode(bArr, bArr2));
        }
        return result;
    }
}
