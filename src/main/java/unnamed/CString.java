package unnamed;

/** A hidden literal, the same as {@link StringDecoder#decode(byte[], byte[])}. */
public final class CString {

    private CString() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
