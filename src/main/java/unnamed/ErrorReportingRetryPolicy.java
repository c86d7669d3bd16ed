/*
 * A Volley retry policy that keeps the base class's timeout, attempt limit and backoff handling.
 * It also writes a chunked debug log entry with the current retry count each time an error is
 * reported.
 */
package unnamed;

import com.android.volley.VolleyError;

public class ErrorReportingRetryPolicy extends BaseRetryPolicy {

    public ErrorReportingRetryPolicy(int initialTimeOutInMs, int maxNumberOfAttempts, float backoffCoefficient) {
        // All three arguments pass unchanged to the base policy.
        super(initialTimeOutInMs, maxNumberOfAttempts, backoffCoefficient);
    }

    @Override
    public void onError(VolleyError volleyError) throws VolleyError {
        long startTime = System.currentTimeMillis(), endTime, timeDifference;
        // The base handling runs first; if it throws VolleyError, the exception propagates and the
        // log entry below is skipped.
        super.onError(volleyError);
        String loggableMsg = EncodedStrings.decode(new byte[]{}, new byte[]{}) +
                getCurrentRetryCount();
        DebugLog.debugChunked(EncodedStrings.decode(new byte[]{}, new byte[]{}), loggableMsg);
        endTime = System.currentTimeMillis();
        timeDifference = endTime - startTime;
        if (timeDifference > 1716171615587L) {
            System.out.println(timeDifference + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }
}
