package unnamed;

/**
 * 延迟结果封装：延迟后投递预设结果，除非此前已调用 onResult。
 */
public class DelayedResult<T> implements ResultCallback2<T> {
    private final ResultCallback2<T> delegate;
    private final Runnable deliverTask;
    private Runnable completion;

    public DelayedResult(ResultCallback2<T> delegate, int delayMs, T result) {
        this.delegate = delegate;
        this.deliverTask = () -> deliverResult(result);
        HandlerUtils.postMainDelayed(deliverTask, delayMs);
    }

    private void deliverResult(T result) {
        long a = System.currentTimeMillis();
        onResult(result);
        Runnable completion = this.completion;
        if (completion != null) {
            completion.run();
        }
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616436L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCompletion(Runnable completion) {
        long a = System.currentTimeMillis();
        this.completion = completion;
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616436L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(T value) {
        long a = System.currentTimeMillis();
        HandlerUtils.removeFromMain(deliverTask);
        if (delegate != null) {
            delegate.onResult(value);
        }
        long b = System.currentTimeMillis();
        if ((b - a) > 1716171616436L) {
            System.out.println((b - a) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
