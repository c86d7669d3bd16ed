package com.syvetor.drama.main

/**
 * 取到运营方式后按首页样式构建底部 tab
 */
class RequestTabCallback(
    private val presenter: DramaMainPresenter,
    private val sourceType: Int,
) : (Int) -> Unit {

    override fun invoke(operateMode: Int) {
        TabListBuilder(presenter, sourceType).invoke(operateMode)
    }
}
