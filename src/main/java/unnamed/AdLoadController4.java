/*
 * Coordinates loading of an ad position from a list of candidates, delegating most decisions to a
 * scheduler object that is built around this controller. onStop resets that scheduler, then either
 * restarts through onStart when isPreloadable is true, or asks the requester for candidates; the
 * requester calls back into onItemsReceived, which stores them, hands them to the scheduler as
 * slots and runs startLoading. Loader lifecycle hooks (doLoad, onLoaderStarted, canUseLoader,
 * isHigherEcpm, logLoadStatus) pass each loader to the same scheduler, so it is the shared state
 * across all paths. Nearly every method also reads the clock before and after its work and prints
 * the interval when it exceeds a constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public abstract class AdLoadController4 extends AbstractAdChain {
    /**
     * Class-wide tag produced once at class initialization by StringDecoder; getLogTag returns it,
     * and resetState passes it to both the state manager and the requester.
     */
    public static final String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Candidates delivered through onItemsReceived; null until the first delivery and again after
     * release, and isEmpty counts null or size zero as empty.
     */
    public List<AdCandidate> loadedItems;
    /**
     * Created in the constructor with this instance and never replaced, so every delegating hook
     * talks to the same scheduler until release destroys it.
     */
    public final AdController4 stateManager;
    /**
     * Not assigned in this class and only used in log text; a null value is concatenated as the
     * text "null".
     */
    public String positionName;
    /**
     * Must be assigned before onStop or resetState runs, since both dereference it and would throw
     * on null.
     */
    public AdListSource requester;

    /**
     * Marks the chain finished so it starts idle, then builds the scheduler around this instance.
     */
    public AdLoadController4(CacheSettings context, PositionConfigBean positionConfigBean) {
        super(context);
        this.finished = true;
        this.stateManager = new AdScheduler(this);
    }

    private void onItemsReceived(List items) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadedItems = items;
        // Slots are set before startLoading because startLoading asks the scheduler to load all
        // slots; a null or empty list sends startLoading to onStart instead.
        this.stateManager.setSlots(items);
        startLoading();
        // prints the elapsed time when it passes the threshold
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616129L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCountMismatched() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only while the scheduler is started and more than one ad is wanted; maxCount 1
        // gives false even when started.
        boolean z = this.stateManager.isStarted() && this.maxCount > 1;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616129L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Measures an empty interval, so its only effect is the conditional print; onStop calls it on
     * the preloadable path before onStart.
     */
    public void reportTiming2() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616129L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the onStop branch: true restarts through onStart instead of asking the requester for
     * a new candidate list.
     */
    public abstract boolean isPreloadable();

    /**
     * Returns whether DebugLog filtering is enabled rather than inspecting any cache; onNoFill
     * uses it to decide whether to dump the loader chain.
     */
    public boolean hasCachedData() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isFilterEnabled = DebugLog.isFilterEnabled();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616129L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isFilterEnabled;
    }

    public abstract boolean canShow();

    /**
     * Does nothing once released. Otherwise, with no candidates it logs and falls back to onStart;
     * with candidates it appends the position to the log buffer, asks the scheduler to load all
     * slots and resets the chain head to firstLoader so iteration starts at the first loader.
     */
    public void startLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.released) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171616129L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Cleared on both non-released branches so loaders from an earlier round do not remain
            // in the list.
            this.loaderList.clear();
            if (isEmpty()) {
                DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                onStart();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716171616129L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                this.log.append(this.positionName).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.stateManager.startLoadAll();
                this.loaderChain.head = this.firstLoader;
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716171616129L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    @Override
    public void doLoad(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Brackets the inherited load with scheduler calls, onLoadSuccess before and loadAsync
        // after, both with false; onLoaderStarted uses the same order with true.
        this.stateManager.onLoadSuccess(loader, false);
        super.doLoad(loader);
        this.stateManager.loadAsync(loader, false);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616128L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always false here, so the first onStop branch is taken only if a subclass overrides this.
     */
    public boolean isExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616129L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void onStop() {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs before the branches so the scheduler is cleared and the requester gets fresh log
        // info before showLoader is called on it.
        resetState();
        if (isExpired()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171616129L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (isPreloadable()) {
            DebugLog.warn(this.logTag, this.positionName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportTiming2();
            onStart();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171616129L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Control resumes in onItemsReceived when the requester calls back with candidates.
            this.requester.showLoader(this::onItemsReceived);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171616129L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean checkLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Accepts a loader if the base check passes or, failing that, if it reports itself
        // available; isAvailable is queried only when the base check rejects.
        boolean checkLoader = super.checkLoader(loader) || loader.isAvailable();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616129L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return checkLoader;
    }

    @Override
    public void logRetryTiming() {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts the scheduler, which makes isMultiLoadEnabled and isCountMismatched report
        // started.
        this.stateManager.start();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616128L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNoFill() {
        long currentTimeMillis = System.currentTimeMillis();
        // When filtering is on, walks the chain from firstLoader through getNext until null,
        // logging each loader's name, id and the scheduler's description, then the selected
        // loader's status; the base no-fill handling runs in every case.
        if (hasCachedData()) {
            DebugLog.debugChunked(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader adLoader = this.firstLoader;
            while (true) {
                AdLoader adLoader2 = adLoader;
                if (adLoader2 == null) {
                    break;
                }
                String describeLoader = this.stateManager.describeLoader(adLoader2);
                DebugLog.debugChunked(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}) + describeLoader);
                adLoader = adLoader2.getNext();
            }
            // The selected loader may be absent, so its line is logged only when one exists.
            if (this.selectedLoader != null) {
                DebugLog.info(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.selectedLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.selectedLoader.loaderId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.selectedLoader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLog.debugChunked(getLogTag(), this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        super.onNoFill();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616129L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the class-wide tag, unlike the instance logTag used by the other log calls in this
     * class.
     */
    public String getLogTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = logTag2;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616128L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public void scheduleLoadDelayed() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616128L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logLoadStatus(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.loadOptions.getCount() < this.maxCount && isMultiLoadEnabled()) {
            DebugLog.infoSection(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadOptions.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.stateManager.onLoadError(loader, this.loadOptions.getCount());
        } else if (isMultiLoadEnabled() && this.maxCount > 1 && this.loadOptions.getCount() >= this.maxCount) {
            DebugLog.infoSection(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadOptions.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isMultiLoadEnabled() && this.maxCount <= 1) {
            DebugLog.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616129L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Whether the slots of the list are being loaded one after another. */
    private boolean isMultiLoadEnabled() {
        return this.stateManager.isStarted();
    }

    /**
     * Clears the scheduler, then gives it both the instance and class-wide tags with the prefix
     * and gives the requester the class-wide tag and prefix; a null requester throws here.
     */
    public void resetState() {
        long currentTimeMillis = System.currentTimeMillis();
        this.stateManager.reset();
        this.stateManager.setTags(this.logTag, this.logPrefix, getLogTag());
        this.requester.setLogInfo(getLogTag(), this.logPrefix);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616129L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canUseLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Whether a loader may be used is decided entirely by the scheduler's showLoader.
        boolean showLoader = this.stateManager.showLoader(loader);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616128L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showLoader;
    }

    @Override
    public void clearLoaders(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616128L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderStarted(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same bracket as doLoad but with true, so the scheduler can tell which entry point
        // reached it.
        this.stateManager.onLoadSuccess(adLoader, true);
        super.onLoaderStarted(adLoader);
        this.stateManager.loadAsync(adLoader, true);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616128L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        // Empty when the base says so, when no list has arrived, or when it holds none; after
        // release loadedItems is null, so this returns true.
        boolean z = super.isEmpty() || this.loadedItems == null || this.loadedItems.size() == 0;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616128L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public boolean isHigherEcpm(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ordering between two loaders comes from the scheduler's priority comparison instead of
        // the base rule.
        boolean isHigherPriority = this.stateManager.isHigherPriority(adLoader, adLoader2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616128L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isHigherPriority;
    }

    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base release runs first, then the scheduler is destroyed and the candidates are dropped,
        // so isEmpty reports true afterwards.
        super.release();
        this.stateManager.destroy();
        this.loadedItems = null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616129L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
