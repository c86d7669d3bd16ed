/*
 * Checks the notification helpers against Robolectric's NotificationManager switch. Notifications
 * are enabled by default; once they are turned off, both the app-wide check and the check for the
 * drama channel report false.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Notifications: the drama notification is only worth showing while the user allows notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionHelperTest {

    @Test
    public void followsTheSystemNotificationSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's NotificationManager reports notifications enabled until told otherwise.
        assertTrue(NotificationPermissionHelper.isNotificationEnabled(app));

        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        assertFalse(NotificationPermissionHelper.isNotificationEnabled(app));
        // With the app-wide switch off, the channel check is false even for a channel id never
        // created in this test.
        assertFalse(NotificationPermissionHelper.isChannelEnabled(app, "drama"));
    }
}
