/*
 * Turns a position's configured ad entries into bid candidates and later attaches each candidate's
 * item and measurement to its loader, on top of the list-loading flow of AdListLoader.
 * getCandidates walks the config list and resolves each entry's platform through findItem against
 * adManager.resultMap. It then asks AdSelector for a measurement at the entry's eCPM, drops
 * entries priced under a positive adItem.latitude, and packs the rest into AdCandidate objects.
 * bindLoader hands those two stored fields to the loader. Most other overrides only delegate to
 * the superclass inside the same elapsed-time check.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 按广告位配置筛选广告候选，并将候选信息绑定到加载器
 *
 */
public class AdBidController extends AdListLoader {

    // 广告结点管理器
    public AbstractAdChain adManager;

    /**
     * Runs the base logging first, then adds the list size to the counter under KEY_ADS_LOADED, so
     * the list must be non-null when it reaches the size() call.
     */
    @Override
    public void logAdsLoaded(List<AdCandidate> candidates) {
        // Wall-clock milliseconds are measured around the body and printed with a decoded suffix
        // only when they exceed the fixed threshold; the same pattern wraps every method below and
        // does not change any result.
        long startTime = System.currentTimeMillis();

        super.logAdsLoaded(candidates);
        StatisticsManager.getInstance().recordCount(StatisticsManager.KEY_ADS_LOADED, candidates.size());

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1716171616203L) {

            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    @Override
    public List assignRanks(List candidates) {
        long startTime = System.currentTimeMillis();

        // Ranking is done entirely by the superclass, and its list is returned as produced.
        List<AdCandidate> result = super.assignRanks(candidates);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1716171616203L) {

            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return result;

    }

    /**
     * AdBidController构造函数
     *
     * @param adManager     广告管理器
     * @param positionConfig 广告配置项
     * @param settings      设置
     * @param cacheable     标志位
     */
    public AdBidController(AbstractAdChain adManager, PositionConfigBean positionConfig, CacheSettings settings, boolean cacheable) {
        // The chain is passed to the base constructor and also stored in the public adManager
        // field, which findItem reads for its resultMap lookups.
        super(adManager, positionConfig, settings, cacheable);
        this.adManager = adManager;
    }

    /**
     * 查找广告信息，找不到对应平台时改用默认键查找
     *
     * @param platform 广告平台
     * @return 广告信息
     */
    public AdSelector.AdItem findItem(String platform) {
        long startTime = System.currentTimeMillis();

        // A platform missing from resultMap is swapped for a single decoded default key, so
        // entries for unlisted platforms can still match; if the lookup still gives null,
        // getCandidates logs the entry and skips it.
        if (!adManager.resultMap.containsKey(platform)) {
            platform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        AdSelector.AdItem result = adManager.resultMap.get(platform);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1716171616203L) {

            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return result;

    }

    /**
     * 构建和填充广告候选列表
     */
    @Override
    public List<AdCandidate> getCandidates() {
        long startTime = System.currentTimeMillis();

        // A null or empty config list skips the loop, so the method returns an empty list and
        // never null.
        ArrayList<PositionConfigBean.PositionConfigItem> configItemList = positionConfig.getAdConfig();

        List<AdCandidate> candidates = new ArrayList<>();

        if (null != configItemList && configItemList.size() > 0) {

            for (PositionConfigBean.PositionConfigItem item : configItemList) {

                final double ecpmPrice = item.getEcpmPrice();

                final AdSelector.AdItem adItem = findItem(item.getAdPlatform());

                // findAtPosition is only called when an item was found, so a missing item and a
                // missing measurement both reach the else branch below, where the two log messages
                // tell them apart.
                final Catalog.Measurement measurement = (adItem != null ? AdSelector.findAtPosition(ecpmPrice, adItem) : null);

                if (measurement != null) {

                    // Example: latitude 5.0 with eCPM 3.2 logs a warning and the entry is skipped;
                    // eCPM 6.0 passes; latitude 0 or below skips this check entirely.
                    if (adItem.latitude > 0 && ecpmPrice < adItem.latitude) {

                        DebugLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.margin + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.latitude
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        continue;

                    }

                    // Candidates keep the order of the config list, and the item and measurement
                    // set here are exactly what bindLoader later passes to applyBid.
                    AdCandidate candidate = new AdCandidate();
                    candidate.adItem = adItem;
                    candidate.configItem = item;
                    candidate.measurement = measurement;

                    candidates.add(candidate);

                    // The candidate is added whether or not the debug filter is on; the filter
                    // only controls this detail log.
                    if (DebugLog.isFilterEnabled()) {

                        DebugLog.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.margin
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + measurement.getWidth()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + measurement.getDepth()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }

                } else {

                    // Rejected entries are dropped silently unless the debug filter is on; the
                    // first message covers an unresolved platform, the second an item with no
                    // measurement at this price.
                    if (DebugLog.isFilterEnabled()) {

                        if (adItem == null) {

                            DebugLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        } else {

                            DebugLog.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.margin
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        }

                    }

                }

            }

        }

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1716171616203L) {

            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        
        return candidates;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();

        // Delegated unchanged; getCandidates reads the inherited positionConfig field on each
        // call.
        super.setPositionConfig(positionConfig);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1716171616203L) {

            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    @Override
    public void bindLoader(AdCandidate candidate, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        super.bindLoader(candidate, loader);
        // Runs after the base binding and passes whatever adItem and measurement the candidate
        // holds; candidates built by getCandidates always carry non-null values for both.
        loader.applyBid(candidate.adItem, candidate.measurement);
        
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        
        if (elapsedTime > 1716171616203L) {
        
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        }
    }

    @Override
    public void setLogInfo(String adPosition, String logPrefix) {
        long startTime = System.currentTimeMillis();

        // Delegated unchanged to the base class.
        super.setLogInfo(adPosition, logPrefix);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1716171616203L) {

            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Annotated to run on the main thread; loading and the callback are left to the base class.
     */
    @MainThread
    @Override
    public void loadAds(final ResultCallback4 callback4) {
        long startTime = System.currentTimeMillis();

        super.loadAds(callback4);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1716171616203L) {

            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    @Override
    public List prepareAds(final List candidates) {
        long startTime = System.currentTimeMillis();

        // Delegated unchanged; the superclass list is returned as is.
        List<AdCandidate> lists = super.prepareAds(candidates);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1716171616203L) {

            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return lists;

    }

    @Override
    public List sortAds(final List ads, final Comparator comparator) {
        long startTime = System.currentTimeMillis();

        // Sorting uses the caller's comparator and is done by the superclass.
        List<AdCandidate> result = super.sortAds(ads, comparator);

        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;

        if (elapsedTime > 1716171616203L) {

            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        return result;
    }
}
