/*
 * Creates a DataCenter and calls requestWithTimeout on it with an empty callback before returning
 * it.
 */
package com.syvetor.drama.datacenter

internal object DataCenterFactory : () -> DataCenter {

    override fun invoke(): DataCenter {
        return DataCenter().also {
            it.requestWithTimeout(Long.MIN_VALUE) {}
        }
    }
}
