/*
 * Holds six integer codes and eighteen strings shared by other classes. Each string comes from
 * StringDecoder.decode and is computed once, when the class is first initialized.
 */
package unnamed;

/**
 * 配置常量类
 */
public class ConfigConstants {

    /**
     * These six codes are compile-time constants, so code in other classes that uses them gets the
     * values copied in at compile time, and changing a value means recompiling those callers.
     */
    public static final int CODE_515 = 515;
    public static final int CODE_506 = 506;
    public static final int CODE_701 = 701;
    public static final int CODE_503 = 503;
    public static final int CODE_507 = 507;
    public static final int CODE_NEG_500 = -500;

    /**
     * Each key is built by calling StringDecoder.decode during static initialization. If any call
     * throws, loading ConfigConstants fails with ExceptionInInitializerError and every later use
     * of the class fails too. Unlike the integer codes, these are not compile-time constants, so
     * callers read them at run time.
     */
    public static final String ENCODED_KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
