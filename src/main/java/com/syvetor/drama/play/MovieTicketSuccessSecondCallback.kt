/*
 * Runs when a movie ticket success button is pressed and branches on the shared
 * isWithdrawGuideTest3 flag, read at click time. On the flag path, it records the click with both
 * trackers, keeps the episode and balance on the activity, and opens the drama in the common web
 * view. Otherwise it records the click with DramaTracker only and passes the button's template and
 * receiver arrays to the supplied success action.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import unnamed.DramaAnalytics
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class MovieTicketSuccessSecondCallback(
    private val isWithdrawGuideTest3: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val unLockDramaDialogOptimizeGroup: Boolean,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val successMovieTicketDramaDialogRunnable: (template: IntArray?, receiver: IntArray?) -> Unit
) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(
        template: IntArray?,
        receiver: IntArray?
    ) {
        if (isWithdrawGuideTest3.element) {
            DramaTracker.trackPopupButtonClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords, if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            DramaAnalytics.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // The episode and balance are stored in activity fields that outlive this callback.
            // Each click on this path overwrites them.
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean =
                movieTicketBalanceBean
            // openDrama gets the activity's current dramaId, with 3 and 0 passed as fixed
            // arguments.
            DramaCommonWebView.instance().openDrama(
                3, 0, activity.dramaId
            )
        } else {
            // Only DramaTracker is called on this path, with the same label choice as the flag
            // path.
            DramaTracker.trackPopupButtonClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords, if (unLockDramaDialogOptimizeGroup) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            successMovieTicketDramaDialogRunnable(template, receiver)
        }
    }
}
