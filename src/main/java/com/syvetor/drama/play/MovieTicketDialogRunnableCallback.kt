/*
 * Records a popup button click for the activity's current drama, then posts DramaRefreshEvent(1)
 * on the default EventBus, in that order.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaRefreshEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

class MovieTicketDialogRunnableCallback(
    private val activity: DramaPlayActivity,
) : Function1<Boolean, Unit> {

    override fun invoke(isLottery: Boolean) {
        // The module name, order and search keywords are read from the activity when the callback
        // runs, not when it is created.
        DramaTracker.trackPopupButtonClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        EventBus.getDefault().post(DramaRefreshEvent(1))
    }
}
