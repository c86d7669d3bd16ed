/*
 * Drives the playback screen for a single drama: it asks its presenter for the drama detail, fills
 * the title and episode labels, builds one video entry per episode for InnerDramaPlayView, and
 * reacts to that view's ControlCallBack events. lazyFetchData wires the views and the callback and
 * then calls requestDramaDetail, and the answer lands in requestDramaDetailResult, which stores
 * dramaItem and hands the list to setVideoList. Playback events record progress, send tracking
 * calls and forward to dramaPlayCallBack. A delayed "watched enough" tracking task is kept in
 * viewDramaFinishRunnable with its remaining delay in currentViewFinishEpisode, and it is paused
 * and re-armed as playback stops and restarts. EventBus and the app-status listener are registered
 * in onViewCreated and removed in onDestroyView.
 */
package com.syvetor.drama.play.inner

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
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DebugConfig
import unnamed.DimenResolver
import unnamed.DramaDetailView
import unnamed.DramaItem
import unnamed.DramaRefreshEvent
import unnamed.DramaTracker
import unnamed.EpisodeListItem
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean
import unnamed.PlaybackProgressManager
import unnamed.StringDecoder
import unnamed.StringEllipsizer

@Route(path = "/Drama/InnerDramaPlayFragment")
class InnerDramaPlayFragment : BasePresenterFragment2<InnerDramaPlayPresenter>(), DramaDetailView {

    /**
     * Each lazy lookup runs once, on first access, and Kotlin keeps that result. If it is read
     * before the view exists it stays null, and it is not refreshed when the view is recreated.
     */
    private val dramaTitle by lazy {
        view?.findViewById<TextView>(R.id.drama_title)
    }
    private val dramaEpisode by lazy {
        view?.findViewById<TextView>(R.id.drama_episode)
    }
    private val dramaEpisodeDesc by lazy {
        view?.findViewById<TextView>(R.id.drama_episode_desc)
    }
    private val dramaStatus by lazy {
        view?.findViewById<TextView>(R.id.drama_status)
    }
    private val flBottom by lazy {
        view?.findViewById<ViewGroup>(R.id.fl_bottom)
    }
    private val selectEpisode by lazy {
        view?.findViewById<TextView>(R.id.select_episode)
    }
    private val flBottom2 by lazy {
        view?.findViewById<ViewGroup>(R.id.fl_bottom2)
    }
    private val dramaEpisodeTitle by lazy {
        view?.findViewById<TextView>(R.id.drama_episode_title)
    }
    private val dramaEpisodeTotal by lazy {
        view?.findViewById<TextView>(R.id.drama_episode_total)
    }
    private val selectEpisode2 by lazy {
        view?.findViewById<TextView>(R.id.select_episode2)
    }
    private val dramaEpisodeMoreMoney by lazy {
        view?.findViewById<TextView>(R.id.drama_episode_more_money)
    }
    internal val ivArrow by lazy {
        view?.findViewById<ImageView>(R.id.iv_arrow)
    }
    internal val topDramaEpisode by lazy {
        view?.findViewById<TextView>(R.id.top_drama_episode)
    }
    internal val innerDramaPlayView by lazy {
        view?.findViewById<InnerDramaPlayView>(R.id.inner_drama_play_view)
    }

    /**
     * ARouter fills these from the route extras under the given keys when injection runs; until
     * then they keep these defaults. dramaId is sent to requestDramaDetail, and the module and
     * search fields go into every DramaTracker call.
     */
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    /**
     * Copied into the loaded drama's localCacheKey in requestDramaDetailResult, unless DataCenter
     * holds a pending drama whose key takes precedence.
     */
    var sessionId: String = ""

    /**
     * Null until the detail result arrives, and the player callbacks return early while it is
     * null. Async closures compare against it by identity so that results for a replaced drama are
     * ignored.
     */
    internal var dramaItem: DramaItem? = null

    var dramaPlayCallBack: DramaPlayActivity.PlayCallback? = null

    private var startPlayTimeByRecord: Long = 0

    /**
     * Elapsed-realtime stamp taken on prepare and on each new episode; onVideoCompleted subtracts
     * the time since this stamp from the pending finish delay.
     */
    private var startPlayTime: Long = 0

    private var endPlayTime: Long = 0

    /**
     * Makes the continue-entrance trackPlayResume in onVideoPrepared fire at most once.
     * onVideoPlaying also sets it, which suppresses that call once an episode has started playing.
     */
    private var callContinueEntrance: Boolean = false

    /**
     * Milliseconds left before viewDramaFinishRunnable should fire. Null means nothing is pending.
     * A negative value means it is overdue, so the next onVideoPrepared runs it at once instead of
     * posting it.
     */
    internal var currentViewFinishEpisode: Long? = null

    internal var viewDramaFinishRunnable: Runnable? = null

    /**
     * Set by pauseVideo and resumeVideo. passivePause is cleared by prepare or completion, and
     * passiveResume is consumed on the next prepare to send one resume event.
     */
    private var passivePause: Boolean = false

    private var passiveResume: Boolean = false

    /**
     * Resolved when the fragment instance is constructed. dp62 is the top margin given to ivArrow
     * and topDramaEpisode.
     */
    internal val dp16 = DimenResolver.resolve(R.dimen.gz_dp_16)
    internal val dp62 = DimenResolver.resolve(R.dimen.gz_dp_62)
    /**
     * Set by postToEpisode. While it is non-null, dramaRewardArrived runs it instead of switching
     * episodes itself, and then clears it.
     */
    private var showAdIfNeededCallback: Runnable? = null
    /**
     * Keeps onResume from restarting playback after pauseVideo until resumeVideo clears it.
     */
    private var needPauseVideo: Boolean = false

    /**
     * hasNextEpisode treats any index listed here as not locked, whatever the drama itself
     * reports.
     */
    internal val hasUnLockList: MutableList<DramaItem.Episode?> = ArrayList()

    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {

        override fun onForeground(activity: Activity?) {
        }

        // Saves the playback position whenever the app goes to the background, so progress
        // survives if the process is killed there.
        override fun onBackground(activity: Activity?) {
            if (innerDramaPlayView != null && dramaItem != null) {
                PlaybackProgressManager.getInstance().setCurrentDrama(dramaItem)
                PlaybackProgressManager.getInstance().recordProgress(innerDramaPlayView!!.getCurrentPosition())
            }
        }
    }

    /**
     * Main-looper handler. removeCallbacksAndMessages(null) drops everything pending on it before
     * an episode switch and in onDestroyView.
     */
    internal val resumePauseHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Playback starts right away only when the fragment is resumed. Otherwise clearing
     * needPauseVideo lets onResume start it later.
     */
    internal fun resumeVideo() {
        passiveResume = true
        if (isResumed) {
            innerDramaPlayView?.play()
        }

        needPauseVideo = false
    }

    private fun pauseVideo() {
        passivePause = true
        innerDramaPlayView?.pause2()
        needPauseVideo = true
    }

    /**
     * Jumps the player to the drama's localSortKey episode, and only when the fragment is attached
     * and both zpDrama and localSortKey are set. Pending handler messages are cleared first so
     * they cannot act on the old episode.
     */
    fun setLastLockDramaIndex() {
        if (!isDetached) {
            dramaItem?.let { drama ->
                drama.zpDrama?.let {
                    drama.localSortKey?.let {
                        val index = it.toInt()
                        resumePauseHandler.removeCallbacksAndMessages(null)
                        innerDramaPlayView?.switchEpisode(index)
                    }
                }
            }
        }
    }

    /**
     * Marks the episode unlocked. With no pending callback it switches straight to that episode.
     * With one pending, it tracks the ticket balance (using the bean's drama when a bean is given,
     * else the current drama), runs the callback and clears it, so exactly one of the two paths
     * runs.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, movieTicketBalanceBean: MovieTicketBalanceBean?) {
        if (isDetached) {
            return
        }
        episode.locked = false
        if (showAdIfNeededCallback == null) {
            resumePauseHandler.removeCallbacksAndMessages(null)
            innerDramaPlayView?.switchEpisode(episode.index)
        }

        showAdIfNeededCallback?.let {
            if (movieTicketBalanceBean != null) {
                DramaTracker.trackTicketBalance(
                    movieTicketBalanceBean.dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    movieTicketBalanceBean
                )
            } else {
                DramaTracker.trackTicketBalance(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }

            it.run()
            showAdIfNeededCallback = null
        }
    }

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + InnerDramaPlayView::class.java.simpleName
    }

    override fun layoutResID(): Int {
        return R.layout.gz_inner_drama_play_fragment
    }

    /**
     * Set-up order matters. The control callback is attached before requestDramaDetail, so events
     * raised once the result calls setVideoList already reach it.
     */
    override fun lazyFetchData() {

        // Any of the three status codes picks flBottom2, otherwise flBottom. The height is read
        // inside post() so that the view has been measured; with the navigation bar visible it
        // shrinks by gz_dp_16, for example 200px minus 48px leaves 152px.
        UserUtil.checkNewUserRedPocket { state, statusCode ->
            val view = if (UserUtil.isStatusCode1(statusCode) || UserUtil
                    .isStatusCode2(statusCode) || UserUtil.isStatusCode3(statusCode)
            ) flBottom2 else flBottom
            view?.let {
                it.visibility = View.VISIBLE
                it.post {
                    if (activity != null && BarUtils.isNavBarVisible(activity!!.window)) {
                        val height = it.height
                        it.layoutParams.height = height - DimenResolver.resolve(R.dimen.gz_dp_16)
                        it.requestLayout()
                    }
                }
            }
        }


        ivArrow?.setOnClickListener {
            dramaPlayCallBack?.closeOnClick()
        }
        // Operate mode 5 always moves the arrow and episode label down by dp62. Other modes do so
        // only when isLotteryAndLevelWithdraw reports true. The casts require both views to sit in
        // a FrameLayout.
        OperateModeUtil.getUtil().getOperateMode {
            if (it == 5) {
                fun foldScreen() {
                    val dimen = dp62
                    ivArrow?.let { icon ->
                        icon.post {
                            (icon.layoutParams as FrameLayout.LayoutParams).topMargin = dimen
                            icon.requestLayout()
                        }
                    }

                    topDramaEpisode?.let { view ->
                        view.post {
                            (view.layoutParams as FrameLayout.LayoutParams).topMargin = dimen
                            view.requestLayout()
                        }
                    }
                }
                foldScreen()
            } else {
                DataCenter.getInstance().isLotteryAndLevelWithdraw {
                    if (it) {
                        val dimen = dp62
                        ivArrow?.let { icon ->
                            icon.post {
                                (icon.layoutParams as FrameLayout.LayoutParams).topMargin = dimen
                                icon.requestLayout()
                            }
                        }
                        topDramaEpisode?.let { view ->
                            view.post {
                                (view.layoutParams as FrameLayout.LayoutParams).topMargin = dimen
                                view.requestLayout()
                            }
                        }
                    }
                }
            }
        }
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        innerDramaPlayView?.let {
            it.setControlCallBack(object :
                InnerDramaPlayView.ControlCallBack {
                // Restarts the timing stamps and re-arms a paused finish task. For example, 15000
                // ms left is posted with a 15000 ms delay, while -2000 runs immediately.
                override fun onVideoPrepared(mp: Int) {
                    val iitemTemp = dramaItem ?: return
                    startPlayTimeByRecord = SystemClock.elapsedRealtime()
                    startPlayTime = SystemClock.elapsedRealtime()
                    viewDramaFinishRunnable?.let { runnable ->
                        currentViewFinishEpisode?.let { milliseconds ->
                            if (milliseconds < 0) {
                                runnable.run()
                            } else {
                                MainThreadPoster.postDelayed(runnable, milliseconds)
                            }
                        }
                    }

                    if (passiveResume) {
                        DramaTracker.trackPlayResume(
                            iitemTemp,
                            moduleName,
                            moduleOrder,
                            searchKeywords
                        )
                        passiveResume = false
                    }

                    // A non-empty localName marks an entry from a continue-watching source, which
                    // is tracked once per fragment.
                    if (!TextUtils.isEmpty(iitemTemp.localName)) {
                        if (!callContinueEntrance) {
                            DramaTracker.trackPlayResume(
                                iitemTemp, moduleName, moduleOrder, searchKeywords
                            )
                            callContinueEntrance = true
                        }
                    }

                    passivePause = false

                    this@InnerDramaPlayFragment.dramaPlayCallBack?.onIndexChanged(iitemTemp.zpDrama.current)
                }

                // Returns whether the episode at index is locked. Returns false when no drama is
                // loaded or when the index is in hasUnLockList.
                override fun hasNextEpisode(index: Int): Boolean {
                    val drama = dramaItem
                    if (drama != null) {
                        // Episodes unlocked in this session are never treated as locked
                        hasUnLockList.forEach { episode ->
                            if (episode != null && episode.index != null && episode.index == index) {
                                return false
                            }
                        }

                        return drama.isEpisodeLocked(index)
                    }
                    return false
                }

                @SuppressLint("")
                override fun onEpisodeSelected(index: Int) {
                    viewDramaFinishRunnable?.let { runnable ->
                        MainThreadPoster.remove(runnable)
                    }
                    dramaItem?.let {
                        if (it.localSortKey != null)
                            DramaTracker.trackDramaStatus(
                                dramaItem,
                                moduleName,
                                moduleOrder,
                                searchKeywords,
                            )
                    }
                    this@InnerDramaPlayFragment.dramaPlayCallBack?.onVolumeChanged(index)
                }

                // Runs when a new episode starts. It clears the recorded progress with -1, updates
                // labels and current, resets the finish task, requests the play URL (adding to
                // history on success), then schedules a new finish task. The order matters: the
                // old runnable is removed before the new one replaces it.
                override fun onVideoPlaying(localSortKey: Int) {
                    val iitemTemp = dramaItem ?: return

                    PlaybackProgressManager.getInstance().recordProgress(-1)
                    dramaEpisode?.text = "$localSortKey"
                    topDramaEpisode?.text = "$localSortKey"
                    DramaNotificationManagement.getInstance().observeDramaChanges()

                    iitemTemp.zpDrama?.current = localSortKey
                    this@InnerDramaPlayFragment.dramaPlayCallBack?.onEpisodeSwitched(localSortKey)
                    callContinueEntrance = true
                    startPlayTimeByRecord = SystemClock.elapsedRealtime()
                    currentViewFinishEpisode = null
                    viewDramaFinishRunnable?.let { runnable ->
                        MainThreadPoster.remove(runnable)
                    }
                    startPlayTime = SystemClock.elapsedRealtime()
                    iitemTemp.localSortKey = localSortKey
                    iitemTemp.localName = continueEntrance
                    iitemTemp.zpDrama?.let { zpDrama ->
                        DataCenter.getInstance().requestPlayUrl(iitemTemp,
                            zpDrama.dramaId,
                            zpDrama.current,
                            1,
                            zpDrama.dramaName,
                            zpDrama.typeName,
                            3,
                            {
                                // The drama may have been replaced while the request was in
                                // flight, and only the drama still shown is added to history.
                                if (dramaItem === iitemTemp) {
                                    DataCenter.getInstance().addToHistory(iitemTemp)
                                }
                            },
                            {
                            }
                        )
                    }

                    innerDramaPlayView?.let { itView ->
                        DataCenter.getInstance().getViewFinishEpisodeRatio { ratio ->
                            if (dramaItem === iitemTemp && itView.isAttachedToWindow) {
                                val delay = (itView.duration * ratio).toLong()
                                val runnable = Runnable {
                                    DramaTracker.trackDramaStatus(
                                        iitemTemp, moduleName, moduleOrder, searchKeywords
                                    )
                                }
                                viewDramaFinishRunnable = runnable
                                currentViewFinishEpisode = delay
                                MainThreadPoster.postDelayed(runnable, delay)
                            }
                        }
                    }
                }

                // Uses the stored localSortKey, not the parameter. It reports the drama as
                // selected only when that key equals maxEpisodeNo, the last episode.
                override fun onEpisodeSwitched(localSortKey: Int) {
                    dramaItem?.let {
                        val localSortKey1 = it.localSortKey
                        val dramaEpisodeNum = it.zpDrama.maxEpisodeNo
                        if (localSortKey1 != null && localSortKey1 == dramaEpisodeNum) {
                            dramaPlayCallBack?.onDramaItemSelected(it)
                        }
                    }
                }

                // Pauses the finish task by subtracting the time played since startPlayTime. For
                // example, 45000 pending with 30000 elapsed leaves 15000, which the next prepare
                // re-posts.
                override fun onVideoCompleted(localSortKey: Int) {
                    val iitemTemp = dramaItem ?: return

                    viewDramaFinishRunnable?.let { runnable ->
                        MainThreadPoster.remove(runnable)
                    }
                    currentViewFinishEpisode?.let { milliseconds ->
                        currentViewFinishEpisode =
                            milliseconds - (SystemClock.elapsedRealtime() - startPlayTime)
                    }

                    // A completion after an app-driven pause is tracked once, and then the flag
                    // resets.
                    if (passivePause) {
                        DramaTracker.trackDramaModule(
                            iitemTemp, moduleName, moduleOrder, searchKeywords
                        )
                        passivePause = false
                    }

                    val zpDrama = iitemTemp.zpDrama

                    this@InnerDramaPlayFragment.dramaPlayCallBack?.onProgressChanged(zpDrama.current)
                }

                override fun onVideoError(localSortKey: Int) {
                    this@InnerDramaPlayFragment.dramaPlayCallBack?.onDurationSet(localSortKey)
                }

                // Stores the runnable and asks the host to unlock the episode. If no episode
                // exists at localSortKey, it returns before storing anything.
                override fun postToEpisode(localSortKey: Int, runnable: Runnable?) {
                    val iitemTemp = dramaItem ?: return

                    val episodeAt = iitemTemp.getEpisodeAt(localSortKey) ?: return

                    this@InnerDramaPlayFragment.showAdIfNeededCallback = runnable
                    dramaPlayCallBack?.onUnlockRequested(episodeAt)
                }
            })
            innerDramaPlayView?.setOnVideoClickListener {
                dramaPlayCallBack?.onPlayResumed()
            }
            presenter.requestDramaDetail(dramaId)
        }
    }

    /**
     * Undoes the registrations made in onViewCreated, drops pending handler messages, saves the
     * position for the current drama, and removes the finish task so it cannot fire after the view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        resumePauseHandler.removeCallbacksAndMessages(null)
        innerDramaPlayView?.let {
            PlaybackProgressManager.getInstance().setCurrentDrama(dramaItem)
            PlaybackProgressManager.getInstance().recordProgress(it.getCurrentPosition())
        }
        innerDramaPlayView?.resume()
        viewDramaFinishRunnable?.let { runnable ->
            MainThreadPoster.remove(runnable)
        }
    }

    override fun onPause() {
        super.onPause()
        innerDramaPlayView?.pause2()
    }

    /**
     * Playback restarts here only when pauseVideo has not requested a hold.
     */
    override fun onResume() {
        super.onResume()
        if (!needPauseVideo) {
            innerDramaPlayView?.play()
        }
    }

    /**
     * Registered here and unregistered in onDestroyView, so the two stay paired for each view
     * lifetime.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }

    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        if (dramaItem == null) {
            if (DebugConfig.isDebug()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        PlaybackProgressManager.getInstance().setCurrentDrama(dramaItem)
        dramaPlayCallBack?.onDramaLocked(dramaItem)
        this.dramaItem = dramaItem
        // The same status-code rule picks the selector button. Clicking it pauses playback, and
        // each dialog callback acts only if this.dramaItem is still the drama the dialog was
        // opened for.
        UserUtil.checkNewUserRedPocket { state, statusCode ->
            val view = if (UserUtil.isStatusCode1(statusCode) || UserUtil
                    .isStatusCode2(statusCode) || UserUtil.isStatusCode3(statusCode)
            ) selectEpisode2 else selectEpisode
            view?.let {
                it.setOnClickListener { v ->
                    DramaTracker.trackModuleShow(dramaItem, moduleName, moduleOrder, searchKeywords)

                    pauseVideo()

                    activity?.let { activity ->
                        SelectEpisodeDialog.show(
                            activity,
                            dramaItem,
                            { index ->
                                if (this.dramaItem === dramaItem) {
                                    innerDramaPlayView?.switchEpisode(index)
                                }
                            },
                            { episode ->
                                if (this.dramaItem === dramaItem) {
                                    dramaPlayCallBack?.onUnlockRequested(episode)
                                }
                            },
                            {
                                if (this.dramaItem === dramaItem) {
                                    resumeVideo()
                                }
                            }
                        )
                    }
                }
            }
        }
        // The title is cut by StringEllipsizer to a limit of 15 before it fills both title views.
        val s = dramaItem.zpDrama.dramaName
        val dramaName = StringEllipsizer.truncate(s, 15)
        dramaTitle?.text = dramaName
        dramaStatus?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "${dramaItem.zpDrama.current}"
        topDramaEpisode?.text = "${dramaItem.zpDrama.current}"
        dramaEpisodeDesc?.text =
            dramaName + "" + dramaItem.zpDrama.maxEpisodeNo + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisodeTitle?.text = dramaName
        dramaEpisodeTotal?.text =
            "${dramaItem.zpDrama.maxEpisodeNo}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The award is multiplied by the episode count and truncated with toInt; for example, 80
        // episodes × 0.5 gives 40.
        DataCenter.getInstance().getEpisodeBalanceAward {
            dramaEpisodeMoreMoney?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem.zpDrama.maxEpisodeNo * it).toInt()
        }

        // A drama waiting in DataCenter gives its key to this one and is then cleared, so it is
        // used only once. Otherwise the key stays sessionId, since this.dramaItem is already this
        // same object.
        dramaItem.localCacheKey = sessionId

        if (DataCenter.getInstance().getDrama() != null) {
            this.dramaItem?.localCacheKey = DataCenter.getInstance().getDrama()?.localCacheKey
            DataCenter.getInstance().setCurrentDrama(null)
        } else {
            this.dramaItem?.localCacheKey = dramaItem.localCacheKey
        }

        DataCenter.getInstance().addToHistory(this.dramaItem)

        DramaNotificationManagement.getInstance().observeSoundChanges()
        innerDramaPlayView?.let {

            // Builds one entry for each episode from 1 to maxEpisodeNo, giving each the episode
            // number in playUrl and the matching episode data. A maxEpisodeNo below 1 yields an
            // empty list. Playback starts at current.
            val list: MutableList<EpisodeListItem> = ArrayList()
            for (i in 1..dramaItem.zpDrama.maxEpisodeNo) {
                val episodeItem = EpisodeListItem()
                val zpDrama = dramaItem.zpDrama
                episodeItem.coverUrl = zpDrama?.coverUrl
                episodeItem.url =
                    zpDrama?.playUrl?.replace(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), i.toString(), false
                    )
                episodeItem.index = i
                episodeItem.episode = dramaItem.getEpisodeAt(i)
                list.add(episodeItem)
            }
            it.setVideoList(list, dramaItem.zpDrama.current)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: DramaRefreshEvent) {
        MainThreadPoster.post(Runnable {
            if (event.type == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        })
    }


    /**
     * Builds the presenter bound to this view, which later delivers requestDramaDetailResult.
     */
    override fun newBasePresenter(): InnerDramaPlayPresenter {
        return InnerDramaPlayPresenter(this)
    }
}
