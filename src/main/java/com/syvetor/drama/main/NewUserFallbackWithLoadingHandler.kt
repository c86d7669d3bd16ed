/*
 * This shows the new-user red pocket dialog immediately, then runs the presenter's new-user check
 * again 200 ms later on the main thread.
 */
package com.syvetor.drama.main

import unnamed.MainThreadPoster

internal class NewUserFallbackWithLoadingHandler(
    private val presenter: DramaMainPresenter,
) : () -> Unit {
    override fun invoke() {
        presenter.view?.showNewUserRedPocketDialog(true)
        MainThreadPoster.postDelayed({ presenter.checkNewUserRedPocket() }, 200L)
    }
}
