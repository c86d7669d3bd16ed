/*
 * Binds drama items into the B-layout home detail holders, keeping bound holders in the externally
 * supplied pageItemViewHolder list. Each convert moves the holder to the list end, sets module
 * name, order and item, then calls onBind with typeName and typeOrder; recycled holders leave the
 * list.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R

import unnamed.DramaItem
import unnamed.StringDecoder

class DramaHomeDetailAdapterB :
    BaseQuickAdapter<DramaItem, DramaHomeDetailFragmentB.DramaHolderBDrama>(R.layout.gz_drama_holder_home_detail_b) {

    var pageItemViewHolder: MutableList<DramaHomeDetailFragmentB.DramaHolderBDrama>? = null

    var typeName: String? = null

    var typeOrder: Int? = null

    override fun onViewRecycled(holder: DramaHomeDetailFragmentB.DramaHolderBDrama) {
        super.onViewRecycled(holder)
        pageItemViewHolder?.remove(holder)
    }

    override fun convert(holder: DramaHomeDetailFragmentB.DramaHolderBDrama, item: DramaItem?) {
        // Removing first keeps each holder in the list once across rebinds.
        pageItemViewHolder?.remove(holder)
        pageItemViewHolder?.add(holder)


        if (item == null) {
            return
        }
        holder.setRecyclerView(recyclerView)
        holder.setModuleName(typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        holder.setModuleOrder(holder.layoutPosition + 1)
        holder.setDramaItem(item)
        // A null typeName becomes an empty string and a null typeOrder becomes -1 for onBind.
        holder.onBind(item, typeName?:"", typeOrder?:-1,holder.layoutPosition)
    }

}
