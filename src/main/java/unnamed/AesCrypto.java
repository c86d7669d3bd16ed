package unnamed;

/**
 * AES (CBC, PKCS5 padding) encryption of a text with a key and an iv, as Base64.
 */
public class AesCrypto {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String ALGORITHM = "AES";

    public static String encrypt(String data, String secretKey, String iv) throws Exception {
        return AesCryptoHelper.getInstance().encrypt(data, secretKey, iv, TRANSFORMATION, ALGORITHM);
    }
}
