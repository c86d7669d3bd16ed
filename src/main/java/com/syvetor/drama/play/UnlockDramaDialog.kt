/*
 * Shows a modal dialog that offers to unlock a drama episode. A numeric style picks its layout and
 * texts, and caller-supplied Runnables report the outcome. A caller sets the callbacks and flags,
 * then calls show(dramaItem, episode, style), which stores the data, shows the dialog and may then
 * start an auto-open countdown whose length comes from the ad config. Each exit path (open button,
 * close button, back press, countdown reaching zero) stores its Runnable in runnable, and
 * callDismiss stops the timer and runs whatever was stored. pauseOpenTimber and resumeOpenTimber
 * only flip a flag that the timer checks on every tick.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.StringDecoder

class UnlockDramaDialog(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    val TAG: String = StringDecoder.decode(byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Set only by show(...) and read in onStart to build the title line.
     */
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    /**
     * Read in onStart: null leaves the reward text view untouched, an empty string shows one fixed
     * text, and any other value is embedded in a fixed text parsed as HTML.
     */
    var addBalance: String? = null

    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvSubTitle by lazy { findViewById<TextView>(R.id.tv_sub_title) }
    private val tvUnlockitle by lazy { findViewById<TextView>(R.id.tv_unlock_title) }
    private val tvTitleContent by lazy { findViewById<TextView>(R.id.tv_title_content) }
    private val ivLottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.iv_lottie_animation_view) }
    private val timberTv by lazy { findViewById<TextView>(R.id.timber_tv) }
    private val canGetMoneyTv by lazy { findViewById<TextView>(R.id.tv_can_get_money) }
    private val tvUnlockTitle1 by lazy { findViewById<TextView>(R.id.tv_unlock_title1) }
    private val tvUnlockTitle2 by lazy { findViewById<TextView>(R.id.tv_unlock_title2) }
    private val ivOpen by lazy { findViewById<ImageView>(R.id.iv_open) }

    private var gotoMemberRunnable: Runnable? = null
    fun setGotoMemberRunnable(gotoMemberRunnable: Runnable?) {
        this.gotoMemberRunnable = gotoMemberRunnable
    }
    private var openRunnable: Runnable? = null
    fun setOpenRunnable(openRunnable: Runnable?) {
        this.openRunnable = openRunnable
    }
    private var closeRunnable: Runnable? = null
    fun setCloseRunnable(closeRunnable: Runnable?) {
        this.closeRunnable = closeRunnable
    }
    private var backPressedRunnable: Runnable? = null
    fun setBackPressedRunnable(backPressedRunnable: Runnable?) {
        this.backPressedRunnable = backPressedRunnable
    }
    /**
     * The exit action that callDismiss runs; the last path to write it before dismissal wins, and
     * null means no action runs.
     */
    private var runnable: Runnable? = null
    /**
     * Defaults to 1, which selects the default layout and the else branch in init.
     */
    private var style_2 = 1


    /**
     * Counts ticks that were not skipped by a pause; it is never reset, so the countdown continues
     * from where it stopped.
     */
    private var countDownSecond = 0.0
    private var countDownTotalSecond = 0.0
    /**
     * Read by checkStartOpenTimber, which show(...) calls, so it must be set before show(...) to
     * take effect.
     */
    private var isEnableStartOpenTimber = false
    private var pauseOpenCountDown = false
    /**
     * Read only in init to choose whether the dialog is cancelable.
     */
    private var enableBackPressedCancel = false
    fun setEnableBackPressedCancel(enableBackPressedCancel: Boolean) {
        this.enableBackPressedCancel = enableBackPressedCancel
    }
    private var openTimeOutRunnable: Runnable? = null
    fun setOpenTimeOutRunnable(openTimeOutRunnable: Runnable?) {
        this.openTimeOutRunnable = openTimeOutRunnable
    }
    private var openTimberDisposable: Disposable? = null

    fun enableStartOpenTimber(enable: Boolean) {
        isEnableStartOpenTimber = enable
    }

    fun checkStartOpenTimber() {
        if (isEnableStartOpenTimber) {
            // 获取倒计时时间
            DataCenter.getInstance().getFastAdConfig { fastAdConfig ->
                if (fastAdConfig != null) {
                    // If the config is null, the total keeps its earlier value (0 at first), so
                    // the timer view is hidden.
                    countDownTotalSecond = fastAdConfig.redPacketAutoOpenSec
                }

                if (countDownTotalSecond > 0) {
                    // The countdown starts only when the timer view exists in the chosen layout.
                    timberTv?.let {
                        it.visibility = View.VISIBLE
                        it.text =
                            "${countDownTotalSecond.toInt()}${StringDecoder.decode(byteArrayOf(),
                        byteArrayOf())}"
                        startOpenTimber()
                    }
                } else {
                    timberTv?.visibility = View.GONE
                }
            }
        } else {
            timberTv?.visibility = View.GONE
        }
    }

    private fun startOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        // Emits once per second, starting one second after subscription, and is handled on the
        // main thread because it updates views and dismisses the dialog.
        openTimberDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A paused tick returns before incrementing countDownSecond, so each skipped tick
                // delays the timeout by one more second.
                if (pauseOpenCountDown) {
                    return@subscribe
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val tickMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownSecond
                // With a total of 5 the view first shows 5; the ticks then show 4, 3, 2 and 1
                // while countDownSecond climbs to 4, and the fifth tick gives 5-1-4 = 0 and
                // dismisses. A total of 3.5 starts at 3 and then shows 2.
                val countDown = (countDownTotalSecond - 1 - countDownSecond).toInt()
                timberTv?.text =
                    "${countDown}${StringDecoder.decode(byteArrayOf(),
                byteArrayOf())}"
                if (countDown <= 0) {
                    openTimberDisposable?.dispose()
                    // Stores the timeout action so that callDismiss runs it.
                    runnable = openTimeOutRunnable
                    dismiss()
                } else {
                    countDownSecond += 1
                }
            }
    }

    override fun callDismiss() {
        super.callDismiss()
        // Disposing here stops the interval however the dialog closes, so no tick touches the
        // views after dismissal.
        openTimberDisposable?.dispose()
        runnable?.run()
    }

    fun pauseOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val pausedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    fun resumeOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val resumedMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    override fun getLayoutResource(): Int {
        // Styles 2, 3, 4 and 7 have their own layouts; every other value, 8 included, uses the
        // default layout.
        return when (style_2) {
            2 -> R.layout.gz_drama_un_lock_drama_dialog2
            3 -> R.layout.gz_drama_un_lock_drama_dialog3
            4 -> R.layout.gz_drama_un_lock_drama_dialog4
            7 -> R.layout.gz_drama_un_lock_drama_dialog7
            else -> R.layout.gz_drama_un_lock_drama_dialog
        }
    }

    override fun init() {
        super.init()
        // When the dialog is not cancelable the back key does not close it, although onBackPressed
        // still stores backPressedRunnable.
        if (enableBackPressedCancel) {
            setCancelable(true)
        } else {
            setCancelable(false)
        }
        setCanceledOnTouchOutside(false)

        when (style_2) {
            2 -> {
                tvUnlockTitle1?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvUnlockTitle2?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvSubTitle?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            3 -> {
                tvUnlockTitle1?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvUnlockTitle2?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            4 -> {
                tvTitle?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvSubTitle?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // Style 8 keeps the default layout but swaps in a different open-button image.
            8 -> {
                tvUnlockTitle1?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvUnlockTitle2?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvSubTitle?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ivOpen?.setImageResource(R.drawable.drama_unlock_drama_dialog_open7)
            }
            else -> {
                tvUnlockTitle1?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvUnlockTitle2?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvSubTitle?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

        }

        // Each listener is attached only if its view exists in the chosen layout.
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        // Clears the pending action and runs the member callback without dismissing, so a later
        // dismissal from this state runs no action unless another path sets one first.
        findViewById<View>(R.id.iv_member)?.setOnClickListener {
            runnable = null
            gotoMemberRunnable?.run()

        }

        // The ticket text is filled in whenever the callback delivers it, which may be after the
        // dialog has been laid out.
        DataCenter.getInstance().getGlobalAdAwardTicket { ticket ->
            tvUnlockitle?.text = ticket.toString()
        }
    }

    override fun onBackPressed() {
        // Set before the base handling so the stored action is already in place if the back press
        // dismisses the dialog.
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    @SuppressLint("StringFormatMatches")
    override fun onStart() {
        super.onStart()
        var dramaTitle: String ?= dramaItem?.name
        // Titles longer than 8 characters keep their first 7 plus a fixed suffix, so a
        // 10-character name becomes 7 characters plus the suffix, while an 8-character name is
        // kept whole.
        if ((dramaTitle?.length ?: 0) > 8) {
            dramaTitle = dramaTitle?.substring(0, 7)
            dramaTitle += StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }


        addBalance?.let {
            var mString = if (it == "") {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            canGetMoneyTv?.text = Html.fromHtml(mString)
            canGetMoneyTv?.visibility = View.VISIBLE
        }
        tvTitleContent?.text = "$dramaTitle ${episode?.label}"
    }

    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?, style_2: Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        // The style is stored before show() so that the layout and init code read the requested
        // style rather than the previous one.
        this.style_2 = style_2
        show()
        // Runs after show() so that the timer view lookup happens once the dialog is showing.
        checkStartOpenTimber()
    }
}
