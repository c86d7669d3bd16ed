/*
 * Turns a playback progress fraction into a millisecond delay and schedules a main-thread task
 * that requests the play URL for the drama's current episode. The delay goes into
 * fragment.currentViewFinishEpisode and the task into fragment.viewDramaFinishRunnable, so each
 * progress update replaces the task still pending from the previous one. Results go to
 * PlayUrlCallback and failures to InnerDramaPlayFragmentVideoPlayIgnore.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MainThreadPoster

class InnerDramaPlayFragmentVideoPlayProgress(
    private val fragment: InnerDramaPlayFragment,
    private val view: InnerDramaPlayView,
    private val dramaItem: DramaItem,
): (Double) -> Unit {
    override fun invoke(progress: Double) {
        // The progress fraction is scaled by the view's duration, then the start offset is
        // subtracted. For example, 0.5 × 60000 − 2000 gives 28000, which becomes the post delay
        // and, divided by 1000, the 28 seconds passed to PlayUrlCallback.
        fragment.currentViewFinishEpisode = (progress * view.getDuration()).toLong() - view.getStartOffset()
        if (fragment.currentViewFinishEpisode != null) {
            val currentViewFinishEpisode = fragment.currentViewFinishEpisode!!.toLong()
            val currentViewFinishEpisodeSecond = currentViewFinishEpisode / 1000
            // Removing the earlier runnable before replacing it keeps at most one request pending,
            // so rapid progress updates do not stack up duplicate play-URL calls.
            if (fragment.viewDramaFinishRunnable != null) {
                MainThreadPoster.removeCallbacks(fragment.viewDramaFinishRunnable)
            }
            fragment.viewDramaFinishRunnable = Runnable {
                // zpDrama is read when the task runs, not when it is scheduled, so a drama cleared
                // in the meantime skips the request.
                val zpDrama = dramaItem.zpDrama
                if (zpDrama != null) {
                    DataCenter.getInstance().requestPlayUrl(
                        dramaItem,
                        zpDrama.dramaId,
                        zpDrama.current,
                        2,
                        zpDrama.dramaName,
                        zpDrama.typeName,
                        3,
                        PlayUrlCallback(
                            dramaItem,
                            zpDrama,
                            fragment,
                            currentViewFinishEpisodeSecond
                        ),
                        InnerDramaPlayFragmentVideoPlayIgnore
                    )
                }
            }
            MainThreadPoster.postDelayed(fragment.viewDramaFinishRunnable, currentViewFinishEpisode)
        }
    }
}
