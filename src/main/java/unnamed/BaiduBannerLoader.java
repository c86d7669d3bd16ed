/*
 * Banner loader that never serves an ad. Loading reports a failure with code -100 and then hands
 * over through loadNext, and isReady is always false. Each overridden method wraps its work in the
 * same wall-clock timing block, which prints the elapsed milliseconds plus a decoded suffix only
 * when the duration exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 描述说明：百度 Banner 广告加载器<br/>
 *
 * @see AdContainer<br/>
 * @see AdLoader<br/>
 * @see AdListener4<br/>
 */
@Deprecated
public class BaiduBannerLoader extends AdLoader {

    private AdView adView;
    private final AtomicBoolean hasShown = new AtomicBoolean(false);

    /**
     * Passes every argument straight to AdLoader and sets no state of its own.
     */
    public BaiduBannerLoader(Context ctx, AdBaseController adContainer, PositionConfigBean.PositionConfigItem positionConfigItem,
                                AdListener4 adExposureListener, AdSlotState adStateListener, String page) {
        super(ctx, adContainer, positionConfigItem, adExposureListener, adStateListener, page);
    }

    @Override
    public void destroy() {
        // Times only the superclass teardown; the print below runs only if the elapsed
        // milliseconds exceed the constant.
        long nStartTime = System.currentTimeMillis();
        super.destroy();
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616956L) {
            System.out.println(llValue+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long nStartTime = System.currentTimeMillis();
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616956L) {
            System.out.println(llValue+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false whatever the state, which matches loadAd never producing an ad.
        return false;
    }

    @Override
    public void loadAd() {
        long nStartTime = System.currentTimeMillis();
        // The failure is reported before loadNext, so listeners see this source fail before the
        // chain moves on; -100 is the only error code this loader emits.
        onLoadFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616956L) {
            System.out.println(llValue+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void showAd(Activity activity) {
        long nStartTime = System.currentTimeMillis();
        // Only makes the shared container view visible; nothing is attached to it here.
        AdContainer.getView().setVisibility(View.VISIBLE);
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616956L) {
            System.out.println(llValue+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void showAdView() {
        long nStartTime = System.currentTimeMillis();
        // Hides the container before attaching the banner, so it stays unseen until showAd sets
        // VISIBLE; -1, -1 are MATCH_PARENT for width and height.
        AdContainer.getView().setVisibility(View.GONE);
        AdContainer.getView().addView(adView, -1, -1);
        long nEndTime = System.currentTimeMillis();
        long llValue = nEndTime - nStartTime;
        if (llValue > 1716171616956L) {
            System.out.println(llValue+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
