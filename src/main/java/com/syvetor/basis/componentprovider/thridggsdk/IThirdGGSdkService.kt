/*
 * Declares the content SDK as an outer service plus four nested interfaces, each its own
 * IProvider: NewsService for news fragments and lists, DrawService for draw feeds and interactive
 * pages, DramaKSService for tube page holders, and DramaService for catalogue lists and item
 * detail. Most calls deliver results through a lambda or listener rather than a return value. Only
 * the two DramaKSService factories return a PageHolder, and the outer service's getters return
 * name, tag, version and personal-rec state.
 */
package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.BiCallback
import unnamed.ConfigInfo
import unnamed.ContentParams
import unnamed.DramaDetailParams
import unnamed.DramaInfo
import unnamed.DramaWidget
import unnamed.InteractConfig

/**
 * The third-party content SDK (drama catalogue, news, draw/interactive pages, Kuaishou tube pages),
 * provided through ARouter by the content module.
 */
interface IThirdGGSdkService : IProvider {

    fun initSdk(context: Context?)

    fun getSdkName(): String

    fun getSdkTag(): String

    fun getSdkVersionCode(): Int

    fun registerComponent()

    fun setPersonalRec(personalRec: Boolean)

    fun getPersonRec(): Boolean

    fun preloadContent(context: Context?, key: Long)

    fun pauseContent()

    fun destroyContent()

    fun clearCache()

    /** News pages of the content SDK. */
    interface NewsService : IProvider {

        // The callback is nullable, and the call returns Unit, so the Fragment is only reachable
        // through it.
        fun openContentFragment(context: Context?, config: ContentParams?, callback: ((Fragment) -> Unit)?)

        fun openChannelFragment(
            context: Context?,
            channelId: String?,
            config: ContentParams?,
            callback: ((Fragment) -> Unit)?
        )

        fun queryNewsList(context: Context, keyword: String, method: (List<DramaInfo>) -> Unit)

        fun loadPagedNews(context: Context, page: Int, count: Int, method: (List<DramaInfo>) -> Unit)

        fun loadNewsByChannel(context: Context, channelId: String, page: Int, count: Int, method: (List<DramaInfo>) -> Unit)
    }

    /** Draw-feed and interactive pages. */
    interface DrawService : IProvider {

        fun fetchDrawFeed(context: Context, adposId: Long, reqId: Long, method: ((ConfigInfo) -> Unit)?)

        /**
         * Takes a Fragment, not an Activity, with the same status-bar pair that showInteractPage
         * takes.
         */
        fun showFragmentAd(activity: Fragment, isTransparentStatus: Boolean, statusColor: Int)

        /**
         * The callback uses in-projected types, so a BiCallback accepting supertypes of Fragment
         * or InteractResult fits; it is nullable.
         */
        fun showInteractPage(
            activity: Context?,
            isTransparentStatus: Boolean,
            statusColor: Int,
            sId: InteractConfig,
            callback: BiCallback<in Fragment, in InteractConfig.InteractResult, Unit>?
        )
    }

    /** Kuaishou tube pages. */
    interface DramaKSService : IProvider {

        /**
         * Returns a PageHolder at once and also takes a LoadListener; offset and size page through
         * position, as in DramaService.fetchPagedContent.
         */
        fun createContentPage(
            context: Context?,
            position: Long,
            offset: Int,
            size: Int,
            method: GZKsContentPage.LoadListener
        ): GZKsContentPage.PageHolder

        fun createKsPage(
            info: ConfigInfo?,
            data: GZKsContentPage.PageConfig?,
            param: GZKsContentPage.DramaInfoCallback?,
            callback: GZKsContentPage.InteractListener?
        ): GZKsContentPage.PageHolder
    }

    /** Drama catalogue and player of the content SDK. */
    interface DramaService : IProvider {

        /**
         * proxy is nullable, so a caller may pass no receiver for the list.
         */
        fun fetchContentList(context: Context, position: Long, proxy: ((List<ConfigInfo>) -> Unit)?)

        fun fetchPagedContent(context: Context, position: Long, offset: Int, size: Int, method: (List<ConfigInfo>) -> Unit)

        fun fetchTabList(context: Context, page: Int, count: Int, method: (List<DramaInfo>) -> Unit)

        fun fetchRecommendList(context: Context, method: (List<DramaInfo>) -> Unit)

        fun fetchFeedList(context: Context, method: (List<DramaInfo>) -> Unit)

        fun fetchItemById(context: Context, dramaId: Long, method: (DramaInfo) -> Unit)

        fun fetchListByIds(context: Context, ids: List<Long>, method: (List<DramaInfo>) -> Unit)

        /**
         * Unlike fetchListByIds, this takes a catalogId, yields ConfigInfo rather than DramaInfo,
         * and its callback is nullable.
         */
        fun fetchListByIdsAt(context: Context, catalogId: Long, ids: List<Long>, method: ((List<ConfigInfo>) -> Unit)?)

        /**
         * The parameter named callback is a DramaDetailParams value rather than a function; the
         * DramaWidget arrives through callback2.
         */
        fun loadItemDetail(
            context: Context,
            dramaItem: DramaInfo,
            callback: DramaDetailParams,
            callback2: (DramaWidget) -> Unit
        )
    }
}
