/*
 * Builds a native ad view on top of BaseNativeAdView, mapping each base slot to a view id in this
 * class's layout. No views are cached: every getter runs findViewById on rootView when it is
 * called. getClickView delegates to getAdButton, and setupBanner passes the view from
 * getBannerContainer to a BannerImageRender. Each method times itself and prints the elapsed
 * milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * 原生广告样式，布局为 yg_sdk_native_ad_style_2
 * 各方法带耗时检查，超出阈值时打印耗时
 */
public class NativeAdView4 extends BaseNativeAdView {


    /**
     * There is no state of its own; all view lookups go through the rootView held by the base
     * class.
     */
    public NativeAdView4(Context context, ViewGroup container) {
        super(context, container);
    }


    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        // The subtitle slot reads discount_tag, while getDescription below reads ad_subtitle. Keep
        // both ids in step with the layout when changing either one.
        TextView subtitle = rootView.findViewById(R.id.discount_tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616578L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return subtitle;
    }

    @Override
    public TextView getDescription() {
        long start = System.currentTimeMillis();
        TextView viewById = rootView.findViewById(R.id.ad_subtitle);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616578L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return viewById;
    }


    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // The icon view fills the image slot.
        ImageView imageView = rootView.findViewById(R.id.ad_icon);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616578L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }



    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The view ids used in this class are looked up in this layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616578L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void setupBanner() {
        long start = System.currentTimeMillis();
        // The container is looked up at the moment setupBanner is called, and the render created
        // around it is stored through setBinder.
        setBinder(new BannerImageRender(getBannerContainer()));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616578L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Banner content is placed in advanced_view_container.
        ViewGroup adParent = rootView.findViewById(R.id.advanced_view_container);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616578L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adParent;
    }

    @Override
    public TextView getAdButton() {
        long start = System.currentTimeMillis();
        // A fresh lookup on each call, so every caller gets whatever default_btn currently is in
        // rootView.
        TextView button = rootView.findViewById(R.id.default_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616578L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return button;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        // findViewById returns null when the layout has no fl_shake_group, which is why this
        // method is marked @Nullable.
        ViewGroup viewById = rootView.findViewById(R.id.fl_shake_group);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616578L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    @Override
    public @NonNull
    View getClickView() {
        long start = System.currentTimeMillis();
        // The click target is the same default_btn view as getAdButton. Because that call times
        // itself too, the cost measured here includes its work.
        TextView button = getAdButton();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616578L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView adTag = rootView.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616578L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTag;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView title = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616577L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // The close control is looked up fresh on each call.
        View close = rootView.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616578L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return close;
    }

    @Override
    public ImageView getCoverView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616578L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This layout has no cover image view, so null is returned.
        return null;
    }
}
