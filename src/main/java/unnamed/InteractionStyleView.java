/*
 * Supplies BannerRenderer with the views of one interaction layout, giving its layout id and
 * finding each child by id inside rootView. The constructor runs the superclass first, then caches
 * the bottom button and starts an endless pulse on it. Every other getter calls findViewById on
 * each call instead of caching. The ad logo view is always null, the image style is a fixed 1, and
 * the clickable area is the bottom button alone.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * The ids found below are expected in the layout that getLayoutId returns; findViewById returns
 * null for any id missing from it.
 */
public class InteractionStyleView extends BannerRenderer {

    /**
     * Cached in the constructor because the pulse animation is attached to this exact view and
     * getClickableView hands out the same instance.
     */
    private final TextView bottomButton;

    public InteractionStyleView(Context context, ViewGroup parent) {
        // rootView is read right after this call, so the superclass constructor must already have
        // set it, or the lookup below throws NullPointerException.
        super(context, parent);
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales from 0.9 to 1.05 on both axes around the view's centre, since both pivots are 0.5
        // relative to the view itself.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE makes one 200 ms pass grow from 0.9 to 1.05 and the next shrink
        // back, a 400 ms pulse that never stops by itself.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        // setAnimation followed by start makes the animation begin when the button is next drawn,
        // not at once.
        bottomButton.setAnimation(animation);
        animation.start();
    }

    /**
     * The layout is fixed; every id looked up in the getters below must exist in it.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        int layoutId = R.layout.yg_sdk_interction_style_8;

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171616570L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutId;
    }

    /**
     * Looked up again on every call, so a missing icon id gives null each time.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();

        ImageView imageView = rootView.findViewById(R.id.icon);

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171616570L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();

        ImageView adTagView = rootView.findViewById(R.id.ad_tag);

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171616570L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTagView;
    }

    /**
     * Always returns null, so this style supplies no logo view.
     */
    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();

        ImageView adLogoView = null;

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171616570L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLogoView;
    }

    /**
     * Returns the container view found by id inside rootView, or null if the layout lacks that id.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        ViewGroup bannerContainer = rootView.findViewById(R.id.advanced_view_container);

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171616570L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bannerContainer;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        TextView titleView = rootView.findViewById(R.id.title);

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171616570L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return titleView;
    }

    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();

        TextView descView = rootView.findViewById(R.id.sub_title);

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171616570L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return descView;
    }

    /**
     * Returns the same cached instance that carries the pulse animation, with no new lookup.
     */
    @Override
    public TextView getBottomButton() {
        long startTime = System.currentTimeMillis();

        TextView result = bottomButton;

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171616570L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @NonNull
    @Override
    public View getClickableView() {
        long startTime = System.currentTimeMillis();

        View clickableView = getBottomButton();

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171616570L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return clickableView;
    }

    /**
     * Found by id on each call and returned as a plain View.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();

        View closeView = rootView.findViewById(R.id.close_btn);

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171616570L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return closeView;
    }

    /**
     * Always 1, whatever the content of the ad.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();

        int imageStyle = 1;

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171616570L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageStyle;
    }

    /**
     * Looked up on each call; null if the layout has no countdown text id.
     */
    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();

        TextView countdownView = rootView.findViewById(R.id.native_interction_countdown_text);

        long endTime = System.currentTimeMillis();
        long methodDuration = endTime - startTime;

        if (methodDuration > 1716171616570L) {
            long duration = methodDuration;
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return countdownView;
    }
}
