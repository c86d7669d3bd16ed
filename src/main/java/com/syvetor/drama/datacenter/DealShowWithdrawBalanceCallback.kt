/*
 * Produces a withdrawal-balance string by passing the balance info and a non-empty conversion
 * string to computeSignedParam; an empty conversion string yields StringDecoder's output for empty
 * arrays.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfoResponse

internal class DealShowWithdrawBalanceCallback(
    private val convertBalance: String, private val callback: (String) -> Unit,
    private val center: DataCenter
) : (UserInfoResponse.BalanceInfo) -> Unit {

    override fun invoke(info: UserInfoResponse.BalanceInfo) {
        if (!TextUtils.isEmpty(convertBalance)) {
            callback(center.computeSignedParam(info, convertBalance))
        } else {
            callback(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
