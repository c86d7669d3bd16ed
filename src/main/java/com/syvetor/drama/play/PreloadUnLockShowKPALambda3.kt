/*
 * Red-pocket callback that shows LabelTexts statusText through CPOnSPage on the held activity when
 * the count matches any of six UserUtil status checks. Counts that match none of them produce no
 * display.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.LabelTexts
import unnamed.StringDecoder

class PreloadUnLockShowKPALambda3(
    private val activity: Activity
) : Function1<Int, Unit> {
    override fun invoke(redPocketNum: Int) {
        // The six checks are OR-ed and short-circuit, so evaluation stops at the first match. A
        // count that satisfies several checks still leads to a single show call.
        if (UserUtil.instance.isStatusCode1102(redPocketNum) || UserUtil.instance.isStatusCode1103(
                redPocketNum
            ) || UserUtil.instance.isStatusCode1107(redPocketNum) || UserUtil.instance.isStatusCode1106(
                redPocketNum
            ) || UserUtil.instance.isStatusCode1108(redPocketNum) || UserUtil.instance.isStatusCode1104(
                redPocketNum
            )
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val labelTexts = LabelTexts.instance
            val message = prefix + labelTexts.statusText
            CPOnSPage.show(activity, labelTexts.statusText)
        }
    }
}
