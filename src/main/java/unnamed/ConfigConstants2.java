/*
 * Holds a debug flag set to false and two string keys decoded by StringDecoder at class load.
 */
package unnamed;

public final class ConfigConstants2 {
    public static final boolean DEBUG_ENABLED = false;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
