/*
 * Supplies the views of a style-17 native ad card to BaseNativeAdView: its layout, title,
 * single-image banner container, ad tag and close button, with the whole root view taking clicks.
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
 * 样式 17 信息流广告：标题、单图、广告标识与关闭按钮，整条可点
 */
public class NativeAdStyle17 extends BaseNativeAdView {
    public NativeAdStyle17(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_17;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public void setupBanner() {
        // The banner image is rendered into the single-image container with its corners rounded by
        // the style-15 corner dimension, which this style reuses.
        attachBanner(new BannerImageRender(getBannerContainer(),
                rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @NonNull
    @Override
    public View getClickView() {
        // Returning rootView makes the whole card the click target, not just one child view.
        return rootView;
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.iv_btn);
    }
}
