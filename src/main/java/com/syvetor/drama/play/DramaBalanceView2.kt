/*
 * Shows a balance and experience header on a drama playback screen, fills its labels from the data
 * and user centers, and plays reward animations when a reward bean arrives. showReward decides
 * whether to show the guide overlay and picks source positions, either the caller's or two
 * built-in anchor views. It then hands off to renderReward, which updates the text, pulses the
 * counters, rises the "+N" tips and launches flying icons into a caller-supplied root view at 0,
 * 100 and 200 ms. Counter and tip animator sets are kept per view in animatorSets, so a new reward
 * cancels the previous set on the same view and detaching cancels all stored sets. refresh reloads
 * values and rebinds the avatar and withdraw click handlers, and showWithdrawHint draws a
 * next-withdraw amount as digit images that fade out after three seconds.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.BalanceAnimationListener
import unnamed.DecimalUtils
import unnamed.DimenResolver
import unnamed.EnvironmentChecker2
import unnamed.GuideHolder
import unnamed.MovieTicketBalanceBean
import unnamed.RequestManagerProvider
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

/**
 * Inflates its own layout in init, so every lazy findViewById below resolves against that layout
 * on first access.
 */
class DramaBalanceView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): FrameLayout(context, attrs), BalanceAnimationListener {

    /**
     * Start offset for the rising "+N" tips: each tip begins 64dp below its resting place and
     * moves up to a translation of 0.
     */
    private val dp64 by lazy {
        DimenResolver.getDimenPx(R.dimen.gz_dp_64).toFloat()
    }
    /**
     * Keyed by the animated view, either a counter row or a tip view. playRewardAnim cancels and
     * replaces the entry for a key, so each view has at most one stored set at a time.
     */
    private val animatorSets = HashMap<View, AnimatorSet>()

    private val llTicketNum by lazy {
        findViewById<ViewGroup>(R.id.ll_ticket_num)
    }
    private val ivTicketNum by lazy {
        findViewById<ImageView>(R.id.iv_ticket_num)
    }
    private val tvTicketNum by lazy {
        findViewById<TextView>(R.id.tv_ticket_num)
    }
    private val llBalanceNum by lazy {
        findViewById<ViewGroup>(R.id.ll_balance_num)
    }
    private val llBalanceAddTip by lazy {
        findViewById<View>(R.id.ll_balance_add_tip)
    }
    private val llExpAddTip by lazy {
        findViewById<View>(R.id.ll_exp_add_tip)
    }
    private val ivExpAdd by lazy {
        findViewById<ImageView>(R.id.iv_exp_add)
    }
    private val tvExpAdd by lazy {
        findViewById<TextView>(R.id.tv_exp_add)
    }
    private val tvBalanceAddUnit by lazy {
        findViewById<TextView>(R.id.tv_balance_add_unit)
    }
    private val ivBalanceAdd by lazy {
        findViewById<ImageView>(R.id.iv_balance_add)
    }
    private val ivBalanceNum by lazy {
        findViewById<ImageView>(R.id.iv_balance_num)
    }
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvBalanceNumUnit by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit)
    }
    private val tvBalanceAdd by lazy {
        findViewById<TextView>(R.id.tv_balance_add)
    }
    private val userHeadIv by lazy {
        findViewById<ImageView>(R.id.user_head_iv)
    }
    private val withdrawals by lazy {
        findViewById<TextView>(R.id.withdrawals)
    }
    private val tvTicketTitle by lazy {
        findViewById<TextView>(R.id.tv_ticket_title)
    }
    private val tvNextWithdrawHintLeft by lazy {
        findViewById<TextView>(R.id.tv_next_withdraw_hint_left)
    }
    private val tvNextWithdrawHintRight by lazy {
        findViewById<TextView>(R.id.tv_next_withdraw_hint_right)
    }
    private val rlNextWithdrawHint by lazy {
        findViewById<ViewGroup>(R.id.rl_next_withdraw_hint)
    }
    private val llNextWithdrawHintMiddle by lazy {
        findViewById<LinearLayout>(R.id.ll_next_withdraw_hint_middle)
    }
    private val guideView2 by lazy {
        findViewById<GuideView2>(R.id.guide_view2)
    }
    private val vBalanceNum by lazy {
        findViewById<View>(R.id.v_balance_num)
    }
    private val fingerGuideView by lazy {
        findViewById<LottieAnimationView>(R.id.finger_guide_view)
    }
    private val ivAniLeft by lazy {
        findViewById<View>(R.id.iv_ani_left)
    }
    private val ivAniRight by lazy {
        findViewById<View>(R.id.iv_ani_right)
    }
    /**
     * Sizes for the withdraw-hint digit images: a '.' gets 7dp of width, every other character
     * gets 14dp, and all are 22dp tall.
     */
    private val dotWidth = DimenResolver.getDimenPx(R.dimen.gz_dp_7)
    private val digitWidth = DimenResolver.getDimenPx(R.dimen.gz_dp_14)
    private val digitHeight = DimenResolver.getDimenPx(R.dimen.gz_dp_22)


    /**
     * Gates navigation on withdraw taps and is set through setWithdrawClickable; click tracking is
     * recorded even when this is false.
     */
    private var clickable = true
    /**
     * Set by the user-info callback in refresh. While true, avatar taps only record tracking and
     * never start a login.
     */
    private var hasUserHead = false
    /**
     * Created once and then reused, so removeCallbacks can find and drop a pending fade-out before
     * a new one is posted.
     */
    private var hideHintTask : Runnable? = null

    init {
        View.inflate(context, R.layout.gz_drama_balance_2, this)
        // Operate mode 5 hides the ticket row with INVISIBLE, which keeps its space in the layout.
        // renderReward later forces the row VISIBLE whenever a reward adds experience.
        OperateModeUtil.getUtil().getOperateMode {
            llTicketNum.visibility = if(it == 5) View.INVISIBLE else View.VISIBLE
        }
        // Fixed labels are set from decoded strings once, at construction.
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawals.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTicketTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintLeft.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintRight.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun setWithdrawClickable(clickable: Boolean) {
        this.clickable = clickable
    }

    /**
     * When bean.isShow is set, this enables clicks on the balance row, shows the guide and finger
     * views, notifies the shared web view, and starts the hint 300 ms later from guideView2's
     * message queue. Otherwise it restores the plain background and hides the guide.
     */
    override fun showReward(
        rootView: ViewGroup?,
        srcPos: IntArray?,
        aniSrcPos: IntArray?,
        bean: MovieTicketBalanceBean
    ) {
        if(bean.isShow) {
            llBalanceNum.setClickable(true)
            guideView2.visibility = View.VISIBLE
            fingerGuideView.visibility = View.VISIBLE
            DramaCommonWebView.instance.isClickBalance("")
            guideView2.postDelayed({
                startHintAnim(this)
            }, 300)
        }
        else {
            vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView2.visibility = View.GONE
        }
        // Built-in anchors are used only when both positions are null and the bean asks for
        // defaults. ivAniRight's bounds become srcPos, the ticket source, and ivAniLeft's bounds
        // become aniSrcPos, the red-pocket source.
        if(srcPos == null && aniSrcPos == null && bean.isUseDefaultPos) {
            val leftPos = ViewBoundsHelper.getWindowBounds(ivAniLeft)
            renderReward(rootView, ViewBoundsHelper.getWindowBounds(ivAniRight), leftPos, bean)
        }
        else {
            renderReward(rootView, srcPos, aniSrcPos, bean)
        }
    }

    /**
     * Reports true while the guide is showing, so a caller can treat back as consumed. It changes
     * no state itself.
     */
    override fun onBackPressed(): Boolean {
        return guideView2.visibility == View.VISIBLE
    }

    /**
     * Starts three independent async loads, each writing only its own views. Every call also
     * re-sets both click listeners, replacing the previous ones.
     */
    override fun refresh() {
        DataCenter.getInstance().getBalanceInfo { data ->
            tvBalanceNum.text = data.showBalance
            tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        DataCenter.getInstance().getUserExpAndLevel { status, exp ->
            tvTicketNum.text = exp.toString()
        }
        UserCenter.getInstance().loadUserInfo(true) { callback ->
            callback?.run {
                // An empty bindInfo shows the default icon. Otherwise it loads primaryBindInfo,
                // falling back to secondaryBindInfo when that is empty, and circle-crops the
                // image.
                if(bindInfo.isNullOrEmpty()) {
                    hasUserHead = false
                    userHeadIv.setImageResource(R.drawable.drama_user_head_default_icon)
                }
                else {
                    hasUserHead = true
                    RequestManagerProvider.getRequestManager(userHeadIv.context).load(if (primaryBindInfo.isNullOrEmpty()) secondaryBindInfo else primaryBindInfo).apply(RequestOptions.bitmapTransform(CircleCrop())).into(userHeadIv)
                }
            }
        }
        // For a user with no avatar, a tap asks for login unless the check below applies. After
        // login, refresh runs again, which reloads the avatar and updates hasUserHead.
        userHeadIv.setOnClickListener { v ->
            if (hasUserHead) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@setOnClickListener
            }
            val loginType = ComponentManager.getInstance().getUserProvider().getLoginBean().getLoginType()
            var login = true
            // No login request when the environment check passes and the login type matches
            if (EnvironmentChecker2.isTargetEnvironment(this@DramaBalanceView2.context)
                && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == loginType) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                login = false
            }
            if (login) {
                UserCenter.getInstance().loginAndLoadUserInfo { refresh() }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // With the guide showing, a tap takes the ad withdraw route and calls resetHint, so the
        // guide is gone on later taps. Without it, the tap takes the default route. Nothing
        // happens when no activity can be found for the context.
        withdrawals.setOnClickListener { v ->
            if (clickable) {
                val activity = ActivityUtils.getActivityByContext(context)
                if (activity != null) {
                    if (guideView2.visibility == View.VISIBLE) {
                        DramaRouterPath.jumpToWithdrawAd(activity, true);
                        resetHint();
                    } else {
                        DramaRouterPath.jumpToWithdrawDefault(activity);
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * Target bounds are read before any text changes. Texts are always updated, but animations run
     * only when rootView is non-null.
     */
    private fun renderReward(
        rootView: ViewGroup?,
        srcPos: IntArray?,
        aniSrcPos: IntArray?,
        bean: MovieTicketBalanceBean
    ) {
        // Bounds arrays are read elsewhere as [x, y, width, height]: indices 0 and 1 give the
        // position, and indices 2 and 3 give the icon size.
        var ticketTargetPos: IntArray?  = ViewBoundsHelper.getWindowBounds(ivTicketNum)
        var balanceTargetPos: IntArray? = ViewBoundsHelper.getWindowBounds(ivBalanceNum)

        tvBalanceNum.text = bean.amountText.toString()   // 余额
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.text = "+" + bean.rewardText
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)

        ivTicketNum.setImageResource(R.drawable.hh_drama_detail_exp)
        ivExpAdd.setImageResource(R.drawable.hh_drama_detail_exp)
        tvExpAdd.text = "+" + bean.expAdd   // 经验
        tvTicketNum.text = bean.ticketNum.toString()    // 经验数量

        if(rootView != null) {
            // The ticket counter gets an empty "from", so updateCountText leaves its text alone
            // and only the icon pulse and tip play. Clearing ticketTargetPos stops flyRewardIcons
            // from launching ticket icons.
            if (bean.expAdd > 0) {
                llTicketNum.visibility = View.VISIBLE
                playRewardAnim(llTicketNum, ivTicketNum, null, "", bean.expAdd.toString(), llExpAddTip, "")
            } else {
                ticketTargetPos = null
            }

            // The counter starts from the balance before the reward: amountText minus rewardText,
            // formatted by DecimalUtils. For example, an amount of 1.50 with a reward of 0.30
            // counts up from about 1.2 by 0.30. With no cash, clearing balanceTargetPos stops
            // flyRewardIcons from launching red-pocket icons.
            if(bean.cashAmount > 0) {
                playRewardAnim(llBalanceNum, ivBalanceNum, tvBalanceNum, DecimalUtils.formatDouble(DecimalUtils.subtractStrings(bean.amountText, bean.rewardText).toDouble()), bean.rewardText, llBalanceAddTip, "")
            } else {
                balanceTargetPos = null
            }

            // Nothing in this class removes finished flying icons from rootView, so this clear
            // keeps icons from earlier rewards from piling up.
            rootView.removeAllViews()

            // Three waves of the same icons, 100 ms apart, give a staggered stream.
            flyRewardIcons(srcPos, aniSrcPos, ticketTargetPos, rootView, rootView, balanceTargetPos, 0)
            flyRewardIcons(srcPos, aniSrcPos, ticketTargetPos, rootView, rootView, balanceTargetPos, 100)
            flyRewardIcons(srcPos, aniSrcPos, ticketTargetPos, rootView, rootView, balanceTargetPos, 200)
        }
    }

    /**
     * Switches the balance background to its highlighted drawable, points the guide at the balance
     * row and starts the finger Lottie animation.
     */
    private fun startHintAnim(resultView: DramaBalanceView2) {
        resultView.vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
        resultView.guideView2.setGuideTarget(ticketHolder)
        resultView.guideView2.startGuide()
        resultView.fingerGuideView.playAnimation()
    }

    /**
     * Built lazily because llBalanceNum must exist first. The four values passed are 8, 26, 8 and
     * 26 dp.
     */
    private val ticketHolder by lazy {
        GuideHolder(llBalanceNum, intArrayOf(DimenResolver.getDimenPx(R.dimen.gz_dp_8), DimenResolver.getDimenPx(
            R.dimen.gz_dp_26), DimenResolver.getDimenPx(R.dimen.gz_dp_8), DimenResolver.getDimenPx(R.dimen.gz_dp_26)))
    }


    /**
     * Undoes what showReward set up for the guide, and also turns off clicks on the balance row.
     */
    private fun resetHint() {
        guideView2.visibility = View.GONE
        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = View.GONE
        vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        llBalanceNum.setClickable(false)
    }

    /**
     * Window coordinates are applied as translations on views added at the root's origin, so the
     * icons line up only when rootView starts at the window origin. rootView supplies the context
     * and rootView1 receives the views.
     */
    private fun flyRewardIcons(
        srcPos: IntArray?,
        aniSrcPos: IntArray?,
        ticketTargetPos: IntArray?,
        rootView: ViewGroup,
        rootView1: ViewGroup,
        balanceTargetPos: IntArray?,
        delay: Long
    ) {

        if(srcPos != null && ticketTargetPos != null) {
            // The ticket icon's drawable depends on the operate mode: modes 4 and 5 use the
            // experience icon and all others use the ticket icon. That is why this branch runs
            // inside the mode callback.
            OperateModeUtil.getUtil().getOperateMode {
                val flyingTicket = ImageView(rootView.context)
                val lp2 = LayoutParams(srcPos[2], srcPos[3]) // 设置尺寸
                flyingTicket.setScaleType(ImageView.ScaleType.FIT_XY)
                if (it == 4 || it == 5) {
                    flyingTicket.setImageResource(R.drawable.hh_drama_detail_exp)
                } else {
                    flyingTicket.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                }
                rootView1.addView(flyingTicket, lp2)
                val startX = srcPos[0].toFloat()
                val startY = srcPos[1].toFloat()
                // Centers the icon on the target. For example, a 60-wide icon flying to a 40-wide
                // target at x 300 ends at x 290, so its center at 320 matches the target's center.
                // The shrink to 0 scales around the view's pivot.
                val endX = ticketTargetPos[0] - (srcPos[2] - ticketTargetPos[2]) / 2f
                val endY = ticketTargetPos[1] - (srcPos[3] - ticketTargetPos[3]) / 2f
                flyingTicket.translationX = startX
                flyingTicket.translationY = startY
                val set2 = AnimatorSet()
                val moveX = ValueAnimator.ofFloat(startX, endX).apply {
                    // A strong overshoot on X combined with linear Y bends the path. All three
                    // parts last 800 ms.
                    interpolator = OvershootInterpolator(20f)
                    duration = 800
                    addUpdateListener { animator -> applyImageTranslationX(flyingTicket, animator) }
                }
                val moveY = ValueAnimator.ofFloat(startY, endY).apply {
                    interpolator = LinearInterpolator()
                    duration = 800
                    addUpdateListener { animator -> applyImageTranslationY(flyingTicket, animator) }
                }
                val shrink = ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 800
                    addUpdateListener { animator -> applyImageScale(flyingTicket, animator) }
                }
                set2.playTogether(moveX, moveY, shrink)
                set2.setStartDelay(delay)
                set2.start()
            }


        }
        // The red pocket does not wait on the operate mode. It flies for 500 ms with a mild
        // overshoot on X.
        if(aniSrcPos != null && balanceTargetPos != null) {
            val flyingRedPocket = ImageView(rootView.context)
            val lp1 = LayoutParams(aniSrcPos[2], aniSrcPos[3]) // 设置尺寸
            flyingRedPocket.setScaleType(ImageView.ScaleType.FIT_XY)
            flyingRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            rootView1.addView(flyingRedPocket, lp1)
            val startX = aniSrcPos[0].toFloat()
            val startY = aniSrcPos[1].toFloat()
            val endX = balanceTargetPos[0] - (aniSrcPos[2] - balanceTargetPos[2]) / 2f
            val endY = balanceTargetPos[1] - (aniSrcPos[3] - balanceTargetPos[3]) / 2f
            flyingRedPocket.translationX = startX
            flyingRedPocket.translationY = startY
            val set1 = AnimatorSet()
            val moveX = ValueAnimator.ofFloat(startX, endX).apply {
                interpolator = OvershootInterpolator(1f)
                duration = 500
                addUpdateListener { animator -> applyImageTranslationX(flyingRedPocket, animator) }
            }
            val moveY = ValueAnimator.ofFloat(startY, endY).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener { animator -> applyImageTranslationY(flyingRedPocket, animator) }
            }
            val shrink = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 500
                addUpdateListener { animator -> applyImageScale(flyingRedPocket, animator) }
            }
            set1.playTogether(moveX, moveY, shrink)
            set1.setStartDelay(delay)
            set1.start()
        }
    }

    /**
     * Cancels this row's previous set first. The icon pulse goes 1 to 1.2 to 1 in 100 ms and plays
     * twice, because repeatCount is 1, after a 500 ms delay. Meanwhile the counter runs for 200 ms
     * from "from" toward from + to. The tip, if one is given, shows after 400 ms: a 100 ms
     * fade-in, a 1000 ms rise and a 100 ms fade-out, after which it stays VISIBLE at alpha 0.
     */
    private fun playRewardAnim(scaleTarget: View,
                               iconTarget: View,
                               target: TextView?,
                               from: String,
                               to: String,
                               tipTarget: View?,
                               addPrefix: String
    ) {
        animatorSets[scaleTarget]?.cancel()
        val scaleSet = AnimatorSet()

        // 2. 余额数字渐变动画
        val scaleTask = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            interpolator = LinearInterpolator()
            repeatCount = 1
            startDelay = 500
            duration = 100
            addUpdateListener { animator -> pulseViewScale(iconTarget, animator)}
        }
        val numTask = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 200
            // The end listener writes the exact sum, so the last frame does not depend on the
            // rounding in the update steps.
            addListener(CountAnimatorListener(from, to, target, addPrefix))
            addUpdateListener { animator -> updateCountText(from, to, target, addPrefix, animator) }
        }


        scaleSet.playTogether(scaleTask, numTask)
        animatorSets[scaleTarget] = scaleSet
        scaleSet.start()


        if(tipTarget != null) {
            tipTarget.alpha = 0f
            tipTarget.visibility = View.VISIBLE
            tipTarget.translationY = dp64
            animatorSets[tipTarget]?.cancel()
            // 1. 提示动画实现
            val animatorSet = AnimatorSet()
            val inTask = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()   // 先渐变出现之后换线性位移
                duration = 100
                addUpdateListener { animator -> fadeInView(tipTarget, animator) }
            }
            val upTask = ValueAnimator.ofFloat(dp64, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener { animator -> applyTranslationY(tipTarget, animator) }
            }
            val outTask = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { animator -> fadeOutView(tipTarget, animator) }
            }
            animatorSet.playSequentially(inTask, upTask, outTask)
            animatorSet.startDelay = 400
            animatorSets[tipTarget] = animatorSet
            animatorSet.start()
        }
    }


    /**
     * Shows from + to × fraction, then pads or cuts the text to keep as many characters after the
     * integer part as "from" has. For example, with from "9.99", text "10.05" gives fromLength 4 +
     * 2 − 1 = 5, so "10.05" stays as it is. A shorter "1.3" against from "1.20" is padded to
     * "1.30". An empty "from" leaves the text untouched.
     */
    private fun updateCountText(
        from: String,
        to: String,
        target: TextView?,
        addPrefix: String,
        animator: ValueAnimator
    ) {
        if (!TextUtils.isEmpty(from)) {
            //计算增加几位
            val add: String = DecimalUtils.multiplyStrings(to, animator.animatedValue.toString()).toString()
            var text = DecimalUtils.addFormatted(from, add)
            // When "from" has no '.', substringBefore returns the whole string, so the result is
            // cut to its integer part.
            val fromLength = from.length + text.substringBefore('.').length - from.substringBefore('.').length
            val len = fromLength - text.length
            if (len > 0) {
                for (i in 0 until len) {
                    text = "${text}0"
                }
            } else {
                text = text.substring(0, fromLength)
            }
            target?.text = "$text${addPrefix}"
        }
    }

    /**
     * Every animator driving these helpers is built with ofFloat, which is why the Float casts
     * hold. Direction comes only from each animator's value range.
     */
    private fun pulseViewScale(target: View, animator: ValueAnimator) {
        target.scaleX = animator.animatedValue as Float
        target.scaleY = animator.animatedValue as Float
    }

    private fun applyImageTranslationX(target: ImageView, animator: ValueAnimator) {
        target.translationX = animator.animatedValue as Float
    }

    private fun applyImageTranslationY(target: ImageView, animator: ValueAnimator) {
        target.translationY = animator.animatedValue as Float
    }

    private fun applyImageScale(target: ImageView, animator: ValueAnimator) {
        target.scaleX = animator.animatedValue as Float
        target.scaleY = animator.animatedValue as Float
    }

    private fun applyTranslationY(target: View, animator: ValueAnimator) {
        target.translationY = animator.animatedValue as Float
    }

    /**
     * Fade-in and fade-out copy the value in the same way; the 0 to 1 or 1 to 0 range decides the
     * direction.
     */
    private fun fadeInView(target: View, animator: ValueAnimator) {
        target.alpha = animator.animatedValue as Float
    }

    private fun fadeOutView(target: View, animator: ValueAnimator) {
        target.alpha = animator.animatedValue as Float
    }

    /**
     * 下一次提现信息更新
     */
    override fun showWithdrawHint() {
        // Null data does nothing. Each call rebuilds one image per character of amount; for
        // example, "12.5" gives images 14, 14, 7 and 14 dp wide.
        DataCenter.getInstance().requestWithdrawInfo { data ->
            data?.run {
                val chars = amount.toCharArray()
                llNextWithdrawHintMiddle.removeAllViews()
                for(c in chars) {
                    val imageView = ImageView(context)
                    val lp = LinearLayout.LayoutParams(if(c == '.') dotWidth else digitWidth, digitHeight)
                    imageView.layoutParams = lp
                    imageView.scaleType = android.widget.ImageView.ScaleType.FIT_XY
                    imageView.setImageResource(getDigitDrawable(c))
                    llNextWithdrawHintMiddle.addView(imageView);
                }

                // Each call cancels the pending fade-out and posts a new one 3000 ms out, so calls
                // that come within three seconds keep the hint showing.
                if (hideHintTask == null) {
                    hideHintTask =
                        Runnable {
                            rlNextWithdrawHint.animate().alpha(0f).setDuration(300).start()
                        }
                }
                llNextWithdrawHintMiddle.removeCallbacks(hideHintTask)
                llNextWithdrawHintMiddle.postDelayed(hideHintTask, 3000)
                rlNextWithdrawHint.animate().alpha(1f).setDuration(300).start()
            }
        }
    }

    /**
     * The characters 0 to 9 and '.' map to their own images. Any other character falls back to the
     * point image.
     */
    @DrawableRes
    private fun getDigitDrawable(c: Char): Int {
        if (c == '0') {
            return R.drawable.drama_next_withdraw_hint_0
        } else if (c == '1') {
            return R.drawable.drama_next_withdraw_hint_1
        } else if (c == '2') {
            return R.drawable.drama_next_withdraw_hint_2
        } else if (c == '3') {
            return R.drawable.drama_next_withdraw_hint_3
        } else if (c == '4') {
            return R.drawable.drama_next_withdraw_hint_4
        } else if (c == '5') {
            return R.drawable.drama_next_withdraw_hint_5
        } else if (c == '6') {
            return R.drawable.drama_next_withdraw_hint_6
        } else if (c == '7') {
            return R.drawable.drama_next_withdraw_hint_7
        } else if (c == '8') {
            return R.drawable.drama_next_withdraw_hint_8
        } else if (c == '9') {
            return R.drawable.drama_next_withdraw_hint_9
        } else if (c == '.') {
            return R.drawable.drama_next_withdraw_hint_point
        }
        return R.drawable.drama_next_withdraw_hint_point
    }


    /**
     * Only sets stored in animatorSets, the counters and tips, are cancelled here. The flying-icon
     * sets, the guide, the Lottie animation and the posted hide task are not stored in it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for(entry in animatorSets.entries) {
            entry?.run {
                value.cancel()
            }
        }
    }

    /**
     * Android also calls onAnimationEnd when a started animator is cancelled. So a counter cut
     * short by a new reward or by detaching still ends on DecimalUtils.addFormatted(from, to).
     */
    private class CountAnimatorListener(
        private val from: String,
        private val to: String,
        private val target: TextView?,
        private val addPrefix: String
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (!TextUtils.isEmpty(from)) {
                target?.text = "${DecimalUtils.addFormatted(from, to)}$addPrefix"
            }
        }
    }

}
