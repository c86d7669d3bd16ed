/*
 * Prepares the episode-unlock guide dialogs of DramaPlayActivity once two ecpm values arrive
 * through invoke. It builds and reports a popup-shown tracking event, then writes the ecpm values
 * and optional balance strings into unlockDramaDialog2 and unlockDramaDialog3. Next it installs
 * the same Runnables on the buttons of both dialogs. The runnable used as dialog 2's double action
 * is dialog 3's open action, and the reverse, so matching buttons on both dialogs follow one path.
 * The status code from getRedPocketNum decides which dialog receives the balances and which unlock
 * request runs.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import unnamed.AppPrefs
import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * Called with two Doubles: p1 becomes each dialog's kpEcpm and p2 its jlEcpm, and p1 is also the
 * ecpm passed on to the splash-ad unlock paths.
 */
class UnlockDramaGuideDialogCallback(outerActivity: DramaPlayActivity, addBalance: String?, addBalanceHalf: String?, unLockEpisode: DramaItem.Episode) :
    Lambda<Unit>(2), BiCallback<Double, Double, Unit> {

    private val outerActivity: DramaPlayActivity = outerActivity

    private val addBalance: String? = addBalance

    private val addBalanceHalf: String? = addBalanceHalf

    private val unLockEpisode: DramaItem.Episode = unLockEpisode

    /**
     * Nothing here shows a dialog. It only prepares state and callbacks, and it ends with a
     * getFastAdConfig request that hands control to UnlockDramaGuideStatusCallback.
     */
    override fun invoke(p1: Double, p2: Double) {
        val track50Data = DramaTracker.Track50Data()
        track50Data.dramaItem = this.outerActivity.dramaItem
        track50Data.moduleName = this.outerActivity.moduleName
        track50Data.moduleOrder = this.outerActivity.moduleOrder
        track50Data.searchKeywords = this.outerActivity.searchKeywords
        track50Data.popName = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        track50Data.ecpm = ""
        track50Data.popupShown = false
        val userInfoResponse = DataCenter.getInstance().getDramaIndexByCache()

        // The count is the cached total add-ticket times plus one. If the cache or its statistics
        // are missing, the fallback of 1 gives 2; for example, 4 cached times gives 5.
        track50Data.popupCount = (userInfoResponse?.userStatisticalData?.totalAddTicketTimes ?: 1) + 1
        // Kept on the activity so the double runnable can later build its click event from this
        // same show event.
        this.outerActivity.lastUnlockDramaDialog2ShowTrack50Data = track50Data
        DramaTracker.reportPopupBasic(track50Data)
        this.outerActivity.unlockDramaDialog2.kpEcpm = p1
        this.outerActivity.unlockDramaDialog2.jlEcpm = p2
        this.outerActivity.unlockDramaDialog3.kpEcpm = p1
        this.outerActivity.unlockDramaDialog3.jlEcpm = p2
        // Read once here. The balance branch and WatchKPUnlockRunnable use this snapshot, while
        // the double runnable reads the status again at click time.
        val oriStatusCode = DataCenter.getInstance().getRedPocketNum()
        val addBalance = this.addBalance
        val addBalanceHalf = this.addBalanceHalf
        val unLockEpisode = this.unLockEpisode
        if (addBalance != null) {
            if (UserUtil.isStatusCode1102(oriStatusCode)) {
                this.outerActivity.unlockDramaDialog2.addBalance = addBalance
                this.outerActivity.unlockDramaDialog2.addBalanceHalf = addBalanceHalf
                if (addBalanceHalf != null) {
                    this.outerActivity.unlockDramaDialog2.kpEcpm = addBalanceHalf.toDouble()
                }
                this.outerActivity.unlockDramaDialog2.jlEcpm = addBalance.toDouble()
            } else if (UserUtil.isStatusCode1104(oriStatusCode)) {
                this.outerActivity.unlockDramaDialog3.addBalance = addBalance
                this.outerActivity.unlockDramaDialog3.addBalanceHalf = addBalanceHalf
                if (addBalanceHalf != null) {
                    this.outerActivity.unlockDramaDialog3.kpEcpm = addBalanceHalf.toDouble()
                }
                this.outerActivity.unlockDramaDialog3.jlEcpm = addBalance.toDouble()
            }
        }

        val doubleRunnable = Runnable {
            val lastTrack50Data = outerActivity.lastUnlockDramaDialog2ShowTrack50Data
            if (lastTrack50Data != null) {
                val track51Data = DramaTracker.Track51Data(lastTrack50Data)
                track51Data.popButton = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                DramaTracker.reportPopupTrack(track51Data)
                // Clearing the stored event means each show event produces at most one click
                // report.
                this.outerActivity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            val newOriStatusCode = DataCenter.getInstance().getRedPocketNum()
            // The status is read again because it may have changed since the dialogs were
            // prepared; either special status takes the balance-aware unlock.
            if (UserUtil.isStatusCode1102(newOriStatusCode)
                || UserUtil.isStatusCode1104(newOriStatusCode)
            ) {
                watchVideoUnlock1102(this.outerActivity, unLockEpisode, addBalance)
            } else {
                watchVideoUnlock(this.outerActivity, unLockEpisode)
            }
        }
        // Dialog 3's open button gets the same behaviour as dialog 2's double button.
        this.outerActivity.unlockDramaDialog2.doubleRunnable = doubleRunnable
        this.outerActivity.unlockDramaDialog3.openRunnable = doubleRunnable

        // Flag shared between the open runnable's callback and the status callback below
        val sharedFlag = Ref.BooleanRef()
        val openRunnable = Runnable {
                // The ad config is fetched again on every click, and WatchKPUnlockRunnable
                // receives the first status snapshot, not a fresh one.
                DataCenter.getInstance().getFastAdConfig(WatchKPUnlockRunnable(sharedFlag, outerActivity, oriStatusCode, addBalance, unLockEpisode, p1, addBalanceHalf))
        }
        this.outerActivity.unlockDramaDialog2.openRunnable = openRunnable
        this.outerActivity.unlockDramaDialog3.setDoubleRunnable(openRunnable);

        val closeRunnable = Runnable {
            // For the first episode, a user with no recorded add-ticket times (missing statistics
            // count as 0) goes straight into the splash-ad unlock; otherwise closing leaves the
            // activity. For other episodes, user statistics are refreshed first and CloseRunnable
            // decides what happens.
            if (unLockEpisode.index != null && unLockEpisode.index == 1) {
                val userInfoResponse = DataCenter.getInstance().getDramaIndexByCache()
                val totalAddTicketTimes = userInfoResponse?.userStatisticalData?.totalAddTicketTimes ?: 0
                if (totalAddTicketTimes == 0) {
                    watchKPUnlock(this.outerActivity, p1, unLockEpisode, addBalanceHalf)
                } else {
                    this.outerActivity.onBackPressed()
                }
            }else{
                DataCenter.getInstance().requestUserStatisticalData(CloseRunnable(outerActivity, unLockEpisode))
            }
        }
        this.outerActivity.unlockDramaDialog2.closeRunnable = closeRunnable
        this.outerActivity.unlockDramaDialog3.closeRunnable = closeRunnable

        // Issued after every runnable has been installed, so both dialogs are already configured
        // when this request starts.
        DataCenter.getInstance().getFastAdConfig(UnlockDramaGuideStatusCallback(sharedFlag, outerActivity, unLockEpisode))
    }

    /**
     * Shows a loading indicator, then sends one of three unlock requests. It does nothing when the
     * activity has no dramaItem.
     */
    private fun watchKPUnlock(activity: DramaPlayActivity, ecpm: Double, episode: DramaItem.Episode, addBalanceHalf: String?) {
        val dramaItem = activity.dramaItem
        if (dramaItem != null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val adLogPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val adLogInfix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val adSourceType = AInfoAdSourceType.SPLASH
            val adLog = adLogPrefix + ecpm + adLogInfix + adSourceType + ""
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AppPrefs.getDebugInfo()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val prefsLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppPrefs.getDebugDetail()
            activity.showLoading("")
            val statusCode = DataCenter.getInstance().getRedPocketNum()
            // Outside the 1102 and 1104 statuses, the ecpm decides between the presenter call and
            // fetchUnlockInfo. Within those statuses unlockByKpAd1102 is used instead, and it also
            // receives the half balance, which may be null.
            if (!UserUtil.isStatusCode1102(statusCode) && !UserUtil.isStatusCode1104(statusCode)) {
                // Unlock through the presenter only when a positive ecpm is known
                if (ecpm > 0.0) {
                    activity.presenter.unlockByKpAd(
                        dramaItem, dramaItem.dramaId, episode.index, ecpm.toString(), adSourceType.type,
                        WatchKPUnlockCallback(activity)
                    )
                } else {
                    DataCenter.getInstance().fetchUnlockInfo(WatchKPUnlockNoEcpmCallback(activity, dramaItem, episode))
                }
            } else {
                activity.presenter.unlockByKpAd1102(
                    dramaItem, dramaItem.dramaId, episode.index, addBalanceHalf, ecpm.toString(), adSourceType.type,
                    WatchKPUnlockCallback1102(activity)
                )
            }
        }
    }
}
