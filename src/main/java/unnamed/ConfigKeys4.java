/*
 * Holds the build-time values that other classes read as static fields. Most values come from
 * StringDecoder.decode when the class is first loaded; productCode and intConfig01 are written as
 * plain numbers.
 */
package unnamed;

/**
 * Build-time values of this app: its channel and product, SDK app ids and slot ids, and the
 * version code.
 */
public final class ConfigKeys4 {

    /**
     * A static final String set by a method call is not a compile-time constant, so callers read
     * it at run time, and a change here reaches them without recompiling them.
     */
    public static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String subChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String productId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * A literal int is a compile-time constant that javac copies into every class reading it, so a
     * caller compiled against an older value keeps that value until it is recompiled too.
     */
    public static final int productCode = 0;
    public static final String OPERATOR_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** The version code. */
    public static final int intConfig01 = 1;
    /** Duration used when none was given (none). */
    public static final long longConfig28 = 0L;
    public static final String stringConfig02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig35 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig41 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig42 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig43 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig48 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig49 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig54 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig55 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig59 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig60 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig61 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig62 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String stringConfig63 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The private constructor keeps the class from being instantiated; it only holds static
     * fields.
     */
    private ConfigKeys4() {
    }
}
