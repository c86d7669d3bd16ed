/*
 * Wraps ARouter navigation: fragment lookup by path, navigation by URL with or without transition
 * animations, and one fixed route with extras. Both URL methods ignore empty URLs and send lost
 * routes to onRouteLost, which calls trackRouteLost to record a SensorsDataAPI event outside debug
 * mode. Exceptions while building or navigating are caught and reported with a toast posted
 * through MainThreadPoster. The toast shows the exception message in debug mode and a decoded
 * fixed message otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class RouterHelper {

    /**
     * Casts whatever ARouter builds for the path; an object that is not a Fragment throws
     * ClassCastException, while null passes through.
     */
    public static Fragment getFragmentByPath(String fragmentPath) {
        return (Fragment) ARouter.getInstance()
                .build(fragmentPath)
                .navigation();
    }

    public static void navigateWithTransition(final String url, final Activity activity, int enterAnimRes, int exitAnimRes) {
        DebugConfig.isDebugMode();

        // TextUtils.isEmpty covers both null and empty, so nothing is navigated or reported for
        // them.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            // The enter and exit animation resources are attached with withTransition before
            // navigating from the given activity.
            ARouter.getInstance().build(Uri.parse(url)).withTransition(enterAnimRes, exitAnimRes).navigation(activity, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    // The default onLost handling runs first, then the loss is passed on for
                    // tracking.
                    onRouteLost(postcard);
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            // The application context is taken here so that the posted toast uses it instead of
            // the activity.
            final Context appContext = activity.getApplicationContext();
            if (DebugConfig.isDebugMode()) {

                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(appContext, e.getMessage());
                    }
                });
            } else {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Returns early in debug mode, and sends nothing when the postcard has no URI. Otherwise it
     * builds a JSON object holding the lost URI's text and a fixed decoded value, and tracks it
     * under a decoded event name. A JSONException is only printed.
     */
    private static void trackRouteLost(Postcard postcard) {
        Uri data = postcard.getUri();
        if (DebugConfig.isDebugMode()) {
            return;
        }
        if (data != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.toString());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Navigates to a fixed decoded route, storing secondValue and then firstValue under two string
     * keys, plus a boolean extra set to true.
     */
    public static void navigateWithParams(String firstValue, String secondValue) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue)
                .navigation();
    }

    /**
     * Same flow as navigateWithTransition, but with any Context and no animations; the error toast
     * uses that context directly.
     */
    public static void navigateByUrl(final String url, final Context context) {
        DebugConfig.isDebugMode();

        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            ARouter.getInstance().build(Uri.parse(url)).navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    super.onLost(postcard);
                    onRouteLost(postcard);
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            if (DebugConfig.isDebugMode()) {

                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, e.getMessage());
                    }
                });
            } else {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
    }

    /**
     * Public entry point used by both navigation callbacks; it only delegates to trackRouteLost.
     */
    public static void onRouteLost(Postcard postcard) {
        trackRouteLost(postcard);
    }
}
