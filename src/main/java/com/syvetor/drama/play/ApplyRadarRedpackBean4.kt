/*
 * Requests a red-envelope ad for the bean's redpackId at the given position id, showing a loading
 * animation first. ApplyRadarRedpackBean4_2 later ends that loading state and starts the video
 * with the returned request id.
 */
package com.syvetor.drama.play

import unnamed.RadarRedpackBean

class ApplyRadarRedpackBean4(
    private val activity: DramaPlayActivity,
    private val radarRedpackBean: RadarRedpackBean
) : (Int, (String) -> Unit) -> Unit {
    override fun invoke(poslId: Int, startWatchVideoCallback: (String) -> Unit) {
        activity.showLoadingWithAni()
        activity.presenter.watchRedEnvelopeAd(
            radarRedpackBean.redpackId,
            poslId,
            ApplyRadarRedpackBean4_1(activity), ApplyRadarRedpackBean4_2(activity, startWatchVideoCallback)
        )

    }

}
