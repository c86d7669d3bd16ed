/*
 * Takes the detail data for a drama and passes at most one red-pack bean to the presenter's view,
 * with the progress red-pack taking priority over the radar one.
 */
package com.syvetor.drama.play

import unnamed.DetailData

class QueryEarnProgressRedEnvelopeLambda1(
    private val presenter: DramaPlayPresenter
) : Function1<DetailData?, Unit> {
    override fun invoke(detailData: DetailData?) {
        // A null detailData, or one holding neither bean, does nothing, and a null view also drops
        // the update.
        if (detailData?.progressRedpack != null) {
            presenter.view?.applyProgressRedpackBean(detailData.progressRedpack)
        } else if (detailData?.radarRedpack != null) {
            presenter.view?.applyRadarRedpackBean(detailData.radarRedpack)
        }
    }
}
