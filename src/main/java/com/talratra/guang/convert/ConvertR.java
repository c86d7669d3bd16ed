/*
 * Decrypts a Base64 RSA ciphertext with a Base64 PKCS#8 private key using RSA/ECB/PKCS1Padding and
 * returns the plaintext as UTF-8. Null input and every handled failure give null.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 私钥解密（配置中的加密字段）
 */
public final class ConvertR {

    private ConvertR() {
    }

    /**
     * @param encrypted  Base64 编码的密文
     * @param privateKey Base64 编码的 PKCS#8 私钥
     * @return 明文；无法解密时返回 null
     */
    public static String decryptByPrivate(String encrypted, String privateKey) {
        if (encrypted == null || privateKey == null) {
            return null;
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // doFinal works on a single RSA block, so longer ciphertext fails and yields null.
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // IllegalArgumentException covers bad Base64 in either input.
            return null;
        }
    }
}
