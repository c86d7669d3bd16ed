/*
 * Shared status codes. Failure and default use the same value.
 */
package unnamed;

public interface StatusCodes {
     int FAILURE_CODE = 1090;
     int RETRY_CODE = 1080;
     int DEFAULT_CODE = 1090;
     String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
}
