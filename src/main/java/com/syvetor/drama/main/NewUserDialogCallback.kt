/*
 * When the first argument is true, this schedules the new-user red pocket dialog through the main
 * service's runTask; a false argument does nothing, and the int is ignored.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.BiCallback

internal class NewUserDialogCallback(private val presenter: DramaMainPresenter) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        if (p1) {
            val provider = ComponentManager.getInstance().getMainService()
            provider.runTask { presenter.view?.showNewUserRedPocketDialog(true) }
        }
    }
}
