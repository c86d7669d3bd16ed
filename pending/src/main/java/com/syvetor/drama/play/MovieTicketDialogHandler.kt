/*
 * Serves as the callback that receives the dialog. It starts UserUtil's new-user red pocket check
 * and hands over a MovieTicketCheckCallback, which holds the bean, the dialog and the activity, to
 * continue the flow.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.BaseAnimationDialog
import unnamed.MovieTicketBalanceBean

/**
 * 文件描述：先经由UserUtil回调，再处理电影票弹窗
 */
class MovieTicketDialogHandler(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val activity: DramaPlayActivity
) : (BaseAnimationDialog) -> Unit {
    override fun invoke(view: BaseAnimationDialog) {
        UserUtil.checkNewUserRedPocket(
            MovieTicketCheckCallback(
                movieTicketBalanceBean, view, activity
            )
        )
    }
}
