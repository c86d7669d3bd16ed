/*
 * Adapts one ad placement from an AdRequest to the AdController2 lifecycle by handing loading,
 * showing, pausing and release to an AdManager built in the constructor. Load and show requests go
 * to DeferredTaskManager under the placement id. The task then checks the ad provider's block list
 * and AdFrequencyCache before calling AdManager.loadAd; otherwise the request's listener gets
 * onAdFailed through a posted runnable. AdManager events come back through the nested
 * AdEventListener. It forwards them to the request's AdListener, tracks the shown ad in
 * AdStackManager and toggles DeferredTaskManager's ready flag around reward videos. The showing,
 * pendingShow and closing flags are shared between the presenter and that listener.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.ViewGroup

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.global.AdSourceType

class AdSlotPresenter(request: AdRequest) : AdController2(request) {

    /**
     * Assigned once in init and used for the presenter's whole life; onAdDestroy releases it.
     */
    private val adLoaderHelper: AdManager
    /**
     * showing and pendingShow let each back-key report fire at most once; resetState clears both
     * before every bind, pause and stop.
     */
    private var showing: Boolean = false
    private var pendingShow: Boolean = false
    /**
     * True from onAdPrepareShow until the matching onAdClosed, so the ActivityEvent pushed onto
     * AdStackManager is removed once per show.
     */
    private var closing: Boolean = false

    /**
     * Builds the first slot state from the request, setting container and view factory only when
     * the request supplies them, so a null leaves AdSlotState's default. The AdEventListener made
     * here holds this presenter for all later callbacks.
     */
    init {
        val placementRef = LabelHolder(request.getPlacementId())
        val contract = AdSlotState()
        val created: ViewGroup? = request.getContainer()
        if (created != null) {
            contract.setContainer(created)
        }
        val viewCreator2: AdViewFactory? = request.getViewCreator()
        if (viewCreator2 != null) {
            contract.setListener { i: Int, c: Context, vg: ViewGroup?, g: BaseAdController<*>? -> createAdView(viewCreator2, i, c, vg, g) }
        }
        // Any Throwable from reading or applying the ready value is swallowed, leaving the
        // contract's own ready default.
        try { contract.setReady(request.getReady()) } catch (ignored: Throwable) { }
        val helper: AdManager = AdManager(request.getContext(), placementRef, contract, AdEventListener(request, this))
        adLoaderHelper = helper
    }

    /**
     * Builds a fresh AdSlotState from the request passed in rather than reusing the one from init,
     * so a changed container or view factory takes effect on this show. The reward flag and both
     * back-key guards are cleared before AdManager.showAd, so the new show starts with those
     * guards open.
     */
    override fun onAdBind(activity: Activity?, request: AdRequest) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getRequest().getPlacementId() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        disableRewardFlag()
        val contract = AdSlotState()
        val created: ViewGroup? = request.getContainer()
        if (created != null) {
            contract.setContainer(created)
        }
        val viewCreator: AdViewFactory? = request.getViewCreator()
        if (viewCreator != null) {
            contract.setListener { i: Int, c: Context, vg: ViewGroup?, g: BaseAdController<*>? ->
                createAdViewFromSlot(
                    viewCreator,
                    i,
                    c,
                    vg,
                    g,
                )
            }
        }
        try { contract.setReady(request.getReady()) } catch (ignored: Throwable) { }
        resetState()
        adLoaderHelper.showAd(activity, contract)
    }

    /**
     * Clears the reward flag and back-key guards as onAdBind does, then calls
     * AdManager.showAdAtDefault with the activity instead of building a slot state.
     */
    override fun onAdPause(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getRequest().getPlacementId() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        disableRewardFlag()
        resetState()
        adLoaderHelper.showAdAtDefault(activity)
    }

    /**
     * False while AdManager has no loader; otherwise the loader's own hasAd answer.
     */
    override fun hasLoadedAd(): Boolean {
        val loader: AdLoader? = adLoaderHelper.getAdLoader()
        return if (loader != null) {
            loader.hasAd()
        } else {
            false
        }
    }

    override fun onAdResume() {
        adLoaderHelper.resume()
    }

    /**
     * Nothing is shown here directly: DeferredTaskManager receives dispatchShowAd as the task for
     * this placement id.
     */
    override fun onAdShow() {
        DeferredTaskManager.getInstance().executeWhenReady(
            getRequest().getPlacementId(),
            Runnable { dispatchShowAd(this) },
        )
    }

    override fun onAdHide() {
        adLoaderHelper.pause()
    }

    override fun onAdDestroy() {
        adLoaderHelper.release()
    }

    /**
     * Same reset as onAdPause, but only attaches the activity to AdManager and does not ask for a
     * show.
     */
    override fun onAdStop(activity: Activity?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getRequest().getPlacementId() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        disableRewardFlag()
        resetState()
        adLoaderHelper.attachActivity(activity)
    }

    /**
     * Builds a new AdSource on each call, so callers get a snapshot. Loader fields stay unset when
     * AdManager has no loader. Token and source type come only from a non-null AdManager.getAdInfo
     * result. getPlatformInfo is read again for each field, and each read is null-checked on its
     * own.
     */
    override fun getAdInfo(): AdSource {
        val info: AdSource = AdSource()
        val loader2: AdLoader? = adLoaderHelper.getAdLoader()
        if (loader2 != null) {
            val source: AdSourceConfig? = loader2.getSourceConfig()
            info.setSourceName(if (source != null) source.getSourceName() else null)
            info.setPriority(loader2.getPriority())
            info.setLoaded(loader2.isLoaded())
            val platform: AdPlatformInfo? = loader2.getPlatformInfo()
            info.setPlatform(if (platform != null) platform.getPlatform() else null)
            val platform2: AdPlatformInfo? = loader2.getPlatformInfo()
            info.setAdName(if (platform2 != null) platform2.getAdName() else null)
            val platform3: AdPlatformInfo? = loader2.getPlatformInfo()
            info.setAdId(if (platform3 != null) platform3.getAdId() else null)
            info.setAvailable(loader2.isAvailable())
        }
        val result: AdConfig6? = adLoaderHelper.getAdInfo()
        if (result != null) {
            info.setToken(result.getToken())
            val srcType: AdSourceType? = result.getSourceType()
            if (srcType != null) {
                // Maps by matching name: for example, AdSourceType.REWARD_VIDEO becomes
                // AInfoAdSourceType.REWARD_VIDEO. target is assigned only inside the branches, so
                // a new AdSourceType constant needs its own branch here.
                val target: AInfoAdSourceType
                when (srcType) {
                    AdSourceType.BANNER -> target = AInfoAdSourceType.BANNER
                    AdSourceType.SPLASH -> target = AInfoAdSourceType.SPLASH
                    AdSourceType.INTERACTION -> target = AInfoAdSourceType.INTERACTION
                    AdSourceType.FEED -> target = AInfoAdSourceType.FEED
                    AdSourceType.FULL_VIDEO -> target = AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.REWARD_VIDEO -> target = AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.OTHER -> target = AInfoAdSourceType.OTHER
                    AdSourceType.ERROR -> target = AInfoAdSourceType.ERROR
                    AdSourceType.NOTIFICATION -> target = AInfoAdSourceType.NOTIFICATION
                }
                info.setSourceType(target)
            }
        }
        return info
    }

    /**
     * Goes straight to AdManager.refreshAd, with none of the block or frequency checks that
     * onAdRequest applies.
     */
    override fun onAdPrepare() {
        adLoaderHelper.refreshAd()
    }

    /**
     * Hands loadAdIfReady to DeferredTaskManager under the placement id instead of loading at
     * once.
     */
    override fun onAdRequest() {
        DeferredTaskManager.getInstance().executeWhenReady(
            getRequest().getPlacementId(),
            Runnable { loadAdIfReady(this) },
        )
    }

    private fun resetState() {
        pendingShow = false
        showing = false
    }

    /**
     * Calls getAdInfo, which rebuilds the whole AdSource, only to read the source type. Only a
     * REWARD_VIDEO ad sets DeferredTaskManager's ready flag to false; any other type, or none,
     * leaves it as it is.
     */
    private fun disableRewardFlag() {
        val cached = getAdInfo().getSourceType()
        if (cached != null && cached == AInfoAdSourceType.REWARD_VIDEO) {
            DeferredTaskManager.getInstance().setReady(false)
        }
    }

    /**
     * Mirror of disableRewardFlag that sets ready to true; onAdPrepareShow calls it as an ad is
     * about to appear.
     */
    private fun enableRewardFlag() {
        val cached2 = getAdInfo().getSourceType()
        if (cached2 != null && cached2 == AInfoAdSourceType.REWARD_VIDEO) {
            DeferredTaskManager.getInstance().setReady(true)
        }
    }

    /**
     * Receives AdManager callbacks and forwards most of them to the request's AdListener. The
     * listener is read fresh on each call, so a null listener just drops the event.
     */
    private class AdEventListener(
        private val request: AdRequest,
        private val presenter: AdSlotPresenter,
    ) : AdErrorListener {

        /**
         * Snapshot taken in onAdPrepareShow; onAdClosed removes this same object from
         * AdStackManager.
         */
        private var adInfo: ActivityEvent? = null

        /**
         * Only clears the reward flag; the listener hears about the close in onAdClosed.
         */
        override fun onAdCloseRequest() {
            presenter.disableRewardFlag()
        }

        override fun onAdRewardEarned(vh: AdEvent?) {
            val l: AdListener? = request.getListener()
            l?.onRewardEarned()
        }

        override fun onAdExposure() {
            val l: AdListener? = request.getListener()
            l?.onAdExposure()
        }

        override fun onAdReward(sh: StatusInfo2?) {
        }

        override fun onAdVideoStart() {
            val l: AdListener? = request.getListener()
            l?.onVideoStart()
        }

        /**
         * Copies message and code from the status into a new StatusInfo. With a null status the
         * message is null and the code is left unset.
         */
        override fun onAdDisplay(sh: StatusInfo2?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.getPlacementId() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                if (sh == null) "" else StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sh
            val l: AdListener? = request.getListener()
            if (l != null) {
                val info = StatusInfo()
                info.setMessage(if (sh != null) sh.getMessage() else null)
                if (sh != null) info.setCode(sh.getCode())
                l.onAdStatus(info)
            }
        }

        /**
         * Order matters here. The snapshot is pushed and closing is set before the listener hears
         * onAdShowed, so a close arriving inside that callback still removes the entry. Next the
         * show count for the placement is raised. For reward or full video ads with the back key
         * enabled, an AdDialog is then put over the top activity to catch the back key.
         */
        override fun onAdPrepareShow() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.getPlacementId() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The snapshot is tagged with the request's tag only when create returns a value.
            adInfo = ActivityEvent.create(presenter.getAdInfo())
            if (adInfo != null) {
                adInfo!!.tag = request.getTag()
            }
            AdStackManager.getInstance().push(adInfo)
            presenter.closing = true
            presenter.enableRewardFlag()
            val l: AdListener? = request.getListener()
            l?.onAdShowed()
            ShowCountCache.getInstance().incrementShowCount(request.getPlacementId())
            if (request.isBackKeyEnabled()) {
                val stype: AInfoAdSourceType? = presenter.getAdInfo().getSourceType()
                if (stype != null && (stype == AInfoAdSourceType.REWARD_VIDEO || stype == AInfoAdSourceType.FULL_VIDEO)) {
                    val top: Activity? = ActivityUtils.getTopActivity()
                    if (top != null) {
                        // An exception from building or showing the dialog is swallowed, and the
                        // show goes on without back-key handling.
                        try {
                            val di: AdDialog = AdDialog(top)
                            di.setOnKeyListener { dlg: DialogInterface, code: Int, ev: KeyEvent? ->
                                onBackKey(
                                    top,
                                    request,
                                    this,
                                    dlg,
                                    code,
                                    ev,
                                )
                            }
                            di.show()
                        } catch (ee: Exception) {
                        }
                    }
                }
            }
        }

        override fun onAdClicked() {
            val l: AdListener? = request.getListener()
            l?.onAdClicked()
        }

        /**
         * The stack entry is removed only while closing is set. A second onAdClosed, or one with
         * no onAdPrepareShow before it, leaves AdStackManager alone. The reward flag is cleared
         * and the listener told in every case.
         */
        override fun onAdClosed() {
            if (presenter.closing) {
                if (adInfo != null) {
                    AdStackManager.getInstance().remove(adInfo)
                }
                presenter.closing = false
            }
            presenter.disableRewardFlag()
            val l: AdListener? = request.getListener()
            l?.onAdClosed()
        }

        override fun onAdFailed(msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.getPlacementId() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Both failure and success drop the placement's pending DeferredTaskManager entry
            // before the listener is told.
            DeferredTaskManager.getInstance().removeKey(request.getPlacementId())
            val l: AdListener? = request.getListener()
            l?.onAdFailed(msg)
        }

        override fun onAdLoaded() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.getPlacementId() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DeferredTaskManager.getInstance().removeKey(request.getPlacementId())
            val l: AdListener? = request.getListener()
            l?.onAdLoaded()
        }

        override fun onSkippedVideo() {
            val l: AdListener? = request.getListener()
            l?.onSkippedVideo()
        }

        override fun onAdReady() {
            val l: AdListener? = request.getListener()
            l?.onAdReady()
        }

        /**
         * Reports onAdClosed to the listener at most once between resets, guarded by
         * presenter.showing.
         */
        private fun notifyShowStart() {
            if (!presenter.showing) {
                val l: AdListener? = request.getListener()
                l?.onAdClosed()
                presenter.showing = true
            }
        }

        /**
         * Reports onSkippedVideo to the listener at most once between resets, guarded by
         * presenter.pendingShow.
         */
        private fun notifyShowEnd() {
            if (!presenter.pendingShow) {
                val l: AdListener? = request.getListener()
                l?.onSkippedVideo()
                presenter.pendingShow = true
            }
        }

        companion object {
            // Back key on the overlay dialog finishes the top activity and reports the ad as ended.
            private fun onBackKey(activity: Activity, request: AdRequest, listener: AdEventListener, di: DialogInterface, code: Int, event: KeyEvent?): Boolean {
                // Any key but back falls through to return false. The skip report runs before the
                // close report, and setProcessing brackets both so the request is flagged only
                // while they run. The dialog gets the back key both as it goes down and as it
                // comes up. finish then runs twice, but the two guards keep each report to one.
                if (code == KeyEvent.KEYCODE_BACK) {
                    try {
                        activity.finish()
                    } catch (ignored: Exception) {
                    }
                    request.setProcessing(true)
                    listener.notifyShowEnd()
                    listener.notifyShowStart()
                    request.setProcessing(false)
                }
                // Returning false leaves the key unconsumed, so the dialog still applies its own
                // handling.
                return false
            }
        }
    }

    companion object {
        /**
         * Each of the four notify helpers reports onAdFailed with a decoded message to the
         * request's listener. They are the posted results of the block and frequency checks below.
         */
        private fun notifyRewardShown(presenter: AdSlotPresenter) {
            val l: AdListener? = presenter.getRequest().getListener()
            l?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyDisplayCallback(presenter: AdSlotPresenter) {
            val l: AdListener? = presenter.getRequest().getListener()
            l?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyDismiss(presenter: AdSlotPresenter) {
            val l: AdListener? = presenter.getRequest().getListener()
            l?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyCompletion(presenter: AdSlotPresenter) {
            val l: AdListener? = presenter.getRequest().getListener()
            l?.onAdFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Three outcomes. A blocked placement posts notifyCompletion. A placement for which
         * AdFrequencyCache.canShow returns true posts notifyRewardShown. Only when both checks are
         * false does AdManager.loadAd run, called directly.
         */
        private fun loadAdIfReady(presenter: AdSlotPresenter) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + presenter.getRequest().getPlacementId()
            if (ComponentManager.Companion.getInstance().getAdProvider().isAdBlocked(presenter.getRequest().getPlacementId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + presenter.getRequest().getPlacementId()
                // The failure goes through ThreadHelper.doPostFinal instead of being called
                // inline.
                ThreadHelper.doPostFinal(Runnable { notifyCompletion(presenter) })
            } else if (AdFrequencyCache.getInstance().canShow(presenter.getRequest().getPlacementId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val limitMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + presenter.getRequest().getPlacementId()
                ThreadHelper.doPostFinal(Runnable { notifyRewardShown(presenter) })
            } else {
                presenter.adLoaderHelper.loadAd()
            }
        }

        /**
         * Makes the same two checks as loadAdIfReady but with other failure helpers. When neither
         * applies, it too calls AdManager.loadAd rather than a show method.
         */
        private fun dispatchShowAd(presenter: AdSlotPresenter) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + presenter.getRequest().getPlacementId()
            if (ComponentManager.Companion.getInstance().getAdProvider().isAdBlocked(presenter.getRequest().getPlacementId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val blockedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + presenter.getRequest().getPlacementId()
                ThreadHelper.doPostFinal(Runnable { notifyDismiss(presenter) })
            } else if (AdFrequencyCache.getInstance().canShow(presenter.getRequest().getPlacementId())) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val limitMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + presenter.getRequest().getPlacementId()
                ThreadHelper.doPostFinal(Runnable { notifyDisplayCallback(presenter) })
            } else {
                presenter.adLoaderHelper.loadAd()
            }
        }

        /**
         * Passes the callback's arguments unchanged to AdViewFactory.createNativeAdView.
         * createAdViewFromSlot below does the same for the views built in onAdBind.
         */
        private fun createAdView(viewCreator2: AdViewFactory, i: Int, c: Context, vg: ViewGroup?, g: BaseAdController<*>?): AdRenderer {
            return AdViewFactory.createNativeAdView(i, c, vg, g)
        }

        private fun createAdViewFromSlot(viewCreator: AdViewFactory, i: Int, c: Context, vg: ViewGroup?, g: BaseAdController<*>?): AdRenderer {
            return AdViewFactory.createNativeAdView(i, c, vg, g)
        }
    }
}
