/*
 * Turns org.json objects and a raw JSON string into AdConfig, ConfigResponse and CacheEntry
 * values, reading each field with opt getters so that a missing key falls back to a default
 * instead of throwing. parseSettings and parseBaseConfig both send the shared fields through
 * fillBaseConfig, which in turn calls parseSubConfig and parseStringList for nested values, and
 * parseResponse reuses parseStringList for its three lists. Every key name is produced at run time
 * by StringDecoder.decode. When SdkBootstrap reports debug mode, the three public methods log
 * their result serialized with fastjson, and every method measures its own elapsed time against a
 * fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置 JSON 解析器
 */
public class ConfigJsonParser {

    /**
     * 公共字段解析
     */
    private static void fillBaseConfig(AdConfig adConfig, JSONObject json) {
        // The start time feeds the elapsed-time check at each exit, and the same pattern repeats
        // in every method below.
        long startTime = System.currentTimeMillis();
        // A null object leaves every field of adConfig as the caller's instance already holds it,
        // so parseBaseConfig(null) returns a fresh AdConfig with only its constructor defaults.
        if (json == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616462L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning early skips all field reads, so nothing in adConfig is overwritten.
            return;
        }

        adConfig.placementId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Defaults differ per field: defaultEnabled is true when absent, loadCount is 1, priority
        // and timeoutMillis are 0, and the string fields get an empty string from optString rather
        // than null.
        adConfig.defaultEnabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        adConfig.priority = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        adConfig.loadCount = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // optJSONObject gives null for a missing or non-object value, and parseSubConfig then
        // returns null, so sourceInfo can be null while tags cannot.
        adConfig.sourceInfo = parseSubConfig(json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        adConfig.isCacheEnabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        adConfig.adUnitId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adConfig.isPreload = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // tags is never null, because parseStringList returns an empty list when the array is
        // absent.
        adConfig.tags = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        adConfig.timeoutMillis = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);

        long duration = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds are printed with a decoded suffix only when they exceed the
        // fixed threshold.
        if (duration > 1716171616462L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析设置 JSON（含公共字段）
     */
    public static ConfigResponse parseSettings(JSONObject json) {
        long startTime = System.currentTimeMillis();
        ConfigResponse config = new ConfigResponse();
        // With a null json this still returns a non-null ConfigResponse holding constructor
        // defaults, and it still logs it in debug mode.
        if (json != null) {
            // 解析公共字段
            fillBaseConfig(config, json);

            // 解析 Settings 特有字段
            config.forceUpdate = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.updateUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.versionName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.noticeText = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.privacyUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.closeOnBack = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.autoRefresh = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

            // expireTime is assigned only when the key exists, so an absent key keeps the
            // constructor's value instead of being overwritten with 0.
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                config.expireTime = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            }

            config.silentMode = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.deviceId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.sessionKey = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // blockedList, like tags, is an empty list rather than null when its key is missing.
            config.blockedList = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.region = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.extraJson = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Logging happens after all fields are set, so the serialized output shows the final
        // parsed state.
        if (SdkBootstrap.isDebugMode()) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616462L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns null rather than an empty instance when the object is missing, so callers must
     * null-check sourceInfo; an object with only the value key set to 5 yields enabled false and
     * value 5.
     */
    private static ExtraInfo parseSubConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (json == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616462L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ExtraInfo sub = new ExtraInfo();
        sub.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        sub.value = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616462L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sub;
    }

    /**
     * 解析基础配置（AdConfig）
     */
    public static AdConfig parseBaseConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();
        // fillBaseConfig tolerates a null json, so this method always returns a non-null AdConfig.
        AdConfig config = new AdConfig();

        // 基础字段解析
        fillBaseConfig(config, json);

        if (SdkBootstrap.isDebugMode()) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616462L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Copies array entries as strings and drops empty ones; optString turns non-string items into
     * text, so ["a", "", 3] becomes ["a", "3"], and each call returns a new, non-null list.
     */
    private static List<String> parseStringList(JSONArray array) {
        long startTime = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        // A null or empty array skips the loop and yields an empty list.
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                String item = array.optString(i);
                if (!TextUtils.isEmpty(item)) {
                    list.add(item);
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616462L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 解析由三个字符串列表组成的 JSON
     */
    public static CacheEntry parseResponse(String jsonString) {
        long startTime = System.currentTimeMillis();
        // Null or empty input returns null, whereas malformed JSON still returns a non-null
        // CacheEntry.
        if (TextUtils.isEmpty(jsonString)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616462L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        CacheEntry result = new CacheEntry();
        try {
            // If the string is not valid JSON, the constructor throws before any list is assigned,
            // and the three lists keep whatever CacheEntry initializes them to.
            JSONObject root = new JSONObject(jsonString);
            // Each list is read on its own; an absent or non-array key gives an empty list, not
            // null.
            result.primaryList = parseStringList(root.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            result.secondaryList = parseStringList(root.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            result.fallbackList = parseStringList(root.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            // The parse failure is only printed, and execution continues to the debug log and the
            // return.
            e.printStackTrace();
        }

        if (SdkBootstrap.isDebugMode()) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(result));
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616462L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
