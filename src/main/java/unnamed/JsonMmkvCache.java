/*
 * Keeps string values in a fixed MMKV instance, using a key and a value read from fields of a JSON
 * object. Every entry is stored under a constant prefix joined to that key. Loading falls back to
 * the session SharedPreferences when MMKV returns only the default value.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

/**
 * 按 json 中给出的 key 在 MMKV 中存取字符串值
 */
public class JsonMmkvCache {
    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean saveJsonValue(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optString gives an empty string for a missing field, so both key and value are never
        // null.
        String defaultValue = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        // If MmkvManager returns no instance, nothing is written and false is returned.
        if (mmkv != null) {
            boolean encode = mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
            return encode;
        }
        return false;
    }

    public static String loadJsonValue(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String defaultValue = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        String value = "";
        if (mmkv != null) {
            value = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }
        // Reached when MMKV held nothing for the key or returned the default value. If MMKV was
        // null, value stays empty, so a non-empty default skips this fallback and the method
        // returns an empty string.
        if (defaultValue.equals(value)) {
            value = SharedPrefsHelper.getSessionPrefs(AppUtils2.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defaultValue);
        }
        return value;
    }

    /**
     * 删除 json 中指定 key 对应的缓存值
     */
    public static void removeJsonValue(JSONObject jsonObject) {
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            // Only the MMKV entry is removed. A matching SharedPreferences entry stays in place
            // and can still be returned by loadJsonValue.
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }

    }
}
