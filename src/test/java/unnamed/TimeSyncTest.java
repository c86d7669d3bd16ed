/*
 * Checks TimeSync's day test and its server clock, which the second test moves forward with
 * ShadowSystemClock.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Server time and the day boundary (16:00 UTC = local midnight) behind daily syncs and show counts. */
@RunWith(RobolectricTestRunner.class)
public class TimeSyncTest {

    private static final long DAY = 86_400_000L;
    private static final long HOUR = 3_600_000L;
    private static final long D = 20_000 * DAY; // a UTC midnight

    @Test
    public void dayChangesAtSixteenHundredUtc() {
        // Days run from 16:00 to 16:00 UTC: D and D + 15 h share one day, D + 16 h starts the
        // next, and D + 1 d + 16 h starts the one after.
        assertTrue(TimeSync.isSameDayOffset(D, D + 15 * HOUR));
        assertFalse(TimeSync.isSameDayOffset(D + 16 * HOUR - 1, D + 16 * HOUR));
        assertTrue(TimeSync.isSameDayOffset(D + 16 * HOUR, D + DAY + 15 * HOUR));
        assertFalse(TimeSync.isSameDayOffset(D + 16 * HOUR, D + DAY + 16 * HOUR));
    }

    @Test
    public void serverTimeRunsOnFromTheLastSync() {
        TimeSync.setBaseTime(D);
        // Five seconds on the shadow clock must give D + 5000 ms, so the elapsed time is added to
        // the base.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals(D + 5000, TimeSync.getServerTime());
    }
}
