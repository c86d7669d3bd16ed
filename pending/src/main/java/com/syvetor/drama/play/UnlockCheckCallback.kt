/*
 * Decides how to unlock an episode once the fast ad config arrives. When checkWatchVideo approves
 * it, the episode is unlocked without an ad, through one of two watch-video calls chosen by the
 * red-pocket status. Otherwise a loading is shown and the presenter plays an ad, with an
 * UnlockAdListener that carries addBalanceHalf forward.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfoResponse

/**
 * 检查是否可以免广告解锁的回调
 */
class UnlockCheckCallback(
    private val addBalance: String,
    private val activity: DramaPlayActivity,
    private val unlockEpisode: DramaItem.Episode,
    private val addBalanceHalf: String
) : (UserInfoResponse.FastAdConfig?) -> Unit {
    override fun invoke(it: UserInfoResponse.FastAdConfig?) {
        val fastIsUnlockDrama = checkWatchVideo(it)

        if (fastIsUnlockDrama) {
            // 达到免广告解锁条件
            // 日志内容只拼接，不输出
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val redPocketNum = DataCenter.instance.redPocketNum
            val userUtil = UserUtil.instance
            // The same four status codes used in UnlockAdListener select the 1102 variant, which
            // also receives addBalance. All other values use plain watchVideoUnlock.
            if (userUtil.isStatusCode1103(redPocketNum) ||
                userUtil.isStatusCode1107(redPocketNum) ||
                userUtil.isStatusCode1106(redPocketNum) ||
                userUtil.isStatusCode1108(redPocketNum)) {
                watchVideoUnlock1102(activity, unlockEpisode, addBalance)
            } else {
                watchVideoUnlock(activity, unlockEpisode)
            }
        } else {
            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The episode is stored on the activity before the ad is requested.
            activity.isWithdrawGuideTest3CurrentEpisode = unlockEpisode
            activity.presenter.showUnLockShowKPA6(activity, UnlockAdListener(activity, unlockEpisode, addBalanceHalf))
        }
    }
}
