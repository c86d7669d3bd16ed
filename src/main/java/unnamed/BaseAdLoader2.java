/*
 * Abstract loader base that adds strategy waiting and result reporting on top of
 * AdLoadController4. The constructor sets the tag and position name, registers the request id and
 * builds the bid controller. isExpired first calls checkAndLoad. If no strategy is cached and
 * StrategyManager is not loaded, checkAndLoad queues a callback, stores a 0.0 placeholder in
 * adResult and reports expired. Otherwise it runs onPreloadFinished immediately, which records
 * availability in adConfig, applies zero bids per platform and sets finished so the wait happens
 * once. reportTiming2 later pushes adResult to adConfig.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告加载器基类
 */
public abstract class BaseAdLoader2  extends AdLoadController4
{
    /**
     * Prefix plus sourceId; getLogTag returns it.
     */
    public final String tag;

    /**
     * Set by isExpired to a placeholder with both prices 0.0 while the strategy is pending;
     * reportTiming2 forwards whatever is here, null if no placeholder was made.
     */
    public AdSelector.AdItem adResult;

    /**
     * 广告位配置
     */
    public final PositionConfigBean positionConfig;

    /**
     * 加载器
     *
     * @param pkt            广告数据包
     * @param positionConfig 广告位配置
     */
    public BaseAdLoader2(CacheSettings pkt , PositionConfigBean positionConfig ) {
        super(pkt,
                positionConfig
        );
        // sourceId is read after super(...), so it holds the value the parent constructor left.
        this.tag=StringDecoder.decode(new byte[]{}, new byte[]{})+sourceId;
        this.positionName= StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig=positionConfig;
        // positionName must be assigned first, because the line above feeds it to setRequestId.
        stateManager.setRequestId(positionName);
        // Built last, after positionConfig is assigned; canShow() is evaluated once here, during
        // construction.
        this.requester=new  AdBidController(this,positionConfig,pkt,canShow());
    }

    /**
     * 回调触发
     *
     * @param callback  回调
     * @param available 条件
     */
    private void invokeCallback(ResultCallback2<Boolean> callback, Boolean available) {
        // The result is delivered before onStop runs, so stopping always follows the callback; if
        // onResult throws, onStop is skipped.
        long __startTime = System.currentTimeMillis();
        callback.onResult(available);
        onStop();
        long __costTime = System.currentTimeMillis() - __startTime;
        if (__costTime > 1716171616127L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报状态
     *
     * @param status 状态值
     */
    private void dispatchState(boolean status) {
        long __startTime = System.currentTimeMillis();
        // With no adConfig the availability is simply not recorded.
        if (adConfig != null) {
            adConfig.setEnabledFor(placementId, status);
        }
        long __costTime = System.currentTimeMillis() - __startTime;
        if (__costTime > 1716171616127L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 策略处理完毕
     *
     * @param available 回调结果（未使用）
     */
    private void onPreloadFinished(Boolean available) {
        long __startTime = System.currentTimeMillis();
        // Availability comes from AdSelector.hasAds, not from the callback argument, so the actual
        // ad state is recorded even when the callback received false.
        dispatchState(AdSelector.hasAds(networkType, unitId,getSlotIndex()));

        // Each configured platform gets a bid of 0.0, applied to this loader.
        applyBidPrices(buildPlatformWeights(), this);
        // Setting finished stops checkAndLoad from entering its wait branch again.
        this.finished = true;
        long __costTime = System.currentTimeMillis() - __startTime;
        if (__costTime > 1716171616127L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 返回各广告平台对应的初始值（均为 0.0）
     */
    private Map<String, Double> buildPlatformWeights() {
        long __startTime = System.currentTimeMillis();
        // Duplicate platform names collapse into one key; a null config or null list yields an
        // empty map.
        Map<String, Double> weightMap = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                weightMap.put(item.getAdPlatform(), 0.0);
            }
        }
        long __costTime = System.currentTimeMillis() - __startTime;
        if (__costTime > 1716171616127L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weightMap;
    }


    /**
     * 上报广告结果
     */
    @Override
    public void reportTiming2() {
        long __startTime = System.currentTimeMillis();
        if (adConfig != null) {
            // adResult may still be null here if isExpired never created a placeholder.
            adConfig.applyConfig(placementId, adResult);
        }
        long __costTime = System.currentTimeMillis() - __startTime;
        if (__costTime > 1716171616127L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public boolean isExpired() {
        long __startTime = System.currentTimeMillis();
        // While the strategy is pending, a placeholder result is stored and true is returned, so
        // callers treat the loader as expired.
        if (checkAndLoad()) {
            adResult=AdSelector.AdItem.create(unitId,0.0,0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __costTime = System.currentTimeMillis() - __startTime;
            if (__costTime > 1716171616127L) {
                System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Only when no wait was started does the parent's expiry rule decide.
        boolean expired = super.isExpired();
        long __costTime = System.currentTimeMillis() - __startTime;
        if (__costTime > 1716171616127L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    @Override
    public void onStop() {
        long __startTime = System.currentTimeMillis();
        super.onStop();
        long __costTime = System.currentTimeMillis() - __startTime;
        if (__costTime > 1716171616127L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回日志TAG
     *
     * @return 日志TAG
     */
    @Override
    public String getLogTag() {
        long __startTime = System.currentTimeMillis();
        String result = tag;
        long __costTime = System.currentTimeMillis() - __startTime;
        if (__costTime > 1716171616127L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }



    /**
     * 检查是否需要等待广告策略加载，需要等待时返回 true，否则返回 false
     */
    public boolean checkAndLoad(){
        long __startTime = System.currentTimeMillis();
        // The wait runs only with no observers, level 1 and not yet finished; otherwise this
        // returns false without side effects.
        if (!hasObservers() && level == 1 && !finished) {
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ResultCallback2<Boolean> callback = available -> onPreloadFinished(available);
            Catalog strategy = AdConfigCache.loadStrategy();
            // 策略尚未加载时，等待策略管理器就绪后再回调
            if (strategy == null && !StrategyManager.getInstance().isLoaded()) {
                ResultCallback2<Boolean> innerCallback = (available) -> {
                    invokeCallback(callback, available);
                };
                // The handler is wrapped in OnceCallback and then DelayedResult with 60 and false
                // before being handed to the manager.
                OnceCallback<Boolean> onceCallback = new OnceCallback<>(innerCallback);
                DelayedResult<Boolean> delayedResult = new DelayedResult<>(onceCallback, 60, false);
                // 完成后从策略管理器中移除
                delayedResult.setCompletion(() -> {
                    long __startTime__continuation = System.currentTimeMillis();
                    StrategyManager.getInstance().removeCallback(delayedResult);
                    long __costTime__continuation = System.currentTimeMillis() - __startTime__continuation;
                    if (__costTime__continuation > 1716171616127L) {
                        System.out.println(__costTime__continuation + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // The completion is attached before registration, so removal is in place before
                // the manager can fire.
                StrategyManager.getInstance().whenReady(delayedResult);
                long __costTime = System.currentTimeMillis() - __startTime;
                if (__costTime > 1716171616127L) {
                    System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // true tells isExpired to report expired while the wait is pending.
                return true;
            }
            // A cached strategy passes true; a null strategy with the manager already loaded
            // passes false. Either way finished is set synchronously, and onStop is not called on
            // this path.
            callback.onResult(strategy == null ? false : true);
        }
        long __costTime = System.currentTimeMillis() - __startTime;
        if (__costTime > 1716171616127L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * 判断当前是否可预加载
     */
    @Override
    public boolean isPreloadable() {
        long __startTime = System.currentTimeMillis();
        // 如果有预加载成功的广告，则不再进行预加载
        if (resultMap != null && resultMap.size() != 0) {
            // 有广告 则不进行再次预加载
            boolean has = false;
            for (AdSelector.AdItem adResult : resultMap.values()) {
                if (adResult != null) {
                    has = true;
                    break;
                }
            }
            boolean preloadable = !has;
            if (preloadable) {
                DebugLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long __costTime = System.currentTimeMillis() - __startTime;
            if (__costTime > 1716171616127L) {
                System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return preloadable;
        }
        long __costTime = System.currentTimeMillis() - __startTime;
        if (__costTime > 1716171616127L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }



    @Override
    public void release() {
        long __startTime = System.currentTimeMillis();
        super.release();
        long __costTime = System.currentTimeMillis() - __startTime;
        if (__costTime > 1716171616127L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
