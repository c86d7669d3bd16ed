package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

/** Online time goes on being counted after a tick that came late because the device slept. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTimerTest {

    @Test
    public void aLateTickSchedulesTheNextOne() throws Exception {
        OnlineTimer timer = OnlineTimer.getInstance();
        timer.start();
        timer.start();

        // the device sleeps ten minutes, then the pending tick runs
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(((Handler) field("handler").get(timer)).hasCallbacks((Runnable) field("tickRunnable").get(timer)));
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = OnlineTimer.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
