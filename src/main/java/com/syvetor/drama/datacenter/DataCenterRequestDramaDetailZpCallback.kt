/*
 * Passes the first item, or null for an empty list, straight to the success callback on the
 * calling thread without posting.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem

internal class DataCenterRequestDramaDetailZpCallback(
    private val successCallback: (DramaItem?) -> Unit
) : (List<DramaItem>) -> Unit {
    override fun invoke(list: List<DramaItem>) {
        if (list.isEmpty()) {
            successCallback(null)
        } else {
            successCallback(list[0])
        }
    }
}
