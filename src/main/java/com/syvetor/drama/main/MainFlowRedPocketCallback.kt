/*
 * Handles the outcome of a red pocket preload. Both outcomes remove the new-user loading view and
 * start a red pocket ad load with the subtitle from LabelTexts. Only a failed preload also opens
 * the dialog and switches to loadRedPocketAdWith with true. The presenter's view is nullable, so
 * each view call is skipped when no view is attached, while the ad load and loadNow calls still
 * run.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.LabelTexts
import unnamed.StringDecoder

/**
 * Dismisses the loading view; when the result is `false` the red pocket dialog is shown as well.
 * Both branches then call loadNow twice with the activity.
 */
class MainFlowRedPocketCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {

    override fun invoke(preloadSucceed: Boolean) {
        // A successful preload never shows the dialog and uses the two-argument loadRedPocketAd.
        if (preloadSucceed) {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            presenter.loadRedPocketAd(activity, LabelTexts.instance.subtitle)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.loadNow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.loadNow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            // The dialog is shown before the ad load starts, and both calls pass true.
            presenter.view?.showNewUserRedPocketDialog(true)
            presenter.loadRedPocketAdWith(activity, LabelTexts.instance.subtitle, true)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.loadNow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.loadNow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
