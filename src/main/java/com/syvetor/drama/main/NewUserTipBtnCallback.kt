package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * Receives the award after the new-user tip's button click when the code matches.
 */
internal class NewUserTipBtnCallback(private val fragment: DramaMainFragment) : (Int) -> Unit {
    override fun invoke(errcode: Int) {
        if (UserUtil.instance.isStatusCode1004(errcode)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            fragment.presenter.receiveAward(true)
        }
    }
}
