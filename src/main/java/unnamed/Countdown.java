/*
 * Records up to eight pairs of start and end instants taken from SystemClock.elapsedRealtime, the
 * milliseconds since boot including deep sleep, so durations are unaffected by wall-clock changes.
 * Each markSpanNStart or markSpanNEnd call overwrites its field with the current reading, and the
 * matching elapsedSpanN method subtracts the pair and clamps the result at zero. The eighth span
 * differs: when its end is not later than its start, its duration and getEndTime fall back to the
 * instant recorded by markFallbackEnd. All fields start at 0 and no method here resets them, so an
 * instance keeps the latest mark for each slot.
 */
package unnamed;

import android.os.SystemClock;

public class Countdown {
    // 记录若干时间段的起止时刻（elapsedRealtime），并计算各时间段的时长
    private long span1Start;
    private long span1End;
    private long span2Start;
    private long span2End;
    private long span3Start;
    private long span3End;
    private long span4Start;
    private long span4End;
    private long span5Start;
    private long span5End;
    private long span6Start;
    private long span6End;
    private long span7Start;
    private long span7End;
    private long span8Start;
    private long span8End;
    /**
     * Second end instant for span 8, written by markFallbackEnd; it is consulted by elapsedSpan8
     * only when span8End minus span8Start is not positive, and by getEndTime only while span8End
     * is still 0.
     */
    private long fallbackEnd;
    private long reservedTime;
    /**
     * Value kept for callers through setStoredValue and getStoredValue; none of the timing methods
     * read it.
     */
    private long storedValue;

    /**
     * Marking a start again overwrites the previous start, so only the most recent start counts
     * toward elapsedSpan1.
     */
    public void markSpan1Start() {
        long var = System.currentTimeMillis();
        this.span1Start = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markSpan1End() {
        long var = System.currentTimeMillis();
        this.span1End = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long elapsedSpan1() {
        long var = System.currentTimeMillis();
        // Both fields default to 0, so if the end was never marked the difference is negative and
        // Math.max turns it into 0; for example start 5000 and end 7500 give 2500, while start
        // 5000 with no end gives 0.
        long __return_value__ = Math.max(0, this.span1End - this.span1Start);
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __return_value__;
    }

    public void markSpan2Start() {
        long var = System.currentTimeMillis();
        this.span2Start = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markSpan2End() {
        long var = System.currentTimeMillis();
        this.span2End = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long elapsedSpan2() {
        long var = System.currentTimeMillis();
        // Same clamping as span 1: an end left over from an earlier run, such as end 4000 after a
        // new start at 6000, reports 0 rather than a negative duration.
        long __return_value__ = Math.max(0, this.span2End - this.span2Start);
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __return_value__;
    }

    public void markSpan3Start() {
        long var = System.currentTimeMillis();
        this.span3Start = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markSpan3End() {
        long var = System.currentTimeMillis();
        this.span3End = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long elapsedSpan3() {
        long var = System.currentTimeMillis();
        // Spans 3 to 7 follow the identical rule; each pair is independent of the others, so spans
        // may overlap or nest without affecting one another.
        long __return_value__ = Math.max(0, this.span3End - this.span3Start);
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __return_value__;
    }

    public void markSpan4Start() {
        long var = System.currentTimeMillis();
        this.span4Start = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markSpan4End() {
        long var = System.currentTimeMillis();
        this.span4End = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long elapsedSpan4() {
        long var = System.currentTimeMillis();
        long __return_value__ = Math.max(0, this.span4End - this.span4Start);
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __return_value__;
    }

    public void markSpan5Start() {
        long var = System.currentTimeMillis();
        this.span5Start = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markSpan5End() {
        long var = System.currentTimeMillis();
        this.span5End = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long elapsedSpan5() {
        long var = System.currentTimeMillis();
        long __return_value__ = Math.max(0, this.span5End - this.span5Start);
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __return_value__;
    }

    public void markSpan6Start() {
        long var = System.currentTimeMillis();
        this.span6Start = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markSpan6End() {
        long var = System.currentTimeMillis();
        this.span6End = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long elapsedSpan6() {
        long var = System.currentTimeMillis();
        long __return_value__ = Math.max(0, this.span6End - this.span6Start);
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __return_value__;
    }

    public void markSpan7Start() {
        long var = System.currentTimeMillis();
        this.span7Start = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markSpan7End() {
        long var = System.currentTimeMillis();
        this.span7End = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long elapsedSpan7() {
        long var = System.currentTimeMillis();
        // Still the plain clamped difference; only span 8 below consults the fallback end.
        long __return_value__ = Math.max(0, this.span7End - this.span7Start);
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __return_value__;
    }

    public void markSpan8Start() {
        long var = System.currentTimeMillis();
        // This start is the one exposed directly through getStartTime and also used by the
        // fallback calculation in elapsedSpan8.
        this.span8Start = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markSpan8End() {
        long var = System.currentTimeMillis();
        this.span8End = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 结束时刻未晚于开始时刻时，改用 fallbackEnd 计算时长
    public long elapsedSpan8() {
        long var = System.currentTimeMillis();
        // The fallback branch is taken whenever the difference is 0 or negative, including when
        // span8End was never marked; for example start 1000, end 0 and fallbackEnd 1800 give 800.
        // If fallbackEnd is also unset, 0 - 1000 is clamped to 0.
        long __return_value__ = Math.max(0, this.span8End - this.span8Start > 0 ? this.span8End - this.span8Start : this.fallbackEnd - this.span8Start);
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __return_value__;
    }

    public void setStoredValue(long storedValue) {
        long var = System.currentTimeMillis();
        this.storedValue = storedValue;
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getStoredValue() {
        long var = System.currentTimeMillis();
        long __return_value__ = this.storedValue;
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __return_value__;
    }

    public long getStartTime() {
        long var = System.currentTimeMillis();
        // Returns the raw elapsedRealtime reading, not a wall-clock time; 0 means markSpan8Start
        // has not been called.
        long __return_value__ = this.span8Start;
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __return_value__;
    }

    public long getEndTime() {
        long var = System.currentTimeMillis();
        // Unlike elapsedSpan8, which compares the end with the start, this only checks whether
        // span8End was ever set, so a marked end is returned even if it precedes the start.
        if (this.span8End != 0) {
            long __return_value__ = this.span8End;
            if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return __return_value__;
        }
        long __return_value__ = this.fallbackEnd;
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return __return_value__;
    }

    public void markFallbackEnd() {
        long var = System.currentTimeMillis();
        // May be called before or after markSpan8End; it only influences span 8, through
        // elapsedSpan8 and through getEndTime while span8End is 0.
        this.fallbackEnd = SystemClock.elapsedRealtime();
        if (System.currentTimeMillis() - var > 1716171617410L) System.out.println(System.currentTimeMillis() - var + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
