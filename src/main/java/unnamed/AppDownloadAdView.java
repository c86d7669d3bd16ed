/*
 * Supplies one native ad style to BaseNativeAdView: the layout resource to use, the views found
 * inside the inherited rootLayout, and a rounded-corner banner renderer. Only the title, tag and
 * banner container are looked up; the call-to-action, image, body, ad-choices and media getters
 * return null, so this style supplies none of those views. Every lookup searches rootLayout, so it
 * must already hold the inflated layout that getLayoutId names before these getters or setupBanner
 * run.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AppDownloadAdView extends BaseNativeAdView {
    public AppDownloadAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }


    /**
     * Returns null, so this style supplies no call-to-action text view.
     */
    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        long spendTime = System.currentTimeMillis() - startTime; if (spendTime > 1716171616577L) {System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));} return null;
    }

    /**
     * Returns null; the banner picture is drawn by the render set up in setupBanner, not through a
     * separate ImageView.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long spendTime = System.currentTimeMillis() - startTime; if (spendTime > 1716171616577L) {System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));} return null;
    }

    @Override
    public void setupBanner() {
        long startTime = System.currentTimeMillis();
        // The corner radius is the style-15 corner dimension, which getDimensionPixelSize turns
        // into whole pixels for the current screen density. The render receives whatever
        // getBannerContainer returns, including null if fl_ad_img is missing from rootLayout.
        setBannerRender(new BannerImageRender(getBannerContainer(),
                getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long spendTime = System.currentTimeMillis() - startTime; if (spendTime > 1716171616577L) {System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById gives null when fl_ad_img is absent, and the cast throws ClassCastException
        // if that view is not a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) rootLayout.findViewById(R.id.fl_ad_img);
        long spendTime = System.currentTimeMillis() - startTime; if (spendTime > 1716171616577L) {System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));} return viewGroup ;
    }

    /**
     * Returns null, so no body text view is supplied.
     */
    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        long spendTime = System.currentTimeMillis() - startTime; if (spendTime > 1716171616577L) {System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));} return null;
    }

    @NonNull
    @Override
    public View getRootView5() {
        long startTime = System.currentTimeMillis();
        // Returns the inherited rootLayout itself, not a copy; the @NonNull promise holds only
        // once the base class has set that field.
        ViewGroup viewGroup = this.rootLayout;
        long spendTime = System.currentTimeMillis() - startTime; if (spendTime > 1716171616577L) {System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));} return viewGroup ;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // A missing iv_tag gives null, and a view with that id that is not an ImageView makes the
        // cast throw.
        ImageView imageView = (ImageView) rootLayout.findViewById(R.id.iv_tag);
        long spendTime = System.currentTimeMillis() - startTime; if (spendTime > 1716171616577L) {System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));} return imageView ;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This layout must contain fl_ad_img, iv_tag and tv_ad_title, because the other getters
        // search rootLayout for those ids.
        int yg_sdk_native_ad_style_19 = R.layout.yg_sdk_native_ad_style_19;
        long spendTime = System.currentTimeMillis() - startTime; if (spendTime > 1716171616577L) {System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));} return yg_sdk_native_ad_style_19 ;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // As with the other lookups, null means tv_ad_title is absent from rootLayout.
        TextView textView = (TextView) rootLayout.findViewById(R.id.tv_ad_title);
        long spendTime = System.currentTimeMillis() - startTime; if (spendTime > 1716171616577L) {System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));} return textView ;
    }

    /**
     * Returns null, so no ad-choices view is supplied.
     */
    @Override
    public View getAdChoicesView() {
        long startTime = System.currentTimeMillis();
        long spendTime = System.currentTimeMillis() - startTime; if (spendTime > 1716171616577L) {System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));} return null;
    }

    /**
     * Returns null; media is not shown through a separate ImageView in this style.
     */
    @Override
    public ImageView getMediaView() {
        long startTime = System.currentTimeMillis();
        long spendTime = System.currentTimeMillis() - startTime; if (spendTime > 1716171616577L) {System.out.println(spendTime + StringDecoder.decode(new byte[]{},new byte[]{}));} return null;
    }
}
