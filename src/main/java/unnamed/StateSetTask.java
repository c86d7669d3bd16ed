/*
 * Runnable posted by StateCallback that hands the manager, config and enabled result to
 * SessionManager.applyResult on the main thread.
 */
package unnamed;

public class StateSetTask implements Runnable {

    public final StateCallback callback;
    public final boolean enabled;

    public StateSetTask(StateCallback callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        try {
            // Both the manager and the config are taken from the callback that created this task.
            SessionManager.applyResult(callback.manager, callback.config, enabled);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            long limit = 1716171616471L;
            if (duration > limit) {
                System.out.println(duration
                        + StringDecoder.decode(
                                new byte[] {}, new byte[] {}));
            }
        }
    }
}
