/*
 * Holds shared constants: the int 30001, the boolean false, and three strings that
 * StringDecoder.decode builds once when the class is initialized.
 */
package unnamed;

public final class TimingConstants {

    public static final int timeoutMs = 30001;
    public static final boolean debugEnabled = false;

    public static final String timestampKey = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String countKey = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String flagKey = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
}
