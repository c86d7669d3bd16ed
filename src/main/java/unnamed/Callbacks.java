package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The two listeners a request reports to: the parsed result, or the error. They are Volley's
 * listeners as well, so a request hands them to Volley as they are.
 */
public final class Callbacks {

    private Callbacks() {
    }

    /** Called with the parsed result of a successful request. */
    public interface SuccessListener<T> extends Response.Listener<T> {
        void onSuccess(T response);

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    /** Called when a request fails. */
    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }
}
