/*
 * Bridges the KsAdSDK tube (short drama) API to the app's GZKsContentPage interfaces: it fetches
 * channel lists, builds playable pages and converts SDK items into ConfigInfo and KsDrama values.
 * Requests go through a cached KsTubePage, and the results come back through listener classes that
 * map each KSTubeChannelData to ConfigInfo and pass a list to the caller's lambda. The page
 * builders store the caller's page, video and interact listeners in shared fields. The SDK
 * callbacks on each page read those fields at event time, so the latest create call, or
 * clearListeners, decides who receives events. createContentPage reuses the scene and tubeParam
 * saved by createTubePage, while the request methods and createChannelContentPage use the
 * separately cached tubePage.
 */
package com.hh.pangle.loader

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import unnamed.ConfigInfo
import unnamed.DeviceInfoHelper2
import unnamed.DramaPayload
import unnamed.KsDrama
import unnamed.StringDecoder

/**
 * Holds three independent caches, tubePage, scene and tubeParam, plus the listener fields, so one
 * instance keeps state across every call made on it.
 */
class DramaKSLoader {

    /**
     * Stateless converters, also used from the nested listener classes, that turn SDK objects into
     * the app's own models.
     */
    companion object ItemConverter {

        /**
         * Returns null when either the item or its tubeData is missing, so callers forward null to
         * their listeners instead of a half-filled KsDrama.
         */
        fun toDramaItem(contentItem: KsContentPage.ContentItem?): KsDrama? {
            if (contentItem == null) return null
            val tubeData = contentItem.tubeData ?: return null

            // Copies the per-episode fields into a DramaPayload built by the builder, and keeps
            // the raw contentItem in item so it can be used later.
            return KsDrama().apply {
                id = contentItem.id
                position = contentItem.position
                duration = contentItem.videoDuration
                detail = DramaPayload.Builder().apply {
                    authorId = tubeData.getAuthorId()
                    authorName = tubeData.getAuthorName()
                    tubeId = tubeData.getTubeId()
                    tubeName = tubeData.getTubeName()
                    episodeNumber = tubeData.getEpisodeNumber()
                    totalEpisodes = tubeData.getTotalEpisodeCount()
                    playCount = tubeData.getPlayCount()
                    coverUrl = tubeData.getCoverUrl()
                    finished = tubeData.isFinished()
                    locked = tubeData.isLocked()
                    freeEpisodeCount = tubeData.getFreeEpisodeCount()
                    unlockEpisodeCount = tubeData.getUnlockEpisodeCount()
                }
                item = contentItem
            }
        }

        /**
         * Covers the series-level view of a drama, with no episode number or lock flag. A null
         * input yields null, which mapNotNull later drops from result lists.
         */
        fun toChannelItem(channelData: KSTubeChannelData?): ConfigInfo? {
            if (channelData == null) return null
            return ConfigInfo().apply {
                authorId = channelData.getAuthorId()
                authorName = channelData.getAuthorName()
                tubeId = channelData.getTubeId()
                tubeName = channelData.getTubeName()
                totalEpisodes = channelData.getTotalEpisodeCount()
                playCount = channelData.getPlayCount()
                coverUrl = channelData.getCoverUrl()
                finished = channelData.isFinished()
                freeEpisodeCount = channelData.getFreeEpisodeCount()
                unlockEpisodeCount = channelData.getUnlockEpisodeCount()
                // Keeps the SDK object so loadTubeContentPage can later be called with
                // item?.channelData.
                this.channelData = channelData
            }
        }
    }

    /**
     * Created lazily by getOrCreateTubePage. It is shared by the request methods and
     * createChannelContentPage.
     */
    private var tubePage: KsTubePage? = null
    /**
     * tubeParam and scene are set only by createTubePage and read by createContentPage.
     */
    private var tubeParam: KSTubeParam? = null
    private var scene: KsScene? = null

    /**
     * These fields are read when each event fires, not captured when the page is built. Replacing
     * them redirects events from pages created earlier.
     */
    private var contentPageListener: GZKsContentPage.ContentPageListener? = null
    private var videoListener: GZKsContentPage.VideoListener? = null
    private var interactListener: GZKsContentPage.InteractListener? = null

    /**
     * After this, every page and video callback and every interact query becomes a no-op.
     * isNeedBlock then answers false.
     */
    fun clearListeners() {
        contentPageListener = null
        videoListener = null
        interactListener = null
    }

    /**
     * Starts paging at page 1 with an empty accumulator. The callback fires once, after the first
     * page that comes back empty.
     */
    fun requestAllDramas(context: Context, posId: Long, callBack: ((List<ConfigInfo>) -> Unit)?) {
        loadDramaPage(context, posId, 1, mutableListOf(), callBack)
    }

    /**
     * Looks up a single id through the silent listener. On an SDK error, or when tubeList is null,
     * that listener never calls back, so this callback does not fire either.
     */
    fun requestDrama(context: Context, posId: Long, dramaId: Long, callBack: ((ConfigInfo?) -> Unit)?) {
        requestTubeList(context, posId, listOf(dramaId)) { channels ->
            if (channels.isNotEmpty()) {
                // Only the first match is passed on. Any extra entries are ignored.
                callBack?.invoke(channels[0])
            } else {
                callBack?.invoke(null)
            }
        }
    }

    /**
     * Both player controls act on the SDK's current player, whichever page owns it.
     */
    fun resumePlayer() = KsAdSDK.resumeCurrentPlayer()

    fun pausePlayer() = KsAdSDK.pauseCurrentPlayer()

    /**
     * Recursive pager: each callback either finishes or asks for the next page, so the calls stay
     * in order and never overlap.
     */
    private fun loadDramaPage(
        context: Context,
        posId: Long,
        page: Int,
        allDramas: MutableList<ConfigInfo>,
        callBack: ((List<ConfigInfo>) -> Unit)?
    ) {
        // Pages hold 30 items. For example, if page 1 returns 30, page 2 returns 12 and page 3
        // returns 0, the caller gets 42 items.
        requestTubePage(context, posId, page, 30) { channels ->
            if (channels.isEmpty()) {
                // Log text is assembled but never emitted.
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allDramas
                // An error also ends up here, because TubeListLoadListener reports errors as an
                // empty list. Items gathered before the failure are still delivered.
                callBack?.invoke(allDramas)
            } else {
                allDramas.addAll(channels)
                // The same mutable list is passed down, so every page appends to one accumulator.
                loadDramaPage(context, posId, page + 1, allDramas, callBack)
            }
        }
    }

    /**
     * Only the first call builds the page. Later calls return the cached one and ignore their
     * context and posId.
     */
    private fun getOrCreateTubePage(context: Context, posId: Long): KsTubePage? {
        if (tubePage == null) {
            val scene = KsScene.Builder(posId).build()
            // Free and unlock counts are fixed at 0 here, unlike createTubePage, which takes them
            // from its caller. The title bar, the unlock tip dialog and auto-opening the play page
            // are all turned off.
            tubePage = KsAdSDK.getLoadManager().loadTubePage(
                scene,
                KSTubeParam.obtain()
                    .setFreeEpisodeCount(0)
                    .setUnlockEpisodeCount(0)
                    .setShowTitleBar(false)
                    .setUserId(DeviceInfoHelper2.getSafeDeviceId(context))
                    .setUserName("")
                    .setDisableUnLockTipDialog(true)
                    .setDisableAutoOpenPlayPage(true)
            )
        }
        return tubePage
    }

    /**
     * Loads a fresh tube page from the scene and tubeParam stored by createTubePage. Until that
     * method has run, both are null and are passed to loadTubePage as they are.
     */
    fun createContentPage(
        item: ConfigInfo?,
        pageCallback: GZKsContentPage.ContentPageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPageProvider {
        // The listeners are stored before loading so that events fired during setup already reach
        // them.
        contentPageListener = pageCallback
        videoListener = videoCallback
        interactListener = interactCallback
        // If loadTubePage or loadTubeContentPage returns null, provider is null and the wrapper
        // falls back to an empty Fragment.
        val provider = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)?.let { provider ->
            provider.loadTubeContentPage(item?.channelData)?.also { contentProvider ->
                contentProvider.setPageListener(object : KsContentPage.PageListener {
                    override fun onPageEnter(contentItem: KsContentPage.ContentItem?) {
                        // Each SDK page event is converted with toDramaItem and forwarded, and a
                        // null item arrives as null.
                        contentPageListener?.onEnter(toDramaItem(contentItem))
                    }

                    override fun onPageLeave(contentItem: KsContentPage.ContentItem?) {
                        contentPageListener?.onLeave(toDramaItem(contentItem))
                    }

                    override fun onPagePause(contentItem: KsContentPage.ContentItem?) {
                        contentPageListener?.onPause(toDramaItem(contentItem))
                    }

                    override fun onPageResume(contentItem: KsContentPage.ContentItem?) {
                        contentPageListener?.onResume(toDramaItem(contentItem))
                    }
                })
                contentProvider.setVideoListener(object : KsContentPage.VideoListener {
                    override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem?) {
                        videoListener?.onVideoPlayCompleted(toDramaItem(contentItem))
                    }

                    override fun onVideoPlayError(
                        contentItem: KsContentPage.ContentItem?, errorCode: Int, extra: Int
                    ) {
                        // The error code and extra are passed through unchanged.
                        videoListener?.onVideoPlayError(toDramaItem(contentItem), errorCode, extra)
                    }

                    override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem?) {
                        videoListener?.onVideoPlayPaused(toDramaItem(contentItem))
                    }

                    override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem?) {
                        videoListener?.onVideoPlayResume(toDramaItem(contentItem))
                    }

                    override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem?) {
                        videoListener?.onVideoPlayStart(toDramaItem(contentItem))
                    }
                })
            }
        }
        // Kotlin smart casts are not involved here. The nullable KsContentPage is wrapped
        // directly.
        return ContentPageFragmentWrapper(provider)
    }

    /**
     * Same listener wiring as createContentPage, but the content page comes from the cached
     * tubePage built with zero free and unlock counts.
     */
    fun createChannelContentPage(
        context: Context,
        posId: Long,
        item: ConfigInfo?,
        pageCallback: GZKsContentPage.ContentPageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPageProvider {
        // The page is resolved before the listeners are stored. If it already exists, posId and
        // context have no effect.
        val provider = getOrCreateTubePage(context, posId)
        contentPageListener = pageCallback
        videoListener = videoCallback
        interactListener = interactCallback
        // A null tubePage or a null loadTubeContentPage result leaves contentPage null. The
        // wrapper then handles that case.
        val contentPage = provider?.let { tubePage ->
            tubePage.loadTubeContentPage(item?.channelData)?.also { contentPage ->
                contentPage.setPageListener(object : KsContentPage.PageListener {
                    override fun onPageEnter(contentItem: KsContentPage.ContentItem?) {
                        contentPageListener?.onEnter(toDramaItem(contentItem))
                    }

                    override fun onPageLeave(contentItem: KsContentPage.ContentItem?) {
                        contentPageListener?.onLeave(toDramaItem(contentItem))
                    }

                    override fun onPagePause(contentItem: KsContentPage.ContentItem?) {
                        contentPageListener?.onPause(toDramaItem(contentItem))
                    }

                    override fun onPageResume(contentItem: KsContentPage.ContentItem?) {
                        contentPageListener?.onResume(toDramaItem(contentItem))
                    }
                })
                contentPage.setVideoListener(object : KsContentPage.VideoListener {
                    override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem?) {
                        videoListener?.onVideoPlayCompleted(toDramaItem(contentItem))
                    }

                    override fun onVideoPlayError(
                        contentItem: KsContentPage.ContentItem?, errorCode: Int, extra: Int
                    ) {
                        videoListener?.onVideoPlayError(toDramaItem(contentItem), errorCode, extra)
                    }

                    override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem?) {
                        videoListener?.onVideoPlayPaused(toDramaItem(contentItem))
                    }

                    override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem?) {
                        videoListener?.onVideoPlayResume(toDramaItem(contentItem))
                    }

                    override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem?) {
                        videoListener?.onVideoPlayStart(toDramaItem(contentItem))
                    }
                })
            }
        }
        return ContentPageWrapper(contentPage)
    }

    /**
     * Builds the channel list page and also seeds the scene and tubeParam that createContentPage
     * depends on.
     */
    fun createTubePage(
        context: Context?,
        posId: Long,
        freeCount: Int,
        unlockCount: Int,
        callback: GZKsContentPage.TubeChannelListener
    ): GZKsContentPage.ContentPageProvider {
        // Only the first call's freeCount, unlockCount and device id take effect, because later
        // calls keep the stored tubeParam.
        if (tubeParam == null) {
            tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(freeCount)
                .setUnlockEpisodeCount(unlockCount)
                .setShowTitleBar(false)
                .setUserId(DeviceInfoHelper2.getSafeDeviceId(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        }
        // The scene is likewise fixed to the first posId seen.
        if (scene == null) {
            scene = KsScene.Builder(posId).build()
        }
        // A new KsTubePage is loaded on every call, unlike the single cached tubePage.
        val tubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)?.apply {
            // The adapter holds this loader so it reads interactListener as it is when the SDK
            // asks, not as it was at creation.
            setPageInteractListener(InteractListenerAdapter(callback, this@DramaKSLoader))
        }
        return TubePageWrapper(tubePage)
    }

    /**
     * Results are mapped to ConfigInfo. Errors, and a null tubeList, reach the callback as an
     * empty list.
     */
    fun requestTubePage(
        context: Context,
        posId: Long,
        pageNum: Int,
        pageSize: Int,
        callBack: ((List<ConfigInfo>) -> Unit)?
    ) {
        // If the cached page cannot be created, nothing is requested and the callback never runs.
        getOrCreateTubePage(context, posId)?.requestTube(pageNum, pageSize, TubeListLoadListener(callBack))
    }

    /**
     * Fetches specific drama ids. Only a successful response with a non-null tubeList reaches the
     * callback.
     */
    fun requestTubeList(
        context: Context,
        posId: Long,
        ids: List<Long>,
        callback: ((List<ConfigInfo>) -> Unit)?
    ) {
        getOrCreateTubePage(context, posId)?.requestTube(ids, TubeListSilentListener(callback))
    }

    /**
     * Translates SDK interaction hooks into calls on the channel callback and on the loader's
     * current interactListener.
     */
    private class InteractListenerAdapter(
        private val channelCallback: GZKsContentPage.TubeChannelListener,
        private val loader: DramaKSLoader
    ) : KsTubePage.InteractListener {

        /**
         * When no interactListener is set, the SDK is told not to block the episode.
         */
        override fun isNeedBlock(contentItem: KsContentPage.ContentItem?): Boolean {
            return loader.interactListener?.isEpisodeLocked(toDramaItem(contentItem)) ?: false
        }

        override fun onTubeChannelClick(tubeChannelData: KSTubeChannelData?) {
            channelCallback.onChannelClick(toChannelItem(tubeChannelData))
        }

        override fun showAdIfNeeded(
            activity: Activity?,
            contentItem: KsContentPage.ContentItem?,
            rewardCallback: KsTubePage.RewardCallback?
        ) {
            // Nothing is shown when interactListener is null, and the SDK's rewardCallback then
            // receives neither result.
            loader.interactListener?.showAdIfNeeded(activity, toDramaItem(contentItem), RewardCallbackAdapter(rewardCallback))
        }

        /**
         * Forwards reward results back to the SDK callback. Both calls are skipped when the SDK
         * passed null.
         */
        private class RewardCallbackAdapter(
            private val callback: KsTubePage.RewardCallback?
        ) : GZKsContentPage.InteractListener.RewardCallback {
            override fun onRewardArrived() {
                callback?.onRewardArrived()
            }

            override fun onRewardFail(code: Int) {
                callback?.onRewardFail(code)
            }
        }
    }

    /**
     * Always answers the callback exactly once per response, which is what lets loadDramaPage's
     * recursion stop.
     */
    private class TubeListLoadListener(
        private val callback: ((List<ConfigInfo>) -> Unit)?
    ) : KSTubeLoadListener {

        override fun onError(code: Int, msg: String) {
            // Log text is assembled but never emitted.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            // An empty list signals failure here, so callers cannot tell it apart from a page with
            // no items.
            callback?.invoke(ArrayList())
        }

        override fun onSuccess(result: KSTubeResult) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
            // Channels that convert to null are dropped, so the list may be shorter than tubeList.
            result.tubeList?.let { tubes ->
                callback?.invoke(tubes.mapNotNull { toChannelItem(it) })
            } ?: callback?.invoke(ArrayList())
        }
    }

    /**
     * Unlike TubeListLoadListener, this listener leaves the callback uncalled on error.
     */
    private class TubeListSilentListener(
        private val callback: ((List<ConfigInfo>) -> Unit)?
    ) : KSTubeLoadListener {

        override fun onError(code: Int, msg: String) {
            // Log text is assembled but never emitted.
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        }

        override fun onSuccess(result: KSTubeResult) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
            // A null tubeList also produces no callback.
            result.tubeList?.let { tubes ->
                callback?.invoke(tubes.mapNotNull { toChannelItem(it) })
            }
        }
    }

    // Wrapper classes
    private class ContentPageWrapper(
        private val page: KsContentPage?
    ) : GZKsContentPage.ContentPageProvider {

        /**
         * When the SDK page is missing, back presses are reported as unhandled.
         */
        override fun onBackPressed(): Boolean {
            return page?.onBackPressed() ?: false
        }

        override fun getFragment(): Fragment {
            // A blank Fragment stands in for a missing page, so callers always get something to
            // attach.
            return page?.getFragment() ?: Fragment()
        }
    }

    /**
     * Wraps the channel list page returned by createTubePage, with the same null fallbacks.
     */
    private class TubePageWrapper(
        private val page: KsTubePage?
    ) : GZKsContentPage.ContentPageProvider {

        override fun onBackPressed(): Boolean {
            return page?.onBackPressed() ?: false
        }

        override fun getFragment(): Fragment {
            return page?.getFragment() ?: Fragment()
        }
    }

    /**
     * Wraps the page from createContentPage. Its behavior matches ContentPageWrapper.
     */
    private class ContentPageFragmentWrapper(
        private val page: KsContentPage?
    ) : GZKsContentPage.ContentPageProvider {

        override fun onBackPressed(): Boolean {
            return page?.onBackPressed() ?: false
        }

        override fun getFragment(): Fragment {
            return page?.getFragment() ?: Fragment()
        }
    }
}
