/*
 * Caches one long kept in a PreferenceStore, and the cached value also serves as the time it is
 * checked against. getCachedValue reloads from the store when the current time minus that value
 * exceeds 30000 ms, and setCachedValue writes both the store and the field.
 */
package unnamed;

public class TimedValueCache {
    private static final int TIMEOUT_MS = 30000;
    private final PreferenceStore store;
    private long lastFetchTime;

    public TimedValueCache() {
        store = new PreferenceStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Starting at 0 makes the first getCachedValue call read the store.
        lastFetchTime = 0L;
    }

    public long getTimeoutMs() {
        long startTime = System.currentTimeMillis();
        long result = TIMEOUT_MS;
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616611L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Reloads the stored value once it is older than the timeout
    public long getCachedValue() {
        long startTime = System.currentTimeMillis();
        // Example: a value of now−40000 gives 40000 > 30000 and is reloaded, while now−10000 is
        // returned as is.
        long timeSinceFetch = System.currentTimeMillis() - lastFetchTime;
        if (timeSinceFetch > TIMEOUT_MS) {
            lastFetchTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long result = lastFetchTime;
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616611L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCachedValue(long newValue) {
        long startTime = System.currentTimeMillis();
        store.setLong(StringDecoder.decode(new byte[]{}, new byte[]{}), newValue);
        // Updates the field too, so later reads return newValue without touching the store while
        // now minus newValue stays at or below 30000.
        lastFetchTime = newValue;
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616611L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
