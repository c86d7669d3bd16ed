/*
 * Estimates server time from one server timestamp: setBaseTime pairs it with the monotonic
 * elapsedRealtime clock, and getServerTime adds the time elapsed since then. Until setBaseTime is
 * called, getServerTime falls back to the device wall clock.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class TimeSync {
    private static final long dayMillis = TimeUnit.DAYS.toMillis(1);

    private static final long hourMillis = TimeUnit.HOURS.toMillis(1);

    /**
     * Sentinel meaning that no base time has been recorded yet.
     */
    private static final long INVALID_MILLIS = Integer.MIN_VALUE;

    private static long baseTime;

    private static long baseElapsed;

    static {
        baseTime = INVALID_MILLIS;
        baseElapsed = INVALID_MILLIS;
    }

    // Compares days whose boundary lies at 16:00 UTC
    public static boolean isSameDayOffset(long time1, long time2) {
        long newTime1 = (time1 / dayMillis) * dayMillis;
        long newTime2 = (time2 / dayMillis) * dayMillis;
        // Example: a time at 17:30 UTC gives hour 17, which is at least 16, so it is counted as
        // the next day. As a result, 15:59 and 16:00 on the same UTC date compare as different
        // days.
        if (time1 % dayMillis / hourMillis >= 16) {
            newTime1 += dayMillis;
        }
        if (time2 % dayMillis / hourMillis >= 16) {
            newTime2 += dayMillis;
        }
        return newTime1 == newTime2;
    }

    public static void setBaseTime(long baseTime1) {
        baseTime = baseTime1;
        baseElapsed = SystemClock.elapsedRealtime();
    }

    public static long getServerTime() {
        if (baseTime == INVALID_MILLIS || baseElapsed == INVALID_MILLIS) {
            return System.currentTimeMillis();
        }
        // elapsedRealtime is not affected by changes to the wall clock, so the estimate survives
        // the user changing the device time.
        long elapsed = SystemClock.elapsedRealtime() - baseElapsed;
        return baseTime + elapsed;
    }
}
