/*
 * Shows text through one shared Toast that is reused across calls. It is created on the main
 * thread the first time and only given new text afterwards, so a new message replaces the one on
 * screen. Toasts built here get ToastHook applied on API 25 (N_MR1). makeToast and
 * makeToastFromRes instead return fresh toasts that are not shown.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtil {
    /**
     * Shared by both show methods; its duration is fixed by whichever call created it, so a later
     * showToast with a different showLong keeps the first length.
     */
    private static Toast lastToast;

    public static void showLongToast(Context context, String string) {
        HandlerUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (getLastToast() == null) {
                    // The null check is repeated under the class lock so two runners cannot each
                    // create a toast.
                    synchronized (ToastUtil.class) {
                        if (getLastToast() == null) {
                            // The application context keeps the cached toast from holding on to an
                            // activity.
                            setLastToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastHook.hookToast(getLastToast());
                            }
                        }
                    }
                }
                getLastToast().setText(string);
                getLastToast().show();
            }
        }, false);
    }

    public static Toast setLastToast(Toast toast) {
        lastToast = toast;
        return lastToast;
    }

    /**
     * Same flow as showLongToast; showLong matters only if this call creates the shared toast.
     */
    public static void showToast(Context context, String string, boolean showLong) {
        HandlerUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (getLastToast() == null) {
                    synchronized (ToastUtil.class) {
                        if (getLastToast() == null) {
                            setLastToast(Toast.makeText(context.getApplicationContext(), "", showLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastHook.hookToast(getLastToast());
                            }
                        }
                    }
                }
                getLastToast().setText(string);
                getLastToast().show();
            }
        }, false);
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        // 25 is the same level as the N_MR1 check above.
        if (Build.VERSION.SDK_INT == 25) {
            ToastHook.hookToast(toast);
        }
        return toast;
    }

    public static Toast makeToastFromRes(Context context, @StringRes int resId, int duration) {
        // Looks the resource up as a CharSequence, keeping any styling, and goes through makeToast
        // so the API 25 hook still applies.
        return makeToast(context, context.getResources().getText(resId), duration);
    }

    public static Toast getLastToast() {
        return lastToast;
    }
}
