/*
 * On a true first argument, passes the main service a step that asks the presenter's view, if
 * there is one, to show the new-user red pocket dialog.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

class RedPocketShowCallback(
    private val presenter: DramaMainPresenter
) : (Boolean, Int) -> Unit {
    override fun invoke(isInGroup: Boolean, i2: Int) {
        if (isInGroup) {
            val mainService = ComponentManager.getInstance().getMainService()
            mainService.runWhenReady { showRedPocketDialog() }
        }
    }

    private fun showRedPocketDialog() {
        presenter.view?.showNewUserRedPocketDialog(true)
    }
}
