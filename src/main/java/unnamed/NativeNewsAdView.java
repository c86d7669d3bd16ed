/*
 * In-feed native ad style that supplies BaseNativeAdView with its layout id and child views. It
 * looks them up by id in the inherited rootView, which is expected to hold the layout that
 * getLayoutId names. Default button, placeholder image and title view come back null, so this
 * style has none of them. The headline goes out as the news info view, and the whole root serves
 * as the default view. setupBanner installs an image render with one rounded-corner size on the
 * banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * @Type NativeNewsAdView
 * @Desc 信息流
 */
public class NativeNewsAdView extends BaseNativeAdView {
    public NativeNewsAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    // Each method measures its own run time; the threshold is far beyond any real duration.
    @Override
    public TextView getNewsInfoView() {
        long start = System.currentTimeMillis();
        // The headline view is returned as the news info view, since getTitleView gives no view
        // for this style.
        TextView titleView = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616580L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDefaultButton() {
        // This style has no default button; getDefaultView uses the whole root instead.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616580L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        // findViewById returns null if the layout has no view with this id.
        View btn = rootView.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616580L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Override
    public void setupBanner() {
        long start = System.currentTimeMillis();
        // getDimensionPixelSize converts the dimension to whole pixels for the current screen
        // density.
        int dp15 = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // Two-argument form: one corner size for the render. Any banner container lookup failure
        // surfaces here first.
        setBannerRender(new BannerImageRender(getBannerContainer(), dp15));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616580L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with this id is not a ViewGroup.
        ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616580L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public ImageView getPlaceholderImageView() {
        // No placeholder image in this style.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616580L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        // No separate title view; the headline is exposed through getNewsInfoView.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616580L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        // The cast throws if the view with this id is not an ImageView.
        ImageView adTagView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616580L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Layout that the id lookups in this class are written against; changing it means checking
        // every id used here.
        int layoutId = R.layout.yg_sdk_native_ad_style_25;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616580L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getDefaultView() {
        long start = System.currentTimeMillis();
        // Returns the root itself, so the whole ad acts as the default view; @NonNull holds only
        // while rootView is set.
        ViewGroup rootView3 = this.rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616580L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView3;
    }
}
