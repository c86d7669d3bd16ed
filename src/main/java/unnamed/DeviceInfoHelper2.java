package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server environment the app talks to (a debug build may pick another one, stored on the
 * device), the urls built on it, the device id, and the device information sent with each request.
 */
public final class DeviceInfoHelper2 {

    private static volatile String oaid;

    private DeviceInfoHelper2() {
    }

    private static SharedPrefsHelper prefs() {
        return SharedPrefsHelper.getDevicePrefs(AppUtils2.getApplication());
    }

    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }

    /** The environment a debug build was switched to, or null when none was stored. */
    public static String readStoredIdentifier() {
        return prefs().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static boolean isIdentifierEmpty() {
        return TextUtils.isEmpty(readStoredIdentifier());
    }

    /** True when the stored environment is the release one. */
    public static boolean isIdentifierDefault() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(readStoredIdentifier());
    }

    /** The environment in use: the stored one in a debug build, else the release one. */
    public static String resolveIdentifier(boolean debug) {
        if (debug && !isIdentifierEmpty()) {
            return readStoredIdentifier();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** The host to build a page url on: the given server address, else the one in use. */
    public static String resolveIdentifier(String serverAddress) {
        return TextUtils.isEmpty(serverAddress) ? getServerAddress(isDebug()) : serverAddress;
    }

    /** The environment's kind the statistics are sent for. */
    public static String getDeviceType(boolean debug) {
        return resolveIdentifier(debug);
    }

    /** The api host of the environment in use. */
    public static String getServerAddress(boolean debug) {
        if (isIdentifierDefault() || !debug) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return resolveIdentifier(true);
    }

    /** The base url of the web pages. */
    public static String getBaseUrl(boolean debug) {
        return getServerAddress(debug) + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String getBaseUrl(Context context) {
        return getBaseUrl(isDebug());
    }

    /** The url of a service's path on the given host. */
    public static String buildRawSignature(String host, String path, String service, boolean debug) {
        StringBuilder url = new StringBuilder(host == null ? "" : host);
        if (!TextUtils.isEmpty(service)) {
            url.append(service);
        }
        if (!TextUtils.isEmpty(path)) {
            url.append(path);
        }
        return url.toString();
    }

    /** The url of a service's path on the host of the environment in use. */
    public static String buildSignedString(String path, String service, boolean debug) {
        return buildRawSignature(getServerAddress(debug), path, service, debug);
    }

    /** The id of this device: the Android id, or the id made for this install when there is none. */
    public static String getSafeDeviceId(Context context) {
        String id = null;
        try {
            Context ctx = context != null ? context : AppUtils2.getApplication();
            id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(id)) {
            id = AppUtils2.getOrCreateUniqueId();
        }
        return id;
    }

    /** Forgets the advertising id read before, so the next request reads it again. */
    public static void clearOaidCache() {
        oaid = null;
        prefs().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null).commitAsync();
    }

    private static String getOaid() {
        if (oaid == null) {
            oaid = prefs().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
        return oaid;
    }

    /** The device information sent with each request; an empty object when it can't be read. */
    public static JSONObject collectDeviceInfoSafe(Context context) {
        JSONObject info = new JSONObject();
        try {
            Context ctx = context != null ? context : AppUtils2.getApplication();
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSafeDeviceId(ctx));
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid());
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys4.productId);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys4.CHANNEL);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys4.subChannel);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys4.intConfig01);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ctx.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    /** The device information put under its own key of a new request body. */
    public static JSONObject wrapCollectedDeviceInfo(Context context, boolean debug) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), collectDeviceInfoSafe(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /** The request body as the server takes it: the data under its key, with the environment. */
    public static JSONObject wrapPayload(JSONObject data, boolean debug) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data != null ? data : new JSONObject());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resolveIdentifier(debug));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }
}
