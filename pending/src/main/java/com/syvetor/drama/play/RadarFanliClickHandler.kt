/*
 * Handles a reward click: points the double-it dialog's balance and close and watch actions at
 * this amount, then reports it and shows the dialog.
 */
package com.syvetor.drama.play

internal class RadarFanliClickHandler(
    private val view: RadarRedPacketsView,
) : Function1<String, Unit> {
    override fun invoke(addBalance: String) {
        val view = view
        view.doubleItDialog.addBalance = addBalance
        view.doubleItDialog.closeRunnable = FanliCloseRunnable(view, addBalance)
        view.doubleItDialog.watchVideoRunnable = FanliWatchRunnable(view, addBalance)
        val function1 = view.onAwardCallback
        function1?.invoke(addBalance)
        // The radar is paused before the dialog appears and is not resumed here.
        view.pauseRadar()
        view.doubleItDialog.show()
    }
}
