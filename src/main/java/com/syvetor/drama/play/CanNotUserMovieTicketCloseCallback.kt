/*
 * Receives user statistics, posts DramaRefreshEvent(1) and resumes red-packet scanning on the
 * activity. If a Track50 record from unlockDramaDialog2 is stored, it reports a Track51 button
 * record built from it. It then calls dramaRewardArrivedFail for the episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfoResponse

class CanNotUserMovieTicketCloseCallback(private val playActivity: DramaPlayActivity, private val unLockEpisode: DramaItem.Episode) : Function1<UserInfoResponse.UserStatistics, Unit> {
    override fun invoke(userStatistics: UserInfoResponse.UserStatistics) {
        EventBus.getDefault().post(DramaRefreshEvent(1))
        playActivity.resumeScanRedPacked()
        playActivity.lastUnlockDramaDialog2ShowTrack50Data?.let {
            val track51Data = DramaTracker.Track51Data(it)
            track51Data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTracker.reportPopupTrack(track51Data)
            // Cleared after reporting, so the same dialog showing is reported at most once.
            playActivity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        playActivity.dramaRewardArrivedFail(unLockEpisode)
    }
}
