/*
 * Builds the drama home screen: a balance and user-level header, a horizontal "recent watch"
 * strip, and a tab bar over a pager with one page per heat group. The fragment only asks the
 * presenter for data. Results come back through the DramaHomeView callbacks, which fill
 * recentWatchList and dramaListByHeatList; the strip adapter and the pager adapter read those two
 * lists directly. onViewCreated does the first setup and load. onResume and a balance event fetch
 * data again. Pull-to-refresh sets isRefresh, and whichever callback arrives first clears it
 * through checkRefresh. pageItemViewHolder keeps track of the strip holders that are currently
 * bound, so scroll-stop and resume notices reach only those holders.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.web.DramaCommonWebView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AnalyticsTracker2
import unnamed.DramaAnalytics
import unnamed.DramaHeatGroup
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaPageHost
import unnamed.DimenResolver
import unnamed.DramaTracker
import unnamed.EnvironmentChecker2
import unnamed.EventTracker
import unnamed.MediaLoader
import unnamed.RefreshBalanceEvent
import unnamed.RequestManagerProvider
import unnamed.StringDecoder
import unnamed.UserInfoResponse

/**
 * Implements DramaHomeView so the presenter can push results back, and implements DramaPageHost to
 * report where the drama content begins on screen (getDramaDataTop).
 */
class DramaHomeFragment : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView, DramaPageHost {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each lazy lookup runs once, on first access, and keeps that result from then on, including
     * null if the view did not exist yet. So none of these fields may be read before onCreateView
     * has produced the layout.
     */
    private val refreshLayout by lazy {
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
    }
    private val searchLl by lazy {
        view?.findViewById<LinearLayout>(R.id.search_ll)
    }

    private val searchTv by lazy {
        view?.findViewById<TextView>(R.id.search_tv)
    }

    private val amountTv by lazy {
        view?.findViewById<TextView>(R.id.amount_tv)
    }

    private val recentWatchTitleTv by lazy {
        view?.findViewById<TextView>(R.id.recent_watch_title_tv)
    }

    private val recentWatchRecyclerView by lazy {
        view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view)
    }

    private val dramaViewPager by lazy {
        view?.findViewById<ViewPager2>(R.id.drama_view_pager)
    }

    private val tabLayout by lazy {
        view?.findViewById<TabLayout>(R.id.drama_tab_layout)
    }

    private val withdrawTv by lazy {
        view?.findViewById<TextView>(R.id.withdraw_tv)
    }

    private val pageLoadingView by lazy {
        view?.findViewById<View>(R.id.page_loading)
    }

    private val userLevelCl by lazy {
        view?.findViewById<ViewGroup>(R.id.user_level_cl)
    }
    private val userHeadIv by lazy {
        view?.findViewById<ImageView>(R.id.user_head_iv)
    }
    private val userLevelNumTv by lazy {
        view?.findViewById<TextView>(R.id.user_level_num_tv)
    }
    private val userLevelTextTv by lazy {
        view?.findViewById<TextView>(R.id.user_level_text_tv)
    }
    private val myPocketTextTv by lazy {
        view?.findViewById<TextView>(R.id.my_pocket_text_tv)
    }
    private val amountUnitTv by lazy {
        view?.findViewById<TextView>(R.id.amount_unit_tv)
    }

    //已经请求成功的数据:最近观看
    private val recentWatchList = ArrayList<DramaItem>()

    //已经请求成功的数据:分别加载每个页面数据
    private val dramaListByHeatList = ArrayList<DramaHeatGroup>()

    /**
     * Created in initRecentWatchRecyclerView. The history callback notifies it through a null-safe
     * call, so notifications are skipped while it is still null.
     */
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolderDrama>? = null

    /**
     * Detail pages keyed by pager position; getCacheFragment looks a position up here before it
     * builds a new page.
     */
    private val fragments = HashMap<Int, DramaHomeDetailFragment>()
    /**
     * Set by the pull-to-refresh listener and cleared in checkRefresh. It ensures finishRefresh is
     * called only for a refresh the user actually started.
     */
    private var isRefresh: Boolean = false

    /**
     * Fixed pixel widths for the tab custom views: dp80 for the first tab, dp69 for middle tabs
     * and dp49 for the last tab, as applied in initTabLayout.
     */
    private val dp80 = DimenResolver.resolve(R.dimen.gz_dp_80)
    private val dp69 = DimenResolver.resolve(R.dimen.gz_dp_69)
    private val dp49 = DimenResolver.resolve(R.dimen.gz_dp_49)


    /**
     * Every presenter callback calls this first. The first callback after a pull ends the header
     * animation, and later callbacks find the flag already false and do nothing.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }

    /**
     * Gives each new detail page its own group's title but the whole group list. userByRecommend
     * is true only at position 0 and only while isTagEValid holds. With three groups and the tag
     * valid, page 0 gets true and pages 1 and 2 get false. position must be below
     * dramaListByHeatList.size.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment = fragments[position]
        if (fragment == null) {
            val title = dramaListByHeatList[position].title
            fragment = DramaHomeDetailFragment.newInstance(title)
            fragment.dramaList = dramaListByHeatList
            if (UserGroupTestManager.instance.isTagEValid()) {
                fragment.userByRecommend = position == 0
            } else {
                fragment.userByRecommend = false
            }
        }
        return fragment
    }

    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Backed directly by recentWatchList, so any change to that list must be followed by
            // the matching notify call.
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolderDrama>() {
                override fun getItemCount(): Int {
                    return recentWatchList.size
                }

                override fun onBindViewHolder(holder: RecentWatchHolderDrama, position: Int) {
                    holder.onBind(recentWatchList[position], position)
                    // Removing before adding keeps a holder in the list only once, even though it
                    // was already added in onCreateViewHolder and may be bound many times.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): RecentWatchHolderDrama {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val holder = RecentWatchHolderDrama(view)
                    pageItemViewHolder.add(holder)
                    holder.setRecyclerView(this@apply)
                    return holder
                }

                override fun onViewRecycled(holder: RecentWatchHolderDrama) {
                    super.onViewRecycled(holder)
                    // Recycled holders drop out of the list, so onScrollStop and onResume go only
                    // to holders that are still bound.
                    pageItemViewHolder.remove(holder)
                }
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only when the list settles into idle from another state. For example,
                    // dragging then settling then idle notifies once; a repeated idle report does
                    // not. Because the last state starts at -1, the first idle report also counts.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE
                    ) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            adapter = recentWatchAdapter
            // Item changes never resize the RecyclerView itself, so the adapter's range
            // notifications do not trigger a relayout of the parent.
            setHasFixedSize(true)
            val dp8 = DimenResolver.resolve(R.dimen.gz_dp_8)
            addItemDecoration(
                SpaceItemDecoration(
                    dp8,
                    DimenResolver.resolve(R.dimen.gz_dp_12),
                    dp8
                )
            )

        }

    }

    /**
     * Runs after dramaListByHeatList has been replaced. It adds one tab per group, puts a pager
     * adapter over the same list, then links the tab bar and the pager with a mediator that styles
     * each tab.
     */
    private fun initTabLayout() {
        tabLayout?.apply {
            for (i in 0 until dramaListByHeatList.size) {
                val newTab = newTab()
                // Returning true consumes the long press, so the tab's default long-press
                // behaviour never runs.
                newTab.view.setOnLongClickListener {
                    true // 拦截长按事件
                }
                newTab.view.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                addTab(newTab)
            }
        }
        dramaViewPager?.apply {
            // Keeps one neighbouring page on each side alive, so the detail fragments next to the
            // current one stay created.
            offscreenPageLimit = 1
            // Both the page count and the page content read dramaListByHeatList at call time,
            // through getCacheFragment.
            this.adapter = object : FragmentStateAdapter(this@DramaHomeFragment) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }

                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }
        // The mediator needs both widgets, so tab styling and the selection listener are set up
        // only when both views were found.
        if (tabLayout != null && dramaViewPager != null) {
            val mediator = TabLayoutMediator(
                tabLayout!!,
                dramaViewPager!!,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    tab.text = dramaListByHeatList[position].title
                    tab.setCustomView(R.layout.gz_drama_home_tab)
                    tab.customView?.apply {
                        val view = findViewById<RelativeLayout>(R.id.tab_content)
                        val line = findViewById<View>(R.id.line)
                        // The tab's place in the row picks its look. The first tab is
                        // left-aligned, 80dp wide and shows its divider. The last tab is
                        // right-aligned, 49dp wide and hides it. Middle tabs are centred at 69dp.
                        // With four groups, positions 1 and 2 take the middle branch. With a
                        // single group, position 0 matches the first branch before the last-tab
                        // check.
                        if (position == 0) {
                            (view.layoutParams as FrameLayout.LayoutParams).gravity =
                                Gravity.LEFT or Gravity.CENTER_VERTICAL
                            this.layoutParams.width = dp80
                            line.visibility = View.VISIBLE
                        } else if (position == dramaListByHeatList.size - 1) {
                            (view.layoutParams as FrameLayout.LayoutParams).gravity =
                                Gravity.RIGHT or Gravity.CENTER_VERTICAL
                            this.layoutParams.width = dp49
                            line.visibility = View.INVISIBLE
                        } else {
                            (view.layoutParams as FrameLayout.LayoutParams).gravity =
                                Gravity.CENTER or Gravity.CENTER_VERTICAL
                            this.layoutParams.width = dp69
                            line.visibility = View.VISIBLE
                        }
                        // The gravity and width were changed directly on the existing layout
                        // params, so a new layout pass is requested to apply them.
                        requestLayout()
                    }
                    // The pager starts on page 0, so only the first tab is drawn as selected when
                    // the tabs are created.
                    updateTabTextView(tab, position == 0)
                })
            mediator.attach()
            // Keeps the bold text, colour and underline in step with the selected tab after the
            // initial styling done by the mediator.
            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.also { updateTabTextView(it, true) }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.also { updateTabTextView(it, false) }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
        }
    }

    private fun initView() {
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // Reloads the user mode and the heat groups, and marks the refresh so the next callback
        // can finish the header.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        searchLl?.setOnClickListener {
            AnalyticsTracker2.trackEventOne()
            activity?.let {
                DramaSearchActivity.startActivity(it)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Starts presenter.requestLogin unless the activity branch clears the flag. When the
        // fragment has no activity, the flag stays true and the request still goes out.
        userLevelCl?.setOnClickListener {
            var showCashOutLevel = true
            activity?.let {
                val userId = ComponentManager.getInstance().userProvider()
                    .userInfo().userId()
                if (EnvironmentChecker2.isFromPrimarySource(it)
                    && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == userId
                ) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    showCashOutLevel = false
                }
            }
            if (showCashOutLevel) {
                presenter.requestLogin()
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        withdrawTv?.setOnClickListener {
            // The branch is chosen inside the fetchDefault callback. If hasLotteryWithdraw accepts
            // the fetched value, the shared web view opens; otherwise the default withdraw route
            // is used.
            DataCenter.instance.fetchDefault {
                if (DataCenter.instance.hasLotteryWithdraw(it)) {
                    activity?.also {
                        DramaCommonWebView.getSharedWeb().openCommonWeb(it)
                    }
                } else {
                    DramaRouterPath.jumpToWithdrawDefault(activity)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initRecentWatchRecyclerView()
    }

    /**
     * Only the user mode and the heat groups are loaded here. Balance, history, user info and
     * level are requested in onResume instead.
     */
    private fun requestData() {
        presenter.requestUserMode()
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * The first item of the first group supplies both the search box text and
     * DramaUtil.currentSource. Nothing changes if the group list, that group's items, or the
     * item's name is null or empty.
     */
    private fun setNumOneDramaName(dramaTypeList: List<DramaHeatGroup>) {
        if (dramaTypeList.isNotEmpty()) {
            val dramaList = dramaTypeList[0].dramaItems

            if (dramaList?.isNotEmpty() == true) {
                val dramaItem = dramaList[0]
                val name = dramaItem.name

                if (name?.isNotEmpty() == true) {
                    DramaUtil.currentSource = name
                    searchTv?.text = name
                }
            }
        }
    }

    /**
     * Expects the custom view set by the mediator, with a text1 label and an under_line view
     * inside it. If the tab has no custom view, nothing happens.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        tab.customView?.apply {
            if (isSelect) {
                val textView = findViewById<TextView>(android.R.id.text1)
                val underLine = findViewById<View>(R.id.under_line)
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underLine.visibility = View.VISIBLE
            } else {
                val textView = findViewById<TextView>(android.R.id.text1)
                findViewById<View>(R.id.under_line).visibility = View.INVISIBLE
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    /**
     * Links the presenter and the view in both directions, so the presenter's callbacks reach this
     * fragment.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        val homePresenter = DramaHomePresenter()
        presenter = homePresenter
        homePresenter.view = this
        return homePresenter
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }

    /**
     * The EventBus subscription and the views are set up before the first request, so the labels,
     * refresh listener and strip adapter already exist when results come back. The loading view
     * stays up until the heat-group callback hides it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        showLoading()
        requestData()
        EventTracker.trackHomeShown()
        ComponentManager.getInstance().taskProvider().runAfterInit {
            DramaAnalytics.onSdkReady()
        }
    }

    /**
     * Delivered on the main thread; a balance-refresh event only asks the presenter for the
     * balance again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: RefreshBalanceEvent) {
        presenter?.requestBalanceInfo()
    }

    /**
     * Order matters: end any pull refresh, replace the group list, rebuild the tabs and pager from
     * it, hide the loading view, then take the search text from the new data.
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaHeatGroup>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()
        setNumOneDramaName(dramaTypeList)
    }

    override fun balanceInfoCallback(balanceInfo: UserInfoResponse.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // The presenter's formatted value, showBalance, is shown unchanged.
        amountTv?.text = balanceInfo.showBalance
    }

    /**
     * Compares only the first items. If the old and new lists both start with the same dramaId and
     * currentEpisode, say drama 7 at episode 3, the update is skipped even if later items differ.
     * Otherwise the old rows are removed with a range notification and the new rows inserted with
     * another. The title and strip are shown only when the list is not empty.
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        if (dramaList.isNotEmpty() && recentWatchList.size > 0) {
            if (recentWatchList[0].dramaId == dramaList[0].dramaId && recentWatchList[0].currentEpisode == dramaList[0].currentEpisode) {

                //数据没有变化
                return
            }
        }
        //数据有变化
        if (recentWatchList.isNotEmpty()) {
            val size = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.also {
                it.notifyItemRangeRemoved(0, size)
            }
        }
        val size = dramaList.size
        if (size != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.also {
                it.notifyItemRangeInserted(0, size)
            }
        }

        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Adds the refresh layout's top in its parent to the title's top in its own parent, using 0
     * for either view if it is missing. A refresh layout at 0 and a title at 120px gives 120.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    /**
     * A null or empty URL shows the bundled default head. Otherwise the image is loaded through
     * the shared request manager with a circle crop.
     */
    override fun userBindInfoCallback(userIconUrl: String?) {
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
            userHeadIv?.let {
                RequestManagerProvider.getRequestManager(it.context).load(userIconUrl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(it)
            }
        }
    }

    override fun userLevelCallback(userLevel: Int) {
        userLevelNumTv?.text = userLevel.toString()
    }

    /**
     * The level area is shown only when hasLotteryWithdraw accepts the user mode; in every other
     * case it is removed from the layout.
     */
    override fun userModeCallback(userMode: String?) {
        if (DataCenter.instance.hasLotteryWithdraw(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }

    /**
     * Each return to the screen fetches the balance, watch history, user info and level again,
     * then tells every bound strip holder that the page has resumed.
     */
    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestBalanceInfo()
        presenter.requestDramaListHistory()
        presenter.refreshUserInfo(true)
        presenter.checkAndRefreshUserLevel()
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    /**
     * Starts at -1, which matches no RecyclerView scroll state, so the first idle report counts as
     * a change.
     */
    private var recyclerViewOnScrollStateChangedLastState: Int = -1
    /**
     * Holders that are currently bound, kept up to date by the strip adapter's bind and recycle
     * methods.
     */
    private val pageItemViewHolder = ArrayList<DramaBaseViewHolder>()

    /**
     * One cover card in the recent-watch strip. It shows the image, name, last viewed episode and
     * total episodes, and opens playback when tapped.
     */
    class RecentWatchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {

        val coverRiv by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }
        val titleTv by lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }
        val watchedNoTv by lazy {
            itemView.findViewById<TextView>(R.id.watched_no_tv)
        }
        val totalNoTv by lazy {
            itemView.findViewById<TextView>(R.id.total_no_tv)
        }

        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            setModuleName(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Module order is 1-based, so the first card reports 1.
            setModuleOrder(position + 1)

            MediaLoader.loadImageDefault(itemView.context, coverRiv, item.imageUrl)
            titleTv?.text = item.name
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${item.lastViewNo}"
            totalNoTv?.text = "${item.totalEpisodes}" + ""
            // The tag holds the 0-based position, while the tracked and played order is position +
            // 1.
            itemView.tag = position
            itemView.setOnClickListener { view ->
                (position + 1).let {
                    DramaTracker.trackModuleResume(item, StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                    it
                }.also {
                    if (view != null) {
                        DramaPlayActivity.openDramaPlay(item.dramaId, StringDecoder.decode(byteArrayOf(), byteArrayOf()), it, "", itemView.context)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
