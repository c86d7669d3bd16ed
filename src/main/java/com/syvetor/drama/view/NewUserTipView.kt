/*
 * Shows new users a swipeable carousel of recommended dramas, with a free-get button and an
 * optional auto-play countdown. Construction inflates the layout and fills texts, countdown
 * eligibility and the title background from DataCenter callbacks. Data loads only after
 * setListener: requestData fetches recommendations and hands their names to DramaRequestHandler,
 * and setItemsFor builds the pager. A button tap, a card tap or the end of the countdown runs
 * requestAd and then showDrama, which either opens playback through goToWatch or loads an ad
 * through AdController behind the publicBoolean gate. currentIndex is shared by every path and
 * indexes both dramaList and itemList.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.DramaAnalytics
import unnamed.AdController
import unnamed.DimenResolver
import unnamed.MainThreadPoster
import unnamed.MediaLoader
import unnamed.StringDecoder
import unnamed.UserInfoResponse.FastAdConfig
import unnamed.UserInfoResponse.ConfigInfo.RecommendDrama
import unnamed.AdRequest
import unnamed.AdListener

class NewUserTipView @JvmOverloads constructor(context: Context, attrs : AttributeSet? = null,defStyleAttr: Int = 0)
    :FrameLayout(context, attrs,defStyleAttr){

    /**
     * Each lookup runs on first access, after init has assigned rootView. A missing id gives null,
     * and the update that uses it is skipped.
     */
    private val rootContainer : ViewGroup? by lazy { rootView.findViewById<ViewGroup>(R.id.tip_root_cl) }
    private val viewPager : ViewPager2? by lazy { rootView.findViewById<ViewPager2>(R.id.view_pager) }
    private val freeGetBtnLayout : View? by lazy { rootView.findViewById<View>(R.id.free_get_btn_cl) }
    internal val freeGetText : TextView? by lazy { rootView.findViewById<TextView>(R.id.free_get_tv) }
    private val titleText : TextView? by lazy { rootView.findViewById<TextView>(R.id.drama_new_user_tip_title_cl1) }
    internal val videoIcon : ImageView? by lazy { rootView.findViewById<ImageView>(R.id.video_icon_iv) }
    private val titleLayout : ViewGroup? by lazy { rootView.findViewById<ViewGroup>(R.id.drama_new_user_tip_title_cl) }
    private val timeOutTextView : TextView? by lazy { rootView.findViewById<TextView>(R.id.free_get_btn_time_out_tv) }


    /**
     * Holds the one-second interval from startCountdown; stopCountdown disposes it.
     */
    private var countdownDisposable: Disposable? = null
    private var listener: TipListener? = null
    /**
     * Countdown length in seconds, taken from FastAdConfig.autoPlayDramaSec; at 0 or below the
     * countdown stays hidden.
     */
    private var defaultTimeOut = 0.0
    private var timeOutEnabled = false
    /**
     * Assigned in setUpViewPager; it must not be read before setItemsFor has run.
     */
    private lateinit var  adapter: RecyclerView.Adapter<NewUserTipHolder>
    private var recyclerView: RecyclerView? = null
    internal var closeDialog : DramaCloseDialogView? = null
    private var loadingDisposable: Disposable? = null
    private var loadingDialog: CoverPageLoadingDialog? = null

    /**
     * dramaList sets the page count, and itemList is matched to it by position. itemList can be
     * shorter, so every lookup checks bounds and falls back to null.
     */
    internal var dramaList = mutableListOf<RecommendDrama>()
    internal var itemList = mutableListOf<DramaItem?>()
    private var currentIndex = 0
    /**
     * Starting page, overwritten in requestData by the last recommendation whose type is 1; it
     * stays 1 when none has that type.
     */
    private var defaultPosition = 1
    // Guards against starting a second ad load while one is running
    private var publicBoolean = AtomicBoolean(false)
    /**
     * True until the first onPageSelected arrives, so that selection is not tracked as a user
     * click.
     */
    private var isNotFirstSelect = true
    internal var adTask: AdController? = null
    companion object{
        @JvmField
        val defaultText = StringDecoder.decode(byteArrayOf(),byteArrayOf())
    }

    /**
     * Host callbacks. onItemsReady follows pager setup, onDataLoaded reports whether playback was
     * started or data exists, and onFreeGetClicked fires for both button and card taps.
     */
    interface TipListener{
        fun onItemsReady(itemView: View)
        fun onDataLoaded(itemView: View, isDramaSuccess: Boolean)
        fun onCloseClicked()
        fun onCountdownFinished()
        fun onFreeGetClicked()
    }
    // Suffix appended to the countdown number
    internal var lifeCoverTime = StringDecoder.decode(byteArrayOf(),byteArrayOf())

    private lateinit var rootView: View
    /**
     * Inflation must come first, because every lazy view lookup depends on rootView; the
     * DataCenter callbacks below may fire later.
     */
    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip,this,true)
        freeGetText?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        titleText?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        // Swallow clicks so they do not reach the views below
        rootContainer?.setOnClickListener { }

        // For state 1 the button text is set only after the source type arrives; any other state
        // sets it at once.
        DataCenter.getInstance().requestCount { state ->
            if (state == 1){
                DataCenter.getInstance().getDramaSourceType {
                    freeGetText?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
                }
            }else {
                freeGetText?.text = StringDecoder.decode(byteArrayOf(),byteArrayOf())
            }
        }

        // The source type decides whether the auto-play countdown may run. 1107 also switches to
        // the alternate title background; 1101, 1103, 1104 and 1105 enable it with the normal
        // background, and every other type disables it.
        DataCenter.getInstance().getDramaSourceType {sourceType ->
            if (UserUtil.isStatusCode1107(sourceType)){
                setTimeOutEnabled(true)
                titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            }else{
                if (UserUtil.isStatusCode1101(sourceType) || UserUtil.isStatusCode1105(sourceType)
                    || UserUtil.isStatusCode1103(sourceType) || UserUtil.isStatusCode1104(sourceType)) {
                    setTimeOutEnabled(true)
                } else {
                    setTimeOutEnabled(false)
                }
                titleLayout?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }
        // requestAd answers false only for source type 1002, and here the answer only toggles the
        // video badge.
        requestAd {
            if (it){
                videoIcon?.visibility = View.VISIBLE
            }else{
                videoIcon?.visibility = View.GONE
            }
        }
        // The countdown stops first so it cannot fire onCountdownEnd while this flow runs. A true
        // answer shows the toast and then showDrama; a false answer shows the toast only.
        freeGetBtnLayout?.setOnClickListener{
            stopCountdown()
            listener?.onFreeGetClicked()
            val itemBean: DramaItem? = if (currentIndex < itemList.size) itemList[currentIndex] else null
            DramaTracker.trackPopupButtonClick(itemBean,StringDecoder.decode(byteArrayOf(),byteArrayOf()),currentIndex+1,"",StringDecoder.decode(byteArrayOf(),byteArrayOf()),StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            DramaAnalytics.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(),byteArrayOf()),StringDecoder.decode(byteArrayOf(),byteArrayOf()),itemBean)
            requestAd {
                if (it){
                    showToastThen {
                        showDrama()
                    }
                }else{
                    showToast()
                }
            }
        }
        // The navigation bar turns black while the tip shows, and goToWatch turns it white again.
        if (context is Activity){
            BarUtils.setNavBarColor(context,ContextCompat.getColor(context,R.color.color_000000))
        }

    }
    fun getListener(): TipListener? {
        return listener
    }
    /**
     * Setting the listener starts loading. With no data yet it calls requestData; otherwise it
     * reports onDataLoaded(false) at once.
     */
    fun setListener(listener: TipListener?) {
        this@NewUserTipView.listener = listener
        if (dramaList.isEmpty()){
            requestData()
        }else{
            notifyResult(false)
        }
    }

    fun setTimeOutEnabled(timeOutEnabled: Boolean) {
        this.timeOutEnabled = timeOutEnabled
    }

    /**
     * interval emits 0 after the first second, so remaining = defaultTimeOut - 1 - secondsPassed,
     * truncated. With 5 the label starts at 5 (set in refreshTimeOutButton), then ticks 4, 3, 2,
     * 1, 0, and at 0 it stops and calls onCountdownEnd after about five seconds.
     */
    private fun startCountdown() {
        // 每秒触发
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { secondsPassed ->
                val remainingTime = (defaultTimeOut - 1 - secondsPassed).toInt()
                timeOutTextView?.setText(remainingTime.toString() + lifeCoverTime)
                if (remainingTime <= 0) {
                    stopCountdown()
                    onCountdownEnd()
                }
            }
    }

    /**
     * Disposing twice is harmless, so the button, the cards and detaching may all call this.
     */
    private fun stopCountdown() {
        countdownDisposable?.dispose()
    }

    private fun onCountdownFinished() {
        listener?.onCountdownFinished()
    }
    // Countdown ran out: act as if the button had been pressed
    private fun onCountdownEnd(){
        onCountdownFinished()
        val itemBean: DramaItem? = if (currentIndex < itemList.size) itemList[currentIndex] else null
        DramaTracker.trackPopupButtonClick(itemBean,StringDecoder.decode(byteArrayOf(),byteArrayOf()),currentIndex+1,"",StringDecoder.decode(byteArrayOf(),byteArrayOf()),StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        DramaAnalytics.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(),byteArrayOf()),StringDecoder.decode(byteArrayOf(),byteArrayOf()),itemBean)
        requestAd {
            if (it){
                showDrama()
            }else{
                goToWatch()
            }
        }
    }
    /**
     * Reports the popup as shown for the given item, then decides whether to show and start the
     * countdown.
     */
    private fun autoPlayFinished(itemBean:DramaItem?){
        DramaTracker.trackPopupName(itemBean,StringDecoder.decode(byteArrayOf(),byteArrayOf()),currentIndex+1,"",StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        DramaAnalytics.trackPopupShow(StringDecoder.decode(byteArrayOf(),byteArrayOf()),itemBean)
        refreshTimeOutButton()
    }


    fun notifyResult(isNotNull:Boolean){
        listener?.onDataLoaded(this,isNotNull)

    }

    /**
     * Stops the timer and the pending loading dialog so neither touches the view once it is
     * detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountdown()
        cancelPendingTasks()
    }

    /**
     * An empty result reports onDataLoaded(false) and leaves earlier data untouched. Otherwise the
     * names are split by DramaUtil.hasSourcePrefix, and defaultPosition takes the last index whose
     * type is 1: types [0,1,1] give 2.
     */
    private fun requestData(){
        DataCenter.getInstance().getNewUserRecommend{
            if (it.isEmpty()){
               listener?.onDataLoaded(this@NewUserTipView,false)
            }else{
                dramaList.clear()
                dramaList.addAll(it)
                val zsList = arrayListOf<String>()
                val otherList = arrayListOf<String>()
                it.forEachIndexed {index, recommendDrama ->
                   if (DramaUtil.hasSourcePrefix(recommendDrama.name)){
                       otherList.add(recommendDrama.name)
                   }else{
                       zsList.add(recommendDrama.name)
                   }
                    if (recommendDrama.type==1){
                        defaultPosition = index
                    }
                }
                DataCenter.getInstance().getDramaSourceType(DramaRequestHandler(zsList, otherList, this))
            }
        }
    }

    /**
     * The pager is built before the margin and the onItemsReady call. The item is read after
     * setCurrentItem may have moved currentIndex, and its show tracking runs through the main
     * service.
     */
    internal fun setItemsFor(type: Int, list: List<RecommendDrama>) {
        setUpViewPager()
        setUpdateTime(type, list)
        listener?.onItemsReady(this)
        val itemBean: DramaItem? = if (currentIndex < itemList.size) itemList[currentIndex] else null
        ComponentManager.getInstance().getMainService().execute {
            autoPlayFinished(itemBean)
        }
    }

    /**
     * ViewPager2 keeps its RecyclerView as child 0. Padding it by 70dp on both sides with
     * clipToPadding off lets the neighbouring cards peek in, and the reference is kept for holder
     * lookups.
     */
    private  fun setUpViewPager(){
        val pager = viewPager ?: return
        // Keeps one page on each side laid out so the transformer can scale the neighbours.
        pager.offscreenPageLimit = 1
        (pager.getChildAt(0) as RecyclerView).apply {
            val dp70 = DimenResolver.getPixelSize(R.dimen.gz_dp_70)
            setPadding(dp70, 0, dp70, 0)
            clipToPadding = false
            recyclerView = this
        }
        pager.setPageTransformer(ViewPagerTransformer())
        pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // The old page loses its cover background at once. The new page's holder is looked up
            // in a post, because it may not be attached yet when the callback fires.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val oldPosition = currentIndex
                currentIndex = position
                recyclerView?.apply {
                    val oldViewHolder = findViewHolderForAdapterPosition(oldPosition)

                    if (oldViewHolder is NewUserTipHolder) {
                        oldViewHolder.hideCoverBg()
                    }
                    post {
                        val cutViewHolder = findViewHolderForAdapterPosition(currentIndex)
                        if (cutViewHolder is NewUserTipHolder){
                            cutViewHolder.showCoverBg()
                        }
                    }
                }
                val itemBean:DramaItem? = if(currentIndex<itemList.size){ itemList[currentIndex]} else {null}
                // The first selection comes from setCurrentItem, not from the user
                if (!isNotFirstSelect){
                    DramaTracker.trackPopupButtonClick(itemBean,StringDecoder.decode(byteArrayOf(),byteArrayOf()),currentIndex+1,"",StringDecoder.decode(byteArrayOf(),byteArrayOf()),StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                    DramaAnalytics.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(),byteArrayOf()),StringDecoder.decode(byteArrayOf(),byteArrayOf()),itemBean)
                }else{
                    isNotFirstSelect = false
                }
                ComponentManager.getInstance().getMainService().execute {
                    DramaTracker.trackModuleEnter(itemBean,StringDecoder.decode(byteArrayOf(),byteArrayOf()),currentIndex+1)
                }
            }
        })
        // The page count follows dramaList; each page binds its RecommendDrama and, when it
        // exists, the itemList entry at the same position.
        adapter = object : RecyclerView.Adapter<NewUserTipHolder>(){
            override fun getItemCount(): Int {
                return dramaList.size
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewUserTipHolder {
                val viewHolder = NewUserTipHolder(LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_new_user_tip_holder,parent,false))
                return viewHolder
            }

            override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                val itemBean = if(position<itemList.size) itemList[position] else null
                // A card tap mirrors the button flow, but it is tracked as a module tap on the
                // card's own position.
                holder.itemView.setOnClickListener {
                    stopCountdown()
                    listener?.onFreeGetClicked()
                    val clickedItem = if(position<itemList.size) itemList[position] else null
                    DramaTracker.trackModuleTap(clickedItem,StringDecoder.decode(byteArrayOf(),byteArrayOf()),currentIndex+1,"")
                    DramaAnalytics.trackPopupButtonClick(StringDecoder.decode(byteArrayOf(),byteArrayOf()),StringDecoder.decode(byteArrayOf(),byteArrayOf()),clickedItem)
                    requestAd {
                        if (it){
                            showToastThen {
                                showDrama()
                            }
                        }else{
                            showToast()
                        }
                    }
                }
                holder.onBind(dramaList[position],itemBean)
            }

        }
        pager.adapter = adapter
        // Jumps to the starting page without animation.
        pager.setCurrentItem(defaultPosition,false)
    }

    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val coverRiv: RoundImageView? by lazy { itemView.findViewById<RoundImageView>(R.id.cover_iv) }
        private val descTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.reco_name_tv) }
        private val coverBgV: View? by lazy { itemView.findViewById<View>(R.id.ad_cover_bg) }

        fun hideCoverBg(){
            coverBgV?.visibility = View.INVISIBLE
        }
        fun showCoverBg(){
            coverBgV?.visibility = View.VISIBLE
        }

        /**
         * The cover loads only when an item exists. The description prefers recommendDrama.desc,
         * falls back to the item title, and is hidden when both are empty.
         */
        fun onBind(recommendDrama: RecommendDrama,itemBean:DramaItem?){
            val context = itemView.context
            if (itemBean!=null){
                MediaLoader.loadImage(context, coverRiv, itemBean.imageUrl?:"")
            }
            val descText = if (!TextUtils.isEmpty(recommendDrama.desc)){
                recommendDrama.desc
            }else if (itemBean!=null){
                val title = itemBean.title
                if (!TextUtils.isEmpty(title)){
                    title
                }else {
                    ""
                }
            }else {
                ""
            }
            descTv?.apply {
                if (!TextUtils.isEmpty(descText)){
                    this.setText(descText)
                    this.visibility = View.VISIBLE
                }else {
                    this.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Scales pages linearly from 1.0 at the centre to 0.7 one page away, pivoting on the edge
     * nearest the centre. Position -0.5 gives 1 + (-0.5 × 0.3) = 0.85 pivoted on the right edge;
     * position 0.5 gives 0.85 pivoted on the left.
     */
    class ViewPagerTransformer : ViewPager2.PageTransformer{
        private val mMinScale = 0.7f
        private val mDefaultScale = 1.0f
        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width
            val pageHeight = view.height
            view.pivotY = (pageHeight / 2).toFloat()
            view.pivotX = (pageWidth / 2).toFloat()
            if (position < -1) { //[-Infinity,-1)
                view.scaleX = mMinScale
                view.scaleY = mMinScale
                view.pivotX = pageWidth.toFloat()
            } else if (position <= 1) { //[-1,1]
                if (position < 0) {
                    val scaleFactor = mDefaultScale + position * (mDefaultScale - mMinScale)
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = pageWidth.toFloat()
                } else {
                    val scaleFactor = mDefaultScale - position * (mDefaultScale - mMinScale)
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = 0f
                }
            } else { //(1,+Infinity]
                view.pivotX = 0f
                view.scaleX = mMinScale
                view.scaleY = mMinScale
            }
        }

    }
    /**
     * Runs only when the countdown is enabled. A non-null config overrides defaultTimeOut, while a
     * null config keeps the previous value. A positive value shows whole seconds plus the
     * lifeCoverTime suffix and starts the timer, and anything else hides the label.
     */
    private fun refreshTimeOutButton(){
        if(timeOutEnabled){
            DataCenter.getInstance().getFastAdConfig{
                if(it!=null){
                    defaultTimeOut = it.autoPlayDramaSec
                }
                if(defaultTimeOut>0){
                    timeOutTextView?.apply {
                        this.visibility = View.VISIBLE
                        val timeText = defaultTimeOut.toInt().toString()+lifeCoverTime
                        this.text = timeText
                        startCountdown()
                    }
                }else{
                    timeOutTextView?.visibility = View.GONE
                }
            }
        }else{
            timeOutTextView?.visibility = View.GONE
        }
    }

     /**
      * In state 1 with a valid index, playback opens with the item's dramaId (0 when the item is
      * null) and the result is true. In state 1 with an index out of range nothing opens and the
      * result is false. Any other state calls onCloseClicked. Every path restores the white
      * navigation bar and reports through notifyResult.
      */
     fun goToWatch(){
        DataCenter.getInstance().requestCount{state->
            var goAuto = false
            if (state == 1){
                if (currentIndex<itemList.size){
                    val itemBean = itemList[currentIndex]
                    DramaPlayActivity.openDramaPlay((itemBean?.dramaId ?: 0).toString(),StringDecoder.decode(byteArrayOf(),byteArrayOf()),currentIndex+1,"",getContext())
                    goAuto = true
                }
            }else{
                listener?.onCloseClicked()
            }
            if (getContext() is Activity) {
                BarUtils.setNavBarColor(getContext() as Activity, ContextCompat.getColor(getContext(),R.color.color_ffffff))
            }
            notifyResult(goAuto)
        }
    }
    /**
     * The dialog is built once and reused. getActivity() must resolve to an activity here, or the
     * non-null assertion throws.
     */
    private fun showLoadingDialog(aLong: Long?){
        if ( loadingDialog == null){
            loadingDialog = CoverPageLoadingDialog(getActivity()!!,StringDecoder.decode(byteArrayOf(),byteArrayOf()),true,false)
        }
        loadingDialog?.show()
    }
    /**
     * The dialog appears only if 500 ms pass before cancelPendingTasks disposes the timer, so fast
     * ad loads never show it.
     */
    private fun scheduleLoadingDialog() {
        loadingDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
               showLoadingDialog(it)
            }
    }
    private fun cancelPendingTasks() {
        loadingDisposable?.dispose()
        loadingDialog?.dismiss()
    }
    /**
     * Reopens the ad gate and clears any pending or visible loading dialog; it runs when the ad
     * closes.
     */
    internal fun resetActionState() {
        publicBoolean.set(false)
        cancelPendingTasks()
    }


    /**
     * Only reads the source type: it passes false for 1002 and true for everything else.
     */
    private fun requestAd(function: (Boolean) -> Unit) {
        DataCenter.getInstance().getDramaSourceType { type ->
            function(!UserUtil.isStatusCode1002(type))
        }
    }

    /**
     * The dialog is created once with the close type from the first config it receives. Later
     * calls keep that instance and only replace the close listener with nextAction.
     */
    private fun closeDialogWith(fastAdConfig: FastAdConfig,nextAction:Runnable){
        if (closeDialog == null){
            closeDialog = DramaCloseDialogView(getContext(),fastAdConfig.selectDramaAdCloseType)
        }
        closeDialog?.apply {
            setCloseListener(nextAction)
        }
    }
    /**
     * Before branching, this stores the current item in DataCenter. Types 1002, 1106 and 1107 go
     * to goToWatch once the config arrives. Other types build a new AdController whose request
     * type depends on the code group, but an ad loads only when publicBoolean flips from false to
     * true. When the ad closes, the gate resets and playback opens.
     */
    private fun showDrama() {
        if (itemList.size > currentIndex){
            val itemBean = itemList[currentIndex]
            DataCenter.getInstance().setCurrentDrama(itemBean)
        }
        DataCenter.getInstance().getDramaSourceType{type->
            if (UserUtil.isStatusCode1002(type) ||UserUtil.isStatusCode1106(type)||UserUtil.isStatusCode1107(type)) {
                DataCenter.getInstance().getFastAdConfig {
                    goToWatch()
                }
            }else{
                adTask = AdController(AdRequest().apply {
                    setDataOf(this@NewUserTipView.getActivity())
                    when {
                        UserUtil.isStatusCode1101(type)
                                || UserUtil.isStatusCode1105(type)
                                || UserUtil.isStatusCode1103(type)
                                || UserUtil.isStatusCode1104(type) -> {
                            setType(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                        }
                        else -> {
                            setType(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                        }
                    }
                })
                if(publicBoolean.compareAndSet(false,true)){
                    scheduleLoadingDialog()
                    adTask!!.apply {
                        setAdListener(object : AdListener() {
                            override fun onAdClosed() {
                                resetActionState()
                                goToWatch()
                            }
                        })
                        loadAdWithDefaultTimeout()
                    }
                }

            }
        }
    }

    /**
     * Runs only when a config with a non-empty secondAdToast arrives. With selectDramaAdCloseSec =
     * 3 the toast shows for 3000 ms after a 1000 ms delay, and nextAction is handed to the close
     * dialog 3000 ms later. Without that value the toast lasts 3000 ms and nextAction is not
     * scheduled.
     */
    internal fun showToastThen(nextAction:Runnable){
        DataCenter.getInstance().getFastAdConfig {configInfo->
            if (configInfo!=null&&!TextUtils.isEmpty(configInfo.secondAdToast)){
                val dialogView = DramaToastDialogView(getContext())
                val displaySeconds = configInfo.selectDramaAdCloseSec
                val showDelay = 1000L
                if (displaySeconds != null) {
                    val toastTime = 1000L*displaySeconds
                    dialogView.showToast(configInfo.secondAdToast,showDelay,toastTime)
                    MainThreadPoster.postDelayed({
                        closeDialogWith(configInfo,nextAction)
                    },toastTime)
                } else {
                    dialogView.showToast(configInfo.secondAdToast,showDelay,3000L)
                }
            }
        }

    }
    /**
     * Shows the same toast text as showToastThen, with a fixed 1000 ms delay and 1000 ms duration
     * and no follow-up action.
     */
    internal fun showToast(){
        DataCenter.getInstance().getFastAdConfig {configInfo->
            if (configInfo!=null&&!TextUtils.isEmpty(configInfo.secondAdToast)){
                val dialogView = DramaToastDialogView(getContext())
                val toastTime = 1000L
                val showDelay = 1000L
                dialogView.showToast(configInfo.secondAdToast,showDelay,toastTime)
            }
        }

    }

    // Drops the button's top margin when no item has a description to show
    private fun setUpdateTime(type: Int, newDramaUpdateList: List<RecommendDrama>) {
        // Any recommendation with a description keeps the 20dp margin. For type 1, any item title
        // also counts: with all descriptions empty and one non-empty title the margin stays 20dp,
        // and only when nothing qualifies does it drop to 0.
        var isShowBottomPlayNum = true
        newDramaUpdateList.forEach {
            if (!TextUtils.isEmpty(it.desc)) {
                isShowBottomPlayNum = false
            }
        }
        if (type == 1 && isShowBottomPlayNum) {
            itemList.forEach {
                if (!TextUtils.isEmpty(it?.title)) {
                    isShowBottomPlayNum = false
                }
            }
        }
        freeGetBtnLayout?.apply {
            val p = layoutParams as ViewGroup.MarginLayoutParams
            if (isShowBottomPlayNum) {
                p.topMargin = 0
            } else {
                p.topMargin = DimenResolver.getPixelSize(R.dimen.gz_dp_20)
            }
            layoutParams = p
        }
    }
    /**
     * Uses the context directly when it is an Activity; otherwise ActivityUtils searches from it
     * for one. The result can still be null.
     */
    internal fun getActivity(): Activity? {
        var activity: Activity? = if (getContext() is Activity) getContext() as Activity else null
        if (activity==null){
            activity = ActivityUtils.getActivityByContext(getContext())
        }
        return activity
    }


}
