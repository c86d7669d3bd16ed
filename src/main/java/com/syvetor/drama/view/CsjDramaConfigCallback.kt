/*
 * Receives a list of drama items and passes it to a CsjDramaItemsCallback built from this object's
 * lists, flags, tip view and source type. When fewer items than ids came back, the ids and the
 * response go to DramaUtil.fetchUpDpDramaByIndex first, and the list its callback yields is passed
 * on instead.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.DramaUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem

/**
 * 新人推荐的内容剧加载完成: 缺少的位置补齐后交给 CsjDramaItemsCallback
 */
class CsjDramaConfigCallback(
    private val ids: List<String>,
    private val csjDramaItemList: ArrayList<DramaItem>,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val tipView: NewUserTipView,
    private val sourceType: Int,
    private val zpDramaItemList: MutableList<DramaItem>,
) : (List<DramaItem>) -> Unit {

    override fun invoke(response: List<DramaItem>) {
        val done = CsjDramaItemsCallback(
            csjDramaItemList, csjDramaItemDone, zpDramaItemDone, tipView, sourceType, zpDramaItemList
        )
        // With 5 ids and 3 items the DramaUtil path runs; 3 ids with 3 or more items go straight
        // on.
        if (ids.size > response.size) {
            DramaUtil.fetchUpDpDramaByIndex(ids, response) { done(it) }
        } else {
            done(response)
        }
    }
}
