package com.syvetor.drama.home

import unnamed.BiCallback

/**
 * 取到经验与等级后刷新首页等级
 */
class UserLevelRefresher(private val presenter: DramaHomePresenter) : BiCallback<Long, Int, Unit> {
    override fun invoke(exp: Long, level: Int) {
        presenter.view?.userLevelCallback(level)
    }
}
