/*
 * Shows a result dialog with one of two layouts: an exp-only layout, or a ticket, red pocket and
 * balance layout. It also hands the window rectangles of those icons to whichever callback runs
 * when it closes. applyNavBarColor binds the views and wires the two buttons, and onStart fills in
 * the title, button text and amounts from config and two DataCenter callbacks, and may start an
 * auto-close timer. onPrepareShow measures icon positions to start the balance view's show. Each
 * closing path first stores the callback to run in onDismissCallback, and onDismiss measures the
 * icons again and passes the rectangles to it.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.BaseAnimationDialog
import unnamed.BiCallback
import unnamed.DimenResolver
import unnamed.StringDecoder

class SuccessMovieTicketDramaDialog5(activity: Activity) : BaseAnimationDialog(activity) {

    /**
     * Set just before dismiss(): the go button stores onDismiss, while the close button and the
     * timer store onShow. If none of these paths ran, it stays null and onDismiss calls nothing.
     */
    private var onDismissCallback: BiCallback<in IntArray?, in IntArray?, Unit>? = null
    /**
     * Window rectangle as [x, y, width, height] from computeViewRect, or null when the measured
     * view had no size; passed to balanceView.show and to the dismiss callback.
     */
    private var redPocketRect: IntArray? = null
    private var moveTicketRect: IntArray? = null

    /**
     * Looked up on first access, so it must not be read before the layout is inflated; its
     * visibility decides which rectangles get measured.
     */
    private val gExp: Group? by lazy { findViewById<Group>(R.id.g_exp) }

    private var expUnitView: TextView? = null
    private var expUnit2View: TextView? = null
    private var expNumView: TextView? = null
    private var expNum2View: TextView? = null

    private val gExpBalance: Group? by lazy { findViewById<Group>(R.id.g_exp_balance) }

    private var balanceView: DramaBalanceView? = null
    private var aniContainer: ViewGroup? = null
    private var container: ViewGroup? = null

    private var titleView: ImageView? = null
    private var moveTicketView: ImageView? = null
    private var moveTicket2View: ImageView? = null
    private var redPocketView: ImageView? = null

    private var timerDisposable: Disposable? = null

    private var autoCloseTimeView: TextView? = null

    private var ticketTitleView: TextView? = null
    private var balanceDescView: TextView? = null
    private var balanceUnitView: TextView? = null

    private var balanceNumView: TextView? = null

    private var goButton: TextView? = null

    private var successOverTitleView: ImageView? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }

    override fun applyNavBarColor() {
        super.applyNavBarColor()
        // With both off, back presses and outside taps do not close the dialog, so the button and
        // timer paths below are the ones that set onDismissCallback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitleView = findViewById(R.id.iv_success_over_title)
        titleView = findViewById(R.id.iv_title)
        moveTicketView = findViewById(R.id.iv_move_tickect)
        moveTicket2View = findViewById(R.id.iv_move_tickect2)
        redPocketView = findViewById(R.id.iv_red_pocket)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2View = findViewById(R.id.tv_exp_unit2)
        expUnit2View?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2View = findViewById(R.id.tv_exp_num2)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleView = findViewById(R.id.tv_tickect_title)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setAnimating(false)
        aniContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Stores onDismiss before dismissing so the onDismiss override hands the measured
        // rectangles to it rather than to onShow.
        goButton?.setOnClickListener {
            onDismissCallback = onDismiss
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        // Same route as the countdown: dismissWithResult sends the rectangles to onShow.
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithResult()
        }
        moveTicket2View?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketView?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketView?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    // Counts down from 3 seconds, then closes the dialog.
    private fun startCountdown() {
        // Dropping any earlier timer keeps a repeated onStart from running two countdowns that
        // would both call dismissWithResult.
        timerDisposable?.dispose()

        // interval(0, 1 s) emits 0 at once, then 1, 2, 3 each second; results are observed on the
        // main thread because each tick updates a view.
        timerDisposable =
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Tick 0 shows 3, tick 1 shows 2, and so on; at tick 3 the label reads 0 and
                    // the timer disposes itself before closing, so the close fires once.
                    autoCloseTimeView?.text = "${3 - it}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                    if (it >= 3) {
                        timerDisposable?.dispose()
                        dismissWithResult()
                    }
                }
    }

    /**
     * Routes the result to onShow instead of onDismiss; both the close button and the countdown
     * use this path.
     */
    private fun dismissWithResult() {
        onDismissCallback = this.onShow
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // With no config, nothing is filled in and no timer starts.
        config?.run {
            if (countdownEnabled) {
                autoCloseTimeView?.run {
                    visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeView?.visibility = View.GONE
            }

            // Example: if ratio times the award came to 10.5, the label gets 10 appended, since
            // toInt truncates.
            DataCenter.getInstance().getEpisodeBalanceAward {
                balanceDescView?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (ratio * it).toInt() + ""
            }

            // isSuccess wins when both flags hold. The success and fallback branches use the same
            // 205 by 40 title, while only the over case uses 175 by 40 and shows the extra over
            // title.
            if (isSuccess) {
                titleView?.run {
                    layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_205)
                    layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }

                val num = DataCenter.getInstance().redPocketNum
                // The button text depends on whether the red pocket number passes any of the four
                // status checks.
                if (UserUtil.instance.isStatusCode12(num)
                    || UserUtil.instance.isStatusCode13(num)
                    || UserUtil.instance.isStatusCode14(num)
                    || UserUtil.instance.isStatusCode15(num)
                ) {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                successOverTitleView?.visibility = View.INVISIBLE
            } else if (isOver) {
                titleView?.run {
                    layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_175)
                    layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    requestLayout()
                }

                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleView?.visibility = View.VISIBLE
            } else {
                titleView?.run {
                    layoutParams.width = DimenResolver.resolve(R.dimen.gz_dp_205)
                    layoutParams.height = DimenResolver.resolve(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }

                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleView?.visibility = View.INVISIBLE
            }

            // A ticketValue at or below zero selects the exp-only views, and anything above
            // selects the ticket, red pocket and balance views. onPrepareShow and onDismiss read
            // the resulting group visibility.
            DataCenter.getInstance().getBalanceInfo {
                if (ticketValue <= 0.0) {
                    moveTicketView?.visibility = View.INVISIBLE
                    redPocketView?.visibility = View.INVISIBLE
                    balanceNumView?.visibility = View.INVISIBLE
                    balanceUnitView?.visibility = View.INVISIBLE
                    ticketTitleView?.visibility = View.INVISIBLE
                    gExpBalance?.visibility = View.INVISIBLE
                    expUnitView?.visibility = View.INVISIBLE
                    expNumView?.visibility = View.INVISIBLE

                    gExp?.visibility = View.VISIBLE
                    moveTicket2View?.visibility = View.VISIBLE
                    expNum2View?.visibility = View.VISIBLE
                    expUnit2View?.visibility = View.VISIBLE
                } else {
                    ticketTitleView?.visibility = View.INVISIBLE
                    moveTicket2View?.visibility = View.INVISIBLE
                    gExp?.visibility = View.INVISIBLE
                    expNum2View?.visibility = View.INVISIBLE
                    expUnit2View?.visibility = View.INVISIBLE

                    gExpBalance?.visibility = View.VISIBLE
                    moveTicketView?.visibility = View.VISIBLE
                    redPocketView?.visibility = View.VISIBLE
                    balanceNumView?.visibility = View.VISIBLE
                    balanceUnitView?.visibility = View.VISIBLE
                    expUnitView?.visibility = View.VISIBLE
                    expNumView?.visibility = View.VISIBLE
                }

                // Texts are set in both cases, so the hidden set still holds current amounts;
                // expNumView receives balanceAmount and balanceNumView receives expAmount.
                expNum2View?.text = "+${expAmount}"

                expNumView?.text = "+${balanceAmount}"
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                balanceNumView?.text = "+$expAmount"

                balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    override fun onPrepareShow() {
        super.onPrepareShow()

        // Measured here so balanceView.show receives the icons' current window rectangles.
        if (gExpBalance?.visibility == View.VISIBLE) {
            moveTicketView?.run {
                moveTicketRect = computeViewRect(this)
            }

            redPocketView?.run {
                redPocketRect = computeViewRect(this)
            }
        }

        // Runs after the block above, so whenever it runs, moveTicketRect ends up holding the
        // second ticket view's rectangle.
        if (gExpBalance?.visibility == View.VISIBLE || gExp?.visibility == View.VISIBLE) {
            moveTicket2View?.run {
                moveTicketRect = computeViewRect(this)
            }
        }


        config?.run {
            // The balance view is shown only for a matching source type and only when aniContainer
            // was found.
            if (sourceType == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniContainer?.let {
                    balanceView?.show(it, moveTicketRect, redPocketRect, this)
                }
            }
        }
    }

    override fun onDismiss() {
        // Disposed first so a pending tick cannot call dismissWithResult on a dialog that is
        // already closing.
        timerDisposable?.dispose()

        // Same measurements as onPrepareShow, taken again at close so the callback gets the
        // positions as they are now.
        if (gExpBalance?.visibility == View.VISIBLE) {
            moveTicketView?.run {
                moveTicketRect = computeViewRect(this)
            }

            redPocketView?.run {
                redPocketRect = computeViewRect(this)
            }
        }

        if (gExpBalance?.visibility == View.VISIBLE || gExp?.visibility == View.VISIBLE) {
            moveTicket2View?.run {
                moveTicketRect = computeViewRect(this)
            }
        }

        // Arguments go red pocket first, ticket second; either may be null if its view had no size
        // or was never measured.
        onDismissCallback?.invoke(redPocketRect, moveTicketRect)

        // The stored callback runs before the base class's dismissal handling.
        super.onDismiss()

    }

    // Returns x, y, width and height of the view in its window, or null if it has no size yet.
    private fun computeViewRect(view: View): IntArray? {
        // getLocationInWindow writes x and y into this two-slot array.
        val res = IntArray(2)

        // A view with zero width or height, such as one not yet laid out or GONE, yields null.
        // Example: a 120 by 80 view at window position 40, 300 gives [40, 300, 120, 80].
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(res)
            return intArrayOf(res[0], res[1], view.width, view.height)
        }

        return null
    }
}
