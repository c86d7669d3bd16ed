package unnamed;

/**
 * Literals of the code pass through here as byte arrays, as through {@link StringDecoder}: the bytes of the
 * first argument are given back as they are; nothing is decoded.
 */
public final class StringDecoder368 {

    private StringDecoder368() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
