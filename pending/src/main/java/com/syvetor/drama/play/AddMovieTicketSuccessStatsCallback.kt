/*
 * Continues the add-ticket success chain once fresh user statistics arrive. It asks UserUtil to
 * check new-user red-pocket eligibility and passes the statistics, plus all the values it carries,
 * to the guide-test callback for the next step.
 */
package com.syvetor.drama.play

import unnamed.BaseAnimationDialog
import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.UserInfoResponse
import com.syvetor.drama.util.UserUtil

internal class AddMovieTicketSuccessStatsCallback(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val keyword: String,
    private val successDialog: BaseAnimationDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successRunnable: BiCallback<IntArray, IntArray, Unit>,
) : (UserInfoResponse.UserStatistics) -> Unit {

    /**
     * The statistics object is only forwarded here; nothing in it is read at this step.
     */
    override fun invoke(userStatistics: UserInfoResponse.UserStatistics) {
        //刷新了数据完后检查是否有新人红包资格
        UserUtil.instance.checkNewUserRedPocket(
            AddMovieTicketSuccessGuideTestCallback(
                userStatistics, movieTicketBalanceBean, keyword, successDialog, activity, episode, successRunnable
            )
        )
    }

}
