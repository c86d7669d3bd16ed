/*
 * Reports a position event to Sensors Analytics: trackPosition maps a location code to a decoded
 * position label, builds a JSON property object from it and an optional cached count, and passes
 * it to trackEvent, which sends it under a decoded event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker2 {
    private static void trackEvent(final JSONObject eventProperties) {
        // Every call sends under the same decoded event name, so the position property is what
        // tells these events apart.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), eventProperties);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            String string = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            String s = string + JsonUtils.formatJson(eventProperties.toString());
        }
    }

    public static void trackPosition(int location) {
        String position = "";
        // Only codes 0, 1 and 2 map to a label; any other code leaves position empty and the
        // method returns before building or sending anything.
        switch (location) {
            case 0:
                position = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                break;
            case 1:
                position = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                break;

            case 2:
                position = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                break;
        }
        if (TextUtils.isEmpty(position)) {
            return;
        }

        // A JSONException from either put drops the whole event without reporting it.
        try {
            JSONObject eventProperties = new JSONObject();
            eventProperties.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), position);


            int cachedCount = DataCenter.Companion.getInstance().getCachedCount();
            // The cached count from DataCenter is attached only when positive, so a count of zero
            // omits the property instead of sending 0.
            if (cachedCount > 0) {
                eventProperties.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), cachedCount);
            }

            trackEvent(eventProperties);
        } catch (JSONException ignored) {
        }
    }
}
