/*
 * Runnable posted to the main thread by ApplyCallback. It passes the handler's SessionManager, the
 * response and the enabled result to SessionManager.handleConfigStatic.
 */
package unnamed;

public class StateApplyTask implements Runnable {

    public final ApplyCallback callback;
    public final boolean enabled;

    public StateApplyTask(ApplyCallback callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        try {
            // The manager is reached through the callback's handler, so each task applies to the
            // session that received the reply.
            SessionManager.handleConfigStatic(callback.handler.manager, callback.response, enabled);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            long limit = 1716171616471L;
            if (duration > limit) {
                System.out.println(duration + 
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
            }
        }
    }
}
