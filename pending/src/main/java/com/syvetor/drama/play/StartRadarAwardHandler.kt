/*
 * Receives the radar start result: the area indexes plus start and balance functions. It fills
 * radarBigDialog with the amount and with go and close runnables. The go runnable carries
 * addBalanceFun and the close runnable carries doStartRadarFun. It then reports the balance,
 * pauses the radar and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.TriCallback

internal class StartRadarAwardHandler(
    private val view: RadarRedPacketsView,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: Function0<Unit>,
) : TriCallback<IntArray, Function0<Unit>, Function0<Unit>, Unit> {
    override fun invoke(
        globalAreaIndex: IntArray,
        doStartRadarFun: Function0<Unit>,
        addBalanceFun: Function0<Unit>,
    ) {
        val view = view
        view.radarBigDialog.addBalance = addBalance
        view.radarBigDialog.goRunnable = StartRadarGoRunnable(
            addBalanceFun,
            view,
            validCache,
            active,
            showRadarRedPacketsDialogCloseFun,
            addBalance
        )
        view.radarBigDialog.closeRunnable = StartRadarCloseRunnable(
            doStartRadarFun,
            view,
            showRadarRedPacketsDialogCloseFun,
            addBalance,
            validCache,
            active
        )
        // Passes the global area indexes straight to the dialog's xy before it is shown.
        view.radarBigDialog.xy(globalAreaIndex)
        val function3 = view.onBalanceCallback
        // The valid cache value goes to the callback as a string, alongside the amount and the
        // active flag.
        function3?.invoke(
            addBalance,
            validCache.value.toString(),
            active
        )
        view.pauseRadar()
        view.radarBigDialog.show()
    }
}
