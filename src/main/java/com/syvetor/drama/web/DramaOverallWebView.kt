/*
 * Hosts a full-size web page whose touches are filtered by areas the page itself supplies. On
 * creation it inflates the layout, turns off pull-to-refresh and the loading and error views, and
 * registers a JS container. Through that container the page sets backPressEnabled and the area
 * list. It then loads either a debug URL or the wallet path. Each ACTION_DOWN recomputes
 * touchAllowed against those areas, and every event of the gesture is forwarded or swallowed by
 * that result.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import unnamed.BooleanCallback
import unnamed.DebugConfig
import unnamed.LayoutSpaceProvider
import unnamed.StringDecoder
import unnamed.TouchAreaJsContainer

/**
 * 短剧APP整体 - 承载HTML5的WebView
 */
class DramaOverallWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private var quanWebView: QuanWebView? = null

    /**
     * Rectangles in dp sent by the page; while null, touchAllowed keeps whatever value it last
     * had.
     */
    private var disableTouchAreas: List<DisableTouchAreaBean>? = null
    /**
     * Starts false, so every touch is swallowed until a down lands inside a listed area.
     */
    private var touchAllowed = false

    /**
     * Set by the page through the JS container's enableOnBackPressed.
     */
    var backPressEnabled = false

    init {
        inflate(context, R.layout.gz_drama_overall_web, this)

        findViewById<QuanWebView>(R.id.quan_web_view).apply {
            enablePullToRefresh(false)
            setJsContainer(DramaWebInterface(), object : TouchAreaJsContainer {
                override fun enableOnBackPressed(enable: Boolean) {
                    backPressEnabled = enable
                }

                override fun setDisableTouchAreas(list: List<DisableTouchAreaBean>) {
                    disableTouchAreas = list
                }
            })
            enableLoadingView(false)
            enableErrorView(false)
            // Runs inside apply, before quanWebView is assigned in also, which is why loadPage
            // takes the view as a parameter.
            loadPage(this)
        }.also {
            quanWebView = it
        }
    }

    private fun loadPage(webView: QuanWebView?) {
        var loadedDebugPage = false
        // In debug builds, a non-empty float-window URL replaces the wallet page.
        if (DebugConfig.isDebug()) {
            val floatWindowUrl = DramaDebug.getFloatWindowUrl()
            if (floatWindowUrl.isNotEmpty()) {
                webView?.loadWebUrl(floatWindowUrl, true)
                loadedDebugPage = true
            }
        }

        if (!loadedDebugPage) {
            webView?.loadWebUrl(DramaRouterPath.getWalletPath(), true)
        }
    }

    /**
     * 检查当前Touch坐标是否在禁止点击区域内
     */
    private fun checkTouchInDisabledArea(x: Float, y: Float) {
        // With a list present, the result is reset to false and becomes true only on a hit, so an
        // empty list blocks all touches.
        disableTouchAreas?.let {
            touchAllowed = false
            for (item in it) {
                val left = LayoutSpaceProvider.dpToPx(item.x)
                val right = left + LayoutSpaceProvider.dpToPx(item.w)
                val top = LayoutSpaceProvider.dpToPx(item.y)
                val bottom = top + LayoutSpaceProvider.dpToPx(item.h)
                val areaLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + "-" + right +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top + "-" + bottom
                // Raw screen coordinates are compared, so areas count from the screen's top-left,
                // and bounds are strict. Example: x=10, w=20 dp at density 2 gives left 20 and
                // right 60 px, so rawX 40 hits but 60 misses.
                if (x > left && x < right && y > top && y < bottom) {
                    val hitLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + left + "-" + right +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top + "-" + bottom
                    touchAllowed = true
                    break
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val touchX = ev.rawX
        val touchY = ev.rawY
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            checkTouchInDisabledArea(touchX, touchY)
        }
        // Returning false on a blocked down means this view gets no further events of that
        // gesture.
        return if (touchAllowed) super.dispatchTouchEvent(ev) else false
    }

    fun onPageLoadCallback(callback: BooleanCallback<Boolean?>) {
        quanWebView?.setCallback(callback)
    }

    val webView: WebView?
        get() = quanWebView?.getWebView()

    fun reload() {
        // Reloads only after a failed load, and loadPage picks between the debug URL and the
        // wallet path again.
        if (quanWebView != null && quanWebView!!.isLoadFailed()) {
            loadPage(quanWebView)
        }
    }
}
