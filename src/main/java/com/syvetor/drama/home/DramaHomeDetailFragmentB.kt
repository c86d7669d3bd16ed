/*
 * Shows one category of dramas in a two-column grid, loaded either from a paged recommendation
 * feed or from heat-grouped lists filtered by this fragment's type name. onViewCreated reads the
 * type name and order from the arguments set by newInstance, builds the list and adapter, then
 * calls requestData. The presenter answers through allDramaListByHeatTypeCallback or
 * fillDramaByRecommend. The fragment passes its list of item holders to the adapter and forwards
 * resume and scroll-stop events to every holder in it. Each nested holder binds one item, and the
 * first item of the first category triggers a one-time new-user guide check shared across all
 * instances.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AnimatorEvent
import unnamed.DimenResolver
import unnamed.DramaAnalytics
import unnamed.DramaHeatGroup
import unnamed.DramaItem
import unnamed.DramaLoadMoreView
import unnamed.DramaTracker
import unnamed.MediaLoader
import unnamed.StringDecoder

class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {

    /**
     * Page index for the recommendation feed. requestData resets it to 1, and the load-more
     * listener raises it by one before each further request.
     */
    private var currentPage = 1

    /**
     * Built on first use, which uses activity!!, so the first show must happen while the fragment
     * is attached. It cannot be cancelled by the user.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(
            activity!!,
            ContextCompat.getColor(activity!!, R.color.color_ffffff)
        )
            .apply {
                setCancelable(false)
            }
    }

    /**
     * Main-looper handler that holds the delayed show task, so hideLoading can cancel it.
     */
    private val loadingV2DialogHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Lazy caches its first result, so this must first be read after the view exists.
     * initRecyclerView, called from onViewCreated, does that.
     */
    private val mRecyclerView: RecyclerView? by lazy {
        view?.findViewById<RecyclerView>(R.id.recycler_view)
    }

    private var mAdapter: DramaHomeDetailAdapterB? = null

    /**
     * Must be set before onViewCreated, because requestData reads it there to choose between the
     * recommendation feed and the heat-type list.
     */
    var userByRecommend: Boolean = false
    /**
     * Clears any pending show and posts a new one 300 ms later. If hideLoading runs within that
     * delay, the dialog never appears. Any exception is swallowed.
     */
    private fun showLoading(it: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(it)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {
        }
    }

    /**
     * Removes the pending delayed show before dismissing, so a show queued earlier cannot pop the
     * dialog up after it was hidden.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Needs mTypeName and mTypeOrder already read from the arguments, since their current values
     * are copied into the adapter here.
     */
    private fun initRecyclerView() {
        mRecyclerView?.apply {
            mAdapter = DramaHomeDetailAdapterB().apply {
                setLoadMoreView(DramaLoadMoreView().apply {
                    setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                })
                // Hands the same list instance to the adapter, so holders the adapter adds to it
                // are reached by the scroll-stop and resume loops here.
                pageItemViewHolder = this@DramaHomeDetailFragmentB.pageItemViewHolder
                typeName = mTypeName
                typeOrder = mTypeOrder
            }

            // Two spans, matching the column count given to the spacing decoration below.
            layoutManager = getGridLayoutManager(2)
            addItemDecoration(
                GridSpaceItemDecoration(
                    2,
                    DimenResolver.getDimenPixels(R.dimen.gz_dp_10),
                    DimenResolver.getDimenPixels(R.dimen.gz_dp_4),
                    DimenResolver.getDimenPixels(R.dimen.gz_dp_12),
                    DimenResolver.getDimenPixels(R.dimen.gz_dp_12)
                )
            )

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on a change into idle. For example, DRAGGING then SETTLING then
                    // IDLE notifies holders once. Because the last state starts at -1, the very
                    // first idle event also counts.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE
                    ) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Running sum of dy, so it tracks the total vertical offset since the listener
                    // was added.
                    recyclerViewScrollY += dy
                    // Fade the list background in over the first gradientHeight pixels of scrolling
                    var alpha = 255
                    // Integer math with the multiply done first. For example, with a
                    // gradientHeight of 1000 and a scroll of 250, alpha is 255*250/1000 = 63. Past
                    // gradientHeight it stays 255.
                    if (recyclerViewScrollY <= gradientHeight) {
                        alpha = 255 * recyclerViewScrollY / gradientHeight
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recyclerViewScrollY +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gradientHeight +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + alpha
                    // Skipped when the list has no background.
                    recyclerView.background?.alpha = alpha
                }
            })
            mRecyclerView?.apply {
                // Starts fully transparent to match a scroll offset of zero.
                mRecyclerView?.background?.alpha = 0
            }

            mAdapter?.apply {
                bindToRecyclerView(mRecyclerView)
            }

            adapter = mAdapter
        }
    }

    private var mTypeName: String = ""
    private var mTypeOrder: Int = 0
    /**
     * Holders notified on scroll stop and on resume.
     */
    private val pageItemViewHolder: MutableList<DramaHolderBDrama> = mutableListOf()
    /**
     * -1 matches none of RecyclerView's scroll state constants, so the first reported state always
     * counts as a change.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    private var recyclerViewScrollY = 0
    /**
     * Pixel distance over which the background fades in. It is the divisor in onScrolled, so it
     * must not be zero.
     */
    private val gradientHeight = DimenResolver.getDimenPixels(R.dimen.gz_dp_584)

    /**
     * Optional groups supplied before onViewCreated. When present, the heat-type path uses them
     * and makes no presenter request.
     */
    var dramaList: List<DramaHeatGroup>? = null

    private fun requestData() {
        if (userByRecommend) {
            mAdapter?.apply {
                setEnableLoadMore(true)
            }
            // Each load-more raises the page and requests it. fillDramaByRecommend then marks the
            // load complete, or ended when the page is empty.
            mAdapter?.setOnLoadMoreListener({
                currentPage += 1
                presenter.requestAllDramaByRecommend(currentPage)
            }, mRecyclerView)
            // Every call restarts the feed from page 1.
            currentPage = 1
            presenter.requestAllDramaByRecommend(currentPage)

        } else {
            // The return inside apply leaves requestData, so the presenter request below runs only
            // when dramaList is null.
            dramaList?.apply {
                allDramaListByHeatTypeCallback(this)
                return
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mTypeName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            presenter.requestAllDramaListByHeatType()
        }
    }

    /**
     * Scans every group and sets the adapter data for each group whose typeName equals mTypeName.
     * Null or empty item lists leave the adapter unchanged. If several groups match, the last
     * non-empty one wins.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaHeatGroup>) {
        dramaList.apply {
            for (itemHeadGroup in dramaList) {
                if (itemHeadGroup.typeName == mTypeName) {
                    itemHeadGroup.dramaItems?.apply {
                        if (isNotEmpty()) {
                            mAdapter?.setNewData(itemHeadGroup.dramaItems)
                        }
                    }
                }
            }
        }
    }

    /**
     * When currentPageAdd is true, the items are appended as a further page, and an empty page
     * ends load-more. Otherwise the items replace the whole list.
     */
    override fun fillDramaByRecommend(dramaItem: List<DramaItem>, currentPageAdd: Boolean) {
        if (currentPageAdd) {
            mAdapter?.addData(dramaItem)
            if (dramaItem.isEmpty()) {
                mAdapter?.loadMoreEnd()
            } else {
                mAdapter?.loadMoreComplete()
            }
        } else {
            mAdapter?.setNewData(dramaItem)
        }
    }


    override fun layoutResID(): Int = R.layout.gz_drama_home_detail_fragment

    /**
     * Links the presenter back to this fragment so its callbacks reach the methods above.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        presenter.view = this
        return presenter
    }

    /**
     * Forwards resume to every holder in the shared list.
     */
    override fun onResume() {
        super.onResume()
        mTypeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before initRecyclerView, which copies these values into the adapter. A missing name
        // becomes an empty string, and a missing order becomes 0.
        arguments?.apply {
            mTypeName = this.getString(TYPE_NAME) ?: ""
            mTypeOrder = this.getInt(TYPE_ORDER)
        }

        initRecyclerView()
        requestData()
    }

    /**
     * Grid cell for one drama. Its views are looked up lazily and may be null.
     */
    class DramaHolderBDrama(itemView: View) : DramaBaseViewHolder(itemView) {

        val coverRiv: ImageView? by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }
        val noV: View? by lazy {
            itemView.findViewById<View>(R.id.no_v)
        }

        val getMoneyDescTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.get_money_desc_tv)
        }

        val tipTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.tip_tv)
        }

        val titleTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }

        val descTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.desc_tv)
        }

        /**
         * Runs the guide check at most once per process, because the flag lives in the companion
         * object. The flag is set before the asynchronous check, so rebinding cannot start a
         * second check. Only typeOrder 0 with child 0 qualifies. An AnimatorEvent carrying this
         * itemView is posted only when show is true and again equals 2.
         */
        private fun checkNewUserAnimator(pos: Int, childPos: Int) {
            if (isCheckNewUserAnimator) {
                return
            }
            if (pos == 0 && childPos == 0) {
                isCheckNewUserAnimator = true
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.checkNewUserGuide { show, again ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + show
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + again
                    if (show && again == 2) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        EventBus.getDefault()
                            .post(
                                AnimatorEvent(
                                    itemView,
                                    DimenResolver.getDimenFloat(R.dimen.gz_dp_8).toInt()
                                )
                            )
                    }
                }
            }
        }

        /**
         * Binds one item. The module order and click tracking use the 1-based position, so child 0
         * reports 1.
         */
        @SuppressLint("")
        fun onBind(item: DramaItem, typeName: String, typeOrder: Int, childPosition: Int) {
            super.onBind(item, childPosition)

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + typeName
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + typeOrder
            // Only the first item of category order 0 is cached, paired with its type name.
            if (typeOrder == 0 && childPosition == 0) {
                DramaUtil.cacheSelection(Pair(item, typeName))
            }
            setModuleName(
                typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            setModuleOrder(childPosition + 1)

            if (childPosition < 3) {
                noV?.background?.apply {

                }
            }
            noV?.apply {
                // The badge is chosen from the 0-based child position.
                DramaUtil.showRankBadge(this, childPosition)
            }
            tipTv?.apply {
                DramaUtil.setTipByType(this, item.gzType, item.subtitle)
            }
            MediaLoader.loadImage(itemView.context, coverRiv, item.imageUrl)
            titleTv?.apply {
                text = item.name
            }
            // Falls back to the name when the title contains the decoded marker. The match is
            // case-sensitive, since ignoreCase is false.
            descTv?.apply {
                text =
                    if (item.title.contains(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            false
                        )
                    ) {
                        item.name
                    } else {
                        item.title
                    }
            }
            // Tracks the module click and the drama click, then opens playback with the same
            // module name and 1-based position used for tracking.
            itemView.setOnClickListener {
                DramaTracker.trackModuleResume(
                    item,
                    typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    childPosition + 1
                )
                DramaAnalytics.trackDramaClick(item)
                it?.apply {
                    DramaPlayActivity.openDramaPlay(
                        item.dramaId,
                        typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        childPosition + 1,
                        "",
                        itemView.context
                    )
                }
            }
            // The shown award is the callback value times awardAmount, truncated by toInt. For
            // example, 0.5 times 30 shows 15.
            DataCenter.getInstance().getEpisodeBalanceAward {
                getMoneyDescTv?.apply {
                    text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${(it * item.awardAmount).toInt()}" + ""
                }
            }

            // Uses typeOrder as the category position for the one-time guide check.
            checkNewUserAnimator(typeOrder, childPosition)
        }
    }


    companion object {

        @JvmField
        val TYPE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val TYPE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val MY_TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        /**
         * Process-wide, and shared by every holder in every instance of this fragment.
         */
        var isCheckNewUserAnimator = false


        /**
         * Stores the arguments under the same keys that onViewCreated reads back.
         */
        fun newInstance(typeName: String, typeOrder: Int): DramaHomeDetailFragmentB {
            val fragment = DramaHomeDetailFragmentB()
            val args = Bundle().apply {
                putString(TYPE_NAME, typeName)
                putInt(TYPE_ORDER, typeOrder)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
