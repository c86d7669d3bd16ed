/*
 * Builds the ad-loading chain for one ad position from its PositionConfigBean. buildAdChain first
 * walks the bid source list and appends each loader that passes the debug block filter, loader
 * creation, the rule checks and the availability check to one shared controller: an
 * AdLoadTimingListener when bidding, a CascadeAdShower otherwise. It then walks the regular source
 * list, vetting each item through tryLoadItem, and merges consecutive items of equal priority into
 * AdWaterfall nodes linked one after another. When a controller exists it becomes the chain head,
 * with the waterfall attached behind it. loadAdLoader and createLoader resolve the platform
 * adapter and try two loader factories in turn, and an AdReporter fallback is treated as a failed
 * load.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * All methods are static and keep no state of their own; they work only on the BuildRequest and
 * config passed in plus the shared singletons AdConfigManager2, AdLoaderManager and AdCounter.
 */
public class AdChainFactory {

    /**
     * Outcome of tryLoadItem. loader is non-null only on success. skip is true only when the debug
     * block filter rejected the item, which buildAdChain turns into a toast. reason is filled on
     * every rejection path and stays null on success.
     */
    public static final class LoadResult {
        public AdLoader loader;
        public boolean skip;
        public String reason;
    }

    /**
     * Returns the head of the chain, or null when neither pass produced anything, for example when
     * the regular list is empty and no bid source was accepted. The bidding flag is fixed for the
     * whole call, so one call builds either a bidding chain or a non-bidding chain, never a mix.
     */
    public static AdWaterfall buildAdChain(AdChainFactory.BuildRequest buildRequest) {
        long thisTime = System.currentTimeMillis();
        String label = buildRequest.positionKey;
        boolean bidding = buildRequest.bidding;
        Context context = buildRequest.context;
        // 广告位配置
        PositionConfigBean positionConfig = buildRequest.positionConfig;
        AdLoadManager2 engine = buildRequest.engine;
        // Used as the loader-name key and as the url on every CacheSettings built below, so all
        // nodes of one chain share it.
        String slotType = AdLoadManager2.getPositionId(engine);
        String source = buildRequest.scene;
        AdErrorListener listener = engine.getErrorListener();
        AdSlotState slot = engine.getSlotState();
        LabelHolder labelHolder = buildRequest.listener;
        long timeout = buildRequest.timeout;

        int autoStrategyType = positionConfig.getAutoStrategyType();
        boolean autoStrategy = positionConfig.isAutoStrategy();

        boolean bidStrategy = positionConfig.isBidStrategy();

        // 有竞价广告源且配置不是来自缓存时才走竞价逻辑
        boolean bidFlag;
        // Bid mode needs all three conditions. For example, bidStrategy true with two bid configs
        // loaded from cache gives bidFlag false, so the regular list is used as-is and the warning
        // below fires when filtering is enabled.
        if (bidStrategy && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0
                && !positionConfig.isConfigFromCache()) {
            bidFlag = true;
        } else {
            bidFlag = false;
        }
        // Debug-only warning for a bid strategy that did not engage; the two branches separate a
        // cached config from one with no bid sources.
        if (DebugLog.isFilterEnabled() && bidStrategy && !bidFlag) {
            if (positionConfig.isConfigFromCache()) {
                DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + slotType
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + slotType
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String autoStrategyId = positionConfig.getAutoStrategyId();
        // Collects each loader accepted in the regular pass so that tagLoaderChain can later link
        // them to the controller.
        AdLoaderName name = new AdLoaderName(slotType);
        int adPositionType = positionConfig.getAdPositionType();
        // The strategy for this position type supplies the loader level and an expiry time,
        // narrowed to int and applied to every controller, node and loader statistics object in
        // this build.
        AdConfig8.AdStrategy strategy = AdConfigManager2.getInstance().getAdSource(adPositionType);
        int level = strategy.priority;
        int expiryTime = (int) strategy.expireTime;

        // 竞价广告源列表
        ArrayList<PositionConfigBean.PositionConfigItem> bidSourceList = positionConfig.getBidConfigs();
        // 广告源列表
        ArrayList<PositionConfigBean.PositionConfigItem> sourceList = positionConfig.getAdConfig();

        // pooled is true whenever bidFlag is, so this empty item never reaches tryLoadItem and no
        // loader is created from it; it only yields a single node of priority 1.
        if (bidFlag) {
            // 竞价模式下只放一个空广告源，整条链只生成一个节点
            sourceList = new ArrayList<>();
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            sourceList.add(item);
        }
        // The block filter exists only in debug mode, so in other builds filterFlag cannot become
        // true and no toast is shown.
        AdBlockFilter blockFilter = null;
        if (SdkBootstrap.isDebugMode()) {
            blockFilter = new PlatformBlockFilter();
        }

        // One lease carrying the LabelHolder and the request timeout is shared by every
        // CacheSettings in both passes.
        CacheSettings.Lease lease = new CacheSettings.Lease();
        lease.setRef(labelHolder);
        lease.setTimestamp(timeout);

        // Both controllers are created lazily on the first accepted bid source. Only one of them
        // can ever be created in a call, because the bidding branch chosen for every item is the
        // same.
        CascadeAdShower cacheLoader = null;
        AdLoadTimingListener bidChain = null;
        boolean filterFlag = false;
        // Rejection order for a bid source: debug block filter (silent, sets the toast flag),
        // missing loader (logged), rule checks (status reports 1, 2, 3), then unavailability,
        // which drops the loader without any report.
        if (bidSourceList != null) {
            for (PositionConfigBean.PositionConfigItem item : bidSourceList) {
                if (blockFilter != null) {
                    if (blockFilter.shouldSkipItem(item)) {
                        filterFlag = true;
                        continue;
                    }
                }
                AdLoader loader = loadAdLoader(label,context,item,listener,slot,labelHolder,timeout,slotType,engine,level);
                if (loader == null) {
                    String adPlatform = item.getAdPlatform();
                    DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                    DebugLog.error(null, adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                loader.setPositionConfig(positionConfig);

                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
                AdRuleChecker checker = new AdRuleChecker();
                if (checker.checkBlocked(item)) {
                    EventReporter7.sendStatusReport(loader.getStatistics(), 1);
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                if (checker.checkExcluded(item)) {
                    EventReporter7.sendStatusReport(loader.getStatistics(), 2);
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                if (checker.checkLimited(item)) {
                    EventReporter7.sendStatusReport(loader.getStatistics(), 3);
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // These settings use priority 0 and are rebuilt for every available item, but only
                // the first item's settings reach a controller, because each controller is
                // constructed once and later loaders are only appended.
                if (loader.isAvailable()) {
                    CacheSettings s = new CacheSettings();
                    s.setPageStore(engine);
                    s.setPriority(0);
                    s.setUrl(slotType);
                    s.setKey(source);
                    s.setCallback(listener);
                    s.setContext(context);
                    s.setSource(slot);
                    s.setTag(positionConfig.getStgId());
                    s.setSize(adPositionType);
                    s.setLabel(label);
                    s.setCapacity(positionConfig.getFillAdTargetNum());
                    s.setLease(lease);
                    s.setPinned(autoStrategy);
                    s.setTimeout(autoStrategyType);
                    s.setHost(autoStrategyId);
                    s.setEnabled(bidStrategy);
                    // A bidding request disables any loader without bidding support, reports 508
                    // and leaves it out, so bidChain holds only bidding-capable loaders.
                    if (bidding) {
                        if (!loader.supportsBidding()) {
                            loader.setEnabled(false);
                            EventReporter7.reportEvent(loader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                            continue;
                        }
                        if (bidChain == null) {
                            bidChain = new AdLoadTimingListener(s);
                            bidChain.setExpiryTime(expiryTime);
                            // The callback type is picked by createChainNode from autoStrategy
                            // first and bidFlag second.
                            bidChain.setConfig(createChainNode(bidChain, autoStrategy, bidFlag));
                        }
                        bidChain.appendLoaderToChain(loader);
                        // Each loader's statistics take the expiry time read back from its
                        // controller, which was set from expiryTime just before the first append.
                        loader.getStatistics().setExpiryTime(bidChain.getExpiryTime());
                    } else {
                        if (cacheLoader == null) {
                            cacheLoader = new CascadeAdShower(s);
                            cacheLoader.setExpiryTime(expiryTime);
                            cacheLoader.setConfig(createChainNode(cacheLoader, autoStrategy, bidFlag));
                        }
                        cacheLoader.appendLoaderToChain(loader);
                        loader.getStatistics().setExpiryTime(cacheLoader.getExpiryTime());
                    }
                }
            }
        }

        // Starts at -1 so the first item always opens a node, as long as no item has priority -1.
        // Only consecutive equal priorities merge: priorities 1, 1, 2, 1 give three nodes, [1, 1],
        // [2] and [1].
        int currentPriority = -1;
        AdWaterfall adAdapter = null;
        AdWaterfall lastNode = null;
        for (PositionConfigBean.PositionConfigItem item : sourceList) {
            // In pooled mode no loader is created or appended here, and every item is forced to
            // priority 1, so all items fall into one node.
            boolean pooled = autoStrategy || bidFlag;
            AdLoader loader;
            if (!pooled) {
                // Items that tryLoadItem rejects drop out before the priority comparison, so they
                // never open or split a node.
                LoadResult loadResult = tryLoadItem(buildRequest, item, strategy, blockFilter);
                filterFlag |= loadResult.skip;
                loader = loadResult.loader;
                if (loader == null) {
                    continue;
                }
                name.addLoader(loader);
            } else {
                loader = null;
            }
            int priorityS = item.getPriorityS();
            if (pooled) {
                priorityS = 1;
            }
            // 同一优先级的广告源合并到同一个节点
            AdWaterfall node;
            // A priority change opens a new node with its own settings carrying that priority; the
            // other settings match those of the bid-pass controller.
            if (currentPriority != priorityS) {
                CacheSettings cs = new CacheSettings();
                cs.setPageStore(engine);
                cs.setPriority(priorityS);
                cs.setUrl(slotType);
                cs.setKey(source);
                cs.setCallback(listener);
                cs.setContext(context);
                cs.setSource(slot);
                cs.setTag(positionConfig.getStgId());
                cs.setLabel(label);
                cs.setLease(lease);
                cs.setSize(adPositionType);
                cs.setCapacity(positionConfig.getFillAdTargetNum());
                cs.setLease(lease);
                cs.setPinned(autoStrategy);
                cs.setTimeout(autoStrategyType);
                cs.setHost(autoStrategyId);
                cs.setEnabled(bidStrategy);
                // autoStrategy is tested before bidFlag, so it decides the node type when both are
                // true. Within each branch the bidding flag picks between the two node classes.
                if (autoStrategy) {
                    if (bidding) {
                        node = new ChainedAdLoader(cs, positionConfig);
                    } else {
                        node = new AdSlotLoader(cs, positionConfig);
                    }
                } else if (bidFlag) {
                    if (bidding) {
                        node = new ChainAdLoader(cs, positionConfig);
                    } else {
                        node = new KuaishouAdSourceLoader(cs, positionConfig);
                    }
                } else if (bidding) {
                    node = new AdLoadController(cs);
                } else {
                    node = new PriorityWaterfall(cs);
                }
                // Every node gets the same controller, the one matching this call's bidding mode,
                // but only if the bid pass created it.
                AdLoadController3 controller;
                if (bidding) {
                    controller = bidChain;
                } else {
                    controller = cacheLoader;
                }
                if (controller != null) {
                    node.setController(controller);
                }
                node.setExpiryTime(expiryTime);
                // The first node becomes the head. Later ones are linked after lastNode, which is
                // always set by then because the head is assigned on the first node.
                if (adAdapter == null) {
                    adAdapter = node;
                } else {
                    lastNode.setNextWaterfall(node);
                }
                currentPriority = priorityS;
            } else {
                // The same priority as the previous kept item reuses that node, so its loader is
                // appended next to the earlier ones.
                node = lastNode;
            }
            // Pooled nodes stay empty here; loader is non-null on the non-pooled path because null
            // loaders were skipped above.
            if (!pooled && loader != null) {
                node.appendLoaderToChain(loader);
            }
            lastNode = node;
        }

        // A single toast after both passes, however many items the debug filter removed.
        if (filterFlag) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoadController3 cascadeAdShower;
        if (bidding) {
            cascadeAdShower = bidChain;
        } else {
            cascadeAdShower = cacheLoader;
        }

        // Tagging runs even when no controller was built, in which case cascadeAdShower is null
        // here.
        if (!autoStrategy) {
            name.tagLoaderChain(cascadeAdShower, slotType);
        }

        // Controller and waterfall are joined through setNextAdapter. If only one exists it is
        // returned alone, and if neither exists the result is null.
        AdWaterfall adChain;
        if (cascadeAdShower != null) {
            if (adAdapter != null) {
                cascadeAdShower.setNextAdapter(adAdapter);
            }
            adChain = cascadeAdShower;
        } else {
            adChain = adAdapter;
        }
        long timeCost = System.currentTimeMillis() - thisTime;
        if (timeCost > 1716171616167L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adChain;
    }

    /**
     * Wraps the controller in AdLoaderTask under autoStrategy, otherwise in AdLoadController2 in
     * bid mode and AdLoadTask in any other case. Only the bid pass calls this, once per
     * controller.
     */
    private static AdCallback createChainNode(AdLoadController3 controller, boolean autoStrategy, boolean bidFlag) {
        long thisTime = System.currentTimeMillis();
        AdCallback result;
        if (autoStrategy) {
            result = new AdLoaderTask(controller);
        } else {
            if (bidFlag) {
                result = new AdLoadController2(controller);
            } else {
                result = new AdLoadTask(controller);
            }
        }
        long timeCost = System.currentTimeMillis() - thisTime;
        if (timeCost > 1716171616167L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Inputs for one chain build, filled in by the caller. positionConfig and engine are
     * dereferenced without null checks. listener is the LabelHolder passed to loaders; the error
     * listener and slot state come from engine instead.
     */
    public static final class BuildRequest {
        public boolean bidding;
        public String scene;
        public PositionConfigBean positionConfig;
        public AdLoadManager2 engine;
        public Context context;
        public long timeout;
        public String positionKey;
        public LabelHolder listener;
    }

    /**
     * Looks up the adapter for the item's platform. If there is none, it builds a throwaway
     * AdReporter only to report 501 and returns null. Otherwise it configures the loader from
     * createLoader and still returns null, after reporting 502, when that loader is the AdReporter
     * fallback. Configuration comes before that check, so the 502 report's statistics already
     * carry the position id.
     */
    private static AdLoader loadAdLoader(String label, Context context, PositionConfigBean.PositionConfigItem item,
                                         AdErrorListener listener, AdSlotState slot, LabelHolder labelHolder, long timeout, String slotType,
                                         AdLoadManager2 engine, int level) {
        long thisTime = System.currentTimeMillis();
        AdLoader result;
        AdLoader loader;
        String adPlatform = item.getAdPlatform();
        AdBaseController controller = AdLoaderManager.requireInstance().getAdapter(adPlatform);
        if (controller == null) {
            DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
            NamedAdHandler namedInstance = new NamedAdHandler(adPlatform);
            AdReporter loader1 = new AdReporter(context, namedInstance, item, listener, slot, slotType);
            EventReporter7.reportEvent(loader1.getStatistics(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = null;
        } else {
            loader = createLoader(context, controller, item, listener, slot, slotType);
            loader.setLabelHolder(labelHolder);
            loader.setTimeout(timeout);
            loader.bindEngine(engine, label);
            loader.setPositionId(label);
            loader.setLevel(level);
            loader.getStatistics().setPositionId(label);
            if (loader instanceof AdReporter) {
                EventReporter7.reportEvent(loader.getStatistics(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = null;
            } else {
                result = loader;
            }
        }
        long timeCost = System.currentTimeMillis() - thisTime;
        if (timeCost > 1716171616168L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Rule checks run in the order blocked, excluded, limited. A true result makes the caller send
     * status report 1, 2 or 3 respectively and drop the item. The private constructor limits
     * creation to this factory.
     */
    public static final class AdRuleChecker {
        private AdRuleChecker() {
        }

        public boolean checkBlocked(PositionConfigBean.PositionConfigItem item) {
            long thisTime = System.currentTimeMillis();
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adPlatform = item.getAdPlatform();
            boolean result;
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = false;
            } else {
                result = false;
            }
            long timeCost = System.currentTimeMillis() - thisTime;
            if (timeCost > 1716171616166L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public boolean checkLimited(PositionConfigBean.PositionConfigItem item) {
            long thisTime = System.currentTimeMillis();
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - thisTime;
            if (timeCost > 1716171616166L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        public boolean checkExcluded(PositionConfigBean.PositionConfigItem item) {
            long thisTime = System.currentTimeMillis();
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adPlatform = item.getAdPlatform();
            item.getAdPositionType();
            boolean result;
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = false;
            } else {
                result = false;
            }
            long timeCost = System.currentTimeMillis() - thisTime;
            if (timeCost > 1716171616166L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Vets one regular-list item and, on success, returns its configured loader. Check order:
     * debug filter, cached-eCPM filter, loader creation, bidding support, rule checks, then the
     * show-count limit. Unlike the bid pass, loader availability is not checked here.
     */
    public static LoadResult tryLoadItem(BuildRequest buildRequest, PositionConfigBean.PositionConfigItem item,
                                         AdConfig8.AdStrategy strategy, @Nullable AdBlockFilter callback) {
        long thisTime = System.currentTimeMillis();
        LoadResult result = new LoadResult();
        String label = buildRequest.positionKey;
        boolean bidding = buildRequest.bidding;
        Context context = buildRequest.context;
        // 广告位配置
        PositionConfigBean positionConfig = buildRequest.positionConfig;
        AdLoadManager2 engine = buildRequest.engine;
        String slotType = AdLoadManager2.getPositionId(engine);
        AdErrorListener listener = engine.getErrorListener();
        AdSlotState slot = engine.getSlotState();
        LabelHolder labelHolder = buildRequest.listener;
        long timeout = buildRequest.timeout;

        int level = strategy.priority;
        int expiryTime = (int) strategy.expireTime;

        // Only this path sets skip, which buildAdChain uses to decide on the toast.
        if (callback != null) {
            if (callback.shouldSkipItem(item)) {
                result.skip = true;
                result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                long timeCost = System.currentTimeMillis() - thisTime;
                if (timeCost > 1716171616168L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        // 缓存中的ecpm不低于第三方ecpm时过滤该广告源
        Double thirdEcpm = item.getThirdEcpm();
        // Example: a cached value of 12.5 against thirdEcpm 10.0 gives 12.5 >= 10.0, so the item
        // is rejected before any loader is created. The check is skipped when the filter is off,
        // when nothing is cached or when thirdEcpm is null.
        if (engine.isEcpmFilterEnabled() && engine.getCachedEcpm() != null) {
            if (thirdEcpm != null) {
                if (engine.getCachedEcpm() >= thirdEcpm) {
                    result.reason = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + engine.getCachedEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    long timeCost = System.currentTimeMillis() - thisTime;
                    if (timeCost > 1716171616168L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
        // Creation failures (no adapter, or only the AdReporter fallback) were already reported
        // inside loadAdLoader; here the reason is recorded and the item is dropped.
        AdLoader loader = loadAdLoader(label,context,item,listener,slot,labelHolder,timeout,slotType,engine,level);
        if (loader == null) {
            DebugLog.error(null, result.reason = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
            long timeCost = System.currentTimeMillis() - thisTime;
            if (timeCost > 1716171616168L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        loader.setPositionConfig(positionConfig);
        // Mirrors the bid pass: a bidding request disables and reports (508) a loader without
        // bidding support.
        if (bidding) {
            if (!loader.supportsBidding()) {
                loader.setEnabled(false);
                EventReporter7.reportEvent(loader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.error(null, result.reason = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                long timeCost = System.currentTimeMillis() - thisTime;
                if (timeCost > 1716171616168L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
        // Same three checks and status codes as in the bid pass, but each rejection here also
        // records a reason.
        AdRuleChecker checker = new AdRuleChecker();
        if (checker.checkBlocked(item)) {
            EventReporter7.sendStatusReport(loader.getStatistics(), 1);
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long timeCost = System.currentTimeMillis() - thisTime;
            if (timeCost > 1716171616168L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (checker.checkExcluded(item)) {
            EventReporter7.sendStatusReport(loader.getStatistics(), 2);
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long timeCost = System.currentTimeMillis() - thisTime;
            if (timeCost > 1716171616168L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (checker.checkLimited(item)) {
            EventReporter7.sendStatusReport(loader.getStatistics(), 3);
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long timeCost = System.currentTimeMillis() - thisTime;
            if (timeCost > 1716171616168L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Show counting defaults to off and is switched on only for items that fall under the
        // show-count limit below.
        loader.setCountShow(false);
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String countKey = item.getRecordShowCountKey();
        // The limit applies only when a count key exists, the position's eCPM limit is set,
        // thirdEcpm is known and thirdEcpm >= limit. Example: limit 50, thirdEcpm 60 and
        // maxShowCount 3 with a recorded count of 3 gives 3 >= 3, so the item is rejected with
        // status 4. With a count of 2 it is accepted with show counting on.
        if (countKey == null) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + countKey);
            int limitEcpm = positionConfig.getEcpmLimit();
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + limitEcpm);
            // Integer.MAX_VALUE marks a position with no eCPM limit, so counting is skipped.
            if (limitEcpm==Integer.MAX_VALUE) {
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm);
                if (thirdEcpm != null) {
                    // 达到ecpm门槛的广告源需要统计并限制展示次数
                    if (thirdEcpm >= limitEcpm) {
                        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = item.getMaxShowCount();
                        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                        int times = AdCounter.getInstance().getLoadCount(countKey);
                        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + times);
                        loader.setCountShow(true);
                        if (times>=maxShowCount) {
                            EventReporter7.sendStatusReport(loader.getStatistics(), 4);
                            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long timeCost = System.currentTimeMillis() - thisTime;
                            if (timeCost > 1716171616168L) {
                                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    }else{
                        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Regular-list loaders take the strategy's expiry time directly, not one read back from a
        // controller.
        loader.getStatistics().setExpiryTime(expiryTime);

        result.loader = loader;
        long timeCost = System.currentTimeMillis() - thisTime;
        if (timeCost > 1716171616168L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 依次尝试各个加载器工厂创建 AdLoader，都不支持时返回只参与上报的 AdReporter。
     */
    public static AdLoader createLoader(Context context, AdBaseController controller,
                                        PositionConfigBean.PositionConfigItem position, AdListener4 listener, AdSlotState slotState, String num) {
        // AdLoaderFactory6 is tried first, so it wins whenever both factories can build a loader
        // for this adapter. The method never returns null; callers detect failure by checking for
        // AdReporter.
        long thisTime = System.currentTimeMillis();

        AdLoader adLoader = AdLoaderFactory6.createLoader(context, controller, position, listener, slotState, num);
        if (adLoader != null) {
            long timeCost = System.currentTimeMillis() - thisTime;
            if (timeCost > 1716171616167L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }

        adLoader = AdLoaderFactory.createLoader(context, controller, position, listener, slotState, num);
        if (adLoader != null) {
            long timeCost = System.currentTimeMillis() - thisTime;
            if (timeCost > 1716171616167L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }

        // This fallback is what loadAdLoader rejects with report 502, so it never ends up in a
        // chain.
        AdReporter adRporter = new AdReporter(context, controller, position, listener, slotState, num);
        long timeCost = System.currentTimeMillis() - thisTime;
        if (timeCost > 1716171616167L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRporter;
    }
}
