/*
 * Picks an ad channel for a loader by comparing the loader's configured ad platform string against
 * four decoded strings in turn. It returns a channel built by the matching strategy, or by
 * TopBannerStrategy when none match. Each branch builds its channel once and keeps it in its own
 * field, so later calls for the same branch get the same instance. All five strategies share
 * BaseAdStrategy.requestAd, which wraps the placement in a TimedChannelLoader and sets its limit
 * from a per-type priority read from the waterfall/parallel config, or 1 when that config is
 * absent.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSourceResolver {

    /**
     * Lazily filled caches, one per branch of selectAd; nothing here clears or replaces a field
     * once set, so each channel lives as long as this resolver.
     */
    private AdChannel topBannerCache;
    private AdChannel rewardCache;
    private AdChannel nativeCache;
    private AdChannel rewardCacheAlt;
    private AdChannel resolvedAd;

    // Returns a cached channel per ad source, falling back to the default strategy.
    public AdChannel selectAd(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        // Only the platform string picks the branch; the rest of the loader is not read, so
        // loaders with equal platforms share one cached channel.
        String key = loader.getAdConfig().getAdPlatform();
        // Branches are tested in order and the first equal string wins; equals is called on the
        // decoded string, so a null platform matches nothing and reaches the top-banner default.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            // requestAd always returns a new TimedChannelLoader, never null, so this check lets
            // the strategy run only on the first matching call.
            if (resolvedAd == null) {
                // The platform string itself is passed on as the placement id.
                resolvedAd = new NativeStrategy().requestAd(key);
            }
            AdChannel result = resolvedAd;
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            if (rewardCache == null) {
                // Despite its name, rewardCache holds the InterstitialStrategy channel.
                rewardCache = new InterstitialStrategy().requestAd(key);
            }
            AdChannel result = rewardCache;
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            if (nativeCache == null) {
                // nativeCache holds the SplashStrategy channel, not the NativeStrategy one, which
                // lives in resolvedAd.
                nativeCache = new SplashStrategy().requestAd(key);
            }
            AdChannel result = nativeCache;
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            if (rewardCacheAlt == null) {
                rewardCacheAlt = new RewardStrategy().requestAd(key);
            }
            AdChannel result = rewardCacheAlt;
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        // Fallback for every unmatched platform; its placement id is a fixed decoded string, not
        // the platform, so all unmatched platforms share this one channel.
        if (topBannerCache == null) {
            topBannerCache = new TopBannerStrategy().requestAd(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdChannel result = topBannerCache;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1716171616302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Shared request logic for the five strategies: requestAd builds the loader and asks the
     * subclass for a priority, and each subclass derives that from one field of the config
     * returned by getConfig.
     */
    public abstract static class BaseAdStrategy implements AdStrategy {
        /**
         * Priority used when the source list or its parallel section is missing.
         */
        public static final int DEFAULT_PRIORITY = 1;

        public AdConfig8.WaterfallParallelConfig getConfig() {
            long t0 = System.currentTimeMillis();
            // Nothing is stored on the strategy; each getConfig call asks AdConfigCache again.
            AdConfig8 config = AdConfigCache.loadSourceList();
            AdConfig8.WaterfallParallelConfig parallelConfig;
            // Null comes back when either the source list or its parallelConfig is missing; every
            // getPriority then falls back to DEFAULT_PRIORITY.
            if (config != null && (parallelConfig = config.parallelConfig) != null) {
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1716171616300L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return parallelConfig;
            }
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616300L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        @Override
        public AdChannel requestAd(String placementId) {
            long t0 = System.currentTimeMillis();
            // A fresh loader on each call; reuse happens only through the fields in selectAd.
            AdChannel loader = new TimedChannelLoader(placementId);
            // The subclass priority becomes the loader's limit, e.g. InterstitialStrategy with no
            // config gives 1, so setLimit(1).
            int priority = this.getPriority(placementId);
            loader.setLimit(priority);
            DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616301L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return loader;
        }
    }

    public static final class InterstitialStrategy extends BaseAdStrategy {
        @Override
        public int getPriority(String placementId) {
            long t0 = System.currentTimeMillis();
            AdConfig8.WaterfallParallelConfig config = this.getConfig();
            // placementId is not used; with a config present, interstitialPriority is taken as is,
            // with no range check, so zero or negative values pass through.
            int result = config != null ? config.interstitialPriority : DEFAULT_PRIORITY;
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616301L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    public static final class RewardStrategy extends BaseAdStrategy {
        @Override
        public int getPriority(String placementId) {
            long t0 = System.currentTimeMillis();
            AdConfig8.WaterfallParallelConfig config = this.getConfig();
            // Same pattern as the other strategies, reading rewardPriority.
            int result = config != null ? config.rewardPriority : DEFAULT_PRIORITY;
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616300L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    public static final class SplashStrategy extends BaseAdStrategy {
        @Override
        public int getPriority(String placementId) {
            long t0 = System.currentTimeMillis();
            AdConfig8.WaterfallParallelConfig config = this.getConfig();
            // Same pattern, reading splashPriority.
            int result = config != null ? config.splashPriority : DEFAULT_PRIORITY;
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616302L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    public static final class TopBannerStrategy extends BaseAdStrategy {
        @Override
        public int getPriority(String placementId) {
            long t0 = System.currentTimeMillis();
            AdConfig8.WaterfallParallelConfig config = this.getConfig();
            // Same pattern, reading topBannerPriority; this is the strategy behind selectAd's
            // fallback.
            int result = config != null ? config.topBannerPriority : DEFAULT_PRIORITY;
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616301L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    public static final class NativeStrategy extends BaseAdStrategy {
        @Override
        public int getPriority(String placementId) {
            long t0 = System.currentTimeMillis();
            AdConfig8.WaterfallParallelConfig config = this.getConfig();
            // Same pattern, reading nativePriority; selectAd stores its channel in resolvedAd.
            int result = config != null ? config.nativePriority : DEFAULT_PRIORITY;
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1716171616301L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }
}
