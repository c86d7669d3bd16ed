/*
 * Turns an exception or message into a short toast and reports whether the exception was a Volley
 * error. Volley subclasses map to fixed decoded messages, except StarbabaServerError, which keeps
 * its own message. A blank result falls back to a default text, and a call from a background
 * thread posts the toast to the main thread.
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
import com.syvetor.basis.net.StarbabaServerError;

public class ErrorToaster {

    public static boolean showError(final Context context, Exception e, String errorMsg) {
        if (context == null) {
            return false;
        }
        boolean handled = false;
        // Only a VolleyError sets handled to true; any other exception is shown with the caller's
        // errorMsg.
        if (e != null && e instanceof VolleyError) {
            handled = true;
            // The first matching instanceof wins, so an error that matches several branches gets
            // the earliest branch's message.
            if (e instanceof StarbabaServerError) {
                errorMsg = e.getMessage();
            } else if (e instanceof TimeoutError) {
                errorMsg = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (e instanceof ServerError) {
                errorMsg = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (e instanceof ParseError) {
                errorMsg = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (e instanceof NetworkError) {
                errorMsg = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (e instanceof AuthFailureError) {
                errorMsg = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorMsg = (StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Covers a null from the caller or from getMessage, and whitespace-only text such as "  ".
        if (errorMsg == null || TextUtils.isEmpty(errorMsg.trim())) {
            errorMsg = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Shows the toast directly only on the main looper; other threads copy the message into a
        // final local and hand a Runnable to MainThreadPoster.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.create(context, errorMsg, 0).show();
        } else {
            final String finalErrorMsg = errorMsg;
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastHelper.create(context, finalErrorMsg, 0).show();
                    }
                }
            });
        }
        return handled;
    }

    public static boolean showException(Context context, Exception e) {
        return showError(context, e, null);
    }

    /**
     * A non-exception object becomes null, so it always shows the default message and returns
     * false.
     */
    public static boolean showErrorObject(Context context, Object obj) {
        Exception e = null;
        if (obj != null && (obj instanceof Exception)) {
            e = (Exception) obj;
        }
        return showError(context, e, null);
    }
}
