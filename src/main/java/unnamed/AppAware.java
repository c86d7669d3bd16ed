package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The app-side service the SDK reports its events to.
 */
public interface AppAware {

    void reportEvent(Context context, String eventId, JSONObject params);
}
