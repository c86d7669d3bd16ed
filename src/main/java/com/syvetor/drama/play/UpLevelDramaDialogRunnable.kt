/*
 * Builds a new Runnable on each call. When run, it reports the upgrade popup name, posts a refresh
 * event with code 0 and shows the activity's upLevelDramaDialog.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaRefreshEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * 文件描述：生成显示升级弹窗的Runnable，页面已销毁时不显示
 */
class UpLevelDramaDialogRunnable(private val activity: DramaPlayActivity) : () -> Runnable {
    override fun invoke(): Runnable {
        return Runnable {
            // This check happens when the Runnable runs, not when it is built, so a page destroyed
            // in between shows nothing.
            if (activity.isDestroyed) {
                return@Runnable
            }
            DramaTracker.trackPopupName(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            EventBus.getDefault().post(DramaRefreshEvent(0))
            activity.upLevelDramaDialog.show()
        }
    }
}
