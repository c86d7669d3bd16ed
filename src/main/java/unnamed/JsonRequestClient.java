/*
 * Builds and queues a signed JSON request that reports an experiment result together with
 * collected device info. getInstance lazily creates one shared client, using double-checked
 * locking on the volatile field. sendRequest signs a decoded path with the inherited secret, adds
 * three experiment fields to the device-info map, wraps that map as the payload and queues the
 * request.
 */
package unnamed;

import org.json.JSONObject;

public class JsonRequestClient  extends BaseApiClient {

    private static volatile JsonRequestClient instance;

    public JsonRequestClient() {
        super(AppUtils2.getApplication());
    }

    public static JsonRequestClient getInstance() {
        if (instance == null) {
            synchronized (JsonRequestClient.class) {
                if (instance == null) {
                    instance = new JsonRequestClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getEndpoint() {
        return StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}       );
    }

    /**
     * The request is added to requestQueue before the handle is returned. A JSONException from
     * map.put escapes through the throws clause before anything is queued.
     */
    public RequestHandle sendRequest(ExperimentResult experiment, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        String request = DeviceInfoHelper2.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                getSignSecret(), DebugConfig.isDebug());
        JSONObject map = DeviceInfoHelper2.collectDeviceInfoSafe(context);
        map.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{} ), experiment.matchFlag);
        map.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{} ), experiment.owner);
        map.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{} ), experiment.testName);
        ServerJsonRequest postRequest = new ServerJsonRequest(request,
                DeviceInfoHelper2.wrapPayload(map, DebugConfig.isDebug()), successListener, errorListener);
        postRequest.setEncryptedUrl(true);
        requestQueue.add(postRequest);
        return RequestHandle.enqueue(postRequest);
    }
}
