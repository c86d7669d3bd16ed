/*
 * Starts the progress red packet reward: it shows a loading animation, then has the presenter
 * watch a red envelope ad of the bean's type with -2. Failures go to WatchRedEnvelopeFailCallback
 * and results go to ProgressRedpackStartCallback, which carries the given start function.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedpackBean

class ProgressRedpackPlayCallback(private val activity: DramaPlayActivity, private val progressRedpackBean: ProgressRedpackBean):
    (Function1<String, Unit>) -> Unit
{
    override fun invoke(p0: Function1<String, Unit>) {
        val startWatchVideoFunctionIt: Function1<String, Unit> = p0
        activity.showLoadingWithAni()
        activity.getPresenter()!!.watchRedEnvelopeAd(progressRedpackBean.redPocketType, -2, WatchRedEnvelopeFailCallback(activity), ProgressRedpackStartCallback(activity, startWatchVideoFunctionIt))
    }
}
