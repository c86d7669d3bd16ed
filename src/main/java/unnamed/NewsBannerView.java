/*
 * Supplies the views of a single-image news banner by looking them up by id inside bannerRoot,
 * using the layout named by getLayoutId. Only the title and the image container are real views;
 * the description, icon, logo, action and click getters all return null, so code reading them must
 * cope with absence. setupBanner attaches a BannerImageRender to the image container, and
 * getBannerView hands out that same container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsBannerView extends BaseNativeAdView {

    public NewsBannerView(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public void setupBanner() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer is looked up again here, so this must run after bannerRoot holds the
        // inflated layout or the render receives null.
        setBannerRender(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints only when the elapsed milliseconds exceed the fixed constant, as in every getter
        // here; the return value is unaffected.
        if (elapsed > 1716171616575L) {
            System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Each call searches the view tree afresh; nothing is cached, a missing id gives null, and
        // a view of another type makes the cast throw.
        ViewGroup object = (ViewGroup) bannerRoot.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616575L) {
            System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {}, new byte[] {}
                    ));
        }
        return object;
    }

    @NonNull
    @Override
    public View getBannerView() {
        long startTime = System.currentTimeMillis();
        // Returns the image container rather than bannerRoot, so the same object comes back from
        // both getters.
        ViewGroup object = getBannerContainer();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616575L) {
            System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ));
        }
        return object;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout must contain the news_single_img and news_title ids used by the lookups in
        // this class.
        int yg_sdk_native_ad_style_13 = R.layout.yg_sdk_native_ad_style_13;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616575L) {
            System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ));
        }
        return yg_sdk_native_ad_style_13;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Looked up on every call like the container, with null when the layout lacks the id.
        TextView object = (TextView) bannerRoot.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616575L) {
            System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ));
        }
        return object;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616575L) {
            System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ));
        }

        // This style has no description view; the same holds for the icon, logo and action getters
        // below.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616575L) {
            System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ));
        }

        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616575L) {
            System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ));
        }

        return null;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616575L) {
            System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ));
        }

        return null;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616575L) {
            System.out.println(elapsed + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}
                    ));
        }

        // No separate click view is given, so any click wiring keyed on this getter receives null.
        return null;
    }
}
