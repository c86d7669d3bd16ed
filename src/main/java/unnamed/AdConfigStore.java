/*
 * Keeps one JSON configuration object in a PreferenceStore as a string under a single key.
 * getConfig reads that string back and parses it, and saveConfig serializes the object with
 * toString and writes it under the same key, so a saved value is what the next read parses. Both
 * methods time their work with the same elapsed-time check.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigStore {

    /**
     * The application from SdkBootstrap is read when each instance is constructed, and the store
     * is bound to it for the instance's lifetime.
     */
    private final PreferenceStore store = new PreferenceStore(SdkBootstrap.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    public JSONObject getConfig() {
        long beginTime = System.currentTimeMillis();
        String config = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject toReturn = null;
        // A missing or empty stored string yields a new empty object instead of null.
        if (TextUtils.isEmpty(config)) {
            toReturn = new JSONObject();
        } else {
            try {
                toReturn = new JSONObject(config);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616612L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    public void saveConfig(JSONObject config) {
        long beginTime = System.currentTimeMillis();
        // A null config throws NullPointerException at toString before anything is written.
        store.setString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                config.toString());
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616612L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
