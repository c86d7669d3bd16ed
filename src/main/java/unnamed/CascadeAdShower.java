/*
 * Chooses which ad loader in a chain actually shows an ad, and answers whether the chain can still
 * serve one. isBidding and showAd both start from the loader given by takeFirstLoader. When that
 * loader cannot be used as it stands, they swap in another candidate and call themselves again on
 * the changed chain. showAd then reports an error status, or picks a loader through obtainLoader
 * or findLoaders depending on the inherited enabled flag, copies it and shows the copy.
 * linkLoaders moves loaders into this chain and saves them under adName. Fields such as
 * loaderList, log, filled, adConfig and logPrefix come from the superclass.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 级联广告展示者
 */
public class CascadeAdShower extends AdLoadController3 {
    
    
    /**
     * 构造函数
     * 
     * @param settings 广告配置
     */
    public CascadeAdShower(CacheSettings settings) {
        super(settings);
        // The prefix is built after super(settings) has run, because it reads sourceId and level
        // from the superclass together with the settings tag.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * Returns true only when the head loader exists and is not excluded by the test below. An
     * excluded head is replaced by an alternative and the test is repeated. With no head, or an
     * excluded head that has no alternative, the result is false.
     */
    @Override
    public boolean isBidding() {
        // Start time for the elapsed-time check done before each return; the same pattern repeats
        // in every method here.
        long time = System.currentTimeMillis();
        AdLoader adLoader = takeFirstLoader();
        if (adLoader != null) {
            // A head counts as excluded when it came from cache, is loaded or is preferred, and is
            // also busy or already showable. Example: a cached loader that is busy is excluded,
            // while a fresh idle loader returns true at once.
            if ((adLoader.isFromCache() || adLoader.isLoaded() || adLoader.isPreferred())
                    && (adLoader.isBusy() || AdLoadEntry.isShowable(adLoader))) {
                // 当前loader不可用，尝试切换到备选loader后重新判断
                AdLoader alternativeLoader = getNextAvailable(adLoader.isPreferred());
                // If no alternative exists, control falls through to the final return false, and
                // the excluded head stays in the chain.
                if (alternativeLoader != null) {
                    DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + alternativeLoader.getDescription(), reversed);
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The rejected loader is detached before the alternative is appended, so the
                    // recursive call checks the chain with the alternative in its place. The
                    // recursion stops once a head passes the test or no alternative is found.
                    this.detachLoader(adLoader);
                    this.appendLoader(alternativeLoader);
                    boolean isBidding = isBidding();
                    long duration = System.currentTimeMillis() - time;
                    // The duration is printed only when it exceeds this fixed threshold.
                    if (duration > 1716171616163L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return isBidding;
                }
            } else {
                long duration2 = System.currentTimeMillis() - time;
                if (duration2 > 1716171616163L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The head is usable as it is.
                return true;
            }
        }
        long duration3 = System.currentTimeMillis() - time;
        if (duration3 > 1716171616163L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached with an empty chain, or when an excluded head had no alternative.
        return false;
    }
    
    /**
     * Shows an ad through the chain head, filling an empty chain first. It may replace the head
     * and call itself again with the same activity and count. Every path ends in one of three
     * ways: showing a copy of a loader, reporting a status, or notifying errorListener.
     */
    @Override
    public void showAd(Activity activity, int count) {
        long time = System.currentTimeMillis();
        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
        AdLoader curLoader = takeFirstLoader(); //获取连接头部Loader对象
        if (curLoader == null) {
            // With no head, one loader is selected for sourceId. Only the first element of the
            // result is used, and filled becomes true only when that element exists.
            AdLoader[] fill = AdLoaderSelector.selectLoaders(sourceId, this.adConfig, null, true, false);
            if (fill.length > 0) {
                curLoader = fill[0];
            }
            if (curLoader != null) {
                this.filled = true;
                this.appendLoader(curLoader);
            } else {
                DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader adLoader;
        // adLoader is the current first entry of loaderList, read after any fill above. The busy
        // branch uses it as the preferred replacement.
        if (this.loaderList.size() > 0) {
            adLoader = this.loaderList.get(0);
        } else {
            adLoader = null;
        }
        if (curLoader != null) {
            curLoader.bindController(this);
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            boolean busy = curLoader.isBusy();
            boolean ready = AdLoadEntry.isShowable(curLoader);
            // A head that is busy or already showable is not shown directly. The code looks for a
            // replacement first.
            if (busy || ready) {
                // The chosen text is reused in the show-failure mark and in the 503 status if no
                // replacement is found.
                String message = busy ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.infoWithFile(logTag, logPrefix + message + StringDecoder.decode(new byte[]{}, new byte[]{}) + curLoader.getDescription(), reversed);
                if (adLoader != null) {
                    DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDescription(), reversed);
                } else {
                    // With no list entry, the head is detached and getNextLoader is asked for the
                    // next candidate with the same preference. A result identical to the head is
                    // dropped so the head is not retried.
                    detachLoader(curLoader);
                    adLoader = getNextLoader(curLoader.isPreferred(), true);
                    if (adLoader == curLoader) {
                        adLoader = null;
                    }
                    if (adLoader != null) {
                        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDescription(), reversed);
                    }
                }
                // The replacement takes the head's place and showAd runs again. A replacement can
                // itself be busy, in which case it is swapped in turn.
                if (adLoader != null) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoaderFromChain(curLoader, false);
                    appendLoader(adLoader);
                    showAd(activity, count);
                } else {
                    DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
                    curLoader.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    // No replacement is available, so the show fails with status 503 carrying the
                    // busy or ready message.
                    reportEvent(new StatusInfo2(503, message));
                }
                long duration = System.currentTimeMillis() - time;
                if (duration > 1716171616163L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // From here the head is neither busy nor showable.
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + curLoader.getDescription());
            // Whether a pool config exists for the head decides how obtainLoader and findLoaders
            // search for a better loader.
            boolean hasPoolConfig = AdPoolCache.hasConfig(curLoader);
            AdLoader showLoader;
            // With enabled false, a single replacement comes from obtainLoader. With enabled true,
            // findLoaders also supplies a fallback.
            if (!this.enabled) {
                if (compareLoaders(curLoader, adLoader) < 0) { //如果新loader优先级大于老的，
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(adLoader); //释放后续任务
                    appendLoader(adLoader); //加入后续任务
                    curLoader = adLoader; //设置到当前loader上
                }
                // A non-null result replaces the head. The old head is saved and dispatched only
                // if it did not come from cache.
                showLoader = obtainLoader(curLoader, hasPoolConfig);
                if (showLoader != null) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(curLoader);
                    appendLoader(showLoader);
                    if (!curLoader.isFromCache()) {
                        saveLoader(this.adName, curLoader);
                        getAdConfig().dispatchToManager(this.adName);
                    }
                    DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getAdInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + curLoader.getAdInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No replacement while the head is in cooldown aborts the show. filled becomes
                    // false, an event is uploaded, and the head is either saved or put back into
                    // the cache. The error listener then receives status -500 before the method
                    // returns without showing anything.
                    if (AdPoolCache.isInCooldown(curLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.filled = false;
                        EventReporter7.uploadEvent(curLoader.getReportInfo(), 1);
                        if (!curLoader.isFromCache()) {
                            saveLoader(this.adName, curLoader);
                            getAdConfig().dispatchToManager(this.adName);
                        } else {
                            DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            curLoader.putBackToCache();
                        }
                        AdErrorListener errorListener = this.errorListener;
                        if (errorListener != null) {
                            errorListener.onError(new StatusInfo2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long duration = System.currentTimeMillis() - time;
                        if (duration > 1716171616163L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Outside cooldown, the head itself is shown.
                    showLoader = curLoader;
                }
            } else {
                // Index 0 of the result is the loader to show and index 1 is a fallback. Either
                // may be null.
                AdLoader[] alternatives = findLoaders(curLoader, hasPoolConfig);
                showLoader = alternatives[0];
                AdLoader fallbackLoader = alternatives[1];
                if (showLoader != null) {
                    // A cached head is returned to the cache before it is replaced, so it stays
                    // available.
                    if (curLoader.isFromCache()) {
                        curLoader.putBackToCache();
                    }
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(curLoader);
                    appendLoader(showLoader);
                    if (!curLoader.isFromCache()) {
                        saveLoader(this.adName, curLoader);
                        getAdConfig().dispatchToManager(this.adName);
                    }
                    // Cooldown is reported even when a replacement was found, but here it does not
                    // stop the show.
                    if (AdPoolCache.isInCooldown(curLoader)) {
                        EventReporter7.uploadEvent(curLoader.getReportInfo(), 1);
                    }
                    DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + showLoader.getAdInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + curLoader.getAdInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdPoolCache.isInCooldown(curLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.filled = false;
                        EventReporter7.uploadEvent(curLoader.getReportInfo(), 1);
                        if (!curLoader.isFromCache()) {
                            saveLoader(this.adName, curLoader);
                            getAdConfig().dispatchToManager(this.adName);
                        } else {
                            DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            curLoader.putBackToCache();
                        }
                        AdErrorListener errorListener = this.errorListener;
                        if (errorListener != null) {
                            errorListener.onError(new StatusInfo2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long duration = System.currentTimeMillis() - time;
                        if (duration > 1716171616163L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    showLoader = curLoader;
                }
                AdLoadManager2 adLoadManager = this.adConfig;
                // Only when the bid is not below the limit is the show loader started with the
                // head and the fallback.
                if (adLoadManager != null && !adLoadManager.isBidBelowLimit(null, showLoader)) {
                    AdLoaderUtils.startWithFallback(showLoader, curLoader, fallbackLoader);
                }
            }
            AdLoadManager2 adLoadManager2 = this.adConfig;
            // The same bid check decides between showing and reporting. The shown object is a copy
            // bound to this controller, so its callbacks come back here rather than to the pooled
            // loader.
            if (adLoadManager2 != null && !adLoadManager2.isBidBelowLimit(null, showLoader)) {
                AdLoader show = showLoader.copyForShow(this.context, getAdConfig(), this.tracker, this.placementId, this.errorListener);
                show.bindController(this);
                show.show(activity, count);
            } else {
                reportLoader(showLoader);
            }
        } else {
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            // No loader could be found or filled. filled becomes false and the status is 509 when
            // the placement is registered, otherwise 500.
            this.filled = false;
            int code;
            String message;
            if (isPlacementRegistered()) {
                code = 509;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            reportEvent(new StatusInfo2(code, message));
        }
        long duration4 = System.currentTimeMillis() - time;
        if (duration4 > 1716171616163L) {
            System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Moves swapLoader out of whatever controller owns it and saves it unless it came from cache.
     * A non-cached preLoader is then moved to this chain's end and saved. preLoader must not be
     * null, since it is dereferenced unchecked, while swapLoader may be null.
     */
    @Override
    public void linkLoaders(AdLoader preLoader, AdLoader swapLoader) {
        long time = System.currentTimeMillis();
        if (swapLoader != null) {
            if (swapLoader.getOwner() != null) {
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                swapLoader.getOwner().detachLoader(swapLoader);
            }
            if (!swapLoader.isFromCache()) {
                saveLoader(this.adName, swapLoader);
            }
        }
        
        if (!preLoader.isFromCache()) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachLoader(preLoader);
            saveLoader(this.adName, preLoader); //保存新pre到缓存
            appendLoader(preLoader); //加入新pre
        }
        
        long time1 = System.currentTimeMillis() - time;
        // Same elapsed-time check as the other methods, with its own fixed threshold.
        if (time1 > 1716171616162L) {
            System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
