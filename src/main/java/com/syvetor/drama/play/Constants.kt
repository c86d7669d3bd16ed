package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil

/**
 * 播放页常量：解锁广告按运营方式摆放全屏广告按钮
 */
object Constants {
    object OperateMode {
        const val CUT_TOP = OperateModeUtil.MODE_1
        const val TOP = OperateModeUtil.MODE_2
        const val CENTER = OperateModeUtil.MODE_3
        const val BOTTOM = OperateModeUtil.MODE_4
        const val CUT_BOTTOM = OperateModeUtil.MODE_5
    }
}
