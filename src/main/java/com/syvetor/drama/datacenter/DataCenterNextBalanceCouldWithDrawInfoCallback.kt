/*
 * Finds a withdraw entry whose target the count p2 has not yet reached, and delivers it through
 * MainThreadPoster. From center.getItems() it takes the first entry with withdrawStatus 0, type 3
 * and a first condition of type 4. That condition's targetNum must be greater than p2. p1 is not
 * used.
 */
package com.syvetor.drama.datacenter

import unnamed.BiCallback
import unnamed.MainThreadPoster
import unnamed.UserInfoResponse

internal class DataCenterNextBalanceCouldWithDrawInfoCallback(
    private val center: DataCenter,
    private val withdrawInfoFun: (withdrawInfo: UserInfoResponse.WithdrawInfo?) -> Unit
) : BiCallback<Long, Int, Unit> {
    @Override
    override fun invoke(p1: Long, p2: Int) {
        // A null or empty list, or no match, gives null, and null is still posted. For example,
        // with p2 = 5 a targetNum of 5 is skipped and 6 matches.
        val withdrawInfo = center.getItems()?.takeIf { it.isNotEmpty() }?.let { items ->
            items.firstOrNull { withdrawInfo ->
                withdrawInfo.withdrawStatus == 0
                        && withdrawInfo.type == 3
                        && withdrawInfo.withdrawConditions.let { conditions ->
                    conditions != null && conditions.isNotEmpty()
                } && withdrawInfo.withdrawConditions[0].let { condition ->
                    condition.conditionType == 4
                            && condition.targetNum > p2
                }
            }
        }
        // Handed to MainThreadPoster.post rather than called directly, so withdrawInfoFun runs
        // through the poster.
        MainThreadPoster.post {
            withdrawInfoFun.invoke(withdrawInfo)
        }
    }
}
