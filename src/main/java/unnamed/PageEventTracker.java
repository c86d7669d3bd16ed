/*
 * Sends page analytics events through the Sensors Analytics SDK. buildProperties starts from
 * SensorsTrackHelper's properties for the goods item and adds shared keys. Each public method then
 * adds an entry string and a fixed value, and passes the object to trackProperties, which records
 * one event under a decoded event name.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：页面埋点
 */
public class PageEventTracker {

    /**
     * A fixed key is always added, but page type and commodity id are added only when goodConfig
     * is non-null.
     */
    private static JSONObject buildProperties(UserInfoResponse.MemberInfo.MemberGoods goodConfig) throws JSONException {
        JSONObject properties = SensorsTrackHelper.buildProperties(goodConfig);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (goodConfig != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.defaultPageType);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.commodityId);
        }
        return properties;
    }

    public static void trackPageEntry(UserInfoResponse.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            // JSONObject.put replaces an existing value, so a key written here overrides the same
            // key set in buildProperties.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackProperties(properties);
        } catch (JSONException e) {}
    }

    public static void trackPageExit(UserInfoResponse.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            // Exit and generic events build their properties in the same order and differ only in
            // their decoded strings.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            trackProperties(properties);
        } catch (JSONException e) {}
    }


    public static void trackPageEvent(UserInfoResponse.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject properties = buildProperties(goodConfig);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            trackProperties(properties);
        } catch (JSONException e) {}
    }

    private static void trackProperties(final JSONObject properties) {
        // The event is sent before the debug check, so debug mode never changes what is tracked.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        // 调试模式下拼接埋点内容，结果未被使用
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String infoMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            infoMessage += JsonUtils.formatJson(properties.toString());
        }
    }

}
