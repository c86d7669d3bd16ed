/*
 * Pause-time callback that preloads the CPOnSPage content under the fallback label when the given
 * type matches one of seven UserUtil status codes. A type that matches none leaves nothing
 * preloaded.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.LabelTexts
import unnamed.StringDecoder

internal class PreloadOnPauseTypeCallback(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(type: Int) {
        val cashOut = UserUtil
        // Any one matching check is enough; the checks are joined by or, so their order does not
        // change the result.
        if (cashOut.isStatusCode1005(type) || cashOut.isStatusCode1102(type) ||
            cashOut.isStatusCode1103(type) || cashOut.isStatusCode1107(type) ||
            cashOut.isStatusCode1106(type) || cashOut.isStatusCode1108(type) ||
            cashOut.isStatusCode1104(type)
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LabelTexts.getFallbackText()
            CPOnSPage.preload(activity, LabelTexts.getFallbackText())
        }
    }
}
