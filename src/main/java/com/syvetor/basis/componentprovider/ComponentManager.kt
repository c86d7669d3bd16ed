/*
 * Process-wide service locator: one lazily created instance hands out the app's cross-module
 * services. A getter resolves in one of three ways. It may look up an ARouter path, where the one
 * provider behind a path is cast to several interfaces. It may cast a module's own singleton, such
 * as AccountManager, to the requested interface. Or it may return an object held here: the main
 * service, task provider, Sensors-backed statistics provider or config service. register fills a
 * map keyed by package name that configService reads back, and two Handlers give the main thread
 * and a single background thread.
 */
package com.syvetor.basis.componentprovider

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.basis.componentprovider.main.MainService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.push.PushService
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import unnamed.AccountApi
import unnamed.AccountManager
import unnamed.AdCounter
import unnamed.AppSettings
import unnamed.DeviceIdManager
import unnamed.ListenerRegistry
import unnamed.OnlineTimer
import unnamed.StrategyManager
import unnamed.UsageTimer
import unnamed.UserInfo2
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Service locator of the app's components. The modules' services are ARouter providers, found by the path
 * their @Route declares; the modules' plain singletons are handed out as they are; the
 * main-page service, the task runner and the executors belong to this module.
 */
class ComponentManager private constructor() {

    /**
     * Component ids per key. The map and each set are concurrent, so registrations from several
     * threads can interleave, and a repeated id is stored once.
     */
    private val registered = ConcurrentHashMap<String, MutableSet<Int>>()

    /**
     * Created on first access, then shared by every getter that returns it.
     */
    private val mainServiceImpl: IMainService by lazy { MainService() }

    private val taskProviderImpl: TaskProvider by lazy { TaskProvider() }

    /** The components registered under the running app's key. */
    private val configService = object : IConfigService {
        override fun init(context: Context?) {
        }

        // Returns the ids registered under the current package, sorted and joined with commas: ids
        // 3, 1 and 2 give "1,2,3". A key with no registrations gives an empty string.
        override fun getComponentInfo(): String =
            registered[getCurrentKey()]?.sorted()?.joinToString(",") ?: ""
    }

    /** The ad SDK's events go to the app's Sensors tracking. */
    private val statisticsProvider = object : IStatisticsProvider {
        override fun init(context: Context?) {
        }

        // Forwards each event name and its JSON properties unchanged to the Sensors SDK singleton.
        override fun trackEvent(eventId: String?, params: JSONObject?) {
            SensorsDataAPI.sharedInstance().track(eventId, params)
        }
    }

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The background thread starts on the first call to getScheduler. Tasks posted to this Handler
     * then run one after another on that single thread.
     */
    private val schedulerHandler: Handler by lazy {
        val thread = HandlerThread(SCHEDULER_THREAD)
        thread.start()
        Handler(thread.looper)
    }

    /**
     * The cast is unchecked because T is erased, so a provider of the wrong type fails in the
     * getter that called route, not here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> route(path: String): T = ARouter.getInstance().build(path).navigation() as T

    // ---- own parts ----

    @get:JvmName("mainServiceValue")
    val mainService: IMainService
        get() = mainServiceImpl

    /**
     * The mainService property's getter is renamed on the JVM because its default name would clash
     * with this function. Both return the same object, as does get_MainService.
     */
    fun getMainService(): IMainService = mainServiceImpl

    fun get_MainService(): IMainService = mainServiceImpl

    fun getTaskProvider(): TaskProvider = taskProviderImpl

    fun taskProvider(): TaskProvider = taskProviderImpl

    fun getMainExecutor(): Handler = mainHandler

    fun getScheduler(): Handler = schedulerHandler

    /** Records that a component with the given id runs under the key. */
    fun register(key: String, componentId: Int) {
        // On a ConcurrentMap, getOrPut goes through putIfAbsent, so two threads registering the
        // first id for a key add to one shared set.
        registered.getOrPut(key) { ConcurrentHashMap.newKeySet() }.add(componentId)
    }

    /** The key components register under: the running app's package. */
    fun getCurrentKey(): String = AppUtils.getAppPackageName()

    // ---- services found by their @Route path ----

    fun getMainBusinessService(): IMainBusinessService =
        ARouter.getInstance().build(MAIN_BUSINESS_PATH).navigation() as IMainBusinessService

    /**
     * One provider at this path serves the drama, feature and widget interfaces, and each getter
     * casts it. A null or non-implementing result makes the cast throw.
     */
    private fun thirdSdkService(): Any? = ARouter.getInstance().build(THIRD_SDK_PATH).navigation()

    fun getDramaKSService(): IThirdGGSdkService.DramaKSService =
        thirdSdkService() as IThirdGGSdkService.DramaKSService

    // ---- providers of the modules ----

    fun getInnerBuyService(): ISyhInnerBuyService = route(INNER_BUY_PATH)

    /**
     * Unlike the routed getters, these return module singletons directly. The same AccountManager
     * object stands behind every account, user and app-info interface below.
     */
    fun getPushService(): IPushService = PushService.getInstance()

    fun getAccountService(): IAccountService = AccountManager.getInstance()

    fun getAccountProvider(): IAccountProvider = AccountManager.getInstance()

    fun getUserProvider(): IUserProvider = AccountManager.getInstance()

    fun userProvider(): IUserProvider = getUserProvider()

    val userInfo: UserInfo2
        get() = getUserProvider().getUserInfo()

    fun getUserService(): IUserService = AccountManager.getInstance()

    val userComponentProviderApi: IUserComponentProviderApi
        get() = AccountManager.getInstance()

    /**
     * Each ad getter looks up the provider at the ad SDK path and casts it to a different
     * interface.
     */
    fun getAdService(): IAdService = route(AD_SDK_PATH)

    fun getAdProvider(): IAdProvider = route(AD_SDK_PATH)

    fun getAdSourceProvider(): IAdSourceProvider = route(AD_SDK_PATH)

    fun getAdManager(): IAdManager = route(AD_SDK_PATH)

    fun getAdComponent(): IAdComponent = route(AD_SDK_PATH)

    fun getAdStatus(): IAdStatus = route(AD_SDK_PATH)

    fun getSyhService(): ISyhService = ListenerRegistry.getInstance()

    fun getCacheProvider(): ICacheProvider = ListenerRegistry.getInstance()

    fun getRewardProvider(): IRewardProvider = RewardStatusProvider.getInstance()

    fun getStatusProvider(): IStatusProvider = RewardStatusProvider.getInstance()

    val ksDramaProvider: IKsDramaProvider
        get() = thirdSdkService() as IKsDramaProvider

    fun getDramaComponent(): IDramaComponent = thirdSdkService() as IDramaComponent

    fun getDramaProvider(): IDramaProvider = thirdSdkService() as IDramaProvider

    fun getNewsComponent(): INewsComponent = NewsComponent.getInstance()

    /**
     * Report and switch access come from the provider at the main business path, the same one
     * getMainBusinessService resolves.
     */
    fun getIDramaReportService(): IDramaReportService = route(MAIN_BUSINESS_PATH)

    fun getLaunchComponent(): ILaunchComponent = LaunchComponent.getInstance()

    fun getLaunchProvider(): ILaunchProvider = AccountApi.getInstance()

    fun getStartupProvider(): IStartupProvider = AppSettings.getInstance()

    fun getFeatureProvider(): IFeatureProvider = thirdSdkService() as IFeatureProvider

    fun getServiceProvider(): IServiceProvider = route(REPORT_PATH)

    fun getLifecycleProvider(): ILifecycleProvider = UsageTimer.getInstance()

    fun getStatProvider(): IStatProvider = OnlineTimer.getInstance()

    fun getStatisticsProvider(): IStatisticsProvider = statisticsProvider

    fun getAppProvider(): IAppProvider = route(AD_SDK_PATH)

    fun getAppInfoProvider(): IAppInfoProvider = AccountManager.getInstance()

    fun getInfoProvider(): IInfoProvider = route(HOST_PATH)

    fun getConfigProvider(): IConfigProvider = AppSettings.getInstance()

    fun getConfigService(): IConfigService = configService

    fun getSwitchProvider(): ISwitchProvider = route(MAIN_BUSINESS_PATH)

    fun getCountProvider(): ICountProvider = AdCounter.getInstance()

    fun getDeviceProvider(): IDeviceProvider = DeviceIdManager.getInstance()

    fun getHostProvider(): IHostProvider = route(HOST_PATH)

    fun getHostService(): IHostService = route(HOST_PATH)

    fun getPageHost(): IPageHost = route(HOST_PATH)

    fun getProvider(): IComponentProvider = route(HOST_PATH)

    fun getDeviceComponent(): IDeviceComponent = DeviceIdManager.getInstance()

    fun getStrategyComponent(): IStrategyComponent = StrategyManager.getInstance()

    fun configCenter(): IConfigCenter = route(CONTENT_CONFIG_PATH)

    fun accountApi(): IAccountApi = AccountManager.getInstance()

    fun switchCenter(): ISwitchCenter = AppSettings.getInstance()

    fun drawWidgetFactory(): IDrawWidgetFactory = thirdSdkService() as IDrawWidgetFactory

    companion object {
        private const val MAIN_BUSINESS_PATH = "/main_business/service/main"
        private const val THIRD_SDK_PATH = "/thridAd/provider/thridAdSdk"
        private const val AD_SDK_PATH = "/ad/provider/sdk"
        private const val HOST_PATH = "/main/service/host"
        private const val INNER_BUY_PATH = "/syh/service/innerbuy"
        private const val REPORT_PATH = "/app/service/report"
        private const val CONTENT_CONFIG_PATH = "/content/provider/config"
        private const val SCHEDULER_THREAD = "component-scheduler"

        /**
         * Kotlin's default lazy is synchronized, so only one manager is built even when several
         * threads ask first at once. Every accessor below returns it.
         */
        private val manager: ComponentManager by lazy { ComponentManager() }

        @JvmStatic
        fun getInstance(): ComponentManager = manager

        @get:JvmName("instanceValue")
        val instance: ComponentManager
            get() = manager

        fun instance(): ComponentManager = manager

        @JvmStatic
        fun component(): ComponentManager = manager

        @JvmStatic
        fun getComponentProvider(): ComponentManager = manager

        fun getProvider(): ComponentManager = manager
    }
}
