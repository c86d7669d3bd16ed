/*
 * Runs one ad-loading round for the controller it wraps, keeping all shared state in that
 * controller's fields. requestAds first collects the highest finished price per ad source from the
 * loader chain. It then waits until the strategy is ready, or gives up after a delay, before
 * calling onLoadFinished. onLoadFinished hands prepareAds to HandlerUtils.execute. prepareAds
 * records fill status, applies the prices to the delegate, flushes events and posts onLoadComplete
 * to the main thread. canLoad, start and startLoading can each call requestAds, but the started
 * flag lets only the first call go past price collection.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoaderTask implements AdCallback {

    /**
     * Every method reads or writes this shared controller. tag and logPrefix are copied from it
     * once in the constructor, so later changes to the controller's log fields are not seen here.
     */
    private final AdLoadController3 config;
    /**
     * Set by the first requestAds call and never reset, so one instance serves exactly one
     * wait-and-apply round.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    private final String tag;
    private final String logPrefix;

    public AdLoaderTask(AdLoadController3 config) {
        this.config = config;
        this.tag = config.logTag;
        this.logPrefix = config.logPrefix;
    }

    /**
     * The order of steps is the contract here. Fill status is set first, then the prices reach the
     * delegate and events are flushed. Only after that is onLoadComplete, which may call
     * delegate.onStop, posted to the main thread.
     */
    private void prepareAds(Map<String, Double> map) {
        long startTime = System.currentTimeMillis();
        // Whether the placement is enabled depends on the network type, unit id and slot index
        // read from the controller at this moment.
        notifyStatus(AdSelector.hasAds(config.networkType, config.unitId, config.getSlotIndex()));
        config.applyBidPrices(map, config.delegate);
        new AdLoadManager2.EventReporter(config.adConfig).flushEvents();
        HandlerUtils.runOnMainThread(this::onLoadComplete);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyStatus(boolean hasAd) {
        long startTime = System.currentTimeMillis();
        // With no adConfig, the fill status is dropped without any other effect.
        if (config.adConfig != null) {
            config.adConfig.setEnabledFor(config.placementId, hasAd);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The loaded flag is not read. prepareAds runs with the same prices whether the strategy
     * became ready (TRUE) or the wait ran out (FALSE).
     */
    private void onLoadFinished(Map<String, Double> map, Boolean loaded) {
        long startTime = System.currentTimeMillis();
        DebugLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        HandlerUtils.execute(() -> prepareAds(map));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLoading() {
        long startTime = System.currentTimeMillis();
        // isDisabled is set before requestAds, so code reading the controller during the request
        // already sees it.
        config.isDisabled = true;
        DebugLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestAds();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the loader chain and keeps the highest price per ad source;
     * loaders without a usable price count as -1.
     */
    private Map<String, Double> collectBidPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> map = new HashMap<>();
        AdLoader current = config.firstLoader;
        while (current != null) {
            // Loaders still pending are skipped. Only loaded or failed ones contribute, and the
            // rest of the chain is still walked.
            if (current.isLoaded() || current.isLoadFailed()) {
                String sourceId = current.getSource().getSourceName();
                double price = -1.0;
                // For example, a source has one loader priced 2.0 and one failed loader with no
                // price. The failed one gives -1.0, and whichever comes first, 2.0 is kept.
                if (current.hasEcpm() || current.ecpmReady) {
                    price = current.getEcpm();
                }
                if (!map.containsKey(sourceId)) {
                    map.put(sourceId, price);
                } else {
                    Double stored = map.get(sourceId);
                    // A null entry counts as -1.0, so any real price replaces it.
                    double existing = stored == null ? -1.0 : stored;
                    if (price > existing) {
                        map.put(sourceId, price);
                    }
                }
            }
            current = current.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        // With no delegate, the controller is marked as fallback-enabled and loaded. With a
        // delegate, the fields are left as they are and only a debug line is logged.
        if (config.delegate == null) {
            config.fallbackEnabled = true;
            config.loaded = true;
        } else {
            DebugLog.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // When the controller is already finished, a request is started and false tells the caller
        // not to load itself. Otherwise true is returned and nothing is requested.
        if (config.isFinished()) {
            DebugLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestAds();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616205L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        // hasFailed works as a one-shot latch here: the first start requests ads and later calls
        // do nothing.
        if (!config.hasFailed) {
            config.hasFailed = true;
            DebugLog.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            requestAds();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable createTask() {
        long startTime = System.currentTimeMillis();
        // Nothing loads until the caller runs the returned Runnable.
        Runnable task = this::startLoading;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    @Override
    public void onAdReady() {
        long startTime = System.currentTimeMillis();
        AdLoader best = config.findBestLoader();
        // filled is true exactly when findBestLoader returns a loader. With none, the loaders are
        // cleared before the check is scheduled.
        config.filled = (best != null);
        if (!config.filled) {
            config.clearLoaders(true);
        }
        config.scheduleCheck();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadComplete() {
        long startTime = System.currentTimeMillis();
        // With a delegate, it is simply stopped. Without one, the controller is marked unfilled
        // and either schedules a check (enabled) or posts a new load task.
        if (config.delegate != null) {
            config.delegate.onStop();
        } else {
            DebugLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.filled = false;
            if (config.enabled) {
                config.scheduleCheck();
            } else {
                config.postLoadTask();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAds() {
        long startTime = System.currentTimeMillis();
        // The chain is walked before the started check, so even rejected repeat calls pay for the
        // walk.
        Map<String, Double> bidMap = collectBidPrices();
        if (!started.compareAndSet(false, true)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616205L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // bidMap is captured now, so the prices used later reflect the chain at request time, not
        // at the moment the strategy becomes ready.
        ResultCallback2<Boolean> internalCallback = (loaded) -> onLoadFinished(bidMap, loaded);
        OnceCallback<Boolean> onceOnly = new OnceCallback<>(internalCallback);
        // Falls back to false after 60 if the strategy is not ready in time
        DelayedResult delayed = new DelayedResult<>(onceOnly, 60, Boolean.FALSE);
        // If the strategy is already ready, TRUE is delivered at once. Otherwise the delayed
        // result is registered with StrategyManager to wait.
        if (AdConfigCache.isStrategyReady()) {
            delayed.onResult(Boolean.TRUE);
        } else {
            // On completion the delayed result removes itself from StrategyManager, so the manager
            // holds no reference after it has fired or timed out.
            delayed.setCompletion(() -> {
                long lambdaStart = System.currentTimeMillis();
                StrategyManager.getInstance().removeCallback(delayed);
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1716171616205L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            StrategyManager.getInstance().whenReady(delayed);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
