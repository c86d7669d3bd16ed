package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Analytics events of the app: an implementation logs and flushes events; the static helpers report the
 * start-up permission page and the home page through the shared tracker.
 */
public interface EventTracker {

    /** Set once the home page has been reported in this run; cleared by {@link #restartTracking()}. */
    AtomicBoolean HOME_SHOWN = new AtomicBoolean(false);

    void log(String eventName, JSONObject eventParameters);

    void flush();

    default void trackEvent(String eventName, JSONObject eventParameters) {
        log(eventName, eventParameters);
    }

    static EventTracker getInstance(Context context) {
        return AnalyticsTracker.getInstance(context);
    }

    /** Events are sent only once the user has agreed to the privacy policy. */
    static boolean isEnabled() {
        return AppSettings.getInstance().isConsentGranted();
    }

    private static void send(String eventName, String key, Object value) {
        JSONObject params = new JSONObject();
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance(AppUtils2.getApplication()).trackEvent(eventName, params);
    }

    /** Storage permission granted or not. */
    static void sendToggleEvent11(boolean granted) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), granted);
    }

    /** Phone-state permission granted or not. */
    static void sendToggleEvent21(boolean granted) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), granted);
    }

    /** The storage permission was asked for. */
    static void sendHeartbeat21() {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
    }

    /** The phone-state permission was asked for. */
    static void sendHeartbeat22() {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
    }

    /** The permission page closed. */
    static void sendSessionEvent(boolean finished) {
        send(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), finished);
    }

    /** The home page was shown: reported once per run. */
    static void trackHomeShown() {
        if (HOME_SHOWN.compareAndSet(false, true)) {
            send(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        }
    }

    /** A new home page starts: its showing is reported again. */
    static void restartTracking() {
        HOME_SHOWN.set(false);
        trackHomeShown();
    }
}
