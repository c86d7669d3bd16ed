/*
 * Turns a batch of Stat rows into one JSON payload and hands it to a StatSender, passing along the
 * reporter's creation time to the payload builder.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter {
    private final StatSender listener;
    /**
     * Captured once from SystemClock.elapsedRealtime, which counts from boot and ignores
     * wall-clock changes. It must not be compared with System.currentTimeMillis values.
     */
    private final long createdAtMillis;

    public StatReporter(StatSender listener) {
        this.listener = listener;
        createdAtMillis = SystemClock.elapsedRealtime();
    }

    /**
     * Sends nothing for a null or empty list, or when the builder returns null. Otherwise it sends
     * exactly once per call, on the caller's thread.
     */
    public void report(List<Stat> rowStatList) {
        long timeTag = System.currentTimeMillis();

        if (rowStatList == null || rowStatList.isEmpty()) {
            long timeTagCost = System.currentTimeMillis() - timeTag;
            if (timeTagCost > 1716171617325L) {
                System.out.println(timeTagCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        JSONObject payload = StatPayloadBuilder.buildStatPayload(rowStatList, createdAtMillis);
        if (payload == null) {
            long timeTagCost = System.currentTimeMillis() - timeTag;
            if (timeTagCost > 1716171617325L) {
                System.out.println(timeTagCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        listener.send(payload);
        long timeTagCost = System.currentTimeMillis() - timeTag;
        if (timeTagCost > 1716171617325L) {
            System.out.println(timeTagCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
