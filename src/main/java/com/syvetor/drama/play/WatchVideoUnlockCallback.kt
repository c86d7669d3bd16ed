/*
 * Handles the boolean result of watchVideoUnlock: success resets the AppPrefs click counter and
 * hides loading, and failure shows a self-hiding loading at once.
 */
package com.syvetor.drama.play

import unnamed.AppPrefs
import unnamed.StringDecoder

/**
 * 观看视频解锁的回调
 */
internal class WatchVideoUnlockCallback(private val activity: DramaPlayActivity) : Function1<Boolean, Unit> {
    /**
     * The counter is reset only on success, so after a failure it keeps the count built up by the
     * ad listener.
     */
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
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
