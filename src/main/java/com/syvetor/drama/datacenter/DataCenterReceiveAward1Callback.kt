/*
 * Stores the received string in receiveAwardBean.result, then posts the optional success callback
 * with that same bean through MainThreadPoster. With a null callback, only the result is set.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster
import unnamed.ReceiveAwardBean

internal class DataCenterReceiveAward1Callback(
    private val receiveAwardBean: ReceiveAwardBean,
    private val successCallback: ((ReceiveAwardBean) -> Unit)?
) : Function1<String, Unit> {
    @Override
    override fun invoke(p1: String) {
        receiveAwardBean.result = p1
        MainThreadPoster.post { successCallback?.invoke(receiveAwardBean) }
    }
}
