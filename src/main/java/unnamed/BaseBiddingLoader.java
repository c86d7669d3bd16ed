/*
 * Base for bidding ad loaders, built on AdLoader. It keeps one bid price per loader, set by
 * parsePrice and read back by getPriceStatus: Double.MIN_VALUE before any parse, -1 for no bid, -2
 * for a bid that cannot be parsed, otherwise the parsed value. buildRequestParameters adds cached
 * bid data to the request, and buildStatusMap scores another loader's price and source. When a
 * result is ready, onResultReady takes the response from fetchResponse, which subclasses supply,
 * reads its fields by reflection and hands them to the report helper.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class BaseBiddingLoader extends AdLoader {

    private static final double NO_PRICE = -1.0;
    private static final double UNSET_PRICE = Double.MIN_VALUE;
    private static final double INVALID_PRICE = -2.0;

    /**
     * Starts at Double.MIN_VALUE, the smallest positive double rather than the most negative one,
     * and getPriceStatus treats that exact value as not yet parsed.
     */
    private double price = Double.MIN_VALUE;

    /**
     * Passes every argument straight to AdLoader, so price stays unset until parsePrice runs.
     */
    public BaseBiddingLoader(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem item, AdListener4 loaderListener, AdSlotState adContainer, String prevAdid) {
        super(context, controller, item, loaderListener, adContainer, prevAdid);
    }

    /**
     * Reports support unconditionally unless a subclass overrides it.
     */
    @Override
    public boolean isSupported() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616958L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Overwrites the shared price field on every call and returns the same value, so a later call
     * replaces the result of an earlier one.
     */
    public final double parsePrice(@Nullable String priceStr) {
        long start = System.currentTimeMillis();
        // A null or empty string means no bid and gives the -1 sentinel, which getPriceStatus
        // checks for.
        if (priceStr == null || priceStr.isEmpty()) {
            //无报价
            this.price = -1D;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616958L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1D;
        }
        try {
            // The input is divided by 100, so "1234" gives 12.34.
            price = Double.parseDouble(priceStr) / 100D;
        } catch (Exception e) {
            // Any text Double.parseDouble rejects, such as "abc", gives the -2 sentinel, which
            // getPriceStatus reports in its last branch along with real prices.
            price = -2D;
        }

        double r = price;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616958L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    /**
     * Takes the object's runtime class, so a null argument fails at getClass; lists one line per
     * field.
     */
    public String toDebugString(Object object) {
        long start = System.currentTimeMillis();
        Class objClass = object.getClass();
        StringBuilder stringBuilder = new StringBuilder();
        String newLineSignal = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(objClass.getName());
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(newLineSignal);

        // getDeclaredFields returns only the fields of this exact class, static ones included, and
        // none inherited from superclasses.
        Field[] fields = objClass.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            stringBuilder.append("  ").append(field.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object fieldValue = null;
            try {
                // If reading the field fails, fieldValue stays null and the line shows "null".
                fieldValue = field.get(object);
            } catch (IllegalAccessException ignored) {
            }
            stringBuilder.append(fieldValue);
            stringBuilder.append(newLineSignal);
        }
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = stringBuilder.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616958L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Starts a Baidu request builder and fills it from the bid cache for this ad type and load
     * state.
     */
    public RequestParameters.Builder buildRequestParameters() {
        long start = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        ArrayMap<String, String> bidMap = AdBidCache.getInstance().buildReportMap(adType, isLoadSuccess());
        DebugLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoadSuccess() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (bidMap != null ? bidMap.toString() : ""));
        // With no cached map the builder comes back empty and nothing is reported.
        if (bidMap != null) {
            // Four custom extension entries are copied from the map; a key missing from the map
            // passes a null value.
            builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            AdReportHelper.reportExtras(bidMap.toString());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616958L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    // Loader's price scaled by 100 plus a numeric code for its ad source
    public HashMap<String, Object> buildStatusMap(AdLoader loader) {
        long start = System.currentTimeMillis();
        HashMap<String, Object> value = new HashMap<>();
        if (loader != null) {
            // The cast truncates toward zero: a price of 12.345 becomes 1234, and a price of -1.0
            // becomes -100.
            value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) (loader.getPrice() * 100D));
            String name = loader.getController().getSourceName();
            // The first matching source name wins; known names get codes 1 to 5 or 9, and any
            // other name, null included, gets 10.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(name)) {
                value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                value.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616958L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default response is null, which makes onResultReady skip the reflection step and report only
     * nulls; subclasses return their ad object here.
     */
    public Object fetchResponse() throws Throwable {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616958L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public final boolean isLoadSuccess() {
        long start = System.currentTimeMillis();
        // Only a loadStatus of exactly 5 counts as loaded; any other state is false.
        boolean value = loadStatus == 5;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616958L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Does nothing when no listener is set.
     */
    public void notifyError(int code, String msg) {
        long start = System.currentTimeMillis();
        if (adListener != null) {
            // Only listeners that implement AdErrorListener receive the code and message; others
            // just get onAdFailed with no detail.
            if (adListener instanceof AdErrorListener) {
                ((AdErrorListener) adListener).onError(new StatusInfo2(code, msg));
            } else {
                adListener.onAdFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616958L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final String getPriceStatus() {
        long start = System.currentTimeMillis();
        String value;
        // Exact equality works because price only ever holds these sentinels as assigned constants
        // or a parsed value.
        if (price == -1D) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (price == Double.MIN_VALUE) {
            // With no price parsed, the status also depends on whether the load reached the
            // success state.
            value = (isLoadSuccess()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Covers both real prices and the -2 parse failure.
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616958L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // Reads the response's fields by reflection, logs them and hands them to the report helper
    @Override
    public void onResultReady() {
        long start = System.currentTimeMillis();
        Object result = null;
        try {
            // A throwing subclass is logged and treated like a null response.
            result = fetchResponse();
        } catch (Throwable ignored) {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String imageUrl = null, desc = null, link = null;
        String name = null, title = null;
        // Without a response every field stays null, but the reports below still run.
        if (result != null) {
            ReflectUtils ref = ReflectUtils.reflect(result);
            Object nameObj = ref.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object titleObj = ref.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object imageUrlObj = ref.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object descObj = ref.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object linkObj = ref.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object eCpmObj = ref.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // A field value that is not a String leaves the matching local null.
            if (nameObj instanceof String) name = (String) nameObj;
            if (titleObj instanceof String) title = (String) titleObj;
            if (imageUrlObj instanceof String) imageUrl = (String) imageUrlObj;
            if (descObj instanceof String) desc = (String) descObj;
            if (linkObj instanceof String) link = (String) linkObj;
            DebugLog.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + name +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + title +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + desc +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + link +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + eCpmObj
            );
        }

        // The five report calls run on every invocation; the eCPM value is only logged, never
        // reported.
        AdReportHelper.reportImageUrl(imageUrl);
        AdReportHelper.reportLink(link);
        AdReportHelper.reportDesc(desc);
        AdReportHelper.reportTitle(title);
        AdReportHelper.reportName(name);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616958L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
