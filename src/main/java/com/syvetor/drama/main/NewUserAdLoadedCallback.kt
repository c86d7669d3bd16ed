package com.syvetor.drama.main

/**
 * 新人内屏广告结果: 关闭加载页, 没有展示广告时直接弹出新人红包
 */
internal class NewUserAdLoadedCallback(
    private val presenter: DramaMainPresenter
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        presenter.view?.dismissNewUserRedPocketLoadingView()
        if (!shown) {
            presenter.view?.showNewUserRedPocketDialog(true)
        }
    }
}
