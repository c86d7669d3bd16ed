/*
 * Draws an inset rounded-rectangle outline and runs a moving dash pattern around it. The first
 * onLayout builds the path, computes its perimeter and a dash pattern that sums to that perimeter,
 * then starts a looping animator. Each frame of that animator swaps in a DashPathEffect with a new
 * phase and invalidates, so onDraw redraws the same path with shifted dashes. The stroke colour
 * comes from a bitmap shader; detaching cancels the animator and reattaching restarts it.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import unnamed.DimenResolver
import unnamed.StringDecoder

/**
 * 新用户提示的边框动画
 */
class KSNewUserTipAnimatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : View(context, attrs, defStyleRes) {

    private var cornerRadius = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_20)
    /**
     * Every path coordinate is inset by half of this, so the outer edge of the stroke lands on the
     * view bounds instead of being clipped.
     */
    val strokeWidth = SizeUtils.dp2px(6f).toFloat() // 边框宽度
    private var path: Path? = null
    private val paint: Paint = Paint()
    private var animator: ValueAnimator? = null
    /**
     * 0 means not yet computed; onLayout uses that to compute the dash data and start the
     * animation once.
     */
    private var pathLength = 0F
    private var dashIntervals: FloatArray? = null

    val text: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    init {
        paint.isAntiAlias = true // 抗锯齿
        paint.style = Paint.Style.STROKE // 设置填充样式  Paint.Style.FILL：填充内部；Paint.Style.FILL_AND_STROKE：填充内部和描边；Paint.Style.STROKE：仅描边
        paint.strokeWidth = strokeWidth // 边框宽度
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND

        // CLAMP extends the bitmap's edge pixels wherever the view is larger than the image.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg)
        //创建一个BitmapShader对象，参数bitmap表示要绘制的图片，Shader.TileMode表示着色器在超出边界时要采取的行为取值范围为CLAMP、REPEAT和MIRROR
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }


    /**
     * Traces the outline counter-clockwise, starting on the left edge below the top-left corner
     * and ending back at that point. Each arc box is a 2×cornerRadius square inset by
     * strokeWidth/2. Negative sweeps make the arcs turn counter-clockwise, and arcTo joins each
     * arc to the current point with a line. The parameters are height first, then width.
     */
    private fun buildPath(h: Int, w: Int) {
        path?.apply {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + right +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bottom
            moveTo(strokeWidth / 2, strokeWidth / 2 + cornerRadius)//左侧线段起点
            lineTo(strokeWidth / 2, h - cornerRadius - strokeWidth / 2) //左侧线段终点，即左下角弧起点

            arcTo(RectF(strokeWidth / 2, h - strokeWidth / 2 - cornerRadius * 2, strokeWidth / 2 + cornerRadius * 2, h - strokeWidth / 2), 180f, -90f) //左下角弧度
            lineTo(w - strokeWidth / 2 - cornerRadius, h - strokeWidth / 2)  //底部线段


            arcTo(RectF(w.toFloat() - strokeWidth / 2 - cornerRadius * 2f, h.toFloat() - strokeWidth / 2 - cornerRadius * 2f, w.toFloat() - strokeWidth / 2, h.toFloat() - strokeWidth / 2), 90f, -90f)
            //右下角弧度
            lineTo(w - strokeWidth / 2, strokeWidth / 2 + cornerRadius)  //右侧线段

            arcTo(RectF(w.toFloat() - strokeWidth / 2 - cornerRadius * 2f, strokeWidth / 2, w.toFloat() - strokeWidth / 2, strokeWidth / 2 + cornerRadius * 2f), 0f, -90f)
            //右上角弧度
            lineTo(strokeWidth / 2 + cornerRadius, strokeWidth / 2)  //上侧线段
            arcTo(RectF(strokeWidth / 2, strokeWidth / 2, strokeWidth / 2 + cornerRadius * 2f, strokeWidth / 2 + cornerRadius * 2f), 270f, -90f)
        }
    }

    /**
     * The animator is built once and reused. Since the dash intervals sum to pathLength, phase
     * pathLength equals phase 0, so each 3 s restart shows no jump.
     */
    private fun startAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, pathLength)
            animator?.duration = 3000
            animator?.interpolator = LinearInterpolator()
            animator?.repeatCount = ValueAnimator.INFINITE
            animator?.repeatMode = ValueAnimator.RESTART
            animator?.addUpdateListener {
                dashIntervals?.also { interval ->
                    paint.pathEffect = DashPathEffect(interval, it.animatedValue as Float)
                    invalidate()
                }
            }
        }
        animator?.start()
    }

    private fun stopAnimation() {
        animator?.cancel()
    }

    /**
     * On the first attach the animator is still null, so the animation actually starts from
     * onLayout.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator?.start()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        path?.let {
            canvas?.drawPath(it, paint)
        }
    }

    /**
     * Geometry is computed only on the first layout; later size changes keep it.
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (path == null) {
            path = Path()
            buildPath(bottom - top, right - left)
        }
        if (pathLength == 0F) {
            val w = (right - left) - strokeWidth - 2 * cornerRadius
            val h = (bottom - top) - strokeWidth - 2 * cornerRadius
            // The four quarter arcs add up to one full circle of cornerRadius.
            val radius = (Math.PI * 2 * cornerRadius)
            // Example: a 200×100 px view with strokeWidth 18 and cornerRadius 40 gives w = 102, h
            // = 2 and radius ≈ 251.3, so pathLength ≈ 459.3.
            this@KSNewUserTipAnimatorView.pathLength = (h * 2 + w * 2 + radius).toFloat()
            // Entries alternate dash and gap. Their h factors sum to 2h, their w factors to 2w and
            // their radius factors to one radius, so the pattern spans exactly pathLength.
            dashIntervals = floatArrayOf(
                (h * 3 / 4 + radius / 4 + w * 3 / 4).toFloat(),
                (w / 4 + radius / 4 + h / 2).toFloat(),
                (w / 3 + h / 2 + radius / 4).toFloat(),
                (w * 2 / 3 + h / 4 + radius / 4).toFloat()
            )
            startAnimation()
        }
    }
}
