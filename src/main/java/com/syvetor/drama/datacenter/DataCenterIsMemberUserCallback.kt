/*
 * Reports true to the callback when center.getUserInfoDetail() is non-null and false otherwise.
 * The Boolean argument is not used.
 */
package com.syvetor.drama.datacenter

internal class DataCenterIsMemberUserCallback(
    private val callback: (Boolean) -> Unit,
    private val center: DataCenter
) : Function1<Boolean, Unit> {
    @Override
    override fun invoke(b: Boolean) {
        if (center.getUserInfoDetail() != null) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }
}
