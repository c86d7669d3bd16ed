/*
 * Sends analytics events through SensorsDataAPI. Each event starts from a shared property set: a
 * numeric state code and its label, a settings flag, the cached balance and a cached count from
 * DataCenter. Drama, popup or ad fields are then added. A red-packet price reported before
 * onSdkReady is held in static fields and sent once onSdkReady runs, and reset returns to the
 * not-ready state with nothing held. A JSONException while building properties is swallowed, so
 * that event is silently dropped.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class DramaAnalytics {
    /**
     * Set true by onSdkReady only after its own state-1 event is sent, and set false by reset;
     * reportRedpacketPrice reads it to choose between sending now and holding the price.
     */
    private static AtomicBoolean sdkReady = new AtomicBoolean(false);

    /**
     * Holds only the latest early price: a second call before readiness overwrites the first, so
     * at most one deferred state-4 event is sent.
     */
    private static double pendingRedpacketPrice;
    /**
     * Marks that pendingRedpacketPrice carries a price still to be sent; a zero price is valid,
     * which is why a separate flag is used instead of checking the value.
     */
    private static AtomicBoolean hasPendingRedpacket = new AtomicBoolean(false);
    public static void onSdkReady() {
        try {
            // The state-1 event goes straight to trackEvent(JSONObject), which does not look at
            // sdkReady, so it is sent even though readiness is set afterwards.
            trackEvent(buildBaseProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {

        }
        // Readiness must be set before the replay below, otherwise reportRedpacketPrice would
        // store the price again instead of sending it.
        sdkReady.set(true);

        // report a price that arrived before the SDK was ready
        if (hasPendingRedpacket.compareAndSet(true, false)) {
            // Because sdkReady is now true, this call sends the event rather than re-queuing it.
            reportRedpacketPrice(pendingRedpacketPrice);
        }

    }

    public static void reset() {
        // After reset, reportRedpacketPrice holds prices again until the next onSdkReady; any
        // price held so far is discarded, not sent.
        sdkReady.set(false);
        hasPendingRedpacket.set(false);
        pendingRedpacketPrice = 0;
    }

    public static void trackEvent2() {
        try {
            trackEvent(buildBaseProperties(2, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {

        }
    }

    public static void trackEvent11() {
        try {
            trackEvent(buildBaseProperties(11, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {

        }
    }

    public static void trackEvent13() {
        try {
            trackEvent(buildBaseProperties(13, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {

        }
    }

    public static void trackEvent14() {
        try {
            trackEvent(buildBaseProperties(14, StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {

        }
    }

    /**
     * Example: called with 1.5 before onSdkReady, it stores 1.5, sets the flag and returns; a
     * later onSdkReady sends the state-4 event carrying 1.5.
     */
    public static void reportRedpacketPrice(double price) {


        if (!sdkReady.get()) {
            pendingRedpacketPrice = price;
            hasPendingRedpacket.set(true);
            return;
        }

        try {
            JSONObject properties = buildBaseProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The price is stored as a JSON number on top of the base properties.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price);
            trackEvent(properties);
        } catch (JSONException e) {

        }
    }

    public static void trackDramaItem(DramaItem item) {
        try {
            JSONObject properties = buildBaseProperties(5, StringDecoder.decode(new byte[]{}, new byte[]{}));
            addDramaInfo(properties, item);
            trackEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackPopupShow(String popName, DramaItem item) {
        try {
            JSONObject properties = buildBaseProperties(50, StringDecoder.decode(new byte[]{}, new byte[]{}));
            addDramaInfo(properties, item);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            trackEvent(properties);
        } catch (JSONException e) {

        }
    }

    /** Same event as {@link #trackPopupShow}: a dialog of the play/main pages was shown. */
    public static void trackDialogShow(String popName, DramaItem item) {
        trackPopupShow(popName, item);
    }

    /**
     * Sends exactly the same state-50 popup event as trackPopupShow.
     */
    public static void trackDramaEvent(String popName, DramaItem item) {
        trackPopupShow(popName, item);
    }

    /**
     * Overloads the private trackEvent(JSONObject); calls resolve by argument types, and this one
     * forwards to trackPopupShow.
     */
    public static void trackEvent(String popName, DramaItem item) {
        trackPopupShow(popName, item);
    }

    public static void trackPopupButtonClick(String popName, String popButton, DramaItem item) {
        try {
            // State 51 carries the drama fields plus both the popup name and the pressed button.
            JSONObject properties = buildBaseProperties(51, StringDecoder.decode(new byte[]{}, new byte[]{}));
            addDramaInfo(properties, item);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);

            trackEvent(properties);
        } catch (JSONException e) {

        }
    }

    /**
     * Every event starts here. The state code and its label go under separate keys. Balance is
     * added only when both the cached response and its balanceInfo are non-null, so a missing
     * cache just omits that key.
     */
    private static JSONObject buildBaseProperties(int state,String stateString) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stateString);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),  AppSettings.getInstance().isValueNotDefault());
        UserInfoResponse result = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (result != null) {
            UserInfoResponse.BalanceInfo balanceInfo = result.balanceInfo;
            if (balanceInfo != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), balanceInfo.balance);
            }
        }
        int cachedCount = DataCenter.Companion.getInstance().getCachedCount();

        // Only a positive count is sent: for example, 0 leaves the key out and 3 adds it as 3.
        if (cachedCount > 0) {

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),cachedCount);
        }

        return properties;
    }

    /**
     * Leaves properties unchanged when either argument is null, so drama events still send the
     * base fields. The drama id is stored as a string.
     */
    private static JSONObject addDramaInfo(JSONObject properties, DramaItem item) throws JSONException {
        if (item != null && properties != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(item.getDramaId()));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getName());
        }
        return properties;
    }

    private static void trackEvent(JSONObject properties) {
        // All states are tracked under one event name and are told apart by the state property set
        // in buildBaseProperties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});

            String logBuilder = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    JsonUtils.formatJson(properties.toString());
        }
    }

    public static void trackDramaClick(DramaItem item) {
        try {
            JSONObject properties = buildBaseProperties(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            addDramaInfo(properties, item);
            trackEvent(properties);
        } catch (JSONException e) {
        }
    }

    public static void trackAdClose(String adposId, String adCloseState) {
        try {
            // Shares state 12 with trackAdCloseWithTime; this variant sends no duration.
            JSONObject properties = buildBaseProperties(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            trackEvent(properties);

        } catch (JSONException e) {
        }
    }

    public static void trackAdCloseWithTime(String adposId, String adCloseState, long actionTimeMiss) {
        try {
            JSONObject properties = buildBaseProperties(12, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adposId);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCloseState);
            // The elapsed time is turned into a string, divided by a decoded divisor at scale 1,
            // and then formatted before being added.
            String timeSpend = DecimalUtils.divideStringsScaled(String.valueOf(actionTimeMiss), StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DecimalUtils.formatNumberString(timeSpend));
            trackEvent(properties);
        } catch (JSONException e) {
        }
    }
}
