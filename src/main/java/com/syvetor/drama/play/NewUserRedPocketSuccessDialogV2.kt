/*
 * Shows the balance-reward dialog: the won amount in tvBalanceNum, plus the account total and
 * remaining withdrawal gap fetched from DataCenter. Callers set the award text and three optional
 * callbacks through the setters, then show the dialog. onStart fills the amounts, the close and go
 * buttons dismiss and pass the red-pocket view's bounds to their callback, and the back key runs
 * its own callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.DecimalUtils
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

/**
 * 拆到红包dialog，v2版本展示当前账户余额
 */
class NewUserRedPocketSuccessDialogV2(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Read only in onStart, so it must be set before the dialog is shown to appear.
     */
    private var awardNumber: String? = null

    /**
     * Both receive whatever ViewBoundsHelper.getWindowBounds returns for ivRedPocket, or null when
     * that view is missing; they are read at click time, so they can be set any time before a
     * click.
     */
    private var goRunnable: ((IntArray?) -> Unit)? = null
    private var closeRunnable: ((IntArray?) -> Unit)? = null
    /**
     * Runs after the base back handling, which on a cancelable dialog dismisses it.
     */
    private var backPressedRunnable: (() -> Unit)? = null

    /**
     * Used only as the source of the bounds handed to the close and go callbacks.
     */
    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }

    private val tvTotalBalanceNum: TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }

    private val tvBalanceNumDesc: TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }
    private val ivGo: TextView? by lazy { findViewById(R.id.iv_go) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_left) }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v2
    }

    override fun init() {
        super.init()
        // Back key may dismiss, but touches outside the dialog are ignored, so leaving needs
        // iv_close, iv_go or back.
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(false)

        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        val ivClose = findViewById<View?>(R.id.iv_close)
        ivClose?.setOnClickListener {
            // Bounds are taken before dismiss, while the view is still laid out in the window.
            val rectF = ivRedPocket?.let {
                ViewBoundsHelper.getWindowBounds(it)
            }

            // The callback runs after dismissal, so it can open other UI without this dialog on
            // top.
            dismiss()
            closeRunnable?.invoke(rectF)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val ivGo = findViewById<View?>(R.id.iv_go)
        ivGo?.setOnClickListener {
            val rectF = ivRedPocket?.let {
                ViewBoundsHelper.getWindowBounds(it)
            }

            dismiss()
            goRunnable?.invoke(rectF)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        backPressedRunnable?.invoke()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // A null award leaves whatever text the layout or an earlier show put there.
        if (awardNumber != null) {
            tvBalanceNum?.text = awardNumber
        }

        // Queried on every start, so each show reflects the latest balance.
        DataCenter.getInstance().getBalanceInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.showBalance + ""

            // Gap left until withdrawal is possible, e.g. minimum 0.3 and balance 0.1 gives 0.2.
            val withdrawMin = DecimalUtils.subtractStrings(it.withdrawMinMoney.toString(), it.showBalance).toDouble()
            // A balance at or above the minimum gives zero or less, e.g. 0.3 and 0.5 give -0.2.
            if (withdrawMin > 0.0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalUtils.formatDouble(withdrawMin) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                // Cleared so no stale gap text survives from an earlier show.
                tvTotalBalanceDesc?.text = ""
            }
        }
    }

    fun getAwardNumber(): String? {
        return awardNumber
    }

    fun getGoRunnable(): ((IntArray?) -> Unit)? {
        return goRunnable
    }

    fun getCloseRunnable(): ((IntArray?) -> Unit)? {
        return closeRunnable
    }

    fun getBackPressedRunnable(): (() -> Unit)? {
        return backPressedRunnable
    }

    fun setAwardNumber(awardNumber: String?) {
        this.awardNumber = awardNumber
    }

    fun setGoRunnable(goRunnable: ((IntArray?) -> Unit)?) {
        this.goRunnable = goRunnable
    }

    fun setCloseRunnable(closeRunnable: ((IntArray?) -> Unit)?) {
        this.closeRunnable = closeRunnable
    }

    fun setBackPressedRunnable(backPressedRunnable: (() -> Unit)?) {
        this.backPressedRunnable = backPressedRunnable
    }

}
