/*
 * Ad listener that passes the controller it holds to the callback once the ad has loaded. On a
 * failure it passes null instead, and it also posts a presenter state refresh to the main thread.
 */
package com.syvetor.drama.play

import unnamed.AdController
import unnamed.AdListener
import unnamed.MainThreadPoster

internal class RefreshAfterAdListener(
    private val callback: (AdController?) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val ad: AdController
) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        callback(ad)
    }

    override fun onAdFailed(errorMsg: String?) {
        super.onAdFailed(errorMsg)
        // The caller gets null rather than the controller, so it can tell a failed load from a
        // loaded one.
        callback(null)
        // 失败后 刷新下状态
        MainThreadPoster.post {
            refreshAfterAd(presenter)
        }
    }

    private fun refreshAfterAd(presenter: DramaPlayPresenter) {
        presenter.refreshUnlockState()
    }
}
