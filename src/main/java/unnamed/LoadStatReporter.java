/*
 * Packs the fields of a load start into a JSONObject and passes it to SdkBootstrap.trackEvent
 * under an event name from StringDecoder. The one shared instance is reached through getInstance.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports the start of a loader's load (its session, source, position, ids and strategy) as an SDK event. */
public final class LoadStatReporter {

    private static final LoadStatReporter INSTANCE = new LoadStatReporter();

    /**
     * The constructor is private, so INSTANCE is the only reporter.
     */
    private LoadStatReporter() {
    }

    public static LoadStatReporter getInstance() {
        return INSTANCE;
    }

    public void reportLoadStart(boolean fromCache, String sessionId, AdSourceType sourceType, String positionId,
                                String adId, String codeId, String strategyId, String groupId, boolean bidding,
                                long startTime) {
        JSONObject params = new JSONObject();
        // If a put throws JSONException, the fields already put stay in params and the event is
        // still tracked with them.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fromCache);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            // org.json's put removes the key when the value is null, so a null source type (or a
            // null id) leaves that field out of the report.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType != null ? sourceType.name() : null);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategyId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), groupId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidding);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startTime);
        } catch (JSONException ignored) {
        }
        SdkBootstrap.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }
}
