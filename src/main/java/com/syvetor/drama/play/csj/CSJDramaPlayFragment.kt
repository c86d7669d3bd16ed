/*
 * Runs a short-drama player screen: lazyFetchData asks the presenter for the drama detail,
 * requestDramaDetailResult fills the labels and the episode picker, and
 * requestDramaDetailResultDpWidget places the widget's player fragment into fl_container. Player
 * events reach the fragment through the VisibilityController built in
 * requestDramaDetailOnIGZDPDramaListener. That controller shares its timing fields with the
 * fragment: startPlayTime drives the watched-enough countdown, and startPlayTimeByRecord with
 * cumulativeViewsMiss tracks the viewing position. Pause and resume requests arrive as
 * DramaRefreshEvent on EventBus and go through pauseVideo and resumeVideo. Locked episodes park
 * the player's listener in showAdIfNeededCallback until dramaRewardArrived or
 * setLastLockDramaIndex releases it.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmField
import unnamed.DebugConfig
import unnamed.DimenResolver
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.DramaTracker
import unnamed.DramaWidget
import unnamed.FileLogger
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean
import unnamed.AppPrefs
import unnamed.PlayFragmentContract
import unnamed.StringDecoder
import unnamed.StringEllipsizer
import unnamed.VisibilityController

@SuppressLint("UseRequireInsteadOfGet")
@Route(path = "/Drama/CSJDramaPlayFragment")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), PlayFragmentContract {

    /**
     * Set on the first play event, so the continue-entrance resume in onPlayResume is tracked at
     * most once per fragment.
     */
    private var callContinueEntrance: Boolean = false

    /**
     * Viewing position of the current episode in milliseconds. It is reset on each new play,
     * replaced by the seek target on seek, and written to AppPrefs on background and in
     * onDestroyView.
     */
    internal var cumulativeViewsMiss = 0L
    /**
     * Milliseconds still needed before the episode counts as watched; null when no countdown is
     * pending or it has already run out.
     */
    internal var currentViewFinishEpisode: Long? = null

    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId = ""

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName = ""

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder = 0

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords = ""

    /**
     * When not empty, it is copied into drama.localName on every play, and the first onPlayResume
     * tracks an extra resume.
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance = ""

    /**
     * Becomes the drama's localCacheKey, unless DataCenter still holds a current drama whose key
     * takes precedence.
     */
    var sessionId = ""

    private var dramaItem: DramaItem? = null

    internal var gzDPWidget: DramaWidget? = null
    var dramaPlayCallBack: DramaPlayActivity.PlayCallback? = null

    /**
     * Start of the current play stretch, used to shrink currentViewFinishEpisode when playback
     * pauses.
     */
    private var startPlayTime = 0L
    private var endPlayTime = 0L
    /**
     * Reference time that is added onto cumulativeViewsMiss; each play, resume and seek moves it
     * to the present.
     */
    private var startPlayTimeByRecord = 0L
    /**
     * Lets the jump to the saved position happen only on the first play event this fragment sees.
     */
    private var needAutoJumpCumulativeViewsMiss = true
    /**
     * Listener handed over for a locked episode. It is held until a reward arrives or
     * setLastLockDramaIndex reports the ad as shown, and both clear it afterwards.
     */
    private var showAdIfNeededCallback: VisibilityController.VisibilityListener? = null

    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {}

        override fun onBackground(activity: Activity?) {
            // Adds the time since the last reference point, e.g. reference 10000 and now 25000
            // adds 15000 ms, then persists the total for this drama.
            cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
            AppPrefs.saveRecordTime(dramaItem, cumulativeViewsMiss)
        }
    }

    /**
     * Each lookup runs once, on first access, and its result is kept from then on, so these must
     * first be read after the view exists.
     */
    private val selectEpisode by lazy { view?.findViewById<TextView>(R.id.select_episode) }
    private val selectEpisode2 by lazy { view?.findViewById<TextView>(R.id.select_episode2) }

    private val dramaEpisodeMoreMoney by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }

    private val dramaTitle by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    private val flBottom by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    internal val topDramaEpisode by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }
    private val flBottom2 by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    internal val ivArrow by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    /**
     * Posted with the finish delay; when it runs it clears currentViewFinishEpisode, which marks
     * the threshold as reached.
     */
    internal var viewDramaFinishRunnable: Runnable? = null
    /**
     * These mark pauses and resumes that this fragment triggered itself, so the next player
     * callback tracks them and then clears the flag.
     */
    private var passivePause = false
    private var passiveResume = false

    internal val dp16 = DimenResolver.resolve(R.dimen.gz_dp_16)
    internal val dp62 = DimenResolver.resolve(R.dimen.gz_dp_62)

    /**
     * While true, onResume leaves the child player paused, and the next play event pauses it
     * again.
     */
    private var needPauseVideo: Boolean = false

    /**
     * The let block clears the flag, but the flag is set again right after it, so it ends true
     * whether or not a widget exists.
     */
    private fun pauseVideo() {
        gzDPWidget?.let {
            passivePause = true
            needPauseVideo = false
            gzDPWidget?.fragment?.onPause()
            gzDPWidget?.fragment?.setUserVisibleHint(false)
        }
        needPauseVideo = true
    }

    /**
     * Clears pending messages on the main handler first. The child is only resumed while this
     * fragment is resumed, but the pending-pause flag is cleared either way.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        if (isResumed) {
            gzDPWidget?.let {
                passiveResume = true
                gzDPWidget?.fragment?.onResume()
                gzDPWidget?.fragment?.setUserVisibleHint(true)
            }
        }
        needPauseVideo = false
    }

    /**
     * The child player fragment gets its lifecycle forwarded by hand. It is skipped while a
     * requested pause is still pending.
     */
    override fun onResume() {
        super.onResume()
        if (needPauseVideo.not()) {
            gzDPWidget?.fragment?.onResume()
            gzDPWidget?.fragment?.setUserVisibleHint(true)
        }
    }

    /**
     * Always forwards the pause, so the child never keeps playing behind a paused host.
     */
    override fun onPause() {
        super.onPause()
        gzDPWidget?.fragment?.onPause()
        gzDPWidget?.fragment?.setUserVisibleHint(false)
    }

    /**
     * Starts the load chain; the presenter answers through requestDramaDetailResult.
     */
    override fun lazyFetchData() {
        FileLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        FileLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        presenter.requestDramaDetail(dramaId)
    }

    override fun layoutResID(): Int = R.layout.gz_drama_play_csj_fragment

    override fun newBasePresenter(): CSJDramaPlayPresenter = CSJDramaPlayPresenter(this)

    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }


    /**
     * Users who are none of VIP, trial or paid get flBottom, everyone else gets flBottom2. The
     * chosen bar is shown and trimmed after layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserUtil.observeUserStatus { _, status ->
            val bottom = if (UserUtil.isVipStatus(status).not()
                && UserUtil.isTrialStatus(status).not()
                && UserUtil.isPaidStatus(status).not()) {
                flBottom
            } else {
                flBottom2
            }

            bottom?.let {
                bottom.visibility = View.VISIBLE
                // Shrink the bottom bar when the navigation bar is shown
                bottom.post {
                    // Posting waits for a measured height. With the navigation bar shown, a 120 px
                    // bar and a 48 px dp16 value, for example, the bar ends up 72 px tall.
                    val hostActivity = activity
                    if (hostActivity != null && BarUtils.isNavBarVisible(hostActivity.window)) {
                        bottom.layoutParams.height = bottom.height - DimenResolver.resolve(R.dimen.gz_dp_16)
                        bottom.requestLayout()
                    }
                }
            }
        }

        // Paired with the unregister in onDestroyView; the registration is needed for
        // videoStatusChange.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        // In operate mode 5, the close arrow and the top episode label are moved down by dp62
        // after layout. In other modes this happens only if DataCenter reports the
        // lottery/withdraw feature as enabled.
        OperateModeUtil.getUtil().getOperateMode {
            if (it == 5) {
                val dp62 = dp62
                ivArrow?.let { arrow ->
                    arrow.post {
                        (arrow.layoutParams as FrameLayout.LayoutParams).topMargin = dp62
                        arrow.requestLayout()
                    }
                }

                topDramaEpisode?.let { episodeView ->
                    episodeView.post {
                        (episodeView.layoutParams as FrameLayout.LayoutParams).topMargin = dp62
                        episodeView.requestLayout()
                    }
                }
            } else {
                DataCenter.getInstance().isLotteryAndLevelWithdraw { enabled: Boolean ->
                    if (enabled) {
                        (ivArrow?.layoutParams as? FrameLayout.LayoutParams)?.topMargin = dp62
                        ivArrow?.requestLayout()
                        (topDramaEpisode?.layoutParams as? FrameLayout.LayoutParams)?.topMargin = dp62
                        topDramaEpisode?.requestLayout()
                    }
                }
            }
        }

        ivArrow?.setOnClickListener {
            closeOnClick()
        }

        // Both picker buttons get the same label; which one is clickable is decided later by user
        // status.
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    /**
     * Builds the bridge between player callbacks and this fragment. Every callback captures the
     * drama passed here, not the dramaItem field.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(drama: DramaItem): VisibilityController =
        object : VisibilityController() {

            // For an existing episode it stores the player's listener and asks the host to unlock
            // it. If the lookup throws, the exception is swallowed and nothing is requested.
            override fun onEpisodeRequested(dramaInfo: DramaInfo?, index: Int, listener: VisibilityController.VisibilityListener?) {
                try {
                    val episode = drama.getEpisodeAt(index)
                    if (episode != null) {
                        showAdIfNeededCallback = listener
                        dramaPlayCallBack?.onUnlockRequested(episode)
                    }
                } catch (e_: Exception) {
                }
            }

            override fun onPlayPause(map: Map<String, Any>?) {
                super.onPlayPause(map)

                // Stops the countdown, then subtracts the time played. For example, 30000 ms
                // remaining after 12000 ms of play leaves 18000 ms for onPlayResume to re-arm.
                if (viewDramaFinishRunnable != null) {
                    MainThreadPoster.cancel(viewDramaFinishRunnable)
                }
                currentViewFinishEpisode?.let {
                    // Remaining time until the episode counts as watched
                    currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                }

                // Only pauses caused by pauseVideo are tracked.
                if (passivePause) {
                    DramaTracker.trackPause(drama, moduleName, moduleOrder, searchKeywords)
                    passivePause = false
                }
                // Reports the current episode to the host on each pause.
                dramaPlayCallBack?.onProgressChanged(drama.getCurrentEpisode())
            }

            override fun onDurationUpdate(duration: Long) {
                super.onDurationUpdate(duration)

            }

            override fun onDPVideoPlay(map: Map<String, Any>?) {
                super.onDPVideoPlay(map)
                if (map != null) {
                    try {
                        // Takes the current episode from the map; a missing or non-Int value is
                        // ignored.
                        drama.dpDrama.current = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    } catch (e: Exception) {
                    }
                }
                dramaPlayCallBack?.onEpisodeSwitched(drama.getCurrentEpisode())

                callContinueEntrance = true

                // A new episode starts its viewing position from zero.
                cumulativeViewsMiss = 0L
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                if (needAutoJumpCumulativeViewsMiss) {
                    val savedViewTime = AppPrefs.getSavedViewTime(drama)
                    // A positive saved time leads to a jump back three seconds, unless the H test
                    // group is valid. For example, a saved 45000 ms seeks to 42000 ms, and the
                    // counter continues from 42000.
                    if (savedViewTime > 0 && UserGroupTestManager.getInstance().isTagHValid().not()) {
                        gzDPWidget?.let {
                            // Resume three seconds before the saved position
                            val time = savedViewTime - 3000
                            it.seekTo2(it.currentDramaIndex - 1, time)
                            cumulativeViewsMiss = time
                            startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        }
                    }
                    needAutoJumpCumulativeViewsMiss = false
                }

                // Drops any countdown from the previous episode before a new one is armed.
                currentViewFinishEpisode = null
                if (viewDramaFinishRunnable != null) {
                    MainThreadPoster.cancel(viewDramaFinishRunnable)
                }
                startPlayTime = SystemClock.elapsedRealtime()
                // The episode being played becomes localSortKey; onPlayEnd and onPlayOver rely on
                // it.
                val initIndex = drama.getCurrentEpisode()
                drama.localSortKey = initIndex
                drama.localName = continueEntrance
                drama.dpDrama?.let {
                    // Both result callbacks are no-ops, so the outcome of this request does not
                    // affect the screen.
                    DataCenter.getInstance().requestPlayUrl(drama,
                        it.id.toString(), initIndex, 1, it.title, it.type, 1,
                        { },
                        { })
                }

                map?.let {
                    try {
                        // The countdown is duration times the server ratio. For example, 60000 ms
                        // × 0.8 arms a 48000 ms delay, after which the episode counts as watched.
                        // A missing duration skips the countdown.
                        val duration = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        DataCenter.getInstance().getViewFinishEpisodeRatio { ratio: Double ->
                            val finishDelay = (duration * ratio).toLong()
                            currentViewFinishEpisode = finishDelay
                            viewDramaFinishRunnable = Runnable { currentViewFinishEpisode = null }
                            MainThreadPoster.postDelayed(viewDramaFinishRunnable, finishDelay)
                        }
                    } catch (e: Exception) {
                    }
                }


                // A pause requested before playback began is applied now, once the player is
                // actually playing.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            override fun onPlayResume(map: Map<String, Any>?) {
                super.onPlayResume(map)
                // Replaces the position with the time since the last reference point, then moves
                // the reference to now.
                cumulativeViewsMiss = SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()

                startPlayTime = SystemClock.elapsedRealtime()
                // Re-arms the countdown with the time left after the last pause. A negative
                // remainder means the threshold already passed, so the runnable runs at once.
                if (viewDramaFinishRunnable != null && currentViewFinishEpisode != null) {
                    if (currentViewFinishEpisode!! < 0) {
                        viewDramaFinishRunnable?.run()
                    } else {
                        MainThreadPoster.postDelayed(viewDramaFinishRunnable, currentViewFinishEpisode!!)
                    }
                }

                if (passiveResume) {
                    DramaTracker.trackResume(drama, moduleName, moduleOrder, searchKeywords)
                    passiveResume = false
                }

                // The first resume after a continue entrance is tracked once, unless a play event
                // already set the flag.
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaTracker.trackResume(drama, moduleName, moduleOrder, searchKeywords)
                    callContinueEntrance = true
                }

                // A leftover pause flag must not cause a later pause to be tracked by mistake.
                passivePause = false
                dramaPlayCallBack?.onIndexChanged(drama.getCurrentEpisode())
            }

            override fun onPlayEnd(index: Int, map: Map<String, Any>?) {
                super.onPlayEnd(index, map)
                // An ended episode must not fire the watched-enough runnable later.
                if (viewDramaFinishRunnable != null) {
                    MainThreadPoster.cancel(viewDramaFinishRunnable)
                }
                drama.localSortKey?.let {
                    DramaTracker.trackPlayEnd(drama, moduleName, moduleOrder, searchKeywords)
                }
                // Updates the current episode and both episode labels from the map. Conversion
                // errors stop only the current update; the labels are still set.
                if (map != null) {
                    try {
                        drama.dpDrama.current = map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        drama.localSortKey?.let {
                            DramaNotificationManagement.getInstance().observeDramaChanges()
                        }

                    } catch (e: Exception) {
                    }
                    dramaEpisode?.text = "" + map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                    topDramaEpisode?.text = "" + map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                }
            }

            override fun onPlayOver(map: Map<String, Any>?) {
                super.onPlayOver(map)
                val localSortKey = drama.localSortKey
                val episodeCount = drama.getEpisodeCount()
                // Only when the finished episode equals the episode count, meaning the last
                // episode, is the host asked to move on.
                if (localSortKey == episodeCount) {
                    dramaPlayCallBack?.onDramaItemSelected(drama)
                }

            }

            // Episodes unlocked through the picker count as open even if the drama still marks
            // them locked; all others follow the drama's own lock state.
            override fun isEpisodeBlocked(dramaInfo: DramaInfo?, index: Int): Boolean {
                for (episode in hasUnLockList) {
                    val sortKey = episode.index
                    if (sortKey != null && sortKey == index) {
                        return false
                    }
                }
                return drama.isEpisodeLocked(index)
            }

            override fun onSeek(index: Int, position: Long) {
                super.onSeek(index, position)
                // The seek target becomes the new viewing position, counted from now.
                cumulativeViewsMiss = position
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }
        }

    /**
     * Filled by the picker's unlock callback and read by isEpisodeBlocked; nothing in this class
     * removes entries.
     */
    internal val hasUnLockList = arrayListOf<DramaItem.Episode>()

    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        FileLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem == null))
        // A failed load shows a toast (two in debug builds) and leaves the screen through back
        // navigation.
        if (dramaItem == null) {
            if (DebugConfig.isDebug()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        dramaPlayCallBack?.onDramaLoaded(dramaItem)
        this.dramaItem = dramaItem

        dramaItem.localName = dramaItem.localName
        FileLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (selectEpisode == null))

        // The picker click pauses playback through DramaRefreshEvent(0). Choosing an episode moves
        // the widget, an unlock records the episode in hasUnLockList, and closing the dialog
        // resumes through DramaRefreshEvent(1).
        UserUtil.observeUserStatus { _, status ->
            (if (UserUtil.isVipStatus(status).not()
                && UserUtil.isTrialStatus(status).not()
                && UserUtil.isPaidStatus(status).not()
            ) {
                selectEpisode
            } else {
                selectEpisode2
            })?.setOnClickListener {
                DramaTracker.trackSelectEpisodeClick(dramaItem, moduleName, moduleOrder, searchKeywords)
                EventBus.getDefault().post(DramaRefreshEvent(0))
                activity?.let {
                    SelectEpisodeDialog.show(it, dramaItem,
                        { index: Int ->
                            dramaItem.localSortKey = index
                            gzDPWidget?.currentDramaIndex = index
                        },
                        { episode: DramaItem.Episode ->
                            hasUnLockList.add(episode)
                        },
                        {
                            EventBus.getDefault().post(DramaRefreshEvent(1))
                        })
                }

            }
        }

        // The title is cut to 15 characters, and the shorter 13-character form goes into the
        // description line.
        val dramaName = StringEllipsizer.truncate(dramaItem.getName(), 15)

        val dramaName2 = StringEllipsizer.truncate(dramaItem.getName(), 13)

        dramaTitle?.text = dramaName
        // Status 0 and any other status select different label text and a different episode-count
        // layout.
        dramaStatus?.text = if (dramaItem.dpDrama.status == 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        dramaEpisode?.text = "" + dramaItem.getCurrentEpisode() + ""
        topDramaEpisode?.text = "" + dramaItem.getCurrentEpisode() + ""
        dramaEpisodeDesc?.text = if (dramaItem.dpDrama.status == 0) {
            dramaName2 + "" + dramaItem.getEpisodeCount() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            dramaName2 + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.getEpisodeCount() + ""
        }

        dramaEpisodeTitle?.text = dramaName
        dramaEpisodeTotal?.text = if (dramaItem.dpDrama.status == 0) {
            dramaItem.getEpisodeCount().toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.dpDrama.total + ""
        }

        // The bonus label shows the episode count times the award, truncated. For example, 80 ×
        // 0.25 gives 20.
        DataCenter.getInstance().getEpisodeBalanceAward { award: Double ->
            dramaEpisodeMoreMoney?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem.getEpisodeCount() * award).toInt() + ""
        }

        context?.let { context ->
            presenter.createDramaDetail(context, dramaItem)
        }

        dramaItem.localCacheKey = sessionId
        // A current drama held in DataCenter lends its cache key and is then cleared, so it is
        // used for one load only.
        if (DataCenter.getInstance().getCurrentDrama() != null) {
            this.dramaItem?.localCacheKey = DataCenter.getInstance().getCurrentDrama()?.localCacheKey
            DataCenter.getInstance().setCurrentDrama(null)
        } else {
            this@CSJDramaPlayFragment.dramaItem?.localCacheKey = dramaItem.localCacheKey
        }

        // The item is added to history after its cache key is settled.
        DataCenter.getInstance().addToHistory(this.dramaItem)
        DramaNotificationManagement.getInstance().observeSoundChanges()
    }

    /**
     * The widget is kept before the detach check, so onDestroyView can still destroy it.
     * commitAllowingStateLoss lets the child be added even after state was saved.
     */
    override fun requestDramaDetailResultDpWidget(gzDPWidget: DramaWidget) {
        this.gzDPWidget = gzDPWidget

        val fragment = gzDPWidget.getFragment()

        if (isDetached) {
            return
        }
        fragment?.let {
            childFragmentManager.beginTransaction().add(R.id.fl_container, it, "").commitAllowingStateLoss()
        }

        (view?.findViewById<CsjPlayView>(R.id.fl_container))?.tapAction = Runnable {
            dramaPlayCallBack?.onPlayResumed()
        }
    }

    /**
     * Moves the player to the rewarded episode. If a locked-episode listener is waiting, it tracks
     * the unlock, marks the episode open and closes the reward on that listener, then resumes the
     * child player.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, movieTicketBalanceBean: MovieTicketBalanceBean?) {
        if (isDetached) {
            return
        }

        gzDPWidget?.setCurrentDramaIndex(episode.index)
        showAdIfNeededCallback?.let {

            if (movieTicketBalanceBean != null) {
                DramaTracker.trackRewardUnlock(movieTicketBalanceBean.dramaItem, moduleName, moduleOrder, searchKeywords, movieTicketBalanceBean)
            } else {
                DramaTracker.trackRewardUnlock(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }

            episode.locked = false
            it.onRewardClose()
            showAdIfNeededCallback = null
        }

        gzDPWidget?.let {
            gzDPWidget?.fragment?.onResume()
            gzDPWidget?.fragment?.setUserVisibleHint(true)
        }

    }

    /**
     * Uses localSortKey only when the drama has a dpDrama. It reports the ad as shown, jumps to
     * that episode and resumes through resumeVideo.
     */
    fun setLastLockDramaIndex() {
        val sortKey = dramaItem?.dpDrama?.let {
            dramaItem?.localSortKey
        }

        sortKey?.let {
            showAdIfNeededCallback?.onAdShown()
            showAdIfNeededCallback = null
            gzDPWidget?.currentDramaIndex = it.toInt()
            resumeVideo()
        }
    }

    /**
     * Nothing is posted to it here; resumeVideo only clears its queue.
     */
    private val videoStatusChangeHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Type 0 pauses and any other type resumes. The switch is posted again, so it runs after the
     * current event dispatch finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: DramaRefreshEvent) {
        MainThreadPoster.post {
            if (event.type == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    /**
     * Unregisters the listeners and destroys the widget, then adds the last stretch of viewing
     * time and saves it before cancelling the countdown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)

        cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
        AppPrefs.saveRecordTime(dramaItem, cumulativeViewsMiss)
        viewDramaFinishRunnable?.let {
            MainThreadPoster.cancel(it)
        }
    }
}
