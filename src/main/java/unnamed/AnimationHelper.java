/*
 * Static factories and one-shot helpers for view animations. The zoom, slide and pop methods
 * return view-animation sets that the caller starts on a view, while the height, icon and shake
 * helpers start their animation on the given view at once. makeSceneTransitionOptions builds the
 * options bundle for launching an activity with a shared-element transition. The static
 * interpolator fields are shared across calls, so every icon animation reuses the same instances,
 * and no other state lives between calls.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 makes the overshoot swing further past the end value than the default tension of 2
     * before it settles.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Throws on construction so the class is used only through its static members.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Fades in over 100 ms while growing from 80% to full size about the view's centre over 150
     * ms, and the set is given a bounce interpolator.
     */
    public static AnimationSet createZoomInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        Animation alpha = new AlphaAnimation(0, 1);
        ScaleAnimation scale = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new BounceInterpolator());

        return set;
    }

    /**
     * The Y deltas are fractions of the view's own size, so the view starts one full own-height
     * below its place and rises to it in 250 ms.
     */
    public static AnimationSet createSlideInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        slide.setDuration(250);
        set.addAnimation(slide);

        return set;
    }

    /**
     * Mirror of the zoom-in: fades out over 100 ms while shrinking to 80% about the centre over
     * 150 ms, with an overshoot interpolator on the set.
     */
    public static AnimationSet createZoomOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        Animation alpha = new AlphaAnimation(1, 0);
        ScaleAnimation scale = new ScaleAnimation(1, 0.8f, 1, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new OvershootInterpolator());

        return set;
    }

    /**
     * Grows from half size to full about the centre over 3 s with a bounce; fill-after holds the
     * final scale once it ends, and fill-before is off.
     */
    public static AnimationSet createPopAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // created but not added to the set
        Animation alpha = new AlphaAnimation(0, 1);
        ScaleAnimation scale = new ScaleAnimation(
                0.5f, 1f,
                0.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        scale.setDuration(3000);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        set.addAnimation(scale);
        scale.setInterpolator(new BounceInterpolator());
        return set;
    }

    /**
     * Animates the height from its current value to targetHeight by rewriting the layout params
     * height on each frame and requesting a new layout, so the view must already have layout
     * params. The driver runs 1 to 100 and is divided by 100, so the first frame already has
     * fraction 0.01: going from 200 to 400 px, value 1 gives 202 and value 50 gives 200 + 0.5 ×
     * 200 = 300. A null listener is skipped; otherwise it hears the animator's start and end.
     */
    public static void animateHeightChange(final View view, final int targetHeight, long duration, Animator.AnimatorListener animatorListener) {
        final int startHeight = view.getHeight();
        // Create a ValueAnimator running from 1 to 100
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        // Set an update listener to respond to changes in the animation value
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                // Get the percentage based on the animated value
                float fraction = (Integer) updatedAnimation.getAnimatedValue() / 100f;
                // Create an IntEvaluator
                IntEvaluator intEvaluator = new IntEvaluator();
                // Set the new height using the IntEvaluator
                view.getLayoutParams().height = intEvaluator.evaluate(fraction, startHeight, targetHeight);
                // Request layout to reflect the new height
                view.requestLayout();
            }
        });

        if(animatorListener != null) {
            animator.addListener(animatorListener);
        }
        // Set the duration for the animation and start it
        animator.setDuration(duration).start();
    }

    /**
     * Moves the view down by its own full height in 250 ms; no fill-after is set, so the view is
     * drawn at its original place once the animation ends.
     */
    public static AnimationSet createSlideDownAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        slide.setDuration(250);
        set.addAnimation(slide);

        return set;
    }

    /**
     * With a null view the pair array is empty, so the bundle carries a scene transition with no
     * shared elements; transitionName must match the one set on the view in the launched activity.
     */
    public static Bundle makeSceneTransitionOptions(Activity activity, View view, String transitionName) {
        List<Pair<View, String>> pairs = new ArrayList<>();

        if (view != null) {
            pairs.add(Pair.create(view, transitionName));
        }
        // Copies into a raw Pair array because a generic array cannot be created directly.
        Pair<View, String>[] pairArr = pairs.toArray(new Pair[pairs.size()]);

        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairArr).toBundle();
    }

    /**
     * Animates one decoded float property of the target from 0 to 360 in 250 ms with acceleration,
     * then two more decoded properties together from 0.2 to 1 with the shared overshoot. The
     * listener sits on the third animator, so its end callback comes about 500 ms after start,
     * when the sequence finishes.
     */
    public static void playIconAnimation(TextView target, AnimatorListenerAdapter animatorListenerAdapter) {
        ObjectAnimator objectAnimatorIcon1 = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, 360);
        objectAnimatorIcon1.setDuration(250);
        objectAnimatorIcon1.setInterpolator(accelerateInterpolator);

        ObjectAnimator objectAnimatorIcon2 = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1);
        objectAnimatorIcon2.setDuration(250);
        objectAnimatorIcon2.setInterpolator(overshootInterpolator);
        ObjectAnimator objectAnimatorIcon3 = ObjectAnimator.ofFloat(target, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1);
        objectAnimatorIcon3.setDuration(250);
        objectAnimatorIcon3.setInterpolator(overshootInterpolator);
        objectAnimatorIcon3.addListener(animatorListenerAdapter);

        AnimatorSet animatorSet = new AnimatorSet();
        // The second and third animators start together, only once the first has ended.
        animatorSet.play(objectAnimatorIcon2).with(objectAnimatorIcon3).after(objectAnimatorIcon1);
        animatorSet.start();
    }

    /**
     * Shifts the view 5 px left in 100 ms passes; repeat count 3 in reverse mode gives four passes
     * (left, back, left, back), so it ends where it started after about 400 ms.
     */
    public static void shakeView(View view) {
        TranslateAnimation shakeAnimation = new TranslateAnimation(0, -5, 0, 0);
        shakeAnimation.setInterpolator(new OvershootInterpolator());
        shakeAnimation.setDuration(100);
        shakeAnimation.setRepeatCount(3);
        shakeAnimation.setRepeatMode(Animation.REVERSE);

        view.startAnimation(shakeAnimation);
    }
}
