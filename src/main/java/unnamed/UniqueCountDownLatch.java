/*
 * Wraps a CountDownLatch so that each integer id can count down at most once. Repeated calls with
 * the same id are ignored, so the latch opens only after count distinct ids have arrived. Both
 * wait methods pass straight through to the latch.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 用于带去重功能的递减计数
 */
public class UniqueCountDownLatch {
    private final CountDownLatch latch;
    /**
     * seen holds the ids already counted. It is touched only through countDownOnce, whose
     * synchronization guards this map.
     */
    private final SparseBooleanArray seen;

    /**
     * A count of 0 gives a latch that is open at once; a negative count makes CountDownLatch throw
     * IllegalArgumentException.
     */
    public UniqueCountDownLatch(int count) {
        latch = new CountDownLatch(count);
        seen = new SparseBooleanArray();
    }

    private void markSeen(int id) {
        final long start = System.currentTimeMillis();
        seen.put(id, true);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616450L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isSeen(int id) {
        final long start = System.currentTimeMillis();
        boolean ret = seen.get(id);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616450L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * {@link java.util.concurrent.CountDownLatch#await(long, TimeUnit)}
     */
    public boolean awaitTimeout(long timeout, TimeUnit unit) throws Exception {
        final long start = System.currentTimeMillis();
        // Returns false if the timeout ran out before the count reached zero, and true once it
        // reaches zero.
        boolean ret = latch.await(timeout, unit);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616450L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * synchronized makes the check-then-mark step atomic, so two threads passing the same id
     * cannot both count down. With count 2, ids 7, 7, 9 take the latch to 1, leave it at 1, then
     * open it. Ids that arrive after it opens are still recorded.
     */
    public synchronized void countDownOnce(int id) {
        final long start = System.currentTimeMillis();
        if (!isSeen(id)) {
            markSeen(id);
            latch.countDown();
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616450L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * {@link java.util.concurrent.CountDownLatch#await()}
     */
    public void awaitAll() throws Exception {
        final long start = System.currentTimeMillis();
        // Blocks with no time limit, so it never returns if fewer than count distinct ids ever
        // arrive.
        latch.await();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616450L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
