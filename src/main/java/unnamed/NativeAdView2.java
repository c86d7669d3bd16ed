/*
 * Supplies a native ad layout to BaseNativeAdView that exposes only two views: the icon image
 * found in bannerRoot and bannerRoot itself as the click target. The title, subtitle, action text,
 * tag, logo, close button and container getters all return null. setupBanner does not call the
 * base implementation, so only the timing check runs. Every method measures its own duration with
 * the same two clock reads.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView2 extends BaseNativeAdView {

    /**
     * The context is used only to reach the base constructor; the container is passed on
     * unchanged.
     */
    public NativeAdView2(final Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getSubTitleView() {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616580L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long beginTime = System.currentTimeMillis();
        // The lookup returns null when the layout has no iv_ad_icon view, and the cast throws
        // ClassCastException if that view is not an ImageView.
        ImageView toReturn = (ImageView) bannerRoot
                .findViewById(R.id.iv_ad_icon);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616580L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    /**
     * The base setupBanner is not called, so no setup beyond the timing check happens here.
     */
    @Override
    public void setupBanner() {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616580L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616580L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate container is exposed; callers get null.
        return null;
    }

    @Override
    public TextView getActionTextView() {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616580L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getClickButton() {
        long beginTime = System.currentTimeMillis();
        // The whole root view is the click target, so a tap anywhere on the ad counts; the
        // @NonNull contract holds only once bannerRoot is set.
        ViewGroup toReturn = bannerRoot;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616580L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public ImageView getAdTagView() {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616580L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long beginTime = System.currentTimeMillis();
        // Only the icon lookup above depends on this layout's ids.
        int toReturn = R.layout.yg_sdk_native_ad_style_24;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616580L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public TextView getTitleView() {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616580L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No title view is exposed; callers get null.
        return null;
    }

    @Override
    public View getCloseButton() {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616580L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close button is exposed, so callers get null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616580L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view is exposed; callers get null.
        return null;
    }
}
