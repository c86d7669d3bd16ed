/*
 * Adapts an ad SDK content record (IBasicCPUData) to the app's ContentItem interface, forwarding
 * most getters straight to the wrapped record. A few accessors add logic: getInfoType maps the SDK
 * type string to an InfoType, getBrandName swaps in a decoded fallback for ad items with no brand,
 * getScore turns a fractional score into a fixed-point long, and getImageUrl prepends a decoded
 * prefix. The click and impression callbacks send tracking events that carry whatever
 * ContentConfig setContentConfig last stored, so that setter should run before the view reports
 * clicks or impressions. Every method reads the clock before and after its work and prints the
 * difference only when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.List;

/**
 * Final ContentItem whose content comes entirely from one SDK record; the only mutable state is
 * the tracking config.
 */
public final class BaiduContentInfo implements ContentItem {
    /**
     * Set once in the constructor and marked non-null, so each getter dereferences it without a
     * check.
     */
    private final IBasicCPUData basicCpuData;
    /**
     * Stays null until setContentConfig runs; onClick and onImpression pass the current value as
     * is.
     */
    private ContentConfig contentConfig;

    public BaiduContentInfo(@NonNull IBasicCPUData basicCpuData) {
        this.basicCpuData = basicCpuData;
    }
    @Override
    public List<String> getImageUrls() {
        // Timing bracket shared by all methods: two millisecond clock reads around the work, with
        // a print only when the gap is above the constant threshold.
        long ts0 = System.currentTimeMillis();
        List<String> string = this.basicCpuData.getImageUrls();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return string;
    }
    @Override
    public String getAppPackageName() {
        long ts0 = System.currentTimeMillis();
        String string = this.basicCpuData.getAppPackageName();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return string;
    }
    @Override
    public String getAppPermissionUrl() {
        long ts0 = System.currentTimeMillis();
        String string = this.basicCpuData.getAppPermissionUrl();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return string;
    }
    @Override
    public String getAppPrivacyUrl() {
        long ts0 = System.currentTimeMillis();
        String string = this.basicCpuData.getAppPrivacyUrl();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return string;
    }
    @Override
    public String getAppPublisher() {
        long ts0 = System.currentTimeMillis();
        String string = this.basicCpuData.getAppPublisher();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return string;
    }
    @Override
    public String getAppVersion() {
        long ts0 = System.currentTimeMillis();
        String string = this.basicCpuData.getAppVersion();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return string;
    }
    @Override
    public String getAuthor() {
        long ts0 = System.currentTimeMillis();
        String string = this.basicCpuData.getAuthor();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return string;
    }
    @Override
    public int getCommentCount() {
        long ts0 = System.currentTimeMillis();
        // The SDK spells this getCommentCounts; the value is returned unchanged.
        int i = this.basicCpuData.getCommentCounts();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return i;
    }
    @Override
    public String getLabel() {
        long ts0 = System.currentTimeMillis();
        String string = this.basicCpuData.getLabel();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return string;
    }

    @Override
    public String getTitle() {
        long ts0 = System.currentTimeMillis();
        String string = this.basicCpuData.getTitle();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return string;
    }

    @Override
    public ContentType getType() {
        long ts0 = System.currentTimeMillis();
        // Fixed for this adapter rather than read from the record, so every instance reports the
        // same ContentType.
        ContentType string = ContentType.INFO_BAIDU;
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return string;
    }
    @Override
    public String getUpdateTime() {
        long ts0 = System.currentTimeMillis();
        String string = this.basicCpuData.getUpdateTime();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return string;
    }

    @Override
    public int getVideoDuration() {
        long ts0 = System.currentTimeMillis();
        // Reads the SDK's getDuration and passes the number through without unit conversion.
        int i = this.basicCpuData.getDuration();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return i;
    }

    public IBasicCPUData getBasicCpuData() {
        long ts0 = System.currentTimeMillis();
        // Returns the wrapped instance itself, so callers can use SDK methods that ContentItem
        // does not expose; any state they change is this item's state.
        IBasicCPUData basicCPUData = this.basicCpuData;
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return basicCPUData;
    }

    @Override
    public boolean isNeedDownloadApp() {
        long ts0 = System.currentTimeMillis();
        // Passed through unchanged; this adapter adds no download logic of its own.
        boolean isNeedDownloadApp = this.basicCpuData.isNeedDownloadApp();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return isNeedDownloadApp;
    }

    @Override
    public String getBrandName() {
        long l_b0 = System.currentTimeMillis();
        String brandName = this.basicCpuData.getBrandName();
        // TextUtils.isEmpty treats both null and "" as empty, and getInfoType re-reads the
        // record's type on each call. Example: brand null and type mapping to Ad gives the
        // fallback; brand null and type mapping to INFO returns null unchanged.
        if (TextUtils.isEmpty(brandName)
                && getInfoType() == InfoType.Ad) {
            // The fallback is decoded on each call rather than cached.
            String fallbackName = StringDecoder.decode(new byte[] {}, new byte[] {});
            long l_b1 = System.currentTimeMillis();
            if ((l_b1 - l_b0) > 1716171625651L) {String str_u=StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(l_b1 - l_b0) + str_u);}
            return fallbackName;

        }
        long l_b1 = System.currentTimeMillis();
        if ((l_b1 - l_b0) > 1716171625651L) {String str_u=StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(l_b1 - l_b0) + str_u);}
        return brandName;

    }

    @Override
    public int getPlayCount() {
        long ts0 = System.currentTimeMillis();
        // The SDK spells this getPlayCounts; the value is returned unchanged.
        int i = this.basicCpuData.getPlayCounts();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return i;
    }

    @Override
    public long getScore() {
        long ts0 = System.currentTimeMillis();
        // Scales by one million and rounds half up to a long, keeping six decimal places. Example:
        // 0.8734567 becomes 873456.7, which rounds to 873457. Math.round gives 0 for NaN and
        // clamps values beyond the long range to Long.MIN_VALUE or Long.MAX_VALUE.
        long round = Math.round(this.basicCpuData.getScore() * 1000000.0d);
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return round;
    }

    public void setContentConfig(ContentConfig contentConfig) {
        long ts0 = System.currentTimeMillis();
        // Any value is accepted, including null, and it replaces the previous config; only the
        // next click or impression sees the change.
        this.contentConfig = contentConfig;
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
    }
    @Override
    public List<String> getSmallImageUrls() {
        long ts0 = System.currentTimeMillis();
        // Returned as the SDK's own list, so callers read the same list the record returns.
        List<String> string = this.basicCpuData.getSmallImageUrls();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return string;
    }
    @Override
    public String getThumbUrl() {
        long ts0 = System.currentTimeMillis();
        String string = this.basicCpuData.getThumbUrl();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return string;
    }
    @Override
    public String getImageUrl() {
        long ts0 = System.currentTimeMillis();
        // String concatenation turns a null image into the text "null" after the prefix, so this
        // method never returns null.
        String str = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.basicCpuData.getImage();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return str;
    }

    @Override
    public String getHotWord() {
        long ts0 = System.currentTimeMillis();
        String string = this.basicCpuData.getHotWord();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
        return string;
    }
    @Override
    public InfoType getInfoType() {
        long ts0 = System.currentTimeMillis();
        // Each branch calls equalsIgnoreCase on a decoded constant with the SDK value as the
        // argument. A null type therefore fails every comparison instead of throwing, and ends in
        // UNKNOWN.
        String type = this.basicCpuData.getType();
        // Branches are checked in order and the first match wins, so if two decoded constants were
        // equal, the earlier InfoType would take precedence.
        if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(type)) {
            long ts1 = System.currentTimeMillis();
            if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
            return InfoType.Ad;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(type)) {
            long ts1 = System.currentTimeMillis();
            if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
            return InfoType.INFO;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(type)) {
            long ts1 = System.currentTimeMillis();
            if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
            return InfoType.IMAGE;
        } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(type)) {
            long ts1 = System.currentTimeMillis();
            if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
            return InfoType.VIDEO;
        } else {
            long ts1 = System.currentTimeMillis();
            if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
            return InfoType.UNKNOWN;

        }
    }

    /**
     * 点击
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View targetView) {
        // Runs three steps in order: sends the click event with the current config, hands the same
        // config to AppActivityTracker, then reports the view click through the Sensors Analytics
        // helper.
        long ts0 = System.currentTimeMillis();
        EventTracker3.newBuilder(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .withContentConfig(this.contentConfig)
                .send();
        // Only the click path passes the config to AppActivityTracker; impressions do not, so code
        // there sees the config of the most recently clicked item.
        AppActivityTracker.setContentConfig(this.contentConfig);
        // The explicit trackViewOnClick call is what reports this click to the analytics SDK,
        // alongside the method's @SensorsDataInstrumented annotation.
        SensorsDataAutoTrackHelper.trackViewOnClick(targetView);
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
    }

    @Override
    public void onImpression(View targetView) {
        long ts0 = System.currentTimeMillis();
        // Builds an event from a decoded name and the current config and sends it; unlike onClick
        // it neither touches AppActivityTracker nor calls the analytics click helper, and the view
        // argument is not used.
        EventTracker3.newBuilder(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .withContentConfig(this.contentConfig)
                .send();
        long ts1 = System.currentTimeMillis();
        if ((ts1 - ts0) > 1716171625651L) {String str_a = StringDecoder.decode(new byte[] {}, new byte[] {}); System.out.println(String.valueOf(ts1 - ts0) + str_a);}
    }
}
