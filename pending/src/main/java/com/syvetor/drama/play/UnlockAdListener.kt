/*
 * Drives the rewarded-ad step of unlocking an episode on the play screen. It reacts to the ad's
 * load, close and failure events by switching the activity's loading indicator and asking the
 * presenter to grant a movie ticket for the episode. On close, the ad price and source type from
 * the drama's ad config are sent, and the red-pocket status in DataCenter picks the request path.
 * On failure, the grant is still requested after one second, with an empty price and the error
 * source type. Close and failure both increment the persisted click counter in AppPrefs before the
 * request.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.AppPrefs
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.StringDecoder

/**
 * 解锁广告监听器
 */
class UnlockAdListener(
    private val activity: DramaPlayActivity,
    private val unlockEpisode: DramaItem.Episode,
    private val addBalanceHalf: String
) : CPOnSPage.DramaAwareListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        // 广告开始展示，关闭loading
        activity.hideLoading()

    }


    override fun onAdClosed() {
        super.onAdClosed()
        // If the activity has no current drama or no drama is attached to this listener, the close
        // returns before the counter, the loading or any request.
        val dramaItem = activity.dramaItem ?: return
        val drama = this.drama ?: return

        val price = drama.adConfig.price
        // A missing source type falls back to 1.
        val sourceType = drama.adConfig.sourceType?.type ?: 1
        // 日志内容只拼接，不输出
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceType
        // The counter is incremented before it is read, so the value read next already includes
        // this close.
        AppPrefs.increaseAddMovieTicketClickNumCount()
        val count = AppPrefs.getAddMovieTicketClickNumCount()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count

        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val redPocketNum = DataCenter.instance.redPocketNum
        UserUtil.instance.run {
            // Only these four status codes take the path that sends addBalanceHalf and uses
            // OnAdClosedWithTicket. Any other value goes to addMovieTicketDirect with
            // OnAdClosedWithPrice. Both paths pass the unlock episode's index as addMovie and the
            // currently playing episode as episode.
            if (isStatusCode1103(redPocketNum) || isStatusCode1107(redPocketNum) || isStatusCode1106(redPocketNum) || isStatusCode1108(redPocketNum)) {
                // 命中 1103、1107、1106、1108 时带上 addBalanceHalf
                activity.presenter.addMovieTicketWithCallback(
                    dramaItem = dramaItem,
                    episode = dramaItem.currentEpisode,
                    addMovie = unlockEpisode.index.toInt(),
                    addBalanceHalf = addBalanceHalf,
                    adPrice = price.toString(),
                    adSource = sourceType,
                    callback = OnAdClosedWithTicket(activity)
                )
            } else {
                activity.presenter.addMovieTicketDirect(
                    dramaItem = dramaItem,
                    episode = dramaItem.currentEpisode,
                    addMovie = unlockEpisode.index.toInt(),
                    adPrice = price.toString(),
                    adSource = sourceType,
                    callback = OnAdClosedWithPrice(activity)
                )
            }
        }
    }

    /**
     * 广告失败时，以失败来源直接请求解锁
     */
    private fun retryRewardAfterAdFailed(activity: DramaPlayActivity, unlockEpisode: DramaItem.Episode) {
        // If the drama is gone when the delayed call runs, no request is made, and this method
        // does not hide the loading shown in onAdFailed.
        val dramaItem = activity.dramaItem
        if (dramaItem != null) {
            // An empty price together with the ERROR source marks this grant as coming from a
            // failed ad.
            activity.presenter.addMovieTicketDirect(
                dramaItem = dramaItem,
                episode = dramaItem.currentEpisode,
                addMovie = unlockEpisode.index.toInt(),
                adPrice = "",
                adSource = AInfoAdSourceType.ERROR.type,
                callback = OnAdFailedCallback
            )
        }
    }

    override fun onAdFailed(error: String?) {
        super.onAdFailed(error)
        // 隐藏之前显示的loading（观看广告时的loading）
        activity.hideLoading()
        AppPrefs.increaseAddMovieTicketClickNumCount()
        val count = AppPrefs.getAddMovieTicketClickNumCount()
        // 日志内容只拼接，不输出
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count

        // 显示新的loading，提示正在给用户发放奖励
        activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        
        // The grant request waits one second on the main thread and reuses the activity and
        // episode this listener was built with.
        MainThreadPoster.postDelayed({ retryRewardAfterAdFailed(activity, unlockEpisode) }, 1000)
    }

}
