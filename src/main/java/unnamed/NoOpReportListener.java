/*
 * Implements Listener2 with ten callbacks that read no argument and change no state, so an
 * instance can be passed wherever a Listener2 is required and every session, event, page, error,
 * crash, network, flush or config notification is absorbed without effect. Each method only takes
 * two back-to-back clock readings and compares their difference with a fixed bound.
 */
package unnamed;

import java.util.Map;

public class NoOpReportListener implements Listener2 {

    /**
     * The params map is never read, so null, empty or mutable maps are all accepted and left
     * untouched.
     */
    @Override
    public void onSessionStart(Map<String, Object> params) {
        // Two clock readings taken one after the other give the elapsed time; the print below runs
        // only if that gap exceeds the fixed bound.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171625632L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSessionEnd(Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171625632L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Neither the event code, the platform string nor the map is examined; any values, including
     * null, pass through with no effect.
     */
    @Override
    public void onEventTracked(int event, String platform, Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171625632L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserUpdated(Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171625632L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like the other callbacks, this holds no fields and keeps no reference to params, so one
     * instance can serve several sources at once.
     */
    @Override
    public void onPageViewed(Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171625632L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onErrorReported(Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171625632L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Crash reports are dropped here just like ordinary events; nothing is rethrown or recorded.
     */
    @Override
    public void onCrashReported(Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171625632L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNetworkChanged(Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171625632L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDataFlushed(Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171625632L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loaded configuration is ignored, so a config change never alters this listener's behaviour.
     */
    @Override
    public void onConfigLoaded(Map<String, Object> params) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171625632L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
