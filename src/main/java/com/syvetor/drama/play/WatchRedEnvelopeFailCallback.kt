package com.syvetor.drama.play

/**
 * 红包视频广告已加载、即将展示时回调：收起加载提示
 */
class WatchRedEnvelopeFailCallback(private val activity: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
        activity.hideLoading()
    }
}
