/*
 * Picks a user-facing error text for an exception and shows it as a toast on the main thread.
 * showErrorToastWithMessage does the work: it maps Volley error types to string resources, keeps
 * the caller's message for other exceptions, and falls back to the generic network-error string
 * when the text is blank. It then shows the toast directly or posts it to the main thread. The two
 * other methods pass a null message, so their non-Volley cases always end in the generic text.
 * Every method returns whether the exception was a VolleyError, not whether a toast appeared.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

/**
 * Processing request exceptions and not having a common capability.
 */
public class ErrorToastHelper {


    /**
     * Display a error message tip.
     *
     * @param context The context.
     * @param volleyError The volley error exception.
     * @param message The messages.
     * @return Whether the error is a Volley error.
     */
    public static boolean showErrorToastWithMessage(Context context, Exception volleyError, String message) {
        long startTime = System.currentTimeMillis();
        // A null context shows nothing and returns false.
        if (context == null) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1716171617388L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean ret = false;
        String errorTip = message;
        // Only a VolleyError sets the result to true. A null or non-Volley exception keeps the
        // caller's message.
        if (volleyError != null && volleyError instanceof VolleyError) {
            ret = true;
            // Checks run in order and the first match wins, so a YGServerError uses its own
            // message. NetworkError, AuthFailureError and any other VolleyError all use the same
            // generic string.
            if (volleyError instanceof YGServerError) {
                errorTip = ((YGServerError) volleyError).getMessage();
            } else if (volleyError instanceof TimeoutError) {
                errorTip = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (volleyError instanceof ServerError) {
                errorTip = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (volleyError instanceof ParseError) {
                errorTip = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (volleyError instanceof NetworkError) {
                errorTip = context.getString(R.string.yg_sdk_net_work_error);
            } else if (volleyError instanceof AuthFailureError) {
                errorTip = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                errorTip = context.getString(R.string.yg_sdk_net_work_error);
            }
        }
        // Covers a null message, a whitespace-only message and a YGServerError with no message.
        // For example, showErrorToast(context, new IOException()) arrives here with null and shows
        // the generic string.
        if (errorTip == null || TextUtils.isEmpty(errorTip.trim())) {
            errorTip = context.getString(R.string.yg_sdk_net_work_error);
        }
        // Off the main thread the text is copied to a final local and posted through HandlerUtils,
        // so the method can return before the toast is shown.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtil.makeToast(context, errorTip, 0).show();
        } else {
            final String finalErrorTip = errorTip;
            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    if (context != null) {
                        ToastUtil.makeToast(context, finalErrorTip, 0).show();
                    }
                    long runEndTime = System.currentTimeMillis();
                    long runCostTime = runEndTime - runStartTime;
                    if (runCostTime > 1716171617388L) {
                        System.out.println(runCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716171617388L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Display a error result tip.
     *
     * @param activity The context.
     * @param result The response object.
     * @return Whether the result is a Volley error.
     */
    public static boolean showErrorToastForResult(Context activity, Object result) {
        long startTime = System.currentTimeMillis();
        Exception exception = null;
        // Any result that is not an Exception, including null, becomes a null exception and so
        // gives the generic toast and a false return.
        if (result != null && result instanceof Exception) {
            exception = (Exception) result;
        }
        boolean ret = showErrorToastWithMessage(activity, exception, null);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716171617388L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Show a normal error tips.
     *
     * @param context The context.
     * @param error The exception.
     * @return Whether the error is a Volley error.
     */
    public static boolean showErrorToast(Context context, Exception error) {
        long startTime = System.currentTimeMillis();
        boolean result = showErrorToastWithMessage(context, error, null);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1716171617388L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
