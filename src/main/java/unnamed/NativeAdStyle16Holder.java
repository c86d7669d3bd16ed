/*
 * Fills the base native ad view contract for the style-16 layout by returning views looked up by
 * id in rootView. Title, banner container, ad tag and close control come from the layout, while
 * the default button, description and secondary image are returned as null. The whole root view is
 * the click target. The banner is drawn with rounded corners whose radius is read from a dimension
 * resource.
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
 * 样式 16 信息流广告
 */
public class NativeAdStyle16Holder extends BaseNativeAdView {
    /**
     * Passes context and parent straight to the base view without further setup.
     */
    public NativeAdStyle16Holder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Title text comes from the news_title view in rootView.
     */
    @Override
   
    public TextView getTitleView() {
                long executionTime = System.currentTimeMillis();
TextView temp = rootView.findViewById(R.id.news_title);
executionTime = System.currentTimeMillis()-executionTime;
// Elapsed time is printed only when it exceeds this fixed threshold; each method below ends with
// the same check.
if(executionTime>1716171616576l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    return temp;
    }

    /**
     * Wraps the banner container in a BannerImageRender that also gets a corner radius;
     * getDimensionPixelSize converts the yg_sdk_ad_style_15_corner dimension to whole pixels for
     * the current display.
     */
    @Override
   
    public void setupBanner() {
                long executionTime = System.currentTimeMillis();
attachBanner(new BannerImageRender(getBannerContainer(),
                rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616576l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    }

    /**
     * The news_single_img view holds the banner.
     */
    @Override
   
    public ViewGroup getBannerContainer() {
                long executionTime = System.currentTimeMillis();
ViewGroup temp = rootView.findViewById(R.id.news_single_img);
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616576l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    return temp;
    }

    /**
     * This style has no default button, so null is returned.
     */
    @Override
   
    public TextView getDefaultButton() {
                long executionTime = System.currentTimeMillis();
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616576l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    return null;
    }

    /**
     * Returns rootView itself, so the whole ad area is the click target rather than a single child
     * view.
     */
    @NonNull
    @Override
   
    public View getClickView() {
                long executionTime = System.currentTimeMillis();
View temp = rootView;
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616576l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    return temp;
    }

    /**
     * The ad tag icon is the ad_tag view in rootView.
     */
    @Override
   
    public ImageView getAdTagView() {
                long executionTime = System.currentTimeMillis();
ImageView temp = rootView.findViewById(R.id.ad_tag);
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616576l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    return temp;
    }

    /**
     * Layout resource this style reports to the base view.
     */
    @Override
   
    public int getLayoutId() {
                long executionTime = System.currentTimeMillis();
int temp = R.layout.yg_sdk_native_ad_style_16;
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616576l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    return temp;
    }

    /**
     * This style has no description text, so null is returned.
     */
    @Override
   
    public TextView getDescriptionView() {
                long executionTime = System.currentTimeMillis();
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616576l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    return null;
    }

    /**
     * The iv_btn view acts as the close control.
     */
    @Override
   
    public View getCloseView() {
                long executionTime = System.currentTimeMillis();
View temp = rootView.findViewById(R.id.iv_btn);
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616576l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    return temp;
    }

    /**
     * This style has no secondary image, so null is returned.
     */
    @Override
   
    public ImageView getSecondaryImageView() {
                long executionTime = System.currentTimeMillis();
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616576l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    return null;
    }
}
