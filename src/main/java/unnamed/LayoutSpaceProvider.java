package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen measures for layout code: dp/px conversion and the extra space a pager keeps laid out. */
public class LayoutSpaceProvider {
    private static float density;
    private static int screenHeight;

    /** Reads the display metrics once, at start-up. */
    public static void prepare(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        screenHeight = metrics.heightPixels;
    }

    private static DisplayMetrics systemMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    private static float density() {
        return density > 0 ? density : systemMetrics().density;
    }

    public static int dpToPx(float dp) {
        return (int) (dp * density() + 0.5f);
    }

    public static int pxToDp(float px) {
        return (int) (px / density() + 0.5f);
    }

    /** A length in pixels expressed in dp. */
    public static double calculate(int px) {
        return px / (double) density();
    }

    /** Extra layout space for a full-screen pager: one screen height, so the next page is laid out ahead. */
    public static int getExtraSpace() {
        return screenHeight > 0 ? screenHeight : systemMetrics().heightPixels;
    }
}
