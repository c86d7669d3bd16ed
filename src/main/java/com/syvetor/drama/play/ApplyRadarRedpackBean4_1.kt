/*
 * Callback passed first to watchRedEnvelopeAd; its invoke performs no action.
 */
package com.syvetor.drama.play

class ApplyRadarRedpackBean4_1(private val activity: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
    }

}
