/*
 * Runnable that reports one event, made of a timestamp and an integer event type, to
 * DeviceAnalytics when it runs. The constructor takes the timestamp first and the type second. run
 * skips negative timestamps, and reportEvent packs both values into a JSON object, logs them and
 * records the event.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask implements Runnable {
    private final int eventType;
    private final long timestamp;

    public ReportTask(long j, int i) {
        this.timestamp = j;
        this.eventType = i;
    }

    private void reportEvent() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            // If either put throws JSONException, the trace is printed and the event is neither
            // logged nor recorded, since both calls follow the puts in the same try.
            jSONObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), this.timestamp);
            jSONObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), this.eventType);
            DebugLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + this.timestamp + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.eventType);
            DeviceAnalytics.getInstance().recordEventWithData(StringDecoder.decode(new byte[] {}, new byte[] {}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616462L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        // A negative timestamp such as -1 skips reporting entirely, while zero is still reported.
        if (this.timestamp >= 0) {
            reportEvent();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616462L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
