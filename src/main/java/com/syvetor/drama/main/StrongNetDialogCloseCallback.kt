package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.BiCallback
import unnamed.DramaItem

/**
 * 强网新人红包成功弹窗: 关闭时提现引导实验组上报
 */
internal class StrongNetDialogCloseCallback(private val firstDrama: DramaItem) : BiCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        UserUtil.checkWithdrawGuideTestGroup(StrongNetFirstDramaCallback(firstDrama))
    }
}
