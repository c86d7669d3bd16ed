/*
 * Groups high-eCPM pool items and bottom pool items, each split by outcome into a success list and
 * an error list typed by subclass. HighEcpmPositionConfigItem adds cache and duration settings to
 * PositionConfigBean. isSuccess returns true for it and for SuccessPositionConfigItem, and false
 * only for ErrorPositionConfigItem. The two bottom pool lists reuse the item types of
 * BottomAdPoolConfig.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 高价广告池配置：配置成功的广告池与配置失败（附失败原因）的广告池，以及同样两类的兜底广告池
 */
public class HighEcpmPositionConfigBean {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * 一个高价广告池：广告池配置及其缓存补充策略
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        /** 缓存少于该数量时补充 */
        public int minCacheCount;
        public int stepCount;
        public int maxDuration;
        public int minDuration;
        public String errorMsg;
        /** 竞价广告展示的价格下限 */
        public Double bidLimitEcpm;

        public boolean isSuccess() {
            return true;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
