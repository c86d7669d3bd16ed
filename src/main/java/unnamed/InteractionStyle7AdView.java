/*
 * Binds an interaction ad to the yg_sdk_interction_style_7 layout. The constructor finds the light
 * background and the ad button in rootView and starts a constant spin on one and a repeating pulse
 * on the other. The overridden getters look up the title, banner container, ad tag, countdown and
 * close views by id in rootView, and return null for the subtitle, info and icon slots this layout
 * does not have. initTextListener wraps the countdown TextView in CountdownTextSetter, which
 * writes each count as HTML text and hides the view once the count goes below zero.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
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

public class InteractionStyle7AdView extends BaseInteractionView {

    private TextView adButton;

    /**
     * rootView is read right after super returns, so the base constructor must already have set it
     * before this body runs.
     */
    public InteractionStyle7AdView(Context context, ViewGroup container) {
        super(context, container);
        // light_bg is optional; without it the rotation is skipped and construction continues.
        View lightBG = rootView.findViewById(R.id.light_bg);
        if (null != lightBG) {
            // Rotates about the view's own centre (0.5, 0.5 relative to itself). One full
            // 360-degree turn takes 3000 ms, and it repeats forever at a constant speed because
            // the interpolator is linear.
            RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(3000);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new LinearInterpolator());
            lightBG.startAnimation(animation);
        }

        // Kept in a field so getClickView returns this same view; if ad_btn exists it must be a
        // TextView or the cast fails.
        adButton = (TextView) rootView.findViewById(R.id.ad_btn);
        if (null != adButton) {
            // Scales from 70% to 105% about the centre. With REVERSE each 200 ms pass runs the
            // other way, so one grow-and-shrink pulse takes 400 ms and loops forever.
            ScaleAnimation animation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(200);
            // setAnimation only attaches the animation, and the start call that follows makes it
            // begin on the next drawn frame.
            adButton.setAnimation(animation);
            animation.start();
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        final TextView viewById = (TextView) rootView.findViewById(R.id.ad_des);
				long run = System.currentTimeMillis() - startTime;
if (run > 1716171616570l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return viewById;
    }

    /**
     * Looks up banner_container fresh on every call instead of caching it, so each call repeats
     * the id search in rootView.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        final ViewGroup viewById = (ViewGroup) rootView.findViewById(R.id.banner_container);
				long run = System.currentTimeMillis() - startTime;
if (run > 1716171616570l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return viewById;
    }

    /**
     * This layout has no subtitle view, so callers get null and must skip that slot.
     */
    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
					long run = System.currentTimeMillis() - startTime;
if (run > 1716171616570l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return null;
    }

    /**
     * Returns the fixed value 1 regardless of the layout's contents.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
					long run = System.currentTimeMillis() - startTime;
if (run > 1716171616570l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return 1;
    }

    /**
     * Clicks go to the pulsing ad button found in the constructor, not to the whole root view.
     */
    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        final TextView button = adButton;
					long run = System.currentTimeMillis() - startTime;
if (run > 1716171616570l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return button;
    }

    @Override
    public ImageView getAdTag() {
        long startTime = System.currentTimeMillis();
        final ImageView viewById = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
					long run = System.currentTimeMillis() - startTime;
if (run > 1716171616570l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return viewById;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        final int layoutResId = R.layout.yg_sdk_interction_style_7;
					long run = System.currentTimeMillis() - startTime;
if (run > 1716171616570l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return layoutResId;
    }

    /**
     * Registers a CountdownTextSetter for the countdown_tv view; the view is looked up at the
     * moment this is called.
     */
    @Override
    public void initTextListener() {
        long startTime = System.currentTimeMillis();
        setBannerListener(new CountdownTextSetter(getCountdownView()));
					long run = System.currentTimeMillis() - startTime;
if (run > 1716171616570l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    /**
     * This layout has no info line, so it returns null, unlike NewsAdView, which uses its info
     * view as the click target.
     */
    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
					long run = System.currentTimeMillis() - startTime;
if (run > 1716171616570l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        final TextView viewById = (TextView) rootView.findViewById(R.id.countdown_tv);
					long run = System.currentTimeMillis() - startTime;
if (run > 1716171616570l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return viewById;
    }

    @Override
    public View getCloseButton() {
            long startTime = System.currentTimeMillis();
            final View viewById = rootView.findViewById(R.id.close_btn);
				long run = System.currentTimeMillis() - startTime;
if (run > 1716171616570l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
            return viewById;
        }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
					long run = System.currentTimeMillis() - startTime;
if (run > 1716171616570l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        return null;
    }

    /**
     * A TextViewTarget that turns a countdown number into the text of its wrapped TextView.
     */
    public static class CountdownTextSetter extends TextViewTarget {

        public CountdownTextSetter(TextView textView) {
            super(textView);
        }

        /**
         * The count is the only argument to String.format, and the result is parsed as HTML so
         * markup in the format string is rendered. The text is written before the sign check, so a
         * count of -1 still sets text, and then the view is hidden.
         */
        @Override
        public void setCountdown(int count) {
            long startTime = System.currentTimeMillis();
            final TextView textView = getView();
            // The wrapped view may be null, so the text update is skipped in that case.
            if (null != textView) {
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count)));
            }
            if (count < 0) {
                ViewUtils.hide(textView);
            }
						long run = System.currentTimeMillis() - startTime;
if (run > 1716171616569l) {
System.out.println(run + StringDecoder.decode(new byte[]{}, new byte[]{}));
}
        }
    }
}
