/*
 * A non-cancelable dialog that shows a reward amount and a second amount, then hands control back
 * to the caller through one of three runnables chosen by the button that closes it. Callers set
 * openRunnable, doubleRunnable and closeRunnable, plus either addBalance and addBalanceHalf or
 * jlEcpm and kpEcpm, before calling show or show2. The only difference between show and show2 is
 * needIvNoWatchA, which onStart reads when it formats the second amount. Each click stores a
 * runnable and dismisses the dialog, and callDismiss runs the stored runnable after the base
 * dismissal.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter

import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextViewUtils

/**
 * 解锁弹窗
 */
class UnlockDramaDialog3(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    /**
     * Holds the action picked by the last button click; while it stays null, callDismiss runs
     * nothing.
     */
    private var runnable: Runnable? = null
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var addBalance: String? = null
    /**
     * Read only when addBalance is empty; a value of 0.0 or below makes onStart use the value from
     * requestMinEcpm instead.
     */
    var jlEcpm = 0.0
    var addBalanceHalf: String? = null
    var kpEcpm = 0.0

    /**
     * The super call comes first, so the caller's action runs after the base class has finished
     * its dismissal work.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog6
    }

    override fun init() {
        super.init()
        // Back presses and outside touches cannot close the dialog, which leaves the buttons as
        // its way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.iv_open)?.let {
            it.setOnClickListener { view: View? ->
                runnable = openRunnable
                dismiss()
            }
        }
        findViewById<View>(R.id.v_double_open)?.let {
            it.setOnClickListener { view: View? ->
                runnable = doubleRunnable
                dismiss()
            }
        }
        ivClose?.let {
            it.setOnClickListener { view: View? ->
                runnable = closeRunnable
                dismiss()
            }
        }
        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        TextViewUtils.applyStyle(
            tvBalanceNum, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            , StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        TextViewUtils.applyStyle(
            tvBalanceNumUnitRight, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            , StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * show and show2 reset this flag before calling show(), so onStart always sees the value for
     * the current display.
     */
    var needIvNoWatchA = true

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // A null or empty addBalance takes the ecpm path; any other text is shown through
        // showFanli directly.
        if (TextUtils.isEmpty(addBalance)) {
            DataCenter.getInstance().requestMinEcpm { it ->
                val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val rewardText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
                // For example, jlEcpm = 0.0 takes this branch and divides the callback value by a
                // decoded divisor, while jlEcpm = 2500.0 passes 2500.0 and 1000.0 to divide2.
                if (jlEcpm <= 0.0) {
                    DataCenter.getInstance().showFanli(
                        DecimalUtils.divideStrings(
                            it,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).toString()
                    ) {
                        // The text is written only when showFanli invokes this callback, not at
                        // the moment onStart runs.
                        tvBalanceNum?.text = it
                    }
                } else {
                    DataCenter.getInstance().showFanli(
                        DecimalUtils.divide2(
                            jlEcpm,
                            1000.0
                        ).toString()
                    ) {
                        tvBalanceNum?.text = it
                    }
                }

                if (!needIvNoWatchA) {
                    val noWatchTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val noWatchText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                val TAG2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val rewardText2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                // With no positive kpEcpm, tvDouble gets fixed decoded text and showFanli is never
                // called for it.
                if (kpEcpm <= 0.0) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    DataCenter.getInstance().showFanli(
                        DecimalUtils.divide2(
                            kpEcpm,
                            1000.0
                        )
                            .toString()
                    ) {
                        // When opened through show, the formatted value is appended as it is; when
                        // opened through show2, it is first rescaled by divideStringsScaled with
                        // scale 4 and then passed through formatNumberString.
                        if (needIvNoWatchA) {
                            tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                        } else {
                            tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                    DecimalUtils.formatNumberString(
                                        DecimalUtils.divideStringsScaled(
                                            it, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4
                                        )
                                    ) + ""
                        }
                    }
                }
            }
        } else {
            val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val rewardText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            addBalance?.let {
                DataCenter.getInstance().showFanli(it) {
                    tvBalanceNum?.text = it
                }
            }
            if (!needIvNoWatchA) {
                val noWatchTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val noWatchText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            var TAG2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val rewardText2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf

            // If addBalanceHalf is null, nothing is written and tvDouble keeps whatever text it
            // already had.
            addBalanceHalf?.let {
                DataCenter.getInstance().showFanli(it) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                }
            }
        }
        // This runs in both branches; INVISIBLE keeps the view's layout space, unlike GONE.
        ivNoWatchA?.visibility = View.INVISIBLE

    }

    /**
     * Each view lookup runs on first access and is then cached by lazy, and a null result is
     * cached as well.
     */
    private val tvBalanceNum: TextView? by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val tvDouble: TextView? by lazy {
        findViewById(R.id.tv_double)
    }
    private val tvTitle: TextView? by lazy {
        findViewById(R.id.tv_title)
    }
    private val tvTitleDesc: TextView? by lazy {
        findViewById(R.id.tv_title_desc)
    }
    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById(R.id.tv_balance_num_unit_right)
    }
    private val ivNoWatchA: ImageView? by lazy {
        findViewById(R.id.iv_no_watch_a)
    }
    private val ivClose: View? by lazy {
        findViewById(R.id.iv_close)
    }

    /**
     * @param dramaItem 需要解锁播放的剧
     * @param episode   需要播放的章节
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        // Differs from show2 only in setting needIvNoWatchA to true.
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    /**
     * @param dramaItem 需要解锁播放的剧
     * @param episode   需要播放的章节
     */
    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }
}
