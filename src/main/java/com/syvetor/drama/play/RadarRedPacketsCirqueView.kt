/*
 * An image view that stretches a radar ring drawable to its bounds and drives it with two endless
 * linear animators. start() runs a timing animator that calls onRepeat each cycle of `second`
 * seconds, plus a rotation animator that spins the view six times per cycle. pause, resume and
 * destory act on both animators.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.syvetor.drama.R

/**
 * 雷达红包圆圈控制View
 */
class RadarRedPacketsCirqueView @JvmOverloads constructor(context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

  //每转一圈回调一次
  private var animator: ValueAnimator? = null
  private var sweepAngle = 0F
  //持续旋转视图
  private var onlyRotation: ValueAnimator? = null
  private var isDestory = false

  init {
    scaleType = ImageView.ScaleType.FIT_XY
    setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
  }

  fun start(second: Int, totalCircle: Int, onRepeat: () -> Unit) {
    animator = ValueAnimator.ofFloat(0f, 360f).apply {
      this.interpolator = LinearInterpolator()
      addListener(object : AnimatorListenerAdapter() {

        override fun onAnimationRepeat(animation: Animator?) {
          super.onAnimationRepeat(animation)
          // Repeats that arrive after destory() are dropped, so the caller is no longer notified.
          if (isDestory) {
            return
          }
          onRepeat.invoke()
        }

        override fun onAnimationEnd(animation: Animator?) {
          super.onAnimationEnd(animation)
          if (isDestory) {
            return
          }
        }
      })
      this.repeatCount = -1
      // Example: second = 5 gives a 5000 ms cycle, so onRepeat fires every 5 s.
      duration = second * 1000L
    }.apply {
      visibility = View.VISIBLE
      start()
    }
    startScanMode(second)
  }

  fun addCircle() {
    // Only a finite repeat count is changed; after the increment the animator is started again.
    if (animator?.repeatCount != ValueAnimator.INFINITE) animator?.apply {
      this.repeatCount++
    }?.start()
  }

  fun subCircle() {
    if (animator?.repeatCount != ValueAnimator.INFINITE) animator?.apply {
      this.repeatCount -= 1
      // The count is clamped so it never goes below zero.
      if (this.repeatCount < 0) {
        this.repeatCount = 0
      }
    }
  }

  fun destory() {
    onlyRotation?.cancel()
    animator?.cancel()
    isDestory = true
  }

  fun pause() {
    onlyRotation?.pause()
    animator?.pause()
  }


  fun resume() {
    onlyRotation?.resume()
    animator?.resume()
  }

  private fun startScanMode(second: Int) {
    // Cancelling any earlier spin keeps a second start() from stacking two rotation animators.
    onlyRotation?.cancel()
    rotation = 0F
    visibility = View.VISIBLE
    onlyRotation = ValueAnimator.ofFloat(0f, 360f).apply {
      addUpdateListener {
        sweepAngle = it.animatedFraction * 360f
        rotation = sweepAngle
      }
      interpolator = LinearInterpolator()
      // Example: second = 3 gives 3000 / 6 = 500 ms per full turn.
      duration = second * 1000 / 6L
      repeatCount = -1
    }.apply {
      start()
    }
  }

}
