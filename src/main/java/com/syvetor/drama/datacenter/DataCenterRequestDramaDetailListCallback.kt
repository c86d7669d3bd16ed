/*
 * For each requested drama id in order, finds the matching item in the fetched list on a
 * background thread. It rebuilds that item's episode list and finished marks, lets the data center
 * refresh its state and collects it. The collected items are then posted to the success callback
 * on the main thread. Ids with no match, or whose item has a null dpDrama, are dropped, so the
 * result can be shorter than the id list.
 */
package com.syvetor.drama.datacenter

import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.MainThreadExecutor

internal class DataCenterRequestDramaDetailListCallback(
    private val dramaId: MutableList<String>,
    private val dataCenter: DataCenter,
    private val successCallback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {
    override fun invoke(list: List<DramaItem>) {
        BackgroundExecutor.getInstance().execute {
            // 返回已解锁、已看完集数
            val dramaItems = mutableListOf<DramaItem>()
            dramaId.forEach {
                val dramaItem = dataCenter.findDramaItem(it, list)
                dramaItem?.apply {
                    if (dpDrama != null) {
                        // Starts with episodes 1..total, all created with flag true, in a sorted
                        // set so the final list follows Episode order.
                        val episodes = sortedSetOf<DramaItem.Episode>()
                        val total = dpDrama.total
                        for (i in 0 until total) {
                            episodes.add(DramaItem.Episode.create(i + 1, true))
                        }

                        val unlockEpisodes = sortedSetOf<DramaItem.Episode>()

                        // 列表形式返回当前可以直接看的集数
                        unlockedEpisodes?.forEach {
                            // Two or more parts are read as an inclusive range from the first to
                            // the second number, and one part as a single episode. A non-numeric
                            // part throws, and the catch below skips only that entry.
                            val split = it.split(*arrayOf<String>())
                            if (split.isNotEmpty()) {
                                try {
                                    if (split.size > 1) { // 区间
                                        val si = split[0].toInt()
                                        val ei = split[1].toInt()

                                        for(i in si..ei) {
                                            unlockEpisodes.add(
                                                DramaItem.Episode.create(
                                                    i,
                                                    false
                                                )
                                            )
                                        }
                                    } else { // 单个数字
                                        val i = split[0].toInt()
                                        unlockEpisodes.add(
                                            DramaItem.Episode.create(
                                                i,
                                                false
                                            )
                                        )
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }

                        // 表示当前可以直接观看的集数
                        if (unlockIndex >= 1) {
                            // Episodes 1 through unlockIndex are added as well, and a zero or
                            // negative unlockIndex adds none.
                            for (i in 1..unlockIndex) {
                                unlockEpisodes.add(
                                    DramaItem.Episode.create(
                                        i,
                                        false
                                    )
                                )
                            }
                        }

                        // Removing and then re-adding swaps each flag-true episode that compares
                        // equal for its flag-false twin, because a set keeps the existing entry on
                        // add. Numbers above total are added as well. For example, with total 4,
                        // unlockIndex 2 and unlockedEpisodes ["4"], episodes 1, 2 and 4 end up
                        // false while 3 stays true.
                        episodes.removeAll(unlockEpisodes)

                        episodes.addAll(unlockEpisodes)

                        // 修改数据
                        val allEpisodes = mutableListOf<DramaItem.Episode>()
                        // Copied into a list so that finished marks can be set by position below.
                        allEpisodes.addAll(episodes)
                        this.episodes = allEpisodes

                        // 已看过
                        finishedEpisodes?.forEach {
                            val split = it.split(*arrayOf<String>())
                            if (split.isNotEmpty()) {
                                try {
                                    if (split.size > 1) { // 区间
                                        val si = split[0].toInt()
                                        val ei = split[1].toInt()

                                        for(i in si..ei) {
                                            // Marks by position i-1 in the sorted list. An
                                            // out-of-range number throws and is swallowed, while
                                            // marks already set for earlier numbers of the range
                                            // stay in place.
                                            this.episodes[i-1].finished = true
                                        }
                                    } else { // 单个数字
                                        val i = split[0].toInt()
                                        this.episodes[i-1].finished = true
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }

                        // Runs after the episode list and finished marks are in place, so the data
                        // center sees the final state.
                        dataCenter.refreshDramaState(this)

                        dramaItems.add(this)
                    }
                }
            }
            MainThreadExecutor.post { successCallback(dramaItems) }
        }
    }
}
