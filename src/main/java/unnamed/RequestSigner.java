/*
 * Does two jobs. The static methods sign a JSON request: addSignature gets an encrypted, cached
 * secret and builds an HMAC over a string made from payload fields using an app key from the
 * ConnectionState module, then writes both into the payload. The singleton keeps a map of
 * per-platform keys. Its constructor loads the map as JSON from MMKV, the getters look entries up
 * by platform name joined to platform type, and update replaces the map and saves it back.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;
import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;
import java.util.Map;

/**
 * 请求签名工具类，为请求生成安全签名
 */
public class RequestSigner {
    // JSON 字段名常量
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    // 签名使用的算法和字符编码
    private static final String macAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String charset = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Holds the encrypted secret, not the raw one; it stays null when the raw secret is empty or
     * encryption fails, so the next call tries again.
     */
    private static volatile String cachedSecret;

    /**
     * 为 JSON 对象添加签名字段
     */
    public static void addSignature(JSONObject payload) {
        long _perf_start = System.currentTimeMillis();
        
        // Secret and signature are both computed before any write, and the payload is changed only
        // when both are non-empty, so it is never half-signed.
        String secret = getSecret();
        String signature = buildSignature(payload);
        
        if (!TextUtils.isEmpty(secret) && !TextUtils.isEmpty(signature)) {
            try {
                // The value stored under tokenKey is the encrypted secret returned by getSecret.
                payload.put(tokenKey, secret);
                payload.put(signKey, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        long _perf_elapsed = System.currentTimeMillis() - _perf_start;
        if (_perf_elapsed > 1716171617405L) {
            System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 构建待签名的字符串，由请求中的若干字段拼接而成
    private static String buildSignatureBase(JSONObject payload) {
        long _perf_start = System.currentTimeMillis();
        
        // A primary field is read first. Only when it is empty and a fallback field exists is the
        // fallback read and decrypted; if decryption throws, the still-encrypted text goes into
        // the base string.
        String value = payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(value) && payload.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            value = payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 解密后再用于签名
            try {
                value = StringCipher.decrypt(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        // The base joins, in fixed order, a prefix, one payload string field, a separator, the
        // resolved value, another separator and a long field. org.json's optString gives an empty
        // string and optLong gives 0 for a missing field. Changing any piece or the order changes
        // every signature.
        String signContent = StringDecoder.decode(new byte[]{}, new byte[]{})
                + payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{})
                + payload.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long _perf_elapsed = System.currentTimeMillis() - _perf_start;
        if (_perf_elapsed > 1716171617405L) {
            System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signContent;
    }

    // 生成签名，AppKey 为空时返回 null
    private static String buildSignature(JSONObject payload) {
        long _perf_start = System.currentTimeMillis();
        
        // This is the static app key from the config module, not the per-platform instance getter
        // below. An empty key returns null, which makes addSignature skip signing.
        String appKey = getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            long _perf_elapsed = System.currentTimeMillis() - _perf_start;
            if (_perf_elapsed > 1716171617405L) {
                System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        String signContent = buildSignatureBase(payload);
        String signature = null;
        try {
            // A hashing exception is printed and swallowed, leaving the signature null.
            signature = hmacHex(appKey, signContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        long _perf_elapsed = System.currentTimeMillis() - _perf_start;
        if (_perf_elapsed > 1716171617405L) {
            System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    // 从配置模块获取 AppKey
    private static String getAppKey() {
        long _perf_start = System.currentTimeMillis();
        
        // The app key is read from the module on every call; unlike the secret, it is not cached.
        ConnectionState configModule = ModuleRegistry.getModule(ConnectionState.class);
        String key = configModule.getAppKey();
        long _perf_elapsed = System.currentTimeMillis() - _perf_start;
        if (_perf_elapsed > 1716171617405L) {
            System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    // 从配置模块获取 Secret 并加密后缓存
    private static String getSecret() {
        long _perf_start = System.currentTimeMillis();
        
        // The raw secret is loaded and encrypted under the class lock only while no cached value
        // exists, so an empty secret is looked up again on every call.
        if (cachedSecret == null) {
            synchronized (RequestSigner.class) {
                try {
                    String secret = loadRawSecret();
                    try {
                        cachedSecret = !TextUtils.isEmpty(secret) ? StringCipher.encrypt(secret) : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable e) {
                    // Exceptions from loadRawSecret are rethrown to the caller of addSignature;
                    // only encryption failures are swallowed.
                    long _perf_elapsed = System.currentTimeMillis() - _perf_start;
                    if (_perf_elapsed > 1716171617405L) {
                        System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        
        long _perf_elapsed2 = System.currentTimeMillis() - _perf_start;
        if (_perf_elapsed2 > 1716171617405L) {
            System.out.println(_perf_elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedSecret;
    }

    private static String loadRawSecret() {
        long _perf_start = System.currentTimeMillis();
        
        ConnectionState configModule = ModuleRegistry.getModule(ConnectionState.class);
        String result = configModule.getRawSecret();
        
        long _perf_elapsed = System.currentTimeMillis() - _perf_start;
        if (_perf_elapsed > 1716171617405L) {
            System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    // 使用 Mac 生成十六进制签名
    private static String hmacHex(String key, String content) throws Exception {
        long _perf_start = System.currentTimeMillis();
        
        // One charset constant encodes both key and content, and one algorithm name drives both
        // the key spec and the Mac instance.
        byte[] keyBytes = key.getBytes(charset);
        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(secretKey);
        byte[] bytes = mac.doFinal(content.getBytes(charset));
        
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // OR-ing with 0x100 forces three hex digits so substring(1, 3) keeps two with any
            // leading zero: byte 0x0A becomes 0x10A, "10a", then "0a"; byte -1 becomes 0x1FF,
            // "1ff", then "ff".
            String hex = Integer.toHexString(0xFF & b | 0x100);
            sb.append(hex.substring(1, 3));
        }
        
        // Each MAC byte gives two uppercase hex characters, so bytes 0x0A and 0xFF give "0AFF".
        String result = sb.toString().toUpperCase();
        
        long _perf_elapsed = System.currentTimeMillis() - _perf_start;
        if (_perf_elapsed > 1716171617405L) {
            System.out.println(_perf_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * MMKV store opened once in the constructor; update writes through it.
     */
    private final MMKV kvStore;

    /**
     * Keyed by platform name and type joined with no separator, so "a" + "bc" and "ab" + "c" give
     * the same key; every getter checks it for null before lookup.
     */
    private Map<String, ContentPlatformKey> platformKeys;

    private static volatile RequestSigner instance;

    /**
     * Double-checked locking on a volatile field, so the constructor, which reads from MMKV, runs
     * only once.
     */
    public static RequestSigner getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (RequestSigner.class) {
                if (instance == null) {
                    instance = new RequestSigner();
                }
            }
        }
        RequestSigner result = instance;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171625604L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private RequestSigner() {
        kvStore = MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = kvStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // fastjson parses the stored text, and a Gson TypeToken supplies the generic Map type.
        platformKeys = JSON.parseObject(json, new TypeToken<Map<String, ContentPlatformKey>>() {}.getType());
    }

    /**
     * Gives defaultVal when the map is null, has no entry for name + type, or the entry's appKey
     * is empty; for example, name "x" with type "y" looks up key "xy".
     */
    public String getAppKey(@ContentPlatform String platformName, @ContentPlatformType String platformType, String defaultVal) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentPlatformKey key;
        if (platformKeys == null) {
            key = null;
        } else {
            key = platformKeys.get(platformName + platformType);
        }
        if (key == null || TextUtils.isEmpty(key.appKey)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171625604L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultVal;
        } else {
            String appKey = key.appKey;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171625604L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appKey;
        }
    }

    /**
     * Same lookup and fallback as getAppKey, but reads appSecureKey.
     */
    public String getAppSecureKey(@ContentPlatform String platformName, @ContentPlatformType String platformType, String defaultVal) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentPlatformKey key;
        if (platformKeys == null) {
            key = null;
        } else {
            key = platformKeys.get(platformName + platformType);
        }
        if (key == null || TextUtils.isEmpty(key.appSecureKey)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171625604L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultVal;
        } else {
            String appSecureKey = key.appSecureKey;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171625604L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appSecureKey;
        }
    }

    /**
     * Same lookup and fallback, reading appPartner.
     */
    public String getAppPartner(@ContentPlatform String platformName, @ContentPlatformType String platformType, String defaultVal) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentPlatformKey key;
        if (platformKeys == null) {
            key = null;
        } else {
            key = platformKeys.get(platformName + platformType);
        }
        if (key == null || TextUtils.isEmpty(key.appPartner)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171625604L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultVal;
        } else {
            String appPartner = key.appPartner;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171625604L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appPartner;
        }
    }

    /**
     * Same lookup and fallback, reading appId.
     */
    public String getAppId(@ContentPlatform String platformName, @ContentPlatformType String platformType, String defaultVal) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentPlatformKey key;
        if (platformKeys == null) {
            key = null;
        } else {
            key = platformKeys.get(platformName + platformType);
        }
        if (key == null || TextUtils.isEmpty(key.appId)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171625604L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultVal;
        } else {
            String appId = key.appId;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171625604L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appId;
        }
    }

    public void update(Map<String, ContentPlatformKey> platformKeys) {
        long currentTimeMillis = System.currentTimeMillis();
        // The in-memory map is replaced first, then its JSON is written under the key the
        // constructor reads, so a new instance loads the same map.
        this.platformKeys = platformKeys;
        kvStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(platformKeys));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171625604L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
