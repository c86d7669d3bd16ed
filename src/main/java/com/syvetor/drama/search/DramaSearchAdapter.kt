/*
 * Shows search results as a RecyclerView list of drama cards and fills each card with a cover, an
 * optionally highlighted title, a description, an episode count and a click that reports the item
 * and opens playback. setNewData and clearData change the backing list and refresh the whole view.
 * Holders are kept in pageItemViewHolder from creation or binding until they are recycled, so the
 * page's onResume and onScrollStop reach every live holder. mSearchKey, adapterModuleName and
 * needSpannableString are read at bind time, so changing them affects only rows bound afterwards.
 */
package com.syvetor.drama.search

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity

import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MediaLoader
import unnamed.StringDecoder

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolderDrama>() {

    companion object {
    }

    /**
     * Changed in place by clear and addAll and never reassigned.
     */
    private var mList: MutableList<DramaItem> = mutableListOf()

    /**
     * Used for title highlighting and also passed to the play screen.
     */
    var mSearchKey: String = ""   // 搜索的关键字
    var adapterModuleName: String = "" // 模块名，上报使用
    var recyclerViewOnScrollStateChangedLastState = -1 // RecyclerView onScrollStateChanged 事件上一个状态
    var needSpannableString = false // 剧集标题是否需要染色

    /**
     * Added to on creation, moved to the end on each bind, and removed on recycle, so each holder
     * appears at most once.
     */
    private val pageItemViewHolder: MutableList<DramaBaseViewHolder> = mutableListOf()// 保存当前所有item的holder ，用于页面生命周期的回调
    var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Forwards the page's resume to each tracked holder.
     */
    fun onResume() {
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**
     * 停止滚动
     */
    fun onScrollStop() {
        pageItemViewHolder.forEach {
            it.onScrollStop()
        }
    }

    /**
     * Notifies only when there was something to clear.
     */
    fun clearData() {
        if (!mList.isNullOrEmpty()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Always notifies, even when both lists are empty; the entries are copied into mList, so later
     * changes to newList do not reach the adapter.
     */
    fun setNewData(newList: List<DramaItem>) {
        if (!mList.isNullOrEmpty()) {
            mList.clear()
        }

        if (!newList.isNullOrEmpty()) {
            mList.addAll(newList)
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchHolderDrama, position: Int) {
        val dramaItem: DramaItem? = mList[position]
        if (dramaItem == null) {
            return
        }
        holder.onBind(dramaItem, position)
        // Removing first avoids a second entry, since onCreateViewHolder already added this
        // holder.
        pageItemViewHolder.remove(holder)
        pageItemViewHolder.add(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolderDrama {
        val inflater = LayoutInflater.from(parent.context)
        val rootView = inflater.inflate(R.layout.gz_drama_search_holder, parent, false)
        val holder = SearchHolderDrama(rootView)
        pageItemViewHolder.add(holder)
        // A holder keeps the recyclerView value present when it is created, so holders made before
        // it is set get null.
        holder.setRecyclerView(recyclerView)
        return holder
    }

    override fun onViewRecycled(holder: SearchHolderDrama) {
        super.onViewRecycled(holder)
        // Recycled holders stop receiving lifecycle callbacks until they are bound again.
        pageItemViewHolder.remove(holder)
    }

    inner class SearchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        val coverRiv: RoundImageView by lazy { itemView.findViewById(R.id.cover_riv) }
        val titleTv: TextView by lazy { itemView.findViewById(R.id.title_tv) }
        val descTv: TextView by lazy { itemView.findViewById(R.id.desc_tv) }
        val totalNoTv: TextView by lazy { itemView.findViewById(R.id.total_no_tv) }
        val goToWatchTv: TextView by lazy { itemView.findViewById(R.id.go_to_watch_tv) }

        override fun onBind(item: DramaItem, pos: Int) {
            super.onBind(item, pos)
            goToWatchTv.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setModuleName(adapterModuleName)
            // Reported order is one-based, so position 0 is reported as 1.
            setModuleOrder(pos + 1)
            //设置剧集封面图
            MediaLoader.loadImageDefault(
                itemView.context,
                coverRiv,
                item.getImageUrl()
            )

            //设置剧集标题
            val dramaTitleS = item.getName()
            if (needSpannableString) { // 只有需要高亮的时候才执行
                // Matches only the first case-sensitive occurrence; for the title "abcab" and key
                // "ab", start is 0 and characters 0 to 2 are colored, while an empty key gives
                // start 0 and an empty span.
                val start = dramaTitleS.indexOf(mSearchKey)
                if (start == -1) {
                    titleTv.text = dramaTitleS
                } else {
                    val titleSpannable = SpannableString(dramaTitleS)
                    titleSpannable.setSpan(
                        ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                        start,
                        start + mSearchKey.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    titleTv.text = titleSpannable
                }
            } else {
                titleTv.text = dramaTitleS
            }

            //设置描述
            descTv.text = if (item.getTitle().contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                item.getName()
            } else {
                item.getTitle()
            }

            //设置总集数
            val anyEpText = item.getDpFinishedNum().let {
                // A finished count of zero picks one suffix; otherwise, a different prefix
                // followed by the total is used.
                if (it == 0) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.totalEpisodes + ""
                }
            }
            // For 30 total episodes the text starts with "30", then the decoded separator and
            // anyEpText.
            totalNoTv.text = "${item.totalEpisodes}" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + anyEpText
            //点击
            itemView.setOnClickListener { itemView ->
                DramaTracker.trackModuleResume(item, adapterModuleName, pos + 1)
                itemView?.let {
                    DramaPlayActivity.openDramaPlay(
                        item.getDramaId(),
                        adapterModuleName,
                        pos + 1,
                        mSearchKey,
                        it.context,
                    )
                }
            }
        }
    }

}
