/*
 * Handles the first episode returned with a drama's detail: it ends the current playback, logs a
 * module exit and broadcasts a DramaRefreshEvent, then routes the episode to the movie-ticket
 * unlock or the reward callback.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.DramaTracker

internal class CSJDramaPlayFragmentRequestDramaDetailResult11111(
	private val fragment: CSJDramaPlayFragment,
	private val dramaItem: DramaItem
	): Function1<DramaItem.Episode?, Unit> {

	public override fun invoke(firstEp: DramaItem.Episode?): Unit {
	  
	    // These three steps run before the branch, even when firstEp is null.
	    fragment.dramaPlayCallBack?.onPlayComplete()
	    DramaTracker.trackModuleExit(
	        dramaItem,
	        fragment.moduleName,
	        fragment.moduleOrder,
	        fragment.searchKeywords
	    )
	    EventBus.getDefault().post(DramaRefreshEvent(1))
	
	    // When tag D is valid the widget jumps to the episode whether locked or not; otherwise it
	    // jumps only for an unlocked one.
	    if (UserGroupTestManager.getInstance().isTagDValid()) {
	        firstEp?.let {
	            fragment.gzDPWidget?.setCurrentDramaIndex(it.index.toInt())
	            //解锁章节
	            if (it.isLocked) {
	                fragment.dramaPlayCallBack?.onMovieTicketUsed(it)
	            } else {
	                //支持奖励
	                fragment.dramaPlayCallBack?.onRewardClaimed()
	            }
	        }
	    } else {
	        firstEp?.let {
	            if (it.isLocked) {
	                //解锁章节
	                fragment.dramaPlayCallBack?.onMovieTicketUsed(it)
	            } else {
	                //支持奖励
	                fragment.gzDPWidget?.setCurrentDramaIndex(it.index.toInt())
	                fragment.dramaPlayCallBack?.onRewardClaimed()
	            }
	        }
	    }
	             
	}
}
