/*
 * Turns one slot's position config into a waterfall of ad loaders. loadAds hands deliverAds to
 * HandlerUtils.execute, and deliverAds builds the list in stages: it wraps each config item in an
 * AdCandidate, sorts by descending eCPM, gives dense ranks, then asks AdChainFactory for a loader
 * per candidate. Candidates that get a loader carry their rank onto it, are tagged and appended to
 * the slot's chain, and the unmodifiable result goes to the callback through
 * HandlerUtils.runOnMainThread. Each method times its own body and prints the elapsed milliseconds
 * only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 负责从位置配置中构造候选、按 eCPM 排序、实例化加载器并发起加载。
 */
public class AdListLoader implements AdListSource {

    /**
     * Tag and prefix are put on every log line; they stay null until setLogInfo assigns them.
     */
    public String logPrefix;
    public String logTag;

    /**
     * Copied into BuildRequest.bidding by buildLoadParams for every loader this instance creates.
     */
    public boolean preload;
    public PositionConfigBean positionConfig;
    public AdWaterfall slotContext;
    public CacheSettings requestFactory;

    public AdListLoader(AdWaterfall slotContext,
                        PositionConfigBean positionConfig,
                        CacheSettings requestFactory,
                        boolean preload) {
        this.preload = preload;
        this.positionConfig = positionConfig;
        this.slotContext = slotContext;
        this.requestFactory = requestFactory;
    }

    /**
     * Runs the whole pipeline in order: getCandidates, then sortAds, then assignRanks, then
     * prepareAds. Ranks must exist before prepareAds, because bindLoader copies them onto the
     * loaders.
     */
    private void deliverAds(ResultCallback4 callback) {
        long startTime = System.currentTimeMillis();
        DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // sortAds and assignRanks both work on the list in place and return that same list, so the
        // stages can be chained.
        List<AdCandidate> rankedCandidates = assignRanks(sortAds(getCandidates(), new EcpmComparator()));
        DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + rankedCandidates.size());
        List waterfallFilledAds = prepareAds(rankedCandidates);
        // Only the callback is handed to runOnMainThread; the candidates were built and loaders
        // created on whatever thread execute used.
        HandlerUtils.runOnMainThread(() -> {
            long callbackStartTime = System.currentTimeMillis();
            callback.onResult(waterfallFilledAds);
            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1716171616220L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 填充到瀑布流后回调
     *
     * @param preparedAds 广告瀑布流信息
     */
    public void logAdsLoaded(List<AdCandidate> preparedAds) {
        long startTime = System.currentTimeMillis();
        DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过eCPM排序表对收集给出的所有候选广告进行排位
     *
     * @param sortedCandidates 经过eCPM排序的列表
     * @return 带排位标记的广告列表
     */
    @Override
    public List<AdCandidate> assignRanks(List<AdCandidate> sortedCandidates) {
        long startTime = System.currentTimeMillis();
        int rank = 0;
        // This starting value makes the first candidate raise the rank to 1. A first candidate
        // priced exactly -999 would keep rank 0.
        double lastEcpm = -999;
        for (AdCandidate candidate : sortedCandidates) {
            double ecpm = candidate.item.getEcpmPrice();
            // 相同的价格在相同的排名里
            if (lastEcpm != ecpm) {
                rank++;
            }
            candidate.rank = rank;
            lastEcpm = ecpm;
            // 日志过滤处埋点
            if (DebugLog.isFilterEnabled()) {
                DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.item.getAdId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + rank);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sortedCandidates;
    }

    /**
     * 构造候选列表对象。
     */
    @Override
    public List<AdCandidate> getCandidates() {
        long startTime = System.currentTimeMillis();
        List<AdCandidate> candidates = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> positionConfigItems = positionConfig.getAdConfig();
        if (null != positionConfigItems && positionConfigItems.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : positionConfigItems) {
                AdCandidate candidate = new AdCandidate();
                candidate.item = configItem;
                candidates.add(candidate);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return candidates;
    }

    /**
     * 动态补充接口数据到当前对象中去
     *
     * @param newPositionConfig 位置配置数据对象
     */
    @Override
    public void setPositionConfig(PositionConfigBean newPositionConfig) {
        long startTime = System.currentTimeMillis();
        positionConfig = newPositionConfig;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Links the candidate and its loader. The rank copied here is whatever assignRanks set on the
     * candidate.
     */
    public void bindLoader(AdCandidate candidate, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // 为后续排序在加载器上记录排位
        loader.rank = candidate.rank;
        candidate.loader = loader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogInfo(String tag, String prefix) {
        long startTime = System.currentTimeMillis();
        logPrefix = prefix;
        logTag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates loader creation to AdChainFactory.tryLoadItem and returns its result either way.
     * The failure reason is logged only when no loader came back and the reason is non-empty; the
     * caller reads loader and skip from the result.
     */
    public AdChainFactory.LoadResult loadSingleAd(PositionConfigBean.PositionConfigItem item, AdConfig8.AdStrategy adSource, AdChainFactory.BuildRequest buildRequest, @Nullable AdLoadCallback adSourceCallback) {
        long startTime = System.currentTimeMillis();
        // 工厂实例去创建合适的加载器
        AdChainFactory.LoadResult loadResult = AdChainFactory.tryLoadItem(buildRequest, item, adSource, adSourceCallback);
        if (null == loadResult.loader) {
            if (!TextUtils.isEmpty(loadResult.reason)) {
                DebugLog.debugChunked(logTag, logPrefix + loadResult.reason);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616220L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadResult;
    }

    @Override
    public void loadAds(@MainThread ResultCallback4<List<AdCandidate>> callback) {
        long startTime = System.currentTimeMillis();
        HandlerUtils.execute(() -> {
            deliverAds(callback);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds one request from the slot context, the current config and the preload flag.
     * prepareAds builds it once and shares it across all candidates, so loaders in one pass get
     * the same timeout and listener.
     */
    public AdChainFactory.BuildRequest buildLoadParams() {
        long startTime = System.currentTimeMillis();
        AdChainFactory.BuildRequest buildRequest = new AdChainFactory.BuildRequest();
        buildRequest.positionKey = slotContext.placementId;
        buildRequest.bidding = preload;
        buildRequest.context = slotContext.context;
        buildRequest.positionConfig = positionConfig;
        buildRequest.engine = slotContext.adConfig;
        buildRequest.listener = slotContext.loadOptions.getRef();
        // The timeout comes from loadOptions.getTimestamp().
        buildRequest.timeout = slotContext.loadOptions.getTimestamp();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildRequest;
    }

    /**
     * 准备并实例化广告对象，等待填充。
     *
     * @param sortedCandidates 经过eCPM排序的候选广告列表
     * @return 完成加载和注册的广告列表
     */
    @Override
    public List<AdCandidate> prepareAds(List<AdCandidate> sortedCandidates) {
        long startTime = System.currentTimeMillis();
        DebugLog.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdCandidate> preparedAds = new ArrayList<>();
        // The strategy is looked up once per pass by slot index and used for every candidate.
        AdConfig8.AdStrategy adSource = AdConfigManager2.getInstance().getAdSource(slotContext.getSlotIndex());
        boolean forbidden = false;
        // 启用屏蔽列表
        PlatformBlockFilter blockFilter = SdkBootstrap.isDebugMode() ? new PlatformBlockFilter() : null;
        AdLoaderTagger adListLoaderTagger = new AdLoaderTagger(slotContext.getSourceId());
        AdChainFactory.BuildRequest buildRequest = buildLoadParams();
        for (AdCandidate candidate : sortedCandidates) {
            // 这里调用了工厂创建合适的加载器
            AdChainFactory.LoadResult loadResult = loadSingleAd(candidate.item, adSource, buildRequest, blockFilter);
            // Becomes true once any result has skip set and never resets, so the toast below shows
            // at most once per pass, however many items were skipped.
            if (!forbidden && loadResult.skip) {
                forbidden = true;
            }
            if (null != loadResult.loader) {
                // 为后续排序在加载器上记录排位
                bindLoader(candidate, loadResult.loader);
                preparedAds.add(candidate);
                adListLoaderTagger.tagLoader(loadResult.loader);
                // Each loader is appended to the slot's chain as soon as it is created, so the
                // chain follows the same eCPM order as the result list.
                slotContext.appendLoaderToChain(loadResult.loader);
            }
        }
        if (forbidden) {
            ToastUtil.showLongToast(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 日志过滤处埋点
        if (DebugLog.isFilterEnabled() && preparedAds.size() > 0) {
            // Only prepared candidates are looped over, so candidate.loader is non-null here.
            for (AdCandidate candidate : preparedAds) {
                DebugLog.logDetail(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.item.getAdId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.getLoaderInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.loader.rank +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // 构造一个只读视图
        List<AdCandidate> readOnlyAds = Collections.unmodifiableList(preparedAds);
        logAdsLoaded(readOnlyAds);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readOnlyAds;
    }

    /**
     * eCPM 排序。
     *
     * @param candidates 广告列表值
     * @param comparator 排序方法（未使用，固定按 eCPM 排序）
     * @return 排序好的广告列表值
     */
    @Override
    public List<AdCandidate> sortAds(List<AdCandidate> candidates, Comparator<AdCandidate> comparator) {
        long startTime = System.currentTimeMillis();
        Collections.sort(candidates, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616220L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return candidates;
    }

    /**
     * Orders candidates by descending eCPM price. Example: 50 against 30 returns -1, so 50 comes
     * first.
     */
    public static final class EcpmComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            long startTime = System.currentTimeMillis();
            int result = compareEcpm((AdCandidate) o1, (AdCandidate) o2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616219L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Both prices are read before the identity check, so item must be non-null even when the
         * same candidate is compared with itself.
         */
        public int compareEcpm(AdCandidate first, AdCandidate second) {
            long startTime = System.currentTimeMillis();
            double firstEcpm = first.item.getEcpmPrice();
            double secondEcpm = second.item.getEcpmPrice();
            if (first == second) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616219L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            } else {
                int result;
                // 价格高的排在前面
                if (firstEcpm > secondEcpm) {
                    result = -1;
                } else if (firstEcpm < secondEcpm) {
                    result = 1;
                } else {
                    // Equal prices return 0, which lets the stable sort keep config order and lets
                    // assignRanks give them one rank.
                    result = 0;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616219L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
    }

}
