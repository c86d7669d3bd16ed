/*
 * Keeps at most one overlay web view and moves it onto the content view of the activity being
 * shown, fading it in. show first asks DataCenter for data and only builds or reloads the view
 * when hasLotteryWithdraw passes, then registers an ActivityResumeListener once. scheduleShow
 * detaches the view, reattaches it after a 10 ms post and then runs pendingActions, where
 * changePage and sendEvent park work while no page is current or a move is under way. The
 * remaining methods push state into the page by loading built URLs into the inner web view, and
 * hide resets everything and unregisters the listener.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.BooleanCallback
import unnamed.ActivityResumeListener
import unnamed.VideoViewUtils
import unnamed.StringDecoder
import unnamed.MainThreadPoster
import unnamed.FloatWindowApi
import unnamed.DramaRefreshEvent
import unnamed.AppUtils2
import unnamed.WebViewHelper

class FloatWindow2 : FloatWindowApi {

    private var webView: DramaOverallWebView? = null
    /**
     * localClassName of every activity the view was attached to, read by hasPage; hide does not
     * clear it.
     */
    private val pageNames = mutableSetOf<String>()
    /**
     * Simple class name set by recordClassName; scheduleShow calls changePage only when the
     * attached activity's class differs from it.
     */
    private var currentClassName: String? = null
    /**
     * Empty means no page is attached, which makes changePage queue its task.
     */
    private var currentPageName: String = ""
    /**
     * Work waiting until scheduleShow finishes attaching; drained by runPendingActions.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()
    /**
     * True from the start of scheduleShow until its delayed attach completes, so overlapping moves
     * are dropped and changePage queues.
     */
    private val pageChanging = AtomicBoolean(false)
    // 为 true 时，页面加载成功后的首条消息延迟 200ms 发送
    private var loadReady = true
    /**
     * Whether the lifecycle listener is registered; hide resets it.
     */
    private var shown = false

    /**
     * Main-thread handler for the delayed attach; scheduleShow clears its queue before each post,
     * so only the latest request attaches.
     */
    private val showHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private fun scheduleShow(activity: Activity) {
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$activity".logMessage()
        // 防抖：如果已经在显示过程中，直接返回
        if (!pageChanging.compareAndSet(false, true)) {
            return
        }
        val pageName = activity.localClassName
        // 如果已经附加到目标 Activity，就不重复处理
        webView?.apply {
            val content = activity.findViewById<View>(android.R.id.content)
            // The flag must be cleared on this early exit, otherwise every later call would stop
            // at the compareAndSet above.
            if (content is ViewGroup && parent == content) {
                pageChanging.set(false)
                return
            }
        }

        // 如果已经存在 WebView，先从原父容器移除并暂停
        webView?.let { oldWeb ->
            VideoViewUtils.removeFromParent(webView)
            oldWeb.webView?.onPause()
        }

        // Drops an attach still pending from an earlier call, so a fast switch A then B ends with
        // the view on B only.
        showHandler.removeCallbacksAndMessages(null)
        // After 10 ms: attach to the content view with back handling off, resume the inner web
        // view and fade alpha from 0 to 1.
        showHandler.postDelayed({
            val contentView = activity.findViewById<View>(android.R.id.content)
            if (contentView is ViewGroup) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).logMessage()
                webView?.apply {
                    backPressEnabled = false
                    contentView.addView(this)
                    webView?.onResume()
                    animate()?.cancel()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).logMessage()
                    // Cancelling before resetting alpha stops a running fade from overriding the 0
                    // start value.
                    setAlpha(0f)
                    animate()?.cancel()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).logMessage()
                    animate()?.alpha(1f)?.start()
                }
            }
            // Set even when the content view is not a ViewGroup, so queued events for this
            // activity still run.
            currentPageName = pageName
            if (activity::class.simpleName != currentClassName) {
                // pageChanging is still true here, so changePage queues showPage, which runs in
                // runPendingActions below after currentPageName already matches.
                changePage(activity, activity.javaClass.simpleName)
            }
            pageNames.add(pageName)
            pageChanging.set(false)
            runPendingActions()
        }, 10)
    }


    /**
     * 记录日志
     */
    private fun logEvent(string: String, extra: JSONObject = JSONObject()) {
        "$string${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${JsonUtils.formatJson(extra.toJSONString())}".logMessage()
    }

    private fun String.logMessage() {
        // 不输出日志
    }

    /**
     * Matches against the page last recorded by scheduleShow, so calls for other activities are
     * treated as stale.
     */
    private fun isCurrentPage(activity: Activity): Boolean {
        return currentPageName == activity.localClassName
    }

    private fun showPage(activity: Activity, pageName: String) {
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$pageName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$currentPageName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$webView${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${webView?.webView}".logMessage()
        // A page that is no longer current gets no message.
        if (!isCurrentPage(activity)) return
        webView?.onPageLoadCallback(object : BooleanCallback<Boolean?> {
            override fun onResult(success: Boolean?) {
                success?.let { isSuccess ->
                    if (isSuccess) {
                        // The first successful load after creation or hide waits 200 ms and clears
                        // loadReady; later loads send at once, and a null or false result sends
                        // nothing.
                        if (loadReady) {
                            MainThreadPoster.postDelayed({
                                sendMessage(pageName)
                                loadReady = false
                            }, 200)
                        } else {
                            sendMessage(pageName)
                        }
                    }
                }
            }

        })

    }


    /**
     * forEach walks a snapshot of the copy-on-write list, so an action added during the loop is
     * not run in this pass and the following clear() removes it too.
     */
    private fun runPendingActions() {
        if (pendingActions.isEmpty()) return
        pendingActions.forEach {
            it.invoke()
        }
        pendingActions.clear()
    }

    override fun resume(activity: Activity) {
        // With no extra the fixed event URL is sent, queued if this activity is not yet current.
        sendEvent(activity, null)
    }

    /**
     * After this, show builds a new view and registers the listener again.
     */
    override fun hide() {
        webView?.let {
            VideoViewUtils.removeFromParent(it)
            it.webView?.destroy()
        }
        webView = null
        currentPageName = ""
        loadReady = true
        shown = false
        AppUtils2.getApplication()?.unregisterActivityLifecycleCallbacks(activityLifecycle)
    }

    /**
     * Loads a fixed decoded URL into the inner web view; does nothing when no view exists.
     */
    override fun reload() {
        try {
            webView?.apply {
                webView?.apply {
                    val url = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(this, url)
                    logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun changePage(activity: Activity, pageName: String) {
        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$pageName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${pageChanging.get()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$currentPageName".logMessage()
        val task: () -> Unit = { showPage(activity, pageName) }
        // Queues when nothing is attached yet or a move is under way; otherwise shows at once.
        if (currentPageName.isEmpty() || pageChanging.get()) {
            pendingActions.add(task)
        } else {
            task.invoke()
        }
    }

    override fun hasPage(activity: Activity): Boolean {
        return pageNames.contains(activity.localClassName)
    }

    /**
     * Returns false with no view, with back handling off (scheduleShow turns it off on every
     * attach), with no inner view or on any exception; otherwise runs the script and returns true.
     * The return inside let exits handleBack itself.
     */
    override fun handleBack(): Boolean {
        return try {
            webView?.let {
                if (!it.backPressEnabled) {
                    return false
                }
                it.webView?.run {
                    WebViewHelper.evaluateJs(this as BaseWebView, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    true
                } ?: false
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    override fun recordClassName(activity: Activity) {
        currentClassName = activity::class.simpleName
    }

    /**
     * Wraps a JSON object holding total, id and position between a decoded prefix and suffix and
     * loads it.
     */
    override fun notifyDramaState(position: Int, total: Int, id: String) {
        try {
            webView?.apply {
                webView?.apply {
                    val jsonObject = JSONObject()
                    jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), total)
                    jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), id)
                    jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), position)
                    val url = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$jsonObject${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                    loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$jsonObject${StringDecoder.decode(byteArrayOf(), byteArrayOf())}".logMessage()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun handleAction(action: String) {
        // Either decoded action posts a DramaRefreshEvent (0 or 1) only while the current page
        // name contains DramaPlayActivity's simple name; any other action is ignored.
        when (action) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val simpleName = DramaPlayActivity::class.simpleName
                if (simpleName != null && currentPageName.contains(simpleName)) {
                    EventBus.getDefault().post(DramaRefreshEvent(0))
                }
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                val simpleName = DramaPlayActivity::class.simpleName
                if (simpleName != null && currentPageName.contains(simpleName)) {
                    EventBus.getDefault().post(DramaRefreshEvent(1))
                }
            }
        }
    }

    override fun sendEvent(activity: Activity, extra: org.json.JSONObject?) {
        // 还没附加到该页面: 附加后再发
        if (!isCurrentPage(activity)) {
            // Re-queued as a whole call, so the current-page check runs again when the action is
            // replayed.
            pendingActions.add { sendEvent(activity, extra) }
            return
        }
        try {
            webView?.apply {
                webView?.let {
                    // A non-null extra is inserted as its JSON text between decoded prefix and
                    // suffix.
                    val url = if (extra == null)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    else {
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$extra${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                    }

                    it.loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                    logEvent(url)
                }

            }
        } catch (e: JSONException) {
            return
        }
    }

    /**
     * Sends the method name as one JSON field; showPage calls this with the page name.
     */
    override fun sendMessage(method: String) {
        try {
            webView?.apply {
                webView?.apply {
                    val jsonObject = JSONObject()
                    jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), method)
                    val url = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$jsonObject)"
                    loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url)
                    logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extra = jsonObject)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Lazy so the same instance is registered in show and unregistered in hide.
     */
    private val activityLifecycle: ActivityResumeListener by lazy {
        ActivityResumeListener(this)
    }

    override fun show(activity: Activity) {
        // Nothing is created or shown unless the fetched data passes hasLotteryWithdraw.
        DataCenter.getInstance().fetchDefault {
            if (!DataCenter.getInstance().hasLotteryWithdraw(it)) return@fetchDefault
            ComponentManager.getInstance().getMainService().runOnUi {
                // The activity may have been destroyed while the data was being fetched.
                if (activity.isDestroyed) return@runOnUi
                if (webView == null) {
                    webView = DramaOverallWebView(activity)
                } else {
                    // An existing view is reloaded rather than replaced, keeping a single instance
                    // across activities.
                    webView?.reload()
                }
                scheduleShow(activity)
                if (!shown) {
                    shown = true
                    AppUtils2.getApplication()?.registerActivityLifecycleCallbacks(activityLifecycle)
                }
            }
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
