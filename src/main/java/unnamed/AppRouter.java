package unnamed;

import android.app.Activity;

/**
 * Opens an app page by its url from an activity.
 */
public class AppRouter {

    /**
     * Opens the page at the url; with {@code noAnimation} the page comes in without a transition.
     */
    public static void open(Activity activity, String url, boolean noAnimation) {
        if (activity == null) {
            return;
        }
        if (noAnimation) {
            RouterHelper.navigateWithTransition(url, activity, 0, 0);
        } else {
            RouterHelper.navigateByUrl(url, activity);
        }
    }

    public static void openPage(Activity activity, String url, boolean noAnimation) {
        open(activity, url, noAnimation);
    }
}
