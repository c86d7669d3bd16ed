/*
 * Shows the dialog, presses back, lets a second of main-looper time pass and checks that the
 * dialog is closed and that the close runnable ran exactly once.
 */
package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** Membership purchase: back on the pay-success dialog closes it and tells the page "closed" once. */
@RunWith(RobolectricTestRunner.class)
public class DramaPaySuccessDialogTest {

    @Test
    public void backTellsThePageClosedOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger closed = new AtomicInteger();
        DramaPaySuccessDialog dialog = new DramaPaySuccessDialog(activity);
        // The counter turns repeated calls of the close runnable into a visible count.
        dialog.setCloseRunnable(closed::incrementAndGet);
        dialog.show();

        dialog.onBackPressed();
        // Advancing the clock by a second also runs any delayed closing work, so a second, late
        // call of the runnable would show up in the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse(dialog.isShowing());
        assertEquals(1, closed.get());
    }
}
