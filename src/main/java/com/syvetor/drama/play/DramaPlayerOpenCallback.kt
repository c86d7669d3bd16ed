/*
 * Wraps an outer listener for the page shown before the player opens. Once the page content loads,
 * it shows the page with a nested listener that reports events back to the same outer listener. If
 * loading fails, it reports the error outward and asks the presenter to continue on the main
 * thread.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.LabelTexts
import unnamed.MainThreadPoster

internal class DramaPlayerOpenCallback(
    private val activity: Activity,
    private val listener: CPOnSPage.DramaAwareListener,
    private val presenter: DramaPlayPresenter
) : CPOnSPage.DramaAwareListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        CPOnSPage.show(activity, LabelTexts.getStatusText(),
            DramaPlayerOpenNestedListener(listener, presenter, activity))
    }

    override fun onAdFailed(errorMsg: String?) {
        super.onAdFailed(errorMsg)
        // Copies this listener's drama to the outer listener before forwarding, so the outer
        // listener gets the same item.
        listener.drama = drama
        listener.onAdFailed(errorMsg)
        // Posted to the main thread, so the presenter call never runs on the thread that reported
        // the failure.
        MainThreadPoster.post { openDramaPlayer(presenter, activity) }
    }

    private fun openDramaPlayer(presenter: DramaPlayPresenter, activity: Activity) {
        presenter.preloadUnLockShowKPA(activity)
    }
}
