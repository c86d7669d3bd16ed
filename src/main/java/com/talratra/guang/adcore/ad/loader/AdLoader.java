/*
 * Base state holder for loading one ad source. It reads the source's third-party id, ad type,
 * priority and sound mode from the position config item, tracks load, show and cache flags, and
 * links loaders through next, previous and fallback. A load runs start, then the subclass's
 * loadAd, then notifyLoaded or one of the onLoadFailed forms; a failure hands over to fallback or
 * else next through loadNext, so one start can run down the chain. Showing goes through show,
 * showAd and doShow, or through attachActivity, and ends in onShown. Many fields and getters are
 * aliases: several listener, slot-state, id and record fields point at the same object, set in the
 * constructor or in copyForShow.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AbstractAdChain;
import unnamed.AdBaseController;
import unnamed.AdEventListener2;
import unnamed.AdListener4;
import unnamed.AdLoadController3;
import unnamed.AdLoadManager2;
import unnamed.AdPlatformInfo;
import unnamed.AdRenderer;
import unnamed.AdSelector;
import unnamed.AdSlotState;
import unnamed.AdSourceConfig;
import unnamed.AdWaterfall;
import unnamed.BaseAdController;
import unnamed.Catalog;
import unnamed.LabelHolder;
import unnamed.PageRef;
import unnamed.SdkBootstrap;
import unnamed.SettingsRecord;
import unnamed.TextHolder;

/**
 * 单个广告源的加载器：持有广告源、广告源配置与加载状态，在瀑布流 / 竞价链中以 next/previous 串联。
 * 具体平台的加载与展示由子类实现。
 */
public abstract class AdLoader {

    /** 缓存的广告默认有效期 */
    private static final long DEFAULT_CACHE_TIME = 30 * 60 * 1000L;
    /**
     * A process-wide counter behind loaderId; incrementAndGet keeps ids distinct across threads.
     */
    private static final AtomicInteger LOADER_SEQ = new AtomicInteger();

    /**
     * Starting value for both bidStatus and rivalBidStatus; onHigherLoaded and onLowerLoaded copy
     * a rival's bidStatus into rivalBidStatus.
     */
    public static final int BID_STATUS_NONE = 0;

    //<editor-fold desc="构造参数">
    protected Context context;
    /**
     * context and adContext start as the same object, and copyForShow replaces both together, so
     * keep them paired when changing either.
     */
    protected Context adContext;
    protected AdBaseController adSource;
    protected PositionConfigBean.PositionConfigItem adConfigItem;
    protected AdListener4 adListener;
    protected AdListener4 loadListener;
    protected AdListener4 adCallback;
    protected AdListener4 loaderCallback;
    protected AdListener4 listener;
    protected AdSlotState slotState;
    protected AdSlotState adSlotState;
    protected AdSlotState adContainer;
    protected AdSlotState AdContainer;
    /** 本方广告位 id */
    protected String adPositionId;
    /** 第三方广告位 id */
    protected String positionId;
    protected String placementId;
    protected String posId;
    protected String slotId;
    protected String codeId;
    public String adCodeId;
    protected String adId;
    protected String logTag;
    protected String tag;
    protected int adType;
    protected Application appContext;
    /** 视频声音模式：0 按平台默认，1 静音，其余有声 */
    protected int soundMode;
    /** 竞价方式，取自广告位配置 */
    protected int bidType;
    /** 本次加载的统计记录 */
    protected SettingsRecord reportData;
    /**
     * adStat, extraInfo, loadTimer and loadStats are further names for the one SettingsRecord
     * created in the constructor, so writing through any of them updates all of them.
     */
    protected SettingsRecord adStat;
    protected SettingsRecord extraInfo;
    /** 加载计时与加载统计，记在本次加载的统计记录上 */
    public SettingsRecord loadTimer;
    public SettingsRecord loadStats;
    //</editor-fold>

    //<editor-fold desc="加载状态">
    public String loaderId;
    /**
     * Null until setEcpm stores a price. getEcpm then falls back to the config item's ecpmPrice,
     * and hasEcpm and hasBidResult test exactly this null.
     */
    public Double ecpm;
    public int priority;
    public int rank;
    public boolean loadStarted;
    public boolean loadFinished;
    public boolean loadSucceeded;
    public boolean failed;
    public boolean isLoaded;
    public boolean isReady;
    public boolean isValid = true;
    public boolean isFinished;
    public boolean fromCache;
    public boolean bidding;
    public boolean consumed;
    public boolean ecpmReady;
    public boolean isChained;
    public boolean loadCompleted;
    public boolean isSuccess;
    public boolean isFailed;
    public boolean cacheAvailable;
    public boolean needsDisplay;
    public boolean required;
    public boolean skipped;
    public String name;
    public String info;
    protected int loadState;
    protected int loadStatus;
    protected String requestId;
    /** 加载成功后平台返回的广告对象 */
    protected BaseAdController<?> adWrapper;
    /**
     * currentAd is what attachActivity renders; destroy clears it together with adWrapper and
     * showingAd.
     */
    protected BaseAdController<?> currentAd;
    protected BaseAdController<?> showingAd;

    private int position;
    private int level;
    private int loadMode;
    private long timeout;
    private double floorPrice;
    private boolean enabled = true;
    private boolean destroyed;
    private boolean shown;
    protected boolean showing;
    private boolean used;
    private boolean taken;
    private boolean shared;
    private boolean standby;
    private boolean cacheFirst;
    private boolean cached;
    private boolean lazyLoad;
    private boolean activated;
    private boolean loadTimeout;
    private boolean preload;
    private boolean countShow;
    private int shareCount;
    private int loadCount;
    /**
     * Minus one until setCacheIndex assigns a slot.
     */
    private int cacheIndex = -1;
    private int bidStatus = BID_STATUS_NONE;
    private int rivalBidStatus = BID_STATUS_NONE;
    private long loadStartTime;
    private long cacheStartTime;
    /**
     * Starts at 30 * 60 * 1000 = 1,800,000 ms and nothing in this class assigns it again, so a
     * loader expires 30 minutes after cacheStartTime.
     */
    private long cacheTime = DEFAULT_CACHE_TIME;
    private String failReason;
    private String positionKey;
    private PositionConfigBean positionConfig;
    /**
     * loadNext tries next after a failure unless fallback is set, in which case fallback is tried
     * instead. prepareForCache and onRemoved clear next and previous.
     */
    private AdLoader next;
    private AdLoader previous;
    private AdLoader fallback;
    private AdSourceConfig sourceConfig;
    private AdWaterfall owner;
    private AdWaterfall callback;
    private AdWaterfall waterfall;
    private AdLoadController3 controller;
    private AdLoadManager2 loadManager;
    private LabelHolder labelHolder;
    private AdSelector.AdItem bidItem;
    private Catalog.Measurement bidMeasurement;
    //</editor-fold>

    protected AdLoader(Context context, AdBaseController adSource, PositionConfigBean.PositionConfigItem configItem,
                       AdListener4 listener, AdSlotState params, String adPositionId) {
        // The constructor copies one listener, one slot state and one third-party id into several
        // alias fields each. Later code reads whichever alias it uses, so these fields must be set
        // together.
        this.context = context;
        this.adContext = context;
        // Uses the context's application only when it is an Application instance; a null context
        // or any other case falls back to SdkBootstrap's application.
        this.appContext = context != null && context.getApplicationContext() instanceof Application
                ? (Application) context.getApplicationContext() : SdkBootstrap.getApplication();
        this.adSource = adSource;
        this.adConfigItem = configItem;
        this.adListener = listener;
        this.loadListener = listener;
        this.adCallback = listener;
        this.loaderCallback = listener;
        this.listener = listener;
        this.slotState = params;
        this.adSlotState = params;
        this.adContainer = params;
        this.AdContainer = params;
        this.adPositionId = adPositionId;
        // A null configItem leaves every third-party id field null and leaves adType, priority and
        // soundMode at 0.
        String thirdId = configItem != null ? configItem.getAdId() : null;
        this.positionId = thirdId;
        this.placementId = thirdId;
        this.posId = thirdId;
        this.slotId = thirdId;
        this.codeId = thirdId;
        this.adCodeId = thirdId;
        this.adId = thirdId;
        if (configItem != null) {
            this.adType = configItem.getAdType();
            this.priority = configItem.getPriorityS();
            this.soundMode = configItem.getMuted();
        }
        // Each construction draws the next counter value; for example, the third loader built in
        // the process gets "3".
        this.loaderId = String.valueOf(LOADER_SEQ.incrementAndGet());
        this.name = getSourceName();
        this.logTag = getClass().getSimpleName();
        this.tag = logTag;
        // Each loader gets a fresh record. copyForShow keeps it, so a loader shown on another
        // position still reports into the same record.
        this.reportData = new SettingsRecord();
        this.adStat = reportData;
        this.extraInfo = reportData;
        this.loadTimer = reportData;
        this.loadStats = reportData;
    }

    //<editor-fold desc="子类实现">

    /** 发起平台请求 */
    public abstract void loadAd();

    /**
     * Subclasses override either this method or doShow; the base versions both end in onShown,
     * which sets shown and used.
     */
    public void showAd(Activity activity) {
        doShow(activity);
    }

    /** 由不重写 {@link #showAd(Activity)} 的子类实现平台展示；默认记为已展示 */
    public void doShow(Activity activity) {
        onShown();
    }

    /**
     * 原生广告的展示：由广告位按广告样式生成展示视图，填入已加载的广告数据，放进广告位容器。
     * 广告位没有提供视图时直接使用平台广告自带的视图。
     */
    public void attachActivity(Activity activity) {
        // Fails the show through notifyShowFailed when there is no loaded ad or no container; the
        // reason passed is whatever failReason holds, which may be null.
        ViewGroup container = slotState != null ? slotState.getContainer() : null;
        if (currentAd == null || container == null) {
            notifyShowFailed(getFailReason());
            return;
        }
        // Views are created with the given Activity when there is one, otherwise with the loader's
        // current context, which copyForShow may have replaced.
        Context viewContext = activity != null ? activity : context;
        AdEventListener2 viewFactory = slotState.getListener();
        // Style 0 is passed when there is no config item.
        int adStyle = adConfigItem != null ? adConfigItem.getAdStyle() : 0;
        // The factory's view passes through wrapBidResponse so a subclass can swap it. Without a
        // factory, renderer is null and the platform's own view is used.
        AdRenderer renderer = wrapBidResponse(viewFactory != null
                ? viewFactory.createAdView(adStyle, viewContext, container, currentAd) : null);
        View adView;
        if (renderer != null) {
            // Fills the factory view with the loaded ad before its root is taken for the
            // container.
            renderer.setNativeDate(currentAd);
            adView = renderer.getRootView();
        } else {
            adView = currentAd.getAdView();
        }
        if (adView == null) {
            notifyShowFailed(getFailReason());
            return;
        }
        // Detaches the view from any other parent first, because a View can have only one parent
        // and addView throws otherwise.
        if (adView.getParent() instanceof ViewGroup && adView.getParent() != container) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // A view already inside this container is left as it is; otherwise the container is
        // emptied so only this ad view remains.
        if (adView.getParent() == null) {
            container.removeAllViews();
            container.addView(adView);
        }
        // Only the platform's own view is bound here, because a factory-built view was already
        // filled by setNativeDate.
        if (renderer == null) {
            currentAd.bindView(container, adView);
        }
        onShown();
    }

    /** 广告位生成的展示视图，子类可替换为平台需要的样式 */
    public AdRenderer wrapBidResponse(AdRenderer renderer) {
        return renderer;
    }

    /** 页面回到前台：重新激活本加载器，子类同时恢复平台广告 */
    public void resume() {
        // activate also clears taken, so after resume the loader counts as free for isInUse and
        // isRemovable.
        activate();
    }

    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    /**
     * Base loaders report OTHER. isBannerAd, isScreenAd, isVideoAd and isInteractionAd all branch
     * on this value through getSourceType.
     */
    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    public AdBaseController getSourceInfo() {
        return adSource;
    }

    /** 平台返回的原始广告数据，供读取素材信息上报；子类按平台取出 */
    public Object fetchResponse() throws Throwable {
        // Declared to throw Throwable, so every caller has to catch or rethrow. The base version
        // returns adWrapper, which is null after destroy.
        return adWrapper;
    }

    /** 竞价与奖励回调使用的用户标识 */
    public String getUserId() {
        // getRewardCallbackValue returns this same id.
        return SdkBootstrap.getDeviceId(appContext);
    }

    /** 随请求带给平台、在奖励回调中原样返回的数据：广告位传入的附加参数 */
    public String getCustomData() {
        // Serializes the slot's JSON extras with toString. No slot state or no JSON gives null,
        // which getMediaExtra, getRewardCallbackExtra and buildExtraInfo(true) pass on.
        JSONObject data = slotState != null ? slotState.getJsonData() : null;
        return data != null ? data.toString() : null;
    }

    public String getMediaExtra() {
        return getCustomData();
    }

    public String getRewardCallbackValue() {
        return getUserId();
    }

    public String getRewardCallbackExtra() {
        return getCustomData();
    }

    public String buildExtraInfo(boolean withCustomData) {
        return withCustomData ? getCustomData() : null;
    }

    /** 服务端竞价请求所带的客户端 IP，取自广告位配置 */
    public String getIp() {
        // The config item's ip wins. The position config's ip is used only when the item is
        // missing or has no ip, and if both are missing the result is null.
        if (adConfigItem != null && adConfigItem.getIp() != null) {
            return adConfigItem.getIp();
        }
        return positionConfig != null ? positionConfig.getIp() : null;
    }

    /** 展示需要 Activity 的平台用来判断是否拿得到 */
    public boolean hasActivity() {
        // True when the loader's own context is an Activity, or when the slot state can supply
        // one.
        return context instanceof Activity || (slotState != null && slotState.getActivity() != null);
    }

    /** 服务端竞价请求参数，子类按平台包装 */
    public TextHolder wrapBidRequest(TextHolder request) {
        return request;
    }

    public boolean supportsPreload() {
        return preload;
    }

    /** 上报展示监测；子类另行请求平台的监测地址 */
    public void reportImpressionUrls() {
        // Only records countShow; show(activity, count, countShow) also sets this flag, and
        // isCountShow reads it.
        countShow = true;
    }

    public boolean isSupported() {
        return true;
    }

    public boolean canLoad() {
        return enabled && !destroyed;
    }

    /**
     * A successful load is not enough: a destroyed loader, or one past cacheTime, is not ready,
     * and resolveLoader relies on this check.
     */
    public boolean isReady() {
        return loadSucceeded && !destroyed && !isExpired();
    }

    public boolean isValid() {
        return !destroyed && !isExpired();
    }

    /** 有已加载、未失效的广告可展示 */
    public boolean hasAd() {
        return loadSucceeded && !destroyed && !isExpired();
    }

    /**
     * Also requires that the ad has not been shown yet, since onShown sets used; copyForShow
     * clears used again.
     */
    public boolean isAvailable() {
        return isReady() && !used;
    }

    public boolean supportsBidding() {
        return isBiddingMode();
    }

    /** 竞价结果已确定 */
    public void onResultReady() {
        ecpmReady = true;
    }

    /** 价格更高的加载器已加载成功 */
    public void onHigherLoaded(AdLoader higherLoader) {
        // Copies the other loader's bidStatus so this loader keeps the rival's result; a null
        // argument leaves rivalBidStatus unchanged.
        if (higherLoader != null) {
            rivalBidStatus = higherLoader.bidStatus;
        }
    }

    /** 价格更低的加载器已加载成功 */
    public void onLowerLoaded(AdLoader lowerLoader) {
        if (lowerLoader != null) {
            rivalBidStatus = lowerLoader.bidStatus;
        }
    }

    /**
     * Setting destroyed makes canLoad, isReady, isValid, start and show all refuse this loader
     * from now on. Listeners and chain links are kept.
     */
    public void destroy() {
        destroyed = true;
        adWrapper = null;
        currentAd = null;
        showingAd = null;
    }
    //</editor-fold>

    //<editor-fold desc="加载流程">

    public void prepareLoad() {
        // uptimeMillis does not jump with wall-clock changes, so load durations stay correct;
        // cache age uses currentTimeMillis instead.
        loadStartTime = SystemClock.uptimeMillis();
        loadFinished = false;
        loadSucceeded = false;
        failed = false;
        isLoaded = false;
        failReason = null;
    }

    public void prepare() {
        prepareLoad();
    }

    /**
     * start runs at most once per loader until clearState resets loadStarted, and a destroyed
     * loader is ignored.
     */
    public void start() {
        if (loadStarted || destroyed) {
            return;
        }
        // The flags are reset before loadStarted is set, so isLoading becomes true only from a
        // clean state.
        prepareLoad();
        loadStarted = true;
        loadCount++;
        // A disabled or unsupported loader fails at once without calling loadAd, and control
        // passes down the chain through loadNext.
        if (!canLoad() || !isSupported()) {
            onLoadFailed(failReason);
            return;
        }
        loadAd();
    }

    /** 自身开始加载，失败时由 fallback 接替 */
    public void startWith(AdLoader fallback) {
        // fallback is set before starting, so a failure inside start already hands over to it
        // instead of to next.
        setFallback(fallback);
        start();
    }

    /**
     * Sets every success flag together so the aliased queries agree. cacheStartTime starts here,
     * which opens the 30-minute expiry window.
     */
    protected void markLoaded() {
        loadCompleted = true;
        isSuccess = true;
        cacheAvailable = true;
        loadFinished = true;
        loadSucceeded = true;
        isLoaded = true;
        isFinished = true;
        failed = false;
        isFailed = false;
        ecpmReady = true;
        cacheStartTime = System.currentTimeMillis();
    }

    /**
     * Success path for subclasses. The flags are set before the listener runs, so a listener that
     * calls isReady() sees true.
     */
    protected void notifyLoaded() {
        markLoaded();
        isReady = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /**
     * This method does not call the listener; the handoff after a failure is done by onLoadFailed
     * through loadNext.
     */
    protected void markLoadFailed() {
        loadCompleted = true;
        isSuccess = false;
        isFailed = true;
        loadFinished = true;
        loadSucceeded = false;
        isLoaded = false;
        isFinished = true;
        failed = true;
    }

    public void onLoadFailed() {
        onLoadFailed(failReason);
    }

    /**
     * The reason is stored before loadNext starts the next loader, so getFailReason already
     * reflects this failure when control moves on.
     */
    public void onLoadFailed(String reason) {
        setFailReason(reason);
        markLoadFailed();
        loadNext();
    }

    public void onLoadFailed(int code, String reason) {
        // The code is joined to the text with no separator; for example, code 40020 with reason
        // "no fill" gives "40020no fill".
        onLoadFailed(code + reason);
    }

    /** 当前加载器失败后，由下一个加载器（或 fallback）继续 */
    protected void loadNext() {
        // When fallback is set it replaces next entirely. The chain only advances to a loader that
        // has not started, which keeps a loader from restarting itself or one already running.
        AdLoader nextLoader = fallback != null ? fallback : next;
        if (nextLoader != null && nextLoader != this && !nextLoader.loadStarted) {
            nextLoader.start();
        }
    }

    protected void recordLoadError(String message) {
        setFailReason(message);
    }

    protected void setErrorMessage(String message) {
        setFailReason(message);
    }

    public void setLoadErrorMessage(String message) {
        setFailReason(message);
    }

    public void setFailReason(String reason) {
        this.failReason = reason;
    }

    public String getFailReason() {
        return failReason;
    }

    /**
     * The timeout is recorded even after a finished load, but only an unfinished load is turned
     * into a failure and passed on.
     */
    public void markTimeout() {
        loadTimeout = true;
        if (!loadFinished) {
            onLoadFailed(failReason);
        }
    }

    public void markShowFailed(String message) {
        showing = false;
        setFailReason(message);
    }

    /**
     * Unlike load failures, a show failure calls the listener's onAdFailed, and it does not move
     * on to another loader.
     */
    protected void notifyShowFailed(String message) {
        markShowFailed(message);
        if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    /**
     * isAvailable and needsCopy check used, so a shown loader is not offered again unless
     * copyForShow resets it.
     */
    protected void onShown() {
        shown = true;
        showing = false;
        used = true;
    }

    public void show(Activity activity, int count) {
        // A destroyed loader shows nothing, and the listener is not told.
        if (destroyed) {
            return;
        }
        // showing stays true until onShown or markShowFailed clears it. While it is true, isInUse
        // and isBusy report the loader busy and isRemovable returns false.
        showing = true;
        showAd(activity);
    }

    public void show(Activity activity, int count, boolean countShow) {
        setCountShow(countShow);
        show(activity, count);
    }

    /**
     * 已加载的广告拿到另一个广告位展示：换成该广告位的上下文、状态、监听与加载管理，返回用于展示的加载器。
     */
    public AdLoader copyForShow(Context showContext, AdLoadManager2 manager, AdSlotState slot, String showPositionId,
                                AdListener4 showListener) {
        // This changes and returns the same loader rather than a new one, so afterward the loader
        // no longer refers to the original position's listener or slot.
        if (showContext != null) {
            this.context = showContext;
            this.adContext = showContext;
        }
        this.slotState = slot;
        this.adSlotState = slot;
        this.adContainer = slot;
        this.AdContainer = slot;
        this.adListener = showListener;
        this.loadListener = showListener;
        this.adCallback = showListener;
        this.loaderCallback = showListener;
        this.listener = showListener;
        // The new position id becomes positionKey, so getPositionKey and getLabel report the
        // showing position while adPositionId still names the loading one.
        bindEngine(manager, showPositionId);
        // Each reuse raises shareCount, which getPendingCount returns.
        increaseShareCount();
        // Clearing shown and used lets isAvailable accept the loader again for the new slot.
        shown = false;
        used = false;
        return this;
    }

    /** 已加载成功却未被选中（选中的是 winner）：按竞败通知平台，广告留待再用 */
    public void discard(AdLoader winner) {
        // onLowerLoaded records the winner's bidStatus, then putBackToCache clears showing and
        // taken.
        onLowerLoaded(winner);
        putBackToCache();
    }

    /**
     * Resets load progress only: destroyed, used, shown, the cache flags and the counters survive.
     * With loadStarted false, start can run again.
     */
    public void clearState() {
        loadStarted = false;
        loadCompleted = false;
        loadFinished = false;
        loadSucceeded = false;
        failed = false;
        isLoaded = false;
        isFinished = false;
        loadTimeout = false;
        failReason = null;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
        // Passing null clears both the price and ecpmReady, so getEcpm returns to the configured
        // price.
        this.ecpmReady = ecpm != null;
    }

    protected void setBidStatus(int bidStatus) {
        this.bidStatus = bidStatus;
    }

    protected void setRivalBidStatus(int rivalBidStatus) {
        this.rivalBidStatus = rivalBidStatus;
    }

    public void setFloorPrice(double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public void applyBid(AdSelector.AdItem item, Catalog.Measurement measurement) {
        this.bidItem = item;
        this.bidMeasurement = measurement;
    }
    //</editor-fold>

    //<editor-fold desc="状态查询">

    public boolean isLoaded() {
        return loadSucceeded;
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    public boolean isLoadSuccess() {
        return loadSucceeded;
    }

    public boolean isLoadFailed() {
        return failed;
    }

    /**
     * markLoadFailed sets both failed and the isFailed field, and markLoaded clears both; either
     * one being true reports failure.
     */
    public boolean isFailed() {
        return failed || isFailed;
    }

    public boolean hasError() {
        return failed;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public boolean isFinished() {
        return loadFinished;
    }

    public boolean isCompleted() {
        return loadFinished;
    }

    /**
     * True from start until markLoaded or markLoadFailed runs.
     */
    public boolean isLoading() {
        return loadStarted && !loadFinished;
    }

    public boolean isLoadTimeout() {
        return loadTimeout;
    }

    public boolean isStarted() {
        return loadStarted;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isCancelled() {
        return destroyed;
    }

    public boolean isExpired() {
        // A cacheStartTime of 0 never expires. With the default cacheTime, an ad cached at time t
        // and checked at t + 1,800,001 ms is expired.
        return cacheStartTime > 0 && System.currentTimeMillis() - cacheStartTime > cacheTime;
    }

    public boolean isCacheExpired() {
        return isExpired();
    }

    public boolean isStale() {
        return isExpired();
    }

    public boolean isInvalid() {
        return destroyed || isExpired();
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isUsed() {
        return used;
    }

    public boolean isInUse() {
        return showing || taken;
    }

    public boolean isBound() {
        return controller != null || waterfall != null;
    }

    public boolean isBusy() {
        return isLoading() || showing;
    }

    public boolean isRemovable() {
        return !showing && !taken;
    }

    public boolean isPreferred() {
        return cacheFirst;
    }

    public boolean isPreloadable() {
        return !destroyed && !isExpired() && loadSucceeded;
    }

    public boolean isPreloaded() {
        return preload && loadSucceeded;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isCacheAd() {
        return fromCache || cached;
    }

    public boolean isChainable() {
        return canChain();
    }

    public boolean canChain() {
        return !destroyed && enabled;
    }

    public boolean hasEcpm() {
        return ecpm != null;
    }

    public boolean hasRatio() {
        return bidMeasurement != null;
    }

    public double getRatio() {
        return bidMeasurement != null ? bidMeasurement.getRatio() : 0d;
    }

    public int getWidth() {
        return bidMeasurement != null ? bidMeasurement.getWidth() : 0;
    }

    public boolean isBiddingMode() {
        // Bidding applies only when the position uses the bid strategy and its bid config list
        // contains this loader's config item; contains compares items with equals.
        return positionConfig != null && positionConfig.isBidStrategy()
                && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().contains(adConfigItem);
    }

    public boolean isBidding() {
        return bidding || isBiddingMode();
    }

    public boolean isBiddingAd() {
        return isBidding();
    }

    public boolean isBiddingLoader() {
        return isBidding();
    }

    public boolean isClientBidding() {
        // Strategy types 1, 2 and 3 select client, server and senior bidding. Each also needs
        // isBidding, which the bidding field alone can satisfy.
        return isBidding() && positionConfig != null && positionConfig.getBidStrategyType() == 1;
    }

    public boolean isServerBidding() {
        return isBidding() && positionConfig != null && positionConfig.getBidStrategyType() == 2;
    }

    public boolean isSeniorBidding() {
        return isBidding() && positionConfig != null && positionConfig.getBidStrategyType() == 3;
    }

    public boolean isPriorityLoad() {
        return priority > 0;
    }

    public boolean isPrimaryType() {
        return adType == 1;
    }

    public boolean isSecondaryType() {
        return adType == 2;
    }

    public boolean isBannerAd() {
        return getSourceType() == AdSourceType.BANNER;
    }

    public boolean isScreenAd() {
        return getSourceType() == AdSourceType.SPLASH;
    }

    public boolean isVideoAd() {
        AdSourceType type = getSourceType();
        return type == AdSourceType.REWARD_VIDEO || type == AdSourceType.FULL_VIDEO;
    }

    public boolean isInteractionAd() {
        return getSourceType() == AdSourceType.INTERACTION;
    }
    //</editor-fold>

    //<editor-fold desc="价格与排序">

    public double getEcpm() {
        // A price from setEcpm wins over the configured ecpmPrice; with neither available, the
        // result is 0.
        if (ecpm != null) {
            return ecpm;
        }
        return adConfigItem != null ? adConfigItem.getEcpmPrice() : 0d;
    }

    public double getBidEcpm() {
        return getEcpm();
    }

    public double getBidPrice() {
        return getEcpm();
    }

    public double getPrice() {
        return getEcpm();
    }

    public double getScore() {
        return getEcpm();
    }

    public int getPriority() {
        return priority;
    }

    public int getPriorityLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getWeight() {
        return adConfigItem != null ? adConfigItem.getWeightL() : 0;
    }

    public int getOrder() {
        return position;
    }

    public int getSequence() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLoadState() {
        return loadState;
    }
    //</editor-fold>

    //<editor-fold desc="标识">

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public String getPositionKey() {
        // bindEngine sets positionKey, including when copyForShow calls it; before that, the
        // loading position id is used.
        return positionKey != null ? positionKey : adPositionId;
    }

    public String getAdId() {
        return adId;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getThirdPartyId() {
        return adId;
    }

    public String getThirdPositionId() {
        return adId;
    }

    public String getAdSourceId() {
        return adId;
    }

    public String getSourceName() {
        // The platform controller's name wins; otherwise the config item's platform is used, and
        // otherwise the result is null.
        if (adSource != null) {
            return adSource.getSourceName();
        }
        return adConfigItem != null ? adConfigItem.getAdPlatform() : null;
    }

    public String getSourceId() {
        return getSourceName();
    }

    public String getPlatform() {
        return getSourceName();
    }

    public String getPlatformName() {
        return getSourceName();
    }

    public String getLoaderId() {
        return loaderId;
    }

    public String getName() {
        // Plain concatenation, so a null part prints as "null"; for example, source name "A" with
        // a null adId gives "Anull".
        return getSourceName() + adId;
    }

    public String getLoaderName() {
        return getName();
    }

    public String getDisplayName() {
        return getName();
    }

    public String getLoaderTag() {
        return logTag;
    }

    public String getAdTag() {
        return getSourceName() + loaderId;
    }

    public String getLoaderKey() {
        return getSourceName() + getAdType();
    }

    public String getLoaderType() {
        return getClass().getSimpleName();
    }

    public int getPriorityKey() {
        return priority;
    }

    public String getUniqueKey() {
        // Joins the position id with the third-party id; for example, "p1" and "123" give "p1123".
        return adPositionId + adId;
    }

    public String getCacheKey() {
        return adId;
    }

    public String getPoolGroupId() {
        return adPositionId;
    }

    public int getAdType() {
        return adType;
    }

    public int getSourceAdType() {
        return adType;
    }

    public int getAdPosType() {
        return adConfigItem != null ? adConfigItem.getAdPositionType() : 0;
    }

    public PositionConfigBean.PositionConfigItem getAdInfo() {
        return adConfigItem;
    }

    public PositionConfigBean.PositionConfigItem getAdConfig() {
        return adConfigItem;
    }

    /** 本加载器的广告源在缓存池中的配置，无广告源配置项时为 null */
    public AdSourceConfig getSourceConfig() {
        // Built on first use and kept. setPositionConfig clears it, so the next call rebuilds it
        // from the new position config.
        if (sourceConfig == null && adConfigItem != null) {
            sourceConfig = new AdSourceConfig(getSourceName(), positionConfig, adConfigItem);
        }
        return sourceConfig;
    }

    /** 兜底加载器的广告源配置 */
    public AdSourceConfig getBackupConfig() {
        return fallback != null ? fallback.getSourceConfig() : null;
    }

    public AdPlatformInfo getPlatformInfo() {
        // Returns a new wrapper on every call; unlike the source config, it is not kept.
        return adConfigItem != null ? new AdPlatformInfo(adConfigItem) : null;
    }

    public String getDescription() {
        return toLogString();
    }

    public String describe() {
        return toLogString();
    }

    public String getLoaderInfo() {
        return toLogString();
    }

    public String getLoadDetail() {
        return toLogString() + failReason;
    }

    public String toLogString() {
        // Every describe-style getter uses this string, and getLoadDetail appends failReason to
        // it.
        return getSourceName() + adId + getEcpm() + loadState;
    }

    //</editor-fold>

    //<editor-fold desc="关联对象">

    public AdBaseController getAdSource() {
        return adSource;
    }

    public AdBaseController getSource() {
        return adSource;
    }

    public AdBaseController getController() {
        return adSource;
    }

    public AdBaseController getAdController() {
        return adSource;
    }

    public AdBaseController getAdBaseController() {
        return adSource;
    }

    public AdBaseController getPlatformSource() {
        return adSource;
    }

    public AdSlotState getSlotState() {
        return slotState;
    }

    public SettingsRecord getStatBean() {
        return reportData;
    }

    public SettingsRecord getStatistics() {
        return reportData;
    }

    public SettingsRecord getReportData() {
        return reportData;
    }

    public SettingsRecord getReportInfo() {
        return reportData;
    }

    public SettingsRecord getReportRecord() {
        return reportData;
    }

    public SettingsRecord getSettingsRecord() {
        return reportData;
    }

    public SettingsRecord getSettings() {
        return reportData;
    }

    public SettingsRecord getLoadRecord() {
        return reportData;
    }

    public SettingsRecord getLoadTimeTracker() {
        return reportData;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
        // The stored source config was built from the old position config, so it is dropped here.
        this.sourceConfig = null;
        // bidType copies the strategy type, or 0 without a config. It is refreshed only when this
        // setter runs again.
        this.bidType = positionConfig != null ? positionConfig.getBidStrategyType() : 0;
    }

    public AdLoader getNext() {
        return next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrevious() {
        return previous;
    }

    public void setPrevious(AdLoader previous) {
        this.previous = previous;
    }

    public AdLoader getParentLoader() {
        return previous;
    }

    public void setFallback(AdLoader fallback) {
        this.fallback = fallback;
    }

    public AdLoader getTargetLoader() {
        return fallback != null ? fallback : this;
    }

    public AdLoader getCacheLoader() {
        return this;
    }

    /** 可展示时返回自身，否则沿链返回第一个可展示的加载器 */
    public AdLoader resolveLoader() {
        // Walks forward through next from this loader and returns the first ready one. The
        // fallback is checked only when none in the chain is ready.
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            if (loader.isReady()) {
                return loader;
            }
        }
        return fallback != null && fallback != this && fallback.isReady() ? fallback : null;
    }

    public AdWaterfall getOwner() {
        return owner;
    }

    public void setOwner(AdWaterfall owner) {
        this.owner = owner;
    }

    public AdWaterfall getCallback() {
        return callback;
    }

    public void setCallback(AdWaterfall callback) {
        this.callback = callback;
    }

    public AdWaterfall getWaterfall() {
        return waterfall;
    }

    public void setWaterfall(AdWaterfall waterfall) {
        this.waterfall = waterfall;
    }

    public void bindController(AdLoadController3 controller) {
        this.controller = controller;
    }

    public void bindEngine(AdLoadManager2 engine, String label) {
        this.loadManager = engine;
        this.positionKey = label;
    }

    public AdLoadManager2 getAdLoadManager() {
        return loadManager;
    }

    public AdLoadManager2 getOwnerManager() {
        return loadManager;
    }

    public AdLoadManager2 getSourceAdLoadManager() {
        return loadManager;
    }

    public AdLoadManager2 getManager() {
        return loadManager;
    }

    public void setLabelHolder(LabelHolder labelHolder) {
        this.labelHolder = labelHolder;
    }

    public LabelHolder getLabelHolder() {
        return labelHolder;
    }
    //</editor-fold>

    //<editor-fold desc="缓存">

    public long getCacheStartTime() {
        return cacheStartTime;
    }

    public void setCacheStartTime(long cacheStartTime) {
        this.cacheStartTime = cacheStartTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public void setPreloadFlag(boolean preload) {
        this.preload = preload;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setCountShow(boolean countShow) {
        this.countShow = countShow;
    }

    public boolean isCountShow() {
        return countShow;
    }

    public void activate() {
        activated = true;
        taken = false;
    }

    public void markCached() {
        cached = true;
        fromCache = true;
        // Only the first caching sets the start time, and markLoaded may already have set it, so
        // caching again does not extend the ad's life.
        if (cacheStartTime == 0) {
            cacheStartTime = System.currentTimeMillis();
        }
    }

    public void markCacheFirst() {
        cacheFirst = true;
    }

    public void markShared() {
        shared = true;
    }

    public void increaseShareCount() {
        shareCount++;
    }

    public void markStandby() {
        standby = true;
    }

    public void markTaken() {
        taken = true;
    }

    public void markUsed() {
        used = true;
    }

    public void prepareForCache() {
        markCached();
        // The cached loader drops its own chain links, so its own failures no longer start the
        // loaders it used to precede.
        next = null;
        previous = null;
    }

    public void prepareForStore() {
        prepareForCache();
    }

    /**
     * Leaves cached as it is and clears only the in-use flags.
     */
    public void putBackToCache() {
        showing = false;
        taken = false;
    }

    /**
     * Setting taken to true makes getCacheState report 2 even though cached is now false.
     */
    public void removeFromCache() {
        cached = false;
        taken = true;
    }

    public void onRemoved() {
        next = null;
        previous = null;
        owner = null;
    }

    public void onAddedToPool() {
        markCached();
    }

    public String getAdUnitId() {
        return adId;
    }

    public String getKey() {
        return getLoaderKey();
    }

    public String getCategory() {
        return String.valueOf(getSourceType());
    }

    public String getSourceDescription() {
        return describe();
    }

    public int getStatus() {
        return loadState;
    }

    public long getTimestamp() {
        return loadStartTime;
    }

    /** 共享给其他广告位、尚未被取走的次数 */
    public int getPendingCount() {
        return shareCount;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isFromCachePool() {
        return fromCache && cached;
    }

    public boolean isFromDock() {
        return standby;
    }

    public boolean isFromPreload() {
        return preload;
    }

    public void markLazyLoad() {
        lazyLoad = true;
    }

    public void onSelected() {
        taken = true;
    }

    public void setChain(AbstractAdChain chain) {
        this.waterfall = chain;
    }

    public AdLoadManager2 getLoadManager() {
        return loadManager;
    }

    /** 按加载方式选择计数缓存：1 请求次数，2 加载次数，3 重试次数 */
    public boolean useRequestCountCache() {
        return loadMode == 1;
    }

    public boolean useLoadCountCache() {
        return loadMode == 2;
    }

    public boolean useRetryCountCache() {
        return loadMode == 3;
    }
    public String getId() {
        return loaderId;
    }

    public String getTag() {
        return tag;
    }

    public String getLabel() {
        return getPositionKey();
    }

    public AdBaseController getInfo() {
        return adSource;
    }

    public AdBaseController getAdapter() {
        return adSource;
    }

    public int getIndex() {
        return position;
    }

    public String getAdKey() {
        return getUniqueKey();
    }

    /** 本加载器所属广告位，用于按广告位预加载 */
    public PageRef getPageRef() {
        // Returns a new PageRef on every call.
        return new PageRef(adPositionId);
    }

    public String getAdHash() {
        // The identity hash in hex, so two loaders with equal contents still get different hashes.
        return Integer.toHexString(System.identityHashCode(this));
    }

    public int getLoadCount() {
        return loadCount;
    }

    public int getAttemptCount() {
        return loadCount;
    }

    /** 竞价 token，由支持竞价的平台加载器提供 */
    public String getBidToken() {
        return null;
    }

    /** 0 未缓存，1 在缓存中，2 已从缓存取走 */
    public int getCacheState() {
        // taken is checked first, so a loader that is both cached and taken reports 2.
        if (taken) {
            return 2;
        }
        return cached ? 1 : 0;
    }

    public void setCacheIndex(int cacheIndex) {
        this.cacheIndex = cacheIndex;
    }

    public long getExpireTime() {
        // While cacheStartTime is still 0, this is just cacheTime, which is 1,800,000 by default.
        return cacheStartTime + cacheTime;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public Object getLoadedObject() {
        return adWrapper;
    }

    public String getSessionId() {
        return requestId;
    }

    public String getStatusText() {
        return String.valueOf(loadState);
    }

    public boolean hasBidResult() {
        return ecpm != null;
    }

    public boolean isCacheLoader() {
        return fromCache;
    }

    public boolean isCacheable() {
        return loadSucceeded && !destroyed && !isExpired();
    }

    public boolean isReleasable() {
        return isRemovable();
    }

    /** 已经展示过的广告要再次展示时需先复制 */
    public boolean needsCopy() {
        // Either flag is enough; copyForShow clears both.
        return shown || used;
    }

    public void removeListeners() {
        // Clears only the listener aliases; the slot state and the record stay.
        adListener = null;
        loadListener = null;
        adCallback = null;
        loaderCallback = null;
        listener = null;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    /** 从链头取出本加载器 */
    public AdLoader take() {
        // Marks the loader taken and returns it as it is; next and previous are not unlinked.
        taken = true;
        return this;
    }

    public void attachWaterfall(AdWaterfall waterfall) {
        setWaterfall(waterfall);
    }

    public void bindObserver(AdLoadController3 controller) {
        bindController(controller);
    }
    //</editor-fold>

    /** 单次展示的预估收益（ecpm 为千次展示价） */
    public double getImpressionRevenue() {
        // Divides the per-thousand price by 1000; for example, an ecpm of 25.0 gives 0.025 per
        // impression.
        return getEcpm() / 1000d;
    }
}
