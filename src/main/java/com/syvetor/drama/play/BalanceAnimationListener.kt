package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import com.syvetor.drama.R
import unnamed.DecimalUtils

/**
 * 余额递增动画结束: 显示加上奖励后的最终余额
 */
class BalanceAnimationListener(
    private val total: String,
    private val addBalance: String,
    private val view: DoubleItRedEnvelopeView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        try {
            view.findViewById<TextView>(R.id.tv_balance_num)?.text = DecimalUtils.addFormatted(total, addBalance)
        } catch (e: NumberFormatException) {
            // 金额格式不正确时保留动画中的显示
        }
    }
}
