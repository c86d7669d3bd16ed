/*
 * Holds fixed build-time values: a numeric app id, three strings that StringDecoder produces when
 * the class is initialised, and a debug switch set to false.
 */
package unnamed;

public final class AppConstants7 {

    public static final int APP_ID = 3020142;

    public static final String ENCODED_SETTING_A = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String ENCODED_SETTING_B = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final String ENCODED_SETTING_C = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public static final boolean IS_DEBUG = false;

}
