package unnamed;

import com.android.volley.VolleyError;

/** Listeners of a request beyond {@link Callbacks}' own. */
public final class RequestCallbacks {

    private RequestCallbacks() {
    }

    /** An error listener told through onFailure; it goes wherever a {@link Callbacks.ErrorListener} does. */
    public interface FailureListener extends Callbacks.ErrorListener {

        void onFailure(VolleyError error);

        @Override
        default void onError(VolleyError error) {
            onFailure(error);
        }
    }
}
