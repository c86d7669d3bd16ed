/*
 * Supplies the views of an interaction ad layout to BaseInteractionView. getLayoutResId names the
 * layout, and each view getter finds its child by id inside bannerRoot, so the getters only return
 * views once bannerRoot holds that layout. getDescView and getLogoView return null without any
 * lookup. setupBanner runs the base setup and then sets a spacer view's height to the status bar
 * height. Every method measures its own duration with the same two clock reads.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView2 extends BaseInteractionView {

    /**
     * The context and container go to the base class unchanged; this class keeps no fields of its
     * own.
     */
    public InteractionAdView2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getSubTitleView() {
        long beginTime = System.currentTimeMillis();
        // findViewById returns null when the layout has no view with this id, and the cast throws
        // ClassCastException if the view found is not a TextView.
        TextView toReturn = (TextView) bannerRoot
                .findViewById(R.id.naive_interction_subTitle_tv);
        // The message prints only when elapsed milliseconds exceed the constant threshold; the
        // same check closes every method here.
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616559L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public ImageView getImageView() {
        long beginTime = System.currentTimeMillis();
        // The image slot is filled by the view with id iv_ad_icon.
        ImageView toReturn = (ImageView) bannerRoot
                .findViewById(R.id.iv_ad_icon);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616559L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public void setupBanner() {
        long beginTime = System.currentTimeMillis();
        // The base setup runs first; only one child's layout params are changed after it.
        super.setupBanner();
        // The tv_status_bar view must exist in bannerRoot and have layout params, otherwise this
        // throws NullPointerException.
        ViewGroup.LayoutParams tmp = bannerRoot
                .findViewById(R.id.tv_status_bar).getLayoutParams();
        int statusBarHeight = StatusBarUtils
                .getStatusBarHeight(getContext().getResources());
        // The params object is changed in place with no setLayoutParams or requestLayout call, so
        // the new height takes effect at the view's next layout pass.
        tmp.height = statusBarHeight;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616560L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long beginTime = System.currentTimeMillis();
        // The container is looked up by id like the other views and cast to ViewGroup.
        ViewGroup toReturn = (ViewGroup) bannerRoot
                .findViewById(R.id.advanced_view_container);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616559L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public TextView getActionTextView() {
        long beginTime = System.currentTimeMillis();
        TextView toReturn = (TextView) bannerRoot
                .findViewById(R.id.tv_action_text);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616559L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public int getImageStyle() {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616560L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The same style value 1 is returned for every instance; the timing around it spans only
        // the two clock reads.
        return 1;
    }

    @NonNull
    @Override
    public View getClickButton() {
        long beginTime = System.currentTimeMillis();
        View toReturn = bannerRoot.findViewById(R.id.naive_interction_ad_click_btn);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616559L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public ImageView getAdTagView() {
        long beginTime = System.currentTimeMillis();
        // The cast requires the ad tag view to be an ImageView in the layout.
        ImageView toReturn = (ImageView) bannerRoot
                .findViewById(R.id.native_interction_ad_tag);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616559L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public int getLayoutResId() {
        long beginTime = System.currentTimeMillis();
        // Every getter above searches this layout's views, so their ids must exist in it.
        int toReturn = R.layout.yg_sdk_interction_style_13;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616560L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public TextView getTitleView() {
        long beginTime = System.currentTimeMillis();
        TextView toReturn = (TextView) bannerRoot
                .findViewById(R.id.naive_interction_title_tv);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616559L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public TextView getDescView() {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616559L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No description view is provided; callers receive null.
        return null;
    }

    @Override
    public View getCloseButton() {
        long beginTime = System.currentTimeMillis();
        // Returned as a plain View, so any view type with this id is accepted.
        View toReturn = bannerRoot
                .findViewById(R.id.naive_interction_ad_close_btn);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616559L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public ImageView getLogoView() {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1716171616560L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view is provided; callers receive null.
        return null;
    }

}
