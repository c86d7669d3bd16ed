/*
 * Filters a drama list by name substring and passes the accumulated result list to callback on the
 * UI thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadPoster

/**
 * 劇搜尋回調
 */
class DramaSearchCallback(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaItem>,
    private val callback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {

    override fun invoke(italyDramas: List<DramaItem>) {
        for (drama in italyDramas) {
            val name = drama.name
            // Case-sensitive substring test; results are appended, so anything already in
            // dramaItemResult reaches callback as well.
            if (name.contains(dramaName)) {
                dramaItemResult.add(drama)
            }
        }
        // 使用 runOnUiThread 确保在主线程执行
        MainThreadPoster.runOnUiThread(Runnable {
            callback(dramaItemResult)
        })
    }

}
