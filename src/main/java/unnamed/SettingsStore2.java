/*
 * Persists a token, the time it was saved, a counter and a data string in one MMKV instance, which
 * MmkvManager2 provides by name. Every read and write calls getStore() again instead of holding
 * the instance. saveToken is the only writer of the timestamp, so getTimestamp reflects the most
 * recent saveToken. Readers fall back to "" for strings and 0 for longs when a key was never
 * written.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 基于 MMKV 的本地存储：
 * 读写 token（及其写入时间戳）、counter 和 data。
 */
public class SettingsStore2 {

    /**
     * The store name and all four keys are fixed once, when the class loads.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static MMKV getStore() {
        long startTime = System.currentTimeMillis();
        MMKV result = MmkvManager2.getMmkv(storeName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616484L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // 保存 token 并记录写入时间戳
    public static void saveToken(String token) {
        long startTime = System.currentTimeMillis();
        // The token and its timestamp are written by two separate encode calls, token first.
        getStore().encode(tokenKey, token);
        // Stored as milliseconds since the epoch from System.currentTimeMillis.
        getStore().encode(timestampKey, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616484L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 保存 data
    public static void setData(String data) {
        long startTime = System.currentTimeMillis();
        getStore().encode(dataKey, data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616484L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 保存 counter
    public static void setCounter(long counter) {
        long startTime = System.currentTimeMillis();
        getStore().encode(counterKey, counter);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616484L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // ==================== 读取方法 ====================

    public static String getToken() {
        long startTime = System.currentTimeMillis();
        // Gives "" when no token has been saved, so callers cannot tell an unset token from an
        // empty one.
        String result = getStore().getString(tokenKey, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616484L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getData() {
        long startTime = System.currentTimeMillis();
        String result = getStore().getString(dataKey, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616484L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static long getCounter() {
        long startTime = System.currentTimeMillis();
        // The default of 0 makes an unset counter look the same as a counter saved as 0.
        long result = getStore().getLong(counterKey, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616484L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // 读取本地保存的时间戳
    public static long getTimestamp() {
        long startTime = System.currentTimeMillis();
        // 0 means saveToken has not written to this store.
        long result = getStore().getLong(timestampKey, 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616484L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
