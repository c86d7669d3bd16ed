/*
 * Ignores its Boolean argument and passes memberGoodsConfigs from center's member info to the
 * callback, or null when no member info is present.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfoResponse

internal class DataCenterGetMemberGoodsConfigsCallback(
    private val callback: (List<UserInfoResponse.MemberInfo.MemberGoods>?) -> Unit,
    private val center: DataCenter
) : Function1<Boolean, Unit> {
    @Override
    override fun invoke(b: Boolean) {
        callback.invoke(center.getMemberInfo()?.memberGoodsConfigs)
    }

}
