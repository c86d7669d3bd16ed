/*
 * Supplies the views and layout that BannerRenderer draws one ad into, by overriding getters that
 * look up children of rootView, and animates two of those views. The constructor starts an endless
 * six-second spin on a light view and an endless pulse on the bottom button, so rootView must
 * already be set when the superclass constructor returns. That bottom button is cached and
 * returned as both the action button and the click view, so the text and the tap target are one
 * widget. setNativeDate lets the superclass bind the ad data first and then rewrites the button
 * text. initTextListener attaches a CountdownLabel to the countdown view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView6 extends BannerRenderer {

    /**
     * Cached once because three methods read it: getActionButton, getClickView and setNativeDate.
     */
    private final TextView bottomButton;

    public InteractionAdView6(Context context, ViewGroup container) {
        super(context, container);

        bottomButton = rootView.findViewById(R.id.bottom_btn);

        View foLightView = rootView.findViewById(R.id.fo_light);
        // Both pivots are 0.5 relative to the view itself, so the view turns a full 0 to 360
        // degrees about its own centre.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One turn takes 6000 ms, and with the linear interpolator the speed stays at 60 degrees
        // per second.
        rotateAnimation.setDuration(6 * 1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        foLightView.startAnimation(rotateAnimation);

        // The button scales from 90% to 105% of its size about its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f + 0.05f, 0.9f, 1f + 0.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE makes the button grow for 200 ms and shrink for 200 ms, so one
        // full pulse takes 400 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation to the view, and start() is what makes it run.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();


    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = bottomButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getLayoutRes() {
        long currentTimeMillis = System.currentTimeMillis();
        int res = R.layout.yg_sdk_interction_style_9;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = 1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getIconNameView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no icon-name view, so callers get null and must handle it.
        return null;
    }


    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same view as getActionButton. The @NonNull promise holds only if the layout contains
        // R.id.bottom_btn.
        View clickView = bottomButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    @Override
    public TextView getCountdownText() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getPlaceholderImage() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no placeholder image, so the method returns null.
        return null;
    }


    @Override
    public void initTextListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // Wraps the view returned by getCountdownText and registers it with setBannerListener.
        // Each call makes a new label.
        CountdownLabel label = new CountdownLabel(getCountdownText());
        setBannerListener(label);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseAdController<?> data) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass binds the ad data first, so the button text set below replaces whatever
        // it set.
        super.setNativeDate(data);
        String buttonText = data.getButtonText();
        // Text of two characters or fewer, such as "Go", is not rewritten here. A missing button
        // or null text is skipped as well.
        if (bottomButton != null && buttonText != null && buttonText.length() > 2) {

            // A regex replacement whose pattern and replacement both come from StringDecoder. It
            // reads getButtonText() again instead of using buttonText.
            String replace = data.getButtonText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops one trailing newline. For example, "Open\n" has length 5 and its newline is at
            // index 4, so it becomes "Open".
            if (replace.lastIndexOf("\n") == replace.length() - 1) {
                replace = replace.substring(0, replace.length() - 1);
            }
            bottomButton.setText(replace);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616571L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A TextViewTarget that, through updateCountdown, shows the remaining seconds while they are
     * positive and a fixed text once they reach zero or below.
     */
    public static class CountdownLabel extends TextViewTarget {

        public CountdownLabel(TextView view) {
            super(view);
        }

        @Override
        public void updateCountdown(int second) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView view = getView();
            // getView() may return null, and then nothing is updated.
            if (view != null) {
                if (second > 0) {
                    // The format string comes from StringDecoder, and second is its only argument.
                    view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            second));
                } else {
                    view.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716171616571L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
