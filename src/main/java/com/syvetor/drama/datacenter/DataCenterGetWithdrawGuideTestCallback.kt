/*
 * Ignores its Boolean argument and forwards the Int from center.getCount() to the callback.
 */
package com.syvetor.drama.datacenter

internal class DataCenterGetWithdrawGuideTestCallback(
    private val callback: (Int) -> Unit,
    private val center: DataCenter
) : Function1<Boolean, Unit> {
    @Override
    override fun invoke(b: Boolean) {
        callback.invoke(center.getCount())
    }

}
