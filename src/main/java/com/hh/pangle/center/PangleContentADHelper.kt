/*
 * Brings up two content SDKs, the drama SDK (DJX) and the feed SDK (DPSdk), and routes news,
 * video-feed and drama requests through them once they are ready. initPangleContent asks the
 * config center to prepare, then initDpSdkWith runs initPangleSdk first: DJX init, start and a
 * signed login that uses a nickname from local prefs. Only then does it run DPSdk init and start.
 * The flags pangleInitializing, dpSdkInited, dramaInited and pangleContentReady are shared across
 * these steps and across callers, and they decide whether a request runs now or fails. Feed and
 * news builders go through ensurePangleInit, drama calls go through checkDramaInit, and on failure
 * each public method re-posts itself on the main thread after 200 ms. Methods backed by
 * dramaKsLoader call it directly with no init gate.
 */
package com.hh.pangle.center

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import org.json.JSONObject
import unnamed.AppSettings
import unnamed.AppUtils2
import unnamed.BiCallback
import unnamed.BooleanCallback
import unnamed.ConfigInfo
import unnamed.ContentActivityTracker
import unnamed.DebugConfig
import unnamed.DramaDetailParams
import unnamed.DramaInfo
import unnamed.DramaWidget
import unnamed.DrawFeedFactory
import unnamed.LocalUserPrefs
import unnamed.MainThreadPoster
import unnamed.NewsTabFactory
import unnamed.QuizDrawWidgetHandler
import unnamed.RandomStringGenerator
import unnamed.StringDecoder
import unnamed.StringValidator
import unnamed.UserInfo2
import unnamed.UserInfoCallback

/**
 * 穿山甲内容类广告帮助类.
 */
class PangleContentADHelper  private constructor() {

    companion object {
        /**
         * A single instance, created lazily under a lock, so every caller shares the same flags
         * and loaders.
         */
        val instance: PangleContentADHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PangleContentADHelper() }

        /**
         * The companion's instance property already produces a JVM getter named getInstance, so
         * this function gets another JVM name to avoid a signature clash; Java callers use
         * helperInstance().
         */
        @JvmName("helperInstance")
        fun getInstance(): PangleContentADHelper = instance
    }

    //初始化穿山甲短剧
    internal var dpSdkInited = false

    //初始化穿山甲内容类信息流
    private var pangleContentReady = false

    //正在进行sdk初始化
    private var pangleInitializing = false

    /**
     * Holds the app id, filled once by resolveAppId and reused by both SDK inits.
     */
    private var appId  : String? =null

    //资讯加载器
    private val accountLoader = NewsTabFactory();
    //视频加载器
    private val drawLoader = DrawFeedFactory();

    //快手短剧加载器
    private val dramaKsLoader = DramaKSLoader()

    private val dramaLoader     = DramaLoader()

    /**
     * Becomes true only when the DJX login succeeds, and nothing here sets it back to false;
     * checkDramaInit gates every drama call on it.
     */
    internal var dramaInited     = false;

    /**
     * 初始化穿山甲内容信息流
     */
    fun initPangleContent(context: Context) {
        // The lambda runs when the config center calls it back, and it starts the SDK chain with
        // no callbacks of its own.
        ComponentManager.component().configCenter().initPangle(context
        ) {
            initDpSdkWith(context, null, null)
        }
    }

    /**
     * Runs the full chain: the DJX part through initPangleSdk, then DPSdk through initDpSdk.
     * successCallback fires only once DPSdk has started; errorCallback fires on any failure or
     * when a run is already in progress.
     */
    private   fun initDpSdkWith(
        context: Context,
        successCallback: (() -> Unit)?,
        errorCallback: (() -> Unit)?
    ) {
        // Re-entry guard. A second caller arriving mid-run is told "error" at once, and the public
        // builders then retry 200 ms later instead of starting a parallel init.
        if (pangleInitializing) {
            errorCallback?.invoke()
            return
        } else {
            try {
                pangleInitializing = true

                //短剧配置
                val dpConfig = DPSdkConfig.Builder()
                    .debug(DebugConfig.isDebug())
                StringDecoder.decode(byteArrayOf(-44, -87, -117, -42, -82, -85, 110, -46, -108, -101, -43, -118, -72, -41, -92, -115, 98, 113, 115),byteArrayOf())
                StringDecoder.decode(byteArrayOf(),byteArrayOf())

                // Resolved before the SDK calls so that DPSdk and DJX get the same cached id.
                val appId = resolveAppId()
                StringDecoder.decode(byteArrayOf(-44, -87, -117, -42, -82, -85, 110, -46, -108, -101, -43, -118, -72, -41, -92, -115, 98, 113, 115),byteArrayOf())
                StringDecoder.decode(byteArrayOf(),byteArrayOf()) + appId
                // DPSdk is started only from initPangleSdk's success path. That path also fires
                // when the nickname is empty, so DPSdk can start while drama login never happened.
                initPangleSdk(context, {
                    initDpSdk(context, appId, dpConfig, successCallback, errorCallback)
                }) {
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    // The error path must clear the guard here, because onDpSdkStarted, which
                    // normally clears it, is never reached.
                    pangleInitializing = false
                    errorCallback?.invoke()
                }

                // lifecycleRegistered starts true and is cleared before registering, so
                // ContentActivityTracker is registered once per instance even across retries.
                if (lifecycleRegistered) {
                    lifecycleRegistered = false
                    AppUtils2.getApplication().registerActivityLifecycleCallbacks(ContentActivityTracker())
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                StringDecoder.decode(byteArrayOf(),byteArrayOf()) +  e.message
                // Clearing the guard lets a later call start the chain again after an exception.
                pangleInitializing = false
                errorCallback?.invoke()
            }
        }
    }


    /**
     * Initializes and logs in to DJX. dpSdkInited is both "attempt started" and "attempt not
     * failed": it is set at entry and reset on every failure branch so a later call can retry.
     */
    private fun initPangleSdk(context: Context, successCallback: (() -> Unit)?, errorCallback: (() -> Unit)?) {
        if (dpSdkInited) {
            // Covers an attempt that is either finished or still in flight. Callers succeed only
            // if the login completed; a caller arriving during the asynchronous login gets an
            // error and retries.
            if (dramaInited) successCallback?.invoke() else errorCallback?.invoke()
            return
        }

        try {
            // Set before the asynchronous steps so concurrent calls take the short-circuit branch
            // above.
            dpSdkInited = true
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            val appId = resolveAppId()
            StringDecoder.decode(byteArrayOf(-44, -87, -117, -42, -82, -85, 110, -46, -108, -101, -43, -118, -72, -41, -92, -115, 98, 113, 115),byteArrayOf())
            StringDecoder.decode(byteArrayOf(),byteArrayOf()) + appId


            // The nickname arrives asynchronously, so the rest of the chain runs inside this
            // callback, outside the surrounding try block.
            LocalUserPrefs.getInstance().fetchNickname(object :BooleanCallback<String>{
                override fun onResult(t: String?) {

                    // Parses t as a JSON object and reads one field from it; a null or empty t
                    // gives an empty nickname.
                    val nickname  : String  =  if (!TextUtils.isEmpty(t) && t != null) {
                        JSONObject(t).optString(StringDecoder.decode(byteArrayOf(),byteArrayOf()))
                    } else {
                        ""
                    }
                    // With no nickname, DJX is skipped. The flag is reset and success is reported,
                    // yet dramaInited stays false, so checkDramaInit still treats the drama side
                    // as not ready.
                    if (TextUtils.isEmpty(nickname)){
                        StringDecoder.decode(byteArrayOf(),byteArrayOf())
                        StringDecoder.decode(byteArrayOf(),byteArrayOf())
                        dpSdkInited = false
                        successCallback?.invoke()
                    }else {

                        StringDecoder.decode(byteArrayOf(),byteArrayOf())
                        StringDecoder.decode(byteArrayOf(),byteArrayOf())

                        val djxSdkConfig: DJXSdkConfig = DJXSdkConfig.Builder()
                            .debug(DebugConfig.isDebug()) //是否开启debug模式
                            .build()
                        // Uses the application context so the SDK holds no Activity.
                        DJXSdk.init(context.applicationContext, appId, djxSdkConfig)

                        DJXSdk.start {
                            isSuccess, msg ->
                            StringDecoder.decode(byteArrayOf(),byteArrayOf())
                            // Login is attempted only after a successful start; a failed start
                            // resets the flag and reports an error.
                            if (isSuccess) {
                                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                //启动成功
                                ComponentManager.component().accountApi().whenUserInfo(
                                    object : UserInfoCallback {
                                        override fun onSuccess(userInfo: UserInfo2?) {
                                            // The uid is the account's phone, or an empty string
                                            // when there is none, and it goes into the signed
                                            // parameter map.
                                            val uid: String = ComponentManager.component().accountApi().getUserInfo().phone ?: ""
                                            val nonce: String = RandomStringGenerator.generateToken()
                                            // The timestamp is in seconds, for example
                                            // 1,700,000,000,123 ms becomes 1,700,000,000.
                                            val timeStamp: Long = System.currentTimeMillis() / 1000
                                            val map: MutableMap<String, String> = HashMap()
                                            map[StringDecoder.decode(byteArrayOf(),byteArrayOf())] = uid
                                            // The signature combines the nickname, a fresh random
                                            // nonce, the timestamp and the uid map, so every login
                                            // attempt signs different input.
                                            val signature: String = DJXSdk.service().getSignString(nickname, nonce, timeStamp, map)
                                            DJXSdk.service().login(signature, object : IDJXService.UserCallback() {
                                                override fun success() {
                                                    // Set before successCallback so the wrapper in
                                                    // checkDramaInit sees true when it re-checks.
                                                    dramaInited = true
                                                    successCallback?.invoke()
                                                }

                                                override fun fail(code: Int, msg: String?) {
                                                    // A login failure resets dpSdkInited so the next
                                                    // drama request repeats the whole sequence.
                                                    dpSdkInited = false
                                                    errorCallback?.invoke()
                                                }

                                            })
                                        }

                                        override fun onError(msg: String?) {
                                            StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                            StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                            // If user info cannot be obtained there is no login;
                                            // the flag is reset so the chain can be retried.
                                            dpSdkInited = false
                                            errorCallback?.invoke()
                                        }

                                    })

                            } else {
                                // 启动失败
                                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                dpSdkInited = false
                                errorCallback?.invoke()
                            }
                        }
                    }
                }
            })
        } catch (e: Exception) {

            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            StringDecoder.decode(byteArrayOf(),byteArrayOf()) + e.message
            // An exception thrown while setting up the nickname request is reported like any other
            // failure and allows a retry.
            dpSdkInited = false
            errorCallback?.invoke()

        }
    }

    /**
     * Read and cleared by initDpSdkWith to limit lifecycle-callback registration to once.
     */
    private var lifecycleRegistered: Boolean= true
    /**
     * Builds the DPSdk config only now, after the DJX step, and starts DPSdk; the result is
     * handled by onDpSdkStarted.
     */
    private fun initDpSdk( context: Context,appId: String ,dpConfig: DPSdkConfig.Builder, successCallback: (() -> Unit)?, errorCallback: (() -> Unit)?) {
        DPSdk.init(context.applicationContext, appId, dpConfig.build())
        DPSdk.start { isStart, msg ->
            onDpSdkStarted(successCallback, errorCallback, isStart, msg)

        }

    }

    //DPSdk启动回调
    private fun onDpSdkStarted(
        successCallback: (() -> Unit)?,
        errorCallback: (() -> Unit)?,
        isStart: Boolean,
        msg: String?
    ) {
        StringDecoder.decode(byteArrayOf(),byteArrayOf())
        // Feed readiness mirrors the start result, so a failed start leaves ensurePangleInit
        // trying again on later calls.
        pangleContentReady = isStart
        if (isStart) {
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            successCallback?.invoke()
        } else {
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            StringDecoder.decode(byteArrayOf(),byteArrayOf())
            errorCallback?.invoke()
        }
        // The guard is cleared after the callbacks run, so code inside those callbacks still sees
        // an init in progress.
        pangleInitializing = false
    }



    /**
     * Gate for drama calls, with three cases: already logged in runs at once; config loaded runs
     * the DJX chain; otherwise it kicks off initPangleContent and reports an error so the caller
     * retries.
     */
    private fun checkDramaInit(context: Context,
        successCallback: () -> Unit,
        errorCallback: () -> Unit
    ) {
        if (dramaInited) {
            successCallback()
        } else {
            val needInit = ComponentManager.component().configCenter().isPangleConfigLoaded()
            if (needInit) {
                // The result is re-checked because initPangleSdk reports success on the
                // empty-nickname path without logging in.
                initPangleSdk(context,{
                    if(dramaInited){
                        successCallback()
                    }else{
                        errorCallback()
                    }
                }, errorCallback)
            } else {
                initPangleContent(context)
                // The error fires right after starting init, without waiting for it; the caller's
                // 200 ms retry then finds the flags as they stand.
                errorCallback()
            }
        }
    }

    /**
     * Gate for feed and news widgets, keyed on DPSdk having started rather than on drama login.
     */
    private fun ensurePangleInit(
        context: Context,
        successCallback: () -> Unit,
        errorCallback: () -> Unit
    ) {
        if (pangleContentReady) {
            successCallback()
        } else {
            val needInit = ComponentManager.component().configCenter().isPangleConfigLoaded()
            if (needInit) {
                // Passes the caller's callbacks through, so a run already in progress makes this
                // call fail and the caller retry.
                initDpSdkWith(context, successCallback, errorCallback)
            } else {
                initPangleContent(context)
                errorCallback()
            }
        }
    }

    /**
     * Computed on the first call and cached afterwards. It defaults to qudaoCsj. When the feature
     * is enabled, appId replaces it only if the switch is on and appId passes StringValidator;
     * when the feature is disabled, passing validation alone is enough.
     */
    private fun resolveAppId(): String {
        val appId = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        val qudaoCsj = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        if (this.appId == null) {
            this.appId = qudaoCsj
            if (AppSettings.getInstance().isFeatureEnabled()) {
                if (ComponentManager.component().switchCenter().isSwitchOn(StringDecoder.decode(byteArrayOf(),byteArrayOf())) && StringValidator.isValid(appId)) {
                    this.appId = appId
                }
            } else if (StringValidator.isValid(appId)) {
                this.appId = appId
            }
        }
        // Not null here, since the branch above assigns a value before any return.
        return this.appId!!
    }

    /**************************   资讯   ***********************************/

    fun buildNewsTabsWidget(
        context: Context,
        contentConfig: ContentConfig,
        callBack: (Fragment) -> Unit
    ) {
        // Overwrites platform, type and style on the caller's ContentConfig; a retry assigns them
        // again to the same values.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform;
        contentConfig.type = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        ensurePangleInit(
            context, {
                // Runs only when DPSdk is ready; the fragment comes from accountLoader.
                callBack(accountLoader.buildNewsTabsFragment(contentConfig))
            }
        ) {
            // Retries every 200 ms on the main thread until init succeeds; each retry goes back
            // through ensurePangleInit.
            MainThreadPoster.postDelayed({
                buildNewsTabsWidget(context, contentConfig, callBack)
            }, 200)
        }
    }

    /**
     * Paged drama search; page and count are passed unchanged to dramaLoader.
     */
    fun searchDrama(
        context: Context,
        query: String,
        isFuzzy: Boolean,
        page: Int , count: Int ,
        callBack: (List<DramaInfo>) -> Unit
    ) {
        checkDramaInit(
            context, {
                // Runs only after DJX login, so results come from a logged-in session.
                dramaLoader.searchDramaPage(query, isFuzzy, page, count, callBack)
            }
        ) {
            MainThreadPoster.postDelayed({
                searchDrama(context, query, isFuzzy, page, count, callBack)
            }, 200)
        }
    }

    /**
     * 短剧搜索
     * @param query 搜索关键字
     */
    fun searchDrama(
        context: Context,
        query: String,
        isFuzzy: Boolean, callBack: (List<DramaInfo>) -> Unit
    ) {
        // Search without paging arguments, same gate and retry as the paged form.
        checkDramaInit(
            context, {
                dramaLoader.searchDrama2(query, isFuzzy, callBack)
            }
        ) {
            MainThreadPoster.postDelayed({
                searchDrama(context, query, isFuzzy, callBack)
            }, 200)
        }
    }


    /**
     * 根据短剧ID 请求单部短剧
     * @param dramaId 短剧ID
     */
    fun requestDrama(context: Context, dramaId: Long, callBack: (DramaInfo) -> Unit) {
        checkDramaInit(
            context, {
                // A null result is dropped, so callBack is never invoked for an id with no drama.
                dramaLoader.requestDramaById(dramaId) { it?.let(callBack) }
            }
        ) {
            MainThreadPoster.postDelayed({
                requestDrama(context, dramaId, callBack)
            }, 200)
        }
    }


    fun createDramaDetail(context: Context, gzdpDrama: DramaInfo,

                          dramaDetailConfig: DramaDetailParams,
                          callBack: (DramaWidget) -> Unit) {
        checkDramaInit(
            context, {
                // The widget is built synchronously and handed to callBack on the same call.
                val createDramaWidget = dramaLoader.createDramaWidget(gzdpDrama,  dramaDetailConfig)
                callBack(createDramaWidget)
            }
        ) {
            MainThreadPoster.postDelayed({
                createDramaDetail(context, gzdpDrama, dramaDetailConfig, callBack)
            }, 200)
        }
    }


    /**
     * 根据短剧ID集合请求短剧
     * @param dramaIds 短剧ID集合
     */
    fun requestDramaByIds(context: Context, dramaIds: List<Long>, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(
            context, {
                // The id list is passed unchanged; how empty or duplicate ids are handled is left
                // to dramaLoader.
                dramaLoader.requestDramaIds(dramaIds, callBack)
            }
        ) {
            MainThreadPoster.postDelayed({
                requestDramaByIds(context, dramaIds, callBack)
            }, 200)
        }
    }

    /**
     * 查询全部短剧
     */
    fun requestAllDramaList(context: Context, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(
            context, {
                // Loads the full list in one call, with no paging.
                dramaLoader.loadAllDrama(callBack)
            }
        ) {
            MainThreadPoster.postDelayed({
                requestAllDramaList(context, callBack)
            }, 200)
        }
    }


    /**
     * 分页查询全部短剧
     * @param page 请求页数
     * @param count 请求每页条数
     */
    fun requestAllDrama(context: Context, page: Int, count: Int, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(
            context, {
                // Paged variant of the full list.
                dramaLoader.requestAllDrama2(page, count, callBack)
            }
        ) {
            MainThreadPoster.postDelayed({
                requestAllDrama(context, page, count, callBack)
            }, 200)
        }
    }

    /**
     * 按推荐分页查询全部短剧
     * @param page 请求页数
     * @param count 请求每页条数
     */
    fun requestAllDramaPaged(context: Context, page: Int, count: Int, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(
            context, {
                // Paged variant ordered by recommendation.
                dramaLoader.requestAllDramaByRecommend2(page, count, callBack)
            }
        ) {
            MainThreadPoster.postDelayed({
                requestAllDramaPaged(context, page, count, callBack)
            }, 200)
        }
    }

    /**
     * 按推荐查询全部短剧
     */
    fun requestAllDrama(context: Context, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(
            context, {
                // Unpaged variant ordered by recommendation; it shares its name with the paged
                // requestAllDrama but takes no page or count.
                dramaLoader.loadAllDramaByRecommend(callBack)
            }
        ) {
            MainThreadPoster.postDelayed({
                requestAllDrama(context, callBack)
            }, 200)
        }
    }


    /**
     * 视频模板需跟随信息流初始化，构建视频列表
     */
    fun buildDrawWidget(
        context: Context, enableRefresh: Boolean = true,
        progressBarStyle: Int,
        quizDrawWidgetHandler: QuizDrawWidgetHandler,
        callBack: BiCallback<Fragment, QuizDrawWidgetHandler.DrawWidgetController, Unit>
    ) {
        ensurePangleInit(
            context, {
                // Built only after DPSdk has started; the draw feed needs the feed SDK rather than
                // drama login.
                val drawAd = drawLoader.createDrawFeed(enableRefresh, progressBarStyle, quizDrawWidgetHandler)
                val drawWidget = DrawWidgetCallback(drawAd);
                // Falls back to an empty Fragment when the feed has none, so the caller always
                // gets a non-null fragment together with the controller wrapper.
                callBack.invoke(drawAd.fragment ?: Fragment(), drawWidget)
            }
        ) {
            MainThreadPoster.postDelayed({
                buildDrawWidget(context, enableRefresh, progressBarStyle, quizDrawWidgetHandler, callBack)
            }, 200)
        }
    }


    /**
     * Goes straight to dramaKsLoader with no init gate or retry; a null callback is passed through
     * as is.
     */
    fun requestDramaRankList(context: Context, id: Long, page: Int, pageSize: Int, callback: ((List<ConfigInfo>) -> Unit)?) {
         dramaKsLoader.requestTubePage(context, id, page, pageSize, callback)
    }

    fun createKsDramaPage(
        context: Context, dramaId: Long,
        episodeInfo: ConfigInfo?,
        widgetCallback: GZKsContentPage.WidgetCallback?,
        dramaInfoCallback: GZKsContentPage.DramaInfoCallback?,
        hostFragmentListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHolder {
        // Returns the page holder synchronously rather than through a callback.
        return dramaKsLoader.createChannelContentPage(context, dramaId, episodeInfo, widgetCallback, dramaInfoCallback, hostFragmentListener)
    }

    fun requestDramaEpisode(context: Context, tubeId: Long, startEpisodeId: Long, isRewardEpisode: ((ConfigInfo) -> Unit)?) {
         // A null episode result is skipped, and isRewardEpisode is invoked only when both it and
         // the result are non-null.
         dramaKsLoader.requestDrama(context, tubeId, startEpisodeId) { it?.let { info -> isRewardEpisode?.invoke(info) } }
    }

    fun requestDramaSeries(context: Context, dramaId: Long, callback: ((List<ConfigInfo>) -> Unit)?) {
        dramaKsLoader.requestAllDramas(context, dramaId, callback)
    }

    /**
     * dramaId and episodeIds are passed unchanged to dramaKsLoader.
     */
    fun requestDramaListByIds(context: Context, dramaId:Long,episodeIds: List<Long>, callback: ((List<ConfigInfo>) -> Unit)?) {
        dramaKsLoader.requestTubeList(context, dramaId, episodeIds, callback)
    }


    fun clearDramaKsCache() {
        // Pauses the loader's player.
        dramaKsLoader.pausePlayer()
    }


    /**
     * 资讯tab拆分
     */
    fun buildNewsOneTabWidget(
        context: Context, channelCategory: String, contentConfig: ContentConfig,
        callBack: (Fragment) -> Unit
    ) {
        // Same config overwrite as the multi-tab builder, followed by a single-tab fragment for
        // channelCategory.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform;
        contentConfig.type = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(),byteArrayOf())
        ensurePangleInit(
            context, {
                callBack(accountLoader.buildNewsOneTabFragment(channelCategory, contentConfig))
            }
        ) {
            // Retries every 200 ms until DPSdk is ready.
            MainThreadPoster.postDelayed({
                buildNewsOneTabWidget(context, channelCategory, contentConfig, callBack)
            }, 200)
        }
    }

    fun stopDramaKs() {
        // Clears the loader's listeners.
        dramaKsLoader.clearListeners()
    }


    fun createDramaKsWidget(
        context: Context?, dramaId: Long,
        index: Int, pageSize: Int, dramaHostFragmentListener: GZKsContentPage.HostFragmentListener
    ): GZKsContentPage.PageHolder = dramaKsLoader.createTubePage(context, dramaId, index, pageSize, dramaHostFragmentListener)

    fun releaseDramaKs() {
        // Resumes the loader's player.
        dramaKsLoader.resumePlayer()
    }

    fun createKsFeedPage(episodeInfo: ConfigInfo?, widgetCallback: GZKsContentPage.WidgetCallback?, dramaInfoCallback: GZKsContentPage.DramaInfoCallback?, hostFragmentListener: GZKsContentPage.InteractListener?) :GZKsContentPage.PageHolder{
        // Like createKsDramaPage but takes no context or drama id, and returns its holder
        // synchronously.
        return dramaKsLoader.createContentPage(episodeInfo, widgetCallback, dramaInfoCallback, hostFragmentListener)
    }
}
