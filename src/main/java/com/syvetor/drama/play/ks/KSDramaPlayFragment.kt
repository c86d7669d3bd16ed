/*
 * Hosts a third-party short-drama content page for the current user and puts its fragment into
 * this fragment's container. Page and video listener callbacks drive the flow: each playback start
 * resolves a cached DramaItem through refreshDramaItem, requests a play URL when the episode
 * changes, and schedules a delayed second request after a share of the episode's duration. Pause
 * and resume shrink and re-post that delay. Locked episodes store the component's reward callback
 * and ask the host to unlock, and dramaRewardArrived or dramaRewardArrivedFail later completes it.
 * EventBus registration runs from onViewCreated to onDestroyView, so DramaRefreshEvent can pause
 * or resume playback.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.DramaRefreshEvent
import unnamed.DramaTracker
import unnamed.KSDramaPlayPresenter
import unnamed.KsDrama
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean

@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<KSDramaPlayPresenter>(), DramaPlayView {
    /**
     * Set by the host, and every use goes through ?., so while it is null the episode, lock and
     * unlock events are dropped.
     */
    var dramaPlayCallBack: DramaPlayActivity.PlayCallback? = null
    /**
     * Filled once by requestDramaDetail inside refreshDramaItem. Later calls only swap its
     * ksDrama, and its localSortKey records the last episode a play URL was requested for.
     */
    private var dramaItem: DramaItem? = null
    var sessionId: String = ""
    /**
     * Time in elapsedRealtime milliseconds when the view-finish countdown last started or resumed.
     * onVideoPlayPaused subtracts it to find how much of the countdown has run.
     */
    private var startPlayTime: Long = 0
    private var endPlayTime: Long = 0
    /**
     * Returned by the provider in lazyFetchData, and only its fragment is used, placed into
     * fl_container.
     */
    private var loadTubeContentPage: GZKsContentPage.ContentPage? = null
    /**
     * Held from showAdIfNeeded until dramaRewardArrived clears it after success.
     * dramaRewardArrivedFail leaves it set.
     */
    private var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""
    /**
     * Remaining countdown before the view-finish request fires. Example: duration 60000 with ratio
     * 0.8 gives 48000, and a pause after 10000 of play leaves 38000.
     */
    private var currentViewFinishEpisode: Long? = null

    /**
     * Set on every playback start. So onVideoPlayResume tracks a resume only if continueEntrance
     * is non-empty and no playback has started yet, and at most once.
     */
    private var callContinueEntrance: Boolean = false

    /**
     * The pending view-finish request. It is cancelled on a new playback start, a pause and view
     * destruction.
     */
    private var viewDramaFinishRunnable: Runnable? = null

    override fun newBasePresenter(): KSDramaPlayPresenter {
        return KSDramaPlayPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_ks_fragment
    }

    /**
     * With no userState nothing is loaded and the container stays empty.
     */
    override fun lazyFetchData() {
        val user = DataCenter.getInstance().userState
        user?.let {
            loadTubeContentPage =
                ComponentManager.getInstance().ksDramaProvider
                    .loadContentPage(
                        user,
                        object : GZKsContentPage.PageListener {
                            override fun onPageEnter(ksDrama: KsDrama?) {
                                // Only refreshes or fetches the cached item, so later callbacks
                                // have a DramaItem, and does nothing else.
                                refreshDramaItem(ksDrama) { }
                                return
                            }

                            override fun onPageLeave(ksDrama: KsDrama?) {
                            }

                            override fun onPagePause(ksDrama: KsDrama?) {
                            }

                            override fun onPageResume(ksDrama: KsDrama?) {
                            }

                        },
                        object : GZKsContentPage.VideoListener {

                            override fun onVideoPlayError(
                                ksDrama: KsDrama?, state: Int,
                                errorCode: Int
                            ) {
                            }

                            override fun onVideoPlayStart(playParam: KsDrama?) {
                                // All playback-start work waits for the DramaItem. On first entry
                                // that means after the asynchronous detail fetch, and with a null
                                // playParam and no cached item it never runs.
                                refreshDramaItem(playParam) {
                                    dramaItem?.let {
                                        // The status is tracked only when a previous episode key
                                        // exists and converts to Int, so the very first start is
                                        // not tracked here.
                                        it.localSortKey?.toInt()?.let {
                                            DramaTracker.trackDramaStatus(dramaItem, moduleName, moduleOrder, searchKeywords)
                                        }
                                    }
                                    DramaNotificationManagement.getInstance().observeDramaChanges()
                                    // Stops the previous episode's countdown so it cannot fire for
                                    // the wrong episode.
                                    viewDramaFinishRunnable?.let {
                                        MainThreadPoster.cancel(it)
                                    }
                                    callContinueEntrance = true
                                    dramaItem?.localName = continueEntrance
                                    dramaItem?.apply {
                                        this.ksDrama?.let { drama ->
                                            drama.detail?.let { detail ->
                                                dramaPlayCallBack?.onEpisodeSwitched(drama.detail.episodeNo)
                                                val previousSortKey = this.localSortKey
                                                val episodeNo = drama.detail.episodeNo
                                                // Compares with the episode recorded on the last
                                                // request. Example: restarting episode 3 after
                                                // episode 3 skips this request, while moving from 3
                                                // to 4 sends it, with 1 in that argument position.
                                                if (previousSortKey == null || previousSortKey != episodeNo) {
                                                    DataCenter.getInstance().requestPlayUrl(
                                                        this, drama.detail.dramaId.toString(),
                                                        detail.episodeNo,
                                                        1,
                                                        detail.title,
                                                        "",
                                                        2,
                                                        { },
                                                        { dramaPlayCallBack?.onSpeedChanged(drama.detail.episodeNo) }
                                                    )
                                                }
                                                // Recorded after the comparison, so the next start
                                                // is compared with this episode.
                                                this.localSortKey = drama.detail.episodeNo
                                                DramaTracker.trackModuleBrowse(dramaItem, moduleName, moduleOrder, searchKeywords)
                                                // The ratio arrives through a callback, so the
                                                // countdown is built only then and is measured from
                                                // this moment.
                                                DataCenter.getInstance().getViewFinishEpisodeRatio { ratio ->
                                                    currentViewFinishEpisode = (drama.duration * ratio).toLong()
                                                    // Cancels again because another start may have
                                                    // scheduled a runnable before this callback arrived.
                                                    viewDramaFinishRunnable?.let { MainThreadPoster.cancel(it) }
                                                    currentViewFinishEpisode?.apply {
                                                        viewDramaFinishRunnable = Runnable {
                                                            // Same request as at start but with 2 in that
                                                            // argument position. It is sent only when the
                                                            // countdown runs out.
                                                            DataCenter.getInstance().requestPlayUrl(
                                                                dramaItem!!,
                                                                drama.detail.dramaId.toString(),
                                                                drama.detail.episodeNo,
                                                                2,
                                                                drama.detail.title,
                                                                "",
                                                                2,
                                                                { },
                                                                object : Function1<String, Unit> {
                                                                    override fun invoke(p1: String) {
                                                                    }

                                                                }
                                                            )
                                                        }
                                                        // Starting the clock together with the post keeps
                                                        // the pause arithmetic consistent with the posted
                                                        // delay.
                                                        startPlayTime = SystemClock.elapsedRealtime()
                                                        MainThreadPoster.postDelayed(viewDramaFinishRunnable, this)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            override fun onVideoPlayCompleted(ksDrama: KsDrama?) {
                                dramaItem?.apply {
                                    // The host is asked to select the next item only when the
                                    // completed drama's sortKey equals the last requested episode.
                                    // With no cached item nothing happens.
                                    if (this.localSortKey == ksDrama?.detail?.sortKey) {
                                        dramaPlayCallBack?.onDramaItemSelected(this)
                                    }
                                    return
                                }
                            }

                            override fun onVideoPlayPaused(ksDrama: KsDrama?) {
                                // Cancelled rather than left running; the unspent time is kept in
                                // currentViewFinishEpisode for resume.
                                viewDramaFinishRunnable?.let {
                                    MainThreadPoster.cancel(it)
                                }
                                currentViewFinishEpisode?.apply {
                                    // Can go negative when playback outlasted the remaining delay,
                                    // which makes the next resume fire the request at once.
                                    currentViewFinishEpisode = this - (SystemClock.elapsedRealtime() - startPlayTime)
                                }
                            }

                            override fun onVideoPlayResume(ksDrama: KsDrama?) {
                                startPlayTime = SystemClock.elapsedRealtime()
                                // Nothing is re-posted until a playback start has created the
                                // runnable and the ratio has arrived.
                                viewDramaFinishRunnable?.let { runnable ->
                                    currentViewFinishEpisode?.let { viewFinishTime ->
                                        if (viewFinishTime < 0) {
                                            runnable.run()
                                            // Returning here skips the resume tracking below for
                                            // this callback.
                                            return
                                        } else {
                                            MainThreadPoster.postDelayed(runnable, viewFinishTime)
                                        }
                                    }
                                }
                                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                                    DramaTracker.trackPlayResume(dramaItem, moduleName, moduleOrder, searchKeywords)
                                    callContinueEntrance = true
                                }
                            }
                        },
                        object : GZKsContentPage.InteractListener {
                            override fun showAdIfNeeded(activity: Activity?, ksDrama: KsDrama?, callback: GZKsContentPage.InteractListener.RewardCallback?) {
                                // A null drama returns without calling callback, so the component
                                // gets neither reward nor failure.
                                if (ksDrama == null) {
                                    return
                                }
                                // onDramaLocked reaches the host inside refreshDramaItem before
                                // the lock check.
                                refreshDramaItem(ksDrama) {
                                    val episode = dramaItem?.getEpisodeAt(ksDrama.detail.episodeNo)
                                    // An episode known and unlocked is granted at once. An unknown
                                    // or locked one stores the callback and sends the drama's own
                                    // lock flag to the host.
                                    if (null != episode && !episode.isLocked) {
                                        callback?.onRewardArrived()
                                    } else {
                                        rewardCallback = callback //在引入组件回调中获取完整的激励组件回调，用于激励状态回调
                                        dramaPlayCallBack?.let {
                                            it.onUnlockRequested(DramaItem.Episode.create(ksDrama.detail.episodeNo, ksDrama.detail.locked))
                                        }
                                    }
                                }
                            }

                            override fun isEpisodeLocked(ksDrama: KsDrama?): Boolean {
                                ksDrama?.let {
                                    it.detail?.let {
                                        // The component's lock flag is returned directly. A
                                        // missing drama or detail falls through to locked.
                                        return it.locked
                                    }
                                }
                                return true
                            }
                        }
                    )
            loadTubeContentPage?.let {
                // Allowing state loss lets the swap run even after state is saved, at the cost of
                // possibly losing it on restore.
                childFragmentManager.beginTransaction().replace(R.id.fl_container, it.fragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Mirrors onViewCreated. After this, no event reaches the fragment, no countdown fires and the
     * provider's page is released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        viewDramaFinishRunnable?.let {
            MainThreadPoster.cancel(it)
        }
        ComponentManager.getInstance().ksDramaProvider.releaseContentPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * With no cached item it fetches the detail asynchronously and calls function later, or never
     * if ksDrama is null. Otherwise it swaps in ksDrama, even null, and calls function right away.
     * Both paths notify onDramaLocked first.
     */
    private fun refreshDramaItem(ksDrama: KsDrama?, function: () -> Unit) {
        if (dramaItem == null) {
            ksDrama?.run {
                DataCenter.getInstance().requestDramaDetail(
                    ksDrama
                ) {
                    dramaItem = it
                    dramaPlayCallBack?.onDramaLocked(dramaItem!!)
                    function()
                }
            }
        } else {
            dramaItem.let { it?.ksDrama = ksDrama }
            dramaPlayCallBack?.onDramaLocked(dramaItem!!)
            function()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: DramaRefreshEvent) {
        // Status 0 pauses and any other value resumes. The work is posted through MainThreadPoster
        // rather than run inside the handler.
        MainThreadPoster.post {
            if (event.status == 0) {
                //暂停
                pauseVideo()
            } else {
                //播放
                resumeVideo()
            }
        }
    }

    fun dramaRewardArrived(episode: DramaItem.Episode, balance: MovieTicketBalanceBean?) {
        // A detached fragment ignores the reward, and without a stored callback nothing below runs
        // either.
        if (isDetached) {
            return
        }
        rewardCallback?.let { callback ->
            if (balance != null) {
                // Tracks the balance's own item when one is given, otherwise the cached item with
                // no balance.
                DramaTracker.trackTicketBalance(balance.dramaItem, moduleName, moduleOrder, searchKeywords, balance)
            } else {
                DramaTracker.trackTicketBalance(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }
            dramaItem?.ksDrama?.run {
                this.detail?.apply {
                    // Recording the episode first means the next playback start for it sees an
                    // equal key and sends no second request.
                    dramaItem?.localSortKey = this.episodeNo
                    // Only after this request completes is the component told of the reward,
                    // through the first lambda. The second lambda reports a speed change to the
                    // host.
                    DataCenter.getInstance().requestPlayUrl(
                        dramaItem!!,
                        this@run.detail.dramaId.toString(),
                        this.episodeNo,
                        1,
                        this.title,
                        "",
                        2,
                        { callback.onRewardArrived() },
                        object : Function1<String, Unit> {
                            override fun invoke(p1: String) {
                                dramaPlayCallBack?.onSpeedChanged(this@run.detail.episodeNo)
                            }

                        }
                    )
                }
            }
            // Cleared right away. The lambdas hold their own reference, so a second reward call
            // before the request returns is ignored.
            rewardCallback = null
        }
    }

    fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        // Reports failure with code 2. The callback stays stored, so a later dramaRewardArrived
        // can still complete the same unlock.
        rewardCallback?.onRewardFail(2)
    }

    private fun pauseVideo() {
        // Pauses the provider's player and tracks the module state for the cached item, which may
        // still be null.
        ComponentManager.getInstance().ksDramaProvider.pauseVideo()
        DramaTracker.trackDramaModule(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    private fun resumeVideo() {
        // Unlike onVideoPlayResume, this tracks a resume on every call, with no continueEntrance
        // check.
        ComponentManager.getInstance().ksDramaProvider.resumeVideo()
        DramaTracker.trackPlayResume(dramaItem, moduleName, moduleOrder, searchKeywords)
    }
}
