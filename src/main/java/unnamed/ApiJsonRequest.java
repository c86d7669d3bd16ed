/*
 * A Volley JSON request whose body is checked against a status object before it reaches the
 * caller. parseNetworkResponse turns the raw bytes, which may be gzipped, into a JSONObject.
 * deliverResponse then reads the status object and passes either the body to the success listener
 * or a CommonServerError from parseServerError to the error listener. Both constructors keep the
 * URL and serialized body for logging and apply the same retry policy. getUrl puts a base chosen
 * by secureMode before the raw URL.
 */
package unnamed;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJsonRequest extends BaseRequest2 {

    /**
     * Status value that, together with a zero error number, marks a successful response.
     */
    public static final int STATUS_OK = 1;
    private String url;
    private String requestBody;
    private boolean secureMode = false;

    /**
     * jsonRequest has its text read directly here, so it must not be null; the other constructor
     * substitutes an empty object.
     */
    public ApiJsonRequest(int method, String url, JSONObject jsonRequest,
                          Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.url = url;
        this.requestBody = jsonRequest.toString();
        applyRetryPolicy();
    }

    /**
     * Uses the constructor without a method argument, then switches the URL to the secure base
     * before the request is queued.
     */
    public static ApiJsonRequest createSecure(String url, JSONObject jsonRequest,
                                              Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        ApiJsonRequest request = new ApiJsonRequest(url, jsonRequest, successListener, errorListener);
        request.setSecureMode(true);
        return request;
    }

    /**
     * Called at the end of both constructors, so every instance carries the same policy.
     */
    private void applyRetryPolicy() {
        RetryPolicy2 policy = new RetryPolicy2(10000, 0, 0.0f);
        setRetryPolicy(policy);
    }

    /**
     * Callers pass the status object as jsonResponse and the full response as requestJson. The
     * error code and message come from the status object, and code 4 also shows the message as a
     * toast over the application context. The error text is a decoded prefix plus the whole status
     * JSON, and the event reaches the external log whatever the code.
     */
    public static CommonServerError parseServerError(String requestUrl, String requestBody,
                                                     JSONObject requestJson, JSONObject jsonResponse, int statusCode) {
        int errorCode = jsonResponse.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMessage = jsonResponse.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorCode == 4) {
            ToastHelper.showToast(AppUtils2.getApplication(), errorMessage);
        }
        CommonServerError serverError = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonResponse.toString());
        serverError.setStatus(statusCode);
        serverError.setErrorCode(errorCode);
        serverError.setMessage(errorMessage);

        if (DebugConfig.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + errorMessage + "   " + requestUrl);
        }

        ExternalLogWriter.getInstance().logEvent(requestUrl, requestBody, requestJson);

        return serverError;
    }

    public void setSecureMode(boolean secureMode) {
        this.secureMode = secureMode;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            Logger3.logInfo(response.toString());

            if (DebugConfig.isDebug()) {
                String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMessage = "\n" + message;
            }

            // A missing status object makes getJSONObject throw, which the catch turns into a
            // ParseError; optInt gives 0 for a missing status field, so that case counts as
            // failure.
            JSONObject statusJson = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int statusCode = statusJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errKno = statusJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // For example, status 1 with error number 0 succeeds, while status 1 with error number
            // 7, or status 0, goes to the error path.
            if (statusCode == STATUS_OK && errKno == 0) {
                super.deliverResponse(response);
            } else {
                super.deliverError(parseServerError(url, requestBody, response, statusJson, statusCode));
            }

            if (DebugConfig.isDebug()) {
                int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (code > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + "   " + getDescription());
                }
            }

            // Runs after either delivery path, since both branches above fall through to here.
            ExternalLogWriter.getInstance().logIfAboveThreshold(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();

            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        // secureMode picks which decoded prefix goes before the raw URL.
        if (secureMode) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getRawUrl();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getRawUrl();
        }
    }

    @Override
    public void deliverError(VolleyError volleyError) {
        // The caller's listener gets the error before the debug-only log write below.
        super.deliverError(volleyError);

        if (DebugConfig.isDebug()) {
            String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url,
                    requestBody, volleyError.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = "\n" + message;

            ExternalLogWriter.getInstance().writePrimaryLog(url, message);
        }
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any exception while reading or parsing, including malformed JSON, becomes a
            // ParseError; the cache entry is taken from the response headers.
            String content = FileUtils2.readTextMaybeGzip(response.data);
            return Response.success(new JSONObject(content), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    public ApiJsonRequest(String url, JSONObject jsonRequest, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
        this.url = url;
        // A null body is replaced with an empty object, so the stored and logged body is always
        // valid JSON text.
        if (null == jsonRequest) {
            jsonRequest = new JSONObject();
        }
        this.requestBody = jsonRequest.toString();
        Logger3.logInfo(jsonRequest.toString());
        applyRetryPolicy();
    }
}
