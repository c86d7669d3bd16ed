/*
 * Reports a popup impression: each call reads the owning activity's current drama item, module
 * name, module order and search keywords, and passes them with a decoded popup-module label to
 * DramaTracker.trackPopupName.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

class ProgressRedpackLambda7(val owner: DramaPlayActivity) : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {
        run {
            val item: DramaItem? = owner.dramaItem
            val moduleName: String? = owner.moduleName
            val positionInfo: Int = owner.moduleOrder
            val searchKeywords: String? = owner.searchKeywords
            val popupModule: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTracker.trackPopupName(item, moduleName, positionInfo, searchKeywords, popupModule)
        }
    }
}
