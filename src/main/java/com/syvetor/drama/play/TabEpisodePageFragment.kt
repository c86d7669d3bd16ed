/*
 * Shows one page of episodes as a three-column grid and reports taps back to the host. The host
 * sets episodes, currentIndex and onItemClickListener before the view is created, because they are
 * read only later. onViewCreated forces a cache refresh, and only in its callback builds the
 * adapter, picks the adapter's boolean flag from the red-pocket status checks or the refresh
 * result, and wires up the RecyclerView. The adapter styles each cell first by matching the
 * episode index against currentIndex, then by the flag, then by the episode's lock state.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * 选集分页
 */
class TabEpisodePageFragment: LayoutBaseFragment() {

    /**
     * The click handler looks up tapped episodes in this same list by position. It must be the
     * list given to the adapter so that positions line up.
     */
    var episodes: List<DramaItem.Episode>? = null
    var onItemClickListener:((DramaItem.Episode?) -> Unit)? = null
    /**
     * Compared with each episode's index field, not its list position, to decide which cell is
     * drawn as selected.
     */
    var currentIndex: Int? = null

    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null

    override fun layoutResID(): Int {
        return R.layout.gz_fragment_tab_episode_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvContent: RecyclerView = view.findViewById(R.id.rv_content)
        // Everything below runs only when the forced refresh calls back. Until then rvContent has
        // no adapter or layout manager. isUserNoAd is the refresh result and is used only when
        // none of the status checks match.
        DataCenter.getInstance().refreshCacheForce {
                isUserNoAd ->
            val redPocketNum = DataCenter.getInstance().redPocketNum
            // True when redPocketNum matches any of the six status checks. In that case the
            // adapter's flag is forced to true and isUserNoAd is ignored.
            val noMember =
                UserUtil.isStatusCode1102(redPocketNum) || UserUtil.isStatusCode1103(
                    redPocketNum
                ) || UserUtil.isStatusCode1107(redPocketNum)|| UserUtil.isStatusCode1106(
                    redPocketNum
                ) || UserUtil.isStatusCode1108(
                    redPocketNum
                )|| UserUtil.isStatusCode1104(redPocketNum)
            //是不是会员
            if (noMember) {
                tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex, true)
            } else {
                tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex, isUserNoAd)
            }
            tabEpisodePageAdapter?.setNewData(episodes)
            // The span count of 3 matches the GridLayoutManager below. The same 8dp resource is
            // used for all four spacing values.
            rvContent.addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    DimenResolver.resolve(R.dimen.gz_dp_8),
                    DimenResolver.resolve(R.dimen.gz_dp_8),
                    DimenResolver.resolve(R.dimen.gz_dp_8),
                    DimenResolver.resolve(R.dimen.gz_dp_8)
                )
            )
            // position is used directly as an index into episodes. If the list is null, the
            // listener receives null.
            tabEpisodePageAdapter?.setOnItemClickListener { adapter, view, position ->
                onItemClickListener?.invoke(episodes?.get(position))
            }
            rvContent.layoutManager = GridLayoutManager(context, 3)
            rvContent.adapter = tabEpisodePageAdapter


        }
    }

    class TabEpisodePageAdapter constructor(
        val currentIndex: Int?,
        val memberUserWhetherItWorks: Boolean
    ) : BaseQuickAdapter<DramaItem.Episode, BaseViewHolder>(R.layout.gz_fragment_tab_episode_page_item) {

        /**
         * The cell style comes from the first rule that applies: the selected episode, then the
         * flag, then isLocked.
         */
        override fun convert(helper: BaseViewHolder, item: DramaItem.Episode?) {
            if (item == null) {
                return
            }
            val tvTitle = item.label
            if (tvTitle != null) {
                helper.setText(R.id.tv_title, tvTitle)
            }
            // Selection takes priority over the flag and the lock state. For example, with
            // currentIndex 3, an episode whose index is 3 gets the select background even if it is
            // locked.
            if (item.index == currentIndex) {
                helper.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_select_item)
                helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } else {
                // When the flag is true, isLocked is never consulted for any unselected cell.
                if(memberUserWhetherItWorks){
                    helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    helper.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
                }else if(item.isLocked) {
                    helper.setTextColor(
                        R.id.tv_title,
                        Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    )
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_unlock_item
                    )
                }else{
                    helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    helper.setBackgroundRes(R.id.fl_item, R.drawable.gz_fragment_tab_episode_page_unlock_item)
                }
            }
        }
    }
}
