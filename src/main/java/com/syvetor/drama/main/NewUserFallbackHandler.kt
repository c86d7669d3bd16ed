package com.syvetor.drama.main

/**
 * 新人内屏广告关闭或失败 (第二种加载页): 关闭加载页, 弹出新人红包
 */
internal class NewUserFallbackHandler(
    private val presenter: DramaMainPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view?.dismissNewUserRedPocketLoadingView2()
        presenter.view?.showNewUserRedPocketDialog(true)
    }
}
