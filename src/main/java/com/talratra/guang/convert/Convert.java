/*
 * Encodes request bodies as UTF-8 Base64 without line breaks, decodes them back, and signs
 * parameters. To sign, it builds a canonical string from a JSONObject by sorting its keys and
 * joining key=value pairs with &. That string is hashed with MD5 by sign, encode(JSONObject) and
 * convertSigned, or with SHA-256 by encodeAlt, and the digest is written as lowercase hex. aEn1
 * and aDe1 forward to encode and decode.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 请求体的编码 / 解码与公共参数签名
 */
public final class Convert {

    private Convert() {
    }

    /** 请求体编码 */
    public static String encode(String content) {
        if (content == null) {
            return null;
        }
        // NO_WRAP keeps the output on one line so it can be sent unchanged.
        return Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** 响应体解码，与 {@link #encode(String)} 互逆 */
    public static String decode(String content) {
        if (content == null) {
            return null;
        }
        // Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException, which
        // is not caught here.
        return new String(Base64.decode(content, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** 公共参数签名 */
    public static String encode(JSONObject params) {
        return sign(params);
    }

    /** 公共参数签名（SHA-256） */
    public static String encodeAlt(JSONObject params) {
        return hex(hash("SHA-256", canonical(params)));
    }

    public static String convertSigned(JSONObject params) {
        return sign(params);
    }

    public static String convertUnsigned(JSONObject params) {
        // Null params give null; otherwise the JSON text is Base64-encoded with no signature.
        return params == null ? null : encode(params.toString());
    }

    /** 按键名排序后的 key=value 串的 MD5 */
    public static String sign(JSONObject params) {
        return hex(hash("MD5", canonical(params)));
    }

    public static String digest(String content) {
        // Hashes the raw string as given, not a canonical form; null returns null.
        return content == null ? null : hex(hash("MD5", content));
    }

    public static String aEn1(String content) {
        return encode(content);
    }

    public static String aDe1(String content) {
        return decode(content);
    }

    private static String canonical(JSONObject params) {
        if (params == null) {
            // Null params yield an empty canonical string, which callers still hash.
            return "";
        }
        List<String> keys = new ArrayList<>();
        Iterator<String> it = params.keys();
        while (it.hasNext()) {
            keys.add(it.next());
        }
        // Sorting makes the signature independent of JSONObject's key order; String order compares
        // UTF-16 units, so upper-case keys sort before lower-case ones.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Values are appended via String.valueOf, so nested objects appear as their JSON text
            // and JSONObject.NULL as null. For example, {b:2,a:1} becomes a=1&b=2.
            sb.append(key).append('=').append(params.opt(key));
        }
        return sb.toString();
    }

    private static byte[] hash(String algorithm, String content) {
        try {
            return MessageDigest.getInstance(algorithm).digest(content.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // MD5 and SHA-256 must be present on every Java platform, so this is not expected; it
            // is rethrown unchecked so callers need no checked exception.
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes two lowercase hex digits, high nibble first; masking with 0xF
            // drops the sign, so byte -1 gives ff.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
