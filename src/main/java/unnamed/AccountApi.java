/*
 * Builds and queues the app's account-related server calls, each a JSON request whose body starts
 * from a snapshot of device information for the application context. Every request method follows
 * the same sequence: build a URL, collect device info, add its own fields, pass the object through
 * wrapPayload with the debug flag, mark the URL as encrypted, add the request to RequestQueue2 and
 * return a RequestHandle wrapping it. URLs come either from buildSignedString with getTag() or
 * from buildRawSignature with the current server address and getServiceName(). openApp and
 * syncAccount fire two of these calls with listeners that ignore the outcome.
 */
package unnamed;

import android.text.TextUtils;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.ILaunchProvider;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi extends BaseApiClient implements ILaunchProvider {

    /**
     * Created lazily by getInstance; the public constructor can still make further instances that
     * never touch this field.
     */
    private static AccountApi instance;

    /**
     * Binds the client to the application context from AppUtils2, not to any caller's context, so
     * no activity is held.
     */
    public AccountApi() {
        super(AppUtils2.getApplication());
    }

    /**
     * Synchronized so that concurrent first calls cannot each see null and create separate
     * instances; later calls return the same object.
     */
    public synchronized static AccountApi getInstance() {
        if (instance == null) {
            instance = new AccountApi();
        }
        return instance;
    }

    /**
     * Sends the Alipay open ID and user ID from the bean together with device info. If a put
     * throws, the exception reaches the caller and nothing is queued, because queuing is the last
     * step.
     */
    public RequestHandle bindAlipay(AlipayAuthBean bean, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        String requestUrl = DeviceInfoHelper2.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getTag(), DebugConfig.isDebug());
        JSONObject infoJSON = DeviceInfoHelper2.collectDeviceInfoSafe(context);
        infoJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliOpenId);
        infoJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.aliUserId);

        // Every field is put into infoJSON before wrapping, and the wrapped result is what goes
        // into the request body.
        JSONObject jsonObject = DeviceInfoHelper2.wrapPayload(infoJSON, DebugConfig.isDebug());
        ServerJsonRequest jsonObjectRequest = new ServerJsonRequest(requestUrl, jsonObject, successListener, errorListener);
        // Set before the request is added to the queue, so the flag is already in place when the
        // queue handles it.
        jsonObjectRequest.setEncryptedUrl(true);
        RequestQueue2.add(jsonObjectRequest);
        return RequestHandle.wrap(jsonObjectRequest);
    }

    /**
     * Returns a constant from StringDecoder, computed again on each call.
     */
    @Override
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Posts device info alone, with no extra fields, to a URL built with getTag().
     */
    public RequestHandle postRefresh(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        String requestUrl = DeviceInfoHelper2.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getTag(), DebugConfig.isDebug());
        JSONObject infoJSON = DeviceInfoHelper2.collectDeviceInfoSafe(context);

        JSONObject jsonObject = DeviceInfoHelper2.wrapPayload(infoJSON, DebugConfig.isDebug());
        ServerJsonRequest jsonObjectRequest = new ServerJsonRequest(requestUrl, jsonObject, successListener, errorListener);
        jsonObjectRequest.setEncryptedUrl(true);
        RequestQueue2.add(jsonObjectRequest);
        return RequestHandle.wrap(jsonObjectRequest);
    }


    /**
     * Tag passed to buildSignedString by each method that builds its URL that way; computed again
     * from StringDecoder on each call.
     */
    public String getTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Same structure as postRefresh; only the first argument to buildSignedString is a separate
     * expression.
     */
    public RequestHandle postHeartbeat(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        String requestUrl = DeviceInfoHelper2.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getTag(), DebugConfig.isDebug());
        JSONObject infoJSON = DeviceInfoHelper2.collectDeviceInfoSafe(context);
        JSONObject jsonObject = DeviceInfoHelper2.wrapPayload(infoJSON, DebugConfig.isDebug());
        ServerJsonRequest jsonObjectRequest = new ServerJsonRequest(requestUrl, jsonObject, successListener, errorListener );
        jsonObjectRequest.setEncryptedUrl(true);
        RequestQueue2.add(jsonObjectRequest);
        return RequestHandle.wrap(jsonObjectRequest);
    }

    /**
     * Sends the whole profile from the AuthResult (user ID, nickname, avatar, phone, gender,
     * birthday and region), each under its own key on top of device info. A null field is passed
     * to put unchanged, and org.json removes the key for a null value.
     */
    public RequestHandle submitProfile(final AuthResult info,
                                       final Callbacks.SuccessListener<JSONObject> successListener,
                                       final Callbacks.ErrorListener errorListener) throws Exception {

        String requestUrl = DeviceInfoHelper2.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getTag(), DebugConfig.isDebug());
        JSONObject infoJSON = DeviceInfoHelper2.collectDeviceInfoSafe(context);
        infoJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.userId);
        infoJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.nickname);
        infoJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.avatar);
        infoJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.phone);
        infoJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.gender);
        infoJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.birthday);
        infoJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.region);

        JSONObject signedJSON = DeviceInfoHelper2.wrapPayload(infoJSON, DebugConfig.isDebug());

        ServerJsonRequest jsonObjectRequest = new ServerJsonRequest(requestUrl, signedJSON, successListener, errorListener);
        jsonObjectRequest.setEncryptedUrl(true);
        // add to queue
        RequestQueue2.add(jsonObjectRequest);
        return RequestHandle.wrap(jsonObjectRequest);
    }


    /**
     * Builds the URL with buildRawSignature from the server address for the current debug mode
     * instead of the tag-based form, and sends device info only.
     */
    public RequestHandle postAppInfo(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        String requestUrl = DeviceInfoHelper2.buildRawSignature(DeviceInfoHelper2.getServerAddress(DebugConfig.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugConfig.isDebug());
        JSONObject infoJSON = DeviceInfoHelper2.collectDeviceInfoSafe(context);

        JSONObject jsonObject = DeviceInfoHelper2.wrapPayload(infoJSON, DebugConfig.isDebug());
        ServerJsonRequest jsonObjectRequest = new ServerJsonRequest(requestUrl, jsonObject, successListener, errorListener);
        jsonObjectRequest.setEncryptedUrl(true);
        // add to queue
        RequestQueue2.add(jsonObjectRequest);
        return RequestHandle.wrap(jsonObjectRequest);
    }

    /**
     * Reports session state: device info plus a stored count, the linked Alipay open ID and a
     * settings flag. The response is then passed on with the server address added.
     */
    public RequestHandle postSessionInfo(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        // Read once into a local, so the address used to build the URL is the same one the success
        // callback later writes into the response.
        String serverAddress = DeviceInfoHelper2.getServerAddress(DebugConfig.isDebug());
        String requestUrl = DeviceInfoHelper2.buildRawSignature(serverAddress, StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugConfig.isDebug());

        JSONObject infoJSON = DeviceInfoHelper2.collectDeviceInfoSafe(context);

        // Only positive counts are sent. For example, 3 sends 3, while 0 or any negative value
        // leaves the key out.
        int signCount = AppSettings.getInstance().getStoredInt();
        if (signCount > 0) {
            infoJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signCount);
        }
        // Read through the account provider of the component registry; a null or empty ID is
        // skipped, so an account without an Alipay link sends no key.
        String aliOpenId = ComponentManager.Companion.getInstance().getAccountProvider().getAliOpenId();
        if (!TextUtils.isEmpty(aliOpenId)) {
            infoJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliOpenId);
        }
        // Unlike the two fields above, the flag is always sent, whether true or false.
        infoJSON.put(
                StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().isFlagSet()
        );

        JSONObject jsonObject = DeviceInfoHelper2.wrapPayload(infoJSON, DebugConfig.isDebug());
        // 把服务器地址附加到响应里再回调
        ServerJsonRequest jsonObjectRequest = new ServerJsonRequest(requestUrl, jsonObject, object -> {
            // A JSONException from this put is swallowed, so the caller's listener still runs,
            // just without the address.
            try {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverAddress);
            } catch (JSONException e) {
            }
            successListener.onSuccess(object);
        }, errorListener);
        jsonObjectRequest.setEncryptedUrl(true);
        // add to queue
        RequestQueue2.add(jsonObjectRequest);
        return RequestHandle.wrap(jsonObjectRequest);
    }


    /**
     * Adds only the phone number from the AuthResult to the device info; the other profile fields
     * are not used here.
     */
    public RequestHandle postUserInfo(AuthResult info, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        String requestUrl = DeviceInfoHelper2.buildSignedString(StringDecoder.decode(new byte[]{}, new byte[]{}), getTag(), DebugConfig.isDebug());

        JSONObject infoJSON = DeviceInfoHelper2.collectDeviceInfoSafe(context);
        infoJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.phone);

        JSONObject jsonObject = DeviceInfoHelper2.wrapPayload(infoJSON, DebugConfig.isDebug());
        ServerJsonRequest jsonObjectRequest = new ServerJsonRequest(requestUrl, jsonObject, successListener, errorListener);
        jsonObjectRequest.setEncryptedUrl(true);
        RequestQueue2.add(jsonObjectRequest);
        return RequestHandle.wrap(jsonObjectRequest);
    }


    /**
     * Reports an integer code using the server-address URL form; the code is put as a number, so
     * zero and negative values are sent as given.
     */
    public RequestHandle postCode(int errorCode, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) throws Exception {
        String requestUrl = DeviceInfoHelper2.buildRawSignature(DeviceInfoHelper2.getServerAddress(DebugConfig.isDebug()), StringDecoder.decode(new byte[]{}, new byte[]{}), getServiceName(), DebugConfig.isDebug());
        JSONObject infoJSON = DeviceInfoHelper2.collectDeviceInfoSafe(context);
        infoJSON.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
        JSONObject jsonObject = DeviceInfoHelper2.wrapPayload(infoJSON, DebugConfig.isDebug());
        ServerJsonRequest jsonObjectRequest = new ServerJsonRequest(requestUrl, jsonObject, successListener, errorListener);
        jsonObjectRequest.setEncryptedUrl(true);
        RequestQueue2.add(jsonObjectRequest);
        return RequestHandle.wrap(jsonObjectRequest);
    }

    /**
     * Does nothing; each request method collects what it needs when called.
     */
    @Override
    public void init(Context context) {
    }

    /** Tells the server the app was opened, with the device's info. */
    @Override
    public void openApp() {
        // Any exception from building the request is printed and kept from the caller. The empty
        // listeners discard both the server's answer and any network error.
        try {
            postAppInfo(response -> { }, error -> { });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Brings the server's session of the known account up to date. */
    @Override
    public void syncAccount() {
        // Same handling as openApp: failures are printed, and the response is ignored.
        try {
            postSessionInfo(response -> { }, error -> { });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
