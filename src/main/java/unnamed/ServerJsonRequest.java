/*
 * A Volley request that sends a JSON body through GZEncodeUtils.aEn3 and decodes the reply.
 * parseNetworkResponse turns the raw bytes into text, then deliverResponse parses it, checks a
 * nested status object, and either passes the text to the wrapped success listener or reports a
 * CommonServerError. deliverError repackages every other failure as a small JSON response, and
 * results are logged through ExternalLogWriter.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器 JSON 请求封装: 负责请求体加密 + 响应解密 + 统一错误封装 + 追加日志.
 */
public class ServerJsonRequest extends BaseRequest<String> {

    public static final int METHOD_POST = 1;

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String requestUrl;
    private String requestBody;
    private boolean encryptedUrl = true;

    public ServerJsonRequest(String url, JSONObject body, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener){
        this(-1, url, body, listener, errorListener);
    }

    public ServerJsonRequest(int method, String url, JSONObject body, Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // body must be non-null, as it is serialized for both the payload and the logged copy. The
        // success lambda rebuilds a JSONObject from the text and sends a parse failure to
        // errorListener.
        super(method, url, GZEncodeUtils.aEn3(body.toString()), response -> {
            if (listener != null) {
                try {
                    listener.onSuccess(new JSONObject(response));
                } catch (JSONException e) {
                    errorListener.onError(new VolleyError(e));
                }
            }
        }, errorListener);
        // Kept for logs and error records; the address requested comes from getUrl.
        this.requestUrl = url;
        this.requestBody = body.toString();
        initRetryPolicy();
    }

    private void initRetryPolicy(){
        // Applied right after construction, so every instance uses these same settings.
        RetryPolicy2 policy = new RetryPolicy2(10000, 0, 0.f);
        this.setRetryPolicy(policy);
    }

    @Override
    public void deliverResponse(String response) {
        try{
            if(response == null){
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            JSONObject jsonObject = new JSONObject(response);
            String log;
            if(DebugConfig.isDebug()){
                log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), requestUrl, requestBody, jsonObject.toString());
                log =  "\n" + log;
            }
            JSONObject error = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errCode = error.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int errType = error.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Success needs the first field to be 1 and the second 0; values 1 and 3 become a
            // server error with status 1. The logger below runs for both outcomes.
            if(errCode != 1 || errType != 0){
                super.deliverError(buildServerError(requestUrl, requestBody, error, response, errCode));
            }else {
                super.deliverResponse(response);
            }
            ExternalLogWriter.getInstance().logIfAboveThreshold(requestUrl, requestBody, error);
        }catch (JSONException e){
            // A missing nested object also lands here; the base deliverError is called directly,
            // so the override's repackaging is skipped.
            super.deliverError(new ParseError(e));
        }

    }

    /**
     * Builds the same fields as JsonHttpClient's version and also records the request and nested
     * object through logEvent on each call.
     */
    public static CommonServerError buildServerError(String requestUrl, String requestBody,
                                                     JSONObject error, String response, int status) {
        int errCode = error.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = error.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String serverError = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
        CommonServerError requestError = new CommonServerError(serverError);
        requestError.setStatus(status);
        requestError.setErrorCode(errCode);
        requestError.setMessage(message);
        requestError.setResponse(response);
        ExternalLogWriter.getInstance().logEvent(requestUrl, requestBody, error);
        return requestError;
    }

    @Override
    public void deliverError(VolleyError error) {
        // The listener never sees the original VolleyError, only JSON text with a flag of 1 plus
        // the failed response's body when it parses as JSON; fill-in failures are ignored so an
        // error is still delivered.
        JSONObject errorObj = new JSONObject();
        try {
            errorObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        }catch (Exception e){
            //ignore
        }
        if(error.networkResponse != null && error.networkResponse.data != null){
            try {
                JSONObject errRespObj = new JSONObject(new String(error.networkResponse.data));
                errorObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errRespObj);
            }catch (Exception e){
                //ignore
            }
        }
        CommonServerError requestError = new CommonServerError();
        requestError.setResponse(errorObj.toString());
        super.deliverError(requestError);
        if(DebugConfig.isDebug()){
            String log = String
                    .format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            requestUrl, requestBody, error.toString());
            String line =  "\n" + log;
            ExternalLogWriter.getInstance().writePrimaryLog(requestUrl, log);
        }
    }

    @Override
    public String getUrl(){
        // encryptedUrl defaults to true and picks one of two decoded prefixes placed before
        // getUrlSuffix().
        if(encryptedUrl){
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrlSuffix();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrlSuffix();
    }

    public void setEncryptedUrl(boolean encryptedUrl) {
        this.encryptedUrl = encryptedUrl;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Runs before deliverResponse: bytes are read as text, gzip or not, then decoded with
            // aDe3; any exception becomes a ParseError and goes to deliverError.
            String result = GZEncodeUtils.aDe3(FileUtils2.readTextMaybeGzip(response.data));
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception je) {
            return Response.error(new ParseError(je));
        }
    }
}
