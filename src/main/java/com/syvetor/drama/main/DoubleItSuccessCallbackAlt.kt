/*
 * Shows the doubled red envelope result for a balance update, then schedules two independent
 * main-thread steps from this call: the new-user tip at one second and hiding the view at three
 * seconds, so the tip appears while the result is still on screen.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.DecimalUtils
import unnamed.MainThreadPoster
import unnamed.ProgressRedpackBean
import unnamed.UserInfoResponse

/**
 * Shows the doubled red envelope result, then the new-user tip, and hides the view again.
 */
internal class DoubleItSuccessCallbackAlt(
    private val fragment: DramaMainFragment,
    private val redPackBean: ProgressRedpackBean,
    private val ivRedPocketPosition: IntArray
) : (UserInfoResponse.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserInfoResponse.BalanceInfo) {
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        // The starting value is showBalance less the price and the second argument is the price
        // itself; each safe call skips the work when the fragment has no view.
        fragment.doubleItRedEnvelopeView?.playBalanceAnimation(
            DecimalUtils.subtractStrings(balanceInfo.showBalance, "${redPackBean.price}").toString(),
            "${redPackBean.price}", ivRedPocketPosition, 1.0f
        )

        MainThreadPoster.postDelayed({
            fragment.showNewUserTip(true)
        }, 1_000)

        MainThreadPoster.postDelayed({
            // INVISIBLE keeps the view's layout space, unlike GONE.
            fragment.doubleItRedEnvelopeView?.visibility = View.INVISIBLE
        }, 3_000)
    }
}
