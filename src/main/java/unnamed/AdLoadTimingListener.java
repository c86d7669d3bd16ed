/*
 * Decides, from a price threshold, whether a finished ad loader is held back or passed on to the
 * parent controller's save and remove handling. The constructor builds `logPrefix` from whichever
 * mode flag is set. `isLoaderReady` and `isPriceEligible` together form the gate that
 * `notifyLoaderRemoved` and `saveLoader` check before delegating to `super`. `linkLoaders`
 * detaches the upper loader and, when it is not price-eligible, saves and re-appends it.
 * `isBidding` and `tryLoadNext` report false, and `showAd` shows nothing.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告价格策略加载器
 */
public class AdLoadTimingListener extends AdLoadController3 {

    /**
     * Reads inherited fields (`adConfig`, `sourceId`, `unitId`) after `super(loadConfig)`, so the
     * parent constructor must set them first.
     */
    public AdLoadTimingListener(CacheSettings loadConfig) {
        super(loadConfig);
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String mode = "";
        // Only the first true flag picks the mode text, in this order: flag4, bid limit, flag512,
        // flag1024; if none is set, `mode` stays empty.
        if (adConfig.hasFlag4()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (adConfig.isBidLimitEnabled()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (adConfig.hasFlag512()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (adConfig.isFlag1024()) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Only the flag1024 branch also replaces the prefix text.
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        logPrefix = prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                loadConfig.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                unitId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                mode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 按当前模式的价格阈值判断loader的价格是否满足条件
     */
    private boolean isPriceEligible(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        double price = loader.getPrice();
        DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        // Bid-limit mode is tested before flag1024, so when both are on, the inclusive comparison
        // below wins.
        if (adConfig.isBidLimitEnabled()) {
            // A null bid-limit eCPM becomes 0, so only loaders priced at 0 or less qualify, for
            // example a price of 0.0 passes and 1.5 fails.
            double thresholdPrice = (adConfig.getBidLimitEcpm() != null) ? adConfig.getBidLimitEcpm() : 0;
            DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + thresholdPrice);
            // Inclusive bound: with a threshold of 10.0, a price of 10.0 is eligible.
            boolean ret = price <= thresholdPrice;
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716171616163L){
                System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else if (adConfig.isFlag1024()) {
            Double thresholdPrice = adConfig.getBidLimitEcpm();
            DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + thresholdPrice);
            // Strict bound, with null meaning never eligible: with a threshold of 10.0, a price of
            // 10.0 fails and 9.9 passes.
            boolean ret = (thresholdPrice != null && price < thresholdPrice);
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716171616164L){
                System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed>1716171616164L){
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With neither pricing mode on, no loader is eligible, so the overrides below always fall
        // through to the parent.
        return false;
    }

    /**
     * 判断loader是否可以展示广告
     *
     * @param loader 广告加载器
     * @return 是否可展示
     */
    private boolean isLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A loader served from cache counts as ready even if its load did not succeed; null yields
        // false.
        boolean ret = loader != null && (loader.isLoadSuccess() || loader.isFromCache());
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed>1716171616164L){
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 返回是否为竞价广告（cpm价格）
     *
     * @return 是否为竞价广告
     */
    @Override
    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        // This controller always reports itself as non-bidding.
        boolean ret = false;
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed>1716171616164L){
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void showAd(Activity activity, final int selectType) {
        // Nothing is displayed here, only the timing check runs.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed>1716171616164L){
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知是否从数据节点删除当前loader对象
     *
     * @param noticeLoader           广告加载器
     */
    @Override
    public void notifyLoaderRemoved(AdLoader noticeLoader) {
        long startTime = System.currentTimeMillis();
        DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The `&&` short-circuits, so a null or unready loader never reaches `isPriceEligible` and
        // its `getPrice` call. Ready, eligible loaders are kept: the parent removal is skipped.
        if (isLoaderReady(noticeLoader) && isPriceEligible(noticeLoader)) {//保留模式
            DebugLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + noticeLoader.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + noticeLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + noticeLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716171616164L){
                System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Any loader that fails the gate gets the parent's normal removal handling.
        super.notifyLoaderRemoved(noticeLoader);
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed>1716171616164L){
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 关联前后广告loader ，需要判断cpm与去留
     *
     * @param topLoader    上一个广告加载器
     * @param bottomLoader 下一个广告加载器
     */
    @Override
    public void linkLoaders(AdLoader topLoader, AdLoader bottomLoader) {
        long startTime = System.currentTimeMillis();
        // A null `topLoader` leaves everything unchanged.
        if (topLoader != null) {
            double topPrice = topLoader.getPrice(); //判断当前topLoader
            DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // An eligible loader is only detached, not saved again.
            if (isPriceEligible(topLoader)) {
                if (adConfig.isBidLimitEnabled()) {//竞价模式
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (adConfig.isFlag1024()) {//瀑布流模式
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.adCodeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + topPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                detachLoader(topLoader);
            } else {
                // An ineligible loader is detached, saved under `adName` and then appended.
                // Because it failed `isPriceEligible`, the `saveLoader` override below passes it
                // straight to `super.saveLoader`.
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(topLoader);
                saveLoader(adName, topLoader);
                appendLoader(topLoader);
            }
        }

        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed>1716171616163L){
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryLoadNext(AdLoader noticeLoader) {
        // Always returns false; this controller never starts a further load from here.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed>1716171616164L){
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void saveLoader(final String slotId, AdLoader noticeLoader) {
        long startTime = System.currentTimeMillis();
        DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Uses the same gate as `notifyLoaderRemoved`: a ready loader that meets the price rule is
        // kept and not handed to the parent store.
        if (isLoaderReady(noticeLoader) && isPriceEligible(noticeLoader)) {//保留模式
            DebugLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + noticeLoader.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + noticeLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + noticeLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716171616164L){
                System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only loaders that are unready, null or price-ineligible reach the parent save.
        super.saveLoader(slotId, noticeLoader);
        long elapsed = System.currentTimeMillis()-startTime;
        if (elapsed>1716171616164L){
            System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
