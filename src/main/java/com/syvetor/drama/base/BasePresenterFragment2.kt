/*
 * Fragment base that creates a presenter of any type after ARouter injection and calls
 * lazyFetchData once per view, on the first onResume after the view is created. Lifecycle calls
 * reach the presenter only when it is a BasePresenter or a Presenter; a presenter of any other
 * type gets no calls.
 */
package com.syvetor.drama.base

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import unnamed.BasePresenter
import unnamed.Presenter

/**
 * 播放页 Fragment: 带 Presenter, 首次可见时加载数据
 */
abstract class BasePresenterFragment2<P : Any> : LayoutBaseFragment() {

    lateinit var presenter: P

    private var dataFetched = false

    abstract fun newBasePresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        presenter = newBasePresenter()
    }

    /** 首次可见时调用一次 */
    abstract fun lazyFetchData()

    override fun onResume() {
        super.onResume()
        // The fetch runs before the presenter resumes.
        if (!dataFetched) {
            dataFetched = true
            lazyFetchData()
        }
        when (val p = presenter) {
            is BasePresenter -> p.resume()
            is Presenter -> p.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        when (val p = presenter) {
            is BasePresenter -> p.pause()
            is Presenter -> p.pause()
        }
    }

    override fun onDestroyView() {
        // Resetting here makes a recreated view, such as one coming back from the back stack,
        // fetch again on its next onResume.
        dataFetched = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        when (val p = presenter) {
            is BasePresenter -> p.destroy()
            is Presenter -> p.destroy()
        }
        super.onDestroy()
    }
}
