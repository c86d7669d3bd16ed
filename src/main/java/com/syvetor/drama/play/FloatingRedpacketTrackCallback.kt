/*
 * Reports a floating red packet event to DramaTracker with the activity's drama, module and search
 * context, passing the received string last. A null string records nothing.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class FloatingRedpacketTrackCallback(private val activity: DramaPlayActivity):
    (String?) -> Unit
{
    override fun invoke(p0: String?) {
        if (p0 != null) {
            DramaTracker.trackFloatingRedpacket(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), p0)
        }
    }
}
