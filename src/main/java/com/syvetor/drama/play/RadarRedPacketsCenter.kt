/*
 * Runs a main-thread scan loop that picks high-eCPM ad caches from AHighEcpmPool and hands them to
 * scanCallback one at a time. startScan subscribes one shared listener to the pool, scans at once
 * and posts a 60-second retry. scanRedPackets drops pending entries that are gone from the pool,
 * admits one new cache that passes the DataCenter threshold, and sets active until the callback's
 * completion lambda clears it. pauseScan, scheduleResume and stopScan toggle the paused and active
 * flags, which make a scan return early. startWatchBigVideo runs a separate ad load, and when that
 * ad closes it fetches text through DataCenter.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AdController
import unnamed.AdListener
import unnamed.AdRequest
import unnamed.AppUtils2
import unnamed.CacheKeyHolder
import unnamed.SortedSetFactory
import unnamed.StringDecoder
import unnamed.ValueThresholdChecker

/**
 * 雷达红包扫描中心
 */
internal class RadarRedPacketsCenter {

    /**
     * True from the moment a cache is passed to scanCallback until its completion lambda runs, or
     * until startScan or stopScan resets it; while it is set, every scan returns at once.
     */
    private var active = false
    /**
     * Set by pauseScan and cleared by scheduleResume or stopScan; while it is true, scans return
     * without touching either set.
     */
    private var paused = false
    /**
     * Holds caches admitted by a scan and not yet taken by pollNextCandidate; each scan drops
     * entries whose id no longer appears among the pool's valid caches.
     */
    private val pendingCaches = SortedSetFactory.treeSetOf(arrayOf<ValidCache>())
    /**
     * Holds every cache ever admitted and never shrinks; onCandidateFound is offered only caches
     * whose id is not in it.
     */
    private val shownCaches = SortedSetFactory.treeSetOf(arrayOf<ValidCache>())

    /**
     * 扫描倒计时handler
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 红包扫描
     */
    private val scanRunnable by lazy {
        // Posted by scheduleScan and by the scanCallback completion lambda; each scan first
        // removes any queued copy, so repeated posts do not pile up.
        Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            scanRedPackets()
        }
    }

    /**
     * 观看视频流程
     */
    private val adLoader = AdController(
        AdRequest().apply {
            setContext(AppUtils2.getApplication())
            val builderWith = this
            builderWith.setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    )

    /**
     * Called during a scan with the first valid cache, in pool order, whose id is not yet in
     * shownCaches.
     */
    var onCandidateFound: ((ValidCache) -> Unit)? = null

    var onSetChanged: ((Set<ValidCache>) -> Unit)? = null


    /**
     * [startScan] 可能被多次调用，这里用一个对象缓存起来，多次订阅的时候使用同一个指针
     */
    private var adListener : ((AHighEcpmDramaA) -> Unit)? = null


    /**
     * Receives whether the scan was user-triggered, the admitted cache, and a lambda that clears
     * active and queues the next scan 10 s later; until that lambda runs, scans stay blocked.
     */
    var scanCallback: CacheKeyHolder<in Boolean, in ValidCache, in Function0<Unit>, Unit>? = null

    /**
     * Matches by id rather than by set membership, so a different ValidCache object with the same
     * id counts as present.
     */
    private fun containsInQueue(key: String): Boolean {
        pendingCaches.forEach {
            if (it.id == key)
                return true
        }
        return false
    }

    private fun containsInShown(key: String): Boolean {
        shownCaches.forEach {
            if (it.id == key) {
                return true
            }
        }
        return false
    }

    /**
     * The scan runs before the post because scanRedPackets removes queued scanRunnable copies;
     * posting afterwards keeps the 60 s retry in place.
     */
    private fun scheduleScan() {
        scanRedPackets()
        handler.removeCallbacks(scanRunnable)
        handler.postDelayed(scanRunnable, SCAN_DELAY_MS)
    }


    /**
     * A count of 0 is sent as 1. onResult gets null on an ad error and the fetched text after the
     * ad closes; a load failure shows the tip and rescans without calling onResult.
     */
    fun startWatchBigVideo(
        activity: Activity,
        cache: ValidCache,
        page: Int,
        count: Int,
        onResult: (String?) -> Unit,
    ) {
        val controller = this

        // Replaces any listener installed by an earlier call, so only the latest caller's
        // callbacks fire.
        adLoader.setAdListener(object : AdListener() {
            override fun onAdLoadFailed() {
                super.onAdLoadFailed()
                controller.adLoader.showWithTip(
                    activity, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                scanRedPackets()
            }

            override fun onAdError(message: String?) {
                super.onAdError(message)
                onResult(null)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                DataCenter.getInstance().requestDefaultText(page, if (count == 0) 1 else count,
                    1) { onResult(it) }
            }
        })
        adLoader.loadAdWithDefaultTimeout()
    }

    /** 当前没有待展示的高价红包 */
    fun isEmpty(): Boolean = pendingCaches.isEmpty()

    fun pauseScan() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = true
    }

    /**
     * 停止扫描：取消广告池监听并重置状态
     */
    fun stopScan() {
        // Removal works only because this is the same lambda reference that startScan registered.
        this.adListener?.also {
            AHighEcpmPool.instance.removeCallback(it)
        }
        paused = false
        active = false
    }

    fun startScan() {
        // Created only once, so repeated startScan calls and stopScan share one reference.
        if (adListener == null) {
            adListener = {
                scanRedPackets()
            }
        }
        adListener?.also {
            AHighEcpmPool.instance.addCallback(it)
        }

        // Clears a block left by an unfinished scanCallback so that the immediate scan can
        // proceed.
        active = false
        scheduleScan()
        AHighEcpmPool.instance.loadAll()
    }

    /**
     * Returns true after removing the front of pendingCaches. When nothing is pending, it returns
     * true if any valid cache passes the threshold, and in that case it removes nothing.
     */
    fun pollNextCandidate(): Boolean {
        val caches = AHighEcpmPool.instance.getValidCaches()

        // With an empty pool nothing is pruned, so pending entries stay pollable.
        if (!caches.isEmpty()) {
            val toRemove = SortedSetFactory.treeSetOf(arrayOf<ValidCache>())
            for (c in pendingCaches) {
                var missing = true

                for (v in caches) {
                    if (v.id == c.id) {
                        missing = false
                    }
                }
                if (missing) {
                    toRemove.add(c)
                }
            }
            pendingCaches.removeAll(toRemove)
        }

        if (!pendingCaches.isEmpty()) {
            pendingCaches.pollFirst()
            return true
        }

        if (!caches.isEmpty()) {
            for (entry in caches) {
                val baseInfo = DataCenter.getInstance().dramaIndexByCache



                baseInfo?.also {
                    val highEcpmJudgeList = it.highEcpmJudgeList
                    if (!ValueThresholdChecker.isValueAboveThreshold(
                            highEcpmJudgeList,
                            it.highEcpmComparePre,
                            entry.ecpm.toString()
                        )
                    ) {
                        // Exits only this also block and moves on to the next pool entry.
                        return@also
                    }

                    return true
                }
            }
        }
        return false
    }


    /**
     * Uses a plain lambda rather than scanRunnable, so a scan's removeCallbacks does not cancel
     * this 10 s resume.
     */
    fun scheduleResume() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = false
        handler.postDelayed({ scanRedPackets() }, 10000L)
    }

    /**
     * 扫描红包
     */
    fun scanRedPackets(fromUser: Boolean = false) {
        // Drops any queued periodic scan; a new one is posted only by scheduleScan or by the
        // completion lambda.
        handler.removeCallbacks(scanRunnable)

        if (paused) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (active) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        val caches = AHighEcpmPool.instance.getValidCaches()
        // When the pool is empty, the else branch clears pendingCaches instead.
        if (!caches.isEmpty()) {
            for (cache in caches) {
                if (!containsInShown(cache.id)) {
                    onCandidateFound?.invoke(cache)
                    break
                }
            }

            var msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + caches
            val toRemove = SortedSetFactory.treeSetOf(arrayOf<ValidCache>())
            for (c in pendingCaches) {
                var missing = true

                for (v in caches) {
                    if (v.id == c.id) {
                        missing = false
                    }
                }
                if (missing) {
                    toRemove.add(c)
                }
            }
            pendingCaches.removeAll(toRemove)

            msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Example: if the first pending cache has ecpm 50, a new cache with ecpm 30 ends the
            // loop. One with ecpm 80 is checked against the DataCenter threshold; if it passes, it
            // is admitted, handed to scanCallback, and the method returns before the final
            // onSetChanged.
            for (cache in caches) {
                if (!containsInQueue(cache.id)) {
                    msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm
                    if (!pendingCaches.isEmpty() && pendingCaches.first().ecpm >= cache.ecpm) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        break
                    }

                    val entry = DataCenter.getInstance().dramaIndexByCache
                    if (entry == null || !ValueThresholdChecker.isValueAboveThreshold(
                            entry.highEcpmJudgeList, entry.highEcpmComparePre, cache.ecpm.toString())) {
                        continue
                    }

                    msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm
                    pendingCaches.add(cache)
                    shownCaches.add(cache)
                    msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
                    val setChanged = onSetChanged
                    setChanged?.invoke(pendingCaches)

                    active = true
                    scanCallback?.invoke(fromUser, cache) {
                        active = false
                        handler.removeCallbacks(scanRunnable)
                        handler.postDelayed(scanRunnable, 10000L)
                    }
                    return
                }

                // Reached only for caches already pending, so listeners are notified once per such
                // cache.
                val setChanged = onSetChanged
                setChanged?.invoke(pendingCaches)
            }

        } else
            pendingCaches.clear()


        onSetChanged?.invoke(pendingCaches)
    }


    /**
     * INSTANCE is the companion object itself, while instance and getInstance() return the same
     * lazily created center.
     */
    companion object {
        private const val SCAN_DELAY_MS = 60000L
        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val instanceLazy = lazy {
            RadarRedPacketsCenter()
        }

        /**
         * Renames the Java getter, because getInstance would clash with the function of that name
         * below.
         */
        @get:JvmName("instanceValue")
        val instance: RadarRedPacketsCenter
            get() = instanceLazy.value

        @JvmField
        val INSTANCE = this

        fun getInstance(): RadarRedPacketsCenter = instanceLazy.value
    }

}
