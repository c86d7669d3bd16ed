/*
 * Renders a native ad in a video draw style: getLayoutId names the layout, and each getter looks
 * up one child of rootView by id. The action button is styled on lookup with a rounded gradient
 * background and an optional text color, so setGradientColors and setTextColor must run before
 * getActionButton to take effect. setupBanner builds a BannerImageRender over the banner container
 * using image style 2, and no logo or media view is supplied. Each method measures its own elapsed
 * milliseconds and prints only when that exceeds a fixed threshold, which never changes what it
 * returns.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class VideoDrawStyleRender extends BaseNativeAdView {

    /**
     * Default two-stop gradient; setGradientColors keeps this field at two or more entries, which
     * GradientDrawable needs.
     */
    private int[] gradientColors = {0xFFF5454D, 0xFFC835F4};

    /**
     * Parsed once per instance; setTextColor replaces it, and a value of 0 later leaves the
     * button's own text color alone.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    public VideoDrawStyleRender(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getDescriptionView() {
        // The elapsed time is measured only around the lookup and printed only past the threshold,
        // so the returned view is unaffected.
        long l = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_des);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1716171616589L)
            System.out.println(ll + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return view;
    }

    @Override
    public ImageView getImageView() {
        long l = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_icon);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1716171616589L)
            System.out.println(ll + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return view;
    }

    /**
     * Only stores the color; it is applied the next time getActionButton runs, so calling this
     * afterwards changes nothing already shown.
     */
    public void setTextColor(int color) {
        long l = System.currentTimeMillis();
        textColor = color;
        long ll = System.currentTimeMillis() - l;
        if (ll > 1716171616589L)
            System.out.println(ll + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void setupBanner() {
        long l = System.currentTimeMillis();
        // The render wraps the container found in rootView, so the layout from getLayoutId must
        // already be inflated into rootView.
        BannerImageRender render = new BannerImageRender(getBannerContainer());
        // Passes style 2 from getImageStyle, the only style this view produces.
        render.setImageStyle(getImageStyle());
        setBannerRender(render);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1716171616589L)
            System.out.println(ll + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        ViewGroup view = rootView.findViewById(R.id.ad_view_container);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1716171616589L)
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getActionButton() {
        long l = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_btn);
        // A fresh drawable is built on every call, so repeated calls re-apply the current
        // gradientColors and textColor.
        if (gradientColors != null && gradientColors.length > 1) {
            // Colors run from bottom-left to top-right, e.g. the default goes from 0xFFF5454D to
            // 0xFFC835F4 across the button.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            // The radius of 22 is first passed through DensityUtils2.pxToDp and the result is used
            // as the corner radius.
            gradientDrawable.setCornerRadius(DensityUtils2.pxToDp(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            view.setBackground(gradientDrawable);
        }
        // Zero is treated as unset, so a fully transparent black color can never be applied
        // through this path.
        if (textColor != 0) {
            view.setTextColor(textColor);
        }
        long ll = System.currentTimeMillis() - l;
        if (ll > 1716171616589L)
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    public void setGradientColors(int[] gradientColors) {
        long l = System.currentTimeMillis();
        // Null or empty arrays fall through both branches and keep the previous colors.
        if (gradientColors != null && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        } else if (gradientColors != null && gradientColors.length == 1) {
            // a single color is used for both ends of the gradient
            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
        }
        long ll = System.currentTimeMillis() - l;
        if (ll > 1716171616589L)
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @NonNull
    @Override
    public View getClickView() {
        long l = System.currentTimeMillis();
        // The returned view is the area meant to receive clicks, separate from the action button.
        View view = rootView.findViewById(R.id.click_view);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1716171616589L)
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getTagView() {
        long l = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1716171616589L)
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        // The layout must contain ad_des, ad_icon, ad_view_container, ad_btn, click_view, ad_tag
        // and ad_title for the getters to find them.
        int layout = R.layout.yg_sdk_video_draw_style_layout;
        long ll = System.currentTimeMillis() - l;
        if (ll > 1716171616589L)
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layout;
    }

    @ImageStyle
    public int getImageStyle() {
        long l = System.currentTimeMillis();
        long ll = System.currentTimeMillis() - l;
        if (ll > 1716171616589L)
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 2;
    }

    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_title);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1716171616589L)
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long l = System.currentTimeMillis();
        // 返回为空
        long ll = System.currentTimeMillis() - l;
        if (ll > 1716171616589L)
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Callers receive no logo view and must handle the null result.
        return null;
    }

    @Override
    public View getMediaView() {
        long l = System.currentTimeMillis();
        long ll = System.currentTimeMillis() - l;
        if (ll > 1716171616589L)
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no media view returned, the banner container from setupBanner is the only visual
        // area this layout provides.
        return null;
    }
}
