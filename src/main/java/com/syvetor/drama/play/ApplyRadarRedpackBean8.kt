/*
 * Tracks a popup button click for the current drama, reading module name, order and search
 * keywords from the activity. The request id is not used and may be null.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyRadarRedpackBean8(private val activity: DramaPlayActivity) : (String?) -> Unit {
    override fun invoke(requestId: String?) {
        DramaTracker.trackPopupButtonClick(activity.dramaItem,
        activity.moduleName, activity.moduleOrder,
            activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

}
