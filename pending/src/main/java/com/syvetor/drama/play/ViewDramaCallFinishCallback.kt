/*
 * Handles the result of isLotteryAndLevelWithdraw for one episode, and does nothing when success
 * is false. When data matches status code 1106, it refreshes user statistics and, for episodeIndex
 * above 1, calls the presenter's onEpisodeThresholdReached once totalViewEpisode reaches the
 * cached requiredViewEpisode. For other codes it needs the activity's current dramaItem: an
 * unlocked code queues a reward or pay unlock action on PlaybackDurationLoader, and any other code
 * clears the red-pocket state and adds a default movie ticket.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.BiCallback
import unnamed.PlaybackDurationLoader
import unnamed.StringDecoder

class ViewDramaCallFinishCallback(private val dramaActivity: DramaPlayActivity, private val episodeIndex: Int) :
    BiCallback<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, data: Int) {
        if (success) {
            when {
                UserUtil.isStatusCode1106(data) -> {
                    DataCenter.getInstance().requestUserStatisticalData { userStatistical ->
                        if (episodeIndex > 1) {
                            DataCenter.getInstance().getDramaIndexByCache()?.let { dramaIndex ->
                                if (userStatistical.totalViewEpisode >= dramaIndex.requiredViewEpisode) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    (dramaActivity.presenter as DramaPlayPresenter).onEpisodeThresholdReached()
                                }
                            }
                        }
                    }
                }
                else -> {
                    // With no current dramaItem, nothing happens for these codes.
                    dramaActivity.dramaItem?.let { drama ->
                        when {
                            PlaybackDurationLoader.getInstance().isUnlocked(data) -> {

                                // Code 15 goes through the same episode and threshold checks as
                                // 1106 but queues unlockEpisodeRewardAction; other unlocked codes
                                // queue payUnlockAction with no threshold check.
                                if (UserUtil.isStatusCode15(data)) {
                                    DataCenter.getInstance().requestUserStatisticalData { userStatistical ->
                                        if (episodeIndex > 1) {
                                            DataCenter.getInstance().getDramaIndexByCache()?.let { dramaIndex ->
                                                if (userStatistical.totalViewEpisode >= dramaIndex.requiredViewEpisode) {
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                    PlaybackDurationLoader.getInstance().onDurationReady(
                                                        unlockEpisodeRewardAction(dramaActivity,dramaItem = drama,episodeIndex)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    PlaybackDurationLoader.getInstance().onDurationReady(
                                        payUnlockAction(dramaActivity,drama,episodeIndex)
                                    )
                                }

                            }
                            else -> {
                                // The red-pocket state is cleared before the presenter adds the
                                // default movie ticket.
                                UserUtil.setRedPocketState(false)
                                (dramaActivity.presenter as DramaPlayPresenter).addMovieTicketDefault(
                                    drama,
                                    episodeIndex
                                )
                            }
                        }
                    }

                }
            }
        }
    }
}
