/*
 * Builds JSON event objects and sends them through the Sensors Analytics SDK. trackEvent and
 * trackPageView each start from buildEventJson, add their own fields and hand the object to
 * sendEvent, which calls SensorsDataAPI.track. The static distinctId is copied into each object
 * when it is built, so setDistinctId and resetDistinctId affect only events built afterwards.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SensorsEventTracker {
    private static String distinctId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void trackEvent(String eventCode, String eventName, String eventData) {
        // Passes event type 1, and eventData becomes the extra field.
        JSONObject obj = buildEventJson(1, StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(obj);
    }

    public static void resetDistinctId() {
        distinctId = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void trackPageView(String pageCode, String pageName) {
        // Type 2 here versus type 1 in trackEvent separates page views from other events; pageName
        // fills the extra field.
        JSONObject obj = buildEventJson(2, StringDecoder.decode(new byte[]{}, new byte[]{}), pageName);
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pageCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(obj);
    }

    private static void sendEvent(JSONObject event) {
        // sharedInstance() is looked up on every send, so this class holds no SDK reference.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        if (DebugConfig.isDebugEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // debug message is built but never output
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(event.toString());
        }
    }

    public static void setDistinctId(String newId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // debug message is built but never output
        String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + newId;
        // Only the stored id changes; objects already built keep their copied value.
        distinctId = newId;
    }

    private static JSONObject buildEventJson(int eventType, String eventId, String eventExtra) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), distinctId);
            // Null and empty extras are treated alike and both get a decoded default, so the extra
            // field is present in every object.
            if (eventExtra != null && !eventExtra.isEmpty()) {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventExtra);
            } else {
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
