/*
 * Acts as the outer ScrollView of a nested-scrolling pair: it scrolls itself until the block
 * holding the tab row and list reaches the top, then lets the inner list take over, and gives the
 * tab row a background while it is pinned. Touch interception decides once per gesture whether a
 * vertical drag that starts above the list block belongs to this view. For nested scrolls, upward
 * deltas are consumed here first in onNestedPreScroll, and downward leftovers are consumed here in
 * onNestedScroll once the target can no longer scroll toward its top. onMeasure sizes the list
 * block to this view's own height, so when fully scrolled the list fills the viewport. Views are
 * looked up in onFinishInflate, and every method that uses them skips its work when they are
 * absent.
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
import unnamed.DimenResolver
import unnamed.StringDecoder
import kotlin.math.abs
import kotlin.math.max

/**
 * 嵌套滚动的外层容器，处理tab栏的吸顶状态
 */
class HomeNestedScrollViewB @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Reused by getLocationInWindow on each call, so no array is allocated per query; index 1
     * holds the window y.
     */
    private val tabOutLocation = IntArray(2) //tab栏在窗口中的位置，y值，以左上角作为原点

    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLl: View? = null
    private var dramaTabLayoutHeight = 0
    private var dramaTotalListLl: View? = null

    /**
     * Pixel offset from the window top at which the tab row counts as reached the top.
     */
    private var mTopMargin = DimenResolver.dimenToPx(R.dimen.gz_dp_88)
    /**
     * Set after the first MOVE of a gesture so the intercept decision is made only once; cleared
     * on DOWN and UP.
     */
    private var isInSameEvent = false //同一个事件
    private var mDownX = 0
    private var mDownY = 0

    private val scaledTouchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop


    /**
     * Creates the helper on first use and keeps it, so later calls return the same instance.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    private fun getTabCanScrollY(): Int {
        //可滚动的本质是值相对于【除去顶部滚动anchor后，可展示高度的顶部】的位置
        return max(getTabTopToWindow() - mTopMargin, 0)
    }

    /**
     * 获取tab到窗口的顶部距离
     */
    private fun getTabTopToWindow(): Int {
        // Yields 0 when the list block was not found in the layout.
        if (dramaTotalListLl != null) {
            dramaTotalListLl!!.getLocationInWindow(tabOutLocation)
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }
        return 0
    }

    /**
     * 判断tab是否滚动到顶部
     * 误差，tab top到窗口顶部为88时，也就是mTopMargin高度
     */
    private fun isTabScrolledTop(): Boolean {
        return dramaTotalListLl != null && getTabTopToWindow() <= mTopMargin
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    /**
     * HomeNestedScrollViewB内部处理dy的消耗，并返回实际消耗的dy，累加到consumed[1]
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        // scrollBy is clamped to the scroll range, so the real consumption is the scrollY
        // difference; e.g. scrollY 500, max 520, dy 40 gives 20, and consumed[1] grows by 20 so
        // the child gets the other 20.
        val oldScrollerY: Int = scrollY
        scrollBy(0, dy)
        val myConsumed = scrollY - oldScrollerY
        if (consumed != null) {
            consumed[1] += myConsumed
        }
        return myConsumed
    }

    private var isTabOnTheTop = false //tab是否顶部置顶

    private fun setTabOnTheTop(onTheTop: Boolean) {
        // Only a real state change touches the background, so repeated calls with the same value
        // do nothing.
        if (isTabOnTheTop != onTheTop) {
            isTabOnTheTop = onTheTop
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTheTop) {
                if (dramaTabLl != null) {
                    dramaTabLl!!.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
                }
            } else {
                if (dramaTabLl != null) {
                    dramaTabLl!!.background = null
                }
            }
        }
    }

    /**
     * canScrollVertically(-1) is true while the view still has content above its current position.
     */
    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    /**
     * Lookups run after inflation; an id missing from the layout leaves its field null.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    /**
     * 每次手势只判断一次：竖直滑动且触点位于列表顶部之上时拦截事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var intercept = false
        if (ev != null) {
            val x: Int = ev.x.toInt()
            val y: Int = ev.y.toInt()
            when (ev.actionMasked) {
                // Passing DOWN to super lets ScrollView record its own starting state, while this
                // view still returns false.
                MotionEvent.ACTION_DOWN -> {
                    mDownY = y
                    mDownX = x
                    isInSameEvent = false
                    super.onInterceptTouchEvent(ev)
                }
                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!isInSameEvent) {
                        val dy = y - mDownY
                        val dx = x - mDownX
                        // Gestures that are mainly horizontal are never intercepted, so children
                        // keep them.
                        if ((abs(dy)) > abs(dx)) { //垂直滑动
                            if (dramaTotalListLl != null) {
                                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaTotalListLl!!.top
                                // scrollY + y turns the touch point into content coordinates; e.g.
                                // scrollY 100, y 200, list top 400 gives 300 < 400, so the drag is
                                // intercepted, while scrollY 250 gives 450 and is not.
                                intercept = scrollY + y < dramaTotalListLl!!.top //当前scrollY+点击点的y值未到达列表的顶部
                            }
                        }
                        // Set even when not intercepting, so later MOVE events of this gesture are
                        // not checked again.
                        isInSameEvent = true
                    }
                }
            }
        }
        return intercept
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (dramaTotalListLl != null) {
            val layoutParams = dramaTotalListLl!!.layoutParams
            // Comparing first avoids assigning layoutParams, and so requesting another layout, on
            // every measure pass.
            if (layoutParams.height != measuredHeight) {
                layoutParams.height = measuredHeight
                dramaTotalListLl!!.layoutParams = layoutParams
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        if (dramaTabLayout != null) {
            dramaTabLayoutHeight = dramaTabLayout!!.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    /**
     * Accepts every nested scroll, whatever the axes or input type.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        if (getScrollingParentHelper() != null) {
            getScrollingParentHelper()!!.onNestedScrollAccepted(child, target, axes, type)
        }
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (dramaTotalListLl == null) {
            return
        }

        // Only upward deltas are taken before the child; downward ones go to the child first and
        // reach onNestedScroll.
        if(isScrollUp(dy)) {
            /**
             * 上滑时外层先消耗dy，完成tab移动到顶部的效果
             */
            val myConsumed = onNestedScrollInternal(dy, consumed)
            //dy>0上滑，外层滑动消耗为0，tab置顶
            if (myConsumed <= 0) {
                // Nothing consumed means this view is at the end of its range, e.g. scrollY
                // already at its maximum, so the tab row is pinned.
                setTabOnTheTop(true)
            }
        }
    }

    /**
     * 内层滚动到顶部后继续下滑时，由外层消耗剩余的dy
     *
     * @param dxConsumed    target 已消费的 x 方向的距离
     * @param dyConsumed    target 已消费的 y 方向的距离
     * @param dxUnconsumed  x 方向剩下的滚动距离
     * @param dyUnconsumed  y 方向剩下的滚动距离
     * @param consumed      自己本身消耗y值
     * */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // Acts only on downward leftovers once the target has no content above; the outer view
        // then scrolls back and unpins the tab.
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            onNestedScrollInternal(dyUnconsumed, consumed)
            /**
             * 下滑时，tab脱离顶部磁吸
             */
            setTabOnTheTop(false)
        }
    }

    /**
     * Returning false leaves the fling to the target.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    /**
     * Returning false reports that this view did not consume the fling.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        if (getScrollingParentHelper() != null) {
            getScrollingParentHelper()!!.onStopNestedScroll(target, type)
        }
    }

    /**
     * The variant with a consumed array above handles nested scrolls; this one does nothing.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {

    }
}
