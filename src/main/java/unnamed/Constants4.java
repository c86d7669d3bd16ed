/*
 * Holds a compile-time debug flag and two strings that StringDecoder produces when the class
 * initializes.
 */
package unnamed;

public final class Constants4 {
    public static final boolean DEBUG = false;
    public static final String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});
}
