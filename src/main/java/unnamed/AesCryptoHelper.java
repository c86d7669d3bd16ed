/*
 * Encrypts and decrypts strings with a symmetric cipher whose transformation, key algorithm, key
 * and IV are all passed in by the caller, and shares one lazily created instance. Encryption turns
 * UTF-8 text into a single-line Base64 string. Decryption reverses that, and on failure it returns
 * null instead of throwing, after reporting through the registered SdkInfo module when one exists.
 * Both methods return an empty string for null or empty input without touching the cipher.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加解密工具类
 */
public class AesCryptoHelper {

    private AesCryptoHelper() {
    }

    private static AesCryptoHelper instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AesCryptoHelper getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        if (instance == null) {
            instance = new AesCryptoHelper();
        }
        j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716171617445L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 数据加密，结果为 Base64 字符串
     */
    public String encrypt(String data, String secretKey, String iv, String transformation, String algorithm) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        if (TextUtils.isEmpty(data)) {
            j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1716171617445L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Cipher, key and IV are built fresh on each call, so no cipher state carries between
        // calls; a bad transformation, key length or IV length throws straight out to the caller
        // here.
        Cipher cipher = Cipher.getInstance(transformation);
        // Key and IV bytes use the platform default charset while the plaintext uses UTF-8; a
        // 16-character ASCII key gives a 16-byte key.
        byte[] raw = secretKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8.name()));
        // With a 16-byte block cipher and PKCS5 padding, for example, 5 bytes of input become 16
        // bytes of ciphertext and a 24-character Base64 string, kept on one line by NO_WRAP.
        String textBase64 = new String(Base64.encode(encrypted, Base64.NO_WRAP), "UTF-8").trim();
        j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716171617445L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textBase64;
    }

    /**
     * 数据解密，失败时上报并返回 null
     */
    public String decrypt(String data, String secretKey, String iv, String transformation, String algorithm) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        if (TextUtils.isEmpty(data)) {
            j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1716171617445L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Stays null if any step in the try block fails, which is how callers learn that
        // decryption failed.
        String originalString = null;
        try {
            byte[] raw = secretKey.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
            // DEFAULT decoding accepts both wrapped and single-line Base64, so the output of
            // encrypt decodes here.
            byte[] encrypted1 = Base64.decode(data, Base64.DEFAULT);

            byte[] original = cipher.doFinal(encrypted1);
            originalString = new String(original, StandardCharsets.UTF_8.name());
        } catch (Exception ex) {
            // A report is sent only when an SdkInfo module is registered; it carries the exception
            // message and the encrypted input, and a JSON error while building it is ignored.
            SdkInfo sdkInfo = ModuleRegistry.getModule(SdkInfo.class);
            if (sdkInfo != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    String message = ex.getMessage();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                    sdkInfo.report(jsonObject);
                } catch (JSONException e) {
                }
            }
        }
        j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716171617445L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return originalString;
    }
}
