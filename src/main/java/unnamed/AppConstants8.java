/*
 * Holds fixed build settings: a debug flag set to false, three build strings from
 * StringDecoder.decode and an integer version code.
 */
package unnamed;

public final class AppConstants8 {

    /**
     * Debug 开关
     */
    public static final boolean DEBUG_ENABLED = false;

    /**
     * Each of these strings is computed once, when the class is first initialized.
     */
    public static final String BUILD_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String BUILD_KIND = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String BUILD_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * App 版本号(整数)
     */
    public static final int VERSION_CODE = 3010318;
}
