/*
 * Shows a non-cancelable level-up dialog with the user's level and, when withdraw info has been
 * supplied, the first withdraw condition's target level and amount. refreshWithdrawInfo must be
 * called before the dialog starts, because onStart reads the stored value. Each button stores its
 * matching public callback in runnable and then dismisses. callDismiss invokes that callback with
 * gotoWithdrawPage, which onStart resets to false and sets to true only when the level reaches the
 * first condition's target.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.TextHelper
import unnamed.UserInfoResponse

class UpLevelDramaDialog(var activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    internal var tvTargetLevel: TextView? = null
    private var withdrawInfo: UserInfoResponse.WithdrawInfo? = null
    private var tvLevel: TextView? = null
    private var tvTargetQian: TextView? = null
    private var tvTargetQianUnit: TextView? = null
    private var tvDesc: TextView? = null
    private var tvISee: TextView? = null
    private var ivClose: View? = null
    var closeRunnable: ((gotoWithdrawPage: Boolean) -> Unit)? = null
    var iSeeRunnable: ((gotoWithdrawPage: Boolean) -> Unit)? = null
    /**
     * Holds whichever callback the most recent button click chose. It stays null until a button is
     * clicked, and then callDismiss runs nothing.
     */
    private var runnable: ((gotoWithdrawPage: Boolean) -> Unit)? = null
    private var gotoWithdrawPage = false


    override fun getLayoutResource(): Int {
        return R.layout.up_level_drama_dialog
    }


    /**
     * The chosen callback runs before the superclass handles the dismissal.
     */
    override fun callDismiss() {
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

    override fun init() {
        setCancelable(false)
        tvLevel = findViewById(R.id.tv_level)
        TextHelper.setText(
            tvLevel,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvTargetLevel = findViewById(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)
        tvDesc = findViewById(R.id.tv_desc)
        tvISee = findViewById(R.id.tv_i_see)
        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivClose = findViewById(R.id.iv_close)
        ivClose?.setOnClickListener(View.OnClickListener {
            runnable = closeRunnable
            dismiss()
        })
        tvISee?.setOnClickListener(View.OnClickListener {
            runnable = iSeeRunnable
            dismiss()
        })
    }


    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Reset on every start, so a reused dialog does not carry over an earlier true value.
        gotoWithdrawPage = false
        // The level from this callback replaces the tvLevel text that init set.
        DataCenter.getInstance().getUserExpAndLevel { exp, level ->
            if (tvLevel != null) {
                tvLevel!!.text = level.toString() + ""
            }
        }
        // With no withdraw info, the target amount, target level, description and button texts
        // keep the values set in init or the layout.
        withdrawInfo?.let {
            tvTargetQian?.text = it.amount.toString() + ""
            // 等级达到首个提现条件时可去提现
            DataCenter.getInstance().getUserExpAndLevel { exp, level ->
                if (it.withdrawConditions.isNullOrEmpty()) {
                    return@getUserExpAndLevel
                }
                val withdrawConditions = it.withdrawConditions[0]
                tvTargetLevel?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawConditions.targetNum
                // For example, with targetNum 5 and level 3, the description includes the
                // remaining 2 and the amount, and the flag stays false. At level 5 or above the
                // flag becomes true.
                if (level < withdrawConditions.targetNum) {
                    tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    gotoWithdrawPage = false
                    tvDesc?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (withdrawConditions.targetNum - level) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.amount + ""
                } else {
                    tvDesc?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.amount + ""
                    tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    gotoWithdrawPage = true
                }
            }
        }
    }

    /**
     * Only stores the value without touching any views. It takes effect at the next onStart.
     */
    fun refreshWithdrawInfo(withdrawInfo: UserInfoResponse.WithdrawInfo) {
        this.withdrawInfo = withdrawInfo

    }

}
