/*
 * Reacts to the outcome of a main-screen flow by branching on the success flag and the status
 * code, checked in order so the first matching branch returns. One case clears the red pocket
 * state and hides the new-user loading. Another set of codes schedules presenter work on the main
 * service that loads an inner-screen ad and starts its timer. The remaining outcomes re-run the
 * new-user check, each with a different callback.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.util.UserUtil
import unnamed.BiCallback
import unnamed.StringDecoder

/**
 * 剧集主界面流程结果处理器
 */
class MainFlowResultHandler(private val presenter: DramaMainPresenter, private val activity: Activity) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, statusCode: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + statusCode
        // Only a successful result with code 1 reaches this branch, which ends the new-user
        // loading without showing any ad.
        if (success && UserUtil.isStatusCode1(statusCode)) {
            UserUtil.setRedPocketState(false)
            presenter.hideNewUserLoading()
            return
        }
        if (success && (UserUtil.isStatusCode5(statusCode) ||
                    UserUtil.isStatusCode6(statusCode) ||
                    UserUtil.isStatusCode8(statusCode))
        )  {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val service: IMainService = ComponentManager.getInstance().getMainService()
            // Inside this task the loading view is shown and the shown time is recorded before the
            // ad request is made, and the timeout timer is started right after that request.
            service.runTask {
                presenter.view?.showNewUserRedPocketLoadingView()
                presenter.lastShownTime = System.currentTimeMillis()
                presenter.loadAndShowNewUserInnerScreenAdWith(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    MainFlowRedPocketCallback(presenter, activity),
                    MainFlowRedPocketDialogAction(presenter)
                )
                presenter.startNewUserInnerScreenAdTimerWith(MainFlowRedPocketTimeoutAction(presenter, activity))
            }
            return
        }
        // This check ignores the success flag, so a failed result with this code also ends up
        // here.
        if (UserUtil.isStatusCode7(statusCode)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserUtil.checkIsNewUser(CheckNewUserCallback(presenter))
            return
        }
        // Every other outcome falls through to here, including failed results that carry the codes
        // accepted above.
        UserUtil.checkIsNewUser(MainFlowWithdrawGuideCallback(statusCode, activity))
        presenter.view?.showNewUserTip(false)
    }
}
