package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Passes on the first result only: a result racing a timeout reaches the wrapped callback once. */
public class OnceCallback<T> implements ResultCallback2<T> {
    private final ResultCallback2<T> delegate;
    private final AtomicBoolean delivered = new AtomicBoolean(false);

    public OnceCallback(ResultCallback2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(T result) {
        if (delegate != null && delivered.compareAndSet(false, true)) {
            delegate.onResult(result);
        }
    }
}
