/*
 * Ends the unlock ad's loading state: success hides it, and failure replaces it with an
 * auto-hiding message.
 */
package com.syvetor.drama.play

import unnamed.StringDecoder

class CanNotUserMovieTicket1_1_1_2_1(private val activity: DramaPlayActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            activity.hideLoading()
        } else {
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

}
