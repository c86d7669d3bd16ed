/*
 * Makes a ScrollView act as the nested scrolling parent for a page where a header sits above a
 * list container and a TabLayout. onMeasure makes the list container as tall as this view, so that
 * once the header has scrolled away the list fills the viewport. When the scrolling child drags
 * upward, onNestedPreScroll lets this view scroll first and marks the tab as pinned when it can
 * scroll no further. When the child is dragged downward and is already at its own top,
 * onNestedScroll scrolls this view back and unpins the tab. onInterceptTouchEvent takes a gesture
 * only when its first vertical move starts over the header.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R
import kotlin.math.abs
import unnamed.DimenResolver
import unnamed.StringDecoder

class HomeNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ScrollView(context, attrs, defStyleAttr),
    NestedScrollingParent3 {

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    private val tabOutLocation = IntArray(2)
    /**
     * Pixel size of a dimension resource, used as the window y at which the list container counts
     * as reaching the top.
     */
    private var mTopMargin = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_88)

    private var isTabOnTheTop = false
    private var dramaTabLayoutHeight = 0


    private var mDownX = 0
    private var mDownY = 0
    private var scaledTouchSlop = 0
    /**
     * Set after the first ACTION_MOVE so that the intercept decision is made only once per
     * gesture; ACTION_DOWN and ACTION_UP reset it.
     */
    private var isInSameEvent = false





    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }

    // Intercepts the first vertical move of a gesture when it starts above the list
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var isSelfCanScroll = false
        ev?.let {
            val eventX = it.x.toInt()
            val eventY = it.y.toInt()
            when (it.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    if (!isInSameEvent) {
                        val dY = eventY - mDownY
                        val dX = eventX - mDownX
                        if (abs(dY) > abs(dX)) {
                            val tabView = dramaTotalListLl
                            tabView?.let {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + eventY +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.top
                                // Converts the touch y into content coordinates. For example,
                                // scrollY 200 and eventY 150 give 350; with the list top at 400
                                // the touch lies above the list, so this view takes the gesture.
                                val relativeYPosition = scrollY + eventY
                                if (relativeYPosition < it.top) {
                                    isSelfCanScroll = true
                                }
                            }
                        }
                        isInSameEvent = true
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    mDownX = eventX
                    mDownY = eventY
                    isInSameEvent = false
                    // Lets ScrollView record its own down state, but its result is ignored, so a
                    // down event is never intercepted here.
                    super.onInterceptTouchEvent(it)
                    isSelfCanScroll = false
                }
                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
            }
        }
        return isSelfCanScroll
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.let {
            val layoutParams = it.layoutParams
            // Setting layoutParams requests a new layout, so the height is only written when it
            // differs, which avoids a measure loop.
            if (layoutParams.height != measuredHeight) {
                layoutParams.height = measuredHeight
                it.layoutParams = layoutParams
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Accepts every nested scroll, on any axis and of any type, from any child.
        return true
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) return
        if (isScrollUp(dy)) {
            // Zero consumed means this view is already at its maximum scroll, so the header is
            // fully hidden and the tab is pinned.
            if (onNestedScrollInternal(dy, consumed) <= 0) {
                setTabOnTheTop(true)
            }
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
    ) {

    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray,
    ) {
        if (isScrollDown(dyUnconsumed)) {
            // Passes on only when the child cannot scroll any further toward its top, so the list
            // is scrolled back to its start before the header reappears.
            if (!viewCanScrollDown(target)) {
                onNestedScrollInternal(dyUnconsumed, consumed)
                // Runs even when nothing was consumed, which unpins the tab on any downward
                // overscroll.
                setTabOnTheTop(false)
            }
        }
    }

    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean,
    ): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }


    /**
     * Scrolls by dy and reports what actually moved, because ScrollView clamps scrollBy to its
     * range. For example, scrollY 100, dy 30 and a maximum of 120 give 20 consumed; consumed[1]
     * grows by 20 and the child keeps the other 10.
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldScrollY = scrollY
        scrollBy(0, dy)
        val myConsumed = scrollY - oldScrollY
        // Adds to consumed[1] rather than overwriting it, so any amount already recorded in the
        // array is kept.
        consumed?.let { it[1] += myConsumed }

        return myConsumed
    }


    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun getTabCanScrollY(): Int {
        // Distance the list container still sits below the top margin, floored at 0. For example,
        // window y 300 and margin 200 give 100, and window y 150 gives 0.
        return (getTabTopToWindow() - mTopMargin).coerceAtLeast(0)
    }

    private fun getTabTopToWindow(): Int {
        var distance = 0
        dramaTotalListLl?.let {
            it.getLocationInWindow(tabOutLocation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            distance = tabOutLocation[1]
        }

        // Stays 0 when the list container was not found.
        return distance
    }

    private fun isTabScrolledTop(): Boolean {
        dramaTotalListLl?.let {
            return getTabTopToWindow() <= mTopMargin
        }
        return false
    }

    private fun setTabOnTheTop(onTheTop: Boolean) {
        // Only acts on a change of state, so repeated scroll steps do not reset the background
        // each time.
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTheTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.background = null
            }
        }
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }


    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        // Created lazily on first use and then reused for every accepted and stopped nested
        // scroll.
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }
}
