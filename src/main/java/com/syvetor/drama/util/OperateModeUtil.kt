/*
 * Works out an operating mode and a "real" operating mode from DataCenter results, caches each in
 * companion-object fields and hands them back through MainThreadPoster. getOperateMode and
 * fetchRealOperateMode return the cached value when set; otherwise they ask DataCenter, map the
 * answer to a MODE_ constant by checking decoded markers in order, store it and invoke the
 * callback. The observe methods either wrap getOperateMode or query DataCenter directly, and
 * reduce the result to a boolean. Callers reach one shared instance through SingletonHolder, and
 * the cached modes live in the companion object.
 */
package com.syvetor.drama.util

import androidx.annotation.IntDef
import com.syvetor.drama.datacenter.DataCenter
import unnamed.BiCallback
import unnamed.MainThreadPoster
import unnamed.StringDecoder

class OperateModeUtil {
    /**
     * Restricts annotated Int values to the listed MODE_ constants at source level only; MODE_NONE
     * means "not fetched yet".
     */
    @IntDef(MODE_NONE, MODE_1, MODE_2, MODE_3, MODE_4, MODE_5,MODE_6,MODE_7)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class OperateMode

    /**
     *  获取运营方式 统一处理
     *  已获取过时直接回调缓存的运营方式
     */
    fun getOperateMode(function: (Int) -> Unit) {
        // Any non-zero cached value returns early, so a cached call neither queries DataCenter nor
        // starts the real-mode fetch further down.
        if (operateMode != MODE_NONE) {
            MainThreadPoster.post({
                function.invoke(operateMode)
            }, false)
            return
        }
        // Nothing is cached until this callback runs, so two calls made before it fires each start
        // their own fetch. The real-mode fetch below starts right away and does not wait for this
        // result.
        DataCenter.instance.fetchDefault {
            MainThreadPoster.post({
                // Null or empty data falls back to membership: members get MODE_2 and others
                // MODE_1. For example, isMemberUser true stores and delivers 2.
                if (it.isNullOrEmpty()){
                    DataCenter.instance.isMemberUser {isMemberUser->
                        //结果为空时，按是否为会员决定运营方式
                        if (isMemberUser) {
                            setOperateMode(MODE_2)
                            function.invoke(MODE_2)
                        }else{
                            setOperateMode(MODE_1)
                            function.invoke(MODE_1)
                        }
                    }
                }else{
                    // Markers are checked in order and the first one contained wins, giving
                    // MODE_3, then MODE_4, then MODE_5. Data with none of them yields MODE_1.
                    if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        setOperateMode(MODE_3)
                        function.invoke(MODE_3)
                    }else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
                        setOperateMode(MODE_4)
                        function.invoke(MODE_4)
                    }else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
                        setOperateMode(MODE_5)
                        function.invoke(MODE_5)
                    }else{
                        setOperateMode(MODE_1)
                        function.invoke(MODE_1)
                    }
                }
            }, false)
        }
        //同时获取真实的运营方式
        fetchRealOperateMode()
    }


    /**
     * 获取真实的运营方式
     * 已获取过时直接回调缓存的真实运营方式
     */
    fun fetchRealOperateMode(
        function: ((Int) -> Unit)? = null,
    ) {
        // The callback is optional, so getOperateMode can call this just to fill the cache.
        if (realOperateMode != MODE_NONE) {
            MainThreadPoster.post({
                function?.invoke(realOperateMode)
            }, false)
            return
        }
        DataCenter.instance.getRealUserMode {
            MainThreadPoster.post({
                // Unlike getOperateMode, missing data here maps straight to MODE_3, with no
                // membership check.
                if (it.isNullOrEmpty()){
                    setRealOperateMode(MODE_3)
                    function?.invoke(MODE_3)
                }else{
                    // The first contained marker wins, checked in the order MODE_6, MODE_7,
                    // MODE_3, MODE_4, MODE_5; anything else becomes MODE_1.
                    if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        setRealOperateMode(MODE_6)
                        function?.invoke(MODE_6)
                    }else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
                        setRealOperateMode(MODE_7)
                        function?.invoke(MODE_7)
                    }else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
                        setRealOperateMode(MODE_3)
                        function?.invoke(MODE_3)
                    }else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
                        setRealOperateMode(MODE_4)
                        function?.invoke(MODE_4)
                    }else if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))){
                        setRealOperateMode(MODE_5)
                        function?.invoke(MODE_5)
                    }else{
                        setRealOperateMode(MODE_1)
                        function?.invoke(MODE_1)
                    }
                }
            }, false)
        }
    }

    /**
     * 是否为 mode1
     */
    fun observeWeakNetEarnMode(function: (Boolean) -> Unit) {
        getOperateMode { function.invoke(isMode1(it)) }
    }

    /**
     * lottery显示
     */
    fun observeOperateModeLotteryPlaceholder(function: (Boolean) -> Unit) {
        // Ignores the cached mode and reports DataCenter's lottery flag directly, the same query
        // that observeLotteryAndLevelWithdrawStatus makes.
        DataCenter.instance.isLotteryAndLevelWithdraw { function.invoke(it) }
    }

    /**
     * 抽奖+等级提现
     */
    fun observeLotteryAndLevelWithdraw(function: (Boolean) -> Unit) {
        getOperateMode { function.invoke(isMode5(it)) }
    }

    /**
     * 等级提现
     */
    fun observeLotteryAndLevelWithdrawStatus(function: (Boolean) -> Unit) {
        DataCenter.instance.isLotteryAndLevelWithdraw { function.invoke(it) }
    }

    /**
     * 会员体系套餐
     */
    fun observeOperateModeVip(function: (Boolean) -> Unit) {
        getOperateMode { function.invoke(it == MODE_2) }
    }

    /**
     * 大额返现
     */
    fun observeBigCashBackMode(function: (Boolean) -> Unit) {
        getOperateMode { function.invoke(it == MODE_3) }
    }

    /**
     * 大额返现试用
     */
    fun observeBigcashbackTryOutMode(function: (Boolean) -> Unit) {
        getOperateMode { function.invoke(isMode4(it)) }
    }

    fun isMode1(mode: Int): Boolean = mode == MODE_1
    fun isMode5(mode: Int): Boolean = mode == MODE_5
    fun isMode4(mode: Int): Boolean = mode == MODE_4
    /**
     * Reads the cache synchronously, so this is false until fetchRealOperateMode has stored a
     * value.
     */
    fun isRealOperateMode6(): Boolean =
        realOperateMode == MODE_6 
    fun isRealOperateMode7(): Boolean =
        realOperateMode == MODE_7 
    fun isOperateMode5() = operateMode == MODE_5
    /**
     * True only when the cached mode is MODE_4 and DataCenter reports it is fully loaded. Before
     * any fetch the cache holds MODE_NONE, so this is false.
     */
    fun isOperateMode4Enabled():Boolean = operateMode == MODE_4 && DataCenter.instance.isFullyLoaded

    /**
     * 同时获取运营方式和真实运营方式
     */
    fun getAllOperateMode(callback: BiCallback<Int, Int, Unit>? = null) {
        // The real mode is requested only after the operating mode has been delivered, so the
        // callback receives both as (operateMode, realMode).
        getOperateMode {
            fetchRealOperateMode { realMode ->
                callback?.invoke(it, realMode)
            }
        }
    }

    companion object {

        /**
         * All four accessors return the same SingletonHolder instance. The JvmName annotations
         * keep these property getters from clashing on the JVM with getInstance and getUtil.
         */
        @get:JvmName("instanceValue")
        val instance: OperateModeUtil
            get() = SingletonHolder.util

        @get:JvmName("utilValue")
        val util: OperateModeUtil
            get() = SingletonHolder.util

        fun getUtil(): OperateModeUtil = SingletonHolder.util

        fun getInstance(): OperateModeUtil = SingletonHolder.util

        // 短剧运营方式 (默认方式)
        const val MODE_SHORT_DRAMA = 1

        //运营方式
        const val MODE_1 = 1

        const val MODE_2 = 2

        const val MODE_3 = 3

        const val MODE_4 = 4

        const val MODE_5 = 5

        const val MODE_6 = 6

        const val MODE_7 = 7

        /**
         * 尚未获取到运营方式
         */
        private const val MODE_NONE = 0

        /**
         * Written only through setOperateMode. MODE_NONE makes getOperateMode fetch, so setting it
         * back to MODE_NONE forces the next call to fetch again.
         */
        private var operateMode: @OperateMode Int = MODE_NONE

        internal var realOperateMode: @OperateMode Int = MODE_NONE

        @JvmStatic
        fun setOperateMode(mode: Int) {
            operateMode = mode
        }

        @JvmStatic
        fun setRealOperateMode(mode: Int) {
            realOperateMode = mode
        }

        @JvmStatic
        fun getRealOperateMode(): @OperateMode Int {
            return realOperateMode
        }
    }

    /**
     * Creates the single instance when SingletonHolder is first initialized.
     */
    object SingletonHolder {
        val util = OperateModeUtil()
    }

}
