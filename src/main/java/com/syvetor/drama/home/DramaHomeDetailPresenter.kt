/*
 * Presenter for the drama home detail screen that forwards DataCenter results to the attached
 * view, which destroy clears so that late callbacks do nothing. On the first page, recommendations
 * load in two stages: a preview of up to four dramas from the first group, then the page request.
 * The page request carries the preview titles. Later pages reuse the titles kept from the last
 * first-page load, so page 1 must be requested before higher pages for those titles to be filled.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaHomeDetailView
import unnamed.MainThreadPoster

class DramaHomeDetailPresenter : BasePresenter {
    /**
     * Titles of the dramas in the latest first-page preview, passed to every requestRecommendPage
     * call, including calls for later pages.
     */
    private val titles = mutableListOf<String>()

    var view: DramaHomeDetailView? = null

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().requestHeatTypeList {
            view?.allDramaListByHeatTypeCallback(it)
        }
    }

    override fun pause() {

    }

    override fun resume() {
    }

    override fun destroy() {
        view = null
    }

    fun requestAllDramaByRecommend(currentPage: Int) {
        if (currentPage == 1) {
            DataCenter.getInstance().requestRecommendList {

                if (it.isNotEmpty()) {
                    // Show at most four dramas of the first group right away, then load the page.
                    val recommendList = it.first()
                    var defaultShowList = recommendList.dramas
                    // Example: a group of 7 dramas is cut to indices 0 to 3, while a group of 3 is
                    // shown whole.
                    if (defaultShowList.size > 4) {
                        defaultShowList = recommendList.dramas.subList(0, 4)
                    }
                    // Cleared first so the titles match only this preview and not an earlier
                    // page-1 load.
                    titles.clear()
                    defaultShowList.forEach {
                        titles.add(it.dpDrama.title.toString())
                    }
                    MainThreadPoster.runOnMainThread {
                        view?.fillDramaByRecommend(defaultShowList, false)
                        DataCenter.getInstance().requestRecommendPage(currentPage, titles) { recommendPages ->
                            if (recommendPages.isEmpty()) {
                                // An empty page falls back to the whole first group, including any
                                // dramas past the four already previewed.
                                view?.fillDramaByRecommend(recommendList.dramas, false)
                            } else {
                                // Only page results are passed with true; the preview, the
                                // fallback and the empty case all pass false.
                                view?.fillDramaByRecommend(recommendPages, true)
                            }
                        }
                    }
                } else {
                    // With no recommend groups the view still gets a call, with an empty list.
                    view?.fillDramaByRecommend(mutableListOf(), false)
                }
            }
        } else {
            // If page 1 never loaded, titles is empty here.
            DataCenter.getInstance().requestRecommendPage(currentPage, titles) {
                view?.fillDramaByRecommend(it, true)
            }
        }
    }
}
