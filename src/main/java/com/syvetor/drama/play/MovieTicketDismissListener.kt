/*
 * Handles the Boolean outcome of the movie-ticket popup. Both outcomes report a popup button click
 * through DramaTracker with the activity's drama, module and search fields, and only the follow-up
 * step differs between them.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaRefreshEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * 文件描述：根据结果上报点击埋点，成功时允许跳转提现页，否则发送刷新事件
 */
class MovieTicketDismissListener(private val activity: DramaPlayActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        if (flag) {
            DramaTracker.trackPopupButtonClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            // A true result only marks the activity as allowed to go to the withdraw page, and the
            // early return skips the refresh event.
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
            return
        }
        DramaTracker.trackPopupButtonClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        // This line is reached only for false and posts a refresh event with code 1.
        EventBus.getDefault().post(DramaRefreshEvent(1))
    }
}
