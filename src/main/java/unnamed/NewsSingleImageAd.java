/*
 * Single-image news-style layout for a native ad view: it names the layout resource and looks up
 * the title, image container and ad-tag views by id inside rootView, inherited from
 * BaseNativeAdView. setupBanner attaches a BannerImageRender to the image container, so image
 * rendering depends on that container being found. The summary, call-to-action, media and logo
 * getters return null, meaning this layout supplies none of those parts. No lookup is cached; each
 * getter searches rootView again on every call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAd extends BaseNativeAdView {
    public NewsSingleImageAd(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * 用来展示标题所用的控件
     */
    @Override
    public TextView getTitleView() {
        // findViewById returns null if the current layout lacks this id, so callers must handle a
        // missing title view.
        long time = System.currentTimeMillis();
        TextView textView = 
                    (TextView) rootView.findViewById(R.id.news_title);
        time = System.currentTimeMillis() - time;
        if (time > 1716171616581L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void setupBanner() {
        long time = System.currentTimeMillis();
        // Reads the container through getBannerContainer, so a layout without news_single_img
        // hands the renderer a null container.
        setImageRender(new BannerImageRender(getBannerContainer()));
        time = System.currentTimeMillis() - time;
        if (time > 1716171616581L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回广告图片容器
     */
    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        ViewGroup viewGroup = 
                (ViewGroup) rootView.findViewById(R.id.news_single_img);
        time = System.currentTimeMillis() - time;
        if (time > 1716171616581L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * 返回广告文字描述容器
     */
    @Override
    public TextView getSummaryView() {
        long time = System.currentTimeMillis();
        // Null here and in the call-to-action, media and logo getters, so code working through the
        // base class must tolerate these parts being absent.
        time = System.currentTimeMillis() - time;
        if (time > 1716171616581L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getContainerView() {
        // Returns rootView itself; the NonNull contract requires rootView to be set before this is
        // called.
        long time = System.currentTimeMillis();
        View view;
        view = 
                rootView;
        time = System.currentTimeMillis() - time;
        if (time > 1716171616581L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long time = System.currentTimeMillis();
        ImageView imageView = 
                (ImageView) rootView.findViewById(R.id.ad_tag);
        time = System.currentTimeMillis() - time;
        if (time > 1716171616581L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        // This layout is the one expected to hold the news_title, news_single_img and ad_tag ids
        // that the other getters look up.
        int i = R.layout.yg_sdk_native_ad_style_27;
        time = System.currentTimeMillis() - time;
        if (time > 1716171616581L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getCallToActionView() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716171616581L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getMediaView() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716171616581L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long time = System.currentTimeMillis();
        time = System.currentTimeMillis() - time;
        if (time > 1716171616581L) {
            System.out.println(time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
