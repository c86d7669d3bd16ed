package com.syvetor.drama.main

/**
 * 新人内屏广告超时: 关闭加载页, 弹出新人红包
 */
internal class NewUserTimerCallback(
    private val presenter: DramaMainPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view?.dismissNewUserRedPocketLoadingView()
        presenter.view?.showNewUserRedPocketDialog(true)
    }
}
