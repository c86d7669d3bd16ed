/*
 * Hosts the drama tab pages and lays the new-user reward flow over them. Tabs come from the
 * presenter through showTabPage, which builds a RecyclerView tab bar and a ViewPager2 from the
 * same FragmentState list. The presenter is attached in newBasePresenter and drives the flow
 * through the RedPocketView callbacks below. Those callbacks add and remove full-screen loading
 * views, dialogs, tip bubbles, a guide fragment and a purchase fragment, and most of them post
 * their view work through MainThreadExecutor. EventBus events, registered in onViewCreated and
 * unregistered in onDestroy, trigger the guide, jumps between tabs and the fading tab mask.
 * onBackPressed offers the back key to these overlays in a fixed order, using the nullable overlay
 * fields, which are set when an overlay is added and cleared when it is removed.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityStateUtil
import unnamed.AdListener
import unnamed.AnimatorEvent
import unnamed.DramaAnalytics
import unnamed.DramaPageHost
import unnamed.DramaRefreshEventSubscriber
import unnamed.MainTabEventSubscriber
import unnamed.MainEventSubscriber
import unnamed.FragmentState
import unnamed.LabelTexts
import unnamed.MainPageHost
import unnamed.MainThreadExecutor
import unnamed.MovieTicketBalanceBean
import unnamed.ProgressRedpackBean
import unnamed.ReceiveAwardBean
import unnamed.RedPocketSuccessDialog
import unnamed.RedPocketView
import unnamed.StatusBarCompat
import unnamed.StatusInfo
import unnamed.StringDecoder
import unnamed.TabClickTracker
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 短剧服务的主页面
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), RedPocketView {
    // <editor-fold defaultstate="collapsed" desc="val viewPager">
    private val viewPager by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="val weatherTabContainer">
    private val weatherTabContainer by lazy { view?.findViewById<RecyclerView>(R.id.weather_tab_container) }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="val tabContainerMask">
    private val tabContainerMask by lazy { view?.findViewById<View>(R.id.tab_container_mask) }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="var newUserRedPocketDialog">
    private var newUserRedPocketDialog: UnlockDramaDialog? = null
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="var newUserRedPocketLoadingView">
    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="var newUserRedPocketLoadingView2">
    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="var weakNetEarnNewUserRedPocketSuccessView">
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="var dramaAdLoadingView">
    private var dramaAdLoadingView: DramaAdLoadingView? = null
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="var newUserTipView">
    private var newUserTipView: NewUserTipView? = null
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="var newUserTipUnlockSuccessView">
    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="var tabAdapter">
    private var tabAdapter: MainTabAdapter? = null
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="var innerBuyFragment">
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="val newUserRedPocketSuccessDialog">
    internal val newUserRedPocketSuccessDialog: RedPocketSuccessDialog by lazy {
        // Created on first access with requireActivity(), which throws if the fragment is not
        // attached at that moment. The single instance is reused by every call to
        // showStrongNetEarnNewUserRedPocketSuccessDialog, and each call sets a fresh config on it
        // before showing it.
        RedPocketSuccessDialog(
            requireActivity()
        )
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="var needShowNewUserTip">
    // 是否需要显示解锁剧的气泡
    var needShowNewUserTip = false
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="var guideViewFragment">
    private var guideViewFragment: GuideViewFragment? = null
    // </editor-fold>

    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null

    /**
     * Bound from the layout in onViewCreated. The close and go callbacks of the double-it success
     * dialog play its animation from the tapped location, and they do nothing while this field is
     * still null.
     */
    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null

    // <editor-fold defaultstate="collapsed" desc="var mDramaHolderBUIDone">
    private var mDramaHolderBUIDone: AnimatorEvent? = null
    // </editor-fold>

    // 是否已经显示过引导弹窗
    private var hasShowGuideViewFragment = false
    // <editor-fold defaultstate="collapsed" desc="val-desc">
    private var needShowSwitchAd:Boolean? = null
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="var selectedPosition">
    private var selectedPosition = 0
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="var showTabMaskAnimationListener">
    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null
    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="var hideTabMaskAnimationListener">
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="var isCanShowGuide">
    private var isCanShowGuide = AtomicBoolean(false)
    // </editor-fold>

    private var checkTipShowFinish = false

    /**
     * The base fragment inflates this layout. It must contain view_pager, weather_tab_container,
     * tab_container_mask and double_it_red_envelope_view, because the lazy lookups and
     * onViewCreated fetch those views by id.
     */
    override fun layoutResID(): Int {
        return R.layout.gz_drama_main_fragment
    }

    // <editor-fold defaultstate="collapsed" desc="checkShowGuide">
    /**
     * 若已收到引导事件则立即显示引导，否则标记允许显示引导
     */
    internal fun checkShowGuide() {
        // Locks on the fragment, as the matching block in newUserRedPocketMaskEvent does. Either
        // the event that block stored is consumed here, or the flag is set before that block reads
        // it, so an event arriving between the two steps is not dropped.
        synchronized(this) {
            val event = mDramaHolderBUIDone
            if (event != null) {
                showGuideViewFragment(event)
            } else {
                // No event has arrived yet. Setting the flag lets the next status-1 event from
                // newUserRedPocketMaskEvent show the guide at once instead of being stored.
                isCanShowGuide.set(true)
            }
        }
    }
    // </editor-fold>

    private fun getHideTabMaskAnimationListener(callback: () -> Unit): Animator.AnimatorListener {
        // The listener is built on the first call and returned by every later call, so only the
        // callback from that first call ever runs. hideTabMask always passes a callback that sets
        // the same mask view to GONE.
        hideTabMaskAnimationListener ?: let {
            hideTabMaskAnimationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callback()
                }
            }
        }
        return hideTabMaskAnimationListener!!
    }

    private fun getShowTabMaskAnimationListener(callback: () -> Unit): Animator.AnimatorListener {
        showTabMaskAnimationListener ?: let {
            showTabMaskAnimationListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callback()
                }
            }
        }
        return showTabMaskAnimationListener!!
    }

    /**
     * Runs on every page change except the first. Position 0 re-enables switch ads, and any later
     * position disables them and may show one at once. needShowSwitchAd caches the answer from
     * checkNeedShowSwitchAd, with null meaning "not answered yet". For example, the first switch
     * to tab 2 asks and shows an ad if the answer is true; a later switch to tab 1 then shows
     * directly without asking again. Negative positions match neither branch.
     */
    private fun checkShowSwitchAd(position:Int) {
        if (position > 0) {
            TabSwitchUtil.instance.setSwitchAdEnabled(false)
            if (needShowSwitchAd == null) {
                // needShowSwitchAd is assigned only inside this callback, so it stays null until
                // the callback runs and any switch before then asks again.
                TabSwitchUtil.instance.checkNeedShowSwitchAd { show ->
                    needShowSwitchAd = show
                    if (show) {
                        // The tab fragment's simple class name is passed as the page name. If the
                        // adapter is not the tab adapter, an empty name is passed.
                        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                        activity?.let {
                            TabSwitchUtil.instance.checkShowSwitchAd(it, fragment?.javaClass?.simpleName?:"")
                        }
                    }
                }
            } else if (needShowSwitchAd == true) {
                val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                activity?.let {
                    TabSwitchUtil.instance.checkShowSwitchAd(it, fragment?.javaClass?.simpleName?:"")
                }
            }

        } else if (position == 0) {
            // Returning to the first tab only re-enables switch ads; the cached decision in
            // needShowSwitchAd is kept.
            TabSwitchUtil.instance.setSwitchAdEnabled(true)
        }
    }

    /**
     * Presenter callback with the reward result. Once withdrawGuideAction calls back, a received
     * reward opens the full success dialog with its experience part enabled, and a reward not
     * received adds the inline weak-network success view instead.
     */
    override fun receiveAward(isReceive: Boolean, awardBean: ReceiveAwardBean?) {
        DataCenter.instance.withdrawGuideAction { _ ->
            if (isReceive) {
                showStrongNetEarnNewUserRedPocketSuccessDialog(awardBean, true)
            } else {
                showWeakNetEarnNewUserRedPocketSuccessView(awardBean)
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="checkSensorsTrack">
    private fun checkSensorsTrack(position: Int) {
        // Runs on page switches after the first. It calls DramaRouterPath.checkFuLiPage, with an
        // empty callback, only when the selected tab holds a DramaFuliFragment, matched by simple
        // class name.
        val fragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
        val name = fragment?.javaClass?.simpleName ?: ""
        if(name == DramaFuliFragment::class.simpleName){
            DramaRouterPath.checkFuLiPage {}
        }
    }
    // </editor-fold>

    override fun newBasePresenter(): DramaMainPresenter {
        // The presenter takes this fragment as its view here, so its results come back through the
        // RedPocketView overrides in this class.
        return DramaMainPresenter().apply {
            attachView(this@DramaMainFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The main page host is registered with the component manager before tabs are requested or
        // the main flow starts.
        ComponentManager.instance.getPageHost().setPageHost(MainPageHost.instance())
        // Registers for the guide, tab-jump and tab-mask events handled below. Because
        // mainTransitEvent is sticky, a jump posted before this line is delivered during
        // registration.
        EventBus.getDefault().register(this)
        StatusBarCompat.setLightStatusBar(activity)

        // 禁止手动滚动
        viewPager?.isUserInputEnabled = false
        // An empty click listener makes the mask clickable, so taps on the area under a shown mask
        // are consumed and do not reach the tabs.
        tabContainerMask?.setOnClickListener {
            // 消费遮罩上的点击事件
        }

        // 请求获取 TAB 的配置信息
        presenter.requestTab()

        // The web preload, data init and main flow all need an activity. If there is none at this
        // point, none of them runs for this view creation.
        activity?.let {
            // 预加载短剧的网页
            DramaCommonWebView.instance.preload(it)
            presenter.checkPreLoadDramaA(it)
            presenter.initMainData()
            presenter.startMainFlow(it)

        }
        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)
    }

    /**
     * Creates a new tip bubble and stores it in newUserTipView. The bubble is attached later, in
     * onItemsReady, not here. It runs on the main thread, posted from showNewUserTip.
     */
    private fun showNewUserTipOn(fragment: DramaMainFragment, context: Context) {
        fragment.newUserTipView = NewUserTipView(context).apply {
            this.setListener(object : NewUserTipView.TipListener {
                // Adds the bubble as a full-screen overlay on the fragment root; nothing is added
                // if the root is not a ViewGroup.
                override fun onItemsReady(tipView: View) {
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    fragment.view?.let {
                        (it as? ViewGroup)?.addView(tipView, params)
                    }
                }

                // Ends the bubble by hiding it, detaching it and clearing newUserTipView, which
                // onResume and onBackPressed check. When needNotify is false, the float window for
                // the current tab is also refreshed right away.
                override fun onDataLoaded(tipView: View, needNotify: Boolean) {
                    tipView.visibility = View.GONE
                    if (!needNotify) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        fragment.pageChangeForFloatWindow()
                    }
                    fragment.view?.let {
                        (it as? ViewGroup)?.removeView(tipView)
                    }
                    fragment.newUserTipView = null
                }

                // The free-claim tap and the countdown end both ask the presenter for the reward
                // once withdrawGuideAction calls back. The true or false argument tells the
                // presenter which of the two happened.
                override fun onFreeGetClicked() {
                    DataCenter.instance.withdrawGuideAction { _ ->
                        fragment.presenter.receiveAward(true)
                    }
                }

                override fun onCountdownFinished() {
                    DataCenter.instance.withdrawGuideAction { _ ->
                        fragment.presenter.receiveAward(false)
                    }
                }

                override fun onCloseClicked() {
                    // 展示解锁成功的提示
                    fragment.showNewUserUnLockSuccessTip()
                }
            })
        }
    }

    /**
     * Posted to the main thread because views may only be changed there. It does nothing when no
     * loading view is present, and clearing the field makes the next show create a new view.
     */
    override fun dismissNewUserRedPocketLoadingView() {
        MainThreadExecutor.post {
            newUserRedPocketLoadingView?.let {
                view?.let { v ->
                    (v as? ViewGroup)?.removeView(it)
                }
                newUserRedPocketLoadingView = null
            }
        }
    }

    /**
     * The pause, resume and start timer calls forward to the dialog on the main thread. They do
     * nothing until showNewUserRedPocketDialog has created the dialog.
     */
    override fun pauseNewUserRedPocketDialogOpenTimber() {
        MainThreadExecutor.post {
            newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        MainThreadExecutor.post {
            newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    /**
     * enableStartOpenTimber(true) runs first so that checkStartOpenTimber sees the timer enabled,
     * even if the last show passed false.
     */
    override fun startNewUserRedPocketDialogOpenTimber() {
        MainThreadExecutor.post {
            newUserRedPocketDialog?.enableStartOpenTimber(true)
            newUserRedPocketDialog?.checkStartOpenTimber()
        }
    }

    /**
     * Returns true when no dialog was ever created or the created one is not showing. The field is
     * read directly rather than posted, so a show still queued on the main thread counts as
     * dismissed.
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        return newUserRedPocketDialog == null || !newUserRedPocketDialog!!.isShowing
    }

    /**
     * Adds the first loading overlay full-screen on the root, starts its Lottie animation and
     * tracks the popup show. It returns early if the root is not a ViewGroup or there is no
     * context, and it runs posted from showNewUserRedPocketLoadingView.
     */
    private fun showNewUserRedPocketLoadingViewOn(fragment: DramaMainFragment) {
        if (fragment.view !is ViewGroup) {
            return
        }
        fragment.context?.let { context ->
            fragment.newUserRedPocketLoadingView = NewUserRedPocketLoadingView(context)
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The `!!` holds because the check above has already proven that view is a ViewGroup.
            fragment.view!!.let {
                (it as ViewGroup).addView(fragment.newUserRedPocketLoadingView, params)
            }
            fragment.newUserRedPocketLoadingView?.playLottieAnimation()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaAnalytics.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        }
    }

    /**
     * Guide trigger, delivered on the main thread. It returns on a null event, an unavailable
     * fragment, or a guide already shown. Otherwise withdrawGuideAction supplies a status. Status
     * code 1 waits for checkShowGuide: the event is stored unless the guide has already been
     * allowed. Code 15 shows nothing, and any other code shows the guide at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(mDramaHolderBUIDone: AnimatorEvent?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (mDramaHolderBUIDone == null) {
            return
        }
        if (ActivityStateUtil.isUnavailable(this)) {
            return
        }
        if (hasShowGuideViewFragment) {
            return
        }
        var dataCenter: DataCenter = DataCenter.instance
        dataCenter.withdrawGuideAction {
            var isCodeOne = UserUtil.isStatusCode1(it)
            if (isCodeOne) {
                // Uses the same lock as checkShowGuide, so the stored event and the flag are
                // handed over under one lock.
                synchronized(this) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(mDramaHolderBUIDone)
                    } else {
                        this.mDramaHolderBUIDone = mDramaHolderBUIDone
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else if (!UserUtil.isStatusCode15(it)) {
                showGuideViewFragment(mDramaHolderBUIDone)
            }
        }
    }

    /**
     * Sticky, so the last jump posted is delivered when this fragment registers. The url is tested
     * against three markers in order, and the first match selects page 0, 1 or 2 without
     * animation. No match leaves the current page, and ViewPager2 ignores the call while no
     * adapter is set.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(event: MainTabEventSubscriber) {
        val path = event.url
        if(path.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
            viewPager?.setCurrentItem(0,false)
        }
        else if(path.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
            viewPager?.setCurrentItem(1,false)
        }
        else if(path.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
            viewPager?.setCurrentItem(2,false)
        }

    }

    /**
     * Works the same way as the first loading overlay, but with NewUserRedPocketLoadingView2 and
     * its own playAnimation. It runs posted from showNewUserRedPocketLoadingView2.
     */
    private fun showNewUserRedPocketLoadingView2On(fragment: DramaMainFragment) {
        if (fragment.view !is ViewGroup) {
            return
        }
        fragment.context?.let { context ->
            fragment.newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(context)
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            fragment.view!!.let {
                (it as ViewGroup).addView(fragment.newUserRedPocketLoadingView2, params)
            }
            fragment.newUserRedPocketLoadingView2?.playAnimation()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaAnalytics.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        }
    }

    /**
     * The dialog is built once per fragment and reused; later calls only update the timer flag and
     * show it again. Open and open-timeout both track a click and go to showAdLoadingAnimatorView.
     * Back press instead claims the reward at once and shows the tip bubble once
     * withdrawGuideAction calls back. Without an activity the method returns and shows nothing.
     */
    private fun showNewUserRedPocketDialog(
        fragment: DramaMainFragment,
        isOpenTimber: Boolean
    ) {
        val activity = fragment.activity ?: return
        if (fragment.newUserRedPocketDialog == null) {
            fragment.newUserRedPocketDialog = UnlockDramaDialog(activity).apply {
                setEnableBackPressedCancel(true)
                this.setOpenRunnable {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaAnalytics.trackPopupButtonClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                    fragment.showAdLoadingAnimatorView()
                }
                this.setOpenTimeOutRunnable {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaAnalytics.trackPopupButtonClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                    fragment.showAdLoadingAnimatorView()
                }
                this.setBackPressedRunnable {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DramaAnalytics.trackPopupButtonClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                    fragment.presenter.receiveAward(true)
                    DataCenter.instance.withdrawGuideAction { _ ->
                        fragment.showNewUserTip(true)
                    }
                }
            }
        }
        // Set on every call, so each show can enable or disable the open timer regardless of how
        // the dialog was first built.
        fragment.newUserRedPocketDialog?.enableStartOpenTimber(isOpenTimber)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The third argument to show is 7 when getRedPocketNum returns a direct-unlock code, and 4
        // otherwise.
        val code = DataCenter.instance.getRedPocketNum()
        if (UserUtil.isDirectUnlockCode(code)){
            fragment.newUserRedPocketDialog?.show(null, null, 7)
        }else{
            fragment.newUserRedPocketDialog?.show(null, null, 4)
        }
        DramaAnalytics.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
    }

    /**
     * Reached from the dialog's open and timeout actions. With a direct-unlock code there is no ad
     * overlay; the presenter is asked to unlock instead. Otherwise a full-screen
     * DramaAdLoadingView is added, its finish goes to AdLoadingAnimatorCallback, and
     * dismissAdLoadingAnimatorView removes it. Each such call creates a new overlay and overwrites
     * the field.
     */
    private fun showAdLoadingAnimatorView() {
        if (view !is ViewGroup) {
            return
        }
        context?.let { context ->
            DataCenter.instance.withdrawGuideAction { code ->
                if (UserUtil.isDirectUnlockCode(code)) {
                    presenter.requestUnlock()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    dramaAdLoadingView = DramaAdLoadingView(context)
                    dramaAdLoadingView!!.setOnFinishListener(AdLoadingAnimatorCallback(this))
                    val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(dramaAdLoadingView, params)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }

    /**
     * The dialog is built once, with its progress amount taken from the info of the first call
     * (0.0 when that info or amount is null); later calls only show it again. Close and go both
     * track a click and, once balanceInfoAction calls back, animate the envelope view from the
     * reported location.
     */
    internal fun showDoubleItSuccessRedEnvelopeViewDialog(info: ReceiveAwardBean?) {
        if (doubleItSuccessRedEnvelopeViewDialog == null) {
            context?.let {
                doubleItSuccessRedEnvelopeViewDialog = DoubleItSuccessRedEnvelopeViewDialog(it).apply {
                    this.setGoTvText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // 红包进度条
                    val redPackBean = ProgressRedpackBean().apply {
                        amount = info?.amount ?: 0.0
                    }
                    this.setProgressRedpackBean(redPackBean)
                    this.setCloseRunnable { location ->
                        DramaAnalytics.trackPopupButtonClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                        DataCenter.instance.balanceInfoAction {
                            doubleItRedEnvelopeView?.showAnimation(redPackBean, location)
                        }
                    }
                    this.setGoRunnable { location ->
                        DramaAnalytics.trackPopupButtonClick(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                        DataCenter.instance.balanceInfoAction {
                            doubleItRedEnvelopeView?.showAnimation(redPackBean, location)
                        }
                    }
                }
            }
        }
        // The show is tracked and the refresh is posted even when no context was available and the
        // dialog was never built, in which case show does nothing.
        DramaAnalytics.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        doubleItSuccessRedEnvelopeViewDialog?.show()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // DramaRefreshEventSubscriber is posted 300 ms after the show, on every call.
        MainThreadExecutor.postDelayed({
            EventBus.getDefault().post(DramaRefreshEventSubscriber())
        }, 300)
    }

    /**
     * Fills the shared success dialog from the award, using 0 or 0.0 for missing numbers and null
     * for missing texts. With show true, it enables the experience part, sets fixed texts, wires
     * close and go to the tip bubble, shows the dialog and posts a refresh after 300 ms. With show
     * false, the button text depends on whether the balance can be withdrawn, and the dialog
     * appears only when DramaUtil.onPairReady calls back; close and go keep whatever callbacks an
     * earlier call set.
     */
    internal fun showStrongNetEarnNewUserRedPocketSuccessDialog(
        awardResult: ReceiveAwardBean?,
        show: Boolean
    ) {
        // Local helper so that close and go share one path: the tip bubble is shown once
        // withdrawGuideAction calls back.
        fun closeOrGoRunnable(fragment: DramaMainFragment) {
            DataCenter.instance.withdrawGuideAction { _ ->
                fragment.showNewUserTip(true)
            }
        }

        newUserRedPocketSuccessDialog.apply {
            val config = MovieTicketBalanceBean().apply {
                this.title = awardResult?.title
                this.subTitle = awardResult?.subTitle
                this.startTime = awardResult?.startTime?:0L
                this.endTime = awardResult?.endTime?:0L
                this.count = awardResult?.count?:0
                this.amount = awardResult?.amount?:0.0
                this.balance = awardResult?.balance?:0.0
                this.totalAmount = awardResult?.totalAmount?:0.0
                this.extra = awardResult?.extra
                this.type = awardResult?.type?:0
            }
            // The config is set before the show branch, so both paths display the amounts and
            // times of this award.
            this.setConfig(config)
            if (show) {
                this.setExpEnabled(true)
                this.setDescription(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                this.setButtonText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                this.setCloseCallback { _, _ ->
                    DramaAnalytics.trackPopupButtonClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                    closeOrGoRunnable(this@DramaMainFragment)
                }
                this.setGoCallback { _, _ ->
                    DramaAnalytics.trackPopupButtonClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                    closeOrGoRunnable(this@DramaMainFragment)
                }
                DramaAnalytics.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                this.show()
                MainThreadExecutor.postDelayed({
                    EventBus.getDefault().post(DramaRefreshEventSubscriber())
                }, 300)
            } else {
                this.setExpEnabled(false)
                // The button text is chosen inside this callback, and the show is nested inside it
                // too, so the dialog never appears before its button text is set.
                DataCenter.instance.currentBalanceCouldWithDraw {
                    // 根据当前余额是否可提现，修改按钮名称
                    if (it) {
                        this.setButtonText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        this.setButtonText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    DramaUtil.onPairReady { _, _ ->
                        this@DramaMainFragment.newUserRedPocketSuccessDialog.show()
                    }
                }
            }
        }
    }

    /**
     * All the view work runs posted on the main thread.
     * dismissWeakNetEarnNewUserRedPocketSuccessView is called first, and a new view is created
     * only if the field is null at the check. Close and go both stop the animation, remove the
     * view and show the tip bubble. The refresh event is posted 300 ms later even when the root is
     * not a ViewGroup.
     */
    internal fun showWeakNetEarnNewUserRedPocketSuccessView(awardResult: ReceiveAwardBean?) {
        if (view is ViewGroup) {
            context?.let { context ->
                MainThreadExecutor.post {
                    dismissWeakNetEarnNewUserRedPocketSuccessView()
                    if (weakNetEarnNewUserRedPocketSuccessView == null) {
                        val successView = NewUserRedPocketSuccessView(context)
                        successView.setCloseClickListener {
                            successView.stopAnimation()
                            dismissWeakNetEarnNewUserRedPocketSuccessView()
                            showNewUserTip(true)
                        }
                        successView.setGoClickListener {
                            successView.stopAnimation()
                            dismissWeakNetEarnNewUserRedPocketSuccessView()
                            showNewUserTip(true)
                        }
                        weakNetEarnNewUserRedPocketSuccessView = successView
                    }
                    // A null award or amount gives an empty balance text. A Double prints through
                    // Kotlin's toString, so 1.5 becomes "1.5" and 2.0 becomes "2.0".
                    weakNetEarnNewUserRedPocketSuccessView?.setBalanceNumText(awardResult?.amount?.toString() ?: "")
                    // The show is tracked on the component manager's main executor, as a separate
                    // post from the one building the view.
                    ComponentManager.instance.getMainExecutor().post {
                        DramaAnalytics.trackPopupShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                    }
                    (view as? ViewGroup)?.addView(
                        weakNetEarnNewUserRedPocketSuccessView,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    activity?.let { ac ->
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LabelTexts.getSubtitle()
                        // Passes the LabelTexts subtitle with no listener, unlike the back-press
                        // path, which shows the tip bubble when this page closes, fails or errors.
                        CPOnSPage.show(ac, LabelTexts.getSubtitle())
                    }
                }
            }
        }
        MainThreadExecutor.postDelayed({
            EventBus.getDefault().post(DramaRefreshEventSubscriber())
        }, 300)
    }

    /**
     * Creates the guide fragment once and adds it to fra_container of the parent manager, posted
     * on the main executor. Its result callback shows the float window. In operate mode 5, or with
     * red pocket status 12, 13 or 14, it shows the window only when the callback value is false;
     * in every other case it shows it regardless of the value. Those same conditions also turn off
     * back press and mask-tap dismissal.
     */
    private fun showGuideViewFragment(mDramaHolderBUIDone: AnimatorEvent) {
        if (guideViewFragment == null) {
            guideViewFragment = GuideViewFragment.newInstance {
                if (OperateModeUtil.instance.isOperateMode5()){
                    if (it) return@newInstance
                    showFloatWindow()
                }else{
                    // This status is read when the guide reports back, not when the guide was
                    // created.
                    val code = DataCenter.instance.getRedPocketNum()
                    if (UserUtil.isStatusCode12(code) || UserUtil.isStatusCode13(code) || UserUtil.isStatusCode14(code)){
                        if (it) return@newInstance
                        showFloatWindow()
                    }else{
                        showFloatWindow()
                    }
                }
            }
            if (OperateModeUtil.instance.isOperateMode5()){
                guideViewFragment!!.setEnableBackPressed(false)
                guideViewFragment!!.setEnableDismissByClickTheMask(false)
            }
            // Read at creation time, so the back and mask locks also apply outside operate mode 5
            // whenever the status is 12, 13 or 14.
            val code = DataCenter.instance.getRedPocketNum()
            if (UserUtil.isStatusCode12(code) || UserUtil.isStatusCode13(code) || UserUtil.isStatusCode14(code)){
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }
        }
        // The check inside the post skips the add if the guide is missing or the fragment became
        // unavailable in the meantime. hasShowGuideViewFragment becomes true only after the
        // commit. commitAllowingStateLoss lets the add go through even after state has been saved.
        ComponentManager.instance.getMainExecutor().post {
            if (guideViewFragment != null && !ActivityStateUtil.isUnavailable(this)) {
                guideViewFragment!!.setDramaHolderBUIDone(mDramaHolderBUIDone)
                this.parentFragmentManager.beginTransaction()
                    .add(R.id.fra_container, guideViewFragment!!)
                    .setMaxLifecycle(guideViewFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                hasShowGuideViewFragment = true
            }

        }
    }

    /**
     * Presenter callback with the tab list. The grid gets one column per tab, so all tabs share
     * one row. An empty list would pass a span count of 0, which GridLayoutManager rejects with an
     * exception.
     */
    override fun showTabPage(mainTabs: List<FragmentState>) {
        // 配置 tab 的样式
        weatherTabContainer?.let {
            it.layoutManager = GridLayoutManager(it.context, mainTabs.size)

            tabAdapter = MainTabAdapter().apply {
                // A tab tap switches pages without animation and is tracked by its index; no other
                // code path changes pages from the tab bar.
                setOnItemClickListener { adapter, view, position ->
                    viewPager?.setCurrentItem(position,false)
                    TabClickTracker.onTabClick(position)
                }
            }
            it.adapter = tabAdapter
            tabAdapter?.setNewData(mainTabs)
        }

        // 配置 page 管理
        viewPager?.let {
            // The offscreen limit equals the tab count, so every page is kept alive. The adapter
            // and the tab bar read the same FragmentState objects.
            it.offscreenPageLimit = mainTabs.size
            it.adapter = TabNewsFragmentFragmentStateAdapter(this, mainTabs)
            it.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // Each registered callback has its own flag. Its first onPageSelected only
                    // updates tab state and selectedPosition. The float window, switch ad and
                    // tracking run from the second call on.
                    private var viewpageInitFinish = false
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        refreshTabUI(mainTabs, position)
                        selectedPosition = position
                        if (viewpageInitFinish) {
                            // 切换 page 后刷新悬浮窗
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            pageChangeForFloatWindow()
                            checkShowSwitchAd(position)
                            checkSensorsTrack(position)
                        }

                        if (!viewpageInitFinish) {
                            viewpageInitFinish = true
                        }
                    }
                }
            )
        }
    }

    /**
     * Enables only the tab at position and notifies the adapter only for items whose flag changed.
     * For example, going from 0 to 2 among three tabs notifies items 0 and 2 but not 1. The
     * FragmentState objects are changed in place, so the list shared with the tab adapter carries
     * the selection.
     */
    private fun refreshTabUI(mainTabs: List<FragmentState>, position: Int) {
        var index = 0
        mainTabs.forEach {
            val oldEnableStatus = it.isEnabled
            val newEnableStatus = index == position
            it.isEnabled = newEnableStatus

            if (oldEnableStatus != newEnableStatus) {
                tabAdapter?.notifyItemChanged(index)
            }
            index += 1
        }
    }

    /**
     * Asks the presenter whether a float window should show. If it should, the web float window is
     * shown for the simple class name of the fragment at selectedPosition, read when the answer
     * arrives. It is called on page switches, at the end of the tip bubble, on resume and after a
     * delayed tip hide.
     */
    internal fun pageChangeForFloatWindow() {
        presenter.needShowFloatWindow {
            if (it) {
                activity?.let { ac ->
                    viewPager?.let { vPager ->
                        // 当前展示的 fragment
                        (vPager.adapter as? TabNewsFragmentFragmentStateAdapter)
                            ?.getFragment(selectedPosition)
                            ?.let { fragment ->
                                // 重新显示
                                DramaCommonWebView.instance.showFloatWindowFor(
                                    ac,
                                    fragment.javaClass.simpleName
                                )
                            }
                    }
                }
            }
        }
    }


    /**
     * Removes the ad loading overlay and clears the field; it does nothing when no overlay is
     * present. Unlike the red pocket dismissals, it runs on the caller's thread.
     */
    internal fun dismissAdLoadingAnimatorView() {
        if (dramaAdLoadingView != null) {
            view?.let {
                (it as? ViewGroup)?.removeView(dramaAdLoadingView)
            }
            dramaAdLoadingView = null
        }
    }

    /**
     * The view is captured now, but hiding it, removing it and clearing the field run through
     * MainThreadExecutor.execute. The field is set to null whatever it holds by the time that
     * block runs.
     */
    internal fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        weakNetEarnNewUserRedPocketSuccessView?.let {
            MainThreadExecutor.execute {
                it.visibility = View.GONE
                view?.let { v -> (v as? ViewGroup)?.removeView(it) }
                weakNetEarnNewUserRedPocketSuccessView=null
            }
        }
    }

    /**
     * Adds the purchase fragment over fra_container and keeps it in innerBuyFragment for back
     * handling. When the fragment closes without unlocking a drama, the presenter rechecks the
     * new-user tip. In both cases the fragment is removed and the field cleared, so the next call
     * builds a new one.
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        parentFragmentManager.let {
            if (isNewUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            val buyFragment = this.innerBuyFragment(isNewUser)
            innerBuyFragment = buyFragment
            // The close callback is set on every call, including when the cached fragment is
            // returned, so it always removes the fragment most recently added here.
            buyFragment.mInnerBuyCallback = object : AbDramaInnerBuyFragment.InnerBuyCallback {
                override fun onInnerBuyClose(buFrag: Fragment,isUnLockDrama:Boolean) {
                    if(!isUnLockDrama){
                        presenter.checkNewUserTip()
                    }
                    it.beginTransaction().remove(buyFragment)
                        .commitAllowingStateLoss()
                    this@DramaMainFragment.innerBuyFragment = null
                }
            }
            it.beginTransaction().add(R.id.fra_container, buyFragment)
                .setMaxLifecycle(buyFragment, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()
        }


    }

    /**
     * Returns the cached fragment when one exists, ignoring isNewUser in that case. Otherwise it
     * builds one through ARouter with a hold-page string and the new-user flag, choosing the B
     * variant when UserGroupTestManager has any valid tag. The cast throws if the route returns
     * null or a different type.
     */
    private fun innerBuyFragment(isNewUser: Boolean):AbDramaInnerBuyFragment<*>{
        if (innerBuyFragment == null) {
            innerBuyFragment = let {
                val holdPage = if(isNewUser){
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                if(UserGroupTestManager.instance.hasAnyValidTag()){
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), holdPage
                    ).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser).navigation() as DramaInnerBuyFragmentB
                }else{
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), holdPage
                    ).withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser).navigation() as DramaInnerBuyFragment
                }
            }
        }
        return innerBuyFragment!!
    }

    /**
     * createFragment and getFragment both return the fragment held in the tab list, so getFragment
     * gives the same instance the pager shows. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    class TabNewsFragmentFragmentStateAdapter(
        fragment: Fragment,
        val tabs: List<FragmentState>
    ) :
        FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        fun getFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }
    }

    /**
     * With true, the tip bubble is built on the main thread if the root is a ViewGroup and a
     * context exists. With false, the float window is refreshed after 1000 ms. Either way
     * checkTipShowFinish becomes true, which lets onResume refresh the float window once no bubble
     * remains.
     */
    override fun showNewUserTip(show: Boolean) {
        if (show) {
            if (view is ViewGroup) {
                context?.let { context ->
                    MainThreadExecutor.post {
                        showNewUserTipOn(this,context)
                    }
                }
            }
        } else {
            MainThreadExecutor.runDelayed({
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                pageChangeForFloatWindow()
            }, 1000)
        }
        checkTipShowFinish = true
    }

    /**
     * Returns without a ViewGroup root; otherwise the unlock success tip is built, posted on the
     * main thread.
     */
    override fun showNewUserUnLockSuccessTip() {
        view ?: return
        if (view !is ViewGroup) {
            return
        }
        context?.let { context ->
            val fragment = this
            MainThreadExecutor.post {
                showNewUserUnLockSuccessTipOn(fragment,context)
            }
        }
    }

    /**
     * Aligns the tip animation with the drama data of the first page, whichever tab is selected,
     * when that page is a DramaPageHost reporting a positive top; a value of 0 or less keeps the
     * view's default margin. The cast to the tab adapter throws if a different adapter is set. On
     * dismiss, the view removes itself and clears the field.
     */
    private fun showNewUserUnLockSuccessTipOn(fragment: DramaMainFragment, context: Context) {
        fragment.newUserTipUnlockSuccessView = NewUserTipUnlockSuccessView(context)
        (fragment.viewPager)?.let {
            val curFrag = (it.adapter as DramaMainFragment.TabNewsFragmentFragmentStateAdapter)
                .getFragment(0)
            if (curFrag is DramaPageHost) {
                // 第一个 page 中短剧数据的 top 位置
                val dataTop = curFrag.getDramaDataTop()
                if (dataTop > 0) {
                    fragment.newUserTipUnlockSuccessView!!.setAnimatorTopMargin(dataTop)
                }
            }
        }
        fragment.newUserTipUnlockSuccessView!!.setDismissListener(object :
            NewUserTipUnlockSuccessView.DismissListener {
            override fun onDismiss(selfView: View) {
                selfView.visibility = View.GONE
                fragment.view?.let { v -> (v as? ViewGroup)?.removeView(selfView) }
                fragment.newUserTipUnlockSuccessView = null
            }
        })

        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        fragment.view?.let {
            (it as? ViewGroup)?.addView(fragment.newUserTipUnlockSuccessView, params)
        }
    }

    /**
     * Posted like the show and dismiss of the first loading overlay; the second overlay's field is
     * read and written only inside these posted blocks.
     */
    override fun showNewUserRedPocketLoadingView2() {
        MainThreadExecutor.post {
            showNewUserRedPocketLoadingView2On(this)
        }
    }


    /**
     * Same steps as dismissNewUserRedPocketLoadingView, applied to the second loading overlay.
     */
    override fun dismissNewUserRedPocketLoadingView2() {
        MainThreadExecutor.post {
            var loadingView2 = newUserRedPocketLoadingView2
            loadingView2?.let {
                view?.let { v ->
                    (v as? ViewGroup)?.removeView(loadingView2)
                }
                newUserRedPocketLoadingView2 = null
            }
        }
    }

    override fun showNewUserRedPocketLoadingView() {
        MainThreadExecutor.post {
            showNewUserRedPocketLoadingViewOn(this)
        }
    }

    /**
     * Shows the web float window without checking the current tab, unlike
     * pageChangeForFloatWindow.
     */
    override fun showFloatWindow() {
        activity?.let {
            DramaCommonWebView.instance.show(it)
        }
    }

    /**
     * Posts to the private overload, which builds the dialog on first use and shows it; the
     * fragment passed there is this same instance.
     */
    override fun showNewUserRedPocketDialog(enableOpenTimber: Boolean) {
        MainThreadExecutor.post {
            showNewUserRedPocketDialog(this, enableOpenTimber)
        }
    }

    /**
     * On resume, the float window is refreshed once the tip flow has run and no bubble remains. A
     * needShowNewUserTip set from outside is consumed once here, reset and turned into a bubble.
     */
    override fun onResume() {
        super.onResume()
        // 气泡已经展示完成时，直接展示悬浮窗
        if (checkTipShowFinish && newUserTipView == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            pageChangeForFloatWindow()
        }
        // 判断是否需要显示新用户气泡
        if (needShowNewUserTip) {
            needShowNewUserTip = false
            showNewUserTip(true)
        }

    }

    /**
     * Back goes to the first layer that takes it, in this order: weak-network success view, guide
     * fragment while added, web float layer while showing, purchase fragment while added, tip
     * bubble, unlock success tip, then the current tab if it is a LayoutBaseFragment. Only after
     * all of those does it fall to the base class, and each true return stops the chain.
     */
    override fun onBackPressed(): Boolean {
        // 优先处理弱网赚成功的弹窗
        weakNetEarnNewUserRedPocketSuccessView?.let {
            it.stopAnimation()
            dismissWeakNetEarnNewUserRedPocketSuccessView()
            DramaAnalytics.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            // After back closes the weak success view, CPOnSPage is shown, and the tip bubble
            // follows whether that page closes, fails or reports an error.
            activity?.let {
                CPOnSPage.show(it,LabelTexts.getSubtitle(),object: AdListener(){
                    override fun onAdClosed() {
                        super.onAdClosed()
                        showNewUserTip(true)
                    }

                    override fun onAdFailed(errorMsg: String?) {
                        super.onAdFailed(errorMsg)
                        showNewUserTip(true)
                    }

                    override fun onAdError(info: StatusInfo?) {
                        super.onAdError(info)
                        showNewUserTip(true)
                    }
                })
            }
            return true
        }

        // 优先处理引导弹窗的back事件
        guideViewFragment?.let {
            // isRemoving lets a guide whose removal is already under way fall through to the later
            // layers.
            if (it.isAdded && !it.isRemoving) {
                it.onBackPressed()
                return true
            }
        }

        // 网页弹层消费了返回事件
        if (DramaCommonWebView.instance.isShowing()) {
            return true
        }

        innerBuyFragment?.let {
            if (it.isAdded && !it.isRemoving) {
                it.onBackPressed()
                return true
            }
        }

        // 尝试隐藏气泡tip
        if (newUserTipView != null && newUserTipView != null) {
            // Back on the bubble claims the reward only for status 1004. The click is tracked and
            // notifyResult(false) is sent in every case.
            DataCenter.instance.withdrawGuideAction {
                if (UserUtil.isStatusCode1004(it)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    presenter.receiveAward(true)
                }
            }
            DramaAnalytics.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)

            newUserTipView!!.notifyResult(false)
            return true
        }

        // 尝试隐藏解锁成功提示
        newUserTipUnlockSuccessView?.let {
            it.dismiss()
            return true
        }


        (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)
            ?.getFragment(selectedPosition)
            ?.let {
                // Only a tab fragment that is a LayoutBaseFragment can take the back key here; any
                // other type falls through to the base class.
                if (it is LayoutBaseFragment && it.onBackPressed()) {
                    return true
                }
            }

        return super.onBackPressed()
    }


    /**
     * Unregisters from EventBus before the presenter is destroyed. The float window is hidden
     * through DramaCommonWebView.instance, which lives outside this fragment's views.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.instance.hide()
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * For a show event, the fade-in is skipped when pageBackgroundColor equals the cache path and
     * the current tab's lowercased class name lacks one marker, or equals the tab path and lacks
     * another marker; otherwise the mask fades in. A hide event always fades the mask out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(event: MainEventSubscriber) {
        if (event.isShow) {
            (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)
                ?.getFragment(selectedPosition)
                ?.javaClass
                ?.simpleName?.lowercase()
                .let {
                    // let is applied without a safe call, so it runs even when no fragment is
                    // found; the name then counts as empty for both marker tests.
                    var cachePath = event.pageBackgroundColor ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (cachePath == DramaRouterPath.getCachePath() && !(it?:"").contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
                        // let is inline, so this return leaves tabMaskEvent itself.
                        return
                    }else if (cachePath == DramaRouterPath.getTabPath() && !(it?:"").contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        return
                    }
                    showTabMask(event.colorConfig, event.duration)
                }
        } else {
            hideTabMask(event.colorConfig, event.duration)
        }
    }

    /**
     * 隐藏 tab mask 的效果
     */
    private fun hideTabMask(bgColor: String?, animatorDuration: Long) {
        // Applies the color when one is given; Color.parseColor accepts forms such as #RRGGBB and
        // #AARRGGBB and throws IllegalArgumentException otherwise. The navigation bar is then set
        // to the light color and the mask fades to alpha 0, becoming GONE when the fade ends.
        tabContainerMask?.let {
            if (!bgColor.isNullOrEmpty()) {
                it.setBackgroundColor(Color.parseColor(bgColor))
            }
            val lightColor = ContextCompat.getColor(it.context, R.color.color_ffffff)
            activity?.let {
                BarUtils.setNavBarColor(it, lightColor)
            }
            // 动画将本体隐藏
            it.animate()?.run {
                // Cancelling first stops a running fade before the new one starts on the same
                // animator.
                cancel()
                alpha(0f)
                setListener(getHideTabMaskAnimationListener {
                    // 动画结束后，将本体隐藏
                    it.visibility = View.GONE
                })
                duration = animatorDuration
                // DecelerateInterpolator(1f) slows the fade-out toward its end, over the duration
                // taken from the event.
                interpolator = DecelerateInterpolator(1f)
                start()
            }
        }
    }

    /**
     * 显示 tab mask 的效果
     */
    private fun showTabMask(bgColor: String?, animatorDuration: Long) {
        // Makes the mask visible at its current alpha, sets the navigation bar to the dark color
        // and fades the mask linearly to alpha 1.
        tabContainerMask?.let {
            if (!bgColor.isNullOrEmpty()) {
                it.setBackgroundColor(Color.parseColor(bgColor))
            }
            it.visibility = View.VISIBLE
            val darkColor = ContextCompat.getColor(it.context, R.color.color_000000)
            activity?.let { ac ->
                BarUtils.setNavBarColor(ac, darkColor)
            }
            it.animate()?.run {
                cancel()
                alpha(1f)
                // Clears the hide listener so the end of this fade-in does not set the mask GONE.
                setListener(null)
                duration = animatorDuration
                interpolator = LinearInterpolator()
                start()
            }
        }
    }
}
