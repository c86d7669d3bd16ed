/*
 * When an ad request id arrives, reports leaving the current module and then the popup name for
 * the current drama. With a null request id neither event is sent. The request id itself is not
 * passed to either tracking call.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyRadarRedpackBean6(private val activity: DramaPlayActivity) : (String?) -> Unit {
    override fun invoke(requestId: String?) {
        if (requestId != null) {
            DramaTracker.trackModuleLeave(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords
            )
            DramaTracker.trackPopupName(
                activity.dramaItem,
                activity.moduleName, activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

        }
    }

}
