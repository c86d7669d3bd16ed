package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Analytics: the app's tracker takes events before the ad SDK's start has given it its filter. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void anEventBeforeTheFilterIsSetIsLogged() {
        ReflectionHelpers.setStaticField(AnalyticsTracker.class, "instance", null); // the tracker outlives a test
        // the stats buffer's worker dies here on its hidden SQL at any moment: the events are taken in its place
        List<String> logged = new ArrayList<>();
        ReflectionHelpers.setField(AnalyticsTracker.getInstance(RuntimeEnvironment.getApplication()), "delegate", new EventTracker() {
            @Override
            public void log(String eventName, JSONObject eventParameters) {
                logged.add(eventName);
            }

            @Override
            public void flush() {
            }
        });
        // the permission page reports its close; nothing has set up the ad SDK (SdkBootstrap.getConfig) yet
        EventTracker.sendSessionEvent(true);
        assertEquals(1, logged.size());
    }
}
