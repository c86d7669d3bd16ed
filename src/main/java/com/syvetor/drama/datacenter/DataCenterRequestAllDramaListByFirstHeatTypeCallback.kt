/*
 * Builds at most one heat group on a background thread from the first item of the data center's
 * cached index. The group takes that item's type and type name, and its dramas come from
 * refreshItems, which gets the cache time, the item's exclude ids, type, name and special index
 * configs, plus the fetched list. The results are then handed to the callback on the main thread.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.DramaHeatGroup
import unnamed.DramaItem
import unnamed.BackgroundExecutor
import unnamed.MainThreadExecutor
import unnamed.StringDecoder

internal class DataCenterRequestAllDramaListByFirstHeatTypeCallback(
    private val startElapsedRealtime: Long,
    private val dataCenter: DataCenter,
    private val cacheTime: Long,
    private val callback: (List<DramaHeatGroup>) -> Unit
) : (List<DramaItem>) -> Unit {
    override fun invoke(list: List<DramaItem>) {
        // Timing texts are built here but not passed on
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val endElapsedRealtime = SystemClock.elapsedRealtime()
        // Elapsed milliseconds since the request began, taken from the monotonic clock so that
        // wall-clock changes don't skew it.
        val elapsedRealtime = endElapsedRealtime - startElapsedRealtime
        val elapsedText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + elapsedRealtime
        BackgroundExecutor.getInstance().execute {
            val results = ArrayList<DramaHeatGroup>()

            val indexBean = dataCenter.getCachedIndex()
            // run gives return@run a target, so a missing index skips building the group but still
            // posts the results, which are then empty.
            run {
                if (indexBean?.items.isNullOrEmpty()) return@run
                // The check above guarantees a non-null index with at least one item, and only
                // this first item is used.
                val item = indexBean!!.items[0]

                val heatGroup = DramaHeatGroup()
                heatGroup.type = item.type
                heatGroup.name = item.typeName

                val excludeIds = item.excludeIds
                val type = item.type
                val typeName = item.typeName
                val specialIdxConfigs = item.specialIdxConfigs
                val refreshItems = dataCenter.refreshItems(
                    cacheTime,
                    excludeIds,
                    type,
                    typeName,
                    specialIdxConfigs,
                    list
                )
                heatGroup.dramas = refreshItems

                results.add(heatGroup)
            }

            MainThreadExecutor.post {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val totalText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    (SystemClock.elapsedRealtime() - startElapsedRealtime)
                callback(results)
            }
        }
    }
}
