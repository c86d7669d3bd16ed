/*
 * Tracks one ad position's request in a single NetworkResponse2 record, fills it from position and
 * strategy configuration, and reports it through EventReporter7 as request, info and trace events.
 * Two atomic flags control progress: loadStarted turns true once finishLoad has issued a fresh
 * unique id as the auth token, and loadFinished turns true once performLoad gets past its
 * auth-token and placement checks. In test mode, recordRequest calls ensureLoaded, which runs
 * finishLoad and then performLoad when either flag is clear. preload and onLoadResult write
 * outcome fields and go through handleResponse, which either claims a slot or clears both flags
 * and commits a trace. resolveErrorCode and resolveResult walk an AdWaterfall parent chain to
 * derive the numeric codes stored in the record.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance serves one position: positionId is fixed at construction and copied into the
 * record as host, both here and again in applyPositionConfig.
 */
public class AdRequestTask {

    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_READY = 1;

    private final String positionId;
    /**
     * The one mutable record that every method reads and writes; getState hands out this same
     * instance, so a caller's changes to it are seen here.
     */
    private final NetworkResponse2 state;
    /**
     * Set by finishLoad and by the compareAndSet in performLoad; cleared only by handleResponse on
     * its retry path, together with loadFinished.
     */
    private final AtomicBoolean loadStarted;
    /**
     * Set only by performLoad, and only after both its auth-token and placement checks pass; an
     * early return leaves it false so ensureLoaded tries again.
     */
    private final AtomicBoolean loadFinished;
    /**
     * Uptime of the first test-mode recordRequest call; null before that and after reset, and
     * getTimestamp falls back to the current uptime while it is null.
     */
    private Long startTime;

    public AdRequestTask(String positionId) {
        this.positionId = positionId;
        this.state = new NetworkResponse2();
        // Setting host here means the record carries the position id even if applyPositionConfig
        // is never called.
        this.state.setHost(positionId);
        this.loadStarted = new AtomicBoolean(false);
        this.loadFinished = new AtomicBoolean(false);
    }

    /**
     * Each call replaces any previous auth token with a new unique id, so a request that runs this
     * again gets a new id. It is called from ensureLoaded, from performLoad's compareAndSet and
     * from onSuccess.
     */
    private void finishLoad() {
        long t1 = System.currentTimeMillis();
        this.state.setAuthToken(IdGenerator.generateUniqueId());
        DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.state.getAuthToken());
        this.loadStarted.set(true);
        long t2 = System.currentTimeMillis();
        long splitStart = t2 - t1;
        if (splitStart > 1716171616370L) {
            System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared tail of preload and onLoadResult, which have already written the outcome fields. For
     * status 500 with a non-empty detail (the adId stored by applyPositionConfig), the manager's
     * slot for that id is fetched or created. If that slot was not running, it is marked running
     * and nothing else happens. In every other case both flags are cleared and a trace is
     * committed. Severity is set on both paths.
     */
    private void handleResponse(AdLoadManager2 e) {
        long t1 = System.currentTimeMillis();
        boolean needRetry = true;
        if (this.state.getStatusCode() == 500) {
            String adId = this.state.getDetail();
            if (!TextUtils.isEmpty(adId)) {
                Settings2 controller = e.getOrCreateSlot(adId);
                // Only the first 500 for a slot that is not running takes this branch. A second
                // 500 for the same slot finds it running and falls through to the retry path.
                if (!controller.getRunning()) {
                    controller.setRunning(true);
                    needRetry = false;
                }
            }
        }
        // The severity comes from the request config's waterfall, not from the status code; see
        // resolveErrorCode for the values it can take.
        int errorCode = resolveErrorCode(e.getRequestConfig());
        this.state.setSeverity(errorCode);
        if (needRetry) {
            // Clearing both flags lets the next ensureLoaded run finishLoad again, which issues a
            // new auth token, and then performLoad again.
            this.loadFinished.set(false);
            this.loadStarted.set(false);
            // The trace is committed for the request config's waterfall, so its index reflects the
            // same chain used for severity.
            commitResult(e.getRequestConfig());
        } else {
            DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long t2 = System.currentTimeMillis();
        long splitEnd = t2 - t1;
        if (splitEnd > 1716171616370L) {
            System.out.println(splitEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores resolveResult's code as the record's index before uploading, so the trace carries it
     * along with every field set so far.
     */
    private void commitResult(AdWaterfall e) {
        long t1 = System.currentTimeMillis();
        int index = this.resolveResult(e);
        this.state.setIndex(index);
        DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter7.uploadTrace(this.state);
        long t2 = System.currentTimeMillis();
        long splitEnd = t2 - t1;
        if (splitEnd > 1716171616370L) {
            System.out.println(splitEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs and delegates; ensureLoaded reaches performLoad through this method.
     */
    private void startLoad(AdLoadManager2 e) {
        long t1 = System.currentTimeMillis();
        DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.performLoad(e);
        long t2 = System.currentTimeMillis();
        long splitEnd = t2 - t1;
        if (splitEnd > 1716171616370L) {
            System.out.println(splitEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing once both flags are set. If no token has been issued yet, finishLoad runs first
     * so that performLoad's null-token check can pass. If a token exists but the load did not
     * finish, only performLoad runs again.
     */
    private void ensureLoaded(AdLoadManager2 e) {
        long t1 = System.currentTimeMillis();
        boolean flag = loadStarted.get();
        boolean flag1 = loadFinished.get();
        if (!flag || !flag1) {
            if (!flag) {
                DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                finishLoad();
            } else {
                DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            startLoad(e);
        }

        long t2 = System.currentTimeMillis();
        long splitEnd = t2 - t1;
        if (splitEnd > 1716171616370L) {
            System.out.println(splitEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String extractKey(AdSlotState e) {
        long t1 = System.currentTimeMillis();
        // A null params object yields a null key, which reportSource passes on to onSuccess, and
        // onSuccess then leaves the url unchanged.
        String adId = e != null ? e.getPlacementId() : null;
        long t2 = System.currentTimeMillis();
        long splitStart = t2 - t1;
        if (splitStart > 1716171616370L) {
            System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    // Walks up the waterfall from the request's node; -2 is returned when nothing else decides the code.
    private int resolveErrorCode(AdWaterfall root) {
        // Return values: -1 for a null root, -2 when unwrapping yields null, 0 for an empty node
        // that ends the walk, a loader's priority level, or a node's level. Example: a node that
        // is not filled, not report-enabled and not empty, with hasNoCycle false and isFinished
        // true, and whose ready loader has priority level 5, makes the method return 5.
        long t1 = System.currentTimeMillis();
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the report-enabled branch changes this, to -2, when it is about to step above a
        // parentless node; the null check at the bottom of the loop then returns it.
        int fallback = -1;
        if (root == null) {
            DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t2 = System.currentTimeMillis();
            long splitStart = t2 - t1;
            if (splitStart > 1716171616370L) {
                System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        // A level-0 AdLoadController3 is replaced by its next adapter, so the walk starts at the
        // adapter rather than the controller.
        AdWaterfall currNode = this.unwrapChain(root);
        // Stays -2 when the walk stops at a filled node, at a parentless node in the last branch,
        // or at a finished node with no ready loader.
        int result = -2;
        if (currNode == null) {
            DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t2 = System.currentTimeMillis();
            long splitStart = t2 - t1;
            if (splitStart > 1716171616370L) {
                System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        while (true) {
            DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currNode.getLevel());
            boolean isFilled = currNode.isFilled();
            boolean isReportError = currNode.isReportEnabled();
            // A filled node ends the walk without changing result, so filled nodes give -2, not
            // their level.
            if (isFilled) {
                DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currNode.getLevel());
                break;
            } else if (isReportError) {
                if (currNode.getParent() == null) {
                    DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallback = -2;
                }
                currNode = currNode.getParent();
            } else {
                boolean requirePending = !currNode.hasNoCycle();
                boolean isEmpty = currNode.isEmpty();
                // Emptiness counts only when the whole root is finished or the current node is an
                // AbstractAdPresenter; otherwise an empty node goes on to the cycle check.
                if (isEmpty && (root.isFinished() || currNode instanceof AbstractAdPresenter)) {
                    String l = StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.verboseLong(TAG, l + "0");
                    result = 0;
                    break;
                } else if (requirePending) {
                    if (currNode.isFinished()) {
                        AdLoader loader = currNode.getReadyLoader();
                        if (loader != null) {
                            result = loader.getPriorityLevel();
                        }
                        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        break;
                    }
                    result = currNode.getLevel();
                    String l = StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.verboseLong(TAG, l + result);
                    break;
                } else if (currNode.getParent() == null) {
                    DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                } else {
                    currNode = currNode.getParent();
                }
            }

            // currNode can only become null here through the report-enabled branch, because the
            // last branch climbs only when a parent exists.
            if (currNode == null) {
                result = fallback;
                break;
            }
        }
        long t2 = System.currentTimeMillis();
        long splitStart = t2 - t1;
        if (splitStart > 1716171616370L) {
            System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs only when a config exists and the SDK reports ready. Either source value marks the
     * config as source-reported. Source 1 also calls onSuccess, but only while the auth token is
     * null or empty (TextUtils.isEmpty treats both alike). That call can issue the token that
     * performLoad checks right after this.
     */
    private void reportSource(int source, String adId) {
        long t1 = System.currentTimeMillis();
        AdConfig3 config = SdkBootstrap.getConfig();
        boolean configValid = config != null && SdkBootstrap.isSdkReady();
        if (configValid) {
            config.setSourceReported(true);
            if (source == 1 && TextUtils.isEmpty(this.state.getAuthToken())) {
                onSuccess(adId);
            }
        }
        long t2 = System.currentTimeMillis();
        long splitStart = t2 - t1;
        if (splitStart > 1716171616370L) {
            System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a level-0 AdLoadController3 is unwrapped, and only by one step; any other node is
     * returned as it is. The result can be null, and both callers turn that into -2.
     */
    private AdWaterfall unwrapChain(AdWaterfall node) {
        long t1 = System.currentTimeMillis();
        if (node.getLevel() == 0 && node instanceof AdLoadController3) {
            node = ((AdLoadController3) node).getNextAdapter();
        }
        long t2 = System.currentTimeMillis();
        long splitStart = t2 - t1;
        if (splitStart > 1716171616370L) {
            System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return node;
    }

    /**
     * The value goes only into the record; reset sets it back to 0.
     */
    public void setTimeout(long t) {
        long t1 = System.currentTimeMillis();
        this.state.setTimeoutMillis(t);
        long splitStart = t1;
        long t2 = System.currentTimeMillis();
        if (t2 - splitStart > 1716171616370L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A code of 701 is ignored outright. Any other result is recorded only when an auth token
     * exists and the config is in test mode; otherwise it is just logged. A recorded result copies
     * the loader settings into the record, marks it inactive, applies the status code and message,
     * and hands over to handleResponse.
     */
    public void onLoadResult(AdLoadManager2 e, AdLoader controller, StatusInfo2 info) {
        long t1 = System.currentTimeMillis();
        if (info != null && info.getCode() == 701) {
            long t2;
            t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171616370L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (this.state.getAuthToken() == null || !SdkBootstrap.getConfig().isTestMode()) {
            DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t2;
            t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171616370L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (controller != null) {
                this.state.setRatio(controller.getSettings().getScale());
                this.state.setScale(controller.getSettings().getRatio());
            }
            this.state.setActive(false);
            // applyStatusCode is used here, while preload calls setStatusCode; handleResponse then
            // reads getStatusCode to test for 500.
            this.state.applyStatusCode(info.getCode());
            this.state.setMessage(info.getMessage());
            DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.handleResponse(e);
            long t2;
            t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171616370L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Null until finishLoad has run; it changes each time finishLoad runs again.
     */
    public String getRequestId() {
        long t1 = System.currentTimeMillis();
        String requestId = this.state.getAuthToken();
        long splitStart = t1;
        long t2 = System.currentTimeMillis();
        if (t2 - splitStart > 1716171616370L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    /**
     * Uses the same gate as onLoadResult, but records a successful outcome: active, category 0,
     * status 200 and an empty message. Because the status is 200, handleResponse never takes its
     * slot branch here. It always clears both flags and commits a trace.
     */
    public void preload(AdLoadManager2 e, AdLoader controller) {
        long t1 = System.currentTimeMillis();
        if (this.state.getAuthToken() == null || !SdkBootstrap.getConfig().isTestMode()) {
            DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t2;
            t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171616370L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (controller != null) {
                this.state.setRatio(controller.getSettings().getScale());
                this.state.setScale(controller.getSettings().getRatio());
            }
            this.state.setActive(true);
            this.state.setCategory(0);
            this.state.setStatusCode(200);
            this.state.setMessage("");
            DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.handleResponse(e);
            long t2;
            t2 = System.currentTimeMillis();
            if (t2 - t1 > 1716171616370L) {
                System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns per-attempt fields to their defaults: attempts 2, severity -1, weight -1.0, zero
     * ratio and scale, empty reason and body, retry count 0, and null flag and deadline. The auth
     * token, host, position-config fields and both atomic flags are left as they are.
     */
    public void reset() {
        long t1 = System.currentTimeMillis();
        this.state.setTimeoutMillis(0L);
        this.startTime = null;
        this.state.setAttempts(2);
        this.state.setFlag(null);
        this.state.setDeadline(null);
        this.state.setSeverity(-1);
        this.state.setRatio(0.0);
        this.state.setScale(0.0);
        this.state.setWeight(-1.0);
        this.state.setReason("");
        this.state.setBody("");
        this.state.setRetryCount(0);
        long t2 = System.currentTimeMillis();
        long splitStart = t2 - t1;
        if (splitStart > 1716171616370L) {
            System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the position's identifying fields into the record and stores adId as detail, which
     * handleResponse later uses as the slot key. The port comes from the last item of the config's
     * ad list, or 0 when the list is null or empty. Example: items with priorities 1, 4 and 2 give
     * a port of 2.
     */
    public void applyPositionConfig(PositionConfigBean config, String adId) {
        long t1 = System.currentTimeMillis();
        this.state.setHost(this.positionId);
        this.state.setTitle(config.getAdPosName());
        this.state.setMaxRetries(config.getAdPositionType());
        this.state.setContentType(config.getAdPositionTypeName());
        this.state.setSummary(config.getVAdPosId());
        this.state.setDescription(config.getVadPosName());
        this.state.setRequestMethod(config.getStgId());
        this.state.setLabel(config.getStgName());
        this.state.setPath(config.getCrowdId());
        this.state.setDetail(adId);
        PositionConfigBean.PositionConfigItem item = null;
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            item = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }
        int priority = item != null ? item.getPriorityS() : 0;
        this.state.setPort(priority);
        long t2 = System.currentTimeMillis();
        long splitStart = t2 - t1;
        if (splitStart > 1716171616370L) {
            System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks up the waterfall until a top-level or filled node gives the result.
    public int resolveResult(AdWaterfall node) {
        // Return values: -1 for a null node, -2 when unwrapping yields null, -1 when the start is
        // a ChainedAdLoader2, -1 when a parentless loading node is met, and otherwise the level of
        // the first top-level or filled node. Climbing past a parentless node that is neither of
        // these ends with -1. Example: a start at level 3 that is not filled, whose parent at
        // level 1 is top-level, gives 1.
        long t1 = System.currentTimeMillis();
        DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (node == null) {
            DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t2 = System.currentTimeMillis();
            long endTime = t2 - t1;
            if (endTime > 1716171616370L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        AdWaterfall start = this.unwrapChain(node);
        if (start == null) {
            DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t2 = System.currentTimeMillis();
            long endTime = t2 - t1;
            if (endTime > 1716171616370L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        if (start instanceof ChainedAdLoader2) {
            DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t2 = System.currentTimeMillis();
            long endTime = t2 - t1;
            if (endTime > 1716171616370L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdWaterfall cursor = start;

        int traversalResult = -1;
        while (true) {
            DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cursor.getLevel());
            // The top-level test runs before the loading test, so a top-level node that is also
            // loading still returns its level.
            if (cursor.isTopLevel()) {
                traversalResult = cursor.getLevel();
                DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + traversalResult);
                break;
            }

            boolean parentMissing = cursor.getParent() == null;
            boolean loading = cursor.isLoading();
            // False only for a parentless node that is still loading, which aborts the walk with
            // -1.
            if (!parentMissing || !loading) {
                if (cursor.isFilled()) {
                    traversalResult = cursor.getLevel();
                    DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + traversalResult);
                    break;
                } else {
                    cursor = cursor.getParent();
                }
            } else {
                DebugLog.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long t2 = System.currentTimeMillis();
                long endTime = t2 - t1;
                if (endTime > 1716171616370L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }

            // Reached after climbing from a parentless node that is neither filled nor loading;
            // traversalResult is still -1.
            if (cursor == null) {
                break;
            }
        }
        long t2 = System.currentTimeMillis();
        long endTime = t2 - t1;
        if (endTime > 1716171616370L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return traversalResult;
    }

    /**
     * Source 0 only marks the config as source-reported; it never calls onSuccess.
     */
    public void onRequestFailed(String adId) {
        long t1 = System.currentTimeMillis();
        this.reportSource(0, adId);
        DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long t2 = System.currentTimeMillis();
        long splitStart = t2 - t1;
        if (splitStart > 1716171616370L) {
            System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null item or an empty key leaves the tag untouched. Otherwise the tag ends up equal to the
     * key; the equals check only skips writing the same value again.
     */
    public void applyItemKey(AdSelector.AdItem item) {
        long t1 = System.currentTimeMillis();
        String k = item != null ? item.key : null;
        if (TextUtils.isEmpty(k)) {
            long t2 = System.currentTimeMillis();
            long splitStart = t2 - t1;
            if (splitStart > 1716171616370L) {
                System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            String currentKey = this.state.getTag();
            if (TextUtils.isEmpty(currentKey) || !k.equals(currentKey)) {
                this.state.setTag(k);
            }
            long t2 = System.currentTimeMillis();
            long splitStart = t2 - t1;
            if (splitStart > 1716171616370L) {
                System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public long getTimestamp(String m) {
        long t1 = System.currentTimeMillis();
        // m appears only in the log; the result depends only on startTime and the clock.
        long time = this.startTime != null ? this.startTime : SystemClock.uptimeMillis();
        DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + m + StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
        long t2 = System.currentTimeMillis();
        long splitStart = t2 - t1;
        if (splitStart > 1716171616370L) {
            System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Differs from applyStrategyMode only in setting attempts to 0 instead of 1. Both copy the
     * strategy id into the tag and the type into the level, then pick retry count 1 when the
     * config has ad items and 2 otherwise.
     */
    public void applyAutoStrategy(PositionConfigBean config) {
        long t1 = System.currentTimeMillis();
        this.state.setAttempts(0);
        this.state.setTag(config.getAutoStrategyId());
        this.state.setLevel(config.getAutoStrategyType());
        boolean hasConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasConfig) {
            this.setModeOne();
        } else {
            this.setModeTwo();
        }
        long t2 = System.currentTimeMillis();
        long splitStart = t2 - t1;
        if (splitStart > 1716171616370L) {
            System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live record itself, so callers see later updates.
     */
    public NetworkResponse2 getState() {
        long t1 = System.currentTimeMillis();
        NetworkResponse2 state = this.state;
        long t2 = System.currentTimeMillis();
        long splitStart = t2 - t1;
        if (splitStart > 1716171616370L) {
            System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * Key steps run in this order: report the source, which may issue a token through onSuccess;
     * return early on a null token or an empty placement; mark the load finished and stamp the
     * times; copy the slot handler's values or their defaults; set enabled, retry count and retry
     * delay from slot readiness; capture the flag; issue a token if none was issued for this
     * cycle; and report the request.
     */
    public void performLoad(AdLoadManager2 e) {
        long t1 = System.currentTimeMillis();
        AdLoader controller = e.getAdLoader();
        AdSlotState params = e.getLoadParams();
        // The placement id comes from the request config, while the key passed to reportSource
        // comes from the load params; these can differ.
        String adId = e.getRequestConfig() != null ? e.getRequestConfig().getPlacementId() : "";
        String source = this.extractKey(params);
        this.reportSource(1, source);
        if (this.state.getAuthToken() == null) {
            DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t2;
            t2 = System.currentTimeMillis();
            long splitStart = t2 - t1;
            if (splitStart > 1716171616370L) {
                System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // An early return leaves loadFinished false, so a later ensureLoaded runs performLoad
            // again.
            return;
        }

        if (TextUtils.isEmpty(adId)) {
            DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t2 = System.currentTimeMillis();
            long splitStart = t2 - t1;
            if (splitStart > 1716171616370L) {
                System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.loadFinished.set(true);
        long finishTs = SystemClock.uptimeMillis();
        this.state.setFinishTime(finishTs);
        // The deadline keeps the first finish time after reset; later loads update only the finish
        // time.
        if (this.state.getDeadline() == null) {
            this.state.setDeadline(finishTs);
        }
        // The record's start time is set by onSuccess. If onSuccess has not run since the record
        // was created, this difference reflects whatever start time the record held.
        long duration = this.state.getFinishTime() - this.state.getStartTime();
        long elapsed = this.state.computeElapsed();
        DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + duration + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed);
        Settings2 dex = e.getOrCreateSlot(adId);
        SettingsRecord pair = dex.getHandler();
        // Handler values are used only when the handler exists and its label is non-empty;
        // otherwise the weight is -1.0 with empty body and reason for retry count 1, and 0.0 for
        // any other retry count.
        if (pair != null && !TextUtils.isEmpty(pair.getLabel2())) {
            this.state.setRatio(pair.getScale());
            this.state.setScale(pair.getRatio());
            this.state.setWeight(pair.getRatio2());
            this.state.setBody(pair.getLabel2());
            this.state.setReason(pair.getRangeText());
        } else if (this.state.getRetryCount() == 1) {
            this.state.setWeight(-1.0);
            this.state.setBody("");
            this.state.setReason("");
        } else {
            this.state.setWeight(0.0);
        }
        // Enabled stays false unless the slot is ready and a loader exists.
        this.state.setEnabled(false);
        AdLoadManager2.EventReporter ec = new AdLoadManager2.EventReporter(e);
        boolean slotReady = ec.isReady();
        // A ready slot gives retry delay -2, with retry count 4 when a loader exists and 3 without
        // one. Otherwise the retry delay takes resolveErrorCode's value and the retry count keeps
        // its earlier value.
        if (slotReady) {
            if (controller != null) {
                this.state.setEnabled(true);
                this.state.setRetryCount(4);
            } else {
                this.state.setRetryCount(3);
            }
            this.state.setRetryDelay(-2);
        } else {
            long t3 = System.currentTimeMillis();
            int reportState = resolveErrorCode(e.getRequestConfig());
            this.state.setRetryDelay(reportState);
            long t4 = System.currentTimeMillis();
            DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.state.getRetryDelay() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (t4 - t3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The flag keeps the enabled value from the first load after reset; later loads leave it
        // unchanged.
        if (this.state.getFlag() == null) {
            this.state.setFlag(this.state.getEnabled());
        }
        // compareAndSet lets this call issue a token only when loadStarted is false, for example
        // when the token came from onSuccess rather than finishLoad. When ensureLoaded has already
        // run finishLoad, this step is skipped.
        if (loadStarted.compareAndSet(false, true)) {
            DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.finishLoad();
        }

        DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter7.reportRequest(this.state);
        long t6 = System.currentTimeMillis();
        long splitStart1 = t6 - t1;
        if (splitStart1 > 1716171616370L) {
            System.out.println(splitStart1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as applyAutoStrategy except that attempts is set to 1.
     */
    public void applyStrategyMode(PositionConfigBean config) {
        long t1 = System.currentTimeMillis();
        this.state.setAttempts(1);
        this.state.setTag(config.getAutoStrategyId());
        this.state.setLevel(config.getAutoStrategyType());
        boolean hasConfig = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (hasConfig) {
            this.setModeOne();
        } else {
            this.setModeTwo();
        }
        long t2 = System.currentTimeMillis();
        long splitStart = t2 - t1;
        if (splitStart > 1716171616370L) {
            System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing unless the config is in test mode. In test mode it first makes sure the load
     * has run, then records the uptime of the first call as startTime; later calls only log. event
     * and adId are used only in the logs.
     */
    public void recordRequest(AdLoadManager2 e, String event, String adId) {
        long t1 = System.currentTimeMillis();
        if (!SdkBootstrap.getConfig().isTestMode()) {
            long t2 = System.currentTimeMillis();
            long splitStart1 = t2 - t1;
            if (splitStart1 > 1716171616369L) {
                System.out.println(splitStart1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            this.ensureLoaded(e);
            if (this.startTime == null) {
                long timestamp = SystemClock.uptimeMillis();
                DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp);
                this.startTime = timestamp;
            } else {
                long timestamp2 = SystemClock.uptimeMillis();
                DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.startTime);
            }
            long t5 = System.currentTimeMillis();
            long splitStart2 = t5 - t1;
            if (splitStart2 > 1716171616369L) {
                System.out.println(splitStart2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Retry count 1 is the value performLoad checks when it picks defaults for weight, body and
     * reason.
     */
    public void setModeOne() {
        long t1 = System.currentTimeMillis();
        this.state.setRetryCount(1);
        long t2 = System.currentTimeMillis();
        long splitStart = t2 - t1;
        if (splitStart > 1716171616370L) {
            System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public way into commitResult with a waterfall chosen by the caller, whereas handleResponse
     * always passes the request config.
     */
    public void commitChain(AdWaterfall e) {
        long t1 = System.currentTimeMillis();
        DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.commitResult(e);
        long t2 = System.currentTimeMillis();
        long splitStart = t2 - t1;
        if (splitStart > 1716171616370L) {
            System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any retry count other than 1 makes performLoad default the weight to 0.0 when the handler
     * has no label.
     */
    public void setModeTwo() {
        long t1 = System.currentTimeMillis();
        this.state.setRetryCount(2);
        long t2 = System.currentTimeMillis();
        long splitStart = t2 - t1;
        if (splitStart > 1716171616370L) {
            System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A non-empty url is always stored. Only in test mode does this also set the record's start
     * time, which performLoad uses for its duration, issue a new auth token and report the info
     * event.
     */
    public void onSuccess(String resultUrl) {
        long t1 = System.currentTimeMillis();
        if (!TextUtils.isEmpty(resultUrl)) {
            this.state.setUrl(resultUrl);
        }
        if (!SdkBootstrap.getConfig().isTestMode()) {
            DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long t2 = System.currentTimeMillis();
            long splitStart = t2 - t1;
            if (splitStart > 1716171616370L) {
                System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            this.state.setStartTime(SystemClock.uptimeMillis());
            DebugLog.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This issues a token and sets loadStarted, so a later performLoad skips its own
            // compareAndSet step.
            this.finishLoad();
            EventReporter7.reportInfo(this.state);
            long t2 = System.currentTimeMillis();
            long splitStart = t2 - t1;
            if (splitStart > 1716171616370L) {
                System.out.println(splitStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
