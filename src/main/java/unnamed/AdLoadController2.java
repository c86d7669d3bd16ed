/*
 * Runs one bidding round for an ad placement. It gathers the best eCPM each loader source has
 * reached, reports the top bid, and sends those prices with a position-config request that names
 * this object as its handler, while a 5-second timeout task waits on the controller's message
 * handler. A non-empty config given to an AbstractAdPresenter delegate ends in the delegate's
 * onStop; an empty config, another delegate type or the timeout goes through reportError into the
 * fallback branch of finishOrFallback. State is shared by writing AdLoadController3's fields
 * directly, and loadStarted lets load do its work at most once per instance.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 主要功能是管理广告的加载请求，并处理加载结果
 */
public class AdLoadController2 implements AdCallback, AdListener3 {
    /**
     * Delay after which the posted timeoutTask runs; if no config response has cancelled it by
     * then, onDelayElapsed reports error code 500.
     */
    public static final int RETRY_DELAY_MS = 5000;
    private final String tag;
    /**
     * Owning controller whose fields (isDisabled, loaded, fallbackEnabled, filled, hasFailed) this
     * class reads and writes in place.
     */
    private final AdLoadController3 context;
    /**
     * Built once so the same Runnable instance is posted in load and removed in onConfigLoaded and
     * reportError; removeCallbacks matches by instance, so a fresh lambda at each site would never
     * be cancelled.
     */
    private final Runnable timeoutTask;
    // 使用 AtomicBoolean 来确保加载操作不会被重复触发
    private final AtomicBoolean loadStarted;
    /**
     * Same object as context.adConfig, taken at construction; reportError only sends its record
     * when this is non-null and not released.
     */
    private final AdLoadManager2 tracker;
    /**
     * Becomes true once the timeout has fired; after that, config responses are dropped and
     * reportError only logs. It is volatile so a write on one thread is seen on others.
     */
    private volatile boolean delayElapsed;
    /**
     * True only after onConfigLoaded has passed a non-empty config to an AbstractAdPresenter
     * delegate; finishOrFallback uses it to choose onStop over the fallback path.
     */
    private volatile boolean beanHandled;
    /**
     * Copied from the controller in canContinue; before that it is null, and string concatenation
     * writes it as "null" in log lines.
     */
    private String logPrefix;
    /**
     * Uptime in milliseconds at request dispatch; it stays 0 if reportError runs before any
     * request has been sent.
     */
    private long requestStartTime;

    public AdLoadController2(AdLoadController3 controller) {
        context = controller;
        tag = controller.logTag;
        tracker = controller.adConfig;
        loadStarted = new AtomicBoolean(false);
        delayElapsed = false;
        timeoutTask = () -> {
            onDelayElapsed();
        };
    }

    private boolean isBeanHandled() {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        boolean result = beanHandled;

        long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
        long executionTime = endTime - startTime; // 计算方法执行时长

        if (executionTime > 1716171616204L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Body of the task from createStartTask: it flags the controller as disabled and then calls
     * load, which does nothing if loading already began.
     */
    private void startLoad() {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        context.isDisabled = true;
        DebugLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        load();

        long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
        long executionTime = endTime - startTime; // 计算方法执行时长

        if (executionTime > 1716171616204L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets both completion flags to true; running it twice, as canContinue can, has no further
     * effect.
     */
    private void markLoaded() {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        context.fallbackEnabled = true;
        context.loaded = true;

        long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
        long executionTime = endTime - startTime; // 计算方法执行时长

        if (executionTime > 1716171616204L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * reportError must run before delayElapsed is set: it checks that flag, and setting it first
     * would make the timeout skip both the error record and finishOrFallback.
     */
    private void onDelayElapsed() {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        reportError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        delayElapsed = true;

        long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
        long executionTime = endTime - startTime; // 计算方法执行时长

        if (executionTime > 1716171616204L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the loader chain from firstLoader and counts only loaders that are loading or
     * finished. A loader scores its eCPM if it succeeded or came from cache, else -1. Each source
     * keeps its highest score, so source A seen as -1 and then 2.5 maps to 2.5. The overall best
     * starts at 0.0, so only a positive score replaces the default source name.
     */
    private Map<String, Double> collectPrices() {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        Map<String, Double> valuesMap = new HashMap<>();
        AdLoader currentLoader = context.firstLoader;
        String bestSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        double bestValue = 0.0;

        while (currentLoader != null) {
            if (currentLoader.isLoadFinished() || currentLoader.isLoading()) {
                String sourceId = currentLoader.getSource().getSourceName();
                double value = currentLoader.isLoadSucceeded() || currentLoader.fromCache ? currentLoader.getEcpm() : -1.0;

                if (!valuesMap.containsKey(sourceId)) {
                    valuesMap.put(sourceId, value);
                } else {
                    Double existingValue = valuesMap.get(sourceId);
                    double existingDoubleValue = existingValue != null ? existingValue : -1.0;
                    if (value > existingDoubleValue) {
                        valuesMap.put(sourceId, value);
                    }
                }

                if (value > bestValue) {
                    bestValue = value;
                    bestSource = sourceId;
                }
            }
            currentLoader = currentLoader.getNextLoader();
        }

        // Runs even when no loader qualified, in which case the value sent is 0.0 with the default
        // source.
        reportBestBid(bestValue, bestSource, context.placementId);

        long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
        long executionTime = endTime - startTime; // 计算方法执行时长

        if (executionTime > 1716171616204L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return valuesMap;
    }

    /**
     * Returns JSON only when the map is non-null and DebugLog's filter is enabled, else an empty
     * string, so the debug line shows prices only in that case.
     */
    private String mapToJson(Map<?, ?> map) {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        if (map != null && DebugLog.isFilterEnabled()) {

            String result = JSON.toJSONString(map);

            long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
            long executionTime = endTime - startTime; // 计算方法执行时长

            if (executionTime > 1716171616204L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
        long executionTime = endTime - startTime; // 计算方法执行时长

        if (executionTime > 1716171616204L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Wraps the shared tracker in a new EventReporter on each call and sends the value, source and
     * placement as a revenue event.
     */
    private void reportBestBid(double value, String sourceId, String placement) {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        new AdLoadManager2.EventReporter(tracker).reportRevenue(value, sourceId, placement);

        long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
        long executionTime = endTime - startTime; // 计算方法执行时长

        if (executionTime > 1716171616204L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds the request from the controller's placement and source IDs, the ad source and status
     * type of its config, state 1, the collected prices and the given listener, then logs the
     * prices in debug mode.
     */
    public void sendBidRequest(Map<String, Double> prices, AdListener3 listener) {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间


        if (SdkBootstrap.isDebugMode()) {
            DebugLog.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + mapToJson(prices));
        }

        ModeHolder modeHolder = ModeHolder.newBuilder()
                .setUrl(context.placementId)
                .setLabel(context.sourceId)
                .setTitle(context.adConfig.getAdSource())
                .setLevel(context.adConfig.getStatusType())
                .setState(1)
                .setValues(prices)
                .setHandler(listener)
                .build();

        // Taken just before loadAd so that, even if the listener is called back during loadAd,
        // onConfigLoaded and reportError see this request's start time.
        requestStartTime = SystemClock.uptimeMillis();
        AdConfigManager.getInstance(context.context).loadAd(modeHolder);


        long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
        long executionTime = endTime - startTime; // 计算方法执行时长

        if (executionTime > 1716171616204L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canContinue() {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        logPrefix = context.logPrefix;
        if (context.delegate == null) {
            markLoaded();
        }

        DebugLog.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (context.isFinished()) {
            DebugLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            markLoaded();
            finishOrFallback();
            long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
            long executionTime = endTime - startTime; // 计算方法执行时长

            if (executionTime > 1716171616204L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
            long executionTime = endTime - startTime; // 计算方法执行时长

            if (executionTime > 1716171616204L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }
    }

    @Override
    public void onCancel() {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        AdLoadController3 controller = context;
        if (!controller.hasFailed) {
            controller.hasFailed = true;
            DebugLog.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            load();
        }

        long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
        long executionTime = endTime - startTime; // 计算方法执行时长

        if (executionTime > 1716171616204L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable createStartTask() {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        Runnable runnable = () -> {
            startLoad();
        };

        long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
        long executionTime = endTime - startTime; // 计算方法执行时长

        if (executionTime > 1716171616204L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return runnable;
    }

    @Override
    public void updateLoaderState() {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        AdLoader nextLoader = context.findBestLoader();
        AdWaterfall waterfall = context;
        boolean hasLoader = nextLoader != null;
        waterfall.filled = hasLoader;
        if (!hasLoader) {
            waterfall.clearLoaders(true);
        }

        context.scheduleCheck();

        long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
        long executionTime = endTime - startTime; // 计算方法执行时长

        if (executionTime > 1716171616204L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onConfigLoaded(PositionConfigBean config) {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间
        DebugLog.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        context.messageHandler.removeCallbacks(timeoutTask);
        if (delayElapsed) {
            DebugLog.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
            long executionTime = endTime - startTime; // 计算方法执行时长

            if (executionTime > 1716171616204L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (config != null && config.getAdConfig() != null && config.getAdConfig().size() != 0) {
            if (!(context.delegate instanceof AbstractAdPresenter)) {
                DebugLog.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Must be set before finishOrFallback runs, or that call would take the fallback
                // branch instead of stopping the delegate.
                beanHandled = true;
                // Elapsed time since dispatch: a request sent at uptime 10000 and answered at
                // 10350 hands 350 to the presenter.
                long elapsed = SystemClock.uptimeMillis() - requestStartTime;
                AbstractAdPresenter evtProcessor = (AbstractAdPresenter) context.delegate;
                evtProcessor.setTimeoutMillis(elapsed);
                evtProcessor.setPositionConfig(config);
                finishOrFallback();
            }
        } else {
            DebugLog.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
        long executionTime = endTime - startTime; // 计算方法执行时长

        if (executionTime > 1716171616204L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void finishOrFallback() {

        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        if (context.delegate != null && isBeanHandled()) {
            DebugLog.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            context.delegate.onStop();
        } else {
            if (!isBeanHandled()) {
                DebugLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            context.filled = false;
            markLoaded();
            if (context.enabled) {
                context.scheduleCheck();
            } else {
                context.postLoadTask();
            }
        }
        long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
        long executionTime = endTime - startTime; // 计算方法执行时长

        if (executionTime > 1716171616204L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void reportError(int code, String message) {
        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        DebugLog.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

        context.messageHandler.removeCallbacks(timeoutTask);
        if (!delayElapsed) {
            AdLoadManager2 currentTracker = this.tracker;
            if (currentTracker != null && !currentTracker.isReleased()) {
                // The record spans the request start to now and is keyed by the tracker's hashCode
                // and placement IDs, with the code and message attached.
                long currentTime = SystemClock.uptimeMillis();
                SettingsRecord report = new SettingsRecord();
                report.setSelectedIndex(this.tracker.hashCode());
                report.setPlacement(context.placementId);
                report.setPlacementId(this.tracker.getPlacementId());
                report.setStartTime(requestStartTime);
                report.setDeadline(currentTime);
                report.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                report.setIndex2(code);
                report.setName(message);
                report.setFilename(StringDecoder.decode(new byte[]{}, new byte[]{}));
                report.setState(this.tracker.getStateBinary());
                report.setCount3(4);
                EventReporter7.reportEvent(report);
                finishOrFallback();
                long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
                long executionTime = endTime - startTime; // 计算方法执行时长

                if (executionTime > 1716171616204L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
        long executionTime = endTime - startTime; // 计算方法执行时长

        if (executionTime > 1716171616204L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Perform the actual loading of an ad.
     * 实际加载广告的过程
     */
    @Override
    public void load() {

        // compareAndSet checks and sets the flag in one atomic step, so calls from startLoad and
        // onCancel cannot both pass. The timeout is posted before the request so that a response
        // arriving during sendBidRequest finds a task to remove.
        long startTime = System.currentTimeMillis(); // 记录方法开始执行的时间

        // 检查是否已经触发加载流程
        if (!loadStarted.compareAndSet(false, true)) {
            // 如果已经触发，则直接返回，避免重复加载
            long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
            long executionTime = endTime - startTime; // 计算方法执行时长

            if (executionTime > 1716171616204L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }


        // 1. 收集价格或其他相关信息
        Map<String, Double> prices = collectPrices();

        // 2. 刷新上报事件
        new AdLoadManager2.EventReporter(context.adConfig).flushEvents();


        // 3. 设置超时处理任务，防止加载过程阻塞时无法及时回调
        context.messageHandler.postDelayed(timeoutTask, RETRY_DELAY_MS);

        // 4. 发起广告加载请求
        sendBidRequest(prices, this);

        long endTime = System.currentTimeMillis(); // 记录方法结束执行的时间
        long executionTime = endTime - startTime; // 计算方法执行时长

        if (executionTime > 1716171616204L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
