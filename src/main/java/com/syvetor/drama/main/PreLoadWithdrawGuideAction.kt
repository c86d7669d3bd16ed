/*
 * On success, this shows CPOnSPage with the current subtitle from LabelTexts and asks
 * ACompareLoadCenter to load one position. Separately from success, a matching withdrawGuideTest
 * value schedules a tab-switch ad preload 30 seconds later through MainThreadPoster.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.LabelTexts
import unnamed.MainThreadPoster
import unnamed.StringDecoder

/**
 * 预加载任务：成功时调起 CPOnSPage 并通过 ACompareLoadCenter 预加载；
 * 命中指定的提现引导实验分组时，30 秒后再做一次 Tab 切换预加载
 */
class PreLoadWithdrawGuideAction(private val activity: Activity, private val withdrawGuideTest: Int) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LabelTexts.instance.subtitle
            CPOnSPage.show(activity, LabelTexts.instance.subtitle)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.loadNow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
        // This check runs even when success is false. Any one of the four UserUtil predicates
        // returning true is enough. For example, a value that passes only isStatusCode1104 still
        // schedules the delayed preload.
        if (UserUtil.isStatusCode1102(withdrawGuideTest) || UserUtil.isStatusCode1103(withdrawGuideTest) || UserUtil.isStatusCode1106(withdrawGuideTest) || UserUtil.isStatusCode1104(withdrawGuideTest)) {
            // 30000L ms equals 30 s. The posted job keeps a reference to the activity until it
            // runs.
            MainThreadPoster.postDelayed({ delayedPreLoad(activity) }, 30000L)
        }
    }
}

// 延迟执行的 Tab 切换预加载
private fun delayedPreLoad(activity: Activity) {
    // Delegates to the shared TabSwitchUtil instance, using the activity captured when the job was
    // posted.
    TabSwitchUtil.instance.preLoadSwitchAd(activity)
}
