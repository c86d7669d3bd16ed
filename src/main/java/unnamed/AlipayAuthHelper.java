/*
 * Runs an Alipay account authorization: it asks AccountApi for server data, pulls an encoded auth
 * string from it, decodes it, hands it to the Alipay SDK AuthTask, and maps the SDK result onto a
 * success, cancel or error callback. The constants are decoded strings compared against the status
 * and region fields of the parsed result. Each branch of the response handler reports through a
 * single callback call, and a null callback turns every report into a no-op.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * <p>描述：完成支付宝授权的工具类</p>
 */
public class AlipayAuthHelper {

    /**
     * Decoded once when the class loads and then compared against the parsed SDK result in login.
     */
    private static final String KEY_AUTH_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_SUCCESS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_CANCEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_NETWORK_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_USER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_SIGN_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_MEMO_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SIGN_PARAM = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * These notify helpers drop the outcome when the callback is null, so callers may pass null.
     */
    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean authBean) {
        if (callback != null) {
            callback.onSuccess(authBean);
        }
    }

    private static void notifyError(AlipayAuthCallback callback, String msg) {
        if (callback != null) {
            callback.onError(msg);
        }
    }

    private static void notifyCancel(AlipayAuthCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    /**
     * 支付宝登录
     * @param activity 当前Activity
     * @param callback 回调
     */
    public static void login(final Activity activity, final AlipayAuthCallback callback) {
        try {
            // The success lambda does the whole SDK round trip; the error lambda forwards the
            // error's message as is.
            AccountApi.getInstance().postHeartbeat(jsonObject -> {
                JSONObject dataObject = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A missing data object ends the flow with an error before any SDK call is made.
                if (dataObject == null) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                String authInfo = dataObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dataObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optString returns an empty string, not null, for a missing key, so this check
                // covers both absent and blank auth values.
                if (TextUtils.isEmpty(authInfo)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // The field is Base64 text whose decoded bytes pass through ByteDecoder before
                // being read as UTF-8; malformed Base64 makes Base64.decode throw
                // IllegalArgumentException.
                byte[] buffer = ByteDecoder.decode(Base64.decode(authInfo, Base64.DEFAULT));
                authInfo = new String(buffer, StandardCharsets.UTF_8);
                AuthTask authTask = new AuthTask(activity);

                // authV2 is a blocking call that returns the result map once the user finishes;
                // true asks the SDK to show its loading view.
                Map<String, String> result = authTask.authV2(authInfo, true);

                // ParsedConfig wraps the result map; its getName value is the status compared
                // below.
                ParsedConfig authResult = new ParsedConfig(result, true);
                String resultStatus = authResult.getName();

                // Success needs both a status match and a region match, and then a non-empty token
                // and secret; otherwise cancel and network status are checked before the
                // region-based check, and anything else falls to a generic error.
                if (TextUtils.equals(resultStatus, RESULT_SUCCESS)
                        && TextUtils.equals(authResult.getRegion(), RESULT_SIGN_ERROR)) {
                    if (!TextUtils.isEmpty(authResult.getToken()) && !TextUtils.isEmpty(authResult.getSecret())) {
                        notifySuccess(callback, new AlipayAuthBean(authResult.getToken(), authResult.getSecret()));
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (TextUtils.equals(resultStatus, RESULT_CANCEL)) {
                    notifyCancel(callback);
                } else if (TextUtils.equals(resultStatus, RESULT_NETWORK_ERROR)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(authResult.getRegion(), RESULT_MEMO_ERROR)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> notifyError(callback, error.getMessage()));
        } catch (Exception e) {
            // Reports failures raised while calling postHeartbeat with a fixed message after
            // printing the stack trace.
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
