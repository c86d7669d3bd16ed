/*
 * Takes the enabled result of a FlagListener check, writes it onto the ConfigResponse, then posts
 * a StateApplyTask so that SessionManager applies the response on the main thread.
 */
package unnamed;

//  异步回调: 把启用状态写入响应,
// 再交给 manager 处理.
public class ApplyCallback implements FlagListener.Callback {
    public final ResponseHandler handler;
    public final ConfigResponse response;

    public ApplyCallback(ResponseHandler handler, ConfigResponse response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void onResult(boolean enabled) {
        long startTime = System.currentTimeMillis();
        try {
            // The response is updated on the calling thread before the task is posted.
            response.enabled = enabled;
            HandlerUtils.runOnMainThread(new StateApplyTask(this, enabled));
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            long limit = 1716171616472L;
            if (duration > limit) {
                System.out.println(duration
                        + StringDecoder.decode(
                                new byte[] {}, new byte[] {}));
            }
        }
    }

}
