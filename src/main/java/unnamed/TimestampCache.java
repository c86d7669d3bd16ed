/*
 * Keeps an in-memory map from key to the last time it was stamped, through one lazily created
 * instance. The volatile double-checked getInstance hands every caller the same map. A null or
 * unknown key reads as 0, and a null key is never stored.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    private static volatile TimestampCache instance;
    /**
     * The concurrent map lets threads stamp and read keys without extra locking.
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap();

    public static TimestampCache getInstance() {
        if (instance == null) {
            synchronized (TimestampCache.class) {
                if (instance == null) {
                    instance = new TimestampCache();
                }
            }
        }
        return instance;
    }

    public long getTimestamp(String str) {
        if (str == null) {
            return 0L;
        }
        Long l = timestamps.get(str);
        return l != null ? l : 0L;
    }

    public void setTimestamp(String str) {
        if (str != null) {
            timestamps.put(str, System.currentTimeMillis());
        }
    }
}
