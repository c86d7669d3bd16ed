/*
 * Maps a withdraw-guide status code to a preload strategy. The checks run in order, and each
 * matching group returns. First come five UserUtil checks that hand the code to
 * PreLoadWithdrawGuideAction through the new-user check. Next come the 1002, 1107 and 1108 checks,
 * then a when over the raw value. Any remaining code falls back to PreLoadDefaultCallback.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class PreLoadStatusCallback(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(statusCode: Int) {
        val userUtil = UserUtil.instance

        if (userUtil.isStatusCode1101(statusCode) ||
            userUtil.isStatusCode1102(statusCode) ||
            userUtil.isStatusCode1103(statusCode) ||
            userUtil.isStatusCode1106(statusCode) ||
            userUtil.isStatusCode1104(statusCode)
        ) {
            userUtil.checkIsNewUser(PreLoadWithdrawGuideAction(activity, statusCode))
            return
        }

        if (userUtil.isStatusCode1002(statusCode) ||
            userUtil.isStatusCode1108(statusCode) ||
            userUtil.isStatusCode1107(statusCode)
        ) {
            // A status passing isStatusCode1108 loads immediately for every user, then asks the
            // new-user check to load again for new users. The other two codes go through the
            // red-pocket check instead.
            if (userUtil.isStatusCode1108(statusCode)) {
                var ll = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ll += StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.getInstanceLazy().loadNow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                userUtil.checkIsNewUser(PreLoadDataFlagCallback(activity))
            } else {
                userUtil.checkNewUserRedPocket(PreLoadCompareLoadAction3(activity))
            }
            return
        }

        // Only codes that none of the earlier checks matched reach this point. 1001 and 1004 share
        // PreLoadCompareLoadAction4.
        when (statusCode) {
            1001, 1004 -> userUtil.checkNewUserRedPocket(PreLoadCompareLoadAction4(activity))
            1003 -> userUtil.checkNewUserRedPocket(PreLoadCompareLoadAction5(activity))
            1005 -> userUtil.checkNewUserRedPocket(PreLoadCase1005Callback(activity))
            else -> userUtil.checkIsNewUser(PreLoadDefaultCallback(activity))
        }
    }
}
