/*
 * A loader that reports itself as a splash source. When its slot state offers a container view, it
 * renders through a SplashAdView placed in that container instead of the parent loader's wrapping.
 * It holds at most one SplashAdView: a newer one takes over after the old one's animation is
 * cancelled, and destroy cancels and drops the current one.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardAdLoader extends TencentNativeLoader {
    /**
     * The view from the latest wrapBidResponse that found a container. It is null before that and
     * after destroy.
     */
    private SplashAdView adView;

    public RewardAdLoader(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem item, AdListener4 listener, AdSlotState slotState, String key) {
        super(context, adController, item, listener, slotState, key);
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent is torn down first. Then the view's animation is cancelled and the reference
        // is cleared, so a second destroy skips the view.
        super.destroy();
        SplashAdView splashAdView = this.adView;
        if (splashAdView != null) {
            splashAdView.cancelAnimation();
            this.adView = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616870L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always SPLASH for this loader.
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616870L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public AdRenderer wrapBidResponse(AdRenderer adRenderer) {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState adSlotState = this.AdContainer;
        ViewGroup container = adSlotState == null ? null : adSlotState.getContainer();
        // With no slot state or no container there is nothing to draw into, so the parent's
        // wrapping of the renderer is used unchanged.
        if (container == null) {
            AdRenderer wrapBidResponse = super.wrapBidResponse(adRenderer);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171616870L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapBidResponse;
        }
        // Replaces any previous splash view with one bound to the slot's container
        SplashAdView splashAdView = new SplashAdView(this.context, container);
        SplashAdView splashAdView2 = this.adView;
        if (splashAdView2 != null) {
            splashAdView2.cancelAnimation();
        }
        this.adView = splashAdView;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716171616870L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The splash view is returned as the renderer in place of the given one, which requires
        // SplashAdView to be an AdRenderer.
        return splashAdView;
    }
}
