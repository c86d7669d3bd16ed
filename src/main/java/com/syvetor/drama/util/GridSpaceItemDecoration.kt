package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距: 列间距、行间距与左右边距, 每列宽度相同
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val startEdge: Int,
    private val endEdge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // 每个条目分到的左右间距之和
        val share = (startEdge + endEdge + (spanCount - 1) * horizontalSpacing) / spanCount
        val left = startEdge + column * (horizontalSpacing - share)
        outRect.left = left
        outRect.right = share - left
        outRect.top = if (position >= spanCount) verticalSpacing else 0
    }
}
