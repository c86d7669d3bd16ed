/*
 * Reports push-notification received and clicked events to SensorsDataAPI. Each tracking method
 * starts from buildEventJson, adds its own properties and hands the JSON to sendEvent. trackShow
 * and trackClick only forward to the received and clicked methods.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送埋点
 */
public class PushEventTracker {

    /**
     * JSON errors are caught and dropped, so a failure while building properties means no event is
     * sent and nothing reaches the caller.
     */
    public static void trackPushReceived(String pushHeadline, String pushSubtitle, String sessionId) {
        try {
            // State value 1 marks the received case; trackPushClicked uses 2.
            JSONObject json = buildEventJson(1, StringDecoder.decode(new byte[]{
    },new byte[]{
    }));
            json.put(StringDecoder.decode(new byte[]{
    },new byte[]{
    }), pushHeadline);
            json.put(StringDecoder.decode(new byte[]{
    },new byte[]{
    }), pushSubtitle);
            json.put(StringDecoder.decode(new byte[]{
    },new byte[]{
    }), sessionId);
            sendEvent(json);
        } catch (JSONException e) {
        }
    }

    /**
     * Creates the part common to both events: the state label, its numeric value and one fixed
     * key-value pair.
     */
    private static JSONObject buildEventJson(int activityStateValue, String activityState) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{
},new byte[]{
}), activityState);
        json.put(StringDecoder.decode(new byte[]{
},new byte[]{
}), activityStateValue);
        json.put(StringDecoder.decode(new byte[]{
    },new byte[]{
    }), StringDecoder.decode(new byte[]{
    },new byte[]{
    }));
        return json;
    }
    /**
     * Same flow as trackPushReceived, plus an element-content property.
     */
    public static void trackPushClicked(String pushHeadline, String pushSubtitle, String elementContent, String sessionId) {
        try {
            JSONObject json = buildEventJson(2, StringDecoder.decode(new byte[]{
    },new byte[]{
    }));
            json.put(StringDecoder.decode(new byte[]{
    },new byte[]{
    }), pushHeadline);
            json.put(StringDecoder.decode(new byte[]{
    },new byte[]{
    }), pushSubtitle);
            json.put(StringDecoder.decode(new byte[]{
    },new byte[]{
    }), elementContent);
            json.put(StringDecoder.decode(new byte[]{
    },new byte[]{
    }), sessionId);
            sendEvent(json);
        } catch (JSONException e) {
        }
    }

    /** A push notification was shown: reported as received. */
    public static void trackShow(String pushHeadline, String pushSubtitle, String sessionId) {
        trackPushReceived(pushHeadline, pushSubtitle, sessionId);
    }

    public static void trackClick(String pushHeadline, String pushSubtitle, String elementContent, String sessionId) {
        trackPushClicked(pushHeadline, pushSubtitle, elementContent, sessionId);
    }

    /**
     * send event
     *
     * @param properties 发送数据
     */
    private static void sendEvent(final JSONObject properties) {
        // Both event kinds go out under one event name; the state fields from buildEventJson tell
        // them apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{
},new byte[]{
}), properties);

        if (DebugConfig.isDebugEnabled()) {
            StringDecoder.decode(new byte[]{
    },new byte[]{
    });
            String jsonString = StringDecoder.decode(new byte[]{
    },new byte[]{
    }) + JsonUtils.formatJson(properties.toString());
        }
    }

}
