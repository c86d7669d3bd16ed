/*
 * Supplies the endpoint for NetworkLogger from getHostXmsensors using a fixed key, and otherwise
 * forwards send and flush to the base class. Each call measures its elapsed time and prints it
 * only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class XmsensorsHostProvider
extends NetworkLogger {
    /**
     * Resolved once when the class loads and shared by every instance.
     */
    private static final String hostKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public XmsensorsHostProvider(Context context) {
        super(context);
    }

    @Override
    public String getUrl4() {
        long l = System.currentTimeMillis();
        String string = this.getHostXmsensors(hostKey);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171617327L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public void send(JSONObject jSONObject) {
        long l = System.currentTimeMillis();
        super.send(jSONObject);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171617327L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long l = System.currentTimeMillis();
        super.flush();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171617327L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
