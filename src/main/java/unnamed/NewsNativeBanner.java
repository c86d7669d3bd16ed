/*
 * News-style banner that maps the style 15 layout's ids onto the renderer's view getters. The
 * title, info and button lookups go through bannerRoot, and the button doubles as the action view.
 * The icon, ad logo and cover getters return null, so the parts of rendering that depend on them
 * are skipped. Setup installs a BannerImageRender on the news_single_img container instead of a
 * cover callback.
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
 * 新闻的banner样式
 */
public class NewsNativeBanner extends BaseNativeAdView {

    /**
     * Inflation and setup are left to the superclass constructor.
     */
    public NewsNativeBanner(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getInfoView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) bannerRoot.findViewById(R.id.news_info);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616575L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setupBanner() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads bannerRoot through getBannerContainer, so bannerRoot must already be assigned when
        // this runs. The yg_sdk_ad_style_15_corner dimension is passed in pixels.
        setListener(new BannerImageRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616576L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * news_single_img serves as the click target, the tag holder and the BannerImageRender target.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) bannerRoot.findViewById(R.id.news_single_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616576L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) bannerRoot.findViewById(R.id.tv_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616575L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returning the button makes collectClickableViews add that same view twice, once as the
        // button and once as the action view.
        TextView view = getButtonView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616576L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * No icon in this style, so any icon resource or URL from the controller is not shown.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616575L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Inflated during construction of the base class, so it returns a constant and reads no
     * fields.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_15;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616576L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) bannerRoot.findViewById(R.id.news_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616575L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * This layout has no ad logo view.
     */
    @Override
    public View getAdLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616576L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * No cover view in this style.
     */
    @Override
    public ImageView getCoverView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616576L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
