/*
 * Runs a 60-second countdown with 1-second ticks on Robolectric's main looper and pauses it after
 * 2.5 seconds. It then lets 30 more seconds pass and checks that the last reported elapsed time is
 * still the last tick before the pause.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A countdown stopped after a pause counts only the time it ran. */
@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {

    @Test
    public void theTimePausedIsNotCountedWhenStopped() {
        List<Long> ticks = new ArrayList<>();
        CountdownTimer timer = new CountdownTimer(60_000, 1_000) {
            @Override
            public void onTick(long totalElapsed) {
                ticks.add(totalElapsed);
            }

            @Override
            public void onFinish(long totalElapsed) {
            }
        };
        timer.start();
        // Moving the looper clock 2,500 ms fires the ticks due at 1,000 and 2,000 ms; the 3,000 ms
        // tick is not due yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_500));
        timer.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        timer.resume();

        // The 30 seconds spent paused add no tick, so the last elapsed value stays at 2,000 ms.
        assertEquals(2_000L, (long) ticks.get(ticks.size() - 1));
    }
}
