/*
 * Process-wide cache of the user's profile, balance, configuration, drama catalogue and viewing
 * history, served to pages through callbacks. Backend JSON comes through DramaNetModel and is
 * parsed with fastjson into one UserInfoResponse held in userInfo, which the getters and callback
 * methods read. Many callback methods first pass through ensureLoaded, which asks AccountManager
 * via requestWithTimeout with a ten-minute interval. Reward and ticket reports answer only after a
 * forced refresh. Drama lists merge content SDK dramas with backend-configured ones, are cached in
 * allDramas for the caller's time, and are then grouped per heat type or looked up by id.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.drama.home.DramaHomeDetailFragment
import com.syvetor.drama.model.DramaNetModel
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AccountManager
import unnamed.AppUtils2
import unnamed.BackgroundExecutor
import unnamed.BiCallback
import unnamed.ConfigInfo
import unnamed.DecimalUtils
import unnamed.DramaHeatGroup
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaRequestParams
import unnamed.FragmentState
import unnamed.KsDrama
import unnamed.MainThreadPoster
import unnamed.MovieTicketBalanceBean
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder
import unnamed.UserInfoResponse

/**
 * 数据中心: 缓存用户状态、余额、配置、剧集列表与观看历史, 供各页面读取.
 * 后端数据经 DramaNetModel 获取, 剧集内容经 IThirdGGSdkService 获取.
 */
class DataCenter {

    companion object {
        /**
         * 10 × 60 × 1000 = 600,000 ms, the interval used by ensureLoaded and the default cache
         * time for the drama catalogue.
         */
        private const val CACHE_INTERVAL = 10 * 60 * 1000L
        /**
         * Page size for requestRecommendPage.
         */
        private const val PAGE_SIZE = 20
        /**
         * lazy initializes with synchronization by default, so DataCenterFactory() runs once on
         * first access and the accessors below all return that one object.
         */
        private val dataCenterLazy = lazy { DataCenterFactory() }

        fun getInstance(): DataCenter = dataCenterLazy.value

        fun getInstanceLazy(): DataCenter = dataCenterLazy.value

        fun getDataCenter(): DataCenter = dataCenterLazy.value

        fun instance(): DataCenter = dataCenterLazy.value

        @get:JvmName("instanceValue")
        val instance: DataCenter
            get() = dataCenterLazy.value
    }

    /** 最后一次刷新完成的时间 (elapsedRealtime) */
    @Volatile
    var lastRefreshTime: Long = 0L

    /** 正在加载时等待结果的回调 */
    val listeners: MutableList<((Boolean) -> Unit)?> = CopyOnWriteArrayList()

    /** 是否正在加载 */
    val loaded = AtomicBoolean(false)

    /**
     * Written only by requestLoad after a successful parse; volatile so a value set on the
     * background executor is visible to readers on other threads.
     */
    @Volatile
    private var userInfo: UserInfoResponse? = null

    private var currentDrama: DramaItem? = null
    /**
     * Set by addToHistory and used by getCurrentDrama when no current drama is set.
     */
    private var lastDrama: DramaItem? = null
    private var pendingConfigInfo: ConfigInfo? = null

    /**
     * Combined catalogue built by loadAllDramas; allDramaTime holds the elapsedRealtime of that
     * build and is compared against the caller's cacheTime.
     */
    @Volatile
    private var allDramas: List<DramaItem>? = null
    private var allDramaTime = 0L

    // region 给回调使用的缓存读取

    val viewedList: List<UserInfoResponse.ViewedDrama>?
        get() = userInfo?.viewDramaDetails

    val withdrawInfoList: List<UserInfoResponse.WithdrawInfo>?
        get() = userInfo?.withdrawInfos

    /** 当前电影票数 */
    val loadIndex: Int
        get() = userInfo?.currMovieTicket ?: 0

    /** 累计电影票数 */
    val dataCount: Int
        get() = userInfo?.totalMovieTicket ?: 0

    /** 当前状态码 (提现引导实验分组) */
    @get:JvmName("redPocketNumValue")
    val redPocketNum: Int
        get() = getRedPocketNum()

    /**
     * Same object as getUserInfo, null until the first successful load.
     */
    @get:JvmName("dramaIndexByCacheValue")
    val dramaIndexByCache: UserInfoResponse?
        get() = userInfo

    @get:JvmName("userStateValue")
    val userState: UserInfoResponse?
        get() = userInfo

    /** 数据是否已加载过 */
    val isFullyLoaded: Boolean
        get() = userInfo != null

    fun getRedPocketNum(): Int = userInfo?.withdrawGuide ?: 0

    fun getDramaIndexByCache(): UserInfoResponse? = userInfo

    fun getUserState(): UserInfoResponse? = userInfo

    fun getUserInfo(): UserInfoResponse? = userInfo

    fun getUserInfoDetail(): UserInfoResponse.MemberInfo.UserMemberInfo? = userInfo?.memberInfo?.userMemberInfo

    fun getMemberInfo(): UserInfoResponse.MemberInfo? = userInfo?.memberInfo

    /** 抽奖+等级提现版本 */
    fun getCurrentPage(): Int = userInfo?.lotteryAndLevelWithdrawVersion ?: 0

    /** 用户经验 */
    fun getLastFetchTime(): Long = userInfo?.userExp ?: 0L

    /** 用户等级 */
    fun getPageCount(): Int = userInfo?.userLevel ?: 0

    /** 提现引导实验分组 */
    fun getCount(): Int = userInfo?.withdrawGuide ?: 0

    fun getItems(): List<UserInfoResponse.WithdrawInfo>? = userInfo?.withdrawInfos

    /** 已看过的剧数量 */
    fun getCachedCount(): Int = userInfo?.viewDramaDetails?.size ?: 0

    /** 该剧在用户观看记录中的次序 (没有记录时为 0) */
    fun getLevelOfDrama(dramaItem: DramaItem): Int {
        // A drama without an id, no loaded profile, or no matching record all give 0.
        val id = dramaItem.dramaId ?: return 0
        return userInfo?.viewDramaDetails?.firstOrNull { it.id == id }?.viewOrder ?: 0
    }

    fun getCachedIndex(): HeatTypeIndex? {
        // Null until user data is loaded; sorting by ord fixes the tab order used by
        // requestHomeTabs and by the heat-type grouping.
        val configs = userInfo?.configInfo?.dramaTypeConfigs ?: return null
        return HeatTypeIndex(configs.sortedBy { it.ord })
    }

    class HeatTypeIndex(val items: List<UserInfoResponse.ConfigInfo.DramaTypeConfig>)

    // endregion

    // region 加载

    /** 数据在 interval 毫秒内刷新过 */
    fun isFetchExpired(interval: Long): Boolean {
        /**
         * True only while a profile exists and the last refresh is at most interval ms ago.
         * Example: refreshed 300,000 ms ago with interval 600,000 gives true; with interval
         * Long.MIN_VALUE any non-negative elapsed time gives false.
         */
        val last = lastRefreshTime
        if (last <= 0L || userInfo == null) return false
        return SystemClock.elapsedRealtime() - last <= interval
    }

    /** 账号就绪后, 数据超过 interval 未刷新则重新加载 */
    fun requestWithTimeout(interval: Long, callback: (Boolean) -> Unit) {
        // The answer is produced by IndexConfigCallback once AccountManager has the user; the
        // refresh methods below pass Long.MIN_VALUE, the smallest interval, while ensureLoaded
        // passes CACHE_INTERVAL.
        AccountManager.getInstance().requestUserInfo(IndexConfigCallback(interval, this, callback))
    }

    fun requestLoad(force: Boolean, callback: (Boolean) -> Unit) {
        // Without force, a cached profile answers true at once on the caller's thread and no
        // request is made.
        if (!force && userInfo != null) {
            callback(true)
            return
        }
        DramaNetModel.getInstance().fetchDefault({ response ->
            BackgroundExecutor.getInstance().execute {
                val info = parseUserInfo(response)
                // A failed parse keeps the previous profile and reports false; a parsed response
                // replaces userInfo as a whole, which drops local edits made by reportStatus, the
                // update methods or addToHistory.
                if (info != null) {
                    userInfo = info
                }
                callback(info != null)
            }
        }, {
            // A network failure leaves the cache untouched.
            callback(false)
        })
    }

    private fun parseUserInfo(response: JSONObject?): UserInfoResponse? {
        if (response == null) return null
        // A null response, no data object under the decoded key, or any fastjson exception all
        // give null.
        return try {
            val data = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return null
            JSON.parseObject(data.toString(), UserInfoResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun ensureLoaded(callback: (Boolean) -> Unit) {
        // Every cached read that goes through here uses the ten-minute interval.
        requestWithTimeout(CACHE_INTERVAL, callback)
    }

    /** 强制刷新后回调是否会员 */
    fun refreshCacheForce(callback: (Boolean) -> Unit) {
        // After the forced request answers, membership is read through isMemberUser, which passes
        // through ensureLoaded again.
        requestWithTimeout(Long.MIN_VALUE) { isMemberUser(callback) }
    }

    fun refreshMovieTicketBalance(callback: (Boolean) -> Unit) {
        requestWithTimeout(Long.MIN_VALUE, callback)
    }

    fun fetchDramaIndex(callback: (Boolean) -> Unit) {
        requestWithTimeout(Long.MIN_VALUE, callback)
    }

    // endregion

    // region 用户状态

    fun fetchDefault(callback: (String?) -> Unit) {
        // The callback gets null when no profile could be loaded.
        ensureLoaded { callback(userInfo?.userMode) }
    }

    fun getRealUserMode(callback: (String?) -> Unit) {
        ensureLoaded { callback(userInfo?.realUserMode) }
    }

    /** 运营方式含抽奖提现 */
    fun hasLotteryWithdraw(userMode: String?): Boolean {
        // Null or empty modes give false before the substring test against the decoded marker.
        if (userMode.isNullOrEmpty()) return false
        return userMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /** 运营方式含等级提现 */
    fun containsKeyword(userMode: String?): Boolean {
        if (userMode.isNullOrEmpty()) return false
        return userMode.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun isLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        // A version above 0 counts as enabled; no profile gives 0 and therefore false.
        ensureLoaded { callback(getCurrentPage() > 0) }
    }

    fun isLotteryAndLevelWithdraw(callback: BiCallback<Boolean, Int, Unit>) {
        // The lambda turns a version into (version > 0, version): 2 gives (true, 2) and 0 gives
        // (false, 0).
        ensureLoaded(DataCenterGetLotteryAndLevelWithdrawVersionCallback({ version ->
            callback.invoke(version > 0, version)
        }, this))
    }

    fun isMemberUser(callback: (Boolean) -> Unit) {
        ensureLoaded(DataCenterIsMemberUserCallback(callback, this))
    }

    /** 重新拉取后回调是否会员 (支付后轮询) */
    fun isNewUserWithDelay(callback: (Boolean) -> Unit) {
        requestWithTimeout(Long.MIN_VALUE) { isMemberUser(callback) }
    }

    fun fetchIsNewUser(callback: (Boolean) -> Unit) {
        ensureLoaded { callback(userInfo?.newUser ?: false) }
    }

    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        ensureLoaded {
            val info = userInfo
            // True only for a loaded new user whose first-unlock award status is 0; the channel
            // defaults to 0 without a profile.
            callback(info != null && info.newUser && info.firstUnlockAwardStatus == 0, info?.activityChannel ?: 0)
        }
    }

    fun requestCount(callback: (Int) -> Unit) {
        ensureLoaded { callback(userInfo?.firstUnlockAwardStatus ?: 0) }
    }

    fun getWithdrawGuideTest(callback: (Int) -> Unit) {
        ensureLoaded(DataCenterGetWithdrawGuideTestCallback(callback, this))
    }

    fun withdrawGuideTest(callback: (Int) -> Unit) = getWithdrawGuideTest(callback)

    fun withdrawGuideAction(callback: (Int) -> Unit) = getWithdrawGuideTest(callback)

    fun getDramaSourceType(callback: (Int) -> Unit) {
        // Source type defaults to 1 when nothing is cached.
        ensureLoaded { callback(userInfo?.dramaSourceType ?: 1) }
    }

    fun getUserExpAndLevel(callback: BiCallback<Long, Int, Unit>) {
        ensureLoaded(DataCenterGetUserExpAndLevelCallback(callback, this))
    }

    fun getExpRangeForLv(level: Int, callback: (Pair<Long, Long>?) -> Unit) {
        // Reads the cache directly without loading, so before the first load or for an unknown
        // level the callback gets null; otherwise it gets (startExp, endExp).
        val config = userInfo?.configInfo?.lvConfigs?.firstOrNull { it.lv == level }
        callback(config?.let { Pair(it.startExp, it.endExp) })
    }

    /** 本地更新经验与等级 */
    fun reportStatus(exp: Long, level: Int) {
        // Changes only the in-memory profile and sends nothing; the next successful requestLoad
        // overwrites these values.
        userInfo?.let {
            it.userExp = exp
            it.userLevel = level
        }
    }

    fun requestUserStatisticalData(callback: (UserInfoResponse.UserStatistics) -> Unit) {
        // With no profile or no statistics the callback is never called.
        ensureLoaded { userInfo?.userStatisticalData?.let(callback) }
    }

    fun requestUserMovieTicket(callback: BiCallback<Int, Int, Unit>) {
        ensureLoaded(MovieTicketCallback(callback, this))
    }

    /** 已达成的全部提现次数 */
    fun updateTicketCount(reachTimes: Int) {
        // Does nothing when the profile, balance or withdraw info is absent.
        userInfo?.balanceInfo?.userWithdrawInfo?.reachConfigAllWithdrawTimes = reachTimes
    }

    /** 已达成的最低提现次数 */
    fun updateUserLevel(reachTimes: Int) {
        userInfo?.balanceInfo?.userWithdrawInfo?.reachMinWithdrawTimes = reachTimes
    }

    fun setConfigInfo(configInfo: ConfigInfo?) {
        pendingConfigInfo = configInfo
    }

    // endregion

    // region 余额

    fun getBalanceInfo(callback: (UserInfoResponse.BalanceInfo) -> Unit) {
        // The callback is skipped entirely when balance info is absent, so a waiting caller gets
        // no answer.
        ensureLoaded { userInfo?.balanceInfo?.let(callback) }
    }

    fun balanceInfoAction(callback: (UserInfoResponse.BalanceInfo) -> Unit) = getBalanceInfo(callback)

    /** 刷新后回调余额 */
    fun fetchUserInfo(callback: (UserInfoResponse.BalanceInfo) -> Unit) {
        requestWithTimeout(Long.MIN_VALUE) { userInfo?.balanceInfo?.let(callback) }
    }

    fun getAddBalance(callback: BiCallback<String?, String?, Unit>) {
        getBalanceInfo(DataCenterGetAddBalanceCallback(callback, this))
    }

    fun showFanli(convertFanli: String, callback: (String) -> Unit) {
        getBalanceInfo(DealShowFanliCallback(convertFanli, callback, this))
    }

    fun dealShowBalance(convertBalance: String, callback: (String) -> Unit) {
        getBalanceInfo(DealShowBalanceCallback(convertBalance, callback, this))
    }

    /** 小数位数 */
    fun decimalToInt(value: BigDecimal): Int = value.stripTrailingZeros().scale().coerceAtLeast(0)

    /** 按提现比例折算金额 */
    fun computeSignedParam(info: UserInfoResponse.BalanceInfo, amount: String): String {
        // Missing withdraw info gives ratio 0.0, which scaleAmount treats as no scaling.
        return scaleAmount(amount, info.userWithdrawInfo?.withdrawRatio ?: 0.0)
    }

    /** 按返现比例折算金额 */
    fun resolveText(info: UserInfoResponse.BalanceInfo, amount: String): String {
        return scaleAmount(amount, info.userWithdrawInfo?.cashbackRatio ?: 0.0)
    }

    /** 按返利比例折算金额 */
    fun resolveName(info: UserInfoResponse.BalanceInfo, amount: String): String {
        return scaleAmount(amount, info.cashbackRate)
    }

    private fun scaleAmount(amount: String, ratio: Double): String {
        // A ratio of zero or below, or exactly Double.MIN_VALUE, only reformats the amount.
        if (ratio <= 0.0 || ratio == Double.MIN_VALUE) return DecimalUtils.formatNumberString(amount)
        return try {
            // Example: amount "10" with ratio 0.5 multiplies to 5.0, and its plain string is then
            // formatted by DecimalUtils.
            DecimalUtils.formatNumberString(DecimalUtils.multiplyStrings(amount, ratio.toString()).toPlainString())
        } catch (e: NumberFormatException) {
            // An amount that cannot be parsed comes back as given, without formatting.
            amount
        }
    }

    fun currentBalanceCouldWithDraw(callback: (Boolean) -> Unit) {
        // The level lookup feeds CurrentBalanceCouldWithDrawInfoCallback, which hands its result
        // on to CurrentBalanceCouldWithDrawCallback wrapping the boolean callback.
        getUserExpAndLevel(CurrentBalanceCouldWithDrawInfoCallback(this, CurrentBalanceCouldWithDrawCallback(callback, this)))
    }

    fun getCurrentBalanceCouldWithDrawInfo(callback: (UserInfoResponse.WithdrawInfo?) -> Unit) {
        getUserExpAndLevel(CurrentBalanceCouldWithDrawInfoCallback(this, callback))
    }

    fun requestWithdrawInfo(callback: (UserInfoResponse.WithdrawInfo?) -> Unit) {
        getUserExpAndLevel(DataCenterNextBalanceCouldWithDrawInfoCallback(this, callback))
    }

    fun findMaxWithdrawInfo(bean: MovieTicketBalanceBean, callback: (UserInfoResponse.WithdrawInfo?) -> Unit) {
        getUserExpAndLevel(FindCurrentMaxWithdrawInfoCallback(this, callback, bean))
    }

    // endregion

    // region 配置

    fun getFastAdConfig(callback: (UserInfoResponse.FastAdConfig?) -> Unit) {
        ensureLoaded { callback(userInfo?.fastAdConfig) }
    }

    fun getAdConfig(callback: (UserInfoResponse.FastAdConfig?) -> Unit) = getFastAdConfig(callback)

    fun getEpisodeBalanceAward(callback: (Double) -> Unit) {
        ensureLoaded { callback(userInfo?.configInfo?.episodeBalanceAward ?: 0.0) }
    }

    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        ensureLoaded { callback(userInfo?.configInfo?.viewFinishEpisodeRatio ?: 0.0) }
    }

    fun getGlobalAdAwardTicket(callback: (Int) -> Unit) {
        ensureLoaded { callback(userInfo?.configInfo?.globalAdAwardTicket ?: 0) }
    }

    fun requestMinEcpm(callback: (String) -> Unit) {
        ensureLoaded { callback(userInfo?.configInfo?.minEcpm ?: "") }
    }

    fun fetchUnlockInfo(callback: (String) -> Unit) = requestMinEcpm(callback)

    fun fetchUnlockConfig(callback: (Int) -> Unit) {
        ensureLoaded { callback(userInfo?.configInfo?.unlockEpisodeConfigInfo?.globalUnlockEpisode ?: 0) }
    }

    fun getMemberGoodsConfigs(callback: (List<UserInfoResponse.MemberInfo.MemberGoods>?) -> Unit) {
        ensureLoaded(DataCenterGetMemberGoodsConfigsCallback(callback, this))
    }

    fun getCarouselDramas(callback: (List<UserInfoResponse.ConfigInfo.RecommendDrama>?) -> Unit) {
        ensureLoaded(DataCenterGetCarouselDramasCallback(callback, this))
    }

    fun getNewUserRecommend(callback: (List<UserInfoResponse.ConfigInfo.RecommendDrama>) -> Unit) {
        // An empty list rather than null when nothing is configured.
        ensureLoaded { callback(userInfo?.configInfo?.recommendDramaConfigs ?: emptyList()) }
    }

    fun requestHomeTabs(callback: (List<FragmentState>) -> Unit) {
        // Builds one enabled tab per heat-type config in ord order, each holding a
        // DramaHomeDetailFragment for that type name; no configs give an empty tab list.
        val answer = {
            val tabs = ArrayList<FragmentState>()
            getCachedIndex()?.items?.forEach { config ->
                tabs.add(FragmentState(DramaHomeDetailFragment.newInstance(config.typeName)).apply {
                    title = config.typeName
                    isEnabled = true
                })
            }
            callback(tabs)
        }
        // TabListBuilder 在 showTabPage 之前就用这些 tab: 用户配置已加载时当场从缓存回答
        if (isFullyLoaded) answer() else ensureLoaded { answer() }
    }

    // endregion

    // region 奖励与电影票 (后端)

    /** 观看激励视频后领取奖励 */
    fun requestAdReward(
        dramaItem: DramaItem,
        ecpm: Double?,
        successCallback: (ReceiveAwardBean) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        // A parsed reward goes to handleAward with the drama attached; network errors reach
        // errorCallback on the main thread, with empty text when the error has no message.
        DramaNetModel.getInstance().reportDuration(ecpm, { response ->
            handleAward(response, dramaItem, successCallback, errorCallback)
        }, { error ->
            MainThreadPoster.post { errorCallback(error?.message ?: "") }
        })
    }

    /** 新用户红包 */
    fun fetchData(successCallback: (ReceiveAwardBean) -> Unit, errorCallback: (String) -> Unit) {
        // No drama is attached to this reward.
        DramaNetModel.getInstance().fetchTypeTwo({ response ->
            handleAward(response, null, successCallback, errorCallback)
        }, { error ->
            MainThreadPoster.post { errorCallback(error?.message ?: "") }
        })
    }

    /** 领取返利 */
    fun requestAward(amount: String, callback: (String) -> Unit) {
        // An amount that does not parse as a number is reported as null; parse and network
        // failures answer with the original amount instead of an error.
        DramaNetModel.getInstance().reportDuration(amount.toDoubleOrNull(), { response ->
            handleAward(response, null, { callback(it.result ?: amount) }, { callback(amount) })
        }, {
            MainThreadPoster.post { callback(amount) }
        })
    }

    /** 领取红包奖励 */
    fun receiveRedEnvelopeReward(type: Int, count: Int, state: Int, callback: (ReceiveAwardBean?) -> Unit) {
        // Event type, sub type and state are taken directly from type, count and state.
        val params = DramaRequestParams().also {
            it.eventType = type
            it.eventSubType = count
            it.eventState = state
        }
        DramaNetModel.getInstance().submitRecord(params, { response ->
            handleAward(response, null, { callback(it) }, { callback(null) })
        }, {
            MainThreadPoster.post { callback(null) }
        })
    }

    /** 红包默认金额 */
    fun requestDefaultText(page: Int, count: Int, type: Int, callback: (String?) -> Unit) {
        // The page number becomes a string and is parsed back by the overload below.
        requestDefaultText(page.toString(), count, type, callback)
    }

    fun requestDefaultText(dramaId: String, count: Int, type: Int, callback: (String?) -> Unit) {
        // A non-numeric id is reported as 0; success reports the reward amount as text and any
        // failure gives null.
        DramaNetModel.getInstance().reportProgress(dramaId.toIntOrNull() ?: 0, count, type, null, { response ->
            handleAward(response, null, { callback(it.amount.toString()) }, { callback(null) })
        }, {
            MainThreadPoster.post { callback(null) }
        })
    }

    private fun handleAward(
        response: JSONObject?,
        dramaItem: DramaItem?,
        successCallback: (ReceiveAwardBean) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        // The reward payload sits under a decoded key of the response; a missing object or a
        // fastjson failure leaves bean null.
        val data = response?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val bean = try {
            data?.let { JSON.parseObject(it.toString(), ReceiveAwardBean::class.java) }
        } catch (e: Exception) {
            null
        }
        if (bean == null) {
            MainThreadPoster.post {
                // The error text comes from another decoded field of the same response, or is
                // empty when the response itself is null.
                errorCallback(response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: "")
            }
            return
        }
        // The drama, null for rewards not tied to playback, travels with the bean to the caller.
        bean.dramaItem = dramaItem
        // 奖励到账后刷新余额
        requestWithTimeout(Long.MIN_VALUE) {
            // Success is answered inside the forced refresh's callback, through
            // DataCenterReceiveAward1Callback with the bean's result or empty text.
            DataCenterReceiveAward1Callback(bean, successCallback).invoke(bean.result ?: "")
        }
    }

    /** 播放进度/看完/加票上报, 返回电影票余额 */
    fun requestPlayUrl(
        dramaItem: DramaItem,
        dramaId: String,
        episodeNo: Int,
        type: Int,
        title: String?,
        typeName: String?,
        sourceType: Int,
        successCallback: (MovieTicketBalanceBean) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        val id = dramaId.toIntOrNull() ?: 0
        // A non-numeric id is reported as 0.
        DramaNetModel.getInstance().reportProgress(id, episodeNo, type, title, { response ->
            handleTicket(response, dramaItem, successCallback, errorCallback)
        }, { error ->
            MainThreadPoster.post { errorCallback(error?.message ?: "") }
        })
        // Type 2 marks the episode finished locally right after the report is issued, whatever its
        // response turns out to be.
        if (type == 2) {
            markFinished(dramaItem, episodeNo)
        }
    }

    /** 加电影票 */
    fun submitDramaRequest(
        dramaItem: DramaItem,
        params: DramaRequestParams,
        successCallback: (MovieTicketBalanceBean) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        DramaNetModel.getInstance().submitRecord(params, { response ->
            handleTicket(response, dramaItem, successCallback, errorCallback)
        }, { error ->
            MainThreadPoster.post { errorCallback(error?.message ?: "") }
        })
    }

    private fun handleTicket(
        response: JSONObject?,
        dramaItem: DramaItem,
        successCallback: (MovieTicketBalanceBean) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        // Same payload handling as handleAward, parsed into a MovieTicketBalanceBean.
        val data = response?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val bean = try {
            data?.let { JSON.parseObject(it.toString(), MovieTicketBalanceBean::class.java) }
        } catch (e: Exception) {
            null
        }
        if (bean == null) {
            MainThreadPoster.post {
                errorCallback(response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: "")
            }
            return
        }
        bean.dramaItem = dramaItem
        // The forced refresh runs before the bean is posted to the main thread.
        requestWithTimeout(Long.MIN_VALUE) {
            MainThreadPoster.post { successCallback(bean) }
        }
    }

    private fun markFinished(dramaItem: DramaItem, episodeNo: Int) {
        // An episode number with no matching episode is ignored.
        dramaItem.getEpisodeAt(episodeNo)?.finished = true
    }

    // endregion

    // region 剧集

    private fun dramaService(): IThirdGGSdkService.DramaService? {
        // Looks up the content SDK provider by its ARouter path; a missing provider or one that is
        // not a DramaService gives null, and callers fall back to other results.
        return ARouter.getInstance().build("/thridAd/provider/thridAdSdk").navigation() as? IThirdGGSdkService.DramaService
    }

    private fun toDramaItem(info: DramaInfo): DramaItem {
        val item = DramaItem()
        // Items built here get source type 1; heatNum is derived from the title hash, a null title
        // hashing as 0, and unlock data comes from the cached profile.
        item.sourceType = 1
        item.dpDrama = info
        item.heatNum = DramaItem.hashToId(info.title?.hashCode() ?: 0)
        item.unlockIndex = userInfo?.configInfo?.unlockEpisodeConfigInfo?.globalUnlockEpisode ?: 0
        item.unlockedEpisodes = userInfo?.viewDramaDetails?.firstOrNull { it.id == info.id }?.unLockEpisodes
        return item
    }

    private fun toDramaItem(info: UserInfoResponse.ConfigInfo.DramaInfo): DramaItem {
        val item = DramaItem()
        item.sourceType = 3
        item.zpDrama = info
        // A configured heat number of 0 is replaced by one derived from the name hash; any other
        // value is kept.
        item.heatNum = if (info.heatNum == 0L) DramaItem.hashToId((info.dramaName ?: "").hashCode()) else info.heatNum
        return item
    }

    /** 全部剧集 (内容 SDK + 后端配置剧), 缓存 cacheTime 毫秒 */
    private fun loadAllDramas(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        val cached = allDramas
        // A cache hit answers synchronously on the caller's thread. Example: with cacheTime
        // 600,000 a list built 200,000 ms ago is reused, and one built 700,000 ms ago is rebuilt.
        if (cached != null && SystemClock.elapsedRealtime() - allDramaTime <= cacheTime) {
            callback(cached)
            return
        }
        ensureLoaded {
            // Backend-configured dramas are built first but appended after the SDK list, so SDK
            // items come first in the combined list.
            val zp = userInfo?.configInfo?.topDramaConfigs?.map { toDramaItem(it) } ?: emptyList()
            val service = dramaService()
            if (service == null) {
                allDramas = zp
                allDramaTime = SystemClock.elapsedRealtime()
                callback(zp)
                return@ensureLoaded
            }
            // Fetches page 1 with 100 items; the callback runs on whatever thread the service
            // uses, since nothing here posts it to the main thread.
            service.fetchTabList(AppUtils2.getApplication(), 1, 100) { list ->
                val items = ArrayList<DramaItem>()
                list.forEach { items.add(toDramaItem(it)) }
                items.addAll(zp)
                allDramas = items
                allDramaTime = SystemClock.elapsedRealtime()
                callback(items)
            }
        }
    }

    fun findDramaItem(dramaId: String?, list: List<DramaItem>): DramaItem? {
        if (dramaId == null) return null
        // The first match by id wins; the result is DramaItem.copyOf of that entry, not the list
        // entry itself.
        val found = list.firstOrNull { it.dramaId == dramaId } ?: return null
        return DramaItem.copyOf(found)
    }

    /** 刷新已解锁/看完的集数统计 */
    fun refreshDramaState(item: DramaItem) {
        // Both counts are recomputed from the item's own episodes.
        item.finishedNum = item.countFinishedEpisodes()
        item.finishedMaxNum = item.getMaxFinishedEpisodeNo()
    }

    /** 按热度类型整理剧集: 去掉排除的, 特殊位置插入指定剧 */
    fun refreshItems(
        cacheTime: Long,
        excludeIds: List<String>?,
        type: Int,
        typeName: String?,
        specialIdxConfigs: List<UserInfoResponse.ConfigInfo.DramaTypeConfig.SpecialIdxConfig>?,
        list: List<DramaItem>
    ): MutableList<DramaItem> {
        val result = ArrayList<DramaItem>()
        for (item in list) {
            // Each kept entry is added as a DramaItem.copyOf carrying this group's heat type.
            if (excludeIds != null && excludeIds.contains(item.dramaId)) continue
            val copy = DramaItem.copyOf(item)
            copy.heatType = type
            result.add(copy)
        }
        // Special positions are applied in ascending idx, each on the list left by the previous
        // one. A drama already present is moved; otherwise it is looked up in the full input list,
        // so an excluded id can still be placed, and unknown ids are skipped.
        specialIdxConfigs?.sortedBy { it.idx }?.forEach { config ->
            val index = result.indexOfFirst { it.dramaId == config.id }
            val item = if (index >= 0) result.removeAt(index) else findDramaItem(config.id, list) ?: return@forEach
            item.heatType = config.heatType
            // Only a positive configured heatNum overrides the item's own.
            if (config.heatNum > 0) item.heatNum = config.heatNum
            // The index is clamped: with 3 items, idx 5 appends at position 3 and a negative idx
            // inserts at 0.
            result.add(config.idx.coerceIn(0, result.size), item)
        }
        return result
    }

    fun requestAllDramaListByHeatType(intervalTime: Long, callback: (List<DramaHeatGroup>) -> Unit) {
        loadAllDramas(intervalTime) { list ->
            BackgroundExecutor.getInstance().execute {
                val results = ArrayList<DramaHeatGroup>()
                getCachedIndex()?.items?.forEach { config ->
                    val group = DramaHeatGroup()
                    group.type = config.type
                    group.name = config.typeName
                    // Each group is built from the same catalogue list, filtered and ordered by
                    // its own config.
                    group.dramas = refreshItems(
                        intervalTime, config.excludeIds, config.type, config.typeName,
                        config.specialIdxConfigs, list
                    )
                    results.add(group)
                }
                MainThreadPoster.post { callback(results) }
            }
        }
    }

    fun requestAllDramaListByHeatType2(intervalTime: Long, callback: (List<DramaHeatGroup>) -> Unit) {
        val start = SystemClock.elapsedRealtime()
        // The start time, interval and callback go to
        // DataCenterRequestAllDramaListByFirstHeatTypeCallback, which receives the catalogue.
        loadAllDramas(intervalTime, DataCenterRequestAllDramaListByFirstHeatTypeCallback(start, this, intervalTime, callback))
    }

    fun requestHeatTypeList(callback: (List<DramaHeatGroup>) -> Unit) {
        requestAllDramaListByHeatType(CACHE_INTERVAL, callback)
    }

    fun load(callback: (List<DramaHeatGroup>) -> Unit) {
        requestAllDramaListByHeatType2(CACHE_INTERVAL, callback)
    }

    fun requestRecommendList(callback: (List<DramaHeatGroup>) -> Unit) {
        requestAllDramaListByHeatType2(CACHE_INTERVAL, callback)
    }

    /** 推荐分页, 去掉已展示的剧名 */
    fun requestRecommendPage(page: Int, titles: List<String>, callback: (List<DramaItem>) -> Unit) {
        // Without the content service the answer is an empty list, given synchronously.
        val service = dramaService()
        if (service == null) {
            callback(emptyList())
            return
        }
        service.fetchTabList(AppUtils2.getApplication(), page, PAGE_SIZE) { list ->
            val items = list.filter { !titles.contains(it.title) }.map { toDramaItem(it) }
            MainThreadPoster.post { callback(items) }
        }
    }

    fun requestDramaListHistory(intervalTime: Long, callback: (List<DramaItem>) -> Unit) {
        loadAllDramas(intervalTime, DramaListHistoryCallback(this, callback))
    }

    fun requestDramaListDefault(callback: (List<DramaItem>) -> Unit) {
        requestDramaListHistory(CACHE_INTERVAL, callback)
    }

    fun requestDramaList(callback: (List<DramaItem>) -> Unit) {
        loadAllDramas(CACHE_INTERVAL) { list -> MainThreadPoster.post { callback(list) } }
    }

    fun fetchDramaList(callback: (List<DramaItem>) -> Unit) = requestDramaList(callback)

    fun loadDramaList(callback: (List<DramaItem>) -> Unit) = requestDramaList(callback)

    /** 预加载: 是否展示新人红包与新人渠道 */
    fun requestPreLoadData(callback: BiCallback<Boolean, Int, Unit>) {
        // Adapts the two-argument lambda to the BiCallback.
        needShowNewUserRedPocket { show, channel -> callback.invoke(show, channel) }
    }

    /** 大家都在看 / 猜你喜欢 的剧 id */
    fun requestDramaList(allSeeCallback: (MutableList<String>) -> Unit, guessYouLikeCallback: (MutableList<String>) -> Unit) {
        ensureLoaded {
            val config = userInfo?.configInfo
            // Null ids are dropped; both callbacks run one after the other on the thread that
            // answers ensureLoaded, each with an empty list when no config is loaded.
            allSeeCallback(config?.recommendDramaConfigs?.mapNotNull { it.id }?.toMutableList() ?: ArrayList())
            guessYouLikeCallback(config?.topDramaConfigs?.mapNotNull { it.dramaId }?.toMutableList() ?: ArrayList())
        }
    }

    fun loadDramaItems(ids: List<String>, callback: (List<DramaItem>) -> Unit) {
        loadAllDramas(CACHE_INTERVAL) { list ->
            val items = ids.mapNotNull { findDramaItem(it, list) }
            MainThreadPoster.post { callback(items) }
        }
    }

    fun queryDramaConfigs(ids: List<String>, callback: (List<DramaItem>) -> Unit) = loadDramaItems(ids, callback)

    fun requestDramaDetails(ids: List<String>, callback: (List<DramaItem>) -> Unit) {
        loadAllDramas(CACHE_INTERVAL, DataCenterRequestDramaDetailListCallback(ids.toMutableList(), this, callback))
    }

    fun requestDramaDetail(dramaId: String, callback: (DramaItem?) -> Unit) {
        val detail = DataCenterRequestDramaDetailCallback(callback)
        requestDramaDetails(listOf(dramaId)) { detail(it) }
    }

    /** 快手剧: 带上观看记录 */
    fun requestDramaDetail(ksDrama: KsDrama, callback: (DramaItem?) -> Unit) {
        ensureLoaded {
            val item = DramaItem()
            // Built fresh on each call with source type 2; viewing fields are copied from the
            // record whose id equals the drama id as a string, and stay unset when there is none.
            item.sourceType = 2
            item.ksDrama = ksDrama
            val id = ksDrama.detail?.dramaId?.toString()
            userInfo?.viewDramaDetails?.firstOrNull { it.id == id }?.let { viewed ->
                item.lastViewNo = viewed.lastViewNo
                item.lastViewTime = viewed.lastViewTime
                item.unlockedEpisodes = viewed.unLockEpisodes
                item.finishedEpisodes = viewed.finishEpisodes
                item.viewOrder = viewed.viewOrder
            }
            MainThreadPoster.post { callback(item) }
        }
    }

    fun requestDramaDetailZP(dramaId: String, callback: (DramaItem?) -> Unit) {
        ensureLoaded {
            // Matches backend-configured dramas by id; an unknown id gives an empty list to the
            // wrapper callback on the main thread.
            val items = userInfo?.configInfo?.topDramaConfigs
                ?.filter { it.dramaId == dramaId }
                ?.map { toDramaItem(it) } ?: emptyList()
            MainThreadPoster.post { DataCenterRequestDramaDetailZpCallback(callback).invoke(items) }
        }
    }

    fun searchDrama(name: String, callback: (List<DramaItem>) -> Unit) {
        // The search runs over the cached catalogue, starting DramaSearchCallback with an empty
        // result list.
        loadAllDramas(CACHE_INTERVAL, DramaSearchCallback(name, ArrayList(), callback))
    }

    fun requestNewestDramaId(callback: (String?) -> Unit) {
        ensureLoaded {
            // The first viewing record is the newest, because addToHistory moves each watched
            // drama to the front.
            callback(userInfo?.viewDramaDetails?.firstOrNull()?.id)
        }
    }

    // endregion

    // region 当前剧与历史

    fun setCurrentDrama(item: DramaItem?) {
        currentDrama = item
    }

    /**
     * Falls back to the last drama added to history when no current drama is set.
     */
    fun getCurrentDrama(): DramaItem? = currentDrama ?: lastDrama

    fun getDrama(): DramaItem? = currentDrama

    /** 刚看的剧放到用户观看记录的最前: 最近观看一栏与 requestNewestDramaId 都读这份记录 */
    fun addToHistory(item: DramaItem?) {
        if (item == null) return
        userInfo?.let { info ->
            val viewedList = info.viewDramaDetails.orEmpty()
            // Reuses the record with a matching id, otherwise makes a new one carrying the id and
            // last viewed episode.
            val viewed = viewedList.firstOrNull { it.id == item.dramaId } ?: UserInfoResponse.ViewedDrama().apply {
                id = item.dramaId
                lastViewNo = item.lastViewNo
            }
            // Rebuilds the list with this record first and the others in their old order: [A, B,
            // C] with B gives [B, A, C], and a new D gives [D, A, B, C].
            info.viewDramaDetails = listOf(viewed) + (viewedList - viewed)
        }
        // Set even without a profile, so getCurrentDrama still has a fallback.
        lastDrama = item
    }

    // endregion
}
