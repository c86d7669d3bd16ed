package com.syvetor.drama.main

import unnamed.MainThreadPoster

/**
 * Shows the new-user red pocket dialog and checks the red pocket again 200 ms later.
 */
class MainFlowRedPocketDialogAction(
    private val presenter: DramaMainPresenter,
) : () -> Unit {

    override fun invoke() {
        presenter.view?.showNewUserRedPocketDialog(true)
        MainThreadPoster.postDelayed({
            presenter.checkNewUserRedPocket()
        }, 200)
    }
}
