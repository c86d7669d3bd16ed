/*
 * Loads several ad placements at once for one request, records each load's outcome, and picks the
 * loaded placement whose ecpm times weight is highest. startLoad creates one AdController per
 * entry in request.options, stores a pending Entry for it in entriesByRequest under that request,
 * then starts the load. Each controller's onFinish or onFailed goes to dispatchLoad, which marks
 * the entry loaded or failed. Once no other entry is still pending, it reports onFinish or
 * onFailed to the request's callback. showPage should come after that to show the winner, and
 * removeEntries drops the request's records.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AdController
import unnamed.AdListener
import unnamed.AdRequest
import unnamed.AdSource
import unnamed.DecimalUtils
import unnamed.MainThreadPoster
import unnamed.StatusInfo
import unnamed.StringDecoder

/**
 * 同时加载多个广告位，按 ecpm 与权重比较加载结果
 */
class ACompareLoadCenter private constructor() {


    /**
     * All four accessors return the same instance, created on first use by a synchronized lazy, so
     * every caller shares one entriesByRequest map.
     */
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @get:JvmName("instanceLazyValue")
        val instanceLazy by lazy { ACompareLoadCenter() }

        @get:JvmName("instanceValue")
        val instance: ACompareLoadCenter
            get() = instanceLazy

        fun getInstanceLazy(): ACompareLoadCenter = instanceLazy

        fun getInstance() : ACompareLoadCenter {
            return instanceLazy
        }
    }

    /**
     * Used as the key of entriesByRequest, and defines no equals or hashCode, so the same object
     * must be passed to startLoad, showPage and removeEntries unless a subclass overrides equals.
     */
    open class LoadRequest {
        var activity: Activity? = null
        var callback : AdListener? = null
        /**
         * Maps placement name to its Option. A null map makes startLoad do nothing and fire no
         * callback. An empty map makes it report onFailed at once.
         */
        var options : Map<String, Option>? = null

        open class Option {
            /**
             * Only STATE_ACTIVE makes showPage open CPOnSPage for the placement. The default -1,
             * or any other value, makes showPage show the ad directly.
             */
            var state:Int = -0x1;
            /**
             * Multiplies the placement's ecpm when comparing results. 1.0 leaves ecpm unchanged,
             * and a missing Option is also treated as 1.0.
             */
            var weight:Double = 1.0;

            companion object {
                const val STATE_ACTIVE = 0x1;
            }

            override fun toString(): String {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + state + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight + ")";
            }
        }
    }

    /**
     * One load attempt. startLoad sets state 1 for pending, dispatchLoad sets 2 for loaded or 3
     * for failed, and only state 2 entries can win in findBestEntry.
     */
    open class Entry {
        var state:Int = 0;
        var task : AdController? = null
        var pageName:String? = null
        var option: LoadRequest.Option? = null
    }

    /**
     * Each list is a CopyOnWriteArrayList, so a forEach in dispatchLoad sees a snapshot and does
     * not throw if startLoad appends while it iterates.
     */
    private val entriesByRequest = ConcurrentHashMap<LoadRequest, CopyOnWriteArrayList<Entry>>()

    /**
     * Runs on each load's onFinish and onFailed. A request that is missing, for example after
     * removeEntries, is ignored.
     */
    internal fun dispatchLoad(pageName:String, request: LoadRequest, task: AdController) {
        if (!entriesByRequest.containsKey(request)) {
            return;
        }
        val result = entriesByRequest[request]
        val adConfig = task.adConfig
        val isSuccess:Boolean
        // Success is decided by whether the task's adConfig has a non-empty adUnitId, not by which
        // callback fired, since both callbacks land here.
        if (!TextUtils.isEmpty(adConfig.adUnitId)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig.ecpm
            isSuccess = true
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName
            isSuccess = false
        }
        result?.run {
            var isAllBadStatus = true
            // Marks this task's entry and checks whether any other entry is still pending. For
            // example, with A, B and C: A loads, so it becomes 2 while B and C stay 1, and nothing
            // is reported. B fails and becomes 3 while C is still 1. C loads and becomes 2,
            // leaving nothing pending, so the result is reported.
            forEachIndexed { _, entry ->
                val entryTask = entry.task

                if (task == entryTask) {
                    entry.state = if (isSuccess) 0x2 else 0x3
                } else {
                    if (entry.state == 0x1) {
                        isAllBadStatus = false;
                    }
                }
            };

           if (isAllBadStatus) {
               StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.options
               // The best entry is used here only to choose between success and failure. It is not
               // stored, so showPage computes it again.
               val availableOption = findBestEntry(request)
               if (availableOption != null) {
                   StringDecoder.decode(byteArrayOf(), byteArrayOf())
                   StringDecoder.decode(byteArrayOf(), byteArrayOf())
                   // Callbacks are posted through MainThreadPoster, so the listener receives them
                   // on the main thread whatever thread the load finished on.
                   MainThreadPoster.post {
                       request.callback?.onFinish()
                   }
               } else {
                   StringDecoder.decode(byteArrayOf(), byteArrayOf())
                   StringDecoder.decode(byteArrayOf(), byteArrayOf());
                   MainThreadPoster.post {
                       request.callback?.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                   }
               }
           } else {
               StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.options
           }
        }

    }

    /**
     * 从加载成功的结果中找出按权重计算后 ecpm 最高的一项
     */
    private fun findBestEntry(request: LoadRequest, lastShow : Boolean = false): Entry? {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (lastShow) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())

        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.options

        // Keeps a running best over entries in list order, which is the order startLoad added them
        // from the options map.
        var bestEntry : Entry? = null
        val result = if (entriesByRequest.containsKey(request)) entriesByRequest[request] else null
        result?.run {
            forEachIndexed { _, entry ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf());
                val task = entry.task
                // Only loaded entries whose adConfig has a non-empty adUnitId are candidates. The
                // first candidate becomes the best without any comparison.
                if (entry.state == 0x2) {
                    val adConfig = task?.adConfig
                    if (adConfig != null && !TextUtils.isEmpty(adConfig.adUnitId)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.pageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig.ecpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.option?.weight + '」';

                        // A local copy is needed because bestEntry is a var captured and changed
                        // in the lambda, so Kotlin cannot smart-cast it.
                        val currentBest = bestEntry
                        if (currentBest == null) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.pageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig.ecpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.option?.weight + '」'
                            bestEntry = entry
                        } else {
                            val optionOfBestEntry = currentBest.option;
                            val adConfigOfBestEntry : AdSource? = currentBest.task?.adConfig
                            val bestEntryEcpm:Double? = adConfigOfBestEntry?.ecpm
                            val currEcpm:Double? = adConfig.ecpm

                            // If either ecpm is null, the candidate is skipped and the current
                            // best stays.
                            if (bestEntryEcpm != null) {
                                if (currEcpm != null) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf());
                                    // Weighted ecpm is the product from
                                    // DecimalUtils.multiplyDoubles. For example, A with ecpm 10
                                    // and weight 1.0 gives 10, and B with ecpm 8 and weight 1.5
                                    // gives 12, so B wins.
                                    val bestEntryRealEcpm = DecimalUtils.multiplyDoubles(bestEntryEcpm, (optionOfBestEntry?.weight) ?: 1.0)
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentBest.pageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfigOfBestEntry?.ecpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + optionOfBestEntry?.weight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestEntryRealEcpm + '」';

                                    val currEcpmRealWeight =  DecimalUtils.multiplyDoubles(currEcpm, (entry.option?.weight) ?: 1.0)
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.pageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfig.ecpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.option?.weight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currEcpmRealWeight + '」';


                                    // The comparison is strict, so on a tie the earlier entry
                                    // keeps the lead.
                                    if (currEcpmRealWeight > bestEntryRealEcpm) {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf());
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf());
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.pageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currEcpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + entry.option?.weight + '」';
                                        bestEntry = entry
                                    } else {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf());
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf());
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentBest.pageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestEntryEcpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + optionOfBestEntry?.weight + '」';
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (bestEntry == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestEntry?.pageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + bestEntry?.task?.adConfig?.ecpm + '」'
        }

        if (lastShow) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return bestEntry
    }

    /**
     * Recomputes the best entry from the current states, so calling it while loads are still
     * pending can pick from a partial set.
     */
    fun showPage(request: LoadRequest) {
        val bestEntry = findBestEntry(request, true)
        if (bestEntry != null) {
            val option = bestEntry.option
            if (option != null) {
                val task = bestEntry.task

                /**
                 * 状态为 STATE_ACTIVE 时在 CPOnSPage 中打开该页面，否则直接展示广告
                 */
                if (option.state == LoadRequest.Option.STATE_ACTIVE) {
                    // Without a top activity or a page name, CPOnSPage is not started and control
                    // falls through to the error below.
                    val currActivity = ActivityUtils.getTopActivity()
                    if (currActivity != null) {
                        val pageName = bestEntry.pageName
                        if (pageName != null) {
                            CPOnSPage.start(ActivityUtils.getTopActivity(), pageName, request.callback)
                            return;
                        }
                    }
                } else if (task != null) {
                    task.showAd(request.activity)
                    return;
                }
            }
        }

        // Reached when there is no loaded candidate, the Option is null, the active path cannot
        // start, or the task is null. Each of these reports onError with code -1.
        MainThreadPoster.post {
            request.callback?.onError(StatusInfo(-0x1, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        };
    }

    /**
     * Later load callbacks for this request are then ignored by dispatchLoad, and showPage reports
     * an error.
     */
    fun removeEntries(request: LoadRequest) {
        entriesByRequest.remove(request)
    }


    /**
     * A positive timeout is passed to loadAd. A null, zero or negative timeout uses the
     * controller's default timeout.
     */
    fun startLoad(request: LoadRequest, timeout : Long? = null) {
        val options = request.options
        if (options != null && options.isEmpty()) {
            MainThreadPoster.post {
                request.callback?.onFailed(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            return;
        }

        request.options?.forEach { (pageName, option) ->
            val weight = option.weight
            val parmas = AdRequest()
            parmas.activity = request.activity
            parmas.placement = pageName
            val task = AdController(parmas)
            // Most events are forwarded straight to the request's callback. onFinish and onFailed
            // instead go to dispatchLoad, so the caller gets one combined result rather than one
            // per placement.
            task.setAdListener(object : AdListener() {
                override fun onStart() {
                    super.onStart()
                    request?.callback?.onStart()
                }

                override fun onReady() {
                    super.onReady()
                    request?.callback?.onReady()
                }

                override fun onShow() {
                    super.onShow()
                    request?.callback?.onShow()
                }

                override fun onDismiss() {
                    super.onDismiss()
                    request?.callback?.onDismiss()
                }

                override fun onFinish() {
                    super.onFinish()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf());
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight;

                    dispatchLoad(pageName, request, task);
                }

                override fun onPause() {
                    super.onPause()
                    request.callback?.onPause();
                }

                override fun onClick() {
                    super.onClick()
                    request.callback?.onClick();
                }

                override fun onError(info: StatusInfo?) {
                    super.onError(info)
                    request.callback?.onError(info);
                }

                override fun onResume() {
                    super.onResume()
                    request.callback?.onResume();
                }

                override fun onClose() {
                    super.onClose()
                    request.callback?.onClose();
                }

                override fun onFailed(message: String?) {
                    super.onFailed(message)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf());
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight;

                    dispatchLoad(pageName, request, task);
                }
            })

            // Reuses the request's existing list, so calling startLoad again with the same request
            // appends more entries to the earlier ones.
            val result = if (entriesByRequest.containsKey(request)) entriesByRequest[request] else CopyOnWriteArrayList<Entry>()
            result?.run {
                add(Entry().apply {
                    // The entry is stored as pending before the load starts at the end of this
                    // iteration, so a callback from that load can find its entry in dispatchLoad.
                    this.state = 0x1
                    this.task = task
                    this.pageName = pageName
                    this.option = option
                })

                entriesByRequest.put(request, result)
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf());
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName;
            if (timeout != null && timeout > 0x0) {
                task.loadAd(timeout)
            } else {
                task.loadAdWithDefaultTimeout();
            }
        }
    }

    /**
     * Builds a single controller for one placement with no listener and asks it to show if ready.
     * It is not tracked in entriesByRequest, so the comparison logic does not apply.
     */
    fun loadNow(pageName:String, activity:Activity) {
        val parmas = AdRequest()
        parmas.activity = activity
        parmas.placement = pageName
        AdController(parmas).showIfReady()
    }
}
