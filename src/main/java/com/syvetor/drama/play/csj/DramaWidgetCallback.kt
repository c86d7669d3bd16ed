/*
 * Forwards a DramaWidget to whatever listener the presenter holds at call time, and drops it when
 * none is set.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaWidget

class DramaWidgetCallback(private val presenter: CSJDramaPlayPresenter) : Function1<DramaWidget, Unit> {
    override fun invoke(dramaWidget: DramaWidget) {
        val listener = presenter.listener
        if (listener != null) {
            listener.requestDramaDetailResultDpWidget(dramaWidget)
        }
    }
}
