/*
 * Forwards whitelisted events to the statistics provider obtained from ComponentManager. Before
 * forwarding, it tags the parameter object with an extra numeric entry when a reflection probe
 * finds a particular field on StringKeys5.StatusCodes. The probe result is cached on the instance,
 * so after the first successful probe the reflection is not repeated.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EventReporter4 implements AppAware {
    /**
     * Only event ids contained in this list pass the check in reportEvent; any other id is dropped
     * without tracking.
     */
    private static final List<String> allowedEvents = Arrays.asList();
    /**
     * Three states: null means the probe has not run yet, and true or false is the cached outcome
     * after the first probeExtraSupport call.
     */
    private Boolean extraSupported = null;

    // Checks once via reflection whether the extra field is available and caches the result
    private boolean probeExtraSupport() {
        if (extraSupported != null) return extraSupported;
        try {
            StringKeys5.StatusCodes.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            extraSupported = true;
        } catch (Throwable t) {
            extraSupported = false;
        }
        return extraSupported;
    }

    @Override
    public void reportEvent(Context context, String eventId, JSONObject params) {
        if (allowedEvents.contains(eventId)) {
            try {
                // A null params skips tagging and is still forwarded as null, and a failure while
                // tagging is swallowed so the event is tracked anyway.
                if (probeExtraSupport() && params != null) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                }
            } catch (Throwable ignored) {
            }
            ComponentManager.Companion.getInstance().getStatisticsProvider().trackEvent(eventId, params);
        }
    }
}
