package unnamed;

/** Literals as byte arrays: gives back the first argument's bytes as they are (see StringDecoder). */
public final class IIi1Ill {

    private IIi1Ill() {
    }

    public static String li1llI1ll(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
