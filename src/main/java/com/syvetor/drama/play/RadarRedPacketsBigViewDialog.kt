/*
 * Shows a reward dialog that pops its content in with a scale overshoot and pulses the go button
 * while it is visible. Callers set addBalance, xy, closeRunnable and goRunnable before the dialog
 * starts, because onStart reads addBalance and xy. Each exit button records the red pocket view's
 * window bounds and passes them to a callback. The close button shrinks the content before
 * dismissing, while the go button dismisses at once. onStop cancels both animator sets.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder
import unnamed.ViewBoundsHelper

class RadarRedPacketsBigViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog) {

    /**
     * Lazy lookups defer findViewById until first use, and the safe calls below tolerate a null
     * result.
     */
    private val clRoot by lazy { findViewById<View>(R.id.cl_root) }
    private val ivGo by lazy { findViewById<View>(R.id.iv_go) }

    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    /**
     * Copied into tvBalanceNum in onStart only when non-null; otherwise the layout's own text
     * stays.
     */
    var addBalance: String? = null
    /**
     * Read in onStart as x, y, width and height to place the scale pivot; when null, the pivot
     * keeps its default.
     */
    private var xy: IntArray? = null


    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val tvBalanceBottomDesc by lazy { findViewById<TextView>(R.id.tv_balance_bottom_desc) }


    /**
     * Kept so onStart can cancel a previous run before restarting, and onStop can stop a run still
     * going.
     */
    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null
    /**
     * Filled at click time and handed to the exit callbacks; stays null if ivRedPocket is not
     * found.
     */
    private var ivRedPocketPosition: IntArray? = null
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }


    override fun init() {
        super.init()
        // Neither the back key nor an outside tap dismisses the dialog, so only the two buttons
        // below close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceBottomDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Bounds are captured before the shrink starts, so the callback gets the full-scale
        // position.
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            ivRedPocket?.let {
                ivRedPocketPosition = ViewBoundsHelper.getWindowBounds(it)
            }
            clRoot?.let {
                it.animate().apply {
                    setDuration(300)
                    scaleX(0f)
                    scaleY(0f)
                    setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            dismissNoAnimation()
                            // Clearing the listener stops this end callback from firing again on
                            // later animations of the same view.
                            it.animate().setListener(null)
                            closeRunnable?.invoke(ivRedPocketPosition)
                        }
                    })
                }.start()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.let {
                ivRedPocketPosition = ViewBoundsHelper.getWindowBounds(it)
            }
            // Go skips the shrink and invokes its callback right after dismissing.
            dismissNoAnimation()
            goRunnable?.invoke(ivRedPocketPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onStart() {
        super.onStart()
        addBalance?.let {
            tvBalanceNum?.text = it
        }

        clRoot?.let {
            it.scaleX = 0f
            it.scaleY = 0f
            // Scale in from the center of the given bounds (x, y, width, height)
            xy?.let { ints ->
                it.pivotX = ints[0] + Math.abs(ints[2].toFloat()) / 2
                it.pivotY = ints[1] + Math.abs(ints[3].toFloat()) / 2
            }
            clRootAni?.cancel()
            clRootAni = AnimatorSet().apply {
                // Linear keyframes 0, 1.2, 1 over 300 ms reach 1.2 at 150 ms and settle to 1 at
                // 300 ms, giving an overshoot pop.
                playTogether(
                    ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 300
                        addUpdateListener {
                            val value = it.animatedValue as Float
                            clRoot?.scaleX = value
                            clRoot?.scaleY = value
                        }
                    }
                )
                start()
            }


        }

        ivGoAni?.cancel()
        ivGoAni = AnimatorSet().apply {
            // Both animators write ivGo's scale, so for the first 300 ms the pop and the pulse
            // update the same properties.
            playTogether(
                ValueAnimator.ofFloat(0f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 300
                    addUpdateListener {
                        val value = it.animatedValue as Float
                        ivGo?.scaleX = value
                        ivGo?.scaleY = value
                    }
                },
                ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 880
                    // A 1 to 1.2 to 1 pulse every 880 ms that never ends by itself, so onStop must
                    // cancel it.
                    repeatCount = ValueAnimator.INFINITE

                    addUpdateListener {
                        val value = it.animatedValue as Float
                        ivGo?.scaleX = value
                        ivGo?.scaleY = value

                    }

                },
            )
            start()
        }
    }

    override fun onStop() {
        super.onStop()
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }

    /**
     * Invoked only after the close shrink ends and the dialog is dismissed, with the captured
     * bounds or null.
     */
    var closeRunnable: ((IntArray?) -> Unit)? = null

    var goRunnable: ((IntArray?) -> Unit)? = null

    /**
     * Stores the array reference itself; it must be set before onStart for the pivot to use it.
     */
    fun xy(value: IntArray) {
        this.xy = value
    }

    /**
     * Returns null here and in getOutAnimation, so the scale animators in this class supply the
     * visible entrance and close exit.
     */
    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }

}
