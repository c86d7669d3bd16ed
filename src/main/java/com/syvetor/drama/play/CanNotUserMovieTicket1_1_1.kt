/*
 * Handles a Boolean result for unlocking unLockEpisode in three steps. It may track a popup button
 * click, then reports and clears the activity's stored popup-show data. Finally it requests an
 * unlock ad, and CanNotUserMovieTicket1_1_1_2_1 turns that result into hiding the loading state or
 * showing an auto-hiding message.
 */
package com.syvetor.drama.play

import unnamed.DramaAnalytics
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfoResponse

class CanNotUserMovieTicket1_1_1(
    val userStatisticalData: UserInfoResponse.UserStatistics,
    val activity: DramaPlayActivity,
    val unLockEpisode: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            // The click is tracked only when the flag is true and totalAddTicketTimes is exactly
            // 0. A count of 1 or more, or a false flag, skips it, though the steps below still
            // run.
            if (userStatisticalData.totalAddTicketTimes == 0) {
                DramaAnalytics.trackPopupButtonClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
            }
        }
        val track50Data = activity.lastUnlockDramaDialogShowTrack50Data

        if (track50Data != null) {
            with(activity) {
                val track51Data = DramaTracker.Track51Data(track50Data)
                track51Data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.reportPopupTrack(track51Data)
                // Clearing the field after reporting means one stored show record yields at most
                // one Track51Data report.
                lastUnlockDramaDialogShowTrack50Data = null
            }
        }
        // If dramaItem is null, no loading is shown and no ad is requested. Otherwise the ad call
        // receives the item's currentEpisode together with the episode to unlock.
        activity.dramaItem?.let {
            val item: DramaItem = it
            val episode = unLockEpisode
            activity.showLoadingWithAni()
            activity.presenter.watchUnlockMovieSkitAdNoKey(
                item,
                item.currentEpisode,
                episode,
                CanNotUserMovieTicket1_1_1_2_1(activity)
            )

        }
    }

}
