/*
 * Shows the presenter's float window unless the callback reports a new user with index 2.
 */
package com.syvetor.drama.main

import unnamed.BiCallback
import unnamed.StringDecoder

class FloatWindowCallback(private val presenter: DramaMainPresenter) : BiCallback<Boolean, Int, Unit> {
    override fun invoke(isNewUser: Boolean, index: Int) {
        if (isNewUser && index == 2) {
            var ll = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ll += StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // The view is read from the presenter each time and may be null, in which case nothing
            // is shown.
            val view = presenter.view
            view?.showFloatWindow()
            var ll = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ll += StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
