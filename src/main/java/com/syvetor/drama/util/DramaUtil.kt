/*
 * Holds one DramaItem/String pair that other code waits on, builds DramaItem lists from
 * recommendation config, pads drama lists with entries from the first heat group that DataCenter
 * loads, and styles rank badges and tip labels. cacheSelection stores the pair once and runs the
 * waiting callbacks under a shared lock, while onPairReady either answers at once or queues its
 * callback. Both fetch methods return early through their listener when nothing is missing;
 * otherwise they answer only once DataCenter.load calls back. Every view styling step is posted
 * through MainThreadPoster.
 */
package com.syvetor.drama.util

import android.graphics.Color
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppUtils
import unnamed.BiCallback
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaPayload
import unnamed.MainThreadPoster
import unnamed.MathUtil
import unnamed.StringDecoder
import unnamed.UserInfoResponse

/**
 * 缓存一对剧目，供外部稍后消费。
 */
object DramaUtil {
    /**
     * Exposes the object itself as a static field, so Java callers can write DramaUtil.instance.
     */
    @JvmField
    val instance = this


    var currentSource: String=""
    /**
     * Only cacheSelection writes this, and only while it is null, so the first non-null pair is
     * kept and later ones are ignored; nothing here resets it.
     */
    var cachedPair: Pair<DramaItem, String>? = null
        private set

    /**
     * Callbacks that onPairReady registered before any pair existed; they wait here until
     * cacheSelection drains them.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<BiCallback<DramaItem, String, Unit>>()
    /**
     * Guards onPairReady's check-then-queue against cacheSelection's set-then-drain, so a callback
     * cannot be queued after the drain and be left waiting.
     */
    private val lock = Any()

    /**
     * Each tip helper sets a drawable background and a parsed text color, then shows the view;
     * Color.parseColor throws IllegalArgumentException on a string that is not a color.
     */
    private fun showDefaultTip(view: android.widget.TextView) {
        view.background =
            AppCompatResources.getDrawable(AppUtils.getApplication(), R.drawable.drama_type_tip_bg_default)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = android.view.View.VISIBLE
    }

    private fun showTip4(view: android.widget.TextView) {
        view.background =
            AppCompatResources.getDrawable(AppUtils.getApplication(), R.drawable.drama_type_tip_bg_4)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = android.view.View.VISIBLE
    }

    private fun hideTextView(view: android.widget.TextView) {
        view.visibility = android.view.View.GONE
    }

    private fun hideView(view: android.view.View) {
        view.visibility = android.view.View.GONE
    }

    private fun showTip1(view: android.widget.TextView) {
        view.background =
            AppCompatResources.getDrawable(AppUtils.getApplication(), R.drawable.drama_type_tip_bg_1)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = android.view.View.VISIBLE
    }

    private fun showNo3(view: android.view.View) {
        view.visibility = android.view.View.VISIBLE
        view.background = AppCompatResources.getDrawable(
            AppUtils.getApplication(),
            R.drawable.drama_no3_bg
        )
    }

    private fun showNo2(view: android.view.View) {
        view.visibility = android.view.View.VISIBLE
        view.background = AppCompatResources.getDrawable(
            AppUtils.getApplication(),
            R.drawable.drama_no2_bg
        )
    }

    /**
     * Only cacheSelection calls this, while holding lock and right after setting cachedPair, which
     * is why the !! accesses hold. Clearing after the loop makes each queued callback run once.
     */
    private fun drainPendingCallbacks() {
        val snapshot = pendingCallbacks
        if (snapshot.isEmpty()) return
        for (callback in snapshot) {
            callback.invoke(
                cachedPair!!.first,
                cachedPair!!.second
            )
        }
        pendingCallbacks.clear()
    }


    private fun showTip2(view: android.widget.TextView) {
        view.background =
            AppCompatResources.getDrawable(AppUtils.getApplication(), R.drawable.drama_type_tip_bg_2)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = android.view.View.VISIBLE
    }

    private fun showTip3(view: android.widget.TextView) {
        view.background =
            AppCompatResources.getDrawable(AppUtils.getApplication(), R.drawable.drama_type_tip_bg_3)
        view.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        view.visibility = android.view.View.VISIBLE
    }

    private fun showNo1(view: android.view.View) {
        view.visibility = android.view.View.VISIBLE
        view.background = AppCompatResources.getDrawable(
            AppUtils.getApplication(),
            R.drawable.drama_no1_bg
        )
    }

    /**
     * Returns true when str begins with the decoded prefix.
     */
    fun hasSourcePrefix(str: String): Boolean {
        return str.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /** 根据排名显示角标（0=第1、1=第2、2=第3，其他值隐藏）。 */
    fun showRankBadge(badge: android.view.View, type: Int) {
        // Ranks 0, 1 and 2 get the first, second and third badge backgrounds; any other value,
        // negative included, hides the badge. Posting lets callers use this from any thread.
        when (type) {
            0 -> MainThreadPoster.post { showNo1(badge) }
            1 -> MainThreadPoster.post { showNo2(badge) }
            2 -> MainThreadPoster.post{ showNo3(badge) }
            else -> MainThreadPoster.post{ hideView(badge) }
        }
    }

    /**
     * 检查 ids 中每个 dramaId 是否已在 currentList 中；
     * 缺失的下标处依次插入热门列表中不在 ids 内的剧目。
     *
     * @param ids  需要对齐的 dramaId 列表
     * @param currentList 当前已有的 DramaItem 列表
     * @param listener 完成后的回调，参数为补齐后的列表
     */
    fun fetchUpDpDramaByIndex(
        ids: List<String>,
        currentList: List<DramaItem>,
        listener: ((List<DramaItem>) -> Unit)?
    ) {
        // n counts how many ids exceed the current items, e.g. 5 ids and 3 items give 2; when it
        // is 0 the listener gets currentList unchanged, synchronously and without loading.
        val n = MathUtil.max(ids.size - currentList.size, 0)
        if (n <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            listener?.invoke(currentList)
            return
        }
        // Works on a copy so the caller's currentList is never mutated.
        val list = currentList.toMutableList()
        DataCenter.getInstance().load { heat ->
            val missingIndices = mutableListOf<Int>()
            // Index i counts as missing when no item in list has ids[i] as its dramaId; e.g. ids
            // [a,b,c] with items a and c gives missingIndices [1].
            for ((i, id) in ids.withIndex()) {
                if (list.none { it?.dramaId == id }) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + i + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    missingIndices.add(i)
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + i + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
            // Only the first heat group's dramas are candidates; an empty heat result leaves
            // nothing to insert.
            val items = if (heat.isNotEmpty()) heat[0].dramas else emptyList()

            if (!items.isNullOrEmpty() && missingIndices.isNotEmpty()) {
                var replaceIndex = 0
                // Walks the candidates in order, skips any whose dramaId is already in ids, and
                // inserts the rest at the missing indices in ascending order, stopping once all
                // are filled. Example: ids [a,b,c], list [a,c], heat [a,x,y] gives a skipped, x
                // inserted at 1, result [a,x,c].
                for ((i, item) in items.withIndex()) {
                    if (!ids.contains(item.dramaId)) {
                        list.add(missingIndices[replaceIndex], item)
                        replaceIndex++
                    }
                    if (replaceIndex >= missingIndices.size) break
                }
            }

            // Called even when nothing was inserted, so the caller gets a result every time load
            // calls back.
            listener?.invoke(list)
        }
    }

    /**
     * 在 currentList 尾部追加热门列表中不在 dramaIds 内的剧目，最多补足两者的长度差。
     * queryType 为 1 时只取奇数下标，为 2 时只取偶数下标，为 3 时不限。
     */
    fun fetchUpDpDramaAtTheEnd(
        dramaIds: MutableList<String>,
        currentList: List<DramaItem>,
        queryType: Int=3,
        dataLiveResult: ((List<DramaItem>) -> Unit)?
    ) {
        // Same shortfall rule as fetchUpDpDramaByIndex: no gap means currentList is returned at
        // once without loading.
        val n = MathUtil.max(dramaIds.size - currentList.size, 0)
        if (n <= 0) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dataLiveResult?.invoke(currentList)
            return
        }
        DataCenter.getInstance().load { heat ->
            val list = currentList.toMutableList()
            val items = if (heat.isNotEmpty()) heat[0].dramas else emptyList()
            var replaceIndex = 0
            // queryType picks candidates by their position in the heat list: 1 takes odd indices,
            // 2 even ones, 3 all; any other value appends nothing.
            if (!items.isNullOrEmpty()) {
                if (queryType == 1) {
                    for ((i, item) in items.withIndex()) {
                        // dramaId is compared as a string against dramaIds. replaceIndex counts
                        // appended items, so at most n are added, and fewer when the heat list
                        // runs out. Example: heat [p,q,r,s], queryType 1, n 1 appends q if its id
                        // is not in dramaIds.
                        if (i%2 != 0 && !dramaIds.contains(item.dramaId.toString())) {
                            list.add(item)
                            replaceIndex++
                        }
                        if (replaceIndex >= n) break
                    }
                } else if (queryType == 2) {
                    for ((i, item) in items.withIndex()) {
                        if (i%2 == 0 && !dramaIds.contains(item.dramaId.toString())) {
                            list.add(item)
                            replaceIndex++
                        }
                        if (replaceIndex >= n) break
                    }
                } else if (queryType == 3){
                    for ((i, item) in items.withIndex()) {
                        if (!dramaIds.contains(item.dramaId.toString())) {
                            list.add(item)
                            replaceIndex++
                        }
                        if (replaceIndex >= n) break
                    }
                }
            }
            dataLiveResult?.invoke(list)
        }
    }

    // ─────────────────────────────────────────────────────
    // 业务方法
    // ─────────────────────────────────────────────────────

    /**
     * 尚未缓存时写入缓存，并消费所有等待中的回调。
     */
    fun cacheSelection(pair: Pair<DramaItem, String>?) {
        // A null pair or an existing cache is ignored here, before the lock is taken.
        if (cachedPair == null && pair != null) {
            synchronized(lock) {
                cachedPair = pair
                drainPendingCallbacks()
            }
        }
    }

    /**
     * 已有缓存时立即回调，否则加入等待队列。
     */
    fun onPairReady(callback: BiCallback<DramaItem, String, Unit>) {
        // The callback runs while lock is held, so a slow callback also delays cacheSelection on
        // other threads.
        synchronized(lock) {
            if (cachedPair != null) {
                callback.invoke(cachedPair!!.first, cachedPair!!.second)
            } else {
                pendingCallbacks.add(callback)
            }
        }
    }

    // ═══════════════════ 辅助方法 ═══════════════════
    fun buildDramaItems(
        listType: Int,
        list: List<UserInfoResponse.ConfigInfo.RecommendDrama>
    ): List<DramaItem> {
        // One DramaItem per recommendation, in the same order.
        val result: MutableList<DramaItem> = ArrayList()
        for (rd in list) {
            result.add(DramaUtil.buildDramaItem(listType, rd))
        }
        return result
    }

    fun buildDramaItem(
        listType: Int,
        recommend: UserInfoResponse.ConfigInfo.RecommendDrama
    ): DramaItem {
        val mDramaItem = DramaItem()
        // listType 1 builds a DramaInfo with sourceType 1, 3 returns a DramaItem with nothing set,
        // and every other value builds a DramaPayload with sourceType 2.
        when (listType) {
            1 -> {
                val dramaInfo = DramaInfo()
                dramaInfo.id = recommend.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
                dramaInfo.coverImage = recommend.coverUrl
                dramaInfo.title = recommend.dramaName
                dramaInfo.description = recommend.recommendation
                mDramaItem.sourceType = 1
                mDramaItem.dpDrama = dramaInfo
                // A heatNum of 0 is replaced by DramaItem.hashToId applied to the title's hash
                // code.
                mDramaItem.heatNum = if (recommend.heatNum == 0L) DramaItem.hashToId(
                    dramaInfo.title.hashCode()
                ) else recommend.heatNum
            }

            3 -> {}

            else -> {
                val builder: DramaPayload.Builder = DramaPayload.Builder()
                // An id that does not parse as Long leaves builder.id at its default; the
                // exception is swallowed.
                try {
                    builder.id = (recommend.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
                } catch (e: NumberFormatException) {
                }
                builder.coverUrl = recommend.coverUrl
                builder.dramaName = recommend.dramaName
                builder.recommendation = recommend.recommendation

                val payload: DramaPayload = DramaPayload()
                payload.builder = builder
                mDramaItem.sourceType = 2
                mDramaItem.ksDrama = payload
                // A null dramaName hashes as 0 before DramaItem.hashToId.
                mDramaItem.heatNum = if (recommend.heatNum == 0L) DramaItem.hashToId(
                    builder.dramaName?.hashCode() ?: 0
                ) else recommend.heatNum
            }
        }
        return mDramaItem
    }

    /**
     * Same arguments, forwarded unchanged to showTip.
     */
    fun setTipByType(title: android.widget.TextView, type: Int, str: String) = showTip(title, type, str)

    /**
     * Only type 0 shows the label; any other type hides it. The text is set directly rather than
     * posted, so this should be called on the main thread.
     */
    fun showTip(title: android.widget.TextView, type: Int, str:String) {
        if (type == 0) {
            title.text = str
            // Branches are tried top to bottom, the first decoded label equal to str picks the
            // style, and any unmatched string gets the default style.
            when (str) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadPoster.post { showTip1(title) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadPoster.post { showTip2(title) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadPoster.post { showTip3(title) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadPoster.post { showTip4(title) }
                else -> MainThreadPoster.post { showDefaultTip(title) }
            }
        } else {
            MainThreadPoster.post { hideTextView(title) }
        }
    }


}
