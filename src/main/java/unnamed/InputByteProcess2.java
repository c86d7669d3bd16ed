package unnamed;

/** A literal of the code passed as bytes: given back as {@link StringDecoder} gives it (first argument, unchanged). */
public final class InputByteProcess2 {

    private InputByteProcess2() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
