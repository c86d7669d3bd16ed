/*
 * Holds fixed app-wide values: a debug switch that is off, three strings built by StringDecoder
 * when the class loads, and a request code.
 */
package unnamed;

public final class AppConstants10 {
    public static final boolean DEBUG_ENABLED = false;
    public static final String SECRET_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECRET_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECRET_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int REQUEST_CODE = 3001; // 请求码

}
