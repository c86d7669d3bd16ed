/*
 * Draws a filled circle with a round-capped stroke arc over it that sweeps clockwise from the top
 * as a linear ValueAnimator runs, acting as a countdown ring. onLayout fixes the centre, radius
 * and arc bounds that onDraw reads. Each animation frame sets sweepAngle and invalidates the view.
 * startLoopAnimation must run before the pause, resume, play and repeat-count methods, which do
 * nothing while no animator exists.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.syvetor.drama.R

import unnamed.DimenResolver
import unnamed.StringDecoder

class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Used both as the arc's stroke width and to inset arcRect.
     */
    private val strokeWidth = DimenResolver.getDimension(R.dimen.gz_dp_3)
    private var centerX = 0f
    private var centerY = 0f
    private var sweepAngle = 0f
    private var radius = 0f
    private var arcRect: RectF? = null
    private val circlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
    private val gradientColors = intArrayOf()
    /**
     * Built on first use in onDraw, so the gradient centre is whatever centerX and centerY hold
     * then; it is not rebuilt if they change later. The -90° rotation starts the gradient at the
     * top, where the arc begins.
     */
    private val arcPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color =
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val shader = SweepGradient(centerX, centerY, gradientColors, null)
            val matrix: Matrix = Matrix()
            matrix.setRotate(-90f, centerX, centerY)
            shader.setLocalMatrix(matrix)
            this.shader = shader
        }
    }
    private var animator: ValueAnimator? = null
    /**
     * Set by cancelAnimation so that the callbacks fired during cancellation don't run the
     * caller's runnables.
     */
    private var bCancel = false
    private fun updateSweepAngle(animator: ValueAnimator) {
        // Uses the fraction rather than the animated value; with the linear interpolator, a
        // fraction of 0.25 gives 90°.
        sweepAngle = 360f * animator.animatedFraction
        invalidate()
    }

    /**
     * seconds is the length of one pass and times is the number of extra passes. repeatRunnable
     * runs at each pass boundary and endRunnable once when all passes finish. Each call builds a
     * new animator.
     */
    fun startLoopAnimation(
        seconds: Int, times: Int, repeatRunnable: () -> Unit, endRunnable: () -> Unit
    ) {
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener {
                updateSweepAngle(it)
            }
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (bCancel) return
                    endRunnable()
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (bCancel) return
                    repeatRunnable()
                }
            })
        }
        val tempSeconds = seconds * 1000L
        // A negative times gives one 300 ms pass, because repeatCount keeps its default of 0.
        // Otherwise, for example, seconds 5 and times 2 give three 5000 ms passes: repeatRunnable
        // runs twice, then endRunnable once.
        val finalSeconds = if (times < 0) {
            300L
        } else {
            animator?.repeatCount = times
            tempSeconds
        }
        animator?.duration = finalSeconds
        animator?.start()
    }

    fun pauseAnimation() {
        animator?.pause()
    }

    fun addRepeatCount() {
        animator?.let {
            it.repeatCount++
        }
    }

    fun playAnimation() {
        animator?.start()
    }

    fun resumeAnimation() {
        animator?.resume()
    }

    /**
     * Clamps at zero, because -1 would mean ValueAnimator.INFINITE; a count of 0 stays 0.
     */
    fun reduceRepeatCount() {
        animator?.let {
            val newRepeatCount = it.repeatCount - 1
            if (newRepeatCount < 0) {
                it.repeatCount = 0
            } else {
                it.repeatCount = newRepeatCount
            }
        }
    }

    /**
     * cancel() reports onAnimationEnd, so the flag is set first to keep endRunnable from running.
     */
    fun cancelAnimation() {
        bCancel = true
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            drawCircle(centerX, centerY, radius, circlePaint)
            arcRect?.let {
                // Starts at -90° (the top) and sweeps clockwise; it is skipped until onLayout has
                // created arcRect.
                drawArc(it, -90f, sweepAngle, false, arcPaint)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width * 1f / 2
        centerY = height * 1f / 2
        // The radius comes from the width only, so the circle fits only when the view is square.
        radius = width * 1f / 2
        // Inset by half the stroke so the stroke's outer edge stays inside the view: a width of
        // 100 with a stroke of 6 gives an arc from 3 to 97.
        arcRect = RectF(
            0f + strokeWidth / 2, 0f + strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2
        )
    }
}
