package unnamed;

/** A hidden literal, the same as {@link StringDecoder#decode(byte[], byte[])}. */
public final class DecodeString {

    private DecodeString() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
