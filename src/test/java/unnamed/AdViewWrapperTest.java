/*
 * Adds a NativeAdStyle29 root view to a LinearLayout as the middle of three children, with fixed
 * 300 by 200 params. It then wraps the style in an AdViewWrapper and expects the wrapper's root
 * frame to have taken the style view's slot.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ad view wrapping: a style view already in its slot keeps the slot's place and size inside the ad frame. */
@RunWith(RobolectricTestRunner.class)
public class AdViewWrapperTest {

    @Test
    public void styleViewInItsSlotKeepsPlaceAndSize() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout slot = new LinearLayout(context);
        NativeAdStyle29 style = new NativeAdStyle29(context, slot);
        // The plain views added before and after the style view put it at index 1, so the check
        // shows the frame went into that same position instead of being appended at the end.
        slot.addView(new View(context));
        slot.addView(style.getRootView(), new LinearLayout.LayoutParams(300, 200));
        slot.addView(new View(context));

        ViewGroup frame = new AdViewWrapper(style).getRootView();

        assertSame(frame, slot.getChildAt(1));
        // The frame must carry the 300 by 200 params the style view was given when it was added to
        // the slot.
        assertEquals(300, frame.getLayoutParams().width);
        assertEquals(200, frame.getLayoutParams().height);
    }
}
