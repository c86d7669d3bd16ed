/*
 * Callback for the fast-ad config that picks which unlock dialog to show for the episode. It reads
 * redPocketNum from DataCenter and asks CanNotUserMovieTicketUnlockCallback.checkWatchVideo
 * whether the watch-video path applies. It stores that answer in the shared BooleanRef, so the
 * code holding the same ref can read it after invoke. That path uses show2 and the other path uses
 * show. In both paths, codes 1103, 12, 1104 and 2001 pick unlockDramaDialog3, while 1102 and every
 * other value pick unlockDramaDialog2.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfoResponse

class CanNotUserMovieTicketGuideTestCallback(
  private val checkWatchVideo: Ref.BooleanRef,
  private val playActivity: DramaPlayActivity,
  private val unLockEpisode: DramaItem.Episode
) : (UserInfoResponse.FastAdConfig?) -> Unit {

  override fun invoke(fastAd: UserInfoResponse.FastAdConfig?) {
    val redPocketNum =
      DataCenter.getInstance().redPocketNum

    if (CanNotUserMovieTicketUnlockCallback.checkWatchVideo(fastAd)) {
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
      StringDecoder.decode(byteArrayOf(), byteArrayOf())
      // The flag is written before any dialog opens, so it is already set whichever branch runs
      // below.
      checkWatchVideo.element = true
      if (UserUtil.isStatusCode1103(redPocketNum) || UserUtil.isStatusCode12(redPocketNum)) {
        playActivity.unlockDramaDialog3.show2(playActivity.dramaItem, unLockEpisode)
      } else {
        if (UserUtil.isStatusCode1102(redPocketNum)) {
          playActivity.unlockDramaDialog2.show2(playActivity.dramaItem, unLockEpisode)
        } else if (UserUtil.isStatusCode1104(redPocketNum)) {
          playActivity.unlockDramaDialog3.show2(playActivity.dramaItem, unLockEpisode)
        } else if (UserUtil.isStatusCode2001(redPocketNum)) {
          playActivity.unlockDramaDialog3.show2(playActivity.dramaItem, unLockEpisode)
        } else {
          // Any code that none of the checks matches ends up here and gets dialog2, the same
          // dialog as 1102; for example, with watch-video true and code 2001 the result is
          // dialog3.show2, but with an unmatched code it is dialog2.show2.
          playActivity.unlockDramaDialog2.show2(playActivity.dramaItem, unLockEpisode)
        }
      }
    } else {
      // False here means the plain show() variants below are used.
      checkWatchVideo.element = false
      if (UserUtil.isStatusCode1103(redPocketNum) || UserUtil.isStatusCode12(redPocketNum)) {
        playActivity.unlockDramaDialog3.show(playActivity.dramaItem, unLockEpisode)
      } else {
        if (UserUtil.isStatusCode1102(redPocketNum)) {
          playActivity.unlockDramaDialog2.show(playActivity.dramaItem, unLockEpisode)
        } else if (UserUtil.isStatusCode1104(redPocketNum)) {
          playActivity.unlockDramaDialog3.show(playActivity.dramaItem, unLockEpisode)
        } else if (UserUtil.isStatusCode2001(redPocketNum)) {
          playActivity.unlockDramaDialog3.show(playActivity.dramaItem, unLockEpisode)
        } else {
          playActivity.unlockDramaDialog2.show(playActivity.dramaItem, unLockEpisode)
        }
      }
    }
  }
}
