package unnamed;

/** Literals as byte arrays: gives back the first argument's bytes as they are (see StringDecoder). */
public final class padlet {

    private padlet() {
    }

    public static String grouping(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
