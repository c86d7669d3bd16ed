/*
 * Shows a two-column grid of dramas for one category, whose name is passed in the fragment
 * arguments by newInstance. When the view is created, the grid is built and then data is
 * requested. In recommend mode the presenter pages through results and the adapter's load-more
 * hook fetches each next page. Otherwise a preloaded or fetched list of heat groups is filtered
 * down to the matching category. The presenter answers through the two callback overrides, which
 * replace or append adapter data, and the grid's background fades in as the user scrolls down.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration

import unnamed.DecimalUtils
import unnamed.DimenResolver
import unnamed.DramaHeatGroup
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.MediaLoader
import unnamed.SimpleLoadMoreView
import unnamed.StringDecoder

//首页细分类列表（ 所有剧 ）
class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {
    /**
     * Created in initRecyclerView, so calls made through ?. before onViewCreated do nothing.
     */
    private var mAdapter: DramaHomeDetailAdapter? = null
    /**
     * Read first in initRecyclerView, after the view exists; lazy keeps whatever that first read
     * returns.
     */
    private val mRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.recycler_view) }
    /**
     * Filled from the arguments in onViewCreated; it is used both to filter heat groups and as the
     * adapter's type name.
     */
    private var mTypeName: String = ""

    /**
     * The same list object is handed to the adapter; this fragment only reads it to forward
     * scroll-stop and resume events to the holders.
     */
    private val pageItemViewHolder = mutableListOf<DramaHolderDrama>()
    /**
     * -1 matches no scroll state, so the first idle event after creation counts as a change into
     * idle.
     */
    private var recyclerViewOnScrollStateChangedLastState: Int = -1
    /**
     * Running sum of dy since the listener was added; it is not measured from the layout.
     */
    private var recyclerViewScrollY = 0
    /**
     * Scroll distance over which the background goes from transparent to fully opaque.
     */
    private val gradientHeight = DimenResolver.resolvePx(R.dimen.gz_dp_584)

    /**
     * Optional preloaded groups; when set, non-recommend mode skips the presenter request.
     */
    var dramaList: List<DramaHeatGroup>? = null

    /**
     * Read in requestData during onViewCreated, so it must be set before the view is created.
     */
    var userByRecommend = false

    /**
     * Pre-incremented before each load-more request, so the first load-more asks for page 2.
     */
    private var currentPage = 1 // 默认从第一页开始

    private fun initRecyclerView() {
        mRecyclerView?.let {
            mAdapter = DramaHomeDetailAdapter()
            val loadMoreView = SimpleLoadMoreView()
            loadMoreView.setNoMoreText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mAdapter?.setLoadMoreView(loadMoreView)
            mAdapter?.pageItemViewHolder = pageItemViewHolder
            mAdapter?.typeName = mTypeName
            it.layoutManager = getGridLayoutManager(2)
            it.addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenResolver.resolvePx(R.dimen.gz_dp_10),
                    DimenResolver.resolvePx(R.dimen.gz_dp_4),
                    DimenResolver.resolvePx(R.dimen.gz_dp_12),
                    DimenResolver.resolvePx(R.dimen.gz_dp_12)
                )
            )
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Acts only on the change into idle, so repeated idle callbacks do not notify
                    // the holders twice.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach { holder ->
                            holder.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy

                    // background fades in over the first gradientHeight pixels of scrolling
                    val alpha = if (recyclerViewScrollY <= gradientHeight) {
                        // Multiplying before the integer division keeps precision; for example,
                        // with a height of 600 and a scroll of 150, 38250 / 600 gives an alpha of
                        // 63.
                        recyclerViewScrollY * 255 / gradientHeight
                    } else {
                        255
                    }

                    recyclerView.background?.alpha = alpha
                }
            })

            // Starts fully transparent to match a scroll offset of zero.
            mRecyclerView?.background?.alpha = 0

            mAdapter?.bindToRecyclerView(mRecyclerView)
            it.adapter = mAdapter
        }
    }

    private fun requestData() {
        if (userByRecommend) {
            mAdapter?.setEnableLoadMore(true)
            mAdapter?.setOnLoadMoreListener({
                presenter.requestAllDramaByRecommend(++currentPage)
            }, mRecyclerView)
            // Reset so that a repeated requestData starts again from page one.
            currentPage = 1
            presenter.requestAllDramaByRecommend(currentPage)
        } else {
            mAdapter?.setEnableLoadMore(false)
            // The return skips the presenter request when preloaded data exists.
            dramaList?.let {
                allDramaListByHeatTypeCallback(it)
                return
            }

            presenter.requestAllDramaListByHeatType()
        }

    }

    override fun allDramaListByHeatTypeCallback(dramas: List<DramaHeatGroup>) {
        // If several groups share the name, each non-empty one replaces the data, so the last one
        // wins; empty groups leave the current data in place.
        dramas.filter { it.typeName == mTypeName }.forEach {
            if (!it.dramaItems.isNullOrEmpty()) {
                mAdapter?.setNewData(it.dramaItems)
            }
        }
    }

    override fun fillDramaByRecommend(dramas: List<DramaItem>, currentPageAdd: Boolean) {
        // True means a follow-up page, which is appended; an empty page ends load-more. False
        // means a first page, which replaces everything.
        if (currentPageAdd) {
            mAdapter?.addData(dramas)
            if (dramas.isEmpty()) {
                mAdapter?.loadMoreEnd()
            } else {
                mAdapter?.loadMoreComplete()
            }
        } else {
            mAdapter?.setNewData(dramas)
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    /**
     * Links the presenter and this view both ways; the presenter used in requestData is set here.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        return DramaHomeDetailPresenter().apply {
            presenter = this
            view = this@DramaHomeDetailFragment
        }
    }

    override fun onResume() {
        super.onResume()
        pageItemViewHolder.forEach { holder ->
            holder.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before initRecyclerView, because the adapter receives mTypeName there.
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
        }
        initRecyclerView()
        requestData()
    }

    class DramaHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        private val coverRiv: ImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        private val hotTv: TextView? by lazy { itemView.findViewById(R.id.hot_tv) }
        private val noV: View? by lazy { itemView.findViewById(R.id.no_v) }
        private val tipTv: TextView? by lazy { itemView.findViewById(R.id.tip_tv) }
        private val titleTv: TextView? by lazy { itemView.findViewById(R.id.title_tv) }
        private val descTv: TextView? by lazy { itemView.findViewById(R.id.desc_tv) }

        @SuppressLint("")
        fun onBind(dramaData: DramaItem, moduleName: String, position: Int) {
            // The base holder binds first, then the module name and a 1-based order are set for
            // tracking.
            super.onBind(dramaData, position)
            setModuleName(moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setModuleOrder(position + 1)
            val no = position < 3
            val drawable = if (no) {
                noV?.background
            } else {

            }
            // The badge is chosen from the item's position.
            noV?.let {
                DramaUtil.showRankBadge(it, position)
            }

            tipTv?.let {
                DramaUtil.setTipByType(it, dramaData.gzType, dramaData.subtitle)
            }

            MediaLoader.loadImageDefault(itemView.context, coverRiv, dramaData.imageUrl)
            hotTv?.text = DecimalUtils.abbreviateCount(dramaData.heatNum)
            titleTv?.text = dramaData.name
            // The description falls back to the name when the title contains the decoded marker.
            descTv?.text = if (dramaData.title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) dramaData.name else dramaData.title

            itemView.setOnClickListener {
                // A click records tracking and then opens the player with the same module name and
                // 1-based position.
                DramaTracker.trackModuleResume(dramaData, moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1)
                if (it != null) {
                    DramaPlayActivity.openDramaPlay(
                        dramaData.dramaId, moduleName + StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1,
                        "", itemView.context
                    )
                }
            }

        }

    }

    companion object {
        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MY_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Stores the name under the TYPE_NAME key, which onViewCreated reads back into mTypeName.
         */
        fun newInstance(name: String): DramaHomeDetailFragment {
            val fragment = DramaHomeDetailFragment()

            val args = Bundle()
            args.putString(TYPE_NAME, name)

            fragment.arguments = args
            return fragment
        }
    }
}
