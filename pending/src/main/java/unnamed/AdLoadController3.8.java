package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController3 extends AdWaterfall implements Observer {
    public boolean hasShown;
    public boolean isDisabled;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final int DEFAULT_TIMEOUT_SECONDS = 25;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private AdCallback adScheduler;

    public void dispatchLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171616096L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Boolean manualTriggered = loaderStates.get(loader);

        if (loader.isSuccess) {
            boolean shouldReleaseExpired;
            if (loader.isClientBidding() && Boolean.TRUE.equals(manualTriggered)) {
                loaderStates.remove(loader);
                shouldReleaseExpired = true;
            } else {
                shouldReleaseExpired = (loader.isBiddingLoader() || loader.isServerBidding()) && isDisabled;
            }

            if (shouldReleaseExpired) {
                DebugLog.warn(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName());
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                releaseLoader(loader);
                saveLoader(adName, loader);
                if (hasShown && adConfig != null) {
                    adConfig.markShown(adName);
                }

                long cost = System.currentTimeMillis() - start;
                if (cost > 1716171616096L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (isDisabled) {
            if (loader.isClientBidding() && loader.hasBidResult() && !loaderStates.containsKey(loader)) {
                long now = SystemClock.uptimeMillis();
                loader.getStatistics().setStartTime(now);
                if (loader.isClientBidding()) {
                    loader.getStatistics().setEndTime(now);
                }
                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
                EventReporter7.reportEvent(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            }
            checkAndHandleError();

            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171616096L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (adConfig.isPriceFloorEnabled() && loader.isBiddingLoader()) {
            Double threshold = adConfig.getPriceFloor();
            if (loader.getEcpm() < threshold) {
                loader.isFinished = true;
                loader.isSuccess = false;
                loader.isFailed = true;
            }
        }

        if (hasNoCycle()) {
            mainHandler.removeCallbacksAndMessages(null);
            adScheduler.cancel();
        }

        // Bidding loaders that have not been started yet are kicked off here
        if (!loaderStates.containsKey(loader) &&
                loader instanceof BiddingAdLoader &&
                loader.isBiddingLoader() &&
                loader.isClientBidding() &&
                !loader.isSuccess &&
                !loader.isFailed) {
            loaderStates.put(loader, Boolean.FALSE);
            scheduleLoaderMessage(loader);
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            BiddingAdLoader biddingAdLoader = (BiddingAdLoader) loader;
            biddingAdLoader.startLoad();
            loader.loadStats.setLoadStartTime(SystemClock.uptimeMillis());

            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171616096L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        messageHandler.removeMessages(1, loader);
        loaderStates.remove(loader);

        if (canShowLoader(loader)) {
            if (loader.isSuccess) {
                notifyLoaderRemoved(loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoaderFromChain(loader, false);
                saveLoader(adName, loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoaderToChain(loader);
            }

            AdLoader best = findBestLoader();
            if (best != null) {
                best.bindObserver(this);
                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getEcpm(), reversed);
                if (!hasShown) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoaderFromChain(best, false);
                    appendLoader(best);
                }
            }

            if (isChainReady2()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (best != null) {
                    filled = true;
                    DebugLog.infoWithFile(logTag, logPrefix + best.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdInfo().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getStatusText(), reversed);
                }
                scheduleCheck();
            } else {
                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            }

            long cost = System.currentTimeMillis() - start;
            if (cost > 1716171616096L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isChainReady2()) {
            AdLoader fallback = findBestLoader();
            if (fallback != null) {
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                scheduleCheck();

                long cost = System.currentTimeMillis() - start;
                if (cost > 1716171616096L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (isChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            adScheduler.notifyFinished();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616096L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startLoading2() {
        long time = System.currentTimeMillis();
        onNoFill();
        updateCurrentLoader(null);

        AdLoader loader = takeFirstLoader();
        if (loader != null) {
            loading = true;
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            HandlerUtils.runOnMainThread(() -> notifyAdLoaded(loader));
        } else {
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId, reversed);
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            HandlerUtils.runOnMainThread(this::notifyFailed);
        }

        hasShown = true;
        if (adConfig != null) {
            adConfig.markShown(adName);
        }

        long cost = System.currentTimeMillis() - time;
        if (cost > 1716171616096L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasAvailableLoader() {
        long time = System.currentTimeMillis();
        boolean check = findTopLoader() != null;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716171616096L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return check;
    }

    public boolean canShowLoader(AdLoader loader) {
        long time = System.currentTimeMillis();
        boolean show;

        if (loader.isBiddingLoader() && loader.isClientBidding() && loader.hasBidResult() && !loader.isFailed) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1716171616096L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        show = loader.isFinished && loader.isSuccess;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716171616096L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return show;
    }
}
