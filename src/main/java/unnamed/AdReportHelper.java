/*
 * Keeps the material of the last ad loaded in one static map, one value per field, and logs each
 * write at debug level; a null value clears its field. Separately, uploadCacheEvent turns a
 * loader's statistics record into JSON, adds the cached ad's id, reason and position, and sends it
 * as an event.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

/**
 * 记录最近一次加载到的广告素材（应用名、厂商、包名、描述、标题、图片、链接、竞价附加信息），供上报使用。
 */
public class AdReportHelper {

    private static final String TAG = AdReportHelper.class.getSimpleName();

    private enum Field {
        APP_NAME, CORPORATION_NAME, PACKAGE_NAME, DESCRIPTION, EXTRA_INFO, EXTRAS, IMAGE_URL, LINK, TITLE, NAME
    }

    /**
     * Shared by every caller of the static setters; each write locks on the map itself.
     */
    private static final Map<Field, String> material = new EnumMap<>(Field.class);

    private AdReportHelper() {
    }

    /**
     * The log line is written outside the lock, and also for a null value, which shows as
     * APP_NAME=null.
     */
    private static void record(Field field, String value) {
        synchronized (material) {
            if (value == null) {
                material.remove(field);
            } else {
                material.put(field, value);
            }
        }
        Logger.debug(TAG, field + "=" + value);
    }

    public static void setAppName(String appName) {
        record(Field.APP_NAME, appName);
    }

    public static void setCorporationName(String corporationName) {
        record(Field.CORPORATION_NAME, corporationName);
    }

    public static void setPackageName(String packageName) {
        record(Field.PACKAGE_NAME, packageName);
    }

    public static void setDescription(String description) {
        record(Field.DESCRIPTION, description);
    }

    public static void setExtraInfo(String extraInfo) {
        record(Field.EXTRA_INFO, extraInfo);
    }

    public static void reportExtras(String extras) {
        record(Field.EXTRAS, extras);
    }

    public static void reportImageUrl(String imageUrl) {
        record(Field.IMAGE_URL, imageUrl);
    }

    public static void reportLink(String link) {
        record(Field.LINK, link);
    }

    /**
     * Writes the same DESCRIPTION field as setDescription, so whichever of the two runs last is
     * kept.
     */
    public static void reportDesc(String desc) {
        record(Field.DESCRIPTION, desc);
    }

    public static void reportTitle(String title) {
        record(Field.TITLE, title);
    }

    public static void reportName(String name) {
        record(Field.NAME, name);
    }

    /**
     * 上报缓存池中广告的状态：加载器的统计数据，加上缓存广告的 id、原因码和广告位。
     */
    public static void uploadCacheEvent(SettingsRecord record, String adId, int reason, String positionId) {
        JSONObject json;
        try {
            // The record goes through fastjson to JSON text and back into an org.json object; a
            // null record means the added keys go into an empty object.
            json = record == null ? new JSONObject() : new JSONObject(JSON.toJSONString(record));
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
        } catch (Exception e) {
            Logger.debug(TAG, String.valueOf(e));
            return;
        }
        EventReporter7.sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }
}
