package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaAnalytics
import unnamed.DramaRefreshEventSubscriber
import unnamed.MainThreadPoster
import unnamed.ReceiveAwardBean

/**
 * 新人红包领取成功
 */
class ReceiveAwardSuccess(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
) : (ReceiveAwardBean) -> Unit {
    override fun invoke(award: ReceiveAwardBean) {
        UserUtil.setRedPocketState(false)
        DramaAnalytics.reportRedpacketPrice(award.redpacketPrice)
        if (!quiet) {
            presenter.view?.receiveAward(true, award)
        } else {
            MainThreadPoster.postDelayed({
                EventBus.getDefault().post(DramaRefreshEventSubscriber())
            }, 300)
        }
    }
}
