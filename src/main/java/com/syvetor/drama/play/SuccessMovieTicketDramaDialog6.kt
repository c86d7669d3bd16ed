/*
 * Shows a non-cancelable reward dialog whose title, button text and balance hint depend on the
 * inherited config's isOver, isWithdraw, expAmount and ticketValue. onStart lays out the title,
 * then fills the ticket and exp views once DataCenter returns balance info. The close and go
 * buttons each choose which inherited callback (onShow or goCallback) becomes onDismissCallback,
 * then dismiss. onDismiss re-measures the ticket image and passes its window bounds to that
 * callback, so a callback must be chosen before dismiss() is called.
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
import unnamed.DecimalUtils
import unnamed.DimenResolver
import unnamed.StringDecoder

/**
 * 追剧得电影票
 */

class SuccessMovieTicketDramaDialog6(activity: Activity) : BaseAnimationDialog(activity) {
    private var autoCloseTimeView: TextView? = null
    private var goButton: TextView? = null
    private var expUnitView: TextView? = null
    private var expNumView: TextView? = null
    private var ticketImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var balanceDescView: TextView? = null
    private var successOverTitle: ImageView? = null
    private var balanceView: DramaBalanceView? = null
    private var container: ViewGroup? = null
    private var aniContainer: ViewGroup? = null

    private var originLocation: IntArray? = null
    /**
     * Ticket image rectangle as [x, y, width, height] in window coordinates, or null while the
     * image has no size; refreshed before show and again at dismiss.
     */
    private var ticketBounds: IntArray? = null
    /**
     * Set only by the two button handlers; onDismiss invokes it with originLocation and
     * ticketBounds.
     */
    private var onDismissCallback: BiCallback<IntArray?, IntArray?, Unit>? = null
    private var timerDisposable: Disposable? = null

    override fun getLayoutId(): Int = R.layout.gz_drama_success_movie_ticket_drama_dialog6
    /**
     * Binds views here; back presses and outside taps cannot cancel, so the dialog closes through
     * the button paths that assign onDismissCallback.
     */
    override fun applyNavBarColor() {
        super.applyNavBarColor()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        ticketImage = findViewById(R.id.iv_move_tickect2)
        expUnitView = findViewById(R.id.tv_exp_unit2)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumView = findViewById(R.id.tv_exp_num2)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        // Kept hidden until onPrepareShow decides from config whether to animate it.
        balanceView?.hideBalance()
        aniContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton?.setOnClickListener { onGoClick(it) }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { onCloseClick(it) }
        ticketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    /**
     * Measures the ticket before the dialog appears; if layout has not happened yet, ticketBounds
     * stays null and balanceView.show receives null.
     */
    override fun onPrepareShow() {
        super.onPrepareShow()
        ticketImage?.let {
            ticketBounds = getViewBounds(it)
        }
        // Without config no balance animation starts.
        val mapDramaInfo = config ?: return
        if (mapDramaInfo.isWithdraw) {
            aniContainer?.let { balanceView?.show(it, null, ticketBounds, mapDramaInfo) }
        }
        if (mapDramaInfo.sourceType == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            aniContainer?.let { balanceView?.show(it, null, ticketBounds, mapDramaInfo) }
        }
    }

    /**
     * The timer is disposed first, and the ticket is re-measured so the callback gets its position
     * at close time rather than the pre-show value.
     */
    override fun onDismiss() {
        timerDisposable?.dispose()
        ticketImage?.let { ticketBounds = getViewBounds(it) }
        onDismissCallback?.invoke(originLocation, ticketBounds)
        super.onDismiss()
    }

    /**
     * Example: a 200x120 view at window position (40, 300) gives [40, 300, 200, 120]; a view with
     * zero width or height gives null.
     */
    private fun getViewBounds(view: View): IntArray? {
        val location = IntArray(2)
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        view.getLocationInWindow(location)
        return intArrayOf(location[0], location[1], view.width, view.height)
    }

    @SuppressLint("CheckResult")
    override fun onStart() {
        super.onStart()
        val mapDramaInfo = config ?: return
        // Finished state uses a 175x40 dp title and shows the extra title image; otherwise a
        // 205x40 dp title is used.
        if (mapDramaInfo.isOver) {
            titleImage?.apply {
                layoutParams.width = DimenResolver.getDimen(R.dimen.gz_dp_175)
                layoutParams.height = DimenResolver.getDimen(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                requestLayout()
            }
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitle?.visibility = View.VISIBLE
        } else {
            titleImage?.apply {
                layoutParams.width = DimenResolver.getDimen(R.dimen.gz_dp_205)
                layoutParams.height = DimenResolver.getDimen(R.dimen.gz_dp_40)
                setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                requestLayout()
            }
            if (mapDramaInfo.isWithdraw) {
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // INVISIBLE keeps the image's layout space, so the dialog height does not change
            // between the two states.
            successOverTitle?.visibility = View.INVISIBLE
        }
        // Ticket and exp views are made visible only inside this callback, after balance info
        // arrives.
        DataCenter.getInstance().getBalanceInfo {
            ticketImage?.visibility = View.VISIBLE
            expNumView?.visibility = View.VISIBLE
            expUnitView?.visibility = View.VISIBLE
            expNumView?.text = "+" + mapDramaInfo.expAmount
            expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Remaining amount needed to reach the withdrawal minimum, e.g. withdrawMinMoney 10.0
            // minus ticketValue 3.5 gives 6.5, which is formatted into the description.
            val subtractDoubles = DecimalUtils.subtractDoubles(
                it.withdrawMinMoney,
                mapDramaInfo.ticketValue
            )
            if (subtractDoubles > 0) {
                balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + DecimalUtils.formatDouble(subtractDoubles) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceDescView?.visibility = View.VISIBLE
            } else {
                balanceDescView?.text = ""
                balanceDescView?.visibility = View.INVISIBLE
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun startCountdown() {
        timerDisposable?.dispose()
        var countTime = 3
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    autoCloseTimeView?.text = (countTime - it).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (it >= countTime) {
                        timerDisposable?.dispose()
                        finishDialog()
                    }
                },
            )
    }

    /**
     * Close path: onShow is stored before dismiss() so that onDismiss hands the ticket bounds to
     * it.
     */
    private fun finishDialog() {
        onDismissCallback = onShow
        dismiss()
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        // Balance view is hidden before dismissing so it does not stay on screen during the exit
        // animation.
        balanceView?.visibility = View.INVISIBLE
        finishDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onGoClick(view: View) {
        // Go path: goCallback receives the bounds instead of onShow.
        onDismissCallback = goCallback
        balanceView?.visibility = View.INVISIBLE
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
