/*
 * Stores a JSON configuration string in one MMKV instance and reads it back as an AdStatsReport.
 * saveConfig and readCachedJson share the instance key and value key, which the static initializer
 * sets once.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStore {
    private static final String cacheKey;
    private static final String valueKey;

    /**
     * 从 mmkv 中读取配置
     */
    public static AdStatsReport loadConfig() {
        String value = readCachedJson();
        try {
            // Any parse exception is swallowed, so the caller gets null instead.
            return JSON.parseObject(value, AdStatsReport.class);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 保存配置到 mmkv
     */
    public static void saveConfig(String value) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(cacheKey);
        if (mmkv != null) {
            mmkv.encode(valueKey, value);
        }
    }

    /**
     * 读取缓存的配置JSON
     */
    public static String readCachedJson() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(cacheKey);
        // A missing MMKV instance or an absent key reads as an empty string, never null.
        return mmkv != null ? mmkv.decodeString(valueKey, "") : "";
    }

    static {
        String k1 = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        cacheKey = k1;
        String k2 = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        valueKey = k2;
    }
}
