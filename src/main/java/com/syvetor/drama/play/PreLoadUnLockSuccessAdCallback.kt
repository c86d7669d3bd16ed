/*
 * Runs when the unlock-success preload reports its result. On true it preloads the CPOnSPage
 * content under the status label. It then reads the red-pocket count from DataCenter. Unless that
 * count matches any of seven UserUtil status checks, it also starts an immediate load through
 * ACompareLoadCenter for the activity. On false it does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.LabelTexts
import unnamed.StringDecoder

internal class PreLoadUnLockSuccessAdCallback(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LabelTexts.getStatusText()
            CPOnSPage.preload(activity, LabelTexts.getStatusText())
            val cashOut = DataCenter.getInstance().getRedPocketNum()
            val constants = UserUtil
            // The load runs only when all seven checks are false; one match skips it, while the
            // page preload above has already run.
            if (!constants.isStatusCode9(cashOut) && !constants.isStatusCode13(cashOut) && !constants.isStatusCode11(cashOut) &&
                !constants.isStatusCode12(cashOut) && !constants.isStatusCode10(cashOut) && !constants.isStatusCode14(cashOut) &&
                !constants.isStatusCode15(cashOut)
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.getInstance().loadNow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            }
        }
    }
}
