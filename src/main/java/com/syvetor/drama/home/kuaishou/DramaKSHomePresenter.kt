/*
 * Keeps a nullable view and passes DataCenter balance results to it. destroy clears that view, so
 * results that arrive later are dropped.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter

import unnamed.BasePresenter
import unnamed.DramaHomeView

class DramaKSHomePresenter : BasePresenter {

    private var view: DramaHomeView? = null

    fun setView(view: DramaHomeView?) {
        this.view = view
    }

    fun getView(): DramaHomeView? {
        return view
    }

    override fun destroy() {
        this.view = null
    }

    override fun pause() {

    }

    override fun resume() {
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            view?.balanceInfoCallback(balanceInfo)
        }
    }

}
