/*
 * Sets the top margin of the arrow and top-episode views after the fetch result: dp62 when isShow
 * is true and failNum is exactly 2, otherwise dp16. For example, isShow with failNum 1 still gets
 * dp16. Each change is posted to its own view, and both views must sit in a FrameLayout, or the
 * layout-params cast throws.
 */
package com.syvetor.drama.play.inner

import android.widget.FrameLayout

class InnerDramaPlayFragmentLazyFetchData33(private val fragment: InnerDramaPlayFragment): (Boolean, Int) -> Unit {
    override fun invoke(isShow: Boolean, failNum: Int) {
        val dp20 = if (isShow && failNum == 2) {
            fragment.dp62
        } else {
            fragment.dp16
        }
        val ivArrowTmp = fragment.ivArrow
        if (ivArrowTmp != null) {
            // Posting defers the margin change to the view's message queue, and requestLayout then
            // applies it.
            ivArrowTmp.post(Runnable {
                val layoutParams = ivArrowTmp.getLayoutParams()
                (layoutParams as FrameLayout.LayoutParams).topMargin = dp20
                ivArrowTmp.requestLayout()
            })
        }
        val topDramaEpisodeTmp = fragment.topDramaEpisode
        if (topDramaEpisodeTmp != null) {
            topDramaEpisodeTmp.post(Runnable {
                val layoutParams2 = topDramaEpisodeTmp.getLayoutParams()
                (layoutParams2 as FrameLayout.LayoutParams).topMargin = dp20
                topDramaEpisodeTmp.requestLayout()
            })
        }
    }
}
