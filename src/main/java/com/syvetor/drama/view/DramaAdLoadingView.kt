/*
 * Shows a full-screen loading overlay with a spinning light and a progress bar, then loads a
 * reward ad and reports a true/false result through resultCallback. Attaching to a window starts
 * both animators and, two seconds later, runs loadAndShowNewUserAd on the main-thread poster with
 * the host activity. That method asks DataCenter for a status, then for the ad config, builds a
 * two-entry weighted ACompareLoadCenter.LoadRequest and starts it. The AdListener callbacks stop
 * the animators and report the outcome. The resultReported flag guards double reporting, and
 * detaching cancels both animators.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import unnamed.AdListener
import unnamed.DoubleParser
import unnamed.MainThreadPoster
import unnamed.StatusInfo
import unnamed.StringDecoder

/**
 * 短剧广告加载视图
 * 显示广告加载进度和旋转灯光动画
 */
class DramaAdLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
    }

    // 视图延迟初始化
    private val lightIv: ImageView? by lazy { layoutView.findViewById(R.id.light_iv) }
    /**
     * These lazy lookups read layoutView on first access, so they must not be touched before init
     * assigns it.
     */
    private val progressBar: ProgressBar? by lazy { layoutView.findViewById(R.id.progress_bar) }
    private val descTv: TextView? by lazy { layoutView.findViewById(R.id.desc_tv) }

    // 动画对象
    private var rotateAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null
    private var currentRotation = 0f

    // 进度条动画总时长（毫秒）
    private var progressDuration = 4000L

    // 广告结果回调
    var resultCallback: ((Boolean) -> Unit)? = null

    /**
     * Same effect as assigning resultCallback directly; passing null clears the listener.
     */
    fun setOnFinishListener(listener: ((Boolean) -> Unit)?) {
        resultCallback = listener
    }
    /**
     * Set only by onAdComplete and onError, so between those two paths at most one result is
     * reported.
     */
    private var resultReported = false

    /**
     * Declared after the lazy views, but safe because lazy delegates only read it when first
     * accessed, after init has run.
     */
    private lateinit var layoutView: View

    /**
     * Inflating with attachToRoot true makes this FrameLayout the parent, so layoutView is the
     * inflated root.
     */
    init {
        // 加载布局
        layoutView = LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true)

        // 拦截点击事件
        layoutView.setOnClickListener {
        }
        // The first access to descTv triggers its lazy findViewById here, after layoutView has
        // been assigned.
        descTv?.text = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
    }

    /**
     * 开始动画
     */
    private fun startAnimations() {
        StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
        startRotation()
        startProgressAnimation()
    }


    /**
     * Every early exit reports false, except status 1105, which reports true without loading an
     * ad.
     */
    private fun loadAndShowNewUserAd(activity: Activity?) {
        if (activity == null) {
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
            resultCallback?.invoke(false)
            return
        }
        // The flow continues only for the ten listed status codes; any other status reports false
        // at once.
        DataCenter.instance.getWithdrawGuideTest { status ->
            if (!UserUtil.isStatusCode1001(status) && !UserUtil.isStatusCode1002(status) &&
                !UserUtil.isStatusCode1107(status) && !UserUtil.isStatusCode1105(status) &&
                !UserUtil.isStatusCode1003(status) && !UserUtil.isStatusCode1004(status) &&
                !UserUtil.isStatusCode1005(status) && !UserUtil.isStatusCode5(status) &&
                !UserUtil.isStatusCode6(status) && !UserUtil.isStatusCode8(status)
            ) {
                resultCallback?.invoke(false)
            } else {
                DataCenter.instance.getFastAdConfig { config ->
                    val bigAdPosId: String
                    val smallAdPosId: String
                    val ecpmDiscountRate: Double
                    // Statuses 1002, 1107 and 1003 pick one pair of ad ids, and every other
                    // accepted status picks the other pair.
                    if (UserUtil.isStatusCode1002(status) || UserUtil.isStatusCode1107(status) ||
                        UserUtil.isStatusCode1003(status)
                    ) {
                        bigAdPosId = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                        smallAdPosId = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                        ecpmDiscountRate = DoubleParser.parseSegment(config?.rewardVideoEcpmDiscount, 0)
                    } else {
                        bigAdPosId = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                        smallAdPosId = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                        ecpmDiscountRate = DoubleParser.parseSegment(config?.rewardVideoEcpmDiscount, 0)
                    }
                    StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                    StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + ecpmDiscountRate
                    // Status 1105 counts as success and returns before any ad id check or request.
                    if (UserUtil.isStatusCode1105(status)) {
                        StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                        StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(true)
                        return@getFastAdConfig
                    }
                    // Both ids are required, so an empty id in either pair stops the load with
                    // false.
                    if (bigAdPosId.isEmpty() || smallAdPosId.isEmpty()) {
                        StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                        StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(false)
                        return@getFastAdConfig
                    }
                    // The request holds one option per ad id, keyed by id, so equal big and small
                    // ids would leave only option2 in the map.
                    val request = ACompareLoadCenter.LoadRequest()
                    val options = mutableMapOf<String, ACompareLoadCenter.LoadRequest.Option>()
                    val option1 = ACompareLoadCenter.LoadRequest.Option()
                    option1.weight = 1.0
                    options[bigAdPosId] = option1
                    val option2 = ACompareLoadCenter.LoadRequest.Option()
                    // The small ad's weight is the parsed discount and the big ad's is fixed at
                    // 1.0, so a discount of 0.8 gives weights 1.0 and 0.8.
                    option2.weight = ecpmDiscountRate
                    options[smallAdPosId] = option2
                    request.options = options
                    request.activity = activity
                    // The listener captures request so onAdShow can pass the same object back to
                    // the load center.
                    request.callback = object : AdListener() {
                        override fun onAdShow() {
                            super.onAdShow()
                            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                            // On show, the same request is handed to showPage and then to
                            // removeEntries on the shared load center instance.
                            ACompareLoadCenter.getInstance().showPage(request)
                            ACompareLoadCenter.getInstance().removeEntries(request)
                        }

                        override fun onAdClick() {
                            super.onAdClick()
                        }

                        // Stopping the animators here freezes the progress bar and the light once
                        // the ad is complete.
                        override fun onAdComplete() {
                            super.onAdComplete()
                            // 停止动画
                            cancelAnimators()
                            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                            // 检查是否已经上报过结果
                            if (!resultReported) {
                                // 设置结果上报标志
                                resultReported = true
                                //广告，广告观看完成回调
                                resultCallback?.invoke(true)
                            }
                        }

                        // Reports false without checking or setting resultReported.
                        override fun onLoadFail(error: String?) {
                            super.onLoadFail(error)
                            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                            StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + error
                            resultCallback?.invoke(false)
                        }

                        // An error after a completion report is ignored because resultReported is
                        // already true.
                        override fun onError(statusInfo: StatusInfo?) {
                            super.onError(statusInfo)
                            StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
                            StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + statusInfo?.message
                            if (!resultReported) {
                                // 设置结果上报标志
                                resultReported = true
                                //广告异常回调
                                resultCallback?.invoke(false)
                            }
                        }
                    }
                    // Loading starts only after the listener and both weighted options are
                    // attached to the request.
                    ACompareLoadCenter.getInstance().startLoad(request)
                }
            }
        }
    }

    /**
     * 开始灯泡旋转动画
     */
    private fun startRotation() {
        if (rotateAnimator == null) {
            // The animator is built once and reused, so later calls only restart it.
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                addUpdateListener {
                    // The fraction maps linearly to degrees, so 0.25 gives 90 and 1.0 gives a full
                    // turn.
                    currentRotation = it.animatedValue as Float * 360
                    if (lightIv?.rotation != currentRotation) {
                        lightIv?.rotation = currentRotation
                        StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + lightIv?.rotation +
                                StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + currentRotation
                    }
                }
                // With linear interpolation and infinite repeats, the light turns at a steady 180
                // degrees per second.
                duration = 2000 // 每2秒转一圈
                repeatCount = ValueAnimator.INFINITE
            }
        }
        rotateAnimator?.start()
    }

    /**
     * 开始进度条动画
     */
    private fun startProgressAnimation() {
        if (progressAnimator == null) {
            // Values from 0 to 100 match the bar's progress scale, and the bar is written only
            // when the value changes.
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                addUpdateListener {
                    val bar = progressBar
                    if (bar != null) {
                        val progress = it.animatedValue as Int
                        if (progress != bar.progress) {
                            bar.progress = progress
                            StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + progressBar?.progress +
                                    StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + progress
                        }
                    }
                }
                // The duration is read when the animator is first built, so at 4000 ms the bar
                // reaches 25 after about one second.
                duration = progressDuration
            }
        }
        progressAnimator?.start()
    }

    /**
     * 取消所有动画
     */
    private fun cancelAnimators() {
        // Cancelling leaves the bar and the light where they stopped, because currentRotation and
        // progress are not reset.
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animations start right away, so the overlay moves during the two-second wait before
        // the ad load begins.
        startAnimations()
        // Each attach posts a new delayed load, and the activity is resolved when the post runs
        // rather than when it is scheduled.
        MainThreadPoster.postDelayed({ loadAndShowNewUserAd(getActivity()) }, 2000L)
    }

    /**
     * Only the animators are cancelled here, and any pending delayed load still runs later.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 释放资源
        cancelAnimators()
    }

    private fun getActivity(): Activity? {
        // The direct cast covers an Activity context, and ActivityUtils resolves wrapped contexts;
        // a null result makes the load report false.
        val a = context as? Activity ?: ActivityUtils.getActivityByContext(context)
        return a
    }
}
