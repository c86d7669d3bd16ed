package com.syvetor.drama.main

/**
 * 抽奖+等级提现模式下不展示新人提示 (改为展示悬浮窗)
 */
class CheckNewUserTipCallback(private val action: (show: Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(isLotteryAndLevelWithdraw: Boolean) {
        action(!isLotteryAndLevelWithdraw)
    }
}
