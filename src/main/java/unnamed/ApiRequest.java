/*
 * Base for JSON API calls sent through a Volley RequestQueue. Each subclass's builder collects the
 * url, params, listeners, method and caching flag, and the constructor copies them into fields.
 * execute then turns them into a signed body and a params object, asks the subclass for the
 * concrete Volley request through createRequest, and enqueues it. The body is built from device
 * information, stamped with server time, encoded and then signed, in that order.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete subclass, so its builder's build() returns that exact type; U is the payload
 * type handed to the success listener.
 */
public abstract class ApiRequest<T extends ApiRequest<T, U>, U> {
    public static final String DEFAULT_ENCODING = StringDecoder.decode(new byte[]{}, new byte[]{});
    public JSONObject params;
    public JSONArray paramArray;

    @NonNull
    public String url;
    /**
     * Only stored here; passing it to the Volley request is left to createRequest in the subclass.
     */
    public Callbacks.SuccessListener<U> listener;
    public Callbacks.ErrorListener errorListener;
    public Context context;
    /**
     * Copied from the builder and not read anywhere in this class.
     */
    public RetryPolicy2 tokenProvider;
    public RequestQueue requestQueue;
    public int method;
    public int timeoutMillis;
    public boolean shouldCache;

    public ApiRequest(ApiRequestBuilder<T, U> builder) {
        this.params = builder.params;
        this.paramArray = builder.paramArray;
        this.url = builder.url;
        this.listener = builder.listener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.tokenProvider = builder.tokenProvider;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
        this.timeoutMillis = builder.retryCount;
        this.shouldCache = builder.shouldCache;
    }

    /**
     * Always uses the standard encoding. If buildBody throws a JSONException, the stack trace is
     * printed and nothing is added to the queue, so neither listener is reached through this call.
     */
    public final void execute() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // buildBody runs first, so a body failure also skips buildParams and createRequest.
            this.requestQueue.add(createRequest(buildBody(false), buildParams()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-empty paramArray takes precedence: a one-element array is wrapped and params is
     * ignored. With a null or zero-length array, params is passed to wrapJsonObject as is, null
     * included.
     */
    public JSONObject buildParams() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject wrapped = (this.paramArray == null || this.paramArray.length() <= 0) ? DeviceInfoHelper.wrapJsonObject(this.params) : DeviceInfoHelper.wrapJsonArray(this.paramArray);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapped;
    }

    /**
     * useAltEncoding selects Convert.encodeAlt instead of Convert.encode; execute only ever passes
     * false.
     */
    public String buildBody(boolean useAltEncoding) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject buildDeviceInfoJson = DeviceInfoHelper.buildDeviceInfoJson(this.context);
        // The server-time field is added before encoding, so the encoded value is computed from an
        // object that already contains it.
        buildDeviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TimeSync.getServerTime());
        String encoded = useAltEncoding ? Convert.encodeAlt(buildDeviceInfoJson) : Convert.encode(buildDeviceInfoJson);
        // The encoded string goes into the same object, and signing runs only after both added
        // fields are present, so it works on the final set of fields.
        buildDeviceInfoJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
        RequestSigner.addSignature(buildDeviceInfoJson);
        String body = buildDeviceInfoJson.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617385L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * Receives the finished body string and the wrapped params; execute enqueues whatever request
     * this returns, unchanged.
     */
    public abstract Request<?> createRequest(String body, JSONObject paramsJson);

    /**
     * Fluent builder: each setter stores one value and returns this, so calls can be chained;
     * producing T is left to subclasses through build().
     */
    public static abstract class ApiRequestBuilder<T extends ApiRequest<T, U>, U> {
        public Context context;
        public JSONObject params;
        public JSONArray paramArray;

        public String url;
        public Callbacks.SuccessListener<U> listener;
        public Callbacks.ErrorListener errorListener;
        public RetryPolicy2 tokenProvider;
        public RequestQueue requestQueue;
        public int retryCount = 1;
        public int method;
        public boolean shouldCache;

        public abstract T build();

        /**
         * The context and queue are required up front. shouldCache starts true and retryCount
         * starts at 1, while method starts at 0 and every other reference stays null until it is
         * set.
         */
        public ApiRequestBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        public ApiRequestBuilder<T, U> setTokenProvider(RetryPolicy2 tokenProvider) {
            long currentTimeMillis = System.currentTimeMillis();
            this.tokenProvider = tokenProvider;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617385L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setShouldCache(boolean shouldCache) {
            long currentTimeMillis = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617385L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Ignored by buildParams whenever a non-empty paramArray is also set.
         */
        public ApiRequestBuilder<T, U> setParams(JSONObject params) {
            long currentTimeMillis = System.currentTimeMillis();
            this.params = params;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617385L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setListener(Callbacks.SuccessListener<U> listener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.listener = listener;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617385L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setRetryCount(int retryCount) {
            long currentTimeMillis = System.currentTimeMillis();
            this.retryCount = retryCount;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617385L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setParamArray(JSONArray paramArray) {
            long currentTimeMillis = System.currentTimeMillis();
            this.paramArray = paramArray;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617385L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setUrl(String url) {
            long currentTimeMillis = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617385L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setErrorListener(Callbacks.ErrorListener errorListener) {
            long currentTimeMillis = System.currentTimeMillis();
            this.errorListener = errorListener;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617385L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public ApiRequestBuilder<T, U> setMethod(int method) {
            long currentTimeMillis = System.currentTimeMillis();
            this.method = method;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617385L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
