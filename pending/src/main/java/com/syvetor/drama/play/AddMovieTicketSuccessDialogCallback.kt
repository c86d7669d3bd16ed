/*
 * Starts the add-ticket success flow once the success dialog exists. It asks DataCenter for fresh
 * user statistics and hands the dialog, together with every value this callback was built with, to
 * the statistics callback that continues the chain.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BaseAnimationDialog
import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean

internal class AddMovieTicketSuccessDialogCallback(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val keyword: String,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successRunnable: BiCallback<IntArray, IntArray, Unit>,
) : (BaseAnimationDialog) -> Unit {

    override fun invoke(successDialog: BaseAnimationDialog) {
        DataCenter.instance.requestUserStatisticalData(
            AddMovieTicketSuccessStatsCallback(
                movieTicketBalanceBean, keyword, successDialog, activity, episode, successRunnable
            )
        )
    }

}
