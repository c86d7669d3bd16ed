/*
 * Follows the same flow as the balance text but uses resolveName: a non-empty conversion string
 * goes through the data center, otherwise StringDecoder's output for empty arrays is passed on.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfoResponse

internal class DealShowFanliCallback(
    private val convertFanli: String,
    private val dealShowFanli: (String) -> Unit,
    private val center: DataCenter
) : (UserInfoResponse.BalanceInfo) -> Unit {

    override fun invoke(info: UserInfoResponse.BalanceInfo) {
        if (!TextUtils.isEmpty(convertFanli)) {
            dealShowFanli(center.resolveName(info, convertFanli))
        } else {
            dealShowFanli(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
