/*
 * Handles a result code by showing the movie-ticket balance view over activity.flAni and tracking
 * a dialog-show event. The branch is chosen by the code first, then by three guide flags in order,
 * and the first match wins. The flags are shared Ref.BooleanRef boxes, so each call reads their
 * current values.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import unnamed.DramaAnalytics
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class MovieTicketBalanceAction(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
) : Function1<Int, Unit> {

    /**
     * Code 5 takes precedence over every flag. When the code is not 5 and no flag is set, nothing
     * happens.
     */
    override fun invoke(code: Int) {
        if (code == 5) {
            DramaAnalytics.trackDialogShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            //弹电影票余额弹窗
            activity.dramaBalanceView.show(
                activity.flAni,
                null,
                null,
                movieTicketBalanceBean,
            )
        } else if (isWithdrawGuideTest2.element) {
            DramaAnalytics.trackDialogShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            activity.dramaBalanceView.show(activity.flAni, null, null, movieTicketBalanceBean)
        } else if (isWithdrawGuideTest4.element) {
            // This is the same show-and-track pair as the Test2 branch, except that the view is
            // shown before the event is tracked.
            activity.dramaBalanceView.show(activity.flAni, null, null, movieTicketBalanceBean)
            DramaAnalytics.trackDialogShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        } else if (isWithdrawGuideTest123.element) {
            // Only the event is tracked here, and the balance view is not shown.
            DramaAnalytics.trackDialogShow(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
    }
}
