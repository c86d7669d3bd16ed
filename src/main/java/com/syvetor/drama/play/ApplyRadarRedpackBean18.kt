/*
 * Forwards a ValidCache result to DramaTracker.trackValidCache, pairing its cacheInfo with the
 * activity's current drama item, module and search keywords.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaTracker

class ApplyRadarRedpackBean18(val activity: DramaPlayActivity) : (ValidCache) -> Unit {
    override fun invoke(it: ValidCache) {
        DramaTracker.trackValidCache(
            activity.dramaItem,
            activity.moduleName, activity.moduleOrder,
            activity.searchKeywords, it.cacheInfo
        )

    }

}
