package com.syvetor.drama.play

/**
 * 全屏(解锁)广告上按钮的位置
 */
object FullScreenAdConstant {
    const val BUTTON_POSITION_CUT_TOP = 1
    const val BUTTON_POSITION_TOP = 2
    const val BUTTON_POSITION_CENTER = 3
    const val BUTTON_POSITION_BOTTOM = 4
    const val BUTTON_POSITION_CUT_BOTTOM = 5
}
