/*
 * Fetches short-drama lists and single dramas from the DJX SDK and builds a configured drama
 * detail widget whose callbacks are routed to params.visibilityController. Each SDK result is
 * mapped to DramaInfo through toDrama. The private paging helpers repeatedly call the public
 * single-page methods with page size Int.MAX_VALUE, collecting pages into one list until a page
 * comes back empty. Errors and an SDK that has not started both come back as an empty list, or
 * null for a single drama. The by-id methods keep retry counts and main-thread handlers on the
 * instance, so calls to the same method share them. createDramaWidget keeps the widget's unlock
 * and playback state in local variables that its listeners capture.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import unnamed.DramaDetailParams
import unnamed.DramaInfo
import unnamed.DramaWidget
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.VisibilityController.VisibilityListener

// 短剧加载器：提供搜索、全部短剧、详情等能力，并创建 DJX 短剧播放组件
class DramaLoader {

    companion object {
        // 将 SDK 的 DJXDrama 数据对象转换为 DramaInfo
        fun toDrama(drama: DJXDrama?): DramaInfo? {
            // Returns null for a null input; otherwise copies the SDK fields and keeps the
            // original object in dramaData, which createDramaWidget later casts back to DJXDrama,
            // so a DramaInfo passed there must hold one.
            return drama?.let {
                DramaInfo().apply {
                    // The numeric SDK id becomes a string here, while requestDramaById and
                    // requestDramaIds still take Long ids.
                    id = it.id.toString()
                    title = it.title
                    coverImage = it.coverImage
                    this.status = it.status
                    total = it.total
                    // current holds the SDK episode index; createDramaWidget passes it back as the
                    // starting episode of the detail widget.
                    current = it.index
                    type = it.type
                    description = it.desc
                    scriptName = it.scriptName
                    scriptAuthor = it.scriptAuthor
                    dramaData = it
                }
            }
        }
    }

    // 搜索回调封装：统一处理成功/失败与数据转换
    private class SearchDramaCallback(private val callBack: (List<DramaInfo>) -> Unit) :
        IDJXService.IDJXDramaCallback {

        /**
         * An error is reported as an empty list, so callers cannot tell a failed search from one
         * with no hits; the paging loop in searchDrama stops on it.
         */
        override fun onError(code: Int, msg: String?) {
            // 构建日志内容（未输出）
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            callBack(mutableListOf())
        }

        /**
         * Null data yields an empty list; each element goes through toDrama and a null result is
         * dropped.
         */
        override fun onSuccess(dataList: MutableList<DJXDrama>?, info: Map<String, Any?>?) {
            // 构建日志内容（未输出）
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList?.size
            val mutableList = mutableListOf<DramaInfo>()
            dataList?.forEach {
                toDrama(it)?.let { mutableList.add(it) }
            }
            callBack.invoke(mutableList)
        }
    }

    /**
     * Same mapping as SearchDramaCallback, used for the all-drama index; its empty list on error
     * ends the page loop in requestAllDrama.
     */
    private class RequestAllDramaCallback(private val callBack: (List<DramaInfo>) -> Unit) :
        IDJXService.IDJXDramaCallback {

        override fun onError(code: Int, msg: String?) {
            // 构建日志内容（未输出）
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            callBack(mutableListOf())
        }

        override fun onSuccess(dataList: MutableList<DJXDrama>?, info: Map<String, Any?>?) {
            // 构建日志内容（未输出）
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList?.size
            val mutableList = mutableListOf<DramaInfo>()
            dataList?.forEach {
                toDrama(it)?.let { mutableList.add(it) }
            }
            callBack.invoke(mutableList)
        }
    }

    /**
     * Same mapping again, for recommended dramas; an empty result on error ends the loop in
     * requestAllDramaByRecommend.
     */
    private class RecommendDramaCallback(
        private val callBack: (List<DramaInfo>) -> Unit
    ) : IDJXService.IDJXDramaCallback {
        override fun onError(code: Int, msg: String?) {
            // 构建日志内容（未输出）
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            callBack(mutableListOf())
        }

        override fun onSuccess(dataList: MutableList<DJXDrama>?, info: Map<String, Any?>?) {
            // 构建日志内容（未输出）
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList?.size
            val mutableList = mutableListOf<DramaInfo>()
            dataList?.forEach {
                toDrama(it)?.let { mutableList.add(it) }
            }
            callBack.invoke(mutableList)
        }
    }

    /**
     * Retry counters for requestDramaById and requestDramaIds; they live on the instance, so every
     * call of the same method shares one counter.
     */
    private var dramaIdRetryCount = 0
    private var dramaIdsRetryCount = 0
    /**
     * Main-looper handlers that hold pending retries; each method clears its own handler on entry,
     * so a new call drops a retry still waiting from an earlier call, whose callback then never
     * runs.
     */
    private val requestDramaDramaIdRetryCountHandler by lazy { Handler(Looper.getMainLooper()) }
    private val requestDramaDramaIdsRetryCountHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 递归加载所有分页的全部短剧数据
     * @param page 当前页码
     * @param allGZdpDramas 累积的全部数据
     * @param callBack 完成后的回调
     * 递归逻辑：持续递增页码，返回空列表时停止
     */
    private fun requestAllDrama(
        page: Int,
        allGZdpDramas: MutableList<DramaInfo>,
        callBack: (List<DramaInfo>) -> Unit
    ) {
        // Page size Int.MAX_VALUE asks for as much as the SDK gives per page, and the same
        // allGZdpDramas list is carried into each next call. Example: pages 1 and 2 return 30 and
        // 12 items and page 3 returns none, so the callback gets one list of 42.
        requestAllDrama2(page, Int.MAX_VALUE) {
            // An empty page also comes back on error or when the SDK has not started, so a failure
            // partway through ends the loop and delivers what was gathered so far.
            if (it.isEmpty()) {
                // 构建日志内容（未输出）
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas.size
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(it)
                requestAllDrama(page + 1, allGZdpDramas, callBack)
            }
        }
    }

    /**
     * 递归加载所有分页的推荐短剧数据
     * @param page 当前页码
     * @param allGZdpDramas 累积的全部数据
     * @param callBack 完成后的回调
     * 递归逻辑：持续递增页码，返回空列表或累计达到 1000 条时停止
     */
    private fun requestAllDramaByRecommend(
        page: Int,
        allGZdpDramas: MutableList<DramaInfo>,
        callBack: (List<DramaInfo>) -> Unit
    ) {
        requestAllDramaByRecommend2(page, Int.MAX_VALUE) {
            if (it.isEmpty()) {
                // 构建日志内容（未输出）
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas.size
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(it)
                // The check runs after a page is added, so the result can pass 1000: with 980
                // gathered and a page of 50, 1030 items are delivered.
                if (allGZdpDramas.size >= 1000) {
                    // 直接返回 当前数据
                    callBack(allGZdpDramas)
                    return@requestAllDramaByRecommend2
                }
                requestAllDramaByRecommend(page + 1, allGZdpDramas, callBack)
            }
        }
    }

    /**
     * Pages through search results from the given page upward, like requestAllDrama, and stops at
     * the first empty page, which also covers errors.
     */
    private fun searchDrama(
        query: String,
        isFuzzy: Boolean,
        page: Int,
        allGZdpDramas: MutableList<DramaInfo>,
        callBack: (List<DramaInfo>) -> Unit
    ) {
        searchDramaPage(query, isFuzzy, page, Int.MAX_VALUE) {
            if (it.isEmpty()) {
                // 构建日志内容（未输出）
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas.size
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(it)
                searchDrama(query, isFuzzy, page + 1, allGZdpDramas, callBack)
            }
        }
    }

    /**
     * 创建短剧组件（Widget）
     * @param dramaInfo 短剧信息
     * @param params 包含可见性控制器与回调的配置
     * 通过 DJXDramaDetailConfig 配置底层组件，并拦截组件相关回调以联动上层 UI/逻辑
     */
    fun createDramaWidget(
        dramaInfo: DramaInfo,
        params: DramaDetailParams
    ): DramaWidget {
        // Unchecked cast: dramaData must be a DJXDrama, as set by toDrama.
        val dramaData = dramaInfo.dramaData as DJXDrama
        // State shared by the unlock and playback listeners below: lastAdIndex and isOpenAd record
        // the episode an ad was last run for and whether a reward video was used; currentIndex is
        // the last episode index kept by onDJXPageChange.
        var lastAdIndex = -1
        var isOpenAd = false
        var currentIndex = -1
        // Stays null until createDramaDetail returns, so listener calls made before then skip it
        // through the safe calls.
        var djxDramaDetail: IDJXWidget? = null
        // The count passed is 20 or 20 percent of total, whichever is larger: total 150 gives 30,
        // while total 50 gives 10 and so 20.
        val config = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC,
            20.coerceAtLeast((dramaData.total * 0.2).toInt()),
            object : IDJXDramaUnlockListener {
                // 记录广告对应的剧集与是否播放广告；播放时展示激励视频，否则直接回调未获得奖励
                private fun showVideo(
                    callback: IDJXDramaUnlockListener.CustomAdCallback,
                    index: Int,
                    openAd: Boolean
                ) {
                    lastAdIndex = index
                    isOpenAd = openAd
                    if (openAd) {
                        // The two lambdas report onShow and a verified reward to the SDK callback;
                        // when they run depends on TTRewardActivity.
                        TTRewardActivity.start(
                            { callback.onShow("") },
                            { callback.onRewardVerify(DJXRewardAdResult(true)) }
                        )
                    } else {
                        // Without the video the callback still gets onShow, followed by a reward
                        // result of false.
                        callback.onShow("")
                        callback.onRewardVerify(DJXRewardAdResult(false))
                    }
                }

                override fun unlockFlowStart(
                    dramaData: DJXDrama,
                    callback: IDJXDramaUnlockListener.UnlockCallback,
                    data: MutableMap<String, Any>?
                ) {
                    // 构建日志内容（未输出）
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaData.id +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data
                    // Confirmation is sent only when data is non-null; with null data the callback
                    // is never confirmed. The unlock info carries the drama id, 10, ad unlock and
                    // false.
                    data?.let {
                        callback.onConfirm(
                            DJXDramaUnlockInfo(
                                dramaData.id,
                                10,
                                DJXDramaUnlockMethod.METHOD_AD,
                                false
                            )
                        )
                    }
                }

                override fun showCustomAd(
                    drama: DJXDrama,
                    callback: IDJXDramaUnlockListener.CustomAdCallback
                ) {
                    // A request for the same episode right after a reward-video run is answered
                    // with no reward, and the widget is moved back to currentIndex. Both flags are
                    // cleared, so the next request takes the normal path.
                    if (lastAdIndex == drama.index && isOpenAd) {
                        showVideo(callback, drama.index, false)
                        djxDramaDetail?.currentDramaIndex = currentIndex
                        lastAdIndex = -1
                        isOpenAd = false
                        return
                    }
                    // Asks the visibility controller whether this episode is locked. If it is, the
                    // controller decides through switchTo: onShow runs the reward video and onHide
                    // reports no reward.
                    val isLocking = params.visibilityController.isLocked(
                        dramaInfo = toDrama(drama),
                        videoIndex = drama.index,
                    )
                    if (isLocking) {
                        params.visibilityController.switchTo(
                            dramaInfo = toDrama(dramaData),
                            videoIndex = drama.index,
                            visibilityListener = object : VisibilityListener {
                                override fun onShow() {
                                    showVideo(callback, drama.index, true)
                                }

                                override fun onHide() {
                                    showVideo(callback, drama.index, false)
                                }

                            }
                        )
                    } else {
                        // Episodes that are not locked go straight to the reward video.
                        showVideo(callback, drama.index, true)
                    }
                }

                override fun unlockFlowEnd(
                    dramaData: DJXDrama,
                    errorCode: IDJXDramaUnlockListener.UnlockErrorStatus?,
                    data: MutableMap<String, Any>?
                ) {
                    // 构建日志内容（未输出）
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaData.id +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorCode +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data
                }

            })
        // A value of -1 in bottomOffset, scriptTipsTopMargin or currentDuration leaves the SDK
        // default in place.
        if (params.bottomOffset != -1) {
            config.setBottomOffset(params.bottomOffset)
        }
        // 关闭无限滑动
        config.infiniteScrollEnabled(false)
        if (params.scriptTipsTopMargin != -1) {
            // 设置剧本区域与顶部的距离
            config.setScriptTipsTopMargin(params.scriptTipsTopMargin)
        }
        config.hideTopInfo(true)
        // 隐藏返回按钮
        config.hideBack(params.backClickListener == null, params.backClickListener)
        // 隐藏信息流的右上角“更多”菜单
        config.hideMore(true)
        // 隐藏播放剧集时的流量提醒弹窗
        config.hideCellularToast(true)
        // 隐藏广告解锁奖励弹窗
        config.hideRewardDialog(true)
        // 隐藏底部信息
        config.hideBottomInfo(true)
        // 点赞控制显示
        config.hideLikeButton(true)
        // 收藏控制显示
        config.hideFavorButton(true)
        // 剧集相关监听
        config.listener(object : IDJXDramaListener() {
            // The empty overrides take no action on these SDK events.
            override fun onDramaGalleryShow(p0: Map<String, Any>?) {

            }

            // Each forwarding override passes the SDK payload to params.visibilityController
            // unchanged.
            override fun onDJXVideoContinue(media: Map<String, Any>?) {
                params.visibilityController.onVideoContinue(media = media)
            }

            override fun onDJXRequestStart(p0: Map<String, Any>?) {
                params.visibilityController.onRequestStart(p0)
            }

            override fun onDJXRequestSuccess(p0: MutableList<MutableMap<String, Any>>?) {
                params.visibilityController.onRequestSuccess(params = p0)
            }

            override fun onDramaSwitch(p0: MutableMap<String, Any>?) {

            }

            override fun onUnlockDialogAction(action: String?, data: MutableMap<String, Any>?) {

            }

            override fun onDJXRequestFail(p0: Int, p1: String?, p2: MutableMap<String, Any>?) {
                params.visibilityController.onRequestFail(code = p0, errorMsg = p1, params = p2)
            }

            override fun onDJXVideoOver(p0: MutableMap<String, Any>?) {
                params.visibilityController.onVideoOver(media = p0)
            }

            override fun onDJXSeekTo(p0: Int, p1: Long) {
                params.visibilityController.onSeekTo(duration = p0, time = p1)
            }

            override fun onDJXPageChange(seq: Int, mediaInfo: MutableMap<String, Any>?) {
                // Null or empty page info is ignored.
                if (mediaInfo.isNullOrEmpty()) {
                    return
                }
                // A missing or non-Int value counts as 0, so only values above 0 reach the
                // controller and update currentIndex.
                if ((mediaInfo[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as? Int
                        ?: 0) > 0
                ) {
                    params.visibilityController.onPageChange(
                        index = seq,
                        mediaInfo = mediaInfo,
                    )
                    // The cast is guarded, so a non-Int value leaves currentIndex unchanged;
                    // showCustomAd moves the widget back to this index.
                    try {
                        currentIndex =
                            mediaInfo[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    } catch (_: Exception) {
                    }
                }
            }

            override fun onDJXVideoCompletion(p0: Map<String, Any?>?) {
                params.visibilityController.onVideoCompletion(media = p0)
            }

            override fun onDJXVideoPlay(media: Map<String, Any?>?) {
                // The cast requires media to hold an Int under that key.
                val index = (media?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int)
                // Locked episode: after 300 ms the widget fragment is paused and marked not
                // visible, and the controller decides through switchTo. onShow resumes after
                // another 300 ms, and onHide pauses again.
                if (params.visibilityController.isLocked(
                        dramaInfo = dramaInfo,
                        videoIndex = index
                    )
                ) {
                    MainThreadPoster.postDelayed({
                        fun pauseWidget() {
                            djxDramaDetail?.fragment?.onPause()
                            djxDramaDetail?.fragment?.userVisibleHint = false
                        }

                        fun resumeWidget() {
                            val fragment = djxDramaDetail?.fragment
                            // Resumes only if the fragment is still resumed, and only then reports
                            // onVideoPlay. For a locked episode the controller therefore hears of
                            // playback at least 600 ms after the SDK event.
                            if (fragment != null && fragment.isResumed) {
                                fragment.onResume()
                                fragment.userVisibleHint = true
                                params.visibilityController.onVideoPlay(media = media)
                            }
                        }

                        pauseWidget()
                        params.visibilityController.switchTo(
                            dramaInfo = dramaInfo,
                            videoIndex = index,
                            visibilityListener = object : VisibilityListener {
                                override fun onShow() {
                                    MainThreadPoster.postDelayed({ resumeWidget() }, 300)
                                }

                                override fun onHide() {
                                    pauseWidget()
                                }
                            })
                    }, 300)
                } else {
                    // Episodes that are not locked report playback at once.
                    params.visibilityController.onVideoPlay(media = media)
                }
            }

            override fun onDJXVideoPause(p0: Map<String, Any?>?) {
                params.visibilityController.onVideoPause(media = p0)
            }

            override fun onDJXClose() {
                params.visibilityController.onClose()
            }

            override fun onRewardDialogShow(cardInfo: MutableMap<String, Any>?) {

            }

            // Returning null adds no custom view.
            override fun createCustomView(p0: ViewGroup?, p1: Map<String, Any?>?): View? {
                return null
            }

            override fun onDurationChange(p0: Long) {
                params.visibilityController.onDurationChange(duration = p0)
            }
        })
        // Opens the detail widget at dramaInfo.current with the config built above.
        val idjxWidgetDramaDetailParams = DJXWidgetDramaDetailParams.obtain(
            dramaData.id,
            dramaInfo.current,
            config
        )
        idjxWidgetDramaDetailParams.from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT)
        // 设置播放起始时间
        if (params.currentDuration != -1) {
            idjxWidgetDramaDetailParams.currentDuration(params.currentDuration)
        }
        // Assigned before the DramaWidget is returned, so the !! calls inside it see a value.
        djxDramaDetail = DJXSdk.factory().createDramaDetail(idjxWidgetDramaDetailParams)
        // Wraps the SDK widget; each method delegates to djxDramaDetail.
        return object : DramaWidget {
            override fun backRefresh() {
                djxDramaDetail!!.backRefresh()
            }

            override fun canBackPress(): Boolean {
                return djxDramaDetail!!.canBackPress()
            }

            override fun destroy() {
                djxDramaDetail!!.destroy()
            }

            override fun getCurrentDramaIndex(): Int {
                return djxDramaDetail!!.currentDramaIndex
            }

            override fun getFragment(): Fragment {
                return djxDramaDetail!!.fragment
            }

            override fun seekTo2(index: Int, duration: Long) {
                djxDramaDetail!!.seekTo(duration)
            }

            override fun refresh() {
                djxDramaDetail!!.refresh()
            }

            override fun scrollToTop() {
                djxDramaDetail!!.scrollToTop()
            }

            override fun setCurrentDramaIndex(index: Int) {
                // Sets the same current-episode property that showCustomAd resets.
                djxDramaDetail!!.currentDramaIndex = index
            }
        }
    }

    /**
     * 搜索短剧（按关键词、匹配模式、页码、分页大小）
     * @param keyword 搜索关键词
     * @param isMatchMode 是否模糊匹配
     * @param pageNum 页码（从1开始）
     * @param pageSize 分页大小
     * @param callBack 结果回调
     * 说明：先校验字节跳动短剧 SDK 启动，若启动失败回调空列表。
     */
    fun searchDramaPage(
        keyword: String,
        isMatchMode: Boolean,
        pageNum: Int,
        pageSize: Int,
        callBack: (List<DramaInfo>) -> Unit
    ) {
        // 1. 校验SDK是否启动成功
        if (DJXSdk.isStartSuccess() == false) {
            // When the SDK has not started, the callback runs at once with an empty list and no
            // request is made.
            callBack(mutableListOf()) // 返回空列表
            return
        }

        // 根据关键字搜索短剧列表，结果通过 IDJXService.IDJXDramaCallback 的 onSuccess / onError 回调到业务层处理。
        DJXSdk.service().searchDrama(
            keyword,
            isMatchMode,
            pageNum,
            pageSize,
            SearchDramaCallback(callBack)
        )
    }


    /**
     * Collects every page of a search, starting at page 1, into one new list.
     */
    fun searchDrama2(
        keyword: String,
        isMatchMode: Boolean,
        callBack: (List<DramaInfo>) -> Unit
    ) {
        searchDrama(keyword, isMatchMode, 1, mutableListOf(), callBack)
    }

    /**
     * 分页加载所有短剧（循环直到最后一页）
     * @param callBack 全量数据回调
     * 说明：内部循环调用 requestAllDrama2，直到返回空列表为止。
     */
    fun loadAllDrama(callBack: (List<DramaInfo>) -> Unit) {
        // Starts the page loop at page 1 with a new list; the callback runs once with all the
        // items.
        requestAllDrama(1, mutableListOf(), callBack)
    }

    /**
     * 请求单页全部短剧
     * @param pageNum 页码（从1开始）
     * @param pageSize 分页大小
     * @param callBack 结果回调
     * 说明：仅请求一页；是否继续需调用方根据返回条数判断。
     */
    fun requestAllDrama2(
        pageNum: Int,
        pageSize: Int,
        callBack: (List<DramaInfo>) -> Unit
    ) {
        // 1. 校验SDK是否启动成功
        if (DJXSdk.isStartSuccess() == false) {
            // When the SDK has not started, the callback gets an empty list at once, which also
            // ends loadAllDrama's loop.
            callBack(mutableListOf()) // 返回空列表
            return
        }
        // 请求全部短剧(全剧的索引信息)数据
        DJXSdk.service().requestAllDrama(pageNum, pageSize, true, RequestAllDramaCallback(callBack))
    }

    /**
     * 根据短剧id列表请求短剧列表的方法，失败时每隔 200ms 重试，最多 3 次。
     */
    fun requestDramaIds(ids: List<Long>,callBack: (List<DramaInfo>) -> Unit) {
        // Drops any retry still pending before this request is issued.
        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
        // 1. 校验SDK是否启动成功
        if (DJXSdk.isStartSuccess() == false) {
            callBack(mutableListOf()) // 返回空列表
            return
        }
        DJXSdk.service().requestDrama(
            ids,
            object :IDJXService.IDJXDramaCallback{
                override fun onSuccess(data: MutableList<DJXDrama>?, maps: MutableMap<String, Any>?) {
                    // 构建日志内容（未输出）
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data?.size
                    // Success resets the shared retry count and clears pending retries; null data
                    // gives an empty list.
                    dramaIdsRetryCount = 0
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    if (data != null) {
                        val mutableListOf = mutableListOf<DramaInfo>()
                        data.forEach { item ->
                            toDrama(item)?.let { mutableListOf.add(it) }
                        }
                        callBack.invoke(mutableListOf)
                    } else {
                        callBack.invoke(mutableListOf())
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    // 构建日志内容（未输出）
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    // Retries after 200 ms while the count is below 3, and the count goes up after
                    // each retry is issued. If each error arrives after its retry runnable has
                    // finished, errors at counts 0, 1 and 2 retry, and the fourth error sees 3,
                    // resets the count and returns an empty list.
                    if (dramaIdsRetryCount < 3) {
                        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                        requestDramaDramaIdsRetryCountHandler.postDelayed({
                            requestDramaIds(ids,callBack)
                            dramaIdsRetryCount += 1;
                        }, 200)
                    } else {
                        dramaIdsRetryCount = 0
                        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                        callBack.invoke(mutableListOf())
                    }
                }

            }
        )
    }

    /**
     * 请求单页推荐短剧
     * @param pageNum 页码（从1开始）
     * @param pageSize 分页大小
     * @param callBack 结果回调 整个流程是异步的，包含检查 SDK 是否启动、发起请求及处理结果三部分。
     */
    fun requestAllDramaByRecommend2(
        pageNum: Int,
        pageSize: Int,
        callBack: (List<DramaInfo>) -> Unit
    ) {
        // 1. 校验SDK是否启动成功
        if (DJXSdk.isStartSuccess() == false) {
            // When the SDK has not started, the callback gets an empty list at once, which ends
            // loadAllDramaByRecommend's loop.
            callBack(mutableListOf()) // 返回空列表
            return
        }
        DJXSdk.service()
            .requestAllDramaByRecommend(pageNum, pageSize, RecommendDramaCallback(callBack))
    }

    /**
     * 分页加载所有推荐短剧（循环直到最后一页）
     * @param callBack 全量数据回调
     * 说明：内部循环调用 requestAllDramaByRecommend2，直到返回空列表或累计达到 1000 条为止。
     */
    fun loadAllDramaByRecommend(callBack: (List<DramaInfo>) -> Unit) {
        // Starts at page 1 with a new list and stops on an empty page or at 1000 or more items.
        requestAllDramaByRecommend(1, mutableListOf(), callBack)
    }

    /**
     * 根据短剧id请求单个短剧的方法，失败时每隔 200ms 重试，最多 3 次。
     */
    fun requestDramaById(id: Long,callBack: (DramaInfo?) -> Unit) {
        // Drops any retry still pending before this request is issued.
        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
        // 1. 校验SDK是否启动成功
        if (DJXSdk.isStartSuccess() == false) {
            callBack(null) // 返回 null
            return
        }
        DJXSdk.service().requestDrama(
            mutableListOf(id),
            object :IDJXService.IDJXDramaCallback{
                override fun onSuccess(data: MutableList<DJXDrama>?, maps: MutableMap<String, Any>?) {
                    // 构建日志内容（未输出）
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data?.size
                    dramaIdRetryCount = 0
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    // Only the first returned drama is used; null or empty data gives null.
                    val drama = data?.takeIf { it.isNotEmpty() }?.get(0)
                    callBack.invoke(toDrama(drama))
                }

                override fun onError(code: Int, msg: String?) {
                    // 构建日志内容（未输出）
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    // Same retry rule as requestDramaIds with its own counter: up to three retries
                    // 200 ms apart, after which the count resets and the callback gets null.
                    if (dramaIdRetryCount < 3) {
                        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                        requestDramaDramaIdRetryCountHandler.postDelayed({
                            requestDramaById(id,callBack)
                            dramaIdRetryCount += 1;
                        }, 200)
                    } else {
                        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                        dramaIdRetryCount = 0
                        callBack.invoke(null)
                    }
                }

            }
        )
    }
}
