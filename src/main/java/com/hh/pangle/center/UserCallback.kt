/*
 * Handles the outcome of an IDJXService request that returns a DJXUser by updating two flags on
 * the shared PangleContentADHelper and then running the matching optional callback. Both paths
 * reset dpSdkInited to false, while dramaInited records whether the request succeeded.
 */
package com.hh.pangle.center

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUser
import kotlin.Unit
import unnamed.StringDecoder

class UserCallback(
    private val helper: PangleContentADHelper,
    private val successCallback: (() -> Unit)?,
    private val errorCallback: (() -> Unit)?,
): IDJXService.IDJXCallback<DJXUser> {
    override fun onSuccess(data: DJXUser?, others: DJXOthers?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The flags are set before the callback runs, so successCallback sees the updated helper
        // state, and a null callback is skipped.
        helper.dramaInited = true
        helper.dpSdkInited = false
        successCallback?.invoke()
    }

    override fun onError(code: Int, msg: String?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        // Both flags end false here, so a later check of dramaInited treats the failed request
        // like one that never ran.
        helper.dramaInited = false
        helper.dpSdkInited = false
        errorCallback?.invoke()
    }
}
