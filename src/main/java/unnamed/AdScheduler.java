/*
 * Schedules a list of ad candidates grouped by position and picks the one to show. startLoad hands
 * a load pass to HandlerUtils.execute. In that pass, computeRange picks a position range, and
 * showRange requests each unrequested loader in it through its channel and arms a timeout. A
 * main-looper handler links the steps: a load report posts MSG_LOAD, which either checks for no
 * fill once an ad is chosen or posts MSG_NEXT to start another pass, while MSG_TIMEOUT treats a
 * silent loader as reported. showLoader picks the first successful candidate that position order
 * allows, sets started and removes the remaining non-cancelled loaders from the context chain. The
 * loading and needRetry flags keep at most one pass in flight and fold requests made meanwhile
 * into one follow-up pass; passes read slots, so setSlots comes first.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 按档位顺序调度一组广告加载器：分批发起请求、处理加载超时，并选出要展示的广告。
 */
public class AdScheduler implements AdController4 {

    /**
     * 加载器结果上报后发送：已开始展示时结束流程，否则转为 MSG_NEXT 继续加载。
     * arg1 为类型，arg2 为加载器优先级，obj 为加载器名称。
     */
    private static final int MSG_LOAD = 2;
    /**
     * 加载超时，obj 为对应的 AdLoader。
     */
    private static final int MSG_TIMEOUT = 4;

    /**
     * 触发下一轮加载，arg1 为档位，obj 为请求标识。
     */
    private static final int MSG_NEXT = 3;

    /**
     * Values carried in arg1 of MSG_LOAD; only TYPE_BIDDING makes the handler forward the loader's
     * priority as the next pass's position.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_BIDDING = 2;
    /**
     * Means no particular position: arg1 of MSG_NEXT for normal reports and follow-up passes, and
     * equal to the -1 that findReadyPosition returns when nothing is ready.
     */
    private static final int NO_POSITION = -1;

    private String logTag;
    private String logPrefix;

    private String debugTag;
    /**
     * Bound to the main looper, so every MSG_LOAD, MSG_NEXT and MSG_TIMEOUT is handled on the main
     * thread in posting order; destroy and reset drop all of its pending messages.
     */
    public final Handler handler;

    private final AdSourceResolver loaderFactory;
    /**
     * True from the moment startLoad wins the compare-and-set until doLoad's finally block clears
     * it; a startLoad call inside that window only sets needRetry.
     */
    private final AtomicBoolean loading;
    /**
     * Set by startLoad while a pass is running; doLoad consumes it after a pass that runs to the
     * end and posts one MSG_NEXT, so several requests during one pass collapse into a single
     * follow-up.
     */
    public final AtomicBoolean needRetry = new AtomicBoolean(false);
    /**
     * Becomes true once showLoader picks an ad or start() is called; after that doLoad skips its
     * pass, showLoader returns true at once and MSG_LOAD only checks for no fill. Nothing in this
     * class sets it back to false, not even reset.
     */
    private final AtomicBoolean started;
    /**
     * Unique keys of loaders already reported through requestLoad; because requestLoad returns
     * early on a known key, a timeout and a later report for the same loader post only one
     * MSG_LOAD.
     */
    public final Set<String> loadedIds;
    private final AbstractAdChain context;
    /**
     * Scanned in list order by every search; computeRange takes the last element's position as the
     * highest and findSlot stops once positions pass a limit, so these scans rely on ascending
     * position order.
     */
    public List<AdCandidate> slots;
    /**
     * Read only when showLoader logs the chosen ad.
     */
    private String requestId;

    public AdScheduler(AbstractAdChain context) {
        this.context = context;
        this.loading = new AtomicBoolean(false);
        this.started = new AtomicBoolean(false);
        this.loadedIds = new HashSet<>();
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long startTime = System.currentTimeMillis();
                if (msg.what == MSG_LOAD) {
                    int msgType = msg.arg1;
                    String tagById = (String) msg.obj;
                    boolean isBidding = msgType == TYPE_BIDDING;
                    // For bidding reports arg2 (the priority) becomes the position; startLoad and
                    // doLoad use that value only in log text, and the range itself still comes
                    // from computeRange.
                    int targetPos = isBidding ? msg.arg2 : NO_POSITION;
                    if (getStarted(AdScheduler.this).get()) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + tagById + StringDecoder.decode(new byte[]{}, new byte[]{}) + (isBidding ? StringDecoder.decode(new byte[]{-44, -109, -102, -44, -73, -79, -41, -67, -88, -46, -69, -83}, new byte[]{}) : StringDecoder.decode(new byte[]{-44, -109, -102, -44, -73, -79, -44, -111, -119, -33, -123, -105}, new byte[]{}));
                        DebugLog.info(getLogTag(AdScheduler.this), getLogPrefix(AdScheduler.this) + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // finishIfDone calls context.onNoFill only when
                        // context.allLoadersFailed(); with an ad already chosen and loads
                        // succeeding, nothing more happens for this report.
                        finishIfDone();
                    } else {
                        obtainMessage(MSG_NEXT, targetPos, 0, tagById).sendToTarget();
                    }
                } else if (msg.what == MSG_NEXT) {
                    Object tagObj = msg.obj;
                    String tag = tagObj == null ? null : (String) tagObj;
                    int targetPos = msg.arg1;
                    // After the context is released the message is dropped and no pass starts.
                    if (!context.released) {
                        startLoad(tag, targetPos);
                    }
                } else if (msg.what == MSG_TIMEOUT) {
                    // The loader's timeout fired before removeTimeout cancelled it, so
                    // handleLoaded treats the loader as reported.
                    AdLoader loader = (AdLoader) msg.obj;
                    dispatchLoaded(AdScheduler.this, loader);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616216L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        this.loaderFactory = new AdSourceResolver();
    }

    /**
     * Returns the shared flag object itself, not a snapshot, so the handler always reads the
     * current value.
     */
    public static AtomicBoolean getStarted(AdScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean startedFlag = scheduler.started;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return startedFlag;
    }

    /**
     * Posts MSG_TIMEOUT with the loader as obj, delayed by context.getExpiryTime() milliseconds;
     * removeTimeout cancels it by matching the same loader, and showRange arms one for each
     * request its channel accepts.
     */
    private void scheduleTimeout(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Handler handler = getHandler();
        handler.sendMessageDelayed(handler.obtainMessage(MSG_TIMEOUT, loader), context.getExpiryTime());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the position of the first slot, in list order, whose loader finished, succeeded and
     * is not invalid, or -1 if none. A ready slot at position 0 yields 0, which computeRange
     * treats like no ready slot because it tests for a value above 0.
     */
    private int findReadyPosition() {
        long startTime = System.currentTimeMillis();
        for (AdCandidate slot : slots) {
            AdLoader loader = slot.loader;
            if (loader.loadFinished && loader.loadSucceeded && !loader.isInvalid()) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.position + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.debugChunked(logTag, logPrefix + message);
                int position = slot.position;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return position;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return -1;
    }

    /**
     * Handles a timeout in this order: the loader is marked timed out, reported through
     * requestLoad as a normal load (which does nothing if its key was already reported), given a
     * chance to be shown through showLoader, and then context.retryOrAdvance decides what follows.
     */
    private void handleLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String timeoutMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLog.warn(logTag, logPrefix + timeoutMessage);
        loader.markTimeout();
        requestLoad(loader, false);
        showLoader(loader);
        String doneMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLog.debugChunked(logTag, logPrefix + doneMessage);
        context.retryOrAdvance(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static entry the handler's anonymous class uses to reach the private handleLoaded.
     */
    public static void dispatchLoaded(AdScheduler scheduler, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        scheduler.handleLoaded(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Drops only MSG_TIMEOUT messages queued for this loader; one that has already been handled is
     * unaffected.
     */
    private void removeTimeout(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        getHandler().removeMessages(MSG_TIMEOUT, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * One load pass, run through HandlerUtils.execute. If an ad is already chosen it only logs;
     * otherwise it asks computeRange for an inclusive position range and requests it through
     * showRange. The finally block clears loading on every exit, including a null range or an
     * exception.
     */
    private void doLoad(String requestId, int position) {
        long startTime = System.currentTimeMillis();
        try {
            if (started.get()) {
                if (isLogEnabled()) {
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (position > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.info(logTag, logPrefix + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A return inside try runs finally but skips the needRetry check below, so a
                // pending retry stays set until a later pass reaches that check.
                return;
            }
            // computeRange returns null when findSlot finds no slot to start from; this return
            // also skips the needRetry check.
            int[] rangeArray = computeRange();
            if (rangeArray == null) return;
            showRange(rangeArray[0], rangeArray[1]);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.info(logTag, logPrefix + message);
        } finally {
            // Cleared before the retry check so that the MSG_NEXT posted below can win startLoad's
            // compare-and-set.
            loading.compareAndSet(true, false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 加载期间又收到加载请求时，结束后补发一轮
        if (needRetry.compareAndSet(true, false)) {
            // No follow-up pass once an ad is chosen; the request is dropped, since needRetry has
            // already been cleared above.
            if (started.get()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Posting rather than calling startLoad runs the retry from the main looper after
            // messages already queued; the null tag means startLoad writes no pre-load log for it.
            handler.obtainMessage(MSG_NEXT, NO_POSITION, 0, (Object) null).sendToTarget();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Callers use this to skip building log strings when filtered logging is off.
     */
    private boolean isLogEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = DebugLog.isFilterEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
    }

    /**
     * Static read for the handler's anonymous class; null until setTags runs.
     */
    public static String getLogTag(AdScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        String tag = scheduler.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tag;
    }

    private Handler getHandler() {
        long startTime = System.currentTimeMillis();
        Handler handler1 = handler;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return handler1;
    }

    public static String getLogPrefix(AdScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        String logPrefix = scheduler.logPrefix;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return logPrefix;
    }

    @Override
    public void setRequestId(String requestId) {
        long startTime = System.currentTimeMillis();
        this.requestId = requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports a loader at most once per unique key: the key is recorded, the loader is removed
     * from its channel with the bidding flag, and MSG_LOAD is posted with type, priority and name.
     * The started check happens later when the handler runs, not here. Example: a timeout followed
     * by loadAsync for the same key posts only the first MSG_LOAD.
     */
    public void requestLoad(AdLoader loader, boolean bidding) {
        long startTime = System.currentTimeMillis();
        if (isLoaded(loader)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        loadedIds.add(loader.getUniqueKey());
        getChannel(loader).removeLoader(loader, bidding);
        handler.obtainMessage(MSG_LOAD, bidding ? TYPE_BIDDING : TYPE_NORMAL, loader.priority, loader.getName()).sendToTarget();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        loadedIds.clear();
        this.slots = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLoadError(AdLoader loader, int errorCode) {
        long startTime = System.currentTimeMillis();
        boolean finished = loader.loadFinished;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        DebugLog.error(logTag, logPrefix + message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String describeLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String str = loader.isInvalid() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        str += loader.loadFinished ? (loader.loadSucceeded ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.hasError() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) : loader.isCancelled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }


    /**
     * Requests every unrequested slot whose position lies in the inclusive range. Example: range
     * 2..4 over positions 1, 2, 2, 3, 5 touches the slots at 2, 2 and 3. A slot is marked
     * requested and gets a timeout only when its channel accepts; a refused slot stays
     * unrequested, so a later pass can try it again.
     */
    public void showRange(int startPosition, int endPosition) {
        long startTime = System.currentTimeMillis();
        for (AdCandidate adCandidate : slots) {
            int currentPosition = adCandidate.position;
            if (currentPosition < startPosition || currentPosition > endPosition) {
                continue;
            }
            // Already requested slots are never requested twice; this flag is also what findSlot
            // and showLoader read.
            if (adCandidate.requested.get()) {
                if (isLogEnabled()) {
                    String loaderDesc = describeLoader(adCandidate.loader);
                    String skipMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCandidate.loader.getName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCandidate.position
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderDesc
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.debugChunked(debugTag, logPrefix + skipMsg);
                }
                continue;
            }
            AdChannel channel = getChannel(adCandidate.loader);
            if (channel.requestAd(adCandidate.loader)) {
                // The load is recorded for the placement before the slot is flagged and its
                // timeout armed, and only when the channel accepted it.
                context.getAdConfig().recordLoad(context.placementId);
                adCandidate.requested.set(true);
                scheduleTimeout(adCandidate.loader);
                String successMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCandidate.loader.getName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCandidate.position
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + channel.getChannelName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.info(logTag, logPrefix + successMsg);
            } else {
                String failMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adCandidate.loader.getName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCandidate.position
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + channel.getChannelName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.debugChunked(logTag, logPrefix + failMsg);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Starts a pass unless one is running: the compare-and-set on loading lets only one caller
     * hand doLoad to HandlerUtils.execute, and a caller that loses only sets needRetry. id and
     * retryCount shape the log text and are passed on to doLoad unchanged.
     */
    public void startLoad(String id, int retryCount) {
        long startTime = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            if (isLogEnabled() && !TextUtils.isEmpty(id)) {
                String extra = retryCount > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                String preLoad = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra;
                DebugLog.info(logTag, logPrefix + preLoad);
            }
            HandlerUtils.execute(() -> doLoad(id, retryCount));
        } else {
            if (isLogEnabled() && !TextUtils.isEmpty(id)) {
                String extra = retryCount > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                String retryTip = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra;
                DebugLog.info(logTag, logPrefix + retryTip);
            }
            needRetry.set(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setTags(String logTag, String logPrefix, String debugTag) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.debugTag = debugTag;
        this.logTag = logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public boolean isStarted() {
        long startTime = System.currentTimeMillis();
        boolean started1 = started.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return started1;
    }

    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        started.set(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void reset() {
        long startTime = System.currentTimeMillis();
        loadedIds.clear();
        handler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Finds the slot a pass starts from: the first slot in list order that is unrequested, or
     * requested but unfinished. Finished slots are skipped; with a positive desiredPosition the
     * scan stops at the first finished slot past it and returns null. Example: positions 1 and 2
     * finished, 3 unrequested, desiredPosition 1 gives null, because the scan breaks at position
     * 2.
     */
    public AdCandidate findSlot(int desiredPosition) {
        long startTime = System.currentTimeMillis();

        for (AdCandidate slot : slots) {
            if (!slot.requested.get()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616217L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return slot;
            }
            if (!slot.loader.loadFinished) {
                long elapsed2 = System.currentTimeMillis() - startTime;
                if (elapsed2 > 1716171616217L)
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return slot;
            }
            if (desiredPosition <= 0) {
                continue;
            }
            if (slot.position > desiredPosition) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.info(logTag, logPrefix + msg);
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }


    @WorkerThread
    public int[] computeRange() {
        long startTime = System.currentTimeMillis();

        int[] result = new int[2];
        int desiredPosition = findReadyPosition();
        AdCandidate slot = findSlot(desiredPosition);

        if (slot == null) {
            if (isLogEnabled()) {
                // With no ready position, the log shows the last slot's position, read from the
                // end of slots.
                int displayPos = desiredPosition == NO_POSITION ? slots.get(slots.size() - 1).position : desiredPosition;
                String suffix = desiredPosition > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + displayPos + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = suffix + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.warn(logTag, logPrefix + msg);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616217L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        if (desiredPosition > 0) {
            result[0] = slot.position;
            result[1] = desiredPosition;
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1716171616217L)
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        int startPos = slot.position;
        AdConfig8 config = AdConfigCache.loadSourceList();
        // loadRange comes from the cached source config; 3 is used when the cache returns null.
        int addRate = config != null ? config.loadRange : 3;
        int endPos = startPos + addRate;
        int slotsSize = slots.get(slots.size() - 1).position;
        int limitRange = Math.min(slotsSize, endPos);

        if (isLogEnabled()) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + slot.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startPos + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + addRate + StringDecoder.decode(new byte[]{}, new byte[]{}) + startPos + StringDecoder.decode(new byte[]{}, new byte[]{}) + limitRange + StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.debugChunked(logTag, logPrefix + msg);
        }

        result[0] = startPos;
        result[1] = limitRange;
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1716171616217L)
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * True once requestLoad has recorded this loader's unique key; reset and destroy empty the
     * set.
     */
    public boolean isLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean contains = loadedIds.contains(loader.getUniqueKey());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return contains;
    }

    @Override
    public void setSlots(List<AdCandidate> slots) {
        long startTime = System.currentTimeMillis();
        this.slots = slots;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void startLoadAll() {
        long startTime = System.currentTimeMillis();
        startLoad(null, NO_POSITION);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean showLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String loaderId = loader != null ? loader.getName() : "";

        if (isLogEnabled()) {
            String debugRecall = StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.debugChunked(debugTag, logPrefix + debugRecall);
        }

        if (slots == null || slots.size() == 0 || started.get()) {
            if (isLogEnabled()) {
                String succMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.debugChunked(debugTag, logPrefix + succMsg);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616217L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        AdCandidate target = null;
        boolean blocked = false;
        int lastPos = 0;

        // 按顺序查找第一个加载成功的广告；遇到未完成的加载器后，只在同一档位内继续查找
        for (AdCandidate slot : slots) {
            int pos = slot.position;
            if (blocked) {
                if (isLogEnabled()) {
                    String rangeTip = StringDecoder.decode(new byte[]{}, new byte[]{})
                            + lastPos + StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.debugChunked(debugTag, logPrefix + rangeTip);
                }
                // Example: positions 1 (loading) then 1 (succeeded) picks the second; positions 1
                // (loading) then 2 (succeeded) stops at 2 and picks nothing.
                if (lastPos != pos) {
                    if (isLogEnabled()) {
                        String posTip = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + lastPos + StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog.debugChunked(debugTag, logPrefix + posTip);
                    }
                    break;
                }
            }

            lastPos = pos;
            if (slot.requested.get()) {
                if (!slot.loader.loadFinished) {
                    if (isLogEnabled()) {
                        String successMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + slot.loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + pos + StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog.debugChunked(debugTag, logPrefix + successMsg);
                    }
                    blocked = true;
                    continue;
                }
                // A finished failure does not block, so later positions stay open to selection.
                if (!slot.loader.loadSucceeded) {
                    if (isLogEnabled()) {
                        String detail = describeLoader(slot.loader);
                        String blockMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + slot.loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + pos + StringDecoder.decode(new byte[]{}, new byte[]{}) + detail;
                        DebugLog.debugChunked(debugTag, logPrefix + blockMsg);
                    }
                    continue;
                }
                if (isLogEnabled()) {
                    String detail = describeLoader(slot.loader);
                    String blockMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                            + slot.loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + pos + StringDecoder.decode(new byte[]{}, new byte[]{}) + detail + StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.debugChunked(debugTag, logPrefix + blockMsg);
                }
                target = slot;
                break;
            }
            if (isLogEnabled()) {
                String preloadMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                        + slot.loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + pos + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.debugChunked(debugTag, logPrefix + preloadMsg);
            }
            // An unrequested slot blocks just as an unfinished one does, since it has not loaded
            // yet.
            blocked = true;
        }

        if (target != null) {
            AdLoader showLoader = target.loader;
            // From here on doLoad skips its passes and MSG_LOAD only checks for no fill.
            started.set(true);
            String showMsg = this.requestId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + showLoader.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + showLoader.priority + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + showLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.debugChunked(logTag, logPrefix + showMsg);

            // Walks the context's loader chain and removes each loader not yet cancelled; next is
            // read first so the walk keeps its place after cursor is removed.
            AdLoader cursor = context.firstLoader;
            while (cursor != null) {
                AdLoader next = cursor.getNext();
                if (!cursor.isCancelled()) {
                    context.removeLoaderFromChain(cursor, true);
                    if (isLogEnabled()) {
                        String cancelMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + cursor.getName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + cursor.priority
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog.debugChunked(debugTag, logPrefix + cancelMsg);
                    }
                }
                cursor = next;
            }
        }

        boolean result = target != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    @Override
    public void loadAsync(AdLoader loader, boolean blocking) {
        long startTime = System.currentTimeMillis();
        requestLoad(loader, blocking);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isHigherPriority(AdLoader oldLoader, AdLoader currentLoader) {
        long startTime = System.currentTimeMillis();
        boolean result;

        if (oldLoader.priority == currentLoader.priority) {
            int oldIndex = 0;
            int currentIndex = 0;
            int idx = 0;

            for (AdCandidate candidate : slots) {
                idx++;
                if (candidate.loader == oldLoader) {
                    oldIndex = idx;
                } else if (candidate.loader == currentLoader) {
                    currentIndex = idx;
                }
                if (oldIndex > 0 && currentIndex > 0) {
                    break;
                }
            }
            result = oldIndex > currentIndex;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616217L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        result = oldLoader.priority > currentLoader.priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Reports no fill through context.onNoFill only when context.allLoadersFailed(); otherwise it
     * leaves pending loaders and timeouts to report later.
     */
    public void finishIfDone() {
        long startTime = System.currentTimeMillis();
        if (context.allLoadersFailed()) {
            String summary = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.debugChunked(logTag, logPrefix + summary);
            context.onNoFill();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public void onLoadSuccess(AdLoader loader, boolean isPreload) {
        long startTime = System.currentTimeMillis();
        removeTimeout(loader);
        showLoader(loader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Asks the resolver for the channel that serves this loader; showRange uses it to request and
     * requestLoad to remove.
     */
    public AdChannel getChannel(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdChannel ad = loaderFactory.selectAd(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616217L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ad;
    }


}
