/*
 * Decides whether an award has just lifted the user's balance across a withdrawal minimum. Each
 * check fetches balance info from DataCenter and passes (crossed, minimum, withdraw info) to a
 * three-argument callback. "Crossed" means the balance was below the minimum before the award and
 * is at or above it now. The two checks differ in which minimum they use and how they read the
 * balances.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.CacheKeyHolder
import unnamed.StringDecoder
import unnamed.UserInfoResponse

object WithdrawUtil {
    @get:JvmName("sourceTagValue")
    val sourceTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getSourceTag(): String = sourceTag

    fun isReachAllMoneyWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: CacheKeyHolder<
            in Boolean,
            in Double,
            in UserInfoResponse.BalanceInfo.UserWithdrawInfo?,
            Unit
        >
    ) {
        DataCenter.getInstance()
            .getBalanceInfo { balanceInfo ->
                val minWithdrawAmount: Double =
                    balanceInfo.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble() ?: 0.0
                getSourceTag()
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        beforeAwardBalance + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        minWithdrawAmount + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        balanceInfo.balance

                // For example, before 0.8, minimum 1.0 and balance 1.2 give true, while before 1.0
                // gives false because the balance was already at the minimum.
                val isThresholdMet =
                    beforeAwardBalance < minWithdrawAmount && balanceInfo.balance >= minWithdrawAmount

                if (isThresholdMet) {
                    callback.invoke(true, minWithdrawAmount, balanceInfo.userWithdrawInfo)
                } else {
                    callback.invoke(false, minWithdrawAmount, balanceInfo.userWithdrawInfo)
                }
            }
    }

    fun isReachWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: CacheKeyHolder<
            in Boolean,
            in Double,
            in UserInfoResponse.BalanceInfo.UserWithdrawInfo?,
            Unit
        >
    ) {
        DataCenter.getInstance()
            .getBalanceInfo { balanceInfo ->
                val originalBalance =
                    DataCenter.getInstance().computeSignedParam(balanceInfo, beforeAwardBalance.toString())
                val currentBalance =
                    DataCenter.getInstance().computeSignedParam(balanceInfo, balanceInfo.balance.toString())
                getSourceTag()
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        originalBalance + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        balanceInfo.withdrawMinMoney + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        currentBalance

                // Same crossing rule as the all-money check, for example 0.5 before and 2.0 after
                // against a minimum of 1.0 gives true, but against withdrawMinMoney instead of the
                // configured all-money minimum.
                val thresholdMet =
                    originalBalance.toDouble() < balanceInfo.withdrawMinMoney && currentBalance.toDouble() >= balanceInfo.withdrawMinMoney
                if (thresholdMet) {
                    callback.invoke(true, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
                } else {
                    callback.invoke(false, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
                }
            }
    }
}
