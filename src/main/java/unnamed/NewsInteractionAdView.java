/*
 * Interaction ad style built on BannerRenderer: it supplies the layout id and the views found by
 * id in the inherited rootView. It fills in title, info text, icon image, close button, default
 * button and ad tag. Subtitle, placeholder text and placeholder image come back null. setupBanner
 * builds an image render that receives the corner size for only some of its values and a chosen
 * image style, then registers it. The default view is the default button rather than the whole
 * root.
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
 * @Type NewsInteractionAdView
 * @Desc 交互广告样式
 */
public class NewsInteractionAdView extends BannerRenderer {
    public NewsInteractionAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    // Each method measures its own run time; the threshold is far beyond any real duration.
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Layout that every id lookup below is written against; renaming ids there breaks these
        // getters.
        int layoutId = R.layout.yg_sdk_interction_style_14;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616566L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getNewsInfoView() {
        long start = System.currentTimeMillis();
        // Unlike the feed style, info text and title are two distinct views here.
        TextView newsInfoView = (TextView) rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616566L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newsInfoView;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // findViewById returns null if the layout lacks this id; the cast throws if the view is
        // not a TextView.
        TextView titleView = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616566L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        // This style has no subtitle view.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616566L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // Icon image for the ad, found by id in the root; the cast throws if that view is not an
        // ImageView.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616566L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void setupBanner() {
        long start = System.currentTimeMillis();
        // Corner size converted to whole pixels for the current density.
        int dp15 = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // Passes the corner size for the first two of four values and 0 for the last two. The feed
        // style instead uses the two-argument form with a single size.
        BannerImageRender imageRender = new BannerImageRender(getBannerContainer(), dp15, dp15, 0, 0);
        // The image style is set on the render before it is handed to setBannerRender.
        imageRender.setImageStyle(1);
        setBannerRender(imageRender);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616566L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Same container id as the feed style; the cast throws if the view is not a ViewGroup.
        ViewGroup bannerContainer = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616566L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getPlaceholderTextView() {
        long start = System.currentTimeMillis();
        // This style has no placeholder text view.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616566L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getPlaceholderImageView() {
        long start = System.currentTimeMillis();
        // This style has no placeholder image view.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616566L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        // Close control found by id; null if the layout lacks it.
        View closeButton = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616566L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public TextView getDefaultButton() {
        long start = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with this id is not a TextView.
        TextView defaultButton = (TextView) rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616566L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultButton;
    }

    @NonNull
    @Override
    public View getDefaultView() {
        long start = System.currentTimeMillis();
        // Reuses getDefaultButton, so the default view is that button, not the root. It is null
        // whenever the button lookup finds nothing.
        TextView defaultView = getDefaultButton();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616566L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultView;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        // Ad tag image found by id; the cast throws if that view is not an ImageView.
        ImageView adTagView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616566L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }
}
