/*
 * Shows a non-cancelable unlock dialog that offers a reward amount and three choices. Each choice
 * records an action and dismisses the dialog, and callDismiss runs the recorded action afterward.
 * The caller sets the expected-balance strings or the ecpm fields, then opens the dialog with show
 * or show2, which fix needIvNoWatchA before onStart reads it. onStart fills the balance and
 * double-reward labels in one of two ways: from addBalance and addBalanceHalf when addBalance is
 * non-empty, or from values computed through DataCenter once it returns its minimum ecpm.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextStyler

class UnlockDramaDialog2 : NavBarColor000000Dialog {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    var activity: Activity
    /**
     * show sets this to true (mode A) and show2 sets it to false (mode B); onStart and its
     * callbacks read it to decide which rebate lands in tvBalanceNum and whether ivNoWatchA is
     * visible.
     */
    var needIvNoWatchA = true   // true a    false b
    constructor(activity: Activity) : super(activity,R.style.drama_common_animation_dialog2) {
        this.activity = activity
    }
    /**
     * When this is null or empty, onStart ignores both balance strings and queries DataCenter
     * instead.
     */
    var addBalance // 预期获取得数据
            : String? = null
    /**
     * A value of zero or below counts as no expected value, so onStart falls back to the
     * DataCenter minimum; the default 0.0 takes that path.
     */
    var jlEcpm: Double = 0.0 //激励预期vcpm
    var kpEcpm: Double = 0.0 //开屏预期vcpm
    var addBalanceHalf // 预期获取得数据
            : String? = null
    /**
     * Holds the action picked by the last button click; nothing clears it after it runs.
     */
    private var runnable: Runnable? = null
    /**
     * The recorded action runs only after the base dismissal work, so any follow-up starts with
     * the dialog already closing.
     */
    override fun callDismiss() {
        super.callDismiss()
        if(runnable != null) {
            runnable!!.run()
        }
    }
    /**
     * The caller sets these before showing; if one is null, its button just dismisses the dialog.
     */
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }
    /**
     * Each lazy view lookup happens once, on first access, and caches the result, including null
     * if the id is absent from the layout.
     */
    internal val tvBalanceNum : TextView? by lazy {
        findViewById(
            R.id.tv_balance_num
        )
    }
    internal val tvDouble : TextView? by lazy {
        findViewById(
            R.id.tv_double
        )
    }
    private val tvTitle : TextView? by lazy {
        findViewById(
            R.id.tv_title
        )
    }
    private val tvTitleDesc : TextView? by lazy {
        findViewById(
            R.id.tv_title_desc
        )
    }
    private val tvBalanceNumUnitRight : TextView? by lazy {
        findViewById(
            R.id.tv_balance_num_unit_right
        )
    }
    private val ivNoWatchA : ImageView? by lazy {
        findViewById(
            R.id.iv_no_watch_a
        )
    }
    private val ivClose : View? by lazy {
        findViewById(
            R.id.iv_close
        )
    }
    override fun init() {
        super.init()
        // Back presses and outside touches do not close the dialog, so the three buttons are its
        // own ways out.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        val findViewById = this.findViewById<View>(R.id.iv_open)
        if (findViewById != null) {
            findViewById.setOnClickListener { view ->
                this@UnlockDramaDialog2.runnable = openRunnable
                this@UnlockDramaDialog2.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        val vDoubleOpen = findViewById<View>(R.id.v_double_open)
        if (vDoubleOpen != null) {
            vDoubleOpen.setOnClickListener { view ->
                this@UnlockDramaDialog2.runnable = doubleRunnable
                this@UnlockDramaDialog2.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        ivClose?.setOnClickListener { view ->
            this@UnlockDramaDialog2.runnable = closeRunnable
            this@UnlockDramaDialog2.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // The balance label gets initial text here, which onStart's callbacks later replace.
        tvTitle?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTitleDesc?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TextStyler.bindText(
            tvBalanceNum,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        TextStyler.bindText(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvBalanceNumUnitRight?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // TextUtils.isEmpty is true for both null and an empty string, so either one sends control
        // down the asynchronous DataCenter path.
        if (TextUtils.isEmpty(addBalance)) { //开屏之前没有返利数据
            // 查询数据中心
            DataCenter.getInstance().requestMinEcpm { minEcpm: String ->
                if(needIvNoWatchA) {
                    //直接获取开屏返利
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                    if (kpEcpm <= 0) {//数据中心没有开屏预期ecpm，取数据中心min
                        DataCenter.getInstance().showFanli (
                            DecimalUtils.divideStrings(
                                minEcpm,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                                .toString()
                        ) {
                            tvBalanceNum?.text = it
                        }
                    } else {
                        // The expected splash ecpm is divided by 1000 before going to showFanli,
                        // so 2500.0 becomes 2.5; the callback's string is shown unchanged.
                        DataCenter.getInstance()
                            .showFanli(DecimalUtils.divide2(kpEcpm, 1000.0).toString()) {
                                tvBalanceNum?.text = it
                            }
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm

                // A missing incentive ecpm fills the main label only in mode B; in mode A the
                // label keeps the splash value set above.
                if(jlEcpm <= 0) { //数据中心没有激励预期ecpm，取数据中心min
                    tvDouble?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                    if(!needIvNoWatchA) {
                        DataCenter.getInstance()
                            .showFanli(
                                DecimalUtils.divideStrings(
                                    minEcpm,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                    .toString()
                            ) {
                                tvBalanceNum?.text = it
                            }
                    }
                }else {
                    DataCenter.getInstance().showFanli(DecimalUtils.divide2(jlEcpm, 1000.0).toString() + ""
                    ) {
                        // needIvNoWatchA is read when the callback fires, not when the request was
                        // made.
                        if(!needIvNoWatchA) {
                            // In mode B the rebate string is divided with scale 4 and formatted
                            // before display, while tvDouble shows the unscaled rebate.
                            tvBalanceNum?.text = DecimalUtils.formatNumberString(
                                DecimalUtils.divideStringsScaled(
                                    it,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    4
                                )
                            )
                        }
                        tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                    }
                }

            }
        } else {	// 开屏前有返利数据

            if(needIvNoWatchA) {
                //直接获取开屏返利
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf
                // If addBalanceHalf is null, tvBalanceNum keeps the text set in init.
                addBalanceHalf?.apply {
                    DataCenter.getInstance().showFanli(this) {
                        tvBalanceNum?.text = it
                    }
                }
            }else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            addBalance?.apply {
                DataCenter.getInstance().showFanli(this ) {
                    // The same mode rule applies as in the DataCenter branch: only mode B shows
                    // the scaled incentive value in the main label.
                    if(!needIvNoWatchA) {
                        tvBalanceNum?.text = DecimalUtils.formatNumberString(
                            DecimalUtils.divideStringsScaled(
                                it,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                4
                            )
                        )
                    }
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                }
            }
        }
        // INVISIBLE keeps the image's space in the layout, so hiding it in mode B does not shift
        // the surrounding views.
        if(needIvNoWatchA) {
            ivNoWatchA?.visibility = View.VISIBLE
        }else {
            ivNoWatchA?.visibility = View.INVISIBLE
        }
    }
    /**
     * Mode A is set before show() because Dialog.show calls onStart, which reads the flag while
     * the dialog appears.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        this.show()
    }

    /**
     * Works like show but selects mode B, so the main label shows the scaled incentive rebate and
     * ivNoWatchA stays hidden.
     */
    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        this.show()
    }
}
