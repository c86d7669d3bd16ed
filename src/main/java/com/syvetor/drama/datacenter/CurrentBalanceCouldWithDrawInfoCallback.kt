/*
 * Picks the first withdrawal option that the given episode count satisfies, then posts it to the
 * caller on the main thread, or null when nothing matches.
 */
package com.syvetor.drama.datacenter

import unnamed.BiCallback
import unnamed.MainThreadPoster
import unnamed.UserInfoResponse

internal class CurrentBalanceCouldWithDrawInfoCallback(
    private val center: DataCenter,
    private val withdrawInfoFun: (UserInfoResponse.WithdrawInfo?) -> Unit
) : BiCallback<Long, Int, Unit> {

    override fun invoke(exp: Long, videoEpisode: Int) {
        var find: UserInfoResponse.WithdrawInfo? = null
        val withdrawInfoFun = withdrawInfoFun
        val items = center.withdrawInfoList
        if (!items.isNullOrEmpty()) {
            for (item in items) {
                // Only the first condition is checked: status 0, type 3, condition type 4, and
                // episodes at or above its target, so a target of 10 matches 10 onward.
                if (item.withdrawStatus == 0 && item.type == 3 &&
                    !item.withdrawConditions.isNullOrEmpty() &&
                    item.withdrawConditions[0].conditionType == 4 &&
                    videoEpisode >= item.withdrawConditions[0].targetNum
                ) {
                    find = item
                    break
                }
            }
        }
        MainThreadPoster.post {
            withdrawInfoFun(find)
        }
    }
}
