package unnamed;

/**
 * Volley retry policy of a request: the first timeout, how many times it is retried, and the backoff factor
 * the timeout grows by on each retry.
 */
public class RequestRetryPolicy extends RetryPolicy2 {

    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
