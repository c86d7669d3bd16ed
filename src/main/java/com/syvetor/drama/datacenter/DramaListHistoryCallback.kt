/*
 * Merges viewing history into a fetched drama list: a background task walks center.viewedList in
 * order, copies each record's progress and episode data onto the matching item, keeps at most
 * eight, and hands them to callback on the UI thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.TaskRunner

/**
 * 劇列表歷史觀看記錄回調
 */
class DramaListHistoryCallback(
    private val center: DataCenter,
    private val callback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {

    override fun invoke(list: List<DramaItem>) {
        // 匹配历史记录, 最多 8 条
        TaskRunner.getInstance().execute(Runnable {
            val dramaItem = ArrayList<DramaItem>()
            val viewedDramas = center.viewedList
            // With no history, callback still receives an empty list.
            if (viewedDramas != null) {
                for ((index, tmp) in viewedDramas.withIndex()) {
                    val dramaId = tmp.id
                    // Records with no match in list are skipped and don't count toward the eight.
                    val item = center.findDramaItem(dramaId, list)
                    if (item != null) {
                        item.setCurrentProgress(tmp.lastViewNo)
                        item.lastViewNo = tmp.lastViewNo
                        item.lastViewTime = tmp.lastViewTime
                        item.unlockedEpisodes = tmp.unLockEpisodes
                        item.finishedEpisodes = tmp.finishEpisodes
                        item.viewOrder = tmp.viewOrder
                        dramaItem.add(item)
                    }
                    if (dramaItem.size >= 8) break
                }
            }
            // 回到主线程回调
            MainThreadPoster.runOnUiThread(Runnable {
                callback.invoke(dramaItem)
            })
        })
    }

}
