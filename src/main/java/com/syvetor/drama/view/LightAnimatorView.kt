/*
 * Hosts an inflated layout that plays two looping effects together: an image sliding diagonally
 * and a Lottie animation. startAnimation creates both lazily on first use and reuses them
 * afterwards. stopAnimation halts both, so a later start resumes them.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {
    /**
     * Looked up on first access, which comes after init has set contentView.
     */
    private val lightImage by lazy {
        contentView?.findViewById<ImageView>(R.id.light_iv)
    }

    private var translateAnimation: Animation? = null
    private var lottieView: LottieAnimationView? = null
    private var contentView: View? = null

    init {
        // Because this view is passed as root, the layout is attached to it, and contentView is
        // this view itself.
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_drama_light_animator_view, this)
    }

    fun stopAnimation() {
        lightImage?.clearAnimation()
        lottieView?.cancelAnimation()
    }

    fun startAnimation() {
        if (translateAnimation == null) {
            //TRANSLATE动画
            translateAnimation = TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 1.0f)
            translateAnimation?.duration = 3000
            translateAnimation?.repeatCount = Animation.INFINITE
            translateAnimation?.repeatMode = Animation.RESTART
        }
        lightImage?.startAnimation(translateAnimation)
        if (lottieView == null) {
            lottieView = contentView?.findViewById(R.id.lottie_animation_view)
            if (lottieView != null) {
                // The asset is chosen from guideStatus only when the view is first found; later
                // status changes do not switch it.
                if (UserUtil.instance.guideStatus == 1) {
                    lottieView!!.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    lottieView!!.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                lottieView!!.repeatCount = ValueAnimator.INFINITE
                lottieView!!.repeatMode = ValueAnimator.RESTART
            }
        }
        lottieView?.playAnimation()
    }

}
