package unnamed;

import org.json.JSONObject;

/** Collects stat events and sends them in batches. */
public interface EventTracker5 {
    void addEvent(String event, JSONObject props);

    void flush();
}
