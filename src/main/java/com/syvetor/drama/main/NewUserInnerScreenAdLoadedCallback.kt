/*
 * Decides whether and when to show the loaded first-screen ad once its config arrives. It compares
 * the controller's ecpm with the config's minimum. It then waits out whatever is left of the
 * presenter's timeout, measured from lastShownTime. After that it either shows the ad through the
 * controller or reports false through the optional callback.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import unnamed.AdController
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserInfoResponse

class NewUserInnerScreenAdLoadedCallback(
    private val adController: AdController,
    private val presenter: DramaMainPresenter,
    private val showAdCallback: ((visible: Boolean) -> Unit)?,
    private val activity: Activity
) : Function1<UserInfoResponse.FastAdConfig?, Unit> {

    override fun invoke(result: UserInfoResponse.FastAdConfig?) {
        // A null config or a null minimum gives 0.0, so any ecpm of at least 0.0 passes the check
        // below.
        val minEcpm = result?.firstAdMinEcpm ?: 0.0

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val ecpmText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adController.adConfig.ecpm +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minEcpm

        val nowTime = System.currentTimeMillis()
        // time left until the timeout, counted from the last shown time
        val delay =
            presenter.timeoutMillis - (System.currentTimeMillis() - presenter.lastShownTime)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val timeText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            TimeUtils.millis2String(presenter.lastShownTime) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            TimeUtils.millis2String(nowTime) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + delay +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // A tie passes, so an ecpm equal to the minimum still shows the ad.
        if (adController.adConfig.ecpm >= minEcpm) {
            // A positive delay posts the work to the main thread after that many milliseconds.
            // Zero or a negative delay runs it straight away on the calling thread.
            if (delay > 0) {
                // 没有超时
                MainThreadPoster.postDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val adText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adController.adParam.adId
                    // The listener gets true before showAd runs, so it learns of the visibility
                    // first.
                    showAdCallback?.invoke(true)
                    adController.showAd(activity)
                }, delay)
            } else {
                // 已经超时
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val adText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adController.adParam.adId
                showAdCallback?.invoke(true)
                adController.showAd(activity)
            }
        } else {
            if (delay > 0) {
                // 没有超时
                MainThreadPoster.postDelayed({
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Below the floor the ad is never shown, and the listener gets false only
                    // after the same wait.
                    showAdCallback?.invoke(false)
                }, delay)
            } else {
                // 已经超时
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                showAdCallback?.invoke(false)
            }
        }
    }
}
