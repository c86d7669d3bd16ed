/*
 * Supplies BaseNativeAdView with the child views of a native ad layout that has no banner. Each
 * view is found by id in rootView. The root itself is the banner container, the action button is
 * the only click view, and there is no logo view. setNativeDate and the constructor defer fully to
 * the base class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NoBannerNativeAdView extends BaseNativeAdView {

    public NoBannerNativeAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getSubTitleView() {
        long l = System.currentTimeMillis();
        // findViewById returns null when the inflated layout has no view with this id, so callers
        // should handle a missing sub-title.
        TextView subTitleTextView = rootView.findViewById(R.id.sub_title);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616587L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subTitleTextView;
    }

    @Override
    public ImageView getImageView() {
        long l = System.currentTimeMillis();
        // The image view is the layout's icon view; there is no separate large image in this
        // layout.
        ImageView iconImageView = rootView.findViewById(R.id.icon);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616586L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconImageView;
    }

    @Override
    public void setupBanner() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616586L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        // The root view stands in for the banner container, so anything placed there goes directly
        // into the root.
        ViewGroup viewGroup = rootView;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616587L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        long l = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616587L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @NonNull
    @Override
    public View getClickView() {
        long l = System.currentTimeMillis();
        // Only the action button is returned as the click view, so taps elsewhere in the layout
        // are not registered through this method.
        TextView textView = getActionButton();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616587L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagView() {
        long l = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616587L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        // Names the no-banner layout whose ids the lookups in this class expect.
        int layoutId = R.layout.yg_sdk_native_ad_style_no_banner;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616586L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.title);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616587L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long l = System.currentTimeMillis();
        // The close control is returned as a plain View, so it need not be an ImageView in the
        // layout.
        View view = rootView.findViewById(R.id.close_btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616587L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616587L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view exists in this style; callers get null and must skip logo binding.
        return null;
    }

    @Override
    public void setNativeDate(BaseAdController<?> controller) {
        long l = System.currentTimeMillis();
        // Binding is left entirely to the base class; the override adds only the timing check.
        super.setNativeDate(controller);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616587L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
