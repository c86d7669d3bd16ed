/*
 * Loads ads through a linked chain of loaders, chooses one to serve, and reports the result to a
 * listener, to registered observers, and to a load manager. onStop starts every loader from
 * firstLoader onward and, unless the load count already fits the level, schedules loadNextAd on
 * the main-thread handler after expiryTime. Each loader callback (doLoad or onLoaderStarted) goes
 * through handleLoadedAd. That method accepts the ad, serves it as an early pick, keeps it as the
 * best candidate by eCPM, or falls back through retryOrAdvance. onStart climbs the tree: a child
 * calls its parent's onStop, and the root calls requestAd to serve from cache. The methods share
 * the flags filled, reportEnabled and fallbackTried, the fields selectedLoader and loadOptions,
 * and the pending handler messages, which several paths cancel. When observers are registered,
 * most outcomes are sent as AdConfig5 events instead of being handled directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * 广告链
 */
public abstract class AbstractAdChain extends AdWaterfall {

    /**
     * 记录链信息
     */
    public final LoadError loaderChain = new LoadError();

    /**
     * 主线程Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 广告观察者
     */
    public ObserverRegistry observers;

    /**
     * A value of -1 means no eCPM is known yet. onStop sets it to the bid eCPM of the last loader
     * in the chain. onStart forwards it to observers only when it is at least 0, so the initial -1
     * keeps it out of the event.
     */
    public double lastEcpm = -1.0;

    /**
     * 选择的广告
     */
    public AdLoader selectedLoader;

    /**
     * 是否已使用过备选广告
     */
    public boolean fallbackTried;

    public volatile boolean finished2 = false;

    /**
     * Only the settings go to AdWaterfall. Every field declared here starts at its default: no
     * selected loader, fallback not tried, lastEcpm -1, and no observer registry until addObserver
     * creates one.
     */
    public AbstractAdChain(CacheSettings settings) {
        super(settings);
    }

    /**
     * 广告从广告链中成功加载
     */
    private void notifyLoadSuccess() {
        // Each method here brackets its body with two wall-clock reads and prints the elapsed
        // milliseconds to standard output only when that difference exceeds the fixed threshold in
        // the comparison.
        long startTime = System.currentTimeMillis();
        
        // The per-ad log lines are appended only when both adConfig and a cached loader exist. The
        // cached loader is fetched again below because this lookup is scoped to the block, and the
        // log line below needs it even when adConfig is null.
        if (adConfig != null) {
            AdLoader loader = getCachedLoader();
            if (loader != null) {
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdConfig().getAdName());
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + level);
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getLogSummary());
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
            }
        }
        
        AdLoader loader = getCachedLoader();
        // An empty source name keeps the log line valid when no loader is cached. The listener is
        // notified below either way, so onAdLoaded can fire without a cached ad.
        String sourceName = loader != null ? loader.getSourceName() : "";
        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
        
        if (listener != null) {
            listener.onAdLoaded();
        }
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616122L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This matches the tail of notifyLoadSuccess, except that the source name comes from the
     * loader passed in rather than from a fresh cache lookup. requestAd queues it with the loader
     * it found in cache.
     */
    private void reportLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
        if (listener != null) {
            listener.onAdLoaded();
        }
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616122L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查加载数量是否已设置且不超过 level
     */
    private boolean isWithinTimeWindow() {
        long startTime = System.currentTimeMillis();
        
        // True only when a count is set and does not exceed level. For example, count 3 with level
        // 5 gives true, count 0 gives false, and count 6 with level 5 gives false. onStop
        // schedules the delayed loadNextAd only when this is false.
        boolean result = loadOptions.getCount() > 0 && loadOptions.getCount() <= level;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616100L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    private void notifyFailed() {
        long startTime = System.currentTimeMillis();
        
        // This runs through HandlerUtils.runOnMainThread from requestAd when no cached loader
        // exists. It logs a fixed entry when adConfig is present and passes a fixed reason to
        // listener.onAdFailed when a listener is set.
        if (adConfig != null) {
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616122L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始加载下一个广告
     */
    private void loadNextAd() {
        long startTime = System.currentTimeMillis();
        
        // This runs from mainHandler once expiryTime has elapsed. Setting reportEnabled makes
        // later handleLoadedAd calls for loaded ads take the acceptLoader path. filled is cleared
        // so the search below decides it afresh.
        reportEnabled = true;
        filled = false;
        
        // A newly created loader is used unless adConfig's cached loader has the same source id as
        // this placement, in which case the cached one replaces it. getSourceId() is called on the
        // cached loader, so it must not return null.
        AdLoader loader = createLoader(adName, 0);
        AdLoader cachedLoader = adConfig.getCachedLoader();
        if (cachedLoader != null && cachedLoader.getSourceId().equals(placementId)){
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            loader = cachedLoader;
        }
        
        // With a loader in hand, the chain is marked filled and the ad is served through
        // onLoaderReady. onNoFill is still called afterwards. With observers present, it only
        // sends another event.
        if (loader != null) { // 有已经加载的广告，使用已经加载的广告数据
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName(), reversed);
            appendLoader(loader);
            filled = true;
            onLoaderReady(loader);
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onNoFill();
        } else { // 没有已经加载的广告，从请求配置链中找一个最佳的使用
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            // Only the root walks up the request-config chain. It takes the best loader from the
            // first config whose list is non-empty and yields a non-null pick, and it clears its
            // own loaderList before serving. onNoFill runs after the loop whether or not an ad was
            // found. A child chain that finds nothing here leaves filled false.
            if (parent == null){
                // 仅顶级广告链沿请求配置链查找
                AdWaterfall currentConfig = getAdConfig().getRequestConfig();
                while (currentConfig != null) {
                    if (currentConfig.loaderList.size() > 0) {
                        AdLoader bestCached = findBestLoader(currentConfig.loaderList);
                        if (bestCached != null) {
                            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestCached.getSourceName(), reversed);
                            loader = bestCached;
                            appendLoader(loader);
                            filled = true;
                            loaderList.clear();
                            onLoaderReady(loader);
                            break;
                        }
                    }
                    currentConfig = currentConfig.getParent();
                }
                DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onNoFill();
            }
        }
        
        // Loading restarts when nothing was found, or when state is still below maxCount even
        // after a fill. For example, with maxCount 3 and state 1, onStart runs although filled is
        // true.
        if (!filled || loadOptions.getState() < maxCount) {
            onStart();
        }
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616122L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载数量已设置，但与 level 不一致
     */
    public boolean isCountMismatched() {
        long startTime = System.currentTimeMillis();
        
        // True only when a count is set and differs from level. For example, count 2 with level 3
        // gives true, count 2 with level 2 gives false, and count 0 always gives false.
        // handleLoadedAd uses this to take a loaded ad without serving it through onLoaderReady.
        boolean result = loadOptions.getCount() > 0 && loadOptions.getCount() != level;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616101L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * 处理加载完成的广告
     *
     * @param loader 加载完成的广告
     */
    public void handleLoadedAd(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        // Once the chain is complete, a late callback is only stored, and only if its ad is loaded
        // and not stale. filled, selectedLoader and the timers stay untouched. The manager is
        // notified when isResultReady reports a result.
        if (isChainComplete()) {
            // 广告链已完成，仅记录有效的广告
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            if (loader.isLoaded && !loader.isStale()) {
                recordChainEntry(loader);
                saveLoader(adName, loader);
                if (isResultReady()) {
                    adConfig.dispatchToManager(adName);
                }
            }
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616100L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The head and best entries of loaderChain are refreshed before this loader is judged, so
        // getRequestInfo reflects the chain as it stood when this callback arrived.
        updateBestLoader();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(loader.getSourceName());

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // For a loaded ad, the count is reset first. After loadNextAd has set reportEnabled, every
        // loaded ad goes straight to acceptLoader and the branches below are skipped.
        if (loader.isLoaded) {
            reportLoader(loader);
            loadOptions.reset(); // 重置加载数量
            if (reportEnabled) {
                acceptLoader(loader);
                
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716171616101L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            
            // With a mismatched count, the ad is stored and selected without calling
            // onLoaderReady. removeCallbacksAndMessages(null) drops every pending message on
            // mainHandler, including a scheduled loadNextAd.
            if (isCountMismatched()) {
                DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadOptions.getState());
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                recordChainEntry(loader);
                saveLoader(adName, loader);
                appendLoader(loader);
                this.selectedLoader = loader;
                if (isResultReady()) {
                    adConfig.dispatchToManager(adName);
                }
            } else if (!fallbackTried && canUseLoader(loader)) {
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                recordChainEntry(loader);
                saveLoader(adName, loader);
                appendLoader(loader);
                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) +  loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName(), reversed);
                this.selectedLoader = loader;
                onLoaderReady(loader);
                fallbackTried = true;
                loadOptions.setCount(level);
            } else {
                // Otherwise the ad only competes for selectedLoader. It replaces the current pick
                // when there is none or when its eCPM is strictly higher, so on a tie the earlier
                // ad stays. The ad is recorded and saved but not served.
                if (selectedLoader == null || isHigherEcpm(selectedLoader, loader)) {
                    this.selectedLoader = loader;
                }
                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) +  loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName(), reversed);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                recordChainEntry(loader);
                saveLoader(adName, loader);
            }
            // This can call onStart again when state is still below maxCount and hasNoCycle holds,
            // which restarts loading after the branches above.
            logLoadStatus(loader);
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616101L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // For an ad that failed to load: after loadNextAd has set reportEnabled, the failure is
        // only logged. Otherwise retryOrAdvance decides whether to serve the stored best pick or
        // restart.
        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() +  StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName(), reversed);
        DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadOptions.getState());
        if (reportEnabled) {
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616101L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        retryOrAdvance(loader);
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616101L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body has only the timing check. requestAd and onLoaderReady call it as their last step.
     */
    public void reportTiming() {
        long startTime = System.currentTimeMillis();
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616122L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广告
     */
    public void requestAd() {
        // With observers registered, the request becomes a single event and nothing else happens.
        // Without them, a cached ad is reported as loaded and a missing one as failed, each
        // through HandlerUtils.runOnMainThread. The manager is notified in both cases.
        long startTime = System.currentTimeMillis();
        
        // 有观察者时交由观察者处理
        if (hasObservers()) {
            AdConfig5 spaceEvent = new AdConfig5(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(spaceEvent);
        } else {
            // filled becomes true when tryLoadNext succeeds, and also below whenever a cached
            // loader exists, independent of this result.
            if (tryLoadNext(null)) {
                filled = true;
            }
            // 有缓存广告时使用缓存广告
            AdLoader cached = getCachedLoader();
            if (cached != null) {
                cacheUsed = true;
                filled = true;
                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
                // 通知加载成功
                AdLoader finalLoader = cached;
                // The loader is captured in a final local so the lambda can pass it to
                // reportLoaded, which therefore logs the same loader that was found here.
                HandlerUtils.runOnMainThread(() -> reportLoaded(finalLoader));
            } else {
                // 无缓存广告，通知加载失败
                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
                HandlerUtils.runOnMainThread(this::notifyFailed);
            }
            // 通知管理器
            AdLoadManager2 manager = adConfig;
            if (manager != null) {
                manager.dispatchToManager(adName);
            }
        }
        reportTiming();
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616122L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(AdLoader loader) {
        // The log records type, source and eCPM before handleLoadedAd runs. While reportEnabled is
        // false, an empty chain produces an observer event, if observers exist, and a non-empty
        // one goes to onNoFill. onLoaderStarted repeats this sequence.
        long startTime = System.currentTimeMillis();
        
        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderType());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(loader);
        if (!reportEnabled) {
            if (firstLoader == null) {
                // 没有广告
                if (hasObservers()) {
                    AdConfig5 spaceEvent = new AdConfig5(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(spaceEvent);
                }
            } else {
                onNoFill();
            }
        }
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616101L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查找可用的广告
     *
     * @param checkOnly 为 true 时允许拉取新的广告
     */
    @Override
    public AdLoader findLoader(boolean checkOnly) {
        // The lookup checks its own filled chain first, then recurses up through
        // parent.findLoader. It returns null only when no chain up to the root yields a loader. A
        // chain that is not filled always defers to its parent.
        long startTime = System.currentTimeMillis();
        
        // 先从自身寻找可用
        AdLoader availableLoader = pollLoader(checkOnly);
        if (availableLoader != null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616100L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return availableLoader;
        }
        
        // 自身没有可用的广告，从父级广告尝试获取
        if (parent != null) {
            AdLoader result = parent.findLoader(checkOnly);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616100L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616100L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 开始加载广告
     */
    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        
        // Observers get the last known eCPM only after onStop has set it. A child chain clears its
        // log and starts its parent through onStop. The root requests from cache and sets
        // fallbackTried, so later loaded ads skip the serve-at-once branch of handleLoadedAd.
        if (hasObservers() && lastEcpm >= 0.0) {
            AdConfig5 spaceEvent = new AdConfig5(StringDecoder.decode(new byte[]{}, new byte[]{}));
            spaceEvent.ecpm = lastEcpm;
            observers.notifyObservers(spaceEvent);
        }
        if (parent != null) {
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            log.setLength(0);
            parent.onStop();
        } else {
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            this.requestAd();
            fallbackTried = true;
        }
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616101L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public LoadError getLoaderChain() {
        long startTime = System.currentTimeMillis();
        
        // The lookup recurses through ancestors that are AbstractAdChain and returns the highest
        // one whose chain head is set. For example, if the root has a head, every descendant
        // returns the root's chain. If only the direct parent has one, that parent's chain is
        // returned. Otherwise this chain's own loaderChain is returned.
        if (parent != null) {
            if (parent instanceof AbstractAdChain) {
                AbstractAdChain parentChain = (AbstractAdChain) parent;
                LoadError loader = parentChain.getLoaderChain();
                if (loader.head != null) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716171616122L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return loader;
                }
            }
        }
        LoadError result = this.loaderChain;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616122L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        
        boolean result = observers != null && observers.countObservers() > 0;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616122L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void updateBestLoader() {
        long startTime = System.currentTimeMillis();
        
        // The walk follows chained loaders from firstLoader. The head starts as the first one and
        // is replaced by a later non-expired loader only while the current head is not loaded, so
        // a loaded head stays put. The best entry prefers selectedLoader, then the head's
        // successor, then the parent's first loader. It is left unchanged if none applies.
        AdLoader loader = firstLoader;
        while (loader != null && loader.isChained) {
            if (loaderChain.head != null) {
                if (!loaderChain.head.isLoaded && !loader.isExpired()) {
                    loaderChain.head = loader;
                }
            } else {
                loaderChain.head = loader;
            }
            loader = loader.getNext();
        }
        if (loaderChain.head != null) {
            if (selectedLoader != null) {
                loaderChain.best = selectedLoader;
            } else {
                loader = loaderChain.head.getNext();
                if (loader != null) {
                    loaderChain.best = loader;
                } else {
                    if (parent != null) {
                        loader = parent.firstLoader;
                        if (loader != null) {
                            loaderChain.best = loader;
                        }
                    }
                }
            }
        }
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616101L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 停止加载广告
     */
    @Override
    public void onStop() {
        long startTime = System.currentTimeMillis();
        
        // If the chain is complete, nothing is started and control goes to onStart instead.
        // Otherwise every loader in the chain is started and its load is recorded against this
        // placement. The last loader's bid eCPM becomes lastEcpm.
        loaderList.clear();
        
        if (isChainComplete()) {
            onStart();

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616100L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader loader = firstLoader;
        while (loader != null) {
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdConfig().getAdName() +  StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);

            log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLevel());
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loader.start();
            getAdConfig().recordLoad(placementId);
            if (loader.getNext() == null) {
                lastEcpm = loader.getBidEcpm();
            }
            loader = loader.getNext();
        }
        // A delayed loadNextAd is scheduled only when the count is unset or above level. After the
        // immediate-serve branch has set the count to level, no timer is added, provided level is
        // positive.
        if (!isWithinTimeWindow()) {
            scheduleLoadDelayed();
        } else {
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        loaderChain.best = firstLoader;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616100L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The body has only the timing check. retryOrAdvance calls it just before clearing the
     * loaders.
     */
    public void logRetryTiming() {
        long startTime = System.currentTimeMillis();
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616101L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告链无法继续填充时的处理
     */
    @Override
    public void onNoFill() {
        // With observers present, only an event is sent. Without them, markLoadFinished is called
        // in these cases: a top-level chain that is the root; an unfilled chain with no cycle that
        // is the root; a chain in report mode that has a cached loader, whatever its parent; a
        // chain in report mode that is the root; or any chain with no cycle that reaches the last
        // check. Every other case finishes without marking.
        long startTime = System.currentTimeMillis();

        if (hasObservers()) {
            AdConfig5 spaceEvent = new AdConfig5(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observers.notifyObservers(spaceEvent);
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616122L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        if (isTopLevel()) {
            if (parent == null) {
                getAdConfig().markLoadFinished(placementId);
            }
        } else {
            if (hasNoCycle() && !filled) {
                if (parent == null) {
                    getAdConfig().markLoadFinished(placementId);
                }
                
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716171616122L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (reportEnabled) {
                if (getCachedLoader() != null) {
                    getAdConfig().markLoadFinished(placementId);
                    
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716171616122L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (parent == null) {
                    getAdConfig().markLoadFinished(placementId);

                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1716171616122L) {
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (hasNoCycle()) {
                getAdConfig().markLoadFinished(placementId);
                
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716171616122L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616122L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleLoadDelayed() {
        long startTime = System.currentTimeMillis();
        
        // loadNextAd runs on the main looper after expiryTime milliseconds. It is cancelled by the
        // removeCallbacksAndMessages(null) calls in handleLoadedAd, retryOrAdvance and release.
        mainHandler.postDelayed(this::loadNextAd, expiryTime);
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616100L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public StringBuffer getLogBuffer() {
        long startTime = System.currentTimeMillis();
        
        // The shared StringBuffer itself is returned, so callers see later appends and any
        // setLength(0) reset made by onStart.
        StringBuffer result = log;
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616101L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void logLoadStatus(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        // Only the first case acts. For example, with hasNoCycle true, maxCount 3 and state 1,
        // onStart restarts loading. With state 3 the state is only logged, and with maxCount 1 a
        // fixed line is logged. When hasNoCycle is false, nothing happens.
        if (loadOptions.getState() < maxCount && hasNoCycle()) {
            DebugLog.infoSection(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadOptions.getState()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onStart();
        } else if (hasNoCycle() && maxCount > 1 && loadOptions.getState() >= maxCount) {
            DebugLog.infoSection(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadOptions.getState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (hasNoCycle() && maxCount <= 1){
            DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616101L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void acceptLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        // An accepted ad is recorded, saved, linked into the chain and added to loaderList, and
        // topLevel is set. The manager is notified only when isResultReady reports a result. A
        // null loader is just logged, and checkAndHandleError runs in both cases.
        if (loader != null) {
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName(), reversed);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordChainEntry(loader);
            saveLoader(adName, loader);
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            appendLoaderToChain(loader);
            topLevel = true;
            loaderList.add(loader);
            if (isResultReady()) {
                adConfig.dispatchToManager(adName);
            }
        } else {
            // 无法返回任何广告
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
        }
        checkAndHandleError();
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616101L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        
        // The registry is created on first use. From then on, hasObservers decides whether
        // requestAd, onStart, onNoFill and onLoaderReady send events instead of acting themselves.
        // release empties the registry but keeps it.
        if (observers == null) {
            observers = new ObserverRegistry();
        }
        observers.addObserver(observer);
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616100L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从已填充的广告链中获取一个Loader
     */
    public AdLoader pollLoader(boolean checkOnly) {
        long startTime = System.currentTimeMillis();
        
        // Nothing is returned until the chain is filled. The first loader is resolved when
        // present. With no first loader, only a true checkOnly fetches the next available loader,
        // appends it and retries, so a false checkOnly returns null.
        if (filled) {
            AdLoader currentLoader = firstLoader;
            if (currentLoader != null) {
                AdLoader result = currentLoader.resolveLoader();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716171616100L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            if (!checkOnly) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716171616100L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            currentLoader = getNextAvailable(false);
            if (currentLoader != null) {
                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceName(), reversed);
                filled = true;
                appendLoader(currentLoader);
                AdLoader result = pollLoader(checkOnly);
                
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716171616100L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616100L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void retryOrAdvance(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        // The best ad kept earlier is served only if no fallback has been tried and canUseLoader
        // accepts it. This mirrors the serve-at-once branch of handleLoadedAd: pending timers are
        // cancelled, the count is set to level, and fallbackTried is set.
        if (selectedLoader != null && !fallbackTried && canUseLoader(selectedLoader)) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getAdTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getSourceName(), reversed);
            appendLoader(selectedLoader);
            onLoaderReady(selectedLoader);
            fallbackTried = true;
            loadOptions.setCount(level);
            logLoadStatus(loader);
            
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616101L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A top-level chain with nothing selected is reset: timers are cancelled, filled is
        // cleared and the loaders are cleared. Loading restarts through onStart only while
        // reportEnabled is false. checkAndHandleError then runs on every path that reaches it.
        if (isTopLevel() && selectedLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = false;
            logRetryTiming();
            clearLoaders(true);
            if (!reportEnabled) {
                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
                onStart();
            }
        }
        checkAndHandleError();
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616101L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载回调
     *
     * @param loader 广告
     */
    @Override
    public void onLoaderStarted(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        // This logs the bid eCPM where doLoad logs only the tag and source, then follows the same
        // handling: handleLoadedAd, then the observer event or onNoFill while reportEnabled is
        // false.
        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getBidEcpm(), reversed);

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderType());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoadedAd(loader);
        if (!reportEnabled) {
            if (firstLoader == null) {
                // 没有广告
                if (hasObservers()) {
                    AdConfig5 spaceEvent = new AdConfig5(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observers.notifyObservers(spaceEvent);
                }
            } else {
                onNoFill();
            }
        }
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616100L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isHigherEcpm(AdLoader current, AdLoader candidate) {
        long startTime = System.currentTimeMillis();
        
        // The comparison is strict, so equal eCPMs return false and the current pick is kept. Both
        // loaders must be non-null.
        boolean result = candidate.getEcpm() > current.getEcpm();
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616101L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        
        // Pending handler messages are removed first, so a scheduled loadNextAd cannot run after
        // release. Observers are removed before the base class releases its own state.
        mainHandler.removeCallbacksAndMessages(null);
        if (observers != null) {
            observers.deleteObservers();
        }
        super.release();
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616122L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        
        // 有观察者时交由观察者处理
        if (hasObservers()) {
            // With observers present, the event carries this chain as its listener so the receiver
            // can call back. The maxCount note is only logged when more than one load is expected.
            if (maxCount > 1) {
                DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadOptions.getState());
            }
            AdConfig5 spaceEvent = new AdConfig5(StringDecoder.decode(new byte[]{}, new byte[]{}));
            spaceEvent.listener = this;
            observers.notifyObservers(spaceEvent);
        } else {
            // Without observers, a cached ad is activated before tryLoadNext receives it, and
            // tryLoadNext can receive null. The success notice goes through
            // HandlerUtils.runOnMainThread, and the manager is notified whenever adConfig is set.
            AdLoader cached = getCachedLoader();
            if (cached != null) {
                cached.activate();
            }
            tryLoadNext(cached);
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            // 通知加载成功
            HandlerUtils.runOnMainThread(this::notifyLoadSuccess);
            // 通知管理器
            AdLoadManager2 manager = adConfig;
            if (manager != null) {
                manager.dispatchToManager(adName);
            }
        }
        reportTiming();
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616122L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public LoadError getRequestInfo() {
        long startTime = System.currentTimeMillis();
        
        // The result comes from getLoaderChain, so it may be an ancestor's chain rather than this
        // chain's own.
        LoadError result = getLoaderChain();
        
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616122L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
