/*
 * Drives the short-drama home screen: startMainFlow asks OperateModeUtil for an operate mode and
 * branches into a withdraw guide, a daily cache refresh, a new-user tip or a new-user red pocket
 * check, reporting to an attached RedPocketView. Two ad paths keep separate state. The red pocket
 * ad goes through ACompareLoadCenter under adLock with redPocketLoaded, adReady and mainFlowDone,
 * while the new-user interstitial goes through AdController and races an RxJava timeout under lock
 * with newUserLoading and adLoaded. attachView must run before UI output can appear, and destroy
 * drops the view so later callbacks reach nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdController
import unnamed.AdListener
import unnamed.AdRequest
import unnamed.AppPrefs
import unnamed.BiCallback
import unnamed.BasePresenter
import unnamed.MainThreadPoster
import unnamed.RedPocketView
import unnamed.StatusInfo
import unnamed.StringDecoder

// 短剧首页
class DramaMainPresenter : BasePresenter {

    /**
     * Holds the current first-ad timeout timer; startNewUserInnerScreenAdTimer replaces it and
     * cancelTimeout disposes it, which stops onTimeout from firing.
     */
    private var disposable: Disposable? = null

    /**
     * Null until attachView and after destroy; every UI call goes through ?. so callbacks arriving
     * without a view do nothing.
     */
    var view: RedPocketView? = null

    fun attachView(view: RedPocketView) {
        this.view = view
    }
    /**
     * Built once by the first loadRedPocketAd call and reused afterwards, so the activity and pid
     * of that first call stay in effect for later loads, including the one in reloadAd.
     */
    private var adConfig: ACompareLoadCenter.LoadRequest? = null
    /**
     * Becomes true when the timeout timer fires; from then on the interstitial load and error
     * callbacks skip their result handling because the timeout path has already run.
     */
    private val newUserLoading = AtomicBoolean(false)
    /**
     * Set by either the load or the error callback of the interstitial; the timer reads it to skip
     * onTimeout when the ad has already answered.
     */
    private val adLoaded = AtomicBoolean(false)
    /**
     * Guards newUserLoading and adLoaded together so the timer and the ad callbacks decide the
     * race one at a time.
     */
    private val lock = Any()

    // 默认超时时间
    internal var timeoutMillis = 3000L

    // 上次广告展示时间
    internal var lastShownTime = 0L

    // 新人红包是否加载
    private val redPocketLoaded = AtomicBoolean()
    // 广告是否加载
    private val adReady = AtomicBoolean()
    /**
     * Set by tryShowRedPocketAd or by a repeat load; when it is already true as the ad loads,
     * onAdLoaded shows the ad itself because no later step will.
     */
    private val mainFlowDone = AtomicBoolean()
    /**
     * Guards redPocketLoaded, adReady and mainFlowDone for the red pocket ad.
     */
    private var adLock = Any()

    init {
        newUserLoading.set(false)
        adLoaded.set(false)
        lastShownTime = 0L
        redPocketLoaded.set(false)
        adReady.set(false)
        mainFlowDone.set(false)
    }

    override fun destroy() {
        view = null
    }

    override fun pause() {}

    override fun resume() {}

    // 新人插屏广告开始请求的时间
    var newUserAdStartTime = 0L

    /**
     * 预取用户数据与运营方式
     */
    fun initMainData() {
        OperateModeUtil.getUtil().getAllOperateMode()
    }

    /**
     * These public entry points only forward to the internal and private loaders below.
     */
    fun loadRedPocketAdWith(activity: Activity, pid: String, isAgain: Boolean) = loadRedPocketAd(activity, pid, isAgain)

    fun loadAndShowNewUserInnerScreenAdWith(
        activity: Activity,
        placementId: String,
        onResult: ((isSolt: Boolean) -> Unit)?,
        onTimeout: (() -> Unit)?
    ) = loadAndShowNewUserInnerScreenAd(activity, placementId, onResult, onTimeout)

    fun startNewUserInnerScreenAdTimerWith(onTimeout: (() -> Unit)?) = startNewUserInnerScreenAdTimer(onTimeout)

    fun hideNewUserLoading() {
        view?.dismissNewUserRedPocketLoadingView()
    }

    fun continueMainFlow() {
        checkNewUserTip()
    }

    // 再次确认新人红包状态
    fun checkNewUserRedPocket() {
        // Only the show flag is stored; the channel value is ignored.
        UserUtil.checkNewUserRedPocket(object : BiCallback<Boolean, Int, Unit> {
            override fun invoke(show: Boolean, channel: Int) {
                UserUtil.setRedPocketState(show)
            }
        })
    }

    // 直接解锁分组: 不看广告直接领取
    fun requestUnlock() {
        receiveAward(false)
    }

    // 广告加载页结束: 重新预载红包广告并领取奖励
    fun reloadAd() {
        // The load restarts only if an earlier loadRedPocketAd created adConfig; the award request
        // runs either way.
        adConfig?.let { ACompareLoadCenter.getInstanceLazy().startLoad(it, 8000) }
        receiveAward(false)
    }

    /**
     * 拉去用户tab 配置
     */
    fun requestTab() {
        // The source type and this presenter go to RequestTabCallback, which receives the operate
        // mode.
        DataCenter.getInstance().getDramaSourceType { sourceType ->
            OperateModeUtil.getUtil().getOperateMode(RequestTabCallback(this, sourceType))
        }
    }

    // 检测新人红包有没有弹起来
    fun checkNewUserTip() {
        requestNewUserTip {
            // The view receives the show flag from the lottery and level withdraw check.
            view?.showNewUserTip(it)
        }
    }

    fun showNewUserRedPocketDialog(isFullScreenAd: Boolean) {
        view?.showNewUserRedPocketDialog(isFullScreenAd)
    }


    /**
     * Builds a config with one option keyed by pid (weight 1.0, state 1), then starts a load with
     * 8000 passed as the second argument. With isAgain true, mainFlowDone is set before loading so
     * the ad shows as soon as it loads.
     */
    internal fun loadRedPocketAd(activity: Activity, pid: String, isAgain: Boolean = false) {
        if (adConfig == null) {
            adConfig = ACompareLoadCenter.LoadRequest().apply {
                this.activity = activity
                this.options = mutableMapOf<String, ACompareLoadCenter.LoadRequest.Option>().apply {
                    this[pid] = ACompareLoadCenter.LoadRequest.Option().apply {
                        this.weight = 1.0
                        this.state = 1
                    }
                }
            }
            adConfig!!.callback = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Under adLock, whichever of this callback and tryShowRedPocketAd runs second
                    // shows the ad. If mainFlowDone is already set, it shows now while the dialog
                    // is open; otherwise it only marks the ad ready for tryShowRedPocketAd.
                    synchronized(adLock) {
                        if (mainFlowDone.get()) {
                            if (view?.newUserRedPocketDialogIsDismiss() == false) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig?.options?.toString()
                                ACompareLoadCenter.getInstanceLazy().showPage(adConfig!!)
                            }
                        }
                        redPocketLoaded.set(true)
                        adReady.set(true)
                    }
                }

                // Unlike onAdError, this leaves all flags untouched.
                override fun onAdFailed(statusInfo: StatusInfo?) {
                    super.onAdFailed(statusInfo)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + statusInfo?.message
                }

                override fun onAdError(error: String?) {
                    super.onAdError(error)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error
                    // Marks the ad as answered but not ready, so tryShowRedPocketAd shows nothing
                    // yet still ends the main flow.
                    synchronized(adLock) {
                        redPocketLoaded.set(true)
                        adReady.set(false)
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // Resumes the dialog timer that onAdPause paused.
                    view?.resumeNewUserRedPocketDialogOpenTimber()

                }

                override fun onAdPause() {
                    super.onAdPause()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The dialog timer is paused only while the red pocket dialog is still open.
                    if (view?.newUserRedPocketDialogIsDismiss() == false) view?.pauseNewUserRedPocketDialogOpenTimber()

                }
            }
        }
        // This must come before startLoad so a quick onAdLoaded already sees the flow as done.
        if (isAgain) {
            mainFlowDone.set(true)
        }
        ACompareLoadCenter.getInstanceLazy().startLoad(adConfig!!, 8000)
    }

    // 红包广告已加载且红包弹窗未关闭时展示广告，并标记主流程结束
    private fun tryShowRedPocketAd() {
        if (adConfig != null) {
            synchronized(adLock) {
                // The ad is shown only when it both loaded and is ready and the dialog is still
                // open; mainFlowDone is set in every case, so a load that finishes later shows
                // itself from onAdLoaded.
                if (redPocketLoaded.get() && adReady.get()) {
                    if (view?.newUserRedPocketDialogIsDismiss() == false) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig?.options?.toString()
                        ACompareLoadCenter.getInstanceLazy().showPage(adConfig!!)
                    }
                }
                mainFlowDone.set(true)
            }
        }
    }


    /**
     * 开启总流程
     * 获取配置表
     */
    fun startMainFlow(act: Activity) {
        // Mode 1 runs the withdraw guide test, 2 refreshes data, 3 checks the new-user tip, 4
        // checks the red pocket with a loading view; any other value starts nothing.
        OperateModeUtil.getUtil().getOperateMode { mode ->
            when (mode) {
                1 -> {
                    // 提现猜签
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.getInstance().getWithdrawGuideTest(MainFlowStatusCallback(this, act))
                }

                2 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // When AppPrefs.isToday() is false the cache is force-refreshed through
                    // RefreshCallback; otherwise the new-user tip check runs directly.
                    if (!AppPrefs.isToday()) {
                        DataCenter.getInstance().refreshCacheForce(RefreshCallback(this))
                    } else {
                        checkNewUserTip()
                    }
                }

                3 -> {
                    // 新人红包
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    checkNewUserTip()
                }

                4 -> {
                    // 新激励红包
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.checkNewUserRedPocket(NewUserLoadWithLoadingViewCallback(this, act))
                }
                // Mode 5 starts no flow here.
                5 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }

    /**
     * 请求新用户红包
     */
    private fun requestNewUserTip(action: (show: Boolean) -> Unit) {
        // The show result reaches action through CheckNewUserTipCallback.
        DataCenter.getInstance().isLotteryAndLevelWithdraw(
            CheckNewUserTipCallback(action)
        )
    }

    /**
     * 获取激励插屏广告
     */
    private fun loadAndShowNewUserInnerScreenAd(
        activity: Activity,
        placementId: String,
        onResult: ((isSolt: Boolean) -> Unit)?,
        onTimeout: (() -> Unit)?
    ) {
        // Each call builds a new request and controller, so repeated calls run separate loads with
        // separate listeners.
        val adRequest = AdRequest().apply {
            setActivity(activity)
            setPlacement(placementId)
        }
        val adController = AdController(adRequest)
        adController.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // If the timer has not fired, the timer is cancelled and the controller goes to
                // NewUserInnerScreenAdLoadedCallback with the fast ad config. If it has fired, the
                // result is dropped, but adLoaded is still set.
                synchronized(lock) {
                    if (!newUserLoading.get()) {
                        // 没超时,清除lock
                        cancelTimeout()
                        // 获取快速广告配置
                        DataCenter.getInstance().getFastAdConfig (
                            NewUserInnerScreenAdLoadedCallback(adController, this@DramaMainPresenter, onResult, activity)
                        )
                    }
                    adLoaded.set(true)
                }
            }

            override fun onAdFailed(statusInfo: StatusInfo?) {
                super.onAdFailed(statusInfo)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + statusInfo?.message
                // Reports false at once; unlike onAdError it neither takes lock nor touches the
                // timer or adLoaded.
                onResult?.invoke(false)
            }

            override fun onAdError(error: String?) {
                super.onAdError(error)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error

                synchronized(lock) {
                    if (!newUserLoading.get()) {
                        // 防止超时计时器触发
                        cancelTimeout()
                        val currentTimeMillis = System.currentTimeMillis()
                        // 剩余等待时间 = 超时时间 - (现在时间 - 上次展示时间)
                        val diff = timeoutMillis - (System.currentTimeMillis() - lastShownTime)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                TimeUtils.millis2String(lastShownTime) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                TimeUtils.millis2String(currentTimeMillis) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + diff +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (diff > 0) {
                            MainThreadPoster.postDelayed({
                                onResult?.invoke(false)
                            }, diff)
                        } else {
                            onResult?.invoke(false)
                        }
                    }
                    adLoaded.set(true)
                }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // Closing the ad calls the same onTimeout continuation that the timer uses.
                onTimeout?.invoke()
            }
        })
        // The listener is attached before this call; the controller goes to
        // ControllerConfigCallback together with the fast ad config.
        DataCenter.getInstance().getFastAdConfig(
            ControllerConfigCallback(adController)
        )
    }

    // 开启新人内屏广告超时计时
    private fun startNewUserInnerScreenAdTimer(onTimeout: (() -> Unit)?) {
        // 重置状态
        newUserLoading.set(false)
        // 取消超时
        disposable?.dispose()
        // 获取超时配置
        DataCenter.getInstance().getFastAdConfig {
            // A missing config or a value of 0 or less creates no timer, so onTimeout never fires
            // from here. toLong truncates, so 2.7 gives 2 seconds and 0.5 gives an immediate
            // timer.
            val firstAdTimeoutSec = it?.firstAdTimeoutSec ?: 0.0

            if (firstAdTimeoutSec > 0.0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstAdTimeoutSec + ""
                // 创建超时计时器，后面会取消
                disposable = Observable.timer(firstAdTimeoutSec.toLong(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // 加锁
                        synchronized(lock) {
                            // onTimeout runs only if no load or error callback has arrived;
                            // newUserLoading is set either way, so callbacks arriving later skip
                            // their result handling.
                            if (!adLoaded.get()) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                onTimeout?.invoke()
                            }
                            newUserLoading.set(true)
                        }
                    }
            }
        }
    }

    /**
     * 领取奖励
     */
    fun receiveAward(boolean : Boolean = false) {
        // The same flag and this presenter go to both the success and the failure callback.
        DataCenter.getInstance().fetchData(ReceiveAwardSuccess(boolean,this), ReceiveAwardFailureCallback(boolean,this))
    }

    /**
     * 取消超时
     */
    fun cancelTimeout() {
        // Does nothing when no timer exists; disposing an already disposed timer has no further
        // effect.
        disposable?.dispose()
    }

    /**
     * 检查吸附悬浮球
     */
    fun checkShowFloatWindow() {
        OperateModeUtil.getUtil().getOperateMode {
            // The float window guide is checked only in operate mode 4.
            if (it == 4) {
                UserUtil.checkNewUserGuide(FloatWindowCallback(this))
            }
        }
    }

    /**
     * 是否要展示悬浮球
     */
    fun needShowFloatWindow(showFloat: (show : Boolean) -> Unit) {
        // The mode reaches showFloat through NeedShowFloatWindowCallback.
        OperateModeUtil.getUtil().getOperateMode(NeedShowFloatWindowCallback(showFloat))
    }

    /**
     * 预拉短剧
     */
    fun checkPreLoadDramaA(act: Activity) {
        // The activity goes to PreLoadDramaACallback, which receives the operate mode.
        OperateModeUtil.getUtil().getOperateMode(PreLoadDramaACallback(act))
    }

}
