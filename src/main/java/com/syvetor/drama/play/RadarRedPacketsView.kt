/*
 * Runs a red packet overlay with a counter ring that moves a current/max count, and turns scans
 * and clicks into award requests, videos, dialogs and coin fly-in animations. start() clamps the
 * counts from a RadarRedpackBean, starts the cirque view and, once per instance, registers
 * callbacks on RadarRedPacketsCenter and schedules a scan. A scan hit pauses the ring, requests an
 * award, watches a big video through the center, flies a pocket to the center and shows the big
 * dialog. Closing that dialog credits the balance, flies coins to the balance icon and lowers the
 * count. pauseRadar/resumeRadar keep the ring state paired with DramaRefreshEvent 0/1, and
 * destroy() cancels animations, stops scanning and drops callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.BiCallback
import unnamed.CacheKeyHolder
import unnamed.DecimalUtils
import unnamed.DimenResolver
import unnamed.DramaRefreshEvent
import unnamed.FanliResult
import unnamed.MainThreadPoster
import unnamed.RadarRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

/**
 * 翻倍金红包图层
 */
class RadarRedPacketsView @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null ) : FrameLayout(context, attrs) {

    /**
     * Last bean given to start(), kept even when it is null or has a non-zero code; showBalanceNum
     * and startWatchBigVideo do nothing while it is null.
     */
    private var taskInfo: RadarRedpackBean? = null
    // 是否已被销毁
    private var isDestroyed = false
    // 当前翻倍金红包次数
    private var currentCount = 0
    // 翻倍金红包总次数
    private var maxCount = 0

    /**
     * Host hooks; each is read at the moment it is invoked, so assigning one later still takes
     * effect, except onCacheCallback, which start() copies into the center once.
     */
    var onSuccessCallback: BiCallback<String, Boolean, Unit>? = null
    var onFailCallback: BiCallback<String, Boolean, Unit>? = null
    var onVideoCallback: BiCallback<String, Boolean, Unit>? = null
    var onBalanceCallback: CacheKeyHolder<String, String, Boolean, Unit>? = null
    var onFanliCallback: CacheKeyHolder<String, String, Boolean, Unit>? = null
    var onPayCallback: CacheKeyHolder<String, String, Boolean, Unit>? = null
    var onTextCallback: ((String) -> Unit)? = null
    var onProgressCallback: ((String) -> Unit)? = null
    var onAwardCallback: ((String) -> Unit)? = null
    var onDataCallback: ((String) -> Unit)? = null
    var onCacheCallback: ((ValidCache) -> Unit)? = null
    var onFinishCallback: (() -> Unit)? = null
    var onRedPocketClick: (() -> Unit)? = null
    var onCloseCallback: (() -> Unit)? = null
    var onDoneCallback: (() -> Unit)? = null
    /**
     * Called with currentCount and a result callback; a null result resumes the ring, and a
     * non-null one becomes the success dialog's award number.
     */
    var pageLoader: BiCallback<Int, ((String?) -> Unit), Unit>? = null
    /**
     * Receives a callback for the click flow; a result with a non-null ad id leads to an award
     * request and a video, anything else resumes the ring.
     */
    var fanliCallback: (((FanliResult?) -> Unit) -> Unit)? = null
    /**
     * Asked for the latest balance text on each ring tick; a null answer leaves tvBalanceNum
     * unchanged.
     */
    var balanceCallback: (((String?) -> Unit) -> Unit)? = null

    /**
     * Ring that drives the count; its start callback is where currentCount goes up.
     */
    private val doubleItCirqueView by lazy { findViewById<RadarRedPacketsCirqueView>(R.id.double_it_red_envelope_cirque_view) }
    private val ivRadarCirqueView by lazy { findViewById<ImageView>(R.id.iv_radar_red_envelope_cirque_view) }

    private val tvCircle by lazy { findViewById<TextView>(R.id.tv_circle) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val llBalanceNum by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    /**
     * Overlay container for every flying pocket, light and Lottie view; it is cleared and refilled
     * by the animations below.
     */
    internal val flAni by lazy { findViewById<ViewGroup>(R.id.fl_ani) }
    private val ivBalanceNum by lazy { findViewById<View>(R.id.iv_balance_num) }

    /**
     * Small or big pocket image, switched by the center's onSetChanged and reset to small when the
     * fly animation starts.
     */
    internal val ivRedPocket by lazy { findViewById<ImageView>(R.id.iv_red_pocket) }

    private val ivFullTip by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val tvFullTip by lazy { findViewById<TextView>(R.id.tv_full_tip) }

    private val ivRadarRedPocketCenterAni by lazy { findViewById<View>(R.id.iv_radar_red_pocket_center_ani) }
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceUnit by lazy { findViewById<TextView>(R.id.tv_balance_unit) }

    // 正在做属性动画的 View，销毁时统一取消
    private val pendingViews = LinkedHashSet<View>()
    /**
     * Starting translationY of the "+amount" tip, which slides up from here to 0.
     */
    private val tipOffset = DimenResolver.getDimension(R.dimen.gz_dp_64)

    private val noFullTipHandler by lazy { Handler() }
    private val llBalanceNumHandler by lazy { Handler() }

    /**
     * The three dialogs are built lazily from this view's context and reused for every show, so
     * their runnables are overwritten on each use.
     */
    private val doubleItRedEnvelopeViewDialog by lazy {
        DoubleItRedEnvelopeView2Dialog(context)
    }
    private val radarRedPacketsBigViewDialog by lazy {
        RadarRedPacketsBigViewDialog(context)
    }
    private val fanliSuccessRedEnvelopeViewDialog by lazy {
        FanliSuccessRedEnvelopeViewDialog(context)
    }

    /**
     * Running sets, kept so a new run or destroy() can cancel the previous one before it keeps
     * writing to shared views.
     */
    private var tipAnimatorSet: AnimatorSet? = null
    private var tipHideAnimatorSet: AnimatorSet? = null
    internal var radarAnimatorSet: AnimatorSet? = null
    internal var fanliAnimatorSet: AnimatorSet? = null
    /**
     * Views created by startRadarRedPacketAni; animation listeners read these fields when they
     * fire, so they always act on the newest instances.
     */
    internal var redPocketImage: ImageView? = null
    internal var lightImage: ImageView? = null
    internal var lottieView: LottieAnimationView? = null

    // 缓存相关的监听只注册一次
    private var started = false

    /**
     * The layer stays invisible until start() gets a bean with code 0 and balance info; both the
     * full tip and the radar ring route clicks to clickFanliView.
     */
    init {
        inflate(context, R.layout.gz_drama_view_doubleit_red_envelope2, this)
        visibility = INVISIBLE
        ivFullTip.setOnClickListener {
            clickFanliView()
        }
        ivRadarCirqueView.setOnClickListener {
            clickFanliView()
        }
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Side length of the square light image centred in flAni.
     */
    private val sizePx = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_638)

    /**
     * Counts are clamped to 0..maxCount, e.g. current 7 and max 5 become 5 and show "5/5" with the
     * full tip; a null or failed bean returns before anything becomes visible.
     */
    @SuppressLint("")
    fun start(bean: RadarRedpackBean?) {
        taskInfo = bean
        if (bean == null || bean.code != 0) {
            return
        }
        val balanceInfo = bean.balanceInfo ?: return
        visibility = VISIBLE
        maxCount = balanceInfo.maxCount
        currentCount = balanceInfo.currentCount
        if (currentCount < 0) {
            currentCount = 0
        }
        if (currentCount > maxCount) {
            currentCount = maxCount
        }
        tvCircle.text = "$currentCount/$maxCount"
        tvCircle.visibility = VISIBLE
        // At the full count the full tip is shown at once and the counter text hidden; below it
        // the layer is opaque and dims to 0.6 after 15 seconds.
        if (currentCount >= maxCount) {
            ivFullTip.alpha = 1f
            tvFullTip.alpha = 1f
            ivFullTip.visibility = VISIBLE
            tvFullTip.visibility = VISIBLE
            tvCircle.visibility = INVISIBLE
        } else {
            ivFullTip.alpha = 0f
            tvFullTip.alpha = 0f
            ivFullTip.visibility = INVISIBLE
            tvFullTip.visibility = INVISIBLE
            alpha = 1f
            MainThreadPoster.postDelayed({
                this.alpha = 0.6f
            }, 15000)
        }
        // The second argument is the number of remaining steps minus one, e.g. max 5 and current 2
        // give 2.
        doubleItCirqueView.start(balanceInfo.interval, maxCount - currentCount - 1) {
            // Each callback from the ring raises the count by one, up to maxCount, and refreshes
            // the balance and counter text.
            if (currentCount < maxCount) {
                currentCount++
                showBalanceNum(balanceInfo)
                tvCircle.visibility = VISIBLE
                // Reaching the maximum, e.g. 4 to 5 of 5, swaps the counter for the full tip,
                // which fades in over 300 ms, and restarts the 15-second dim.
                if (currentCount == maxCount) {
                    alpha = 1f
                    MainThreadPoster.postDelayed({
                        this.alpha = 0.6f
                    }, 15000)
                    tvCircle.visibility = INVISIBLE
                    ivFullTip.alpha = 0f
                    tvFullTip.alpha = 0f
                    ivFullTip.visibility = VISIBLE
                    tvFullTip.visibility = VISIBLE
                    pendingViews.add(ivFullTip)
                    ivFullTip.animate().setDuration(300).alpha(1f).start()
                    tvFullTip.animate().setDuration(300).alpha(1f).start()
                }
            }
        }
        // Center callbacks and the first scan are set up only on the first valid start(), so later
        // calls only reset counts and the ring.
        if (!started) {
            val center = RadarRedPacketsCenter.INSTANCE
            // An empty candidate set shows the small pocket, and a non-empty one the big pocket.
            center.getInstance().onSetChanged = {
                if (it.isEmpty()) {
                    ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                } else {
                    ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                }
            }
            // Copies the current reference, so setting onCacheCallback after this point does not
            // reach the center.
            center.getInstance().onCandidateFound = onCacheCallback
            // Scan hits are ignored after destroy(); otherwise the ring pauses, an award sized
            // from cache.price is requested, and the big video flow starts in the request's
            // callback, with action run when the animation ends.
            center.getInstance().scanCallback = CacheKeyHolder<Boolean, ValidCache, () -> Unit, Unit> { isTop, cache, action ->
                if (!isDestroyed) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    doubleItCirqueView.pause()
                    EventBus.getDefault().post(DramaRefreshEvent(0))
                    DataCenter.instance.requestAward(
                        DecimalUtils.divideStrings(
                            cache.price.toString(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).toString()
                    ) {
                        startWatchBigVideo(cache, isTop, action)
                    }
                }
            }
            // Scanning starts one second after the callbacks are registered.
            MainThreadPoster.postDelayed({
                RadarRedPacketsCenter.INSTANCE.getInstance().startScan()
            }, 1000)
            started = true
        }
    }

    /**
     * With no candidates, a click only makes the layer opaque and asks for a scan, with true
     * passed to scanRedPackets; otherwise it acts only if the count is above zero.
     */
    private fun clickFanliView() {
        val center = RadarRedPacketsCenter.INSTANCE
        if (center.getInstance().isEmpty()) {
            alpha = 1f
            center.getInstance().scanRedPackets(true)
            return
        }
        if (currentCount > 0) {
            alpha = 1f
            fanliCallback?.invoke {
                if (it != null && it.getDetail().getAdId() != null) {
                    // The detail amount is divided by 1000 before the award request, e.g. 1500
                    // gives 1.5, and the video starts once the request answers.
                    DataCenter.instance.requestAward(DecimalUtils.divide2(it.getDetail().getAmount(), 1000.0).toString()) {
                        startWatchVideo()
                    }
                } else {
                    resumeRadar()
                }
            }
        }
    }

    /**
     * Runs on each ring tick; the balance text is filled in asynchronously by balanceCallback,
     * while the counter text updates right away.
     */
    @SuppressLint("")
    private fun showBalanceNum(balanceInfo: RadarRedpackBean.BalanceInfo) {
        taskInfo?.let {
            balanceCallback?.invoke { balance ->
                if (balance != null) {
                    tvBalanceNum.text = balance
                }
            }
            tvCircle.text = "$currentCount/$maxCount"
        }
    }

    /**
     * A non-null page result shows the success dialog; both of its buttons resume the ring, and
     * the ring is paused while the dialog is up.
     */
    private fun startWatchVideo() {
        pageLoader?.invoke(currentCount) { result ->
            if (result == null) {
                resumeRadar()
            } else {
                fanliSuccessRedEnvelopeViewDialog.awardNumber = result
                fanliSuccessRedEnvelopeViewDialog.closeRunnable = {
                    resumeRadar()
                }
                fanliSuccessRedEnvelopeViewDialog.goRunnable = {
                    resumeRadar()
                }
                onFinishCallback?.invoke()
                pauseRadar()
                fanliSuccessRedEnvelopeViewDialog.show()
            }
        }
    }

    /**
     * The center plays the big video for this task and count, then passes addBalance; the
     * animation that follows shows the big dialog at the centre target's bounds.
     */
    private fun startWatchBigVideo(cache: ValidCache, isJump: Boolean, action: () -> Unit) {
        taskInfo?.let { taskInfo ->
            RadarRedPacketsCenter.INSTANCE.getInstance().startWatchBigVideo(ActivityUtils.getTopActivity(), cache, taskInfo.taskId, currentCount) { addBalance ->
                startRadarRedPacketAni(isJump, { position, close, go ->
                    radarRedPacketsBigViewDialog.addBalance = addBalance
                    radarRedPacketsBigViewDialog.goRunnable = {
                        go()
                    }
                    radarRedPacketsBigViewDialog.closeRunnable = {
                        close()
                        addBalance?.let { doubleItSuccessRedEnvelopeViewDone(position, it) }
                    }
                    // Close credits the balance only when addBalance is non-null; go only runs the
                    // passed-in continuation.
                    radarRedPacketsBigViewDialog.xy(position)
                    radarRedPacketsBigViewDialog.show()
                }, action)
            }
        }
    }

    /**
     * Resumes the ring, adds addBalance to the fetched balance for the displayed total, plays the
     * coin animation from the dialog position with tension 1, then lowers the count and asks the
     * center to resume.
     */
    private fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, addBalance: String) {
        resumeRadar()
        DataCenter.instance.fetchUserInfo {
            val gold = DecimalUtils.formatNumberString(
                DecimalUtils.addStrings(it.balance.toString(), addBalance).toString()
            )
            playBalanceAnimation(gold, addBalance, ivRedPocketPosition, 1f)
        }
        // Runs without waiting for fetchUserInfo, so the count may change before the balance
        // animation starts.
        decreaseCount()
        RadarRedPacketsCenter.INSTANCE.getInstance().scheduleResume()
    }

    internal fun resumeRadar() {
        doubleItCirqueView.resume()
        EventBus.getDefault().post(DramaRefreshEvent(1))
    }

    internal fun pauseRadar() {
        doubleItCirqueView.pause()
        EventBus.getDefault().post(DramaRefreshEvent(0))
    }

    /**
     * At the full count it only calls onDoneCallback; below it the count drops by one if positive,
     * e.g. 3/5 becomes 2/5, and the ring resumes.
     */
    @SuppressLint("")
    private fun decreaseCount() {
        if (currentCount == maxCount) {
            onDoneCallback?.invoke()
        } else {
            if (currentCount > 0) {
                currentCount -= 1
                tvCircle.text = "$currentCount/$maxCount"
            }
            doubleItCirqueView.resume()
        }
    }

    /**
     * Timeline from the call: the balance row fades in over 150 ms and out from 1150 ms to 1300
     * ms; the "+amount" tip starts at 400 ms and fades in, slides 1000 ms, then fades out by 1600
     * ms; coins and the icon bounce start at 500 ms.
     */
    internal fun playBalanceAnimation(
        coinNum: String, addBalance: String, position: IntArray?,
        tension: Float
    ) {
        tvBalanceNum.text = coinNum.toString()
        tvBalanceAdd.text = "+$addBalance"
        // Cancelling the old hide set first keeps its fade from fighting the new one when rewards
        // arrive close together.
        pendingViews.add(llBalanceNum)
        tipHideAnimatorSet?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = VISIBLE
        val set = AnimatorSet()
        set.playTogether(
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 150
                addUpdateListener { animation ->
                    llBalanceNum.alpha = animation.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                startDelay = 1150
                duration = 150
                addUpdateListener { animation ->
                    llBalanceNum.alpha = animation.animatedValue as Float
                }
            })
        tipHideAnimatorSet = set
        set.start()
        tipAnimatorSet?.cancel()
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = VISIBLE
        llBalanceAddTip.translationY = tipOffset
        val tipSet = AnimatorSet()
        tipSet.playSequentially(
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { animation ->
                    llBalanceAddTip.alpha = animation.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(tipOffset, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener { animation ->
                    llBalanceAddTip.translationY = animation.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { animation ->
                    llBalanceAddTip.alpha = animation.animatedValue as Float
                }
            })
        tipSet.startDelay = 400
        tipAnimatorSet = tipSet
        tipSet.start()

        // Bounds arrays hold x, y, width and height; without both a start position and the icon's
        // bounds only the text animations run.
        val targetBounds = ViewBoundsHelper.getBounds(ivBalanceNum)
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        flAni.removeAllViews()
        if (position == null || targetBounds == null) return
        // 三个小红包依次飞向余额图标
        flyRedPocket(position, targetBounds, tension, 0)
        // Each pocket starts 100 ms after the previous one.
        flyRedPocket(position, targetBounds, tension, 100)
        flyRedPocket(position, targetBounds, tension, 200)
        // 余额图标跳动，同时余额数字滚动到新值
        val bgSet = AnimatorSet()
        // repeatCount 1 plays the 1 to 1.2 to 1 bounce twice, 200 ms in total.
        bgSet.playTogether(
            ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                repeatCount = 1
                duration = 100
                addUpdateListener { animation ->
                    ivBalanceNum.scaleX = animation.animatedValue as Float
                    ivBalanceNum.scaleY = animation.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 200
                // The end listener puts the exact coinNum back, whatever the last rolled frame
                // showed.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        tvBalanceNum.text = coinNum
                    }
                })
                // Shows coinNum minus addBalance times the animated fraction, then fits the text
                // to coinNum's length: "12.3" against "12.50" becomes "12.30", and "12.349" is cut
                // to "12.34".
                addUpdateListener { animation ->
                    var balanceText = DecimalUtils.subtractStrings(
                        coinNum,
                        DecimalUtils.multiplyStrings(addBalance, animation.animatedValue.toString()).toString()
                    ).toString()
                    val padding = coinNum.toString().length - balanceText.length
                    if (padding > 0) {
                        for (i in 0 until padding) {
                            balanceText += "0"
                        }
                    } else {
                        balanceText = balanceText.substring(0, coinNum.length)
                    }
                    tvBalanceNum.text = balanceText
                }
            }
        )
        bgSet.startDelay = 500
        bgSet.start()
    }

    /**
     * Adds a pocket the size of the start bounds to flAni and, over 500 ms, moves it onto the
     * target while shrinking it to zero; the pocket stays in flAni until the next removeAllViews.
     */
    private fun flyRedPocket(startBounds: IntArray, targetBounds: IntArray, tension: Float, delayTime: Long) {
        val redPocket = ImageView(context)
        redPocket.scaleType = ImageView.ScaleType.FIT_XY
        redPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        flAni.addView(redPocket, FrameLayout.LayoutParams(startBounds[2], startBounds[3]))
        val startY = startBounds[1].toFloat()
        // Offsets by half the size difference so the centres meet: start width 100, target x 300
        // and width 40 give endX 270, whose centre 320 matches the target's.
        val endY = targetBounds[1] - (startBounds[3] - targetBounds[3]) / 2f
        val startX = startBounds[0].toFloat()
        val endX = targetBounds[0] - (startBounds[2] - targetBounds[2]) / 2f
        val set = AnimatorSet()

        redPocket.translationY = startY
        redPocket.translationX = startX
        set.playTogether(
            ValueAnimator.ofFloat(startY, endY).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener { animation ->
                    redPocket.translationY = animation.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(startX, endX).apply {
                // Only the horizontal move overshoots, by the given tension, so the path curves
                // past the icon and settles back.
                interpolator = OvershootInterpolator(tension)
                duration = 500
                addUpdateListener { animation ->
                    redPocket.translationX = animation.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener { animation ->
                    redPocket.scaleX = animation.animatedValue as Float
                    redPocket.scaleY = animation.animatedValue as Float
                }
            })
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        set.startDelay = delayTime
        set.start()
    }

    /**
     * Flies a big pocket from ivRedPocket to the centre marker, then plays the Lottie view and a
     * spinning light and calls action with the centre bounds; close and go both run over.
     */
    private fun startRadarRedPacketAni(
        status: Boolean,
        action: (IntArray, () -> Unit, () -> Unit) -> Unit,
        over: () -> Unit,
    ) {
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Old sets are cancelled first; Android calls onAnimationEnd on cancel too, so an old
        // flight cut short still runs its end listener.
        radarAnimatorSet?.cancel()
        fanliAnimatorSet?.cancel()
        ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        val from = ViewBoundsHelper.getBounds(ivRedPocket)
        val targetBounds = ViewBoundsHelper.getBounds(ivRadarRedPocketCenterAni)
        // Without laid-out bounds for both views nothing is added and action is never called.
        if (from == null || targetBounds == null) {
            return
        }
        val beginX = from[0].toFloat()
        val endX = targetBounds[0] - (from[2] - targetBounds[2]) / 2f
        val beginY = from[1].toFloat()
        val endY = targetBounds[1] - (from[3] - targetBounds[3]) / 2f

        // The previous run's views are removed so repeated hits do not stack them in flAni.
        redPocketImage?.let {
            try {
                flAni.removeView(it)
            } catch (ex: Exception) {
            }
        }
        lottieView?.let {
            try {
                flAni.removeView(it)
            } catch (ex: Exception) {
            }
        }
        lightImage?.let {
            try {
                flAni.removeView(it)
            } catch (ex: Exception) {
            }
        }
        fanliAnimatorSet?.cancel()
        val set = AnimatorSet()
        redPocketImage = ImageView(context).also {
            it.scaleType = ImageView.ScaleType.FIT_XY
            it.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
            flAni.addView(it, FrameLayout.LayoutParams(from[2], from[3]))
            it.translationX = beginX
            it.translationY = beginY
            val animationList = mutableListOf<Animator>()
            // With status true the pocket pops in twice, at 0 and 850 ms, each 700 ms with a ±15°
            // wobble, and the flight waits until 1700 ms, just after the second pop ends at 1550
            // ms.
            val delay = if (status) {
                1700L
            } else {
                0L
            }

            if (status) {
                it.scaleX = 0f
                it.scaleY = 0f
                animationList.add(
                    ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 700
                        addUpdateListener { animation ->
                            redPocketImage?.scaleX = animation.animatedValue as Float
                            redPocketImage?.scaleY = animation.animatedValue as Float
                        }
                    })

                animationList.add(
                    ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 700
                        startDelay = 850
                        addUpdateListener { animation ->
                            redPocketImage?.scaleX = animation.animatedValue as Float
                            redPocketImage?.scaleY = animation.animatedValue as Float
                        }
                    })

                animationList.add(
                    ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 700
                        addUpdateListener { animation ->
                            redPocketImage?.rotation = animation.animatedValue as Float
                        }
                    })

                animationList.add(
                    ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 700
                        startDelay = 850
                        addUpdateListener { animation ->
                            redPocketImage?.rotation = animation.animatedValue as Float
                        }
                    })
            }

            // The flight lasts 500 ms and accelerates toward the centre.
            animationList.add(
                ValueAnimator.ofFloat(beginX, endX).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 500
                    startDelay = delay
                    addUpdateListener { animation ->
                        redPocketImage?.translationX = animation.animatedValue as Float
                    }
                })

            animationList.add(
                ValueAnimator.ofFloat(beginY, endY).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 500
                    startDelay = delay
                    addUpdateListener { animation ->
                        redPocketImage?.translationY = animation.animatedValue as Float
                    }
                    // Only the vertical leg ends the flight, since both legs share delay and
                    // duration.
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                            redPocketImage?.visibility = INVISIBLE
                            // The pocket is hidden and the Lottie view, added after it and so
                            // drawn above, takes over.
                            lottieView?.visibility = VISIBLE
                            lottieView?.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            lottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            lottieView?.playAnimation()
                            fanliAnimatorSet?.cancel()
                            fanliAnimatorSet = AnimatorSet()
                            fanliAnimatorSet?.playTogether(
                                ValueAnimator.ofFloat(0f, 1f).apply {
                                    interpolator = LinearInterpolator()
                                    duration = 300
                                    addUpdateListener { animation ->
                                        lightImage?.scaleX = animation.animatedValue as Float
                                        lightImage?.scaleY = animation.animatedValue as Float
                                    }
                                    // The light scales in over 300 ms after an 800 ms delay, and
                                    // only its end calls action; the rotation repeats forever, 10
                                    // s per turn, until the set is cancelled.
                                    addListener(object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            action(targetBounds, { over() }, { over() })
                                        }
                                    })
                                },
                                ValueAnimator.ofFloat(0f, 360f).apply {
                                    interpolator = LinearInterpolator()
                                    repeatCount = ValueAnimator.INFINITE
                                    duration = 10000
                                    addUpdateListener { animation ->
                                        lightImage?.rotation = animation.animatedValue as Float
                                    }
                                })
                            fanliAnimatorSet?.startDelay = 800
                            fanliAnimatorSet?.start()
                        }
                    })
                })

            // radarAnimatorSet is stored only after the set starts, so a cancel during start()
            // would not see it.
            set.playTogether(animationList)
            set.start()
            radarAnimatorSet = set
        }

        // The light and Lottie views are created after the flight set starts; the end listener
        // reads the fields then, so it picks these up.
        lightImage = ImageView(context).also {
            it.scaleX = 0f
            it.scaleY = 0f
            it.scaleType = ImageView.ScaleType.FIT_XY
            it.setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
            flAni.addView(
                it, FrameLayout.LayoutParams(sizePx, sizePx).apply {
                    gravity = Gravity.CENTER
                })
        }
        lottieView = LottieAnimationView(context).also {
            flAni.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            it.visibility = INVISIBLE
        }
    }

    /**
     * Unlike pauseRadar and resumeRadar, these only touch the ring and post no DramaRefreshEvent.
     */
    fun pause() {
        doubleItCirqueView.pause()
    }

    fun resume() {
        doubleItCirqueView.resume()
    }

    /**
     * isDestroyed is set first so a scan callback arriving during or after teardown does nothing.
     */
    fun destroy() {
        isDestroyed = true
        // Only views that started a ViewPropertyAnimator here are tracked, namely the full tip and
        // the balance row.
        for (view in pendingViews) {
            view.animate()?.cancel()
        }
        pendingViews.clear()
        tipHideAnimatorSet?.cancel()
        tipAnimatorSet?.cancel()
        flAni.removeAllViews()
        flAni.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        doubleItCirqueView.destory()
        // Stops the center's scanning; the callbacks registered in start() stay on the center.
        RadarRedPacketsCenter.INSTANCE.getInstance().stopScan()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        // Host callbacks are cleared so pending async replies do not reach the host after
        // teardown.
        pageLoader = null
        onDoneCallback = null
        fanliCallback = null
        balanceCallback = null
        onAwardCallback = null
        onTextCallback = null
        onDataCallback = null
        onFinishCallback = null
        onRedPocketClick = null
        onCloseCallback = null
        radarAnimatorSet?.cancel()
        fanliAnimatorSet?.cancel()
    }

    /**
     * Plays the pop-in and fly animation with status true and shows the big dialog; closing or
     * continuing sets the big pocket image, with no award request or count change.
     */
    fun test() {
        visibility = VISIBLE
        startRadarRedPacketAni(true, { position, close, go ->
            radarRedPacketsBigViewDialog.addBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            radarRedPacketsBigViewDialog.goRunnable = {
                go()
            }
            radarRedPacketsBigViewDialog.closeRunnable = {
                close()
            }
            radarRedPacketsBigViewDialog.xy(position)
            radarRedPacketsBigViewDialog.show()
        }) {
            ivRedPocket.setImageResource(
                R.drawable.hh_drama_detail_big_red_pocket
            )
        }
    }
}
