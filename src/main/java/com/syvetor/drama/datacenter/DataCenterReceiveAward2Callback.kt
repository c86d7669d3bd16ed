/*
 * Stores the received message on the award bean, then hands that bean to the optional success
 * callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.ReceiveAwardBean
import unnamed.MainThreadExecutor

internal class DataCenterReceiveAward2Callback(
    private val receiveAwardBean: ReceiveAwardBean,
    private val successCallback: ((ReceiveAwardBean) -> Unit)?
) : (String) -> Unit {
    override fun invoke(message: String) {
        receiveAwardBean.message = message
        MainThreadExecutor.post { successCallback?.invoke(receiveAwardBean) }
    }
}
