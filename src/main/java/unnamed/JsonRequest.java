/*
 * Builds JSON API calls on a shared Volley queue and turns each server reply into a JSONObject for
 * the caller. A ProviderBuilder from newBuilder collects the url, JSON body, listeners, retry
 * policy and a decode flag, and build() yields a JsonRequest. createRequest wraps that state in a
 * StringBodyRequest whose callbacks log and then forward to the caller's listeners.
 * StringBodyRequest sends the body encoded by Convert and, when an access key is given, sends it
 * as the only header. It optionally decodes the raw reply with Convert, then reads a result code
 * and a payload string from the reply envelope: a code equal to expectedCode delivers the payload,
 * any other code becomes a YGServerError, and unparsable text becomes a ParseError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request whose result is a JSONObject; method, url, params, paramArray, listener, errorListener,
 * timeoutMillis, shouldCache and tokenProvider are inherited from ApiRequest and filled from the
 * builder.
 */
public final class JsonRequest extends ApiRequest<JsonRequest, JSONObject> {

    public JsonRequest(final ApiRequest.ApiRequestBuilder<JsonRequest, JSONObject> builder) {
        super(builder);
        // createRequest passes timeoutMillis as the last argument of StringBodyRequest, which
        // stores it as expectedCode, so zero here makes the expected reply code equal
        // SUCCESS_CODE.
        timeoutMillis = 0;
    }

    /**
     * Final success step reached through the finalSucc lambda of createRequest; token is only used
     * for the debug log, and a missing listener makes the reply silently dropped.
     */
    private void deliverSuccess(final String token, final JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // Debug trace of the whole exchange (method, url, params, token, reply), written only when
        // DebugLog filtering is on; a null params or reply is logged as an empty string.
        if (DebugLog.isFilterEnabled()) {

            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            JSONObject requestParams = this.params;
            DebugLog.verboseLong(str, sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestParams != null ? requestParams.toString() : "")).toString());
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonObject != null ? jsonObject.toString() : ""));
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (listener != null) {
            listener.onSuccess(jsonObject);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The builder is tied to the queue from NetworkQueues.getSharedQueue, so every request built
     * this way shares that queue rather than owning one.
     */
    public static ProviderBuilder newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        ProviderBuilder builder = new ProviderBuilder(context, NetworkQueues.getSharedQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /** Same as {@link #newBuilder(Context)}. */
    public static ProviderBuilder builder(Context context) {
        return newBuilder(context);
    }

    /** Queues the request (same as {@link #execute()}). */
    public void send() {
        execute();
    }

    /** Queues the request (same as {@link #execute()}). */
    public void enqueue() {
        execute();
    }

    /** Queues the request (same as {@link #execute()}). */
    public void request() {
        execute();
    }

    /**
     * Error counterpart of deliverSuccess, reached through finalError; it logs the error message
     * when the filter is on and calls errorListener only if one was set.
     */
    private void dispatchError(final String token, final VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (DebugLog.isFilterEnabled()) {

            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            JSONObject requestParams = this.params;
            DebugLog.verboseLong(str, sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestParams != null ? requestParams.toString() : "")).toString());
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns this request's state into the Volley request that is actually queued; accessKey
     * becomes the header value and requestJsonData the body, so it must not be null because
     * StringBodyRequest calls toString on it.
     */
    @Override
    public Request<?> createRequest(final String accessKey, final JSONObject
            requestJsonData) {
        long startTime = System.currentTimeMillis();

        // Both lambdas capture accessKey only so the final log lines can show it; the reply itself
        // flows from StringBodyRequest into these wrappers.
        final Callbacks.SuccessListener<JSONObject> finalSucc = response -> deliverSuccess(accessKey, response);
        final Callbacks.ErrorListener finalError = error -> dispatchError(accessKey, error);
        // shouldCache is passed in the slot StringBodyRequest uses as its decode flag, and
        // timeoutMillis in the slot it uses as expectedCode.
        Request<String> request = new StringBodyRequest(method, url, requestJsonData, accessKey, shouldCache, finalSucc, finalError, timeoutMillis);
        // A policy set through ProviderBuilder.setRetryPolicy is stored as tokenProvider and wins;
        // otherwise a fresh RetryPolicy2 with fixed arguments is used for each request.
        if (tokenProvider != null) {
            request.setRetryPolicy(tokenProvider);
        } else {
            request.setRetryPolicy(new RetryPolicy2(10000, 1, 1.0F));
        }
        if (DebugLog.isFilterEnabled()) {

            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // When a JSON array of parameters is present it is logged instead of params, though
            // only requestJsonData is sent.
            if (paramArray != null) {
                DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
            } else {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder sb = new StringBuilder();
                JSONObject requestParams = this.params;
                DebugLog.verboseLong(str, sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestParams != null ? requestParams.toString() : "")).toString());
            }
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + accessKey);
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617406L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Base builder; create() checks and fills defaults before constructing JsonRequest, and
     * build() delegates to it.
     */
    public static class Builder extends ApiRequest.ApiRequestBuilder<JsonRequest, JSONObject> {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public JsonRequest create() {
            long startTime = System.currentTimeMillis();
            // A missing body becomes an empty JSONObject, so createRequest and StringBodyRequest
            // can call toString on it without a null check.
            if (params == null) {
                params = new JSONObject();
            }
            // The url is the only required field; building without one throws
            // IllegalArgumentException before any request exists.
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617405L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            JsonRequest jsonRequest = new JsonRequest(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617405L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonRequest;
        }

        /**
         * Same result as create(); this override is what ApiRequest.ApiRequestBuilder callers
         * reach.
         */
        @Override
        public JsonRequest build() {
            long startTime = System.currentTimeMillis();
            JsonRequest create = create();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617405L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return create;
        }

    }

    /**
     * The builder {@link #newBuilder(Context)} gives: the setters of {@link ApiRequest.ApiRequestBuilder}
     * returning this builder, under the names the callers use (the JSON body, the listeners, the retry
     * policy, whether the answer is encrypted and is decoded).
     */
    public static class ProviderBuilder extends Builder {

        public ProviderBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Each override calls the inherited setter and returns this, so chained calls keep the
         * ProviderBuilder type and its alias methods; url and requestUrl below are plain aliases.
         */
        @Override
        public ProviderBuilder setUrl(String url) {
            super.setUrl(url);
            return this;
        }

        public ProviderBuilder url(String url) {
            return setUrl(url);
        }

        public ProviderBuilder requestUrl(String url) {
            return setUrl(url);
        }

        @Override
        public ProviderBuilder setParams(JSONObject params) {
            super.setParams(params);
            return this;
        }

        /**
         * setJsonBody, setBody and json all store the request body through setParams; a later call
         * replaces an earlier one.
         */
        public ProviderBuilder setJsonBody(JSONObject body) {
            return setParams(body);
        }

        public ProviderBuilder setBody(JSONObject body) {
            return setParams(body);
        }

        public ProviderBuilder json(JSONObject body) {
            return setParams(body);
        }

        @Override
        public ProviderBuilder setListener(Callbacks.SuccessListener<JSONObject> listener) {
            super.setListener(listener);
            return this;
        }

        public ProviderBuilder setSuccessListener(Callbacks.SuccessListener<JSONObject> listener) {
            return setListener(listener);
        }

        public ProviderBuilder successListener(Callbacks.SuccessListener<JSONObject> listener) {
            return setListener(listener);
        }

        /** The observer is told the answer. */
        public ProviderBuilder success(Observer<JSONObject> observer) {
            // Adapts a lifecycle Observer into a SuccessListener by method reference, so onChanged
            // runs wherever the success callback runs.
            return setListener(observer::onChanged);
        }

        @Override
        public ProviderBuilder setErrorListener(Callbacks.ErrorListener errorListener) {
            super.setErrorListener(errorListener);
            return this;
        }

        public ProviderBuilder errorListener(Callbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public ProviderBuilder onError(Callbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        /** The observer is told the error. */
        public ProviderBuilder fail(Observer<VolleyError> observer) {
            // Same adaptation for errors: onChanged receives the VolleyError that the error path
            // delivers, including ParseError and YGServerError.
            return setErrorListener(observer::onChanged);
        }

        @Override
        public ProviderBuilder setMethod(int method) {
            super.setMethod(method);
            return this;
        }

        public ProviderBuilder method(int method) {
            return setMethod(method);
        }

        /**
         * The policy is stored through setTokenProvider, and createRequest installs it on the
         * Volley request in place of the default RetryPolicy2.
         */
        public ProviderBuilder setRetryPolicy(RetryPolicy2 retryPolicy) {
            setTokenProvider(retryPolicy);
            return this;
        }

        /** Whether the answer comes encrypted (base64) and is decoded before it is parsed. */
        public ProviderBuilder setEncrypted(boolean encrypted) {
            // The flag is stored as shouldCache; createRequest passes that value to
            // StringBodyRequest, where it turns on decoding in parseNetworkResponse.
            setShouldCache(encrypted);
            return this;
        }
    }

    /**
     * Volley request that travels as text: parseNetworkResponse yields the reply string,
     * deliverResponse unwraps the envelope, and the constructor's body lambda turns the payload
     * into a JSONObject.
     */
    public static class StringBodyRequest extends BaseRequest<String> {

        public final static int SUCCESS_CODE = 0;
        /**
         * Reply code that counts as success; the constructor overwrites it with the timeoutMillis
         * argument, so JsonRequest's zero keeps it at SUCCESS_CODE.
         */
        private int expectedCode = SUCCESS_CODE;
        /**
         * When true, parseNetworkResponse runs the reply bytes through Convert.decode before
         * anything else reads them.
         */
        private boolean mWhetherDecodeBase64;
        /**
         * AccessKey
         */
        private String mAccessKey;

        /**
         * requestData is serialised and encoded with Convert once for the body; the success lambda
         * is what BaseRequest receives as the listener for the unwrapped payload.
         */
        public StringBodyRequest(final int method, final String url, final JSONObject requestData, final String accessKey, final boolean shouldCache, final Callbacks.SuccessListener<JSONObject> listener, final Callbacks.ErrorListener errorListener, int timeoutMillis) {
            super(
                    method,
                    url,
                    Convert.encode(requestData.toString()),

                    body -> {
                        long startTime = System.currentTimeMillis();
                        // Payload text that is not a JSON object raises JSONException, which is
                        // reported to errorListener as a VolleyError instead of reaching the
                        // success listener.
                        if (listener != null) {
                            try {
                                listener.onSuccess(new JSONObject(body));
                            } catch (JSONException e) {
                                errorListener.onError(new VolleyError(e));
                            }
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171617406L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    },

                    errorListener);

            mWhetherDecodeBase64 = shouldCache;

            if (DebugLog.isFilterEnabled()) {

                DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(requestData.toString()));
            }
            // For example, JsonRequest passes 0, so a reply whose code field reads 0 takes the
            // success branch in deliverResponseBody.
            this.expectedCode = timeoutMillis;
            this.mAccessKey = accessKey;
            // 若 accessKey 中包含该字段，则移除后再使用
            try {
                // An access key that is not JSON text throws JSONException here, which is ignored,
                // so the raw key is kept as the header value.
                JSONObject obj = new JSONObject(accessKey);
                if (obj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    obj.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.mAccessKey = obj.toString();
                }
            } catch (JSONException e) {
            }
        }

        /**
         * Unwraps the server envelope; on success it hands only the payload string to BaseRequest,
         * otherwise it turns the reply into an error through deliverError.
         */
        public void deliverResponseBody(final String body) {
            long startTime = System.currentTimeMillis();
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
            // A null body, as from an empty reply that failed to decode, delivers a fixed fallback
            // string instead of being parsed.
            if (body == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617406L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            try {
                // optInt yields 0 when the code field is absent, so with expectedCode 0 a reply
                // lacking a code is treated as success.
                JSONObject json = new JSONObject(body);

                // 获取返回数据码
                int code = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 期望的返回码，基本上为0，代表正常
                if (code == expectedCode) {
                    // 服务器状态码为正常
                    String value = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only a present, non-empty payload that differs from a fixed marker string is
                    // forwarded; anything else delivers the fixed fallback string.
                    if (null != value && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)
                            && !"".equals(value)) {
                        super.deliverResponse(value);
                    } else {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // 服务器状态码不正确，错误提示
                    String errInfo = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // For example, a reply with code 5 gives a YGServerError with error code 5 and
                    // the envelope's message text, sent through deliverError rather than the
                    // success listener.
                    YGServerError error = new YGServerError();
                    error.setErrorCode(code);
                    error.setMessage(errInfo);
                    deliverError(error);
                }
            } catch (final Exception e) {
                if (DebugLog.isFilterEnabled()) {
                    e.printStackTrace();
                }
                // Non-JSON reply text ends here; the ParseError keeps the original stack trace so
                // logs point at the parse failure.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617406L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String sb = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617406L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb;
        }

        /**
         * Runs before delivery and builds only the text; the envelope is read later in
         * deliverResponseBody.
         */
        @Override
        public Response<String> parseNetworkResponse(final NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response<String> stringCallbacks;
            try {
                String storyString;

                // new String uses the platform default charset; when decoding is on and
                // Convert.decode returns null for a non-empty reply, the raw text is kept, but an
                // empty reply stays null.
                if (mWhetherDecodeBase64) {
                    storyString = Convert.decode(new String(response.data));
                    if (response.data.length > 0 && storyString == null) {
                        storyString = new String(response.data);
                    }
                } else {
                    storyString = new String(response.data);
                }

                // Cache headers come from HttpHeaderParser so Volley's caching sees the normal
                // response metadata.
                stringCallbacks = Response.success(storyString,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // Any failure while building the text is turned into a Volley ParseError response
                // instead of being thrown.
                Response<String> error = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617406L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617406L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stringCallbacks;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            // With a non-empty access key, the returned map holds that single header and none of
            // the headers from the superclass; with an empty or null key, the superclass headers
            // are used unchanged.
            if (!TextUtils.isEmpty(mAccessKey)) {
                Map<String, String> header = new HashMap<>();
                header.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mAccessKey);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617406L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return header;
            }
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617406L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * Volley's delivery entry point; it routes every parsed reply through deliverResponseBody
         * so the envelope is checked before any listener runs.
         */
        @Override
        public void deliverResponse(final String response) {
            long startTime = System.currentTimeMillis();
            deliverResponseBody((String) response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617406L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
