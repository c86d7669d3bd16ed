package unnamed;

/** A hidden literal, the same as {@link StringDecoder#decode(byte[], byte[])}. */
public final class ByteStrings {

    private ByteStrings() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
