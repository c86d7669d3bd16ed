package unnamed;

import java.util.List;

/**
 * The global ad configuration from the server (or its cached copy): pools, frequency rules, limits,
 * the waterfall's parallelism and timeouts, and the switches that turn features on.
 */
public class AdConfig8 {

    public String appSourceConfig;
    public boolean userMustang;
    public String projectId;
    public String wiPrice;
    public String faPrice;
    public int uploadRate;
    public String uploadMissPositionList;
    public List<String> closePositionList;
    public List<String> filterEventList;
    public long bidCacheTime;
    /** Cache time of ready loaders, in minutes, when the global cache time is on. */
    public int cacheTime;
    public List<AdStrategy> adTypeConfigs;
    public List<ImpressionLimitGroup> impressionLimits;
    public AdConfigRules freqConfig;
    public List<PositionRule> basePoolConfigs;
    public List<PositionRule> highPoolConfigs;
    public String ip;
    public String ksMediaId;
    public FloorConfig riskShow;
    public int waterfallDropNum;
    public WaterfallParallelConfig waterfallParallel;
    public int bidCacheLimit;
    public long presetStrategyTimeout;

    public AdConfigRules rules;
    public List<AdStrategy> strategies;
    public FloorConfig floorConfig;
    public List<String> whitelist;
    public Integer percentage;
    public String bidFloorText;
    public String bidCeilingText;
    public String rawSourceList;
    public String version;
    public int retry;
    public Integer bidType;
    public String strategyTag;
    public String experimentTag;
    public int remoteConfigState;
    public List<String> configItems;
    public List<String> disabledPositionIds;
    public int requestTimeout;
    public int loadRange;
    /** Cache rules (price floors by ad type). */
    public AdConfigRules cacheRules;
    /** Per ad kind, how many loads run at once. */
    public WaterfallParallelConfig parallelConfig;
    /** General settings; status 1 means the config is valid for use. */
    public Settings settings;
    /** The ad pools, by name, with the refill settings of their ad sources. */
    public List<AdPoolGroup> groups;
    /** Per position type, the ad sources its pools must not use. */
    public List<PoolConfigInfo> poolInfos;

    /** Frequency, sharing, caching and reporting rules. */
    public static class AdConfigRules {
        public int fillSkipRate;
        public List<String> fillAudienceList;
        public int freqTime;
        public int freqAdIdCeil;
        public double shareEcpm;
        public int shareStatus;
        public int mergeStatus;
        public int firstUnshowRecycleStatus;
        public List<AdConfigItem> highPriceFields;
        public long highPriceCacheTime;
        public int highPriceBackendNotify;
        public int highPriceUnshowRecycleStatus;
        public int bidCacheStatus;
        public List<String> unusedSharePoolPositionList;
        public int clientBid;
        public int reportId;
        public int reportCategory;
        public int reportLevel;
        public List<String> reportItems;
        public List<String> allowedKeys;
        public boolean fallbackEnabled;
        public boolean featureEnabled;
        public boolean biddingEnabled;
        public boolean preloadEnabled;
        public Double ratio;
        public int enabled;
        public List<AdConfigItem> priceRules;
        public int cacheExpireMinutes;
    }

    /** A price rule: its eCPM for a position type, or the lowest eCPM kept for an ad type. */
    public static class AdConfigItem {
        public double ecpm;
        public int positionType;
        public int adType;
        public double minEcpm;
    }

    /** Expiry and overtime of an ad type. */
    public static class AdStrategy {
        public int id;
        public int adType;
        public long expireTime;
        public long overTime;
        /** Priority of the ad type's source, reported with a position's load. */
        public int priority;

        public static AdStrategy create() {
            return new AdStrategy();
        }

        /** The strategy used when the config names none for an ad source. */
        public static AdStrategy getDefault() {
            return new AdStrategy();
        }
    }

    /** A floor eCPM. */
    public static class FloorConfig {
        public double ecpm;
    }

    /** Impression limits of a position type, per platform. */
    public static class ImpressionLimitGroup {
        public int adPositionType;
        public List<PlatformLimitItem> platformLimits;
    }

    public static class PlatformLimitItem {
        public int limitedBidding;
        public String limitedPlatform;
        public long limitedTime;
    }

    /** A pool of positions, or a rule for a position type with its tags. */
    public static class PositionRule {
        public int adType;
        public String poolId;
        public List<String> positionIds;
        public int positionType;
        public List<String> tags;
    }

    /** How many loaders of each platform run at once in the waterfall. */
    public static class WaterfallParallelConfig {
        public int csjParallelNum;
        public int gdtParallelNum;
        public int baiduParallelNum;
        public int ksParallelNum;
        public int elsePlatformParallelNum;
        public int interstitialPriority;
        public int rewardPriority;
        public int splashPriority;
        public int topBannerPriority;
        public int nativePriority;
    }

    /** A named ad pool and its items. */
    public static class AdPoolGroup {
        public String name;
        public List<AdPoolItem> items;
    }

    /** The pool settings of one ad source: refill interval and whether it skips the bid filter. */
    public static class AdPoolItem {
        public String key;
        public Integer intervalSeconds;
        public boolean bypassFilter;
    }

    /** The ad sources blocked for a position type. */
    public static class PoolConfigInfo {
        public int positionType;
        public List<String> blockedSources;
    }

    public static class Settings {
        public int status;
    }
}
