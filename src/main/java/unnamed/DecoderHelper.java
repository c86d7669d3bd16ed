package unnamed;

/** A hidden literal, the same as {@link StringDecoder#decode(byte[], byte[])}. */
public final class DecoderHelper {

    private DecoderHelper() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
