/*
 * Fragment base that injects ARouter fields and builds its presenter in onCreate, then forwards
 * resume, pause and destroy to that presenter as the lifecycle moves.
 */
package com.syvetor.drama.base

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.BasePresenter

/**
 * 带 Presenter 的页面 Fragment, 跟随生命周期通知 Presenter
 */
abstract class BasePresenterFragment<P : BasePresenter> : LayoutBaseFragment() {

    lateinit var presenter: P

    abstract fun newBasePresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Injected fields are already set when newBasePresenter runs.
        presenter = newBasePresenter()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        // The presenter is destroyed before super.onDestroy runs.
        presenter.destroy()
        super.onDestroy()
    }
}
