/*
 * Builds a loading overlay by inflating a layout into this FrameLayout and setting its description
 * text. It also exposes a call that starts the Lottie animation inside that layout. Child views
 * are found lazily, and the inflated root must be assigned before either lookup runs.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class NewUserRedPocketLoadingView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleRes: Int = 0) : FrameLayout(
    context,
    attr,
    defStyleRes
) {

    var callback:((Boolean) -> Unit)? = null

    /**
     * inflate with attachToRoot true returns this FrameLayout itself, so the lookup searches its
     * own inflated children; reading it before init assigns rootView throws.
     */
    private val lottieViewLazy = lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }
    private val descViewLazy = lazy {
        rootView.findViewById<TextView>(R.id.tv_desc)
    }

    /**
     * Uses the context directly when it is an Activity, and otherwise lets ActivityUtils resolve
     * one, so the result can be null.
     */
    private val activity: Activity?
        get() {
            val activity: Activity? = if (context is Activity) {
                context as Activity
            } else {
                null
            }
            return activity ?: ActivityUtils.getActivityByContext(context)
        }
    private lateinit var rootView: View

    private val descView: TextView?
        get() = descViewLazy.value

    private val lottieView: LottieAnimationView?
        get() = lottieViewLazy.value

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading, this, true)
        // The first descView access happens here, after rootView is set; if the layout lacks the
        // view, the safe call skips it.
        descView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A click listener keeps the loading layer clickable, so touches don't reach the views below.
        rootView.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    fun playLottieAnimation() {
        // Does nothing if the layout has no Lottie view.
        lottieView?.playAnimation()
    }


    companion object {
        @JvmField
        val textConstant: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
