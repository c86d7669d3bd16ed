/*
 * Runs once the outcome of the unlock prompt is known and takes an optional ad config that it
 * never reads. The shared checkWatchVideo flag chooses between a watch-video unlock and a kp
 * unlock that is given addBalanceHalf. Both paths first report the activity's pending popup track
 * and clear it, then pass the episode to a helper.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserInfoResponse

/**
 * checkWatchVideo is a Ref.BooleanRef, so invoke reads the value it holds at call time, not the
 * value it held when this object was built.
 */
class UnlockAdCallback(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val withdrawGuideTest: Int,
    private val addBalance: String,
    private val unLockEpisode: DramaItem.Episode,
    private val kpEcpm: Double,
    private val addBalanceHalf: String
) : (UserInfoResponse.FastAdConfig?) -> Unit {
    override fun invoke(fastAdConfig: UserInfoResponse.FastAdConfig?) {
        if (checkWatchVideo.element) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Report the pending popup track once, then clear it
            val data50 = activity.lastUnlockDramaDialog2ShowTrack50Data
            // The null check, together with the clear at the end, means a repeated call finds
            // nothing and reports no duplicate popup click.
            if (data50 != null) {
                val data51 = DramaTracker.Track51Data(data50)
                data51.popupBtn = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.reportPopupTrack(data51)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // If withdrawGuideTest passes either status check, 1102 or 1104, the call goes to the
            // variant that also receives addBalance; any other value gets the plain unlock.
            if (UserUtil.instance.isStatusCode1102(withdrawGuideTest) ||
                UserUtil.instance
                    .isStatusCode1104(withdrawGuideTest)
            ) {
                CanNotUserMovieTicketHelper.invokeWatchVideoUnlock1102(
                    activity,
                    unLockEpisode, addBalance
                )
            } else {
                CanNotUserMovieTicketHelper.invokeWatchVideoUnlock(activity, unLockEpisode)
            }
        } else {
            // Report the pending popup track once, then clear it
            val data50 = activity.lastUnlockDramaDialog2ShowTrack50Data
            if (data50 != null) {
                val data51 = DramaTracker.Track51Data(data50)
                data51.popupBtn = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.reportPopupTrack(data51)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            UnLockDramaGuideTest5Helper.invokeWatchKpUnlock(
                activity,
                kpEcpm,
                unLockEpisode, addBalanceHalf
            )
        }
    }
}
