/*
 * Drives the ad, unlock and reward flows of the drama play screen and reports results back to an
 * EarnPresenterView. Most entry points wait on an asynchronous answer, either an operate mode from
 * OperateModeUtil or a guide group code from DataCenter.withdrawGuideTest, and that integer picks
 * the branch to run. Which AdController is used depends on DataCenter.redPocketNum and on counts
 * read from SystemInfo.getLongCount, and it is worked out again on every call. State kept between
 * calls: lastSyncedKey and lastSourceKey stop a repeated showIfReady for the same placement,
 * unlockSuccessFlag keeps the first guide answer, and movieSkitPresenter is built once and then
 * reused. The view can be set to null by destroy, so callbacks read it through getView() and skip
 * their work when it is gone.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AdController
import unnamed.AdListener
import unnamed.AdRequest
import unnamed.BiCallback
import unnamed.DramaAnalytics
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.DramaRequestParams
import unnamed.EarnPresenterView
import unnamed.LabelTexts
import unnamed.MovieTicketBalanceBean
import unnamed.StatusInfo
import unnamed.MainThreadExecutor
import unnamed.MainThreadPoster
import unnamed.Presenter
import unnamed.StringDecoder
import unnamed.SystemInfo

/**
 * The controllers built in init take view?.getActivity() as it is at construction time. A later
 * setView does not change the activity held by those requests.
 */
class DramaPlayPresenter(internal var view: EarnPresenterView?) : Presenter {

    /**
     * The five controllers below differ only in placement. getPresenter picks one of default,
     * fallback and high tier, and getUnlockPresenter picks one of unlock and low tier.
     */
    private var presenterDefault: AdController? = null
    private var presenterFallback: AdController? = null
    private var presenterHighTier: AdController? = null
    private var presenterUnlock: AdController? = null
    private var presenterLowTier: AdController? = null
    /**
     * Built on the first showAdWithDelay call, using that call's activity and container size.
     * Later calls reuse it and only swap its listener.
     */
    private var movieSkitPresenter: AdController? = null
    /**
     * Assigned only in init. The same request object is loaded, shown from its own onAdLoaded, and
     * shown again by checkShowUnLockSuccessAd.
     */
    private var compareLoader: ACompareLoadCenter.LoadRequest
    /**
     * Holds the placement last sent to showIfReady by refreshUnlockState. A call that resolves to
     * the same placement returns early.
     */
    private var lastSyncedKey: String = ""
    /**
     * Holds the placement last sent to showIfReady by syncUnlockSource, and is used for the same
     * early return.
     */
    private var lastSourceKey: String = ""
    /**
     * Null until the first guide group answer arrives. After that it is kept for the life of this
     * presenter, so later checks answer at once without asking DataCenter again.
     */
    private var unlockSuccessFlag: Boolean? = null
    /**
     * Kept as one stored function value, so every use refers to the same instance. It only cancels
     * the current toast.
     */
    internal val cancelToastRunnable: () -> Unit = { ToastUtils.cancel() }

    init {
        presenterDefault = AdController(
            AdRequest().apply {
                activity = view?.getActivity()
                placement = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        )

        presenterFallback = AdController(
            AdRequest().apply {
                activity = view?.getActivity()
                placement = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        )

        presenterHighTier = AdController(
            AdRequest().apply {
                activity = view?.getActivity()
                placement = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        )

        presenterLowTier = AdController(
            AdRequest().apply {
                activity = view?.getActivity()
                placement = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        )

        presenterUnlock = AdController(
            AdRequest().apply {
                activity = view?.getActivity()
                placement = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        )

        // The statusText option is always present with weight 1.0 and state 1. The second option
        // is added only when redPocketNum matches none of status codes 9 to 13. Example: a value
        // that matches isStatusCode10 leaves the map with a single entry. LinkedHashMap keeps the
        // options in the order they were inserted.
        compareLoader = ACompareLoadCenter.LoadRequest().apply {
            activity = view?.getActivity()
            val optionMap = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.Option>()
            optionMap[LabelTexts.statusText] = ACompareLoadCenter.LoadRequest.Option().apply {
                weight = 1.0
                state = 1
            }
            val redPocket = DataCenter.instance().redPocketNum
            if (!UserUtil.isStatusCode9(redPocket)
                && !UserUtil.isStatusCode10(redPocket)
                && !UserUtil.isStatusCode11(redPocket)
                && !UserUtil.isStatusCode12(redPocket)
                && !UserUtil.isStatusCode13(redPocket)
            ) {
                optionMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
                    ACompareLoadCenter.LoadRequest.Option().apply {
                        weight = 1.0
                    }
            }
            options = optionMap
        }

        // Event order: a load posts refresh event 0 and then shows the page at once, a show posts
        // 0 again and preloads the unlock-success ad, and a failed show or a close posts 1. Every
        // post is made on the UI thread.
        compareLoader.callback = object : AdListener() {
            override fun onAdShowed() {
                super.onAdShowed()

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(compareLoader.options?.toString())
                    .toString()

                //通知视频刷新
                MainThreadExecutor.runOnUiThread {
                    EventBus.getDefault().post(DramaRefreshEvent(0))
                }

                // This reads the current view, not the activity captured in init, so nothing is
                // preloaded after destroy.
                this@DramaPlayPresenter.getView()?.getActivity()?.let {
                    preLoadUnLockSuccessAd(it)
                }
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val str = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
            }

            override fun onAdShowFailed(info: StatusInfo?) {
                super.onAdShowFailed(info)

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val str = StringBuilder()
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .append(info?.message)
                    .toString()

                //通知视频刷新
                MainThreadExecutor.runOnUiThread {
                    EventBus.getDefault().post(DramaRefreshEvent(1))
                }
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                MainThreadExecutor.runOnUiThread {
                    EventBus.getDefault().post(DramaRefreshEvent(0))
                }
                // Loading and showing happen in one pass. Once the load succeeds, the same request
                // is handed straight to showPage.
                ACompareLoadCenter.getInstanceLazy().showPage(compareLoader)
            }

            //关闭页面
            override fun onAdClosed() {
                super.onAdClosed()

                MainThreadExecutor.runOnUiThread {
                    EventBus.getDefault().post(DramaRefreshEvent(1))
                }

            }


        }
        lastSyncedKey = ""
        lastSourceKey = ""
    }

    /**
     * Modes 1, 4 and 5 each pass a different handler to withdrawGuideTest. Any other mode does
     * nothing. Only the mode 4 handler gets this presenter.
     */
    fun preloadUnLockShowKPA(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                1 -> {
                    DataCenter.instance().withdrawGuideTest(PreloadUnLockShowKPALambda3(activity))
                }

                4 -> {
                    DataCenter.instance().withdrawGuideTest(PreloadUnLockShowKPALambda1(this, activity))
                }

                5 -> {
                    DataCenter.instance().withdrawGuideTest(PreloadUnLockShowKPALambda2(activity))
                }
            }
        }


    }

    /**
     * Modes 1 and 4 use the show callbacks defined further down, and mode 5 uses
     * PreloadAOnPauseLambda3. Other modes do nothing.
     */
    fun showAOnPause(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode {
            when (it) {
                1 -> {
                    DataCenter.instance().withdrawGuideTest(showAOnPauseMode1Callback(this, activity))
                }

                4 -> {
                    DataCenter.instance().withdrawGuideTest(showAOnPauseMode4Callback(this, activity))
                }

                5 -> {
                    DataCenter.instance().withdrawGuideTest(PreloadAOnPauseLambda3(activity))
                }
            }
        }
    }

    /**
     * The delay comes from the ad config, in seconds multiplied by 1000 and truncated to Long.
     * Example: 2.5 gives 2500 ms. A value of zero or below falls back to 5000 ms. If the config
     * arrives as null, no ad is loaded and the listener is never set.
     */
    fun showUnLockShowKPA6(activity: Activity, listener: CPOnSPage.DramaAwareListener) {
        DataCenter.instance().getAdConfig {
            it?.let {
                if (it.interactionAdTimeoutSec > 0.0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
                        .interactionAdTimeoutSec + ""
                    showAdWithDelay(
                        activity,
                        listener, (it.interactionAdTimeoutSec * 1000).toLong()
                    )
                } else {
                    showAdWithDelay(
                        activity,
                        listener, 5000L
                    )
                }

            }
        }
    }

    /**
     * Modes 4 and 5 stop here. In any other mode, user info is fetched only when redPocketNum is
     * outside the whole group of status codes 1102 to 1108.
     */
    fun queryEarnProgressRedEnvelope() {
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 4 || it == 5) {
                return@getOperateMode
            }

            val redPocket = DataCenter.instance().redPocketNum

            if (!UserUtil.isStatusCode1105(redPocket)
                && !UserUtil.isStatusCode1102(
                    redPocket
                ) && !UserUtil.isStatusCode1103(
                    redPocket
                ) && !UserUtil.isStatusCode1107(
                    redPocket
                ) && !UserUtil.isStatusCode1106(
                    redPocket
                ) && !UserUtil.isStatusCode1108(
                    redPocket
                ) && !UserUtil.isStatusCode1104(redPocket)
            ) {
                DataCenter.instance().fetchUserInfo(QueryEarnProgressRedEnvelopeLambda1(this))
            }
        }
    }

    /**
     * Decision table. For status 1108: a first count below 1 gives default, otherwise a second
     * count of 3 or more gives high tier, else fallback. For any other status only the 3-or-more
     * check applies, so default is never returned there. Example: status 1108 with a first count
     * of 2 and a second count of 2 gives fallback.
     */
    private fun getPresenter(): AdController? {
        val status = DataCenter.instance().redPocketNum

        if (UserUtil.isStatusCode1108(status)) {
            if (SystemInfo.getLongCount(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                >= 1
            ) {
                if (SystemInfo.getLongCount(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    >= 3
                ) {
                    return presenterHighTier
                } else {
                    return presenterFallback
                }
            } else {
                return presenterDefault
            }
        } else {
            if (SystemInfo.getLongCount(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                >= 3
            ) {
                return presenterHighTier
            } else {
                return presenterFallback
            }
        }
    }

    // 红包状态是否落在这一组状态码中
    private fun isSpecialStatus(status: Int): Boolean {
        // Covers every status code from 3 through 13.
        return UserUtil.isStatusCode3(status) || UserUtil.isStatusCode4(status)
                || UserUtil.isStatusCode5(status) || UserUtil.isStatusCode6(status)
                || UserUtil.isStatusCode9(status) || UserUtil.isStatusCode13(status)
                || UserUtil.isStatusCode11(status) || UserUtil.isStatusCode12(status)
                || UserUtil.isStatusCode10(status) || UserUtil.isStatusCode7(status)
                || UserUtil.isStatusCode8(status)
    }

    /**
     * Does nothing while the debug switch is on. If the fallback placement has at least one valid
     * cache entry (up to 5 are asked for), the view shows it. Otherwise a pause-page preload is
     * started.
     */
    private fun showCachedOrPreloadFor(activity: Activity) {
        if (!DramaDebug.isDebugSwitchOn()) {
            val service = ComponentManager.getInstance().getSyhService()
            val list = service.queryValidCaches(LabelTexts.fallbackText, 5)
            if (list.isNotEmpty()) {
                view?.showAOnPause(
                    LabelTexts.fallbackText
                )
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                preloadAOnPause(activity)
            }
        }

    }

    /**
     * The callback gets two prices: the top cached price for statusText, and the top cached price
     * for the placement of the current getPresenter controller. A miss gives 0.0 and starts a
     * preload or refresh as a side effect. The callback runs before any of those complete.
     * Example: statusText has no cache and the placement cache tops at 1.2, so the result is (0.0,
     * 1.2) and preloadUnLockShowKPA starts.
     */
    fun queryValidCacheAmounts(
        activity: Activity,//传入Activity
        callback: BiCallback<Double, Double, Unit>,
    ) {

        if (DramaDebug.isDebugSwitchOn()) {
            callback.invoke(0.0, 0.0)
            return
        }

        val service = ComponentManager.getInstance().getSyhService()

        val list = service.queryValidCaches(LabelTexts.statusText, 5)
        // Only the price of the first entry returned is reported.
        val amount = if (list.isNotEmpty()) list[0].price else {

            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val logMessage = LabelTexts.statusText + StringDecoder.decode(byteArrayOf(), byteArrayOf())

            preloadUnLockShowKPA(activity)
            0.0
        }

        var amount2 = 0.0
        val adController = getPresenter()

        // When there is no controller or no placement, amount2 stays 0.0 and no refresh is
        // started.
        adController?.getAdParam()?.getPlacement()?.let { placement: String ->
            val cacheList = ComponentManager.getInstance().getSyhService().queryValidCaches(placement, 6)
            if (cacheList.isNotEmpty()) {

                amount2 = cacheList[0].price
            } else {

                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                val logMessage = placement + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // Inside refreshUnlockState, nothing happens if this placement was already synced
                // last time.
                refreshUnlockState()
            }
        }

        callback.invoke(amount, amount2)
    }

    /**
     * The callback acts only for modes 1 and 4. Any other mode leaves the pause page without a
     * preload.
     */
    fun preloadAOnPause(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode(preloadAOnPauseCallback(activity, this))

    }

    /**
     * The mode value is ignored by the callback. The only effect of getOperateMode here is that
     * the balance refresh runs after the mode is known.
     */
    fun requestUserMovieTicket(movieTicket: DramaItem.Episode, balance: MovieTicketBalanceBean?) {

        OperateModeUtil.getInstance().getOperateMode(requestUserMovieTicketCallback(movieTicket, this, balance))

    }

    // 刷新电影票余额后: 有票则用票解锁, 否则走看广告/开会员
    private fun requestUserMovieTicketCallback(
        episode: DramaItem.Episode,
        presenter: DramaPlayPresenter,
        balance: MovieTicketBalanceBean?
    ): (Int) -> Unit = { _ ->
        DataCenter.instance().refreshMovieTicketBalance {
            // The choice reads DataCenter.loadIndex after the refresh completes. The balance
            // argument is only passed on to the view.
            if (DataCenter.instance().loadIndex > 0) {
                presenter.getView()?.canUserMovieTicket(episode, balance)
            } else {
                presenter.getView()?.canNotUserMovieTicket(episode)
            }
        }
    }

    // 暂停时展示: 运营方式 1 的提现引导分组
    private fun showAOnPauseMode1Callback(presenter: DramaPlayPresenter, activity: Activity): (Int) -> Unit = { code ->
        if (UserUtil.isStatusCode1005(code) || UserUtil.isStatusCode1102(code) || UserUtil.isStatusCode1103(code) ||
            UserUtil.isStatusCode1107(code) || UserUtil.isStatusCode1106(code) || UserUtil.isStatusCode1108(code) ||
            UserUtil.isStatusCode1104(code)
        ) {
            CPOnSPage.show(activity, LabelTexts.getFallbackText())
        }
    }

    // 暂停时展示: 运营方式 4 的特殊用户
    private fun showAOnPauseMode4Callback(presenter: DramaPlayPresenter, activity: Activity): (Int) -> Unit = { code ->
        if (presenter.isSpecialUserFor(code)) {
            CPOnSPage.show(activity, LabelTexts.getFallbackText())
        }
    }

    // 暂停页预加载: 按运营方式取对应分组
    private fun preloadAOnPauseCallback(activity: Activity, presenter: DramaPlayPresenter): (Int) -> Unit = { mode ->
        when (mode) {
            // The mode 1 handler gets only the activity, while the mode 4 handler also gets this
            // presenter.
            1 -> DataCenter.instance().withdrawGuideTest(PreloadOnPauseTypeCallback(activity))
            4 -> DataCenter.instance().withdrawGuideTest(PreloadOnPauseSpecialUserCallback(presenter, activity))
        }
    }

    fun addMovieTicketBasic(movieTicket: DramaItem, source: Int, episodeIndex: Int) =
        addMovieTicket(movieTicket, source, episodeIndex)

    // 按当前提现引导分组走 1103 或 1102 加票
    fun addMovieTicketWithTicketKey(
        movieTicket: DramaItem,
        source: Int,
        episodeNo: Int,
        ticketKey: String?,
        sourceName: String,
        scene: Int,
        addTicketResult: (Boolean) -> Unit
    ) {
        // The status is read when this method is called, not when the request completes. Only 1103
        // takes the 1103 path, and every other value goes to 1102.
        if (UserUtil.isStatusCode1103(DataCenter.instance().redPocketNum)) {
            addMovieTicket1103(movieTicket, source, episodeNo, ticketKey, sourceName, scene, addTicketResult)
        } else {
            addMovieTicket1102(movieTicket, source, episodeNo, ticketKey, sourceName, scene, addTicketResult)
        }
    }

    // 特殊用户分组 (9~13)
    fun isSpecialUserFor(code: Int): Boolean =
        UserUtil.isStatusCode9(code) || UserUtil.isStatusCode10(code) || UserUtil.isStatusCode11(code) ||
            UserUtil.isStatusCode12(code) || UserUtil.isStatusCode13(code)

    fun useMovieTicket(movieTicket: DramaItem.Episode, balance: MovieTicketBalanceBean?) = requestUserMovieTicket(movieTicket, balance)

    fun requestProgressRedpack() = queryEarnProgressRedEnvelope()

    // 进入播放页: 刷新电影票余额缓存
    fun requestMovieTicketBalance() {
        // The callback is empty, so the only effect is that DataCenter refreshes its cached
        // balance.
        DataCenter.instance().refreshMovieTicketBalance { }
    }

    // 雷达红包取自高价广告池: 先把池子加载起来
    fun requestRadarRedpack() {
        AHighEcpmPool.instance.loadAll()
    }

    // 新人红包尚未领取时领取, 成功后由页面弹出新人红包成功弹窗
    fun requestNewUserAward(activity: Activity) {
        // Runs when the red pocket state is anything other than false, null included, and the
        // activity is still open at the time the callback fires. receiveAwardNewUser sets the
        // state to false, which blocks any repeat.
        UserUtil.checkNewUserRedPocket { needShow, _ ->
            if (needShow && UserUtil.getRedPocketState() != false && !activity.isFinishing) {
                receiveAwardNewUser()
            }
        }
    }

    // 等级提现用户: 当前余额已够某一档提现时弹出升级弹窗
    fun requestLevelAward(activity: DramaPlayActivity) {
        // The activity is checked after both asynchronous steps. The dialog gets the new withdraw
        // info before its runnable is posted, so it shows the latest values.
        DataCenter.instance().isLotteryAndLevelWithdraw { isLevelUser: Boolean ->
            if (isLevelUser) {
                DataCenter.instance().getCurrentBalanceCouldWithDrawInfo { withdrawInfo ->
                    if (withdrawInfo != null && !activity.isFinishing) {
                        activity.upLevelDramaDialog.refreshWithdrawInfo(withdrawInfo)
                        MainThreadPoster.post(activity.upLevelDramaDialogRunnable)
                    }
                }
            }
        }
    }

    fun getView(): EarnPresenterView? {
        return view
    }

    /**
     * Fetches the balance first. The ticket steps go on in AddMovieTicketBalanceLoaded.
     */
    fun addMovieTicket(movieTicket: DramaItem, source: Int, episodeIndex: Int) {

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DataCenter.instance().getBalanceInfo(AddMovieTicketBalanceLoaded(movieTicket, episodeIndex, this, source))
    }

    /**
     * Width is the full screen when tag G is valid and 77% of it otherwise. Height is always 77%
     * of the screen, truncated. Example: a 1080 px wide screen gives 831. The listener is replaced
     * on every call, so only the latest caller gets events.
     */
    private fun showAdWithDelay(
        activity: Activity,
        listener: CPOnSPage.DramaAwareListener,
        delay: Long
    ) {
        if (movieSkitPresenter == null) {
            val width =
                if (UserGroupTestManager.instance.isTagGValid()) {
                    ScreenUtils.getScreenWidth()
                } else {
                    (ScreenUtils.getScreenWidth() * 0.77).toInt()
                }

            movieSkitPresenter = AdController(
                AdRequest().apply {
                    this.activity = activity
                    placement = LabelTexts.statusText
                    // The bounds are set directly on the view, with no layout params.
                    container = FrameLayout(activity).apply {
                        left = 0
                        right = width
                        top = 0

                        bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
                    }
                }
            )
        }
        movieSkitPresenter?.setAdListener(DramaPlayerOpenCallback(activity, listener, this))
        movieSkitPresenter?.loadAd(delay)
    }

    /**
     * The ticket key is sent as extraKey. episodeCount is the size of the episode list, or 0 when
     * the list is null. Example: 80 episodes gives 80. Apart from its success and error handlers,
     * addMovieTicket1103 builds the same request.
     */
    fun addMovieTicket1102(
        movieTicket: DramaItem,
        source: Int,
        episodeNo: Int,
        ticketKey: String?,
        sourceName: String,
        scene: Int,
        addTicketResult: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceName + ""
        val dataCenter = DataCenter.instance()
        val data = DramaRequestParams().also {
            it.dramaId = movieTicket.dramaId.toString()
            it.episodeNo = episodeNo
            it.episodeCount = movieTicket.episodes?.size ?: 0
            it.sourceKey = sourceName
            it.extraKey = ticketKey
            it.scene = scene
        }

        dataCenter.submitDramaRequest(
            movieTicket,
            data,
            AddMovieTicket1102SuccessCallback(
                movieTicket,
                episodeNo,
                addTicketResult,
                this,
                source
            ),
            AddMovieTicket1102ErrorCallback(movieTicket, episodeNo, addTicketResult, this, source)
        )
    }

    fun addMovieTicket1103(
        movieTicket: DramaItem,
        source: Int,
        episodeNo: Int,
        ticketKey: String?,
        sourceName: String,
        scene: Int,
        addTicketResult: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceName + ""
        val dataCenter = DataCenter.instance()
        val data = DramaRequestParams().also {
            it.dramaId = movieTicket.dramaId.toString()
            it.episodeNo = episodeNo
            it.episodeCount = movieTicket.episodes?.size ?: 0
            it.sourceKey = sourceName
            it.extraKey = ticketKey
            it.scene = scene
        }
        dataCenter.submitDramaRequest(
            movieTicket,
            data,
            AddMovieTicket1103SuccessCallback(
                movieTicket,
                episodeNo,
                addTicketResult,
                this,
                source
            ),
            AddMovieTicket1103ErrorCallback(movieTicket, episodeNo, addTicketResult, this, source)
        )
    }

    /**
     * Builds the same parameters as the 1102 and 1103 variants, but without extraKey.
     */
    fun addMovieTicket(
        movieTicket: DramaItem,
        source: Int,
        episodeNo: Int,
        sourceName: String,
        scene: Int,
        addTicketResult: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceName + ""
        val dataCenter = DataCenter.instance()
        val data = DramaRequestParams().also {
            it.dramaId = movieTicket.dramaId.toString()
            it.episodeNo = episodeNo
            it.episodeCount = movieTicket.episodes?.size ?: 0
            it.sourceKey = sourceName
            it.scene = scene
        }

        dataCenter.submitDramaRequest(
            movieTicket,
            data,
            AddMovieTicketSuccessCallback(
                movieTicket,
                episodeNo,
                addTicketResult,
                this,
                source
            ),
            AddMovieTicketErrorCallback(movieTicket, episodeNo, addTicketResult, this, source)
        )
    }

    /**
     * Sends the same parameters as addMovieTicket, but results go to
     * AddMovieTicket5SuccessCallback and AddMovieTicketErrorHandler.
     */
    fun addMovieTicket5(
        movieTicket: DramaItem,
        source: Int,
        episodeNo: Int,
        sourceName: String,
        scene: Int,
        addTicketResult: (Boolean) -> Unit
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceName + ""
        val dataCenter = DataCenter.instance()

        val data = DramaRequestParams().also {
            it.dramaId = movieTicket.dramaId.toString()
            it.episodeNo = episodeNo
            it.episodeCount = movieTicket.episodes?.size ?: 0
            it.sourceKey = sourceName
            it.scene = scene

        }
        dataCenter.submitDramaRequest(
            movieTicket,
            data,
            AddMovieTicket5SuccessCallback(
                movieTicket,
                episodeNo,
                addTicketResult,
                this,
                source
            ),
            AddMovieTicketErrorHandler(movieTicket, episodeNo, addTicketResult, this, source)
        )
    }

    /**
     * The result goes to the shared handler object CheckWithdrawThresholdHandler. Neither this
     * presenter nor the view is passed along.
     */
    fun checkWithdrawThreshold(amount: Double) {
        //判断不同提现档位状态
        WithdrawUtil.isReachWithdrawThreshold(
            amount,
            CheckWithdrawThresholdHandler
        )
    }
    fun checkAllWithdrawThreshold(amount: Double){
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(
            amount,
            CheckAllWithdrawThresholdHandler
        )
    }

    /**
     * Asks a newly built AdController for the current placement to show if ready, then records
     * that placement. A repeat of the same placement returns before the unlock-success preload. A
     * null placement skips showIfReady but still preloads. Example: P, then P again, runs
     * showIfReady once and preloads only on the first call.
     */
    fun refreshUnlockState() {
        val presenter = getPresenter()
        val name = presenter?.getAdParam()?.getPlacement()
        if (name != null) {
            if (lastSyncedKey == name) return

            AdController(
                AdRequest().apply {
                    activity = view?.getActivity()
                    placement = name
                }
            ).showIfReady()

            lastSyncedKey = name
        }
        view?.getActivity()?.let {
            preLoadUnLockSuccessAd(it)
        }

    }

    /**
     * Works like refreshUnlockState, but on the unlock or low tier pair, and never preloads the
     * unlock-success ad.
     */
    fun syncUnlockSource() {
        val presenter = getUnlockPresenter()
        val name = presenter?.getAdParam()?.getPlacement()
        if (name != null) {
            if (lastSourceKey == name) return

            AdController(
                AdRequest().apply {
                    activity = view?.getActivity()
                    placement = name
                }
            ).showIfReady()

            lastSourceKey = name
        }
    }

    /**
     * Sets a new listener on a controller that other methods share, so it replaces whatever
     * listener was there before. The action runs only with a non-null controller from
     * RefreshAfterAdListener.
     */
    fun withUnlockPresenter(action: (AdController) -> Unit) {
        val presenter = getPresenter() ?: return

        presenter.setAdListener(RefreshAfterAdListener({ it?.let(action) }, this, presenter))
        presenter.loadAdWithDefaultTimeout()
    }

    /**
     * Both candidates are assigned only in init, so the result is never null. A count of 1 or more
     * picks unlock, and 0 picks low tier.
     */
    private fun getUnlockPresenter(): AdController? {
        if (SystemInfo.getLongCount(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            >= 1
        ) {
            return presenterUnlock
        } else {
            return presenterLowTier
        }
    }

    /**
     * Unlike withUnlockPresenter, the action is passed on as-is and can receive null.
     */
    fun withSelectedPresenter(action: (AdController?) -> Unit) {
        val presenter = getUnlockPresenter() ?: return
        presenter.setAdListener(RefreshAfterAdListener(action, this, presenter))
        presenter.loadAdWithDefaultTimeout()
    }

    private fun preLoadUnLockSuccessAd(activity: Activity) {
        isNeedShowUnLockSuccessSplashScreenAd(PreLoadUnLockSuccessAdCallback(activity))
    }

    /**
     * Only status code 1005 counts as true. Until the first answer is stored, every call sends its
     * own withdrawGuideTest request, and each one overwrites the flag.
     */
    private fun isNeedShowUnLockSuccessSplashScreenAd(callback: (Boolean) -> Unit) {

        unlockSuccessFlag?.let {
            callback(it)
            return
        }

        DataCenter.instance().apply {
            withdrawGuideTest { b ->
                unlockSuccessFlag = UserUtil.isStatusCode1005(
                    b
                )

                callback(unlockSuccessFlag!!)
            }
        }

    }

    /**
     * Shows the same compareLoader request used in init, and only when the cached flag is true.
     */
    fun checkShowUnLockSuccessAd() {
        isNeedShowUnLockSuccessSplashScreenAd {
            if (it) {
                ACompareLoadCenter.getInstanceLazy().showPage(compareLoader)
            }
        }
    }

    /**
     * Order of events: a successful load runs function, then shows with a tip on the current
     * view's activity. A show syncs the unlock source, and a close claims the reward with count 1.
     * The callback gets the award amount as text, null when no award or a load failure, and it is
     * not called once the view is gone.
     */
    fun watchRedEnvelopeAd(
        type: Int,
        directTicketNumber: Int,
        function: () -> Unit,
        callback: (String?) -> Unit
    ) {
        val presenter = getUnlockPresenter()

        presenter?.let {
            it.setAdListener(object : AdListener() {
                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    if (this@DramaPlayPresenter.getView() != null) {
                        callback(null)
                    }
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    function()
                    it.showWithTip(
                        this@DramaPlayPresenter.getView()?.getActivity(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    DataCenter.instance().receiveRedEnvelopeReward(
                        type, directTicketNumber, 1,
                        { award -> if (this@DramaPlayPresenter.getView() != null) callback(award?.amount?.toString()) }
                    )
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    this@DramaPlayPresenter.syncUnlockSource()
                }
            })

            it.loadAdWithDefaultTimeout()

        }
    }

    /**
     * Uses the same 5000 ms as the fallback in showUnLockShowKPA6.
     */
    fun showAdWithDefaultDelay(
        activity: Activity,
        listener: CPOnSPage.DramaAwareListener
    ) = showAdWithDelay(activity, listener, 5000)


    fun setView(activity: EarnPresenterView?) {
        view = activity
    }

    /**
     * Only the view is cleared. Controllers, cached flags and last keys are kept.
     */
    override fun destroy() {
        view = null
    }

    /**
     * For status 1105, function(true) is reported before the ticket is added, and no ad loads. The
     * index is converted with toInt. In every other case the current getPresenter controller
     * loads, and a null type is passed on as an empty string.
     */
    fun watchUnlockMovieSkitAd(
        type: String?,
        movieTicket: DramaItem,
        source: Int,
        episode: DramaItem.Episode,
        function: (Boolean) -> Unit
    ) {
        val redPocket = DataCenter.instance().redPocketNum
        if (UserUtil.isStatusCode1105(redPocket)) {
            function(true)
            addMovieTicket(
                movieTicket,
                source,
                episode.index.toInt()
            )
            return
        }

        getPresenter()?.let { presenter ->

            presenter.setAdListener(UnlockSkitAdListener(function, this, source, episode, presenter, type ?: "", movieTicket))
            presenter.loadAdWithDefaultTimeout()

        }
    }

    fun watchUnlockMovieSkitAdNoKey(
        movieTicket: DramaItem,
        source: Int,
        episode: DramaItem.Episode,
        function: (Boolean) -> Unit
    ) = watchUnlockMovieSkitAd(null, movieTicket, source, episode, function)

    fun addMovieTicketByOver(movieTicket: DramaItem, playUrl: String, movieTicketId: Int,
                             resolution: String, finalUrl: String, episodeCount: Int) {
        // Success goes to the view when one is present. Errors go to the shared
        // AddMovieTicketByOverHandler. The fixed argument 3 is passed as-is.
        DataCenter.instance().requestPlayUrl(movieTicket, playUrl, movieTicketId,3, resolution, finalUrl, episodeCount, { response -> getView()?.addMovieTicketByOverSuccess(response, movieTicketId) },
            AddMovieTicketByOverHandler)

    }

    /**
     * Returns the eCPM of the current unlock controller as text, or null when it has no ad info.
     */
    fun getUnlockValueText(): String? {
        val presenter = getUnlockPresenter()
        if (presenter != null && presenter.getAdInfo() != null) {
            return presenter.getAdInfo().getEcpm().toString()
        }
        return null
    }

    /**
     * A null amount is the default and is passed on unchanged.
     */
    fun receiveAward(movieTicket: DramaItem, source: Int, amount: Double? = null) {

        DataCenter.instance().getBalanceInfo(ReceiveAwardLambda(movieTicket, amount, this, source))

    }

    /**
     * The red pocket state is set to false before the report and the view callback, which keeps
     * requestNewUserAward from claiming the award again.
     */
    fun receiveAwardNewUser() {
        DataCenter.instance()
            .fetchData(
                { status ->
                    UserUtil.setRedPocketState(false)
                    DramaAnalytics.reportRedpacketPrice(status.redpacketPrice)

                    getView()?.receiveAwardNewUserSuccess(status)
                },
                ReceiveAwardNewUserErrorLambda
            )
    }

    /**
     * Both lifecycle hooks do nothing. Of the lifecycle methods, only destroy changes state.
     */
    override fun pause() {

    }

    override fun resume() {

    }


}
