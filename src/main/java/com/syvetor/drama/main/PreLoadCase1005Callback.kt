/*
 * Chooses the ad preload for status 1005 once the new-user red-pocket check answers. New users get
 * an immediate ACompareLoadCenter load and a CPOnSPage started with the subtitle text from
 * LabelTexts. Every user then gets a switch-ad preload posted to the main thread after a delay.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import unnamed.BiCallback
import unnamed.LabelTexts
import unnamed.MainThreadPoster
import unnamed.StringDecoder

class PreLoadCase1005Callback(private val activity: Activity) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(isNewUser: Boolean, probabilityIndex: Int) {
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val ll = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LabelTexts.instance.subtitle
            ACompareLoadCenter.getInstanceLazy().loadNow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            CPOnSPage.start(activity, LabelTexts.instance.subtitle)
            // New users wait 30000 ms before the switch-ad preload, ten times the 3000 ms delay
            // used for other users.
            MainThreadPoster.postDelayed(
                { TabSwitchUtil.getInstance().preLoadSwitchAd(activity) },
                30000
            )
        } else {
            MainThreadPoster.postDelayed(
                { TabSwitchUtil.getInstance().preLoadSwitchAd(activity) },
                3000
            )
        }
    }
}
