/*
 * Sends search and generic analytics events through SensorsDataAPI. Each public track method
 * starts from buildBaseProperties, which copies up to three fields of the current user from the
 * DataCenter singleton, and then adds an integer constant (1, 2, 3 or 4 depending on the method),
 * a decoded value and any of its own arguments. The finished object goes to sendEvent, which
 * tracks every event under one decoded event name. A JSONException from any put is caught and
 * ignored, so that event is dropped without reaching sendEvent.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策统计
 * 支持搜索统计
 */
public class AnalyticsTracker2 {
    /**
     * 搜索结果
     *
     * @param searchKeywords  搜索词条
     * @param searchSource    搜索来源
     * @param searchResultNum 搜索结果数量
     */
    public static void trackSearchResult(String searchKeywords, String searchSource, int searchResultNum) {
        try {
            // The event-specific puts below are added to this same object; when no user info is
            // available it starts out empty.
            JSONObject properties = buildBaseProperties();

            // The other track methods put 1, 2 and 3 at the matching step, so this constant tells
            // the events apart inside the shared event name.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // On Android's org.json, putting a null value removes the key, so a null keyword or
            // source is left out of the event rather than sent as null.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);

            // Stored as a JSON number, so a count of zero is sent as 0 and not omitted.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchResultNum);
            // Reached only if every put above succeeded.
            sendEvent(properties);
        } catch (JSONException ignore) {
        }
    }

    /**
     * 创建基本属性
     */
    private static JSONObject buildBaseProperties() throws JSONException {
        // A fresh object per call, so no two events ever share or overwrite each other's
        // properties.
        JSONObject properties = new JSONObject();
        UserInfoResponse userInfo = DataCenter.Companion.getInstance().getUserInfo();
        // With no logged-in user info, only the event-specific properties are sent.
        if (userInfo != null) {
            int userStatus = userInfo.currMovieTicket;
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userStatus);

            // Each nested object is checked on its own, so a partly filled user info still
            // contributes its other fields instead of throwing NullPointerException.
            if (userInfo.balanceInfo != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.balanceInfo.balance);
            }

            if (userInfo.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.userStatisticalData.dramaSourceType);
            }
        }

        // Any JSONException from these puts propagates, and the caller's catch then drops the
        // whole event.
        return properties;
    }

    /**
     * 点击搜索来源
     *
     * @param searchKeywords 搜索词条
     * @param searchSource   搜索来源
     */
    public static void trackSearchSource(String searchKeywords, String searchSource) {
        try {
            JSONObject properties = buildBaseProperties();

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchSource);

            sendEvent(properties);
        } catch (JSONException ignore) {
        }
    }

    /**
     * 事件一
     */
    public static void trackEventOne() {
        try {
            JSONObject properties = buildBaseProperties();

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(properties);
        } catch (JSONException ignore) {
        }
    }

    /**
     * 事件二
     */
    public static void trackEventTwo() {
        try {
            JSONObject properties = buildBaseProperties();

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            sendEvent(properties);
        } catch (JSONException ignore) {
        }
    }


    private static void sendEvent(final JSONObject properties) {
        // Every event is tracked under this one name; the properties alone distinguish search
        // results, search sources and the two generic events.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (ApiConstants.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
