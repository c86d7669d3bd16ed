package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The literals of the code pass through here as byte arrays. Each member gives back the bytes of its
 * first argument as they are (ISO-8859-1); the second argument is not used. Nothing is decoded.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.ISO_8859_1);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String 解密(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
