package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** Copies the values of one JSON object into another (a value already there is replaced). */
public final class DisplayInfo {

    private DisplayInfo() {
    }

    public static void copyJsonObject(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
