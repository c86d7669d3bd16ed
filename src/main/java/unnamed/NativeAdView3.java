/*
 * Binds one native ad layout to the view roles a BaseNativeAdView asks for, looking each child up
 * by id in rootView on every call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdView3 extends BaseNativeAdView {
    private final View adMarqueeView;

    public NativeAdView3(Context context, ViewGroup linearLayout) {
        super(context, linearLayout);
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The marquee is styled only when the layout contains it; style 3 and the two three-color
        // arrays are passed as they stand.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_28;
    }

    @Override
    public ImageView getImageView() {
        return (ImageView) rootView.findViewById(R.id.tv_ad_icon);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public TextView getButtonView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
    }

    /**
     * This layout has no sponsor view, so callers get null here.
     */
    @Override
    public ImageView getSponsorView() {
        return null;
    }


    /**
     * Nothing is done here; the container returned by getBannerContainer is left as the layout
     * defines it.
     */
    @Override
    public void setupBanner() {
    }


    @Override
    public ImageView getTagView() {
        return (ImageView) rootView.findViewById(R.id.iv_tag);
    }


    /**
     * Clicks are taken on the same button view that getButtonView returns, not on the whole ad.
     */
    @NonNull
    @Override
    public View getClickView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }


    @Override
    public void setVisible(boolean visible) {
        // After the base class handles visibility, the marquee is passed to ViewUtils.show
        // whatever the visible flag is.
        super.setVisible(visible);
        ViewUtils.show(adMarqueeView);
    }


    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }
}
