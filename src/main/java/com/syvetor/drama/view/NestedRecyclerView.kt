/*
 * Extends RecyclerView so that nested-scroll dispatch, nested-scroll enabling and touch
 * interception all pass through overrides. Each override forwards its arguments unchanged to
 * RecyclerView and returns RecyclerView's own result, so scrolling and fling behaviour match a
 * plain RecyclerView. Around each call it builds a string from the arguments and, where there is
 * one, from the result. A nested scroll normally runs as startNestedScroll, then
 * dispatchNestedPreScroll and dispatchNestedScroll for each step, and ends with the fling
 * dispatches when the finger lifts.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import unnamed.DimenResolver
import unnamed.StringDecoder

class NestedRecyclerView @JvmOverloads constructor(context: Context, attributes: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attributes, defStyle) {

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Resolved once when the view is constructed, through DimenResolver rather than through this
     * view's context.
     */
    private var minTop = DimenResolver.getDimen(R.dimen.gz_dp_84)

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int,
    ): Boolean {
        // Debug messages are only assembled here, they are not written anywhere.
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        // consumed is nullable and is read before super runs, so these entries hold the values the
        // caller passed in, not what a parent consumed.
        consumed?.let {
            val consumedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it[0] +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it[1]
        }
        // apply returns the super result unchanged; true means a nested-scrolling parent consumed
        // part of dx or dy before this list scrolls.
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type).apply {
            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
        }
    }

    /**
     * This overload has no type argument, so RecyclerView dispatches it as a touch scroll; the
     * overload further down takes the type from the caller.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
    ): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed
        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow).apply {
            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
        }
    }

    override fun isNestedScrollingEnabled(): Boolean {
        // apply only observes the flag, so callers get exactly RecyclerView's answer.
        return super.isNestedScrollingEnabled().apply {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {

        // Super decides first, so every branch below only sees the decision and never changes it.
        val intercepted = super.onInterceptTouchEvent(e)

        // A null event skips the inspection, and RecyclerView's result is still returned;
        // actionMasked strips the pointer index, so pointer-down and pointer-up events fall into
        // the else branch.
        e?.let {
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intercepted
                }
                MotionEvent.ACTION_MOVE -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intercepted
                }
                MotionEvent.ACTION_UP -> {
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + intercepted
                }
                else -> {
                }
            }
        }
        return intercepted
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // Built before super runs, so it records the requested value even if the stored flag is
        // already the same.
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + enabled
        super.setNestedScrollingEnabled(enabled)
    }

    /**
     * axes is a bitmask of scroll axes; the result is true when a parent accepted the nested
     * scroll, which the pre-scroll and scroll dispatches rely on.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return super.startNestedScroll(axes, type).apply {
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + axes +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
        }
    }

    /**
     * type separates touch-driven scrolling from non-touch scrolling such as a fling, and is
     * passed to RecyclerView unchanged.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type).apply {
            val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
        }
    }
}
