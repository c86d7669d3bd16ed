/*
 * Shows two reward rows, each with an amount and a "+delta" tip, and plays the reward-received
 * animation on them. When a reward arrives, showSuccessMovieTicketAni picks an icon, a text and a
 * target row for each reward, based on the operate mode and the user's red-pocket status. For each
 * row that gained something, it calls playTicketAnimation, which fades the row in, counts the
 * amount up through updateBalanceText, lifts the tip and fades the row out. It then calls
 * startIvMoveTickectBalanceAni three times to fly copies of the reward icon into bgLayout toward
 * the target rows. Running animator sets are kept in animatorMap per view, so a new run cancels
 * the old one and detaching cancels them all.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimationListener
import unnamed.DecimalUtils
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEventSubscriber
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

/**
 * Every child view comes from R.layout.gz_drama_balance_1, which init inflates into this
 * FrameLayout. The row views are reused on each reward: their icons, texts and colors are
 * overwritten per call, not reset in between.
 */
class DramaBalanceView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceAnimationListener {

    /**
     * 64dp converted with the system display metrics rather than this view's context, e.g. 192px
     * at density 3. It is the distance the tip view rises from.
     */
    private val dp64 = lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, Resources.getSystem().displayMetrics)
    }
    /**
     * At most one running set per animated view: the row layout and its tip view each get their
     * own entry. This lets a repeated reward cancel the previous set before starting one that
     * writes the same alpha and translation properties.
     */
    private val animatorMap = HashMap<View, AnimatorSet>()

    // 声明控件
    private val ticketNumLayout: ViewGroup by lazy { findViewById(R.id.ll_ticket_num) }
    /**
     * These lazy lookups resolve on first access, so they are only valid once init has inflated
     * the layout; reading one before inflate would return null into a non-null type.
     */
    private val ticketNumIcon: ImageView by lazy { findViewById(R.id.iv_ticket_num) }
    private val ticketNumText: TextView by lazy { findViewById(R.id.tv_ticket_num) }
    private val ticketNumUnitText: TextView by lazy { findViewById(R.id.tv_ticket_num_unit) }
    private val balanceNumLayout: ViewGroup by lazy { findViewById(R.id.ll_balance_num) }
    private val balanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private val expAddTip: View by lazy { findViewById(R.id.ll_exp_add_tip) }
    private val expAddIcon: ImageView by lazy { findViewById(R.id.iv_exp_add) }
    private val expAddText: TextView by lazy { findViewById(R.id.tv_exp_add) }
    private val expAddUnitText: TextView by lazy { findViewById(R.id.tv_exp_add_unit) }
    private val balanceAddUnitText: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }
    private val balanceAddIcon: ImageView by lazy { findViewById(R.id.iv_balance_add) }
    private val balanceNumIcon: ImageView by lazy { findViewById(R.id.iv_balance_num) }
    private val balanceNumText: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val balanceNumUnitText: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val balanceAddText: TextView by lazy { findViewById(R.id.tv_balance_add) }
    private val aniLeft: View by lazy { findViewById(R.id.iv_ani_left) }
    private val aniRight: View by lazy { findViewById(R.id.iv_ani_right) }
    private val aniCenter: View by lazy { findViewById(R.id.iv_ani_center) }

    init {
        // Inflation must come first, because the text assignments below are the first access to
        // the lazy view fields.
        inflate(context, R.layout.gz_drama_balance_1, this)
        // Default unit labels for the four amount texts. The reward branches overwrite or blank
        // some of them later.
        ticketNumUnitText.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        expAddUnitText.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        balanceNumUnitText.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        balanceAddUnitText.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * Reads the lazy px value, so the conversion runs only once.
     */
    private fun getDp64() = dp64.value.toFloat()

    /**
     * Runs one row's reward animation in parallel on a single AnimatorSet. The timeline is: fade
     * in 0–150ms, count up 0–200ms, icon pulse 1→1.2→1 at 500ms (played twice because repeatCount
     * is 1, ending near 700ms), fade out 1800–1950ms. The row stays VISIBLE at alpha 0 afterwards.
     * When expView is given, that tip runs a separate sequence after 400ms: fade in 100ms, rise
     * 64dp over 1000ms, fade out 100ms.
     */
    private fun playTicketAnimation(
        layout: View,
        iconView: View,
        balanceView: TextView,
        balanceFrontText: String,
        increaseTimes: String,
        expView: View?,
        operationText: String
    ) {
        // Cancels any previous set on this row before the new one takes over its alpha.
        animatorMap[layout]?.cancel()
        val animatorSet = AnimatorSet()
        layout.visibility = View.VISIBLE

        // 背景渐变动画
        val bgAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            // alpha is driven directly from 0 to 1. The row becomes visible on the line above, but
            // it shows nothing until the first frame.
            interpolator = LinearInterpolator()
            duration = 150
            addUpdateListener {
                layout.alpha = it.animatedValue as Float
            }
        }

        // 图标缩放动画
        val iconAnim = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            interpolator = LinearInterpolator()
            // One repeat with the default RESTART mode, so the pulse plays twice back to back.
            repeatCount = 1
            startDelay = 500
            duration = 100
            addUpdateListener {
                iconView.scaleX = it.animatedValue as Float
                iconView.scaleY = it.animatedValue as Float
            }
        }

        // 数值文本变化动画
        val balanceAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 200
            // The listener gets the same four values as the update callback. The count-up text
            // therefore comes only from updateBalanceText with animatedValue between 0 and 1.
            addListener(TicketAnimationListener(balanceFrontText, increaseTimes, balanceView, operationText))
            addUpdateListener {
                updateBalanceText(balanceFrontText, increaseTimes, balanceView, operationText, it)
            }
        }

        // 背景渐隐动画
        val bgHideAnim = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            // Hides the row after 1800ms. Nothing else clears the row, so this fade is what
            // removes it from sight.
            startDelay = 1800
            duration = 150
            addUpdateListener {
                layout.alpha = it.animatedValue as Float
            }
        }

        // All four parts start together; their start delays order them in time.
        animatorSet.playTogether(bgAnim, iconAnim, balanceAnim, bgHideAnim)
        // Stored before start so a later call or onDetachedFromWindow can cancel it.
        animatorMap[layout] = animatorSet
        animatorSet.start()

        // The tip is reset to transparent and 64dp below its place before its delayed start, so it
        // never flashes at its final position.
        expView?.run {
            alpha = 0f
            visibility = View.VISIBLE
            translationY = getDp64()
            // Keyed by the tip view itself, separate from the row's entry, because two rows can
            // pass the same tip view.
            animatorMap[this]?.cancel()
            val expAnimatorSet = AnimatorSet()
            expAnimatorSet.playSequentially(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener {
                        alpha = it.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(getDp64(), 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000
                    addUpdateListener {
                        translationY = it.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener {
                        alpha = it.animatedValue as Float
                    }
                },
            )
            // The 400ms delay applies before the first step of the sequence, so the tip appears
            // just before the row icon starts pulsing at 500ms.
            expAnimatorSet.startDelay = 400
            animatorMap[this] = expAnimatorSet
            expAnimatorSet.start()
        }

    }

    /**
     * ivMoveTickectLocation 移动的那个动效
     * ivRedPocketLocation 收取奖励的时候的动效
     */
    private fun startIvMoveTickectBalanceAni(
        ivMoveTickectLocation: IntArray?,
        ivRedPocketLocation: IntArray?,
        balanceNumLocation: IntArray?,
        bgLayout: ViewGroup,
        root: ViewGroup,
        ticketNumLocation: IntArray?,
        delay: Long
    ) {
        // Each location array is read as [x, y, width, height]: indices 2 and 3 become the
        // LayoutParams of the flying image. A null source or target skips that flight. Callers
        // null a target to suppress its flight. The move-ticket branch waits for the operate-mode
        // callback, while the red-pocket branch below runs straight away.
        if (ivMoveTickectLocation != null && balanceNumLocation != null) {
            OperateModeUtil.getUtil().getOperateMode { operateMode ->
                val ivMoveTicket = ImageView(bgLayout.context)
                // A new ImageView is added to root on every call. Three calls per reward therefore
                // create three flying copies, and they remain in root until the next
                // removeAllViews.
                root.addView(
                    ivMoveTicket, FrameLayout.LayoutParams(
                        ivMoveTickectLocation[2],
                        ivMoveTickectLocation[3]
                    )
                )
                ivMoveTicket.scaleType = ImageView.ScaleType.FIT_XY
                // Modes 4 and 5 fly the exp drawable, matching the icon showSuccessMovieTicketAni
                // puts on balanceNumIcon for those modes. Other modes fly the move-ticket
                // drawable.
                if (operateMode == 4 || operateMode == 5) {
                    ivMoveTicket.setImageResource(R.drawable.hh_drama_detail_exp)
                } else {
                    ivMoveTicket.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                }


                val iconX = ivMoveTickectLocation[0].toFloat()
                val iconY = ivMoveTickectLocation[1].toFloat()
                // Aligns the flying image's center with the target's center, not its left edge.
                // Example: source width 100 and target x 300 with width 40 give 300 - (100 - 40) /
                // 2 = 270, so the centers meet at 320.
                val balanceNumX =
                    balanceNumLocation[0] - (ivMoveTickectLocation[2] - balanceNumLocation[2]) / 2f
                val balanceNumY =
                    balanceNumLocation[1] - (ivMoveTickectLocation[3] - balanceNumLocation[3]) / 2f
                // Translation acts as an absolute position here because the image is added with
                // default FrameLayout gravity at the top-left of root.
                ivMoveTicket.translationX = iconX
                ivMoveTicket.translationY = iconY

                AnimatorSet().apply {
                    playTogether(
                        ValueAnimator.ofFloat(iconX, balanceNumX).apply {
                            // Only the X movement overshoots, so the icon swings past the target
                            // sideways while Y moves linearly and the scale shrinks to 0 over the
                            // same 800ms.
                            interpolator = OvershootInterpolator()
                            duration = 800
                            addUpdateListener {
                                ivMoveTicket.translationX = it.animatedValue as Float
                            }
                        },
                        ValueAnimator.ofFloat(iconY, balanceNumY).apply {
                            interpolator = LinearInterpolator()
                            duration = 800
                            addUpdateListener {
                                ivMoveTicket.translationY = it.animatedValue as Float
                            }
                        },
                        ValueAnimator.ofFloat(1f, 0f).apply {
                            interpolator = LinearInterpolator()
                            duration = 800
                            addUpdateListener {
                                ivMoveTicket.scaleX = it.animatedValue as Float
                                ivMoveTicket.scaleY = it.animatedValue as Float
                            }
                        },
                    )
                    // The delay staggers the three copies started by the caller, at 0, 100 and
                    // 200ms.
                    startDelay = delay
                    start()
                }
            }

        }
        // The red-pocket flight uses the same centering and motion as above, but shorter, at
        // 500ms. It always uses the red-pocket drawable, whatever the mode.
        if (ivRedPocketLocation != null && ticketNumLocation != null) {
            // 红包飞向目标位置的动效
            val ivRedPocket = ImageView(bgLayout.context)
            root.addView(
                ivRedPocket, FrameLayout.LayoutParams(
                    ivRedPocketLocation[2],
                    ivRedPocketLocation[3]
                )
            )
            ivRedPocket.scaleType = ImageView.ScaleType.FIT_XY
            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            val iconX = ivRedPocketLocation[0].toFloat()
            val iconY = ivRedPocketLocation[1].toFloat()

            // The same center alignment, toward the red-pocket target row's icon.
            val ticketNumX =
                ticketNumLocation[0] - (ivRedPocketLocation[2] - ticketNumLocation[2]) / 2f
            val ticketNumY =
                ticketNumLocation[1] - (ivRedPocketLocation[3] - ticketNumLocation[3]) / 2f

            ivRedPocket.translationX = iconX
            ivRedPocket.translationY = iconY

            AnimatorSet().apply {
                playTogether(
                    ValueAnimator.ofFloat(iconX, ticketNumX).apply {
                        interpolator = OvershootInterpolator()
                        duration = 500
                        addUpdateListener {
                            ivRedPocket.translationX = it.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(iconY, ticketNumY).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener {
                            ivRedPocket.translationY = it.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 500
                        addUpdateListener {
                            ivRedPocket.scaleX = it.animatedValue as Float
                            ivRedPocket.scaleY = it.animatedValue as Float
                        }
                    },
                )
                startDelay = delay
                start()
            }
        }
    }

    /**
     * 更新余额文本
     */
    private fun updateBalanceText(balanceFrontText: String, increaseTimes: String, balanceView: TextView, operationText: String, animation: ValueAnimator) {
        // Computes the shown amount as start + delta × progress. With start "9.50", delta "3" and
        // progress 0.5, it adds 1.5 to 9.50. The progress comes from animatedValue as a Float
        // string such as "0.5" or "1.0".
        var text = DecimalUtils.addFormatted(balanceFrontText, DecimalUtils.multiplyStrings(increaseTimes, animation.animatedValue.toString()).toString())
        // The target length keeps as many characters after the integer part as the start text has,
        // while letting the integer part grow. Example: start "9.50" and result "10.2" give 4 + 2
        // - 1 = 5.
        val frontLength = balanceFrontText.length + text.substringBefore('.').length - balanceFrontText.substringBefore('.').length
        // A positive value means the result is shorter than the target and needs padding;
        // otherwise it is cut down to the target.
        val diffLength = frontLength - text.length
        // Example: "10.2" with frontLength 5 gives a diff of 1, so one zero is appended to make
        // "10.20".
        if (diffLength > 0) {
            repeat(diffLength) {
                text += "0"
            }
        } else {
            // Example: "10.255" is cut to "10.25". A start with no dot, such as "10", gives
            // frontLength equal to the integer length, so "11.5" becomes "11".
            text = text.substring(0, frontLength)
        }
        // operationText is appended unchanged; every call in this file passes an empty string.
        balanceView.text = "$text$operationText"
    }

    /**
     * The number of rows animated and icons flown depends on the operate mode, on whether the
     * red-pocket status matches any of the listed status codes, and on which of the deltas are
     * positive. When bgLayout is null, the rows still animate but no icons fly.
     */
    override fun showSuccessMovieTicketAni(
        bgLayout: ViewGroup?,
        iconMoveTickectLocationWindow: IntArray?,
        iconRedPocketLocationWindow: IntArray?,
        bean: MovieTicketBalanceBean
    ) {
        // When requested, posts a play-state event on the default EventBus before any view work.
        if (bean.needRefresh) {
            EventBus.getDefault().post(PlayStateEventSubscriber())
        }
        // Kept as vars because the status-code branch can replace the red-pocket source with
        // aniCenter's bounds.
        var ivMoveTickectLocation = iconMoveTickectLocationWindow
        var ivRedPocketLocation = iconRedPocketLocationWindow
        val ivRedPocket = R.drawable.hh_drama_detail_red_pocket
        val ivMoveTickect = R.drawable.hh_drama_detail_move_tickect
        val ivExp = R.drawable.hh_drama_detail_exp

        // All view updates happen inside the operate-mode callback. The targets chosen here are
        // only used by the flight calls at the end of this same callback.
        OperateModeUtil.getUtil().getOperateMode { operateMode ->
            var moveTicketTargetLocation: IntArray? = null
            var redPocketTargetLocation: IntArray? = null
            when (operateMode) {
                4, 5 -> {
                    // Modes 4 and 5: the ticket row holds the red-pocket amount and the balance
                    // row holds exp. Each target is the icon of the row whose drawable matches
                    // what flies there.
                    redPocketTargetLocation = ViewBoundsHelper.getWindowBounds(ticketNumIcon)
                    moveTicketTargetLocation = ViewBoundsHelper.getWindowBounds(balanceNumIcon)
                    ticketNumIcon.setImageResource(ivRedPocket)
                    expAddIcon.setImageResource(ivRedPocket)
                    // The ticket row shows the final amount at first. playTicketAnimation then
                    // counts it up from balanceText minus addText, but only if cashBackAmount is
                    // positive.
                    ticketNumText.text = "${bean.balanceText}"
                    ticketNumUnitText.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    expAddText.text = "+${bean.addText}"
                    expAddUnitText.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )

                    balanceNumIcon.setImageResource(ivExp)
                    balanceAddIcon.setImageResource(ivExp)
                    balanceAddText.text = "+${bean.expDelta}"
                    balanceAddText.setTextColor(
                        Color.parseColor(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    )
                    // The exp row starts at the pre-reward total and counts up by expDelta.
                    balanceNumText.text = "${bean.expTotal - bean.expDelta}"
                    balanceNumUnitText.text = ""
                    balanceAddUnitText.text = ""

                    if (bean.expDelta > 0) {
                        playTicketAnimation(
                            balanceNumLayout,
                            balanceNumIcon,
                            balanceNumText,
                            "${bean.expTotal - bean.expDelta}",
                            "${bean.expDelta}",
                            balanceAddTip,
                            ""
                        )
                    } else {
                        // No exp gained, so the exp flight is suppressed as well as the row
                        // animation.
                        moveTicketTargetLocation = null
                    }
                    if (bean.cashBackAmount > 0) {
                        playTicketAnimation(
                            ticketNumLayout,
                            ticketNumIcon,
                            ticketNumText,
                            DecimalUtils.formatDouble(
                                DecimalUtils.subtractStrings(
                                    bean.balanceText,
                                    bean.addText
                                ).toDouble()
                            ),
                            bean.addText,
                            expAddTip,
                            ""
                        )
                    } else {
                        redPocketTargetLocation = null
                    }
                }
                else -> {
                    // These are default targets. The branch below either swaps them or nulls the
                    // move-ticket target.
                    redPocketTargetLocation = ViewBoundsHelper.getWindowBounds(ticketNumIcon)
                    moveTicketTargetLocation = ViewBoundsHelper.getWindowBounds(balanceNumIcon)
                    // The user's red-pocket status decides the layout. Only when it matches none
                    // of the six status checks do both rewards get shown.
                    val redPocketUserStatus = DataCenter.getInstance().redPocketNum

                    if (
                        !UserUtil.isStatusCode1102(redPocketUserStatus) &&
                        !UserUtil.isStatusCode1103(redPocketUserStatus) &&
                        !UserUtil.isStatusCode1107(redPocketUserStatus) &&
                        !UserUtil.isStatusCode1106(redPocketUserStatus) &&
                        !UserUtil.isStatusCode1108(redPocketUserStatus) &&
                        !UserUtil.isStatusCode1104(redPocketUserStatus)
                    ) {
                        // The targets are swapped relative to the defaults because the icons are
                        // swapped below: the ticket row takes the move-ticket drawable, and the
                        // balance row takes the red-pocket drawable.
                        moveTicketTargetLocation = ViewBoundsHelper.getWindowBounds(ticketNumIcon)
                        redPocketTargetLocation = ViewBoundsHelper.getWindowBounds(balanceNumIcon)
                        balanceNumText.text = "${bean.balanceText}"
                        balanceNumUnitText.text = StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        balanceAddText.text = "+${bean.addText}"
                        balanceAddUnitText.text = StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        balanceAddText.setTextColor(
                            Color.parseColor(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                        )

                        // balanceAddText's color was set above. Here the balance row becomes the
                        // red-pocket row and the ticket row becomes the move-ticket row.
                        balanceNumIcon.setImageResource(ivRedPocket)
                        ticketNumIcon.setImageResource(ivMoveTickect)
                        expAddIcon.setImageResource(ivMoveTickect)
                        expAddText.text = "+${bean.balanceDelta}"
                        expAddUnitText.visibility = View.VISIBLE

                        // The move-ticket row starts at balanceTotal minus balanceDelta and counts
                        // up by balanceDelta. Its tip is expAddTip, which now shows
                        // "+balanceDelta".
                        ticketNumText.text = "${bean.balanceTotal - bean.balanceDelta}"
                        ticketNumUnitText.text = StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )


                        // Each row, and the flight toward it, runs only when its own delta is
                        // positive. With balanceDelta 0 and cashBackAmount 2, only the red pocket
                        // animates and flies.
                        if (bean.balanceDelta > 0) {
                            playTicketAnimation(
                                ticketNumLayout,
                                ticketNumIcon,
                                ticketNumText,
                                "${bean.balanceTotal - bean.balanceDelta}",
                                "${bean.balanceDelta}",
                                expAddTip,
                                ""
                            )
                        } else {
                            moveTicketTargetLocation = null
                        }
                        if (bean.cashBackAmount > 0) {
                            playTicketAnimation(
                                balanceNumLayout,
                                balanceNumIcon,
                                balanceNumText,
                                DecimalUtils.formatDouble(
                                    DecimalUtils.subtractStrings(
                                        bean.balanceText,
                                        bean.addText
                                    ).toDouble()
                                ),
                                bean.addText,
                                balanceAddTip,
                                ""
                            )
                        } else {
                            redPocketTargetLocation = null
                        }
                    } else {
                        // The status matched one of the codes, so only the red pocket is shown, on
                        // the ticket row, and the move-ticket flight is always suppressed.
                        ticketNumIcon.setImageResource(ivRedPocket)
                        expAddIcon.setImageResource(ivRedPocket)
                        ticketNumText.text = "${bean.balanceText}"
                        ticketNumUnitText.text = StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        expAddText.text = "+${bean.addText}"
                        expAddUnitText.text = StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        moveTicketTargetLocation = null
                        if (bean.cashBackAmount > 0) {
                            playTicketAnimation(
                                ticketNumLayout,
                                ticketNumIcon,
                                ticketNumText,
                                DecimalUtils.formatDouble(
                                    DecimalUtils.subtractStrings(
                                        bean.balanceText,
                                        bean.addText
                                    ).toDouble()
                                ),
                                bean.addText,
                                expAddTip,
                                ""
                            )
                        } else {
                            redPocketTargetLocation = null
                        }
                        // The red-pocket flight's source is replaced by the center anchor's
                        // bounds. Its target still depends on cashBackAmount being positive.
                        if (bean.showRedPocket) {
                            // 红包从中间位置飞出
                            ivRedPocketLocation = ViewBoundsHelper.getWindowBounds(aniCenter)
                        }
                    }
                }
            }
            // 依次延迟启动三次飞入动效
            bgLayout?.run {
                // Clears flying images left from the previous reward. This also removes any other
                // children bgLayout holds.
                removeAllViews()
                // The same arguments are passed three times, differing only in delay, to make a
                // trail of three copies 100ms apart.
                startIvMoveTickectBalanceAni(
                    ivMoveTickectLocation,
                    ivRedPocketLocation,
                    moveTicketTargetLocation,
                    this,
                    this,
                    redPocketTargetLocation,
                    0
                )
                startIvMoveTickectBalanceAni(
                    ivMoveTickectLocation,
                    ivRedPocketLocation,
                    moveTicketTargetLocation,
                    this,
                    this,
                    redPocketTargetLocation,
                    100
                )
                startIvMoveTickectBalanceAni(
                    ivMoveTickectLocation,
                    ivRedPocketLocation,
                    moveTicketTargetLocation,
                    this,
                    this,
                    redPocketTargetLocation,
                    200
                )
            }
        }
    }

    override fun refresh() {
    }

    override fun reset() {
    }

    override fun updateState(immediately: Boolean) {
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Cancels only the sets stored in animatorMap, that is the row and tip animations. The flight
     * sets in startIvMoveTickectBalanceAni are not stored there.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        animatorMap.forEach {
            it.value.cancel()
        }
    }
}
