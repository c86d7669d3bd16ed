/*
 * Handles the result of loading an ad controller: hides the loading view, builds and reports a
 * Track50 popup record, keeps it on the activity, sets the dialog's addBalance and shows
 * unlockDramaDialog. When a controller with a dialogConfig exists, ecpm divided by 1000 is passed
 * to DataCenter.showFanli, and the rest runs in its callback with the returned balance. Otherwise
 * the same steps run at once with an empty ecpm, popupShown false and an empty balance. Both paths
 * choose show mode 1 only when there is no ksDramaPlayFragment and tag D is not valid; otherwise
 * they choose mode 2.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdController
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

class CanNotUserMovieTicketAdLoadCallback(
  private val playActivity: DramaPlayActivity,
  private val unLockEpisode: DramaItem.Episode
) : (AdController?) -> Unit {
  override fun invoke(controller: AdController?) {
    playActivity.hideLoading()
    // A null controller, or one without a dialogConfig, takes the else branch with no ad data.
    if (controller != null && controller.dialogConfig != null) {
      val ecpm = controller.adConfig.ecpm

      DataCenter.getInstance()
        .showFanli(
          DecimalUtils.divide2(
            ecpm,
            1000.0
          )
            .toString()
        ) { addBalance ->
          val cacheIndexData = DataCenter.getInstance()
            .dramaIndexByCache
          // Stays null when there is no cached index or no statistics on it.
          var popupCount: Int? = null
          if (cacheIndexData != null && cacheIndexData.userStatisticalData != null) {
            popupCount =
              cacheIndexData.userStatisticalData.totalAddTicketTimes
          }
          val track50Data =
            DramaTracker.Track50Data()
          track50Data.dramaItem = playActivity.dramaItem
          track50Data.moduleName = playActivity.moduleName
          track50Data.moduleOrder = playActivity.moduleOrder
          track50Data.searchKeywords = playActivity.searchKeywords
          track50Data.popName =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
          track50Data.ecpm =
            ecpm.toString()
          track50Data.popupShown = true
          // One more than the stored count, with null treated as 1: null gives 2, and
          // totalAddTicketTimes 3 gives 4.
          track50Data.popupCount = (popupCount ?: 1) + 1
          // Kept on the activity so CanNotUserMovieTicketStatsRewardCallback can derive its
          // Track51 click record from it and then clear it.
          playActivity.lastUnlockDramaDialogShowTrack50Data =
            track50Data
          DramaTracker.reportPopupBasic(
            track50Data
          )
          playActivity.unlockDramaDialog.addBalance = addBalance
          // Mode 1 needs both conditions, no ksDramaPlayFragment and tag D not valid; a present
          // fragment or a valid tag D alone selects mode 2.
          if (playActivity.ksDramaPlayFragment == null && !UserGroupTestManager.getInstance()
              .isTagDValid()
          ) {
            playActivity.unlockDramaDialog.show(
              playActivity.dramaItem,
              unLockEpisode,
              1
            )
          } else {
            playActivity.unlockDramaDialog.show(
              playActivity.dramaItem,
              unLockEpisode,
              2
            )
          }
        }
    } else {
      // The same tracking and show logic as the ad branch, without ad revenue data.
      val cacheIndexData =
        DataCenter.getInstance()
          .dramaIndexByCache
      var popupCount: Int? = null
      if (cacheIndexData != null && cacheIndexData.userStatisticalData != null) {
        popupCount =
          cacheIndexData.userStatisticalData.totalAddTicketTimes
      }
      val track50Data =
        DramaTracker.Track50Data()
      track50Data.dramaItem = playActivity.dramaItem
      track50Data.moduleName = playActivity.moduleName
      track50Data.moduleOrder = playActivity.moduleOrder
      track50Data.searchKeywords = playActivity.searchKeywords
      track50Data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
      track50Data.ecpm = ""
      track50Data.popupShown = false
      // Same count rule as the ad branch: null gives 2.
      track50Data.popupCount = (popupCount ?: 1) + 1
      playActivity.lastUnlockDramaDialogShowTrack50Data =
        track50Data
      DramaTracker.reportPopupBasic(track50Data)
      // Cleared because the dialog is shared by the activity, so a balance from an earlier ad
      // would otherwise stay on it.
      playActivity.unlockDramaDialog.addBalance = ""
      if (playActivity.ksDramaPlayFragment == null && !UserGroupTestManager.getInstance()
          .isTagDValid()
      ) {
        playActivity.unlockDramaDialog.show(
          playActivity.dramaItem,
          unLockEpisode,
          1
        )
      } else {
        playActivity.unlockDramaDialog.show(
          playActivity.dramaItem,
          unLockEpisode,
          2
        )
      }
    }

  }

}
