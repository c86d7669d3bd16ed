package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Whether a page can still be used for UI work.
 */
public class ActivityStateUtil {

    /** True when the fragment is not added, or its activity is gone, finishing or destroyed. */
    public static boolean isUnavailable(Fragment fragment) {
        if (fragment == null || !fragment.isAdded() || fragment.isDetached()) {
            return true;
        }
        Activity activity = fragment.getActivity();
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
