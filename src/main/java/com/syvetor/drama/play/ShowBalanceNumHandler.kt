/*
 * Starts the balance count-up animation once balance info arrives. It dims the view to 60% opacity
 * and animates from a computed starting balance by addBalance. The animation is anchored at the
 * red packet image's window bounds, with 8f passed as the last argument.
 */
package com.syvetor.drama.play

import unnamed.DecimalUtils
import unnamed.UserInfoResponse
import unnamed.ViewBoundsHelper

internal class ShowBalanceNumHandler(
    private val view: RadarRedPacketsView,
    private val addBalance: String,
) : Function1<UserInfoResponse.BalanceInfo, Unit> {
    override fun invoke(it: UserInfoResponse.BalanceInfo) {
        val view = view
        view.alpha = 0.6f
        // The start value is showBalance minus addBalance, formatted. For example, showBalance
        // 10.5 and addBalance 0.3 give 10.2 before formatting.
        val startBalance = DecimalUtils.formatNumberString(
            DecimalUtils.subtractStrings(
                it.showBalance,
                addBalance
            ).toString()
        )
        view.playBalanceAnimation(
            startBalance,
            addBalance,
            ViewBoundsHelper.instance.getWindowBounds(view.ivRedPocket),
            8f
        )
    }
}
