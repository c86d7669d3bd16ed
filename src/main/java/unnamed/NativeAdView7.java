/*
 * Supplies BaseNativeAdView with the views of one native ad layout. Each getter looks up a fixed
 * resource ID in rootView. The title, button, tag, close button, image container and shake
 * container come from the layout, while the image, description and logo getters return null. If
 * the layout has a marquee view, the constructor styles and hides it, and setVisible shows it
 * again. setupBanner renders banner images into the same container that getBannerContainer
 * returns.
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

public class NativeAdView7 extends BaseNativeAdView {
    /**
     * Holds the marquee view or null. It is typed as View and cast to AdMarqueeView at each use.
     */
    private final View adMarqueeView;

    public NativeAdView7(Context context, ViewGroup container, int style) {
        super(context, container);
        // rootView is read right after super(context, container), so it must already be set once
        // that constructor returns.
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        // Styling is skipped when the layout has no view with this ID.
        if (adMarqueeView != null) {

            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(style);

            // The style is applied first, and colors are added only for style 2 (one two-entry
            // array with equal entries) and style 3 (two three-entry arrays). Any other style
            // keeps the marquee's default colors.
            if (style == 2) {

                ((AdMarqueeView) adMarqueeView).setColors(new int[]{-25423, -25423});

            } else if (style == 3) {

                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{-12919553, -569857,
                        -11927743}, new int[]{-42663, -786638, -11796484});
            }
           
            // The marquee starts hidden and becomes visible only in setVisible.
            ViewUtils.hide(adMarqueeView);
        }
    }


    @Override
    public TextView getTitleView() {
        long StartTime = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616573L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long StartTime = System.currentTimeMillis();
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616573L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate image view. Images go through the BannerImageRender installed in
        // setupBanner.
        return null;
    }

    @Override
    public void setupBanner() {
        long StartTime = System.currentTimeMillis();
        // The render draws into the fl_ad_img container, which is the same one getBannerContainer
        // returns.
        setBannerRender(new BannerImageRender(getBannerContainer()));
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616573L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long StartTime = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616573L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getButtonView() {
        long StartTime = System.currentTimeMillis();
        // The same tv_ad_btn view is also returned by getActionView. Changing either ID lookup
        // affects both roles.
        TextView result = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616573L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long StartTime = System.currentTimeMillis();
        // May be null if the layout lacks fl_shake_group, as the Nullable annotation allows.
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616573L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setVisible(boolean shake) {
        long StartTime = System.currentTimeMillis();
        // The base visibility logic runs first. The marquee is then shown whatever the shake
        // argument is.
        super.setVisible(shake);
        ViewUtils.show(adMarqueeView);
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616573L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getActionView() {
        long StartTime = System.currentTimeMillis();
        // Returns the button view itself as the action target. It is annotated NonNull, so the
        // layout must contain tv_ad_btn.
        View result = rootView.findViewById(R.id.tv_ad_btn);
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616573L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getTagView() {
        long StartTime = System.currentTimeMillis();
        ImageView result = (ImageView) rootView.findViewById(R.id.iv_tag);
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616573L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutRes() {
        long StartTime = System.currentTimeMillis();
        // All the resource IDs looked up in this class must exist in this layout.
        int result = R.layout.yg_sdk_native_ad_style_10;
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616573L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long StartTime = System.currentTimeMillis();
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616573L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no description view.
        return null;
    }

    /**
     * 获取关闭按钮view
     */
    @Override
    public View getCloseView() {
        long StartTime = System.currentTimeMillis();
        // Looks up close_btn in rootView. Null is returned if the layout has no such view.
        View result = rootView.findViewById(R.id.close_btn);
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616573L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long StartTime = System.currentTimeMillis();
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616573L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout supplies no logo view.
        return null;
    }

}
