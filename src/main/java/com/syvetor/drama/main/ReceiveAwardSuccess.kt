package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaAnalytics
import unnamed.DramaRefreshEventSubscriber
import unnamed.MainThreadPoster
import unnamed.ReceiveAwardBean

class ReceiveAwardSuccess(private val quiet: Boolean, private val presenter: DramaMainPresenter): Function1<ReceiveAwardBean, Unit> {

    override fun invoke(award: ReceiveAwardBean) {
        UserUtil.redPocketState = false
        ComponentManager.instance().userComponentProviderApi.loginStateWhile {
            DramaAnalytics.reportRedpacketPrice(award.redpacketPrice)
        }

        if (!quiet) {
            presenter.view?.receiveAward(true, award)
        } else {
            MainThreadPoster.postDelayedQuietly({
                EventBus.getDefault().post(DramaRefreshEventSubscriber())
            }, 300)
        }
    }
}
