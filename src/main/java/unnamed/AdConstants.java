/*
 * Static constants shared across the code: a debug switch fixed at false, three strings produced
 * by StringDecoder when the class loads, and the request code 3001.
 */
package unnamed;

public final class AdConstants {
    public static final boolean debugEnabled = false;
    public static final String sdkChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String apiBaseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String apiKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int requestCode = 3001;
}
