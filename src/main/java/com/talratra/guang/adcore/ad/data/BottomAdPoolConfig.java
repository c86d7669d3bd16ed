/*
 * Holds bottom ad pool settings in two lists whose element types record the outcome:
 * SuccessPositionConfigItem, whose isSuccess returns true, and ErrorPositionConfigItem, which
 * overrides it to return false. Each item is a full PositionConfigBean, so it is Serializable and
 * carries the position's source lists and strategy fields.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 兜底广告池配置：配置成功的广告池与配置失败（附失败原因）的广告池
 */
public class BottomAdPoolConfig {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    /**
     * Stores both lists as given, while the no-argument constructor leaves them null.
     */
    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** 一个兜底广告池的广告位配置 */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        /** 该广告池至少缓存的广告数 */
        public int minCacheAdCount;
        public String errorMsg;

        public boolean isSuccess() {
            return true;
        }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
