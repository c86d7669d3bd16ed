package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The app's event tracker: events go to the stats buffer of the xmsensors host, which sends what it has queued on flush. */
public class DefaultEventTracker implements EventTracker {

    private final EventTracker5 sender;

    public DefaultEventTracker(Context context) {
        sender = new XmsensorsHostProvider(context);
    }

    @Override
    public void log(String eventName, JSONObject eventParameters) {
        sender.addEvent(eventName, eventParameters);
    }

    @Override
    public void flush() {
        sender.flush();
    }
}
