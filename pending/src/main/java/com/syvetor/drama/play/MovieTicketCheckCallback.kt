/*
 * Handles a status code returned while claiming a movie ticket during playback and picks the next
 * step. Codes other than 4 and 5 continue right away. Depending on the red pocket number from
 * DataCenter and the bean's tag, the code either animates the ticket, may post a refresh event and
 * asks the presenter for the ticket, or it shows loading and an ad that
 * MovieTicketCheckAdRetryCallback follows up. Codes 4 and 5 first look up the maximum withdraw
 * info and pass the same five values to MovieTicketWithdrawCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class MovieTicketCheckCallback(private val movieTicketBalanceBean: MovieTicketBalanceBean, private val activity: DramaPlayActivity, private val episode: DramaItem.Episode, private val ivMoveTickectLocation: IntArray, private val ivRedPocketLocation: IntArray):
    (Int) -> Unit
{
    override fun invoke(p0: Int) {
        val statusCode = p0
        // Example: a code of 3 takes this branch, while 4 or 5 go to the withdraw lookup in the
        // else branch.
        if (statusCode != 4 && statusCode != 5) {
            val redPocketNum = DataCenter.getInstance().getRedPocketNum()
            // If neither 1102 nor 1104 check passes, this is the plain claim path. If either
            // passes, the tag chooses between the ad path and the same claim path.
            if (!UserUtil.isStatusCode1102(redPocketNum) && !UserUtil.isStatusCode1104(redPocketNum)) {
                activity.dramaBalanceView.startMoveAnimation(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                // The refresh event with 1 is posted only when the activity's source type is 1.
                if (activity.dramaSourceType == 1) {
                    EventBus.getDefault().post(DramaRefreshEvent(1))
                }
                (activity.getPresenter()!!.requestUserMovieTicket(episode, movieTicketBalanceBean))
            } else if (movieTicketBalanceBean.tag == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                activity.isWithdrawGuideTest3CurrentEpisode = episode
                (activity.getPresenter()!!.showAdWithDefaultDelay(
                    activity,
                    MovieTicketCheckAdRetryCallback(activity, episode, movieTicketBalanceBean)
                ))
            } else {
                activity.dramaBalanceView.startMoveAnimation(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                if (activity.dramaSourceType == 1) {
                    EventBus.getDefault().post(DramaRefreshEvent(1))
                }
                (activity.getPresenter()!!.requestUserMovieTicket(episode, movieTicketBalanceBean))
            }
        } else {
            val dataCenter = DataCenter.getInstance()
            // No ticket request is sent from here. MovieTicketWithdrawCallback decides whether one
            // happens.
            dataCenter.findMaxWithdrawInfo(movieTicketBalanceBean, MovieTicketWithdrawCallback(movieTicketBalanceBean, activity, episode, ivMoveTickectLocation, ivRedPocketLocation))
        }
    }
}
