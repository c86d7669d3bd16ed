/*
 * Hosts short-drama playback: it picks one of three player fragments by source type, gives it a
 * shared PlayCallback and a session id, and routes the presenter's results back into that fragment
 * and a set of dialogs. initView registers EventBus and an app foreground/background listener,
 * then calls initDrama, which resets per-drama state, mounts the fragment and asks the presenter
 * for balances, red packets and awards. When a fragment reports a locked episode or an unlock
 * request, the activity shows the unlock dialog or calls presenter.useMovieTicket. The presenter
 * answers through the EarnPresenterView overrides, such as canUserMovieTicket,
 * canNotUserMovieTicket and addMovieTicketError. Withdraw-guide state is kept in fields shared by
 * onNewIntent, onResume and the EventBus handlers, and onDestroy cancels animations, handlers and
 * registrations.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ApiConstants
import unnamed.BaseAnimationDialog
import unnamed.BiCallback
import unnamed.ConfigInfo
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.DramaTracker
import unnamed.EarnPresenterView
import unnamed.FanliResult
import unnamed.MainThreadExecutor
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEventSubscriber
import unnamed.ProgressRedpackBean
import unnamed.RadarRedpackBean
import unnamed.ReceiveAwardBean
import unnamed.SessionHelper
import unnamed.ShowLoadingEvent
import unnamed.StringDecoder
import unnamed.TitleBarOptions
import unnamed.WindowFixUtil
import unnamed.WithdrawGuideEvent

/**
 * The presenter is built by newBasePresenter, and as the EarnPresenterView it receives every
 * presenter callback below.
 */
@SuppressLint("ResourceAsColor")
@Route(path = "/Drama/DramaPlayActivity")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), EarnPresenterView {

    @Autowired(name = "DRAMA_ID") @JvmField var dramaId: String = ""
    @Autowired(name = "FROM") @JvmField var from: Int = 0
    @Autowired(name = "MODULE_NAME") @JvmField var moduleName: String = ""
    @Autowired(name = "MODULE_ORDER") @JvmField var moduleOrder: Int = 0
    @Autowired(name = "SEARCH_KEYWORDS") @JvmField var searchKeywords: String = ""
    @Autowired(name = "CONTINUE_ENTRANCE") @JvmField var continueEntrance: String = ""
    /**
     * 1 selects the CSJ fragment, 3 the inner fragment, and any other value the KS fragment;
     * initDrama forces 3 when dramaId carries a source prefix.
     */
    @Autowired(name = "DRAMA_SOURCE_TYPE") @JvmField var dramaSourceType: Int = 1
    /**
     * Set only by the source-type-1 branch of initDrama; it stays null for the other paths.
     */
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null

    /**
     * A non-null value is the test for the KS path in closeOnClick, unlockDramaDialogShow and
     * dramaRewardArrivedFail.
     */
    internal var ksDramaPlayFragment: KSDramaPlayFragment? = null

    private var innerDramaPlayFragment: InnerDramaPlayFragment? = null
    /**
     * The drama id that initDrama last set up; onNewIntent compares it with dramaId to choose
     * between a full rebuild and a rewire.
     */
    private var currentDramaId: String = ""

    /**
     * Regenerated on each initDrama and pushed into the fragment by initDramaPlayFragment, so a
     * rewire in onNewIntent keeps the same session.
     */
    private var sessionId = ""

    /**
     * The lazy lookups resolve on first access, so they must not be read before the layout from
     * layoutResID is set.
     */
    internal val flUseMovieTicket: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket)
    }

    private val flUseMovieTicketCommonUser: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket_common_user)
    }

    private val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket_lottery_and_level_withdraw_user)
    }

    internal val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy {
        flUseMovieTicketLotteryAndLevelWithdrawUser.findViewById<TextView>(R.id.tv_fl_use_movie_ticket_text_lottery_and_level_withdraw_user)
    }

    private val flUseMovieTicketCommonUser1: TextView by lazy {
        flUseMovieTicketCommonUser.findViewById<TextView>(R.id.tv_fl_use_movie_ticket_text_1)
    }

    private val flUseMovieTicketCommonUser2: TextView by lazy {
        flUseMovieTicketCommonUser.findViewById<TextView>(R.id.tv_fl_use_movie_ticket_text_2)
    }

    internal val flAni: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.fl_ani)
    }

    internal val dramaBalanceView: DramaBalanceView by lazy {
        findViewById<DramaBalanceView>(R.id.drama_balance_view)
    }

    internal val ivDramaPlayLockEpisode: View by lazy {
        findViewById<View>(R.id.iv_drama_play_lock_episode)
    }

    /**
     * When true, the next canUserMovieTicket jumps to the withdraw page and then resets it;
     * initDrama also resets it.
     */
    internal var whenCanUserMovieTicketGotoWithdrawPage = false

    /**
     * Set by withdrawGuideEvent and consumed once in onResume, so the guide runs after the
     * activity returns to the foreground.
     */
    private var needDealWithdrawGuideEvent = false

    /**
     * The episode remembered by the unlock dialog's go-to-member action; onNewIntent and onResume
     * use it to retry the ticket. The balance bean below is only required on the from == 1 and
     * onResume paths.
     */
    internal var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null
    internal var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: MovieTicketBalanceBean? = null

    /**
     * Holds the tracking data of the last unlock dialog shown, written by unlockDramaDialogShow
     * just before the dialog opens.
     */
    internal var lastUnlockDramaDialogShowTrack50Data: DramaTracker.Track50Data? = null
    internal var lastUnlockDramaDialog2ShowTrack50Data: DramaTracker.Track50Data? = null

    /**
     * initDrama resets it to -1 for each new drama.
     */
    internal var onVideoStatus = -1

    /**
     * One instance is shared by whichever fragment is active; the callbacks with empty bodies are
     * ignored on purpose by this activity.
     */
    private var dramaPlayCallBack = object : PlayCallback {
        override fun onDramaItemSelected(dramaItem: DramaItem) {
            this@DramaPlayActivity.dramaItem = dramaItem
        }

        override fun onPlayComplete() {
        }

        // Only the KS player finishes the activity on close; the other players ignore this
        // callback.
        override fun closeOnClick() {
            if (ksDramaPlayFragment != null) {
                finish()
            }
        }

        override fun onDramaItemChanged(dramaItem: DramaItem) {
            this@DramaPlayActivity.dramaItem = dramaItem
        }

        override fun onProgressChanged(progress: Int) {
        }

        override fun onIndexChanged(index: Int) {
        }

        // Pausing or resuming playback forwards to the red-packet scan hooks, which are also
        // driven by the app foreground/background listener.
        override fun onPlayPaused() {
            pauseScanRedPacked()
        }

        // This overload takes a locked episode and opens the unlock dialog; the DramaItem overload
        // below only records the item.
        override fun onDramaLocked(lockEpisode: DramaItem.Episode) {
            unlockDramaDialogShow(lockEpisode)
        }

        override fun onDramaLocked(item: DramaItem) {
            this@DramaPlayActivity.dramaItem = item
        }

        override fun onDramaLoaded(item: DramaItem) {
            this@DramaPlayActivity.dramaItem = item
        }

        // Both a used ticket and an explicit unlock request go through checkUseMovieTicket, which
        // lets the presenter decide the outcome.
        override fun onMovieTicketUsed(episode: DramaItem.Episode) {
            checkUseMovieTicket(episode)
        }

        override fun onDurationSet(duration: Int) {
        }

        override fun onUnlockRequested(currentEpisode: DramaItem.Episode) {
            checkUseMovieTicket(currentEpisode)
        }

        override fun onPlayResumed() {
            resumeScanRedPacked()
        }

        override fun onEpisodeSwitched(index: Int) {
        }

        override fun onRewardClaimed() {
        }

        override fun onVolumeChanged(value: Int) {
        }

        override fun onSpeedChanged(value: Int) {
        }
    }

    /**
     * Registered in initView and unregistered first in onDestroy, so the scan hooks follow the
     * whole app going to the background, not just this activity.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
            resumeScanRedPacked()
        }

        override fun onBackground(activity: Activity?) {
            pauseScanRedPacked()
        }
    }

    /**
     * A different drama id rebuilds everything. The same id only reattaches the callback and
     * session to the existing fragment, then resumes any pending withdraw-guide ticket use.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (currentDramaId != dramaId) {
            initDrama()
        } else {
            initDramaPlayFragment()
            // On the from == 1 path the ticket is retried with the stored balance bean only when
            // both stored values are present, and both stay set afterwards.
            if (from == 1) {
                dramaBalanceView.showWithdrawGuide()
                EventBus.getDefault().post(DramaRefreshEvent(1))
                // The let is not null-safe, so the block always runs and the null checks inside
                // decide whether to retry.
                isWithdrawGuideTest3CurrentEpisode.let {
                    if (it != null && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                        presenter.useMovieTicket(
                            it,
                            isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!
                        )
                    }
                }
            } else if (isWithdrawGuideTest3CurrentEpisode != null) {
                EventBus.getDefault().post(DramaRefreshEvent(1))
                presenter.useMovieTicket(isWithdrawGuideTest3CurrentEpisode!!, null)
                isWithdrawGuideTest3CurrentEpisode = null
                isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
            }
        }
    }

    /**
     * Rebuilds playback for dramaId. It records the id, starts a new session, mounts the matching
     * fragment and requests balances, red packets and awards. The per-drama flags are reset at the
     * end.
     */
    private fun initDrama() {
        currentDramaId = dramaId
        sessionId = SessionHelper.generateSessionId()

        // The id's prefix overrides the injected source type, so such ids always use the inner
        // fragment.
        if (DramaUtil.hasSourcePrefix(dramaId)) {
            dramaSourceType = 3
        }
        when (dramaSourceType) {
            1 -> {
                // ARouter's navigation() returns the routed fragment instance, and the cast throws
                // if the route resolves to a different type.
                val fragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as CSJDramaPlayFragment
                csjDramaPlayFragment = fragment
                // The callback and session id are assigned before the transaction, so the fragment
                // has them before it is attached and resumed.
                initDramaPlayFragment()
                // replace drops any previous player in the container, setMaxLifecycle lets it
                // reach RESUMED, and commitAllowingStateLoss avoids an exception if the state was
                // already saved.
                supportFragmentManager.beginTransaction().replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                    .setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED).commitAllowingStateLoss()
            }

            3 -> {
                val fragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(DRAMA_ID, dramaId)
                    .withString(MODULE_NAME, moduleName)
                    .withInt(MODULE_ORDER, moduleOrder)
                    .withString(SEARCH_KEYWORDS, searchKeywords)
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as InnerDramaPlayFragment
                innerDramaPlayFragment = fragment
                initDramaPlayFragment()
                innerDramaPlayFragment?.let {
                    supportFragmentManager.beginTransaction().replace(R.id.fl_play_container, it).setMaxLifecycle(it, Lifecycle.State.RESUMED).commitAllowingStateLoss()
                }
            }

            else -> {
                // The KS path needs a user state. Without one it shows toasts, with one extra in
                // debug mode, backs out and returns, so the presenter requests and flag resets
                // below are skipped.
                if (DataCenter.instance.getUserState() == null) {
                    if (ApiConstants.isDebugMode()) {
                        ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    onBackPressed()
                    return
                }
                // The KS fragment receives only the continue entrance, unlike the other two
                // players.
                val fragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(CONTINUE_ENTRANCE, continueEntrance)
                    .navigation() as KSDramaPlayFragment
                ksDramaPlayFragment = fragment
                initDramaPlayFragment()
                supportFragmentManager.beginTransaction().replace(R.id.fl_play_container, ksDramaPlayFragment!!).setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED).commitAllowingStateLoss()
            }
        }
        // These requests run for both the CSJ and inner paths, and for the KS path once a user
        // state exists; they are not tied to the fragment finishing its load.
        presenter.requestMovieTicketBalance()
        presenter.requestProgressRedpack()
        presenter.requestRadarRedpack()
        if (from == 1) {
            dramaBalanceView.showWithdrawGuide()
        }
        presenter.requestNewUserAward(this)
        presenter.requestLevelAward(this@DramaPlayActivity)
        flUseMovieTicketCommonUser1.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false
        onVideoStatus = -1
    }

    /**
     * 初始化片段属性
     */
    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.apply {
            this.dramaPlayCallBack = this@DramaPlayActivity.dramaPlayCallBack
            this.sessionId = this@DramaPlayActivity.sessionId
        }
        ksDramaPlayFragment?.apply {
            this.dramaPlayCallBack = this@DramaPlayActivity.dramaPlayCallBack
            this.sessionId = this@DramaPlayActivity.sessionId
        }
        innerDramaPlayFragment?.apply {
            this.dramaPlayCallBack = this@DramaPlayActivity.dramaPlayCallBack
            this.sessionId = this@DramaPlayActivity.sessionId
        }
    }

    /**
     * 展示解锁短剧弹窗
     */
    private fun unlockDramaDialogShow(episodeHasUnlocked: DramaItem.Episode) {
        val track = DramaTracker.Track50Data()
        val dataCenter = DataCenter.instance
        val dramaIndexByCache = dataCenter.getDramaIndexByCache()
        val totalAddTicketTimes = dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
        track.dramaItem = dramaItem
        track.moduleName = moduleName
        track.moduleOrder = moduleOrder
        track.searchKeywords = searchKeywords
        track.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        track.popupCount = (totalAddTicketTimes ?: 1) + 1
        lastUnlockDramaDialogShowTrack50Data = track
        DramaTracker.reportPopupBasic(track)
        // Mode 2 is used for the KS player or a valid K tag; otherwise the red-pocket status picks
        // 8 when isStatusCode2001 matches, else 1.
        if (ksDramaPlayFragment != null || UserGroupTestManager.instance.isTagKValid()) {
            unlockDramaDialog.show(dramaItem, episodeHasUnlocked, 2)
        } else {
            val redPocketNum = dataCenter.getRedPocketNum()
            if (UserUtil.isStatusCode2001(redPocketNum)) {
                unlockDramaDialog.show(dramaItem, episodeHasUnlocked, 8)
            } else {
                unlockDramaDialog.show(dramaItem, episodeHasUnlocked, 1)
            }
        }
    }

    /**
     * True only for a withdraw-guide user whose totalAddTicketTimes is exactly 1; a missing cache
     * also counts as 1, so then only the user check decides.
     */
    internal fun withdrawGuideTest8ShowGuide(): Boolean {
        val totalAddTicketTimes = DataCenter.instance.getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes ?: 1
        val redPocketNum = DataCenter.instance.getRedPocketNum()
        return UserUtil.isWithdrawGuideUser(redPocketNum) && totalAddTicketTimes == 1
    }

    /**
     * The loading dialog appears after 300 ms unless hideLoading runs first. The presenter then
     * answers with canUserMovieTicket, canNotUserMovieTicket or addMovieTicketError.
     */
    private fun checkUseMovieTicket(episodeHasUnlocked: DramaItem.Episode) {
        this.showLoading("")
        presenter.useMovieTicket(episodeHasUnlocked, null)

    }

    /**
     * Assigned by successMovieTicketDramaDialog() before its callback runs.
     */
    private var successMovieTicketDramaDialog: BaseAnimationDialog? = null
    /**
     * The latest balance bean from ticket operations; requestUserMovieTicket retries with its
     * episode.
     */
    internal var lastLockMovieTicketBalanceBean: MovieTicketBalanceBean? = null
    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView by lazy { findViewById<DoubleItRedEnvelopeView>(R.id.doubleItRedEnvelopeViewRecommend) }
    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView by lazy { findViewById<RadarRedPacketsView>(R.id.doubleItRedEnvelopeViewRebate) }
    /**
     * Views with a running animation; onDestroy cancels each one. As a set, it never holds a view
     * twice.
     */
    private val animations = LinkedHashSet<View>()
    private val animationsHashMap = HashMap<View, AnimatorSet>()
    /**
     * Runs before the layout is set: window fixes, hidden status bar, black navigation bar, and
     * the screen kept on while this window is visible.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        WindowFixUtil.applyAllWindowFixes(this)
        BarUtils.setStatusBarVisibility(this,
            false)
        BarUtils.setNavBarColor(this,
            ContextCompat.getColor(this,
                R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    @SuppressLint("")
    override fun initView() {
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        initDrama()
    }

    override fun layoutResID() = R.layout.gz_drama_play_activity

    /**
     * The balance view gets the back press first and consumes it by returning true; otherwise the
     * normal back handling runs.
     */
    override fun onBackPressed() {
        if (dramaBalanceView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    //短剧信息
    internal var dramaItem: DramaItem? = null

    /**
     * The extra keys are decoded once when the class loads; initDrama uses them to pass arguments
     * to the player fragments.
     */
    companion object {
        @JvmField val DRAMA_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField val MODULE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField val FROM: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField val MODULE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField val SEARCH_KEYWORDS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField val CONTINUE_ENTRANCE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField val DRAMA_SOURCE_TYPE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Opens the play route with the book id, chapter id, index and entrance as extras, plus a
         * fixed int 1, using the caller's context.
         */
        fun openDramaPlay(
            bookId: String, bookChapterId: String, index: Int, continueEntrance: String, context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bookId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bookChapterId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + continueEntrance
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), bookId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), bookChapterId)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), continueEntrance)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

        /**
         * The config is stored in DataCenter before navigating, so it is already in place when the
         * route opens; the route gets a fixed int 2.
         */
        fun openDramaWithData(context: Context, configInfo: ConfigInfo) {
            DataCenter.instance.setConfigInfo(
                configInfo
            )
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                .navigation(context)
        }

        /**
         * Like openDramaPlay, but it passes tag name, order, comment and the from string, plus the
         * same fixed int 1.
         */
        fun openDramaWithOrder(
            bookId: String,
            tagsName: String,
            order: Int,
            from: String,
            comment: Int,
            context: Context,
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bookId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tagsName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + order +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + from
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), bookId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tagsName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), order)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), comment)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), from)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }
    }

    /**
     * The app listener is removed first so no scan hooks fire during teardown. The final drama
     * status is tracked, animations and red-packet views are released, and both handlers are
     * cleared so no delayed loading work touches the dialog after destroy.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        DramaTracker.trackDramaStatus(
            dramaItem,
            moduleName,
            moduleOrder,
            searchKeywords
        )

        // animate() returns the view's ViewPropertyAnimator, and cancel stops any animation still
        // in flight.
        for (animation in animations) {
            animation.animate()?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()

        doubleItRedEnvelopeViewLargePayoutsModel.clearState()
        doubleItRedEnvelopeViewLargeRebateModel.destroy()
        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Red-packet views pause with the activity and resume in onResume, keeping their timers in
     * step with visibility.
     */
    override fun onPause() {
        super.onPause()
        doubleItRedEnvelopeViewLargePayoutsModel.pauseCirque()
        doubleItRedEnvelopeViewLargeRebateModel.pause()
    }

    /**
     * The balance view refreshes on every resume, and a pending withdraw-guide event is handled
     * here once.
     */
    override fun onResume() {
        super.onResume()
        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.resumeCirque()
        doubleItRedEnvelopeViewLargeRebateModel.resume()
        if (needDealWithdrawGuideEvent) {
            // The flag is cleared before acting, so a later resume does not repeat the guide or
            // the ticket retry.
            needDealWithdrawGuideEvent = false
            dramaBalanceView.showWithdrawGuide()
            EventBus.getDefault().post(DramaRefreshEvent(1))
            isWithdrawGuideTest3CurrentEpisode.let {
                if (it != null && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                    presenter.useMovieTicket(
                        it,
                        isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!
                    )
                }
            }
        }
    }

    /**
     * Shows the ad for the given position; there is nothing to do on completion.
     */
    override fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String) {
        CPOnSPage.show(this, adPositionDramaPauseVideoSplashScreen) {
        }
    }

    /**
     * Showing is delayed 300 ms, so a hideLoading within that window means the dialog never
     * appears. Removing callbacks first cancels an earlier pending show and any running title
     * loop, since both share this handler. Exceptions from the dialog are swallowed.
     */
    internal fun showLoading(hint: String) {
        try {
            loadingV2Dialog.setHint(hint)
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {
        }
    }

    /**
     * Clearing the shared handler also stops the dot loop of showLoadingWithAni before dismissing.
     */
    internal fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first touches it. The no-AD
     * handler is used only for the auto-hide timer, so hideLoading does not cancel that timer.
     */
    private val loadingV2DialogHandler by lazy { Handler() }
    internal val loadingV2DialogNoADHandler by lazy { Handler() }
    private val loadingV2Dialog by lazy { LoadingV2Dialog(this) }
    private var loadingV2DialogTitleNew = ""
    /**
     * Picks the base title by red-pocket status, sets it and starts the dot loop; the first show
     * happens on the loop's first tick, 300 ms later.
     */
    internal fun showLoadingWithAni() {
        try {
            val redPocketNum = DataCenter.instance.getRedPocketNum()
            if (UserUtil.isStatusCode2001(redPocketNum)) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    // 每300ms给加载提示追加一个点，到达上限后重置标题
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val redPocketNum = DataCenter.instance.getRedPocketNum()
                if (UserUtil.isStatusCode2001(redPocketNum)) {
                    loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }
    /**
     * Shows after 300 ms and hides at 1000 ms, so the dialog is visible for about 700 ms. A second
     * call at 500 ms moves the show to 800 ms and the hide to 1500 ms.
     */
    internal fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Marks the drama as over and posts refresh type 0. The bean is stored only when
     * refreshMovieTicketBalance invokes its callback.
     */
    override fun addMovieTicketByOverSuccess(response: MovieTicketBalanceBean, num: Int) {
        dramaItem?.overState = 1
        EventBus.getDefault().post(DramaRefreshEvent(0))
        DataCenter.instance.refreshMovieTicketBalance {
            lastLockMovieTicketBalanceBean = response
        }
    }

    /**
     * Loading hides at once, while the reward reaches the fragment only after fetchDefault calls
     * back.
     */
    override fun addMovieTicketSuccess(response: MovieTicketBalanceBean, num: Int, episode: DramaItem.Episode) {
        hideLoading()
        DataCenter.instance.fetchDefault {
            dramaRewardArrived(episode, response)
        }
    }

    /**
     * All three dialog actions are configured before the dialog opens. Open fetches statistics and
     * runs the withdraw-guide group check, go-to-member remembers the episode for a later retry,
     * and close refetches user info and treats the unlock as failed.
     */
    override fun canNotUserMovieTicket(episode: DramaItem.Episode) {
        EventBus.getDefault().post(DramaRefreshEvent(0))
        hideLoading()
        unlockDramaDialog.setOpenRunnable {
            DataCenter.instance.requestUserStatisticalData {
                UserUtil.checkWithdrawGuideTestGroup(CanNotUserMovieTicket1_1_1(it, this, episode))
            }
        }
        unlockDramaDialog.setGotoMemberRunnable {
            isWithdrawGuideTest3CurrentEpisode = episode
        }
        unlockDramaDialog.setCloseRunnable {
            DataCenter.instance.fetchUserInfo {
                dramaRewardArrivedFail(episode)
            }
        }
        pauseScanRedPacked()
        // The dialog waits for the drama index fetch, so the popupCount in unlockDramaDialogShow
        // reads totalAddTicketTimes from the cache after that fetch.
        DataCenter.instance.fetchDramaIndex {
            unlockDramaDialogShow(episode)
        }
    }

    /**
     * Delivers the unlock to the fragment, makes the optional one-time jump to the withdraw page,
     * stores the bean once the operate mode is known, and slides the ticket panel to translationY
     * 0 over 300 ms.
     */
    @SuppressLint("")
    override fun canUserMovieTicket(episode: DramaItem.Episode, response: MovieTicketBalanceBean?) {
        hideLoading()
        dramaRewardArrived(episode, response)
        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.jumpToWithdraw(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false
        OperateModeUtil.instance.getOperateMode {
            lastLockMovieTicketBalanceBean = response
        }
        // The view is tracked so onDestroy can cancel the animation, and the end listener removes
        // it again.
        animations.add(flUseMovieTicket)
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate().translationY(0f).setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animations.remove(flUseMovieTicket)
                }
            }).start()
    }

    /**
     * The view is touched only on the main thread, and every callback is assigned before bindData,
     * so the view already has them when it binds.
     */
    override fun applyProgressRedpackBean(bean: ProgressRedpackBean) {
        MainThreadExecutor.execute {
            doubleItRedEnvelopeViewLargePayoutsModel.onStartCallback = ProgressRedpackShownTrackCallback(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onWatchVideoCallback = ProgressRedpackPopupClickCallback(this)
            doubleItRedEnvelopeViewLargePayoutsModel.fullTipCallback = ProgressRedpackPopupClickCallbackSecond(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onClickCallback = ProgressRedpackPopupClickCallbackThird(this)
            doubleItRedEnvelopeViewLargePayoutsModel.videoLoader = ProgressRedpackPlayCallback(this, bean)
            doubleItRedEnvelopeViewLargePayoutsModel.onCloseCallback = ProgressRedpackLambda7(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onFinishCallback = ProgressRedpackLambda8(this)
            doubleItRedEnvelopeViewLargePayoutsModel.bindData(bean)
        }
    }

    /**
     * As with the progress red packet, all callbacks are set before start(bean) begins the view's
     * flow.
     */
    override fun applyRadarRedpackBean(bean: RadarRedpackBean) {
        MainThreadExecutor.execute {
            doubleItRedEnvelopeViewLargeRebateModel.balanceCallback = RadarRedpackLambda1(this)
            // Adapts the view's two-argument loader to the presenter-side handler that also holds
            // the bean.
            doubleItRedEnvelopeViewLargeRebateModel.pageLoader = BiCallback { count, result -> ApplyRadarRedpackBean4(this, bean).invoke(count, result) }
            doubleItRedEnvelopeViewLargeRebateModel.onCacheCallback = ApplyRadarRedpackBean18(this)
            doubleItRedEnvelopeViewLargeRebateModel.onFinishCallback = ApplyRadarRedpackBean9(this)
            doubleItRedEnvelopeViewLargeRebateModel.onCloseCallback = RadarRedpackLambda10(this)
            doubleItRedEnvelopeViewLargeRebateModel.onDoneCallback = RadarRedpackLambda11(this)
            doubleItRedEnvelopeViewLargeRebateModel.onBalanceCallback = RadarRedpackLambda12(this)
            doubleItRedEnvelopeViewLargeRebateModel.onFanliCallback = RadarRedpackLambda13(this)
            // Wraps a non-null ad result in FanliResult and passes null through as null.
            doubleItRedEnvelopeViewLargeRebateModel.fanliCallback = { answer -> ApplyRadarRedpackBean3(this).invoke { ad -> answer(ad?.let { FanliResult(it) }) } }
            doubleItRedEnvelopeViewLargeRebateModel.onPayCallback = RadarRedpackLambda14(this)
            doubleItRedEnvelopeViewLargeRebateModel.onSuccessCallback = RadarRedpackLambda15(this)
            doubleItRedEnvelopeViewLargeRebateModel.onVideoCallback = RadarRedpackLambda16(this)
            doubleItRedEnvelopeViewLargeRebateModel.start(bean)
        }
    }

    /**
     * Forwards to every fragment reference that is not null.
     */
    private fun dramaRewardArrived(episode: DramaItem.Episode, response: MovieTicketBalanceBean?) {
        csjDramaPlayFragment?.dramaRewardArrived(
            episode,
            response
        )
        ksDramaPlayFragment?.dramaRewardArrived(
            episode,
            response
        )
        innerDramaPlayFragment?.dramaRewardArrived(
            episode,
            response
        )
    }

    /**
     * Hides loading, then handles failure by player. KS tells its fragment, a valid K tag shows a
     * lock overlay whose tap retries the ticket, and otherwise the CSJ and inner fragments reset
     * their last locked index.
     */
    internal fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        hideLoading()
        if (ksDramaPlayFragment != null) {
            ksDramaPlayFragment?.dramaRewardArrivedFail(
                episode
            )
        } else if (UserGroupTestManager.instance.isTagKValid()) {
            ivDramaPlayLockEpisode.visibility = View.VISIBLE
            ivDramaPlayLockEpisode.setOnClickListener {
                checkUseMovieTicket(
                    episode
                )
            }
            ksDramaPlayFragment?.dramaRewardArrivedFail(
                episode
            )
        } else {
            csjDramaPlayFragment?.setLastLockDramaIndex()
            innerDramaPlayFragment?.setLastLockDramaIndex()
        }
    }

    /**
     * Any error while adding a ticket is handled the same way as a failed unlock.
     */
    override fun addMovieTicketError(message: String, code: Int, episode: DramaItem.Episode) {
        dramaRewardArrivedFail(episode)
    }

    /**
     * On a PlayStateEventSubscriber event it posts refresh type 1 and retries the last stored
     * balance bean's episode; if no bean is stored, only the refresh is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(event: PlayStateEventSubscriber) {
        EventBus.getDefault().post(DramaRefreshEvent(1))
        val bean = lastLockMovieTicketBalanceBean
        if (bean != null) {
            val episode = bean.episode
            presenter.useMovieTicket(
                episode,
                bean
            )
        }
    }

    /**
     * Only type -1 events lead to the self-hiding loading dialog; other types are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(event: ShowLoadingEvent) {
        if (event.type == -1) {
            showLoadingAutoHide(event.hint)
        }
    }

    /**
     * The guide is not shown here; onResume handles it so it appears once the activity is in
     * front.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(event: WithdrawGuideEvent) {
        needDealWithdrawGuideEvent = true
    }

    /**
     * Copies the award into a balance bean marked as received. If the level-up dialog is showing,
     * the success dialog waits for its dismissal, and the listener removes itself so later
     * dismissals do not reopen it.
     */
    override fun receiveAward1Success(code: Int, receiveAwardBean: ReceiveAwardBean) {
        val movieTicketBalanceBean = MovieTicketBalanceBean()
        movieTicketBalanceBean.movieTicketBalance = receiveAwardBean.movieTicketBalance
        movieTicketBalanceBean.cashBalance = receiveAwardBean.cashBalance
        movieTicketBalanceBean.coinBalance = receiveAwardBean.coinBalance
        movieTicketBalanceBean.awardAmount = receiveAwardBean.awardAmount
        movieTicketBalanceBean.awardCash = receiveAwardBean.awardCash
        movieTicketBalanceBean.withdrawAmount = receiveAwardBean.withdrawAmount
        movieTicketBalanceBean.levelBalance = receiveAwardBean.levelBalance
        movieTicketBalanceBean.lotteryBalance = receiveAwardBean.lotteryBalance
        movieTicketBalanceBean.addTicketCount = receiveAwardBean.addTicketCount
        movieTicketBalanceBean.levelWithdrawAmount = receiveAwardBean.levelWithdrawAmount
        movieTicketBalanceBean.isReceiveAward = true

        if (upLevelDramaDialog.isShowing) {
            upLevelDramaDialog.setOnDismissListener {
                receiveAward1SuccessMovieTicketDramaDialogShow(
                    movieTicketBalanceBean
                )
                upLevelDramaDialog.setOnDismissListener(null)
            }
        } else {
            receiveAward1SuccessMovieTicketDramaDialogShow(
                movieTicketBalanceBean
            )
        }
    }

    /**
     * Posts refresh type 0, then shows the new-user success dialog with the award attached.
     */
    override fun receiveAwardNewUserSuccess(receiveAwardBean: ReceiveAwardBean) {
        EventBus.getDefault().post(DramaRefreshEvent(0))
        newUserRedPocketSuccessDialogV3.receiveAwardBean = receiveAwardBean
        newUserRedPocketSuccessDialogV3.show()
    }

    private fun receiveAward1SuccessMovieTicketDramaDialogShow(
        movieTicketBalanceBean: MovieTicketBalanceBean
    ) {
        successMovieTicketDramaDialog(true) {
            it.setConfig(movieTicketBalanceBean)
            it.show()
        }
    }

    /**
     * The callback runs only after getOperateMode calls back, and the dialog handed to it is
     * always successMovieTicketDramaDialog1.
     */
    internal fun successMovieTicketDramaDialog(fromReceiveAward1Success: Boolean = false,
        callBack: (dialog: BaseAnimationDialog) -> Unit) {
        OperateModeUtil.instance.getOperateMode {
            successMovieTicketDramaDialog = successMovieTicketDramaDialog1
            successMovieTicketDramaDialog?.let(callBack)
        }
    }

    /**
     * This and resumeScanRedPacked have the same body: each only triggers DataCenter.fetchDefault
     * and does nothing when it returns.
     */
    internal fun pauseScanRedPacked() {
        DataCenter.instance.fetchDefault {
        }
    }

    internal fun resumeScanRedPacked() {
        DataCenter.instance.fetchDefault {
        }
    }

    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter(this)
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Each dialog is created with this activity on first use and then reused for the activity's
     * lifetime.
     */
    internal val upLevelDramaDialog: UpLevelDramaDialog by lazy { UpLevelDramaDialog(this) }
    /**
     * A reusable task that shows the level-up dialog when run.
     */
    internal val upLevelDramaDialogRunnable: Runnable by lazy { Runnable { upLevelDramaDialog.show() } }
    private val successMovieTicketDramaDialog1: SuccessMovieTicketDramaDialog1 by lazy { SuccessMovieTicketDramaDialog1(this) }
    private val successMovieTicketDramaDialog2: SuccessMovieTicketDramaDialog2 by lazy { SuccessMovieTicketDramaDialog2(this) }
    private val successMovieTicketDramaDialog3: SuccessMovieTicketDramaDialog3 by lazy { SuccessMovieTicketDramaDialog3(this) }
    private val successMovieTicketDramaDialog5: SuccessMovieTicketDramaDialog5 by lazy { SuccessMovieTicketDramaDialog5(this) }
    private val successMovieTicketDramaDialog6: SuccessMovieTicketDramaDialog6 by lazy { SuccessMovieTicketDramaDialog6(this) }
    internal val unlockDramaDialog: UnlockDramaDialog by lazy { UnlockDramaDialog(this) }
    internal val unlockDramaDialog2: UnlockDramaDialog2 by lazy { UnlockDramaDialog2(this) }
    internal val unlockDramaDialog3: UnlockDramaDialog3 by lazy { UnlockDramaDialog3(this) }
    private val newUserRedPocketSuccessDialogV3: NewUserRedPocketSuccessDialogV3 by lazy { NewUserRedPocketSuccessDialogV3(this) }
    internal val dramaOverDramaDialog: DramaOverDramaDialog by lazy { DramaOverDramaDialog(this) }
    override fun isNeedTranslateBar(): Boolean = false
    internal var flUseMovieTicketHideRunnable: Runnable? = null
    override fun titleBarOptions(): TitleBarOptions? = null
    override fun statusBarMColor(): Int = R.color.color_000000
    override fun statusBarColor(): Int = statusBarMColor()

    /**
     * Fragments report playback, selection and lock events to the host through this interface; the
     * activity acts on the lock, unlock, ticket, pause, resume and close events.
     */
    interface PlayCallback {
        fun onDramaItemSelected(dramaItem: DramaItem)

        fun onPlayComplete()

        fun closeOnClick()

        fun onDramaItemChanged(dramaItem: DramaItem)

        fun onProgressChanged(progress: Int)

        fun onIndexChanged(index: Int)

        fun onPlayPaused()

        fun onDramaLocked(lockEpisode: DramaItem.Episode)

        fun onDramaLocked(item: DramaItem)

        fun onDramaLoaded(item: DramaItem)

        fun onMovieTicketUsed(episode: DramaItem.Episode)

        fun onDurationSet(duration: Int)

        fun onUnlockRequested(currentEpisode: DramaItem.Episode)

        fun onPlayResumed()

        fun onEpisodeSwitched(index: Int)

        fun onRewardClaimed()

        fun onVolumeChanged(value: Int)

        fun onSpeedChanged(value: Int)
    }
}
