/*
 * Handles the request id returned for a red-envelope ad. A missing id shows a message briefly,
 * while a present id hides the loading state and starts the video. In both cases a
 * DramaRefreshEvent(0) is posted on the default EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaRefreshEvent
import unnamed.StringDecoder

class ApplyRadarRedpackBean4_2(
    private val activity: DramaPlayActivity,
    private val startWatchVideoCallback: (String) -> Unit
) : (String?) -> Unit {
    override fun invoke(requestId: String?) {
        if (requestId == null) {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Clearing every pending message first leaves only one hide timer, so an earlier timer
            // cannot hide a later loading state early; the hide runs 1000 ms after the latest
            // failure.
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            activity.loadingV2DialogNoADHandler.postDelayed({ activity.hideLoading() }, 1000)
        } else {
            activity.hideLoading()
            startWatchVideoCallback(requestId)
        }
        EventBus.getDefault().post(DramaRefreshEvent(0))
    }

}
