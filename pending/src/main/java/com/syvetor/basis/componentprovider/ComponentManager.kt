package com.syvetor.basis.componentprovider

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.basis.componentprovider.main.MainService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import unnamed.UserInfo2
import java.util.concurrent.ConcurrentHashMap

/**
 * Service locator of the app's components. The modules' services are ARouter providers, found by their
 * interface or, for the business and content services, by the path their @Route declares; the main-page
 * service, the task runner and the executors belong to this module.
 */
class ComponentManager private constructor() {

    private val registered = ConcurrentHashMap<String, MutableSet<Int>>()

    private val mainServiceImpl: IMainService by lazy { MainService() }

    private val taskProviderImpl: TaskProvider by lazy { TaskProvider() }

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val schedulerHandler: Handler by lazy {
        val thread = HandlerThread(SCHEDULER_THREAD)
        thread.start()
        Handler(thread.looper)
    }

    private fun <T> find(type: Class<out T>): T = ARouter.getInstance().navigation(type)

    // ---- own parts ----

    @get:JvmName("mainServiceValue")
    val mainService: IMainService
        get() = mainServiceImpl

    fun getMainService(): IMainService = mainServiceImpl

    fun get_MainService(): IMainService = mainServiceImpl

    fun getTaskProvider(): TaskProvider = taskProviderImpl

    fun taskProvider(): TaskProvider = taskProviderImpl

    fun getMainExecutor(): Handler = mainHandler

    fun getScheduler(): Handler = schedulerHandler

    /** Records that a component with the given id runs under the key. */
    fun register(key: String, componentId: Int) {
        registered.getOrPut(key) { ConcurrentHashMap.newKeySet() }.add(componentId)
    }

    /** The key components register under: the running app's package. */
    fun getCurrentKey(): String = AppUtils.getAppPackageName()

    // ---- services found by their @Route path ----

    fun getMainBusinessService(): IMainBusinessService =
        ARouter.getInstance().build(MAIN_BUSINESS_PATH).navigation() as IMainBusinessService

    private fun thirdSdkService(): Any? = ARouter.getInstance().build(THIRD_SDK_PATH).navigation()

    fun getDramaKSService(): IThirdGGSdkService.DramaKSService =
        thirdSdkService() as IThirdGGSdkService.DramaKSService

    // ---- providers of the modules ----

    fun getInnerBuyService(): ISyhInnerBuyService = find(ISyhInnerBuyService::class.java)

    fun getPushService(): IPushService = find(IPushService::class.java)

    fun getAccountService(): IAccountService = find(IAccountService::class.java)

    fun getAccountProvider(): IAccountProvider = find(IAccountProvider::class.java)

    fun getUserProvider(): IUserProvider = find(IUserProvider::class.java)

    fun userProvider(): IUserProvider = getUserProvider()

    val userInfo: UserInfo2
        get() = getUserProvider().getUserInfo()

    fun getUserService(): IUserService = find(IUserService::class.java)

    val userComponentProviderApi: IUserComponentProviderApi
        get() = find(IUserComponentProviderApi::class.java)

    fun getAdService(): IAdService = find(IAdService::class.java)

    fun getAdProvider(): IAdProvider = find(IAdProvider::class.java)

    fun getAdSourceProvider(): IAdSourceProvider = find(IAdSourceProvider::class.java)

    fun getAdManager(): IAdManager = find(IAdManager::class.java)

    fun getAdComponent(): IAdComponent = find(IAdComponent::class.java)

    fun getAdStatus(): IAdStatus = find(IAdStatus::class.java)

    fun getSyhService(): ISyhService = find(ISyhService::class.java)

    fun getCacheProvider(): ICacheProvider = find(ICacheProvider::class.java)

    fun getRewardProvider(): IRewardProvider = find(IRewardProvider::class.java)

    fun getStatusProvider(): IStatusProvider = find(IStatusProvider::class.java)

    val ksDramaProvider: IKsDramaProvider
        get() = find(IKsDramaProvider::class.java)

    fun getDramaComponent(): IDramaComponent = find(IDramaComponent::class.java)

    fun getDramaProvider(): IDramaProvider = find(IDramaProvider::class.java)

    fun getNewsComponent(): INewsComponent = find(INewsComponent::class.java)

    fun getIDramaReportService(): IDramaReportService = find(IDramaReportService::class.java)

    fun getLaunchComponent(): ILaunchComponent = find(ILaunchComponent::class.java)

    fun getLaunchProvider(): ILaunchProvider = find(ILaunchProvider::class.java)

    fun getStartupProvider(): IStartupProvider = find(IStartupProvider::class.java)

    fun getFeatureProvider(): IFeatureProvider = find(IFeatureProvider::class.java)

    fun getServiceProvider(): IServiceProvider = find(IServiceProvider::class.java)

    fun getLifecycleProvider(): ILifecycleProvider = find(ILifecycleProvider::class.java)

    fun getStatProvider(): IStatProvider = find(IStatProvider::class.java)

    fun getStatisticsProvider(): IStatisticsProvider = find(IStatisticsProvider::class.java)

    fun getAppProvider(): IAppProvider = find(IAppProvider::class.java)

    fun getAppInfoProvider(): IAppInfoProvider = find(IAppInfoProvider::class.java)

    fun getInfoProvider(): IInfoProvider = find(IInfoProvider::class.java)

    fun getConfigProvider(): IConfigProvider = find(IConfigProvider::class.java)

    fun getConfigService(): IConfigService = find(IConfigService::class.java)

    fun getSwitchProvider(): ISwitchProvider = find(ISwitchProvider::class.java)

    fun getCountProvider(): ICountProvider = find(ICountProvider::class.java)

    fun getDeviceProvider(): IDeviceProvider = find(IDeviceProvider::class.java)

    fun getHostProvider(): IHostProvider = find(IHostProvider::class.java)

    fun getHostService(): IHostService = find(IHostService::class.java)

    fun getPageHost(): IPageHost = find(IPageHost::class.java)

    fun getProvider(): IComponentProvider = find(IComponentProvider::class.java)

    fun getDeviceComponent(): IDeviceComponent = find(IDeviceComponent::class.java)

    fun getStrategyComponent(): IStrategyComponent = find(IStrategyComponent::class.java)

    fun configCenter(): IConfigCenter = find(IConfigCenter::class.java)

    fun accountApi(): IAccountApi = find(IAccountApi::class.java)

    fun switchCenter(): ISwitchCenter = find(ISwitchCenter::class.java)

    fun drawWidgetFactory(): IDrawWidgetFactory = find(IDrawWidgetFactory::class.java)

    companion object {
        private const val MAIN_BUSINESS_PATH = "/main_business/service/main"
        private const val THIRD_SDK_PATH = "/thridAd/provider/thridAdSdk"
        private const val SCHEDULER_THREAD = "component-scheduler"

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
