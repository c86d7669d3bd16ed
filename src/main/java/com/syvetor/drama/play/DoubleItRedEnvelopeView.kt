/*
 * A floating red-envelope widget that counts completed steps toward a total, shows the running
 * balance and plays reward animations when money is added. bindData reads a ProgressRedpackBean
 * and starts the ring's loop animation; each step callback raises currentBalance and calls
 * showBalanceNum, which fetches the balance and calls playBalanceAnimation. When the count is
 * full, a tap opens a dialog whose give-up and watch-video paths both end in playBalanceAnimation
 * with the awarded amount. currentBean, currentBalance and totalBalance are the state these paths
 * share, so bindData has to run before taps or step callbacks mean anything. clearState cancels
 * running animations and drops the host callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import org.greenrobot.eventbus.EventBus

import unnamed.DecimalUtils
import unnamed.DimenResolver
import unnamed.DramaRefreshEvent
import unnamed.MainThreadPoster
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class DoubleItRedEnvelopeView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, ) :
        FrameLayout(context, attrs) {


    private val cirqueView by lazy { findViewById<DoubleItRedEnvelopeCirqueView>(R.id.double_it_red_envelope_cirque_view) }
    private val tvCircle by lazy { findViewById<TextView>(R.id.tv_circle) }
    private val tvNoFullTip by lazy { findViewById<TextView>(R.id.tv_no_full_tip) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val llBalanceNum by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val flAni by lazy { findViewById<ViewGroup>(R.id.fl_ani) }
    private val ivBalanceNum by lazy { findViewById<View>(R.id.iv_balance_num) }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    /**
     * Views whose ViewPropertyAnimator may be running, so clearState can cancel them; being a set,
     * repeated taps do not add duplicates.
     */
    private val animatingViews = LinkedHashSet<View>()
    private val tvNoFullTipArrow by lazy { findViewById<View>(R.id.tv_no_full_tip_arrow) }
    private val ivFullTip by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val ivFullTipBg by lazy { findViewById<View>(R.id.iv_full_tip_bg) }
    private val tvFullTip by lazy { findViewById<TextView>(R.id.tv_full_tip) }
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceAddUnit by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    private var currentBean: ProgressRedpackBean? = null
    /**
     * Step counters: currentBalance climbs toward totalBalance through the ring's step callbacks,
     * and whether they are equal decides which branch onRedEnvelopeClick takes.
     */
    private var totalBalance = 0
    private var currentBalance = 0
    private val llBalanceNumHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Start offset for the "+amount" tip, which rises from this distance to 0 in
     * playBalanceAnimation.
     */
    private val translationDistance: Float
    private val noFullTipHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Each dialog is built once and reused; onRedEnvelopeClick and startWatchVideo reassign its
     * runnables before every show.
     */
    private val doubleItRedEnvelopeViewDialog by lazy { DoubleItRedEnvelopeViewDialog(context) }
    private val doubleItSuccessRedEnvelopeViewDialog by lazy { DoubleItSuccessRedEnvelopeViewDialog(context) }
    var onStartCallback: ((ProgressRedpackBean?)->Unit)? = null
    var onWatchVideoCallback: ((ProgressRedpackBean?)->Unit)? = null
    var fullTipCallback: ((ProgressRedpackBean?)->Unit)? = null
    var onClickCallback: ((ProgressRedpackBean?)->Unit)? = null
    var onCloseCallback: (()->Unit)? = null
    var onAddBalanceCallback: (()->Unit)? = null
    var onShowCallback: (()->Unit)? = null
    var onFinishCallback: (()->Unit)? = null
    private var tipAnimator: AnimatorSet? = null//余额面板淡入淡出动画
    private var pocketAnimator: AnimatorSet? = null//加余额提示上移动画
    var onVideoResultCallback: ((defaultText: String?)->Unit)? = null

    /**
     * Supplied by the host: it loads the video and calls back with a text, and a null text means
     * no success dialog is shown.
     */
    var videoLoader: ((onLoaded: (defaultText: String?) -> Unit) -> Unit)? = null


    init {
        translationDistance = DimenResolver.resolveDimen(R.dimen.gz_dp_64)
        View.inflate(getContext(), R.layout.gz_drama_view_doubleit_red_envelope, this)
        // The view stays invisible until bindData accepts a bean of type 0.
        setVisibility(View.INVISIBLE)
        ivFullTip.setOnClickListener {
            onRedEnvelopeClick()
        }
        cirqueView.setOnClickListener {
            onRedEnvelopeClick()
        }
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }


    /**
     * Runs after currentBalance changes. For a partial count it fetches the balance, dims the view
     * and animates the amount of the step just completed. For any non-null progress it also
     * requests the text for the current step and forwards it to onVideoResultCallback.
     */
    private fun showBalanceNum(progress: ProgressRedpackBean.Progress?) {
        //展示红包雨飞到悬浮球上的动画
        if (progress != null) {
            // Once the count is full, for example when the full callback jumps currentBalance to
            // totalBalance, no balance animation plays; only the text request and the label
            // refresh run.
            if (currentBalance < totalBalance) {
                val dataCenter: DataCenter = DataCenter.getInstance()
                dataCenter.getBalanceInfo { balanceInfo ->
                    alpha = 0.6f
                    // The step just finished is number currentBalance, so its amount is
                    // items[currentBalance - 1]; for example, a count of 2 reads items[1].
                    val amount =  //金额
                        progress.items.get(currentBalance - 1).toString()
                    dataCenter.dealShowBalance(
                        amount //金额
                    ) { addBalance ->
                        val total: String = balanceInfo.balance.toString()
                        // 8f reaches flyRedEnvelope as the overshoot tension of the horizontal
                        // flight, so these pockets swing further past the target than the 1f used
                        // by the reward paths.
                        playBalanceAnimation(
                            total,  //总金额
                            addBalance,
                            ViewBoundsHelper.instance.getWindowBounds(ivRedPocket), 8f
                        )
                    }
                }
            }
            val bean = currentBean
            if (bean != null) {
                DataCenter.getInstance().requestDefaultText(
                    bean.dramaId,
                    currentBalance,
                    0
                ) { defaultText -> onVideoResultCallback?.invoke(defaultText) }
            }
        }
        // The ring label reads like "2/5", and the tip shows the remaining count (3 in that case)
        // between two decoded strings.
        tvCircle.text = "$currentBalance/$totalBalance"
        tvNoFullTip.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + (totalBalance - currentBalance) + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }



    /**
     * A full count opens the dialog and posts DramaRefreshEvent(0), and each dialog outcome posts
     * DramaRefreshEvent(1). A partial count only shows the "not full" tip for three seconds.
     */
    private fun onRedEnvelopeClick() {
        if (currentBalance == totalBalance) {
            alpha = 1f
            doubleItRedEnvelopeViewDialog.progressRedpackBean = currentBean
            EventBus.getDefault().post(DramaRefreshEvent(0))
            // The runnables read currentBean when they run, not when they are assigned, so they
            // see whatever bean is bound at that moment.
            doubleItRedEnvelopeViewDialog.closeRunnable = {
                EventBus.getDefault().post(DramaRefreshEvent(1))
                onWatchVideoCallback?.invoke(currentBean)
            }
            // positions comes from the dialog and becomes the start point of the flying pockets.
            doubleItRedEnvelopeViewDialog.giveUpRunnable = { positions ->
                EventBus.getDefault().post(DramaRefreshEvent(1))
                fullTipCallback?.invoke(currentBean)
                val bean = currentBean
                if (bean != null) {
                    // This request passes -1 where showBalanceNum passes the current step; a
                    // non-null result is the amount to add, and the balance animation then starts
                    // from balance minus that amount.
                    DataCenter.getInstance().requestDefaultText(
                        bean.dramaId,
                        -1,
                        0
                    ) { addBalance ->
                        addBalance?.let {
                            DataCenter.getInstance().getBalanceInfo(
                                RewardBalanceCallback(this@DoubleItRedEnvelopeView, it, positions)
                            )
                        }
                    }
                }
            }
            doubleItRedEnvelopeViewDialog.watchVideoRunnable = {
                onClickCallback?.invoke(currentBean)
                startWatchVideo()
            }
            onStartCallback?.invoke(currentBean)
            doubleItRedEnvelopeViewDialog.show()
        } else {
            alpha = 1f
            // Clearing pending callbacks restarts the three-second timer, so an earlier tap's hide
            // cannot cut a newer tip short.
            noFullTipHandler.removeCallbacksAndMessages(
                null
            )
            animatingViews.add(tvNoFullTip)
            // The running fade is cancelled before alpha is reset, so it cannot overwrite the
            // reset value.
            tvNoFullTip.animate().cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = VISIBLE
            tvNoFullTip.animate().setDuration(300).alpha(1f).start()
            animatingViews.add(tvNoFullTipArrow)
            tvNoFullTipArrow.animate().cancel()
            tvNoFullTipArrow.alpha = 0f
            tvNoFullTipArrow.visibility = VISIBLE
            tvNoFullTipArrow.animate().setDuration(300).alpha(1f).start()
            // After 3000 ms both views fade to alpha 0 over 300 ms but stay VISIBLE, and the whole
            // view dims back to 0.6.
            noFullTipHandler.postDelayed({
                tvNoFullTip.animate().setDuration(300).alpha(0f).start()
                tvNoFullTipArrow.animate().setDuration(300).alpha(0f).start()
                alpha = 0.6f
            }, 3000)
        }
    }

    /**
     * The pocket and the ring are made visible even when the method returns early. A null progress
     * or a type other than 0 leaves the view's own visibility as it was, which is INVISIBLE after
     * init.
     */
    fun bindData(bean: ProgressRedpackBean?) {
        currentBean = bean
        ivRedPocket.visibility = VISIBLE
        cirqueView.visibility = VISIBLE
        val boundBean = currentBean
        val progress = boundBean?.progress?:return
        if (boundBean.type != 0) return
        visibility = VISIBLE
        totalBalance = progress.total
        currentBalance = progress.current
        tvCircle.text = "$currentBalance/$totalBalance"
        tvNoFullTip.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + (totalBalance - currentBalance) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvCircle.visibility = VISIBLE
        // The full-tip views are reset to hidden and transparent, so a rebind after a full count
        // starts from the partial state.
        ivFullTip.alpha = 0f
        ivFullTipBg.alpha = 0f
        tvFullTip.alpha = 0f
        ivFullTip.visibility = View.INVISIBLE
        ivFullTipBg.visibility = View.INVISIBLE
        tvFullTip.visibility = View.INVISIBLE


        // The second argument is the remaining count minus one; for example, total 5 and current 2
        // pass 2.
        cirqueView.startLoopAnimation(progress.startIndex, totalBalance - currentBalance -1 ,
            // one step further
            {
                currentBalance++
                showBalanceNum(progress)
                tvCircle.visibility = VISIBLE
            },
            // progress full: show the full tip
            {
                // If the step callbacks stopped short of the total, the count jumps to full here
                // so the label reads "5/5" before the full tip appears.
                if (currentBalance != totalBalance) {
                    currentBalance = totalBalance
                    showBalanceNum(progress)
                }
                alpha = 1f
                // The view stays at full opacity for 15 seconds after filling and then dims to
                // 0.6.
                MainThreadPoster.postDelayed(
                    {
                        alpha = 0.6f
                    },15000L
                )
                tvCircle.visibility = INVISIBLE
                tvNoFullTip.visibility = INVISIBLE
                ivFullTip.alpha = 0f
                ivFullTipBg.alpha = 0f
                tvFullTip.alpha = 0f
                ivFullTip.visibility = View.VISIBLE
                ivFullTipBg.visibility = View.VISIBLE
                tvFullTip.visibility = View.VISIBLE
                animatingViews.add(ivFullTip)
                ivFullTip.animate().setDuration(300).alpha(1f).start()
                tvFullTip.animate().setDuration(300).alpha(1f).start()
                ivFullTipBg.animate().setDuration(300).alpha(1f).start()
            })

    }


    /**
     * Plays three overlapping effects. The balance panel fades in over 0–150 ms and out over
     * 1150–1300 ms. The "+amount" tip starts at 400 ms and runs 100 ms fade, 1000 ms rise and 100
     * ms fade. The pockets fly from ivRedPocketPosition, and from 500 ms the balance pulses while
     * counting up from total.
     */
    fun playBalanceAnimation(
        total: String,
        addBalance: String,
        ivRedPocketPosition: IntArray?,
        alpha: Float
    ) {
        // The panel starts at the pre-reward total and the count-up below raises it.
        tvBalanceNum.text = total.toString()
        tvBalanceAdd.text = "+" + addBalance
        animatingViews.add(llBalanceNum)
        // The previous set is cancelled before alpha is reset, so its update listeners stop
        // writing to the panel.
        tipAnimator?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = VISIBLE
        val tipAnimator = AnimatorSet()
        val alphaIn = ValueAnimator.ofFloat(0f, 1f)
        alphaIn.interpolator = LinearInterpolator()
        alphaIn.duration = 150
        alphaIn.addUpdateListener { animation: ValueAnimator -> llBalanceNum.alpha = animation.animatedValue as Float }
        val alphaOut = ValueAnimator.ofFloat(1f, 0f)
        alphaOut.interpolator = LinearInterpolator()
        alphaOut.startDelay = 1150
        alphaOut.duration = 150
        alphaOut.addUpdateListener { animation: ValueAnimator -> llBalanceNum.alpha = animation.animatedValue as Float }
        tipAnimator.playTogether(alphaIn, alphaOut)
        this.tipAnimator = tipAnimator
        tipAnimator.start()

        pocketAnimator?.cancel()
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = VISIBLE
        llBalanceAddTip.translationY = translationDistance
        val pocketAnimator = AnimatorSet()
        val addTipAlpha = ValueAnimator.ofFloat(0f, 1f)
        addTipAlpha.interpolator = LinearInterpolator()
        addTipAlpha.duration = 100
        addTipAlpha.addUpdateListener { animation: ValueAnimator -> llBalanceAddTip.alpha = animation.animatedValue as Float }
        val addTipMove = ValueAnimator.ofFloat(translationDistance, 0f)
        addTipMove.interpolator = LinearInterpolator()
        addTipMove.duration = 1000
        addTipMove.addUpdateListener { animation: ValueAnimator -> llBalanceAddTip.translationY = animation.animatedValue as Float }
        val addTipHide = ValueAnimator.ofFloat(1f, 0f)
        addTipHide.interpolator = LinearInterpolator()
        addTipHide.duration = 100
        addTipHide.addUpdateListener { animation: ValueAnimator -> llBalanceAddTip.alpha = animation.animatedValue as Float }
        pocketAnimator.playSequentially(addTipAlpha, addTipMove, addTipHide)
        pocketAnimator.startDelay = 400
        this.pocketAnimator = pocketAnimator
        pocketAnimator.start()
        // If either position is null the method returns here, so neither the flights nor the pulse
        // and count-up run; only the two tip animations play.
        val ivPoketPosition = ViewBoundsHelper.instance.getWindowBounds(ivBalanceNum)
        // This clears the pocket images left by earlier flights, which stay in flAni after they
        // shrink to scale 0.
        flAni.removeAllViews()
        val ivRedPocketPositions = ivRedPocketPosition?:return
        val ivPoketPositions = ivPoketPosition?:return
        // The three pockets start 0, 100 and 200 ms apart, and the alpha parameter is passed as
        // their overshoot tension.
        flyRedEnvelope(ivRedPocketPositions,  ivPoketPositions, alpha,0)
        flyRedEnvelope(ivRedPocketPositions,  ivPoketPositions, alpha,100)
        flyRedEnvelope(ivRedPocketPositions,  ivPoketPositions, alpha,200)
        val set1 = AnimatorSet()
        val animator1 = ValueAnimator.ofFloat(1f, 1.2f, 1f)
        animator1.interpolator = LinearInterpolator()
        // With repeatCount 1, the 100 ms pulse 1→1.2→1 plays twice, 200 ms in all.
        animator1.repeatCount = 1
        animator1.duration = 100
        animator1.addUpdateListener {

            ivBalanceNum.scaleX = it.animatedValue as Float
            ivBalanceNum.scaleY = it.animatedValue as Float
        }
        // Counts up by adding addBalance times the fraction to total, then forces the text to
        // total's length: short results are padded with "0" and long ones cut. If total "9.90"
        // plus "0.20" comes back as "10.10", it is cut to "10.1".
        val animator2 = ValueAnimator.ofFloat(0f, 1f)
        animator2.interpolator = LinearInterpolator()
        animator2.duration = 200
        animator2.addUpdateListener {
            var addBigBalance: String? = null
            try {
                // A failed multiplication is swallowed, leaving addBigBalance null, so that frame
                // keeps the previous text.
                addBigBalance = DecimalUtils.multiplyStrings(addBalance,it.animatedValue.toString()).toString()
            }catch (e:Exception){
            }
            addBigBalance?.let {
                var newBalance = DecimalUtils.addFormatted(total, it)
                val difference = total.length - newBalance.length // 计算需要补充的位数
                if (difference > 0) {
                    for (i in 0 until difference) {
                        newBalance += "0"
                    }
                }else{
                    newBalance = newBalance.substring(0, total.length)
                }
                tvBalanceNum.text = newBalance
            }

        }
        animator2.addListener(BalanceAnimationListener(total,addBalance,this))
        set1.playTogether(animator1, animator2)
        // The pulse and count-up start at 500 ms, when the first pocket, launched at 0 ms with a
        // 500 ms flight, reaches the balance icon.
        set1.startDelay = 500

        set1.start()
    }

    /** The red pocket won elsewhere (at [location] on screen) flies into the balance, which counts up by its amount. */
    fun showAnimation(bean: ProgressRedpackBean, location: IntArray?) {
        // The fetched balance minus the bean's amount is the starting figure, so the count-up ends
        // near the fetched balance; for example, 10.50 and 0.50 start at 10.00.
        val addBalance = DecimalUtils.formatDouble(bean.amount).toString()
        DataCenter.getInstance().getBalanceInfo {
            val total = DecimalUtils.subtractStrings(it.balance.toString(), addBalance).toString()
            playBalanceAnimation(total, addBalance, location, 1.0f)
        }
    }

    /**
     * Each position array holds x, y, width and height at [0] to [3]. A pocket image the size of
     * the start view flies to the target, is centred on it and shrinks to nothing over 500 ms.
     */
    private fun flyRedEnvelope(viewPosition: IntArray, target: IntArray, isCent: Float, delay: Long) {
        val left1 = ImageView(getContext())
        left1.scaleType = ImageView.ScaleType.FIT_XY
        left1.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        flAni.addView(left1, FrameLayout.LayoutParams(viewPosition[2], viewPosition[3]))
        val startY = viewPosition[1].toFloat()
        // Offsetting by half the size difference centres the larger image on the target. For
        // example, start width 100, target x 300 and target width 40 give endX 270, whose centre
        // 320 matches the target's centre.
        val endY = target[1] - (viewPosition[3] - target[3]) / 2f
        val startX = viewPosition[0].toFloat()
        val endX = target[0] - (viewPosition[2] - target[2]) / 2f
        val pocketAnimator = AnimatorSet()
        // 重置初始位置
        left1.translationY = startY
        left1.translationX = startX // Reset X position as well

        // Vertical translation animator
        val verticalAnimator = ValueAnimator.ofFloat(startY, endY)
        verticalAnimator.interpolator = LinearInterpolator()
        verticalAnimator.duration = 500
        verticalAnimator.addUpdateListener { animation: ValueAnimator ->
            left1.translationY = animation.animatedValue as Float
        }

        // Horizontal translation animator
        val horizontalAnimator = ValueAnimator.ofFloat(startX, endX)
        // Only the horizontal path overshoots past endX and settles back, while the vertical path
        // is linear, which curves the flight.
        horizontalAnimator.interpolator = OvershootInterpolator(isCent)
        horizontalAnimator.duration = 500
        horizontalAnimator.addUpdateListener { animation: ValueAnimator ->
            left1.translationX = animation.animatedValue as Float
        }

        // Scale animator
        val scaleAnimator = ValueAnimator.ofFloat(1f, 0f)
        scaleAnimator.interpolator = LinearInterpolator()
        scaleAnimator.duration = 500
        scaleAnimator.addUpdateListener { animation: ValueAnimator ->
            left1.scaleX = animation.animatedValue as Float
            left1.scaleY = animation.animatedValue as Float
        }

        // Add animators to the set
        pocketAnimator.playTogether(
            verticalAnimator,
            horizontalAnimator,
            scaleAnimator
        )

        pocketAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        pocketAnimator.startDelay = delay
        pocketAnimator.start()

    }


    /**
     * Iterates a copy of animatingViews before clearing it. The bound bean, counters, videoLoader
     * and the dialogs are kept, so a later bindData can reuse the view.
     */
    fun clearState() {
        val views: Iterator<View?> = ArrayList(animatingViews).iterator()
        while (views.hasNext()) {
            val view = views.next()
            view?.animate()?.cancel()
        }
        animatingViews.clear()
        tipAnimator?.cancel()
        pocketAnimator?.cancel()
        flAni.removeAllViews()
        cirqueView.cancelAnimation()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        onStartCallback = null
        onWatchVideoCallback = null
        fullTipCallback = null
        onClickCallback = null
        onCloseCallback = null
        onAddBalanceCallback = null
        onShowCallback = null
        onFinishCallback = null
        onVideoResultCallback = null
    }

    fun startTestAnimation() {
        // 启动 Cirque 动画
        visibility = VISIBLE
        // Runs the ring with fixed arguments 3 and 1000; the step callback only shows the label
        // and the counters are not touched.
        cirqueView.startLoopAnimation(3, 1000, { tvCircle.visibility = VISIBLE }, {
        })
    }


    fun pauseCirque() {

        cirqueView.pauseAnimation()
    }
    fun resumeCirque(){
        cirqueView.resumeAnimation()
    }


    /**
     * Shared by the success dialog's close and go actions. The balance animation starts from
     * balance minus addBalance at the dialog's positions, and onFinishCallback runs as soon as the
     * balance request is issued, without waiting for its reply.
     */
    private fun invokeDoubleItSuccessRedEnvelopeViewDone(
        view: DoubleItRedEnvelopeView,
        positions: IntArray?,
        addBalance: String
    ) {
        EventBus.getDefault().post(DramaRefreshEvent(1))
        val dataCenter = DataCenter.getInstance()
        dataCenter.getBalanceInfo {
            val total = DecimalUtils.subtractStrings(it.balance.toString(), addBalance).toString()
            view.playBalanceAnimation(total, addBalance, positions, 1.0f)
        }
        view.onFinishCallback?.invoke()
    }


    /**
     * Does nothing when videoLoader is null or the loader returns a null text. Otherwise
     * onCloseCallback runs before the success dialog is shown.
     */
    private fun startWatchVideo() {
        videoLoader?.invoke { defaultText: String? ->
            if (defaultText != null) {
                doubleItSuccessRedEnvelopeViewDialog.setProgressRedpackBean(currentBean)
                doubleItSuccessRedEnvelopeViewDialog.setCloseRunnable { positions ->
                    invokeDoubleItSuccessRedEnvelopeViewDone(this, positions, defaultText)
                }
                doubleItSuccessRedEnvelopeViewDialog.setGoRunnable { positions ->
                    invokeDoubleItSuccessRedEnvelopeViewDone(this, positions, defaultText)
                }
                onCloseCallback?.invoke()
                doubleItSuccessRedEnvelopeViewDialog.show()

            }
        }
    }
}
