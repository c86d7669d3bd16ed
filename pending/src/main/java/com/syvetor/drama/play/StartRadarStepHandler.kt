/*
 * Turns an award amount into a radar start. It hands startRadarFromView a StartRadarAwardHandler
 * holding this amount and a StartRadarRetryAction.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

internal class StartRadarStepHandler(
    private val view: RadarRedPacketsView,
    private val active: Boolean,
    private val validCache: ValidCache,
    private val showRadarRedPacketsDialogCloseFun: Function0<Unit>,
) : Function1<String, Unit> {
    override fun invoke(addBalance: String) {
        val view = view
        // The first argument is the inverse of active, so an active state passes false.
        view.startRadarFromView(
            !active,
            StartRadarAwardHandler(
                view,
                addBalance,
                validCache,
                active,
                showRadarRedPacketsDialogCloseFun
            ),
            StartRadarRetryAction(view)
        )
    }
}
