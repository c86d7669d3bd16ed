package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * The window fixes a full-screen page needs: the Android 8.0 orientation fix for translucent pages,
 * and drawing into the display cutout.
 */
public class ActivityWindowHelper {

    public static void applyAllWindowFixes(Activity activity) {
        if (activity == null) {
            return;
        }
        ActivityOrientationFix.fixOrientation(activity);
        Window window = activity.getWindow();
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
    }
}
