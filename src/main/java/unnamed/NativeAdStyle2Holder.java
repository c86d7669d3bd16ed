/*
 * Describes the style-2 native ad view: a layout id and views looked up by id in rootView, with
 * the banner placed in a container and drawn without a corner radius. Unlike style 16, only the
 * default button is the click target, and the description comes from a view whose id names a
 * title. The title, image and secondary image are returned as null. The constructor throws
 * IllegalStateException right after the base constructor returns, so creating this holder always
 * fails.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle2Holder extends BaseNativeAdView {

    public NativeAdStyle2Holder(Context context, ViewGroup parent) {
        super(context,parent);
        // Thrown on every call after super(...) has run, so whatever the base constructor set up
        // has already happened when the exception leaves.
        throw new IllegalStateException(StringDecoder.decode(new byte[] { },new byte[] { }));
    }

    /**
     * Uses the BannerImageRender constructor without a radius, unlike the style-16 holder.
     */
    @Override
    public void setupBanner() {
                long executionTime = System.currentTimeMillis();
attachBanner(new BannerImageRender(getBannerContainer()));
executionTime = System.currentTimeMillis()-executionTime;
// Elapsed time is printed only when it exceeds this fixed threshold; each method here ends with
// the same check.
if(executionTime>1716171616554l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    }

    /**
     * The advanced_view_container view holds the banner.
     */
    @Override
    public ViewGroup getBannerContainer() {
                long executionTime = System.currentTimeMillis();
ViewGroup temp = rootView.findViewById(R.id.advanced_view_container);
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616554l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    return temp;
    }
 /**
  * Call-to-action text view with id default_btn; getClickView returns this same lookup.
  */
 @Override
   
    public TextView getDefaultButton() {
                long executionTime = System.currentTimeMillis();
TextView temp = rootView.findViewById(R.id.default_btn);
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616554l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    return temp;
    }

    /**
     * The click target is whatever getDefaultButton finds, so only that button, not the whole ad
     * area, is handed back for click binding.
     */
    @NonNull
    @Override
   
    public View getClickView() {
                long executionTime = System.currentTimeMillis();
View temp = getDefaultButton();
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616554l) {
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
if(executionTime>1716171616554l) {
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
int temp = R.layout.yg_sdk_native_ad_style_2;
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616554l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    return temp;
    }

    /**
     * Description text is read from the sceneadsdk_default_ad_title view.
     */
    @Override
   
    public TextView getDescriptionView() {
                long executionTime = System.currentTimeMillis();
TextView temp = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616554l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    return temp;
    }

    /**
     * The close_btn view acts as the close control.
     */
    @Override
   
    public View getCloseView() {
                long executionTime = System.currentTimeMillis();
View temp = rootView.findViewById(R.id.close_btn);
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616554l) {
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
if(executionTime>1716171616554l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    return null;
    }

    /**
     * This style has no separate title view, so null is returned.
     */
    @Override
   
    public TextView getTitleView() {
                long executionTime = System.currentTimeMillis();
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616554l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    return null;
    }

    /**
     * This style has no main image view, so null is returned.
     */
    @Override
   
    public ImageView getImageView() {
                long executionTime = System.currentTimeMillis();
executionTime = System.currentTimeMillis()-executionTime;
if(executionTime>1716171616554l) {
System.out.println(executionTime+StringDecoder.decode(new byte[] { },new byte[] { }));
}
    return null;
    }
}
