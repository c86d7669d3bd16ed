/*
 * Handles the outcome of the detail flow, whose Episode result is null when no episode was
 * granted. It always reports play completion and a module exit first. A null result only resumes
 * the video. A non-null one fires onMovieTicketUsed for a locked episode and onRewardClaimed for
 * an unlocked one. The user-group tag decides whether locked episodes are switched to as well.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaItem
import unnamed.DramaTracker

class InnerDramaPlayFragmentDetailResult(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem,
): (DramaItem.Episode?) -> Unit {
    override fun invoke(isMovieTicketUsed: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onPlayComplete()
        DramaTracker.trackModuleExit(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        // A null result resumes the video in both user-group branches.
        if (isMovieTicketUsed == null) {
            fragment.resumeVideo()
        }
        // With the tag valid, any returned episode is switched to, locked or not, after pending
        // resume/pause messages are cleared.
        if (UserGroupTestManager.getInstance().isTagDValid()) {
            if (isMovieTicketUsed != null) {
                fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                fragment.innerDramaPlayView?.switchEpisode(isMovieTicketUsed.index)
                if (isMovieTicketUsed.locked) {
                    fragment.dramaPlayCallBack?.onMovieTicketUsed(isMovieTicketUsed)
                } else {
                    fragment.dramaPlayCallBack?.onRewardClaimed()
                }
            }
        } else {
            // Without the tag, a locked episode only reports the ticket use and is not switched
            // to. Only unlocked episodes clear the handler and switch.
            if (isMovieTicketUsed != null) {
                if (isMovieTicketUsed.locked) {
                    fragment.dramaPlayCallBack?.onMovieTicketUsed(isMovieTicketUsed)
                } else {
                    fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                    fragment.innerDramaPlayView?.switchEpisode(isMovieTicketUsed.index)
                    fragment.dramaPlayCallBack?.onRewardClaimed()
                }
            }
        }
    }
}
