/*
 * Holds one cached record with a key and a timestamp, both set only through the two-argument
 * constructor and read through getters, plus three public id lists that callers fill and read
 * directly.
 */
package unnamed;

import java.util.List;

public class CacheEntry {
    private long timestamp;
    private String key;
    /** The id lists of a parsed configuration answer (see ConfigJsonParser.parseResponse). */
    public List<String> primaryList;
    /**
     * secondaryList and fallbackList start out null like primaryList; readers must handle an entry
     * whose lists were never assigned.
     */
    public List<String> secondaryList;
    public List<String> fallbackList;

    /**
     * The no-argument form leaves key null and timestamp 0, and nothing in this class can change
     * them afterwards, so getKey returns null for such an entry.
     */
    public CacheEntry() {
    }

    public CacheEntry(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    public String getKey() {
        final long start = System.currentTimeMillis();
        String ret = key;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public long getTimestamp() {
        final long start = System.currentTimeMillis();
        long ret = timestamp;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616350L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
