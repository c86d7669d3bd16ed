/*
 * This follows the same steps as NewUserLoadCallback, but for the activity-aware path. When the
 * first argument is true, it shows the first loading view and hands
 * NewUserLoadResultWithActivityHandler and NewUserFallbackWithLoadingHandler to the ad load. It
 * then hands NewUserTimerWithActivityHandler to the timer.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.BiCallback
import unnamed.StringDecoder

internal class NewUserLoadWithLoadingViewCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        if (p1) {
            val provider = ComponentManager.getInstance().getMainService()
            // Inside this single task, the timer starts only after the load request and the
            // timestamp update.
            provider.runTask {
                presenter.view?.showNewUserRedPocketLoadingView()
                presenter.lastShownTime = System.currentTimeMillis()
                presenter.loadAndShowNewUserInnerScreenAdWith(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), NewUserLoadResultWithActivityHandler(presenter, activity), NewUserFallbackWithLoadingHandler(presenter))
                presenter.startNewUserInnerScreenAdTimerWith(NewUserTimerWithActivityHandler(presenter, activity))
            }
        }
    }
}
