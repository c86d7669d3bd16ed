/*
 * Records elapsed-realtime timestamps into fixed slots: each mark method overwrites its slot with
 * the current time, so marking twice keeps only the later time, and a slot never marked stays 0.
 */
package unnamed;

import android.os.SystemClock;

/**
 * The times (elapsed realtime) at which the numbered spans of a countdown started and ended, when it stopped,
 * when its fallback ended, and the value it was registered with.
 */
public class SpanTimer {

    /**
     * Span numbers run 1 to 8 and are used directly as indexes into both arrays.
     */
    private static final int SPANS = 8;

    /**
     * Sized SPANS + 1 so that span n sits at index n; slot 0 is never written by the mark methods.
     */
    private final long[] starts = new long[SPANS + 1];
    private final long[] ends = new long[SPANS + 1];
    private long stopTime;
    private long fallbackEndTime;
    private long storedValue;

    /**
     * Elapsed realtime counts from boot, including deep sleep, and does not jump when the user
     * changes the wall clock, so differences between marks stay meaningful.
     */
    private static long now() {
        return SystemClock.elapsedRealtime();
    }

    public void markSpan1Start() {
        starts[1] = now();
    }

    public void markSpan1End() {
        ends[1] = now();
    }

    public void markSpan2Start() {
        starts[2] = now();
    }

    public void markSpan2End() {
        ends[2] = now();
    }

    public void markSpan3Start() {
        starts[3] = now();
    }

    public void markSpan3End() {
        ends[3] = now();
    }

    public void markSpan4Start() {
        starts[4] = now();
    }

    public void markSpan4End() {
        ends[4] = now();
    }

    public void markSpan5Start() {
        starts[5] = now();
    }

    public void markSpan5End() {
        ends[5] = now();
    }

    public void markSpan6Start() {
        starts[6] = now();
    }

    public void markSpan6End() {
        ends[6] = now();
    }

    public void markSpan7Start() {
        starts[7] = now();
    }

    public void markSpan8Start() {
        starts[8] = now();
    }

    public void markSpan8End() {
        ends[8] = now();
    }

    public void markStop() {
        stopTime = now();
    }

    public void markFallbackEnd() {
        fallbackEndTime = now();
    }

    /**
     * Kept as given, with no clock read, unlike the mark methods.
     */
    public void setStoredValue(long value) {
        storedValue = value;
    }
}
