package unnamed;

/** A literal of the code passed as bytes: given back as {@link StringDecoder} gives it (first argument, unchanged). */
public final class GmDecoder {

    private GmDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
