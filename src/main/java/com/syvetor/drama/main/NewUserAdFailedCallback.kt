package com.syvetor.drama.main

/**
 * 新人内屏广告关闭或失败: 关闭加载页, 弹出新人红包
 */
internal class NewUserAdFailedCallback(
    private val presenter: DramaMainPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view?.dismissNewUserRedPocketLoadingView()
        presenter.view?.showNewUserRedPocketDialog(true)
    }
}
