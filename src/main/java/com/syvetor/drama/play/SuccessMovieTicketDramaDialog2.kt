/*
 * Shows a result dialog for a movie-ticket drama reward, choosing its title, button text and which
 * reward rows appear from the base class's config, and optionally closing itself after a short
 * countdown. View lookup happens in applyNavBarColor, while onStart fills in text and visibility,
 * partly inside DataCenter callbacks. onPrepareShow and onDismiss then read that visibility to
 * capture window bounds of the ticket and red-pocket images. On dismissal the callback stored by
 * the Go or close path receives those bounds.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseAnimationDialog
import unnamed.BiCallback
import unnamed.DimenResolver
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog2(activity: Activity) : BaseAnimationDialog(activity) {

    private var balanceNumText: TextView? = null
    private var balanceUnitText: TextView? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var expUnit2Text: TextView? = null
    private var expNum2Text: TextView? = null
    private var goText: TextView? = null
    private var ticketTitleText: TextView? = null
    private var autoCloseTimeText: TextView? = null
    private var titleImage: ImageView? = null
    private var overTitleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicket2Image: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var aniContainer: ViewGroup? = null
    private var rootContainer: ViewGroup? = null
    private var balanceDescText: TextView? = null
    private var countdownDisposable: Disposable? = null
    /**
     * Kotlin lazy caches its first result even when it is null, so the first read must happen
     * after the layout is set or the group stays null for the dialog's lifetime.
     */
    private val expBalanceGroup: Group? by lazy { findViewById<Group>(R.id.g_exp_balance) }
    private val expGroup: Group? by lazy { findViewById<Group>(R.id.g_exp) }
    /**
     * Chosen just before dismiss(): goCallback on Go, closeCallback on close or countdown; any
     * other dismissal leaves it null, so onDismiss invokes nothing.
     */
    private var onDismissCallback: BiCallback<IntArray?, IntArray?, Unit?>? = null
    /**
     * Each bounds array holds x and y in the window, then width and height; null when the view had
     * no size when measured.
     */
    private var targetBounds: IntArray? = null
    private var redPocketBounds: IntArray? = null
    private var balanceView: DramaBalanceView? = null


    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog2
    }

    /**
     * All view lookup and listener wiring live in this override, so every view field is null until
     * it runs; later code reaches them only through safe calls.
     */
    override fun applyNavBarColor() {
        super.applyNavBarColor()
        // With both flags off, back presses and outside taps cannot close the dialog; only the two
        // buttons or the countdown can.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        rootContainer = findViewById(R.id.container)
        overTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicket2Image = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Text = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        // Kept hidden here; onPrepareShow shows it only for a successful result.
        balanceView?.hideBalance()
        aniContainer = findViewById(R.id.fl_ani)
        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goText?.setOnClickListener { onGoClick(it) }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { view -> onCloseClick(view) }

        // The second ticket image and the red-pocket image share the exp drawable, while the first
        // ticket image gets the red-pocket drawable.
        moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        config?.let { bean ->
            if (bean.countdownEnabled) {
                autoCloseTimeText?.let { view ->
                    view.visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeText?.visibility = View.GONE
            }
            // The text shows ratio times award truncated toward zero by toInt, e.g. ratio 0.5 and
            // award 15 give 7.5, shown as 7.
            DataCenter.instance.getEpisodeBalanceAward { redPocketAward ->
                balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (bean.ratio * redPocketAward).toInt() + ""
            }
            // isSuccess is tested before isOver, so a config with both set gets the success title.
            // The success and fallback branches both use the 205x40 title; only the over branch
            // uses 175x40 and shows the over-title image.
            if (bean.isSuccess) {
                titleImage?.let { view ->
                    view.layoutParams.width = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_205)
                    view.layoutParams.height = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_40)
                    view.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    view.requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                overTitleImage?.visibility = View.INVISIBLE
            } else if (bean.isOver) {
                titleImage?.let { view ->
                    view.layoutParams.width = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_175)
                    view.layoutParams.height = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_40)
                    view.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    view.requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                overTitleImage?.visibility = View.VISIBLE
            } else {
                titleImage?.let { view ->
                    view.layoutParams.width = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_205)
                    view.layoutParams.height = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_40)
                    view.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    view.requestLayout()
                }
                goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                overTitleImage?.visibility = View.INVISIBLE
            }
            // onPrepareShow and onDismiss read the group visibility set in this callback, so the
            // bounds they capture depend on it having run first.
            DataCenter.instance.getBalanceInfo { balance ->
                if (bean.ticketValue <= 0.0) {
                    moveTicketImage?.visibility = View.INVISIBLE
                    redPocketImage?.visibility = View.INVISIBLE
                    balanceNumText?.visibility = View.INVISIBLE
                    balanceUnitText?.visibility = View.INVISIBLE
                    ticketTitleText?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.INVISIBLE
                    expUnitText?.visibility = View.INVISIBLE
                    expNumText?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.VISIBLE
                    moveTicket2Image?.visibility = View.VISIBLE
                    expNum2Text?.visibility = View.VISIBLE
                    expUnit2Text?.visibility = View.VISIBLE
                } else {
                    ticketTitleText?.visibility = View.INVISIBLE
                    moveTicket2Image?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.INVISIBLE
                    expNum2Text?.visibility = View.INVISIBLE
                    expUnit2Text?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.VISIBLE
                    moveTicketImage?.visibility = View.VISIBLE
                    redPocketImage?.visibility = View.VISIBLE
                    balanceNumText?.visibility = View.VISIBLE
                    balanceUnitText?.visibility = View.VISIBLE
                    expUnitText?.visibility = View.VISIBLE
                    expNumText?.visibility = View.VISIBLE
                }
                // A ticketValue of 2.0 renders as +2.0 because the number is appended to the
                // string unformatted. The balance number also shows expValue.
                expNum2Text?.text = "+" + bean.expValue
                expNumText?.text = "+" + bean.ticketValue
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumText?.text = "+" + bean.expValue
                balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    // Counts down from 3 once per second, then closes the dialog
    @SuppressLint("")
    private fun startCountdown() {
        // Disposing first keeps a repeated onStart from running two timers that would each dismiss
        // the dialog.
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // interval emits 0, 1, 2, 3…, so the label reads 3, 2, 1, 0; the tick with value 3
                // arrives about three seconds after start and triggers the close.
                autoCloseTimeText?.text = "${3 - it}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (it >= 3) {
                    // Disposed before dismissing so no later tick can call dismissWithResult
                    // again.
                    countdownDisposable?.dispose()
                    dismissWithResult()
                }
            }
    }

    private fun onGoClick(view: View) {
        // Go selects goCallback and then dismisses directly, bypassing dismissWithResult, which
        // would overwrite it with closeCallback.
        onDismissCallback = goCallback
        balanceView?.visibility = View.INVISIBLE
        dismiss()
    }

    private fun onCloseClick(view: View) {
        // Both buttons hide the balance view before closing; the countdown path leaves it as it
        // is.
        balanceView?.visibility = View.INVISIBLE
        dismissWithResult()
    }

    private fun dismissWithResult() {
        onDismissCallback = closeCallback
        dismiss()
    }

    override fun onPrepareShow() {
        super.onPrepareShow()
        // Bounds are taken at show time for the animation; a view not yet measured yields null.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                targetBounds = getViewBounds(it)
            }
            redPocketImage?.let {
                redPocketBounds = getViewBounds(it)
            }
        }
        // The second ticket image sets the target whenever either group is shown
        if (expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicket2Image?.let {
                targetBounds = getViewBounds(it)
            }
        }
        // Config is copied to a local so the null check and isSuccess test apply to the same value
        // passed to show.
        val bean = config
        if (bean != null && bean.isSuccess) {
            aniContainer?.let {
                // show gets whatever bounds were captured above, either of which may be null.
                balanceView?.show(it, targetBounds, redPocketBounds, bean)
            }
        }
    }

    /** Returns x, y in window, width and height of the view, or null if it is not laid out yet. */
    private fun getViewBounds(view: View): IntArray? {
        // getLocationInWindow fills only the first two slots, so a two-element array is enough;
        // width and height are appended afterwards.
        val intArray = intArrayOf(0, 0)
        // A zero width or height means the view has not been measured, or is GONE, so null is
        // returned rather than a zero-size rectangle.
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(intArray)
            intArrayOf(intArray[0], intArray[1], view.width, view.height)
        } else {
            null
        }
    }

    override fun onDismiss() {
        // Stopping the timer first prevents a pending tick from dismissing again during teardown.
        countdownDisposable?.dispose()
        // Bounds are measured again because positions may have changed since onPrepareShow; the
        // callback receives their values at close time.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                targetBounds = getViewBounds(it)
            }
            redPocketImage?.let {
                redPocketBounds = getViewBounds(it)
            }
        }
        if (expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicket2Image?.let {
                targetBounds = getViewBounds(it)
            }
        }
        // The red-pocket bounds come first and the target bounds second; the callback runs before
        // the base onDismiss.
        onDismissCallback?.invoke(redPocketBounds, targetBounds)
        super.onDismiss()
    }
}
