/*
 * Receives a FlagListener result for an AdConfig. It stores the result as enabledOverride and then
 * posts a StateSetTask so that SessionManager applies it on the main thread.
 */
package unnamed;

//  异步状态回调, 在得到结果后
// 调用 manager 应用结果.
public class StateCallback implements FlagListener.Callback {
    public final SessionManager manager;
    public final AdConfig config;

    public StateCallback(SessionManager manager, AdConfig config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void onResult(boolean enabled) {
        long startTime = System.currentTimeMillis();
        try {
            // The override is written on the calling thread before the task is posted.
            config.enabledOverride = enabled;
            HandlerUtils.runOnMainThread(new StateSetTask(this, enabled));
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
