/*
 * Pairs a SettingsRecord with the time it was cached. Instances come only from create, which
 * rejects null settings or an empty note and stamps the current wall-clock time. The note becomes
 * the id, read back through getId alongside getTimestamp.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 被缓存的对象及其缓存时间
 */
public class CachedSource {

    /**
     * Milliseconds since the epoch, taken inside create, not supplied by callers.
     */
    private final long timestamp;//缓存时间
    /**
     * A copy of the note made at construction, so later changes to the record do not alter it.
     */
    private final String id;
    public final SettingsRecord source;//被缓存的对象

    private CachedSource(SettingsRecord settings, long saveTimeStamp) {
        timestamp = saveTimeStamp;
        id = settings.getNote();
        source = settings;
    }

    public static CachedSource create(SettingsRecord settings) {
        long start = System.currentTimeMillis();
        // A null input yields null instead of an exception, so callers must check the result.
        if (null == settings) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716171616081L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // TextUtils.isEmpty covers both null and "", so every instance ends up with a non-empty
        // id.
        if (TextUtils.isEmpty(settings.getNote())) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716171616081L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The timestamp is the moment of wrapping; creating at 1000 ms means getTimestamp returns
        // 1000.
        CachedSource value = new CachedSource(settings, System.currentTimeMillis());
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();
        long value = timestamp;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getId() {
        long start = System.currentTimeMillis();
        String value = id;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616081L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
