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
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementName + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    @Override
    public boolean isBidding() {
        long time = System.currentTimeMillis();
        AdLoader adLoader = getCurrentLoader();
        if (adLoader != null) {
            if ((adLoader.isFromCache() || adLoader.isLoaded() || adLoader.isPreferred())
                    && (adLoader.isBusy() || AdLoadEntry.isShowable(adLoader))) {
                // 当前loader不可用，尝试切换到备选loader后重新判断
                AdLoader alternativeLoader = findAlternative(adLoader.isPreferred());
                if (alternativeLoader != null) {
                    DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + alternativeLoader.getDescription(), verbose);
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.releaseLoader(adLoader);
                    this.attachLoader(alternativeLoader);
                    boolean isBidding = isBidding();
                    long duration = System.currentTimeMillis() - time;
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
                return true;
            }
        }
        long duration3 = System.currentTimeMillis() - time;
        if (duration3 > 1716171616163L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    
    @Override
    public void showAd(Activity activity, int count) {
        long time = System.currentTimeMillis();
        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), verbose);
        AdLoader curLoader = getCurrentLoader(); //获取连接头部Loader对象
        if (curLoader == null) {
            AdLoader[] fill = AdLoaderSelector.selectLoaders(placementName, this.loadManager, null, true, false);
            if (fill.length > 0) {
                curLoader = fill[0];
            }
            if (curLoader != null) {
                this.filled = true;
                this.attachLoader(curLoader);
            } else {
                DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader adLoader;
        if (this.loaderList.size() > 0) {
            adLoader = this.loaderList.get(0);
        } else {
            adLoader = null;
        }
        if (curLoader != null) {
            curLoader.bindController(this);
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), verbose);
            boolean busy = curLoader.isBusy();
            boolean ready = AdLoadEntry.isShowable(curLoader);
            if (busy || ready) {
                String message = busy ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.infoWithFile(logTag, logPrefix + message + StringDecoder.decode(new byte[]{}, new byte[]{}) + curLoader.getDescription(), verbose);
                if (adLoader != null) {
                    DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDescription(), verbose);
                } else {
                    releaseLoader(curLoader);
                    adLoader = getNextLoader(curLoader.isPreferred(), true);
                    if (adLoader == curLoader) {
                        adLoader = null;
                    }
                    if (adLoader != null) {
                        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDescription(), verbose);
                    }
                }
                if (adLoader != null) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoaderFromChain(curLoader, false);
                    attachLoader(adLoader);
                    showAd(activity, count);
                } else {
                    DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), verbose);
                    curLoader.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    reportError(new StatusInfo2(503, message));
                }
                long duration = System.currentTimeMillis() - time;
                if (duration > 1716171616163L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + curLoader.getDescription());
            boolean hasJorbInfo = AdPoolCache.hasConfig(curLoader);
            AdLoader showLoader;
            if (!this.enabled) {
                if (compareLoaders(curLoader, adLoader) < 0) { //如果新loader优先级大于老的，
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(adLoader); //释放后续任务
                    attachLoader(adLoader); //加入后续任务
                    curLoader = adLoader; //设置到当前loader上
                }
                showLoader = obtainLoader(curLoader, hasJorbInfo);
                if (showLoader != null) {
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(curLoader);
                    attachLoader(showLoader);
                    if (!curLoader.isFromCache()) {
                        saveLoader(this.adName, curLoader);
                        getCache().notifyCacheChanged(this.adName);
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
                            getCache().notifyCacheChanged(this.adName);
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
            } else {
                AdLoader[] alternatives = findLoaders(curLoader, hasJorbInfo);
                showLoader = alternatives[0];
                AdLoader fallbackLoader = alternatives[1];
                if (showLoader != null) {
                    if (curLoader.isFromCache()) {
                        curLoader.putBackToCache();
                    }
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    releaseLoader(curLoader);
                    attachLoader(showLoader);
                    if (!curLoader.isFromCache()) {
                        saveLoader(this.adName, curLoader);
                        getCache().notifyCacheChanged(this.adName);
                    }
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
                            getCache().notifyCacheChanged(this.adName);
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
                AdLoadManager2 adLoadManager = this.loadManager;
                if (adLoadManager != null && !adLoadManager.isIntercepted(null, showLoader)) {
                    AdLoaderUtils.startWithFallback(showLoader, curLoader, fallbackLoader);
                }
            }
            AdLoadManager2 adLoadManager2 = this.loadManager;
            if (adLoadManager2 != null && !adLoadManager2.isIntercepted(null, showLoader)) {
                AdLoader show = showLoader.duplicate(this.context, getCache(), this.adSource, this.placementId, this.errorListener);
                show.bindController(this);
                show.show(activity, count);
            } else {
                notifyLoaded(showLoader);
            }
        } else {
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), verbose);
            this.filled = false;
            int code;
            String message;
            if (getCache().isPlacementExhausted(this.placementId)) {
                code = 509;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            reportError(new StatusInfo2(code, message));
        }
        long duration4 = System.currentTimeMillis() - time;
        if (duration4 > 1716171616163L) {
            System.out.println(duration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void linkLoaders(AdLoader preLoader, AdLoader swapLoader) {
        long time = System.currentTimeMillis();
        if (swapLoader != null) {
            if (swapLoader.getController() != null) {
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                swapLoader.getController().releaseLoader(swapLoader);
            }
            if (!swapLoader.isFromCache()) {
                saveLoader(this.adName, swapLoader);
            }
        }
        
        if (!preLoader.isFromCache()) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            releaseLoader(preLoader);
            saveLoader(this.adName, preLoader); //保存新pre到缓存
            attachLoader(preLoader); //加入新pre
        }
        
        long time1 = System.currentTimeMillis() - time;
        if (time1 > 1716171616162L) {
            System.out.println(time1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
