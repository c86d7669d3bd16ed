/*
 * This handles the result of the new-user inner-screen ad load in the activity-aware flow. Both
 * branches first dismiss the loading view, then request the red pocket ad with the subtitle label
 * text. Each branch ends with the same two ACompareLoadCenter.loadNow calls for the activity. Only
 * the failure branch reopens the dialog.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.LabelTexts
import unnamed.StringDecoder

internal class NewUserLoadResultWithActivityHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            // On success the dialog is not shown again; the ad is requested through
            // loadRedPocketAd, without the flag.
            presenter.loadRedPocketAd(activity, LabelTexts.instance.subtitle)
            // Decoded values are not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // These are the same two loadNow calls as in the failure branch, so either outcome
            // triggers them.
            val center = ACompareLoadCenter.instance
            center.loadNow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            center.loadNow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            // On failure the dialog is shown again before the ad request, and loadRedPocketAdWith
            // gets true, unlike the success branch.
            presenter.view?.showNewUserRedPocketDialog(true)
            presenter.loadRedPocketAdWith(activity, LabelTexts.instance.subtitle, true)
            // Decoded values are not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val center = ACompareLoadCenter.instance
            center.loadNow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            center.loadNow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
