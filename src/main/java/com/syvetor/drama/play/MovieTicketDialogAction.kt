/*
 * Handles a button click on the movie-ticket popup. The click is always recorded with
 * DramaTracker, and then one branch runs, chosen by the result code and, failing that, by three
 * guide flags checked in order. A branch may open the default withdraw route, open a web page,
 * post DramaRefreshEvent(1) on the default EventBus, or pass the two location arrays to the
 * success callback. The flags are Ref.BooleanRef boxes shared with the caller, so their values are
 * read when the click happens.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BiCallback
import unnamed.DramaAnalytics
import unnamed.DramaRefreshEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

class MovieTicketDialogAction(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: BiCallback<IntArray, IntArray, Unit>,
    private val ivMoveTickectLocation: IntArray,
    private val ivRedPocketLocation: IntArray,
) : Function1<Int, Unit> {

    override fun invoke(code: Int) {
        // This is recorded before any branch, so every click is tracked whatever the code or flags
        // are.
        DramaTracker.trackPopupButtonClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (code == 5) {
            DramaAnalytics.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // The lambda parameter shadows the activity field. The jump runs only when
            // ActivityUtils resolves an Activity from this context, but the refresh event below is
            // posted either way.
            ActivityUtils.getActivityByContext(activity)?.let { activity ->
                DramaRouterPath.jumpToWithdrawDefault(activity)
            }
            EventBus.getDefault().post(DramaRefreshEvent(1))
        } else if (isWithdrawGuideTest2.element) {
            DramaAnalytics.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            EventBus.getDefault().post(DramaRefreshEvent(1))
        } else if (isWithdrawGuideTest4.element) {
            DramaAnalytics.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // The red pocket value is read from the DataCenter singleton at click time. If any of
            // the four status checks matches, the user goes to the web page instead of getting a
            // refresh event.
            val redPocketNum = DataCenter.getDataCenter().redPocketNum
            if (UserUtil.isStatusCode12(redPocketNum) || UserUtil.isStatusCode13(redPocketNum) ||
                UserUtil.isStatusCode14(redPocketNum) || UserUtil.isStatusCode15(redPocketNum)
            ) {
                //跳转web
                DramaCommonWebView.get().jump(activity)
            } else {
                EventBus.getDefault().post(DramaRefreshEvent(1))
            }
        } else if (isWithdrawGuideTest123.element) {
            DramaAnalytics.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
            // This is the same call as the final else, with only the analytics event added before
            // it. Both location arrays are passed through as given.
            successMovieTicketDramaDialogRunnable.invoke(
                ivMoveTickectLocation,
                ivRedPocketLocation
            )
        } else {
            successMovieTicketDramaDialogRunnable.invoke(
                ivMoveTickectLocation,
                ivRedPocketLocation
            )
        }
    }
}
