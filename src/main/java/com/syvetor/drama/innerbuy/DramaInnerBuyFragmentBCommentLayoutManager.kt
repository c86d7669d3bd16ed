/*
 * A vertical, non-reversed list layout that reports it cannot scroll vertically, so its
 * RecyclerView never scrolls the items itself.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class DramaInnerBuyFragmentBCommentLayoutManager(context: Context) :
    LinearLayoutManager(context, VERTICAL, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
