/*
 * Converts two protobuf-style response messages into the SDK's own configuration objects: a global
 * response becomes an AdConfig8, and a per-position response becomes a PositionConfigBean.
 * convertGlobalConfig copies scalar fields across itself and hands each nested message or repeated
 * field to a private helper that builds a fresh object or list. convertPositionConfig does the
 * same for position data, running both its plain and its bid rule lists through
 * convertAdRuleConfig. Every method is static, shares no state with the others and returns null
 * when its input is null, so callers must check for null rather than expect an empty object.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless holder of static converters; no instance is ever needed, and methods can be called in
 * any order from any thread because nothing is stored between calls.
 */
public class AdConfigConverter {
    
    /**
     * 转换全局的配置
     */
    public static AdConfig8 convertGlobalConfig(GlobalConfigBeanPb.Resp resp) {
        // The start time only feeds the elapsed-time checks before each return; it plays no part
        // in the converted result.
        long startTime = System.currentTimeMillis();
        // A null response yields null rather than an empty AdConfig8, so nothing downstream can
        // assume a config object exists after conversion.
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615586L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig8 adConfig8 = new AdConfig8();
        adConfig8.appSourceConfig = resp.getAppSourceConfig();
        adConfig8.userMustang = resp.getUserMustang();
        adConfig8.projectId = resp.getProjectId();
        // Both prices are stored as text, rendered by String.valueOf from whatever numeric form
        // the response holds, so readers of these fields must parse them back.
        adConfig8.wiPrice = String.valueOf(resp.getWiPrice());
        adConfig8.faPrice = String.valueOf(resp.getFaPrice());
        adConfig8.uploadRate = resp.getUploadRate();
        adConfig8.uploadMissPositionList = resp.getUploadMissPositionList();
        adConfig8.closePositionList = resp.getClosePositionListList();
        adConfig8.filterEventList = resp.getFilterEventListList();
        adConfig8.bidCacheTime = resp.getBidCacheTime();
        // convertAdTypeConfigs throws if any entry's ad type is not an integer string, and that
        // exception escapes here, so one bad entry aborts the whole global conversion and no
        // partial AdConfig8 is returned.
        adConfig8.adTypeConfigs = convertAdTypeConfigs(resp.getPositionAdTypeConfigsList());
        adConfig8.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());
        adConfig8.freqConfig = convertFreqConfig(resp.getAdReqFreqConfigDto());
        // The same helper serves both pool lists; base and high pools differ only in which
        // repeated field of the response they come from.
        adConfig8.basePoolConfigs = convertPoolConfigs(resp.getBasePoolConfigListList());
        adConfig8.highPoolConfigs = convertPoolConfigs(resp.getHighPoolConfigListList());
        adConfig8.ip = resp.getIp();
        adConfig8.ksMediaId = resp.getKsMediaId();
        // Only the risk eCPM value survives from the risk message; convertRiskShow wraps it in a
        // FloorConfig.
        adConfig8.riskShow = convertRiskShow(resp.getRiskShowEcpm());
        adConfig8.waterfallDropNum = resp.getWaterfallDropNum();
        adConfig8.waterfallParallel = convertWaterfallParallel(resp.getWaterfallParallelNum());
        adConfig8.bidCacheLimit = resp.getBidCacheLimit();
        adConfig8.presetStrategyTimeout = resp.getPresetStrategyTimeout();
        adConfig8.waterfallDropNum = resp.getWaterfallDropNum();
        adConfig8.waterfallParallel = convertWaterfallParallel(resp.getWaterfallParallelNum());
        // In debug mode the finished config is serialized with fastjson and logged on a background
        // task, so the logging cost stays off the calling thread. The lambda captures adConfig8,
        // which must stay effectively final; and because serialization runs later, the logged JSON
        // reflects the object as it is when the task runs, including any changes the caller makes
        // after this method returns.
        if (SdkBootstrap.isDebugMode()) {
            TaskExecutor.submit(() -> {
                long taskStartTime = System.currentTimeMillis();
                DebugLog.debugChunked(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + JSON.toJSONString(adConfig8));
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1716171615586L) {
                    System.out.println(taskElapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615586L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adConfig8;
    }

    /**
     * Builds one ImpressionLimitGroup per input entry, in the same order, each carrying its
     * position type and its own converted platform limits. An empty input gives an empty list,
     * while a null input gives null.
     */
    private static List<AdConfig8.ImpressionLimitGroup> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> impressionLimitsList) {
        long startTime = System.currentTimeMillis();
        if (impressionLimitsList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615586L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig8.ImpressionLimitGroup> impressionLimitGroups = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO impressionLimit : impressionLimitsList) {
            AdConfig8.ImpressionLimitGroup impressionLimitGroup = new AdConfig8.ImpressionLimitGroup();
            impressionLimitGroup.adPositionType = impressionLimit.getAdPositionType();
            // Each group's platform limits go through convertPlatformLimits, so a null nested list
            // would leave that group's platformLimits null rather than empty.
            impressionLimitGroup.platformLimits = convertPlatformLimits(impressionLimit.getPlatformLimitsList());
            impressionLimitGroups.add(impressionLimitGroup);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615586L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return impressionLimitGroups;
    }


    /**
     * Flat copy of the three limit fields (bidding, platform, time) for each entry, preserving
     * order; no filtering or validation is applied.
     */
    private static List<AdConfig8.PlatformLimitItem> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> platformLimitsList) {
        long startTime = System.currentTimeMillis();
        if (platformLimitsList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615586L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig8.PlatformLimitItem> platformLimitItems = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO platformLimit : platformLimitsList) {
            AdConfig8.PlatformLimitItem platformLimitItem = new AdConfig8.PlatformLimitItem();
            platformLimitItem.limitedBidding = platformLimit.getLimitedBidding();
            platformLimitItem.limitedPlatform = platformLimit.getLimitedPlatform();
            platformLimitItem.limitedTime = platformLimit.getLimitedTime();
            platformLimitItems.add(platformLimitItem);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615586L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return platformLimitItems;
    }

    /**
     * Turns each position ad-type config into an AdStrategy. The strategy starts from
     * AdStrategy.create(), and the two time fields are only overwritten when the source value is
     * positive, so zero or negative source values keep whatever the factory put there.
     */
    private static List<AdConfig8.AdStrategy> convertAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> positionAdTypeConfigsList) {
        long startTime = System.currentTimeMillis();
        if (positionAdTypeConfigsList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615586L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig8.AdStrategy> adStrategies = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig positionAdTypeConfig : positionAdTypeConfigsList) {
            AdConfig8.AdStrategy adStrategy = AdConfig8.AdStrategy.create();
            try {
                // The ad type arrives as a string and must parse as a decimal int, e.g. "3" gives
                // 3. An empty string or any non-numeric text throws NumberFormatException, which
                // is wrapped in a RuntimeException and rethrown, discarding the strategies already
                // built.
                adStrategy.adType = Integer.parseInt(positionAdTypeConfig.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException wrapped = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171615586L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                throw wrapped;
            }
            // Example: an expire time of 300 replaces the default, while 0, the usual value for an
            // unset numeric field, leaves the default in place.
            if (positionAdTypeConfig.getExpireTime() > 0) {
                adStrategy.expireTime = positionAdTypeConfig.getExpireTime();
            }
            if (positionAdTypeConfig.getOverTime() > 0) {
                adStrategy.overTime = positionAdTypeConfig.getOverTime();
            }
            adStrategies.add(adStrategy);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615586L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adStrategies;
    }

    /**
     * Copies the request-frequency settings into AdConfigRules, delegating only the high-price
     * recycle fields to a helper; all other values are taken across as they are.
     */
    private static AdConfig8.AdConfigRules convertFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto adReqFreqConfigDto) {
        long startTime = System.currentTimeMillis();
        if (adReqFreqConfigDto == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615586L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig8.AdConfigRules adConfigRules = new AdConfig8.AdConfigRules();
        adConfigRules.fillSkipRate = adReqFreqConfigDto.getFillSkipRate();
        // The audience list is copied into a new ArrayList, so the rules object gets its own list,
        // even when the source is empty.
        adConfigRules.fillAudienceList = new ArrayList<>(adReqFreqConfigDto.getFillAudienceList());
        adConfigRules.freqTime = adReqFreqConfigDto.getFreqTime();
        adConfigRules.freqAdIdCeil = adReqFreqConfigDto.getFreqAdIdCeil();
        adConfigRules.shareEcpm = adReqFreqConfigDto.getShareEcpm();
        adConfigRules.shareStatus = adReqFreqConfigDto.getShareStatus();
        adConfigRules.mergeStatus = adReqFreqConfigDto.getMergeStatus();
        adConfigRules.firstUnshowRecycleStatus = adReqFreqConfigDto.getFirstUnshowRecycleStatus();
        // Each high-price entry becomes an AdConfigItem pairing an eCPM with a position type; see
        // convertHighPriceFields.
        adConfigRules.highPriceFields = convertHighPriceFields(adReqFreqConfigDto.getHighPriceUnShowRecycleFieldsList());
        adConfigRules.highPriceCacheTime = adReqFreqConfigDto.getHighPriceCacheTime();
        adConfigRules.highPriceBackendNotify = adReqFreqConfigDto.getHighPriceBackendNotify();
        adConfigRules.highPriceUnshowRecycleStatus = adReqFreqConfigDto.getHighPriceUnshowRecycleStatus();
        adConfigRules.bidCacheStatus = adReqFreqConfigDto.getBidCacheStatus();
        // Unlike the audience list, this list is only assigned when it has at least one element;
        // an empty source leaves the field at the value AdConfigRules gives it on construction.
        if (adReqFreqConfigDto.getUnusedSharePoolPositionListCount() > 0) {
            adConfigRules.unusedSharePoolPositionList = new ArrayList<>(adReqFreqConfigDto.getUnusedSharePoolPositionListList());
        }
        adConfigRules.clientBid = adReqFreqConfigDto.getClientBid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615586L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adConfigRules;
    }

    /**
     * Maps each high-price unshown-recycle field to an AdConfigItem with its eCPM and position
     * type, keeping input order; empty input gives an empty list.
     */
    private static List<AdConfig8.AdConfigItem> convertHighPriceFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> highPriceFieldsList) {
        long startTime = System.currentTimeMillis();
        if (highPriceFieldsList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615586L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig8.AdConfigItem> adConfigItems = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField highPriceField : highPriceFieldsList) {
            AdConfig8.AdConfigItem adConfigItem = new AdConfig8.AdConfigItem();
            adConfigItem.ecpm = highPriceField.getEcpm();
            adConfigItem.positionType = highPriceField.getPositionType();
            adConfigItems.add(adConfigItem);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615586L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adConfigItems;
    }

    /**
     * Converts each pool entry into a PositionRule carrying its ad type, pool id and position id
     * list, keeping input order. It is called twice by convertGlobalConfig, once for base pools
     * and once for high pools.
     */
    private static List<AdConfig8.PositionRule> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> poolConfigListList) {
        long startTime = System.currentTimeMillis();
        if (poolConfigListList == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615586L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig8.PositionRule> poolConfigs = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig poolConfig : poolConfigListList) {
            AdConfig8.PositionRule poolConfig1 = new AdConfig8.PositionRule();
            poolConfig1.adType = poolConfig.getAdType();
            poolConfig1.poolId = poolConfig.getPoolId();
            poolConfig1.positionIds = poolConfig.getPositionIdList();
            poolConfigs.add(poolConfig1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615586L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return poolConfigs;
    }

    /**
     * Wraps the single risk eCPM value in a new FloorConfig; no other field of the risk message is
     * read.
     */
    private static AdConfig8.FloorConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo riskShowEcpm) {
        long startTime = System.currentTimeMillis();
        if (riskShowEcpm == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615586L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig8.FloorConfig riskShow = new AdConfig8.FloorConfig();
        riskShow.ecpm = riskShowEcpm.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615586L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return riskShow;
    }


    /**
     * Copies the per-platform parallel request counts, plus the count used for any platform not
     * listed, into a WaterfallParallelConfig without checking their ranges.
     */
    private static AdConfig8.WaterfallParallelConfig convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel waterfallParallelNum) {
        long startTime = System.currentTimeMillis();
        if (waterfallParallelNum == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615586L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig8.WaterfallParallelConfig waterfallParallel = new AdConfig8.WaterfallParallelConfig();
        {
            waterfallParallel.csjParallelNum = waterfallParallelNum.getCsjParallelNum();
            waterfallParallel.gdtParallelNum = waterfallParallelNum.getGdtParallelNum();
            waterfallParallel.baiduParallelNum = waterfallParallelNum.getBaiduParallelNum();
            waterfallParallel.ksParallelNum = waterfallParallelNum.getKsParallelNum();
            waterfallParallel.elsePlatformParallelNum = waterfallParallelNum.getElsePlatformParallelNum();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615586L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return waterfallParallel;
    }


    /**
     * 转换位置配置bean
     */
    public static PositionConfigBean convertPositionConfig(AdConfigProto.AdConfigResp resp) {
        // Fills a PositionConfigBean from the response. String fields are only set when
        // TextUtils.isEmpty says they hold text, and list and map fields only when they have
        // entries, so absent values leave the bean's own defaults in place. Most numeric and
        // boolean fields are copied unconditionally; moduleId and fillAdTargetNum are the
        // exceptions handled below.
        long startTime = System.currentTimeMillis();
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615585L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        PositionConfigBean bean = new PositionConfigBean();
        // Each rule config is converted by convertAdRuleConfig in order; the plain and bid lists
        // share that converter, so a change to it affects both.
        if (resp.getConfigsList() != null && resp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : resp.getConfigsList()) {
                PositionConfigBean.PositionConfigItem item = convertAdRuleConfig(config);
                items.add(item);
            }
            bean.setAdConfig(items);
        }
        // The position type is copied even when it is zero, unlike the name fields that follow.
        bean.setAdPositionType(resp.getAdPositionType());
        if (!TextUtils.isEmpty(resp.getAdPositionTypeName())) {
            bean.setAdPositionTypeName(resp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(resp.getAdPosName())) {
            bean.setAdPosName(resp.getAdPosName());
        }
        // The crowd id is written here as the audience id and again further down as the crowd id,
        // so both bean fields carry the same value.
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            bean.setAudienceId(resp.getCrowdId());
        }
        if (resp.getBidConfigsList() != null && resp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : resp.getBidConfigsList()) {
                PositionConfigBean.PositionConfigItem item = convertAdRuleConfig(config);
                items.add(item);
            }
            bean.setBidConfigs(items);
        }

        // Source and target names differ here: cacheAfterShow maps to cacheEmptyAutoPush and
        // priceRatioStatus maps to cacheNotEmptyAutoBidding; keep the pairing if either side is
        // renamed.
        bean.setCacheEmptyAutoPush(resp.getCacheAfterShow());
        bean.setCacheNotEmptyAutoBidding(resp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(resp.getCpAdPosId())) {
            bean.setCpAdPosId(resp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            bean.setCrowdId(resp.getCrowdId());
        }
        // supportCacheStatus maps to enableCache and highStatus maps to enableCacheHighEcpmAdPool.
        bean.setEnableCache(resp.getSupportCacheStatus());
        bean.setEnableCacheHighEcpmAdPool(resp.getHighStatus());
        // The cast narrows the interval to int; for a long source, values outside the int range
        // lose their high bits instead of being clamped.
        bean.setIntervalTime((int) resp.getIntervalTime());
        if (resp.getLimitAdIdList() != null && resp.getLimitAdIdList().size() > 0) {
            // Both limit lists are copied into new ArrayLists, so the bean owns lists it can
            // change independently of the response.
            bean.setLimitAdId(new ArrayList<>(resp.getLimitAdIdList()));
        }
        if (resp.getLimitPlatformList() != null && resp.getLimitPlatformList().size() > 0) {
            bean.setLimitPlatform(new ArrayList<>(resp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(resp.getLimitStg())) {
            bean.setLimitStg(resp.getLimitStg());
        }
        // Zero is treated as no module; for example 42 is stored as the string "42", while 0
        // leaves the module id unset.
        if (resp.getModuleId() != 0) {
            bean.setModuleId(String.valueOf(resp.getModuleId()));
        }
        if (!TextUtils.isEmpty(resp.getModuleName())) {
            bean.setModuleName(resp.getModuleName());
        }
        bean.setMuted(resp.getMuted());
        if (!TextUtils.isEmpty(resp.getStgId())) {
            bean.setStgId(resp.getStgId());
        }
        if (!TextUtils.isEmpty(resp.getStgName())) {
            bean.setStgName(resp.getStgName());
        }
        bean.setUsePreStg(resp.getUsePreStg());
        if (!TextUtils.isEmpty(resp.getVrAdPosId())) {
            // The source field is vrAdPosId but the setter is setVAdPosId, and the name goes to
            // setVadPosName; the casing differs between the two setters.
            bean.setVAdPosId(resp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getVrAdPosName())) {
            bean.setVadPosName(resp.getVrAdPosName());
        }
        bean.setAlgStrategy(resp.getAlgStrategy());
        // The predicted eCPM map is only copied, into a new HashMap, when it has at least one
        // entry; an empty map leaves the bean's default untouched.
        if (resp.getPredictEcpmMapMap() != null && resp.getPredictEcpmMapCount() > 0) {
            bean.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));
        }
        bean.setPredictId(resp.getPredictId());
        // The fill target is clamped to at least 1: a source value of 0 or -2 becomes 1, while 3
        // stays 3.
        bean.setFillAdTargetNum(Math.max(1, resp.getFillAdTargetNum()));
        // More renamed pairs: bidShowTargetEcpm goes to bidEcpmLimit, strategyAudienceType to
        // autoStrategyType, and realTimeBidType (below) to bidStrategyType.
        bean.setBidEcpmLimit(resp.getBidShowTargetEcpm());
        bean.setAutoStrategyType(resp.getStrategyAudienceType());
        bean.setAutoStrategyId(resp.getAutoStrategyId());
        bean.setIp(resp.getIp());
        bean.setBidStrategyType(resp.getRealTimeBidType());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615585L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * Converts one rule config into a PositionConfigItem, returning null for a null config. Text
     * fields are set only when non-empty and adStyle only when non-zero; every other field is
     * copied as it is.
     */
    private static PositionConfigBean.PositionConfigItem convertAdRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig config) {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171615586L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(config.getAdId())) {
            item.setAdId(config.getAdId());
        }
        if (!TextUtils.isEmpty(config.getAdName())) {
            item.setAdName(config.getAdName());
        }
        if (!TextUtils.isEmpty(config.getAdPlatform())) {
            item.setAdPlatform(config.getAdPlatform());
        }
        // An ad style of 0 counts as unset, so the item keeps its own default style.
        if (config.getAdStyle() != 0) {
            item.setAdStyle(config.getAdStyle());
        }
        item.setAdType(config.getAdType());
        if (!TextUtils.isEmpty(config.getAdTypeName())) {
            item.setAdTypeName(config.getAdTypeName());
        }
        item.setOpenShare(config.getOpenShare());
        // Two ordering values cross under different names: outSort becomes priorityS and inSort
        // becomes weightL.
        item.setPriorityS(config.getOutSort());
        item.setProperty(config.getProperty());
        item.setRevealEcpm(config.getRevealEcpm());
        item.setShakeStatus(config.getShakeStatus());
        // The rule's eCPM is stored as the item's third-party eCPM, separate from the reveal eCPM
        // set above.
        item.setThirdEcpm(config.getEcpm());
        item.setUseIcon(config.getUseIcon());
        item.setWeightL(config.getInSort());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171615586L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return item;
    }

}
