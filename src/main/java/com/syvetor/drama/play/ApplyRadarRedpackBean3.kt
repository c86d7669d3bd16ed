/*
 * Shows a loading animation, then asks the presenter for the selected AdController, which
 * ApplyRadarRedpackBean3_1 receives before the caller's function does.
 */
package com.syvetor.drama.play

import unnamed.AdController

class ApplyRadarRedpackBean3(val activity: DramaPlayActivity) :
    ((AdController?) -> Unit) -> Unit {
    override fun invoke(function: (function: AdController?) -> Unit) {
        activity.showLoadingWithAni()
        activity.presenter.withSelectedPresenter(ApplyRadarRedpackBean3_1(activity, function))
    }

}
