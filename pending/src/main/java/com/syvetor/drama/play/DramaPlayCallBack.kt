/*
 * Implements the play activity's PlayCallback by turning player events into changes on the
 * activity: the lock-episode icon's visibility, the onVideoStatus flag, and pausing or resuming
 * red-packet scanning. onProgressChanged writes onVideoStatus 0, while onEpisodeSwitched,
 * onVolumeChanged and onIndexChanged write 1, and onPlayResumed reads the flag to pick which
 * DramaRefreshEvent to post. Work that needs server or cached data is handed to DataCenter with
 * action objects built from the activity and the item or episode. The companion shows the
 * drama-over dialog, whose close action posts refresh event 1 and whose open action navigates
 * through ARouter and finishes the activity.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaAnalytics
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.StringDecoder

class DramaPlayCallBack(private val dramaActivity: DramaPlayActivity) :
    DramaPlayActivity.PlayCallback {
    /**
     * Completion and pause both resume scanning; only onRewardClaimed pauses it.
     */
    override fun onPlayComplete() {
        dramaActivity.resumeScanRedPacked()
    }

    override fun onProgressChanged(progress: Int) {
        dramaActivity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        // Status 0 makes the next onPlayResumed post DramaRefreshEvent(1) without calling the
        // presenter.
        dramaActivity.onVideoStatus = 0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onRewardClaimed() {
        dramaActivity.pauseScanRedPacked()
    }

    override fun onDramaOver(item: DramaItem) {
        // The drama-over handling runs inside onDramaOverCallback once fetchDefault calls back, so
        // nothing further happens during this call.
        DataCenter.getInstance().fetchDefault(
            onDramaOverCallback(item, dramaActivity)
        )
    }

    override fun onPlayResumed() {
        // Only 0 and 1 are handled, and any other value posts nothing. Example: after
        // onEpisodeSwitched sets 1, resuming posts DramaRefreshEvent(0) and calls showAOnPause;
        // the cast throws if the presenter is not a DramaPlayPresenter.
        when (dramaActivity.onVideoStatus) {
            0 -> {
                EventBus.getDefault().post(DramaRefreshEvent(1))
            }
            1 -> {
                EventBus.getDefault().post(DramaRefreshEvent(0))
                (dramaActivity.presenter as DramaPlayPresenter).showAOnPause(dramaActivity)
            }
        }
    }

    override fun onDramaLocked(item: DramaItem) {
        // Later callbacks, such as the tracking in onEpisodeSwitched and
        // ViewDramaCallFinishCallback, read the item back from the activity.
        dramaActivity.dramaItem = item
    }

    override fun onEpisodeSwitched(position: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaActivity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        dramaActivity.onVideoStatus = 1
        EventBus.getDefault().post(DramaRefreshEvent(1))
        // Tracking fires only when the cached index and its statistics both exist and
        // totalViewEpisode is exactly 0; a missing cache or any positive count skips it.
        val dramaIndex = DataCenter.getInstance().getDramaIndexByCache()
        val userStatistical = dramaIndex?.userStatisticalData
        val showRedPocket =
            dramaIndex != null && userStatistical != null && userStatistical.totalViewEpisode == 0

        if (showRedPocket) {
            DramaAnalytics.trackDramaItem(dramaActivity.dramaItem)
        }
    }

    override fun onPlayPaused() {
        dramaActivity.resumeScanRedPacked()
    }

    override fun onVolumeChanged(volume: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaActivity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        dramaActivity.onVideoStatus = 1
    }

    override fun viewDrama1CallFinish(episodeIndex: Int) {
        // ViewDramaCallFinishCallback receives episodeIndex and picks threshold reward, unlock or
        // default movie ticket from the returned code.
        DataCenter.getInstance().isLotteryAndLevelWithdraw(
            ViewDramaCallFinishCallback(dramaActivity,episodeIndex)
        )
    }

    override fun closeOnClick() {
        dramaActivity.onBackPressed()
    }

    override fun onDurationSet(durationMs: Int) {
        dramaActivity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun showAdIfNeeded(episode: DramaItem.Episode) {
        // The cache is force-refreshed first, so showAdIfNeededAction decides on fresh data.
        DataCenter.getInstance().refreshCacheForce(
            showAdIfNeededAction(dramaActivity,episode)
        )
    }

    override fun onIndexChanged(newIndex: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaActivity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        dramaActivity.onVideoStatus = 1
    }

    override fun checkUseMovieTicket(episode: DramaItem.Episode) {
        // As with showAdIfNeeded, the movie-ticket check runs only after the forced refresh calls
        // back.
        DataCenter.getInstance().refreshCacheForce(
            checkUseMovieTicketAction(dramaActivity, episode)
        )
    }

    companion object {

        /**
         *  打开目标页面并关闭播放页
         */
        private fun openAndFinish(dramaActivity: DramaPlayActivity) {
            // Navigation is started before finish, so the target page is launched and the play
            // page is then closed.
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                .navigation()
            dramaActivity.finish()
        }

        /**
         *  剧完播结束弹窗
         */
        fun showDramaOverDialog(dramaActivity: DramaPlayActivity) {
            // Refresh event 0 is posted before the dialog shows.
            EventBus.getDefault()
                .post(
                    DramaRefreshEvent(
                        0
                    )
                )
            // Both runnables are reassigned on every call, replacing any set by an earlier one.
            dramaActivity.dramaOverDramaDialog.closeRunnable = Runnable {
                postRefreshOne()
            }
            dramaActivity.dramaOverDramaDialog.openRunnable = Runnable {
                openAndFinish(dramaActivity)
            }
            dramaActivity.dramaOverDramaDialog.show()
        }

        private fun postRefreshOne(){
            EventBus.getDefault()
                .post(
                    DramaRefreshEvent(
                        1
                    )
                )
        }

    }


}
