/*
 * Registers an ActivityResumeListener around a hand-made FloatWindowApi whose shouldShow accepts
 * only WalletPage. It then starts a plain Activity followed by a WalletPage, and expects exactly
 * one show call, for the WalletPage. The other window methods do nothing or return false. The
 * shownOn list is the only state the assertion reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Floating wallet window: the window follows the resumed page it belongs on and stays off the others. */
@RunWith(RobolectricTestRunner.class)
public class ActivityResumeListenerTest {

    /**
     * A separate Activity type that shouldShow can recognise by class. It is public and static so
     * Robolectric can construct it on its own.
     */
    public static class WalletPage extends Activity {
    }

    @Test
    public void showsTheWindowOnlyOnPagesItBelongsOn() {
        List<Activity> shownOn = new ArrayList<>();
        FloatWindowApi window = new FloatWindowApi() {
            @Override public void show(@NotNull Activity activity) { shownOn.add(activity); }
            @Override public void hide() { }
            @Override public boolean shouldShow(@NotNull Activity activity) { return activity instanceof WalletPage; }
            @Override public boolean canShow(@NotNull Activity activity) { return false; }
            @Override public boolean hasPage(@NotNull Activity activity) { return false; }
            @Override public boolean isVisible() { return false; }
            @Override public boolean handleBack() { return false; }
            @Override public void resume(@NotNull Activity activity) { }
            @Override public void reload() { }
            @Override public void release() { }
            @Override public void changePage(@NotNull Activity activity, @NotNull String pageName) { }
            @Override public void recordClassName(@NotNull Activity activity) { }
            @Override public void notifyDramaState(int position, int total, @NotNull String id) { }
            @Override public void handleAction(@NotNull String action) { }
            @Override public void sendEvent(@NotNull Activity activity, org.json.JSONObject extra) { }
        };
        // Registered on the application before either activity starts, so the listener sees both
        // lifecycles.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityResumeListener(window));

        // The plain Activity is set up and resumed first. shouldShow rejects it, so it must not
        // appear in shownOn.
        Robolectric.buildActivity(Activity.class).setup();
        Activity wallet = Robolectric.buildActivity(WalletPage.class).setup().get();

        assertEquals(Collections.singletonList(wallet), shownOn);
    }
}
