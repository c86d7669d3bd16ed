/*
 * Loads, reuses and shows ads for one ad position. A caller picks a mode through a public method
 * such as restartLoading, setCurrentLoader, setRequestConfig or setLoaderListener. Each such
 * method zeroes the stateFlags bitmask, sets one or more mode bits and calls requestAd. requestAd
 * either serves the request at once (a pooled loader, a loader already held, or an early failure)
 * or asks AdConfigManager for the position config. That config reaches the nested
 * AdFailureCallback, which builds a waterfall and schedules a timed reset. The manager keeps the
 * mode bits, the active waterfall (activeRequest), a kept best loader (cachedLoader) and per-key
 * Settings2 slots (loaderCache); loadAd later reads these slots to report a placement's outcome
 * and hand its ad source to the pool matching the mode.
 */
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
import android.app.Activity;
import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import android.os.Looper;

/**
 * 广告加载管理器类
 */
public class AdLoadManager2 {
    @Deprecated
    public static final String LOG_TAG = DecodeString.decode(new byte[]{},
            new byte[]{});

    /**
     * Five seconds: 5 * 1000 = 5000 ms; public and not final, so other code may reassign it.
     */
    public static long DEFAULT_TIMEOUT_MS = 5 * 1000;

    /**
     * Set by setLoaderListener in the flag-1024 mode; runLoadAd takes the config result from its
     * _extractDataToInitOnly() and routes it to success or failure.
     */
    private BottomAdPoolItemHolder loaderListener;

    /**
     * The strategy given to the constructor: its text names the position, startRequest hands it to
     * the chain factory as the listener, and copyController reuses it for the copy.
     */
    private LabelHolder adStrategy;

    /**
     * Built in the constructor as a prefix plus the resolved positionId and replaceable through
     * setLoaderKey; besides tagging logs, selectBestLoader uses it as the lookup key for
     * obtainLoader.
     */
    private String logTag;

    private String tag;

    /**
     * Written by the flag-64 setRequestConfig; deliverResult stores it as the slot's start stamp
     * before the high-eCPM result is handed on.
     */
    private long expireTime;
    /**
     * Written by the flag-64 setRequestConfig and read back through getLoadStartTime, which
     * AdFailureCallback uses as the report deadline when the flag-64 mode is on.
     */
    private long cacheTime;
    /**
     * Uptime stamp taken in requestAd just before the position config is read.
     */
    private long lastRequestUptime;

    /**
     * Holds the config's VAdPosId once a config has been applied; getPositionId prefers it over
     * positionId when it is non-empty, and requestAd uses it as the key for AdLoadCoordinator.
     */
    private String cacheKey;

    /**
     * The position's ad source, created lazily by buildPositionInfo from the mode bits that are
     * set at the first call and returned unchanged on every later call.
     */
    private AdSource2 adDisplayer;

    /**
     * The session id of the latest requestAd; selectBestLoader uses it in its keyed lookups, and
     * reportAdRequest writes it into the report.
     */
    private String adSlotId;

    /**
     * Extra config listener installed by requestAd(Activity, int) when no config is cached;
     * AdFailureCallback forwards each status and config to it before doing its own work.
     */
    private AdListener3 adCallback2;

    /**
     * The context given to the constructor; AdConfigManager is reached through it, and release
     * sets it to null.
     */
    private Context appContext;

    /**
     * Per-slot state from the constructor or startLoad; it supplies the ready flag, the placement
     * id and the JSON payload used in reports, and release sets it to null.
     */
    private AdSlotState adCallback;
    /**
     * The waterfall built by loadWithConfig or loadLocalCache; getAvailableLoader, the chain
     * reports and getChainLength all read it.
     */
    private AdWaterfall activeRequest;

    /**
     * Extra listeners collected through addListener and passed to the CompositeAdListener; a
     * copy-on-write list lets listeners be added while another thread iterates it.
     */
    private List<AdListener4> adLoadListeners = new CopyOnWriteArrayList<>();

    /**
     * Built by startLoading, which the constructor runs. Its overrides stop the load, apply the
     * eCPM floor and return loaders to the pools before the outside listeners are called.
     */
    private CompositeAdListener adListener;

    /**
     * Bound to the main looper. AdFailureCallback posts the delayed resetState on it, and stop
     * removes every pending callback and message from it.
     */
    private final Handler mainHandler;

    /**
     * Allows only one load in flight: requestAd claims it with compareAndSet(false, true), and
     * stop and unregisterListener release it; handleTimeout reports a timeout only while it is
     * still held.
     */
    private final AtomicBoolean loadingFlag;

    /**
     * Cleared at the start of every requestAd and set to true by onAdFailed when the failure
     * message equals one fixed message.
     */
    public volatile boolean adFailed;

    /**
     * The pool key under which this manager's ad source and finished loaders are stored;
     * AdFailureCallback sets it to the position-type string in the flag-64 and flag-1024 modes,
     * and to the position id otherwise.
     */
    public String adPosition;

    /**
     * Read by isReleased; release sets it to true, and the code here never resets it.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean();

    private long loadStartTime;

    private boolean fromCache;

    /**
     * Request reporter bound to positionId in the constructor; it records requests, strategy
     * modes, timeouts and load results for the position.
     */
    private final AdRequestTask reporter;

    /**
     * Bitmask of mode bits. Every mode-setting method zeroes it before setting its own bits, so
     * one mode's bits never carry over into the next request.
     */
    private int stateFlags = 0;

    private static final int FLAG_BIT_1 = 1;
    private static final int FLAG_BIT_2 = 2;
    private static final int FLAG_BIT_4 = 4;
    private static final int FLAG_BIT_8 = 8;

    /**
     * Per-key Settings2 slots, created on demand by getOrCreateSlot and holding the running flag,
     * counters, label, timeout stamp and report record of each placement.
     */
    private final Map<String, Settings2> loaderCache = new ConcurrentHashMap<>();

    private static final int FLAG_BIT_32 = 32;

    private String adPositionTypeName;

    private static final int FLAG_BIT_256 = 256;

    /**
     * Resolved in the constructor from the strategy text; showAd(Activity, int,
     * PositionConfigBean) overwrites it with the shown config's VAdPosId.
     */
    private String positionId;

    /**
     * Loader handed in through setCurrentLoader; in the flag-8 mode requestAd and
     * AdFailureCallback wrap it in a waterfall through loadLocalCache.
     */
    private AdLoader currentLoader;

    /**
     * Bit tested by isCacheBypassed; clearPending adds it to the current mode without clearing the
     * other bits.
     */
    private static final int FLAG_BIT_16 = 16;
    private static final int BUFFER_LIMIT = 2048;

    /**
     * Cleared on each requestAd; while it is true, getAvailableLoader falls back to
     * selectBestLoader when the waterfall offers no loader or an expired one.
     */
    private boolean adShowing = false;

    /**
     * When true, requestAd returns at once without calling any listener.
     */
    private boolean lockLoading;

    /**
     * Best loaded loader saved so far: storeLoader replaces it only with a higher eCPM, and
     * loadAd, getShowLoader and getAdConfig compare against it or prefer it.
     */
    private AdLoader cachedLoader = null;

    private static final int BUFFER_SIZE_LARGE = 512;

    private static final int CODE_LIMIT = 128;
    /**
     * Numeric position type from the config; getAdPositionTypeString turns it into the string key
     * of the preload, dock and bottom pools.
     */
    private int adPositionType;

    private static final int CHUNK_SIZE = 64;


    private static final int BUFFER_SIZE_MEDIUM = 1024;

    /**
     * Set by onAdClosed through setDestroyed; once it is set, showAd(Activity, int,
     * PositionConfigBean) does nothing.
     */
    private boolean destroyed;

    /**
     * Record given to the flag-4 setRequestConfig; getPrice returns its score, and loadAd reads
     * its timestamp, category, title and summary into flag-4 reports.
     */
    private DataRecord callbackHolder;

    /**
     * Debug-only log text: appendLog creates it on first use and adds lines to it only in debug
     * mode.
     */
    private StringBuilder logBuffer;

    /**
     * High-eCPM pool item given to the flag-64 setRequestConfig; deliverResult routes it to
     * success or failure, and getBidLimitEcpm reads its floor.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;


    public AdLoadManager2(Context context, @NonNull LabelHolder request) {
        // Passes null for the slot state and the load listener, so the manager starts with no slot
        // state and a listener wrapper with no outside listener.
        this(context, request, null, null);
    }

    private void runLoadAd() {
        // Runs on the main thread through dispatchFailure in the flag-1024 mode. It hands the
        // loader listener's config result to a fresh AdFailureCallback, so a result known in
        // advance takes the same path as a config fetched from the network.
        long reportMonitorStartTime = System.currentTimeMillis();
        DebugLog.debugChunked(logTag, DecodeString.decode(new byte[]{}, new byte[]{}));
        // 已有广告位配置结果时直接分发给回调，否则通知失败。
        if (loaderListener != null && loaderListener._extractDataToInitOnly() != null) {
            String requestId = EventReporter7.getSessionId();
            // Stamps the slot with the current uptime, because AdFailureCallback.onStatus computes
            // its elapsed time as uptime minus this stamp.
            getOrCreateSlot(requestId).setTimeout(SystemClock.uptimeMillis());

            if (loaderListener._extractDataToInitOnly().isSuccess()) {
                // A successful result goes down the normal config path (waterfall build and
                // reports); a failed one becomes onStatus(-1, errorMsg), so the listener sees the
                // pool's error text.
                AdFailureCallback loader = new AdFailureCallback(this, requestId);
                loader.onPositionConfigReady(loaderListener._extractDataToInitOnly());
            } else {
                String message = loaderListener._extractDataToInitOnly().errorMsg;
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


    /**
     * Static entry so the nested AdFailureCallback can run the private reportChainStatus; the text
     * passed in is the slot key whose label is written.
     */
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
        // placementId comes from getPositionId (cacheKey when set, else positionId), while the
        // local positionId and dockPositionId both hold the position-type string, shadowing the
        // field of the same name.
        String placementId = getPositionId();
        String positionId = getAdPositionTypeString();
        String dockPositionId = getAdPositionTypeString();
        // A slot state already marked ready skips the preload pool, so a slot that already holds
        // an ad doesn't take a second one from it.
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
            adToAppend = AdLoaderPool.getReProvider().getLoader(positionId, false);

            if (adToAppend != null) {
                DebugLog.i(logTag, DecodeString.decode(new byte[]{}, new byte[]{})
                        + adToAppend.getSourceDescription());
                DebugLog.i(logTag, DecodeString.decode(new byte[]{}, new byte[]{})
                        + adToAppend.getEcpm());
            } else {
                DebugLog.i(logTag, DecodeString.decode(new byte[]{},
                        new byte[]{}));
                // On a miss, a preload of this type is started for later requests; the current
                // call goes on with the other two sources.
                PositionPreloader.getInstance().preloadPosition(positionId);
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
        AdLoader adFromDock = AdLoaderPool.getNeProvider()
                .obtainAdLoader(dockPositionId, getPlacementId(), getPositionKey(), false);
        boolean hasCachedAdInPostion = AdLoaderPool.getNeProvider().
                hasAdLoader(placementId, dockPositionId);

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
            // The cache pool is consulted only when the config allows caching; otherwise
            // adToDisplay stays null and only the other two sources compete.
            adToDisplay = AdLoaderPool.getQeProvider().loadDefaultAd(placementId);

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

        // When neither the preload nor the cache pool gave an ad and hasAdLoader reports nothing
        // for this placement and type, the choice is dropped even if obtainAdLoader returned a
        // dock loader.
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

            // Loaders taken only to start a load, not to show right now, are marked for lazy
            // loading.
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

    public void release() {
        // Tears the manager down: it marks the manager released, detaches the outside listener,
        // frees a cache-pool loader when the coordinator allows, and drops the context and slot
        // state.
        long reportMonitorStartTime = System.currentTimeMillis();
        DebugLog.debugChunked(logTag,
                this + DecodeString.decode(new byte[]{}, new byte[]{}));

        // Set before anything else, so callbacks that arrive while release runs already see
        // isReleased() as true and return early.
        isLoading.set(true);

        if (adListener != null) {
            //回调设null,释放了回调给外部的引用
            adListener.setPrimaryListener(null);
        }

        // The available loader may come from selectBestLoader when adShowing is set and the
        // waterfall holds no usable loader.
        AdLoader curTranslate = getAvailableLoader();
        if (curTranslate != null) {

            // When the coordinator refuses this manager, the loader is kept as it is and only a
            // log line is written.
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

        // After this, reads of appContext or adCallback in later calls see null.
        appContext = null;
        adCallback = null;

        long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
        if (reportDuration > 1716171616381L) {
            System.out.println(reportDuration +
                    DecodeString.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setAdPositionTypeName(AdLoadManager2 manager, String s) {
        // Static setter that AdFailureCallback uses to copy the config's type name into the
        // manager.
        long reportMonitorStartTime = System.currentTimeMillis();
        manager.adPositionTypeName = s;
        long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
        if (reportDuration > 1716171616382L) {
            System.out.println(reportDuration +
                    DecodeString.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getTag(AdLoadManager2 manager) {
        // Static read of the tag field, used by AdFailureCallback when it builds its failure and
        // log messages.
        long reportMonitorStartTime = System.currentTimeMillis();
        String tag = manager.tag;
        long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
        if (reportDuration > 1716171616382L) {
            System.out.println(reportDuration +
                    DecodeString.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static int setAdPositionType(AdLoadManager2 manager, int i) {
        // Static setter that AdFailureCallback uses to copy the config's position type into the
        // manager.
        long reportMonitorStartTime = System.currentTimeMillis();
        manager.adPositionType = i;
        long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
        if (reportDuration > 1716171616382L) {
            System.out.println(reportDuration +
                    DecodeString.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    private void handleTimeout(AdLoader adLoader) {
        // Ends the current load on timeout: the reporter runs performLoad first, and if
        // loadingFlag is still held, a status of code 500 is posted to the main thread, where
        // handleRequestResult passes it to the reporter.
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
        // Static setter used by onAdClosed; it returns the value it stored.
        long reportMonitorStartTime = System.currentTimeMillis();
        manager2.destroyed = z;
        long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
        if (reportDuration > 1716171616381L) {
            System.out.println(reportDuration +
                    DecodeString.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static String getRequestId2(AdLoadManager2 manager2) {
        // Returns cacheKey (the config's VAdPosId), which AdFailureCallback uses as the
        // coordinator key.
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
        // Gives AdFailureCallback the main handler, so it can clear pending callbacks and post the
        // delayed reset.
        long reportMonitorStartTime = System.currentTimeMillis();
        Handler mainHandler = manager2.mainHandler;
        long reportDuration = System.currentTimeMillis() - reportMonitorStartTime;
        if (reportDuration > 1716171616382L) {
            System.out.println(reportDuration +
                    DecodeString.decode(new byte[]{}, new byte[]{}));
        }
        return mainHandler;
    }

    /**
     * Set by loadWithConfig (on this manager and on the loader's own manager) and by stop;
     * isAutoLoad returns it.
     */
    private boolean hasPendingLoad;

    private void showLoadedAd(PositionConfigBean positionConfigBean) {
        // Attaches the active waterfall to the kept loader and refreshes that loader's position
        // config; called by loadAd after a successful report.
        long funcT0 = System.currentTimeMillis();
        if (cachedLoader != null && activeRequest != null) {
            cachedLoader.attachWaterfall(activeRequest);
            if (cachedLoader.getAdInfo() != null) {
                // The config is refreshed only when the loader already holds ad info; otherwise a
                // log line is written and the loader keeps its old config.
                cachedLoader.setPositionConfig(AdConfigCache.getPositionConfig(positionId));
            } else {
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + cachedLoader
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + activeRequest);
        }
        long funcDurationMs = System.currentTimeMillis() - funcT0;
        if (funcDurationMs > 1716171616381L) {
            System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader pickHigherPriced(AdLoader loader1, AdLoader loader2) {
        // Picks the loader with the higher eCPM and treats null as absent: (null, x) gives x, (x,
        // null) gives x, (null, null) gives null, and 2.5 against 2.5 gives loader1.
        long funcT0 = System.currentTimeMillis();
        if (loader2 == null) {
            long funcDurationMs = System.currentTimeMillis() - funcT0;
            if (funcDurationMs > 1716171616381L) {
                System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        }
        if (loader1 == null) {
            long funcDurationMs = System.currentTimeMillis() - funcT0;
            if (funcDurationMs > 1716171616381L) {
                System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader2;
        }
        if (loader1.getEcpm() >= loader2.getEcpm()) {
            long funcDurationMs = System.currentTimeMillis() - funcT0;
            if (funcDurationMs > 1716171616381L) {
                System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        }
        long funcDurationMs = System.currentTimeMillis() - funcT0;
        if (funcDurationMs > 1716171616381L) {
            System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader2;
    }

    public static void cacheLoader(AdLoadManager2 adLoadManager22, String str, PositionConfigBean positionConfigBean) {
        // Static entry so AdFailureCallback can run the private startRequest, which builds the
        // waterfall for the slot key and config.
        long funcT0 = System.currentTimeMillis();
        adLoadManager22.startRequest(str, positionConfigBean);
        long funcDurationMs = System.currentTimeMillis() - funcT0;
        if (funcDurationMs > 1716171616382L) {
            System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void stop() {
        // Ends a load: it clears every pending main-handler callback, including the delayed
        // resetState, releases loadingFlag so the next requestAd can claim it, and marks a pending
        // load.
        long funcT0 = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        // compareAndSet leaves the flag alone when it is already false, so calling stop twice is
        // harmless.
        loadingFlag.compareAndSet(true, false);
        hasPendingLoad = true;
        long funcDurationMs = System.currentTimeMillis() - funcT0;
        if (funcDurationMs > 1716171616381L) {
            System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showAd(Activity activity, int i) {
        // Shows through the active waterfall only while the manager isn't released and a waterfall
        // exists; otherwise the call has no effect.
        long funcT0 = System.currentTimeMillis();
        if (!isReleased() && activeRequest != null) {
            // 发送广告请求上报
            reporter.recordRequest(this, positionId, activeRequest.getPlacementId());
            EventReporter7.reportPair(positionId, activeRequest.getPlacementId());
            activeRequest.showAd(activity, i);
        }
        long funcDurationMs = System.currentTimeMillis() - funcT0;
        if (funcDurationMs > 1716171616381L) {
            System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoader getLoadedAdLoader(AdLoadManager2 adLoadManager22) {
        // Static read of the loader set through setCurrentLoader, used in AdFailureCallback's
        // flag-8 branch.
        long funcT0 = System.currentTimeMillis();
        AdLoader adLoader = adLoadManager22.currentLoader;
        long funcDurationMs = System.currentTimeMillis() - funcT0;
        if (funcDurationMs > 1716171616382L) {
            System.out.println(funcDurationMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    
    /**
     * 选择最佳的广告加载器
     * 在选择器给出的第一个加载器与按 key 取得的两个加载器中取价格最高者，价格相同时优先按 key 取得的加载器
     *
     * @return 最佳广告加载器，如果没有则返回 null
     */
    private AdLoader selectBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the first element of the selector's result counts; a null or empty array leaves
        // adLoader null.
        AdLoader[] selectLoaders = AdLoaderSelector.selectLoaders(positionId, this, null, true, false);
        AdLoader adLoader = (selectLoaders == null || selectLoaders.length <= 0) ? null : selectLoaders[0];
        if (adLoader != null) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheTime()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getCacheState()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId);
        }
        // The keyed lookups use logTag as their key, so a key set through setLoaderKey changes
        // which loaders are found here.
        String keyValue = getLogTag();
        AdLoader obtainLoader;
        AdLoader obtainLoader2;
        if (keyValue != null) {
            // Two lookups with the same key and session id: index 0 and index 1.
            obtainLoader2 = obtainLoader(keyValue, adSlotId, 0);
            if (obtainLoader2 != null) {
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader2.getSource()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader2.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader2.getAdType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader2.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader2.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader2.getCacheTime()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader2.getCacheState()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId);
            }
            obtainLoader = obtainLoader(keyValue, adSlotId, 1);
            if (obtainLoader != null) {
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader.getSource()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader.getAdType()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader.getCacheTime()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + obtainLoader.getCacheState()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId);
            }
        } else {
            obtainLoader = null;
            obtainLoader2 = null;
        }
        // Index 1 is kept unless it is null or index 0 pays strictly more. Example: index 0 at 4.0
        // and index 1 at 3.0 gives index 0; at 3.0 each, index 1 stays.
        if (obtainLoader == null || obtainLoader2 != null && obtainLoader2.getEcpm() > obtainLoader.getEcpm()) {
            obtainLoader = obtainLoader2;
        }
        // The selector's loader survives only when it pays strictly more. Example: selector 5.0
        // against keyed 5.0 gives the keyed loader; selector 6.0 against keyed 5.0 keeps the
        // selector's.
        if (obtainLoader != null && (adLoader == null || !(adLoader.getEcpm() > obtainLoader.getEcpm()))) {
            adLoader = obtainLoader;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616381L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    
    /**
     * 在主线程异步执行
     *
     * @param result 广告状态信息
     */
    private void runAsync(StatusInfo2 result) {
        long currentTimeMillis = System.currentTimeMillis();
        // The loader passed to the reporter is read when the posted task runs on the main thread,
        // not when runAsync is called.
        HandlerUtils.runOnMainThread(() -> {
            handleRequestResult(result);
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616380L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final int  RETRY_LIMIT = 16;

    private String adUrl;

    // Every exit path prints the elapsed time when it exceeds a fixed threshold.
    private void requestAd() {
        long startTime = System.currentTimeMillis();
        // Without a ready SDK, the request fails at once through the listener, and no flag or
        // field has changed yet.
        if (!SdkBootstrap.isSdkReady()) {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime>1716171616380L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A locked manager returns without calling any listener, so the caller gets neither
        // success nor failure.
        if (isLoadBlocked()) {
            DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime>1716171616380L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Per-request outcome fields are cleared before any later exit can report, so an old
        // failure or showing state doesn't leak into this request.
        adFailed = false;
        adShowing = false;
        AdConfig8 poolConfig = AdConfigCache.loadSourceList();
        List<String> sourceList = null;
        if (poolConfig != null) {
            sourceList = poolConfig.disabledPositionIds;
        }
        // A position listed among the config's disabled ids fails at once; a missing config or an
        // empty list skips this check.
        if (sourceList != null && sourceList.size() > 0 && sourceList.contains(positionId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime>1716171616380L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The reporter is reset before the mode branches, so every request, including the pool
        // modes below, starts a fresh report.
        reporter.reset();
        // Flag-64 mode: the stored high-eCPM item is delivered through a worker and then the main
        // thread. The method returns before a session id is taken and before loadingFlag is
        // claimed.
        if (isFailed()) {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor.getInstance().execute(() -> dispatchResult());
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime>1716171616380L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Flag-1024 mode: the loader listener's result is delivered the same way through
        // dispatchFailure and runLoadAd.
        if (isFlag1024()) {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor.getInstance().execute(() -> dispatchFailure());
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime>1716171616380L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        lastRequestUptime = SystemClock.uptimeMillis();
        PositionConfigBean config = AdConfigCache.getPositionConfig(positionId);
        // Without a cached config the bid type is 0, and the config-dependent branches below are
        // skipped.
        int bidType = config != null ? config.getBidStrategyType() : 0;
        DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ModeHolder.modeName(bidType));

        String sessionId = EventReporter7.getSessionId();
        // Each request gets a new session id; it becomes adSlotId and is later the slot key and
        // title of the config request.
        adSlotId = sessionId;

// Flag-1 mode: report app info, copy the config ids, then try the coordinator, a loader already
// held, and the pools, in that order.
if (isActive()) {
            SettingsRecord appInfo = new SettingsRecord();
            appInfo.setPositionId(positionId);
            appInfo.setSessionId(sessionId);
            EventReporter7.reportAppInfo(appInfo);

            if (config != null) {
                this.cacheKey = config.getVAdPosId();
                this.adPositionType = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();
                reporter.applyPositionConfig(config, sessionId);
                adPosition = getPositionId();
                if (!TextUtils.isEmpty(cacheKey)) {
                    // When the coordinator takes the request, this method returns without claiming
                    // loadingFlag and leaves the rest of the load to the coordinator.
                    boolean consumed = AdLoadCoordinator.getInstance().load(cacheKey, this);
                    if (consumed) {
                        DebugLog.verboseLong(logTag, positionId + " " + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime>1716171616380L){
                            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        DebugLog.verboseLong(logTag, positionId + " " + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // A second call while a load is in flight is refused here; stop or unregisterListener
            // must release the flag first.
            if (!loadingFlag.compareAndSet(false, true)) {
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime>1716171616380L){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Unless flag 16 is set, a loader already held counts as loaded if it isn't invalid,
            // isn't under the bid floor and isn't showable by AdLoadEntry. onAdLoaded then
            // releases loadingFlag through invokeCompletion and stop.
            if (!isCacheBypassed()) {
                AdLoader loader = getAvailableLoader();
                if (loader != null && !loader.isInvalid() && !isBidBelowLimit(config, loader) && !AdLoadEntry.isShowable(loader)) {
                    DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime>1716171616380L){
                        System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // The slot state's JSON, or null when there is none, is handed to the reporter's
            // onSuccess.
            String vAdParams = getLoadParams() != null && getLoadParams().getJsonData() != null ? getLoadParams().getJsonData().toString() : null;
            reporter.onSuccess(vAdParams);

            if (config != null) {
                this.cacheKey = config.getVAdPosId();
                this.adPositionType = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();
                // false marks the pooled loader lazy, since this path only starts a load; a loader
                // under the bid floor is ignored and the request falls through.
                AdLoader loader = loadAdFromSources(config, false);
                if (loader != null && !isBidBelowLimit(config, loader)) {
                    loadWithConfig(config, loader, sessionId);
                    // Bid types other than MODE_ONE also start a config load with no result
                    // handler, besides the pooled chain just built.
                    if (bidType != ModeHolder.MODE_ONE) {
                        ModeHolder cfg = ModeHolder.newBuilder()
                                .setUrl(adUrl)
                                .setLabel(positionId)
                                .setTitle(sessionId)
                                .setRatio(getPrice())
                                .setLevel(getStatusType())
                                .setState(bidType)
                                .build();
                        AdConfigManager.getInstance(appContext).loadAd(cfg);
                    }
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime>1716171616380L){
                        System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        // Flag-8 mode, also reached from the flag-1 branch when no pooled loader qualified. It
        // returns even when currentLoader is null, and then no listener is called.
        if (isStateEight() && config != null) {
            this.cacheKey = config.getVAdPosId();
            this.adPositionType = config.getAdPositionType();
            adPositionTypeName = config.getAdPositionTypeName();
            adPosition = getPositionId();
            if (currentLoader != null) {
                loadLocalCache(config, currentLoader);
                DebugLog.verboseLong(logTag, positionId + " " + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime>1716171616380L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A released manager with a config tries the pools for show and reports loaded when a
        // loader passes the floor; the loader itself isn't attached to a waterfall here.
        if (isReleased() && config != null) {
            this.cacheKey = config.getVAdPosId();
            AdLoader loader = loadAdFromSources(config, true);
            if (loader != null && !isBidBelowLimit(config, loader)) {
                DebugLog.debugChunked(logTag, positionId + " " + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                reporter.applyStrategyMode(config);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1716171616380L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        DebugLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Fallback: the slot is stamped with the current uptime so AdFailureCallback can time the
        // config request, and the config is fetched with an AdFailureCallback bound to this
        // session id as handler.
        getOrCreateSlot(sessionId).setTimeout(SystemClock.uptimeMillis());

        ModeHolder cfg2 = ModeHolder.newBuilder()
                .setUrl(adUrl)
                .setLabel(positionId)
                .setTitle(sessionId)
                .setRatio(getPrice())
                .setLevel(getStatusType())
                .setState(bidType)
                .setHandler(new AdFailureCallback(this, sessionId))
                .setEnabled(adCallback != null && adCallback.getVisible())
                .build();
        AdConfigManager.getInstance(appContext).loadAd(cfg2);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime>1716171616380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String adUnit;

    private void loadWithConfig(PositionConfigBean confirmedBean, AdLoader currentLoader, String label) {
        long currentTimeMillis = System.currentTimeMillis();
        // Wraps the chosen loader in a new active waterfall built from this manager's context,
        // listener, slot state and config, then starts that waterfall.
        CacheSettings params = new CacheSettings();
        params.setPageStore(this);
        params.setUrl(positionId);
        params.setCallback(adListener);
        params.setContext(appContext);
        params.setSource(adCallback);
        params.setTag(confirmedBean.getStgId());
        params.setSize(confirmedBean.getAdPositionType());
        params.setLabel(label);
        // Priority is narrowed to two values: 0 stays 0 and any other value becomes 1, so 5 turns
        // into 1.
        params.setPriority(currentLoader.getPriority() == 0 ? 0 : 1);

        // The loader may belong to another manager; that manager, not this one, is marked pending
        // and gives the mode that decides the statistics written.
        AdLoadManager2 pageStore = currentLoader.getAdLoadManager();
        if(pageStore != null) {
            pageStore.hasPendingLoad = true;
            // In the flag-64 mode the config's module and position names are copied into the
            // loader's statistics; a flag-4-only mode writes nothing; any other mode records a
            // load source chosen by isLocalCacheConfig.
            if (pageStore.hasFlag4() || pageStore.isFailed()) {
                if (pageStore.isFailed()) {
                    currentLoader.getStatistics().setModuleId(confirmedBean.getModuleId());
                    currentLoader.getStatistics().setModuleName(confirmedBean.getModuleName());
                    currentLoader.getStatistics().setAdPosName(confirmedBean.getAdPosName());
                    currentLoader.getStatistics().setAdPositionType(confirmedBean.getAdPositionType());
                    currentLoader.getStatistics().setAdPositionTypeName(confirmedBean.getAdPositionTypeName());
                }
            }else {
                if (confirmedBean.isLocalCacheConfig()) {
                    currentLoader.getStatistics().setLoadSource(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }else {
                    currentLoader.getStatistics().setLoadSource(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }

        // The parameter currentLoader shadows the field of the same name, so the field set by
        // setCurrentLoader is left unchanged here.
        activeRequest = ChainedAdLoader2.create(params, currentLoader);
        hasPendingLoad = true;
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + currentLoader.getAdPositionId());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getLoadStatus());

        // The strategy mode is recorded before onStop starts the chain, so reports made while the
        // chain runs already carry it.
        reporter.applyStrategyMode(confirmedBean);
        activeRequest.onStop();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchResult() {
        // Moves the flag-64 delivery onto the main thread, so deliverResult's listener calls
        // always run there.
        long currentTimeMillis = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> {
            this.deliverResult();
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadLocalCache(PositionConfigBean confirmedBean, AdLoader currentLoader) {
        // Same waterfall build as loadWithConfig, but the label comes from the loader itself, no
        // other manager is touched, and hasPendingLoad isn't set.
        long currentTimeMillis = System.currentTimeMillis();

        CacheSettings params = new CacheSettings();
        params.setPageStore(this);
        params.setUrl(positionId);
        params.setCallback(adListener);
        params.setContext(appContext);
        params.setSource(adCallback);
        params.setTag(confirmedBean.getStgId());
        params.setSize(confirmedBean.getAdPositionType());
        params.setPriority(currentLoader.getPriority() == 0 ? 0 : 1);
        params.setLabel(currentLoader.getLabel());

        activeRequest = ChainedAdLoader2.create(params, currentLoader);
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getSource().getSourceName());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + currentLoader.getAdPositionId());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + currentLoader.getLoadStatus());

        reporter.applyStrategyMode(confirmedBean);
        activeRequest.onStop();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchFailure() {
        // Moves the flag-1024 delivery onto the main thread through runLoadAd.
        long currentTimeMillis = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(() -> {
            this.runLoadAd();
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setSlotId(AdLoadManager2 manager, String id) {
        // Static setter for cacheKey, which AdFailureCallback sets to the config's VAdPosId.
        long currentTimeMillis = System.currentTimeMillis();
        manager.cacheKey = id;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static AdListener3 getAdCallback(AdLoadManager2 manager) {
        // Returns the extra config listener installed by requestAd(Activity, int), or null when
        // none is installed.
        long currentTimeMillis = System.currentTimeMillis();
        AdListener3 callback = manager.adCallback2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdRequestTask getReporter(AdLoadManager2 manager) {
        // Gives AdFailureCallback and EventReporter access to this manager's request reporter.
        long currentTimeMillis = System.currentTimeMillis();
        AdRequestTask requestTask = manager.reporter;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestTask;
    }

    private void reportChainStatus(String slotId) {
        // Writes one of four labels into the slot: the choice depends on whether the chain has a
        // node of level 2 or more and whether the head is an AdLoadController3.
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall current = activeRequest;
        boolean showRequest = current instanceof AdLoadController3;
        boolean hasNormalChain = false;
        boolean isHighEcpmChain = false;

        // walk the chain until both kinds of level have been seen
        while(current != null) {
            // Levels below 2 only set isHighEcpmChain, which serves to end the walk early and
            // doesn't affect the label. Example: levels 0 then 3 set both flags, and the walk
            // stops at the second node.
            if (current.getLevel() < 2) {
                if (!isHighEcpmChain) {
                    isHighEcpmChain = true;
                }
            } else if (!hasNormalChain) {
                hasNormalChain = true;
            }

            if (isHighEcpmChain && hasNormalChain) {
                break;
            }
            current = current.getNext();
        }

        String status = hasNormalChain
                ? showRequest
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{})
                : showRequest
                ? StringDecoder.decode(new byte[]{},
                new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{});

        // The slot is created if it doesn't exist yet, so the label is stored even for a key seen
        // here for the first time.
        getOrCreateSlot(slotId).setLabel(status);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void deliverResult() {
        // Flag-64 counterpart of runLoadAd: the slot's start stamp is expireTime rather than the
        // current uptime, and the pool item's success or error picks the callback path.
        long currentTimeMillis = System.currentTimeMillis();
        if (this.highEcpmItem != null) {
            String slotId = EventReporter7.getSessionId();
            this.getOrCreateSlot(slotId).setTimeout(expireTime);
            if(highEcpmItem.isSuccess()){
                AdFailureCallback adFailureCallback = new AdFailureCallback(this, slotId);
                adFailureCallback.onPositionConfigReady(highEcpmItem);
            }else {
                AdFailureCallback adFailureCallback = new AdFailureCallback(this, slotId);
                adFailureCallback.onStatus(-1, highEcpmItem.errorMsg);
            }
        } else if (this.adListener != null) {
            this.adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static boolean isFromCache(AdLoadManager2 manager) {
        // Static read of fromCache.
        long currentTimeMillis = System.currentTimeMillis();
        boolean cached = manager.fromCache;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    public static String getPositionId(AdLoadManager2 manager) {
        // Returns the raw positionId; unlike the instance getPositionId, it doesn't prefer
        // cacheKey.
        long currentTimeMillis = System.currentTimeMillis();
        String id = manager.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static void loadFromLocalConfig(AdLoadManager2 manager, PositionConfigBean bean, AdLoader loader) {
        // Static entry to the private loadLocalCache, used by AdFailureCallback in the flag-8
        // mode.
        long currentTimeMillis = System.currentTimeMillis();
        manager.loadLocalCache(bean, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void invokeCompletion(AdLoadManager2 manager) {
        // Static entry to stop, called by the listener's onAdLoaded and onAdFailed once a load
        // ends.
        long currentTimeMillis = System.currentTimeMillis();
        manager.stop();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void unregisterListener() {
        // Runs when the delayed reset fires: it releases loadingFlag and, unless fromCache is set,
        // tells the coordinator to fail the requests waiting on this manager.
        long currentTimeMillis = System.currentTimeMillis();
        this.loadingFlag.compareAndSet(true, false);
        if (!this.fromCache) {
            AdLoadCoordinator.getInstance().failRequests(this);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void startLoadWithSource(AdLoadManager2 manager, PositionConfigBean bean, AdLoader loader, String label) {
        // Static entry to the private loadWithConfig, used by AdFailureCallback in the flag-1
        // mode.
        long currentTimeMillis = System.currentTimeMillis();
        manager.loadWithConfig(bean, loader, label);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportAdRequest(PositionConfigBean confirmedBean, int retryCount) {
        // Builds a request report from the slot state and the config, taking the cached config
        // when none is passed, and sends it as event 701 together with the reporter's state.
        long currentTimeMillis = System.currentTimeMillis();
        SettingsRecord record = new SettingsRecord();
        AdSlotState slotState = adCallback;
        if (slotState != null) {
            record.setPlacementId(slotState.getPlacementId());
            record.setPositionId(positionId);
            record.setCategory(adCallback.getPlacementId());
            record.setPayload(adCallback.getJsonData());
        }

        if(confirmedBean == null){
            confirmedBean = AdConfigCache.getPositionConfig(positionId);
        }

        if (confirmedBean != null) {
            record.setCpAdPosId(confirmedBean.getCpAdPosId());
            record.setVAdPosId(confirmedBean.getVAdPosId());
            record.setVadPosName(confirmedBean.getVadPosName());
            record.setAdPosName(confirmedBean.getAdPosName());
            record.setAdPositionType(confirmedBean.getAdPositionType());
            record.setAdPositionTypeName(confirmedBean.getAdPositionTypeName());
            record.setMessage(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The retry count is stored as text, so 2 becomes "2".
            record.setTag2(String.valueOf(retryCount));
            record.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            record.setStgId(confirmedBean.getStgId());
            record.setAuthor(confirmedBean.getStgName());
            record.setPath(confirmedBean.getCrowdId());
            record.setSummary2(confirmedBean.getModuleId());
            record.setNote(confirmedBean.getModuleName());
            record.setMaxRetries(confirmedBean.getEcpmLimit());
            record.setAdSlotId(adSlotId);
        }

        EventReporter7.sendReport(record, this.getConfig(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleRequestResult(StatusInfo2 result) {
        // Reports the load result together with the loader available when the task runs on the
        // main thread.
        long currentTimeMillis = System.currentTimeMillis();
        this.reporter.onLoadResult(this, getAvailableLoader(), result);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addFlag(int flag) {
        // Only ORs the bit in; callers that start a new mode call resetFlags first, so earlier
        // bits don't stay set.
        long currentTimeMillis = System.currentTimeMillis();
        this.stateFlags |= flag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fillReportState(SettingsRecord record, NetworkResponse2 response) {
        // Maps the mode to a count in this order: flag 4 gives 3, flag 64 gives 4, neither 2 nor
        // 32 gives 0, flag 256 gives 1, flag 512 or 2048 gives 2, anything else 0.
        long currentTimeMillis = System.currentTimeMillis();
        record.setPredictIdList(response.getAuthToken());
        if (this.hasFlag4()) {
            record.setAdsPosCount(3);
        } else if (this.isFailed()) {
            record.setAdsPosCount(4);
        } else if (!this.checkLoadedFlag() && !isRetryFlagSet()) {
            record.setAdsPosCount(0);
        } else if (this.isRetryPending()) {
            record.setAdsPosCount(1);
        } else if (this.hasFlag512()) {
            record.setAdsPosCount(2);
        } else if (this.hasFlag2048()) {
            record.setAdsPosCount(2);
        } else {
            record.setAdsPosCount(0);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void onResultReceived(AdLoadManager2 manager, StatusInfo2 result) {
        // Static entry used by the listener's onAdLoadRequested to post the status to the main
        // thread.
        long currentTimeMillis = System.currentTimeMillis();
        manager.runAsync(result);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdWaterfall getAdChain(AdLoadManager2 manager) {
        // Returns activeRequest, the waterfall built by loadWithConfig or loadLocalCache.
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall chain = manager.activeRequest;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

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

    /**
     * Uptime stamp that startRequest subtracts from the current uptime to get the request's
     * timeout value.
     */
    private long loadStartUptime;

    /**
     * Waterfall built by startRequest, separate from activeRequest; the show path takes loaders
     * from it, and startRequest releases the old one before building a new one.
     */
    private AdWaterfall waterfall;

    private String showParam;

    /**
     * Cleared whenever startRequest replaces the waterfall; while it is false, the debug check
     * there warns about a loaded ad that was never shown.
     */
    private boolean showCalled;

    private CompositeAdListener listenerManager;

    private String shownAdPositionTypeName;

    private int shownAdPositionType;

    /**
     * Cleared by clearLoadStatus.
     */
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

    private String scene;

    private String positionConfigId;

    private String uniqueId;

    private AdRequestTask adRequestTask;

    /**
     * 广告展示
     */
    public static void timedShowAd(AdLoadManager2 manager, Activity activity, int skipTime, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        // Static entry to the three-argument showAd, used when the position config arrives through
        // adCallback2.
        manager.showAd(activity, skipTime, bean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdSlotState getSdkConfig(AdLoadManager2 manager) {
        // Static read of the slot state, used by AdFailureCallback to attach its JSON payload to
        // reports.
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
        // Static setter; AdFailureCallback clears the flag right before starting a new chain, so
        // the show path doesn't treat an older loader as preloaded.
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
        // The boolean reaches loadAdFromSources as isShowAd: false marks the chosen loader lazy,
        // true leaves it as it is.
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
        // Nothing is built when the config has neither an ad config nor a bid strategy; the old
        // waterfall then stays in place.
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
            // In debug mode, replacing a chain whose loaded ad was never shown logs two errors and
            // shows a short toast before the old waterfall is released.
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
        // Bidding is forced on when any of bits 2, 4, 32, 64 or 1024 is set. Example:
        // restartLoading (bit 1 only) builds without bidding; enableFlag32 builds with it.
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
        // The new waterfall replaces the released one; the show path and showPreloaded read it
        // later.
        waterfall = AdChainFactory.buildAdChain(request);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLoadStartTime(AdLoadManager2 manager) {
        // Returns cacheTime, which the flag-64 setRequestConfig stored.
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
        // Falls back to the application context when the original manager has no context of its
        // own.
        if (appContext == null) {
            appContext = SdkBootstrap.getApplication();
        }

        // 2. 清理广告回调资源
        AdSlotState callback = manager.adCallback;
        if (callback != null) {
            // The JSON of the shared slot state is cleared before the same AdSlotState instance is
            // handed to the copy, so both managers see the cleared state.
            callback.clearJsonData();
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
        // Returns uniqueId, used as the log tag in the debug helpers and the listener callbacks.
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
        // Shows an ad for the config: a preloaded loader first, otherwise the best loader the
        // chain or the kept loader offers, otherwise a new request plus a failure report.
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
        // Nothing happens once destroyed, when no mode bit is set, or without a config.
        if (!isDestroyed() && stateFlags != 0 && bean != null) {
            AdLoader loader = getAvailableLoader();
            // A preloaded loader is shown at once, without the floor and validity checks of the
            // normal path below.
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
            // The shown config's VAdPosId replaces positionId, so later reports and lookups use
            // it.
            positionId = bean.getVAdPosId();
            shownAdPositionType = bean.getAdPositionType();
            shownAdPositionTypeName = bean.getAdPositionTypeName();
            AdLoader showLoader = getShowLoader();
            DebugLog.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + showLoader);
            // A loader that is already shown, invalid, or a bidding loader under the floor is
            // skipped, and the method falls through to a new request.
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
                // Loaders that need a copy are cloned for this activity and manager; a null copy
                // also falls through to a new request.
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
                    adRequestTask.recordRequest(this, positionConfigId, showParam);
                    isShow = true;
                    adCache = showLoader;
                    AdWaterfall currentWaterfall = this.waterfall;
                    String cacheKey;
                    // The show is recorded under the waterfall's cache key, or under getPositionId
                    // when no waterfall exists.
                    if (currentWaterfall != null) {
                        cacheKey = currentWaterfall.getCacheKey();
                    } else {
                        cacheKey = getPositionId();
                    }
                    AdShowRecorder.recordShow(positionConfigId, cacheKey);
                    showLoader.show(activity, skipTime, true);
                    Settings2 settings = getSourceSettings(cacheKey);
                    // The position's pool is preloaded again only when the source settings for
                    // that key exist and are enabled.
                    if (settings != null && settings.getEnabled()) {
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
            // No showable loader: a new request is started for the next show, and listenerManager
            // gets error 701 for this one.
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
        // Every bit of the argument must be set: with stateFlags 6, hasFlag(4) is true, and
        // hasFlag(12) is false because bit 8 is missing.
        boolean result = (stateFlags & flag) == flag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void releaseLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored.
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616381L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Listeners are removed before destroy is called on the loader.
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
        // Resets the load status to 0.
        loadStatus = 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdLoadManager2 manager) {
        // Static read of context, which copyController and startRequest use.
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
        // Static read of listenerManager.
        long startTime = System.currentTimeMillis();
        CompositeAdListener listener = manager.listenerManager;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616382L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    // ===================================
    // State Flag Bit Definitions
    // ===================================

    private static final int FLAG_LOADER_SET = 8;

    private static final int FLAG_IS_LOADING = 1;

    private static final int FLAG_BIT_2048 = 2048;

    private static final int FLAG_WAITING_REQUEST = 4;

    private static final int FLAG_BIT_1024 = 1024;

    private static final int FLAG_BIT_128 = 128;

    private static final int FLAG_IS_FAILED = 64;

    private void clearStateFlags(int flags) {
        long startTime = System.currentTimeMillis();

        // Clears only the given bits: stateFlags 6 with flags 2 leaves 4.
        stateFlags &= ~flags;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetState(AdLoadManager2 manager) {
        // Static entry posted by AdFailureCallback after the chain's expiry delay; it ends the
        // load through unregisterListener.
        long startTime = System.currentTimeMillis();

        manager.unregisterListener();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616382L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gets the cache key
     */
    public String getPositionKey() {
        long startTime = System.currentTimeMillis();

        // Returns cacheKey as it is, even when empty; getPositionId is the method that falls back
        // to positionId.
        String result = cacheKey;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();

        // Returns positionId, even when a cacheKey has been set.
        String result = positionId;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    public String getAdPositionTypeString() {
        long startTime = System.currentTimeMillis();

        // Type 0 becomes "0", which is also the value before any config has been applied.
        String result = String.valueOf(adPositionType);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    // ===================================
    // State flag query methods
    // ===================================

    public boolean isActive() {
        long startTime = System.currentTimeMillis();

        // Bit 1 marks the flag-1 mode set by restartLoading.
        boolean result = hasFlag(FLAG_IS_LOADING);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isRetryPending() {
        long startTime = System.currentTimeMillis();

        // Bit 256 is set by enableFlag256 and resetState.
        boolean result = hasFlag(256);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isFailed() {
        long startTime = System.currentTimeMillis();

        // Bit 64 marks the high-eCPM pool mode set by setRequestConfig(HighEcpmPositionConfigItem,
        // long, long).
        boolean result = hasFlag(FLAG_IS_FAILED);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    // ===================================
    // Loader tracking and sharing
    // ===================================

    /** Sets the current loader */
    public void setCurrentLoader(AdLoader loader) {
        // Enters the flag-8 mode with the given loader, so requestAd builds a waterfall around
        // that loader through loadLocalCache.
        long startTime = System.currentTimeMillis();

        resetFlags();
        addFlag(FLAG_LOADER_SET);
        this.currentLoader = loader;
        requestAd();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Checks the loader against the active waterfall; false when there is none */
    public boolean usesLoaderCacheTime(AdLoader loader) {
        // Delegates to the active waterfall's isTopLoader; returns false when no waterfall exists.
        long startTime = System.currentTimeMillis();

        if (activeRequest != null) {
            boolean result = activeRequest.isTopLoader(loader);

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716171616381L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    public String getLogTag() {
        long startTime = System.currentTimeMillis();

        String result = logTag;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /** Walks the waterfall chain; true when every node is complete or there is no chain */
    public boolean allHandlersReady() {
        // Walks upward through getParent, not getNext, and returns false at the first node whose
        // chain isn't complete.
        long startTime = System.currentTimeMillis();

        if (activeRequest == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716171616381L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        AdWaterfall current = activeRequest;
        while (current != null) {
            if (!current.isChainComplete()) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1716171616381L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }
            current = current.getParent();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /** Get the controller of the available loader */
    public AdBaseController getLoadResult() {
        // Returns the controller of the available loader, or null when no loader is available.
        long startTime = System.currentTimeMillis();

        AdLoader available = getAvailableLoader();

        AdBaseController result = available != null ? available.getController() : null;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    // ===================================
    // Listening
    // ===================================

    public void setRequestConfig(DataRecord holder) {
        // Enters the flag-4 mode; the record's score later becomes the predicted price, and its
        // timestamp is used for the budgets in loadAd.
        long startTime = System.currentTimeMillis();

        resetFlags();
        addFlag(FLAG_WAITING_REQUEST);
        callbackHolder = holder;
        requestAd();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Request advertising */
    public void requestAd(Activity activity, int width) {
        // Shows when the position config is cached; otherwise it installs adCallback2, which shows
        // once AdFailureCallback passes the config on.
        long startTime = System.currentTimeMillis();

        if (isReleased() || stateFlags == 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716171616381L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return; // Released, or no state flag set
        }

        // Try the cached position config
        PositionConfigBean cachePositionConfig = AdConfigCache.getPositionConfig(positionId);
        // Without a cached config this call doesn't fetch one itself: showing waits for a config
        // request whose AdFailureCallback forwards to adCallback2.
        if (cachePositionConfig == null) {
            // Wait for the position configuration through a callback
            this.adCallback2 = new AdListener3() {
                // Runs the three-argument showAd with the fresh config and the activity and width
                // captured from the outer call.
                @Override
                public void onPositionConfigReady(PositionConfigBean positionConfig) {
                    long innerStartTime = System.currentTimeMillis();

                    AdLoadManager2.timedShowAd(AdLoadManager2.this, activity, width, positionConfig);

                    long innerElapsedTime = System.currentTimeMillis() - innerStartTime;
                    if (innerElapsedTime > 1716171616377L) {
                        System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }


                // Turns a config status into a StatusInfo2 for the listener's onAdLoadRequested,
                // which also posts it to the reporter.
                @Override
                public void onStatus(int statusCode, String message) {
                    long innerStartTime = System.currentTimeMillis();

                    if (AdLoadManager2.getAdListener(AdLoadManager2.this) != null) {
                        StatusInfo2 status = new StatusInfo2();
                        status.setCode(statusCode);
                        status.setMessage(message);
                        AdLoadManager2.getAdListener(AdLoadManager2.this).onAdLoadRequested(status);
                    }

                    long innerElapsedTime = System.currentTimeMillis() - innerStartTime;
                    if (innerElapsedTime > 1716171616377L) {
                        System.out.println(innerElapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };

            // With fromCache set, the failure is reported at once as status 701 instead of waiting
            // for a callback.
            if (fromCache) {
                DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                adCallback2.onStatus(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            }
        } else {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            showAd(activity, width, cachePositionConfig);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestAdWithCallback(Activity activity, AdSlotState callback) {
        // Width -1 is passed to startLoad, which shows on the main thread with the given slot
        // state.
        long startTime = System.currentTimeMillis();

        startLoad(activity, -1, callback);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdSource() {
        long startTime = System.currentTimeMillis();

        // Returns adSlotId, the session id of the latest requestAd.
        String result = adSlotId;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616381L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /** Start listening */
    public void startLoading(AdLoadListener adLoadListener) {
        // Replaces the listener wrapper. Its overrides run this manager's own handling first and
        // then call super, which passes the event on to the outside listeners.
        long startTime = System.currentTimeMillis();

        this.adListener = new CompositeAdListener(adLoadListener, adLoadListeners) {
            // Logs the status, posts it to the reporter on the main thread, and then passes it on.
            @Override
            public void onAdLoadRequested(StatusInfo2 statusInfo) {
                long innerStartTime1 = System.currentTimeMillis();

                DebugTool.logAdSource(AdLoadManager2.getRequestId(AdLoadManager2.this), statusInfo);
                AdLoadManager2.onResultReceived(AdLoadManager2.this, statusInfo);
                super.onAdLoadRequested(statusInfo);

                long innerElapsedTime1 = System.currentTimeMillis() - innerStartTime1;
                if (innerElapsedTime1 > 1716171616377L) {
                    System.out.println(innerElapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A load counts only if a bidding loader reaches the floor; otherwise it is turned
            // into a failure. On success the load is stopped before the outside listeners hear of
            // it.
            @Override
            public void onAdLoaded() {

                long innerStartTime2 = System.currentTimeMillis();

                AdLoader loader = AdLoadManager2.this.getAvailableLoader();
                DebugLog.debugChunked(AdLoadManager2.getDebugTag(AdLoadManager2.this), AdLoadManager2.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader != null ? loader.getPriority() : -1));

                // isBidBelowLimit is false for a null or non-bidding loader, so those always reach
                // the success path.
                if (AdLoadManager2.this.isBidBelowLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long innerElapsedTime2 = System.currentTimeMillis() - innerStartTime2;
                    if (innerElapsedTime2 > 1716171616377L) {
                        System.out.println(innerElapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }


                if (AdLoadManager2.this.isActive()) {
                    DebugTool.logLoaderState(AdLoadManager2.getRequestId(AdLoadManager2.this), AdLoadManager2.this.getAvailableLoader());
                }

                AdLoadManager2.invokeCompletion(AdLoadManager2.this);
                super.onAdLoaded();

                // After release, a finished loader goes back to a pool under adPosition: the re
                // pool in the flag-64 mode, the qe pool otherwise.
                if (AdLoadManager2.this.isReleased() && loader != null) {
                    // Return the loader to a pool
                    if (!loader.isCached() && !loader.isBusy() && loader.getLoadCount() != 0) {
                        if (AdLoadManager2.this.isFailed()) {
                            AdLoaderPool.getReProvider().addLoader(AdLoadManager2.this.adPosition, loader);
                        } else {
                            AdLoaderPool.getQeProvider().putLoader(AdLoadManager2.this.adPosition, loader);
                        }
                    }
                }

                long innerElapsedTime2 = System.currentTimeMillis() - innerStartTime2;
                if (innerElapsedTime2 > 1716171616377L) {
                    System.out.println(innerElapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Every failure stops the load, so loadingFlag is released and the delayed reset is
            // cancelled, before the outside listeners are called.
            @Override
            public void onAdFailed(String errorMsg) {

                long innerStartTime3 = System.currentTimeMillis();

                DebugLog.debugChunked(AdLoadManager2.getDebugTag(AdLoadManager2.this), AdLoadManager2.this + StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (AdLoadManager2.this.isActive()) {
                    DebugTool.logAdPosition(AdLoadManager2.getRequestId(AdLoadManager2.this), errorMsg);
                }
                AdLoadManager2.invokeCompletion(AdLoadManager2.this);

                // adFailed becomes true only for one fixed message; other failures leave it as it
                // is.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorMsg)) {
                    AdLoadManager2.this.adFailed = true;
                }
                super.onAdFailed(errorMsg);

                long innerElapsedTime3 = System.currentTimeMillis() - innerStartTime3;
                if (innerElapsedTime3 > 1716171616377L) {
                    System.out.println(innerElapsedTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            // Marks the manager destroyed, so later calls to the three-argument showAd do nothing.
            @Override
            public void onAdClosed() {

                long innerStartTime4 = System.currentTimeMillis();

                AdLoadManager2.setDestroyed(AdLoadManager2.this, true);
                super.onAdClosed();

                long innerElapsedTime4 = System.currentTimeMillis() - innerStartTime4;
                if (innerElapsedTime4 > 1716171616377L) {
                    System.out.println(innerElapsedTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Posts a preload of the available loader to the main thread, then passes the event
            // on.
            @Override
            public void onAdDestroyed() {

                long innerStartTime5 = System.currentTimeMillis();

                DebugTool.logMessage(AdLoadManager2.getRequestId(AdLoadManager2.this));

                HandlerUtils.runOnMainThread(() -> {
                    preloadAvailable();
                });

                super.onAdDestroyed();

                long innerElapsedTime5 = System.currentTimeMillis() - innerStartTime5;
                if (innerElapsedTime5 > 1716171616377L) {
                    System.out.println(innerElapsedTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * Preload the available loader
             */
            private void preloadAvailable() {

                // Asks the reporter to preload using the loader available when the posted task
                // runs.
                long innerStartTime6 = System.currentTimeMillis();

                AdRequestTask reporter = AdLoadManager2.getReporter(AdLoadManager2.this);
                AdLoadManager2 manager = AdLoadManager2.this;
                reporter.preload(manager, manager.getAvailableLoader());

                long innerElapsedTime6 = System.currentTimeMillis() - innerStartTime6;
                if (innerElapsedTime6 > 1716171616377L) {
                    System.out.println(innerElapsedTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Add loading listener (for multiple ad loading scenarios) */
    public void addListener(AdLoadListener listener) {
        // Adds an extra listener to the list handed to the listener wrapper in startLoading.
        long startTime = System.currentTimeMillis();

        adLoadListeners.add(listener);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616380L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getChainLength() {
        // Counts the nodes reached through getParent, starting after the head when the head is an
        // AdLoadController3.
        long startTime = System.currentTimeMillis();
        AdWaterfall current = activeRequest;
        // Example: head controller whose next adapter A has parent B gives 2. AdFailureCallback
        // multiplies the chain's expiry time by this count, so 3000 ms times 2 schedules the reset
        // after 6000 ms.
        if (current instanceof AdLoadController3) {
            current = ((AdLoadController3) current).getNextAdapter();
        }
        int count = 0;
        while (current != null) {
            current = current.getParent();
            count++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public boolean hasFlag128() {
        // Bit 128 is set by enableFlag128.
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(128);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void resetState2() {
        // Bits 512 and 32: bidding is forced on in startRequest, getStatusType returns 5, and
        // fillReportState yields 2 because bit 32 passes its second check.
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlag(512);
        addFlag(32);
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoaderReady() {
        long startTime = System.currentTimeMillis();
        // getAvailableLoader is called twice, and each call asks the active waterfall again.
        boolean ready = getAvailableLoader() != null && getAvailableLoader().isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Deprecated
    public void notifyStatus() {
        // In debug mode shows a short toast, then reports the request as failed with the slot
        // state's placement id, or null when there is no slot state.
        long startTime = System.currentTimeMillis();
        if (SdkBootstrap.isDebugMode()) {
            Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        reporter.onRequestFailed(adCallback != null ? adCallback.getPlacementId() : null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCountFor(String key) {
        long startTime = System.currentTimeMillis();
        // The slot's size, which recordLoad increments once per call.
        int size = getOrCreateSlot(key).getSize();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    public void startLoad(Activity activity, int mode, AdSlotState slot) {
        // A null slot keeps the current slot state. The show is always posted to the main thread,
        // so this method returns before showAd runs.
        long startTime = System.currentTimeMillis();
        if (slot != null) {
            this.adCallback = slot;
        }
        HandlerUtils.runOnMainThread(() -> showAd(activity, mode));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasFlag512() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(512);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isAdPending() {
        long startTime = System.currentTimeMillis();
        // Pending only while the active waterfall is bidding and its loader isn't under the floor;
        // a null loader counts as pending, because isBidBelowLimit returns false for it.
        if (activeRequest != null) {
            if (activeRequest.isBidding()) {
                boolean pending = !isBidBelowLimit(null, getAvailableLoader());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616381L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return pending;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public NetworkResponse2 getConfig() {
        long startTime = System.currentTimeMillis();
        // The reporter's current state, sent along with reportAdRequest reports and read by
        // loadAd's mode fields.
        NetworkResponse2 response = reporter.getState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public void restartLoading() {
        // Enters the flag-1 mode, the mode that uses the coordinator, the loader already held and
        // the pools before fetching a config.
        long startTime = System.currentTimeMillis();
        DebugLog.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetFlags();
        addFlag(1);
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadForActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Shows with width -1 and without changing the slot state.
        startLoad(activity, -1, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValueFor(String key, int value) {
        long startTime = System.currentTimeMillis();
        // Stores the value as the slot's level, which loadAd reports as the rank.
        getOrCreateSlot(key).setLevel(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyLoader() {
        long startTime = System.currentTimeMillis();
        // Runs the timeout handling with the current available loader.
        handleTimeout(getAvailableLoader());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasFlag16() {
        long startTime = System.currentTimeMillis();
        // Bit 16 is set by clearPending and makes requestAd skip the loader it already holds.
        boolean result = hasFlag(16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Double getPrice() {
        // Returns the score of the flag-4 record, or null outside that mode; requestAd passes it
        // to the config request as the ratio.
        long startTime = System.currentTimeMillis();
        DataRecord record = callbackHolder;
        if (record == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616380L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double score = record.getScore();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    public void resetStateMode2() {
        long startTime = System.currentTimeMillis();
        // Bit 2 alone: startRequest forces bidding, fillReportState passes its second check, and
        // getStatusType returns -1.
        resetFlags();
        addFlag(2);
        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Adds the loader under the key to this position's ad source, which buildPositionInfo
        // creates if needed.
        buildPositionInfo().addLoader(key, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasFlag2048() {
        long startTime = System.currentTimeMillis();
        // Bit 2048 is set by enableCoreFlags.
        boolean result = hasFlag(2048);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void clearPending() {
        long startTime = System.currentTimeMillis();
        // Adds bit 16 to the current mode without clearing the other bits.
        addFlag(16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdSource2 buildPositionInfo() {
        long startTime = System.currentTimeMillis();
        // Once created, the source is kept; a later change of mode doesn't rebuild it.
        if (adDisplayer != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adDisplayer;
        }
        // The source type follows the mode at the first call: flag 64 gives a re source, flag 1024
        // an oe catalog, any other mode a qe source, each keyed by adPosition.
        if (isFailed()) {
            adDisplayer = AdLoaderPool.createReSource(adPosition);
        } else if (isFlag1024()) {
            adDisplayer = AdLoaderPool.createOeCatalog(adPosition);
        } else {
            adDisplayer = AdLoaderPool.createQeSource(adPosition);
        }
        AdSource2 created = adDisplayer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return created;
    }

    public PositionConfigBean.PositionConfigItem getLoaderInfo() {
        // Returns the ad config of the available loader, or null when no loader is available.
        long startTime = System.currentTimeMillis();
        AdLoader loader = getAvailableLoader();
        if (loader != null) {
            PositionConfigBean.PositionConfigItem config = loader.getAdConfig();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616381L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public boolean isPositionEnabled(String key) {
        long startTime = System.currentTimeMillis();
        // The slot's visible flag; a slot created by this call starts with whatever Settings2 sets
        // by default.
        boolean visible = getOrCreateSlot(key).getVisible();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return visible;
    }

    public AdLoader getAvailableLoader() {
        // Takes the waterfall's first loader; only while adShowing is set does a missing or
        // expired loader trigger selectBestLoader as a fallback.
        long startTime = System.currentTimeMillis();
        AdLoader loader = null;
        if (activeRequest != null) {
            loader = activeRequest.takeFirstLoader();
        }
        if (loader != null) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadState() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + activeRequest.getPlacementId());
        }
        if (adShowing && (loader == null || loader.isExpired())) {
            loader = selectBestLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public boolean hasFlag4() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getTextBuffer() {
        long startTime = System.currentTimeMillis();
        // Creates the buffer on first use, so the method returns text even outside debug mode.
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        String text = logBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public void setEnabledFor(String key, boolean enabled) {
        long startTime = System.currentTimeMillis();
        // Sets the enabled flag on the slot's report record, which onPositionConfigReady stores
        // through setHandler.
        getOrCreateSlot(key).getHandler().setEnabled(enabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAutoLoad() {
        long startTime = System.currentTimeMillis();
        // Returns hasPendingLoad.
        boolean autoLoad = hasPendingLoad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoLoad;
    }

    public AdLoader createBestLoader(boolean includeRe, boolean flag) {
        // Collects one candidate from each pool that applies and returns the first after sorting
        // with AdLoaderComparator; the list always holds at least the ne and qe candidates, and
        // these may be null.
        long startTime = System.currentTimeMillis();
        String posId = getPositionId();
        String requestCount = getAdPositionTypeString();
        String counter = getAdPositionTypeString();
        String retryText = getAdPositionTypeString();
        // Collect a candidate from each pool and take the first one after sorting
        List loaders = new ArrayList<>();
        // The re pool is asked only when includeRe is set, and by the type string like the other
        // pools.
        if (includeRe) {
            loaders.add(AdLoaderPool.getReProvider().getLoader(requestCount, flag));
        }
        loaders.add(AdLoaderPool.getNeProvider().obtainAdLoader(counter, getPlacementId(), getPositionKey(), flag));
        loaders.add(AdLoaderPool.getQeProvider().createQeLoader(posId, flag));
        PositionConfigBean bean = AdConfigCache.getPositionConfig(positionId);
        // The bottom pool is added only when the bottom-ad manager enables it for this position
        // and config.
        if (BottomAdPoolManager.getInstance().isBottomAdEnabled(positionId, bean)) {
            loaders.add(AdLoaderPool.getOeProvider().getLoader(retryText));
        }
        Collections.sort(loaders, new AdLoaderComparator());
        AdLoader best = (AdLoader) loaders.get(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    public void postUpdate() {
        long currentTimeMillis = System.currentTimeMillis();
        // Posts release to the main thread; the false argument is passed through to runOnMain
        // unchanged.
        HandlerUtils.runOnMain(this::release, false);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdErrorListener getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the listener wrapper built in startLoading, typed as its error-listener
        // interface.
        AdErrorListener adErrorListener = this.adListener;
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adErrorListener;
    }

    public boolean isReady(String code) {
        long currentTimeMillis = System.currentTimeMillis();
        // The slot's running flag, which loadAd sets after reporting a placement.
        Settings2 settings2 = getOrCreateSlot(code);
        boolean isRunning = settings2.getRunning();
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isRunning;
    }

    public String getPositionId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Prefers the config's VAdPosId: an empty or null cacheKey gives positionId, otherwise
        // cacheKey is returned.
        if (TextUtils.isEmpty(this.cacheKey)) {
            String str = this.positionId;
            long timeCost = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost > 1716171616380L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        String cacheKey = this.cacheKey;
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    public void closeAd() {
        // The listener hears of the close first, which marks the manager destroyed; then a
        // releasable available loader is destroyed.
        long currentTimeMillis = System.currentTimeMillis();
        CompositeAdListener adListener = this.adListener;
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader availableLoader = getAvailableLoader();
        if (availableLoader != null && availableLoader.isReleasable()) {
            releaseLoader(availableLoader);
        }
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordShow(String code) {
        long currentTimeMillis = System.currentTimeMillis();
        // Increments the slot's count, which loadAd reports as the column count.
        Settings2 settings2 = getOrCreateSlot(code);
        settings2.setCount(settings2.getCount() + 1);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStateEight() {
        long currentTimeMillis = System.currentTimeMillis();
        // Bit 8 marks the flag-8 mode set by setCurrentLoader.
        boolean hasFlag = hasFlag(8);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public String getStateBinary() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: bits 512 and 2 give 514, which prints as "1000000010"; reports carry this text
        // as state info.
        String binaryString = Integer.toBinaryString(stateFlags);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binaryString;
    }

    public String getSlotExtra(String code) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the slot's label, which getOrCreateSlot seeds from the registry and
        // reportChainStatus overwrites.
        Settings2 settings2 = getOrCreateSlot(code);
        String label = settings2.getLabel();
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public void setLoaderKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // Sets logTag, which also changes the key selectBestLoader uses for its lookups.
        this.logTag = key;
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCacheTimeout(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the reporter's timestamp for the key.
        long timestamp = this.reporter.getTimestamp(s);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public boolean isStateFour() {
        long currentTimeMillis = System.currentTimeMillis();
        // Tests bit 4, the same as hasFlag4.
        boolean hasFlag = hasFlag(4);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public void showAd2(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Shows with the given width and without changing the slot state.
        startLoad(activity, i, null);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Settings2 getOrCreateSlot(String key) {
        Settings2 settings2;
        long currentTimeMillis = System.currentTimeMillis();
        // A new slot gets its label from the position registry for positionId and is stored under
        // the key, so later calls with the same key return the same slot.
        if (this.loaderCache.containsKey(key)) {
            settings2 = this.loaderCache.get(key);
        } else {
            settings2 = new Settings2();
            settings2.setLabel(AdPositionRegistry.getInstance().getLabel(this.positionId));
            this.loaderCache.put(key, settings2);
        }
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settings2;
    }

    public void recordLoad(String code) {
        long currentTimeMillis = System.currentTimeMillis();
        Settings2 settings2 = getOrCreateSlot(code);
        // Increments the slot's size, which loadAd reports as its priority value and getCountFor
        // returns.
        settings2.setSize(settings2.getSize() + 1);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enableCoreFlags() {
        long currentTimeMillis = System.currentTimeMillis();
        // Bits 2048 and 2: bidding is forced on in startRequest, getStatusType returns 7, and
        // fillReportState yields 2.
        resetFlags();
        addFlag(2048);
        addFlag(2);
        requestAd();
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdWaterfall getRequestConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns activeRequest; EventReporter.releaseEvents hands it to commitChain.
        AdWaterfall adWaterfall = this.activeRequest;
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWaterfall;
    }

    public AdSlotState getLoadParams() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the slot state given to the constructor or startLoad, or null after release.
        AdSlotState adSlotState = this.adCallback;
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotState;
    }

    public void enableFlag32() {
        long currentTimeMillis = System.currentTimeMillis();
        // Bit 32 alone: bidding is forced on, and fillReportState yields 0 because bits 256, 512
        // and 2048 are all clear.
        resetFlags();
        addFlag(32);
        requestAd();
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBidBelowLimit(PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only bidding loaders are checked; a null or non-bidding loader never counts as under the
        // floor.
        if (adLoader != null && adLoader.isBidding()) {
            if (positionConfigBean == null) {
                positionConfigBean = AdConfigCache.getPositionConfig(this.positionId);
            }
            // The floor comes from the given config, else the cached config for positionId, else
            // -1.0.
            double bidEcpmLimit = positionConfigBean != null ? positionConfigBean.getBidEcpmLimit() : -1.0d;
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpmLimit);
            // Strictly below: eCPM 1.2 against floor 1.5 is true, and 1.5 against 1.5 is false.
            boolean z = adLoader.getEcpm() < bidEcpmLimit;
            long timeCost = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost > 1716171616381L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
        long timeCost2 = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost2 > 1716171616381L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public boolean isReleased() {
        long currentTimeMillis = System.currentTimeMillis();
        // True once release has set isLoading.
        boolean z = this.isLoading.get();
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void copyLoaderStats(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Copies the loader's report fields into the slot's report record; when the slot has no
        // record yet, nothing is copied.
        Settings2 settings2 = getOrCreateSlot(key);
        SettingsRecord loaderRecord = loader.getSettingsRecord();
        SettingsRecord handler = settings2.getHandler();
        if (handler != null) {
            handler.setLegacyName(loaderRecord.getAlias());
            handler.setModuleNameLocal(loaderRecord.getModuleNameLocal());
            handler.setNote2(loaderRecord.getHint());
            handler.setLocale(loaderRecord.getLocale());
            handler.setWeight(loaderRecord.getScale());
            handler.setScale(loaderRecord.getEffectiveScale());
            handler.setActive(loaderRecord.isReady());
        }
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAdPositionType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the numeric position type copied from the config.
        int i = this.adPositionType;
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public boolean isFlag1024() {
        long currentTimeMillis = System.currentTimeMillis();
        // Bit 1024 marks the bottom-pool mode set by setLoaderListener.
        boolean hasFlag = hasFlag(1024);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public AdLoader obtainLoader(String impid, String s, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up the loader in this position's ad source, creating the source first if needed.
        AdLoader loader = buildPositionInfo().findLoader(impid, s, i);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public void enableFlag512() {
        long currentTimeMillis = System.currentTimeMillis();
        // Bits 512 and 2; getStatusType returns 5 and fillReportState yields 2.
        resetFlags();
        addFlag(512);
        addFlag(2);
        requestAd();
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getCachedLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the kept loader that storeLoader maintains.
        AdLoader adLoader = this.cachedLoader;
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public int getStatusType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Checks run in order and the first match wins: bit 4 gives 2, bit 256 gives 4, bit 512
        // gives 5, bit 1024 gives 6, bit 2048 gives 7, and none gives -1. Example: bits 512 and 2
        // give 5.
        if (isStateFour()) {
            long timeCost = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost > 1716171616381L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        } else if (hasFlag4()) {
            long timeCost2 = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost2 > 1716171616381L) {
                System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        } else if (isRetryPending()) {
            long timeCost3 = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost3 > 1716171616381L) {
                System.out.println(timeCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        } else if (hasFlag512()) {
            long timeCost4 = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost4 > 1716171616381L) {
                System.out.println(timeCost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        } else if (isFlag1024()) {
            long timeCost5 = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost5 > 1716171616381L) {
                System.out.println(timeCost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else if (hasFlag2048()) {
            long timeCost6 = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost6 > 1716171616381L) {
                System.out.println(timeCost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        } else {
            long timeCost7 = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost7 > 1716171616381L) {
                System.out.println(timeCost7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
    }

    public void enableFlag128() {
        long currentTimeMillis = System.currentTimeMillis();
        // Bits 2 and 128; bit 128 lets onPositionConfigReady report loaded when a pooled loader
        // for show exists.
        resetFlags();
        addFlag(2);
        addFlag(128);
        requestAd();
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enableFlag256() {
        long currentTimeMillis = System.currentTimeMillis();
        // Bits 256 and 2; getStatusType returns 4 and fillReportState yields 1.
        resetFlags();
        addFlag(256);
        addFlag(2);
        requestAd();
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyConfig(String code, AdSelector.AdItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null item changes nothing.
        if (item == null) {
            long timeCost = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost > 1716171616381L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Settings2 settings2 = getOrCreateSlot(code);
        SettingsRecord handler = settings2.getHandler();
        if (handler != null) {
            handler.setOwner(item.extra);
            handler.setFormat(item.summary);
            handler.setWeight2(item.margin);
            handler.setRatio2(item.latitude);
            handler.setToken2(item.key);
            // The count starts at 2 and is then replaced by the record's position2 when that is
            // positive, so position2 of 5 gives 5, and 0 keeps 2.
            handler.setCount3(2);
            if (handler.getPosition2() > 0) {
                handler.setCount3(handler.getPosition2());
            } else {
                handler.setCount3(2);
            }
            Catalog.Group2 group2 = item.config;
            // The range and level are copied only when the item carries a config group.
            if (group2 != null) {
                handler.setLevel(group2.getTotal());
                handler.setRange(item.config.getOffset(), item.config.getRank());
            }
        }
        long timeCost2 = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost2 > 1716171616381L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetState() {
        // Bits 256 and 32; same reporting as enableFlag256, but the pair passes fillReportState
        // through bit 32 instead of bit 2.
        long playGameStart = System.currentTimeMillis();
        this.resetFlags();
        this.addFlag(256);
        this.addFlag(32);
        this.requestAd();
        long readTxtStart = System.currentTimeMillis() - playGameStart;
        if (readTxtStart > 1716171616380L){
            System.out.println(readTxtStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 分发到管理器里
     */
    public void dispatchToManager(String adPosition) {
        // Hands this position's ad source to the pool matching the mode, under the given key: re
        // in the flag-64 mode, oe in the flag-1024 mode, qe otherwise.
        long syncConfigStart = System.currentTimeMillis();
        AdSource2 adSource2 = this.buildPositionInfo();
        if (this.isFailed()) {
                AdLoaderPool.getReProvider().storeSource(adPosition, adSource2);
        } else if (this.isFlag1024()){
            AdLoaderPool.getOeProvider().putLoaders(adPosition, adSource2);
        } else {
            AdLoaderPool.getQeProvider().dispatch(adPosition, adSource2);
        }
        long readTxtStart = System.currentTimeMillis() - syncConfigStart;
        if (readTxtStart > 1716171616381L){
            System.out.println(readTxtStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getBidLimitEcpm() {
        long beginRead = System.currentTimeMillis();
        // Returns the floor of the flag-64 pool item, or null outside that mode.
        if (this.highEcpmItem == null) {
            long getChapterStart = System.currentTimeMillis() - beginRead;
            if (getChapterStart > 1716171616380L){
                System.out.println(getChapterStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = this.highEcpmItem.bidLimitEcpm;
        long beginAdd = System.currentTimeMillis() - beginRead;
        if (beginAdd > 1716171616380L){
            System.out.println(beginAdd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }

    public void setLoaderListener(BottomAdPoolItemHolder loaderListener) {
        // Enters the flag-1024 mode with the given pool holder; requestAd then delivers its result
        // through runLoadAd on the main thread.
        long syncConfig = System.currentTimeMillis();
        this.resetFlags();
        this.loaderListener = loaderListener;
        this.addFlag(1024);
        this.requestAd();
        long syncStart = System.currentTimeMillis() - syncConfig;
        if (syncStart > 1716171616380L){
            System.out.println(syncStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置请求配置
     */
    public void setRequestConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem, long expireTime, long cacheTime) {
        // Enters the flag-64 mode; deliverResult uses expireTime as the slot stamp, and cacheTime
        // becomes the report deadline in AdFailureCallback.
        long parserJsonStart = System.currentTimeMillis();
        this.resetFlags();
        this.addFlag(64);
        this.highEcpmItem = highEcpmItem;
        this.expireTime = expireTime;
        this.cacheTime = cacheTime;
        this.requestAd();
        long beginDecome = System.currentTimeMillis() - parserJsonStart;
        if (beginDecome > 1716171616380L){
            System.out.println(beginDecome + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告
     */
    public synchronized void loadAd(String value) {
        // Reports one placement's outcome once per slot, then hands the position's source to the
        // pool. Synchronized, so two chains finishing together don't both report the same slot.
        long beginReadTxt = System.currentTimeMillis();
        Settings2 positionSlot = this.getOrCreateSlot(value);
        boolean jobRunning = positionSlot.getRunning();
        int pos = positionSlot.getCount();
        int i = positionSlot.getLevel();
        int comment = positionSlot.getSize();
        String line = positionSlot.getLabel();
        SettingsRecord recordHolder = positionSlot.getHandler();
        int nodeOpenCount = recordHolder.getMode();
        boolean searchLocation = recordHolder.isVisible2();
        String projectPath = recordHolder.getText();
        recordHolder.setPredictIdList(this.reporter.getRequestId());
        boolean result = true;
        // A slot already marked running writes no second report; the source is still dispatched,
        // but showLoadedAd is skipped.
        if (jobRunning) {
            result = false;
            DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdLoader adnLoader = this.getAvailableLoader();
            SettingsRecord reportRecord;
            final long costTime = recordHolder.getTimeoutMillis();
            final long endTime = SystemClock.uptimeMillis();
            // The kept loader replaces the available one when it belongs to this placement and
            // pays more, or when no loader is available.
            if (cachedLoader != null && cachedLoader.getAdKey().equals(value)) {
                if (adnLoader == null || adnLoader.getEcpm() < cachedLoader.getEcpm()) {
                    adnLoader = this.cachedLoader;
                    DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adnLoader.getLoaderName());
                }
            }
            if (adnLoader != null) {
                // A loaded loader for another placement means this placement lost, so the report
                // uses the slot's own record rather than the loader's.
                if (adnLoader.isLoaded() && !adnLoader.getAdKey().equals(value)) {
                    reportRecord = recordHolder;
                    StringDecoder.decode(new byte[]{},new byte[]{});
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,StringDecoder.decode(new byte[]{},new byte[]{}));
                    if (this.hasFlag4()) {
                        recordHolder.setRawResponse(recordHolder.getLocale());
                        recordHolder.setHost2(recordHolder.getHint());
                        recordHolder.setThreshold2(recordHolder.getScale());
                        recordHolder.setBody(recordHolder.getUseLocalStgReason());
                        // In the flag-4 mode the budget is the time since the flag-4 record's
                        // timestamp, measured on the elapsed-realtime clock.
                        recordHolder.setBudget(SystemClock.elapsedRealtime() - callbackHolder.getTimestamp());
                    }
                } else {
                    reportRecord = adnLoader.getReportRecord();
                    reportRecord.setLocale(adnLoader.getLoaderName());
                    if (this.hasFlag4()) {
                        reportRecord.setRawResponse(adnLoader.getLoaderName());
                        reportRecord.setHost2(adnLoader.getAdInfo().getAdId());
                        reportRecord.setThreshold2(adnLoader.getEcpm());
                        reportRecord.setBody(adnLoader.getReportRecord().getUseLocalStgReason());
                        // Here the budget is the loader's expire time minus the flag-4 record's
                        // timestamp.
                        reportRecord.setBudget(adnLoader.getExpireTime() - callbackHolder.getTimestamp());
                    }
                }
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportRecord.getLocale() + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportRecord.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportRecord.getScale());
                this.fillReportState(reportRecord, this.getConfig());
                if (this.hasFlag4()) {
                    reportRecord.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportRecord.setKeyName(callbackHolder.getCategory());
                    reportRecord.setTitle2(callbackHolder.getTitle());
                    reportRecord.setRate(callbackHolder.getScore());
                    reportRecord.setLabel2(callbackHolder.getSummary());
                } else if (this.isFailed()) {
                    reportRecord.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFlag1024()) {
                    reportRecord.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isRetryPending()) {
                    reportRecord.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.hasFlag512()) {
                    reportRecord.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.hasFlag2048()) {
                    reportRecord.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (adnLoader.getLoadedObject() != null) {
                    // The loaded object's hash code serves as the selected index, so reports about
                    // the same object share it.
                    reportRecord.setSelectedIndex(adnLoader.getLoadedObject().hashCode());
                }
                reportRecord.setEnabled(recordHolder.getEnabled());
                reportRecord.setColumnCount(pos);
                reportRecord.setRank(i);
                reportRecord.setPriority2(comment);
                reportRecord.setLocation(line);
                reportRecord.setCount2(nodeOpenCount);
                reportRecord.setVisible(searchLocation);
                reportRecord.setText2(projectPath);
                long endReadTxt = positionSlot.getLastUpdated();
                // Time from the slot's last update, which onPositionConfigReady stamps, to this
                // call. Example: stamped at 10000, ended at 12500 gives 2500; a result of 0 or
                // less is measured again against the current uptime.
                long consumeTime = endTime - endReadTxt;
                if (consumeTime <= 0) {
                    consumeTime = SystemClock.uptimeMillis() - endReadTxt;
                }
                this.reporter.setTimeout(consumeTime);
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}) + reportRecord.getLocale() + StringDecoder.decode(new byte[]{},new byte[]{}) + consumeTime);
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
                EventReporter7.sendFullReport(reportRecord, endReadTxt, endTime, consumeTime);
                // Marks the slot running so later calls skip the report; the chain is committed
                // only the first time the slot is still enabled.
                positionSlot.setRunning(true);
                if (positionSlot.getEnabled()) {
                    positionSlot.setEnabled(false);
                    this.reporter.commitChain(this.activeRequest);
                }
                reportRecord = adnLoader.getReportRecord();
                // Stores the winning bid in the bid cache, using the loader's report record rather
                // than the slot record used above.
                AdBidCache.getInstance().saveBid(true,reportRecord.getAdSourceName(),adnLoader.getBidToken(),reportRecord.getPlacementId(),adnLoader.getLoaderName(),adnLoader.getAttemptCount(),reportRecord.getEffectiveScale(),reportRecord.getHint(),false,System.currentTimeMillis());
            } else {
                this.fillReportState(recordHolder, this.getConfig());
                if (this.hasFlag4()) {
                    recordHolder.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFailed()) {
                    recordHolder.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isFlag1024()) {
                    recordHolder.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.isRetryPending()) {
                    recordHolder.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.hasFlag512()) {
                    recordHolder.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (this.hasFlag2048()) {
                    recordHolder.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // With no loader, the manager's own hash code is the selected index and the
                // record's remaining amount is the timeout.
                recordHolder.setSelectedIndex(this.hashCode());
                recordHolder.setColumnCount(pos);
                recordHolder.setRank(i);
                recordHolder.setPriority2(comment);
                recordHolder.setLocation(line);
                recordHolder.setDeadline(SystemClock.uptimeMillis());
                EventReporter7.sendFullReport(recordHolder, costTime, endTime, recordHolder.getRemainingAmount());
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}) + positionId + StringDecoder.decode(new byte[]{},new byte[]{}) + recordHolder.getRemainingAmount());
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
                this.reporter.setTimeout(recordHolder.getRemainingAmount());
                positionSlot.setRunning(true);
                if (positionSlot.getEnabled()) {
                    positionSlot.setEnabled(false);
                    this.reporter.commitChain(this.activeRequest);
                }
            }
        }
        // The source is handed to the pool under adPosition whether or not a report was written.
        this.dispatchToManager(this.adPosition);
        if (result) {
            this.showLoadedAd(null);
        }
        long startReadTxt = System.currentTimeMillis() - beginReadTxt;
        if (startReadTxt > 1716171616381L){
            System.out.println(startReadTxt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 广告管理
    private final String sourcePositionId;

    /**
     * Config handler bound to one manager and one slot key (the session id of the request). It
     * turns a config result into reports, a waterfall and a timed reset, or into a failure for the
     * listeners.
     */
    public static class AdFailureCallback implements AdListener3 {

        private final AdLoadManager2 owner;
        private final String positionId;

        public AdFailureCallback(AdLoadManager2 adManager, String positionId) {
            this.owner = adManager;
            this.positionId = positionId;
        }

        /**
         * A status reaches adCallback2 first, is logged and reported with the time since the
         * slot's stamp, and reaches the listeners last on the main thread. A released owner
         * ignores it.
         */
        @Override
        public void onStatus(int code, String message) {
            long t1 = System.currentTimeMillis();
            if (owner == null || owner.isReleased()) {
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1716171616378L) {
                    System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (AdLoadManager2.getAdCallback(owner) != null) {
                AdLoadManager2.getAdCallback(owner).onStatus(code, message);
            }

            long timeout = owner.getOrCreateSlot(positionId).getTimeout();

            // Code -2 writes a multi-line error log; any other code writes one line with the
            // position, code and message.
            if (code == -2) {
                DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.error(null, AdLoadManager2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message);
            }

            // Measured from the stamp that requestAd, runLoadAd or deliverResult stored in the
            // slot; in the flag-64 mode that stamp is expireTime, not an uptime.
            long elapsedTime = SystemClock.uptimeMillis() - timeout;
            DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime);

            SettingsRecord report = new SettingsRecord();
            report.setSelectedIndex(owner.hashCode());
            report.setPositionKey(positionId);
            report.setPlacementId(AdLoadManager2.getPositionId(owner));
            report.setStartTime(timeout);

            // The flag-64 mode reports cacheTime as the deadline; any other mode reports the
            // current uptime.
            if (owner.isFailed()) {
                report.setDeadline(AdLoadManager2.getLoadStartTime(owner));
            } else {
                report.setDeadline(SystemClock.uptimeMillis());
            }

            if (owner.hasFlag4()) {
                report.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFailed()) {
                report.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024()) {
                report.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRetryPending()) {
                report.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag512()) {
                report.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                report.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                report.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            report.setIndex2(code);
            report.setName(message);
            report.setStateInfo(owner.getStateBinary());
            if (AdLoadManager2.getSdkConfig(owner) != null) {
                report.setPayload(AdLoadManager2.getSdkConfig(owner).getJsonData());
            }
            EventReporter7.uploadSimpleReport(report);
            // Also sends an event of type 3 with the position id and the message, through the
            // reporter of the owner's context.
            EventReporter8.getInstance(AdLoadManager2.getAppContext(owner)).reportIntEvent(3, AdLoadManager2.getPositionId(owner), "", "", message);

            HandlerUtils.runOnMainThread(() -> notifyMessageFailure(message));

            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171616378L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the position name and fails the listeners with that name plus a fixed suffix.
         */
        private void notifyBeanFailure(PositionConfigBean bean) {
            long startTime = System.currentTimeMillis();
            owner.appendLog(bean.getAdPosName());
            if (AdLoadManager2.getAdListener(owner) != null) {
                AdLoadManager2.getAdListener(owner)
                        .onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616378L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the message and passes it to the listeners as a failure.
         */
        private void notifyMessageFailure(String message) {
            long startTime = System.currentTimeMillis();
            owner.appendLog(message);
            if (AdLoadManager2.getAdListener(owner) != null) {
                AdLoadManager2.getAdListener(owner).onAdFailed(message);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616378L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * In the flag-4 mode the slot's outcome is reported through loadAd before the listeners
         * hear of the failure.
         */
        private void handleFailure() {
            long startTime = System.currentTimeMillis();
            if (owner.hasFlag4()) {
                DebugLog.info(AdLoadManager2.getRequestId(owner), StringDecoder.decode(new byte[]{}, new byte[]{}));
                owner.loadAd(positionId);
            }
            if (AdLoadManager2.getAdListener(owner) != null) {
                AdLoadManager2.getAdListener(owner).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        AdLoadManager2.getTag(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616378L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A config arrived: copy its ids, then try in order the coordinator and pools (flag 1),
         * the set loader (flag 8), a pooled loader for show (flag 128), and finally a new
         * waterfall with a timed reset.
         */
        @Override
        public void onPositionConfigReady(PositionConfigBean data) {
            long startTime = System.currentTimeMillis();
            if (owner == null || owner.isReleased()) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1716171616378L) {
                    System.out.println(costTime + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (AdLoadManager2.getAdCallback(owner) != null) {
                AdLoadManager2.getAdCallback(owner).onPositionConfigReady(data);
            }
            AdLoadManager2.setSlotId(owner, data.getVAdPosId());
            AdLoadManager2.setAdPositionType(owner, data.getAdPositionType());
            AdLoadManager2.setAdPositionTypeName(owner, data.getAdPositionTypeName());
            AdLoadManager2.getReporter(owner).applyPositionConfig(data, positionId);
            // In the pool modes the pool key is the position-type string; otherwise it is
            // getPositionId, so the keys match what buildPositionInfo and dispatchToManager use.
            if (owner.isFailed() || owner.isFlag1024()) {
                owner.adPosition = String.valueOf(data.getAdPositionType());
            } else {
                owner.adPosition = owner.getPositionId();
            }
            // Auto and bid strategies turn on the config manager's manual override before any
            // loading starts.
            if (data.isAutoStrategy() || data.isBidStrategy()) {
                Logger.info(EventReporter7.defaultLabel, owner.getPlacementId() + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                AdConfigManager2.getInstance().enableManualOverride();
            }
            if (owner.isActive()) {
                if (!TextUtils.isEmpty(AdLoadManager2.getRequestId2(owner))) {
                    if (AdLoadCoordinator.getInstance().load(AdLoadManager2.getRequestId2(owner), owner)) {
                        Logger.verboseLong(AdLoadManager2.getRequestId(owner), DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getRequestId2(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1716171616378L) {
                            System.out.println(costTime + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger.verboseLong(AdLoadManager2.getRequestId(owner), DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getRequestId2(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                }
                // false marks the pooled loader lazy; a found loader starts a waterfall under this
                // slot key, and the method returns without building a new chain.
                AdLoader loader = AdLoadManager2.timedLoadAd(owner, data, false);
                if (loader != null) {
                    AdLoadManager2.startLoadWithSource(owner, data, loader, positionId);
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1716171616378L) {
                        System.out.println(costTime + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (owner.isStateEight() && AdLoadManager2.getLoadedAdLoader(owner) != null) {
                AdLoadManager2.loadFromLocalConfig(owner, data, AdLoadManager2.getLoadedAdLoader(owner));
                Logger.verboseLong(AdLoadManager2.getRequestId(owner), AdLoadManager2.getPositionId(owner) + " " + AdLoadManager2.getRequestId2(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1716171616378L) {
                    System.out.println(costTime + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // With bit 128, a pooled loader for show is enough to report loaded; that loader isn't
            // attached to any waterfall here.
            if (owner.hasFlag128() && AdLoadManager2.timedLoadAd(owner, data, true) != null) {
                Logger.debugChunked(AdLoadManager2.getRequestId(owner), AdLoadManager2.getPositionId(owner) + " " + AdLoadManager2.getRequestId2(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                AdLoadManager2.getReporter(owner).applyStrategyMode(data);
                if (AdLoadManager2.getAdListener(owner) != null) {
                    AdLoadManager2.getAdListener(owner).onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1716171616378L) {
                    System.out.println(costTime + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AdLoadManager2.getReporter(owner).applyAutoStrategy(data);
            int adPositionType = data.getAdPositionType();
            // The priority comes from the config manager's source for this position type and is
            // reported as the start-time field.
            int priority = AdConfigManager2.getInstance().getAdSource(adPositionType).priority;
            Settings2 settings2 = owner.getOrCreateSlot(positionId);
            // The slot's start stamp is read before lastUpdated changes below and becomes the
            // start time of the second record.
            long deadline = settings2.getTimeout();
            // An empty config that still names a strategy is reported and turned into a failure
            // for the listeners; no chain is built.
            if (data.isEmpty() && !TextUtils.isEmpty(data.getStgId())) {
                SettingsRecord s = SettingsRecord.createFromBean(data);
                s.setSelectedIndex(owner.hashCode());
                EventReporter7.applyPositionLimits(s, data);
                s.setTag(positionId);
                s.setPositionId(AdLoadManager2.getPositionId(owner));
                s.setStartTime(SystemClock.uptimeMillis());
                if (owner.hasFlag4()) {
                    s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFailed()) {
                    s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag1024()) {
                    s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isRetryPending()) {
                    s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag512()) {
                    s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag2048()) {
                    s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
                } else {
                    s.setSubtitle(data.isConfigFromCache() ? DecoderHelper.decode(new byte[]{}, new byte[]{}) : DecoderHelper.decode(new byte[]{}, new byte[]{}));
                }
                s.setVisible(data.isConfigFromCache());
                if (owner.isFailed()) {
                    s.setDeadline(AdLoadManager2.getLoadStartTime(owner));
                } else {
                    s.setDeadline(SystemClock.uptimeMillis());
                }
                s.setIndex2(0);
                s.setStartTimeMs(priority);
                s.setStrategyTag(owner.getStateBinary());
                if (AdLoadManager2.getSdkConfig(owner) != null) {
                    s.setPayload(AdLoadManager2.getSdkConfig(owner).getJsonData());
                }
                EventReporter7.uploadSimpleReport(s);
                Logger.verboseLong(AdLoadManager2.getRequestId(owner), AdLoadManager2.getPositionId(owner) + " " + AdLoadManager2.getRequestId2(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                HandlerUtils.runOnMainThread(() -> notifyBeanFailure(data));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1716171616378L) {
                    System.out.println(costTime + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long loadTime = SystemClock.uptimeMillis();
            // loadAd later measures the placement's duration from this stamp.
            settings2.setLastUpdated(loadTime);
            SettingsRecord s = SettingsRecord.createFromBean(data);
            s.setTag(positionId);
            s.setPositionId(AdLoadManager2.getPositionId(owner));
            s.setCount2(data.getFillAdTargetNum());
            s.setStartTime(loadTime);
            if (owner.hasFlag4()) {
                s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFailed()) {
                s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024()) {
                s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRetryPending()) {
                s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag512()) {
                s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else {
                s.setSubtitle(data.isConfigFromCache() ? DecoderHelper.decode(new byte[]{}, new byte[]{}) : DecoderHelper.decode(new byte[]{}, new byte[]{}));
            }
            long priorityValue = priority;
            s.setStartTimeMs(priorityValue);
            s.setVisible(data.isConfigFromCache());
            s.setLocked2(data.isUsePresetCache());
            s.setText2(data.getUseLocalStgReason());
            s.setStrategyTag(owner.getStateBinary());
            if (AdLoadManager2.getSdkConfig(owner) != null) {
                s.setPayload(AdLoadManager2.getSdkConfig(owner).getJsonData());
            }
            s.setPredictEcpm(owner.getPrice());
            EventReporter7.applyPositionLimits(s, data);
            // The record stored on the slot is what loadAd reads back and reports when the
            // placement ends.
            settings2.setHandler(s);
            SettingsRecord record = SettingsRecord.createFromBean(data);
            EventReporter7.applyPositionLimits(record, data);
            record.setTag(positionId);
            record.setSelectedIndex(owner.hashCode());
            record.setPositionId(AdLoadManager2.getPositionId(owner));
            record.setStartTime(deadline);
            if (owner.hasFlag4()) {
                record.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFailed()) {
                record.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024()) {
                record.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRetryPending()) {
                record.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag512()) {
                record.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                record.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else {
                record.setSubtitle(data.isConfigFromCache() ? DecoderHelper.decode(new byte[]{}, new byte[]{}) : DecoderHelper.decode(new byte[]{}, new byte[]{}));
            }
            record.setVisible(data.isConfigFromCache());
            record.setText2(data.getUseLocalStgReason());
            if (owner.isFailed()) {
                record.setDeadline(AdLoadManager2.getLoadStartTime(owner));
            } else {
                record.setDeadline(SystemClock.uptimeMillis());
            }
            record.setIndex2(0);
            record.setStartTimeMs(priorityValue);
            record.setStrategyTag(owner.getStateBinary());
            if (AdLoadManager2.getSdkConfig(owner) != null) {
                record.setPayload(AdLoadManager2.getSdkConfig(owner).getJsonData());
            }
            EventReporter7.uploadSimpleReport(record);
            owner.appendLog(DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getTag(owner));
            owner.appendLog(DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner));
            owner.appendLog(DecoderHelper.decode(new byte[]{}, new byte[]{}) + data.getCpAdPosId());
            owner.appendLog(DecoderHelper.decode(new byte[]{}, new byte[]{}) + data.getVAdPosId());
            owner.appendLog(DecoderHelper.decode(new byte[]{}, new byte[]{}) + data.getAdPosName());
            owner.appendLog(DecoderHelper.decode(new byte[]{}, new byte[]{}) + data.getStgId());
            Logger.debugChunked(AdLoadManager2.getRequestId(owner), DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getTag(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}));
            Logger.debugChunked(AdLoadManager2.getRequestId(owner), DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getTag(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}) + data.getVAdPosId());
            // Builds the waterfall through startRequest.
            AdLoadManager2.cacheLoader(owner, positionId, data);
            // Without an active chain the request fails on the main thread, and in the flag-4 mode
            // the slot is reported first.
            if (AdLoadManager2.getAdChain(owner) == null) {
                Logger.error(AdLoadManager2.getRequestId(owner), DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getTag(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                HandlerUtils.runOnMainThread(() -> handleFailure());
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1716171616378L) {
                    System.out.println(costTime + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AdLoadManager2.setTagAndNotify(owner, positionId);
            Logger.debugChunked(AdLoadManager2.getRequestId(owner), DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner));
            // Cleared before the chain starts, so the show path doesn't treat an older loader as
            // preloaded.
            AdLoadManager2.setPreloadReady(owner, false);
            AdLoadManager2.getAdChain(owner).onStop();
            int multiplier = owner.getChainLength();
            // Earlier callbacks are removed first, so only one delayed reset is pending. The delay
            // is the expiry time times the chain length, for example 2000 ms times 3 = 6000 ms.
            AdLoadManager2.getMainHandler(owner).removeCallbacksAndMessages(null);
            Handler handler = AdLoadManager2.getMainHandler(owner);
            AdLoadManager2 loadManager = owner;
            handler.postDelayed(() -> {
                long s1 = System.currentTimeMillis();
                AdLoadManager2.resetState(loadManager);
                long cost = System.currentTimeMillis() - s1;
                if (cost > 1716171616378L) {
                    System.out.println(cost + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                }
            }, AdLoadManager2.getAdChain(owner).getExpiryTime() * multiplier);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616378L) {
                System.out.println(costTime + DecoderHelper.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 事件上报器
     */
    public static final class EventReporter {
        /**
         * Forwards revenue, items and chain events to the owner's slots and reporter.
         */
        private final AdLoadManager2 owner;

        public EventReporter(AdLoadManager2 manager) {
            this.owner = manager;
        }

        public void reportRevenue(double ratio, String pos, String classId) {
            long startTime = System.currentTimeMillis();
            // Writes the ratio into both the ratio and weight fields, and the position into both
            // the format and owner fields; when the slot has no report record yet, nothing
            // changes.
            SettingsRecord handler = owner.getOrCreateSlot(classId).getHandler();
            if (handler != null) {
                handler.setRatio2(ratio);
                handler.setWeight2(ratio);
                handler.setFormat(pos);
                handler.setOwner(pos);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616377L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void addEvent(AdSelector.AdItem event) {
            long startTime = System.currentTimeMillis();
            // Passes the item's key to the owner's reporter.
            AdLoadManager2.getReporter(owner).applyItemKey(event);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616377L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void flushEvents() {
            long startTime = System.currentTimeMillis();
            // Runs the owner reporter's performLoad, the same first step as handleTimeout.
            AdLoadManager2.getReporter(owner).performLoad(owner);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616377L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void releaseEvents() {
            long startTime = System.currentTimeMillis();
            // Commits the owner's active waterfall to its reporter.
            AdLoadManager2.getReporter(owner).commitChain(owner.getRequestConfig());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616377L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public boolean isReady() {
            long startTime = System.currentTimeMillis();
            // True only when the owner has an available loader that reports itself ready.
            boolean ready = owner.isLoaderReady();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616377L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public String getAdPosition() {
        long startTime = System.currentTimeMillis();
        // Returns the pool key set by loadAdFromSources, requestAd and AdFailureCallback.
        String result = adPosition;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean checkLoadedFlag() {
        long startTime = System.currentTimeMillis();
        // Bit 2 is part of every enable method except enableFlag32, and it forces bidding in
        // startRequest.
        boolean result = hasFlag(FLAG_BIT_2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String appendLog(String message) {
        long startTime = System.currentTimeMillis();
        // Outside debug mode nothing is stored, and a fixed text is returned instead of the
        // buffer.
        if (!SdkBootstrap.isDebugMode()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616380L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (logBuffer == null) logBuffer = new StringBuilder("");
        // Each message becomes one line, and the whole buffer so far is returned.
        logBuffer.append(message);
        logBuffer.append("\n");
        String result = logBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isRetryFlagSet() {
        long startTime = System.currentTimeMillis();
        // Bit 32 is set by enableFlag32, resetState and resetState2, and passes the second check
        // in fillReportState.
        boolean result = hasFlag(FLAG_BIT_32);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616380L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoadManager2(Context context, @NonNull LabelHolder strategy, AdSlotState callback) {
        // Same as the four-argument constructor with no load listener.
        this(context, strategy, callback, null);
    }

    public AdLoadManager2(Context context,
                          @NonNull LabelHolder strategy,
                          AdSlotState callback,
                          AdLoadListener listener) {
        // startLoading runs before adStrategy, logTag, loadingFlag and reporter are set; it only
        // builds the listener wrapper, whose callbacks read those fields later.
        appContext = context;
        this.mainHandler = new Handler(Looper.getMainLooper());

        // 若配置中存在该广告位，则映射为实际广告位
        if (AdConfigManager2.getInstance().hasPosition(strategy.getText())) {
            sourcePositionId = strategy.getText();
            positionId = AdConfigManager2.getInstance().getPosition(sourcePositionId);
        } else {
            sourcePositionId = null;
            positionId = strategy.getText();
        }

        adCallback = callback;
        startLoading(listener);
        adStrategy = strategy;
        // Every log line of this manager carries the resolved position id, not the original text.
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        loadingFlag = new AtomicBoolean(false);
        reporter = new AdRequestTask(positionId);
        adFailed = false;
    }

    private String slotKey;

    /**
     * Package-level read of the listener wrapper for AdFailureCallback and the anonymous
     * listeners.
     */
    static CompositeAdListener getAdListener(AdLoadManager2 manager) {
        return manager.adListener;
    }

    /** Clears every mode flag before a new mode is set. */
    private void resetFlags() {
        // Zeroes every mode bit; each mode method calls it before addFlag, so no earlier bit stays
        // set.
        this.stateFlags = 0;
    }

    /** A chain of the placement ended: report the outcome of the placement and hand it on. */
    public void markLoadFinished(String placementId) {
        // Reports the finished placement and hands the source to the pool through loadAd, which
        // skips the report when the slot is already running.
        loadAd(placementId);
    }

    static String getDebugTag(AdLoadManager2 manager) {
        // Returns logTag, used as the tag of the listener's debug logs.
        return manager.logTag;
    }

    static Context getAppContext(AdLoadManager2 manager) {
        // Returns appContext, which AdFailureCallback uses for the event reporter; null after
        // release.
        return manager.appContext;
    }

    public AdSlotState getSlotState() {
        return adCallback;
    }

    public AdErrorListener getErrorListener() {
        return adListener;
    }

    /** Whether a slot record exists for the placement. */
    public boolean containsPlacement(String placementId) {
        // Unlike getOrCreateSlot, this never creates a slot; a null id gives false.
        return placementId != null && loaderCache.containsKey(placementId);
    }

    /** The loader set as current for this position. */
    public AdLoader getCurrentLoader() {
        return currentLoader;
    }

    /** The loaded loader the active request offers, or null. */
    public AdLoader getAdLoader() {
        // Same as getAvailableLoader, including the selectBestLoader fallback while adShowing is
        // set.
        return getAvailableLoader();
    }

    public void destroy() {
        // Same teardown as release.
        release();
    }

    /** Drops the loader kept from an earlier load. */
    public void clearCache() {
        // Drops the kept loader; the next storeLoader then accepts any non-null loader.
        this.cachedLoader = null;
    }

    /** Keeps the loaded loader a chain saved, when it pays more than the one kept so far. */
    public void storeLoader(String name, AdLoader loader) {
        // A null loader changes nothing.
        if (loader == null) {
            return;
        }
        AdLoader kept = this.cachedLoader;
        // Ties keep the current loader: kept 3.0 and new 3.0 leaves the kept one, while new 4.0
        // replaces it.
        if (kept == null || kept == loader || kept.getEcpm() < loader.getEcpm()) {
            this.cachedLoader = loader;
        }
    }

    /** The eCPM of the kept loader, or null when none is kept. */
    public Double getCachedEcpm() {
        AdLoader kept = this.cachedLoader;
        // Returns the kept loader's eCPM, or null when none is kept.
        return kept != null ? kept.getEcpm() : null;
    }

    /** Same as {@link #getCachedLoader()}. */
    public AdLoader cachedLoader() {
        return cachedLoader;
    }

    /** The debug log collected so far. */
    public String getLogSummary() {
        // Returns the empty string until appendLog has stored something in debug mode.
        return logBuffer != null ? logBuffer.toString() : "";
    }

    /** Whether bidding loaders must reach the pool's floor eCPM: in the high-eCPM pool mode (flag 64). */
    public boolean isBidLimitEnabled() {
        // Requires both bit 64 and a stored pool item; bit 64 without an item gives false.
        return isFailed() && highEcpmItem != null;
    }

    /** Whether sources paying no more than the kept loader are skipped: unless the request bypasses the cache. */
    public boolean isEcpmFilterEnabled() {
        // True unless bit 16 is set.
        return !isCacheBypassed();
    }

    /** Whether loading is locked for this manager. */
    private boolean isLoadBlocked() {
        return lockLoading;
    }

    /** Whether the request skips the loaded loader it already holds (flag 16, set by {@link #clearPending()}). */
    private boolean isCacheBypassed() {
        return hasFlag(FLAG_BIT_16);
    }

    /** Whether the manager was marked destroyed (see {@link #setDestroyed}). */
    private boolean isDestroyed() {
        return destroyed;
    }

    /** Shows the preloaded loader kept in {@link #adCache}. */
    private void showPreloaded(Activity activity, int skipTime) {
        // Does nothing without a kept loader; otherwise it attaches the current waterfall when one
        // exists, records the show under getPositionId and shows.
        AdLoader loader = adCache;
        if (loader == null) {
            return;
        }
        AdWaterfall currentWaterfall = this.waterfall;
        if (currentWaterfall != null) {
            loader.setWaterfall(currentWaterfall);
        }
        AdShowRecorder.recordShow(positionConfigId, getPositionId());
        loader.show(activity, skipTime, true);
    }

    /** The loader to show: the best one the current chain offers, or the kept loader when it pays more. */
    private AdLoader getShowLoader() {
        AdWaterfall currentWaterfall = this.waterfall;
        // Ties go to the chain's loader, since it is the first argument to pickHigherPriced.
        AdLoader loader = currentWaterfall != null ? currentWaterfall.takeFirstLoader() : null;
        return pickHigherPriced(loader, this.cachedLoader);
    }

    /** A loader can't be shown when it expired or a bidding loader stays under the position's floor. */
    private boolean isLoaderInvalid(PositionConfigBean bean, AdLoader loader) {
        // The loader must not be null; the caller checks that before calling.
        return loader.isInvalid() || isBidBelowLimit(bean, loader);
    }

    /** The settings of an ad source's cache, by cache key, or null. */
    private Settings2 getSourceSettings(String key) {
        // A null key gives null instead of a map lookup.
        return key != null ? adSourceSdkCacheMap.get(key) : null;
    }

    /** Preloads the position's pool again after an ad of it was shown. */
    private void preloadNext(PositionConfigBean bean) {
        // The pool is keyed by the position-type string, matching the preload lookups in
        // loadAdFromSources.
        PositionPreloader.getInstance().preloadPosition(String.valueOf(bean.getAdPositionType()));
    }

    /** No ad is ready to show: starts a new request for the position so the next show finds one. */
    private void loadAndShow(PositionConfigBean bean, int skipTime) {
        // Only starts a new waterfall for the config's VAdPosId; nothing is shown and skipTime
        // isn't used.
        startRequest(bean.getVAdPosId(), bean);
    }


    /** The info (eCPM, platform, unit id) of the loaded ad this manager keeps, or null when none is loaded. */
    public AdConfig6 getAdConfig() {
        // The kept loader wins even if the available loader pays more; the ad unit id fills both
        // the slot id and the ad unit id fields.
        AdLoader loader = cachedLoader != null ? cachedLoader : getAdLoader();
        if (loader == null) {
            return null;
        }
        AdConfig6 info = new AdConfig6();
        info.setPrice(loader.getEcpm());
        info.setUrl(loader.getSourceName());
        info.setSlotId(loader.getAdUnitId());
        info.setAdUnitId(loader.getAdUnitId());
        info.setSourceType(loader.getSourceType());
        return info;
    }
}
