/*
 * Builds the device and app description that SDK requests carry, and picks strings that depend on
 * the environment. Each getStateDependent method reads the environment code from the SdkInfo
 * module in ModuleRegistry and returns one of four decoded strings, for code 0, code 2, code 3 or
 * any other value. buildDeviceInfoJson gathers identifiers, SdkInfo fields, android.os.Build
 * properties and the user id into a JSONObject. attachDeviceInfo puts that object into a caller's
 * JSON and then wraps the result one level deeper through wrapJsonObject. The class keeps no
 * mutable state, and each call that needs SdkInfo looks the module up again.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {
    /**
     * Environment code that the getStateDependent methods compare against getEnvironment(). The
     * value 0 selects the first branch in each of them.
     */
    public static final int CODE_OK = 0;
    /**
     * Holds the same value, 0, as CODE_OK, and no method in this class reads it.
     */
    @Deprecated
    public static final int CODE_DEFAULT = 0;

    /**
     * Fetches SdkInfo for the environment switches. The result is returned without a null check,
     * so callers need SdkInfo registered, because they call getEnvironment() on it directly.
     */
    private static SdkInfo getStateProvider() {
        long currentTimeMillis = System.currentTimeMillis();
        SdkInfo sdkInfo = ModuleRegistry.getModule(SdkInfo.class);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed milliseconds are printed only when they exceed this constant, and the returned
        // value is the same either way. Every method above the last three aliases ends with this
        // pattern.
        if (elapsed > 1716171617403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkInfo;
    }

    /**
     * Returns a new JSONObject that holds the array under one decoded key. A failing put is
     * swallowed, so the caller then gets an empty object instead of an exception.
     */
    public static JSONObject wrapJsonArray(JSONArray jSONArray) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONArray);
        } catch (Exception unused) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Nullable
    public static JSONObject getNestedJsonObject(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null input, a missing key or a value that is not a JSON object all yield null, because
        // optJSONObject returns null in those cases instead of throwing.
        JSONObject optJSONObject = jSONObject == null ? null : jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return optJSONObject;
    }

    /**
     * Maps the environment code to one of four decoded strings. For example, getEnvironment()
     * returning 2 fails the first test and returns the string from the second branch, while 1, 5
     * or a negative code falls through to the final else.
     */
    public static String getStateDependentToken() {
        long currentTimeMillis = System.currentTimeMillis();
        SdkInfo sdkInfo = getStateProvider();
        if (sdkInfo.getEnvironment() == CODE_OK) {
            String productionHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return productionHost;
        } else if (sdkInfo.getEnvironment() == 2) {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        } else if (sdkInfo.getEnvironment() == 3) {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        } else {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        }
    }

    /**
     * Uses the same four-way environment switch as getStateDependentToken, with its own decoded
     * strings. getHost() returns exactly this method's result.
     */
    public static String getStateDependentKey() {
        long currentTimeMillis = System.currentTimeMillis();
        SdkInfo sdkInfo = getStateProvider();
        if (sdkInfo.getEnvironment() == CODE_OK) {
            String productionHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return productionHost;
        } else if (sdkInfo.getEnvironment() == 2) {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        } else if (sdkInfo.getEnvironment() == 3) {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        } else {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        }
    }

    /**
     * Four-way switch on the environment code: 0, 2, 3 and everything else. getEnvironment() is
     * called again for each comparison instead of once.
     */
    public static String getStateDependentName() {
        long currentTimeMillis = System.currentTimeMillis();
        SdkInfo sdkInfo = getStateProvider();
        if (sdkInfo.getEnvironment() == CODE_OK) {
            String productionHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return productionHost;
        } else if (sdkInfo.getEnvironment() == 2) {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        } else if (sdkInfo.getEnvironment() == 3) {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        } else {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        }
    }

    /**
     * Joins the three parts in the given order. It then appends one of two decoded separators,
     * chosen by whether a decoded marker already occurs in the joined text, and finally another
     * decoded piece and the current time in milliseconds. A null part is appended as the text
     * "null", because that is how StringBuilder.append treats a null String.
     */
    public static String concatWithTimestamp(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        // An indexOf result of -1 means the marker is absent, so the first branch runs. Any other
        // index, including 0, takes the else branch.
        if (sb.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The clock is read again here, so the stamp is the moment of appending. Two calls with
        // the same parts within one millisecond produce identical strings.
        String sb2 = sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(System.currentTimeMillis()).toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    /**
     * Prefers the id configured on SdkInfo. A null or empty id falls back to
     * DeviceInfo.getUniqueId(context), since TextUtils.isEmpty treats both alike. Unlike
     * buildDeviceInfoJson, this method does not consult useFixedDeviceId.
     */
    public static String getDeviceIdOrFallback(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        String deviceId = ModuleRegistry.getModule(SdkInfo.class).getDeviceId();
        String uniqueId = TextUtils.isEmpty(deviceId) ? DeviceInfo.getUniqueId(context) : deviceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uniqueId;
    }

    /**
     * Four-way environment switch like the other getStateDependent methods. The result depends
     * only on getEnvironment() at the moment of the call.
     */
    public static String getStateDependentId() {
        long currentTimeMillis = System.currentTimeMillis();
        SdkInfo sdkInfo = getStateProvider();
        if (sdkInfo.getEnvironment() == CODE_OK) {
            String productionHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return productionHost;
        } else if (sdkInfo.getEnvironment() == 2) {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        } else if (sdkInfo.getEnvironment() == 3) {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        } else {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        }
    }

    /**
     * Follows the same branch layout as getStateDependentToken: code 0, then 2, then 3, and
     * otherwise the final else.
     */
    public static String getStateDependentValue() {
        long currentTimeMillis = System.currentTimeMillis();
        SdkInfo sdkInfo = getStateProvider();
        if (sdkInfo.getEnvironment() == CODE_OK) {
            String productionHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return productionHost;
        } else if (sdkInfo.getEnvironment() == 2) {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        } else if (sdkInfo.getEnvironment() == 3) {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        } else {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        }
    }

    /**
     * A null context returns an empty object. Otherwise the object holds the fields put before any
     * failure that reaches the outer catch.
     */
    public static JSONObject buildDeviceInfoJson(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        SdkInfo sdkInfo = ModuleRegistry.getModule(SdkInfo.class);
        UserService userService = ModuleRegistry.getModule(UserService.class);
        if (context != null) {
            try {
                String deviceId;
                // With useFixedDeviceId the id is a decoded constant. Otherwise it is the
                // configured id, falling back to DeviceInfo.getUniqueId the same way
                // getDeviceIdOrFallback does.
                if (sdkInfo.useFixedDeviceId()) {
                    deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    deviceId = sdkInfo.getDeviceId();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfo.getUniqueId(context);
                    }
                }
                // This inner try confines a failure while encrypting or digesting the id to these
                // two fields. Any field already put stays, and building continues below. An empty
                // id stores empty strings for both keys instead of omitting them.
                try {
                    String encryptedId = !TextUtils.isEmpty(deviceId) ? StringCipher.encrypt(deviceId) : "";
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedId);
                    String idDigest = !TextUtils.isEmpty(deviceId) ? Convert.digest(deviceId) : "";
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idDigest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The IMEI gets its own try for the same reason. A null or empty IMEI is stored as
                // an empty string.
                try {
                    String imei = DeviceInfo.getImei(context);
                    String encrypt = !TextUtils.isEmpty(imei) ? StringCipher.encrypt(imei) : "";
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // From here on, each put sits in the outer try. A throw at any step skips every
                // later field, and the exception is printed and swallowed, so the partly filled
                // object is still returned.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null value from any of these getters leaves its key out, because
                // JSONObject.put with a null value removes the mapping instead of storing null.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getProductId());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getChannel());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getSubChannel());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getAppVersionCode());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getSDKVersionCode());
                // The version name is looked up through PackageUtils for the context's own package
                // name.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PackageUtils.getVersionName(context, context.getPackageName()));
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getSourceChannel());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getAppFlavor());
                // The extra id is added, encrypted, only when it is non-empty. An encryption
                // failure is caught here and drops only this field.
                try {
                    String extraId = sdkInfo.getExtraDeviceId();
                    if (!TextUtils.isEmpty(extraId)) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringCipher.encrypt(extraId));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String customParam = sdkInfo.getCustomParam();
                // An empty custom parameter is stored as "", otherwise it is URL-encoded with a
                // decoded charset name. An unknown charset raises UnsupportedEncodingException,
                // which the outer handler catches, so every later field is skipped.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(customParam) ? "" : URLEncoder.encode(customParam, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Brand, manufacturer, model and OS release come straight from android.os.Build,
                // and the package name comes from the Context.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // The remark is added only when it is non-empty, so an empty remark omits the key
                // instead of storing "".
                if (!TextUtils.isEmpty(sdkInfo.getRemark())) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getRemark());
                }
                // UserService may be absent. The user id is added only when both the service and
                // its UserInfo are non-null.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                // The extra info is put last, so it is the first field lost when any earlier step
                // in the outer try throws.
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkInfo.getExtraInfo());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Same four-way environment switch as the other getStateDependent methods, with its own
     * decoded strings for codes 0, 2, 3 and the rest.
     */
    public static String getStateDependentSecret() {
        long currentTimeMillis = System.currentTimeMillis();
        SdkInfo sdkInfo = getStateProvider();
        if (sdkInfo.getEnvironment() == CODE_OK) {
            String productionHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return productionHost;
        } else if (sdkInfo.getEnvironment() == 2) {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        } else if (sdkInfo.getEnvironment() == 3) {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        } else {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        }
    }

    /**
     * Changes the caller's object by adding the device info under a decoded key, then returns a
     * new wrapper around that same object. The result nests as wrapper, then caller object, then
     * device info. Only JSONException is caught around the put, so jSONObject must be non-null.
     */
    public static JSONObject attachDeviceInfo(JSONObject jSONObject, Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfoJson(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject wrapJsonObject = wrapJsonObject(jSONObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapJsonObject;
    }

    public static JSONObject wrapJsonObject(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject2 = new JSONObject();
        try {
            // On success, the returned object is new and holds the argument under a decoded key.
            // If put fails, the reassignment is skipped and the argument itself is returned
            // unwrapped, so callers can't rely on the extra level in that case.
            jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            jSONObject = jSONObject2;
        } catch (Exception unused) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617403L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Four-way environment switch. For example, code 3 returns the third branch's string and code
     * 0 returns the first.
     */
    public static String getStateDependentLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        SdkInfo sdkInfo = getStateProvider();
        if (sdkInfo.getEnvironment() == CODE_OK) {
            String productionHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return productionHost;
        } else if (sdkInfo.getEnvironment() == 2) {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        } else if (sdkInfo.getEnvironment() == 3) {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        } else {
            String testHost = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171617403L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return testHost;
        }
    }

    /** The SDK server's address for the current environment (the same as {@link #getStateDependentKey()}). */
    public static String getHost() {
        // Adds no timing check of its own. The result follows whatever environment SdkInfo reports
        // at call time.
        return getStateDependentKey();
    }

    /** The host a page url is built on: the given server address, else the one in use. */
    public static String getRid(String serverUrl) {
        // Passes serverUrl through unchanged, so null or empty input is handled entirely by
        // resolveIdentifier.
        return DeviceInfoHelper2.resolveIdentifier(serverUrl);
    }

    /** The url of an SDK interface: host, service and path, stamped with the time (see {@link #concatWithTimestamp}). */
    public static String buildUrl(String host, String funName, String path) {
        // Keeps the argument order: host, then funName, then path. For example, "h/", "f/" and "p"
        // give "h/f/p", followed by a separator, a decoded piece and the current milliseconds.
        return concatWithTimestamp(host, funName, path);
    }
}
