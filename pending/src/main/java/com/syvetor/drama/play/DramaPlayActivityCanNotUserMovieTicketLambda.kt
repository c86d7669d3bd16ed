/*
 * Decides what happens when an episode cannot be unlocked with a movie ticket, and holds helpers
 * for ad-based unlocking. The invoke path waits for the withdraw-guide test-group check and may
 * log an analytics event. It then either shows the unlock dialog with popup tracking data for
 * members or hands off to the operate-mode lookup. The companion helpers read the cached drama
 * index in DataCenter and an AppPrefs counter to decide whether a video must be watched, query the
 * balance for the guide tests, and start presenter video-unlock requests behind a loading
 * animation.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AppPrefs
import unnamed.DramaAnalytics
import unnamed.UserInfoResponse
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * Receives user statistics; whether the member dialog or the operate-mode path runs is fixed by
 * isMemberUser given at construction.
 */
class DramaPlayActivityCanNotUserMovieTicketLambda(
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem.Episode,
) : Function1<UserInfoResponse.UserStatistics, Unit> {

    override fun invoke(userStatisticalData: UserInfoResponse.UserStatistics) {
        // Everything below runs inside the test-group callback, so nothing is shown or tracked
        // until that check answers.
        UserUtil.checkWithdrawGuideTestGroup { isInTestGroup ->
            if (isInTestGroup) {
                val high = userStatisticalData.totalAddTicketTimes
                // The event fires only for test-group users whose passed-in statistics show zero
                // added tickets.
                if (high == 0) {
                    DramaAnalytics.trackDramaEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
                }
            }

            if (isMemberUser) {
                val popupTraceData = DramaTracker.Track50Data()
                val instance = DataCenter.getInstance()
                val dramaIndex = instance.getDramaIndexByCache()
                // The popup count comes from the cached drama index, not from the statistics
                // passed to invoke, and stays null if the cache or its statistics are missing.
                var totalAddTicketTimes: Int? = null
                if (dramaIndex != null) {
                    val cachedStatisticalData = dramaIndex.userStatisticalData
                    if (cachedStatisticalData != null) {
                        totalAddTicketTimes = cachedStatisticalData.totalAddTicketTimes
                    }
                }
                popupTraceData.dramaItem = activity.dramaItem
                popupTraceData.moduleName = activity.moduleName
                popupTraceData.moduleOrder = activity.moduleOrder
                popupTraceData.searchKeywords = activity.searchKeywords
                popupTraceData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Null falls back to 1, so a missing cache gives 2, while a cached total of 4
                // gives 5.
                popupTraceData.popupCount = (totalAddTicketTimes ?: 1) + 1
                // The tracking data is stored on the activity before it is reported and before the
                // dialog opens.
                activity.lastUnlockDramaDialogShowTrack50Data = popupTraceData
                DramaTracker.reportPopupBasic(popupTraceData)
                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 3)
            } else {
                // Non-members get no dialog here; the operate-mode result decides the next step
                // through CanNotUserMovieTicketOperateModeLambda.
                OperateModeUtil.getUtil().getOperateMode(CanNotUserMovieTicketOperateModeLambda(activity, unLockEpisode))
            }
        }
    }

    companion object {

        /**
         * 在fastAdConfig中判断是否走看视频
         * 红包次数达到forceViewAdStartRedPacketIndex,且计数达到
         * forceViewAdStartRedPacketIndex + forceViewAdIntervalTimes - 1 时返回true
         */
        internal fun checkWatchVideo(fastAdConfig: UserInfoResponse.FastAdConfig?): Boolean {
            // 下面拼接出的文本只被构造,没有被使用
            if (fastAdConfig != null) {
                // With a null interval only text is built, so the result is false.
                if (fastAdConfig.forceViewAdIntervalTimes == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val intervalTimesText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val intervalTimesText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val startIndexText = "" + fastAdConfig.forceViewAdStartRedPacketIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    val totalAddTicketTimes = DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes
                    // The count is the cached total plus one, or 2 without a cache; with a start
                    // index of 3, a cached total of 2 passes the check below.
                    val redPacketCount = (totalAddTicketTimes ?: 1) + 1
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val redPacketCountText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redPacketCount + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    if (redPacketCount >= fastAdConfig.forceViewAdStartRedPacketIndex) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val appLaunchRedPacketCount = AppPrefs.getCounter()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val appLaunchCountText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appLaunchRedPacketCount
                        // Example: start index 3 and interval 2 need a counter of at least 4; the
                        // interval goes through toInt before the addition.
                        if (appLaunchRedPacketCount >= fastAdConfig.forceViewAdStartRedPacketIndex + fastAdConfig.forceViewAdIntervalTimes.toInt() - 1) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val resultText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            return true
                        }
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val resultText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            }
            // Reached for a null config, a null interval, a count below the start index, or a
            // counter below the threshold.
            return false
        }

        internal fun unLockDramaGuideTest5(activity: DramaPlayActivity, unlockEpisode: DramaItem.Episode) {
            // The steps below run in the callback given to getAddBalance, whenever DataCenter
            // delivers the statistics.
            DataCenter.getInstance().getAddBalance { userStatistics ->
                var logPositiveIntegerA = 0
                if (userStatistics != null) {
                    logPositiveIntegerA = userStatistics.positiveInteger
                    val twelveDramaCount = userStatistics.twelveDramaCount
                    // The watch event fires only when twelveDramaCount is exactly 3.
                    if (twelveDramaCount == 3) {
                        DramaViewController.getInstance().onEventWatch10MinAfterMarket(activity.dramaItem)
                    }
                }
                if (logPositiveIntegerA <= 0) {
                    activity.checkUnlockDramaForWithdrawTest5()
                }
            }
        }

        internal fun unLockDramaGuideTest6(activity: DramaPlayActivity, unlockEpisode: DramaItem.Episode) {
            // Runs the same steps as unLockDramaGuideTest5, including the call to
            // checkUnlockDramaForWithdrawTest5.
            DataCenter.getInstance().getAddBalance { userStatistics ->
                var logPositiveIntegerA = 0
                if (userStatistics != null) {
                    logPositiveIntegerA = userStatistics.positiveInteger
                    val twelveDramaCount = userStatistics.twelveDramaCount
                    if (twelveDramaCount == 3) {
                        DramaViewController.getInstance().onEventWatch10MinAfterMarket(activity.dramaItem)
                    }
                }
                if (logPositiveIntegerA <= 0) {
                    activity.checkUnlockDramaForWithdrawTest5()
                }
            }
        }

        internal fun watchVideoUnlock(activity: DramaPlayActivity, unlockEpisode: DramaItem.Episode) {
            val dramaItem = activity.dramaItem
            // Without a drama item nothing happens and no loading animation is shown.
            if (dramaItem != null) {
                // Loading starts before the request, and WatchVideoUnlockLambda receives the
                // result; the cast throws ClassCastException if the presenter is not a
                // DramaPlayPresenter.
                activity.showLoadingWithAni()
                (activity.presenter as DramaPlayPresenter).watchVideoUnlock(dramaItem, dramaItem.getCurrentEpisode(), unlockEpisode, WatchVideoUnlockLambda(activity))
            }
        }

        internal fun watchVideoUnlock1102(activity: DramaPlayActivity, unlockEpisode: DramaItem.Episode, adId: String) {
            // Same steps as watchVideoUnlock, but adId goes first to the presenter and
            // WatchVideoUnlock1102Lambda receives the result.
            val dramaItem = activity.dramaItem
            if (dramaItem != null) {
                activity.showLoadingWithAni()
                (activity.presenter as DramaPlayPresenter).watchVideoUnlock1102(adId, dramaItem, dramaItem.getCurrentEpisode(), unlockEpisode, WatchVideoUnlock1102Lambda(activity))
            }
        }
    }
}
