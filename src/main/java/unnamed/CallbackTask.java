/*
 * Wraps a ResultCallback2 so its delegate sees at most one result. compareAndSet lets only the
 * first onResult through, even when calls race across threads, and drops every later call.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class CallbackTask<T> implements ResultCallback2<T> {

    private final ResultCallback2<T> delegate;
    private final AtomicBoolean called;

    public CallbackTask(ResultCallback2<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T result) {
        long _startTimea057 = System.currentTimeMillis();

        if (this.called.compareAndSet(false, true)) {
            ResultCallback2<T> callback = this.delegate;
            // A null delegate still uses up the single slot, so later results are dropped as well.
            if (callback != null) {
                callback.onResult(result);
            }
        }


        long _estimatedTime = System.currentTimeMillis() - _startTimea057;
        if (_estimatedTime > 1716171616434L) {
            System.out.println(_estimatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
