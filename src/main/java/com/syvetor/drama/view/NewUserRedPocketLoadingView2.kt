/*
 * A full-screen FrameLayout that inflates its loading layout into itself, consumes taps so they
 * don't reach views beneath, fills in a description text and starts its Lottie animation on
 * request. The child views are found lazily from the inflated content, so they can only be read
 * after init has set contentView.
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
import unnamed.StringDecoder

/**
 * 新人红包加载页面
 */
class NewUserRedPocketLoadingView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val labelText: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    var callback: ((isClick: Boolean) -> Unit)? = null

    /**
     * The lazy lookup reads contentView, so the first access must follow its assignment in init,
     * or the lateinit property throws.
     */
    private val lottieAnimationView: LottieAnimationView? by lazy { contentView.findViewById(R.id.lottie_animation_view) }
    private val tvDesc: TextView? by lazy { contentView.findViewById(R.id.tv_desc) }

    private lateinit var contentView: View

    init {
        // With attachToRoot true, inflate returns the root, so contentView is this view itself.
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)
        // 拦截点击，避免穿透到下层
        contentView.setOnClickListener {
        }
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun getActivity(): Activity? {
        var mActivity: Activity? = null
        if (context is Activity) {
            mActivity = context as Activity
        }
        // If the context is not an Activity, ActivityUtils tries to resolve one from it, and the
        // result may still be null.
        return mActivity ?: ActivityUtils.getActivityByContext(context)
    }

    fun playAnimation() {
        // This does nothing if the layout has no view with this id.
        lottieAnimationView?.playAnimation()
    }
}
