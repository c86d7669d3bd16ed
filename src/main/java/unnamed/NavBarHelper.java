package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

/** Size of the system navigation bar. */
public class NavBarHelper {

    /** The navigation bar's thickness in pixels: the real display size minus the size apps get; 0 without a bar. */
    public static int getNavBarSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        return Math.max(real.y - usable.y, real.x - usable.x);
    }
}
