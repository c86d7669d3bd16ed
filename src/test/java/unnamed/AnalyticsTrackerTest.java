package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Analytics: the app's tracker takes events before the ad SDK's start has given it its filter. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void anEventBeforeTheFilterIsSetIsLogged() {
        ReflectionHelpers.setStaticField(AnalyticsTracker.class, "instance", null); // the tracker outlives a test
        // the permission page reports its close; nothing has set up the ad SDK (SdkBootstrap.getConfig) yet
        EventTracker.sendSessionEvent(true);
    }
}
