/*
 * Handles an unlock: it records the current episode as unlocked, logs a module browse and notifies
 * the play callback.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTracker

internal class CSJDramaPlayFragmentOnDPVideoPlay31(
	private val fragment: CSJDramaPlayFragment,
	private val dramaItem: DramaItem,
	private val current: Int
	): Function1<Int, Unit> {

	public override fun invoke(index: Int): Unit {
	  fragment.hasUnLockList.add(dramaItem.getEpisodeAt(current))
	         // Clears the lock on the episode at localSortKey; skipped if the key is null or no
	         // episode is found.
	         dramaItem.localSortKey?.let { dramaItem.getEpisodeAt(it.toInt())?.isLocked = false }
	          DramaTracker.trackModuleBrowse(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords)
	         fragment.dramaPlayCallBack?.onSpeedChanged(current)
	      
	}
}
