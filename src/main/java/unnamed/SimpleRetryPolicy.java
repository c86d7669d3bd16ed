package unnamed;

import com.android.volley.DefaultRetryPolicy;

/**
 * Volley retry policy of a request: the first timeout, how many times it is retried, and the backoff factor
 * the timeout grows by on each retry.
 */
public class SimpleRetryPolicy extends DefaultRetryPolicy {

    public SimpleRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
