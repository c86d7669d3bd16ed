/*
 * Handles the answer to the withdraw-guide question after a movie ticket is chosen for an episode.
 * A true flag lets the ticket be used toward the withdraw page and requests its use. Otherwise, if
 * the activity's guide test allows it, the bean is turned into a lock guide and shown in the
 * balance view without any request. Failing both, the ticket is requested normally, with a refresh
 * event posted first for source type 1.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

internal class WithdrawGuideFlagCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
) : (Boolean) -> Unit {

    override fun invoke(withdrawFlag: Boolean) {
        if (withdrawFlag) {
            DramaTracker.trackPopupButtonClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            //允许使用解锁券提现
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
            activity.getPresenter()
                .requestUserMovieTicket(
                    episode,
                    movieTicketBalanceBean
                )
        } else if (activity.withdrawGuideTest8ShowGuide()) {
            // Only this branch marks the bean as a lock guide and stores it on the activity;
            // unlike the other two branches, it makes no ticket request.
            movieTicketBalanceBean.lockGuide = true
            movieTicketBalanceBean.episode = episode
            activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
            activity.dramaBalanceView
                .show(
                    null,
                    null, null, movieTicketBalanceBean
                )
        } else {
            DramaTracker.trackPopupButtonClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The refresh event with code 1 is posted only when dramaSourceType is 1, and always
            // before the ticket request.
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
