/*
 * Handles the result of watching the big video. A null award ends the flow. Any other value sets
 * up fanliDialog with close and go runnables that carry the award, the cache, active and the close
 * function. It then notifies onSuccessCallback, pauses the radar and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.PlayEventSubscriber
import unnamed.StringDecoder

internal class WatchBigVideoHandler(
    private val showRadarRedPacketsDialogCloseFun: Function0<Unit>,
    private val view: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
) : Function1<String?, Unit> {
    override fun invoke(awardNumber: String?) {
        // For a missing award, the handler posts a type -1 event with a decoded message on the
        // default EventBus. It then runs the close function and resumes the radar. No dialog is
        // shown.
        if (awardNumber == null) {
            val playEventSubscriber = PlayEventSubscriber()
            playEventSubscriber.type = -1
            playEventSubscriber.message = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            EventBus.getDefault().post(playEventSubscriber)
            showRadarRedPacketsDialogCloseFun.invoke()
            view.resumeRadar()
        } else {
            val view = view
            view.fanliDialog.awardNumber = awardNumber
            view.fanliDialog.closeRunnable = WatchBigVideoCloseRunnable(
                view,
                validCache,
                active,
                showRadarRedPacketsDialogCloseFun,
                awardNumber
            )
            view.fanliDialog.goRunnable = WatchBigVideoGoRunnable(
                view,
                validCache,
                active,
                showRadarRedPacketsDialogCloseFun,
                awardNumber
            )
            // Only the cache value and active flag are reported here; the award number is not
            // passed to this callback.
            val function2 = view.onSuccessCallback
            function2?.invoke(
                validCache.value.toString(),
                active
            )
            view.pauseRadar()
            view.fanliDialog.show()
        }
    }
}
