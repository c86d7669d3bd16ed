package com.syvetor.drama.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** New-user tip: its border runs round the tip, also when the tip is taken off the screen and put back. */
@RunWith(RobolectricTestRunner.class)
public class KSNewUserTipAnimatorViewTest {

    @Test
    public void borderRunsAgainWhenTheTipIsPutBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        KSNewUserTipAnimatorView border = new KSNewUserTipAnimatorView(activity);
        page.addView(border, new FrameLayout.LayoutParams(300, 200));
        shadowOf(Looper.getMainLooper()).idle(); // laid out, the border runs (the looper plays animations through)

        page.removeView(border);
        shadowOf(border).clearWasInvalidated();
        page.addView(border, new FrameLayout.LayoutParams(300, 200));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(border).wasInvalidated()); // each step of the border's run redraws it
    }
}
