/*
 * Builds analytics property sets for short-drama playback, popup, ticket and ad events and sends
 * each one through SensorsDataAPI. Each public method calls buildBaseEvent with a numeric state
 * code. buildBaseEvent starts from buildDramaProperties, which holds the drama fields plus user
 * and cache data read from the DataCenter instance, and then adds module fields. The method then
 * puts its own keys and hands the object to sendEvent. A JSONException from any put is caught and
 * dropped inside the public method, so a failed build sends nothing. The wrapper methods near the
 * end forward to existing methods that take the same arguments.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 短剧埋点统计分发类
 * </p>
 **/
public class DramaTracker {

    /**
     * Caller-filled parameter holder for the popup exposure event (state code 50).
     * reportPopupBasic reads every field as-is, and popupShown and popupCount are sent without any
     * check.
     */
    public static class Track50Data {
        public DramaItem dramaItem;
        public String moduleName;
        public String searchKeywords;
        public int moduleOrder;
        public String popName;
        public String ecpm;
        public boolean popupShown;
        public int popupCount;
    }

    /**
     * Adds the clicked button text to the popup data. reportPopupTrack uses this for state code
     * 51.
     */
    public static class Track51Data extends Track50Data {
        public String popButton;

        /**
         * Copies all eight base fields by reference assignment, so the DramaItem and strings are
         * shared with base. popButton stays null until the caller sets it.
         */
        public Track51Data(Track50Data base) {
            this.dramaItem = base.dramaItem;
            this.moduleName = base.moduleName;
            this.searchKeywords = base.searchKeywords;
            this.moduleOrder = base.moduleOrder;
            this.popName = base.popName;
            this.ecpm = base.ecpm;
            this.popupShown = base.popupShown;
            this.popupCount = base.popupCount;
        }
    }

    /**
     * Sends state code 51 with popup name, button text, optional ecpm, shown flag and count on top
     * of the base drama and module properties.
     */
    public static void reportPopupTrack(Track51Data track51Data) {
        try {
            // 基础信息
            String popupLocation = track51Data.moduleName;
            int displayOrder = track51Data.moduleOrder;
            String contentDetail = track51Data.searchKeywords;
            DramaItem movieInfo = track51Data.dramaItem;
            String showName = track51Data.popName; // 弹窗名称
            String buttonText = track51Data.popButton; // 按钮文字
            String showPrice = track51Data.ecpm;
            boolean exposureCondition = track51Data.popupShown;
            int todayAppearDays = track51Data.popupCount;

            // Keys put after buildBaseEvent replace any base key of the same name, because
            // JSONObject.put overwrites an existing mapping.
            JSONObject properties = buildBaseEvent(51, StringDecoder.decode(new byte[]{}, new byte[]{}), popupLocation, displayOrder, contentDetail, movieInfo);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buttonText);
            // TextUtils.isEmpty is true for both null and "", so an ecpm of "" or null leaves the
            // key out. "12.5" is stored as a string.
            if (!TextUtils.isEmpty(showPrice)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showPrice);
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), exposureCondition);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), todayAppearDays);

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Same flow as reportPopupTrack but with state code 50 and no button key.
     */
    public static void reportPopupBasic(Track50Data track50Data) {
        try {
            // 基础信息
            String popupLocation = track50Data.moduleName;
            int displayOrder = track50Data.moduleOrder;
            String contentDetail = track50Data.searchKeywords;
            DramaItem movieInfo = track50Data.dramaItem;
            String showName = track50Data.popName;
            String showPrice = track50Data.ecpm;
            boolean exposureCondition = track50Data.popupShown;
            int todayAppearDays = track50Data.popupCount;

            JSONObject properties = buildBaseEvent(50, StringDecoder.decode(new byte[]{}, new byte[]{}), popupLocation, displayOrder, contentDetail, movieInfo);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showName);
            if (!TextUtils.isEmpty(showPrice)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showPrice);
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), exposureCondition);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), todayAppearDays);

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Enter event with state code 1. Keywords are always passed as null, so on org.json that key
     * is not stored.
     */
    public static void trackModuleEnter(DramaItem dramaItem, String moduleName, int moduleOrder) {
        try {
            JSONObject properties = buildBaseEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Leave event with state code 3. The search keywords are forwarded, unlike the enter event.
     */
    public static void trackModuleLeave(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildBaseEvent(3, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 2 with null keywords, matching the enter event's shape. trackResume and
     * trackPlayResume both end here.
     */
    public static void trackModuleResume(DramaItem dramaItem, String moduleName, int moduleOrder) {
        try {
            JSONObject properties = buildBaseEvent(2, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, null, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 8. trackSelectEpisodeClick also lands here.
     */
    public static void trackModuleTap(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildBaseEvent(8, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 53, carrying only the base drama and module properties.
     */
    public static void trackModuleAction(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildBaseEvent(53, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 54, carrying only the base properties.
     */
    public static void trackModuleShow(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildBaseEvent(54, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 56, carrying only the base properties.
     */
    public static void trackModuleRefresh(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildBaseEvent(56, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 57, carrying only the base properties.
     */
    public static void trackModuleExit(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildBaseEvent(57, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 58, carrying only the base properties.
     */
    public static void trackModuleBrowse(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildBaseEvent(58, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 4 plus viewTime stored as a long under its own key. The value is sent unchanged.
     */
    public static void trackViewDuration(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, long viewTime) {
        try {
            JSONObject properties = buildBaseEvent(4, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), viewTime);

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackDramaModule(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildBaseEvent(59, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 7. The price is put before the type, and both are strings stored unchanged.
     */
    public static void trackFloatingRedpacket(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String floatingRedpacketType, String redpacketPrice) {
        try {
            JSONObject properties = buildBaseEvent(7, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), redpacketPrice);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), floatingRedpacketType);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 9 with the ecpm stored as a double number rather than a string.
     */
    public static void trackAdEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, double adEcpmNumber) {
        try {
            JSONObject properties = buildBaseEvent(9, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adEcpmNumber);

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 6. With a null bean, only the base properties are sent.
     */
    public static void trackTicketBalance(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, MovieTicketBalanceBean movieTicketBalanceBean) {
        try {
            JSONObject properties = buildBaseEvent(6, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);

            // -1 marks a value that is not set
            if (movieTicketBalanceBean != null) {
                // -1 in any field means not set, and that key is skipped. For example, ticketCount
                // 3, ticketValue -1.0 and ticketTime 1000 add two keys: count and time.
                if (movieTicketBalanceBean.ticketCount != -1) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.ticketCount);
                }
                // This is an exact double comparison, so only exactly -1.0 is skipped. Any other
                // negative value is still sent.
                if (movieTicketBalanceBean.ticketValue != -1.0) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.ticketValue);
                }
                if (movieTicketBalanceBean.ticketTime != -1L) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), movieTicketBalanceBean.ticketTime);
                }
            }

            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 5 plus dramaItem.localSortKey. That field is read directly, so dramaItem must be
     * non-null here, although buildDramaProperties itself accepts null.
     */
    public static void trackDramaStatus(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        try {
            JSONObject properties = buildBaseEvent(5, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.localSortKey);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 50 with only the popup name added, a smaller form of reportPopupBasic.
     */
    public static void trackPopupName(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName) {
        try {
            JSONObject properties = buildBaseEvent(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 50 with name and ecpm. Unlike reportPopupBasic, ecpm is put without an empty
     * check.
     */
    public static void trackPopupEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String ecpm) {
        try {
            JSONObject properties = buildBaseEvent(50, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 51 with popup name and button text but no ecpm, shown flag or count.
     */
    public static void trackPopupButtonClick(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton) {
        try {
            JSONObject properties = buildBaseEvent(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 51 with name, button and ecpm. The ecpm is put without an empty check.
     */
    public static void trackPopupButtonEcpm(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String popName, String popButton, String ecpm) {
        try {
            JSONObject properties = buildBaseEvent(51, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * State code 52 with the given quit-state string added.
     */
    public static void trackQuitState(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String quitState) {
        try {
            JSONObject properties = buildBaseEvent(52, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), quitState);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * Returns a new JSONObject each call. A null dramaItem returns it empty before DataCenter is
     * read, so user, level and cache keys are also absent in that case.
     */
    private static JSONObject buildDramaProperties(DramaItem dramaItem) throws JSONException {
        JSONObject properties = new JSONObject();
        if (dramaItem == null) {
            return properties;
        }

        // The drama id is converted to a string with String.valueOf, while the episode number
        // below is stored as returned.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaItem.getDramaId()));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getName());
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getDramaType());
        // The subtitle is only added when dpDrama is set. Otherwise that key is absent.
        if (dramaItem.dpDrama != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getSubtitle());
        }
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getCurrentEpisode());
        // Each source type 1, 2 or 3 puts a fixed decoded value under one decoded key. Because
        // sourceType holds one value, at most one of these three branches runs, and any other type
        // writes nothing.
        if (dramaItem.sourceType == 1) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (dramaItem.sourceType == 2) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (dramaItem.sourceType == 3) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // User data comes from DataCenter's cached drama index on every call, so the properties
        // reflect whatever that cache holds at send time.
        DataCenter.Companion companion = DataCenter.Companion;
        UserInfoResponse userInfo = companion.getInstance().getDramaIndexByCache();
        // With no cached user info, this whole block is skipped, including finished-episode counts
        // and localName, even though those come from dramaItem.
        if (userInfo != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.currMovieTicket);
            UserInfoResponse.BalanceInfo balanceInfo = userInfo.balanceInfo;
            if (balanceInfo != null) {
                // The balance goes through DecimalUtils.formatDecimal before being stored instead
                // of being put as the raw field.
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DecimalUtils.formatDecimal(balanceInfo.balance));
            }
            // Both statistical fields are put only when userStatisticalData exists.
            if (userInfo.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.userStatisticalData.statisticalCount);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.userStatisticalData.statisticalValue);
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.userExp);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.userLevel);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.countFinishedEpisodes());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaItem.getMaxFinishedEpisodeNo());
            String localName = dramaItem.localName;
            // A null or empty localName leaves its key out.
            if (!TextUtils.isEmpty(localName)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), localName);
            }
        }

        // The level is looked up per drama and stored only when positive. A level of 0 or less
        // omits the key.
        int levelOfDrama = companion.getInstance().getLevelOfDrama(dramaItem);
        if (levelOfDrama > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), levelOfDrama);
        }

        // The cached count is stored only when positive. For example, 0 omits the key and 4 stores
        // 4.
        int cachedCount = companion.getInstance().getCachedCount();
        if (cachedCount > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedCount);
        }

        return properties;
    }

    // 播放页各处调用的名字, 落到同形的已有事件上

    public static void trackPause(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        // A pause is reported as the leave event, state code 3.
        trackModuleLeave(dramaItem, moduleName, moduleOrder, searchKeywords);
    }

    public static void trackResume(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        // searchKeywords is not passed on because trackModuleResume takes no keywords and sends
        // null for them.
        trackModuleResume(dramaItem, moduleName, moduleOrder);
    }

    public static void trackPlayResume(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        trackModuleResume(dramaItem, moduleName, moduleOrder);
    }

    public static void trackPlayEnd(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        // Play end is reported as state code 5, so it inherits trackDramaStatus's need for a
        // non-null dramaItem.
        trackDramaStatus(dramaItem, moduleName, moduleOrder, searchKeywords);
    }

    public static void trackSelectEpisodeClick(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords) {
        // An episode selection click is reported as the tap event, state code 8.
        trackModuleTap(dramaItem, moduleName, moduleOrder, searchKeywords);
    }

    public static void trackRewardUnlock(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, MovieTicketBalanceBean movieTicketBalanceBean) {
        // A reward unlock is reported as the ticket balance event, state code 6, with the same -1
        // skipping rules.
        trackTicketBalance(dramaItem, moduleName, moduleOrder, searchKeywords, movieTicketBalanceBean);
    }

    public static void addMovieTicketBasic(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String floatingRedpacketType, String redpacketPrice) {
        // Forwards to the floating red packet event, state code 7, with type and price unchanged.
        trackFloatingRedpacket(dramaItem, moduleName, moduleOrder, searchKeywords, floatingRedpacketType, redpacketPrice);
    }

    /**
     * State code 9 with cacheInfo added under its own key.
     */
    public static void trackValidCache(DramaItem dramaItem, String moduleName, int moduleOrder, String searchKeywords, String cacheInfo) {
        try {
            JSONObject properties = buildBaseEvent(9, StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName, moduleOrder, searchKeywords, dramaItem);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheInfo);
            sendEvent(properties);
        } catch (JSONException e) {
        }
    }

    /**
     * The state label, numeric code, module name, order and keywords are put after the drama
     * properties, so they replace any drama key of the same name. A null keyword or module name is
     * not stored on org.json.
     */
    private static JSONObject buildBaseEvent(int activityStateValue, String activityState, String moduleName, int moduleOrder, String searchKeywords, DramaItem dramaItem) throws JSONException {
        JSONObject properties = buildDramaProperties(dramaItem);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleName);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), moduleOrder);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), searchKeywords);
        return properties;
    }

    /**
     * Every event goes out through one SensorsDataAPI.track call under a single decoded event
     * name. The properties are used as built, with no further keys added here.
     */
    private static void sendEvent(final JSONObject prop) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), prop);
        // Only in debug mode, a tag and a pretty-printed copy of the JSON are built with
        // JsonUtils.formatJson. This does not change what was already tracked.
        if (DebugConfig.isDebugMode()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String json = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(prop.toString());
        }
    }
}
