/*
 * Holds an integer error code and a message as a mutable pair, built directly or from a Volley
 * error. fromVolleyError keeps the server code and message only for YGServerError. Any other
 * error, including null, yields code -1 with an empty message.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ErrorInfo {
    /**
     * When built by fromVolleyError, -1 marks an error that was not a YGServerError.
     */
    private int errorCode;
    private String message;

    public ErrorInfo(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public static ErrorInfo fromVolleyError(VolleyError error) {
        long start = System.currentTimeMillis();
        try {
            // instanceof is false for null, so a null error takes the fallback below instead of
            // throwing.
            if (error instanceof YGServerError) {
                // The message is whatever getMessage returns for this error, which for a Throwable
                // can be null.
                return new ErrorInfo(((YGServerError) error).getErrorCode(), error.getMessage());
            }
            // Fallback for null and for every other VolleyError subtype; any detail such an error
            // carries is dropped.
            return new ErrorInfo(-1, "");
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171617425L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setMessage(String message2) {
        long start = System.currentTimeMillis();
        try {
            this.message = message2;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171617425L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the code set by the constructor, fromVolleyError or setErrorCode, for example -1
     * after fromVolleyError(null).
     */
    public int getErrorCode2() {
        long start = System.currentTimeMillis();
        try {
            return this.errorCode;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171617425L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void setErrorCode(int errorCode2) {
        long start = System.currentTimeMillis();
        try {
            this.errorCode = errorCode2;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171617425L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getMessage() {
        long start = System.currentTimeMillis();
        try {
            return this.message;
        } finally {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171617425L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
