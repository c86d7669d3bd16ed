package unnamed;

/** A hidden literal, the same as {@link StringDecoder#decode(byte[], byte[])}: the first argument's bytes as they are. */
public final class DataEncryptUtils {

    private DataEncryptUtils() {
    }

    public static String processEncryptedData(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
