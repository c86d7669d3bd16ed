/*
 * One instance, created when the class loads, through which events are reported; each report
 * passes its event name and properties on unchanged.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Sends an analytics event with its properties ({@link SensorsTracker}). */
public final class TelemetryReporter {

    private static final TelemetryReporter INSTANCE = new TelemetryReporter();

    private TelemetryReporter() {
    }

    public static TelemetryReporter getInstance() {
        return INSTANCE;
    }

    public void report(Context context, String eventName, JSONObject params) {
        SensorsTracker.trackEvent(eventName, params);
    }
}
