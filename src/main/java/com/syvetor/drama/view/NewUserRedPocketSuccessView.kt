/*
 * Shows a reward result panel with a looping Lottie animation, a balance figure and go and close
 * buttons whose actions the host supplies through settable listeners. Attaching it to a window
 * starts the animation. Once the report service is ready, it also fetches the ad config and runs a
 * once-per-second countdown that fires the go listener when the countdown reaches zero.
 * stopAnimation ends both the animation and the countdown, and hide does the same before removing
 * the view from its parent.
 */
package com.syvetor.drama.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.textview.RegularTextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.DecimalUtils
import unnamed.StringDecoder

class NewUserRedPocketSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    private var closeClickListener: (() -> Unit)? = null
    private var goClickListener: (() -> Unit)? = null
    private lateinit var rootView: View
    /**
     * These lazy lookups resolve on first use, which comes after init has inflated the layout.
     * Because inflate with attachToRoot true returns the parent, rootView is this view itself, so
     * the lookups that call findViewById directly search the same tree.
     */
    private val animationView: LottieAnimationView? by lazy { rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view) }
    private val goView: RegularTextView? by lazy { rootView.findViewById<RegularTextView>(R.id.iv_go) }
    private val closeView: ImageView? by lazy { rootView.findViewById<ImageView>(R.id.iv_close) }
    private val balanceNumDescView: TextView? by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val unitRightView: TextView? by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val unitLeftView: TextView? by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    private val balanceNumView: TextView? by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val autoCloseTimeView: TextView? by lazy { findViewById<TextView>(R.id.auto_close_time_tv) }
    /**
     * Holds the running countdown so it can be disposed when it restarts or finishes, or when
     * stopAnimation or hide is called.
     */
    private var countdownDisposable: Disposable? = null

    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_red_pocket_success_dialog_v2, this, true)
        balanceNumDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        unitRightView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        unitLeftView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        rootView.setOnClickListener {
            // Consume clicks so they do not reach the views underneath
        }
        // The listener is read at click time, so it may be set after construction; while it is
        // null a click does nothing.
        goView?.setOnClickListener {
            goClickListener?.invoke()
        }
        closeView?.setOnClickListener {
            closeClickListener?.invoke()
        }
    }

    @SuppressLint("")
    private fun startCloseTimer() {
        DataCenter.getInstance().getFastAdConfig {
            it?.let {
                val timeAutoOpenSec = it.redPacketAutoOpenSec
                // A value of zero or less means no countdown runs, and the panel stays until the
                // user acts.
                if (timeAutoOpenSec > 0) {
                    // Disposing any earlier countdown first keeps a repeated attach from running
                    // two timers that would both call the go listener.
                    countdownDisposable?.dispose()
                    // interval emits 0, 1, 2 and so on, starting immediately. With 5 seconds the
                    // label shows 5, 4, 3, 2, 1, 0, and on tick 5 the go listener fires, about
                    // five seconds after the start. Ticks are produced on the io scheduler and
                    // handled on the main thread, so the label is updated on the UI thread.
                    countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { time ->
                            autoCloseTimeView?.text =
                                DecimalUtils.formatDecimal(timeAutoOpenSec - time) +
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // Countdown finished: act as if "go" was clicked
                            if (time >= timeAutoOpenSec) {
                                countdownDisposable?.dispose()
                                goClickListener?.invoke()
                            }
                        }
                }
            }
        }
    }

    private fun getActivity(): Activity? {
        // Uses the context directly when it is an Activity; otherwise ActivityUtils resolves one
        // from a wrapped context. The result is null if neither works.
        return (if (context is Activity) context as Activity else null) ?: ActivityUtils.getActivityByContext(context)
    }

    fun startLottieAnimation() {
        animationView?.apply {
            setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The animation source is set again on each call and loops without end, restarting
            // from the first frame each time.
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
        }
        animationView?.playAnimation()
    }

    fun stopAnimation() {
        countdownDisposable?.dispose()
        animationView?.cancelAnimation()
    }

    fun setCloseClickListener(listener: (() -> Unit)?) {
        closeClickListener = listener
    }

    fun getCloseClickListener(): (() -> Unit)? {
        return closeClickListener
    }

    fun setGoClickListener(listener: (() -> Unit)?) {
        goClickListener = listener
    }

    fun getGoClickListener(): (() -> Unit)? {
        return goClickListener
    }

    fun setBalanceNumText(text: String) {
        balanceNumView?.text = text
    }

    fun hide() {
        // Stopping first disposes the countdown, so no later tick can fire the go listener for a
        // panel that is already gone.
        stopAnimation()
        visibility = View.GONE
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLottieAnimation()
        // The countdown waits until the report service is ready, so if that never happens only the
        // animation runs.
        ComponentManager.getInstance().getIDramaReportService().runWhenReady { startCloseTimer() }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
