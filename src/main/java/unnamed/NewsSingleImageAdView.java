/*
 * Builds a news-style native ad on layout yg_sdk_native_ad_style_21 with a single image banner.
 * The base class reads its parts through the getters. The title id is exposed as the subtitle, the
 * banner goes into the news_single_img container through a BannerImageRender, and the default
 * button is the click target. The image, tag, default title, close and logo getters all return
 * null, so this style supplies none of those parts. Each method times its body the same way as
 * CardAdView and prints only past the constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView extends BaseNativeAdView {
    public NewsSingleImageAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        // Exposes the title view under the subtitle slot, and getDefaultTitleView returns null, so
        // this id is reached only through this getter.
        TextView textView = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616578L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616578L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate image view; the picture is drawn in the banner container instead.
        return null;
    }

    @Override
    public void setupBanner() {
        long startTime = System.currentTimeMillis();
        // Looks up the container here and hands it to the render; if news_single_img is missing
        // from the layout, the render receives null.
        setBannerRender(new BannerImageRender(getBannerContainer()));
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616578L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616578L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDefaultButton() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.default_btn);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616578L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    @NonNull
    public View getClickableView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getDefaultButton, so every call repeats the findViewById lookup and returns
        // the same default_btn view.
        TextView defaultButton = getDefaultButton();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616578L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultButton;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616578L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No tag view in this style.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layout = R.layout.yg_sdk_native_ad_style_21;
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616578L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public TextView getDefaultTitleView() {
        long startTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616578L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null, so the only title shown in this layout is the one reached through
        // getSubtitleView.
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616578L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no close button; callers must handle null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616578L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
