package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages for the user, shown through {@link ToastUtil} (one toast at a time, on the main
 * thread); a null context falls back to the application.
 */
public class ToastHelper {

    private static Context orApp(Context context) {
        return context != null ? context : AppUtils2.getApplication();
    }

    public static void show(Context context, String message) {
        ToastUtil.showToast(orApp(context), message, false);
    }

    public static void showToast(Context context, String message) {
        ToastUtil.showToast(orApp(context), message, false);
    }

    public static void showToast(Context context, String message, boolean showLong) {
        ToastUtil.showToast(orApp(context), message, showLong);
    }

    /** A toast not shown yet. */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return ToastUtil.makeToast(orApp(context), text, duration);
    }

    /** A toast not shown yet. */
    public static Toast create(Context context, CharSequence text, int duration) {
        return ToastUtil.makeToast(orApp(context), text, duration);
    }
}
