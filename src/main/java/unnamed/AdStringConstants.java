/*
 * Holds two string keys, each produced by StringDecoder.decode when the class is initialized.
 */
package unnamed;

/**
 * 字符串常量集合。
 */
public class AdStringConstants {
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
