package unnamed;

import com.android.volley.VolleyError;

/** The listeners a request reports to, as the request builders take them ({@link Callbacks}). */
public final class RequestCallbacks {

    private RequestCallbacks() {
    }

    public interface SuccessListener<T> extends Callbacks.SuccessListener<T> {
    }

    public interface ErrorListener extends Callbacks.ErrorListener {
    }

    /** An error listener told through onFailure. */
    public interface FailureListener extends Callbacks.ErrorListener {

        void onFailure(VolleyError error);

        @Override
        default void onError(VolleyError error) {
            onFailure(error);
        }
    }
}
