package com.syvetor.drama.main

/**
 * 新人内屏广告结果 (第二种加载页): 关闭加载页, 没有展示广告时直接弹出新人红包
 */
internal class NewUserLoadResultHandler(
    private val presenter: DramaMainPresenter
) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) {
        presenter.view?.dismissNewUserRedPocketLoadingView2()
        if (!shown) {
            presenter.view?.showNewUserRedPocketDialog(true)
        }
    }
}
