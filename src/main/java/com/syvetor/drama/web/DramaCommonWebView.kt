/*
 * A single shared instance, created lazily on first access, wraps one FloatWindow2 and forwards
 * showing, hiding, page changes and messages to it. Every companion accessor returns that same
 * instance. It keeps a showing flag and the last page name, and show reapplies that page to the
 * window whenever one has been stored.
 */
package com.syvetor.drama.web

import android.app.Activity
import com.syvetor.drama.windows.FloatWindow2
import org.json.JSONObject

/**
 * 钱包网页浮层: 在当前页面之上展示共用的钱包 H5, 转发页面切换与短剧状态
 */
class DramaCommonWebView private constructor() {

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first calls still get one instance.
         */
        private val holder by lazy { DramaCommonWebView() }

        fun getInstance(): DramaCommonWebView = holder

        fun instance(): DramaCommonWebView = holder

        fun get(): DramaCommonWebView = holder

        @get:JvmName("instanceValue")
        val instance: DramaCommonWebView
            get() = holder

        fun getLauncher(): Launcher = holder.launcher

        fun getSharedWeb(): DramaCommonWebView = holder
    }

    /** 打开钱包浮层并传参 */
    inner class Launcher {
        /**
         * The window is shown before the params are sent, so the event reaches a window that show
         * has already been called on; params may be null.
         */
        fun launch(activity: Activity, params: JSONObject?) {
            show(activity)
            floatWindow.sendEvent(activity, params)
        }
    }

    private val floatWindow = FloatWindow2()
    private val launcher = Launcher()
    private var showing = false
    /**
     * Empty means no page has been chosen, and show then leaves the window's page as it is.
     */
    private var currentPageName: String = ""

    /** 预先创建浮层网页 */
    fun preload(activity: Activity) {
        // Sets the showing flag as show does, but does not reapply the stored page.
        showing = true
        floatWindow.show(activity)
    }

    fun show(activity: Activity) {
        showing = true
        floatWindow.show(activity)
        if (currentPageName.isNotEmpty()) {
            floatWindow.changePage(activity, currentPageName)
        }
    }

    fun showFloatWindowFor(activity: Activity, pageName: String) {
        // The name is stored before the switch so that a later show returns to this page; the
        // showing flag is left unchanged.
        currentPageName = pageName
        floatWindow.changePage(activity, pageName)
    }

    /** 浮层展示中且网页消费了返回事件 */
    fun isShowing(): Boolean = showing && floatWindow.handleBack()

    fun hide() {
        showing = false
        floatWindow.hide()
    }

    fun openCommonWeb(activity: Activity) {
        // Opens the window without params, taking the same path as Launcher.launch with null, as
        // jump does too.
        launcher.launch(activity, null)
    }

    fun jump(activity: Activity) {
        launcher.launch(activity, null)
    }

    fun getFloatWindowApi(): DramaCommonWebView = this

    /** 通知网页打开提现/短剧, 带当前短剧 id */
    fun open(type: Int, source: Int, dramaId: String) {
        // type, source and dramaId are passed through unchanged; openDrama and openWithdraw make
        // this same call.
        floatWindow.notifyDramaState(type, source, dramaId)
    }

    fun openDrama(type: Int, source: Int, dramaId: String) = open(type, source, dramaId)

    fun openWithdraw(type: Int, source: Int, dramaId: String) = open(type, source, dramaId)

    /** 余额被点击, 通知网页 */
    fun isClickBalance(method: String) {
        floatWindow.sendMessage(method)
    }

    /** 网页上报的浮层状态 */
    fun setFloatWindowState(state: String) {
        floatWindow.handleAction(state)
    }

    fun setCurrentPageName(pageName: String) {
        // Only stores the name; it takes effect at the next show.
        currentPageName = pageName
    }
}
