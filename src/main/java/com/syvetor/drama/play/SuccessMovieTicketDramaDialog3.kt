/*
 * Shows a reward dialog with a ticket image, experience gain and balance text, all driven by the
 * base class's config. applyNavBarColor looks up the views and wires the go and close buttons.
 * onStart then sets the title, button text and, through DataCenter callbacks, the balance and
 * experience lines. onPrepareShow measures the ticket's window rect and may start the balance
 * animation from it. Each button picks which base-class value, onDismiss or onShow, becomes
 * resultCallback before dismissing, and onDismiss hands the rects to it.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseAnimationDialog
import unnamed.BiCallback
import unnamed.DimenResolver
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog3(activity: Activity) : BaseAnimationDialog(activity) {

    private var containerView: ViewGroup? = null
    private var successOverTitleImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var ticketImage: ImageView? = null
    private var expUnitText: TextView? = null
    private var expNumText: TextView? = null
    private var balanceDescText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var autoCloseTimeText: TextView? = null
    /**
     * Holds the one-second interval subscription so a restart or dismissal can dispose it.
     */
    private var countdownDisposable: Disposable? = null

    private var aniContainer: ViewGroup? = null

    private var goText: TextView? = null

    /**
     * Passed as the first argument to resultCallback.
     */
    private var fallbackRect: IntArray? = null
    private var ticketRect: IntArray? = null//电影票的位置区域
    /**
     * Chosen just before dismiss; while null, onDismiss invokes nothing.
     */
    private var resultCallback: BiCallback<in IntArray?, in IntArray?, Unit>? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog3
    }

    override fun applyNavBarColor() {
        super.applyNavBarColor()
        // The back key and outside taps cannot close the dialog, so only the buttons or the
        // countdown end it, and each of those sets resultCallback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        containerView = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        ticketImage = findViewById(R.id.iv_move_tickect2)
        expUnitText = findViewById(R.id.tv_exp_unit2)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumText = findViewById(R.id.tv_exp_num2)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        // The balance view starts idle; onPrepareShow may animate it later.
        balanceView?.setAnimating(false)

        aniContainer = findViewById<ViewGroup>(R.id.fl_ani)

        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goText?.setOnClickListener { view ->
            onGoClick(view)
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener { view ->
            onCloseClick(view)
        }
        ticketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)

    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        config?.let { config ->
            DataCenter.getInstance().getEpisodeBalanceAward {
                // The balance text is a decoded prefix plus the award scaled by config.ratio and
                // truncated, e.g. 150 × 0.5 gives 75, and 0.9 × 1 gives 0.
                balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (it * config.ratio).toInt() + ""
            }
            // An over state gets the narrower 175 dp title and shows the over badge; otherwise the
            // title is 205 dp wide and the badge is INVISIBLE, so it still keeps its layout space.
            if (config.isOver) {//标题位置小
                titleImage?.apply {
                    layoutParams.width = DimenResolver.toPx(R.dimen.gz_dp_175)
                    layoutParams.height = DimenResolver.toPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleImage?.visibility = View.VISIBLE
            } else {//标题位置大
                titleImage?.apply {
                    layoutParams.width = DimenResolver.toPx(R.dimen.gz_dp_205)
                    layoutParams.height = DimenResolver.toPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                if (config.isWithdraw) {
                    goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitleImage?.visibility = View.INVISIBLE
            }
            // The ticket and experience views become visible only once the user-info callback
            // runs.
            DataCenter.getInstance().fetchUserInfo {
                ticketImage?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                expNumText?.text = "+" + config.expValue
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    override fun onPrepareShow() {
        super.onPrepareShow()
        // Measured before the dialog shows; this is null if the ticket has no size yet, and show
        // receives it unchanged.
        ticketImage?.let {
            this.ticketRect = getViewRect(it)
        }
        config?.let { config ->
            if (config.isWithdraw) {
                aniContainer?.let {
                    balanceView?.show(it, null, ticketRect, config)
                }
            }
            if (config.sourceType == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniContainer?.let {
                    balanceView?.show(it, null, ticketRect, config)
                }
            }
        }
    }

    @SuppressLint("")
    private fun startCountdown() {
        // Disposing any earlier subscription keeps a second start from running two timers at once.
        countdownDisposable?.apply {
            dispose()
        }
        // Ticks arrive on the main thread from 0 and then once per second, so text updates run on
        // the UI thread.
        countdownDisposable = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onCountdownTick(it)
            }
    }

    private fun onCountdownTick(count: Long) {
        // The label counts down: ticks 0, 1, 2 and 3 display 3, 2, 1 and 0.
        autoCloseTimeText?.text = (3 - count).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // At tick 3, three seconds after start, the timer stops and the dialog closes with the
        // onShow result.
        if (count >= 3) {
            countdownDisposable?.dispose()
            dismissWithResult()
        }
    }

    private fun dismissWithResult() {
        // This must be set before dismiss, because onDismiss reads it.
        resultCallback = this.onShow
        dismiss()
    }

    /**
     * Returns [x, y, width, height] in window coordinates, e.g. [40, 300, 200, 120]. It returns
     * null while the view has zero width or height.
     */
    private fun getViewRect(view: View): IntArray? {
        val loc = intArrayOf(0, 0)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(loc)
            return intArrayOf(loc[0], loc[1], view.width, view.height)
        }
        return null
    }

    override fun onDismiss() {
        // Disposing here stops a pending tick from calling dismiss again after close.
        countdownDisposable?.apply {
            dispose()
        }
        // The rect is measured again at close, so the callback gets the ticket's latest position
        // or null.
        ticketImage?.let {
            ticketRect = getViewRect(it)
        }
        resultCallback?.invoke(fallbackRect, ticketRect)
        super.onDismiss()
    }

    @SensorsDataInstrumented
    private fun onGoClick(view: View?) {
        // Set before dismiss so onDismiss passes the rects to this value rather than to onShow.
        resultCallback = this.onDismiss
        // The balance view is hidden before closing on both the go and close paths.
        balanceView?.visibility = View.INVISIBLE
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View?) {
        balanceView?.visibility = View.INVISIBLE
        dismissWithResult()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
