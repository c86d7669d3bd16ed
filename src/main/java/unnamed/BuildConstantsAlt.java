/*
 * Holds the same kind of build settings in another field order: constant debug flag and version
 * code, plus three decoded strings.
 */
package unnamed;

public final class BuildConstantsAlt {
    public static final int VERSION_CODE = 30002;
    public static final String SCHEME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean IS_DEBUG = false;
}
