/*
 * Builds HTTP requests from a body of device data plus caller parameters, and queues them on a
 * Volley RequestQueue. The nested Builder collects the URL, a JSON object or array, listeners,
 * method, cache mode, retry policy and tag, and build() copies them into an ApiRequest2. Each send
 * path runs in a fixed order: buildBody assembles and signs device data, buildParams wraps the
 * caller data, and createRequest combines both into an ApiRequest3 whose callbacks go to
 * handleSuccess or handleError. Those handlers log the exchange and then forward it to the
 * listeners. sendSigned and sendUnsigned differ only in the flag they pass to buildBody.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求的封装类
 * <p>
 * 组装公共参数与请求数据，发送请求，并分发请求成功或失败的回调。
 */
public class ApiRequest2 {

    /**
     * Log tag passed to every DebugLog call in this class.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 请求参数
     */
    public JSONObject params;

    /**
     * 请求数据为 JSONArray 时使用
     */
    public JSONArray jsonArray;

    /**
     * 请求链接
     */
    @NonNull
    public String url;

    /**
     * 请求成功回调
     */
    public Callbacks.SuccessListener<JSONObject> successListener;

    /**
     * 请求失败回调
     */
    public Callbacks.ErrorListener errorListener;

    /**
     * Handed to DeviceInfoHelper.buildDeviceInfoJson each time a body is built, so it must stay
     * usable until the request is sent.
     */
    public Context context;

    /**
     * 自定义重试策略，为空时使用默认策略
     */
    public RetryPolicy2 retryPolicy;

    /**
     * 请求队列，以同一个队列去执行请求
     */
    public RequestQueue requestQueue;

    /**
     * Volley method constant handed unchanged to ApiRequest3; the builder default of 1 is POST in
     * Volley's Request.Method numbering.
     */
    public int method;

    /**
     * Handed unchanged to ApiRequest3; the builder default is 0.
     */
    public int cacheMode;

    /**
     * 发起请求的客户端，作为请求的 tag，客户端销毁时只取消自己的请求
     */
    public Object tag;

    /**
     * Copies each builder value through the static getters, but the tag is read directly.
     * References are copied, not contents, so changing the same JSONObject or JSONArray after
     * build() still changes what a later send wraps.
     */
    public ApiRequest2(Builder builder) {
        this.params = Builder.getParams(builder);
        this.jsonArray = Builder.getJsonArray(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.cacheMode = Builder.getCacheMode(builder);
        this.tag = builder.tag;
    }

    /**
     * Usual entry point: the builder gets the shared queue from NetworkQueues, so requests built
     * this way all go through one queue.
     */
    public static Builder newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        Builder builder = Builder.create(context, NetworkQueues.getSharedQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * 处理服务端返回 success 成功的回调
     *
     * @param deviceToken 上报的数据
     * @param response    响应的数据
     */
    private void handleSuccess(final String deviceToken, final JSONObject response) {
        // Runs from the response lambda set up in createRequest. The deviceToken argument actually
        // receives the full request body string that was sent. It logs method, URL, params (empty
        // text when null), that body and the response, and only then notifies the listener.
        long startTime = System.currentTimeMillis();
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceToken);
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no listener set, the response is logged and then dropped.
        if (this.successListener != null) {
            this.successListener.onSuccess(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理服务端返回 error 失败的回调
     *
     * @param deviceToken 上报数据
     * @param error       响应的数据
     */
    private void handleError(final String deviceToken, final VolleyError error) {
        // Mirrors handleSuccess for failures: it gets the same body string through the error
        // lambda and logs the error message. A VolleyError with a null message shows up as "null"
        // through string concatenation.
        long startTime = System.currentTimeMillis();
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceToken);
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no listener set, the failure is logged only, and the caller is never told.
        if (this.errorListener != null) {
            this.errorListener.onError(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 附加公共数据，包括签名在内的数据。
     */
    /** Sends the request with the common, signed data: same as {@link #sendSigned()}. */
    public void execute() {
        sendSigned();
    }

    /** Same as {@link #execute()}. */
    public final void request() {
        // Calls sendSigned directly, whereas send and submit go through execute. A subclass that
        // overrides execute therefore changes send and submit but not this method.
        sendSigned();
    }

    /** Same as {@link #execute()}. */
    public final void send() {
        execute();
    }

    /** Same as {@link #execute()}. */
    public final void submit() {
        execute();
    }

    /**
     * Order matters: the body is built first because it can throw JSONException, then the wrapped
     * params, then the request, and enqueueing comes last. If buildBody throws, nothing is queued
     * and neither listener is ever called, so the caller gets no callback at all.
     */
    public final void sendSigned() {
        long startTime = System.currentTimeMillis();
        try {
            final String body = buildBody(true);
            final JSONObject finalData = buildParams();
            final Request<?> request = createRequest(body, finalData);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建最终的数据参数
     *
     * @return 包装后的参数
     */
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        // Picks which data is wrapped: for example, an array [1,2] is passed to wrapJsonArray,
        // while a null or empty array [] falls back to wrapJsonObject(params), even though both
        // fields may be set.
        JSONObject params2 = jsonArray != null && jsonArray.length() > 0 ? DeviceInfoHelper.wrapJsonArray(jsonArray) : DeviceInfoHelper.wrapJsonObject(this.params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params2;
    }

    /**
     * 配置请求相关的内容 返回可执行的网络请求
     *
     * @param body 请求体
     * @param data 请求数据
     * @return Request
     */
    public Request<?> createRequest(String body, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // Gives ApiRequest3 both the wrapped caller data and the signed body string. Each lambda
        // captures that same body, so the handlers log exactly what this request carried.
        final Request<JSONObject> request = new ApiRequest3(
                this.method,
                url,
                data,
                body,
                response -> {
                    handleSuccess(body, response);
                },
                error -> {
                    handleError(body, error);
                },
                cacheMode
        );
        // Attaches the client tag so a later cancelAll(tag) on the queue can find this request.
        request.setTag(tag);

        // A policy set on the builder is used as is; otherwise a new RetryPolicy2 is built for
        // this request with a 10000 ms timeout, 1 retry and multiplier 1.0.
        RetryPolicy2 requestRetryPolicy = this.retryPolicy;
        if (requestRetryPolicy != null) {
            request.setRetryPolicy(requestRetryPolicy);
        } else {
            // 默认重试策略
            RetryPolicy2 defaultRetryPolicy = new RetryPolicy2(
                    10000,//超时时间 10秒
                    1,//重试次数
                    1.0F);//退避倍数
            request.setRetryPolicy(defaultRetryPolicy);
        }
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // Logs the array whenever it is non-null, even when empty. In that case buildParams
        // actually sends the wrapped params, so this log line can show [] for a request that
        // carried params.
        if (jsonArray != null) {
            DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
        } else {
            DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        }
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + body);
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Request<?> request2 = request;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request2;
    }

    /**
     * 组装公共设备参数，写入当前时间与转换结果并签名，返回请求体
     */
    public String buildBody(boolean encrypt) throws JSONException {
        // Collects device info from the context and adds the current time. It then converts that
        // object into a token, with convertSigned when encrypt is true and convertUnsigned when it
        // is false. The token is written back in, and RequestSigner.addSignature runs last.
        // Because of this order, the token is computed over data that already holds the timestamp,
        // and the signer sees both added fields.
        long startTime = System.currentTimeMillis();
        final JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfoJson(this.context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        String deviceToken = encrypt ? Convert.convertSigned(deviceInfo) : Convert.convertUnsigned(deviceInfo);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceToken);
        RequestSigner.addSignature(deviceInfo);
        // The JSON text of the finished object is what createRequest receives as the body and what
        // both handlers log.
        final String body = deviceInfo.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617402L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;
    }

    /**
     * Mutable, chainable collector for the request settings. Its only constructor is private, so
     * instances come from create(), usually through ApiRequest2.newBuilder. One builder may call
     * build() more than once, and those requests then share its params object.
     */
    public static class Builder {

        private String url;
        private JSONObject params;
        private JSONArray jsonArray;
        private Callbacks.SuccessListener<JSONObject> successListener;
        private Callbacks.ErrorListener errorListener;
        private RequestQueue requestQueue;
        private Context context;
        // 默认 POST
        private int method = 1;
        /**
         * Default cache mode, handed to ApiRequest3 unchanged.
         */
        private int cacheMode = 0;
        private RetryPolicy2 retryPolicy;
        private Object tag;


        /**
         * Stores only the context; create() then sets the queue, and every other field keeps its
         * default until a setter runs.
         */
        private Builder(Context context) {
            this.context = context;
        }

        /**
         * These static getters let the ApiRequest2 constructor read the builder's private fields,
         * and each one returns the stored reference or value unchanged.
         */
        public static RetryPolicy2 getRetryPolicy(Builder builder) {
            long startTime = System.currentTimeMillis();
            RetryPolicy2 retryPolicy2 = builder.retryPolicy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retryPolicy2;
        }

        public static String getUrl(Builder builder) {
            long startTime = System.currentTimeMillis();
            String url = builder.url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }

        public static int getCacheMode(Builder builder) {
            long startTime = System.currentTimeMillis();
            int i = builder.cacheMode;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public static Callbacks.SuccessListener getSuccessListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Callbacks.SuccessListener<JSONObject> successListener2 = builder.successListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successListener2;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long startTime = System.currentTimeMillis();
            RequestQueue requestQueue2 = builder.requestQueue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestQueue2;
        }

        public static Context getContext(Builder builder) {
            long startTime = System.currentTimeMillis();
            Context context2 = builder.context;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return context2;
        }

        public static Callbacks.ErrorListener getErrorListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Callbacks.ErrorListener errorListener2 = builder.errorListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorListener2;
        }

        public static JSONArray getJsonArray(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONArray jsonArray2 = builder.jsonArray;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonArray2;
        }

        public static int getMethod(Builder builder) {
            long startTime = System.currentTimeMillis();
            int i = builder.method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public static JSONObject getParams(Builder builder) {
            long startTime = System.currentTimeMillis();
            JSONObject jSONObject = builder.params;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jSONObject;
        }

        /**
         * Attaches the given queue without checking it, so a builder made here with a null queue
         * builds requests that have nowhere to be added.
         */
        public static Builder create(Context context2, RequestQueue requestQueue2) {
            long startTime = System.currentTimeMillis();
            final Builder builder = new Builder(context2);
            builder.requestQueue = requestQueue2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        /**
         * Setters overwrite their field and return this for chaining, so the last call wins,
         * including calls made through the alias methods below.
         */
        public Builder setSuccessListener(Callbacks.SuccessListener<JSONObject> successListener2) {
            long startTime = System.currentTimeMillis();
            this.successListener = successListener2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Does not clear jsonArray; when both are set, a non-empty array is sent instead of these
         * params.
         */
        public Builder setParams(JSONObject jsonObject) {
            long startTime = System.currentTimeMillis();
            this.params = jsonObject;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheMode(int cacheMode2) {
            long startTime = System.currentTimeMillis();
            this.cacheMode = cacheMode2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setMethod(int method2) {
            long startTime = System.currentTimeMillis();
            this.method = method2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRetryPolicy(RetryPolicy2 retryPolicy2) {
            long startTime = System.currentTimeMillis();
            this.retryPolicy = retryPolicy2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setJsonArray(JSONArray jsonArray2) {
            long startTime = System.currentTimeMillis();
            this.jsonArray = jsonArray2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setErrorListener(Callbacks.ErrorListener errorListener2) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * A missing params is replaced by an empty JSONObject, so the wrapping and logging always
         * have an object to work with. A missing URL throws IllegalArgumentException before any
         * ApiRequest2 is created, and nothing is sent.
         */
        public ApiRequest2 build() {
            long startTime = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617388L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            // Reads this builder's current state at this moment, so setters called afterwards do
            // not affect the request just returned.
            final ApiRequest2 request = new ApiRequest2(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /** Same as {@link #setUrl(String)}. */
        public Builder url(String url2) {
            // The alias methods from here to fail() add no behaviour of their own. Six of them
            // (jsonObjectBody, setRequestData, json, jsonBody, jsonParams, body) write params.
            // successListener, onSuccess and success write the success listener, while
            // errorListener, onError and fail write the error listener. Mixing them simply
            // overwrites the same field.
            return setUrl(url2);
        }

        /** Same as {@link #setMethod(int)}. */
        public Builder method(int method2) {
            return setMethod(method2);
        }

        /** Same as {@link #setSuccessListener}. */
        public Builder successListener(Callbacks.SuccessListener<JSONObject> successListener2) {
            return setSuccessListener(successListener2);
        }

        /** Same as {@link #setSuccessListener}. */
        public Builder onSuccess(Callbacks.SuccessListener<JSONObject> successListener2) {
            return setSuccessListener(successListener2);
        }

        /** Same as {@link #setErrorListener}. */
        public Builder errorListener(Callbacks.ErrorListener errorListener2) {
            return setErrorListener(errorListener2);
        }

        /** Same as {@link #setErrorListener}. */
        public Builder onError(Callbacks.ErrorListener errorListener2) {
            return setErrorListener(errorListener2);
        }

        /** Same as {@link #setParams(JSONObject)}. */
        public Builder jsonObjectBody(JSONObject jsonObject) {
            return setParams(jsonObject);
        }

        /** Same as {@link #setParams(JSONObject)}. */
        public Builder setRequestData(JSONObject jsonObject) {
            return setParams(jsonObject);
        }

        /** Same as {@link #setJsonArray(JSONArray)}. */
        public Builder jsonArrayBody(JSONArray jsonArray2) {
            // Choosing an array body through this alias leaves any params in place, and they are
            // sent instead if the array turns out empty.
            return setJsonArray(jsonArray2);
        }

        /** Same as {@link #setParams(JSONObject)}. */
        public Builder json(JSONObject jsonObject) {
            return setParams(jsonObject);
        }

        /** Same as {@link #setParams(JSONObject)}. */
        public Builder jsonBody(JSONObject jsonObject) {
            return setParams(jsonObject);
        }

        /** Same as {@link #setParams(JSONObject)}. */
        public Builder jsonParams(JSONObject jsonObject) {
            return setParams(jsonObject);
        }

        /** Same as {@link #setParams(JSONObject)}. */
        public Builder body(JSONObject jsonObject) {
            return setParams(jsonObject);
        }

        /** Same as {@link #setSuccessListener}. */
        public Builder success(Callbacks.SuccessListener<JSONObject> successListener2) {
            return setSuccessListener(successListener2);
        }

        /** Same as {@link #setErrorListener}. */
        public Builder fail(Callbacks.ErrorListener errorListener2) {
            return setErrorListener(errorListener2);
        }

        /**
         * Sets the tag directly, with no other effect. A null tag means the request cannot be
         * singled out by tag when cancelling.
         */
        public Builder setTag(Object tag2) {
            this.tag = tag2;
            return this;
        }

        /**
         * Performs no validation: only a null URL is rejected, and only later in build().
         */
        public Builder setUrl(String url2) {
            long startTime = System.currentTimeMillis();
            this.url = url2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617388L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * 发起不需要加密的请求
     */
    public final void sendUnsigned() {
        // Follows the same path as sendSigned but passes false to buildBody, so only the Convert
        // call changes. RequestSigner.addSignature still runs on the body. A JSONException here
        // likewise means nothing is queued and no listener is called.
        long startTime = System.currentTimeMillis();
        try {
            final String body = buildBody(false);
            Request<?> request = createRequest(body, buildParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617389L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
