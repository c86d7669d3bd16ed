/*
 * Copies one source's drama items into the list it shares with DramaRequestHandler, replacing what
 * was there, marks that source finished, then calls checkDone, which merges only once the other
 * source's flag is also set.
 */
package com.syvetor.drama.view

import kotlin.jvm.internal.Ref
import unnamed.DramaItem

class CsjDramaItemsCallback(
    private val csjDramaItemList: ArrayList<DramaItem>,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val tipView: NewUserTipView,
    private val sourceType: Int,
    private val zpDramaItemList: MutableList<DramaItem>,
) : (List<DramaItem>) -> Unit {

    override fun invoke(response: List<DramaItem>) {
        csjDramaItemList.clear()
        csjDramaItemList.addAll(response)
        // Set before checkDone so that this call can complete the merge when it arrives second.
        csjDramaItemDone.element = true
        DramaRequestHandler.checkDone(csjDramaItemDone, zpDramaItemDone, tipView, sourceType, zpDramaItemList, csjDramaItemList)
    }
}
