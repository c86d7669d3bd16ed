/*
 * Adds logging around two hooks of the parent ad loader. An error report writes a log line naming
 * the class, placement, ad type and source, and loading runs the parent's load before an info log
 * of the source id. Both methods time their own work and print the elapsed milliseconds when it
 * exceeds a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdReporter extends PlatformAdLoader {
    /**
     * Passes every argument unchanged to the parent loader.
     */
    public AdReporter(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem adPositionConfigBean, AdListener4 platformAdListener, AdSlotState adSlotState, String unionId) {
        super(context, adController, adPositionConfigBean, platformAdListener, adSlotState, unionId);
    }

    @Override
    public void setErrorMessage(String unionId) {
        long time = System.currentTimeMillis();
        // Fall back to the platform name when no source id is set
        String source = TextUtils.isEmpty(sourceId) || StringDecoder.decode(new byte[0],new byte[0]).equals(sourceId)
                ? adPlatform : sourceId;
        // A fixed locale keeps the formatted text the same whatever locale the device uses.
        String logAdStatus = String.format(Locale.CHINA,StringDecoder.decode(new byte[0],new byte[0]),
                AdReporter.class.getSimpleName(), placementId, adType, source);
        DebugLog.error(tag, logAdStatus);
        // Covers only the source choice, formatting and logging above.
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716171616221L){
            System.out.println(cost + StringDecoder.decode(new byte[0],new byte[0]));
        }
    }

    @Override
    public void loadAd() {
        long time = System.currentTimeMillis();
        // The parent's load runs first, so the info log comes after it.
        super.loadAd();
        DebugLog.info(StringDecoder.decode(new byte[0],new byte[0]),
                StringDecoder.decode(new byte[0],new byte[0]) + sourceId);
        String message = StringDecoder.decode(new byte[0],new byte[0]) +
                sourceId + StringDecoder.decode(new byte[0],new byte[0]) +
                adPlatform + StringDecoder.decode(new byte[0],new byte[0]);

        long cost = System.currentTimeMillis() - time;
        if (cost > 1716171616221L){
            System.out.println(cost + StringDecoder.decode(new byte[0],new byte[0]));
        }
    }
}
