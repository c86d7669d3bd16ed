/*
 * Fetches drama details for a book id via the data center and passes them to the view.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaDetailView

class InnerDramaPlayPresenter(var view: DramaDetailView?) : BasePresenter {

    override fun destroy() {
        view = null
    }

    override fun resume() {

    }

    override fun pause() {
    }

    fun requestDramaDetail(bookId:String) {
        DataCenter.instance().requestDramaDetailZP(bookId){
            // Dropped silently if destroy has already cleared the view.
            view?.requestDramaDetailResult(it)
        }
    }

}
