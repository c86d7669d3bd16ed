/*
 * Maps exceptions and Volley errors onto error objects, and picks user-facing tip strings.
 * toVolleyError turns a caught exception into a YGServerError carrying a numeric code and a
 * message, or returns null for a cancellation. withFallbackMessage replaces missing or
 * network-type Volley errors with a VolleyError whose message comes from the SDK's string
 * resources. getErrorTip and getRetryTip read the SdkInfo module's status from ModuleRegistry and
 * choose one of two texts by whether it is zero. Each public method times its own work and prints
 * the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

/**
 * 错误异常辅助工具类
 */
public final class ErrorUtils {
    /**
     * Throws instead of staying empty, so not even a reflective call can create an instance of
     * this static helper.
     */
    private ErrorUtils() {
        throw new RuntimeException(ErrorUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Returns an existing YGServerError unchanged and wraps anything else in a new one whose code
     * depends on the exception type. Branch order matters: ConnectException is a SocketException,
     * so testing sockets first would report -11110005 instead of -11110003. A null argument
     * matches no instanceof test and falls to the last branch, giving -11110001. A cancellation
     * yields null, so callers must handle a null result.
     */
    @Nullable
    public static VolleyError toVolleyError(Exception e) {
        final long start = System.currentTimeMillis();
        VolleyError error = null;
        if (e instanceof YGServerError) {
            error = (YGServerError)e;
        } else if (e instanceof JSONException) {
            error = new YGServerError();
            ((YGServerError)error).setErrorCode(-11110002);
            ((YGServerError)error).setMessage(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else if (e instanceof ConnectException) {
            error = new YGServerError();
            ((YGServerError)error).setErrorCode(-11110003);
            ((YGServerError)error).setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (e instanceof SocketTimeoutException) {
            error = new YGServerError();
            ((YGServerError)error).setErrorCode(-11110004);
            ((YGServerError)error).setMessage(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else if (e instanceof CancellationException) {
            //取消时不返回错误
        } else if (e instanceof UnknownHostException
                || e instanceof UnknownServiceException
                || e instanceof SocketException) {
            error = new YGServerError();
            ((YGServerError)error).setErrorCode(-11110005);
            ((YGServerError)error).setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            error = new YGServerError();
            ((YGServerError)error).setErrorCode(-11110001);
            ((YGServerError)error).setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1716171625624L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return error;
    }

    /**
     * A status of 0 from the SdkInfo module selects the first text, and any other status selects
     * the second.
     */
    public static String getErrorTip() {
        String errorTip;
        final long start = System.currentTimeMillis();
        final int code = ModuleRegistry.getModule(SdkInfo.class).getStatus();
        if (code == 0) {
            errorTip = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            errorTip = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1716171625624L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorTip;
    }

    /**
     * Uses the same status test as getErrorTip, so both tips switch together when the SdkInfo
     * status changes.
     */
    public static String getRetryTip() {
        String tip;
        final long start = System.currentTimeMillis();
        final int code = ModuleRegistry.getModule(SdkInfo.class).getStatus();
        if (code == 0) {
            tip = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            tip = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1716171625624L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tip;
    }

    /**
     * Never returns null, because a null input becomes a generic error. NoConnectionError is
     * tested before NetworkError because in Volley it extends NetworkError and would otherwise get
     * the general network message. Any other error, such as a server error, is returned as is with
     * its own message.
     */
    @NonNull
    public static VolleyError withFallbackMessage(VolleyError error) {
        final long start = System.currentTimeMillis();
        final Context context = ModuleRegistry2.getModule(AdModule.class).getApplicationContent();
        if (error == null) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else if (error instanceof NoConnectionError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
        } else if (error instanceof NetworkError) {
            error = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
        }
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1716171625624L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return error;
    }
}
