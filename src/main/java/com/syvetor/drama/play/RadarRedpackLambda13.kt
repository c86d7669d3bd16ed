/*
 * Reports the ecpm tied to a popup button: each invoke takes a label, an ecpm string and a flag,
 * collects the owning activity's drama item, module name, module order and search keywords, and
 * sends them with decoded popup-module and button labels and the ecpm to
 * DramaTracker.trackPopupButtonEcpm.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.CacheKeyHolder
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * This is a three-argument callback, and the arity 3 passed to Lambda matches invoke.
 */
class RadarRedpackLambda13(val owner: DramaPlayActivity) : Lambda<Unit>(3), CacheKeyHolder<String?, String, Boolean, Unit> {
    override operator fun invoke(
        label: String?,
        ecpm: String,
        flag: Boolean
    ) {
        run {
            // Whichever way flag points, ecpm is forwarded as received and the tracking fields are
            // read fresh from the owner.
            if (flag) {
                val item: DramaItem? = owner.dramaItem
                val moduleName: String? = owner.moduleName
                val positionInfo: Int = owner.moduleOrder
                val searchKeywords: String? = owner.searchKeywords
                val popupModule: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val button: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.trackPopupButtonEcpm(item, moduleName, positionInfo, searchKeywords, popupModule, button, ecpm)
            } else {
                val item: DramaItem? = owner.dramaItem
                val moduleName: String? = owner.moduleName
                val positionInfo: Int = owner.moduleOrder
                val searchKeywords: String? = owner.searchKeywords
                val popupModule: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val button: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.trackPopupButtonEcpm(item, moduleName, positionInfo, searchKeywords, popupModule, button, ecpm)
            }
        }
    }
}
