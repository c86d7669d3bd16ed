/*
 * Callback that takes a red-pocket count and checks it with UserUtil isStatusCode2001. When the
 * check matches, it shows the shared LabelTexts fallbackText through CPOnSPage on the activity it
 * holds; any other count returns without effect.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.LabelTexts
import unnamed.StringDecoder

class PreloadAOnPauseLambda3(
    private val activity: Activity
) : Function1<Int, Unit> {
    override fun invoke(redPocketNum: Int) {
        if (UserUtil.instance.isStatusCode2001(redPocketNum)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // LabelTexts is read through its shared instance on each call, not captured when the
            // callback is built.
            val labelTexts = LabelTexts.instance
            val message = prefix + labelTexts.fallbackText
            CPOnSPage.show(activity, labelTexts.fallbackText)
        }
    }
}
