package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Builds the body a batch of buffered statistics is sent with. */
public final class StatPayloadBuilder {

    private static final String KEY_EVENTS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_EVENT_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SESSION_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CACHE_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_REPORTER_AGE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private StatPayloadBuilder() {
    }

    /**
     * Each stat's content with its event name, session and cache time, and how long the reporter has existed
     * (from its creation time on the elapsed-realtime clock); null when a stat's content is not JSON.
     */
    public static JSONObject buildStatPayload(List<Stat> stats, long createdAtMillis) {
        try {
            JSONArray events = new JSONArray();
            for (Stat stat : stats) {
                JSONObject event = stat.content != null ? new JSONObject(stat.content) : new JSONObject();
                event.put(KEY_EVENT_NAME, stat.eventName);
                event.put(KEY_SESSION_ID, stat.sessionId);
                event.put(KEY_CACHE_TIME, stat.statCacheTime);
                events.put(event);
            }
            JSONObject payload = new JSONObject();
            payload.put(KEY_EVENTS, events);
            payload.put(KEY_REPORTER_AGE, SystemClock.elapsedRealtime() - createdAtMillis);
            return payload;
        } catch (JSONException e) {
            return null;
        }
    }
}
