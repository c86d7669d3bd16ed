package unnamed;

/**
 * When the app last left the foreground, and how long it may stay away before coming back counts as a new
 * session.
 */
public class SessionClock {

    private static final long SESSION_TIMEOUT_MS = 30_000L;

    private long cachedValue;

    public long getCachedValue() {
        return cachedValue;
    }

    public void setCachedValue(long cachedValue) {
        this.cachedValue = cachedValue;
    }

    public long getTimeoutMs() {
        return SESSION_TIMEOUT_MS;
    }
}
