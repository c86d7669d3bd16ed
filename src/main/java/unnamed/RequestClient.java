/*
 * A singleton API client that posts requests to a signed URL built from getBaseUrl. Before
 * sending, it adds a config value, a device id and a timestamp to the caller's parameters, then
 * compresses and Base64-encodes them. The encoded block is nested under one key of the
 * collectDeviceInfoSafe object, and the result is wrapped into a ServerJsonRequest and queued.
 * postRequest also adds a stored integer setting to the parameters. postRequestWithTimeout instead
 * replaces the request's retry policy.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class RequestClient extends BaseApiClient {
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed client, never a partly initialized one.
     */
    private static volatile RequestClient instance;

    private RequestClient() {
        super(AppUtils2.getApplication());
    }

    /**
     * Mutates the caller's params in place by adding three entries. It returns Base64 text with
     * NO_WRAP (no line breaks) of the bytes ByteDecoder.compress produces for the JSON text with
     * argument 3.
     */
    private String encodeParams(JSONObject params) {
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys4.stringConfig35);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper2.getSafeDeviceId(appContext));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            byte[] compressed = ByteDecoder.compress(params.toString().getBytes(), 3);
            return new String(Base64.encode(compressed, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the plain JSON text is returned, so the server can receive either form.
            // Entries put before the failure stay in params.
            return params.toString();
        }
    }

    public static RequestClient getInstance() {
        // The unlocked first check skips the lock once the instance exists. The second check
        // inside the lock stops two threads that both saw null from each creating a client.
        if (instance == null) {
            synchronized (RequestClient.class) {
                if (instance == null) {
                    instance = new RequestClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle postRequest(JSONObject params,
                                     Callbacks.SuccessListener<JSONObject> successListener,
                                     Callbacks.ErrorListener errorListener) throws Exception {
        // The same DebugConfig.isDebug() flag is passed to both URL signing and payload wrapping,
        // so the two always use the same mode.
        String url = DeviceInfoHelper2.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                                         getBaseUrl(), DebugConfig.isDebug());
        JSONObject finalParams = DeviceInfoHelper2.collectDeviceInfoSafe(appContext);
        int storageValue = AppSettings.getInstance().getStoredInt();
        // The stored integer goes into the caller's params before encoding, so it ends up inside
        // the compressed block, not beside the device info.
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), storageValue);
        // A JSONException from these puts propagates to the caller. Failures inside encodeParams
        // do not propagate, because it falls back to plain text.
        finalParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeParams(params));
        ServerJsonRequest request = new ServerJsonRequest(url, 
                                  DeviceInfoHelper2.wrapPayload(finalParams, DebugConfig.isDebug()),
                                  successListener, errorListener);
        request.setEncryptedUrl(true);
        RequestQueue2.add(request);
        // Returns as soon as the request is queued; the outcome is delivered later through the two
        // listeners.
        return RequestHandle.wrap(request);
    }

    /**
     * Follows the same flow as postRequest, except that no stored integer is added to params.
     */
    public RequestHandle postRequestWithTimeout(JSONObject params,
                                        Callbacks.SuccessListener<JSONObject> successListener,
                                        Callbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper2.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                         getBaseUrl(), DebugConfig.isDebug());
        JSONObject finalParams = DeviceInfoHelper2.collectDeviceInfoSafe(appContext);
        finalParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeParams(params));
        ServerJsonRequest request = new ServerJsonRequest(url, 
                                  DeviceInfoHelper2.wrapPayload(finalParams, DebugConfig.isDebug()),
                                  successListener, errorListener);
        request.setEncryptedUrl(true);
        // Replaces the request's default retry policy with a RetryPolicy2 built from 5000, 0 and
        // 0f.
        request.setRetryPolicy(new RetryPolicy2(5000, 0, 0f));
        RequestQueue2.add(request);
        return RequestHandle.wrap(request);
    }
}
