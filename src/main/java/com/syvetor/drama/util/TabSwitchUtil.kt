/*
 * Decides when a tab-switch ad is loaded and shown as the user moves to the Fuli or Mine fragment
 * tabs. A minimum gap between shows is kept in companion state: lastLoadTime, which onAdClosed
 * sets, and adIntervalMillis, which comes from the fast ad config. checkShowSwitchAd checks that
 * gap, then calls loadSwitchAd at once or defers it until the tab's fragment has finished loading.
 * loadSwitchAd resolves the two ad ids through fetchAdIds and starts a weighted load whose
 * listener decides whether to show. Closing an ad restarts the interval and preloads both ids
 * again.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.ACompareLoadCenter.LoadRequest
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.mine.DramaMineFragment
import unnamed.AdListener
import unnamed.LabelTexts
import unnamed.StatusInfo
import unnamed.StringDecoder

/**
 * Tab切换工具类
 * 管理福利页、我的页面之间的广告展示
 */
class TabSwitchUtil private constructor() {

    /**
     * Holder object so the single TabSwitchUtil is created when the holder class is first
     * initialized.
     */
    private object SingletonHolder {
        val instance = TabSwitchUtil()
    }

    companion object {
        fun getInstance() = instance

        /**
         * Starts at zero, so the first interval check sees a gap equal to the current epoch time
         * and always passes.
         */
        private var lastLoadTime = 0L
        /**
         * Default of 60 000 ms between shows, replaced by initAdIntervalSec when the config gives
         * a positive value.
         */
        private var adIntervalMillis = 60 * 1000L // 每个广告广告不能间隔1分钟
        private var cachedAdIdA = ""
        private var cachedAdIdB = ""
        private var switchAdEnabled = true
        /**
         * Together with fuliAdRequested, stops more than one deferred load from being queued per
         * tab. Neither flag is cleared in this class, so each tab defers a load at most once.
         */
        private var mineAdRequested = false
        private var fuliAdRequested = false
        internal val instance = SingletonHolder.instance

        /**
         * Leaves the default interval unchanged when the config is null or its interval is zero or
         * negative.
         */
        private fun initAdIntervalSec() {
            DataCenter.getInstance().getFastAdConfig { fastAdConfig ->
                if (fastAdConfig == null) return@getFastAdConfig
                if (fastAdConfig.interactionAdIntervalSec > 0) {
                    // Converts seconds to milliseconds, for example 30 becomes 30 000 ms.
                    adIntervalMillis = (fastAdConfig.interactionAdIntervalSec * 1000).toLong()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val intervalInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fastAdConfig.interactionAdIntervalSec + ""
                }
            }
        }

        /**
         * Runs once when the companion is initialized, after the property initializers above it.
         * Until the config callback assigns a value, the 60 000 ms default applies.
         */
        init {
            initAdIntervalSec()
        }
    }

    /**
     * 检查是否需要展示切换广告
     *
     * @param callback 根据运营模式判断是否需要展示切换广告
     */
    fun checkNeedShowSwitchAd(callback: (Boolean) -> Unit) {
        // Reports true only when the operate mode equals MODE_SHORT_DRAMA.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            callback.invoke(mode == OperateModeUtil.MODE_SHORT_DRAMA)
        }
    }

    /**
     * set switch ad status
     */
    fun setSwitchAdEnabled(enabled: Boolean) {
        switchAdEnabled = enabled
    }

    /**
     * preLoad多个广告——内置
     * @param activity [Activity]
     */
    fun preLoadSwitchAd(activity: Activity) {
        // Preloads id A through CPOnSPage and id B through ACompareLoadCenter, so a later
        // loadSwitchAd may find them ready.
        fetchAdIds { idACompare, idCompare ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val positionInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LabelTexts.hintText
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            CPOnSPage.preload(activity, idACompare)
            ACompareLoadCenter.instanceLazy.loadNow(idCompare, activity)
        }
    }

    /**
     * 检查是否需要展示切换广告
     */
    fun checkShowSwitchAd(activity: Activity, currentTabName: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val tabInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentTabName
        val target = DramaFuliFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val targetInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + target
        val target1 = DramaMineFragment::class.simpleName
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val target1Info = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + target1
        val currentTime = System.currentTimeMillis()
        // With lastLoadTime at 100 000 and a check at 130 000, the interval is 30 000, which is
        // below 60 000, so the method returns without loading.
        val interval = currentTime - lastLoadTime
        if (interval < adIntervalMillis) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val loadInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + interval +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMillis +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        // 只有福利与我的需要处理
        if (currentTabName == target) {
            // Loads at once if the fragment is ready; otherwise registers a single callback that
            // loads once it is.
            if (DramaFuliFragment.isFragmentLoadFinishFlag.get()) {
                loadSwitchAd(activity)
            } else if (!fuliAdRequested) {
                fuliAdRequested = true
                DramaFuliFragment.runWhenFragmentLoaded { loadSwitchAd(activity) }
            }
        } else if (currentTabName == target1) {
            if (DramaMineFragment.isFragmentLoadFinish.get()) {
                loadSwitchAd(activity)
            } else if (!mineAdRequested) {
                mineAdRequested = true
                DramaMineFragment.runWhenFragmentLoaded { loadSwitchAd(activity) }
            }
        }
    }

    /**
     * Reuses the cached ids only when both are non-empty. An unlisted mode passes empty ids and
     * caches nothing, so the next call asks for the operate mode again.
     */
    private fun fetchAdIds(callback: (String, String) -> Unit) {
        if (cachedAdIdA.isNotEmpty() && cachedAdIdB.isNotEmpty()) {
            callback(cachedAdIdA, cachedAdIdB)
            return
        }
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                // Modes 1, 4 and 5 all take id A from LabelTexts.hintText and id B from the
                // decoder.
                1 -> {
                    cachedAdIdA = LabelTexts.hintText
                    cachedAdIdB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(cachedAdIdA, cachedAdIdB)
                }
                4 -> {
                    cachedAdIdA = LabelTexts.hintText
                    cachedAdIdB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(cachedAdIdA, cachedAdIdB)
                }
                5 -> {
                    cachedAdIdA = LabelTexts.hintText
                    cachedAdIdB = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    callback(cachedAdIdA, cachedAdIdB)
                }
                else -> callback("", "")
            }
        }
    }

    private fun loadSwitchAd(activity: Activity) {
        fetchAdIds { adIdA, adIdB ->
            // 准备请求配置：对ADIDA/ADIDB配置1：1
            val loadConfig = LoadRequest()
            loadConfig.activity = activity
            // Both ids get weight 1.0, a 1:1 split, and only id A's option sets state to 1. If the
            // two ids are equal, mapOf keeps only the later entry.
            loadConfig.options = mapOf(
                adIdA to LoadRequest.Option().apply {
                    weight = 1.0
                    state = 1
                },
                adIdB to LoadRequest.Option().apply {
                    weight = 1.0
                }
            )
            // 回调
            loadConfig.callback = object : AdListener() {
                // Restarts the interval from the moment of closing, then preloads again for the
                // next switch.
                override fun onAdClosed() {
                    super.onAdClosed()
                    lastLoadTime = System.currentTimeMillis()
                    preLoadSwitchAd(activity)
                }

                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val failInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
                }

                override fun onStatusInfo(statusInfo: StatusInfo?) {
                    super.onStatusInfo(statusInfo)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val statusText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + statusInfo?.message
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val currentTime = System.currentTimeMillis()
                    // The interval is checked again because the load finishes after
                    // checkShowSwitchAd ran, and another ad may have closed in between.
                    val interval = currentTime - lastLoadTime
                    if (interval < adIntervalMillis) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val loadInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + interval +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adIntervalMillis +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }
                    if (switchAdEnabled) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return
                    }
                    ACompareLoadCenter.instanceLazy.showPage(loadConfig)
                }
            }
            // Only starts loading; whether the page is shown is decided later in onAdLoaded.
            ACompareLoadCenter.instanceLazy.startLoad(loadConfig)
        }
    }
}
