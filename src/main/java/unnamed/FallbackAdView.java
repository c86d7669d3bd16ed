/*
 * Supplies the view lookups for a native ad layout on top of BaseNativeAdView. getLayoutId names
 * the layout resource, and every other getter except getMediaView finds a child of rootView by
 * resource id. findViewById returns null when the id is absent, so each lookup depends on the
 * layout holding that id. setupBanner wires a BannerImageRender to the banner container found the
 * same way.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class FallbackAdView extends BaseNativeAdView {

    public FallbackAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Changing this layout means every id used below must still exist in the new one.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the view with id discount_tag, not ad_subtitle; getSubtitleView13 returns
     * ad_subtitle.
     */
    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getSubtitleView13() {
        long start = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Looked up on each call, not cached, so the result follows the current rootView.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns null, so this layout offers no media view to callers.
     */
    @Override
    public ImageView getMediaView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Marked nullable because the lookup returns null if the layout has no fl_shake_group child.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The same view also serves as the call-to-action view through getCtaView.
     */
    @Override
    public TextView getDefaultButton() {
        long start = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marked non-null but returns the default_btn lookup directly, so it holds only while the
     * layout contains that id.
     */
    @NonNull
    @Override
    public View getCtaView() {
        long start = System.currentTimeMillis();
        TextView result = getDefaultButton();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The banner render is built from the container lookup, so advanced_view_container must exist
     * when this runs.
     */
    @Override
    public void setupBanner() {
        long start = System.currentTimeMillis();
        setBannerRender(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ViewGroup with id advanced_view_container that setupBanner hands to
     * BannerImageRender.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616573L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
