package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

/**
 * 直接解锁分组: 新用户直接弹新人红包
 */
class CheckNewUserCallback(private val presenter: DramaMainPresenter) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
            ComponentManager.getInstance().getMainService().runTask {
                presenter.view?.showNewUserRedPocketDialog(true)
            }
        } else {
            presenter.view?.showNewUserTip(false)
        }
    }
}
