/*
 * Configures and shows the add-ticket success dialog after the ticket count has been refreshed,
 * and decides what follows it. It first decides whether auto-unlock is triggered and whether to
 * hint at the ticket-bonus feature. It then attaches show and dismiss callbacks that share the
 * auto-unlock flag through one BooleanRef, posts a refresh event, logs the popup and shows the
 * dialog. Afterwards it may open the balance view, always logs one of three analytics events, and
 * ends by asking the presenter to check for the unlock-success ad.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BaseAnimationDialog
import unnamed.BiCallback
import unnamed.DramaAnalytics
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.DramaTracker
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder
import unnamed.UserInfoResponse

internal class AddMovieTicketSuccessRefreshCallback(
    private val userStatistics: UserInfoResponse.UserStatistics,
    private val availableTest: Int,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val keyword: String,
    private val successDialog: BaseAnimationDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successRunnable: BiCallback<IntArray, IntArray, Unit>,
) : (Boolean) -> Unit {

    override fun invoke(refreshSuccess: Boolean) {

        //与弹窗显示、关闭回调共享的自动解锁标记
        val autoUnlockArouse = Ref.BooleanRef()

        //在刷新了解锁次数后判断是否触发自动解锁
        if (userStatistics.totalAddTicketTimes <= 1
            && refreshSuccess
            && UserUtil.instance.isStatusCode3(availableTest)
        ) {
            // Auto-unlock needs all three conditions: at most one ticket addition so far, a
            // successful refresh, and availableTest passing isStatusCode3. For example,
            // totalAddTicketTimes of 2 skips auto-unlock even when the refresh succeeded.
            autoUnlockArouse.element = true
            // This is set before setConfig below, so the bean handed to the dialog already carries
            // the auto-unlock state.
            movieTicketBalanceBean.autoUnlock = true
        }

        //是否提示有使用解锁券的功能
        val tipBonus: Boolean
        val hasLotteryWithdraw =
            DataCenter.instance.hasLotteryWithdraw(keyword)
        // The keyword picks which set of status codes on redPocketNum counts. The lottery-withdraw
        // check takes precedence over containsKeyword, and any other keyword falls to the last
        // branch. Every branch also requires the same ticketId match.
        if (hasLotteryWithdraw) {
            val dailyLotteryId = DataCenter.instance.redPocketNum
            tipBonus = (UserUtil.instance.isStatusCode5(dailyLotteryId)
                    || UserUtil.instance.isStatusCode7(dailyLotteryId)
                    || UserUtil.instance.isStatusCode9(dailyLotteryId)
                    || UserUtil.instance.isStatusCodeExtra(dailyLotteryId)
                    || UserUtil.instance.isStatusCode12(dailyLotteryId))
                    && movieTicketBalanceBean.ticketId == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (DataCenter.instance.containsKeyword(keyword)) {
            val dailyLotteryId = DataCenter.instance.redPocketNum
            tipBonus = UserUtil.instance.isStatusCode2001(dailyLotteryId)
                    && movieTicketBalanceBean.ticketId == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            val dailyLotteryId = DataCenter.instance.redPocketNum
            tipBonus = (UserUtil.instance.isStatusCode1102(dailyLotteryId)
                    || UserUtil.instance.isStatusCode1104(dailyLotteryId))
                    && movieTicketBalanceBean.ticketId == StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        successDialog.setConfig(movieTicketBalanceBean)
        val inGroupB = UserGroupTestManager.instance.isTagDValid()

        // Both callbacks are attached before show() below, and both receive the same
        // autoUnlockArouse reference, so they read the value decided above.
        successDialog.setOnShow(
            AddMovieTicketSuccessShowCallback(
                activity, inGroupB, autoUnlockArouse, episode, movieTicketBalanceBean, successRunnable
            )
        )
        successDialog.setOnDismiss(
            AddMovieTicketSuccessDismissCallback(
                autoUnlockArouse, activity, inGroupB, episode, movieTicketBalanceBean, successRunnable
            )
        )
        EventBus.getDefault().post(DramaRefreshEvent(0))
        //4、成功提示弹窗
        DramaTracker.trackPopupName(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (inGroupB) StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        successDialog.show()
        //5、是否触发自动解锁？
        if (autoUnlockArouse.element) {
            // On auto-unlock, the balance view opens over flAni with the same bean, after the
            // dialog's show() call.
            activity.dramaBalanceView.show(activity.flAni, null, null, movieTicketBalanceBean)
            DramaAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        } else if (tipBonus) {

            if (movieTicketBalanceBean.ticketId == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                activity.dramaBalanceView.show(activity.flAni, null, null, movieTicketBalanceBean)
            }
            DramaAnalytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        } else {
            DramaAnalytics.trackEvent(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem
            )
        }
        // This runs on every path, after the dialog and any balance view have been started.
        activity.getPresenter()
            .checkShowUnLockSuccessAd()
    }

}
