/*
 * Shows a dialog after a red envelope has been doubled. It displays the bean's amount, the user's
 * total balance and how far that balance still is from the minimum withdrawal. Callers set the
 * bean, the two callbacks and optional button text before showing it. init() sets the fixed labels
 * and wires the clicks, and onStart() fills in the values each time the dialog starts. Each button
 * reads the red pocket's window bounds, dismisses the dialog, then passes those bounds to its own
 * callback.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter

import unnamed.DecimalUtils
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class DoubleItSuccessRedEnvelopeViewDialog(mContext: Context) :
    NavBarColor000000Dialog(mContext, R.style.drama_common_animation_dialog2) {

    private val ivRedPocket: View? by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }
    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }

    private val tvTotalBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_total_balance_num)
    }
    private val tvTotalBalanceDesc: TextView? by lazy {
        findViewById(R.id.tv_total_balance_desc)
    }
    private val tvBalanceNumUnitLeft: TextView? by lazy {
        findViewById(R.id.tv_balance_num_unit_left)
    }
    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumDesc: TextView? by lazy {
        findViewById(R.id.tv_balance_num_desc)
    }
    private val ivGo: TextView? by lazy {
        findViewById(R.id.iv_go)
    }
    /**
     * Read only in onStart(), so it must be set before the dialog is shown; when null, the amount
     * text keeps whatever the layout gives it.
     */
    private var progressRedpackBean: ProgressRedpackBean? = null
    fun setProgressRedpackBean(progressRedpackBean: ProgressRedpackBean?) {
        this.progressRedpackBean = progressRedpackBean
    }

    // Both callbacks receive the on-screen bounds of the red pocket view, if it exists.
    private var closeRunnable: ((placeFrom: IntArray?) -> Unit)? = null
    fun setCloseRunnable(closeRunnable: ((placeFrom: IntArray?) -> Unit)?) {
        this.closeRunnable = closeRunnable
    }
    private var goRunnable: ((placeFrom: IntArray?) -> Unit)? = null
    fun setGoRunnable(goRunnable: ((placeFrom: IntArray?) -> Unit)?) {
        this.goRunnable = goRunnable
    }
    /**
     * Empty means the go button keeps the label set in init(); onStart() applies this text only
     * when it is non-empty.
     */
    private var goTvText: String = ""
    fun setGoTvText(goTvText: String) {
        this.goTvText = goTvText
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside taps cannot close the dialog, so the user can leave only
        // through the close or go button and its callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // Bounds are taken before dismiss() while the dialog is still on screen; they are null
            // when the red pocket view is absent.
            val placeFrom: IntArray? =
                ivRedPocket?.let { ViewBoundsHelper.instance.getWindowBounds(it) }
            dismiss()
            closeRunnable?.invoke(placeFrom)
        }

        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val placeFrom: IntArray? =
                ivRedPocket?.let { ViewBoundsHelper.instance.getWindowBounds(it) }
            dismiss()
            goRunnable?.invoke(placeFrom)
        }

    }

    override fun onStart() {
        super.onStart()

        // onStart() runs after init(), so on each start a non-empty goTvText replaces the decoded
        // label.
        if (goTvText.isNotEmpty()) {
            findViewById<TextView>(R.id.iv_go)?.text = goTvText
        }
        progressRedpackBean?.let {
            tvBalanceNum?.text = DecimalUtils.formatDouble(it.amount).toString()
        }
        // The balance arrives through a callback, and the total line is the decoded prefix
        // followed by showBalance.
        DataCenter.getInstance().getBalanceInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.showBalance + ""

            // Amount still missing until the minimum withdrawal is reached
            val age = DecimalUtils.subtractStrings(it.withdrawMinMoney.toString(), it.showBalance)

            val age1 = age.toDouble()
            // For example, withdrawMinMoney 10 and showBalance "3.5" give 6.5, which is shown
            // between the decoded prefix and suffix; a result of zero or below clears the hint.
            if (age1 > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalUtils.formatDouble(age1) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""
            }
        }
    }
}
