/*
 * Holds fixed build settings: a debug flag, a version code, and three strings decoded through
 * StringDecoder when the class initializes.
 */
package unnamed;

public final class BuildConstants {
    public static final boolean IS_DEBUG = false;
    public static final String SCHEME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 30002;
}
