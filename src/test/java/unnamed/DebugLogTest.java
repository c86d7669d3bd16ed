/*
 * Turns the log filter on, writes a warning under a tag the filter accepts, and checks through
 * ShadowLog that exactly one entry was written for that tag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** With the filter on, a tag the content filter accepts is logged. */
@RunWith(RobolectricTestRunner.class)
public class DebugLogTest {

    /**
     * The filter switch is static, so it is turned off after each test to keep it from carrying
     * into later tests.
     */
    @After
    public void filterOff() {
        DebugLog.setFilterEnabled(false);
    }

    @Test
    public void anAcceptedTagIsLogged() {
        DebugLog.setFilterEnabled(true);

        DebugLog.warn("AD_LOAD", "loaded");

        assertEquals(1, ShadowLog.getLogsForTag("AD_LOAD").size());
    }
}
