package com.syvetor.drama.main

import unnamed.AppPrefs

/**
 * 每日首次进入刷新数据后, 检查新人提示
 */
class RefreshCallback(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(isMember: Boolean) {
        AppPrefs.markToday()
        presenter.checkNewUserTip()
    }
}
