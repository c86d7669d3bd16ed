/*
 * Shared grid support for home detail fragments whose list can end with a full-width case-number
 * row. When the drama component's isShowCaseNumber is true, checkCaseNumberItemAdd appends a
 * placeholder item, and both the span lookup and getRecyclerViewItemViewType treat the last
 * position as that row, so the placeholder must be appended after the real items. The case-number
 * holder takes its text from a NavigationBridge listener and navigates on tap.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder

import unnamed.DramaHomeDetailView
import unnamed.DramaItem
import unnamed.NavigationBridge
import unnamed.StringDecoder

abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(), DramaHomeDetailView {

    val mDramaList = mutableListOf<DramaItem>()
    /**
     * View type ids from getRecyclerViewItemViewType; only holderTypeCaseNumber selects the
     * case-number holder.
     */
    val holderTypeDefault = 1
    val holderTypeCaseNumber = 2

    //添加数量类型的item
    fun checkCaseNumberItemAdd() {
        if (ComponentManager.getInstance().getDramaComponent().isShowCaseNumber()) {
            mDramaList.add(DramaItem())
        }
    }

    fun getDramaCaseNumberHolder(parent: ViewGroup): DramaBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return DramaCaseNumberHolderDrama(inflater.inflate(R.layout.gz_drama_holder_home_detail_case_number, parent, false))
    }

    fun getGridLayoutManager(spanCount: Int): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        if (ComponentManager.getInstance().getDramaComponent().isShowCaseNumber()) {
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // the last item is the case-number row and takes the full width
                override fun getSpanSize(position: Int): Int {
                    // Example: with 7 entries and spanCount 3, position 6 spans 3 columns and
                    // positions 0 to 5 span 1 each; an empty list gives 1 for every position.
                    return if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                        gridLayoutManager.spanCount
                    } else 1
                }
            }
        }
        return gridLayoutManager
    }

    fun getRecyclerViewItemViewType(position: Int): Int {
        if (ComponentManager.getInstance().getDramaComponent().isShowCaseNumber()) {
            // Same last-position rule as the span lookup, so the full-width cell and the
            // case-number view type fall on one position.
            return if (mDramaList.size > 0 && mDramaList.size - 1 == position) {
                holderTypeCaseNumber
            } else holderTypeDefault
        }
        return holderTypeDefault
    }

    fun isHolderTypeCaseNumber(viewType: Int): Boolean {
        return viewType == holderTypeCaseNumber
    }

    inner class DramaCaseNumberHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        /**
         * Looked up on first access and cached; null if the layout lacks this id.
         */
        val caseNumberTv: TextView? by lazy {
            val textView = itemView.findViewById<TextView>(R.id.case_number_tv)
            textView
        }

        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            // Text and click handler are set only when NavigationBridge invokes this listener with
            // a case number, not during the bind itself.
            NavigationBridge.getInstance().addListener { caseNumber ->
                val caseNumber = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + caseNumber + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                caseNumberTv?.text = caseNumber
                caseNumberTv?.setOnClickListener {
                    NavigationBridge.getInstance().navigate()
                }
            }
        }

    }
}
