/*
 * Sends a single request for the logout function through the BaseApiClient2 machinery. getFunName
 * and getHost supply the values the base class needs. send builds a URL with getUrl, then issues a
 * JsonRequest with empty JSON params, method code 1 (POST in Volley's numbering) and a
 * RequestRetryPolicy of 30000, 1 and 1.0F. Exceptions thrown while building or executing are
 * logged and passed to the error listener as a VolleyError.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class LogoutRequest extends BaseApiClient2 {
    private static final String logTag = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );

    public LogoutRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616996L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
        }
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        try {
            return DeviceInfoHelper.getStateDependentToken();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616996L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
        }
    }

    public void send(RequestListeners.SuccessListener<JSONObject> success, RequestListeners.FailureListener error) {
        long startTime = System.currentTimeMillis();
        // getUrl runs before the try, so an exception here reaches the caller directly and is not
        // reported through the error listener.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            ((ApiRequest) JsonRequest.newBuilder(SdkBootstrap.getApplication())
                .setUrl(url)
                .setParams(params)
                .setSuccessListener(success)
                .setErrorListener(error)
                .setMethod(1)
                .setRetryPolicy(new RequestRetryPolicy(30000, 1, 1.0F))
                .build()).execute();
        } catch (Exception e) {
            DebugLog.logThrowable(logTag, e);
            e.printStackTrace();
            // The error listener is optional; with null, the exception is only logged and printed.
            if (error != null) {
                error.onError(new VolleyError(e));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616996L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, 
                    new byte[]{}
                ));
            }
        }
    }
}
