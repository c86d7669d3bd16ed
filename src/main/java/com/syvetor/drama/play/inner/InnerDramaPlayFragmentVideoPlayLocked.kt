/*
 * After a play result code, records the current episode as unlocked, clears the locked flag on the
 * episode at localSortKey, logs a module browse and reports the current value through
 * onSpeedChanged.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.UserInfoResponse

class InnerDramaPlayFragmentVideoPlayLocked(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val zpDrama: UserInfoResponse.ConfigInfo.DramaInfo
): (Int) -> Unit {
    override fun invoke(code: Int) {
        // The getEpisodeAt result is added without a null check, so hasUnLockList may receive
        // null.
        fragment.hasUnLockList.add(dramaItem.getEpisodeAt(zpDrama.current))
        val localSortKey = dramaItem.localSortKey
        // The episode that gets unlocked comes from localSortKey, not from zpDrama.current, and
        // nothing changes when the key or its episode is null.
        if (localSortKey != null) {
            val episodeAt = dramaItem.getEpisodeAt(localSortKey.toInt())
            if (episodeAt != null) {
                episodeAt.locked = false
            }
        }
        DramaTracker.trackModuleBrowse(
            fragment.dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onSpeedChanged(zpDrama.current)
    }
}
