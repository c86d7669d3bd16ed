/*
 * Reuses all loading and display behaviour of BaiduInterstitialAd, forwarding every constructor
 * argument unchanged. It differs from the superclass only in reporting its source type as SPLASH.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdapter extends BaiduInterstitialAd {

    public SplashAdapter(Context context, AdBaseController controller,
                         PositionConfigBean.PositionConfigItem config, AdListener4 adListener, AdSlotState slotState, String sourceId) {
        super(context, controller, config, adListener, slotState, sourceId);
    }

    /**
     * The only override: code that asks this adapter for its source type sees SPLASH instead of
     * the superclass's value.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();

        AdSourceType result = AdSourceType.SPLASH;

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1716171616948L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
