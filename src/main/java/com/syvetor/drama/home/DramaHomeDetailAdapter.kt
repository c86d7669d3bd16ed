/*
 * Binds drama items into home detail holders and tracks bound holders in the externally supplied
 * pageItemViewHolder list. Each convert moves the holder to the list end, then hands it the module
 * name, order and item before calling onBind; recycled holders leave the list.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R

import unnamed.DramaItem
import unnamed.StringDecoder

class DramaHomeDetailAdapter :
    BaseQuickAdapter<DramaItem, DramaHomeDetailFragment.DramaHolderDrama>(R.layout.gz_drama_holder_home_detail) {

    var pageItemViewHolder: MutableList<DramaHomeDetailFragment.DramaHolderDrama>? = null

    var typeName: String? = null

    override fun onViewRecycled(holder: DramaHomeDetailFragment.DramaHolderDrama) {
        super.onViewRecycled(holder)
        pageItemViewHolder?.remove(holder)
    }

    override fun convert(holder: DramaHomeDetailFragment.DramaHolderDrama, item: DramaItem?) {
        // Removing before adding keeps each holder in the list once, even when it is rebound.
        pageItemViewHolder?.remove(holder)
        pageItemViewHolder?.add(holder)


        if (item == null) {
            return
        }
        holder.setRecyclerView(recyclerView)
        holder.setModuleName(typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // A layoutPosition of 0 becomes module order 1.
        holder.setModuleOrder(holder.layoutPosition + 1)
        holder.setDramaItem(item)
        holder.onBind(item, typeName ?: "", holder.layoutPosition)
    }

}
