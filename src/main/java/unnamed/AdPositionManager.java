/*
 * Decides whether ad positions may show ads. It does this from a strategy config that is loaded in
 * the background, a position cache and a shown flag persisted in MMKV. init installs an empty
 * AdConfig4 at once, then schedules loadConfig to replace the volatile config field. Position ids
 * are resolved to a numeric type by getPositionType, and the type decides whether an entry in the
 * config matches. requestAd adds a one-time gate for type 5: markShown sets the flag and
 * checkPreferenceFlag reads it. Each method times itself and prints the duration only above a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位置管理器
 * 负责加载广告位配置并判断广告位是否可用
 */
public class AdPositionManager implements AdController3 {

    public static final boolean enabled = true;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key of the boolean in the MMKV store that markShown writes for type 5 and
     * checkPreferenceFlag reads, defaulting to false.
     */
    private static final String SHOWN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created lazily by getInstance and held as the interface type.
     */
    private static AdController3 instance;
    private final PresetStrategyLoader loader = new PresetStrategyLoader();
    /**
     * Set twice, first to an empty AdConfig4 by init on the caller thread and later by loadConfig
     * on the scheduled task. Every reader reads this field directly.
     */
    private volatile AdConfig4 config;

    /**
     * True only when config exists, is enabled and some entry's positionType equals position. The
     * scan stops at the first match.
     */
    private boolean isPositionInConfig(int position) {
        long startMillis = System.currentTimeMillis();
        if (config != null && config.enabled) {
            for (AdConfig4.AdPosition pos : config.positions) {
                if (position == pos.positionType) {
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1716171615631L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171615631L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns true only while UsageTracker is initialized and the shown flag is unset. For
     * example, after markShown(id, 5) this returns false for every id until the stored value
     * changes.
     */
    private boolean checkPreferenceFlag(String positionId) {
        long startMillis = System.currentTimeMillis();
        boolean preferenceFlag = MmkvManager2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBoolean(SHOWN_KEY, false);
        boolean result = UsageTracker.initialized && !preferenceFlag;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171615631L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Never returns null. The first matching entry wins, and with no config, a disabled config or
     * no match, a default-constructed AdPosition is returned, so callers can chain toAdRequest
     * directly.
     */
    private AdConfig4.AdPosition findPositionConfig(int position) {
        long startMillis = System.currentTimeMillis();
        AdConfig4.AdPosition config1 = null;
        if ((config != null) && (config.enabled)) {
            for (AdConfig4.AdPosition pos : config.positions) {
                if (position == pos.positionType) {
                    config1 = pos;
                    break;
                }
            }
        }
        if ((config1) == null) {
            config1 = new AdConfig4.AdPosition();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171615631L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config1;
    }

    /**
     * Runs on the task posted by init. The logged time counts from startTime, which init captured,
     * so it includes any wait before the task started, not only the loader call.
     */
    private void loadConfig(Context context, long startTime) {
        long startMillis = System.currentTimeMillis();
        this.config = loader.loadStrategy(context);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - startTime);
        DebugLog.debugChunked(TAG, message);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171615631L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the same result as isPositionInConfig, because that method repeats the null and
     * enabled checks on config.
     */
    private boolean isPositionReady(int position) {
        long startMillis = System.currentTimeMillis();
        boolean result = (config != null) && (config.enabled) && isPositionInConfig(position);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171615631L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lazy creation with no synchronization, so the first call creates the instance that later
     * calls return.
     */
    public static AdController3 getInstance() {
        long startMillis = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdPositionManager();
        }
        AdController3 result = instance;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171615630L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves an id to a type in order. The cache from AdConfigCache comes first, then the adIds
     * of each config entry, skipping entries whose adIds is null. For example, an id that is not
     * cached but is listed in an entry with positionType 5 resolves to 5.
     */
    private int getPositionType(String positionId) {
        long startMillis = System.currentTimeMillis();
        PositionConfigBean cacheConfig = AdConfigCache.loadPositionConfig(positionId);
        if (cacheConfig != null) {
            int result = cacheConfig.getAdPositionType();
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716171615631L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (config != null && config.enabled) {
            for (AdConfig4.AdPosition pos : config.positions) {
                if (pos.adIds == null) {
                    continue;
                }
                for (String id : pos.adIds) {
                    if (id.equals(positionId)) {
                        int result = pos.positionType;
                        long elapsed = System.currentTimeMillis() - startMillis;
                        if (elapsed > 1716171615631L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171615631L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 0 means no match. getAdResult treats 0 as "resolve from the id".
        return 0;
    }

    /**
     * Returns a disabled holder unless checkPreference is true and the position passes all three
     * gates.
     */
    @NonNull
    @Override
    public PositionConfigHolder requestAd(String positionId, boolean checkPreference) {
        long startMillis = System.currentTimeMillis();
        PositionConfigHolder result = new PositionConfigHolder();
        result.enabled = false;
        // With checkPreference false, the method only logs and returns before any lookup, so the
        // flag and config are never consulted.
        if (!checkPreference) {
            DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716171615630L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        int positionType = getPositionType(positionId);
        // Only type 5 can pass. A configured position of another type, say 3, still gets the
        // disabled holder.
        boolean isAutoAd = (positionType == 5);
        // The flag changes only through markShown, so a caller must report the display for later
        // requests to be refused.
        boolean isNotShown = checkPreferenceFlag(positionId);
        boolean isReady = isPositionReady(positionType);
        boolean allowed = isAutoAd && isNotShown && isReady;
        if (allowed) {
            // Replaces the default disabled holder only when every gate passed.
            result = findPositionConfig(positionType).toAdRequest(true);
        }
        // Logs each gate separately so a refusal can be traced to the failing condition.
        DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isAutoAd + StringDecoder.decode(new byte[]{}, new byte[]{}) + isNotShown + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReady);
        DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), (allowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171615630L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only type 5 sets the flag. Calls with other types do nothing beyond timing, and the flag is
     * never reset here.
     */
    @Override
    public void markShown(String positionId, int positionType) {
        long startMillis = System.currentTimeMillis();
        if (positionType == 5) {
            MmkvManager2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .putBoolean(SHOWN_KEY, true);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171615631L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike requestAd, this skips the type-5 and shown-flag gates, so any type present in the
     * enabled config yields a request holder.
     */
    @NonNull
    @Override
    public PositionConfigHolder getAdResult(String positionId, int positionType) {
        long startMillis = System.currentTimeMillis();
        // A caller may pass 0 to have the type resolved from positionId through the cache and
        // config lookup.
        if ((positionType) == 0) {
            positionType = getPositionType(positionId);
        }
        PositionConfigHolder result;
        if (isPositionInConfig(positionType)) {
            result = findPositionConfig(positionType).toAdRequest(true);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1716171615630L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Fallback when the type has no entry in the config, including while config is disabled.
        result = new PositionConfigHolder();
        result.enabled = false;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171615630L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Installs an empty config synchronously, so queries made before loadConfig finishes run
     * against that placeholder and not a null field.
     */
    @Override
    public void init(final Context context) {
        long startMillis = System.currentTimeMillis();
        // Captured before scheduling and passed into the task, so loadConfig can log the total
        // delay from init.
        final long startTime = System.currentTimeMillis();
        this.config = new AdConfig4();
        HandlerUtils.execute(() -> loadConfig(context, startTime));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171615630L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks only that the resolved type appears in the enabled config. It ignores the shown flag
     * and the type-5 rule that requestAd applies.
     */
    @Override
    public boolean isAdAllowed(String positionId) {
        long startMillis = System.currentTimeMillis();
        int positionType = getPositionType(positionId);
        boolean result = isPositionReady(positionType);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1716171615631L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
