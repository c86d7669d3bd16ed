/*
 * Static helpers that look up dimension resources through the Resources of the application that
 * AppUtils2 provides. Only two methods do the work. Every other int method delegates to
 * getDimensionPixelSize and both remaining float methods delegate to getDimension, so each group
 * gives identical results for the same id.
 */
package unnamed;

import android.content.res.Resources;

import androidx.annotation.DimenRes;

/**
 * Reads dimension resources of the app: the int methods give the size in whole pixels, the float
 * methods the exact size in pixels.
 */
public final class DimenResolver {

    private DimenResolver() {
    }

    private static Resources resources() {
        return AppUtils2.getApplication().getResources();
    }

    public static int getDimensionPixelSize(@DimenRes int id) {
        // Rounds the pixel value and makes any nonzero size at least one pixel, so 10.4px gives 10
        // and 0.3px gives 1.
        return resources().getDimensionPixelSize(id);
    }

    public static float getDimension(@DimenRes int id) {
        // No rounding is done here: a 1.5dp dimension on a screen with density 3.0 gives 4.5f.
        return resources().getDimension(id);
    }

    public static int resolve(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int toPx(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getDimen(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int toPixels(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getPixelSize(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getDimenPx(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int resolvePx(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int getDimenPixels(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static int dimenToPx(@DimenRes int id) {
        return getDimensionPixelSize(id);
    }

    public static float resolveDimen(@DimenRes int id) {
        return getDimension(id);
    }

    public static float getDimenFloat(@DimenRes int id) {
        return getDimension(id);
    }
}
