/*
 * Balance callback that animates the view from the fetched balance minus the awarded amount, with
 * the pockets flying from the given position at overshoot tension 1.
 */
package com.syvetor.drama.play

import unnamed.DecimalUtils
import unnamed.UserInfoResponse

class RewardBalanceCallback(private val view: DoubleItRedEnvelopeView, private val addBalance: String, private val ivRedPocketPosition: IntArray?) : (UserInfoResponse.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserInfoResponse.BalanceInfo) {
        view.playBalanceAnimation(DecimalUtils.subtractStrings(balanceInfo.balance.toString(), addBalance.toString()).toString(), addBalance,
            ivRedPocketPosition, 1f)
    }
}
