/*
 * Supplies a banner-style native ad template for BaseNativeAdView. It names the layout resource
 * and tells the base class which view in that layout plays each ad role: title, description, icon,
 * button, ad tag and close button. Every view getter looks its view up by id in the inherited
 * rootView on each call, so nothing is cached here. setupBanner installs an image renderer into
 * the banner container, and the button doubles as the click view. The template has no logo view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerTemplateView extends BaseNativeAdView {

    public BannerTemplateView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        // findViewById returns null when the layout has no view with this id, and the cast throws
        // if that id belongs to a view that is not a TextView.
        TextView e = (TextView) rootView.findViewById(R.id.des);
        j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716171616586L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        ImageView e = (ImageView) rootView.findViewById(R.id.icon);
        j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716171616586L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public void setupBanner() {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        // The renderer receives whatever getBannerContainer finds, null included, so the
        // banner_container id has to be present in the layout.
        setBannerRender(new BannerImageRender(getBannerContainer()));
        j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716171616586L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        ViewGroup e = (ViewGroup) rootView.findViewById(R.id.banner_container);
        j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716171616586L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public TextView getButton() {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        TextView e = (TextView) rootView.findViewById(R.id.btn);
        j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716171616586L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        // The click view is the same object as the call-to-action button, so the click area is
        // that button rather than the whole ad.
        View e = getButton();
        j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716171616586L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        // Cast to ImageView, so the ad_tag view in the layout has to be an image view.
        ImageView e = (ImageView) rootView.findViewById(R.id.ad_tag);
        j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716171616586L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716171616586L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every lookup in this class depends on this layout; a view moved out of it makes its
        // getter return null.
        return R.layout.yg_sdk_native_ad_style_locker2;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        TextView e = (TextView) rootView.findViewById(R.id.title);
        j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716171616586L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        // Typed as a plain View, so the close control may be any kind of widget in the layout.
        View e = rootView.findViewById(R.id.close_btn);
        j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716171616586L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716171616586L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This template has no logo view, so callers of this getter always get null.
        return null;
    }
}
