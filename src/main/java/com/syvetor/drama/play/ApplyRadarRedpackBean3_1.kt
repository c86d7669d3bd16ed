/*
 * Ends the loading state started by ApplyRadarRedpackBean3 and forwards the AdController result to
 * the caller's callback.
 */
package com.syvetor.drama.play

import unnamed.AdController
import unnamed.StringDecoder

class ApplyRadarRedpackBean3_1(
    val activity: DramaPlayActivity,
    val callback: (function: AdController?) -> Unit
) : (AdController?) -> Unit {
    override fun invoke(adController: AdController?) {
        // A null controller shows an auto-hiding message instead of simply hiding the loading
        // state, and the callback is still invoked, with null.
        if (adController == null) {
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            callback.invoke(null)
        } else {
            activity.hideLoading()
            callback.invoke(adController)
        }
    }

}
