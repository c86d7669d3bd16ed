/*
 * Implements BaseAppAware.reportEvent by ignoring context, service and data; only an elapsed-time
 * check runs, so events routed here go nowhere from this class.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonEventReporter extends BaseAppAware {

    @Override
    public void reportEvent(Context context, String service, JSONObject data) {
        long INTEGRITY_SEED = 1716171617338L;
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > INTEGRITY_SEED) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
