/*
 * Counts ads of type 4 or 6 passed to loadWithListener and keeps the total in an MMKV store so it
 * survives restarts. Each counted load raises the total under a write lock, logs the position id
 * and new total, passes the total as a string to the listener's onCount and writes it back to the
 * store. addTaskListener does nothing and getSlotId returns a fixed 5.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MmkvCountStrategy implements AdRevenueListener {
    private static final String logTag = StringCipher.decrypt(new byte[0], new byte[0]);
    private static final String prefName = StringCipher.decrypt(new byte[0], new byte[0]);
    private static final String countKey = StringCipher.decrypt(new byte[0], new byte[0]);
    /**
     * Only the write lock is used; it serializes the increment, callback and store write so
     * concurrent counted loads each report a distinct total.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvManager2.getMmkv(StringCipher.decrypt(new byte[0], new byte[0]));
    // Show count, restored from MMKV
    private int count = store.getInt(StringCipher.decrypt(new byte[0], new byte[0]), 0);

    @Override
    public void addTaskListener(AdTaskListener listener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616429L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
        }
    }

    @Override
    public void loadWithListener(AdLoader loader, AdTaskListener listener) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored and leaves the count unchanged.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616429L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
            }

        } else {
            int adType = loader.getAdType();
            // Other types leave count untouched; for example, with 9 restored, a type 4 load makes
            // count 10, onCount gets 10 and 10 is stored.
            if (adType == 6 || adType == 4) {
                this.lock.writeLock().lock();

                try {
                    ++this.count;
                    String positionId = loader.getPositionId();
                    DebugLog.debugChunked(logTag, StringCipher.decrypt(new byte[0], new byte[0]) + positionId);
                    DebugLog.debugChunked(logTag, StringCipher.decrypt(new byte[0], new byte[0]) + this.count);
                    // onCount runs before the store write, so if it throws the in-memory count is
                    // already raised but not saved; the catch releases the lock and rethrows.
                    listener.onCount(String.valueOf(this.count));
                    this.store.encode(countKey, this.count);
                } catch (Throwable e) {
                    this.lock.writeLock().unlock();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616429L) {
                        System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
                    }
                    throw e;
                }
                // Normal-path release; the catch above handles release on failure so the lock is
                // never left held.
                this.lock.writeLock().unlock();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616429L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
            }

        }
    }

    @Override
    public int getSlotId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616429L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[0], new byte[0]));
        }

        // Fixed slot identifier reported for this strategy.
        return 5;
    }
}
