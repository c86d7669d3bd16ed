package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import unnamed.DecimalUtils

/**
 * 数值递增动画结束: 显示加上增量后的最终数值
 */
class TicketAnimationListener(
    private val balanceFrontText: String,
    private val increaseTimes: String,
    private val balanceView: TextView,
    private val operationText: String
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        try {
            balanceView.text = DecimalUtils.addFormatted(balanceFrontText, increaseTimes) + operationText
        } catch (e: NumberFormatException) {
            // 数值格式不正确时保留动画中的显示
        }
    }
}
