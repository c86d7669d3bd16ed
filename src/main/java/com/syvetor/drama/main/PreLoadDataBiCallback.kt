/*
 * Decides the ad preload from a new-user flag and an index returned by the preload data request.
 * If PlaybackDurationLoader reports the index unlocked, only new users get a duration load, and
 * the method stops there. Otherwise UserUtil status checks on the index pick the path. One group
 * of nine checks gives new users an immediate load, a page start and a switch-ad preload after 30
 * s, and other users a preload after 3 s. isStatusCode7 gives every user the 3 s preload, and any
 * other index does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.BiCallback
import unnamed.LabelTexts
import unnamed.MainThreadPoster
import unnamed.PlaybackDurationLoader
import unnamed.StringDecoder

/**
 * 预加载广告Callback
 */
class PreLoadDataBiCallback(private val activity: Activity) : BiCallback<Boolean, Int, Unit> {

    override fun invoke(isNewUser: Boolean, index: Int) {
        // The unlocked check runs first, so an unlocked index never reaches the status checks,
        // even if it would match one of them.
        if (PlaybackDurationLoader.getInstance().isUnlocked(index)) {
            if (isNewUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                PlaybackDurationLoader.getInstance()
                    .loadDuration(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            // Returning here means an unlocked index never schedules a switch-ad preload, for new
            // or existing users.
            return
        } else {
            val useUtil = UserUtil.instance
            // The checks are joined with ||, so the first one that matches ends the evaluation and
            // the later checks are not called.
            if (useUtil.isStatusCode5(index) ||
                useUtil.isStatusCode9(index) ||
                useUtil.isStatusCodeForPreload(index) || useUtil.isStatusCode12(index) ||
                useUtil.isStatusCode13(
                    index
                ) || useUtil.isStatusCode14(index) || useUtil.isStatusCode15(
                    index
                ) || useUtil.isStatusCode6(index) ||
                useUtil.isStatusCode8(index)
            ) {
                if (isNewUser) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val ll = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LabelTexts.instance.subtitle
                    ACompareLoadCenter.getInstanceLazy()
                        .loadNow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                    CPOnSPage.start(activity, LabelTexts.instance.subtitle)
                    MainThreadPoster.postDelayed({
                        TabSwitchUtil.getInstance().preLoadSwitchAd(activity)
                    }, 30000)
                } else {
                    MainThreadPoster.postDelayed({
                        TabSwitchUtil.getInstance().preLoadSwitchAd(activity)
                    }, 3000)
                }
            } else if (useUtil.isStatusCode7(index)) {
                MainThreadPoster.postDelayed(
                    { TabSwitchUtil.getInstance().preLoadSwitchAd(activity) },
                    3000
                )
            }
        }
    }
}
