/*
 * Supplies the display text for a balance: resolveText on the data center when a conversion string
 * is set, otherwise StringDecoder's output for empty arrays.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfoResponse

internal class DealShowBalanceCallback(
    private val convertBalance: String,
    private val dealShowBalance: (String) -> Unit,
    private val center: DataCenter
) : (UserInfoResponse.BalanceInfo) -> Unit {

    override fun invoke(info: UserInfoResponse.BalanceInfo) {
        if (!TextUtils.isEmpty(convertBalance)) {
            // Either way, the callback receives exactly one string.
            dealShowBalance(center.resolveText(info, convertBalance))
        } else {
            dealShowBalance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
