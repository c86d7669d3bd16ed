/*
 * Handles the boolean result of watchVideoUnlock1102. On success it resets the persisted click
 * counter and hides loading. On failure it waits 300 ms on the main thread and then shows a
 * loading that hides itself.
 */
package com.syvetor.drama.play

import unnamed.AppPrefs
import unnamed.MainThreadPoster
import unnamed.StringDecoder

/**
 * watchVideoUnlock1102 的结果回调：成功时关闭loading，失败时延迟显示自动隐藏的loading
 */
internal class WatchVideoUnlock1102Callback(private val activity: DramaPlayActivity) : Function1<Boolean, Unit> {

    override fun invoke(it: Boolean) {
        if (it) {
            // 日志内容只拼接，不输出
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 解锁成功，重置点击次数
            AppPrefs.resetAddMovieTicketClickNumCount()
            // 关闭loading
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Unlike WatchVideoUnlockCallback, the failure message is posted after a delay rather
            // than shown at once.
            MainThreadPoster.postDelayed({ activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }, 300)
        }
    }
}
