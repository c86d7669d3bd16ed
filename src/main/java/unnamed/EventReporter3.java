/*
 * Pushes single-value user-profile properties to SensorsTracker, each under its own decoded key
 * and always with false as the second argument. reportNetworkState derives one of three decoded
 * labels from an environment check and a feature flag. JSON errors are ignored everywhere, and
 * some methods also ignore every other exception.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {
    public static void reportNetworkState() {
        try {
            // The environment check takes precedence: a suspicious environment gives the first
            // label whatever the flag says; otherwise the flag chooses between the other two.
            String networkState = EnvironmentChecker2.isEnvironmentSuspicious(AppUtils2.getApplication()) ? (StringDecoder.decode(new byte[]{}, new byte[]{})) : AppSettings.getInstance().isFeatureEnabled() ? (StringDecoder.decode(new byte[]{}, new byte[]{})) : (StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject map = new JSONObject();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkState);
            SensorsTracker.updateProfile(map, false);
        } catch (Exception e) {
        }
    }

    public static void reportString(String value) {
        try {
            JSONObject map = new JSONObject();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsTracker.updateProfile(map, false);
        } catch (Exception e) {
        }
    }

    /**
     * Unlike reportString, only JSONException is caught here, so a runtime exception from the
     * tracker reaches the caller.
     */
    public static void reportStringChecked(String value) {
        try {
            JSONObject map = new JSONObject();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsTracker.updateProfile(map, false);
        } catch (JSONException e) {
        }
    }

    public static void reportBoolean(boolean value) {
        try {
            JSONObject map = new JSONObject();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsTracker.updateProfile(map, false);
        } catch (JSONException e) {
        }
    }

    public static void reportIfNotEmpty(String value) {
        // Null and "" send nothing; whitespace-only text is still sent.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONObject map = new JSONObject();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            SensorsTracker.updateProfile(map, false);
        } catch (Exception e) {
        }
    }
}
