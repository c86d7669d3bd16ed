package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {


    public static void trackWithdrawal(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            JSONObject properties = buildEventProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);
            trackEvent(properties);
        } catch (JSONException e) {
            // ignored
        }
    }

    public static void trackAppStart() {
        try {
            trackEvent(buildEventProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            // ignored
        }
    }



    private static void trackEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebug()) {
            // debug text is built but not output
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            String s1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());

        }
    }

    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);

        DataCenter d = DataCenter.Companion.getInstance();
        UserInfoResponse response = d.getDramaIndexByCache();
        if (response != null) {
            if (response.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.userStatisticalData.statValue);
            }
            if (response.balanceInfo != null) {
                if (response.balanceInfo.userWithdrawInfo != null)
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.balanceInfo.userWithdrawInfo.withdrawValue);
            }

        }
        int cacheCount = DataCenter.Companion.getInstance().getCachedCount();
        if(cacheCount > 0){
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cacheCount);
        }
        return properties;
    }
}
