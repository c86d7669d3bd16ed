/*
 * Exposes one service object through many content interfaces and forwards almost every call to the
 * PangleContentADHelper singleton, which holds all list, page and player state; this class keeps
 * none of its own. Several entry points return early when the context or callback is null, so the
 * helper never receives them. Setup runs through start, which hands the application to initSdk,
 * and initSdk only acts when AppSettings enables the feature. Newer interface methods such as
 * createNewsFragment, createDrawWidget, loadContentPage and loadDramas adapt their arguments and
 * then call older methods of this same class.
 */
package com.hh.pangle.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.IDramaComponent
import com.syvetor.basis.componentprovider.IDramaProvider
import com.syvetor.basis.componentprovider.IDrawWidgetFactory
import com.syvetor.basis.componentprovider.IFeatureProvider
import com.syvetor.basis.componentprovider.IKsDramaProvider
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.AppSettings
import unnamed.AppUtils2
import unnamed.BiCallback
import unnamed.ConfigHolder
import unnamed.ConfigInfo
import unnamed.ConfigKeys4
import unnamed.ContentParams
import unnamed.DebugConfig
import unnamed.DramaDetailParams
import unnamed.DramaInfo
import unnamed.DramaPayload
import unnamed.DramaWidget
import unnamed.DrawWidget
import unnamed.EventTracker3
import unnamed.FragmentAdBuilder
import unnamed.InteractConfig
import unnamed.KsDrama
import unnamed.NavigationBridge
import unnamed.RequestParams
import unnamed.Sdk
import unnamed.StringDecoder

/**
 * ARouter finds this provider by this path string, so callers that look it up by path stop finding
 * it if the string changes.
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService,IThirdGGSdkService.NewsService,
    IThirdGGSdkService.DrawService, IThirdGGSdkService.DramaKSService,
    IThirdGGSdkService.DramaService, IFeatureProvider, IDramaComponent,
    IKsDramaProvider, IDrawWidgetFactory, IDramaProvider {

    override fun fetchContentList(context: Context, position: Long, proxy: ((List<ConfigInfo>) -> Unit)?) {
        PangleContentADHelper.getInstance().requestDramaSeries(context, position, proxy)
    }

    override fun openContentFragment(
        context: Context?,
        config: ContentParams?,
        callback: ((Fragment) -> Unit)?
    ) {
        // Without a context or callback there is nothing to build or deliver to, so the call ends
        // silently and the callback is never invoked.
        if (context == null || callback == null) {
            return
        }
        // Any channel ids the caller set are replaced by an empty list before the config is
        // copied; a null config still gets through and yields a ContentConfig whose copied fields
        // are null.
        if (config != null) {
            config.channelIds = ArrayList()
        }
        val trackeConfig = buildContentConfig(config)
        // The tracking event carries the same ContentConfig and is sent before the widget is
        // requested, so it goes out whether or not the helper later delivers a fragment.
        EventTracker3.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContentConfig(trackeConfig).send()

        PangleContentADHelper.getInstance().buildNewsTabsWidget(context, trackeConfig, callback)
    }

    override fun openChannelFragment(
        context: Context?,
        channelId: String?,
        config: ContentParams?,
        callback: ((Fragment) -> Unit)?
    ) {
        // channelId is required here as well, because it becomes the only entry of channelIds and
        // is also passed to the helper directly.
        if (context == null || channelId == null || callback == null) {
            return
        }
        // With a null config the channel still reaches the helper through channelId, but the
        // ContentConfig then has null channel ids.
        if (config != null){
            var list = ArrayList<String>()
            list.add(channelId)
            config.channelIds = list
        }
        val trackeConfig = buildContentConfig(config)
        EventTracker3.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContentConfig(trackeConfig).send()
        PangleContentADHelper.getInstance().buildNewsOneTabWidget(context, channelId, trackeConfig, callback)
    }

    override fun queryNewsList(context: Context, keyword: String, method: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.getInstance().searchDrama(context, keyword, true, method)
    }

    override fun fetchPagedContent(context: Context, position: Long, offset: Int, size: Int, method: (List<ConfigInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestDramaRankList(context,position,offset,size, method)
    }

    /**
     * Same helper method as fetchFeedList, but this overload adds page and count.
     */
    override fun fetchTabList(context: Context, page: Int, count: Int, method: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestAllDrama(context, page, count, method)
    }

    override fun createContentPage(context: Context?, position: Long, offset: Int, size: Int, method: GZKsContentPage.LoadListener): GZKsContentPage.PageHolder {
        return PangleContentADHelper.getInstance().createDramaKsWidget(context,position,offset,size, method)
    }

    override fun createKsPage(info: ConfigInfo?, data: GZKsContentPage.PageConfig?, param: GZKsContentPage.DramaInfoCallback?, callback: GZKsContentPage.InteractListener?): GZKsContentPage.PageHolder {
        return PangleContentADHelper.getInstance().createKsFeedPage(info, data, param, callback)
    }

    override fun loadPagedNews(context: Context, page: Int, count: Int, method: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestAllDramaPaged(context, page, count, method)
    }

    override fun fetchRecommendList(context: Context, method: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestAllDramaList(context, method)
    }

    /**
     * The flag lives in DPUpdate, not in this class, so getPersonRec reads back whatever was set
     * last, through this method or anywhere else.
     */
    override fun setPersonalRec(personalRec: Boolean) {
        DPUpdate.setPersonalRec(personalRec)
    }

    override fun fetchDrawFeed(context: Context, adposId: Long, reqId: Long, method: ((ConfigInfo) -> Unit)?) {
        PangleContentADHelper.getInstance().requestDramaEpisode(context, adposId,reqId,method)
    }

    override fun loadNewsByChannel(context: Context, channelId: String, page: Int, count: Int, method: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.getInstance().searchDrama(context, channelId, true, page, count, method)
    }

     override fun init(context: Context?) {
    }

    override fun preloadContent(context: Context?, key: Long) {
    }

    override fun showFragmentAd(activity: Fragment, isTransparentStatus: Boolean, statusColor: Int) {
        FragmentAdBuilder.create(activity, isTransparentStatus,statusColor).show()
    }

    override fun showInteractPage(activity: Context?, isTransparentStatus: Boolean, statusColor: Int, sId: InteractConfig, callback: BiCallback<in Fragment, in InteractConfig.InteractResult, Unit>?) {
        // Both activity and callback must be non-null; otherwise the draw widget is not built and
        // the callback is never called.
        if (activity != null && callback != null){
            PangleContentADHelper.getInstance().buildDrawWidget(activity, isTransparentStatus,statusColor, sId, callback)

        }
    }

    /**
     * releaseContentPage reuses this method, so both end in stopDramaKs.
     */
    override fun clearCache() {
        PangleContentADHelper.getInstance().stopDramaKs()
    }

    /** The play page of the Kuaishou drama the user picked (a tube channel item). */
    override fun loadContentPage(
        user: Any?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        // A null pageListener stays null; otherwise its events are adapted through KsPageCallback.
        val pageCallback = pageListener?.let { KsPageCallback(it) }
        // The anonymous object delegates every VideoListener member to the given listener and is
        // also typed as the DramaInfoCallback that createKsPage expects.
        val videoCallback = videoListener?.let { object : GZKsContentPage.DramaInfoCallback, GZKsContentPage.VideoListener by it {} }
        // The safe cast turns any user that is not a ConfigInfo into null instead of throwing.
        val page = createKsPage(user as? ConfigInfo, pageCallback, videoCallback, interactListener)
        // The returned ContentPage reads page.fragment each time it is asked, not once when it is
        // created.
        return GZKsContentPage.ContentPage { page.fragment }
    }

    override fun releaseContentPage() {
        clearCache()
    }

    /**
     * Same helper call as destroyContent.
     */
    override fun pauseVideo() {
        PangleContentADHelper.getInstance().clearDramaKsCache()
    }

    /**
     * Same helper call as pauseContent.
     */
    override fun resumeVideo() {
        PangleContentADHelper.getInstance().releaseDramaKs()
    }

    override fun createDrawWidget(
        context: Context?,
        transparentStatus: Boolean,
        statusColor: Int,
        widget: DrawWidget?,
        callback: ((Fragment, InteractConfig.InteractResult) -> Unit)?
    ) {
        if (widget != null && callback != null) {
            // The Kotlin function is wrapped in a BiCallback, and widget is passed as the
            // InteractConfig. context is not checked here, because showInteractPage drops the call
            // when it is null.
            showInteractPage(context, transparentStatus, statusColor, widget, BiCallback { fragment, result -> callback(fragment, result) })
        }
    }

    override fun createNewsFragment(context: Context?, channel: String?, params: RequestParams?, callback: ((Fragment) -> Unit)?) {
        // The fresh ContentParams carries only params.type as the position id. Name and session
        // stay unset, and openChannelFragment then fills channelIds with the single channel.
        val config = ContentParams()
        config.contentPosId = params?.type
        openChannelFragment(context, channel, config, callback)
    }

    /**
     * needRefresh arrives as isTransparentStatus and style as statusColor; for example,
     * configFragment(f, true, 0) shows the ad with a transparent status bar and color 0.
     */
    override fun configFragment(fragment: Fragment, needRefresh: Boolean, style: Int) {
        showFragmentAd(fragment, needRefresh, style)
    }

    /** The play page's events as the screen hears them. */
    private class KsPageCallback(private val listener: GZKsContentPage.PageListener) : GZKsContentPage.PageConfig {
        /**
         * Each page event is passed on as a KsDrama; a payload of any other type reaches the
         * listener as null.
         */
        override fun onEnter(item: DramaPayload?) {
            listener.onPageEnter(item as? KsDrama)
        }

        override fun onLeave(item: DramaPayload?) {
            listener.onPageLeave(item as? KsDrama)
        }

        override fun onPause(item: DramaPayload?) {
            listener.onPagePause(item as? KsDrama)
        }

        override fun onResume(item: DramaPayload?) {
            listener.onPageResume(item as? KsDrama)
        }
    }

    /**
     * Decoded again on every call; nothing is cached.
     */
    override fun getSdkName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun getSdkTag(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun getSdkVersionCode(): Int {

        return 3020142
    }

    override fun getPersonRec(): Boolean {
        return DPUpdate.getPersonRec()
    }

    override fun registerComponent() {
        // Registers componentId under whatever key ComponentManager currently reports, so the
        // result depends on the manager's state at call time.
        ComponentManager.getInstance()
            .register(ComponentManager.getInstance().getCurrentKey(), componentId)
    }

    /**
     * A null param still yields a config. Every copied field is null, but prdId is always taken
     * from ConfigKeys4, and channelIds is assigned the same list the param holds.
     */
    private fun buildContentConfig(param: ContentParams?): ContentConfig {
        val contentConfig = ContentConfig()
        contentConfig.contentPosId = param?.contentPosId
        contentConfig.contentPosName = param?.contentPosName
        contentConfig.prdId = ConfigKeys4.productId
        contentConfig.channelIds = param?.channelIds
        contentConfig.setSessionId(param?.sessionId)
        return contentConfig
    }

    override fun initSdk(context: Context?) {
        // The feature switch and a non-null context are both required, or neither SDK is set up.
        // The helper is initialised before Sdk.init, Sdk receives the application from AppUtils2
        // rather than the given context, and its enabled flag follows DebugConfig.isDebug.
        if (AppSettings.getInstance().isFeatureEnabled && context != null) {
            PangleContentADHelper.getInstance().initPangleContent(context)
            val config = ConfigHolder.newBuilder()
                .setEnabled(DebugConfig.isDebug())
                .build()
            Sdk.init(AppUtils2.getApplication(),config)
        }
    }

    /** The number row under the drama lists shows where the number leads to. */
    override fun isShowCaseNumber(): Boolean {
        return NavigationBridge.getInstance().getRouteTarget().isNotEmpty()
    }

    override fun loadDramas(context: Context?, callback: ((List<DramaInfo>) -> Unit)?) {
        // Null context or callback ends the call with no result; otherwise the request goes
        // through fetchRecommendList to requestAllDramaList.
        if (context == null || callback == null) {
            return
        }
        fetchRecommendList(context, callback)
    }

    /** The content SDKs are a feature the app starts once the user agreed. */
    override fun start() {
        // Passes the application rather than any caller context, so initSdk only skips setup when
        // the feature switch is off or AppUtils2 returns null.
        initSdk(AppUtils2.getApplication())
    }

    override fun pauseContent() {
        PangleContentADHelper.getInstance().releaseDramaKs()
    }

    override fun destroyContent() {
        PangleContentADHelper.getInstance().clearDramaKsCache()
    }

    override fun loadItemDetail(
        context: Context,
        dramaItem: DramaInfo,
        callback: DramaDetailParams,
        callback2: (DramaWidget) -> Unit
    ) {
        PangleContentADHelper.getInstance().createDramaDetail(context, dramaItem, callback, callback2)
    }

    override fun fetchListByIdsAt(context: Context, catalogId: Long, ids: List<Long>, method: ((List<ConfigInfo>) -> Unit)?) {
        PangleContentADHelper.getInstance().requestDramaListByIds(context,catalogId,ids, method)
    }

    override fun fetchFeedList(context: Context, method: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestAllDrama(context,method)
    }

    /**
     * fetchItemById, fetchListByIds and fetchListByIdsAt pass through unchanged; only
     * fetchListByIdsAt takes a catalog id, returns ConfigInfo items and accepts a null callback.
     */
    override fun fetchItemById(context: Context, dramaId: Long, method: (DramaInfo) -> Unit) {
        PangleContentADHelper.getInstance().requestDrama(context,dramaId,method)
    }

    override fun fetchListByIds(context: Context, ids: List<Long>, method: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.getInstance().requestDramaByIds(context,ids,method)
    }

    companion object {
        /**
         * Used only by registerComponent as this provider's id in ComponentManager.
         */
        private const val componentId = 1000006
    }
}
