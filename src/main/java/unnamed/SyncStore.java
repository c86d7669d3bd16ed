/*
 * Keeps a persisted counter and a persisted synced flag in one process-wide instance, held in
 * atomics and written to an MMKV store. The constructor seeds both values from the store.
 * increment and setSynced update memory and then write the new value back, while the getters read
 * memory only. sync sends a one-entry JSON report through DeviceAnalytics unless the flag is
 * already set, and its callbacks either persist the flag or clear it for a retry.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncStore {
    /**
     * Storage key under which increment writes the counter.
     */
    private final static String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key under which setSynced writes the flag.
     */
    private final static String syncedKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final AtomicLong counter = new AtomicLong(0);

    private final AtomicBoolean synced = new AtomicBoolean(false);

    /**
     * Private, so the only instance is the one the holder builds. The defaults 0 and false apply
     * when the store has no entry.
     */
    private SyncStore() {
        MMKV database = MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        counter.set(database.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        synced.set(database.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    /**
     * Holder idiom: the JVM initializes this class, and so builds INSTANCE, once, on the first
     * getInstance call. Creation is therefore lazy and thread-safe without locks.
     */
    public static class SingletonHolder {
        private static final SyncStore INSTANCE = new SyncStore();

        private SingletonHolder() {}

        public static SyncStore getInstance() {
            long startTime = System.currentTimeMillis();
            SyncStore instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616303L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    public static SyncStore getInstance() {
        long startTime = System.currentTimeMillis();
        SyncStore instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Logs the current count and then returns it from memory without reading the store.
     */
    public long getCount() {
        long startTime = System.currentTimeMillis();
        DebugLog.debugChunked(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + counter
        );
        long count = counter.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public boolean isSynced() {
        long startTime = System.currentTimeMillis();
        boolean value = synced.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void sync() {
        long startTime = System.currentTimeMillis();
        // Goes through the singleton, which is this same object, because the constructor is
        // private and only the holder calls it.
        if (!getInstance().isSynced()) {
            // Set in memory before the request is sent, so a second sync call during the request
            // skips sending. It is not persisted yet, so after a restart the stored false makes
            // sync send again.
            synced.set(true);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    true
                );
                DeviceAnalytics.getInstance().sendWithCallback(
                    jsonObject,
                    response -> {
                        long callbackStart = System.currentTimeMillis();
                        // Only a successful response persists the flag, through setSynced.
                        getInstance().setSynced(true);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1716171616304L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    },
                    error -> onSyncError(error)
                );
            } catch (JSONException e) {
                // JSONObject.put declares JSONException, which is wrapped here so that sync needs
                // no throws clause.
                RuntimeException exception = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616304L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onSyncError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Clears memory only and leaves the stored value as it was.
        synced.set(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSynced(boolean value) {
        long startTime = System.currentTimeMillis();
        synced.set(value);
        MMKV database = MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Persists the value so it outlives the in-memory flag.
        database.encode(syncedKey, value);

        DebugLog.debugChunked(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void increment() {
        long startTime = System.currentTimeMillis();
        // incrementAndGet returns the updated value, so a counter at 4 stores and logs 5.
        long value = counter.incrementAndGet();
        MMKV database = MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        database.encode(counterKey, value);

        DebugLog.debugChunked(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + value
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
