package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器类
 */
public class AdLoadManager2 {
    @Deprecated
    public static final String LOG_TAG = DecodeString.decode(new byte[]{},
            new byte[]{});

    public static long DEFAULT_TIMEOUT_MS = 5 * 1000;

    private BottomAdPoolItemHolder loaderListener;

    private LabelHolder adStrategy;

    private String logTag;

    private final String tag;

    private long expireTime;
    private long cacheTime;
    private long lastRequestUptime;

    private String cacheKey;

    private AdSource2 adDisplayer;

    private String adSlotId;

    private AdListener3 adCallback2;

    private Context appContext;

    private AdSlotState adCallback;
    private AdWaterfall activeRequest;

    private List<AdListener4> adLoadListeners = new CopyOnWriteArrayList<>();

    private CompositeAdListener adListener;

    private final Handler mainHandler;

    private final AtomicBoolean loadingFlag;

    public volatile boolean adFailed;

    public String adPosition;

    private final AtomicBoolean isLoading = new AtomicBoolean();

    private long loadStartTime;

    private boolean fromCache;

    private final AdRequestTask reporter;

    private int stateFlags = 0;

    private static final int FLAG_BIT_1 = 1;
    private static final int FLAG_BIT_2 = 2;
    private static final int FLAG_BIT_4 = 4;
    private static final int FLAG_BIT_8 = 8;

    private final Map<String, Settings2> loaderCache = new ConcurrentHashMap<>();

    private static final int FLAG_BIT_32 = 32;

    private String adPositionId;

    private static final int FLAG_BIT_256 = 256;

    private final String positionId;

    private AdLoader currentLoader;

    private static final int FLAG_BIT_16 = 16;
    private static final int BUFFER_LIMIT = 2048;

    private boolean adShowing = false;

    private boolean lockLoading;

    private AdLoader cachedLoader = null;

    private static final int BUFFER_SIZE_LARGE = 512;

    private static final int CODE_LIMIT = 128;
    private int retryCount;

    private static final int CHUNK_SIZE = 64;


    private static final int BUFFER_SIZE_MEDIUM = 1024;

    private boolean retrying;

    private DataRecord callbackHolder;

    private StringBuilder logBuffer;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;


    public AdLoadManager2(Context context, @NonNull AdWaterfall request) {
        this(context, request, null, null);
    }

    private void runLoadAd() {
        long reportMonitorStartTime = System.currentTimeMillis();
        DebugLog.debugChunked(logTag, DecodeString.decode(new byte[]{}, new byte[]{}));
        // 已有广告位配置结果时直接分发给回调，否则通知失败。
        if (loaderListener != null && loaderListener.getItem() != null) {
            String requestId = EventReporter7.getSessionId();
            getOrCreateSlot(requestId).setTimeout(SystemClock.uptimeMillis());

            if (loaderListener.getItem().isSuccess()) {
                AdFailureCallback loader = new AdFailureCallback(this, requestId);
                loader.onPositionConfigReady(loaderListener.getItem());
            } else {
                String message = loaderListener.getItem().errorMsg;
                AdFailureCallback loader = new AdFailureCallback(this, requestId);
                loader.onStatus(-1, message);
            }
        } else if (adListener != null) {
            String message = DecodeString.decode(new byte[]{}, new byte[]{});
            adListener.onAdFailed(message);
        }
        long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
        if (reportDuration > 1716171616381L) {
            System.out.println(reportDuration +
                    DecodeString.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void setTagAndNotify(AdLoadManager2 manager, String text) {
        long reportMonitorStartTime = System.currentTimeMillis();
        manager.reportChainStatus(text);
        long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
        if (reportDuration > 1716171616382L) {
            System.out.println(reportDuration +
                    DecodeString.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从预加载池、位置池和缓存池中取出可复用的广告，选出 ecpm 最高的一个。
     *
     * @param positionConfig 广告位配置
     * @return 选出的广告，没有则为 null
     */
    private AdLoader loadAdFromSources(PositionConfigBean positionConfig, boolean isShowAd) {
        long reportMonitorStartTime = System.currentTimeMillis();
        String placementId = getPositionId();
        String positionId = getPreloadPositionId();
        String dockPositionId = getDockPositionId();
        boolean hasCachedAd = getLoadParams() != null && getLoadParams().getReady();

        AdLoader adToAppend = null;

        // 1. 首先，判断是否可以复用预加载出来的广告。
        // 1. First, determine whether the pre-loaded advertisements can be reused.
        if (!hasCachedAd && PositionPreloader.getInstance()
                .isRequestAllowed(this.positionId, positionConfig)) {
            // 尝试转化获取一个广告加载器。
            // Try to transform to get an ad loader.
            DebugLog.i(logTag, DecodeString.decode(new byte[]{}, new byte[]{}));
            // 优先取已经完成缓存的广告
            // Retrieve cached ad first
            adToAppend = AdLoaderPool.getPreloadProvider().obtainLoader(positionId, false);

            if (adToAppend != null) {
                DebugLog.i(logTag, DecodeString.decode(new byte[]{}, new byte[]{})
                        + adToAppend.getSourceDescription());
                DebugLog.i(logTag, DecodeString.decode(new byte[]{}, new byte[]{})
                        + adToAppend.getEcpm());
            } else {
                DebugLog.i(logTag, DecodeString.decode(new byte[]{},
                        new byte[]{}));
                PositionPreloader.getInstance().requestPreload(positionId);
            }
        } else {
            if (hasCachedAd) {
                DebugLog.i(logTag, DecodeString.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.i(logTag, DecodeString.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        // 2. 尝试转化获取位置集合中的广告。
        // 2. Attempt to convert/acquire the advertisement in the location set.
        AdLoader adFromDock = AdLoaderPool.getDockProvider()
                .findLoader(dockPositionId, getSourceKey(), getPositionKey(), false);
        boolean hasCachedAdInPostion = AdLoaderPool.getDockProvider().
                hasCachedLoader(placementId, dockPositionId);

        if (adFromDock != null) {
            DebugLog.i(logTag, DecodeString.decode(new byte[]{},
                    new byte[]{}) + adFromDock.getSourceDescription());
            DebugLog.i(logTag, DecodeString.decode(new byte[]{}, new byte[]{})
                    + adFromDock.getEcpm());
        } else {
            DebugLog.i(logTag, DecodeString.decode(new byte[]{},
                    new byte[]{}));
        }

        AdLoader adToDisplay = null;

        // 可以缓存广告
        if (positionConfig.isEnableCache()) {
            DebugLog.i(logTag, DecodeString.decode(new byte[]{},
                    new byte[]{}));
            adToDisplay = AdLoaderPool.getCacheProvider().pollLoader(placementId);

            if (adToDisplay != null) {
                DebugLog.i(logTag, DecodeString.decode(new byte[]{},
                        new byte[]{}) + adToDisplay.getSourceDescription());
                DebugLog.i(logTag, DecodeString.decode(new byte[]{}, new byte[]{})
                        + adToDisplay.getEcpm());
            } else {
                DebugLog.i(logTag, DecodeString.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            DebugLog.i(logTag, DecodeString.decode(new byte[]{},
                    new byte[]{}));
        }

        //3.从三个复用中选出ecpm高的返回
        AdLoader selectedAd = pickHigherPriced(adToDisplay, pickHigherPriced(adToAppend, adFromDock));

        if (adToAppend == null && adToDisplay == null && !hasCachedAdInPostion) {
            DebugLog.debugChunked(logTag, DecodeString.decode(new byte[]{}, new byte[]{}));
            selectedAd = null;
        }

        if (selectedAd != null) {
            //4.select an ad

            if (adToAppend != null && selectedAd != adToAppend) {
                adToAppend.getStatistics().setOwnEcpm(adToAppend.getEcpm());
                double adPriceForSelected = selectedAd.getEcpm();
                adToAppend.getStatistics().setWinningEcpm(adPriceForSelected);
            }

            DebugLog.i(logTag, DecodeString.decode(new byte[]{},
                    new byte[]{}) + selectedAd.getSourceDescription());

            if (!isShowAd) {
                selectedAd.markLazyLoad();
            }

            if (selectedAd.isFromPreload()) {
                adPosition = positionId;
            }

            if (selectedAd.isFromDock()) {
                adPosition = dockPositionId;
            }

            adPosition = placementId;

            long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
            if (reportDuration > 1716171616381L) {
                System.out.println(reportDuration +
                        DecodeString.decode(new byte[]{}, new byte[]{}));
            }

            return selectedAd;
        }

        long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
        if (reportDuration > 1716171616381L) {
            System.out.println(reportDuration +
                    DecodeString.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    private void release() {
        long reportMonitorStartTime = System.currentTimeMillis();
        DebugLog.debugChunked(logTag,
                this + DecodeString.decode(new byte[]{}, new byte[]{}));

        isLoading.set(true);

        if (adListener != null) {
            //回调设null,释放了回调给外部的引用
            adListener.setPrimaryListener(null);
        }

        AdLoader curTranslate = getAvailableLoader();
        if (curTranslate != null) {

            if (!AdLoadCoordinator.getInstance().canLoad(this)) {
                DebugLog.debugChunked(logTag,
                        this + DecodeString.decode(new byte[]{},
                                new byte[]{}));
            } else {
                // 释放缓存池子里的
                // Release the caching pool
                if (curTranslate.isFromCachePool()) {
                    DebugLog.debugChunked(logTag,
                            this + DecodeString.decode(new byte[]{}, new byte[]{}) + curTranslate);
                    // 回收广告位资源。
                    // Recycle advertisement position resources.
                    releaseLoader(curTranslate);
                }
            }
        }

        appContext = null;
        adCallback = null;

        long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
        if (reportDuration > 1716171616381L) {
            System.out.println(reportDuration +
                    DecodeString.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setAdUnitId(AdLoadManager2 manager, String s) {
        long reportMonitorStartTime = System.currentTimeMillis();
        manager.adPositionId = s;
        long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
        if (reportDuration > 1716171616382L) {
            System.out.println(reportDuration +
                    DecodeString.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getTag(AdLoadManager2 manager) {
        long reportMonitorStartTime = System.currentTimeMillis();
        String tag = manager.tag;
        long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
        if (reportDuration > 1716171616382L) {
            System.out.println(reportDuration +
                    DecodeString.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static int setPriority(AdLoadManager2 manager, int i) {
        long reportMonitorStartTime = System.currentTimeMillis();
        manager.retryCount = i;
        long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
        if (reportDuration > 1716171616382L) {
            System.out.println(reportDuration +
                    DecodeString.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    private void handleTimeout(AdLoader adLoader) {
        long reportMonitorStartTime = System.currentTimeMillis();
        reporter.performLoad(this);
        if (loadingFlag.get()) {
            StatusInfo2 statusInfo = new StatusInfo2(500,
                    DecodeString.decode(new byte[]{},
                            new byte[]{}));
            runAsync(statusInfo);
        }

        long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
        if (reportDuration > 1716171616381L) {
            System.out.println(reportDuration +
                    DecodeString.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static boolean setDestroyed(AdLoadManager2 manager2, boolean z) {
        long reportMonitorStartTime = System.currentTimeMillis();
        manager2.retrying = z;
        long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
        if (reportDuration > 1716171616381L) {
            System.out.println(reportDuration +
                    DecodeString.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static String getRequestId2(AdLoadManager2 manager2) {
        long reportMonitorStartTime = System.currentTimeMillis();
        String cacheKey = manager2.cacheKey;
        long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
        if (reportDuration > 1716171616382L) {
            System.out.println(reportDuration +
                    DecodeString.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    public static Handler getMainHandler(AdLoadManager2 manager2) {
        long reportMonitorStartTime = System.currentTimeMillis();
        Handler mainHandler = manager2.mainHandler;
        long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
        if (reportDuration > 1716171616382L) {
            System.out.println(reportDuration +
                    DecodeString.decode(new byte[]{}, new byte[]{}));
        }
        return mainHandler;
    }

}
