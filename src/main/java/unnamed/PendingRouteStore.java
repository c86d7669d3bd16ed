/*
 * Process-wide singleton that holds at most one pending route, a path paired with a JsBridgeHolder
 * class, and at most one RouteCallback. Each take method returns the stored value and clears it,
 * so every stored value is handed out once. Setting again before a take overwrites the earlier
 * value without notice.
 */
package unnamed;

import android.util.Pair;

public class PendingRouteStore {
    /**
     * volatile keeps other threads from seeing a partly built instance during the double-checked
     * creation below.
     */
    private static volatile PendingRouteStore instance;
    private Pair<String, Class<? extends JsBridgeHolder>> pendingRoute;
    private RouteCallback callback;

    public static PendingRouteStore getInstance() {
        long startTime = System.currentTimeMillis();
        // The lock is only taken while no instance exists. The second null check inside stops two
        // racing threads from both creating one.
        if (instance == null) {
            synchronized (PendingRouteStore.class) {
                if (instance == null) {
                    instance = new PendingRouteStore();
                }
            }
        }
        PendingRouteStore result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPendingRoute(String path, Class<? extends JsBridgeHolder> clazz) {
        long startTime = System.currentTimeMillis();
        // A new pair replaces any route not yet taken.
        pendingRoute = new Pair<>(path, clazz);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Pair<String, Class<? extends JsBridgeHolder>> takePendingRoute() {
        long startTime = System.currentTimeMillis();
        // The read is followed by a clear, so a second call returns null until setPendingRoute is
        // called again.
        Pair<String, Class<? extends JsBridgeHolder>> route = pendingRoute;
        pendingRoute = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return route;
    }

    public void setCallback(RouteCallback callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The callback is returned once and then cleared, so a later call gets null until setCallback
     * stores a new one.
     */
    public RouteCallback takeCallback() {
        long startTime = System.currentTimeMillis();
        RouteCallback cb = callback;
        callback = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616447L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cb;
    }
}
