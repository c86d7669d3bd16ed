/*
 * Single client that builds signed request URLs and posts device data to the server. Most methods
 * follow the same path: sign a decoded path against getBaseUrl() and the debug flag, collect
 * device info, add their own keys, and wrap the result with wrapPayload. They then queue a
 * ServerJsonRequest flagged with setEncryptedUrl(true) and return a RequestHandle.
 * reportOnlineState instead signs with a resolved identifier and posts straight through
 * JsonHttpClient, returning nothing. All share the inherited context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * API客户端
 * 提供服务端接口的请求能力
 */
public class ApiClient extends BaseApiClient {

    // 服务名称
    @Override
    public String getServiceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * volatile makes the double-checked locking below publish a fully constructed client to other
     * threads.
     */
    private static volatile ApiClient instance;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a client.
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private ApiClient() {
        // The only constructor passes the object from AppUtils2.getApplication() to the base
        // class, so every caller shares that one context.
        super(AppUtils2.getApplication());
    }

    // 处理请求发送
    private Call doRequest(String url, JSONObject postData,
                           Callbacks.SuccessListener<JSONObject> listener,
                           Callbacks.ErrorListener errorListener) {
        // Sends at once, bypassing RequestQueue2. The returned Call is how such a request could be
        // cancelled, but its one caller discards it.
        return JsonHttpClient.postJson(url, postData, listener, errorListener);
    }

    // 请求初始化配置
    public RequestHandle requestInitConfig(Callbacks.SuccessListener<JSONObject> listener,
                                           Callbacks.ErrorListener errorListener) throws Exception {
        // The signed string is used directly as the request URL, with nothing else added.
        String sign = DeviceInfoHelper2.buildSignedString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(),
                DebugConfig.isDebug()
        );
        String url = sign;

        JSONObject deviceInfo = DeviceInfoHelper2.wrapCollectedDeviceInfo(context, false);
        JSONObject postData = DeviceInfoHelper2.wrapPayload(deviceInfo, DebugConfig.isDebug());

        ServerJsonRequest jsonRequest = new ServerJsonRequest(url, postData, listener, errorListener);
        // Set on every queued request in this class before it is added to the queue.
        jsonRequest.setEncryptedUrl(true);
        RequestQueue2.add(jsonRequest);
        // The handle wraps the queued request so the caller can keep a reference to it.
        return RequestHandle.create(jsonRequest);
    }

    // 上报唯一标识和计数
    public RequestHandle reportAdCount(int adCount, Callbacks.SuccessListener<JSONObject> listener,
                                                                        Callbacks.ErrorListener errorListener) throws Exception {
        // Fetches the stored unique id, or creates one, so every count is reported under the same
        // id.
        String deviceId = AppUtils2.getOrCreateUniqueId();
        String sign = DeviceInfoHelper2.buildSignedString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(),
                DebugConfig.isDebug()
        );
        String url = sign;

        JSONObject deviceInfo = DeviceInfoHelper2.wrapCollectedDeviceInfo(context, false);
        // Both keys must be put before wrapPayload runs, since it builds the body from this
        // object.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCount);

        JSONObject postData = DeviceInfoHelper2.wrapPayload(deviceInfo, DebugConfig.isDebug());

        ServerJsonRequest jsonRequest = new ServerJsonRequest(url, postData, listener, errorListener);
        jsonRequest.setEncryptedUrl(true);
        RequestQueue2.add(jsonRequest);
        return RequestHandle.create(jsonRequest);
    }

    // 上报在线状态和时长
    public void reportOnlineState(boolean isNewUser, int onlineDuration,
                                  Callbacks.SuccessListener<JSONObject> listener,
                                  Callbacks.ErrorListener errorListener) throws Exception {
        // Unlike the other reports, this URL comes from buildRawSignature, which also takes an
        // identifier resolved for the current debug mode.
        String id = DeviceInfoHelper2.resolveIdentifier(DebugConfig.isDebug());
        String sessionId = DeviceInfoHelper2.buildRawSignature(
                id,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(),
                DebugConfig.isDebug()
        );
        String url = sessionId;

        JSONObject deviceInfo = DeviceInfoHelper2.collectDeviceInfoSafe(context);
        // The flag goes out as an integer: 1 for true and 0 for false.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isNewUser ? 1 : 0);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), onlineDuration);

        JSONObject postData = DeviceInfoHelper2.wrapPayload(deviceInfo, DebugConfig.isDebug());
        // Exceptions from signing or from put reach the caller. The outcome arrives only through
        // the two listeners.
        doRequest(url, postData, listener, errorListener);
    }

    // 上报业务数据
    public RequestHandle reportEvent(String timestamp,
                                     Callbacks.SuccessListener<JSONObject> listener,
                                     Callbacks.ErrorListener errorListener) throws Exception {
        String sign = DeviceInfoHelper2.buildSignedString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(),
                DebugConfig.isDebug()
        );
        String url = sign;

        JSONObject deviceInfo = DeviceInfoHelper2.collectDeviceInfoSafe(context);
        // The timestamp is sent exactly as the caller formatted it.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);

        JSONObject postData = DeviceInfoHelper2.wrapPayload(deviceInfo, DebugConfig.isDebug());

        ServerJsonRequest jsonRequest = new ServerJsonRequest(url, postData, listener, errorListener);
        jsonRequest.setEncryptedUrl(true);
        RequestQueue2.add(jsonRequest);
        return RequestHandle.create(jsonRequest);
    }

    // 请求业务数据
    public RequestHandle requestAdStats(Callbacks.SuccessListener<JSONObject> listener,
                                        Callbacks.ErrorListener errorListener) throws Exception {
        // This local context shadows the inherited one, so the device id is read from the
        // application object.
        Context context = AppUtils2.getApplication();
        String deviceId = DeviceInfoHelper2.getSafeDeviceId(context);
        // The device id sits inside the signed path between two decoded pieces, because this
        // request has no body.
        String sign = DeviceInfoHelper2.buildSignedString(
                StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(),
                DebugConfig.isDebug()
        );
        String url = sign;

        // A null body is passed, so everything the server needs is carried in the URL.
        ServerJsonRequest jsonRequest = new ServerJsonRequest(url, null, listener, errorListener);
        jsonRequest.setEncryptedUrl(true);
        RequestQueue2.add(jsonRequest);
        return RequestHandle.create(jsonRequest);
    }

    // 上报设备信息
    public RequestHandle reportDeviceInfo(Callbacks.SuccessListener<JSONObject> listener,
                                          Callbacks.ErrorListener errorListener) throws Exception {
        String sign = DeviceInfoHelper2.buildSignedString(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                getBaseUrl(),
                DebugConfig.isDebug()
        );
        String url = sign;

        JSONObject deviceInfo = DeviceInfoHelper2.collectDeviceInfoSafe(context);

        // Any exception in this block skips the remaining keys. Keys already put are kept and the
        // request is still sent.
        try {
            String deviceIdStr = DeviceInfo2.getDeviceId(context);
            if (!TextUtils.isEmpty(deviceIdStr)) {
                // getBytes uses the platform default charset. ByteDecoder then transforms the
                // bytes with parameter 3, and Base64 NO_WRAP encodes them on a single line.
                byte[] deviceIdBytes = deviceIdStr.getBytes();
                byte[] data = ByteDecoder.decode(deviceIdBytes, 3);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new String(Base64.encode(data, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }

            ComponentManager.Companion componentManager = ComponentManager.Companion;
            String userIdentity = componentManager.getInstance().getUserProvider().getUserIdentity();
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userIdentity);

            boolean isFlagSet = AppSettings.getInstance().isFlagSet();
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isFlagSet);

            // refreshState runs before the three AppSettings reads below, and that order is kept
            // here.
            componentManager.getInstance().getAppProvider().refreshState();
            String mmkvString = AppSettings.getInstance().getMmkvString();
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mmkvString);
            String cachedText = AppSettings.getInstance().getCachedText();
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedText);
            String mmkvText = AppSettings.getInstance().getMmkvText();
            deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mmkvText);

        } catch (Exception e) {
            // The error is only printed, and the request goes ahead with whatever was collected.
            e.printStackTrace();
        }

        JSONObject postData = DeviceInfoHelper2.wrapPayload(deviceInfo, DebugConfig.isDebug());

        ServerJsonRequest jsonRequest = new ServerJsonRequest(url, postData, listener, errorListener);
        jsonRequest.setEncryptedUrl(true);
        RequestQueue2.add(jsonRequest);
        return RequestHandle.create(jsonRequest);
    }

}
