package unnamed;

import com.android.volley.VolleyError;

/**
 * Volley retry policy whose retries go through {@link #onError(VolleyError)}, so a subclass can act on each
 * failed attempt.
 */
public class BaseRetryPolicy extends RetryPolicy2 {

    public BaseRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        onError(error);
    }

    /** Counts the retry and grows the timeout, or throws the error when no retry is left. */
    public void onError(VolleyError error) throws VolleyError {
        super.retry(error);
    }
}
