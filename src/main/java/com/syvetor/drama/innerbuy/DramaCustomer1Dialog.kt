/*
 * Shows a two-step overlay: a first panel that slides up from below with an embedded routed page,
 * then a second panel with its own routed page and a confirm button held inactive by a
 * three-second countdown. showViewOne must run first, because it stores the activity that later
 * calls use, through null-safe access, for fragment commits and navigation bar colour. showViewTwo
 * loads the second page, makes the overlay visible and animates the first panel in. The first
 * panel's button swaps to the second panel. dismissView slides out whichever panel is showing, and
 * item and sourceId are passed to every tracking call.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath

import unnamed.DimenResolver
import unnamed.UserInfoResponse
import unnamed.PageEventTracker
import unnamed.StringDecoder

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Views resolve lazily on first access, so they only work after the layout inflation in init
     * has run.
     */
    private val viewOne by lazy { findViewById<View>(R.id.view_one) }
    private val viewOneTitle by lazy { findViewById<TextView>(R.id.view_one_title) }
    private val viewTwoTitle by lazy { findViewById<TextView>(R.id.view_two_title) }
    private val viewOneButton by lazy { findViewById<TextView>(R.id.view_one_button) }
    private val oneVClose by lazy { findViewById<View>(R.id.one_v_close) }
    private val viewTwo by lazy { findViewById<View>(R.id.view_two) }
    private val viewTwoButton by lazy { findViewById<TextView>(R.id.view_two_button) }
    private val twoVClose by lazy { findViewById<View>(R.id.two_v_close) }

    /**
     * Set by showViewTwo and passed to every tracking call; when null, no second page is loaded.
     */
    private var item: UserInfoResponse.MemberInfo.MemberGoods? = null
    private var dismissCallback: Runnable? = null
    private var sourceId: String? = null
    /**
     * Stays null until showViewOne; until then the other methods skip fragment commits and
     * navigation bar colouring.
     */
    private var activity: FragmentActivity? = null

    // Seconds left before the confirm button on the second view becomes active
    private var countdown = 3
    /**
     * Bound to the main looper so countdown ticks and text updates run on the UI thread.
     */
    private val countdownHandler by lazy {
        Handler(
            Looper.getMainLooper()
        )
    }

    init {
        // Inflation must come before any of the lazy view lookups below.
        View.inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // Makes the overlay consume touches so taps do not fall through to the views beneath it.
        isClickable = true
        oneVClose.setOnClickListener {
            dismissView()
        }
        viewOneButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewOneButton.setOnClickListener {
            // Switching panels restarts the countdown from 3 and dims the confirm button to half
            // opacity until the count reaches zero.
            viewOne.visibility = View.INVISIBLE
            viewTwo.visibility = View.VISIBLE
            PageEventTracker.trackPageEvent(item, sourceId)

            countdown = 3
            viewTwoButton.alpha = 0.5F
            updateCountdown()
        }
        viewTwoButton.setOnClickListener {
            // Taps are ignored while the countdown runs. At zero the overlay hides at once without
            // animation, and the dismiss callback runs before the exit event is tracked.
            if (countdown == 0) {
                visibility = INVISIBLE
                dismissCallback?.run()
                PageEventTracker.trackPageExit(item, sourceId)
            }
        }
        twoVClose.setOnClickListener {
            dismissView()
        }
        val appName = "${AppUtils.getAppName()}"
        viewOneTitle.text = appName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appName +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Starts hidden; only showViewTwo makes it visible.
        visibility = INVISIBLE
    }

    fun showViewOne(activity: FragmentActivity, dismissCallback: Runnable) {
        this.dismissCallback = dismissCallback
        this.activity = activity
        val fragment = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.getUserPath())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .navigation() as Fragment
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.view_one_webView, fragment)
            .commitAllowingStateLoss()
    }

    fun showViewTwo(item: UserInfoResponse.MemberInfo.MemberGoods?, sourceId: String) {
        this.item = item
        this.sourceId = sourceId

        // With a null item, the second panel keeps whatever page it already held.
        if (item != null) {
            val fragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    DramaRouterPath.buildMePath(item.commodityId)
                )
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .navigation() as Fragment
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.view_two_webView, fragment)
                ?.commitAllowingStateLoss()
        }

        visibility = View.VISIBLE
        // The first panel starts offset downward by the gz_dp_400 dimension and animates back to
        // 0. The second panel's offset is reset because dismissing it leaves it shifted down by
        // its own height.
        viewOne.translationY = DimenResolver.getDimension(R.dimen.gz_dp_400)
        viewOne.visibility = View.VISIBLE
        viewTwo.translationY = 0F
        viewTwo.visibility = View.INVISIBLE
        activity?.let { BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_ffffff)) }

        // Cancelling the animation and clearing its listener drops any pending end listener from
        // an earlier dismiss, which would otherwise hide the overlay right after this show.
        viewOne.animate().cancel()
        viewOne.animate().setListener(null)
        viewOne.animate().translationY(0F)
            .setDuration(300)
            .start()
        PageEventTracker.trackPageEntry(item, sourceId)
    }

    /**
     * Returns true only when a hide animation was started, and false when the overlay is hidden or
     * neither panel is visible. The second panel is checked first because it is the one showing
     * after the first button is pressed.
     */
    fun dismissView(): Boolean {
        if (isVisible) {
            if (viewTwo.isVisible) {
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                // Slides out by its own measured height; the overlay hides and the navigation bar
                // colour is restored only when the animation ends.
                viewTwo.animate().translationY(viewTwo.height.toFloat())
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            visibility = INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(
                                    it,
                                    ContextCompat.getColor(context, R.color.color_000000)
                                )
                            }
                        }
                    })
                    .start()
                return true
            }
            if (viewOne.isVisible) {
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                // Slides back down to the same offset that showViewTwo starts it from.
                viewOne.animate().translationY(DimenResolver.getDimension(R.dimen.gz_dp_400))
                    .setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            visibility = INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(
                                    it,
                                    ContextCompat.getColor(context, R.color.color_000000)
                                )
                            }
                        }
                    })
                    .start()
                return true
            }
        }
        return false
    }

    /**
     * Each call with a non-zero count shows the count, clears any pending tick and posts one
     * decrement a second later. Starting from 3, the button shows 3, 2, 1 and becomes fully opaque
     * at 0 after about three seconds.
     */
    private fun updateCountdown() {
        if (countdown == 0) {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1F
        } else {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdown +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Removing pending callbacks keeps only one tick queued, so pressing the first button
            // again restarts the count instead of running two timers.
            countdownHandler.removeCallbacksAndMessages(null)
            countdownHandler.postDelayed({
                countdown--
                updateCountdown()
            }, 1000)
        }
    }
}
