/*
 * Caps how many ads count within a sliding time window, once configure has set a positive window
 * and limit. recordFailure marks a scene/ad-space pair as pending when the error type matches a
 * decoded constant. recordEvent turns that mark into a timestamp when the matching event type
 * arrives for the same pair. shouldSend adds the live timestamps to the still-pending marks and
 * compares the total with maxCount. All three share pendingKeys and shownTimestamps and do nothing
 * while the controller is disabled.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class AdFrequencyController implements EventReporter6 {

    /**
     * Window length in seconds and the most ads allowed inside it; both stay 0, and the controller
     * stays disabled, until configure sets positive values.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;

    /**
     * Keys from buildKey for pairs with a matching failure that are still awaiting the matching
     * event; as a set, repeated failures for one pair count once, and entries leave only through
     * recordEvent, never by aging out.
     */
    private Set pendingKeys = new HashSet();
    /**
     * Elapsed-realtime milliseconds appended at the tail by recordEvent; that clock never goes
     * backwards, so the list stays oldest-first, which evictExpired relies on to stop at the first
     * live entry.
     */
    private LinkedList<Long> shownTimestamps = new LinkedList<>();

    private boolean enabled = false;

    /**
     * recordFailure and recordEvent both build keys here, so the same pair always yields the same
     * key and the pending entry can be found again.
     */
    private String buildKey(String sceneId, String adSpaceId) {
        long _start = System.currentTimeMillis();
        String key = sceneId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSpaceId;
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1716171616085l) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    // Drops timestamps that have fallen out of the counting window
    private void evictExpired() {
        long _start = System.currentTimeMillis();
        Long oldest = shownTimestamps.peekFirst();
        // An entry expires once its age reaches windowSeconds*1000 ms: with a 60-second window, a
        // timestamp 60000 ms old is dropped and one 59999 ms old stays, and no later entry is
        // older.
        while (oldest != null && (SystemClock.elapsedRealtime() - oldest) >= windowSeconds * 1000) {
            shownTimestamps.poll();
            oldest = shownTimestamps.peekFirst();
        }
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1716171616085l) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordEvent(String sceneId, String adSpaceId, String eventType, int adSourceType, String sourceName) {
        long _start = System.currentTimeMillis();
        if (!this.enabled) {
            long _cost = System.currentTimeMillis() - _start;
            if (_cost > 1716171616085l) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only one event type, compared against a decoded constant, can convert a pending pair;
        // all others are ignored.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventType)) {
            long _cost = System.currentTimeMillis() - _start;
            if (_cost > 1716171616085l) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String key = this.buildKey(sceneId, adSpaceId);
        // remove is true only if the pair was pending, so an event without a prior matching
        // failure records nothing, and a repeated event records nothing until another failure
        // re-adds the key.
        if (this.pendingKeys.remove(key)) {
            this.shownTimestamps.offer(SystemClock.elapsedRealtime());
        }
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1716171616085l) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void configure(int windowSeconds, int maxCount) {
        long _start = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // Both values must be positive: configure(60, 0) disables the controller but leaves
        // existing pending keys and timestamps in place.
        this.enabled = (windowSeconds > 0 && maxCount > 0);
        AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(windowSeconds).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(maxCount).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.enabled ? StringDecoder.decode(new byte[]{(byte)-44, (byte)-114, (byte)-79, (byte)-44, (byte)-94, (byte)-101}, new byte[]{}) : StringDecoder.decode(new byte[]{(byte)-44, (byte)-73, (byte)-126, (byte)-40, (byte)-91, (byte)-103}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1716171616085l) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordFailure(String sceneId, String adSpaceId, String errorType) {
        long _start = System.currentTimeMillis();
        if (!this.enabled) {
            long _cost = System.currentTimeMillis() - _start;
            if (_cost > 1716171616085l) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only failures whose errorType matches a decoded constant create a pending key.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorType)) {
            long _cost = System.currentTimeMillis() - _start;
            if (_cost > 1716171616085l) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String key = this.buildKey(sceneId, adSpaceId);
        // The pair counts toward the limit in shouldSend from this moment, before any timestamp
        // exists for it.
        this.pendingKeys.add(key);
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1716171616085l) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int shouldSend(String sceneId, String adSpaceId, String adSourceName, boolean hasAdSpaceFilter, boolean hasOtherFilter) {
        long _start = System.currentTimeMillis();
        if (!this.enabled) {
            long _cost = System.currentTimeMillis() - _start;
            if (_cost > 1716171616085l) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Limiting applies only to the ad space id equal to a decoded constant, and is skipped
        // when hasAdSpaceFilter is true; both cases return 0.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSpaceId)) {
            long _cost = System.currentTimeMillis() - _start;
            if (_cost > 1716171616085l) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (hasAdSpaceFilter) {
            long _cost = System.currentTimeMillis() - _start;
            if (_cost > 1716171616085l) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        this.evictExpired();
        // Pending pairs count as used: with maxCount 3, two timestamps inside the window plus one
        // pending key give 3, so 6 is returned.
        int usedCount = this.shownTimestamps.size() + this.pendingKeys.size();
        StringBuffer debugBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        debugBuffer.append(sceneId);
        debugBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        debugBuffer.append(this.shownTimestamps.size());
        debugBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        debugBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        debugBuffer.append(this.pendingKeys.size());
        debugBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Limit reached within the window
        if (usedCount >= this.maxCount) {
            debugBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), debugBuffer.toString());
            long _cost = System.currentTimeMillis() - _start;
            if (_cost > 1716171616085l) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 6 is returned only here; every other path returns 0.
            return 6;
        }

        AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), debugBuffer.toString());
        long _cost = System.currentTimeMillis() - _start;
        if (_cost > 1716171616085l) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
}
