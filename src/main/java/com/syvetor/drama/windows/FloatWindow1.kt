/*
 * Shows a full-screen, translucent DramaOverallWebView as a dialog window attached to an
 * activity's window. show stores the activity, creates the web view once, and posts
 * attachWhenReady to the main looper after 100 ms. attachWhenReady re-posts itself every 100 ms
 * until the activity's decor view has a window token, then takes the WindowManager and calls
 * addViewToWindow, which adds the view at most once per instance. The other FloatWindowApi methods
 * do nothing, and isVisible and canShow always return false.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONObject
import unnamed.FloatWindowApi
import unnamed.StringDecoder

class FloatWindow1 : FloatWindowApi {
    private var webView: DramaOverallWebView? = null
    private val windowParams by lazy {
        WindowManager.LayoutParams()
    }
    private var windowManager: WindowManager? = null
    private var viewAdded = false
    private var activity :Activity? = null
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    init {
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.format = PixelFormat.TRANSLUCENT
        windowParams.windowAnimations = android.R.style.Animation_Toast
        // The window is not focusable and not touch-modal, so key input stays with the activity
        // and touches outside the view reach the windows behind, which are dimmed.
        windowParams.flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL  or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: String) {

    }

    override fun onData(activity: Activity, data: JSONObject?) {
    }

    override fun isVisible(): Boolean {
        return false
    }

    override fun canShow(activity: Activity): Boolean {
        return false
    }

    override fun onPageLoaded(url: String) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onMessage(activity: Activity, message: String) {
    }

    override fun onUrlChanged(url: String) {
    }

    override fun release() {

    }

    override fun hide() {

    }

    override fun show(activity: Activity) {
        try {
            this.activity = activity
            if(webView == null){
                webView = DramaOverallWebView(activity)
            }
            // Clearing pending callbacks first means repeated show calls leave only one pending
            // attach.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(::attachWhenReady,100)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    // Retries until the activity's window has a token to attach the overlay to.
    private fun attachWhenReady() {
        val token = activity?.window?.decorView?.windowToken
        if(token == null){
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(::attachWhenReady,100)
            return
        }
        // The token has to be in windowParams before addView, because an attached-dialog window is
        // placed on its parent window's token.
        windowManager =
            activity?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager?
        windowParams.token = token
        addViewToWindow()
    }


    private fun addViewToWindow() {
        try {
            // viewAdded is set before addView and is not cleared anywhere here, so after the first
            // attempt, whether it succeeded or threw, later calls return at once.
            if(viewAdded){
                return
            }
            viewAdded = true
            windowManager?.addView(webView,windowParams)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
