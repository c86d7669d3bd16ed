/*
 * Shows a reward result dialog whose pictures and layout depend on whether the operate mode is 4
 * or 5 or any other value, and on whether the config's ticket value is above zero.
 * applyNavBarColor binds the views, sets fixed texts and click handlers, and picks pictures and
 * margins by mode. onStart sets the title, then fetches balance info and the mode asynchronously
 * and shows one of four view groups with its numbers. The go and close handlers store a callback
 * and dismiss, and onDismiss passes the window rects of the visible reward images to that callback
 * before the base dismissal runs.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.BaseAnimationDialog
import unnamed.BiCallback
import unnamed.DecimalUtils
import unnamed.DimenResolver
import unnamed.StringDecoder

/**
 * Depends on BaseAnimationDialog for config, the onDismiss and onShow callback values, the layout
 * hook and the lifecycle overrides used below.
 */
class SuccessMovieTicketDramaDialog1(activity: Activity) :
    BaseAnimationDialog(activity) {


    /**
     * Text views bound in applyNavBarColor; the fields ending in 2 belong to the layouts shown
     * when ticketValue is zero or less.
     */
    private var tickectDesc: TextView? = null
    private var tickectTitle: TextView? = null
    private var tickectNum: TextView? = null
    private var balanceDesc: TextView? = null
    private var balanceUnit: TextView? = null
    private var expUnit: TextView? = null
    private var expNum: TextView? = null
    private var balanceNum: TextView? = null
    private var expUnit2: TextView? = null
    private var expNum2: TextView? = null
    private var tickectTitle2: TextView? = null
    private var tickectNum2: TextView? = null
    private var tickectDesc2: TextView? = null

    private var container: ViewGroup? = null

    /**
     * moveTickectImage and redPocketImage are used by the layouts for a positive ticketValue,
     * moveTickect2Image by those for zero or less; their pictures are chosen by mode in
     * applyNavBarColor.
     */
    private var titleImage: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var moveTickectImage: ImageView? = null
    private var moveTickect2Image: ImageView? = null
    private var successOverTitle: ImageView? = null
    private var goButton: TextView? = null

    /**
     * Each group lookup runs once, on first access, and lazy keeps its result, null included, for
     * the dialog's lifetime.
     */
    private val tickectBalanceGroup: Group? by lazy {
        findViewById(R.id.g_tickect_balance)
    }
    private val expBalanceGroup: Group? by lazy {
        findViewById(R.id.g_exp_balance)
    }
    private val expGroup: Group? by lazy {
        findViewById(R.id.g_exp)
    }
    private val tickectGroup: Group? by lazy {
        findViewById(R.id.g_tickect)
    }

    /**
     * Set only by the confirm and close handlers just before dismiss, and read in onDismiss; if it
     * is still null there, no rects are delivered.
     */
    private var callback: BiCallback<IntArray?, IntArray?, Unit>? = null

    /**
     * Each holds [x, y, width, height] in window coordinates, filled in onDismiss from
     * measureViewRect.
     */
    private var ticketRect: IntArray? = null
    private var redPocketRect: IntArray? = null

    /**
     * Returns null for a view not yet laid out (zero width or height), so callers get no rect
     * instead of a zero-size one; a view at window position (40, 300) sized 120 by 80 yields [40,
     * 300, 120, 80].
     */
    private fun measureViewRect(view: View): IntArray? {
        val location = IntArray(2)
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)

            intArrayOf(location[0], location[1], view.width, view.height)
        } else {
            null
        }
    }


    @SensorsDataInstrumented
    private fun onConfirmClick(it: View) {
        // Confirm picks the base dialog's onDismiss value as the target that the overridden
        // onDismiss below invokes with the measured rects.
        callback = onDismiss
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(it: View) {
        // Close picks the base dialog's onShow value instead, so the same rects go to a different
        // target.
        callback = onShow
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog

    }

    override fun applyNavBarColor() {
        super.applyNavBarColor()

        // With back press and outside touches disabled, the dialog closes through the go button,
        // the close view, or code that calls dismiss.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // onStart and onDismiss use these fields only through null-safe calls, so any view not
        // bound here is skipped there.
        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTickectImage = findViewById(R.id.iv_move_tickect)
        moveTickect2Image = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        tickectNum = findViewById(R.id.tv_tickect_num)
        tickectNum2 = findViewById(R.id.tv_tickect_num2)
        tickectTitle2 = findViewById(R.id.tv_tickect_title2)
        // These fixed label texts come from StringDecoder.decode; onStart sets the go button text
        // and the unit texts again when it runs.
        tickectTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tickectDesc2 = findViewById(R.id.tv_tickect_desc2)
        tickectDesc2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum = findViewById(R.id.tv_exp_num)
        expUnit = findViewById(R.id.tv_exp_unit)
        expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2 = findViewById(R.id.tv_exp_unit2)
        expUnit2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        expNum2 = findViewById(R.id.tv_exp_num2)
        balanceNum = findViewById(R.id.tv_balance_num)
        balanceUnit = findViewById(R.id.tv_balance_unit)
        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDesc = findViewById(R.id.tv_balance_desc)
        tickectDesc = findViewById(R.id.tv_tickect_desc)
        tickectDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tickectTitle = findViewById(R.id.tv_tickect_title)
        tickectTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton?.setOnClickListener {
            onConfirmClick(it)
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            onCloseClick(it)
        }

        // Mode 4 or 5 shows the exp picture on moveTickect2Image and redPocketImage and the red
        // pocket picture on moveTickectImage, with 100dp top margins; any other mode uses the
        // ticket and red pocket pictures with 88dp margins.
        OperateModeUtil.util.getOperateMode {
            if (it == 4 || it == 5) {
                moveTickect2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
                redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
                moveTickectImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                (moveTickectImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenResolver.toPixels(R.dimen.gz_dp_100)
                (redPocketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenResolver.toPixels(R.dimen.gz_dp_100)
            } else {
                moveTickect2Image?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                moveTickectImage?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                redPocketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                (moveTickectImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenResolver.toPixels(R.dimen.gz_dp_88)
                (redPocketImage?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenResolver.toPixels(R.dimen.gz_dp_88)
            }
        }
    }


    override fun onDismiss() {
        // Both reward images are measured when either balance group is visible; INVISIBLE views
        // keep their laid-out size, so they still measure.
        if (tickectBalanceGroup?.visibility == View.VISIBLE || expBalanceGroup?.visibility == View.VISIBLE) {
            moveTickectImage?.run {
                ticketRect = measureViewRect(this)
            }

            redPocketImage?.run {
                redPocketRect = measureViewRect(this)
            }
        }

        // When the exp-only group is visible, ticketRect is taken from moveTickect2Image,
        // replacing any value from the check above.
        if (expGroup?.visibility == View.VISIBLE) {
            moveTickect2Image?.run {
                ticketRect = measureViewRect(this)
            }
        }

        OperateModeUtil.util.getOperateMode {
            // Mode 4 or 5 passes redPocketRect first and ticketRect second; other modes pass them
            // the other way round.
            if (it == 4 || it == 5) {
                // 经验
                callback?.invoke(redPocketRect, ticketRect)
            } else {
                // 红包+券
                callback?.invoke(ticketRect, redPocketRect)
            }

            // Base dismissal runs inside the mode callback, so it waits until the mode has been
            // delivered and the callback has been invoked.
            super.onDismiss()
        }

    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // With no config, nothing is updated and the views keep their texts and visibility from
        // applyNavBarColor or an earlier showing.
        config?.let { ticketBean ->

            if (ticketBean.isOver) {
                // Width and height are written straight into the existing layoutParams, so
                // requestLayout is needed for the new 175dp by 40dp size to apply.
                titleImage?.apply {
                    layoutParams.width = DimenResolver.toPixels(R.dimen.gz_dp_175)

                    layoutParams.height = DimenResolver.toPixels(R.dimen.gz_dp_40)
                    this.requestLayout()
                }

                titleImage?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                // The over title shows only in this branch; the other branch sets it INVISIBLE, so
                // it does not stay visible after an earlier showing.
                successOverTitle?.visibility = View.VISIBLE
            } else {

                // Title height is 40dp in every mode; width is 205dp with the second title picture
                // for mode 4 or 5, otherwise 142dp with the first.
                OperateModeUtil.util.getOperateMode {
                    titleImage?.run {

                        layoutParams.height = DimenResolver.toPixels(R.dimen.gz_dp_40)
                        if (it == 4 || it == 5) {
                            layoutParams.width = DimenResolver.toPixels(R.dimen.gz_dp_205)
                            titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                        } else {
                            layoutParams.width = DimenResolver.toPixels(R.dimen.gz_dp_142)
                            titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                        }

                        this.requestLayout()
                    }
                }



                goButton?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                successOverTitle?.visibility = View.INVISIBLE
            }

            // Balance info is fetched first and the mode second; all visibility and number updates
            // happen only after both callbacks have returned.
            DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                OperateModeUtil.util.getOperateMode {
                    if (it == 4 || it == 5) {
                        // Mode 4 or 5 with no positive ticket value shows only the exp group,
                        // moveTickect2Image and the second exp number and unit; each branch hides
                        // every other view, so nothing depends on what an earlier showing left
                        // visible.
                        if (ticketBean.ticketValue <= 0.0) {
                            tickectBalanceGroup?.visibility = View.INVISIBLE
                            moveTickectImage?.visibility = View.INVISIBLE
                            redPocketImage?.visibility = View.INVISIBLE
                            balanceNum?.visibility = View.INVISIBLE
                            balanceUnit?.visibility = View.INVISIBLE
                            tickectTitle?.visibility = View.INVISIBLE
                            tickectNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            tickectDesc?.visibility = View.INVISIBLE
                            expBalanceGroup?.visibility = View.INVISIBLE
                            expUnit?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE
                            tickectGroup?.visibility = View.INVISIBLE
                            tickectNum2?.visibility = View.INVISIBLE
                            tickectTitle2?.visibility = View.INVISIBLE
                            tickectDesc2?.visibility = View.INVISIBLE

                            expGroup?.visibility = View.VISIBLE
                            moveTickect2Image?.visibility = View.VISIBLE
                            expNum2?.visibility = View.VISIBLE
                            expUnit2?.visibility = View.VISIBLE
                        } else {
                            // Mode 4 or 5 with a positive ticket value shows the exp and balance
                            // group with both reward images and their numbers.
                            tickectBalanceGroup?.visibility = View.INVISIBLE
                            tickectTitle?.visibility = View.INVISIBLE
                            tickectNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            tickectDesc?.visibility = View.INVISIBLE
                            tickectGroup?.visibility = View.INVISIBLE
                            moveTickect2Image?.visibility = View.INVISIBLE
                            tickectNum2?.visibility = View.INVISIBLE
                            tickectTitle2?.visibility = View.INVISIBLE
                            tickectDesc2?.visibility = View.INVISIBLE
                            expGroup?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE

                            expBalanceGroup?.visibility = View.VISIBLE
                            moveTickectImage?.visibility = View.VISIBLE
                            redPocketImage?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE
                            expUnit?.visibility = View.VISIBLE
                            expNum?.visibility = View.VISIBLE
                        }

                        expNum2?.text = "+" + ticketBean.balanceValue

                        // Amounts are shown with a leading plus, so an expValue of 5 shows as +5.
                        expNum?.text = "+" + ticketBean.expValue
                        expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        balanceNum?.text = "+" + ticketBean.balanceValue
                        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


                    } else {
                        // Other modes with no positive ticket value show only the ticket group
                        // with the second ticket count, title and description.
                        if (ticketBean.ticketValue <= 0.0) {
                            tickectBalanceGroup?.visibility = View.INVISIBLE
                            moveTickectImage?.visibility = View.INVISIBLE
                            redPocketImage?.visibility = View.INVISIBLE
                            balanceNum?.visibility = View.INVISIBLE
                            balanceUnit?.visibility = View.INVISIBLE
                            tickectTitle?.visibility = View.INVISIBLE
                            tickectNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            tickectDesc?.visibility = View.INVISIBLE
                            expBalanceGroup?.visibility = View.INVISIBLE
                            expUnit?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE
                            expGroup?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE

                            tickectGroup?.visibility = View.VISIBLE
                            moveTickect2Image?.visibility = View.VISIBLE
                            tickectNum2?.visibility = View.VISIBLE
                            tickectTitle2?.visibility = View.VISIBLE
                            tickectDesc2?.visibility = View.VISIBLE

                        } else {
                            // Other modes with a positive ticket value show the ticket and balance
                            // group with both reward images, the ticket count, balance number and
                            // both descriptions.
                            tickectGroup?.visibility = View.INVISIBLE
                            moveTickect2Image?.visibility = View.INVISIBLE
                            tickectNum2?.visibility = View.INVISIBLE
                            tickectTitle2?.visibility = View.INVISIBLE
                            tickectDesc2?.visibility = View.INVISIBLE
                            expGroup?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE
                            expBalanceGroup?.visibility = View.INVISIBLE
                            expUnit?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE

                            tickectBalanceGroup?.visibility = View.VISIBLE
                            moveTickectImage?.visibility = View.VISIBLE
                            redPocketImage?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE
                            tickectTitle?.visibility = View.VISIBLE
                            tickectNum?.visibility = View.VISIBLE
                            balanceDesc?.visibility = View.VISIBLE
                            tickectDesc?.visibility = View.VISIBLE
                        }

                        // ticketNum is written to both ticket number views, so the value is right
                        // whichever layout is visible.
                        tickectNum?.text = "${ticketBean.ticketNum}"

                        tickectNum2?.text = "${ticketBean.ticketNum}"

                        balanceNum?.text = "+${ticketBean.expValue}"
                        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


                        // 距离可提现余额
                        val withdrawMinMoney = DecimalUtils.subtractDoubles(
                            balanceInfo.withdrawMinMoney, ticketBean
                                .ticketValue
                        )

                        // Only a positive remainder gets a text, made of the formatted amount
                        // between two decoded pieces; a remainder of zero or less, such as 0.3
                        // minus 0.5, clears the description.
                        if (withdrawMinMoney > 0) {
                            balanceDesc?.text =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    DecimalUtils.formatDouble(withdrawMinMoney) +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        } else {
                            balanceDesc?.text = ""
                        }

                    }
                }
            }
        }
    }
}
