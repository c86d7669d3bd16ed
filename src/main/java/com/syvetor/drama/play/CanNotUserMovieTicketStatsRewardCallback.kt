/*
 * Runs its whole sequence inside the callback of UserUtil.checkWithdrawGuideTestGroup. That
 * sequence posts DramaRefreshEvent(1), resumes red-packet scanning, reports and clears the Track51
 * record derived from lastUnlockDramaDialogShowTrack50Data, and calls dramaRewardArrivedFail for
 * the episode. The extra step is a popup button click tracked first for qualifying users.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaAnalytics
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfoResponse

class CanNotUserMovieTicketStatsRewardCallback(private val playActivity: DramaPlayActivity, private val unLockEpisode: DramaItem.Episode) : Function1<UserInfoResponse.UserStatistics, Unit> {
    override fun invoke(userStatistics: UserInfoResponse.UserStatistics) {
        UserUtil.checkWithdrawGuideTestGroup {
            // The click is tracked only when the group check passes and the user has never added
            // tickets; a user with totalAddTicketTimes 2 skips it even in the group.
            if (it && userStatistics.totalAddTicketTimes == 0) {
                DramaAnalytics.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
            }
            EventBus.getDefault().post(DramaRefreshEvent(1))
            playActivity.resumeScanRedPacked()
            playActivity.lastUnlockDramaDialogShowTrack50Data?.let {
                val track51Data = DramaTracker.Track51Data(it)
                track51Data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.reportPopupTrack(track51Data)
                // Nulling the stored record stops a later callback from reporting the same popup
                // again.
                playActivity.lastUnlockDramaDialogShowTrack50Data = null
            }
            playActivity.dramaRewardArrivedFail(unLockEpisode)
        }
    }
}
