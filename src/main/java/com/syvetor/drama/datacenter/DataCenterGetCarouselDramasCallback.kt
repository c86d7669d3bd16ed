/*
 * Ignores its Boolean argument and passes the carouselDramas of center's member info to the
 * callback, or null when there is no member info.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfoResponse

internal class DataCenterGetCarouselDramasCallback(
    private val callback: (List<UserInfoResponse.ConfigInfo.RecommendDrama>?) -> Unit,
    private val center: DataCenter
) : Function1<Boolean, Unit> {
    @Override
    override fun invoke(b: Boolean) {
        callback.invoke(center.getMemberInfo()?.carouselDramas)
    }
}
