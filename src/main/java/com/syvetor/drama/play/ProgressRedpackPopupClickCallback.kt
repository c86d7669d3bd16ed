/*
 * Records a popup button click with DramaTracker using the activity's drama item, module name,
 * module order and search keywords plus two fixed decoded labels. The bean argument is ignored, so
 * a null bean is still tracked.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class ProgressRedpackPopupClickCallback(private val activity: DramaPlayActivity):
    (ProgressRedpackBean?) -> Unit
{
    override fun invoke(p0: ProgressRedpackBean?) {
        DramaTracker.trackPopupButtonClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
