package unnamed;

import android.os.SystemClock;

/** Keeps a query from being repeated within a short interval of the last one that went through. */
public final class QueryThrottle {

    private static final long MIN_INTERVAL_MS = 3000L;
    private static final QueryThrottle INSTANCE = new QueryThrottle();

    private long lastQueryTime = -MIN_INTERVAL_MS;

    private QueryThrottle() {
    }

    public static QueryThrottle getInstance() {
        return INSTANCE;
    }

    /** True when the last query was less than the interval ago; otherwise this query counts as the last. */
    public synchronized boolean isThrottled() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastQueryTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastQueryTime = now;
        return false;
    }
}
