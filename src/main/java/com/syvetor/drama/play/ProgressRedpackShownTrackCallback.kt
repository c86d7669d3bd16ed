/*
 * Tracks the showing of the progress red packet popup. When a non-null bean arrives, DramaTracker
 * logs leaving the current module and then logs the popup name, both with the activity's drama,
 * module and search context.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class ProgressRedpackShownTrackCallback(private val activity: DramaPlayActivity):
    (ProgressRedpackBean?) -> Unit
{
    override fun invoke(p0: ProgressRedpackBean?) {
        val showPopup: ProgressRedpackBean? = p0
        if (showPopup != null) {
            // Module leave is tracked before the popup name, so the two events are sent in that
            // order. A null bean skips both.
            DramaTracker.trackModuleLeave(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords)
            DramaTracker.trackPopupName(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
