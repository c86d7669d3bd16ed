/*
 * Sets both static token pairs, asks requestBlackBox for a token through a callback and then
 * clears both statics, so later tests see neither pair.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device-fingerprint token handed to those who ask for it. */
@RunWith(RobolectricTestRunner.class)
public class BlackBoxManagerTest {

    @Test
    public void emptyCallbackTokenGivesWayToTheSyncOne() {
        BlackBoxManager.primaryToken = new Pair<>("", BlackBoxManager.STATUS_CACHED);
        BlackBoxManager.fallbackToken = new Pair<>("tok", BlackBoxManager.STATUS_FRESH);
        String[] got = new String[1];
        // The token is caught in a one-element array because a lambda can only capture locals that
        // are effectively final.
        BlackBoxManager.requestBlackBox(token -> got[0] = token);
        BlackBoxManager.primaryToken = null;
        BlackBoxManager.fallbackToken = null;
        assertEquals("tok", got[0]);
    }
}
