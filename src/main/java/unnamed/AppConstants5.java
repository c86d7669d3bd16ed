/*
 * Holds three decoded string constants, a debug flag fixed to false and an integer SDK version
 * code.
 */
package unnamed;

public final class AppConstants5 {
    public static final String stringConfig22 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig23 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig24 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final boolean DEBUG = false;

    public static final int SDK_VERSION_CODE = 3020000;
}
