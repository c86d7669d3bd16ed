/*
 * Fills the tip view's item list for a source type. For type 1 it queries two sources at once:
 * configs for one id list through CsjDramaConfigCallback, and details for the other list through
 * requestDramaDetails. Each source stores its results in a shared list, sets its own done flag and
 * calls checkDone. Whichever finishes second does the merge into itemList, ordered by the tip
 * view's dramaList. Other types build items locally from dramaList.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.UserInfoResponse

internal class DramaRequestHandler(
    private val recommendDramaConfigIds: List<String>,
    private val zpRecommendDramaConfigIds: List<String>,
    private val tipView: NewUserTipView,
) : (Int) -> Unit {

    override fun invoke(sourceType: Int) {
        if (sourceType == 1) {
            // Lists and flags are shared by both callbacks; BooleanRef lets each one see whether
            // the other has finished.
            val csjDramaItemList = ArrayList<DramaItem>()
            val csjDramaItemDone = Ref.BooleanRef()
            val zpDramaItemList = ArrayList<DramaItem>()
            val zpDramaItemDone = Ref.BooleanRef()
            DataCenter.getInstance().queryDramaConfigs(
                recommendDramaConfigIds,
                CsjDramaConfigCallback(
                    recommendDramaConfigIds,
                    csjDramaItemList,
                    csjDramaItemDone,
                    zpDramaItemDone,
                    tipView,
                    sourceType,
                    zpDramaItemList,
                )
            )
            DataCenter.getInstance().requestDramaDetails(zpRecommendDramaConfigIds) { response ->
                zpDramaItemList.clear()
                zpDramaItemList.addAll(response)
                zpDramaItemDone.element = true
                checkDone(csjDramaItemDone, zpDramaItemDone, tipView, sourceType, zpDramaItemList, csjDramaItemList)
            }
        } else {
            // An empty result leaves the previous itemList untouched, but setItemsFor still runs.
            val positionDramaItems = DramaUtil.buildDramaItems(sourceType, tipView.dramaList)
            if (positionDramaItems.isNotEmpty()) {
                tipView.itemList.clear()
                tipView.itemList.addAll(positionDramaItems)
            }
            tipView.setItemsFor(sourceType, tipView.dramaList)
        }
    }

    companion object {
        // Once both sources have answered, orders the fetched items by their position in the drama list.
        internal fun checkDone(csjDramaItemDone: Ref.BooleanRef, zpDramaItemDone: Ref.BooleanRef, tipView: NewUserTipView, sourceType: Int, zpDramaItemList: MutableList<DramaItem>, csjDramaItemList: MutableList<DramaItem>) {
            // The first source to finish returns here with nothing changed.
            if (csjDramaItemDone.element && zpDramaItemDone.element) {
                tipView.itemList.clear()
                val dramaItemMap = HashMap<Int, DramaItem?>()
                for ((dramaPos, item) in tipView.dramaList.withIndex()) {
                    // Each dramaList entry is cast to RecommendDrama, so any other type throws
                    // here.
                    val dramaResourceId =
                        (item as UserInfoResponse.ConfigInfo.RecommendDrama).id
                    // Prefixed ids are matched against the details list, all others against the
                    // config list. A matched item is removed, so repeated ids in dramaList take
                    // successive items rather than the same one.
                    if (DramaUtil.hasSourcePrefix(dramaResourceId)) {
                        for (dramaItem in zpDramaItemList) {
                            if (dramaItem?.dramaId == dramaResourceId) {
                                // Keyed by position in dramaList; positions with no match get no
                                // entry.
                                dramaItemMap.put(dramaPos, dramaItem)
                                zpDramaItemList.remove(dramaItem)
                                break
                            }
                        }
                    } else {
                        for (dramaItem in csjDramaItemList) {
                            if (dramaItem?.dramaId == dramaResourceId) {
                                dramaItemMap[dramaPos] = dramaItem
                                csjDramaItemList.remove(dramaItem)
                                break
                            }
                        }
                    }
                }
                tipView.itemList.clear()
                // itemList gets one slot per matched entry, and slot i then takes the item mapped
                // to dramaList position i, or null if that position had none. For example, matches
                // at positions 0 and 1 give [item0, item1].
                for (index in dramaItemMap.keys.indices) {
                    tipView.itemList.add(null)
                }
                for ((i, _) in tipView.itemList.withIndex()) {
                    tipView.itemList[i] = dramaItemMap[i]
                }
                tipView.setItemsFor(sourceType, tipView.dramaList)
            }
        }
    }
}
