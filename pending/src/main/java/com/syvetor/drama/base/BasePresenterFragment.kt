package com.syvetor.drama.base

import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.BasePresenter

/**
 * 带 Presenter 的页面 Fragment, 跟随生命周期通知 Presenter
 */
abstract class BasePresenterFragment<P : BasePresenter> : LayoutBaseFragment() {

    val presenter: P by lazy { newBasePresenter() }

    abstract fun newBasePresenter(): P

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }
}
