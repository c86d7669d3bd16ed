/*
 * Reports user actions on pop-ups, pages and member goods to the Sensors Data analytics SDK. Each
 * public track method asks buildProperties for a base JSONObject, adds a numeric code and a fixed
 * decoded value under decoded keys, attaches the caller's page entry through putPageEntry, and
 * hands the object to track2, which sends it under one shared event name. buildProperties adds the
 * goods price, period, merchant and user payment fields only when goods are passed, and adds a
 * stored count from AppPrefs either way. A JSONException in any step is swallowed, so that event
 * is simply not sent.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTrackHelper {

    /**
     * Key under which putPageEntry stores the caller's page entry. Methods whose parameter is also
     * named pageEntryKey pass that parameter as the value, and this field is still used as the
     * key.
     */
    public static final String pageEntryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Builds a goods-free event with code 53 and the pop-up name. If any put throws, the catch
     * drops the whole event, because track2 is never reached.
     */
    public static void trackPopEvent53(String pageEntry, String popName) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 53);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            putPageEntry(properties, pageEntry);
            track2(properties);
        } catch (JSONException ignores) {

        }
    }

    /**
     * Same shape as trackPopEvent53, but with code 54 and one more field for the clicked button.
     */
    public static void trackPopButtonClick(String pageEntry, String popName, String popButton) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 54);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popButton);
            putPageEntry(properties, pageEntry);
            track2(properties);
        } catch (JSONException ignores) {

        }
    }

    /**
     * Passing null to buildProperties means only the stored count, the code, the fixed value and,
     * if non-empty, the page entry are sent.
     */
    public static void trackPageEvent55(String pageEntryKey) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 55);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntryKey);

            track2(properties);
        } catch (JSONException ignores) {

        }
    }

    /**
     * Goods event with code 2. The goods object feeds every price and merchant field through
     * buildProperties, so null goods gives the same payload as a page event.
     */
    public static void trackGoodEvent2(String pageEntryKey, UserInfoResponse.MemberInfo.MemberGoods goods) {
        try {
            JSONObject properties = buildProperties(goods);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntryKey);

            track2(properties);
        } catch (JSONException ignores) {

        }
    }

    /**
     * Identical to trackGoodEvent2 apart from code 3.
     */
    public static void trackGoodEvent3(String pageEntryKey, UserInfoResponse.MemberInfo.MemberGoods goods) {
        try {
            JSONObject properties = buildProperties(goods);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntryKey);

            track2(properties);
        } catch (JSONException ignores) {

        }
    }

    /**
     * Goods event with code 4. It differs from the code 2 and 3 events only by the optional
     * supplier return detail, which is left out when empty.
     */
    public static void trackSupplierReturn(String pageEntryKey, UserInfoResponse.MemberInfo.MemberGoods goods, String supplierReturnDetail) {
        try {
            JSONObject properties = buildProperties(goods);

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntryKey);
            putSupplierReturnDetail(properties, supplierReturnDetail);

            track2(properties);
        } catch (JSONException ignores) {

        }
    }

    /**
     * Page event 51 follows trackPageEvent55 step for step, apart from the code.
     */
    public static void trackPageEvent51(String pageEntryKey) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntryKey);
            track2(properties);
        } catch (JSONException ignores) {
        }
    }

    /**
     * Page event with code 1, built the same way as events 51 and 55.
     */
    public static void trackPageEvent1(String pageEntryKey) {
        try {
            JSONObject properties = buildProperties(null);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            putPageEntry(properties, pageEntryKey);
            track2(properties);
        } catch (JSONException ignores) {

        }
    }

    /**
     * 神策属性
     */
    public static JSONObject buildProperties(UserInfoResponse.MemberInfo.MemberGoods mMemberGoods) throws JSONException {
        // Builds the base payload for every event. All goods fields depend on mMemberGoods being
        // non-null, while the stored count at the end is added regardless.
        JSONObject properties = new JSONObject();
        if (null != mMemberGoods) {
            // Price strings are parsed as BigDecimal so the SDK receives a number. An empty string
            // skips the key, and an unparsable one prints the stack trace and also skips it.
            if (!TextUtils.isEmpty(mMemberGoods.firstPrice)) {
                try {
                    BigDecimal bigDecimalFirsPrice = new BigDecimal(mMemberGoods.firstPrice);
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bigDecimalFirsPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            double hourPrice = 0;
            // For period type 2 the value is divided by 24 and rounded half-up to two places, e.g.
            // 50 gives 50/24 = 2.0833… → 2.08. Any other type sends the value unchanged.
            if (mMemberGoods.firstPeriodType == 2) {
                try {
                    hourPrice = new BigDecimal(mMemberGoods.hourPrice).divide(new BigDecimal(24), 2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception e) {
                    // If the BigDecimal conversion fails, hourPrice keeps its initial 0, and that
                    // 0 is still sent below.
                    e.printStackTrace();
                }
            } else {
                hourPrice = mMemberGoods.hourPrice;
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hourPrice);


            // Unit price and timeliness follow the same parse-or-skip rule as the first price.
            if (!TextUtils.isEmpty(mMemberGoods.unitPrice)) {
                try {
                    BigDecimal bigDecimalFirsPrice = new BigDecimal(mMemberGoods.unitPrice);
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bigDecimalFirsPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(mMemberGoods.timeliness)) {
                try {
                    BigDecimal bigDecimalFirsPrice = new BigDecimal(mMemberGoods.timeliness);
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bigDecimalFirsPrice);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // The payment count comes from the user details held by DataCenter. When none are
            // loaded the key is left out rather than sent as zero.
            final UserInfoResponse.MemberInfo.UserMemberInfo userMemberInfo = DataCenter.Companion.getInstance().getUserInfoDetail();
            if (userMemberInfo != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userMemberInfo.payTimes);
            }
            // The commodity name is put without an emptiness check, unlike the two merchant fields
            // below.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mMemberGoods.commodityName);

            if (!TextUtils.isEmpty(mMemberGoods.mchid)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mMemberGoods.mchid);
            }

            if (!TextUtils.isEmpty(mMemberGoods.merchantSubjectName)) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mMemberGoods.merchantSubjectName);
            }
        }

        // Added to every event, with or without goods.
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPrefs.INSTANCE.getStoredCount());
        return properties;
    }

    private static void putPageEntry(JSONObject properties, String content) throws JSONException {
        // A null payload or an empty entry leaves the payload untouched, so callers may pass a
        // null or empty page entry.
        if (properties == null) return;
        if (TextUtils.isEmpty(content)) return;
        properties.put(pageEntryKey, content);
    }

    private static void putSupplierReturnDetail(JSONObject properties, String supplierReturnDetail) throws JSONException {
        if (properties == null) return;
        // The detail key is only written when the caller supplied a non-empty value.
        if (TextUtils.isEmpty(supplierReturnDetail)) return;

        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), supplierReturnDetail);
    }

    private static void track2(final JSONObject properties) {
        // Every track method funnels through here, so all events share this one event name and are
        // told apart by the numeric code in their properties.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (DebugConfig.isDebug()) {
            // Debug output is built but not emitted
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String debugMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }

    }
}
