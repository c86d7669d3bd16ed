package unnamed;

import org.json.JSONObject;

/** Decides which analytics events are kept back. */
public interface EventFilter {
    boolean shouldBlock(String eventName, JSONObject params);

    default boolean isFiltered(String eventName, JSONObject params) {
        return shouldBlock(eventName, params);
    }
}
