/*
 * Holds the SDK's ad configuration in one process-wide instance. It loads a remote config through
 * AdRepository, or falls back to the copy in AdConfigCache, and copies it into in-memory fields
 * that answer the sampling, whitelist, allow-list and bid queries. Several query methods instead
 * read the persisted config from AdConfigCache on each call. A second flow maps product IDs to
 * position IDs: init seeds defaultPositions, and fetchProductPositions fills productPositions
 * under cacheLock. A third flow loads a strategy file through StrategyManager; the loading flag
 * gates it and lastSyncTime times it. Callers run initConfig and init first, then flushPendingInit
 * once startup allows the deferred position fetch.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

public class AdConfigManager2 {

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialised, and JVM class
     * initialisation makes that construction happen once even under concurrent first access.
     */
    public static class InstanceHolder {
        private static final AdConfigManager2 INSTANCE = new AdConfigManager2();

        private InstanceHolder() {
        }

        public static AdConfigManager2 getInstance() {
            long startTime = System.currentTimeMillis();
            AdConfigManager2 instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616279L) {
                System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Goes through InstanceHolder, so the singleton is created on the first call here rather than
     * when AdConfigManager2 is loaded.
     */
    public static AdConfigManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        AdConfigManager2 instance = AdConfigManager2.InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Static and only ever added to in this class, so each key can trigger requestLoadFor's fetch
     * at most once per process.
     */
    private static final Set<String> requestedKeys = new HashSet<>();

    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms. shouldShowAd compares it against lastFetchTime to
     * decide when to re-request the remote config.
     */
    private static final long REFRESH_INTERVAL_MS = 12 * 60 * 60 * 1000;
    private static final long RETRY_DELAY_MS = 5 * 60 * 1000;


    /**
     * Guards productPositions and defaultPositions in loadAssetPositions, the product-position
     * callback, hasPosition and getPosition. Readers share the lock and writers hold it
     * exclusively.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    private final Map<String, String> productPositions = new HashMap<>();
    private final Map<String, String> defaultPositions = new HashMap<>();
    /**
     * Keyed by strategy id. applyConfig only adds or overwrites entries, so ids from earlier
     * configs stay until the process ends.
     */
    private final Map<Integer, AdConfig8.AdStrategy> adSources = new HashMap<>();
    /**
     * Set only by enableManualOverride and never cleared here. While true, isPreloadEnabled
     * returns true whatever the config says.
     */
    private boolean manualOverride;
    /**
     * Stays null until loadBidType finds a source config; getBidType reports 1 while it is null.
     */
    private Integer bidType;
    private String configVersion;

    /**
     * elapsedRealtime of the last applied config. -1 means never fetched, and shouldShowAd then
     * skips its refetch check. 0 is set after a failed request, so shouldShowAd refetches once
     * device uptime passes 12 hours.
     */
    private long lastFetchTime = -1;
    /**
     * -1 means no strategy sync yet, 0 means the last sync failed and refreshIfNeeded should
     * retry, and a positive value is the elapsedRealtime of the last success or deliberate skip.
     */
    private long lastSyncTime = -1;
    /**
     * Set by init when the product-position fetch must wait; flushPendingInit consumes it.
     */
    private boolean pendingInit = false;
    /**
     * Allows only one strategy request at a time. fetchAds sets it with compareAndSet, and
     * onFetchSuccess and onFetchError clear it.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    private final AtomicBoolean initializing = new AtomicBoolean(false);


    /**
     * Source IDs that bypass random sampling in shouldShowAd. applyConfig replaces it with an
     * empty list when there is no config.
     */
    public List<String> sourceWhitelist;
    /**
     * Pass rate that shouldShowAd compares against its random draw. At 100, every draw it can make
     * passes.
     */
    public int percentThreshold = 100;
    /**
     * Allow-list for isAllowed. While it is null or empty, isAllowed rejects every key.
     */
    private List<String> allowedKeys;
    /**
     * Raw value from the config; getRetryCount replaces values below 1 with 3.
     */
    public int retryCount = 3;
    /**
     * Parsed from the config's text fields in applyConfig. The getters fill in 1 while these are
     * null.
     */
    private BigDecimal bidFloor;
    private BigDecimal bidCeiling;
    private boolean useFallback;

    private AdConfigManager2() {
    }

    /**
     * Returns at once; the result arrives through the callback. Success applies, persists and
     * timestamps the config and reports its rules. Failure applies the cached copy instead.
     */
    public void fetchRemoteConfig() {
        long startTime = System.currentTimeMillis();
        AdRepository.getInstance(SdkBootstrap.getApplication())
                .requestAd(new ResultCallback3() {
                    @Override
                    public void onSuccess(Object result) {
                        long startTime = System.currentTimeMillis();
                        onConfigLoaded((AdConfig8) result);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616279L) {
                            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String error) {
                        long startTime = System.currentTimeMillis();
                        // The cache may be empty; applyConfig(null) then resets the whitelist and
                        // threshold and keeps the other fields.
                        AdConfig8 cached = AdConfigCache.loadSourceList();
                        applyConfig(cached);
                        // Zero, not -1, keeps shouldShowAd's staleness check active:
                        // elapsedRealtime minus 0 exceeds 12 hours once the device has been up
                        // that long, which triggers another fetch.
                        lastFetchTime = 0;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616279L) {
                            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void onConfigLoaded(AdConfig8 result) {
                        long startTime = System.currentTimeMillis();
                        // The in-memory fields change before the save, so methods that read
                        // AdConfigCache still see the previous persisted config until
                        // saveSourceList runs.
                        applyConfig(result);
                        AdConfigCache.saveSourceList(result);
                        // elapsedRealtime counts from boot and is not moved by wall-clock changes,
                        // so the 12-hour check in shouldShowAd is measured on a steady clock.
                        lastFetchTime = SystemClock.elapsedRealtime();
                        AdConfig8.AdConfigRules rules = result.rules;
                        // Rule-based reporting is skipped for configs that carry no rules block.
                        if (rules != null) {
                            AdEventReporter.reportBatch(
                                    rules.reportId,
                                    rules.reportCategory,
                                    rules.reportLevel,
                                    rules.reportItems
                            );
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616279L) {
                            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the persisted config rather than the in-memory fields, so it answers before initConfig
     * has applied anything; a missing config or rules block gives false.
     */
    public static boolean isFeatureEnabled() {
        long startTime = System.currentTimeMillis();
        AdConfig8 config = AdConfigCache.loadSourceList();
        boolean enabled = config != null && config.rules != null && config.rules.featureEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Copies a config into the fields and, on both the null and non-null branches, posts an
     * AdSlotValidator event carrying the config (possibly null) on the default EventBus.
     */
    private void applyConfig(AdConfig8 config) {
        long startTime = System.currentTimeMillis();
        if (config != null) {
            this.sourceWhitelist = config.whitelist;
            // A missing percentage means 100, so shouldShowAd lets every non-whitelisted source
            // through.
            this.percentThreshold = config.percentage != null ? config.percentage : 100;
            // Without rules, allowedKeys and useFallback keep whatever an earlier config set.
            if (config.rules != null) {
                AdConfig8.AdConfigRules rules = config.rules;
                this.allowedKeys = rules.allowedKeys;
                this.useFallback = rules.fallbackEnabled;
            }
            // Both values are parsed in one try. If the floor parses and the ceiling does not,
            // only the floor changes; if the floor fails, neither changes and the old values stay.
            try {
                this.bidFloor = new BigDecimal(config.bidFloorText);
                this.bidCeiling = new BigDecimal(config.bidCeilingText);
            } catch (Exception ignored) {
            }
            String raw = config.rawSourceList;
            // Overwritten even when the new config has no version, so getConfigVersion can turn
            // null.
            configVersion = config.version;
            // The source configs are rebuilt only when the new raw list is non-empty. It is saved,
            // the cache is cleared, everything is reloaded, and then bidType is re-read from the
            // reloaded cache. If loadAllConfigs throws, loadBidType is skipped and bidType keeps
            // its previous value.
            if (!TextUtils.isEmpty(raw)) {
                AdConfigCache.saveAdSourceListRaw(raw);
                AdSourceConfigCache.clear();
                try {
                    AdLoaderManager.requireInstance().loadAllConfigs();
                    loadBidType();
                } catch (Exception ignored) {
                }
            }

            // Merges into adSources without removing anything; a later strategy with the same id
            // replaces the earlier one.
            if (config.strategies != null && !config.strategies.isEmpty()) {
                for (AdConfig8.AdStrategy strategy : config.strategies) {
                    adSources.put(strategy.id, strategy);
                }
            }
            AdPoolCache.updateConfig(config);
            // Taken as is, even 0 or negative; getRetryCount maps those to 3.
            retryCount = config.retry;

        } else {
            this.sourceWhitelist = new ArrayList<>();
            this.percentThreshold = 100;
        }
        EventBus.getDefault().post(new AdSlotValidator(config));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on TaskExecutor when no persisted map exists. If the asset JSON fails to parse, the
     * trace is printed and defaultPositions stays unchanged. Entries go in under the write lock;
     * for a repeated productID the later entry wins.
     */
    private void loadAssetPositions() {
        long startTime = System.currentTimeMillis();
        String jsonStr = ResourceUtils.readAssets2String(DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        if (jsonStr != null) {
            List<AdProdID2PosAdIDBean> assetList = null;
            try {
                assetList = JSON.parseArray(jsonStr, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (assetList != null) {
                cacheLock.writeLock().lock();
                try {
                    for (int i = 0; i < assetList.size(); i++) {
                        AdProdID2PosAdIDBean posAdIDBean = assetList.get(i);
                        defaultPositions.put(posAdIDBean.productID, posAdIDBean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616281L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers the persisted product map from an earlier successful fetch. When that is missing or
     * empty, it schedules the asset load in the background, so defaultPositions may still be empty
     * right after init returns.
     */
    private void loadPositions() {
        long startTime = System.currentTimeMillis();
        Map<String, String> jsonMap = AdConfigCache.loadStringMap();
        if (jsonMap != null && !jsonMap.isEmpty()) {
            defaultPositions.putAll(jsonMap);
        } else {
            TaskExecutor.submit(() -> loadAssetPositions());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null when there is no persisted config, no rules block, or no ratio in it.
     */
    public static Double getConfiguredRatio() {
        long startTime = System.currentTimeMillis();
        AdConfig8 config = AdConfigCache.loadSourceList();
        Double ratio = null;
        if (config != null && config.rules != null) {
            ratio = config.rules.ratio;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
        return ratio;
    }

    /**
     * Reads the source config from AdSourceConfigCache; if none is found, bidType keeps its
     * current value.
     */
    private void loadBidType() {
        long startTime = System.currentTimeMillis();
        AdSourceIDConfig config = AdSourceConfigCache.getInstance()
                .getConfig(DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        if (config != null) {
            bidType = config.bidType;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Times the product-mapping request with a SettingsRecord, starting now. A non-empty success
     * records index2 = 0 and an error records -1, each with the finish time, before
     * EventReporter7.checkTiming. An empty success reports nothing.
     */
    private void fetchProductPositions() {
        long startTime = System.currentTimeMillis();
        SettingsRecord record = new SettingsRecord();
        record.setStartTime(SystemClock.uptimeMillis());
        AdConfigManager.getInstance(SdkBootstrap.getApplication()).fetchProdIdMappings(new ResultCallback3() {
            @Override
            public void onSuccess(Object result) {
                long startTime = System.currentTimeMillis();
                onListLoaded((List<AdProdID2PosAdIDBean>) result);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616279L) {
                    System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
                }
            }

            public void onListLoaded(List<AdProdID2PosAdIDBean> bizResponse) {
                long startTime = System.currentTimeMillis();
                // An empty response leaves both maps as they are and sends no timing report.
                if (bizResponse.isEmpty()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616279L) {
                        System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                record.setDeadline(SystemClock.uptimeMillis());
                record.setIndex2(0);
                EventReporter7.checkTiming(record);

                cacheLock.writeLock().lock();
                try {
                    // Merges into productPositions without clearing it first, so IDs from earlier
                    // responses remain; for a repeated productID the later entry wins.
                    for (int i = 0; i < bizResponse.size(); i++) {
                        AdProdID2PosAdIDBean dataBean = bizResponse.get(i);
                        productPositions.put(dataBean.productID, dataBean.positionId);
                    }

                    // Once server mappings exist, the default mappings are dropped. The full map
                    // is persisted so the next loadPositions seeds defaultPositions from it
                    // instead of the asset file.
                    if (!productPositions.isEmpty()) {
                        defaultPositions.clear();
                        AdConfigCache.saveStringMap(productPositions);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616279L) {
                        System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onError(String error) {
                long startTime = System.currentTimeMillis();
                record.setIndex2(-1);
                record.setDeadline(SystemClock.uptimeMillis());
                EventReporter7.checkTiming(record);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616279L) {
                    System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears loading, persists the strategy and stamps lastSyncTime, which restarts
     * refreshIfNeeded's 12-hour wait. The body is serialised for logging only when the DebugLog
     * filter is on.
     */
    private void onFetchSuccess(Catalog body) {
        long startTime = System.currentTimeMillis();
        if (DebugLog.isFilterEnabled()) {
            String logTag = DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{});
            String logHeader = DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{});
            DebugLog.debugChunked(logTag, logHeader + AutoStrategyConverter.serializeStrategyFile(body));
        }
        loading.set(false);

        AdConfigCache.saveStrategy(body);

        lastSyncTime = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616281L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the error message, clears loading, and sets lastSyncTime to 0 so the next
     * refreshIfNeeded retries at once.
     */
    private void onFetchError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        String tag = DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{});
        String errorMsg = DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{});
        String errorMessage = error.getMessage();
        String fullMessage = errorMsg + errorMessage;
        DebugLog.warn(tag, fullMessage);

        loading.set(false);
        lastSyncTime = 0L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616281L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ids absent from adSources get AdConfig8.AdStrategy.getDefault() rather than null.
     */
    public AdConfig8.AdStrategy getAdSource(int adSourceID) {
        long startTime = System.currentTimeMillis();
        AdConfig8.AdStrategy strategy;
        if (adSources.containsKey(adSourceID)) {
            strategy = adSources.get(adSourceID);
        } else {
            strategy = AdConfig8.AdStrategy.getDefault();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Deny by default: empty keys, and every key while allowedKeys is null or empty, give false;
     * otherwise it is a plain membership test, logged with the outcome.
     */
    public boolean isAllowed(String key) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616280L) {
                System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (allowedKeys != null && allowedKeys.size() > 0) {
            boolean result = allowedKeys.contains(key);

            DebugLog.debugChunked(DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}), DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}) + key + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}) + result);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616280L) {
                System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Stores the default of 1 on first use, so later calls return the same instance until
     * applyConfig parses a new floor.
     */
    public BigDecimal getBidFloor() {
        long startTime = System.currentTimeMillis();
        if (bidFloor == null) {
            bidFloor = new BigDecimal(1);
        }
        BigDecimal result = bidFloor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same lazy default of 1 as getBidFloor, kept until applyConfig parses a ceiling.
     */
    public BigDecimal getBidCeiling() {
        long startTime = System.currentTimeMillis();
        if (bidCeiling == null) {
            bidCeiling = new BigDecimal(1);
        }
        BigDecimal result = bidCeiling;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isUseFallback() {
        long startTime = System.currentTimeMillis();
        boolean result = useFallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Empty string when nothing is persisted; a persisted config without a tag gives its null
     * field.
     */
    public String getStrategyTag() {
        long startTime = System.currentTimeMillis();
        AdConfig8 savedConfig = AdConfigCache.loadSourceList();
        String strategyTag = savedConfig != null ? savedConfig.strategyTag : "";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
        return strategyTag;
    }

    /**
     * Fetches when the last sync failed (0), or when it succeeded more than 12 hours ago. A sync
     * at elapsedRealtime 1,000,000 ms next qualifies after 44,200,000 ms. At -1, before any sync,
     * nothing is fetched here.
     */
    private void refreshIfNeeded() {
        long startTime = System.currentTimeMillis();
        long refreshInProjectionMs = 43200L * 1000L;
        if (lastSyncTime == 0L ||
                (lastSyncTime > 0L && SystemClock.elapsedRealtime() - lastSyncTime > refreshInProjectionMs)) {
            DebugLog.info(DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}), DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));

            fetchAds();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616281L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the cached config without network only when not in debug mode and the cache was updated
     * within 30 × 60 × 1000 = 1,800,000 ms of wall-clock time. Otherwise, including a last-update
     * time of 0, it requests the remote config.
     */
    public void initConfig() {
        long startTime = System.currentTimeMillis();
        initializing.set(true);

        AdConfig8 cachedConfig = AdConfigCache.loadSourceList();

        if (cachedConfig != null && !SdkBootstrap.isDebugMode()) {
            long lastUpdate = AdConfigCache.getLastUpdateTime();
            boolean isValid = lastUpdate > 0 &&
                    System.currentTimeMillis() - lastUpdate < 30 * 60 * 1000;

            if (isValid) {
                initializing.set(false);

                applyConfig(cachedConfig);
                // Stamping now makes shouldShowAd's 12-hour refetch count from this start-up, even
                // though the cached copy may be up to 30 minutes old.
                lastFetchTime = SystemClock.elapsedRealtime();

                DebugLog.debugChunked(null, DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616281L) {
                    System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        initializing.set(false);
        // No cached copy is applied before this request; the fields stay unset until the callback
        // runs, and on error the cache is applied there.
        fetchRemoteConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616281L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the persisted config on each call; false without a config or rules block.
     */
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        AdConfig8 config = AdConfigCache.loadSourceList();
        boolean hasValidRules = config != null && config.rules != null;

        boolean result = hasValidRules && config.rules.biddingEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * The manual override wins before any config is read; without it, preloading follows the
     * persisted rules and is off when they are missing.
     */
    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis();
        if (manualOverride) {
            DebugLog.info(EventReporter7.defaultLabel, DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616280L) {
                System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        AdConfig8 config = AdConfigCache.loadSourceList();
        boolean result = false;
        if (config != null && config.rules != null) {
            result = config.rules.preloadEnabled;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Clears the source-config cache, seeds positions, and then, if collection is enabled,
     * schedules the product-mapping fetch. The fetch is posted to the main thread after 3000 ms
     * only when SDK init has started and this is not the first run. Otherwise, for example on a
     * first run, it is left for flushPendingInit.
     */
    public void init() {
        long startTime = System.currentTimeMillis();
        AdSourceConfigCache.reset();
        loadPositions();

        if ((SdkBootstrap.getConfig()).isCollectionEnabled()) {

            if (!(SdkBootstrap.isInitStarted() && !SdkBootstrap.getConfig().isFirstRun())) {
                // fetched later by flushPendingInit()
                pendingInit = true;
            } else {
                HandlerUtils.postMainDelayed(() -> fetchProductPositions(), 3000);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries loadBidType lazily on each call while bidType is null, and reports 1 until a value is
     * found.
     */
    public int getBidType() {
        long startTime = System.currentTimeMillis();
        if (bidType == null) {
            loadBidType();
        }
        int result = bidType == null ? 1 : bidType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Server mappings take precedence whenever productPositions has any entry; only then is
     * defaultPositions ignored.
     */
    public boolean hasPosition(String positionId) {
        long startTime = System.currentTimeMillis();
        cacheLock.readLock().lock();
        try {
            Map<String, String> targetMap = defaultPositions;
            if (productPositions != null && !productPositions.isEmpty()) {
                targetMap = productPositions;
            }
            if (targetMap == null) return false;
            return targetMap.containsKey(positionId);
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616280L) {
                System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Zero or negative configured values give 3, so callers get at least one attempt.
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int result = retryCount < 1 ? 3 : retryCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null when there is no persisted config or it has no floor config.
     */
    public AdConfig8.FloorConfig getConfigDetail() {
        long startTime = System.currentTimeMillis();
        AdConfig8 config = AdConfigCache.loadSourceList();
        AdConfig8.FloorConfig floorConfig = config != null ? config.floorConfig : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
        return floorConfig;
    }

    /**
     * Clears the flag before posting, so repeated calls post fetchProductPositions once per
     * deferral set by init.
     */
    public void flushPendingInit() {
        long startTime = System.currentTimeMillis();
        if (pendingInit) {
            pendingInit = false;
            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    fetchProductPositions();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616278L) {
                        System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty string when nothing is persisted; a config without the tag gives null.
     */
    public String getExperimentTag() {
        long startTime = System.currentTimeMillis();
        AdConfig8 config = AdConfigCache.loadSourceList();
        String expTag = config != null ? config.experimentTag : "";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
        return expTag;
    }

    /**
     * compareAndSet lets exactly one caller start the request. Calls made while it is in flight
     * return without queueing, and the success or error handler clears the flag.
     */
    public void fetchAds() {
        long startTime = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            DebugLog.debugChunked(DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}), DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            StrategyManager.getInstance().loadStrategyFile(
                    response -> onFetchSuccess(response),
                    error -> onFetchError(error)
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616281L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Nothing in this class resets the flag, so the override lasts for the process lifetime.
     */
    public void enableManualOverride() {
        long startTime = System.currentTimeMillis();
        this.manualOverride = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
    }

    public String getConfigVersion() {
        long startTime = System.currentTimeMillis();
        String version = configVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * Falls back to the input itself: an unknown name, or one mapped to an empty ID, comes back
     * unchanged. For example, "X" with no mapping returns "X". It uses the same map precedence as
     * hasPosition.
     */
    public String getPosition(String categoryName) {
        long startTime = System.currentTimeMillis();
        String defaultId = null;
        cacheLock.readLock().lock();
        try {
            Map<String, String> targetMap = defaultPositions;
            if (productPositions != null && !productPositions.isEmpty()) {
                targetMap = productPositions;
            }
            if (targetMap != null && targetMap.containsKey(categoryName)) {
                defaultId = targetMap.get(categoryName);
                if (!TextUtils.isEmpty(defaultId)) {
                    return defaultId;
                }
            }
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616280L) {
                System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            }
        }
        return categoryName;
    }

    /**
     * Synchronized, so only one thread runs these checks at a time. A key is recorded only when it
     * reaches the fetch. A key turned away because a load was running or the network was down is
     * not recorded, and a later call can try again.
     */
    public synchronized void requestLoadFor(String key) {
        long startTime = System.currentTimeMillis();
        if (DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}).equals(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616281L) {
                System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (requestedKeys.contains(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616281L) {
                System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (loading.get()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616281L) {
                System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!DeviceInfo.isNetworkConnected(SdkBootstrap.getApplication())) {
            DebugLog.debugChunked(DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}), DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}) + key + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616281L) {
                System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String str = DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{});
        DebugLog.warn(DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}), str + key + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        // Recorded before fetchAds, so the key counts as requested even if another thread's
        // request wins the compareAndSet and no new fetch starts.
        requestedKeys.add(key);
        fetchAds();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616281L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
    }

    public void reportTiming() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616281L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * May first start a remote-config or strategy refresh, then decides on the current fields.
     * Whitelisted sources always pass; others pass when a random draw from 0 to 98 is below
     * percentThreshold. At a threshold of 30, draws 0–29 pass, 30 of 99 values.
     */
    public boolean shouldShowAd(String sourceId) {
        long startTime = System.currentTimeMillis();
        // Skipped while lastFetchTime is -1, that is before any config has been applied or before
        // a request has failed.
        if (lastFetchTime >= 0 && SystemClock.elapsedRealtime() - lastFetchTime > REFRESH_INTERVAL_MS) {
            fetchRemoteConfig();
        }

        refreshIfNeeded();

        if (sourceWhitelist != null && sourceWhitelist.contains(sourceId)) {
            DebugLog.debugChunked(EventReporter7.defaultLabel, sourceId + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616280L) {
                System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // random sampling against the configured percentage
        int ratio = new Random().nextInt(99);
        System.out.println(ratio);

        DebugLog.debugChunked(EventReporter7.defaultLabel, sourceId + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}) + percentThreshold);

        if (ratio < percentThreshold) {
            DebugLog.debugChunked(EventReporter7.defaultLabel, sourceId + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616280L) {
                System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        DebugLog.debugChunked(EventReporter7.defaultLabel, sourceId + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616280L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Outside debug mode and with a strategy already cached, the request is skipped in two cases.
     * One is on target-manufacturer devices between 00:00 and 00:10. The other is when the last
     * poll time stored in MMKV is less than 2 hours (7,200,000 ms) ago. With no cached strategy,
     * or in debug mode, it always calls fetchAds.
     */
    public void refreshIfExpired() {
        long startTime = System.currentTimeMillis();
        if (AdConfigCache.hasCachedStrategy() && !SdkBootstrap.isDebugMode()) {
            Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);

            boolean isTargetManufacturer = DeviceInfo.isTargetManufacturer();

            // on target devices, skip the request in the first ten minutes after midnight
            if (isTargetManufacturer && hour == 0 && minute >= 0 && minute <= 10) {
                DebugLog.debugChunked(null, DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
                // Treating the skip as a sync keeps refreshIfNeeded from fetching for the next 12
                // hours.
                lastSyncTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616281L) {
                    System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
                }
                return;
            }

            long lastPollTime = MmkvManager2.getMmkv(DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{})).decodeLong(DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
            long pollInterval = 1000 * 60 * 60 * 2;

            // A stored time of 0 (never polled) does not skip. A poll 90 minutes ago skips; one 3
            // hours ago falls through to fetchAds.
            if (lastPollTime > 0 && System.currentTimeMillis() - lastPollTime < pollInterval) {
                DebugLog.debugChunked(null, DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
                lastSyncTime = SystemClock.elapsedRealtime();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616281L) {
                    System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        fetchAds();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616281L) {
            System.out.println(elapsed + DataEncryptUtils.processEncryptedData(new byte[]{}, new byte[]{}));
        }
    }
}
