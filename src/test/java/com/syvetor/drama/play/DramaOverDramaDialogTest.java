/*
 * A Robolectric test that taps the open button of DramaOverDramaDialog, then checks that the
 * dialog has closed and that only the open callback ran. The one-second looper idle lets a delayed
 * dismissal and the posted action complete before the assertions.
 */
package com.syvetor.drama.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Play: at the end of a drama the dialog offers another one; the chosen action runs once it has closed. */
@RunWith(RobolectricTestRunner.class)
public class DramaOverDramaDialogTest {

    @Test
    public void openRunsAfterTheDialogHasClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        DramaOverDramaDialog dialog = new DramaOverDramaDialog(activity);
        dialog.setOpenRunnable(() -> events.add("open"));
        dialog.setCloseRunnable(() -> events.add("close"));
        dialog.show();

        dialog.findViewById(R.id.iv_open).performClick();
        // Advances the main looper's clock by one second, so that delayed work queued by the click
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(dialog.isShowing());
        // A single "open" entry also shows that closing this way does not run the close callback.
        assertEquals(Collections.singletonList("open"), events);
    }
}
