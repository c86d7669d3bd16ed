package unnamed;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

/**
 * The outcome of parsing a network response (the parsed result with its cache entry, or the error),
 * and the two listeners a request reports to.
 */
public class Callbacks<T> {

    /** Called with the parsed result of a successful request. */
    public interface SuccessListener<T> {
        void onSuccess(T response);
    }

    /** Called when a request fails. */
    public interface ErrorListener {
        void onError(VolleyError error);
    }

    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    private Callbacks(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    private Callbacks(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    public static <T> Callbacks<T> success(T result, Cache.Entry cacheEntry) {
        return new Callbacks<>(result, cacheEntry);
    }

    public static <T> Callbacks<T> error(VolleyError error) {
        return new Callbacks<>(error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
