/*
 * Builds a native ad view on top of BaseNativeAdView and looks up each of its slots by id in the
 * inherited rootView. It also holds an AdMarqueeView that is styled once from the constructor's
 * style argument. The constructor applies the style and, for styles 2 and 3, color arrays, then
 * hides the marquee; setVisible shows it again after calling the base class. The title, button,
 * tag, close, shake and banner-container getters each call findViewById on every call, while the
 * image, description and logo getters return null. setupBanner renders the banner image into the
 * container that getBannerContainer returns.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeBannerAdView
        extends BaseNativeAdView {

    /**
     * Holds the marquee found in the layout, or null when the layout has no adMarqueeView; it is
     * typed as View and cast to AdMarqueeView wherever its styling methods are needed.
     */
    private final View marqueeView;

    /**
     * The style value is passed straight to the marquee, and only 2 and 3 add colors here, so any
     * other value calls no color setter at all.
     */
    public MarqueeBannerAdView(Context context, ViewGroup parent, int style) {
        super(context, parent);
        // rootView is read right after super returns, so the base constructor must already have
        // set it; otherwise this lookup throws a NullPointerException.
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        // A layout without the marquee id skips all styling and hiding, which leaves the field
        // null when setVisible later uses it.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
            // Style 2 passes setColors two equal entries, and style 3 passes setMultiColors two
            // arrays of three entries each; the values are written in hex in one branch and as
            // negative decimal ints in the other.
            if (style == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{0xffffcc00, 0xffffcc00});
            } else if (style == 3) {
                int[] colors = new int[]{-40033, -569857, -7048707};
                int[] colors2 = new int[]{-5966677, -786638, -22433};
                ((AdMarqueeView) marqueeView).setMultiColors(colors, colors2);
            }
            // The marquee starts hidden and is made visible only by setVisible.
            ViewUtils.hide(marqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The getter repeats findViewById on every call rather than caching the result, and the
        // cast fails if the id belongs to a view that is not a TextView.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616574L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616574L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        // No separate image view is given; the banner image is drawn through getBannerContainer in
        // setupBanner instead.
        return null;
    }

    @Override
    public void setupBanner() {
        long start = System.currentTimeMillis();
        // The renderer is built from getBannerContainer, so fl_ad_img must exist when setupBanner
        // runs, or BannerImageRender receives null.
        setBannerRender(new BannerImageRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616574L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616574L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        // This uses the same id as getAdButtonView, so both methods return the same view.
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616574L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        // The result may be null when the layout lacks fl_shake_group, and the @Nullable
        // annotation allows that.
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616574L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void setVisible(boolean visible) {
        long start = System.currentTimeMillis();
        // The base class handles visibility first; the marquee is then shown on every call,
        // whatever value visible has.
        super.setVisible(visible);
        ViewUtils.show(marqueeView);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616574L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getAdButtonView() {
        long start = System.currentTimeMillis();
        // The @NonNull promise holds only while the layout contains tv_ad_btn.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616574L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616574L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        // Every id looked up in this class must exist in this layout; renaming an id there means
        // updating the matching getter.
        int layoutResId = R.layout.yg_sdk_native_ad_style_11;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616574L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        return layoutResId;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616574L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        // The description slot is left empty for this style.
        return null;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616574L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616574L) {
            System.out.println(elapsed
                    + ByteStrings.decode(new byte[]{}, new byte[]{}));
        }
        // The logo slot is left empty as well.
        return null;
    }
}
