/*
 * Handles a (Boolean, Int) result: on true it passes showNewUserFlow to the main service's
 * runWhenReady, and that step shows the presenter view's loading state, records the ad start time
 * on the presenter, requests the new-user inner-screen ad with loaded and failed callbacks, then
 * starts the presenter's timer.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder

class NewUserFlowCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean, Int) -> Unit {
    /**
     * Only a true first argument starts the flow; the Int is never read.
     */
    override fun invoke(isNewOrActive: Boolean, p2: Int) {
        if (isNewOrActive) {
            val mainService = ComponentManager.getInstance().getMainService()
            mainService.runWhenReady { showNewUserFlow() }
        }
    }

    private fun showNewUserFlow() {
        presenter.view?.showNewUserRedPocketLoadingView()
        presenter.newUserAdStartTime = System.currentTimeMillis()

        // 发起广告请求
        presenter.loadAndShowNewUserInnerScreenAdWith(
            activity,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            NewUserAdLoadedCallback(presenter),
            NewUserAdFailedCallback(presenter)
        )

        // 开启倒计时
        presenter.startNewUserInnerScreenAdTimerWith(NewUserTimerCallback(presenter))
    }
}
