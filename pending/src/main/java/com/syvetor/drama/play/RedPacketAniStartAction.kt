/*
 * Replays the red packet's fly-in when invoked. It first stops the fanli animation, hides the
 * lottie and light images and shows the red packet image. It then replaces any running radar
 * animation with a new set of two parallel 500 ms float animators. These move the packet's
 * translationX and translationY from each first given value to each second given value. The new
 * set is stored as radarAnimatorSet, so the next call cancels it before starting its own.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

internal class RedPacketAniStartAction(
    private val view: RadarRedPacketsView,
    private val ivRedPocketTempAniEndTranslationX: Float,
    private val ivRedPocketTempAniStartTranslationX: Float,
    private val ivRedPocketTempAniEndTranslationY: Float,
    private val ivRedPocketTempAniStartTranslationY: Float,
    private val showRadarRedPacket: Function0<Unit>,
) : Function0<Unit> {
    private fun updateTranslationX(
        view: RadarRedPacketsView,
        anim: ValueAnimator,
    ) {
        view.redPocketImage?.apply {
            translationX = anim.animatedValue as Float
        }
    }

    private fun updateTranslationY(
        view: RadarRedPacketsView,
        anim: ValueAnimator,
    ) {
        view.redPocketImage?.apply {
            translationY = anim.animatedValue as Float
        }
    }

    override fun invoke() {
        val view = view
        // isRunning is checked before cancel() because after cancelling it would read false and
        // the background would never be set.
        view.fanliAnimatorSet?.apply {
            if (isRunning) {
                view.flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
        view.fanliAnimatorSet?.cancel()
        view.lottieView?.visibility = View.INVISIBLE
        view.lightImage?.visibility = View.INVISIBLE
        view.redPocketImage?.visibility = View.VISIBLE
        // This also stops an earlier set started by this action, because that set was stored in
        // radarAnimatorSet.
        view.radarAnimatorSet?.cancel()
        val animatorSet = AnimatorSet()
        val view4 = view
        val animatorArray = arrayOfNulls<Animator>(2)
        val animatorArray2 = animatorArray
        val animatorArray3 = animatorArray
        // Each slot is filled before playTogether, so the nullable array passes no null animators.
        animatorArray3[0] = run {
            val valueAnimator =
                ValueAnimator.ofFloat(
                    ivRedPocketTempAniEndTranslationX,
                    ivRedPocketTempAniStartTranslationX
                )
            // The accelerate interpolator starts the motion slowly and speeds it up, so the packet
            // moves fastest as it nears its target position.
            valueAnimator.interpolator = AccelerateInterpolator()
            valueAnimator.duration = 500L
            valueAnimator.addUpdateListener { updateTranslationX(view4, it) }
            valueAnimator
        }
        val animatorArray6 = animatorArray
        animatorArray6[1] = run {
            val valueAnimator =
                ValueAnimator.ofFloat(
                    ivRedPocketTempAniEndTranslationY,
                    ivRedPocketTempAniStartTranslationY
                )
            valueAnimator.interpolator = AccelerateInterpolator()
            valueAnimator.duration = 500L
            valueAnimator.addUpdateListener { updateTranslationY(view4, it) }
            valueAnimator
        }
        // Both animators run at the same time over 500 ms, so the two axes reach their targets
        // together.
        animatorSet.playTogether(*animatorArray2)
        // The listener gets the view and the showRadarRedPacket callback, so follow-up work is
        // left to the animation's end.
        animatorSet.addListener(
            RedPacketAniAnimatorListener(
                view,
                showRadarRedPacket
            )
        )
        animatorSet.start()
        view.radarAnimatorSet = animatorSet
    }
}
