package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import lombok.Data;

/**
 * 广告位配置：广告源列表、竞价源列表与策略信息
 */
@Data
public class PositionConfigBean implements Serializable {

    private ArrayList<PositionConfigItem> adConfig;
    private ArrayList<PositionConfigItem> bidConfigs;
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String adPoolId;
    private String adPoolName;
    private String audienceId;
    private String cpAdPosId;
    private String crowdId;
    private String vAdPosId;
    private String vadPosName;
    private String moduleId;
    private String moduleName;
    private String stgId;
    private String stgName;
    private String limitStg;
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private int intervalTime;
    private int muted;
    private boolean usePreStg;
    private boolean algStrategy;
    private Map<String, Double> predictEcpmMap;
    private String predictId;
    private int fillAdTargetNum = 1;
    private double bidEcpmLimit = -1.0d;
    private int autoStrategyType;
    private String autoStrategyId;
    private String ip;
    private int bidStrategyType;
    /** 达到该 ecpm 的广告源统计展示次数，MAX_VALUE 表示不限制 */
    private int ecpmLimit = Integer.MAX_VALUE;
    private int showLimit = Integer.MAX_VALUE;
    private boolean configFromCache;
    private boolean localCacheConfig;
    private boolean usePresetCache;
    private boolean sourceReported;
    private String useLocalStgReason;

    public boolean isAutoStrategy() {
        return autoStrategyType != 0;
    }

    public boolean isBidStrategy() {
        return bidStrategyType != 0;
    }

    public boolean isEmpty() {
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * 广告源配置
     */
    @Data
    public static class PositionConfigItem implements Serializable {
        private String adId;
        private String adName;
        private String adPlatform;
        private int adStyle;
        private int adType;
        private String adTypeName;
        private int openShare;
        private int priorityS;
        private int weightL;
        private String property;
        private int revealEcpm;
        private int shakeStatus;
        private Double thirdEcpm;
        private boolean useIcon;
        private String adProductID;
        private String adPositionID;
        private int adPositionType;
        private String adPositionTypeName;
        private String adPosName;
        private String vAdPosId;
        private String vadPosName;
        private String cpAdPosId;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private int maxShowCount = Integer.MAX_VALUE;
        private int ecpmLimit = Integer.MAX_VALUE;
        private int muted;
        private String ip;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        private boolean usePresetCache;
        private String useLocalStgReason;

        public double getEcpmPrice() {
            return thirdEcpm != null ? thirdEcpm : 0d;
        }

        /** 按广告位与广告源区分的展示次数记录键 */
        public String getRecordShowCountKey() {
            if (adId == null) {
                return null;
            }
            return adPositionID + adPlatform + adId;
        }
    }
}
