/*
 * Renders a native ad in layout yg_sdk_native_ad_style_20. Only the banner container, close button
 * and icon map to views in host, and the text, click button, countdown, tag and logo getters
 * return null. setupBanner binds the image into the single-image container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LiveAdView extends BaseNativeAdView {
    public LiveAdView(Context context, ViewGroup hostView) {
        super(context, hostView);
    }

    @Override
    public void setupBanner() {
        // getDimensionPixelSize reads the style's corner dimension as whole pixels and passes it
        // to the renderer with the container.
        BannerImageRender binder = new BannerImageRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        bindImages(binder);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return host.findViewById(R.id.news_single_img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_20;
    }

    @Override
    public View getCloseButton() {
        return host.findViewById(R.id.close_btn);
    }

    @NonNull
    @Override
    public View getTitleImage() {
        // Returns the root host instead of a child view, so the whole ad serves as the title
        // image.
        return host;
    }

    @Override
    public ImageView getImageView() {
        return host.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ImageView getAdLogoView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        return null;
    }

    @Override
    public TextView getClickButton() {
        return null;
    }

    @Override
    public TextView getCountdownView() {
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        return null;
    }
}
