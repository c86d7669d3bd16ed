package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.LabelTexts
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.UserInfoResponse

class MovieTicketWithdrawCallback(private val movieTicketBalanceBean: MovieTicketBalanceBean, private val activity: DramaPlayActivity, private val episode: DramaItem.Episode, private val ivMoveTickectLocation: IntArray, private val ivRedPocketLocation: IntArray):
    (UserInfoResponse.WithdrawInfo?) -> Unit
{
    override fun invoke(p0: UserInfoResponse.WithdrawInfo?) {
        val withdrawInfo = p0
        if (withdrawInfo == null) {
            if (movieTicketBalanceBean.tag == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                activity.isWithdrawGuideTest3CurrentEpisode = episode
                (activity.getPresenter()!!.showAdWithDefaultDelay(
                    activity,
                    MovieTicketAdRetryCallback(activity, episode, movieTicketBalanceBean)
                ))
            } else if (activity.withdrawGuideTest8ShowGuide()){
                // Marks the bean as pending with its episode and keeps it on the activity as the
                // last locked bean. No ticket request is sent in this branch.
                movieTicketBalanceBean.pendingUnlock = true
                movieTicketBalanceBean.pendingEpisode = episode
                activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                activity.dramaBalanceView.startMoveAnimation(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
            } else {
                activity.dramaBalanceView.startMoveAnimation(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                if (activity.dramaSourceType == 1) {
                    EventBus.getDefault().post(DramaRefreshEvent(1))
                }
                (activity.getPresenter()!!.requestUserMovieTicket(episode, movieTicketBalanceBean))
            }
        } else {
            // Both callbacks and the withdraw info are set before the runnable is posted, so the
            // dialog has them by the time the runnable runs.
            activity.upLevelDramaDialog.setCloseRunnable(CloseUpLevelDialogCallback(activity, movieTicketBalanceBean, episode))
            activity.upLevelDramaDialog.setISeeRunnable(ISeeUpLevelDialogCallback(activity, episode, movieTicketBalanceBean))
            activity.upLevelDramaDialog.refreshWithdrawInfo(withdrawInfo)
            (MainThreadPoster.post(activity.upLevelDramaDialogRunnable))
            // When the tag matches, the ticket animation is skipped. CPOnSPage is shown with the
            // LabelTexts status text and a fallback bound to the activity.
            if (movieTicketBalanceBean.tag == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                (CPOnSPage.show(activity, LabelTexts.getStatusText(), CPPageFallbackCallback(activity)))
            } else {
                // On this path the dialog runnable is posted once above, once more right after the
                // animation and again 800 ms later.
                activity.dramaBalanceView.startMoveAnimation(activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean)
                (MainThreadPoster.post(activity.upLevelDramaDialogRunnable))
                (MainThreadPoster.postDelayed(activity.upLevelDramaDialogRunnable, 800))
            }
        }
    }
}
