/*
 * Gives an ImageView a 20 by 20 bitmap, lays the view out at that size and calls cropViewBitmap
 * with 2, 2, 2, 2. It then checks that the bitmap the view shows was not recycled.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cropping a view: the bitmap an ImageView shows stays usable. */
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    @Test
    public void croppingAnImageViewKeepsItsBitmap() {
        Bitmap shown = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(shown);
        // Laying out gives the view its 20 by 20 size; a view that was never laid out has a width
        // and height of 0.
        view.layout(0, 0, 20, 20);

        BitmapUtils.cropViewBitmap(view, 2, 2, 2, 2);

        assertFalse(shown.isRecycled());
    }
}
