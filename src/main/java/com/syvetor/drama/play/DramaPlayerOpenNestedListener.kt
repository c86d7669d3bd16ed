/*
 * Relays the shown page's events to an outer listener. It copies its drama onto that listener
 * before each forwarded call. After a show failure or after the page closes, it posts the same
 * presenter preload call to the main thread. So the player flow continues whether or not the page
 * was seen.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.MainThreadPoster

internal class DramaPlayerOpenNestedListener(
    private val listener: CPOnSPage.DramaAwareListener,
    private val presenter: DramaPlayPresenter,
    private val activity: Activity
) : CPOnSPage.DramaAwareListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        listener.drama = drama
        listener.onAdLoaded()
    }

    override fun onAdShowed() {
        super.onAdShowed()
        listener.drama = drama
        listener.onAdShowed()
    }

    override fun onAdFailed(errorMsg: String?) {
        super.onAdFailed(errorMsg)
        listener.drama = drama
        listener.onAdFailed(errorMsg)
        MainThreadPoster.post { openDramaPlayer(presenter, activity) }
    }

    /**
     * A close is not forwarded to the outer listener; it only starts the presenter call.
     */
    override fun onAdClosed() {
        super.onAdClosed()
        MainThreadPoster.post { openDramaPlayerOnResume(presenter, activity) }
    }

    /**
     * This and openDramaPlayerOnResume make the same presenter call; they differ only in which
     * event uses them.
     */
    private fun openDramaPlayer(presenter: DramaPlayPresenter, activity: Activity) {
        presenter.preloadUnLockShowKPA(activity)
    }

    private fun openDramaPlayerOnResume(presenter: DramaPlayPresenter, activity: Activity) {
        presenter.preloadUnLockShowKPA(activity)
    }
}
