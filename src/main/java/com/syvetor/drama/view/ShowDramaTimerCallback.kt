/*
 * Drives an ad shown from a NewUserTipView: once the ad loads, it is shown on the view's activity,
 * and closing, a load failure or an error before display resets the view's action state and moves
 * on with goToWatch. The start time taken in onAdShown is shared with the close paths, which
 * report the elapsed time for the ad task's position id. For the four listed status codes, the
 * view shows a toast first and the reset and report run after it.
 */
package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdController
import unnamed.AdListener
import unnamed.DramaAnalytics
import unnamed.StatusInfo
import unnamed.StringDecoder

class ShowDramaTimerCallback(@JvmField val view: NewUserTipView, @JvmField val mController: AdController, @JvmField val mStatus: Int) :
    AdListener() {
    /**
     * Set once the ad has been shown, so an error after display leaves navigation to the close
     * path.
     */
    var mShown: Boolean = false
    /**
     * Elapsed-realtime mark taken at show; if no show happened it stays 0, so the reported
     * duration is the whole time since boot.
     */
    var mStartTime: Long = 0

    override fun onAdLoaded() {
        super.onAdLoaded()
        view.resetActionState()
        mController.showAd(view.getActivity())
    }

    override fun onAdClosed() {
        super.onAdClosed()
        view.resetActionState()
        view.goToWatch()
        DramaAnalytics.trackAdCloseWithTime(
            view.adTask?.getAdParam()?.getPositionId(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            SystemClock.elapsedRealtime() - mStartTime
        )
    }

    override fun onAdDismissed() {
        super.onAdDismissed()
        view.closeDialog?.hide()
    }

    override fun onAdShown() {
        super.onAdShown()
        mStartTime = SystemClock.elapsedRealtime()
        mShown = true
        when {
            UserUtil.isStatusCode1101(mStatus) || UserUtil.isStatusCode1102(mStatus)
                    || UserUtil.isStatusCode1103(mStatus) || UserUtil.isStatusCode1104(mStatus)  -> {
                // For these statuses, resetting, navigating and reporting the duration wait until
                // the toast's follow-up runs reportShowDuration.
                view.showToastThen(Runnable { reportShowDuration(view, this) })
            }
        }
    }

    override fun onAdFailed(s: String?) {
        super.onAdFailed(s)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val str = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
        view.resetActionState()
        view.goToWatch()
    }

    override fun onAdError(
        statusInfo: StatusInfo?
    ) {
        super.onAdError(statusInfo)
        // Only errors before display navigate, so goToWatch is not triggered twice for one shown
        // ad.
        if (!mShown) {
            view.resetActionState()
            view.goToWatch()
        }
    }

    /**
     * <p>重置状态并上报广告展示时长</p>
     */
    private fun reportShowDuration(view: NewUserTipView, callback: ShowDramaTimerCallback) {
        view.resetActionState()
        view.goToWatch()
        DramaAnalytics.trackAdCloseWithTime(
            view.adTask?.getAdParam()?.getPositionId(),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            SystemClock.elapsedRealtime() - callback.mStartTime
        )
    }
}
