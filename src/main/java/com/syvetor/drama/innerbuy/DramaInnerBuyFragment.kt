/*
 * Runs a membership purchase screen: an auto-advancing carousel of dramas with a blurred backdrop,
 * a three-column grid of goods, a pay-type chooser and a pulsing confirm button. onViewCreated
 * wires the listeners and asks the presenter for carousel items and goods. The presenter answers
 * through carouselDramasCallback and goodsListCallback, which fill the lists, build the adapters
 * and auto-click the first goods cell. That click flows through goodsSelectedCallback into the
 * pay-type views and the confirm label. Confirm goes to onConfirmClick, then presenter.payForOrder
 * under the isPaying guard, and the result returns in orderWithCommodityCallback. Leaving goes
 * through onCloseCallback, sometimes after a one-time stay dialog.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmField
import unnamed.AppPrefs
import unnamed.AppUtils2
import unnamed.BlurImageCache
import unnamed.DecimalUtils
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.InnerBuyView
import unnamed.MainThreadPoster
import unnamed.RouterHelper
import unnamed.SensorsTrackHelper
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.UserInfoResponse.MemberInfo.MemberGoods

/**
 * Routed fragment that also acts as the InnerBuyView the presenter reports to. All view lookups
 * below are lazy and read through the nullable `view`, so the first access must happen after
 * onCreateView. Before that they resolve to null and are cached as null.
 */
@Route(path = "/Drama/DramaInnerBuyFragment")
open class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), InnerBuyView {

    private val backView by lazy { view?.findViewById<View>(R.id.back_view) }
    private val customerServiceView by lazy { view?.findViewById<View>(R.id.customer_service_view) }

    private val dramaCoverBgIv by lazy { view?.findViewById<ImageView>(R.id.drama_cover_bg_iv) }
    private val viewPager by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    private val dramaNameTv by lazy { view?.findViewById<TextView>(R.id.drama_name_tv) }
    private val dramaDescTv by lazy { view?.findViewById<TextView>(R.id.drama_desc_tv) }

    private val goodsRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }

    private val payWayOneAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl) }
    private val payWayOneWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl) }

    private val payWayTwoLl by lazy { view?.findViewById<LinearLayout>(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl) }
    private val payWayTwoAlipaySelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_wechat_select_v) }
    private val confirmTv by lazy { view?.findViewById<TextView>(R.id.confirm_tv) }
    private val protocolTextTv by lazy { view?.findViewById<TextView>(R.id.protocol_text_tv) }
    private val productDescTv by lazy { view?.findViewById<TextView>(R.id.product_desc_tv) }
    private val tvZfb1 by lazy { view?.findViewById<TextView>(R.id.tv_zfb1) }
    private val tvZfb2 by lazy { view?.findViewById<TextView>(R.id.tv_zfb2) }
    private val tvWx1 by lazy { view?.findViewById<TextView>(R.id.tv_wx1) }
    private val tvWx2 by lazy { view?.findViewById<TextView>(R.id.tv_wx2) }

    /**
     * Embedded dialog view; it gets a chance to consume back presses, and for some goods it
     * replaces the direct pay path.
     */
    private val dramaCustomer1Dialog by lazy { view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog) }

    /**
     * Backing list for the carousel adapter. It is replaced wholesale on each
     * carouselDramasCallback.
     */
    private val mDramaItemList = ArrayList<DramaItem>()
    /**
     * Created in onViewCreated with the arguments 8f and 0.8f. It loads carousel covers and the
     * blurred page background, and its cache is cleared in onDestroy.
     */
    private var blurHelper: BlurImageCache? = null

    /**
     * ViewPager2's internal RecyclerView, kept so onPageSelected can find the holders for the old
     * and new pages.
     */
    private var viewPagerRecyclerView: RecyclerView? = null
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null

    /**
     * True only until the first onPageSelected finishes. That first selection has to defer the
     * cover lookup because no holders are laid out yet.
     */
    private var isInitSelected = true
    /**
     * Injected by the router from the "activity_page_entry" parameter and passed to every tracking
     * call as the entry source.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""
    /**
     * Start page of the carousel, overwritten by the centerPosition the presenter supplies.
     */
    private var dramaDefaultSelectedPosition = 1
    /**
     * Page currently selected in the carousel, updated in onPageSelected and read by the loop
     * timer and the wrap-around jumps.
     */
    private var dramaCurPosition = 0

    private val mGoodsList = ArrayList<MemberGoods>()
    /**
     * Adapter position of the selected goods cell; -1 means nothing is selected yet.
     */
    private var mGoodsSelectedPosition = -1
    /**
     * Either MemberGoods.typeOne or MemberGoods.typeTwo once a pay view is clicked; 0 means
     * nothing has been chosen. It carries over between goods when a goods item gives no default.
     */
    private var selectedPayType = 0
    /**
     * Goods chosen in the grid. Confirm and the tracking calls use it; while it is null, confirm
     * does nothing.
     */
    private var selectedGoodsConfig: MemberGoods? = null
    /**
     * Set through compareAndSet in onConfirmClick and cleared in orderWithCommodityCallback, so a
     * second confirm tap cannot start another order while one is pending.
     */
    private val isPaying: AtomicBoolean = AtomicBoolean(false)

    private var loadingV2DialogTitleNew = ""
    /**
     * Lazy, and it dereferences context with !!, so the first showLoading must happen while the
     * fragment is attached.
     */
    private val loadingV2Dialog by lazy {
        CoverPageLoadingDialog(context!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, false)
    }
    /**
     * Main-thread handler that drives the loading title ticks. Removing all of its callbacks stops
     * that animation.
     */
    private val loadingV2DialogHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Built once on the first back attempt that needs it. The goods grid also pushes countdown
     * text into it.
     */
    internal var stayDialog: DramaInnerBuyStayDialog? = null
    /**
     * Subscription of the carousel auto-advance timer. It is disposed before each restart and
     * again in onDestroy.
     */
    private var dramaLooper: Disposable? = null
    /**
     * True while the user drags the carousel, so the timer does not fight the finger.
     */
    private var isDramaDragging = false
    /**
     * Time of the last drag start; 0 means the carousel was never dragged.
     */
    private var touchTimeMillis: Long = 0

    // 回到页面时检查支付结果的任务
    private var onResumesCheckPayRunnable: Runnable? = null

    //检查是否显示了二次弹回的弹框
    private var isHadShowStayDialog = false
    //是否支付成功
    private var isPaySuccess = false

    //付款成功弹框
    private var paySuccessDialog: DramaPaySuccessDialog? = null

    /**
     * Layout inflated by the base fragment for this screen.
     */
    override fun layoutResID() = R.layout.gz_drama_inner_buy_fragment

    /**
     * Builds the presenter and attaches this fragment as its view before the base class stores it.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        val token = DramaInnerBuyPresenter(this)
        token.attachView(this)
        return token
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bumps a session counter in AppPrefs each time the view is created.
        AppPrefs.incrementSession()
        // An empty listener makes the root clickable, so taps on blank areas are consumed here and
        // do not reach views below this fragment.
        view.setOnClickListener { }

        // Sets the navigation bar to the color_000000 resource while this screen is shown.
        activity?.let { BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000)) }
        ComponentManager.getInstance()
            .getTaskProvider()
            .runTask {
                // Page-view tracking for the entry source, run through the component task
                // provider.
                SensorsTrackHelper.trackPageEvent1(activityPageEntry)
            }

        // The four pay-option labels get decoded texts.
        tvZfb1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvZfb2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        //返回按钮
        backView?.setOnClickListener {
            // The stay dialog is offered at most once, only for users for whom parseGroupNumber is
            // true, and never after a successful payment. Every other back tap closes the screen
            // as unsuccessful.
            if (UserGroupTestManager.getInstance().parseGroupNumber()
                && !isHadShowStayDialog
                && !isPaySuccess
            ) {
                isHadShowStayDialog = true
                showStayDialog()
                return@setOnClickListener
            }
            onCloseCallback(false);
        }

        customerServiceView?.setOnClickListener {
            RouterHelper.navigateWithParams(DramaRouterPath.rootPath, null)
        }

        // 支付宝 - 单支付
        payWayOneAlipayCl?.setOnClickListener {
            // The single-option views only record the type; they have no selected indicator to
            // toggle.
            selectedPayType = MemberGoods.typeTwo
        }

        // 支付宝 - 多支付
        payWayTwoAlipayCl?.setOnClickListener {
            // In the two-option row a click records the type and swaps the two indicator
            // backgrounds. checkPayTypeViewShow uses performClick on these views to apply a
            // default.
            selectedPayType = MemberGoods.typeTwo

            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }

        // 微信 - 单支付
        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.typeOne
        }

        // 微信 - 多支付
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = MemberGoods.typeOne

            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }

        // 确认支付
        confirmTv?.setOnClickListener {
            // The tap is tracked even when no goods is selected yet; in that case nothing else
            // happens.
            SensorsTrackHelper.trackGoodEvent3(activityPageEntry, selectedGoodsConfig)
            selectedGoodsConfig?.let {
                // For goods with memberType 1, when UserGroupTestManager reports support, the tap
                // goes to dramaCustomer1Dialog.showViewTwo instead of straight to payment.
                if (it.memberType == 1 && UserGroupTestManager.getInstance().isSupported()) {
                    dramaCustomer1Dialog?.showViewTwo(selectedGoodsConfig, activityPageEntry)
                } else {
                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                }
            }
        }

        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.openPageWithParam(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // Blur helper created with the arguments 8f and 0.8f.
        blurHelper = BlurImageCache(8f, 0.8f)

        // Both requests answer asynchronously through carouselDramasCallback and
        // goodsListCallback.
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()
        // Starts the confirm button pulse right away, before any goods is loaded.
        startConfirmBtnAnimator()
        activity?.let {
            // Hands the embedded dialog a Runnable that starts payment with the pay type and goods
            // selected at the moment it runs, not at registration time.
            dramaCustomer1Dialog?.showViewOne(it, Runnable {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            })
        }

        // Marks today in AppPrefs each time the view is created.
        AppPrefs.markToday()
    }

    /**
     * Always returns true, so the host never handles back itself. The order is: close the embedded
     * dialog if it was showing, else offer the stay dialog once, else close the screen.
     */
    override fun onBackPressed(): Boolean {
        if (dramaCustomer1Dialog?.dismissView() == true) return true
        if (UserGroupTestManager.getInstance().parseGroupNumber()
            && !isHadShowStayDialog
            && !isPaySuccess
        ) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }
        onCloseCallback(false)
        return true
    }

    /**
     * Single exit point. It reports the close and lets the host's mInnerBuyCallback remove the
     * fragment; success is true only from the pay-success dialog.
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        SensorsTrackHelper.trackPageEvent51(activityPageEntry)
        mInnerBuyCallback?.onClose(this, isPaySuccess)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the blur cache, stops the button pulse and the carousel timer, and clears
        // pending loading ticks so no posted work touches a destroyed view.
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * Only for payMode 1 with an order still in flight: 2 s after returning to the page, ask the
     * presenter to refresh member state. The runnable checks isPaying again when it fires, because
     * the result callback may have arrived in the meantime.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == 1) {
            // Any earlier pending check is removed first, so repeated resumes leave only one check
            // queued.
            onResumesCheckPayRunnable?.let { MainThreadPoster.remove(it) }
            if (isPaying.get()) {
                val localRun = Runnable { if (isPaying.get()) presenter.startRefreshMemberUserTimber("") }
                onResumesCheckPayRunnable = localRun
                MainThreadPoster.postDelayed(localRun, 2000)
            }
        }
    }

    /**
     * Contract the host implements to be told when the screen should close and whether payment
     * succeeded.
     */
    interface CloseCallback {
        fun onClose(fragment: Fragment, success: Boolean)
    }

    // 轮播剧集回调
    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        // An empty result leaves the carousel unchanged.
        if (dramaItemList.isEmpty()) {
            return
        }
        dramaDefaultSelectedPosition = centerPosition
        mDramaItemList.clear()
        mDramaItemList.addAll(dramaItemList)
        // Rebuilds the pager adapter, then restarts the auto-advance timer through the task
        // provider.
        setUpViewPager()
        ComponentManager.getInstance().getTaskProvider().runTask { startDramaLoop() }
    }

    //商品列表回调
    override fun goodsListCallback(goodsList: List<MemberGoods>) {
        // An empty list leaves the grid and the current selection unchanged.
        if (goodsList.isEmpty()) {
            return
        }
        mGoodsList.clear()
        mGoodsList.addAll(goodsList)
        // Setting the adapter triggers a layout pass. The post below runs after it, once the
        // holder at position 0 exists.
        setUpGoodsRecyclerView()

        //选中默认商品
        goodsRecyclerView?.let {
            it.post {
                it.findViewHolderForAdapterPosition(0)?.let { viewHolder ->
                    if (viewHolder is InnerBuyGoodsHolder) {
                        // performClick runs the listener set in onBindViewHolder, so the first
                        // goods is selected exactly as if the user had tapped it.
                        viewHolder.itemView.performClick()
                    }
                }
            }
        }
    }

    //商品选择回调
    fun goodsSelectedCallback(selectedGoodsConfig: MemberGoods) {
        // Stored before checkPayTypeViewShow runs, because that method reads the field, not its
        // parameter, for the default pay type.
        this.selectedGoodsConfig = selectedGoodsConfig
        checkPayTypeViewShow(selectedGoodsConfig)
        //设置按钮价格
        val price = (if (!TextUtils.isEmpty(selectedGoodsConfig.firstPrice)) selectedGoodsConfig.firstPrice else selectedGoodsConfig.unitPrice) ?: ""
        // Price rule: firstPrice when non-empty, otherwise unitPrice, otherwise "". With
        // firstPrice "" and unitPrice "9.9" the button shows "9.9" followed by the decoded suffix.
        confirmTv?.text = "$price${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"

        // Goods with memberType 1 get the two-link agreement text, hidden when
        // UserGroupTestManager reports support. All other goods always show the single-link text.
        if (selectedGoodsConfig.memberType == 1) {
            if (UserGroupTestManager.getInstance().isSupported()) {
                protocolTextTv?.visibility = View.GONE
            } else {
                protocolTextTv?.visibility = View.VISIBLE
            }
            protocolTextTv?.text = DramaStringUtil.createDoubleLinkText()
            // LinkMovementMethod makes the link spans clickable, and the transparent highlight
            // stops the tapped span from being tinted.
            protocolTextTv?.movementMethod = LinkMovementMethod.getInstance()
            protocolTextTv?.highlightColor = Color.TRANSPARENT
        } else {
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.text = DramaStringUtil.createSingleLinkText()
            protocolTextTv?.movementMethod = LinkMovementMethod.getInstance()
            protocolTextTv?.highlightColor = Color.TRANSPARENT
        }

        // The sub-description row is shown only when subDesc is non-empty.
        if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
            productDescTv?.text = selectedGoodsConfig.subDesc
            productDescTv?.visibility = View.VISIBLE
        } else {
            productDescTv?.visibility = View.GONE
        }

        ComponentManager.getInstance().getTaskProvider().runTask {
            SensorsTrackHelper.trackGoodEvent2(activityPageEntry, selectedGoodsConfig)
        }
    }

    // 检查商品的支付方式
    private fun checkPayTypeViewShow(item: MemberGoods) {
        // Offering both types shows the two-option row and picks a default. Offering one type
        // shows only that single view. Offering neither type changes no visibility, so the rows
        // from the previous goods stay as they were.
        if (item.hasPayTypeTwo() && item.hasPayTypeOne()) {
            //支付宝单支付
            payWayOneAlipayCl?.visibility = View.GONE
            //微信单支付
            payWayOneWechatCl?.visibility = View.GONE
            //支持两种支付方式
            payWayTwoLl?.visibility = View.VISIBLE

            if (selectedGoodsConfig != null) {
                // A defaultPayType of 0 means no default is given, and the type chosen for the
                // previous goods is kept.
                if (selectedGoodsConfig?.defaultPayType != 0) {
                    selectedPayType = selectedGoodsConfig!!.resolvePayType()
                    if (selectedPayType == MemberGoods.typeOne) {
                        // If the resolved default is typeOne but AppUtils2 reports the feature as
                        // disabled and typeTwo is offered, typeTwo is used. onConfirmClick would
                        // reject typeOne in that case anyway.
                        if (!AppUtils2.isFeatureEnabledForContext(context)
                            && selectedGoodsConfig!!.payTypes.contains(MemberGoods.typeTwo)
                        ) {
                            selectedPayType = MemberGoods.typeTwo
                        }
                    }
                }
            }
            // If the value is still unset (0) or unrecognised, it falls back to typeOne.
            if (selectedPayType != MemberGoods.typeTwo
                && selectedPayType != MemberGoods.typeOne
            ) {
                selectedPayType = MemberGoods.typeOne
            }
            // Clicking the matching view both stores the type and moves the selected indicator.
            if (selectedPayType == MemberGoods.typeOne) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else {
            if (item.hasPayTypeTwo()) {
                //只支付宝
                payWayOneAlipayCl?.visibility = View.VISIBLE
                // The click stores the type; the single views have no indicator.
                payWayOneAlipayCl?.performClick()

                payWayOneWechatCl?.visibility = View.GONE
                payWayTwoLl?.visibility = View.GONE
            } else if (item.hasPayTypeOne()) {
                //只微信
                payWayOneAlipayCl?.visibility = View.GONE

                payWayOneWechatCl?.visibility = View.VISIBLE
                payWayOneWechatCl?.performClick()
                payWayTwoLl?.visibility = View.GONE
            }
        }
    }

    //商品列表
    private fun setUpGoodsRecyclerView() {
        // The adapter captures this RecyclerView as `it` to look up the previously selected
        // holder.
        goodsRecyclerView?.let {
            val context = it.context
            // A three-column grid with vertical scrolling disabled, so the goods are laid out
            // inside the page rather than scrolled.
            it.layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            // Spacing of the gz_dp_12 dimension is applied between the three columns.
            it.addItemDecoration(
                GridSpaceItemDecoration2(
                    3, DimenResolver.toPx(R.dimen.gz_dp_12), DimenResolver.toPx(R.dimen.gz_dp_12)
                )
            )
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // The listener captures the bind-time position and reads mGoodsList with it.
                    holder.itemView.setOnClickListener { _ ->
                        holder.setSelected(true)

                        // Selection goes through goodsSelectedCallback, which sets the price
                        // label, pay types and agreement text.
                        goodsSelectedCallback(mGoodsList[position])

                        // 取消上一个的选中态
                        if (mGoodsSelectedPosition >= 0 &&
                            mGoodsSelectedPosition != position
                        ) {
                            // Only a visible holder can be found. An off-screen previous selection
                            // keeps its look until it is bound again, and onBind does not reset
                            // the background.
                            val findViewHolderForAdapterPosition = it.findViewHolderForAdapterPosition(mGoodsSelectedPosition)
                            if (findViewHolderForAdapterPosition is InnerBuyGoodsHolder) {
                                findViewHolderForAdapterPosition.setSelected(false)
                            }
                        }
                        // Recorded after the previous cell is cleared, so the next tap knows which
                        // cell to unselect.
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }

                    holder.onBind(mGoodsList[position])

                    // Only the first cell forwards its countdown text to the stay dialog, and only
                    // while parseGroupNumber is true.
                    if (UserGroupTestManager.getInstance().parseGroupNumber()) {
                        if (position == 0) {
                            holder.expireTimeCallback = { expireTime ->
                                stayDialog?.setExpireTime(expireTime)
                            }
                        }
                    }
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    val inflate = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_inner_buy_goods_holder, parent, false)
                    return InnerBuyGoodsHolder(inflate)
                }

                // Countdown timers live only while a cell is on screen: they start on attach and
                // are disposed on detach.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }
            }
            it.adapter = goodsAdapter
        }
    }


    //剧集列表
    private fun setUpViewPager() {
        viewPager?.let {
            // Keeps one page on each side alive, so neighbouring covers stay bound while they peek
            // in through the padding.
            it.offscreenPageLimit = 1
            // ViewPager2's first child is its internal RecyclerView.
            val innerRecyclerView = it.getChildAt(0) as RecyclerView

            //设置两侧显示item间隔，有位移效果
            innerRecyclerView.setPadding(DimenResolver.toPx(R.dimen.gz_dp_85), 0, DimenResolver.toPx(R.dimen.gz_dp_85), 0)
            // With clipToPadding off, the 85dp side padding shows parts of the previous and next
            // pages.
            innerRecyclerView.clipToPadding = false
            viewPagerRecyclerView = innerRecyclerView

            it.setPageTransformer(InnerBuyViewPagerTransformer())
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // A drag marks the pager busy and records when it began; any other state
                    // clears the flag. startDramaLoop reads both values.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }
                    val itemCount = viewPagerAdapter?.itemCount ?: 0
                    // Wrap-around for lists of six or more: when scrolling stops near either end,
                    // the pager jumps without animation. With 10 items, page 0 goes to 6, page 1
                    // to 7, page 8 to 2 and page 9 to 3. The jump looks seamless only if those
                    // page pairs show the same dramas.
                    if ((state == ViewPager2.SCROLL_STATE_IDLE && itemCount >= 6)) {
                        if (dramaCurPosition == 0) {//第一个
                            it.setCurrentItem(itemCount - 4, false)
                        } else if (dramaCurPosition == 1) {//第二个
                            it.setCurrentItem(itemCount - 3, false)//调整到实际需要显示第一个。
                        } else if (dramaCurPosition == itemCount - 2) {
                            it.setCurrentItem(2, false)//倒数第二 跳到第3个
                        } else if (dramaCurPosition == itemCount - 1) {
                            it.setCurrentItem(3, false)//最后一个 跳到第四个
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // The old page's cover overlay is hidden and the new page's is shown. On the
                    // very first selection the holders are not laid out yet, so the lookup is
                    // posted.
                    val oldPosition = dramaCurPosition
                    dramaCurPosition = position
                    viewPagerRecyclerView?.let { viewPagerRecyclerView ->
                        viewPagerRecyclerView.findViewHolderForAdapterPosition(oldPosition)?.let {
                            if (it is InnerBuyDramaHolder) {
                                it.hideCoverBg()
                            }
                        }
                        if (isInitSelected) {
                            viewPagerRecyclerView.post {
                                viewPagerRecyclerView.findViewHolderForAdapterPosition(dramaCurPosition)?.let { holder ->
                                    if (holder is InnerBuyDramaHolder) {
                                        holder.showCoverBg()
                                    }
                                }
                            }
                        } else {
                            viewPagerRecyclerView.findViewHolderForAdapterPosition(dramaCurPosition)?.let { holder ->
                                if (holder is InnerBuyDramaHolder) {
                                    holder.showCoverBg()
                                }
                            }
                        }
                    }

                    // The bounds check guards against a selection index outside the current list.
                    if (dramaCurPosition < mDramaItemList.size) {
                        val item = mDramaItemList[dramaCurPosition]

                        dramaNameTv?.text = item?.name ?: ""
                        dramaDescTv?.text = item?.title ?: ""
                        // 背景图
                        dramaCoverBgIv?.let { imageView ->
                            val imageUrl = item?.imageUrl
                            if (!TextUtils.isEmpty(imageUrl)) {
                                // The blurred backdrop is replaced only when the item has a
                                // non-empty imageUrl; otherwise the previous backdrop stays.
                                blurHelper?.display(imageView, imageUrl!!)
                            }
                        }
                    }
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    // An out-of-range position binds null, and the holder then leaves its views
                    // unchanged.
                    val item = if (position < mDramaItemList.size) mDramaItemList[position] else null
                    holder.onBind(item)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    val inflate = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                    return InnerBuyDramaHolder(inflate)
                }
            }
            it.adapter = viewPagerAdapter
            // Without animation, so the screen opens centred on the presenter's position. This
            // also fires onPageSelected, which fills the title fields.
            it.setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * Inner class, so it can reuse the fragment's blurHelper to load covers.
     */
    inner class InnerBuyDramaHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val playCountTv by lazy { itemView.findViewById<TextView?>(R.id.play_count_tv) }
        private val coverRiv by lazy { itemView.findViewById<RoundImageView?>(R.id.cover_riv) }
        private val coverBgV by lazy { itemView.findViewById<View?>(R.id.cover_bg_v) }

        /**
         * A null item, or one with an empty imageUrl, leaves the previous cover in place on a
         * recycled holder. The play count is formatted by DecimalUtils.abbreviateCount.
         */
        fun onBind(item: DramaItem?) {
            item?.let {
                // 封面图
                val imageUrl = it.imageUrl
                if (!TextUtils.isEmpty(imageUrl)) {
                    coverRiv?.let { imageView ->
                        blurHelper?.load2(itemView.context, imageView, imageUrl)
                    }
                }
                // 播放次数
                playCountTv?.text = DecimalUtils.abbreviateCount(it.heatNum)
            }
        }

        // 展示遮罩
        fun showCoverBg() {
            // The overlay view marks which page is current.
            coverBgV?.visibility = View.VISIBLE
        }

        // 隐藏遮罩
        fun hideCoverBg() {
            // INVISIBLE rather than GONE, so the card layout does not shift when the overlay
            // hides.
            coverBgV?.visibility = View.INVISIBLE
        }

    }

    //转圈显示中间
    private fun showLoading() {
        showLoadingWithAni()
    }

    /**
     * Removing the handler callbacks stops the self-reposting title ticks before the dialog
     * closes.
     */
    private fun hideLoading() {
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.dismiss()
    }

    // 带动画的Loading
    private fun showLoadingWithAni() {
        // Any exception while showing the dialog is swallowed, so payment still proceeds without a
        // loading indicator.
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * Every 300 ms it resets the title to a decoded string if the title contains another decoded
     * marker, otherwise it appends ".". Then it shows the dialog and schedules itself again. Only
     * hideLoading or onDestroy ends the chain.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            loadingV2DialogTitleNew =
                    if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else "$loadingV2DialogTitleNew."
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }


    /**
     * A typeOne payment is refused with a toast when AppUtils2 reports the feature as disabled.
     * Otherwise the pay type is mapped to payMode (typeTwo to 2, typeOne to 1) and the order is
     * placed. The loading dialog runs until orderWithCommodityCallback.
     */
    private fun onConfirmClick(payType: Int, selectedGoodsConfig: MemberGoods?) {
        // A pending resume check is dropped, so it cannot refresh during a new order.
        onResumesCheckPayRunnable?.let { MainThreadPoster.remove(it) }

        if (payType == MemberGoods.typeOne &&
            !AppUtils2.isFeatureEnabledForContext(context)
        ) {
            ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        val act = activity ?: return
        selectedGoodsConfig ?: return

        if (payType == MemberGoods.typeTwo) {
            payMode = 2
        } else if (payType == MemberGoods.typeOne) {
            payMode = 1
        }

        // An unknown type leaves payMode at -1. compareAndSet lets only one order through until
        // isPaying is reset in orderWithCommodityCallback.
        if (payMode == -1 || !isPaying.compareAndSet(false, true)) {
            return
        }
        val commodityId = selectedGoodsConfig.commodityId
        presenter.payForOrder(act, commodityId, payMode)
        showLoading()
    }

    /**
     * -1 means no order has been started. onResume reads it to decide whether to schedule a check.
     */
    private var payMode = -1


    /**
     * Pulses the confirm button between 100% and 105% scale around its centre: 300 ms each way,
     * reversed, forever. An animation already started is cancelled so start() restarts it from the
     * beginning.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.let {
            if (it.animation == null) {
                it.animation =
                    ScaleAnimation(1f, 1.05f, 1f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

                it.animation.duration = 300
                it.animation.repeatMode = Animation.REVERSE
                it.animation.repeatCount = Animation.INFINITE
            }
            if (it.animation.hasStarted()) {
                it.animation.cancel()
            }
            it.animation.start()
        }
    }

    //剧集轮播
    private fun startDramaLoop() {
        // The previous timer is disposed first, so repeated carousel callbacks never run two
        // timers.
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The carousel advances every 3 s, but not during a drag or within 3 s of the last
                // drag start. A drag starting at 10,000 ms skips the tick at 12,000 and advances
                // at 15,000. It stops at the last page; the IDLE wrap-around logic moves it back.
                if (!isDramaDragging && (touchTimeMillis <= 0 || System.currentTimeMillis() - touchTimeMillis >= 3000)) {
                    val nextIndex = dramaCurPosition + 1
                    val itemCount = viewPagerAdapter?.itemCount ?: 0
                    if (nextIndex < itemCount) {
                        viewPager?.setCurrentItem(nextIndex, true)
                    }
                }
            }
    }

    //显示充值成功Dialog
    private fun showPaySuccessDialog() {
        // The dialog is created once. Its close action reports a successful close to the host.
        if (paySuccessDialog == null && activity != null) {
            paySuccessDialog = DramaPaySuccessDialog(activity!!)
            paySuccessDialog?.closeRunnable = Runnable { onCloseCallback(true) }
        }
        paySuccessDialog?.show()
    }

    /**
     * 留存弹框
     */
    private fun showStayDialog() {
        // Built once and reused. The offered goods is the first with memberType 1, else the first
        // in the list; its price follows the same firstPrice/unitPrice rule as the confirm button.
        if (stayDialog == null && activity != null) {
            stayDialog = DramaInnerBuyStayDialog(activity!!)
            var memberType = mGoodsList.firstOrNull { it.memberType == 1 };
            if (memberType == null && mGoodsList.size > 0) {
                memberType = mGoodsList[0]
            }
            memberType?.let { goodsElement ->
                val price = (if (!TextUtils.isEmpty(goodsElement.firstPrice)) goodsElement.firstPrice else goodsElement.unitPrice) ?: ""
                stayDialog?.setOpenNowPrice(price)
            }

            //立即付款回调
            stayDialog?.onPayCallback = Runnable {
                SensorsTrackHelper.trackPopButtonClick(
                    activityPageEntry,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                memberType?.let { goodsElement ->
                    onConfirmClick(MemberGoods.typeTwo, goodsElement)
                }
            }
            //立即离开回调
            stayDialog?.onLeaveCallback = Runnable {
                SensorsTrackHelper.trackPopButtonClick(
                    activityPageEntry,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                onCloseCallback(false)
            }
            //关闭弹框回调
            stayDialog?.onCloseCallback = Runnable {
                SensorsTrackHelper.trackPopButtonClick(
                    activityPageEntry,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            stayDialog?.onShowCallback = Runnable {
                SensorsTrackHelper.trackPopEvent53(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
        stayDialog?.show()
    }

    /**
     * 隐藏留存弹框
     */
    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }


    /**
     * The order result from the presenter. It cancels any pending resume check, ends loading and
     * sets isPaySuccess, which disables the stay dialog on later back presses. On failure it
     * toasts the server message or a decoded default, then frees isPaying and reports the outcome
     * text.
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        onResumesCheckPayRunnable?.let { MainThreadPoster.remove(it) }
        var callback = ""
        hideLoading()

        if (success) {
            isPaySuccess = true
            //关闭留存弹框
            hideStayDialog()
            showPaySuccessDialog()
            callback = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            if (TextUtils.isEmpty(value)) {
                ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                callback = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                ToastHelper.showToast(context, value)
                callback = value ?: ""
            }
        }
        isPaying.set(false)
        //支付结果上报
        SensorsTrackHelper.trackSupplierReturn(activityPageEntry, this.selectedGoodsConfig, callback)
    }


    /**
     * Nested rather than inner, so it cannot reach the fragment. Countdown text leaves it only
     * through expireTimeCallback.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var mBean: MemberGoods? = null

        private val goodsPriceSignTv by lazy { itemView.findViewById<TextView?>(R.id.goods_price_sign_tv) }
        private val goodsTagTv by lazy { itemView.findViewById<TextView?>(R.id.goods_tag_tv) }
        private val itemBgCl by lazy { itemView.findViewById<ConstraintLayout?>(R.id.item_bg_cl) }
        private val goodsNameTv by lazy { itemView.findViewById<TextView?>(R.id.goods_name_tv) }
        private val goodsPriceTv by lazy { itemView.findViewById<TextView?>(R.id.goods_price_tv) }
        private val goodsOriginPriceTv by lazy { itemView.findViewById<TextView?>(R.id.goods_origin_price_tv) }


        /**
         * Colors for the original-price line in the selected and unselected states, parsed once
         * per holder.
         */
        private val originPriceSelectedColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor: Int = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        var expireTimeCallback: ((String) -> Unit)? = null

        private var timberDisposable: Disposable? = null

        /**
         * If the goods' expireTime (0 when missing) has passed, the timer stops and the original
         * price is shown struck through, or a decoded placeholder when there is none. Otherwise it
         * counts down to expireTime.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.run {
                        paint.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.run {
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${mBean!!.originalPrice}"
                    }
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        /**
         * Any goods other than memberType 1 shows the static original price. memberType 1 counts
         * down to a shared expiry from AppPrefs instead of the goods' own time.
         */
        private fun checkExpireTimber2() {
            if (mBean == null || mBean!!.memberType != 1) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.run {
                        paint.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.run {
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${mBean!!.originalPrice}"
                    }
                }

                return
            }

            //获取截止时间
            var expiry = AppPrefs.getExpiry();
            val currentTimeMillis = System.currentTimeMillis();
            // Within 10 minutes (600,000 ms) of the stored expiry, AppPrefs extends it and the new
            // value is read back. An expiry 5 minutes away is therefore pushed out before counting
            // starts.
            if (expiry - currentTimeMillis <= 10 * 60 * 1000) {
                //如果倒计时小于10分钟提前升级
                AppPrefs.extendExpiry()
                expiry = AppPrefs.getExpiry();
            }
            startTimber(expiry)
        }

        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            // Ticks once per second on the main thread. Each attach replaces timberDisposable, and
            // detach disposes it.
            timberDisposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val expireTimeDis = expireTime - System.currentTimeMillis()
                    if (expireTimeDis > 0) {
                        // Days are computed only to be subtracted, so the text is HH:MM:SS of the
                        // remainder. For 90,061,000 ms: day 1, hour 25-24=1, min 1501-1440-60=1, s
                        // 90061-86400-3600-60=1, giving "01:01:01".
                        val day = expireTimeDis / (1000 * 3600 * 24)
                        val hour = expireTimeDis / (1000 * 60 * 60) - day * 24
                        val min: Long = expireTimeDis / (1000 * 60) - day * 24 * 60 - hour * 60
                        val s: Long = expireTimeDis / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60

                        val text = "${if (hour < 10) "0$hour" else hour}:${if (min < 10) "0$min" else min}:${if (s < 10) "0$s" else s}"
                        goodsOriginPriceTv?.run {
                            paint.flags = 0
                            setText(text)
                        }

                        if (UserGroupTestManager.getInstance().parseGroupNumber()) {
                            expireTimeCallback?.invoke(text)
                        }
                    } else {
                        // When time runs out, decoded text replaces the countdown, the stay dialog
                        // gets decoded text too, and the subscription disposes itself to stop
                        // ticking.
                        goodsOriginPriceTv?.run {
                            paint.flags = 0
                            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }

                        if (UserGroupTestManager.getInstance().parseGroupNumber()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        timberDisposable?.dispose()
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(mBean: MemberGoods) {
            // Binding sets static fields only; the countdown or original price is filled on
            // attach.
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            this.mBean = mBean
            // The hot icon is shown only when icon equals a decoded value; otherwise the drawable
            // is cleared for recycled holders.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == mBean.icon) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(itemView.context.getDrawable(R.drawable.drama_inner_buy_hot), null, null, null)
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            // The tag row is hidden when tips is empty.
            if (TextUtils.isEmpty(mBean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = mBean.tips
                goodsTagTv?.visibility = View.VISIBLE
            }


            // The display name is preferred and falls back to commodityName. The price follows the
            // firstPrice/unitPrice rule.
            goodsNameTv?.text = if (!TextUtils.isEmpty(mBean.showCommodityName)) mBean.showCommodityName else mBean.commodityName
            val price = (if (!TextUtils.isEmpty(mBean.firstPrice)) mBean.firstPrice else mBean.unitPrice) ?: ""
            goodsPriceTv?.text = price
        }


        fun onViewAttachedToWindow() {
            // parseGroupNumber decides which countdown rule applies to this cell.
            if (UserGroupTestManager.getInstance().parseGroupNumber()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Changes only the background and original-price color; the fragment tracks which position
         * is selected.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }

}
