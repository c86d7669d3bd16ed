/*
 * Runs when the movie ticket success dialog's button is pressed. It always records the popup click
 * with DramaTracker, then follows one of two paths. One path reports to DramaAnalytics, may post a
 * refresh event, and asks the presenter for the user's movie tickets. The other passes the
 * button's template and receiver arrays to the supplied success action.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaAnalytics
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class MovieTicketSuccessFirstCallback(
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val successMovieTicketDramaDialogRunnable: (template: IntArray?, receiver: IntArray?) -> Unit

) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(
        template: IntArray?,
        receiver: IntArray?
    ) {
        // The tracked label is chosen by unLockDramaDialogOptimizeGroup.
        DramaTracker.trackPopupButtonClick(
            activity.dramaItem, activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords, if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // isWithdrawGuideTest3 is a shared Ref, so its value is read at click time, not when the
        // callback was built. The presenter cast below throws if the activity's presenter is not a
        // DramaPlayPresenter.
        if (isWithdrawGuideTest3.element) {
            DramaAnalytics.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // The refresh event is posted only when dramaSourceType is 1, and always before the
            // ticket request.
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(DramaRefreshEvent(1))
            }
            (activity.getPresenter() as DramaPlayPresenter).requestUserMovieTicket(
                episode,
                movieTicketBalanceBean
            )
        } else {
            successMovieTicketDramaDialogRunnable(template, receiver)
        }
    }
}
