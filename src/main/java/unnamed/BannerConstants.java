/*
 * Holds a success code, a debug switch fixed at false, and three strings decoded once when the
 * class initializes. Its values match BannerDefaults field for field.
 */
package unnamed;

public final class BannerConstants {

    public static final int SUCCESS_CODE = 30042;

    public static final boolean DEBUG = false;

    public static final String HOST_NAME = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    public static final String LABEL_TEXT = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    public static final String PREFIX_TEXT = StringDecoder.decode(
            new byte[]{}, new byte[]{});
}
