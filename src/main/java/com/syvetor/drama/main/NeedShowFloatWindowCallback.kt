package com.syvetor.drama.main

import com.syvetor.drama.util.OperateModeUtil

/**
 * 运营方式 4 展示悬浮窗
 */
class NeedShowFloatWindowCallback(private val showFloat: (show: Boolean) -> Unit) : (Int) -> Unit {
    override fun invoke(operateMode: Int) {
        showFloat(operateMode == OperateModeUtil.MODE_4)
    }
}
