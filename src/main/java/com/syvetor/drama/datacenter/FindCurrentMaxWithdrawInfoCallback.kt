/*
 * Picks the first withdrawal option whose target is at least the given level, searching only while
 * the ticket count is below that level, and calls back directly with that option or null.
 */
package com.syvetor.drama.datacenter

import unnamed.BiCallback
import unnamed.MovieTicketBalanceBean
import unnamed.UserInfoResponse

internal class FindCurrentMaxWithdrawInfoCallback(
    private val center: DataCenter,
    private val withdrawInfo: (UserInfoResponse.WithdrawInfo?) -> Unit,
    private val movieTicketBalanceBean: MovieTicketBalanceBean
) : BiCallback<Long, Int, Unit> {

    override fun invoke(exp: Long, level: Int) {
        var find: UserInfoResponse.WithdrawInfo? = null
        val withdrawInfoFun = withdrawInfo
        val movieTicketBalanceBeanData = movieTicketBalanceBean
        val items = center.withdrawInfoList
        // For example, with 3 tickets and level 5 the search runs and a target of 5 or more
        // matches; with 5 tickets no search is made.
        if (!items.isNullOrEmpty() && movieTicketBalanceBeanData.ticketCount < level) {
            for (item in items) {
                if (item.withdrawStatus == 0 && item.type == 3 &&
                    !item.withdrawConditions.isNullOrEmpty() &&
                    item.withdrawConditions[0].conditionType == 4 &&
                    item.withdrawConditions[0].targetNum >= level
                ) {
                    find = item
                    break
                }
            }
        }
        withdrawInfoFun(find)
    }
}
