/*
 * A rounded, mostly opaque dark text view that adds itself to the centre of its activity's content
 * frame after one delay and removes itself after a second delay. showToast sets the text and
 * schedules both steps on a main-looper handler. Detaching from the window drops any step still
 * pending on that handler.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ActivityUtils

/**
 * 页面中央的提示条: 延迟 showDelay 毫秒出现, 停留 duration 毫秒后移除
 */
class DramaToastDialogView(context: Context) : AppCompatTextView(context) {

    private val handler = Handler(Looper.getMainLooper())

    init {
        // Padding and corner radius are given in dp and turned into pixels with the screen
        // density, so at density 3 the padding is 48 by 30 px.
        val density = resources.displayMetrics.density
        setTextColor(Color.WHITE)
        textSize = 14f
        gravity = Gravity.CENTER
        val horizontal = (16 * density).toInt()
        val vertical = (10 * density).toInt()
        setPadding(horizontal, vertical, horizontal, vertical)
        background = GradientDrawable().apply {
            // An alpha of 0xCC is 204 of 255, about 80 percent opaque black.
            setColor(Color.argb(0xCC, 0, 0, 0))
            cornerRadius = 8 * density
        }
    }

    fun showToast(text: String?, showDelay: Long, duration: Long) {
        // If no activity can be found behind the context, nothing is shown or scheduled.
        val activity: Activity = ActivityUtils.getActivityByContext(context) ?: return
        this.text = text
        handler.postDelayed({
            // A finishing activity, or a view already attached by an earlier call, stops this
            // show; the text set above has still changed.
            if (activity.isFinishing || parent != null) return@postDelayed
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return@postDelayed
            content.addView(
                this,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
            // The removal is timed from the moment the view is added, so a call with 500 and 2000
            // keeps it visible from 0.5 s to 2.5 s after the call.
            handler.postDelayed({ dismiss() }, duration)
        }, showDelay)
    }

    private fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun onDetachedFromWindow() {
        // Clears every pending show and dismiss of this instance, so none of them runs after the
        // view has left its window.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
}
