/*
 * Sends an API request as an asynchronous JSON POST over OkHttp and turns the reply into a success
 * or error callback. execute builds the Request from the inherited url, a body from buildParams
 * and a single header carrying buildBody(false), then enqueues it on the shared client. The
 * callback routes transport failures through notifyFailure to deliverError. Responses go through
 * processResponse to handleResponse, which parses the JSON reply and compares its code with
 * cacheMode to choose the success listener or deliverError. cancel aborts the pending call and
 * clears both listeners so no later result is delivered.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class OkHttpApiRequest extends ApiRequest2 {

    /**
     * Set by execute and cleared by cancel; it is null before execute and after cancel has
     * cancelled it.
     */
    private Call call;
    /**
     * Kept alongside the delegate passed to the superclass so buildBody can read its extra params
     * map.
     */
    private RequestBuilder2 requestConfig;

    public OkHttpApiRequest(RequestBuilder2 config) {
        super(config.delegate);
        requestConfig = config;
    }

    /**
     * Called from the enqueue callback's onFailure; it forwards the IOException to deliverError on
     * the given request.
     */
    public static void notifyFailure(OkHttpApiRequest call, Exception e) {
        long startMillis = System.currentTimeMillis();

        call.deliverError(e);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleResponse(Response response) throws IOException {
        long startMillis = System.currentTimeMillis();
        // A missing body is reported to the error listener instead of being thrown.
        ResponseBody body = response.body();
        if (body == null) {
            deliverError(new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716171625621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Reading the body can throw IOException, which is not caught here and passes up to
            // onResponse.
            String bodyText = FileUtils3.readTextFromBytes(body.bytes());
            try {
                JSONObject responseJson = new JSONObject(bodyText);
                int code = responseJson.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only an exact match of the reply's code with the inherited cacheMode counts as
                // success. optInt reads an absent code as 0, so such a reply succeeds only when
                // cacheMode is 0 and otherwise becomes a YGServerError.
                if (code == cacheMode) {
                    // optJSONObject returns null when the field is missing or is not an object, so
                    // the success listener may receive null.
                    JSONObject data = responseJson.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Copied to a local so the null check and the call use the same reference even
                    // if cancel clears the field in between.
                    Callbacks.SuccessListener<JSONObject> listener = successListener;
                    if (listener != null) {
                        listener.onSuccess(data);
                    }
                } else {
                    String message = responseJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Non-success replies carry the server code and message into a YGServerError
                    // for the error listener.
                    YGServerError yGServerError = new YGServerError();
                    yGServerError.setErrorCode(code);
                    yGServerError.setMessage(message);
                    deliverError(yGServerError);
                }
            } catch (JSONException e) {
                // Reply text that is not valid JSON reaches the error listener as the
                // JSONException itself.
                deliverError(e);
            }
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716171625621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private RequestBody buildRequestBody() {
        long startMillis = System.currentTimeMillis();
        // The POST body is the string form of buildParams(), not buildBody. buildBody's output
        // travels in a header instead.
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), buildParams().toString());
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestBody;
    }

    /**
     * Called from onResponse. Any IOException from reading the body passes straight through to
     * OkHttp.
     */
    public static void processResponse(OkHttpApiRequest request, Response response) throws IOException {
        long startMillis = System.currentTimeMillis();
        request.handleResponse(response);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void deliverError(Exception error) {
        long startMillis = System.currentTimeMillis();
        // With no error listener, including after cancel, errors are dropped.
        if (errorListener == null) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716171625621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When the conversion yields null, the error is dropped as well.
        VolleyError volleyError = ErrorUtils.toVolleyError(error);
        if (volleyError != null) {
            errorListener.onError(volleyError);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Headers buildHeaders() {
        long startMillis = System.currentTimeMillis();
        String bodyString = null;
        try {
            // buildBody(false) supplies the header value. Any exception is logged and treated like
            // an empty body.
            bodyString = buildBody(false);
        } catch (Exception e) {
            DebugLog3.logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        // A null or empty body yields no headers at all, rather than a header with an empty value.
        if (bodyString == null || bodyString.isEmpty()) {
            Headers emptyHeaders = Headers.of();
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716171625621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return emptyHeaders;
        }
        // addUnsafeNonAscii lets the value hold non-ASCII characters, which OkHttp's plain add
        // would reject.
        Headers headers = new Headers.Builder()
                .addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), bodyString)
                .build();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    private Request buildRequest() {
        long startMillis = System.currentTimeMillis();
        // headers() replaces any headers already set on the builder, so this single header is the
        // request's whole header set.
        Request request = new Request.Builder()
                .url(url).post(buildRequestBody())
                .headers(buildHeaders())
                .build();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }


    /**
     * Replaces the inherited field that handleResponse reads; cancel resets it to null.
     */
    public void setSuccessListener(Callbacks.SuccessListener<JSONObject> listener) {
        long startMillis = System.currentTimeMillis();
        successListener = listener;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the inherited field that deliverError reads; cancel resets it to null.
     */
    public void setErrorListener(Callbacks.ErrorListener listener) {
        long startMillis = System.currentTimeMillis();
        errorListener = listener;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only delegates to the superclass; buildRequestBody serializes its result as the POST body.
     */
    @Override
    public JSONObject buildParams() {
        long startMillis = System.currentTimeMillis();
        JSONObject jSONObject = super.buildParams();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    public final void execute() {
        long startMillis = System.currentTimeMillis();
        // Each execute builds a fresh Request and overwrites call, so cancel reaches only the most
        // recent call.
        call = OkHttpClientHolder.getClient()
                .newCall(buildRequest());
        // enqueue runs the request off the calling thread, so the listeners are invoked from
        // OkHttp's callback thread, not the caller's.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long startMillis = System.currentTimeMillis();
                notifyFailure(OkHttpApiRequest.this, e);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1716171625620L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long startMillis = System.currentTimeMillis();
                // Responses to a call that has been cancelled are ignored and reach neither
                // listener.
                if (call.isCanceled()) {
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1716171625620L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    processResponse(OkHttpApiRequest.this, response);
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1716171625620L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 改造身体
    @Override
    public String buildBody(boolean fotEncrypt) throws JSONException {
        long startMillis = System.currentTimeMillis();
        // 原始参数
        String body = super.buildBody(fotEncrypt);
        // 自定义添加的参数
        Map<String, String> paramsMap = requestConfig.params;
        // requestConfig.params is merged into the superclass body only when that body is non-empty
        // and the map exists; otherwise the body is returned unchanged.
        if (!TextUtils.isEmpty(body) && paramsMap != null) {
            JSONObject jSONObject = null;
            try {
                jSONObject = new JSONObject(body);
                Set<String> keys = paramsMap.keySet();
                for (String key : keys) {
                    // Keys already in the body win over params. Example: body {"a":"1"} with
                    // params a=2 and b=3 gives {"a":"1","b":"3"}.
                    if (!jSONObject.has(key)) {
                        jSONObject.put(key, paramsMap.get(key));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            body = jSONObject.toString();
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716171625621L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return body;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    public final void cancel() {
        long startMillis = System.currentTimeMillis();
        // The call is cancelled only if it is not already cancelled. It is then nulled, so a later
        // cancel skips this branch.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        // The listeners are cleared even when no call was made. Any result delivered afterwards
        // then finds null and is dropped.
        errorListener = null;
        successListener = null;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171625621L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
