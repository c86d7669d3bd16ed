/*
 * Keeps a persistent event count in an MMKV store. The saved value is loaded at construction, and
 * each call to addTaskListener increments it, reports it to the callback and writes it back, all
 * under a write lock. Counting stops while the user service reports its last sync as more than a
 * day old. getSlotId returns a fixed id and loadWithListener does nothing.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PersistentCounter implements AdRevenueListener {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final MMKV store;
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * This is the in-memory copy of the stored count, and it is only changed inside the write lock
     * in addTaskListener.
     */
    private int count;

    public PersistentCounter() {
        MMKV local = MmkvManager2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        store = local;
        // The count starts at 0 when the store holds no saved value.
        count = local.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void addTaskListener(AdRevenueListener.AdTaskListener callback) {
        final long start = System.currentTimeMillis();
        // If no UserService module is registered, the one-day check is skipped and counting goes
        // ahead.
        UserService userService = ModuleRegistry.getModule(UserService.class);
        if (userService != null) {
            long lastSyncTime = userService.getLastSyncTime();
            // 86400000 ms is 24 × 60 × 60 × 1000, one day, so a last sync 25 hours ago returns
            // here without counting or calling the callback.
            if (System.currentTimeMillis() - lastSyncTime > 86400000L) {// 超过1天不再计数
                DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716171616428L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        lock.writeLock().lock();
        try {
            count++;
            DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            // The callback gets the new count as text, for example "5" after the fifth event,
            // before it is persisted. If the callback throws, encode is skipped but the in-memory
            // count stays raised and finally still releases the lock.
            callback.onResult(String.valueOf(count));
            store.encode(COUNT_KEY, count);
        } finally {
            lock.writeLock().unlock();
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616428L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getSlotId() {
        final long start = System.currentTimeMillis();
        int ret = 10030;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void loadWithListener(AdLoader loader, AdRevenueListener.AdTaskListener callback) {
        final long start = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616428L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
