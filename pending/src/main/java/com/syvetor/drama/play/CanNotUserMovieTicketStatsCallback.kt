/*
 * Passes the received user statistics, together with the activity and episode, into a
 * WithdrawGuideCheckCallback, which is handed to UserUtil.checkWithdrawGuideTestGroup.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserInfoResponse

class CanNotUserMovieTicketStatsCallback(
  private val playActivity: DramaPlayActivity,
  private val unLockEpisode: DramaItem.Episode
  ) : ((UserInfoResponse.UserStatistics) -> Unit) {
  override fun invoke(userStatistics: UserInfoResponse.UserStatistics) {
    UserUtil.checkWithdrawGuideTestGroup(
      WithdrawGuideCheckCallback(userStatistics, playActivity, unLockEpisode)
    )
  }
}
