/*
 * Reports a popup-button ECPM event for the current drama whenever an ad flow reports its ad type.
 * It reads the drama item, module name, module order and search keywords from the activity at the
 * moment of the call, not when this object is built.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ApplyRadarRedpackBean17(val activity: DramaPlayActivity) : (String, Boolean) -> Unit {
    /**
     * adType is passed through unchanged as the final tracking argument.
     */
    override fun invoke(adType: String , isClose : Boolean) {
        if (isClose){
            DramaTracker.trackPopupButtonEcpm(activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), adType)
        }else{
            DramaTracker.trackPopupButtonEcpm(activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), adType)
        }
    }

}
