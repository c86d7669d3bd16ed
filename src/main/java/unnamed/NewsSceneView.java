/*
 * Describes a news-style native ad layout for BaseNativeAdView. It supplies the layout id, the
 * title view, the close button and a container for a single image, and answers null for the
 * button, ad tag, secondary text and cover slots. setupBanner wraps that image container in a
 * BannerImageRender and installs it with setRenderer. The whole root view is returned as the
 * call-to-action view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSceneView extends BaseNativeAdView {

    public NewsSceneView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView newsTitleView = rootView.findViewById(R.id.news_title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616579L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newsTitleView;
    }

    @Override
    public void setupBanner() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer dereferences rootView, so this must run only after the layout is
        // inflated. The second argument is passed as true; its effect lies in BannerImageRender.
        BannerImageRender bannerImageRender = new BannerImageRender(getBannerContainer(), true);
        setRenderer(bannerImageRender);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616579L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup newsSingleImgContainer = rootView.findViewById(R.id.news_single_img);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616579L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newsSingleImgContainer;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616579L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null here; getCtaView supplies the root view in place of a button.
        return null;
    }

    @NonNull
    @Override
    public View getCtaView() {
        long startTime = System.currentTimeMillis();
        // Returning the root rather than a single button makes the entire inflated layout the view
        // handed out as the call-to-action. It is never null once rootView is set, which matches
        // the NonNull contract.
        ViewGroup rootViewGroup = rootView;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616579L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootViewGroup;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616579L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Layout id for this style; each id looked up in this class must exist in it, or
        // findViewById returns null.
        int layoutResourceId = R.layout.yg_sdk_native_ad_style_23;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616579L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResourceId;
    }

    @Override
    public TextView getSecondaryTextView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616579L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Looked up on each call rather than cached, so it reflects the current hierarchy.
        View closeButton = rootView.findViewById(R.id.close_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616579L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getCoverImageView() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616579L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
