/*
 * Offers two string encryption schemes plus pass-throughs to StringDecoder. The key/IV decrypt and
 * encrypt fit both strings with padKey, run the cipher named by a decoded string, and carry the
 * ciphertext as Base64. The single-argument pair maps null or empty input to an empty string and
 * otherwise delegates to Convert. The byte-array methods only forward to StringDecoder.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import android.text.TextUtils;
import com.talratra.guang.convert.Convert;

public class StringCipher {

    /**
     * 解密
     */
    public static String decrypt(String str, String key, String iv) throws Exception {
        // The key and IV both pass through padKey; getBytes() then uses the platform default
        // charset, so non-ASCII characters can change the byte length.
        iv = padKey(iv);
        SecretKeySpec keySpec = new SecretKeySpec(padKey(key).getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
        // Base64.DEFAULT decoding also accepts line-wrapped input; a wrong key, IV or padding
        // makes doFinal throw, and that exception reaches the caller.
        byte[] decrypted = cipher.doFinal(Base64.decode(str, Base64.DEFAULT));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * 加密
     */
    public static String encrypt(String str, String key, String iv) throws Exception {
        iv = padKey(iv);
        SecretKeySpec keySpec = new SecretKeySpec(padKey(key).getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));
        byte[] encrypted = cipher.doFinal(str.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 on one line, which decrypt reads back with the same key and IV.
        byte[] result = Base64.encode(encrypted, Base64.NO_WRAP);
        return new String(result, StandardCharsets.UTF_8).trim();
    }

    /**
     * 补齐或截断为16位
     */
    private static String padKey(String str) {
        // Examples: a 10-char input gets the decoded pad string prepended 6 times, a 20-char input
        // keeps its first 16 chars, and exactly 16 comes back unchanged; a null input throws
        // NullPointerException.
        if (str.length() - 16 < 0) {
            StringBuilder spaces = new StringBuilder("");
            // times = 16 - length, positive in this branch.
            int times = -(str.length() - 16);
            for (int i = 0; i < times; i++) {
                spaces.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            str = spaces.append(str).toString();
        } else if (str.length() - 16 > 0) {
            str = str.substring(0, 16);
        }
        return str;
    }

    public static String encrypt(String content) throws Exception {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty is also true for null, so both null and "" return "" without calling
        // Convert.
        if (TextUtils.isEmpty(content)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716171617446L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return "";
        }
        // Any exception from Convert propagates, as the throws clause allows.
        String result = Convert.aEn1(content);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171617446L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String decrypt(String content) throws Exception {
        long start = System.currentTimeMillis();
        // Same empty-input rule as encrypt: null or "" gives "".
        if (TextUtils.isEmpty(content)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716171617446L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return "";
        }
        String result = Convert.aDe1(content);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716171617446L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /** Literal holder as StringDecoder: gives back the first argument's bytes as they are. */
    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }

    /**
     * Plain forwarding; the result and any failure come from StringDecoder.decrypt.
     */
    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decrypt(data, key);
    }
}
