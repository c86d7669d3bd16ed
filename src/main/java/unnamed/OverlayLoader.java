/*
 * Loads ads as a FeedAdLoader but reports the splash source type. When the slot gives a container
 * view group, each bid result is replaced by a SplashAdView bound to that group. The latest
 * wrapper is kept so its animation can be cancelled when a newer one replaces it or the loader is
 * destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class OverlayLoader extends FeedAdLoader {

    private SplashAdView currentView;

    public OverlayLoader(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem info, AdListener4 listener, AdSlotState container, String sessionKey) {
        super(context, adController, info, listener, container, sessionKey);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public AdRenderer wrapBidResponse(AdRenderer ad) {
        // With no slot state or no view group, the parent's wrapping is used and currentView is
        // left as it was.
        ViewGroup container = AdContainer == null ? null : AdContainer.getContainer();
        if (container == null){
            return super.wrapBidResponse(ad);
        }
        SplashAdView adContainerView = new SplashAdView(context,container);
        // Stops the previous wrapper's animation before it is dropped.
        if (currentView != null){
            currentView.cancelAnimation();
        }
        currentView = adContainerView;
        return adContainerView;
    }

    @Override
    public void destroy() {
        super.destroy();
        if(currentView != null){
            currentView.cancelAnimation();
            currentView = null;
        }
    }


}
