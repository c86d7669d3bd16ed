/*
 * Forwards ad events, batches, lookups and label records to the shared AdEventDispatcher instance,
 * with one static method per dispatcher call. Each method reads the wall clock before and after
 * its call. It prints the elapsed milliseconds with a decoded suffix when that difference exceeds
 * a fixed threshold. The check runs only after the dispatcher returns, so an exception thrown by
 * the dispatcher skips the timing entirely.
 */
package unnamed;

import java.util.List;

public class AdEventReporter {
    
    public static void submitEvent(String roomId, String actorId, String requestId, int networkId, String slotId) {
        long millis = System.currentTimeMillis();
        AdEventDispatcher.getInstance().dispatchRecord(roomId, actorId, requestId, networkId, slotId);
        long cost = System.currentTimeMillis() - millis;
        // All four methods compare the elapsed time with the same constant, and the test is
        // strictly greater than.
        if (cost > 1716171616084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportBatch(int expire_seconds, int count, int tag, List<String> requestIdList) {
        long millis = System.currentTimeMillis();
        AdEventDispatcher.getInstance().dispatchSlots(expire_seconds, count, tag, requestIdList);
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1716171616084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the dispatcher's integer result unchanged; the timing around the call does not alter
     * it.
     */
    public static int queryCode(String requestId, String placementId, String actorId, boolean isOnline, boolean isInterstitial) {
        long millis = System.currentTimeMillis();
        int queryCode = AdEventDispatcher.getInstance().queryResult(requestId, placementId, actorId, isOnline, isInterstitial);
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1716171616084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queryCode;
    }

    public static void storeRecord(String roomId, String actorId, String adId) {
        long millis = System.currentTimeMillis();
        AdEventDispatcher.getInstance().dispatchLabels(roomId, actorId, adId);
        long cost = System.currentTimeMillis() - millis;
        if (cost > 1716171616084L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
