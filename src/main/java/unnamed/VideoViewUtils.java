package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** Moving player and web views between containers. */
public final class VideoViewUtils {

    private VideoViewUtils() {
    }

    /** Takes the view out of the container it is in, if any. */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
