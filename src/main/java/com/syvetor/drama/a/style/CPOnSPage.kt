/*
 * Shows an ad inside a transparent, dimmed activity and passes the ad's lifecycle events to a
 * listener supplied by the caller. Callers use the companion's start, show, startNonCancelable or
 * startAutoClose. If the position id is in the LabelTexts preset list, the ad loads with no page.
 * Otherwise the listener is stored in the companion, and this activity launches with the position
 * id and flags as extras. Once the container is laid out, initView sizes it and builds an
 * AdController whose inner listener shows the ad when it loads and finishes the page on close,
 * error or failure, reporting each event to the stored listener. preload builds a controller on a
 * detached FrameLayout sized the same way and calls showIfReady.
 */
package com.syvetor.drama.a.style

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.AdController
import unnamed.AdListener
import unnamed.AdRequest
import unnamed.DramaAnalytics
import unnamed.LabelTexts
import unnamed.StatusInfo
import unnamed.StringDecoder
import unnamed.WindowCompat

class CPOnSPage : BaseTransparentActivity() {
    /**
     * Resolved lazily on first access, so it is only read after the content view exists. It stays
     * invisible until the video completes, and gets a click handler only once the ad is shown.
     */
    private val ivClose: View by lazy { this.findViewById<View>(R.id.iv_close) }
    /**
     * Created inside the post block in initView, so it is null before the container's first layout
     * pass.
     */
    private var dramaA: AdController? = null
    /**
     * Set when the video completes, so that the ad's next onClosed is ignored once instead of
     * closing the page and reporting the close a second time.
     */
    private var callOnVideoFinish = false
    private var callCloseTrack = false


    override fun activityBackgroundColor(): Int {
        return R.color.color_00000000
    }

    override fun backgroundColor(): Int {
        return R.color.color_80000000
    }

    override fun initBeforeContentView() {
        super.initBeforeContentView()
        WindowCompat.applyAllWindowFixes(this)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000));
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * All ad work runs inside post, because the container's width and height are zero until layout
     * has measured it.
     */
    override fun initView() {
        val fl_container = findViewById<ViewGroup>(R.id.fl_container)
        ivClose.visibility = View.INVISIBLE
        fl_container.post {
            // For example, a 1080x1920 container becomes 831x1478 when isTagGValid is false
            // (1080*0.77=831.6 and 1920*0.77=1478.4, truncated by toInt), or 1080x1478 when it is
            // true.
            val width = (if (UserGroupTestManager.getInstance().isTagGValid()) fl_container.width else fl_container.width * 0.77)
            val height = (fl_container.height * 0.77)
            fl_container.layoutParams.width = width.toInt()
            fl_container.layoutParams.height = height.toInt()
            fl_container.requestLayout()

            // If the position id extra is absent, getStringExtra gives null. Both flags default to
            // false, which is the cancelable page that does not auto-close.
            val positionId = intent.getStringExtra(POSITION_ID)
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val autoClose = intent.getBooleanExtra(AUTO_CLOSE, false)

            val adParam = AdRequest()
            adParam.setContext(this)
            adParam.setPositionId(positionId)
            adParam.setContainer(fl_container)
            dramaA = AdController(adParam)
            dramaA?.setAdListener(object : AdListener() {
                // The ad is shown as soon as it loads, with this activity as host.
                override fun onLoaded() {
                    super.onLoaded()
                    dramaA?.showAd(this@CPOnSPage)
                }

                // The close button appears only here. With autoClose, the page finishes itself,
                // reports onClosed and records the close at once.
                override fun onVideoComplete() {
                    super.onVideoComplete()
                    callOnVideoFinish = true
                    ivClose.visibility = View.VISIBLE
                    aListenerAdapter?.onVideoComplete()
                    if (autoClose) {
                        finish()
                        aListenerAdapter?.onClosed()
                        val positionId = dramaA?.getAdParam()?.getPositionId()
                        DramaAnalytics.trackAdClose(positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }

                // Errors and failures both close the page before the caller is told, so the caller
                // never sees the empty dimmed page.
                override fun onError(message: String?) {
                    super.onError(message)
                    finish()
                    aListenerAdapter?.onError(message)
                }

                override fun onFailed(statusInfo: StatusInfo?) {
                    super.onFailed(statusInfo)
                    finish()
                    aListenerAdapter?.onFailed(statusInfo)
                }

                // Click handlers are attached only after the ad is shown, so tapping before that
                // does nothing. Unless cannotCancel is set, a tap on the dimmed background closes
                // the page just as the close button does.
                override fun onShown() {
                    super.onShown()
                    ivClose.setOnClickListener {
                        finish()
                        aListenerAdapter?.onClosed()
                        val positionId = dramaA?.getAdParam()?.getPositionId()
                        DramaAnalytics.trackAdClose(positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    if (!cannotCancel) {
                        baseContentMain.setOnClickListener {
                            finish()
                            aListenerAdapter?.onClosed()
                            val positionId = dramaA?.getAdParam()?.getPositionId()
                            DramaAnalytics.trackAdClose(positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            SensorsDataAutoTrackHelper.trackViewOnClick(it)
                        }
                    }
                    aListenerAdapter?.onShown()
                }

                override fun onClosed() {
                    super.onClosed()
                    // Example: video completes (flag true), then the ad reports onClosed, and this
                    // branch only clears the flag. A later onClosed would finish the page and
                    // report the close.
                    if (callOnVideoFinish) {
                        callOnVideoFinish = false
                        return
                    }
                    callOnVideoFinish = false
                    finish()
                    aListenerAdapter?.onClosed()
                    val positionId = dramaA?.getAdParam()?.getPositionId()
                    DramaAnalytics.trackAdClose(positionId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            })
            // A DramaAwareListener is given the controller before loading starts, so it can reach
            // the ad from its own callbacks.
            val aware = aListenerAdapter
            if (aware is DramaAwareListener) {
                aware.drama = dramaA
            }
            dramaA?.loadAdWithDefaultTimeout()
        }

    }

    /**
     * The override leaves the body empty, so the system back action does not close this page. It
     * is closed through the ad's callbacks or the click handlers only.
     */
    override fun onBackPressed() {
        // Back press is ignored.
    }

    override fun layoutResID(): Int {
        return R.layout.gz_cp_on_s_page
    }

    /**
     * Listener type that the launch paths fill with the AdController they create, in initView or
     * in launchDirect.
     */
    open class DramaAwareListener : AdListener() {
        var drama: AdController? = null
    }

    companion object {
        private val POSITION_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val AUTO_CLOSE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Static and shared by every launch: each start call that opens the page overwrites it, so
         * the page reports to the listener of the most recent launch. It is not cleared when the
         * page finishes.
         */
        private var aListenerAdapter: AdListener? = null


        /**
         * Like start, but it also puts a true flag in the intent, which is meant to stop
         * background taps from closing the page.
         */
        fun startNonCancelable(context: Context, positionId: String, adListener: AdListener?) {
            // Position ids in the preset list skip the page, and their ad is loaded and shown by
            // launchDirect.
            if (LabelTexts.instance.getPresetList().contains(positionId)) {
                launchDirect(context, positionId, adListener)
                return
            }
            aListenerAdapter = adListener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), positionId)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            context.startActivity(intent)
            // Zero animations on the caller's activity, together with the finish override, make
            // opening and closing the page instant.
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        fun show(context: Context, positionId: String, adListener: AdListener? = null) = start(context, positionId, adListener)

        /** 展示页面, 关闭后回调 onClose */
        fun show(context: Context, positionId: String, onClose: () -> Unit) {
            // The closure runs only from this wrapper's onAdClosed.
            start(context, positionId, object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    onClose()
                }
            })
        }

        /**
         * Puts the position id and a false flag, so the default page can be closed by a background
         * tap.
         */
        fun start(context: Context, positionId: String, adListener: AdListener? = null) {
            if (LabelTexts.instance.getPresetList().contains(positionId)) {
                launchDirect(context, positionId, adListener)
                return
            }
            aListenerAdapter = adListener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), positionId)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        /**
         * Puts a false cancel flag and a true auto-close flag, so the page finishes by itself once
         * the video completes.
         */
        fun startAutoClose(context: Context, positionId: String, adListener: AdListener?) {
            if (LabelTexts.instance.getPresetList().contains(positionId)) {
                launchDirect(context, positionId, adListener)
                return
            }
            aListenerAdapter = adListener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), positionId)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        /**
         * No container is set and no activity is launched. The ForwardingListener shows the ad
         * over whatever activity is on top when loading finishes.
         */
        private fun launchDirect(context: Context, positionId: String, adListener: AdListener?) {
            val adParam = AdRequest()
            adParam.setContext(context)
            adParam.setPositionId(positionId)
            val controller = AdController(adParam)
            controller.setAdListener(ForwardingListener(adListener, controller))
            (adListener as? DramaAwareListener)?.let { it.drama = controller }
            // Returns at once; every result arrives through the ForwardingListener callbacks.
            controller.loadAdWithDefaultTimeout()
        }

        /**
         * Sizes the container with the same 0.77 rule as initView, but from the screen size: on a
         * 1080x2340 screen with isTagGValid false, the bounds are 831x1801.
         */
        fun preload(context: Context, positionId: String) {
            val adParam = AdRequest()
            adParam.setContext(context)
            adParam.setPositionId(positionId)
            // The FrameLayout is never attached to a window, so only the bounds set below describe
            // its size.
            val container = FrameLayout(context);
            container.left = 0
            val width = (if (UserGroupTestManager.getInstance().isTagGValid()) ScreenUtils.getScreenWidth() else (ScreenUtils.getScreenWidth() * 0.77).toInt())
            container.right = width
            container.top = 0
            container.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            adParam.setContainer(container)
            val controller = AdController(adParam)
            controller.showIfReady()
        }
    }

    /**
     * Passes every callback on to the outer listener unchanged, if there is one. Only onLoaded
     * adds behavior of its own.
     */
    private class ForwardingListener(
        private val outer: AdListener?,
        private val controller: AdController
    ) : AdListener() {
        override fun onStart() {
            super.onStart()
            outer?.onStart()
        }

        override fun onPrepare() {
            super.onPrepare()
            outer?.onPrepare()
        }

        override fun onLoaded() {
            super.onLoaded()
            outer?.onLoaded()
            // If no activity is on top when loading finishes, showAd is skipped, but the outer
            // listener has already received onLoaded.
            ActivityUtils.getTopActivity()?.let {
                controller.showAd(it)
            }
        }

        override fun onFailed(statusInfo: StatusInfo?) {
            super.onFailed(statusInfo)
            outer?.onFailed(statusInfo)
        }

        override fun onError(message: String?) {
            super.onError(message)
            outer?.onError(message)
        }

        override fun onShown() {
            super.onShown()
            outer?.onShown()
        }

        override fun onClosed() {
            super.onClosed()
            outer?.onClosed()
        }

        override fun onVideoComplete() {
            super.onVideoComplete()
            outer?.onVideoComplete()
        }

        override fun onPause() {
            super.onPause()
            outer?.onPause()
        }

        override fun onResume() {
            super.onResume()
            outer?.onResume()
        }

        override fun onDestroy() {
            super.onDestroy()
            outer?.onDestroy()
        }
    }
}
