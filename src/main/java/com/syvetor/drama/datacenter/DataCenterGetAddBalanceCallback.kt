/*
 * Picks an amount to add to a balance from tiered range configs and hands it to the callback as
 * strings. invoke checks stairConfigs in list order and takes the first tier whose currBalanceMin
 * and currBalanceMax hold the current balance. The amount is either the fixed addBalanceMin or a
 * random value between the add bounds. When noAdDivide is set, a second value is that amount
 * divided by noAdDivide. Missing configs, or no matching tier, give (null, null).
 */
package com.syvetor.drama.datacenter

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Random
import unnamed.BiCallback
import unnamed.StringDecoder
import unnamed.UserInfoResponse

internal class DataCenterGetAddBalanceCallback(
    private val callback: BiCallback<String?, String?, Unit>,
    private val center: DataCenter
) : Function1<UserInfoResponse.BalanceInfo, Unit> {
    @Override
    override fun invoke(it: UserInfoResponse.BalanceInfo) {
        // Without a stair config there is nothing to match, so the callback gets (null, null) and
        // invoke returns at once.
        val configs = it.balanceStairConfig?.stairConfigs ?: return callback.invoke(null, null)
        // Built from the string form, so the BigDecimal holds the digits as printed rather than a
        // binary expansion.
        val curBalance = BigDecimal(it.balance.toString())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + curBalance
        for (config in configs) {
            // Both bounds are inclusive. With overlapping tiers the first one listed wins.
            if (curBalance >= config.currBalanceMin.toBigDecimal()
                && curBalance.compareTo(config.currBalanceMax.toBigDecimal()) <= 0
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.currBalanceMin +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.currBalanceMax
                val min = config.addBalanceMin
                val max = config.addBalanceMax
                val minBigDecimal = min.toBigDecimal()
                val maxBigDecimal = max.toBigDecimal()
                // compareTo ignores scale, so bounds such as 1.0 and 1.00 count as equal and skip
                // the random draw.
                var resultBalance = if (minBigDecimal.compareTo(maxBigDecimal) == 0) {
                    minBigDecimal
                } else {
                    // random amount inside the range, rounded to the precision of the lower bound
                    val precision = center.decimalToInt(minBigDecimal)
                    (minBigDecimal + (Random().nextDouble().toBigDecimal()
                            * (maxBigDecimal - minBigDecimal)))
                        .setScale(precision, RoundingMode.HALF_UP)
                }
                // Divides to 10 decimal places first, then rescales using center.decimalToInt of
                // the quotient; for example, 1 / 3 gives 0.3333333333 before the rescale. This
                // stays null when noAdDivide is absent, and a zero divisor makes divide throw
                // ArithmeticException.
                val noYIPResultBalance = it.balanceStairConfig?.noAdDivide?.let { noAdDivide ->
                    resultBalance.divide(noAdDivide.toBigDecimal(), 10, RoundingMode.HALF_UP).let { divided ->
                        divided.setScale(center.decimalToInt(divided), RoundingMode.HALF_UP)
                    }
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resultBalance
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        it.balanceStairConfig?.noAdDivide + "" + noYIPResultBalance
                // Only the first matching tier is used.
                return@invoke callback.invoke(
                    resultBalance.toString(),
                    noYIPResultBalance?.toString()
                )
            }
        }
        // Reached when no tier holds the current balance.
        callback.invoke(null, null)
    }


}
