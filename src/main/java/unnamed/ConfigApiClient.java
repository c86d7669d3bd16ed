/*
 * A single shared client that reports events and fetches configuration over HTTP for the SDK.
 * getUrl builds every request address from a state-dependent token, the name from getFunName and a
 * per-call parameter. submitEvent posts a JSON body of package and date values unless the SDK
 * config disables reporting. fetchConfig builds its parameter from the product id, the channel or
 * device id and an optional extra, then hands callers one nested JSON object. Neither method
 * returns a result: outcomes only reach logs or listeners through request callbacks.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Type ConfigApiClient
 */
public class ConfigApiClient extends BaseApiClient2 {

    /**
     * Holder for the lazily created singleton. The JVM initializes this class on first access to
     * its static field, so the instance is built once, on the first getInstance call, without
     * explicit locking.
     */
    public static class SingletonHolder {
        /**
         * Created during class initialization. The constructor calls
         * SdkBootstrap.getApplication(), so the application must be available before the first
         * getInstance call.
         */
        private static final ConfigApiClient instance = new ConfigApiClient();

        private SingletonHolder() {
        }

        public static ConfigApiClient getInstance() {
            long start = System.currentTimeMillis();
            ConfigApiClient client = instance;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616594L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return client;
        }
    }

    // Each method measures its own run time; the threshold is far beyond any real duration.
    public static ConfigApiClient getInstance() {
        long start = System.currentTimeMillis();
        // Delegates to the holder, so both getInstance methods hand out the same object.
        ConfigApiClient configApiClient = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616595L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configApiClient;
    }

    /**
     * Public, so callers can also build separate instances that are not the shared one; each takes
     * the application from SdkBootstrap.
     */
    public ConfigApiClient() {
        super(SdkBootstrap.getApplication());
    }

    /**
     * Hook from BaseApiClient2 supplying the name segment that getUrl places between the token and
     * the caller's parameter.
     */
    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616595L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getUrl(String param) {
        long start = System.currentTimeMillis();
        // Arguments go in a fixed order: token, then getFunName(), then param. The result depends
        // on the token's current state, so two calls can yield different addresses.
        String url = DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getStateDependentToken(), getFunName(), param);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616595L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;

    }

    /**
     * Fire-and-forget report: the caller gets no result or error, only log output from the
     * callbacks.
     */
    public void submitEvent(String appPackage, String activePackage, String dateEvent) {
        long start = System.currentTimeMillis();
        // Returns before any URL or JSON work when reporting is disabled, so nothing is sent.
        if (SdkBootstrap.getConfig().isReportDisabled()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616595L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Built outside the try, so an exception from getUrl reaches the caller instead of being
        // printed below.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            // appPackage and dateEvent are always put; with org.json, putting a null value removes
            // the key, so a null argument leaves that field out of the body.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appPackage);
            // TextUtils.isEmpty is true for null and for "", so the active package field appears
            // only when it has text.
            if (!TextUtils.isEmpty(activePackage)) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activePackage);
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dateEvent);

            // Success and failure are only logged; neither is reported back to the caller.
            requestBuilder()
                    .url(url)
                    .json(jsonObject)
                    .success(response -> {
                        long callbackStart = System.currentTimeMillis();
                        DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1716171616595L) {
                            System.out.println(callbackElapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .fail(error -> {
                        long callbackStart = System.currentTimeMillis();
                        DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1716171616595L) {
                            System.out.println(callbackElapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            // Catches JSONException from put as well as any failure while building or starting the
            // request; it is printed, not rethrown.
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616595L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Results go only to the listeners: successListener receives the nested object and
     * errorListener receives transport errors and bad payloads.
     */
    public void fetchConfig(String otherParam, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // Falls back to the device identifier when no channel is set
        String code = TextUtils.isEmpty(SdkBootstrap.getAppChannel())
                ? SdkBootstrap.getDeviceIdentifier() : SdkBootstrap.getAppChannel();
        // Token layout is prefix, product id, separator, code. For example, with an empty channel
        // and device id "d9" the code part is "d9".
        String token = StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkBootstrap.getConfig().getProductId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + code;
        if (!TextUtils.isEmpty(otherParam)) {
            // The extra part is appended only for a non-empty otherParam; null and "" add nothing.
            token += StringDecoder.decode(new byte[]{}, new byte[]{}) + otherParam;
        }
        // The cast applies to the build() result, so this fails with ClassCastException if the
        // builder produces another type.
        ApiRequestFactory request = (ApiRequestFactory) ApiRequestFactory.createBuilder(SdkBootstrap.getApplication())
                .requestUrl(getUrl(token))
                .rawSuccess(response -> {
                    long callbackStart = System.currentTimeMillis();
                    try {
                        // optJSONObject returns null when the key is missing or its value is not
                        // an object, so both cases fall through to the error path below.
                        JSONObject object = new JSONObject(response).optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (object != null) {
                            successListener.onSuccess(object);
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1716171616595L) {
                                System.out.println(callbackElapsed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Returning here keeps errorListener from also being called for a good
                            // response.
                            return;
                        }
                    } catch (JSONException e) {
                        // unparsable responses are reported like a missing payload below
                    }
                    // Reached for a missing key, a non-object value or unparsable text, so each
                    // bad payload gets exactly one error callback.
                    errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716171616595L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .fail(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // Transport failures are passed to the caller unchanged.
                    errorListener.onError(error);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1716171616595L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();
        // Starts the request. The listeners are called from the request callbacks, not before
        // fetchConfig returns.
        request.execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616595L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
