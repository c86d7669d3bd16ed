/*
 * Builds DPSdk news feed fragments, either multi-tab or one channel, and sends an EventTracker3
 * event with the ContentConfig for each build. Feed callbacks go through NewsListenerWrapper,
 * which tracks the first refresh and item clicks, handles sharing itself and forwards the rest to
 * a delegate. For one channel, ad callbacks also go through AdListenerWrapper, which runs the base
 * implementation, then the delegate, and reports ad shows. Both wrappers of a fragment hold the
 * same ContentConfig instance.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

class NewsTabFactory {

    /**
     * Only the feed listener is wrapped here; ads use a ForwardingAdListener, so ad shows in this
     * feed are not reported through AdListenerWrapper.
     */
    fun buildNewsTabsFragment(config: ContentConfig): Fragment {
        val listener = NewsListenerWrapper(config, DefaultNewsListener())

        val fragment = DPSdk.factory().createNewsTabs(DPWidgetNewsParams.obtain()
            .listener(listener)
            .adListener(ForwardingAdListener())
        ).fragment

        EventTracker3.newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withContentConfig(config)
            .send()

        return fragment
    }


    /**
     * Builds a feed for one channel category with the refresh animation on; unlike the multi-tab
     * feed, both feed and ad callbacks are wrapped for tracking.
     */
    fun buildNewsOneTabFragment(channel: String, config: ContentConfig): Fragment {
        val params = DPWidgetNewsParams.obtain()
        val news_listener = NewsListenerWrapper(config, EmptyNewsListener())
        // Both wrappers get the same config reference, so a sourceId stored by onDPAdShow appears
        // in the feed wrapper's later refresh and click events.
        val ad_listener = AdListenerWrapper(config, DefaultAdListener())

        val fragment = DPSdk.factory().createNewsOneTab(
            params
                .channelCategory(channel)
                .showRefreshAnim(true)
                .listener(news_listener)
                .adListener(ad_listener)
        )
            .fragment
        EventTracker3
            .newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withContentConfig(config)
            .send()
        return fragment
    }

    /**
     * Declares no overrides, so every callback falls to IDPNewsListener's own implementation.
     */
    class DefaultNewsListener : IDPNewsListener() {
    }

    class EmptyNewsListener : IDPNewsListener() {

    }

    /**
     * Wraps a feed listener: every callback but sharing reaches the delegate, with tracking added
     * for the first refresh and for item clicks.
     */
    class NewsListenerWrapper(var config: ContentConfig,
                              var delegate: IDPNewsListener
    ) : IDPNewsListener() {

        /**
         * Cleared on the first onDPRefreshFinish, so that event is tracked once per wrapper, and
         * so once per built fragment; later refreshes are only forwarded.
         */
        private var firstRefreshPending = true

        /**
         * Pass-through callbacks like this one hand the map to the delegate unchanged.
         */
        override fun onDPVideoOver(p0: MutableMap<String, Any>?) {
            delegate.onDPVideoOver(p0)
        }

        override fun onDPVideoPlay(p0: MutableMap<String, Any>?) {
            delegate.onDPVideoPlay(p0)
        }

        override fun onDPVideoPause(p0: MutableMap<String, Any>?) {
            delegate.onDPVideoPause(p0)
        }

        override fun onDPVideoContinue(p0: MutableMap<String, Any>?) {
            delegate.onDPVideoContinue(p0)
        }

        override fun onDPNewsOtherA(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherA(p0)
        }

        override fun onDPNewsOtherB(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherB(p0)
        }

        override fun onDPNewsOtherC(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherC(p0)
        }

        override fun onDPNewsOtherD(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherD(p0)
        }

        override fun onDPNewsOtherE(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsOtherE(p0)
        }

        override fun onDPNewsScrollTop(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsScrollTop(p0)
        }

        override fun onDPNewsVideoDetailOrientation(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsVideoDetailOrientation(p0)
        }

        /**
         * The flag is cleared before sending, and the tracking event goes out before the delegate
         * learns the refresh ended.
         */
        override fun onDPRefreshFinish() {
            if (firstRefreshPending) {
                firstRefreshPending = false

                EventTracker3
                    .newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withContentConfig(config)
                    .send()
            }
            delegate.onDPRefreshFinish()
        }

        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        /**
         * Tracks the click and records the config in ContentActivityTracker before forwarding, so
         * the config is already stored when the delegate handles the click.
         */
        override fun onDPNewsItemClick(p0: MutableMap<String, Any>?) {
            EventTracker3
                .newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withContentConfig(config)
                .send()

            ContentActivityTracker.setContentConfig(config)

            delegate.onDPNewsItemClick(p0)
        }

        /**
         * Whatever view the delegate returns, null included, goes back to the SDK.
         */
        override fun onDPStickView(p0: Context, p1: ViewGroup?): View? {
            return delegate.onDPStickView(p0, p1)
        }

        override fun onDPRelatedNewsClick(p0: MutableMap<String, Any>?) {
            delegate.onDPRelatedNewsClick(p0)
        }

        /**
         * Not forwarded: the URL and title are read from the map under decoded keys and passed to
         * AppUtils2.shareText. A value that is not a String throws ClassCastException, which is
         * swallowed; a null map skips sharing. Returns true in every case.
         */
        override fun onDPNewsClickShare(p0: MutableMap<String, Any>?): Boolean {
            try {
                p0?.let {
                    val url = p0[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String?
                    val title = p0[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String?
                    AppUtils2.shareText(title, url)
                }
            } catch (e: Exception) {
                // sharing failures are ignored
            }
            return true
        }

        /**
         * The delegate's list, or null, is returned unchanged.
         */
        override fun onDPNewsFilter(p0: MutableList<MutableMap<String, Any>>?): MutableList<Long>? {
            return delegate.onDPNewsFilter(p0)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }

        override fun onDPNewsDetailEnter(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailEnter(p0)
        }

        override fun onDPNewsDetailExit(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailExit(p0)
        }

        override fun onDPNewsDetailExitOnce(p0: MutableMap<String, Any>?) {
            delegate.onDPNewsDetailExitOnce(p0)
        }

        override fun onDPNewsFavor(p0: MutableMap<String, Any>?, p1: IDPNativeData?) {
            delegate.onDPNewsFavor(p0, p1)
        }

        override fun onDPNewsLike(p0: MutableMap<String, Any>?, p1: IDPNativeData?) {
            delegate.onDPNewsLike(p0, p1)
        }
    }

    /**
     * Declares no overrides, so each ad callback gets IDPAdListener's own implementation.
     */
    class ForwardingAdListener : IDPAdListener() {
    }

    class DefaultAdListener : IDPAdListener() {


    }

    /**
     * Wraps an ad listener: each overridden callback except onDPAdRequest runs the base
     * implementation first, then the delegate.
     */
    class AdListenerWrapper(var config: ContentConfig,
                            var delegate: IDPAdListener
    ) : IDPAdListener() {

        override fun onDPAdPlayStart(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayStart(p0)
            delegate.onDPAdPlayStart(p0)

        }

        override fun onDPAdPlayContinue(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayContinue(p0)
            delegate.onDPAdPlayContinue(p0)

        }

        override fun onDPAdPlayPause(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayPause(p0)
            delegate.onDPAdPlayPause(p0)

        }

        override fun onDPAdPlayComplete(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayComplete(p0)
            delegate.onDPAdPlayComplete(p0)

        }

        override fun onDPAdClicked(p0: MutableMap<String, Any>?) {
            super.onDPAdClicked(p0)
            delegate.onDPAdClicked(p0)

        }

        /**
         * After forwarding, the show is reported. contentConfig is the same object as config, not
         * a copy, so a String found under the decoded key overwrites sourceId for every later
         * event sharing that config. If the map is null, or the value is missing or not a String,
         * the earlier sourceId stays: a show with id "a" followed by one without the key reports
         * "a" twice.
         */
        override fun onDPAdShow(p0: MutableMap<String, Any>?) {
            super.onDPAdShow(p0)
            delegate.onDPAdShow(p0)
            val builder = EventTracker3
                .newBuilder(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val contentConfig = config
            if (p0 != null) {
                val adId = p0[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                adId.let {
                    if (it != null && it is String) {
                        contentConfig.sourceId = it as String
                    }
                }

            }
            builder.withContentConfig(contentConfig).send()
        }

        /**
         * Only the base implementation runs; the delegate is not told about ad requests.
         */
        override fun onDPAdRequest(p0: MutableMap<String, Any>?) {
            super.onDPAdRequest(p0)
            p0?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0
            }
        }

        /**
         * The error code, message and map reach the delegate after the base implementation.
         */
        override fun onDPAdRequestFail(p0: Int, p1: String?, p2: MutableMap<String, Any>?) {
            super.onDPAdRequestFail(p0, p1, p2)
            delegate.onDPAdRequestFail(p0, p1, p2)

            p2?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p2 +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0 +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p1
            }
        }

        override fun onDPAdRequestSuccess(p0: MutableMap<String, Any>?) {
            super.onDPAdRequestSuccess(p0)
            delegate.onDPAdRequestSuccess(p0)
            p0?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0
            }

        }

        /**
         * Fill failures follow the same base-then-delegate order.
         */
        override fun onDPAdFillFail(p0: MutableMap<String, Any>?) {
            super.onDPAdFillFail(p0)
            delegate.onDPAdFillFail(p0)

            p0?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0
            }

        }
    }
}
