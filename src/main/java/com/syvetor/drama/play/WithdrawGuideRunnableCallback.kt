/*
 * Responds to the guide step before a movie ticket is used. It always logs the popup button click
 * first. It then either shows the bean as a lock guide in the balance view, when the activity's
 * guide test allows it, or requests ticket use for the episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

internal class WithdrawGuideRunnableCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val episode: DramaItem.Episode,
) : (Boolean) -> Unit {

    override fun invoke(otherGuide: Boolean) {
        DramaTracker.trackPopupButtonClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // This follows the same guide path as in WithdrawGuideFlagCallback: the bean is marked,
        // given the episode and stored on the activity, and no ticket request is sent.
        if (activity.withdrawGuideTest8ShowGuide()) {
            movieTicketBalanceBean.lockGuide = true
            movieTicketBalanceBean.episode = episode
            activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
            activity.dramaBalanceView
                .show(
                    null,
                    null, null, movieTicketBalanceBean
                )
        } else {
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(DramaRefreshEvent(1))
            }
            activity.getPresenter()
                .requestUserMovieTicket(
                    episode,
                    movieTicketBalanceBean
                )
        }
    }

}
