/*
 * Sends one analytics event per tab click, with the clicked tab's position stored as an int
 * property.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports which tab of the main page the user clicked. */
public final class TabClickTracker {

    private TabClickTracker() {
    }

    public static void onTabClick(int position) {
        JSONObject properties = new JSONObject();
        // A failed put only prints its stack trace, and the event is still tracked, possibly
        // without the position property.
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
    }
}
