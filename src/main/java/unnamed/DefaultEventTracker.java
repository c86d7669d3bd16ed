package unnamed;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** The app's event tracker: events go to Sensors Data, which sends what it has queued on flush. */
public class DefaultEventTracker implements EventTracker {

    public DefaultEventTracker(Context context) {
        // Sensors Data is started by the application; the tracker only uses its shared instance.
    }

    @Override
    public void log(String eventName, JSONObject eventParameters) {
        SensorsDataAPI.sharedInstance().track(eventName, eventParameters);
    }

    @Override
    public void flush() {
        SensorsDataAPI.sharedInstance().flush();
    }
}
