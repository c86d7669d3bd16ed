package unnamed;

/** The listeners a request reports to, as the request builders take them ({@link Callbacks}). */
public final class RequestListeners {

    private RequestListeners() {
    }

    public interface SuccessListener<T> extends Callbacks.SuccessListener<T> {
    }

    public interface FailureListener extends Callbacks.ErrorListener {
    }
}
