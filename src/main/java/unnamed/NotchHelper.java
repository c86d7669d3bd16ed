/*
 * Tells whether a window is full screen over a display cutout, and measures the cutout. It walks a
 * context's wrapper chain to its activity, then reads the decor view's root window insets. Below
 * Android P every check answers false or {0, 0}.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.List;

/** The display cutout (notch): whether a window lays out over it, and its size. */
public class NotchHelper {

    /** Whether the activity's window is full screen on a display with a cutout. */
    public static boolean isNotchFullScreen(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        int flags = activity.getWindow().getAttributes().flags;
        // Only the FLAG_FULLSCREEN window flag counts as full screen here.
        boolean fullScreen = (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        return fullScreen && hasCutout(activity.getWindow().getDecorView());
    }

    /** Same check for the activity that shows the view. */
    public static boolean isNotchFullScreen(View view) {
        if (view == null) {
            return false;
        }
        Activity activity = findActivity(view.getContext());
        // A view whose context leads to no activity skips the full-screen flag check and reports
        // only whether a cutout exists.
        return activity != null ? isNotchFullScreen(activity) : hasCutout(view);
    }

    /** Width and height of the cutout in pixels; {0, 0} without one. */
    public static int[] getNotchSize(Context context) {
        int[] size = new int[]{0, 0};
        Activity activity = findActivity(context);
        if (activity == null || activity.getWindow() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return size;
        }
        // getRootWindowInsets is null while the decor view is not attached, which yields {0, 0}.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        if (cutout == null) {
            return size;
        }
        List<Rect> rects = cutout.getBoundingRects();
        // With several cutouts, width and height are maxima taken independently; for example,
        // rects of 100x80 and 60x120 give {100, 120}.
        for (Rect rect : rects) {
            size[0] = Math.max(size[0], rect.width());
            size[1] = Math.max(size[1], rect.height());
        }
        return size;
    }

    private static boolean hasCutout(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = view.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers, such as a ContextThemeWrapper, until an Activity appears;
        // a chain that ends in a non-wrapper context returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
