/*
 * Wraps an ad loader as the head of a waterfall chain and relays its outcome. create() builds the
 * object and attaches the loader, making this object its callback. Load results come in through
 * doLoad or onLoaderStarted and go to processLoader, which sets the shared filled flag and posts
 * loaded or failed callbacks to the listener on the main thread. findLoader, isBidding and showAd
 * later read filled and the chain head, swapping in replacement loaders when the head cannot be
 * used. Each method measures its own wall time and prints it only when it passes a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChainedAdLoader2 extends AdWaterfall {

    /**
     * Builds logPrefix once from decoded fragments, the inherited sourceId and level, the context
     * tag and an environment label. The label is replaced when EnvChecker reports debug mode.
     * sourceId and level are read here, so the super constructor has to have set them already.
     */
    public ChainedAdLoader2(CacheSettings context) {
        super(context);
        String env = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (EnvChecker.isDebugMode()) {
            env = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                context.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.level + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                env + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Posted to the main thread by processLoader after a successful load. It logs first, then
     * forwards onAdLoaded; with no listener set the event is dropped without error.
     */
    private void notifyLoaded() {
        long start = System.currentTimeMillis();
        DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reversed);
        AdListener4 adListener4 = this.listener;
        if (adListener4 != null) {
            adListener4.onAdLoaded();
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716171616165L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure counterpart of notifyLoaded, also posted by processLoader. It passes a fixed decoded
     * message to onAdFailed and does nothing when no listener is set.
     */
    private void notifyFailed() {
        long start = System.currentTimeMillis();
        AdListener4 adListener4 = this.listener;
        if (adListener4 != null) {
            adListener4.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716171616165L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replays the current head through onLoaderStarted, which returns at once for a null head and
     * otherwise runs processLoader again. onStop posts this to the main thread.
     */
    private void reportLoaded() {
        long start = System.currentTimeMillis();
        onLoaderStarted(this.firstLoader);
        long end = System.currentTimeMillis() - start;
        if (end > 1716171616165L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the loader both ends of the chain. Setup is redone only when the loader has no
     * callback or one that is not a ChainedAdLoader2. A loader already bound to any
     * ChainedAdLoader2, even another instance, keeps that callback.
     */
    private void attachLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        this.firstLoader = loader;
        this.lastLoader = loader;
        if (loader.getCallback() == null || !(loader.getCallback() instanceof ChainedAdLoader2)) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // firstLoader is the same loader at this point. The fields are assigned again after
            // detachLoader so the chain points at the loader whatever that call changed.
            detachLoader(this.firstLoader);
            this.firstLoader = loader;
            this.lastLoader = loader;
            // From here on, the loader's results reach doLoad and onLoaderStarted on this object.
            loader.setCallback(this);
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1716171616164L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Factory to use instead of the bare constructor, which leaves the chain without a loader. It
     * runs attachLoader before returning, so load results can reach this object.
     */
    public static ChainedAdLoader2 create(CacheSettings context, AdLoader loader) {
        long start = System.currentTimeMillis();
        ChainedAdLoader2 chainedAdLoader2 = new ChainedAdLoader2(context);
        chainedAdLoader2.attachLoader(loader);
        long end = System.currentTimeMillis() - start;
        if (end > 1716171616164L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainedAdLoader2;
    }

    /**
     * With an empty chain nothing changes: filled keeps its value and no callback fires. Otherwise
     * filled copies the argument's loadSucceeded, not the head's. For example, a reported loader
     * with loadSucceeded false sets filled to false and posts notifyFailed, even if the head
     * loaded earlier.
     */
    private void processLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (isEmpty()) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716171616165L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (loader.loadSucceeded) {
            this.filled = true;
            AdLoader takeFirstLoader = takeFirstLoader();
            // Describes the head, which may differ from the reported loader. With no head, this
            // part of the log line stays blank.
            String loaderInfo = takeFirstLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + takeFirstLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeFirstLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeFirstLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), this.reversed);
            DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, this.reversed);
            // Callbacks are posted to the main thread, so listeners never run on the thread that
            // reported the load.
            HandlerUtils.runOnMainThread(() -> ChainedAdLoader2.this.notifyLoaded());
        } else {
            this.filled = false;
            HandlerUtils.runOnMainThread(() -> ChainedAdLoader2.this.notifyFailed());
        }
        long end2 = System.currentTimeMillis() - start;
        if (end2 > 1716171616165L) {
            System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the source and position, then takes the same path as onLoaderStarted, but without its
     * null guard.
     */
    @Override
    public void doLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reversed);
        processLoader(loader);
        long end = System.currentTimeMillis() - start;
        if (end > 1716171616165L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null whenever filled is false. With a head, the answer is whatever the head's
     * resolveLoader gives.
     */
    @Override
    public AdLoader findLoader(boolean shouldExecute) {
        long start = System.currentTimeMillis();
        if (this.filled) {
            if (this.firstLoader != null) {
                AdLoader resolved = this.firstLoader.resolveLoader();
                long end = System.currentTimeMillis() - start;
                if (end > 1716171616164L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return resolved;
            }
            // With no head and shouldExecute false, no replacement is searched for.
            if (!shouldExecute) {
                long end2 = System.currentTimeMillis() - start;
                if (end2 > 1716171616164L) {
                    System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Appends the next available non-bidding loader and returns whatever takeFirstLoader
            // then yields. If none is available the method falls through to null.
            AdLoader nextAvailable = getNextAvailable(false);
            if (nextAvailable != null) {
                DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAvailable.getPositionId(), this.reversed);
                appendLoader(nextAvailable);
                AdLoader takeFirstLoader = takeFirstLoader();
                long end3 = System.currentTimeMillis() - start;
                if (end3 > 1716171616164L) {
                    System.out.println(end3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return takeFirstLoader;
            }
        }
        long end4 = System.currentTimeMillis() - start;
        if (end4 > 1716171616164L) {
            System.out.println(end4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * No work beyond the timing check.
     */
    @Override
    public void onStart() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1716171616164L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing on an empty chain. Otherwise it logs the head's position and posts reportLoaded
     * to the main thread, so stopping replays the head's result through processLoader.
     */
    @Override
    public void onStop() {
        long start = System.currentTimeMillis();
        if (isEmpty()) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716171616164L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.firstLoader.getPositionId());
        HandlerUtils.runOnMain(() -> ChainedAdLoader2.this.reportLoaded(), false);
        long end2 = System.currentTimeMillis() - start;
        if (end2 > 1716171616164L) {
            System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No work beyond the timing check.
     */
    @Override
    public void onNoFill() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1716171616165L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false with no head. Returns true when the head is not from cache, not preloaded and
     * not a bidding ad. Also returns true when the head is not expired and AdLoadEntry.isShowable
     * is false, the same test showAd uses for a usable head.
     */
    @Override
    public boolean isBidding() {
        long start = System.currentTimeMillis();
        AdLoader takeFirstLoader = takeFirstLoader();
        if (takeFirstLoader != null) {
            if ((!takeFirstLoader.isFromCache() && !takeFirstLoader.isPreloaded() && !takeFirstLoader.isBiddingAd()) || (!takeFirstLoader.isExpired() && !AdLoadEntry.isShowable(takeFirstLoader))) {
                long end = System.currentTimeMillis() - start;
                if (end > 1716171616164L) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // Asks for a replacement matching the head's bidding flag. If one is found, the head
            // is detached, the replacement appended and the check run again on the new head. The
            // recursion ends when a head passes the test or no replacement is left.
            AdLoader nextAvailable = getNextAvailable(takeFirstLoader.isBiddingAd());
            if (nextAvailable != null) {
                DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextAvailable.getPositionId(), this.reversed);
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(takeFirstLoader);
                appendLoader(nextAvailable);
                boolean isBidding = isBidding();
                long end2 = System.currentTimeMillis() - start;
                if (end2 > 1716171616164L) {
                    System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return isBidding;
            }
            long end3 = System.currentTimeMillis() - start;
            if (end3 > 1716171616164L) {
                System.out.println(end3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            return false;
        }
        long end4 = System.currentTimeMillis() - start;
        if (end4 > 1716171616164L) {
            System.out.println(end4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int slot) {
        long start = System.currentTimeMillis();
        DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reversed);
        // When filled is false, nothing is shown and the branch at the end reports a -500 event.
        if (this.filled) {
            AdLoader takeFirstLoader = takeFirstLoader();
            // With filled set but no head, code 506 goes straight to the listener, but only when a
            // config exists, it is in state eight and a listener is set. In every other case code
            // 509 goes through reportEvent.
            if (takeFirstLoader == null) {
                if (getAdConfig() != null && getAdConfig().isStateEight() && this.listener != null) {
                    this.listener.onError(new StatusInfo2(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long end = System.currentTimeMillis() - start;
                    if (end > 1716171616165L) {
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reversed);
                reportEvent(new StatusInfo2(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long end2 = System.currentTimeMillis() - start;
                if (end2 > 1716171616165L) {
                    System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            // Re-binds the head's callback, so show events from it reach this object even if it
            // was attached elsewhere.
            takeFirstLoader.setCallback(this);
            DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reversed);
            boolean expired = takeFirstLoader.isExpired();
            boolean showable = AdLoadEntry.isShowable(takeFirstLoader);
            // A head that is not expired and for which isShowable returns false goes down the
            // display path. An expired head, or one where isShowable is true, goes to the
            // replacement branch further down.
            if (!expired && !showable) {
                DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeFirstLoader.getPositionId());
                boolean hasConfig = AdPoolCache.hasConfig(takeFirstLoader);
                AdLoader adLoader;
                // With enabled set, findLoaders returns a pair: element 0 is the loader to use,
                // element 1 a fallback passed to startWithFallback. Without enabled, obtainLoader
                // returns only a replacement.
                if (this.enabled) {
                    AdLoader[] findLoaders = findLoaders(takeFirstLoader, hasConfig);
                    adLoader = findLoaders[0];
                    AdLoader adLoader2 = findLoaders[1];
                    // A replacement takes the head's place in the chain. A head not from cache is
                    // saved under adName and dispatched to the manager, and a head in cooldown has
                    // an event uploaded.
                    if (adLoader != null) {
                        if (takeFirstLoader.isFromCache()) {
                            takeFirstLoader.removeFromCache();
                        }
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        detachLoader(takeFirstLoader);
                        appendLoader(adLoader);
                        if (!takeFirstLoader.isFromCache()) {
                            saveLoader(this.adName, takeFirstLoader);
                            getAdConfig().dispatchToManager(this.adName);
                        }
                        if (AdPoolCache.isInCooldown(takeFirstLoader)) {
                            EventReporter7.uploadEvent(takeFirstLoader.getAdId(), 1);
                        }
                        DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDisplayName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeFirstLoader.getDisplayName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (AdPoolCache.isInCooldown(takeFirstLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (takeFirstLoader.isFromCache()) {
                            DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            takeFirstLoader.removeFromCache();
                        }
                        EventReporter7.uploadEvent(takeFirstLoader.getAdId(), 1);
                        this.filled = false;
                        AdErrorListener adErrorListener = this.listener;
                        if (adErrorListener != null) {
                            adErrorListener.onError(new StatusInfo2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long end3 = System.currentTimeMillis() - start;
                        if (end3 > 1716171616165L) {
                            System.out.println(end3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    } else {
                        DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adLoader = takeFirstLoader;
                    }
                    // startWithFallback runs only when a config exists and isBidBelowLimit is
                    // false for the chosen loader.
                    if (this.adConfig != null && !this.adConfig.isBidBelowLimit(null, adLoader)) {
                        AdLoaderUtils.startWithFallback(adLoader, takeFirstLoader, adLoader2);
                    }
                } else {
                    // Same steps as the enabled branch, except no fallback loader exists and no
                    // cooldown event is uploaded on a successful swap.
                    adLoader = obtainLoader(takeFirstLoader, hasConfig);
                    if (adLoader != null) {
                        this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        detachLoader(takeFirstLoader);
                        appendLoader(adLoader);
                        if (!takeFirstLoader.isFromCache()) {
                            saveLoader(this.adName, takeFirstLoader);
                            getAdConfig().dispatchToManager(this.adName);
                        }
                        DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDisplayName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeFirstLoader.getDisplayName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else if (AdPoolCache.isInCooldown(takeFirstLoader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog.warn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (takeFirstLoader.isFromCache()) {
                            DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            takeFirstLoader.removeFromCache();
                        }
                        EventReporter7.uploadEvent(takeFirstLoader.getAdId(), 1);
                        this.filled = false;
                        AdErrorListener adErrorListener2 = this.listener;
                        if (adErrorListener2 != null) {
                            adErrorListener2.onError(new StatusInfo2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long end4 = System.currentTimeMillis() - start;
                        if (end4 > 1716171616165L) {
                            System.out.println(end4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    } else {
                        DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adLoader = takeFirstLoader;
                    }
                }
                // With no config, or a bid below the limit, the chosen loader goes to reportLoader
                // and nothing is displayed. Otherwise a copy is built for display, bound to this
                // object and shown. For example, adConfig null always takes the reportLoader path.
                if (this.adConfig == null || this.adConfig.isBidBelowLimit(null, adLoader)) {
                    reportLoader(adLoader);
                } else {
                    AdLoader showLoader = adLoader.copyForShow(this.context, getAdConfig(), this.tracker, this.placementId, this.listener);
                    showLoader.setCallback(this);
                    showLoader.show(activity, slot);
                }
            } else {
                // The reason label depends only on expired. It feeds the log, the fail reason and
                // the 503 event below.
                String reason = expired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.infoWithFile(this.logTag, this.logPrefix + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeFirstLoader.getPositionId(), this.reversed);
                detachLoader(takeFirstLoader);
                // The head is detached before the search. The true flag and the head's bidding
                // flag steer getNextLoader.
                AdLoader nextLoader = getNextLoader(takeFirstLoader.isBiddingAd(), true);
                // the same loader again is no replacement
                if (nextLoader == takeFirstLoader) {
                    nextLoader = null;
                }
                // The head leaves the chain and the replacement becomes the head. showAd then runs
                // again with the same activity and slot. The recursion ends once a head is usable
                // or no replacement is left.
                if (nextLoader != null) {
                    DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId(), this.reversed);
                    this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoaderFromChain(takeFirstLoader, false);
                    appendLoader(nextLoader);
                    showAd(activity, slot);
                } else {
                    // No replacement is left. With a config in state eight and a listener set, the
                    // head gets a fixed fail reason and the listener gets 506. Otherwise the fail
                    // reason includes the reason label, which is also sent with code 503 through
                    // reportEvent.
                    DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reversed);
                    if (getAdConfig() != null && getAdConfig().isStateEight() && this.listener != null) {
                        takeFirstLoader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.listener.onError(new StatusInfo2(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        long end5 = System.currentTimeMillis() - start;
                        if (end5 > 1716171616165L) {
                            System.out.println(end5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        return;
                    }
                    takeFirstLoader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                    reportEvent(new StatusInfo2(503, reason));
                }
            }
        } else {
            DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reversed);
            reportEvent(new StatusInfo2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long end6 = System.currentTimeMillis() - start;
        if (end6 > 1716171616165L) {
            System.out.println(end6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores a null loader, which is what reportLoaded passes for an empty head. Otherwise it
     * logs and hands the loader to processLoader, the same as doLoad.
     */
    @Override
    public void onLoaderStarted(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader == null) {
            long end = System.currentTimeMillis() - start;
            if (end > 1716171616165L) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.reversed);
        processLoader(loader);
        long end2 = System.currentTimeMillis() - start;
        if (end2 > 1716171616165L) {
            System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
