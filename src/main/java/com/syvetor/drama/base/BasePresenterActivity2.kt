/*
 * Base activity that builds its presenter and layout in onCreate and forwards resume, pause and
 * destroy to the presenter. onCreate runs in a fixed order: ARouter injection, presenter creation,
 * initBeforeContentView, setContentView, status bar setup, then initView. Each hook can use what
 * the steps before it prepared. Lifecycle calls reach only presenters that are a BasePresenter or
 * a Presenter; other types get none.
 */
package com.syvetor.drama.base

import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import unnamed.BasePresenter
import unnamed.Presenter
import unnamed.TitleBarOptions

/**
 * 带 Presenter 的页面 Activity: 设置布局与状态栏, 跟随生命周期通知 Presenter
 */
abstract class BasePresenterActivity2<P : Any> : AppCompatActivity() {

    lateinit var presenter: P

    abstract fun newBasePresenter(): P

    /**
     * The property already has a JVM getter named getPresenter, so this function gets another JVM
     * name to avoid a signature clash.
     */
    @JvmName("presenterOf")
    fun getPresenter(): P = presenter

    abstract fun layoutResID(): Int

    abstract fun initView()

    abstract fun titleBarOptions(): TitleBarOptions?

    /** setContentView 之前调用 */
    open fun initBeforeContentView() {}

    /** 状态栏是否透明 (内容延伸到状态栏下) */
    open fun isNeedTranslateBar(): Boolean = true

    @ColorRes
    open fun statusBarMColor(): Int = android.R.color.transparent

    /**
     * Read only when isNeedTranslateBar returns false.
     */
    @ColorRes
    open fun statusBarColor(): Int = statusBarMColor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Created after injection, so injected fields are already set when the presenter is built.
        presenter = newBasePresenter()
        initBeforeContentView()
        setContentView(layoutResID())
        if (isNeedTranslateBar()) {
            BarUtils.transparentStatusBar(this)
        } else {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, statusBarColor()))
        }
        initView()
    }

    override fun onResume() {
        super.onResume()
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

    override fun onDestroy() {
        // The presenter is destroyed before the activity's own teardown runs.
        when (val p = presenter) {
            is BasePresenter -> p.destroy()
            is Presenter -> p.destroy()
        }
        super.onDestroy()
    }
}
