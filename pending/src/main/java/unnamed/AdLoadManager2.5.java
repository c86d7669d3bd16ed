package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告加载管理器，负责广告的加载、展示和生命周期管理
 */
public class AdLoadManager2 {
    private static final int FLAG_FLAG80 = 128;
    private static final int FLAG_COMPLETED = 2;
    private static final int FLAG_FLAG40 = 64;
    private static final int FLAG_FLAG20 = 32;

    @Deprecated
    public static final String FLAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 是否预加载成功
     */
    private boolean preloadSuccess;
    /** 是否准备就绪 */
    private boolean isReady;
    private AdSource2 adDisplayer;
    private long loadStartUptime;
    private AdWaterfall waterfall;
    private String showParam;
    private boolean showCalled;
    private CompositeAdListener listenerManager;
    private String adPositionTypeName;
    private AdListener3 adCallback2;
    private String positionId;
    private long cacheTime;
    private int adPositionType;
    private int loadStatus = 0;

    /** 广告位加载缓存 */
    private final Map<String, Settings2> adSourceSdkCacheMap = new ConcurrentHashMap<>();

    /**
     * 是否已经显示
     */
    private boolean isShow = false;

    /**
     * 广告缓存
     */
    private AdLoader adCache = null;

    private Context context;
    private final String scene;
    private final String positionConfigId;
    private AdSlotState adCallback;
    private LabelHolder adStrategy;
    private String uniqueId;
    private final AdRequestTask adRequestTask;

    /**
     * 广告展示
     */
    public static void timedShowAd(AdLoadManager2 manager, Activity activity, int skipTime, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        manager.showAd(activity, skipTime, bean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdSlotState getSdkConfig(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        AdSlotState callback = manager.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static boolean setPreloadReady(AdLoadManager2 manager, boolean ready) {
        long startTime = System.currentTimeMillis();
        manager.preloadSuccess = ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 加载广告
     */
    public static AdLoader timedLoadAd(AdLoadManager2 manager, PositionConfigBean bean, boolean bidding) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = manager.loadAdFromSources(bean, bidding);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 开始加载广告
     * @param positionKey 广告位ID
     * @param positionConfig 广告位配置
     */
    private void startRequest(String positionKey, PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        if (positionConfig.getAdConfig() == null && !positionConfig.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616380L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean bidding = false;
        if (waterfall != null) {
            if (SdkBootstrap.isDebugMode()) {
                AdLoader loader = getAvailableLoader();
                if (loader != null && !loader.isShown() && !showCalled) {
                    DebugLog.error(uniqueId,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    DebugLog.error(uniqueId,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            showCalled = false;
            waterfall.release();
        }
        long waitTime = SystemClock.uptimeMillis() - loadStartUptime;
        boolean useBidding = checkLoadedFlag() || hasFlag4() || isRetryFlagSet() || isFailed() || isFlag1024() ? true : bidding;
        AdChainFactory.BuildRequest request = new AdChainFactory.BuildRequest();
        // 设置广告位ID
        request.positionKey = positionKey;
        request.scene = scene;
        request.bidding = useBidding;
        request.context = context;
        request.engine = this;
        request.positionConfig = positionConfig;
        request.listener = adStrategy;
        request.timeout = waitTime;
        waterfall = AdChainFactory.buildAdChain(request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLoadStartTime(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        long time = manager.cacheTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * 以相同配置创建一个新的控制器
     */
    public static AdLoadManager2 copyController(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        // 1. 确定使用的Context（优先使用原实例的，否则使用Application的）
        Context appContext = manager.context;
        if (appContext == null) {
            appContext = SdkBootstrap.getApplication();
        }

        // 2. 清理广告回调资源
        AdSlotState callback = manager.adCallback;
        if (callback != null) {
            callback.clear();
        }

        // 3. 创建新的AdLoadManager2实例
        AdLoadManager2 copy = new AdLoadManager2(appContext, manager.adStrategy, manager.adCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return copy;
    }

    public static String getRequestId(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        String id = manager.uniqueId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    private void showAd(Activity activity, int skipTime, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        DebugLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(positionConfigId)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this.waterfall != null)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(preloadSuccess)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(this).toString());
        if (!isDestroyed() && loadStatus != 0 && bean != null) {
            AdLoader loader = getAvailableLoader();
            if (preloadSuccess && loader != null) {
                isShow = true;
                adCache = loader;
                showPreloaded(activity, skipTime);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616381L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            positionId = bean.getVAdPosId();
            adPositionType = bean.getAdPositionType();
            adPositionTypeName = bean.getAdPositionTypeName();
            AdLoader showLoader = getShowLoader();
            DebugLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + showLoader);
            if (showLoader != null && !showLoader.isShown() && !isLoaderInvalid(bean, showLoader)) {
                DebugLog.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getSourceId()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + showLoader.getSourceType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + showLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + showLoader.needsCopy()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + showLoader.isCacheLoader()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + showLoader.getPriority()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + showLoader.getLoadState()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + showParam);
                if (showLoader.needsCopy()) {
                    showLoader = showLoader.copyForShow(activity, this, adCallback, showParam, listenerManager);
                    if (showLoader != null) {
                        AdWaterfall currentWaterfall = this.waterfall;
                        if (currentWaterfall != null) {
                            showLoader.setWaterfall(currentWaterfall);
                        }
                    }
                }
                if (showLoader != null) {
                    adRequestTask.markShowing(this, positionConfigId, showParam);
                    isShow = true;
                    adCache = showLoader;
                    AdWaterfall currentWaterfall = this.waterfall;
                    String cacheKey;
                    if (currentWaterfall != null) {
                        cacheKey = currentWaterfall.getCacheKey();
                    } else {
                        cacheKey = getDefaultCacheKey();
                    }
                    AdShowRecorder.recordShow(positionConfigId, cacheKey);
                    showLoader.show(activity, skipTime, true);
                    Settings2 settings = getSourceSettings(cacheKey);
                    if (settings != null && settings.isAutoPreload()) {
                        preloadNext(bean);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616381L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
            }
            loadAndShow(bean, skipTime);
            if (listenerManager != null) {
                AdErrorInfo error = new AdErrorInfo();
                error.setCode(701);
                error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                listenerManager.onAdFailed(error);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616381L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 判断加载状态中是否包含给定的全部标志位 */
    private boolean hasFlag(int flag) {
        long startTime = System.currentTimeMillis();
        boolean result = (loadStatus & flag) == flag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void releaseLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616381L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.removeListeners();
        loader.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void clearLoadStatus() {
        long startTime = System.currentTimeMillis();
        loadStatus = 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        Context managerContext = manager.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return managerContext;
    }

    public static CompositeAdListener getListenerManager(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        CompositeAdListener listener = manager.listenerManager;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
