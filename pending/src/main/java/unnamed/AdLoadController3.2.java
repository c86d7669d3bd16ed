package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载控制器
 */
public abstract class AdLoadController3 extends AdWaterfall implements Observer {
    private static final int DEFAULT_TIMEOUT_SECONDS = 25;

    private AdLoader pendingLoader;

    private boolean hasPendingLoad;

    private AdLoader pendingTopLoader;

    public boolean fallbackEnabled;

    public boolean loaded;

    public AdWaterfall delegate;

    public boolean isLoading;

    public boolean hasShown;

    public AdLoader currentLoader2;

    private boolean finished3;

    public boolean isDisabled;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private void runAdChain() {
        long startTime = System.currentTimeMillis();
        // 已展示时，仅在首个 Loader 不是当前 Loader 时回存当前 Loader
        if (hasShown) {
            if (currentLoader2 != null) {
                AdLoader takenLoader = takeFirstLoader();
                if (takenLoader != null && takenLoader == currentLoader2) {
                    long endTime = System.currentTimeMillis();
                    long time = endTime - startTime;
                    if (time > 1716171616097L){
                        System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                if (currentLoader2.getWaterfall() != null) {
                    currentLoader2.getWaterfall().saveLoader(adName, currentLoader2);
                    if (currentLoader2.getManager() != null) {
                        currentLoader2.getManager().dispatchToManager(adName);
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1716171616097L){
                System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        if (!isDisabled && !isLoading && !hasNoCycle()) {
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            if (time > 1716171616097L){
                System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));

        AdLoader finalLoader;
        if (finished3) {
            finalLoader = null;
        } else {
            finalLoader = findTopLoader();
        }

        if (finalLoader == null) {
            DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            DebugLog.info(
                    logTag,
                    logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + finalLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + finalLoader.getEcpm()
            );
        }

        // 被新广告源比价胜出的 Loader
        AdLoader beatenLoader;
        boolean needsFinalUpdate;
        if (!loaded) {
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);
            if (finalLoader != null) {
                if (delegate != null) {
                    LoadError requestInfo = delegate.getRequestInfo();
                    AdLoader firstLoader = requestInfo.first;
                    beatenLoader = requestInfo.second;
                    double bidPrice = finalLoader.getBidPrice();
                    if (firstLoader != null) {
                        double firstBidPrice = firstLoader.getBidPrice();
                        DebugLog.info(
                                logTag,
                                logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + firstLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + firstBidPrice
                        );
                        if (!(bidPrice >= firstBidPrice)) {
                            if (!firstLoader.failed) {
                                if (beatenLoader == null) {
                                    DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                                    firstLoader = null;
                                    needsFinalUpdate = true;
                                } else {
                                    double secondBidPrice = beatenLoader.getBidPrice();
                                    DebugLog.info(
                                            logTag,
                                            logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + beatenLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + secondBidPrice
                                    );
                                    if (bidPrice >= secondBidPrice) {
                                        // 新广告源价格更高，继续处理
                                        DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                                        firstLoader = beatenLoader;
                                        needsFinalUpdate = true;
                                    } else {
                                        firstLoader = null;
                                        needsFinalUpdate = false;
                                    }
                                }
                            } else {
                                firstLoader = null;
                                needsFinalUpdate = false;
                            }
                        } else {
                            // 新请求的广告源价格更高，继续处理
                            DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                            needsFinalUpdate = true;
                        }
                        beatenLoader = firstLoader;
                    } else if (beatenLoader != null) {
                        double secondBidPrice = beatenLoader.getBidPrice();
                        DebugLog.info(
                                logTag,
                                logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + beatenLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + secondBidPrice
                        );
                        if (bidPrice >= secondBidPrice) {
                            // 新请求的广告源价格更高，继续处理
                            DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                            needsFinalUpdate = true;
                        } else {
                            beatenLoader = null;
                            needsFinalUpdate = false;
                        }
                    } else {
                        beatenLoader = null;
                        needsFinalUpdate = false;
                    }
                } else {
                    beatenLoader = null;
                    needsFinalUpdate = false;
                }
            } else {
                beatenLoader = null;
                needsFinalUpdate = false;
            }
            if (!needsFinalUpdate) {
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                if (time > 1716171616097L){
                    System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        } else {
            needsFinalUpdate = false;
            beatenLoader = null;
        }

        // 处理新加载完成的广告加载器
        if (finalLoader != null) {
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);

            // 检查竞价底价限制
            boolean proceed = !adConfig.isBidLimitEnabled();
            boolean bidLimitEnabled = adConfig.isBidLimitEnabled();
            Double bidLimitEcpm = adConfig.getBidLimitEcpm();

            if (bidLimitEnabled) {
                if (bidLimitEcpm != null && finalLoader.getEcpm() < bidLimitEcpm) {
                    DebugLog.infoWithFile(
                            logTag,
                            logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + finalLoader.info + StringDecoder.decode(new byte[]{},new byte[]{}) + adConfig.getBidLimitEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}),
                            reversed
                    );
                    // 通知链上的广告加载器
                    for (AdLoader upperLoader = finalLoader; upperLoader != null; upperLoader = upperLoader.getNext()) {
                        if (upperLoader.isLoaded()) {
                            if (upperLoader.isReady()) {
                                upperLoader.onLowerLoaded(finalLoader);
                            } else if (upperLoader.bidding && upperLoader.failed) {
                                upperLoader.onLowerLoaded(finalLoader);
                            }
                        }
                    }

                    clearLoaders(false);
                    filled = true;
                    hasPendingLoad = false;

                    AdLoader oldLoader = currentLoader2;
                    if (oldLoader != null) {
                        AdWaterfall oldManager = oldLoader.getWaterfall();
                        if (oldManager != null) {
                            log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                            oldManager.removeLoaderFromChain(currentLoader2, false);
                        }
                        appendLoader(currentLoader2);
                    }
                } else {
                    DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + adConfig.getBidLimitEcpm(), reversed);
                    proceed = true;
                }
            }

            if (proceed) {
                if (!needsFinalUpdate && (!loaded || !fallbackEnabled)) {
                    DebugLog.infoWithFile(
                            logTag,
                            logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + finalLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader2.getEcpm(),
                            reversed
                    );

                    if (finalLoader.getEcpm() >= currentLoader2.getEcpm()) {
                        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);

                        AdLoader topLoader = findBestLoader(finalLoader);
                        AdLoader previousLoader = currentLoader2;
                        finalLoader.onHigherLoaded(topLoader == null || !(topLoader.getEcpm() > currentLoader2.getEcpm())
                                ? previousLoader : topLoader);

                        if (finalLoader.isLoaded() && finalLoader.isReady()) {
                            hasPendingLoad = true;
                        }

                        appendLoader(finalLoader);
                    } else {
                        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);
                        filled = true;

                        if (adConfig.isBidLimitEnabled() && adConfig.getBidLimitEcpm() != null
                                && finalLoader.getBidPrice() >= adConfig.getBidLimitEcpm()) {
                            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + adConfig.getBidLimitEcpm(), reversed);

                            log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                            removeLoaderFromChain(finalLoader, false);
                            finalLoader.onHigherLoaded(null);

                            if (finalLoader.isReady()) {
                                if (!finalLoader.failed) {
                                    hasShown = true;
                                    pendingLoader = finalLoader;
                                    AdLoader loaderToRun = finalLoader;
                                    mainHandler.postDelayed(() -> startLoad(loaderToRun), expiryTime);
                                    ((BiddingAdLoader) finalLoader).startLoad();
                                }
                            } else if (finalLoader.failed) {
                                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);
                                saveLoader(adName, finalLoader);
                                notifyLoaderRemoved(finalLoader);
                            }
                        }

                        AdLoader previousLoader = currentLoader2;
                        if (previousLoader != null) {
                            AdWaterfall previousManager = previousLoader.getWaterfall();
                            if (previousManager != null) {
                                log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                                previousManager.removeLoaderFromChain(currentLoader2, false);
                            }
                        }

                        appendLoader(currentLoader2);
                    }
                } else {
                    if (needsFinalUpdate) {
                        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);
                    }

                    if (loaded && fallbackEnabled) {
                        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);
                    }

                    AdLoader topLoader = findBestLoader(finalLoader);
                    finalLoader.onHigherLoaded(beatenLoader == null || !beatenLoader.bidding || !beatenLoader.failed
                            || topLoader != null && !(beatenLoader.getEcpm() > topLoader.getEcpm()) ? topLoader : beatenLoader);

                    if (finalLoader.isLoaded() && finalLoader.isReady()) {
                        hasPendingLoad = true;
                    }

                    appendLoader(finalLoader);
                }
            }
        } else {
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);

            if (fallbackEnabled) {
                startLoading2();
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                if (time > 1716171616098L){
                    System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }

            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + sourceId, reversed);

            filled = true;

            AdLoader previousLoader = currentLoader2;
            if (previousLoader != null) {
                AdWaterfall previousManager = previousLoader.getWaterfall();
                if (previousManager != null) {
                    log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                    previousManager.removeLoaderFromChain(currentLoader2, false);
                }
            }

            appendLoader(currentLoader2);
        }

        finishLoading();

        if (hasPendingLoad) {
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);

            AdLoader topLoader = getCachedLoader();
            if (topLoader == null) {
                if (!filled) {
                    DebugLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            } else {
                topLoader.clearState();
            }

            if (topLoader instanceof BiddingAdLoader && topLoader.isLoaded() && topLoader.isReady() && !topLoader.failed) {
                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);

                pendingTopLoader = topLoader;

                hasShown = true;

                Handler mainHandler = this.mainHandler;
                mainHandler.postDelayed(() -> startCurrentLoad(), expiryTime);

                ((BiddingAdLoader) pendingTopLoader).startLoad();
                pendingTopLoader.loadTimer.setStartTime(SystemClock.uptimeMillis());
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                if (time > 1716171616098L){
                    System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        }

        AdLoader firstLoader = takeFirstLoader();
        if (firstLoader != null) {
            if (firstLoader.isLoaded() || firstLoader.isFinished()) {
                linkLoaders(firstLoader, currentLoader2);
            }
            firstLoader.clearState();
        }

        onNoFill();

        String loaderInfo = firstLoader != null
                ? StringDecoder.decode(new byte[]{},new byte[]{}) + firstLoader.getLoaderId() + StringDecoder.decode(new byte[]{},new byte[]{}) + firstLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + firstLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{})
                : "";
        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + loaderInfo, reversed);

        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);
        tryLoadNext(firstLoader);
        AdLoader topLoader3 = takeFirstLoader();
        String topLoaderInfo = topLoader3 != null
                ? StringDecoder.decode(new byte[]{},new byte[]{}) + topLoader3.getLoaderId() + StringDecoder.decode(new byte[]{},new byte[]{}) + topLoader3.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + topLoader3.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{})
                : "";
        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + topLoaderInfo, reversed);

        HandlerUtils.runOnMainThread(() -> notifyAdLoaded());

        hasShown = true;

        AdLoadManager2 adConfig = this.adConfig;
        if (adConfig != null) {
            adConfig.dispatchToManager(adName);
        }

        long endTime = System.currentTimeMillis();
        long time = endTime - startTime;
        if (time > 1716171616098L){
            System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }
}
