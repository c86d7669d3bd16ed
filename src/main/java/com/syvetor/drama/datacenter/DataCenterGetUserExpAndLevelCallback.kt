/*
 * Ignores its Boolean argument and passes center.getLastFetchTime() and center.getPageCount() to
 * the two-argument callback, in that order.
 */
package com.syvetor.drama.datacenter

import unnamed.BiCallback

internal class DataCenterGetUserExpAndLevelCallback(
    private val callback: BiCallback<Long, Int, Unit>,
    private val center: DataCenter
) : Function1<Boolean, Unit> {
    @Override
    override fun invoke(b: Boolean) {
        callback.invoke(center.getLastFetchTime(), center.getPageCount())
    }


}
