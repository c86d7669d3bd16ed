/*
 * A KsNativeAdLoader variant that reports its source as AdSourceType.INTERACTION and shows ads
 * through the inherited showAd. The constructor forwards every argument unchanged to the parent,
 * so loading behaviour comes from there.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAdLoader extends KsNativeAdLoader{
    public InteractionAdLoader(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener, AdSlotState adSlotState, String extraParam) {
        super(context,adBaseController,positionConfigItem,adListener,adSlotState,extraParam);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fixed constant, independent of any loader state, so every instance reports the same
        // source type.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * The activity goes straight to showAd, with no extra checks or state changes here.
     */
    @Override
    public void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        showAd(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
