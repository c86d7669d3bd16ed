/*
 * Supplies the views of a text-and-banner native ad layout to BaseNativeAdView. getLayoutRes names
 * the layout, and the lookup methods find their views by id in the inherited rootView.
 * getImageView, getAdView and getLogoView return null, which tells the base class those parts are
 * absent. setupBanner attaches a BannerImageRender to the container from getBannerContainer, so
 * that container must be present in the layout before setupBanner runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class TextLinkAdView extends BaseNativeAdView {

    public TextLinkAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        // findViewById returns null if the layout lacks this id, so the title is only available
        // while the layout keeps tv_ad_title.
        TextView result = rootView.findViewById(R.id.tv_ad_title);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616577L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Callers of the base class receive null here and must treat the image slot as absent for this
     * style.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();

        // 无图片视图
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616577L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setupBanner() {
        long startTime = System.currentTimeMillis();

        // The renderer is built over the fl_ad_img container; if that id is missing from the
        // layout, the renderer gets a null container.
        attachRenderer(new BannerImageRender(getBannerContainer()));

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616577L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        ViewGroup result = rootView.findViewById(R.id.fl_ad_img);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616577L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getCachedTitleView() {
        long startTime = System.currentTimeMillis();

        // Nothing is cached here: each call delegates to getTitleView and runs a fresh
        // findViewById.
        TextView result = getTitleView();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616577L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getContainer() {
        long startTime = System.currentTimeMillis();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616577L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The NonNull contract holds only once the base class has assigned rootView; calling this
        // earlier would break it.
        return rootView;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();

        // Returns null if the layout has no iv_tag view.
        ImageView result = rootView.findViewById(R.id.iv_tag);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616577L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616577L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every id looked up by this class must exist in this layout; changing the resource means
        // checking each lookup.
        return R.layout.yg_sdk_native_ad_style_18;
    }

    @Override
    public TextView getIconNameView() {
        long startTime = System.currentTimeMillis();

        // Returns null if the layout has no tv_ad_icon_name view.
        TextView result = rootView.findViewById(R.id.tv_ad_icon_name);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616577L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();

        // 无广告视图
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616577L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null tells the base class this style has no separate ad view.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        // 无Logo视图
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616577L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null tells the base class this style shows no logo.
        return null;
    }
}
