/*
 * Fills config with each key of defaultConfig that config lacks, leaving keys config already has
 * and defaultConfig itself unchanged.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SALog;
import com.sensorsdata.analytics.android.sdk.util.TimeUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class JsonMerger {

    public static void mergeMissingKeys(final JSONObject defaultConfig, JSONObject config) {
        try {
            Iterator<String> keys = defaultConfig.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!config.has(key)) {
                    Object defaultValue = defaultConfig.get(key);
                    // 将 Date 类型转换为字符串（排除一个特定的 key）
                    if (defaultValue instanceof Date && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                        // Date defaults are stored as strings formatted for the China locale,
                        // except under one key named by a decoded string, which keeps its Date.
                        defaultValue = TimeUtils.formatDate((Date) defaultValue, Locale.CHINA);
                    }
                    config.put(key, defaultValue);
                }
            }
        } catch (Exception e) {
            // An exception ends the merge and is only logged, so keys copied before it remain in
            // config.
            SALog.printStackTrace(e);
        }
    }
}
