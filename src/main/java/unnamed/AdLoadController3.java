/*
 * Runs an ad waterfall. It loads a chain of AdLoader objects, picks the highest-priced ready
 * loader and weighs it against the first loader of a backup chain (currentLoader2). The winner is
 * moved into this chain, and the listener and config object are told that a load finished.
 * Observable updates carrying AdConfig5 enter through update, which hands a backup result to
 * handleResult, a floor price to setFloorPrice, or asks for a new selection. Selection runs on the
 * main thread as selectAndShowAd when enabled is set and as runAdChain otherwise; loader callbacks
 * likewise go to dispatchLoad or onLoaderReady2. Both paths share the flags hasShown, loaded,
 * filled, fallbackEnabled, finished3 and hasPendingLoad, the loaderStates map, and two main-looper
 * handlers that carry timeouts; setConfig must run before onStart or onStop, and subclasses supply
 * linkLoaders.
 */
package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;
import android.os.SystemClock;
import android.annotation.SuppressLint;
import java.util.Observable;

/**
 * 广告加载控制器
 * 作为 Observer 接收状态更新
 */
public abstract class AdLoadController3 extends AdWaterfall implements Observer {

    /**
     * Upper bound on how many chain nodes isChainReady visits. When the walk uses up all 25
     * without reaching the end of the chain, the counter ends at 0, a stack trace is logged if the
     * debug filter is on, and the method still answers true. isChainReady2 and findBestLoader()
     * use the literal 25 instead of this constant, so changing it here does not change them.
     */
    private static final int MAX_CHAIN_DEPTH = 25;
    /**
     * The message code that messageHandler handles. scheduleLoaderMessage builds its messages with
     * the literal 1 and dispatchLoad removes them with removeMessages(1, loader), so all three
     * must stay equal or timeouts will be neither handled nor cancelled.
     */
    public static final int MSG_LOAD_DONE = 1;
    /**
     * Starting value of floorPrice. selectAndShowAd applies the floor only when floorPrice >= 0,
     * so -1 means no floor has been received yet and no chain loader can win on the floor before
     * the backup result arrives.
     */
    public static final int NO_VALUE = -1;

    public boolean hasFailed = false;
    /** Set by the load task: whether a loaded loader is ready to show. */
    public boolean hasReadyLoader;
    /** Whether the load task checks the chain on a schedule instead of posting the next load. */
    public boolean useScheduledCheck;
    /**
     * Set to true only at the end of a successful finishLoading and never cleared here. It makes
     * the discard, clear and re-append of the cached loader happen at most once per instance;
     * early returns in finishLoading leave it false so a later call can try again.
     */
    private boolean isFinished = false;
    /**
     * Main-looper handler for the delayed startLoad and startCurrentLoad timeouts and for the
     * scheduler's timeout task in onStop. Many paths call removeCallbacksAndMessages(null) on it,
     * which cancels every pending timeout at once, not only the one for a given loader.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Second main-looper handler that receives the MSG_LOAD_DONE messages posted by
     * scheduleLoaderMessage after expiryTime. It is kept apart from mainHandler so that clearing
     * mainHandler does not drop these per-loader timeouts; dispatchLoad removes them one loader at
     * a time.
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long l = System.currentTimeMillis();

            switch (msg.what) {
                case MSG_LOAD_DONE:
                    // msg.obj is the loader that scheduleLoaderMessage attached. The following put
                    // marks it TRUE in loaderStates, meaning its timeout fired before it reported
                    // back. dispatchLoad later releases a successful client-bidding loader flagged
                    // TRUE as expired, and isChainReady2 counts a loaded loader flagged TRUE as
                    // done.
                    AdLoader loader = (AdLoader)msg.obj;
                    // 记录加载状态
                    AdLoadController3.getLoaderFlags(AdLoadController3.this).put(loader, Boolean.TRUE);
                    DebugLog.infoWithFile(AdLoadController3.this.logTag, AdLoadController3.this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceName() + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringCodec.decode(new byte[]{}, new byte[]{}), AdLoadController3.this.reversed);
                    break;
            }
            // The elapsed-time print runs only when the difference exceeds the long literal. It
            // changes no state and no return value, and the same pattern closes nearly every
            // method below.
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1716171616095L) {
                System.out.println(l1 + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    /**
     * Per-loader flags used by the client-bidding timeout. A missing key means dispatchLoad has
     * not started a timed bid for the loader; FALSE means the bid was started and its timeout
     * message is pending; TRUE means the timeout fired. Entries are removed when the loader
     * reports back (dispatchLoad) or is released as expired. The map is a plain HashMap keyed by
     * AdLoader.
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /**
     * Set when the loader chosen for this chain is loaded and ready (runAdChain) or cacheable and
     * ready (selectAndShowAd). Both methods read it after the choice to decide whether a bidding
     * load must be started before showing. The only reset shown is in the bid-limit branch of
     * runAdChain.
     */
    private boolean hasPendingLoad;
    /**
     * Backup chain handed in through handleResult; may be null. onNoFill and updateLoadState check
     * its reportEnabled flag and finished state before reporting that this placement finished.
     */
    public AbstractAdChain backupSource;
    private AdCacheApi cache;
    /**
     * Loader that startCurrentLoad passes to handleLoaded. selectAndShowAd sets it to a cacheable,
     * ready bidding loader; onLoaderReady2 compares incoming loaders with it by identity to spot
     * the result of that load.
     */
    private AdLoader currentLoader;
    /**
     * First loader of the backup chain, taken from handleResult. Every price comparison against
     * the backup uses it, and it is the loader moved into this chain when the backup wins.
     */
    public AdLoader currentLoader2;
    /**
     * True when the backup result was null or had no first loader, so there is no backup price to
     * compare. While loaded is true, a false value guarantees that currentLoader2 is non-null,
     * which the eCPM reads in selectAndShowAd and runAdChain depend on.
     */
    public boolean fallbackEnabled;
    /**
     * Floor price from the latest AdConfig5 update. Before the backup result arrives,
     * selectAndShowAd lets the chain's best loader win only if its eCPM reaches this value.
     */
    private double floorPrice = (double)NO_VALUE;
    /**
     * Set by startLoad and startCurrentLoad before handleLoaded runs. While it is true, runAdChain
     * skips its "still cycling" early exit, and onLoaderReady2 only queues the started loader into
     * loaderList. Nothing shown here clears it.
     */
    public boolean isLoading;
    public boolean isDisabled;
    /**
     * Secondary waterfall. runAdChain reads its request info (head and best loaders) to
     * price-check the chain winner before the backup result arrives, and release() releases it
     * together with this controller.
     */
    public AdWaterfall delegate;
    /**
     * Becomes true in handleResult once the backup result has arrived, even if that result is
     * null. Before that, both selection paths let a chain loader win only by floor price or by
     * beating the delegate's prices.
     */
    public boolean loaded;
    /**
     * Bidding loader whose load runAdChain started when the backup won on price. onLoaderReady2
     * watches for it: when it reports with needsDisplay, the timeouts are cancelled, it is saved
     * and the field is cleared.
     */
    private AdLoader pendingLoader;
    /**
     * Once true, selectAndShowAd and runAdChain stop choosing and only record the show or hand
     * back currentLoader2, and setFloorPrice only stores the price. handleLoaded is the one place
     * that sets it back to false before it reschedules selection.
     */
    public boolean hasShown;
    /**
     * Set by handleLoaded. Afterwards runAdChain skips findTopLoader, so the next run takes the
     * branch with no chain winner and falls back to the backup loader or to startLoading2.
     */
    private boolean finished3;

    /**
     * Only forwards the settings. taskScheduler stays null until setConfig runs, and onStart and
     * onStop dereference it, so setConfig must be called first.
     */
    public AdLoadController3(CacheSettings settings) {
        super(settings);
    }

    /**
     * Receives the backup chain result. It stores the result, marks loaded, sets currentLoader2
     * and fallbackEnabled, then starts a selection unless the chain is still cycling. For example,
     * a result whose firstLoader is L gives currentLoader2 = L and fallbackEnabled = false; a null
     * result gives fallbackEnabled = true.
     */
    private void handleResult(AbstractAdChain result) {
        long l = System.currentTimeMillis();

        this.backupSource = result;
        this.loaded = true;

        if(result == null) {
            fallbackEnabled = true;
        } else {
            this.currentLoader2 = result.firstLoader;
            fallbackEnabled = this.currentLoader2 == null;
        }

        // While hasNoCycle() is false and the controller is not disabled, the result is only
        // logged. Selection then waits for a later loader callback or update to trigger
        // scheduleCheck or postLoadTask.
        if (!this.hasNoCycle() && !this.isDisabled) {
            DebugLog.infoWithFile(logTag, this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), this.reversed);
        } else if (this.enabled) {
            // enabled picks the path: scheduleCheck posts selectAndShowAd, postLoadTask posts
            // runAdChain. Both go through HandlerUtils, so the choice runs on the main thread
            // after this call returns.
            this.scheduleCheck();
        } else {
            this.postLoadTask();
        }

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716171616097L) {
            System.out.println(l1 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Walks from firstLoader and answers false at the first loader that has not completed, or that
     * completed successfully. It answers true for an empty chain, or when every loader visited
     * completed without success. Example: failed, failed, end gives true; failed, succeeded gives
     * false. dispatchLoad uses it to tell the scheduler that every source has failed.
     */
    private boolean isChainReady() {
        long l = System.currentTimeMillis();

        // 沿加载链最多检查 MAX_CHAIN_DEPTH 个节点
        int counter = MAX_CHAIN_DEPTH;

        AdLoader current = firstLoader;
        while(current != null && counter > 0) {
            if(!current.loadCompleted) {
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1716171616097L) {
                    System.out.println(l1 + StringCodec.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            }

            // A completed loader that succeeded stops the walk with false, since the chain then
            // has a usable result and is not in the "all failed" state this method reports.
            if(current.loadSucceeded) {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716171616097L) {
                    System.out.println(l2 + StringCodec.decode(new byte[]{}, new byte[]{}));
                }

                return false;
            } else {
                counter--;
                current = current.getNextLoader();
            }
        }

        // counter reaches 0 only when 25 loaders were walked without reaching the end. The stack
        // trace is written only when the debug filter is on, and true is still returned.
        if(counter == 0) {
            if(DebugLog.isFilterEnabled()) {
                DebugLog.debugWithThrowable(logTag, this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }

        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716171616097L) {
            System.out.println(l3 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Finalises a choice made by selectAndShowAd or setFloorPrice. The current head is linked to
     * the backup loader when it is bidding or cached and marked selected; then onNoFill may report
     * completion, tryLoadNext advances the chain, and the listener is told on the main thread.
     * Finally hasShown is set and the config dispatches for adName.
     */
    private void startLoading() {
        long l = System.currentTimeMillis();

        // 获取第一个的fetcher
        AdLoader first = this.takeFirstLoader();
        // A null head skips linking and selection, but the notify, hasShown and dispatch steps
        // below still run.
        if(first != null) {
            if(first.isBidding() || first.isCached()) {
                this.linkLoaders(first, this.currentLoader2);
            }
            first.onSelected();
        }

        String firstInfo = first != null ? StringCodec.decode(new byte[]{}, new byte[]{}) + first.getAdType() + StringCodec.decode(new byte[]{}, new byte[]{}) + first.getPositionId() + StringCodec.decode(new byte[]{}, new byte[]{}) + first.getEcpm() + StringCodec.decode(new byte[]{}, new byte[]{}) : "";
        DebugLog.infoWithFile(logTag, this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + firstInfo, this.reversed);
        DebugLog.infoWithFile(logTag, this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}), this.reversed);

        // Runs before tryLoadNext so completion is judged on the chain as it stood when the choice
        // was made. The head is read again after tryLoadNext because that call can change it.
        onNoFill();

        tryLoadNext(first);

        AdLoader next = this.takeFirstLoader();
        String nextInfo = next != null ? StringCodec.decode(new byte[]{}, new byte[]{}) + next.getAdType() + StringCodec.decode(new byte[]{}, new byte[]{}) + next.getPositionId() + StringCodec.decode(new byte[]{}, new byte[]{}) + next.getEcpm() + StringCodec.decode(new byte[]{}, new byte[]{}) : "";
        DebugLog.infoWithFile(logTag, this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + nextInfo, this.reversed);

        // The listener callback is posted, so hasShown and the dispatch below are already set by
        // the time notifyLoaded runs and reads the head.
        HandlerUtils.runOnMainThread(() -> {
            notifyLoaded();
        });
        hasShown = true;

        AdLoadManager2 config = this.adConfig;
        if (config != null) {
            config.dispatchToManager(this.adName);
        }

        AdLoader destroyer = this.takeFirstLoader();
        String destroyerInfo = destroyer != null ? destroyer.getPositionId() : "";

        DebugLog.infoWithFile(logTag, this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + destroyerInfo + StringCodec.decode(new byte[]{}, new byte[]{}), this.reversed);

        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616096L) {
            System.out.println(l2 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by startLoading2 when a head loader exists. It logs the loader's position id and calls
     * onAdLoaded on the listener if one is set; it does not touch the config log.
     */
    private void notifyAdLoaded(AdLoader loader) {
        long l = System.currentTimeMillis();

        DebugLog.infoWithFile(logTag, this.logPrefix + StringCodec.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringCodec.decode(new byte[]{}, new byte[]{}), this.reversed);
        AdListener4 listener = this.listener;
        if(listener != null) {
            listener.onAdLoaded();
        }

        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1716171616098L) {
            System.out.println(l1 + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static final int DEFAULT_TIMEOUT_SECONDS = 25;

    /**
     * Bidding loader whose startLoad runAdChain triggers when a cached, loaded, ready and
     * non-failed BiddingAdLoader is found at the end of selection. It is set before hasShown and
     * before the timer start is recorded.
     */
    private AdLoader pendingTopLoader;

    /**
     * Selection used when enabled is false, posted by postLoadTask. Order: stop if already shown;
     * stop while the chain cycles; take the top showable loader; before the backup arrives, check
     * it against the delegate's prices; apply the bid limit; compare with currentLoader2 and
     * append the winner; finishLoading; then start a pending bidding load or show the head. Each
     * early return leaves later steps for the next trigger.
     */
    private void runAdChain() {
        long startTime = System.currentTimeMillis();
        // 已展示时，仅在首个 Loader 不是当前 Loader 时回存当前 Loader
        if (hasShown) {
            // With a backup loader present and hasShown set, the loader is handed back to its own
            // waterfall unless it is already this chain's head.
            if (currentLoader2 != null) {
                AdLoader takenLoader = takeFirstLoader();
                // The head is already the backup loader, so the earlier show used it and nothing
                // has to move.
                if (takenLoader != null && takenLoader == currentLoader2) {
                    long endTime = System.currentTimeMillis();
                    long time = endTime - startTime;
                    if (time > 1716171616097L){
                        System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                // The loader is passed to saveLoader of the waterfall that owns it, and that
                // waterfall's manager dispatches again for adName. Without an owner nothing
                // happens.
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
        // Waits while the chain still cycles. The exit is skipped when the controller is disabled
        // or when isLoading was set by startLoad or startCurrentLoad, so a timed-out load can
        // still be resolved.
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
        // After handleLoaded has run, no chain loader is considered. finalLoader stays null and
        // the flow goes to the backup or startLoading2 branch.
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
        // Before the backup result arrives, the chain winner may proceed only by out-bidding the
        // delegate's current request. needsFinalUpdate records that it did, and beatenLoader keeps
        // the loader it beat.
        if (!loaded) {
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);
            if (finalLoader != null) {
                if (delegate != null) {
                    // head and best come from the delegate's current request and both may be null;
                    // each null combination is handled by its own branch below.
                    LoadError requestInfo = delegate.getRequestInfo();
                    AdLoader firstLoader = requestInfo.head;
                    beatenLoader = requestInfo.best;
                    double bidPrice = finalLoader.getBidPrice();
                    if (firstLoader != null) {
                        double firstBidPrice = firstLoader.getBidPrice();
                        DebugLog.info(
                                logTag,
                                logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + firstLoader.getSourceName() + StringDecoder.decode(new byte[]{},new byte[]{}) + firstBidPrice
                        );
                        // Written as !(bid >= headBid) so a NaN bid counts as losing. Example: bid
                        // 3.0 against a non-failed head at 5.0 and best at 2.0 gives 3.0 >= 2.0,
                        // so best is beaten and loading proceeds; with best at 4.0 the run stops.
                        if (!(bidPrice >= firstBidPrice)) {
                            // When the losing comparison is against a failed head, the run stops
                            // without checking best.
                            if (!firstLoader.failed) {
                                // The head out-prices the winner but there is no best loader, so
                                // the winner proceeds with nothing beaten.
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
                            // The winner at least matches the head's bid. The head stays in
                            // firstLoader and becomes beatenLoader in the next step.
                            needsFinalUpdate = true;
                        }
                        // From here on beatenLoader is the delegate loader the winner beat (head
                        // or best), or null when it lost.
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
            // Nothing was beaten, so this run ends; the next trigger after the backup result
            // arrives decides again.
            if (!needsFinalUpdate) {
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                if (time > 1716171616097L){
                    System.out.println(time+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return;
            }
        } else {
            // Once loaded, the delegate comparison is skipped, and the backup comparison below
            // decides.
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
                // A null limit counts as passed. Below the limit, loaders from finalLoader onward
                // are told via onLowerLoaded, the chain is cleared, and the backup loader is put
                // in; proceed stays false.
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

                    // Clearing the chain first means the backup loader appended below becomes its
                    // sole entry. filled marks that a result exists, and hasPendingLoad is reset
                    // because no chain loader won.
                    clearLoaders(false);
                    filled = true;
                    hasPendingLoad = false;

                    // The backup loader is taken off the chain it came from before being appended
                    // here, so it does not sit on two chains. When currentLoader2 is null nothing
                    // is appended.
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
                // needsFinalUpdate false here implies loaded is true, so the condition reduces to
                // "backup arrived with a loader". Then the winner is compared with currentLoader2;
                // otherwise the else branch appends the winner directly.
                if (!needsFinalUpdate && (!loaded || !fallbackEnabled)) {
                    DebugLog.infoWithFile(
                            logTag,
                            logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + finalLoader.getEcpm() + StringDecoder.decode(new byte[]{},new byte[]{}) + currentLoader2.getEcpm(),
                            reversed
                    );

                    // Ties go to the chain winner. onHigherLoaded receives the best other cached
                    // loader when it out-prices the backup, otherwise the backup. Example: winner
                    // 5, backup 3, other cached 4 passes the cached loader; with the other at 2
                    // the backup is passed.
                    if (finalLoader.getEcpm() >= currentLoader2.getEcpm()) {
                        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);

                        // The winner is excluded so the loader passed to onHigherLoaded is a
                        // different one.
                        AdLoader topLoader = findBestLoader(finalLoader);
                        AdLoader previousLoader = currentLoader2;
                        finalLoader.onHigherLoaded(topLoader == null || !(topLoader.getEcpm() > currentLoader2.getEcpm())
                                ? previousLoader : topLoader);

                        // A loaded and ready winner sets hasPendingLoad, so the step after
                        // finishLoading checks whether a bidding load must be started.
                        if (finalLoader.isLoaded() && finalLoader.isReady()) {
                            hasPendingLoad = true;
                        }

                        appendLoader(finalLoader);
                    } else {
                        // The backup out-prices the chain winner, so this chain is marked filled
                        // and will hold currentLoader2. The winner is still given a chance to load
                        // when its bid reaches the bid limit.
                        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);
                        filled = true;

                        // Only with an active limit that the winner's bid price meets. The winner
                        // is taken off this chain and told onHigherLoaded(null) before its own
                        // load may start.
                        if (adConfig.isBidLimitEnabled() && adConfig.getBidLimitEcpm() != null
                                && finalLoader.getBidPrice() >= adConfig.getBidLimitEcpm()) {
                            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}) + adConfig.getBidLimitEcpm(), reversed);

                            log.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                            removeLoaderFromChain(finalLoader, false);
                            finalLoader.onHigherLoaded(null);

                            // A ready, non-failed winner is remembered as pendingLoader, and its
                            // bidding load starts with a timeout. The cast below requires
                            // finalLoader to be a BiddingAdLoader. A not-ready winner that failed
                            // is saved and reported as removed instead.
                            if (finalLoader.isReady()) {
                                if (!finalLoader.failed) {
                                    hasShown = true;
                                    pendingLoader = finalLoader;
                                    AdLoader loaderToRun = finalLoader;
                                    // After expiryTime the timeout runs startLoad on this loader,
                                    // which ends in handleLoaded, unless onLoaderReady2 clears
                                    // mainHandler first when the loader reports with needsDisplay.
                                    mainHandler.postDelayed(() -> startLoad(loaderToRun), expiryTime);
                                    ((BiddingAdLoader) finalLoader).startLoad();
                                }
                            } else if (finalLoader.failed) {
                                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);
                                saveLoader(adName, finalLoader);
                                notifyLoaderRemoved(finalLoader);
                            }
                        }

                        // The backup loader is moved off its own chain and appended here whether
                        // or not the winner was started above.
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
                    // Reached when the winner beat a delegate loader before the backup arrived, or
                    // when the backup arrived with no loader. Either way the winner is appended
                    // without a backup price check.
                    if (needsFinalUpdate) {
                        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);
                    }

                    if (loaded && fallbackEnabled) {
                        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);
                    }

                    // onHigherLoaded gets beatenLoader only if it is a failed bidding loader
                    // priced above the best other cached loader, or no cached loader exists;
                    // otherwise the cached one. Example: beaten failed bidder at 4, cached at 3
                    // passes the beaten loader; cached at 5 passes the cached one.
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
            // No chain winner. If the backup has no loader either, startLoading2 asks the chain
            // for its next loader and reports success or failure; otherwise the backup loader is
            // moved in.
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

        // Collapses the chain to the cached loader once. Every exit that did not return above
        // passes through here before deciding how to show.
        finishLoading();

        // When a ready winner was appended, the cached loader is inspected. A loaded, ready,
        // non-failed BiddingAdLoader starts its load and this run returns, leaving the show to the
        // load result or the timeout.
        if (hasPendingLoad) {
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{},new byte[]{}), reversed);

            AdLoader topLoader = getCachedLoader();
            // The warning is logged only when no result at all was filled; a null cached loader
            // then fails the instanceof test and falls through to the show step.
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
                // The timeout runs startCurrentLoad after expiryTime unless a later loader
                // callback clears mainHandler first. The load start and its uptime stamp follow
                // the posting.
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

        // Show step. The head is linked to the backup loader once it has loaded or finished, its
        // state is cleared, completion may be reported, and the chain advances before the listener
        // is told on the main thread.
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

    /**
     * Resolves a started load or its timeout. The given loader is moved into this chain, hasShown
     * and filled are reset, and finished3 makes the next runAdChain skip the chain search, then
     * selection is posted again. Example: a timeout with currentLoader set moves that loader here
     * and reruns selection.
     */
    private void handleLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            log.append(StringCipher.decode(new byte[]{}, new byte[]{}));
            applyLoadedLoader(loader);
        }

        // Resetting hasShown is needed, otherwise both selection methods would return at their
        // first check and the moved loader would never be shown.
        this.hasShown = false;
        this.filled = false;
        this.finished3 = true;
        if (this.enabled) {
            this.scheduleCheck();
        } else {
            this.postLoadTask();
        }
        // elapsed-time trace
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616096L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by runAdChain's show step. It writes the head's source, priority, state and load
     * detail to the config log, then calls onAdLoaded on the listener. A null head or null config
     * skips the log lines, but the listener is still called.
     */
    private void notifyAdLoaded() {
        long startTime = System.currentTimeMillis();

        AdLoader loader = this.takeFirstLoader();
        AdLoadManager2 config = this.adConfig;
        if (config != null && loader != null) {
            config.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceName());
            this.adConfig.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceId());
            this.adConfig.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
            this.adConfig.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + this.adConfig.getStateBinary());
            this.adConfig.appendLog(StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getLoadDetail());
        }
        String detail = loader != null ? loader.getLoadDetail() : "";
        DebugLog.infoWithFile(logTag,
                logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + detail
                + StringCipher.decode(new byte[]{}, new byte[]{}), reversed);
        AdListener4 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        // elapsed-time trace
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616098L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Selection used when enabled is true, posted by scheduleCheck. Once shown it only records the
     * show; while the chain cycles and the controller is not disabled it waits. Otherwise it takes
     * the top showable and best ready loaders, chooses between the chain, the backup loader and
     * startLoading2, and ends in startLoading unless it returned.
     */
    private void selectAndShowAd()
    {
        long c = System.currentTimeMillis();
        if (this.hasShown)
        {
            DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            if (null != this.getAdConfig())
            {
                this.getAdConfig().recordShow(this.adName);
            }
            long d = System.currentTimeMillis() - c;
            if (d > 1716171616098L)
            {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!this.isDisabled && !this.hasNoCycle()) {
            DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                    new byte[]{}, new byte[]{}), this.reversed);
            long d = System.currentTimeMillis() - c;
            if (d > 1716171616098L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(
                new byte[]{}, new byte[]{}));
        // findTopLoader ranks every showable priced loader; findBestLoader() also needs isReady
        // and isValid and stops after 25. The first decides whether the backup wins, the second is
        // the loader appended.
        AdLoader topLoader = this.findTopLoader();
        AdLoader bestLoader = this.findBestLoader();
        if (null == bestLoader)
        {
            DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        } else
        {
            DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(
                            new byte[]{}, new byte[]{}) + bestLoader.getSourceName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    bestLoader.getEcpm());
        }

        // tryShow: reuse the current loader; appendBest: take the best loader because it reached the floor price
        boolean tryShow = false;
        boolean appendBest = false;
        // Before the backup result arrives, only a floor hit lets the chain go ahead. Example:
        // floorPrice 2.0 and best eCPM 2.5 sets appendBest; with floorPrice still -1 or best at
        // 1.5 the method returns and waits.
        if (!this.loaded)
        {
            DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            boolean shouldShowByFloor = false;
            if (this.floorPrice >= 0)
            {
                if (null != bestLoader)
                {
                    double currentPrice = bestLoader.getEcpm();
                    if (currentPrice >= this.floorPrice)
                    {
                        shouldShowByFloor = true;
                        DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(
                                new byte[]{}, new byte[]{}) + currentPrice +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                this.floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            if (shouldShowByFloor)
            {
                appendBest = true;
            } else
            {
                DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
                long d = System.currentTimeMillis() - c;
                if (d > 1716171616098L)
                {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else
        {
            if (null != topLoader)
            {
                // After the backup arrives, !fallbackEnabled guarantees currentLoader2 is set. Its
                // bid eCPM must be strictly greater than the top loader's eCPM for the backup to
                // be shown; a tie leaves the chain to decide below.
                if (!this.fallbackEnabled && this.currentLoader2.getBidEcpm() > topLoader.getEcpm())
                {
                    tryShow = true;
                    DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}) + this.currentLoader2.getBidEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}), this.reversed);
                }
            } else
            {
                DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }

        // The backup loader wins. filled is set, it is taken off its own chain and appended here,
        // and startLoading then shows it.
        if (tryShow)
        {
            DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + this.currentLoader2.getBidEcpm() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}), this.reversed);
            this.filled = true;
            AdWaterfall loaderChain = this.currentLoader2.getWaterfall();
            if (loaderChain != null) {
                this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loaderChain.removeLoaderFromChain(this.currentLoader2, false);
            }
            this.appendLoader(this.currentLoader2);
        } else if (appendBest)
        {
            // Floor winner: a cacheable, ready loader sets hasPendingLoad so the final step can
            // remember it as currentLoader.
            if (bestLoader.isCacheable() && bestLoader.isReady())
            {
                this.hasPendingLoad = true;
            }
            this.appendLoader(bestLoader);
        } else
        {
            // With no floor or backup win, it waits until every chain loader is required or
            // flagged done by isChainReady2, unless disabled.
            if (!this.isChainReady2() && !this.isDisabled)
            {
                DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                        new byte[]{}, new byte[]{}), this.reversed);
                long d = System.currentTimeMillis() - c;
                if (d > 1716171616098L)
                {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (null != bestLoader)
            {
                DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                        new byte[]{}, new byte[]{}), this.reversed);
                boolean shouldAppendBid = false;
                // The backup arrived empty, so the chain's best loader wins without a comparison.
                if (this.loaded && this.fallbackEnabled)
                {
                    DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                            new byte[]{}, new byte[]{}), this.reversed);
                    shouldAppendBid = true;
                } else
                {
                    double currentPrice = bestLoader.getEcpm();
                    // Reached only when loaded is true and fallbackEnabled false, so
                    // currentLoader2 is non-null. Ties go to the chain loader: 3.0 against 3.0
                    // appends the chain loader.
                    double cachedPrice = this.currentLoader2.getEcpm();
                    DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                                    new byte[]{}, new byte[]{}) + currentPrice +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedPrice
                            , this.reversed);
                    if (currentPrice >= cachedPrice)
                    {
                        shouldAppendBid = true;
                        DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                                new byte[]{}, new byte[]{}), this.reversed);
                    } else
                    {
                        DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                                new byte[]{}, new byte[]{}), this.reversed);
                    }
                }
                if (shouldAppendBid)
                {
                    if (bestLoader.isCacheable() && bestLoader.isReady())
                    {
                        this.hasPendingLoad = true;
                    }
                    this.appendLoader(bestLoader);
                } else
                {
                    // The backup loader wins on price. It is moved off its own chain and appended,
                    // and filled marks the result.
                    this.filled = true;
                    if (null != this.currentLoader2)
                    {
                        AdWaterfall cachedChain = this.currentLoader2.getWaterfall();
                        if (cachedChain != null) {
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            cachedChain.removeLoaderFromChain(this.currentLoader2, false);
                        }
                    }
                    this.appendLoader(this.currentLoader2);
                }
            } else
            {
                DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                        new byte[]{}, new byte[]{}), this.reversed);
                // Neither the chain nor the backup has a loader, so startLoading2 takes over and
                // this method returns before startLoading.
                if (this.fallbackEnabled)
                {
                    this.startLoading2();
                    long d = System.currentTimeMillis() - c;
                    if (d > 1716171616098L)
                    {
                        System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else
                {
                    DebugLog.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(
                            new byte[]{}, new byte[]{}) +
                            this.sourceId, this.reversed);
                    this.filled = true;
                    if (null != this.currentLoader2)
                    {
                        AdWaterfall cachedChain = this.currentLoader2.getWaterfall();
                        if (cachedChain != null) {
                            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            cachedChain.removeLoaderFromChain(this.currentLoader2, false);
                        }
                    }
                    this.appendLoader(this.currentLoader2);
                }
            }
        }

        // After any choice that set hasPendingLoad, filled reflects whether a best loader exists.
        // A cacheable, ready bidding loader in the cache becomes currentLoader, the loader
        // startCurrentLoad will later hand to handleLoaded.
        if (this.hasPendingLoad)
        {
            this.filled = null != this.findBestLoader();
            AdLoader cached = this.getCachedLoader();
            if (cached instanceof BiddingAdLoader)
            {
                if (cached.isCacheable() && cached.isReady())
                {
                    this.currentLoader = cached;
                }
            }
        }

        // Every path that did not return ends here, so the head chosen above is linked, advanced
        // and announced.
        this.startLoading();
        long d = System.currentTimeMillis() - c;
        if (d > 1716171616098L)
        {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Notify ad loading success
     */
    private void notifyAdLoaded2() {
        // Posted by onLoaderReady2 after a started loader showed directly. It logs the head's
        // source, position, type, state and hash to the config, and calls onAdLoaded only when a
        // listener exists. The head is read twice, once for the config and once for the listener.
        long startTime = System.currentTimeMillis();
        if (adConfig != null) {
            AdLoader firstLoader = takeFirstLoader();
            if (firstLoader != null) {
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + firstLoader.getSource().getSourceName());
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + firstLoader.getPositionId());
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + firstLoader.getAdType());
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + adConfig.getStateBinary());
                adConfig.appendLog(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + firstLoader.getAdHash());
            }
        }
        if (listener != null) {
            AdLoader firstLoader = takeFirstLoader();
            String adHash = "";
            if (firstLoader != null) {
                adHash = firstLoader.getAdHash();
            }
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}) + adHash + 
                    StringDecoder.decode(new byte[]{}, 
                    new byte[]{}), reversed);
            listener.onAdLoaded();
        }
        // Report unusually long execution time
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616097L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    /**
     * Adapt bid price
     *
     * @param config Ad configuration
     */
    private void applyBidPrice(AdConfig5 config) {
        // Runs on the main thread because update posts it there, so setFloorPrice and any
        // startLoading it triggers stay on the same thread as selection.
        long startTime = System.currentTimeMillis();
        setFloorPrice(config.ecpm);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616097L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    /**
     * Start loading ad
     */
    private void startCurrentLoad() {
        // Timeout target posted by runAdChain. isLoading is set before handleLoaded so the
        // reselection it posts is not stopped by the "still cycling" check.
        long startTime = System.currentTimeMillis();
        isLoading = true;
        DebugLog.infoWithFile(logTag, logPrefix + 
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}), reversed);
        handleLoaded(currentLoader);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616098L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    /**
     * Start loading specified ad
     *
     * @param loader Ad loader
     */
    private void startLoad(AdLoader loader) {
        // Same as startCurrentLoad but for an explicit loader, used by the bid-limit timeout in
        // runAdChain.
        long startTime = System.currentTimeMillis();
        isLoading = true;
        DebugLog.infoWithFile(logTag, logPrefix +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}), reversed);
        handleLoaded(loader);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616098L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    /**
     * Update loading status
     */
    private void updateLoadState() {
        // Completion check for the async path, called from onNoFill. The load is marked finished
        // when the chain is done (disabled or isChainReady2) and the backup side allows it. The
        // backup side allows it when there is no delegate, when the backup arrived as null, or
        // when the backup is cycle-free or has reportEnabled. Example: chain ready, no delegate
        // gives markLoadFinished.
        long startTime = System.currentTimeMillis();
        DebugLog.debugChunked(logTag, logPrefix + 
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
        boolean canShow = false;
        if (isDisabled || isChainReady2()) {
            canShow = true;
        }

        boolean hasTask = false;
        boolean noDelegate = delegate == null;
        // noResult is simply loaded; combined with a null backupSource it covers the case where
        // the result arrived but was null.
        boolean noResult = loaded;
        boolean noBackup = noResult && backupSource == null;
        boolean backupEnabled = (backupSource != null) && (backupSource.hasNoCycle() || backupSource.reportEnabled);
        hasTask = noDelegate || noBackup || backupEnabled;
        DebugLog.debugChunked(logTag, logPrefix +
                StringDecoder.decode(new byte[]{}, 
                        new byte[]{}) + canShow +
                StringDecoder.decode(new byte[]{}, 
                new byte[]{}) + hasTask);

        if (canShow && hasTask) {
            getAdConfig().markLoadFinished(placementId);
            DebugLog.debugChunked(logTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616097L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    /**
     * Get ad loader map
     *
     * @param chain Ad chain object
     * @return Ad loader map
     */
    public static Map getLoaderFlags(AdLoadController3 chain) {
        long startTime = System.currentTimeMillis();
        // Returns the live map, not a copy, so the anonymous messageHandler can write TRUE flags
        // straight into this instance's state.
        Map<AdLoader, Boolean> loaderStates = chain.loaderStates;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616098L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
        return loaderStates;
    }

    /**
     * Schedule a delayed message for the loader
     *
     * @param loader Ad loader
     */
    private void scheduleLoaderMessage(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Message code 1 carries the loader as obj and is delivered after expiryTime unless
        // dispatchLoad removes it with removeMessages(1, loader) when the loader reports first.
        Message msg = Message.obtain(messageHandler, 1, loader);
        messageHandler.sendMessageDelayed(msg, expiryTime);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616096L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    /**
     * Find ad loader by eCPM
     *
     * @param excludeLoader Loader to exclude
     * @return Found loader
     */
    private AdLoader findBestLoader(AdLoader excludeLoader) {
        // Walks the whole chain, skipping excludeLoader. It returns at once the first finished,
        // successful, priced loader when no cached candidate exists yet or when it out-prices the
        // current one. Otherwise it keeps the highest-priced cached, available loader. Example:
        // cached 2.0, cached 3.0, succeeded 2.5 returns the cached 3.0.
        long startTime = System.currentTimeMillis();
        AdLoader firstLoader = this.firstLoader;
        if (firstLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616097L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader bestLoader = null;
        AdLoader currentLoader = firstLoader;
        while (true) {
            if (currentLoader == null) {
                // End of chain: the result is the best cached loader, or null. On an early break
                // the result is the loader where the walk stopped.
                currentLoader = bestLoader;
                break;
            }
            if (currentLoader != excludeLoader) {
                // A finished, successful loader that beats the best cached one is returned at once
                if (currentLoader.isLoadFinished() && currentLoader.isLoadSuccess()) {
                    if (bestLoader == null && currentLoader.ecpm != null) {
                        break;
                    }
                    Double ecpm = currentLoader.ecpm;
                    if (ecpm != null && ecpm > bestLoader.ecpm) {
                        break;
                    }
                }
                // bestLoader is only ever set to a loader with a non-null ecpm, so the unboxing in
                // the comparisons below never meets a null on the right side.
                if (currentLoader.fromCache && currentLoader.cacheAvailable) {
                    if (bestLoader != null || currentLoader.ecpm == null) {
                        Double ecpm = currentLoader.ecpm;
                        if (ecpm != null && ecpm > bestLoader.ecpm) {
                            bestLoader = currentLoader;
                        }
                    } else {
                        bestLoader = currentLoader;
                    }
                }
            }
            currentLoader = currentLoader.getNext();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616097L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
        return currentLoader;
    }

    /**
     * Check whether the chain has no usable loader
     *
     * @return true if no loader in the chain is usable
     */
    private boolean isChainEmpty() {
        // Returns false at the first loader that is finished, successful and available, at the
        // first cached loader with cache available, and at the first non-cached loader in any
        // other state. It returns true only for an empty chain or one made entirely of cached
        // loaders without cache. onLoaderReady2 restarts the scheduler on true.
        long startTime = System.currentTimeMillis();
        AdLoader current = firstLoader;
        while (true) {
            if (current == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616096L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (current.isLoadFinished() && current.isLoadSuccess() && current.isAvailable()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616096L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Cached entries without available cache are the only ones skipped; the walk goes on
            // to the next loader.
            if (current.fromCache) {
                if (current.cacheAvailable) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616096L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                current = current.getNext();
                continue;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616096L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Finish chain loading
     */
    private void finishLoading() {
        long startTime = System.currentTimeMillis();
        // If already finished, don't execute again
        if (isFinished) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716171616097L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
            }
            return;
        }
        DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
        // A missing head or cached loader returns without setting isFinished, so a later call can
        // still finish once they appear.
        AdLoader firstLoader = this.firstLoader;
        if (firstLoader == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716171616097L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
            }
            return;
        }
        AdLoader cachedLoader = getCachedLoader();
        if (cachedLoader == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716171616097L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
            }
            return;
        }
        // Discard every other finished loader in favour of the chosen one
        AdLoader current = firstLoader;
        // Every other finished loader, successful or cached with cache available, is told to
        // discard in favour of the chosen loader before the chain is cleared.
        while (current != null) {
            if (current != cachedLoader) {
                if (current.isLoadFinished()) {
                    if (current.isLoadSuccess()) {
                        current.discard(cachedLoader);
                    } else if (current.fromCache && current.cacheAvailable) {
                        current.discard(cachedLoader);
                    }
                }
            }
            current = current.getNext();
        }
        // Clearing then appending leaves the cached loader as the only entry on the chain.
        clearLoaders(false);
        appendLoader(cachedLoader);
        DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, 
                new byte[]{}));
        isFinished = true;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616097L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    /**
     * Find highest ranked display loader
     *
     * @return Highest ranked loader
     */
    private AdLoader findTopLoader() {
        // Picks the highest eCPM among loaders that canShowLoader accepts and that have a price.
        // Ties keep the earlier loader, and unlike findBestLoader() there is no 25-node limit or
        // ready and valid check. Example: showable 2.0, unpriced, showable 2.0 returns the first.
        long startTime = System.currentTimeMillis();
        AdLoader current = this.firstLoader;
        if (current == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1716171616097L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
            }
            return null;
        }
        AdLoader topLoader = null;
        while (true) {
            if (current == null) {
                break;
            }
            if (canShowLoader(current)) {
                Double ecpm = current.ecpm;
                if (topLoader == null && ecpm != null) {
                    topLoader = current;
                } else if (ecpm != null && ecpm > topLoader.ecpm) {
                    topLoader = current;
                }
            }
            current = current.getNext();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616097L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
        return topLoader;
    }

    /**
     * Activate loader
     *
     * @param loader Loader to activate
     */
    private void activateLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.setActivated(true);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1716171616096L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, 
                    new byte[]{}));
        }
    }

    /**
     * Yields a loader only when cacheUsed is set and the chain has a head; the choice itself is
     * made by the head's resolveLoader.
     */
    public AdLoader getCachedLoader() {
        long time = System.currentTimeMillis();
        AdLoader s = null;
        if (cacheUsed && firstLoader != null) {
            s = firstLoader.resolveLoader();
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716171616096L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Loader callback: after logging, it routes to dispatchLoad when enabled and to onLoaderReady2
     * otherwise. It then checks completion unless the controller is disabled and still waiting for
     * the backup result.
     */
    @Override
    public void doLoad(AdLoader loader) {
        long time = System.currentTimeMillis();
        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdUnitId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (enabled) {
            dispatchLoad(loader);
        } else {
            onLoaderReady2(loader);
        }
        if (!isDisabled || loaded) {
            onNoFill();
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716171616097L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted from startLoading. It writes the head's ad name, priority, eCPM, state and unit id to
     * the config log when both exist, then calls onAdLoaded on the listener.
     */
    private void notifyLoaded() {
        long time = System.currentTimeMillis();
        AdLoader loader = this.takeFirstLoader();
        if (adConfig != null && loader != null) {
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdConfig().getAdName());
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriorityLevel());
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getStateBinary());
            adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdUnitId());
        }
        String name = loader != null ? loader.getAdUnitId() : "";
        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + name
                + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
        if (listener != null) listener.onAdLoaded();

        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716171616098L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted from startLoading2 when no loader is left. It logs to the config and calls onAdFailed
     * on the listener, each only if present.
     */
    private void notifyFailed() {
        long time = System.currentTimeMillis();
        if (adConfig != null) adConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
        if (listener != null) listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716171616098L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the backup chain's log buffer into this controller's log between two markers; a null
     * chain or buffer adds nothing. update calls it before handleResult so the merged log precedes
     * the result handling.
     */
    private void appendLog(AbstractAdChain s0) {
        long time = System.currentTimeMillis();
        StringBuffer logBuf = s0 != null ? s0.getLogBuffer() : null;
        if (logBuf != null) {
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.log.append(logBuf);
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716171616097L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the new floor and, when selection is still open, may act on it. If the best ready
     * loader's eCPM reaches a non-negative floor, that loader is moved into this chain and
     * startLoading shows it. Example: floor 1.5 with best at 2.0 starts loading; floor -1 never
     * does.
     */
    private void setFloorPrice(double floor) {
        long time = System.currentTimeMillis();
        floorPrice = floor;
        // If ad already shown, only update the floor price and do not trigger any loading logic.
        if (hasShown) {
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            {
                long timeCost = System.currentTimeMillis() - time;
                if (timeCost > 1716171616097L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        if (isDisabled) {
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            {
                long timeCost = System.currentTimeMillis() - time;
                if (timeCost > 1716171616097L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }
        // If load chain is not ready yet, only update the floor price.
        if (!this.isChainReady2()) {
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            {
                long timeCost = System.currentTimeMillis() - time;
                if (timeCost > 1716171616097L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return;
        }

        AdLoader loader = findBestLoader();
        if (loader != null) {
            // Start loading only when the loader's price reaches a non-negative floor price
            if (loader.getEcpm() >= floor && floor >= 0.0) {
                DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                applyLoadedLoader(loader);
                startLoading();
            } else {
                DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timeCost = System.currentTimeMillis() - time;
        if (timeCost > 1716171616097L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoadTask loadTask;

    /**
     * Hands out a loader only after a result has been filled. The head is taken directly; without
     * a head, a new loader is pulled from getNextAvailable(false) only when canLoad is true,
     * appended, and the new head returned.
     */
    @Override
    public AdLoader findLoader(boolean canLoad) {
        long startTime = System.currentTimeMillis();

        // 检查缓存是否可用
        if (!filled) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        // 获取第一个可用加载器
        AdLoader head = firstLoader;
        if (head != null) {
            // take() is asked of the head, so the value returned is whatever the head yields,
            // which may be null.
            AdLoader loader = head.take();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return loader;
        } else if (!canLoad) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return null;
        }

        // 尝试获取新的加载器
        AdLoader newLoader = getNextAvailable(false);
        if (newLoader != null) {
            DebugLog.infoWithFile(logTag, logPrefix +
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) +
                    newLoader.getId(), reversed);

            appendLoader(newLoader);

            AdLoader finalLoader = takeFirstLoader();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return finalLoader;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616096L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        return null;
    }

    /**
     * Restarts the scheduler; onLoaderReady2 calls it after clearing a chain that isChainEmpty
     * reported as empty.
     */
    @Override
    public void onStart() {
        long startTime = System.currentTimeMillis();
        taskScheduler.start();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616096L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Loader callback for the non-async path. The checks run in order and the first that matches
     * returns: the loader started by startLoad, the pending bidding loader, the disabled state, a
     * showable loader, a ready cycle-free chain, then an empty chain that triggers a restart.
     */
    public void onLoaderReady2(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // The loader is the one startCurrentLoad will hand over. While isLoading is set it is only
        // queued into loaderList when loaded, valid and needing display.
        if (currentLoader != null && loader == currentLoader) {
            if (isLoading) {
                DebugLog.infoWithFile(logTag, logPrefix
                        + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        reversed);

                if (loader.isLoaded() && loader.isValid() && loader.needsDisplay) {
                    loaderList.add(loader);
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716171616096L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }

            // A loaded, valid result cancels every pending timeout. With needsDisplay it is linked
            // to the backup loader and shown at once; otherwise handleLoaded moves it here and
            // reruns selection. An invalid result falls through to the checks below.
            if (loader.isLoaded() && loader.isValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loader.needsDisplay) {
                    notifyLoaderRemoved(loader);
                    linkLoaders(loader, currentLoader2);
                    AdLoader firstLoader = takeFirstLoader();
                    String tag = firstLoader != null
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            + firstLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + firstLoader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getTag()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            : "";
                    DebugLog.infoWithFile(logTag, logPrefix
                            +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + tag, reversed);

                    DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);

                    // The head is advanced before the listener is told, so notifyAdLoaded2 reads
                    // the chain as it is after tryLoadNext.
                    tryLoadNext(firstLoader);
                    AdLoader nextLoader = takeFirstLoader();
                    String nextTag = nextLoader != null
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            + nextLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + nextLoader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getTag()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
                    DebugLog.infoWithFile(logTag, logPrefix +
                            StringDecoder.decode(new byte[]{}, new byte[]{})

                            + nextTag, reversed);

                    HandlerUtils.runOnMainThread(() -> notifyAdLoaded2());
                    hasShown = true;
                    if (adConfig != null) {
                        adConfig.dispatchToManager(adName);
                    }
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716171616096L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }

                DebugLog.info(logTag, logPrefix +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.getId());

                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + currentLoader.getId(), reversed);

                handleLoaded(currentLoader);
            }
        }

        // The bidding loader runAdChain started after the backup won. With needsDisplay, its
        // timeout is cancelled and it is saved; either way this callback ends here.
        if (pendingLoader != null && loader == pendingLoader) {
            if (loader.needsDisplay) {
                mainHandler.removeCallbacksAndMessages(null);
                saveLoader(adName, loader);
                pendingLoader = null;
                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            } else {
                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // When disabled, a valid, available, not skipped loader is reported with start and end set
        // to the same uptime and code 500. checkAndHandleError runs only after the backup result
        // has arrived.
        if (isDisabled) {
            if (loader.isValid() && loader.isAvailable() && !loader.skipped) {
                long uptime = SystemClock.uptimeMillis();
                loader.getLoadTimeTracker()
                        .setStartTime(uptime);
                if (loader.isValid()) {
                    loader.getLoadTimeTracker()
                            .setEndTime(uptime);
                }
                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);

                EventReporter7.reportEvent(loader.getLoadTimeTracker(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));

            } else {
                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            }

            if (loaded) {
                checkAndHandleError();
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // A showable result puts the top showable loader at the end of the chain again. Only a
        // cycle-free chain then cancels timeouts and finishes loading; otherwise it keeps waiting.
        if (canShowLoader(loader)) {
            if (loader.needsDisplay) {
                notifyLoaderRemoved(loader);
            }

            AdLoader topLoader = findTopLoader();
            if (topLoader != null) {
                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoaderFromChain(topLoader, false);
                appendLoader(topLoader);
            }

            if (hasNoCycle()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (topLoader != null) {
                    filled = true;
                    DebugLog.infoWithFile(logTag, logPrefix
                            + topLoader.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getInfo().getSourceName(), reversed);
                }
                finishLoading();
            } else {
                DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // No showable result, but the load task reported a ready loader and the chain no longer
        // cycles, so loading finishes with filled set.
        if (hasNoCycle() && hasReadyLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            finishLoading();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716171616096L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Every remaining entry is an unusable cached loader, so timeouts are cancelled, the chain
        // is cleared and the scheduler starts again.
        if (isChainEmpty()) {
            mainHandler.removeCallbacksAndMessages(null);
            DebugLog.infoWithFile(logTag, logPrefix +
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    reversed);
            clearLoaders(true);
            onStart();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716171616096L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private AdCallback adScheduler;

    /**
     * Loader callback for the async path. It first releases expired bidding results and handles
     * the disabled state, then applies the bid limit. A client-bidding loader seen for the first
     * time is started with a timeout; a returning one is resolved and may trigger selection or
     * tell the scheduler that all sources failed.
     */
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

        // A success that arrives after its client-bidding timeout fired (flag TRUE), or any
        // bidding or server-bidding success while disabled, is not used here. The loader is
        // detached and saved, and the show is recorded if already shown.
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
                detachLoader(loader);
                saveLoader(adName, loader);
                if (hasShown && adConfig != null) {
                    adConfig.recordShow(adName);
                }

                long cost = System.currentTimeMillis() - start;
                if (cost > 1716171616096L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // While disabled, a client-bidding loader with a bid result and no timeout entry is
        // reported with code 500; every case then runs checkAndHandleError and returns.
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

        // A bidding loader below the bid-limit eCPM is marked finished and failed, so
        // canShowLoader rejects it and it counts as failed below.
        if (adConfig.isBidLimitEnabled() && loader.isBiddingLoader()) {
            Double threshold = adConfig.getBidLimitEcpm();
            if (loader.getEcpm() < threshold) {
                loader.isFinished = true;
                loader.isSuccess = false;
                loader.isFailed = true;
            }
        }

        // A chain that has stopped cycling cancels all mainHandler timeouts and the scheduler
        // before the result is handled.
        if (hasNoCycle()) {
            mainHandler.removeCallbacksAndMessages(null);
            taskScheduler.cancel();
        }

        // Bidding loaders that have not been started yet are kicked off here
        if (!loaderStates.containsKey(loader) &&
                loader instanceof BiddingAdLoader &&
                loader.isBiddingLoader() &&
                loader.isClientBidding() &&
                !loader.isSuccess &&
                !loader.isFailed) {
            // First sighting of an unresolved client-bidding BiddingAdLoader: it is flagged FALSE,
            // its timeout message is scheduled, and its load starts. It returns through this
            // method when the load reports back.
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
        // The loader has reported back, so its pending timeout message and flag are dropped; from
        // here on it counts as resolved.
        messageHandler.removeMessages(1, loader);
        loaderStates.remove(loader);

        // A showable result is moved through saveLoader and appended to the chain when it
        // succeeded. The best ready loader then observes this controller and, if nothing was shown
        // yet, is moved to the end of this chain.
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

            // Once every chain loader is required or done, timeouts are cancelled, filled is set
            // when a best loader exists, and selectAndShowAd is posted.
            if (isChainReady2()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (best != null) {
                    filled = true;
                    DebugLog.infoWithFile(logTag, logPrefix + best.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdInfo().getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getStatusText(), reversed);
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

        // Even for a result that cannot be shown, a done chain with any best loader triggers
        // selection.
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

        // No loader succeeded and none is pending, so the scheduler is told the run finished.
        if (isChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);
            DebugLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reversed);
            taskScheduler.notifyFinished();
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1716171616096L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fallback when neither the chain nor the backup has a loader. The chain is advanced from the
     * start; a resulting head is announced as loaded, otherwise a failure is announced. Both
     * callbacks are posted to the main thread, and hasShown and the show record are set
     * immediately.
     */
    public void startLoading2() {
        long time = System.currentTimeMillis();
        onNoFill();
        tryLoadNext(null);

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
            adConfig.recordShow(adName);
        }

        long cost = System.currentTimeMillis() - time;
        if (cost > 1716171616096L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when findTopLoader finds any showable, priced loader.
     */
    public boolean hasAvailableLoader() {
        long time = System.currentTimeMillis();
        boolean check = findTopLoader() != null;
        long cost = System.currentTimeMillis() - time;
        if (cost > 1716171616096L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return check;
    }

    /**
     * A client-bidding loader counts as showable as soon as it has a bid result and has not
     * failed, even before it finishes. Any other loader must be finished and successful. Example:
     * unfinished client bidder with a bid gives true; finished server bidder that failed gives
     * false.
     */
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

    /**
     * 开始加载指定加载器
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderStarted(AdLoader loader) {
        long enter = System.currentTimeMillis();

        final String info = String.format(StringCipher.decode(new byte[]{}, new byte[]{}),
                logPrefix,
                loader.getIndex(),
                loader.name,
                loader.getTag(),
                loader.getAdapter().getSourceName()
        );
        DebugLog.infoWithFile(logTag, info, reversed);

        // APPEND 到 log 中
        log.append(StringCipher.decode(new byte[]{}, new byte[]{}))
                .append(loader.getTag())
                .append(StringCipher.decode(new byte[]{}, new byte[]{}))
                .append(loader.getLabel())
                .append(StringCipher.decode(new byte[]{}, new byte[]{}));

        if (enabled) {
            dispatchLoad(loader);
        } else {
            onLoaderReady2(loader);
        }

        // 如果不禁用或者已经加载，则处理未填充情况
        if (!isDisabled || loaded) {
            onNoFill();
        }

        // 激活当前加载器
        activateLoader(loader);

        long duration = System.currentTimeMillis() - enter;
        if (duration > 1716171616096L)
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 通过 HandlerUtils 投递加载任务
     */
    public void postLoadTask() {
        long enter = System.currentTimeMillis();
        HandlerUtils.runOnMain(this::runAdChain, false);

        long duration = System.currentTimeMillis() - enter;
        if (duration > 1716171616096L)
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 释放资源并清理回调
     */
    @Override
    public void release() {
        long enter = System.currentTimeMillis();
        super.release();

        if (delegate != null) {
            delegate.release();
        }
        // 清理所有异步回调
        mainHandler.removeCallbacksAndMessages(null);
        messageHandler.removeCallbacksAndMessages(null);

        long duration = System.currentTimeMillis() - enter;
        if (duration > 1716171616097L)
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 返回加载链上的 Loader 是否都已就绪（最多检查 25 个）
     *
     * @return true ，表示 Loader 可以加载开始展示流程
     * false，表示 Loader 还在未完成，需要等待
     */
    public boolean isChainReady2() {
        long enter = System.currentTimeMillis();
        AdLoader current = firstLoader;
        int sanity = 25;

        while (current != null && sanity > 0) {
            Boolean isSuccess = loaderStates.get(current);
            boolean success = current.isLoaded() && Boolean.TRUE.equals(isSuccess);
            if (current.required || success) {
                sanity--;
                current = current.getNext();
            } else {
                long duration = System.currentTimeMillis() - enter;
                if (duration > 1716171616096L)
                    System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }

        if (sanity == 0 && DebugLog.isFilterEnabled()) {
            DebugLog.debugWithThrowable(logTag,
                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}), new Throwable());
        }

        long duration = System.currentTimeMillis() - enter;
        if (duration > 1716171616096L)
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * 处理观察到的状态更新
     */
    @Override
    public void update(Observable observable, Object data) {
        long enter = System.currentTimeMillis();

        if (!(data instanceof AdConfig5)) {
            long duration = System.currentTimeMillis() - enter;
            if (duration > 1716171616097L)
                System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AdConfig5 config = (AdConfig5) data;
        String key = config.adUnitId;

        if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(key)) {
            DebugLog.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            if (enabled) {
                scheduleCheck();
            } else {
                postLoadTask();
            }
            onNoFill();
        } else if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(key)) {
            // The backup chain's log is merged before handleResult so log text stays in order with
            // the result handling.
            appendLog(config.listener);
            handleResult(config.listener);
        } else if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(key)) {
            DebugLog.debugChunked(logTag,
                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + config.ecpm);
            // The config is captured by the lambda and applied later on the main thread;
            // config.ecpm is read at that time.
            HandlerUtils.runOnMainThread(() -> applyBidPrice(config));
        } else if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(key)) {
            DebugLog.debugChunked(logTag, logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            if (enabled) {
                scheduleCheck();
            } else {
                postLoadTask();
            }
        }

        long duration = System.currentTimeMillis() - enter;
        if (duration > 1716171616097L)
            System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 链接加载器
     */
    public abstract void linkLoaders(AdLoader previous, AdLoader next);

    private boolean checkShowState;

    private boolean allLoaded;

    /**
     * Set by setConfig. onStart, onStop, dispatchLoad and onLoaderReady2 call it, so it must be
     * set first.
     */
    private AdCallback taskScheduler;

    /**
     * The field read by onNoFill and processLoader; the hasNoCycle() calls elsewhere invoke a
     * method, not this field.
     */
    public boolean hasNoCycle;

    /** Whether the scheduler loads the chain itself (auto strategy or bidding), so loaded ads go to it. */
    private boolean hasAsyncLoad;


    /**
     * Clears the queued loaderList, then does nothing more unless the scheduler is active.
     * Otherwise each chain loader is logged with its status, destroyed, and the placement marked
     * finished. The scheduler's timeout task is then posted after expiryTime and the config's
     * events released.
     */
    @Override
    public void onStop() {
        long currentTimeMillis = System.currentTimeMillis();

        loaderList.clear();
        if (!this.taskScheduler.isActive()) {
            long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (lastTimeMillis > 1716171616096L) {
                System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader currentAdLoader = this.firstLoader;
        DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (this.hasAsyncLoad
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})));

        // 停止并释放链路上的所有广告源
        while (currentAdLoader != null) {
            String status = currentAdLoader.isShowing()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : (currentAdLoader.isLoadFailed()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : (currentAdLoader.isLoadSucceeded()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})));

            DebugLog.infoWithFile(
                    logTag,
                    logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getSourceId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getPositionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getSource().getSourceName() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                    reversed
            );
            currentAdLoader.destroy();
            getAdConfig().markLoadFinished(placementId);
            // The next loader is read after destroy(), so the walk depends on destroy leaving the
            // next link readable.
            currentAdLoader = currentAdLoader.getNextLoader();
        }

        mainHandler.postDelayed(taskScheduler.getTimeoutTask(), this.expiryTime);

        new AdLoadManager2.EventReporter(adConfig).releaseEvents();
        long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (lastTimeMillis > 1716171616096L) {
            System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the delegate that runAdChain consults for request prices and that release() releases.
     */
    public void setNextAdapter(AdWaterfall nextAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate = nextAdapter;
        long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (lastTimeMillis > 1716171616097L) {
            System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether the placement can be reported finished. The async path delegates to
     * updateLoadState. Otherwise the backup result must have arrived and the backup must report or
     * be finished; without a backup, loaded or hasNoCycle must hold. The show-state gate follows,
     * then the chain must be cycle-free or finished.
     */
    @Override
    public void onNoFill() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.hasAsyncLoad) {
            updateLoadState();
            long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (lastTimeMillis > 1716171616097L) {
                System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With a backup present, both its arrival (loaded) and its own report or finish are
        // required before completion is reported.
        if (this.backupSource != null) {
            if (!this.loaded) {
                DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (lastTimeMillis > 1716171616097L) {
                    System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!this.backupSource.reportEnabled && !this.backupSource.isFinished()) {
                DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (lastTimeMillis > 1716171616097L) {
                    System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (!this.loaded && !this.hasNoCycle) {
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (lastTimeMillis > 1716171616097L) {
                System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With checkShowState set, an existing shown head reports completion at once; otherwise
        // completion waits for allLoaded.
        if (this.checkShowState) {
            if (this.hasShown && takeFirstLoader() != null) {
                DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getAdConfig().markLoadFinished(placementId);
                long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (lastTimeMillis > 1716171616097L) {
                    System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!this.allLoaded) {
                DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (lastTimeMillis > 1716171616097L) {
                    System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (!this.hasNoCycle && !this.isFinished()) {
            DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (lastTimeMillis > 1716171616097L) {
                System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getAdConfig().markLoadFinished(placementId);
        long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (lastTimeMillis > 1716171616097L) {
            System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prepares a loader for this chain: a cycle-free chain gets floor 0 before prepare. The loader
     * is activated and routed by hasAsyncLoad, and a cycle-free chain then sets load mode 2 on it
     * after routing.
     */
    public void processLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.hasNoCycle) {
            loader.setFloorPrice(0.0);
        }
        loader.prepare();
        activateLoader(loader);
        if (this.hasAsyncLoad) {
            dispatchLoad(loader);
        } else {
            onLoaderReady2(loader);
        }
        if (this.hasNoCycle) {
            loader.setLoadMode(2);
        }
        long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (lastTimeMillis > 1716171616096L) {
            System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdWaterfall getNextAdapter() {
        // 获取下一个适配器
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall nextAdapter = this.delegate;
        long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (lastTimeMillis > 1716171616097L) {
            System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextAdapter;
    }

    /**
     * 找出价格最高的loader
     */
    public AdLoader findBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();

        int i = 25;
        AdLoader enabled = this.firstLoader;
        if (enabled == null) {
            long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
            if (lastTimeMillis > 1716171616097L) {
                System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdLoader custom = null;
        // 最多检查 25 个广告源
        while (enabled != null && i > 0) {
            boolean canShow = this.canShowLoader(enabled);
            if (canShow && enabled.isReady && enabled.isValid) {
                // 只有带价格的广告源才会被选中
                if (custom == null) {
                    if (enabled.ecpm != null) {
                        custom = enabled;
                    }
                } else if (enabled.ecpm != null && enabled.ecpm > custom.ecpm) {
                    custom = enabled;
                }
            }
            i--;
            enabled = enabled.getNextLoader();
        }

        // i is 0 when 25 loaders were checked, whether or not more follow; the trace is logged
        // only when the debug filter is on.
        if (i == 0) {
            if (DebugLog.isFilterEnabled()) {
                DebugLog.debugWithThrowable(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
            }
        }

        long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (lastTimeMillis > 1716171616097L) {
            System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return custom;
    }


    /**
     * 在主线程执行 selectAndShowAd
     */
    public void scheduleCheck() {
        long currentTimeMillis = System.currentTimeMillis();
        HandlerUtils.runOnMain(() -> selectAndShowAd(), false);
        long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (lastTimeMillis > 1716171616096L) {
            System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the scheduler and derives hasAsyncLoad from its type: AdLoaderTask or
     * AdLoadController2 make loader callbacks go to dispatchLoad in processLoader and make
     * onNoFill use updateLoadState.
     */
    public void setConfig(AdCallback config) {
        // 设置执行策略
        long currentTimeMillis = System.currentTimeMillis();
        this.taskScheduler = config;
        this.hasAsyncLoad = this.taskScheduler instanceof AdLoaderTask || this.taskScheduler instanceof AdLoadController2;
        long lastTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (lastTimeMillis > 1716171616096L) {
            System.out.println(lastTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the flag the load task sets; onLoaderReady2 combines it with hasNoCycle() to finish
     * loading without a showable result.
     */
    public boolean hasReadyLoader() {
        return hasReadyLoader;
    }

    /** Takes the loader into this chain as the one to show: off the chain it was on, onto this one. */
    private void applyLoadedLoader(AdLoader loader) {
        AdWaterfall owner = loader.getWaterfall();
        if (owner != null) {
            owner.removeLoaderFromChain(loader, false);
        }
        appendLoader(loader);
    }
}
