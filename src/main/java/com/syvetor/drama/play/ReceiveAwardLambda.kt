/*
 * Balance callback that starts an ad reward. It captures the current balance, then asks DataCenter
 * to request the reward for the drama item and eCPM, with ReceiveAwardBalanceLambda handling
 * success and ReceiveAwardErrorLambda handling failure.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.UserInfoResponse

class ReceiveAwardLambda(
    private val dramaItem: DramaItem,
    private val ecpm: Double?,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int
) : Function1<UserInfoResponse.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: UserInfoResponse.BalanceInfo) {
        // The balance is read before the request so that the success callback checks thresholds
        // against the pre-reward value.
        val beforeAwardBalance: Double = balanceInfo.balance
        DataCenter.instance.requestAdReward(
            dramaItem, ecpm,
            ReceiveAwardBalanceLambda(
                presenter,
                beforeAwardBalance,
                dramaItem,
                episodeIndex
            ), ReceiveAwardErrorLambda
        )

    }
}
