/*
 * Builds a drama home screen: a pull-to-refresh page with a horizontal strip of recently watched
 * dramas above a tab bar bound to a ViewPager2, with one page per heat group. After the view is
 * created it shows the loading view and asks the presenter for all heat groups. That callback
 * replaces the group list, waits for the operate modes, and then builds tabs and pages and hides
 * the loading view. Each resume requests watch history, whose callback refills the strip.
 * Recent-watch view holders are tracked so that resumes and scroll stops can be forwarded to them,
 * and tab titles are restyled as selection moves.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.util.HashMap

import unnamed.AnalyticsTracker2
import unnamed.DimenResolver
import unnamed.DramaAnalytics
import unnamed.UserInfoResponse
import unnamed.DramaHeatGroup
import unnamed.DramaHomeView2
import unnamed.DramaItem
import unnamed.DramaPageHost
import unnamed.DramaTracker
import unnamed.EventTracker
import unnamed.MediaLoader
import unnamed.StatusBarCompat
import unnamed.StringDecoder

/**
 * Acts as the presenter's view through the callbacks below, and as a DramaPageHost through
 * getDramaDataTop. The presenter is created and wired in newBasePresenter.
 */
class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView2, DramaPageHost {
    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each of these getters runs findViewById on the current root view at every access. They
     * return null before the view exists or after it is destroyed, which is why every use goes
     * through ?. or a null check.
     */
    private val refreshLayout: SmartRefreshLayout? get() = view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
    private val searchIconV: View? get() = view?.findViewById<View>(R.id.search_icon_v)

    private val recentWatchTitleTv: TextView? get() = view?.findViewById<TextView>(R.id.recent_watch_title_tv)
    private val recentWatchRecyclerView: RecyclerView? get() = view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view)
    private val dramaViewPager: ViewPager2? get() = view?.findViewById<ViewPager2>(R.id.drama_view_pager)
    private val tabLayout: TabLayout? get() = view?.findViewById<TabLayout>(R.id.drama_tab_layout)

    private val pageLoadingView: View? get() = view?.findViewById<View>(R.id.page_loading)
    private val dramaBalanceView: DramaBalanceView? get() = view?.findViewById<DramaBalanceView>(R.id.drama_balance_view)

    /**
     * Backing list for the recent-watch adapter. dramaListHistoryCallback is its only writer and
     * issues the matching range notifications.
     */
    private val recentWatchList = mutableListOf<DramaItem>()

    /**
     * Heat groups in tab order. Tab count, pager item count and tab titles are read from this list
     * by index, so it must be filled before initTabLayout runs.
     */
    private val dramaListByHeatList = mutableListOf<DramaHeatGroup>()

    /**
     * Detail pages keyed by pager position, looked up by getCacheFragment before it builds a new
     * page.
     */
    private var fragments = HashMap<Int, DramaHomeDetailFragmentB>()
    /**
     * Set when the user pulls to refresh, so checkRefresh only ends a refresh animation that the
     * user started.
     */
    private var isRefresh = false
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama>? = null
    /**
     * Fixed tab widths in pixels, resolved when the fragment is constructed: dp73 for the first
     * tab and dp56 for the others when tabs are not spaced by measured text.
     */
    private val dp73 = DimenResolver.getDimen(R.dimen.gz_dp_73)
    private val dp56 = DimenResolver.getDimen(R.dimen.gz_dp_56)
    private val dp49 = DimenResolver.getDimen(R.dimen.gz_dp_49)
    /**
     * Recent-watch holders that are created or bound, so onResume and scroll stops can be
     * forwarded to each one. The adapter adds a holder on create and on bind, and removes it on
     * recycle.
     */
    private val pageItemViewHolder = mutableListOf<DramaBaseViewHolder>()

    /**
     * Called from both data callbacks, so whichever answer arrives first after a pull ends the
     * header animation and clears the flag.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Returns the page stored in fragments for this position, or else a new detail fragment titled
     * from the heat group at that index. The position must lie inside dramaListByHeatList.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment = fragments.get(position)
        if (fragment == null) {
            fragment = DramaHomeDetailFragmentB.newInstance(dramaListByHeatList[position].title, position)
            // The new page receives the whole heat group list, not only its own group.
            fragment!!.dramaList = dramaListByHeatList
            // Only the first page is marked as recommendation-driven, and only when the E tag test
            // is valid; otherwise no page is.
            if (UserGroupTestManager.getLazyInstance().isTagEValid()) {
                fragment!!.userByRecommend = position == 0
            } else {
                fragment!!.userByRecommend = false
            }
        }
        return fragment
    }

    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.apply {
            // Horizontal and not reversed, so items run left to right in list order.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama>() {
                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHomeFragment.RecentWatchHolderDrama {
                    val inflater = LayoutInflater.from(parent.context)
                    val view = inflater.inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val viewHolderDrama = DramaHomeFragment.RecentWatchHolderDrama(view)
                    // A freshly created holder is registered at once, so it receives resume and
                    // scroll-stop calls even before its first bind.
                    pageItemViewHolder.add(viewHolderDrama)
                    viewHolderDrama.setRecyclerView(this@apply)
                    return viewHolderDrama
                }

                override fun onBindViewHolder(holder: DramaHomeFragment.RecentWatchHolderDrama, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing before adding keeps each holder in the list once, however often it
                    // is rebound.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                // A recycled holder no longer shows an item, so it stops receiving forwarded
                // calls.
                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolderDrama) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // onScrollStop fires only on the move into idle. For example, states 1, 2, 0
                    // give one call at 0, and a repeated 0 gives none. Because the last state
                    // starts at -1, the first idle report also counts.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        for (item in pageItemViewHolder) {
                            item.onScrollStop()
                        }
                    }
                    // Stored after the check, so the next event is compared with this one.
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })

            adapter = recentWatchAdapter
            setHasFixedSize(true)
            val dp8 = DimenResolver.getDimen(R.dimen.gz_dp_8)
            addItemDecoration(SpaceItemDecoration(dp8, DimenResolver.getDimen(R.dimen.gz_dp_12), dp8))
        }
    }

    /**
     * Last scroll state seen by the listener above. -1 matches no RecyclerView state, so the first
     * idle event is treated as a stop.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    /**
     * Binds one recently watched drama: cover image, name, last viewed episode number and total
     * episodes. Its views are looked up lazily on first access.
     */
    class RecentWatchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            setModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Module order is one-based, so the first item reports 1.
            setModuleOrder(position + 1)
            MediaLoader.loadImage(itemView.context, coverRiv, item.imageUrl)
            titleTv?.text = item.name
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + ""
            totalNoTv?.text = "" + item.totalEpisodes + ""
            itemView.setTag(position)
            // A tap records the module resume with the one-based order, then opens the play screen
            // for this drama with the same order.
            itemView.setOnClickListener {
                val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTracker.trackModuleResume(item, label, position + 1)
                if (it!= null) {
                    DramaPlayActivity.openDramaPlay(item.dramaId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), position + 1, "", itemView.context)
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Builds tabs and pages from dramaListByHeatList: one tab per group, a pager adapter, tab
     * widths, the TabLayoutMediator link and selection styling. It reads tabLayout.width, so the
     * spacing depends on the tab bar having been laid out.
     */
    internal fun initTabLayout() {
        var totalTextWidth = 0.0f
        var tabSpacing = 0
        tabLayout?.apply {
            val size = dramaListByHeatList.size
            for (i in 0 until size) {
                val tab: Tab = this.newTab()
                // Long presses are consumed and do nothing, and a click only reports to analytics;
                // page switching is left to TabLayout.
                tab.view.setOnLongClickListener(View.OnLongClickListener { true })
                tab.view.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                this.addTab(tab)
            }
        }

        dramaViewPager?.apply {
            // Keeps one page on each side of the current one alive.
            setOffscreenPageLimit(1)
            // The adapter is bound to this fragment, so pages are child fragments that follow its
            // lifecycle. createFragment goes through getCacheFragment.
            adapter = object : FragmentStateAdapter(this@DramaHomeFragmentB) {
                override fun createFragment(position: Int): Fragment {
                    val item: Fragment = getCacheFragment(position)
                    return item
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }

        // TabLayoutMediator needs both views, so without them nothing more is built.
        if (null == tabLayout || null == dramaViewPager) {
            return
        }

        val size = dramaListByHeatList.size
        // The width is 0 before the tab bar is measured. That makes the spacing below negative and
        // selects fixed widths.
        val measuredWith = tabLayout?.width ?:0
        // With five or fewer groups, the free width is shared out as gaps. For example, a 1000 px
        // bar with four titles measuring 600 px in total gives (1000 - 600) / 4 = 100 px per tab.
        if (size <= 5) {
            //初始化总宽度
            val paint = TextPaint()
            // Each title is measured with a plain paint at the gz_dp_15 size, and the widths are
            // summed.
            paint.textSize = DimenResolver.getDimen(R.dimen.gz_dp_15).toFloat()
            for (group in dramaListByHeatList) {
                totalTextWidth += paint.measureText(group.title)
            }

            //计算间距
            tabSpacing = 0
            // The result is truncated to an integer, and it is zero or negative when the titles
            // are wider than the bar. For example, a 300 px bar with three 150 px titles gives
            // (300 - 450) / 3 = -50.
            if (size > 0) tabSpacing = ((measuredWith - totalTextWidth) / size).toInt()
        }

        //关联tab和ViewPager2
        TabLayoutMediator(
            tabLayout!!, dramaViewPager!!
        ) { tab: Tab, position: Int ->
            tab.text = dramaListByHeatList[position].title
            //自定义view
            tab.setCustomView(R.layout.gz_drama_home_tab)
            // The mediator calls this block for each pager position when it fills the tab bar.
            // TabLayout shows the tab text in the custom layout's android.R.id.text1 view, which
            // updateTabTextView restyles.
            val customView = tab.customView
            customView?.apply {
                val tabContentRl = customView.findViewById<RelativeLayout>(R.id.tab_content)
                val lineView = customView.findViewById<View>(R.id.line)
                lineView.setVisibility(View.GONE)
                // Spaced mode: tabs wrap their text, and each tab after the first gets tabSpacing
                // as its left margin. The cast requires tab_content's params to be
                // FrameLayout.LayoutParams.
                if (size <= 5 && tabSpacing > 0 && totalTextWidth > 0.0f) {
                    if (position == 0) {
                        val layoutParams = tabContentRl.layoutParams as FrameLayout.LayoutParams
                        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    } else {
                        val layoutParams = tabContentRl.layoutParams as FrameLayout.LayoutParams
                        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                        layoutParams.leftMargin = tabSpacing
                    }
                } else {
                    // Fixed mode: the first tab is dp73 wide with its content at the left, and the
                    // others are dp56 wide with centered content.
                    if (position == 0) {
                        val layoutParams = tabContentRl.layoutParams as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                        val tabLayoutParams = customView.layoutParams
                        tabLayoutParams.width = dp73
                    } else {
                        val layoutParams = tabContentRl.layoutParams as FrameLayout.LayoutParams
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                        val tabLayoutParams = customView.layoutParams
                        tabLayoutParams.width = dp56
                    }
                }
                // Margins, gravity and widths were changed on the existing params objects, so a
                // layout pass is requested to apply them.
                customView.requestLayout()
            }

            // Only position 0 starts styled as selected; later changes come from the listener
            // below.
            updateTabTextView(tab, position == 0)
        }.attach()

        // Keeps the bold title and underline on the selected tab only; reselecting a tab changes
        // nothing.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            @SensorsDataInstrumented
            override fun onTabSelected(tab: Tab?) {
                tab?.apply {
                    updateTabTextView(this, true)
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: Tab?) {
                tab?.apply {
                    updateTabTextView(this, false)

                }
            }

            override fun onTabReselected(tab: Tab?) {
            }
        })

    }

    /**
     * Sets up the history title, the refresh header and listener, the search button and the
     * recent-watch strip, and moves the balance view below the status bar.
     */
    private fun initView() {
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // A pull reloads only the heat groups; the flag lets the next data callback end the
        // animation.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }

        searchIconV?.apply {
            setOnClickListener { view ->
                AnalyticsTracker2.trackEventOne()
                // The search screen opens only while the fragment is attached to an activity.
                activity?.apply {
                    DramaSearchActivity.startActivity(this)
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }

        initRecentWatchRecyclerView()

        dramaBalanceView?.apply {
            (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The top margin equals the status bar height. The cast requires the balance
                // view's parent to be a ConstraintLayout.
                topMargin = StatusBarCompat.getStatusBarHeight(activity)
            }
            this.requestLayout()
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment_b
    }

    private fun requestData() {
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Replaces the heat groups, then waits for the operate modes before building tabs. When
     * originMode is 5, building the tabs and hiding the loading view wait for
     * DataCenter.requestCount to call back; in every other case they happen at once.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaHeatGroup>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // Clearing and refilling keeps the same list object that getCacheFragment hands to pages.
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)

        OperateModeUtil.instance.getAllOperateMode { realMode: Int, originMode: Int ->
            if (originMode == 5) {
                DataCenter.getInstanceLazy().requestCount {
                    initTabLayout()
                    hideLoading()
                }
            } else if (realMode == 4) {
                initTabLayout()
                hideLoading()
            } else {
                initTabLayout()
                hideLoading()
            }
        }
    }

    /**
     * These interface callbacks do nothing on this screen.
     */
    override fun userBindInfoCallback(userIconUrl: String?) {
    }

    override fun userModeCallback(userMode: String?) {
    }

    override fun userLevelCallback(userLevel: Int) {
    }

    override fun balanceInfoCallback(info: UserInfoResponse.BalanceInfo) {
    }
    /**
     * History is requested again on every resume, so returning to this screen refreshes the strip.
     * Tracked holders and the balance view are refreshed too.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestDramaListHistory()
        for (item in pageItemViewHolder) {
            item.onResume()
        }
        dramaBalanceView?.refresh()
    }

    /**
     * Adds the refresh layout's top within its parent to the history title's top within its own
     * parent, using 0 for any missing view.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top?:0) + (recentWatchTitleTv?.top ?: 0)
    }

    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // Skips the update when the new first item has the same dramaId and currentEpisode as the
        // current first item, so the strip keeps its state.
        if (!dramaList.isEmpty() && recentWatchList.size > 0 && recentWatchList[0].dramaId == dramaList[0].dramaId && recentWatchList[0].currentEpisode == dramaList[0].currentEpisode)
            return;
        // Removal is notified with the old size before insertion, so the adapter count matches at
        // each notify. For example, 3 old and 5 new items give remove(0, 3) and then insert(0, 5).
        if (!recentWatchList.isEmpty()) {
            val sizeOld = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, sizeOld)
        }

        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, size)
        }
        // An empty history hides both the title and the strip; any entry shows both.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are wired before the loading view is shown and the heat groups are requested; the
        // groups callback later hides the loading view.
        initView()
        showLoading()
        requestData()

        ComponentManager.getInstance().getAppProvider().addReadyCallback {
            DramaAnalytics.onSdkReady()
        }
        EventTracker.restartTracking()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    /**
     * Creates the presenter and points it back to this fragment, so its callbacks reach this view.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        presenter = DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    /**
     * Styles a custom tab view: a selected tab gets bold text and a visible underline, an
     * unselected tab normal text and a hidden underline, each with its own color parsed by
     * Color.parseColor.
     */
    private fun updateTabTextView(tab: Tab, isSelect: Boolean) {
        tab.customView?.apply {
            if (isSelect) {
                val tv = this.findViewById<TextView>(android.R.id.text1)
                val underLineView = this.findViewById<View>(R.id.under_line)
                tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tv.setTextColor(Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ))
                underLineView.visibility = View.VISIBLE
            } else {
                val tv = this.findViewById<TextView>(android.R.id.text1)
                val underLineView = this.findViewById<View>(R.id.under_line)
                // INVISIBLE rather than GONE keeps the underline's space, so the tab does not
                // change height as selection moves.
                underLineView.visibility = View.INVISIBLE
                tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tv.setTextColor(Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ))
            }
        }
    }
}
