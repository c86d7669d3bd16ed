/*
 * Sends JSON requests through one shared OkHttp client and turns each reply into at most one
 * listener callback. sendRequest builds and enqueues the call, optionally passing the body through
 * GZEncodeUtils.aEn3, then the response handler parses or decodes the body and reads a nested
 * status object. Only status 1 with error code 0 reaches the success listener; transport failures,
 * missing bodies, unparseable text and server-reported failures all become a CommonServerError for
 * the error listener. Logging goes through logError and logResponse, which do work only in debug
 * mode.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpClient {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The nested status field must hold this value, together with an error code of 0, for a reply
     * to count as success.
     */
    public static final int STATUS_SUCCESS = 1;

    /**
     * Created on first use and then reused by every request, so all calls share one connection
     * pool and dispatcher.
     */
    private static OkHttpClient httpClient;

    private static OkHttpClient getHttpClient(){
        if(httpClient == null){
            // Connecting for longer than ten seconds fails into onFailure;
            // retryOnConnectionFailure lets OkHttp retry some connection-level failures before
            // reporting.
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }

    /**
     * Returns the enqueued Call at once so the caller can cancel it; listeners run later on an
     * OkHttp background thread, and either may be null to ignore that outcome.
     */
    public static Call sendRequest(boolean isEncry, String url, JSONObject request,
                                     final Callbacks.SuccessListener<JSONObject> successListener,
                                     final Callbacks.ErrorListener errorListener){
        Request.Builder builder = new Request.Builder().url(url);
        // With no body, no method is set, so the builder's default GET is sent; with a body the
        // request becomes a POST.
        if(request != null){
            MediaType JSON = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestBody body;
            if(isEncry){
                // In encrypted mode the wire body is whatever aEn3 returns for the JSON text,
                // under the same media type.
                body = RequestBody.create(GZEncodeUtils.aEn3(request.toString()), JSON);
            }else {
                body = RequestBody.create(request.toString(), JSON);
            }
            builder.post(body);
        }

        Request realRequest = builder.build();
        Call call = getHttpClient().newCall(realRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A transport failure such as a timeout carries no server data, so the exception
                // text goes into the error's response field.
                logError(call, request, e);
                if(errorListener != null){
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorListener.onError(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                JSONObject jsonObject;
                CommonServerError error;
                JSONObject serverError;
                int status = 0;
                int errCode = 0;
                if(body != null) {
                    try {
                        String responseStr =  body.string();
                        if(isEncry){
                            // A reply that begins and ends with the two decoded markers is parsed
                            // as is; anything else is decoded with aDe3, and if that text is not
                            // valid JSON the raw reply is tried instead.
                            if(responseStr.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    && responseStr.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                                jsonObject = new JSONObject(responseStr);
                            }else {
                                try {
                                    jsonObject = new JSONObject(GZEncodeUtils.aDe3(responseStr));
                                }catch (JSONException e){
                                    jsonObject = new JSONObject(responseStr);
                                }
                            }
                        }else {
                            jsonObject = new JSONObject(responseStr);
                        }
                        try{
                            // getJSONObject throws when the nested object is absent, which reports
                            // the whole reply as the error message; optInt gives 0 for a missing
                            // field.
                            serverError = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            status = serverError.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            errCode = serverError.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                            error = null;
                        }catch (Exception e){
                            serverError = null;
                            error = new CommonServerError();
                            if(jsonObject != null){
                                error.setMessage(jsonObject.toString());
                            }else {
                                error.setMessage(e.getMessage());
                            }
                        }
                    }catch (Exception e){
                        jsonObject = null;
                        error = new CommonServerError();
                        serverError = null;
                        if(jsonObject != null){
                            error.setMessage(jsonObject.toString());
                        }else {
                            error.setMessage(e.getMessage());
                        }
                    }
                }else {
                    error = new CommonServerError();
                    error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    jsonObject = null;
                    serverError = null;
                }
                // error stays null only when the nested object was read, so only such replies
                // reach the two branches below.
                if(error != null){
                    logError(call, request, error);
                    if(errorListener != null){
                        errorListener.onError(error);
                    }
                }else if(status == STATUS_SUCCESS && errCode == 0){
                    logResponse(call, request, jsonObject);
                    if(successListener != null){
                        successListener.onSuccess(jsonObject);
                    }
                }else {
                    logResponse(call, request, jsonObject);
                    if(errorListener != null){
                        // Both serverError and jsonObject are set on this path; the status passed
                        // is the one read from the nested object.
                        CommonServerError serverError1 = createServerError(serverError, jsonObject.toString(), status);
                        errorListener.onError(serverError1);
                    }
                }

            }
        });
        return call;
    }

    /**
     * Same as sendRequest with encryption on, so the reply is decoded unless it carries the plain
     * markers.
     */
    public static Call postJson(String url, JSONObject request,
                                     final Callbacks.SuccessListener<JSONObject> successListener,
                                     final Callbacks.ErrorListener errorListener) {
        return sendRequest(true, url, request, successListener, errorListener);
    }

    /**
     * Does work only when DebugConfig.isDebug() is true, taking the method and URL from the call's
     * own request.
     */
    private static void logSuccess(@NonNull Call call, JSONObject request, JSONObject response){
        if(DebugConfig.isDebug()){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request realRequest = call.request();
            String methodTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String line2 = methodTag + realRequest.method();
            String urlTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String line3 = urlTag +  realRequest.url();
            new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(request == null ? "" : request.toString()).toString();
            String responseTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String line4 = responseTag + response;
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    private static void logFailure(@NonNull Call call, JSONObject request, Exception error){
        if(DebugConfig.isDebug()){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            Request realRequest = call.request();
            String methodTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String line2 = methodTag + realRequest.method();
            String urlTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String line3 = urlTag + realRequest.url();
            new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(request == null ? "" : request.toString()).toString();
            String errorTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String line4 = errorTag + error.getMessage();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public static CommonServerError createServerError(JSONObject error, String response, int status) {
        return buildServerError(error, response, status);
    }

    /**
     * error must be non-null. Code and message come from fields of the nested object, status comes
     * from the caller, and the raw reply text is kept as the response; for example, status 0 with
     * an object holding code 12 gives an error with status 0 and code 12.
     */
    private static CommonServerError buildServerError(JSONObject error, String response, int status) {
        int errCode = error.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = error.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String serverError = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
        CommonServerError requestError = new CommonServerError(serverError);
        requestError.setStatus(status);
        requestError.setErrorCode(errCode);
        requestError.setMessage(message);
        requestError.setResponse(response);
        return requestError;
    }

    public static void logError(Call call, JSONObject request, Exception error) {
        logFailure(call, request, error);
    }

    public static void logResponse(Call call, JSONObject request, JSONObject response) {
        logSuccess(call, request, response);
    }
}
