/*
 * Builds an interaction-style ad view on layout yg_sdk_interction_style_10 and hands the base
 * class its parts through overridden getters, most of which look up an id in rootView on every
 * call. The bottom button is found once in the constructor and kept. A pulsing scale animation
 * runs on it, it serves as the click target, and setNativeDate writes the controller's button text
 * onto it. The logo getter returns null and the image style getter returns the fixed value 1. Each
 * getter times its own body and prints the elapsed time only when that time exceeds the constant
 * it is compared with.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CardAdView extends BaseInteractionView {
    /**
     * Kept because three places use the same view: the constructor animates it, getClickableView
     * returns it, and setNativeDate sets its text.
     */
    private final TextView bottomButton;

    public CardAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // The superclass constructor runs first, so rootView is already in use here; the cast
        // assumes bottom_btn is a TextView in that layout.
        this.bottomButton = (TextView) rootView.findViewById(R.id.bottom_btn);
        // Scales from 0.9 to 1.05 on both axes; pivot type 1 (relative to self) with 0.5 keeps the
        // button's center fixed.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, 1, 0.5f, 1, 0.5f);
        // Mode 2 reverses each pass and count -1 repeats forever, so with 200 ms per pass the
        // button grows and shrinks once every 400 ms.
        scaleAnimation.setRepeatMode(2);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200L);

        // The animation is attached to the view before start is called, so it plays on this
        // button.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.ad_subtitle);
        // Elapsed milliseconds of the lookup; the print below runs only when it exceeds the
        // constant, otherwise the view is returned unchanged.
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616557L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_icon);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616557L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616557L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDefaultButton() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.default_btn);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616557L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616558L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style value 1, the same for every instance and not read from the layout.
        return 1;
    }

    @Override
    @NonNull
    public View getClickableView() {
        long startTime = System.currentTimeMillis();
        // The pulsing bottom button, not the default button, is what receives clicks in this
        // style.
        View view = bottomButton;
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616557L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616557L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layout = R.layout.yg_sdk_interction_style_10;
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616557L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public TextView getDefaultTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616557L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616557L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View parentView = rootView.findViewById(R.id.close_btn);
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616557L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parentView;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616557L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view, so callers get null.
        return null;
    }

    @Override
    public void setNativeDate(BaseAdController<?> baseAdController) {
        long startTime = System.currentTimeMillis();
        // Runs the base binding first, so the text set below is the last write to bottomButton
        // within this call.
        super.setNativeDate(baseAdController);
        // A null controller leaves the button text as it was.
        if (baseAdController != null) {
            bottomButton.setText(baseAdController.getButtonText());
        }
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1716171616558L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
