/*
 * Builds and runs Android view animations. Most factory methods return an AnimationSet of view
 * animations (fade, scale or slide) that the caller starts on a view. animateHeight,
 * playSpinReveal and shakeView start their animation at once on the view they are given.
 * makeSceneTransitionBundle builds activity options for a shared-element transition. The static
 * interpolators are shared state: playSpinReveal uses the overshoot and accelerate ones, while the
 * other methods create their own interpolators.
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

public class AnimationHelper2 {
	
	/**
	 * A tension of 4.0 makes the overshoot past the end value stronger than the default of 2.0.
	 * Both scale animators in playSpinReveal use this same instance.
	 */
	private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4.0f);
	private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
	private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
	
	/**
	 * The constructor always throws, so the class is used only through its static members.
	 */
	public AnimationHelper2()                              {throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));}
	
	/**
	 * Fades from transparent to opaque over 100 ms while scaling from 80% to full size over 150
	 * ms. The bounce interpolator is set on the whole set rather than on each child.
	 */
	public static AnimationSet createBounceZoomIn(Context context) {
		long lStartTime = System.currentTimeMillis();
		AnimationSet animationSet = new AnimationSet(context, null);
		AlphaAnimation alphaInAnim = new AlphaAnimation(0, 1);
		// Pivots at 0.5 of the view's own size, so it grows about its center. For example, a 200
		// px wide view starts 160 px wide, with 20 px trimmed from each side.
		ScaleAnimation scaleInAnim = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		alphaInAnim.setDuration(100);
		scaleInAnim.setDuration(150);
		animationSet.addAnimation(alphaInAnim);
		animationSet.addAnimation(scaleInAnim);
		animationSet.setInterpolator(new BounceInterpolator());

		long lEndTime = System.currentTimeMillis();		
		if ((lEndTime - lStartTime) > 1716171617367L) {
			System.out.println((lEndTime - lStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return animationSet;
	}

	/**
	 * Y moves from 1.0 to 0.0 of the view's own height, so it rises into place over 250 ms. For
	 * example, a 120 px tall view starts 120 px lower than its final position.
	 */
	public static AnimationSet createSlideUpIn(Context context) {
		long lStartTime = System.currentTimeMillis();
		AnimationSet animationSet = new AnimationSet(context, null);
		TranslateAnimation slideInAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
																0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		slideInAnim.setDuration(250);
		animationSet.addAnimation(slideInAnim);
		long lEndTime = System.currentTimeMillis();		
		if ((lEndTime - lStartTime) > 1716171617367L) {
			System.out.println((lEndTime - lStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return animationSet;
	}

	/**
	 * Mirrors createBounceZoomIn: it fades to transparent and shrinks to 80% about the center,
	 * with a default-tension overshoot interpolator on the set.
	 */
	public static AnimationSet createZoomOutFade(Context context) {
		long lStartTime = System.currentTimeMillis();
		AnimationSet animationSet = new AnimationSet(context, null);
		AlphaAnimation alphaOutAnim = new AlphaAnimation(1, 0);
		ScaleAnimation scaleOutAnim = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		alphaOutAnim.setDuration(100);
		scaleOutAnim.setDuration(150);
		animationSet.addAnimation(alphaOutAnim);
		animationSet.addAnimation(scaleOutAnim);
		animationSet.setInterpolator(new OvershootInterpolator());
		long lEndTime = System.currentTimeMillis();		
		if ((lEndTime - lStartTime) > 1716171617367L) {
			System.out.println((lEndTime - lStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return animationSet;
	}
	
	/**
	 * Scales from half to full size over 3000 ms, with the bounce interpolator on the scale
	 * itself. setFillAfter(true) keeps the view at full scale once the animation ends.
	 */
	public static AnimationSet createBounceScale(Context context) {
		long lStartTime = System.currentTimeMillis();
		AnimationSet animationSet = new AnimationSet(context, null);
		new AlphaAnimation(0, 1);
		
		ScaleAnimation scaleInAnim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		scaleInAnim.setDuration(3000);
		scaleInAnim.setFillAfter(true);
		scaleInAnim.setFillBefore(false);
		scaleInAnim.setInterpolator(new BounceInterpolator());
		
		animationSet.addAnimation(scaleInAnim);

		long lEndTime = System.currentTimeMillis();		
		if ((lEndTime - lStartTime) > 1716171617367L) {
			System.out.println((lEndTime - lStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return animationSet;
	}
		
	/**
	 * Animates the view's layout height from its height at call time to newHeight over lDuration
	 * ms. The view must already have layout params. If it has not been laid out yet, startHeight
	 * is 0.
	 */
	public static void animateHeight(final View view, final int newHeight, final long lDuration, final Animator.AnimatorListener listener) {
		long lStartTime = System.currentTimeMillis();		
		final int startHeight = view.getHeight();

		// Runs 1..100 instead of the heights themselves. Each step maps to a fraction, and
		// IntEvaluator computes start + fraction * (newHeight - start). For example, with start
		// 100 and newHeight 300, a value of 50 gives 0.5 and a height of 200. The first value is
		// 1, so the first frame is already 1% of the way.
		ValueAnimator va = ValueAnimator.ofInt(1, 100);
		va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator animation) {
				long lStartUpdateTime = System.currentTimeMillis();
				
				int value = ((Integer) animation.getAnimatedValue()).intValue();
				float fraction = value / 100f;
				IntEvaluator intEvaluator = new IntEvaluator();
				view.getLayoutParams().height = intEvaluator.evaluate(fraction, startHeight, newHeight);
				// Setting the height field alone does not re-measure the view. requestLayout makes
				// each new height take effect.
				view.requestLayout();
				
				long lEndUpdateTime = System.currentTimeMillis();
		
				long lDeltaUpdateTime = (lEndUpdateTime - lStartUpdateTime);
				if (lDeltaUpdateTime > 1716171617366L) {
					System.out.println(lDeltaUpdateTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}				
			}
		});
	   	// A null listener is allowed and simply skipped.
	   	if (listener != null) {
	   		va.addListener(listener);
	   	}		

		va.setDuration(lDuration).start();
		long lEndTime = System.currentTimeMillis();		
		if ((lEndTime - lStartTime) > 1716171617367L) {
			System.out.println((lEndTime - lStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}				
	}

	public static AnimationSet createSlideDownOut(Context context) {
		long lStartTime = System.currentTimeMillis();
		AnimationSet animationSet = new AnimationSet(context, null);
		TranslateAnimation slideDownAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		slideDownAnim.setDuration(250);
		animationSet.addAnimation(slideDownAnim);
		long lEndTime = System.currentTimeMillis();		
		if ((lEndTime - lStartTime) > 1716171617367L) {
			System.out.println((lEndTime - lStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return animationSet;
	}

	/**
	 * When iconView is null the array is empty, so the bundle carries a scene transition with no
	 * shared element.
	 */
	public static Bundle makeSceneTransitionBundle(Activity activity, View iconView, String sharedTransitionName) {
		long lStartTime = System.currentTimeMillis();
		List<Pair<View, String>> transitionList = new ArrayList<Pair<View, String>>();
		if (iconView != null)
			transitionList.add(Pair.create(iconView, sharedTransitionName));
		Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionList.toArray(new Pair[transitionList.size()])).toBundle();
		long lEndTime = System.currentTimeMillis();		
		if ((lEndTime - lStartTime) > 1716171617367L) {
			System.out.println((lEndTime - lStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bundle;
	}

	/**
	 * Runs in two phases of 250 ms each, about 500 ms in total. First, an accelerating animator
	 * takes one float property of num from 0 to 360. Then two overshooting animators take two more
	 * properties from 0.2 to 1 together. The property names come from StringDecoder.
	 */
	public static void playSpinReveal(TextView num, AnimatorListenerAdapter listenerAdapter) {
		long lStartTime = System.currentTimeMillis();		
		AnimatorSet animationSet = new AnimatorSet();
		ObjectAnimator spinReveal = ObjectAnimator.ofFloat(num, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[] { 0, 360 });
		spinReveal.setDuration(250);
		spinReveal.setInterpolator(accelerateInterpolator);
		ObjectAnimator scaleXReveal = ObjectAnimator.ofFloat(num, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[] { 0.2f, 1 });
		scaleXReveal.setDuration(250);
		scaleXReveal.setInterpolator(overshootInterpolator);
		ObjectAnimator scaleYReveal = ObjectAnimator.ofFloat(num, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[] { 0.2f, 1 });
		scaleYReveal.setDuration(250);
		scaleYReveal.setInterpolator(overshootInterpolator);
		// The listener is attached to scaleYReveal only. Its start callback therefore fires when
		// the second phase begins, not when the spin begins.
		scaleYReveal.addListener(listenerAdapter);

		// Builds the order: scaleXReveal and scaleYReveal start together, only after spinReveal
		// finishes.
		animationSet.play(scaleXReveal).with(scaleYReveal).after(spinReveal);
		animationSet.start();

		long lEndTime = System.currentTimeMillis();		
		if ((lEndTime - lStartTime) > 1716171617367L) {
			System.out.println((lEndTime - lStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}				
	}

	public static void shakeView(View view) {
		long lStartTime = System.currentTimeMillis();				
	    // Uses absolute pixel deltas: X moves from 0 to -5 px and Y does not move.
	    TranslateAnimation shake = new TranslateAnimation(0f, -5f, 0f, 0f);
	    shake.setInterpolator(new OvershootInterpolator());
	    shake.setDuration(100);
	    // With three repeats in REVERSE mode the animation plays four times: left, back, left,
	    // back. That takes 400 ms in total and ends at the view's original position.
	    shake.setRepeatCount(3);
	    shake.setRepeatMode(Animation.REVERSE);
	    view.startAnimation(shake);
	    
		long lEndTime = System.currentTimeMillis();		
		if ((lEndTime - lStartTime) > 1716171617367L) {
			System.out.println((lEndTime - lStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}		
	}
}
