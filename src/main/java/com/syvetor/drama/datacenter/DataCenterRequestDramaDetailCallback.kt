/*
 * Posts to the main thread a call to the success callback with the first detail item, or with null
 * when the list is null or empty.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadExecutor

internal class DataCenterRequestDramaDetailCallback(
    private val successCallback: (DramaItem?) -> Unit
) : (List<DramaItem>?) -> Unit {
    override fun invoke(list: List<DramaItem>?) {
        MainThreadExecutor.post {
            if (list.isNullOrEmpty()) {
                successCallback(null)
            } else {
                successCallback(list[0])
            }
        }
    }
}
