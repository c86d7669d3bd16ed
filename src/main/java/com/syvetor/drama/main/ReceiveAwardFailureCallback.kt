/*
 * Handles a failed award claim by telling the presenter's view that no award was received, unless
 * the callback is quiet or there is no view.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class ReceiveAwardFailureCallback(private val quiet: Boolean, private val presenter: DramaMainPresenter): Function1<String, Unit> {

    override fun invoke(message: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            presenter.view?.receiveAward(false, null)
        }
    }
}
