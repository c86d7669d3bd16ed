package com.syvetor.drama.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.AnimatorEvent

/**
 * 新手引导蒙层: 半透明遮罩, 在目标控件处留出高亮区域; 点击高亮区表示查看更多
 */
class GuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnMaskClickListener {
        fun onMaskClick(lookMore: Boolean)
    }

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = MASK_COLOR }
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val targetRect = RectF()
    private var hasTarget = false
    private var listener: OnMaskClickListener? = null

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        visibility = GONE
    }

    fun setOnMaskClickListener(listener: OnMaskClickListener?) {
        this.listener = listener
    }

    /** 以事件中的目标控件作为高亮区域 */
    fun bind(event: AnimatorEvent) {
        val target: View? = event.targetView
        hasTarget = false
        if (target == null || target.width <= 0 || target.height <= 0) return
        val targetPos = IntArray(2)
        val selfPos = IntArray(2)
        target.getLocationOnScreen(targetPos)
        getLocationOnScreen(selfPos)
        val left = (targetPos[0] - selfPos[0]).toFloat()
        val top = (targetPos[1] - selfPos[1]).toFloat()
        targetRect.set(left, top, left + target.width, top + target.height)
        hasTarget = true
        invalidate()
    }

    fun show() {
        visibility = VISIBLE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        if (hasTarget) {
            val radius = resources.displayMetrics.density * CORNER_DP
            canvas.drawRoundRect(targetRect, radius, radius, clearPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            listener?.onMaskClick(hasTarget && targetRect.contains(event.x, event.y))
        }
        return true
    }

    companion object {
        private val MASK_COLOR = Color.argb(0xB3, 0, 0, 0)
        private const val CORNER_DP = 8f
    }
}
