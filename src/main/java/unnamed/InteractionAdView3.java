/*
 * Supplies the layout and child views for one style of interaction ad on top of
 * BaseInteractionView. Each view getter looks its view up by id in the inherited rootView on every
 * call, with no caching, and gets null if the layout lacks that id. getActionButton and
 * getActionView both look up R.id.btn, so they return the same view under two types. setNativeDate
 * lets the base class fill the view first and then loads the banner image through an
 * ImageResultCallback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView3 extends BaseInteractionView {

    public InteractionAdView3(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getDescriptionView() {
        // Each getter times its lookup and prints the elapsed milliseconds with a decoded suffix
        // only when they exceed the fixed constant; the returned value is not affected.
        long start = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.des);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616568L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // This is the small icon; the banner image comes from getBannerView instead.
        ImageView imageView = rootView.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616568L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // A container view, separate from the ImageView that getBannerView finds under
        // R.id.banner_2.
        ViewGroup viewGroup = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616568L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        // Same id as getActionView, so changing the button id in the layout affects both getters.
        TextView actionButton = rootView.findViewById(R.id.btn);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616568L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return actionButton;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        // Fixed style value 1, the same for every instance of this view.
        int style = 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616568L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return style;
    }

    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        View findViewById = rootView.findViewById(R.id.btn);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616568L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return findViewById;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616568L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return imageView;
    }

    @Override
    public int getLayoutRes() {
        long start = System.currentTimeMillis();
        // This layout must contain every id the getters here look up; an id it lacks makes that
        // getter return null.
        int yg_sdk_interction_style_4 = R.layout.yg_sdk_interction_style_4;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616568L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return yg_sdk_interction_style_4;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.title);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616568L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return textView;
    }

    @Override
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        // The ids here and in getCloseView must match the layout's spelling exactly, or
        // findViewById returns null.
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616568L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return textView;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View findViewById = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed =     System.currentTimeMillis() - start;
        if (elapsed > 1716171616568L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return findViewById;
    }

    @Override
    public ImageView getBannerView() {
        long start = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.banner_2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616568L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return imageView;
    }

    @Override
    public void setNativeDate(BaseAdController<?> controller) {
        long j = System.currentTimeMillis();
        // The base fill runs first, then the banner is loaded; a layout without R.id.banner_2
        // skips the image load instead of failing.
        super.setNativeDate(controller);
        ImageView bannerView = getBannerView();
        if (bannerView != null) {
            // A new ImageResultCallback is made on each call and given the whole controller
            // through onResult to fill the banner ImageView.
            new ImageResultCallback(bannerView).onResult(controller);
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1716171616568L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
