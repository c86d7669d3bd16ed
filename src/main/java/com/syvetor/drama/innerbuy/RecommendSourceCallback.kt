/*
 * Finishes carousel loading once DataCenter has returned a source type. RecommendSourceCallback
 * requests the drama items by id, and CarouselSourceCallback turns them into a list in
 * recommendation order. Any gap is filled through DramaUtil before the list is padded, its center
 * index found through the presenter, and both pushed to the presenter's view.
 */
package com.syvetor.drama.innerbuy

import android.text.TextUtils
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfoResponse.ConfigInfo.RecommendDrama

class CarouselSourceCallback(
    private val recommendDramas: List<RecommendDrama>,
    private val sourceType: Int,
    private val ids: List<String>,
    private val presenter: DramaInnerBuyPresenter
) : (List<DramaItem>?) -> Unit {
    override fun invoke(dramaItems: List<DramaItem>?) {
        val finalList = ArrayList<DramaItem>()

        // The output follows the order of recommendDramas. Entries without an id are built from
        // sourceType. Entries with an id take the first loaded item whose dramaId matches. An id
        // with no match is dropped.
        for (rec in recommendDramas) {
            if (TextUtils.isEmpty(rec.id)) {
                finalList.add(DramaUtil.buildDramaItem(sourceType, rec))
            } else {
                // With nothing loaded, all id entries are skipped, but built entries are still
                // added.
                if (dramaItems.isNullOrEmpty()) continue

                for (item in dramaItems) {
                    if (item != null && item.dramaId == rec.id) {
                        finalList.add(item)
                        break
                    }
                }
            }
        }

        // ids counts only non-empty ids, while finalList also holds built entries. For example, 4
        // ids, 1 built entry and 2 matches give 3 < 4, so the fetch runs.
        if (ids.size > finalList.size) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaUtil.fetchUpDpDramaByIndex(ids,
                finalList,
                { result: List<DramaItem> ->
                    val paddedList = presenter.padCarouselList(result)
                    val index = presenter.findCurrentIndex(recommendDramas, paddedList)
                    presenter.view?.carouselDramasCallback(paddedList, index)
                }
            )
        } else {
            val paddedList = presenter.padCarouselList(finalList)
            val index = presenter.findCurrentIndex(recommendDramas, paddedList)
            presenter.view?.carouselDramasCallback(paddedList, index)
        }
    }
}

/**
 * 取到内容来源后按 id 加载轮播剧
 */
class RecommendSourceCallback(
    private val ids: List<String>,
    private val recommendDramas: List<RecommendDrama>,
    private val presenter: DramaInnerBuyPresenter
) : (Int) -> Unit {
    /**
     * The source type is passed on so that entries without an id can be built with it.
     */
    override fun invoke(sourceType: Int) {
        DataCenter.instance.loadDramaItems(ids, CarouselSourceCallback(recommendDramas, sourceType, ids, presenter))
    }
}
