/*
 * A full-screen overlay that inflates a tip layout into itself, reports popup events to
 * DramaTracker and click events to the Sensors Data SDK, and hands closing off to a listener.
 * Child views are looked up lazily from layoutView, so init must assign it before any of them is
 * read. The close button tracks a button click and then calls dismiss(), which only notifies the
 * DismissListener. The view never removes itself. Construction also paints the navigation bar
 * black when an Activity can be resolved, and each attach to a window records a popup-shown event.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

class NewUserTipUnlockSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // The view inflated from the layout; all child lookups go through it
    private lateinit var layoutView: View

    private val tipRootLazy = lazy {
        return@lazy layoutView.findViewById<ViewGroup>(R.id.tip_root_cl)
    }
    private val tipRootContainer by tipRootLazy

    private val closeViewLazy = lazy { return@lazy layoutView.findViewById<View>(R.id.close_v) }

    private val closeView by closeViewLazy

    private val animatorViewLazy =
        lazy { return@lazy layoutView.findViewById<KSNewUserTipAnimatorView>(R.id.animator_view) }

    private val animatorView: KSNewUserTipAnimatorView by animatorViewLazy

    interface DismissListener {
        fun onDismiss(selfView: View)
    }

    private var dismissListener: DismissListener? = null

    fun setDismissListener(dismissListener: DismissListener?) {

        this.dismissListener = dismissListener

    }

    init {
        val resId = R.layout.gz_drama_new_user_tip_kuaishou

        // With attachToRoot set to true, inflate adds the layout's content as children and returns
        // this FrameLayout, so the lazy findViewById lookups search this view's own tree.
        layoutView = LayoutInflater.from(context).inflate(resId, this, true)
        val activity = getActivity()
        tipRootContainer?.setOnClickListener {
            trackViewClick(it)
        }
        closeView?.setOnClickListener {
            val s = DramaItem().apply {
                sourceType = 2
            }
            // The button event is sent before dismiss(), so it is recorded whatever the listener
            // does with the view.
            DramaTracker.trackPopupButtonClick(
                s,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                0,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            dismiss()
            trackViewClick(it)
        }
        if (activity != null) {
            BarUtils.setNavBarColor(
                activity, ContextCompat.getColor(context, R.color.color_000000)
            )
        }
    }

    /**
     * If no listener is set, nothing happens and the overlay stays on screen.
     */
    fun dismiss() {
        dismissListener?.onDismiss(this)
    }


    /**
     * A direct cast is used when the context is an Activity, with ActivityUtils as the fallback.
     * That can still return null, and then the navigation bar color is left unchanged.
     */
    private fun getActivity(): Activity? {
        var activity: Activity? = null
        if (context is Activity) {
            activity = context as Activity
        }

        if (activity == null) {
            activity = ActivityUtils.getActivityByContext(context)
        }

        return activity
    }

    fun setAnimatorTopMargin(topMargin: Int) {

        // The cast requires the animator's parent in the layout to be a ConstraintLayout.
        val lp = animatorView.layoutParams as ConstraintLayout.LayoutParams
        // The stroke width is subtracted and the result truncated. For example, a topMargin of 100
        // and a strokeWidth of 2.5 give 97.5, which becomes 97.
        lp.topMargin = (topMargin - animatorView.strokeWidth).toInt()
        animatorView.layoutParams = lp
    }

    override fun onAttachedToWindow() {
        // A popup-shown event is recorded on every attach, so re-attaching the same instance
        // reports it again.
        super.onAttachedToWindow()
        val s = DramaItem().apply {
            sourceType = 2
        }
        DramaTracker.trackPopupName(
            s,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    @SensorsDataInstrumented
    private fun trackViewClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
