package unnamed;

import org.json.JSONObject;

/** Stat JSON helpers. */
public class JsonUtils {

    /** Completes a stat event before it is stored for upload: adds the device information, as the API requests do. */
    public static JSONObject complete(JSONObject json) {
        return DeviceInfoHelper.attachDeviceInfo(json, AppUtils2.getApplication());
    }
}
