/*
 * Builds Volley JSON-object requests that report one success to two optional listeners. The nested
 * builder keeps the response and cache listeners itself and forwards every other setting to an
 * ApiRequest2.Builder, which the constructor hands to the superclass. createRequest wraps the call
 * in a JsonHeaderRequest whose callbacks go to handleSuccess or handleError, which log and then
 * forward to the inherited listeners. The constructor replaces the inherited successListener, so a
 * success first gives the cache listener the object stored by buildParams, then gives the response
 * listener the network response.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CachedJsonRequest extends ApiRequest2 {

    /**
     * Set only by buildParams and null until it runs; each success passes this value, not the
     * network response, to the cache listener.
     */
    private JSONObject lastResponse;
    private final Callbacks.SuccessListener<JSONObject> responseListener;
    private final Callbacks.SuccessListener<JSONObject> cacheListener;

    public CachedJsonRequest(final CachedJsonRequestBuilder builder) {
        // The superclass takes the shared base builder, so URL, bodies, error listener and retry
        // policy set through CachedJsonRequestBuilder end up in the inherited fields used by
        // createRequest.
        super(CachedJsonRequestBuilder.getBaseBuilder(builder));

        responseListener = CachedJsonRequestBuilder.getResponseListener(builder);
        cacheListener = CachedJsonRequestBuilder.getCacheListener(builder);

        // Overwrites the inherited successListener; the order is cache listener first, then
        // response listener, and either one may be null and is then skipped.
        successListener = new Callbacks.SuccessListener() {
            public void handleJsonSuccess(JSONObject response) {
                if ((CachedJsonRequest.getCacheListener(CachedJsonRequest.this) != null)) {
                    CachedJsonRequest.getCacheListener(CachedJsonRequest.this).onSuccess(CachedJsonRequest.getLastResponse(CachedJsonRequest.this));
                }

                if ((CachedJsonRequest.getResponseListener(CachedJsonRequest.this) != null)) {
                    CachedJsonRequest.getResponseListener(CachedJsonRequest.this).onSuccess(response);
                }

            }

            // The listener is raw-typed, so the result arrives as Object; anything other than a
            // JSONObject or null makes this cast throw ClassCastException.
            @Override
            public void onSuccess(Object result) {
                this.handleJsonSuccess(((JSONObject) result));
            }
        };
    }

    public static Callbacks.SuccessListener getCacheListener(CachedJsonRequest request) {
        return request.cacheListener;
    }

    /**
     * Runs from the success lambda built in createRequest: logs the method, URL, params, tag and
     * response, then hands the response to successListener. A null response is logged as an empty
     * string and still forwarded.
     */
    private void handleSuccess(String tag, JSONObject response) {
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is inherited and can be reassigned, so it is checked again here rather than
        // assumed to be the constructor's listener.
        if (successListener != null) {
            successListener.onSuccess(response);
        }
    }

    public static JSONObject getLastResponse(CachedJsonRequest request) {
        return request.lastResponse;
    }

    public static Callbacks.SuccessListener getResponseListener(CachedJsonRequest request) {
        return request.responseListener;
    }

    /**
     * Mirrors handleSuccess for failures: logs the same request details plus the error message, or
     * an empty string for a null error, then calls the inherited errorListener if one is set.
     */
    private void handleError(String tag, VolleyError error) {
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorListener != null) {
            errorListener.onError(error);
        }
    }

    /**
     * Keeps whatever the superclass builds so the success listener can later replay it to the
     * cache listener; if this never runs, the cache listener receives null.
     */
    @Override
    public JSONObject buildParams() {
        this.lastResponse = super.buildParams();
        return this.lastResponse;
    }

    /**
     * Builds the Volley request from the params argument and the tag, sends both callbacks through
     * this instance's handlers and passes the inherited cacheMode on to JsonHeaderRequest.
     */
    @Override
    public Request<?> createRequest(final String tag, final JSONObject params) {
        Request<JSONObject> jsonObjectRequest = new JsonHeaderRequest(this.method, this.url, params, tag,
                response -> handleSuccess(tag, response),
                error -> handleError(tag, error), this.cacheMode);
        // A retry policy set through the builder wins; otherwise a RetryPolicy2 is built from the
        // fixed values 30000, 0 and 1f.
        if (this.retryPolicy != null) {
            jsonObjectRequest.setRetryPolicy(this.retryPolicy);
        } else {
            jsonObjectRequest.setRetryPolicy(new RetryPolicy2(30000, 0, 1f));
        }

        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // When both a JSON array and params are set, only the array is logged; this choice affects
        // the log alone, since the request above was built from the params argument.
        if (this.jsonArray != null) {
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.jsonArray.toString());
        } else {
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ((this.params != null) ? this.params.toString() : ""));
        }

        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jsonObjectRequest;
    }

    /**
     * Fluent builder; each setter returns this so calls chain, and only the two success listeners
     * are stored here rather than in baseBuilder.
     */
    public static class CachedJsonRequestBuilder {

        private Callbacks.SuccessListener<JSONObject> responseListener;
        private Callbacks.SuccessListener<JSONObject> cacheListener;
        private final ApiRequest2.Builder baseBuilder;

        /**
         * The context is passed only to ApiRequest2.newBuilder; the builder itself never reads it.
         */
        public CachedJsonRequestBuilder(final Context context) {
            baseBuilder = ApiRequest2.newBuilder(context);
        }

        /**
         * Static accessors let the outer constructor read the builder's private state; each one
         * returns the raw stored reference, which may be null.
         */
        public static Callbacks.SuccessListener getCacheListener(CachedJsonRequestBuilder builder) {
            return builder.cacheListener;
        }

        public static Callbacks.SuccessListener getResponseListener(CachedJsonRequestBuilder builder) {
            return builder.responseListener;
        }

        public static ApiRequest2.Builder getBaseBuilder(CachedJsonRequestBuilder builder) {
            return builder.baseBuilder;
        }

        /**
         * Every call makes a new request over the same baseBuilder, so settings changed after one
         * build also reach later builds.
         */
        public CachedJsonRequest build() {
            return new CachedJsonRequest(this);
        }

        public CachedJsonRequestBuilder setResponseListener(final Callbacks.SuccessListener<JSONObject> responseListener) {
            this.responseListener = responseListener;
            return this;
        }

        /**
         * The body is stored through the base builder's params setter.
         */
        public CachedJsonRequestBuilder setJsonBody(final JSONObject body) {
            baseBuilder.setParams(body);
            return this;
        }

        public CachedJsonRequestBuilder setMethod(final int method) {
            baseBuilder.setCacheMode(method);
            return this;
        }

        public CachedJsonRequestBuilder setCacheListener(final Callbacks.SuccessListener<JSONObject> cacheListener) {
            this.cacheListener = cacheListener;
            return this;
        }

        public CachedJsonRequestBuilder setRetryCount(final int retryCount) {
            baseBuilder.setMethod(retryCount);
            return this;
        }

        public CachedJsonRequestBuilder setRetryPolicy(final RetryPolicy2 retryPolicy) {
            baseBuilder.setRetryPolicy(retryPolicy);
            return this;
        }

        /**
         * The array goes to the base builder separately from the object body; createRequest logs
         * it in place of params when it is present.
         */
        public CachedJsonRequestBuilder setJsonArrayBody(final JSONArray body) {
            baseBuilder.setJsonArray(body);
            return this;
        }

        /**
         * Stored on the base builder, so failures reach it through the inherited errorListener
         * checked in handleError.
         */
        public CachedJsonRequestBuilder setErrorListener(final Callbacks.ErrorListener errorListener) {
            baseBuilder.setErrorListener(errorListener);
            return this;
        }

        public CachedJsonRequestBuilder setUrl(final String url) {
            baseBuilder.setUrl(url);
            return this;
        }
    }
}
