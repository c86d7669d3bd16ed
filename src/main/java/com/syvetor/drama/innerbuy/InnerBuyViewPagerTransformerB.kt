/*
 * Scales ViewPager2 pages by their offset from the centered page. The scale falls linearly from
 * full size at position 0 to 0.9 at one page away, and stays at 0.9 further out. The vertical
 * pivot stays centered, while the horizontal pivot moves to the edge facing the center page.
 */
package com.syvetor.drama.innerbuy

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformerB : ViewPager2.PageTransformer {
    private val mMinScale = 0.9f
    private val mDefaultScale = 1f

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        page.pivotY = (page.height / 2).toFloat()
        page.pivotX = (pageWidth / 2).toFloat()

        if (position < -1) {
            page.scaleX = mMinScale
            page.scaleY = mMinScale
            page.pivotX = pageWidth.toFloat()
        } else if (position <= 1){
            if (position < 0) {
                val scaleFactor = (mDefaultScale + position) * (mDefaultScale - mMinScale) + mMinScale
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.pivotX = pageWidth.toFloat()
            } else {
                // For example, position 0.5 gives (1 - 0.5) * 0.1 + 0.9 = 0.95.
                val scaleFactor = (mDefaultScale - position) * (mDefaultScale - mMinScale) + mMinScale

                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.pivotX = 0f

            }
        } else {
            page.pivotX = 0.toFloat()
            page.scaleX = mMinScale
            page.scaleY = mMinScale
        }
    }
}
