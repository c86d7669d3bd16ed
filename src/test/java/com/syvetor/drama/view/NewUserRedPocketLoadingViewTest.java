/*
 * Fills a FrameLayout with a clickable view and taps it once to show the tap is counted. It then
 * stacks a NewUserRedPocketLoadingView on top and taps again, expecting the count to stay at one.
 */
package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** New-user red pocket: while the loading layer covers the page, taps don't reach the page below. */
@RunWith(RobolectricTestRunner.class)
public class NewUserRedPocketLoadingViewTest {

    @Test
    public void loadingLayerSwallowsTapsMeantForThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        View below = new View(activity);
        AtomicInteger belowClicks = new AtomicInteger();
        below.setOnClickListener(v -> belowClicks.incrementAndGet());
        page.addView(below, new FrameLayout.LayoutParams(-1, -1));
        activity.setContentView(page);

        tap(page);
        assertEquals(1, belowClicks.get()); // the page answers taps on its own

        // Added last, the loading layer sits above the clickable view, and the FrameLayout offers
        // it touches first. The count stays at one only if the layer consumes the tap.
        page.addView(new NewUserRedPocketLoadingView(activity), new FrameLayout.LayoutParams(-1, -1));
        tap(page);
        assertEquals(1, belowClicks.get());
    }

    private static void tap(FrameLayout page) {
        // Measures and lays out at 400 by 400 before each touch, so every child has bounds
        // containing (200, 300). That includes the layer added since the previous tap.
        page.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 400, 400);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 200, 300, 0));
        // Idling the main looper runs the click, which View posts after the up event instead of
        // calling it directly.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
