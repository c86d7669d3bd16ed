/*
 * Supplies the views for native ad style 26 to BaseNativeAdView. The style is image-only:
 * setupBanner fits an image renderer with rounded corners into the single-image container, and the
 * whole inflated root serves as the action view. The description, title, button, ad tag, close
 * button and optional icon getters each return null, so callers must accept a missing view for any
 * of them. setupBanner depends on getBannerContainer, so bannerRoot must already be inflated from
 * getLayoutId's layout when it runs.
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
 * desc：样式 26
 */
public class NativeStyle26Views extends BaseNativeAdView {

    /**
     * Passes the context and container to BaseNativeAdView; no fields are added here.
     */
    public NativeStyle26Views(Context mContext, ViewGroup container) {
        super(mContext, container);
    }

    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616580L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style shows no description text, so null is returned without any view lookup.
        return null;
    }

    @Override
    public void setupBanner() {
        // Installs the image renderer on the inherited renderer slot; calling it again replaces
        // the earlier renderer with a new one.
        long currentTimeMillis = System.currentTimeMillis();
        // getDimensionPixelSize turns the corner dimension into whole pixels for the renderer. The
        // container passed in comes from getBannerContainer, so news_single_img must already exist
        // in bannerRoot.
        setRenderer(new BannerImageRender(getBannerContainer(), bannerRoot.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616580L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with this id is not a ViewGroup, and
        // findViewById gives null if the id is absent.
        ViewGroup viewGroup = (ViewGroup) bannerRoot.findViewById(R.id.news_single_img);
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616580L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public @NonNull View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returning the whole root makes the entire ad area the action view instead of a single
        // button.
        ViewGroup root = bannerRoot;
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616580L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public ImageView getAdTagIcon() {
        long currentTimeMillis = System.currentTimeMillis();
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616580L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ad tag icon exists in this style; callers receive null.
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // bannerRoot is inflated from this layout, and it must contain news_single_img for
        // setupBanner to find its container.
        int i = R.layout.yg_sdk_native_ad_style_26;
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616580L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616580L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getButton() {
        long currentTimeMillis = System.currentTimeMillis();
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616580L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no button view, any button text must be skipped by the caller, because null is
        // returned here.
        return null;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616580L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No close button exists in this layout, so null tells the caller there is none to wire
        // up.
        return null;
    }

    @Override
    public ImageView getOptionalIcon() {
        long currentTimeMillis = System.currentTimeMillis();
        long sub = System.currentTimeMillis() - currentTimeMillis;
        if (sub > 1716171616580L) {
            System.out.println(sub + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
