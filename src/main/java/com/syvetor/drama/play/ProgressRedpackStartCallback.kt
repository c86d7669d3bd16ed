/*
 * Receives the result of the red envelope ad started by ProgressRedpackPlayCallback and manages
 * the loading indicator around it.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaRefreshEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

class ProgressRedpackStartCallback(private val activity: DramaPlayActivity, private val startWatchVideoFunctionIt: (String) -> Unit):
    (String?) -> Unit
{
    override fun invoke(p0: String?) {
        // With a null result, loading is shown and any tasks already queued on the handler are
        // cleared. Loading is then hidden after 1000 ms, so only the newest timeout stays pending.
        if (p0 == null) {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            activity.loadingV2DialogNoADHandler.postDelayed({ activity.hideLoading() }, 1000)
        } else {
            // A non-null result hides loading, hands the string to the start function and then
            // tracks it as a floating red packet.
            activity.hideLoading()
            startWatchVideoFunctionIt.invoke(p0)
            DramaTracker.trackFloatingRedpacket(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), p0)
        }
        // The refresh event with 0 is posted after either branch, so it is sent for null and
        // non-null results alike.
        EventBus.getDefault().post(DramaRefreshEvent(0))
    }
}
