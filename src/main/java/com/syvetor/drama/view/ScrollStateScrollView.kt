/*
 * A ScrollView that reports a start on the first scroll change and a stop once the scroll position
 * has not moved across a 100 ms check. Each scroll change reschedules the check, and the check
 * reschedules itself while the position still moves. A detach before the stop cancels the check,
 * so that start gets no matching stop.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * 可监听滚动开始/停止的 ScrollView: 滚动位置一段时间不再变化即视为停止
 */
class ScrollStateScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    interface OnScrollStateListener {
        fun onScrollStart()
        fun onScrollStop()
    }

    private var listener: OnScrollStateListener? = null
    private var scrolling = false
    private var lastScrollY = 0

    private val stopCheck = object : Runnable {
        override fun run() {
            // A scrollY equal to the last recorded position means no movement for 100 ms.
            if (scrollY == lastScrollY) {
                scrolling = false
                listener?.onScrollStop()
            } else {
                lastScrollY = scrollY
                postDelayed(this, STOP_DELAY)
            }
        }
    }

    fun setOnScrollStateListener(listener: OnScrollStateListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The flag keeps the many scroll changes of one fling to a single start call.
        if (!scrolling) {
            scrolling = true
            listener?.onScrollStart()
        }
        lastScrollY = t
        // Removing the check before posting it leaves only one pending, so the stop comes 100 ms
        // after the latest change.
        removeCallbacks(stopCheck)
        postDelayed(stopCheck, STOP_DELAY)
    }

    override fun onDetachedFromWindow() {
        // With the pending check dropped, no stop is reported after detaching and the scrolling
        // flag stays set.
        removeCallbacks(stopCheck)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val STOP_DELAY = 100L
    }
}
