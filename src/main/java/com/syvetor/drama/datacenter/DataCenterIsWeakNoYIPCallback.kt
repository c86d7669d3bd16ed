/*
 * Passes the negation of its Boolean argument to the callback, so true becomes false and false
 * becomes true.
 */
package com.syvetor.drama.datacenter

internal class DataCenterIsWeakNoYIPCallback(
    private val callback: (Boolean) -> Unit
) : Function1<Boolean, Unit> {
    @Override
    override fun invoke(p1: Boolean) {
        if (p1) {
            callback.invoke(false)
        } else {
            callback.invoke(true)
        }
    }
}
