/*
 * Tells the caller whether a withdrawal option is affordable by comparing its amount with the
 * shown balance that the data center fetches.
 */
package com.syvetor.drama.datacenter

import unnamed.DecimalUtils
import unnamed.UserInfoResponse

internal class CurrentBalanceCouldWithDrawCallback(
    private val couldWithDrawFun: (Boolean) -> Unit,
    private val center: DataCenter
) : (UserInfoResponse.WithdrawInfo?) -> Unit {

    override fun invoke(withdrawInfo: UserInfoResponse.WithdrawInfo?) {
        if (withdrawInfo == null) {
            // With no option there is nothing to compare, so the answer is false and no balance is
            // fetched.
            couldWithDrawFun(false)
        } else {
            center.getBalanceInfo {
                // Withdrawable only when the amount does not exceed the shown balance
                couldWithDrawFun(
                    !DecimalUtils.isGreaterThan(withdrawInfo.amount, it.showBalance)
                )
            }
        }
    }
}
