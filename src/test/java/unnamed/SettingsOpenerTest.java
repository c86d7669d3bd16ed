package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opening the autostart settings from the application: when its screen is missing, the fallback screen opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsOpenerTest {

    @Test
    public void theFallbackOpensFromTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        // the fallback's action is hidden (empty) here; only the fallback finds a screen
        Intent fallback = new Intent("");
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(fallback, settings);

        SettingsOpener.openAutostartSettings(app);

        assertTrue(fallback.filterEquals(shadowOf(app).getNextStartedActivity()));
    }
}
