/*
 * Schedules a blur of a 40 by 40 bitmap under key "k" in a cache built with 8f and 0.5f. It runs
 * the main looper, then displays that key in an ImageView and checks the drawable's width.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Blur cache: the image is shrunk by the cache's scale before the blur. */
@RunWith(RobolectricTestRunner.class)
public class BlurImageCacheTest {

    @Test
    public void blurredImageHasTheConfiguredScale() {
        BlurImageCache cache = new BlurImageCache(8f, 0.5f);
        cache.scheduleBlur(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), "k");
        // Idling runs the work the blur scheduled on the main looper, so display finds a result
        // stored under "k".
        shadowOf(Looper.getMainLooper()).idle();
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        cache.display(view, "k");

        // 40 pixels times the 0.5 scale gives 20, the width the displayed drawable must report.
        assertEquals(20, view.getDrawable().getIntrinsicWidth());
    }
}
