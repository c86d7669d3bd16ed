/*
 * Shows a non-cancellable red-envelope dialog that spins the pack image while visible and
 * dismisses itself before running a caller-supplied callback for each of its three buttons. The
 * caller sets progressRedpackBean and the callbacks before showing. onStart reads the bean to fill
 * the amount texts and starts the rotation built in init, and onStop cancels it.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.DecimalUtils
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class DoubleItRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    private val ivRedPack by lazy {
        findViewById<View>(R.id.iv_red_pack_ani)
    }

    private val ivRedPocket by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }

    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }

    private val tvRedEnvelopeBottom by lazy {
        findViewById<TextView>(R.id.tv_red_envelope_bottom)
    }

    private val tvGiveUup by lazy {
        findViewById<TextView>(R.id.give_up)
    }

    /**
     * Receives the window bounds of the pocket image, which are read before the dialog is
     * dismissed, or null when that view is not found.
     */
    var giveUpRunnable: ((intArray: IntArray?) -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null
    var watchVideoRunnable: (() -> Unit)? = null
    var progressRedpackBean: ProgressRedpackBean? = null

    private var animator: ValueAnimator? = null
    override fun getLayoutResource(): Int = R.layout.gz_drama_doubleit_red_envelope_dialog

    override fun init() {
        super.init()
        // Back presses and outside taps cannot close the dialog, so it only goes away through one
        // of the three click handlers below.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<TextView>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        // Spins the red pack image endlessly while the dialog is shown
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 360f)
        valueAnimator.setInterpolator(LinearInterpolator())
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE)
        // Each full turn takes 10 seconds. Rotation is derived from animatedFraction, so a
        // fraction of 0.25 puts the image at 90 degrees.
        valueAnimator.setDuration(10000)
        valueAnimator.addUpdateListener{ animation ->
            ivRedPack?.let {
                it.rotation = 360* animation.animatedFraction
            }
        }
        // The animator is only built here. onStart starts it and onStop cancels it, so it runs
        // only while the dialog is visible.
        animator = valueAnimator

        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
        }

        tvGiveUup?.setOnClickListener {
            val intArray =  ivRedPocket?.let { ViewBoundsHelper.instance.getWindowBounds(it) }
            dismiss()
            giveUpRunnable?.invoke(intArray)
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        progressRedpackBean?.let {
            it.progressInfo.amounts?.let { list ->
                if (list.isNotEmpty()) {
                    // Only the last entry of amounts is shown. A null or empty list leaves the
                    // balance and give-up texts as they were.
                    DecimalUtils.formatDouble(list[list.size-1]).let { value ->
                        tvBalanceNum?.text = "+$value"
                        tvGiveUup?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value + ""
                    }
                }
            }
            // The total line is filled whenever a bean is set, even when amounts is null or empty.
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalUtils.formatDouble(it.totalAmount) + ""
        }

        animator?.start()
    }


    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }
}
