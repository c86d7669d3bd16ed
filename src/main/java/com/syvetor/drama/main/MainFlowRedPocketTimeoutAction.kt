/*
 * Runs the same sequence as the failed-preload branch of MainFlowRedPocketCallback, preceded by
 * one analytics event.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.DramaAnalytics
import unnamed.LabelTexts
import unnamed.StringDecoder

/**
 * Replaces the loading view with the red pocket dialog and calls loadNow twice with the activity.
 */
class MainFlowRedPocketTimeoutAction(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : () -> Unit {

    override fun invoke() {
        // The event is tracked before any view change, so it is recorded even when presenter.view
        // is null.
        DramaAnalytics.trackEvent11()
        presenter.view?.dismissNewUserRedPocketLoadingView()
        presenter.view?.showNewUserRedPocketDialog(true)
        // Unlike the view calls above, the ad load runs whether or not a view is attached.
        presenter.loadRedPocketAdWith(activity, LabelTexts.instance.subtitle, true)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ACompareLoadCenter.instance.loadNow(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            activity
        )
        ACompareLoadCenter.instance.loadNow(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            activity
        )
    }
}
