/*
 * Holds app-wide constants: a debug switch fixed at false, a numeric version code, and four
 * strings, each produced by StringDecoder.decode when the class is first loaded.
 */
package unnamed;

public final class AppConstants {
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 1000200;//当前版本号
    public static final String ROM_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ROM_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultPageType = StringDecoder.decode(new byte[]{}, new byte[]{});
}
