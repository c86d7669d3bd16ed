/*
 * Builds a HomeNestedScrollView that holds a 300-pixel header above a view carrying the drama list
 * id. It drags twice over the header and checks what the header receives during the second drag.
 * The header's listener records each action it is sent. The expected DOWN and then CANCEL mean the
 * header sees the press, and then the page takes over the gesture once the finger moves
 * vertically.
 */
package com.syvetor.drama.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Home page scrolling: a vertical drag that starts above the drama list moves the page, not the view under it. */
@RunWith(RobolectricTestRunner.class)
public class HomeNestedScrollViewTest {

    @Test
    public void everyDragAboveTheListMovesThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeNestedScrollView page = new HomeNestedScrollView(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        View header = new View(activity);
        List<Integer> headerGot = new ArrayList<>();
        header.setOnTouchListener((v, event) -> headerGot.add(event.getActionMasked()));
        content.addView(header, new LinearLayout.LayoutParams(-1, 300));
        View list = new View(activity);
        list.setId(R.id.drama_total_list_ll);
        content.addView(list, new LinearLayout.LayoutParams(-1, 300));
        page.addView(content);
        page.onFinishInflate(); // as after inflating: the page finds its list
        activity.setContentView(page);
        shadowOf(Looper.getMainLooper()).idle();

        // The first drag is run and its record cleared, so the check applies to a drag that
        // follows one already finished.
        drag(page);
        headerGot.clear();
        drag(page);

        assertEquals(Arrays.asList(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL), headerGot);
    }

    private static void drag(View page) {
        long time = SystemClock.uptimeMillis();
        // The down at y=50 lands inside the header, which spans 0 to 300 at the top of the
        // content. The move to y=120 is 70 pixels of purely vertical travel.
        page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 50, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100, 120, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 100, 120, 0));
    }
}
