/*
 * Handles the result of the all-withdraw threshold check. On success it counts one more reach and
 * reports that count to analytics, with the amount and the configured total, before storing it
 * through DataCenter and starting a DramaNetModel fetch keyed by it. On failure nothing is
 * tracked, stored or fetched.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AnalyticsTracker
import unnamed.CacheKeyHolder
import unnamed.StringDecoder
import unnamed.UserInfoResponse

internal object CheckAllWithdrawThresholdHandler :
    CacheKeyHolder<Boolean, Double, UserInfoResponse.BalanceInfo.UserWithdrawInfo?, Unit> {
    override fun invoke(success: Boolean, amount: Double, withdrawInfo: UserInfoResponse.BalanceInfo.UserWithdrawInfo?) {
        val sourceTag = WithdrawUtil.sourceTag
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + success
        if (success) {
            // A missing info object or field counts as zero, so null gives reachTimes 1, and a
            // stored 2 gives 3.
            val reachTimes = (withdrawInfo?.reachConfigAllWithdrawTimes ?: 0) + 1
            AnalyticsTracker.trackWithdrawal(
                reachTimes,
                amount,
                withdrawInfo?.configAllWithdrawTimes ?: 0
            )
            DataCenter.getInstance().updateTicketCount(reachTimes)
            DramaNetModel.getInstance().fetchByType(reachTimes)
        }
    }
}
