/*
 * Holds shared constants: a fixed-off debug flag, three prefix strings obtained from
 * StringDecoder.decode when the class loads, and one request code.
 */
package unnamed;

/**
 * 常量
 */
public final class AppConstants9 {

    public static final boolean debugEnabled = false;

    public static final String prefixA = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String prefixB = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String prefixC = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int requestCode = 3001;
}
