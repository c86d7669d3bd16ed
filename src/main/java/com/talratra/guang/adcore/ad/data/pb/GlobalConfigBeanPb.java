/*
 * Builds at runtime the protobuf schema for the global ad config request and response, and gives
 * each message a typed wrapper that reads or writes fields by their schema names. Callers build a
 * Req through its Builder setters. They read a Resp through getters that return plain values,
 * string lists, or nested wrappers such as AdReqFreqConfigDto, PoolConfig and WaterfallParallel.
 * Every wrapper is tied to its message through a static TYPE created from FILE, and nested getters
 * pass the child's TYPE so the returned objects are typed. Field names in FILE must stay identical
 * to the strings used in the getters and setters.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

import java.util.List;

/**
 * 全局广告配置接口的请求与响应
 */
public final class GlobalConfigBeanPb {

    /**
     * Field kinds map onto getter return types: int32 to int, int64 to long, float64 to double,
     * bool to boolean, string to String, strings to List<String>, messages to a list of wrappers
     * and message to one wrapper. uploadMissPositionList is declared as a single string, while
     * closePositionList and filterEventList are repeated.
     */
    static final Descriptors.FileDescriptor FILE = new PbSchema("guang.globalconfig")
            .message("Req")
                .int32("operationCount")
                .string("supportGroupPackages")
            .message("Resp")
                .string("appSourceConfig")
                .bool("userMustang")
                .string("projectId")
                .float64("wiPrice")
                .float64("faPrice")
                .int32("uploadRate")
                .string("uploadMissPositionList")
                .strings("closePositionList")
                .strings("filterEventList")
                .int64("bidCacheTime")
                .messages("positionAdTypeConfigs", "PositionAdTypeConfig")
                .messages("impressionLimits", "ImpressionLimitVO")
                .message("adReqFreqConfigDto", "AdReqFreqConfigDto")
                .messages("basePoolConfigList", "PoolConfig")
                .messages("highPoolConfigList", "PoolConfig")
                .string("ip")
                .string("ksMediaId")
                .message("riskShowEcpm", "RiskShowVo")
                .int32("waterfallDropNum")
                .message("waterfallParallelNum", "WaterfallParallel")
                .int32("bidCacheLimit")
                .int64("presetStrategyTimeout")
            .message("AdReqFreqConfigDto")
                .int32("fillSkipRate")
                .strings("fillAudience")
                .int32("freqTime")
                .int32("freqAdIdCeil")
                .float64("shareEcpm")
                .int32("shareStatus")
                .int32("mergeStatus")
                .int32("firstUnshowRecycleStatus")
                .messages("highPriceUnShowRecycleFields", "HighPriceUnShowRecycleField")
                .int64("highPriceCacheTime")
                .int32("highPriceBackendNotify")
                .int32("highPriceUnshowRecycleStatus")
                .int32("bidCacheStatus")
                .strings("unusedSharePoolPositionList")
                .int32("clientBid")
            .message("HighPriceUnShowRecycleField")
                .float64("ecpm")
                .int32("positionType")
            .message("ImpressionLimitVO")
                .int32("adPositionType")
                .messages("platformLimits", "PlatformLimitVO")
            .message("PlatformLimitVO")
                .int32("limitedBidding")
                .string("limitedPlatform")
                .int64("limitedTime")
            .message("PoolConfig")
                .int32("adType")
                .string("poolId")
                .strings("positionId")
            .message("PositionAdTypeConfig")
                .string("adType")
                .int64("expireTime")
                .int64("overTime")
            .message("RiskShowVo")
                .float64("riskEcpm")
            .message("WaterfallParallel")
                .int32("csjParallelNum")
                .int32("gdtParallelNum")
                .int32("baiduParallelNum")
                .int32("ksParallelNum")
                .int32("elsePlatformParallelNum")
            .build();

    private GlobalConfigBeanPb() {
    }

    /**
     * The request is only written by callers here, so it offers a builder with two setters and no
     * getters.
     */
    public static final class Req extends PbMessage<Req> {
        public static final Type<Req> TYPE = new Type<>(FILE, "Req", Req::new, Builder::new);

        private Req(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<Req> type() {
            return TYPE;
        }

        /**
         * Entry point for building a request from scratch; each setter returns the same Builder,
         * so calls can be chained.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        public static final class Builder extends PbMessage.Builder<Req, Builder> {
            private Builder() {
                super(TYPE);
            }

            /**
             * set takes the field name as a string, which must match the int32 field declared in
             * FILE.
             */
            public Builder setOperationCount(int value) {
                return set("operationCount", value);
            }

            public Builder setSupportGroupPackages(String value) {
                return set("supportGroupPackages", value);
            }
        }
    }

    /**
     * The response is read-only in this code: its getters read the parsed message, and nested
     * groups come back as wrapper types from this same file.
     */
    public static final class Resp extends PbMessage<Resp> {
        public static final Type<Resp> TYPE = new Type<>(FILE, "Resp", Resp::new, Builder::new);

        private Resp(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<Resp> type() {
            return TYPE;
        }

        /**
         * Returns the schema's default instance, whose scalar fields hold protobuf defaults such
         * as 0, false and the empty string.
         */
        public static Resp getDefaultInstance() {
            return TYPE.getDefaultInstance();
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Builder toBuilder() {
            // Starts from an empty builder and merges this response into it, so the builder begins
            // with every field set here.
            return new Builder().mergeFrom(this);
        }

        public String getAppSourceConfig() {
            return str("appSourceConfig");
        }

        public boolean getUserMustang() {
            return bool("userMustang");
        }

        public String getProjectId() {
            return str("projectId");
        }

        public double getWiPrice() {
            return f64("wiPrice");
        }

        public double getFaPrice() {
            return f64("faPrice");
        }

        public int getUploadRate() {
            return i32("uploadRate");
        }

        /**
         * This is one string field, not a repeated field like closePositionList just below.
         */
        public String getUploadMissPositionList() {
            return str("uploadMissPositionList");
        }

        /**
         * Repeated string field; the elements come back in the order they were stored.
         */
        public List<String> getClosePositionListList() {
            return list("closePositionList");
        }

        public List<String> getFilterEventListList() {
            return list("filterEventList");
        }

        public long getBidCacheTime() {
            return i64("bidCacheTime");
        }

        /**
         * Each element is wrapped through PositionAdTypeConfig.TYPE, so list items offer typed
         * getters instead of raw messages.
         */
        public List<PositionAdTypeConfig> getPositionAdTypeConfigsList() {
            return msgs("positionAdTypeConfigs", PositionAdTypeConfig.TYPE);
        }

        public List<ImpressionLimitVO> getImpressionLimitsList() {
            return msgs("impressionLimits", ImpressionLimitVO.TYPE);
        }

        /**
         * A single nested message holding the frequency, sharing, recycling and bid cache switches
         * read through AdReqFreqConfigDto below.
         */
        public AdReqFreqConfigDto getAdReqFreqConfigDto() {
            return msg("adReqFreqConfigDto", AdReqFreqConfigDto.TYPE);
        }

        /**
         * Both pool lists share the PoolConfig type; base and high pools differ only in which
         * field of Resp they come from.
         */
        public List<PoolConfig> getBasePoolConfigListList() {
            return msgs("basePoolConfigList", PoolConfig.TYPE);
        }

        public List<PoolConfig> getHighPoolConfigListList() {
            return msgs("highPoolConfigList", PoolConfig.TYPE);
        }

        public String getIp() {
            return str("ip");
        }

        public String getKsMediaId() {
            return str("ksMediaId");
        }

        /**
         * The risk price sits inside its own one-field message, so callers read it with
         * getRiskShowEcpm().getRiskEcpm().
         */
        public RiskShowVo getRiskShowEcpm() {
            return msg("riskShowEcpm", RiskShowVo.TYPE);
        }

        public int getWaterfallDropNum() {
            return i32("waterfallDropNum");
        }

        /**
         * Returns the WaterfallParallel message, which carries one int32 count per platform field,
         * not a single number.
         */
        public WaterfallParallel getWaterfallParallelNum() {
            return msg("waterfallParallelNum", WaterfallParallel.TYPE);
        }

        public int getBidCacheLimit() {
            return i32("bidCacheLimit");
        }

        public long getPresetStrategyTimeout() {
            return i64("presetStrategyTimeout");
        }

        public static final class Builder extends PbMessage.Builder<Resp, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }

    /**
     * Nested settings message. Most of its switches are int32, and its repeated fields are
     * fillAudience, highPriceUnShowRecycleFields and unusedSharePoolPositionList.
     */
    public static final class AdReqFreqConfigDto extends PbMessage<AdReqFreqConfigDto> {
        public static final Type<AdReqFreqConfigDto> TYPE = new Type<>(FILE, "AdReqFreqConfigDto", AdReqFreqConfigDto::new, Builder::new);

        private AdReqFreqConfigDto(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<AdReqFreqConfigDto> type() {
            return TYPE;
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        public int getFillSkipRate() {
            return i32("fillSkipRate");
        }

        /**
         * Repeated string field read as a list; its order is the stored order.
         */
        public List<String> getFillAudienceList() {
            return list("fillAudience");
        }

        public int getFreqTime() {
            return i32("freqTime");
        }

        public int getFreqAdIdCeil() {
            return i32("freqAdIdCeil");
        }

        public double getShareEcpm() {
            return f64("shareEcpm");
        }

        public int getShareStatus() {
            return i32("shareStatus");
        }

        public int getMergeStatus() {
            return i32("mergeStatus");
        }

        public int getFirstUnshowRecycleStatus() {
            return i32("firstUnshowRecycleStatus");
        }

        /**
         * Each element pairs a double ecpm with an int positionType; see
         * HighPriceUnShowRecycleField.
         */
        public List<HighPriceUnShowRecycleField> getHighPriceUnShowRecycleFieldsList() {
            return msgs("highPriceUnShowRecycleFields", HighPriceUnShowRecycleField.TYPE);
        }

        public long getHighPriceCacheTime() {
            return i64("highPriceCacheTime");
        }

        public int getHighPriceBackendNotify() {
            return i32("highPriceBackendNotify");
        }

        public int getHighPriceUnshowRecycleStatus() {
            return i32("highPriceUnshowRecycleStatus");
        }

        public int getBidCacheStatus() {
            return i32("bidCacheStatus");
        }

        public List<String> getUnusedSharePoolPositionListList() {
            return list("unusedSharePoolPositionList");
        }

        /**
         * Gives the element count of the same repeated field that
         * getUnusedSharePoolPositionListList returns, using the count helper rather than a list.
         */
        public int getUnusedSharePoolPositionListCount() {
            return count("unusedSharePoolPositionList");
        }

        public int getClientBid() {
            return i32("clientBid");
        }

        public static final class Builder extends PbMessage.Builder<AdReqFreqConfigDto, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }

    /**
     * One entry of the high-price recycle list, holding a double ecpm and an int positionType.
     */
    public static final class HighPriceUnShowRecycleField extends PbMessage<HighPriceUnShowRecycleField> {
        public static final Type<HighPriceUnShowRecycleField> TYPE = new Type<>(FILE, "HighPriceUnShowRecycleField", HighPriceUnShowRecycleField::new, Builder::new);

        private HighPriceUnShowRecycleField(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<HighPriceUnShowRecycleField> type() {
            return TYPE;
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        public double getEcpm() {
            return f64("ecpm");
        }

        public int getPositionType() {
            return i32("positionType");
        }

        public static final class Builder extends PbMessage.Builder<HighPriceUnShowRecycleField, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }

    /**
     * Each entry carries an int adPositionType and its own list of PlatformLimitVO rules.
     */
    public static final class ImpressionLimitVO extends PbMessage<ImpressionLimitVO> {
        public static final Type<ImpressionLimitVO> TYPE = new Type<>(FILE, "ImpressionLimitVO", ImpressionLimitVO::new, Builder::new);

        private ImpressionLimitVO(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<ImpressionLimitVO> type() {
            return TYPE;
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        public int getAdPositionType() {
            return i32("adPositionType");
        }

        public List<PlatformLimitVO> getPlatformLimitsList() {
            return msgs("platformLimits", PlatformLimitVO.TYPE);
        }

        public static final class Builder extends PbMessage.Builder<ImpressionLimitVO, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }

    /**
     * One limit rule: an int32 limitedBidding, a platform name string and an int64 limitedTime
     * returned as long.
     */
    public static final class PlatformLimitVO extends PbMessage<PlatformLimitVO> {
        public static final Type<PlatformLimitVO> TYPE = new Type<>(FILE, "PlatformLimitVO", PlatformLimitVO::new, Builder::new);

        private PlatformLimitVO(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<PlatformLimitVO> type() {
            return TYPE;
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        public int getLimitedBidding() {
            return i32("limitedBidding");
        }

        public String getLimitedPlatform() {
            return str("limitedPlatform");
        }

        public long getLimitedTime() {
            return i64("limitedTime");
        }

        public static final class Builder extends PbMessage.Builder<PlatformLimitVO, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }

    /**
     * Used by both basePoolConfigList and highPoolConfigList. Its adType is an int here, while
     * PositionAdTypeConfig declares adType as a string.
     */
    public static final class PoolConfig extends PbMessage<PoolConfig> {
        public static final Type<PoolConfig> TYPE = new Type<>(FILE, "PoolConfig", PoolConfig::new, Builder::new);

        private PoolConfig(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<PoolConfig> type() {
            return TYPE;
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        public int getAdType() {
            return i32("adType");
        }

        public String getPoolId() {
            return str("poolId");
        }

        public List<String> getPositionIdList() {
            return list("positionId");
        }

        public static final class Builder extends PbMessage.Builder<PoolConfig, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }

    /**
     * adType is declared as a string in this message, so getAdType returns String; expireTime and
     * overTime are both int64 and come back as long.
     */
    public static final class PositionAdTypeConfig extends PbMessage<PositionAdTypeConfig> {
        public static final Type<PositionAdTypeConfig> TYPE = new Type<>(FILE, "PositionAdTypeConfig", PositionAdTypeConfig::new, Builder::new);

        private PositionAdTypeConfig(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<PositionAdTypeConfig> type() {
            return TYPE;
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        public String getAdType() {
            return str("adType");
        }

        public long getExpireTime() {
            return i64("expireTime");
        }

        public long getOverTime() {
            return i64("overTime");
        }

        public static final class Builder extends PbMessage.Builder<PositionAdTypeConfig, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }

    /**
     * Wraps the single double riskEcpm.
     */
    public static final class RiskShowVo extends PbMessage<RiskShowVo> {
        public static final Type<RiskShowVo> TYPE = new Type<>(FILE, "RiskShowVo", RiskShowVo::new, Builder::new);

        private RiskShowVo(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<RiskShowVo> type() {
            return TYPE;
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        public double getRiskEcpm() {
            return f64("riskEcpm");
        }

        public static final class Builder extends PbMessage.Builder<RiskShowVo, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }

    /**
     * Five int32 counts, one per platform field, all read as int.
     */
    public static final class WaterfallParallel extends PbMessage<WaterfallParallel> {
        public static final Type<WaterfallParallel> TYPE = new Type<>(FILE, "WaterfallParallel", WaterfallParallel::new, Builder::new);

        private WaterfallParallel(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<WaterfallParallel> type() {
            return TYPE;
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        public int getCsjParallelNum() {
            return i32("csjParallelNum");
        }

        public int getGdtParallelNum() {
            return i32("gdtParallelNum");
        }

        public int getBaiduParallelNum() {
            return i32("baiduParallelNum");
        }

        public int getKsParallelNum() {
            return i32("ksParallelNum");
        }

        public int getElsePlatformParallelNum() {
            return i32("elsePlatformParallelNum");
        }

        /**
         * Like the other response-side builders, this one adds no setters. It is created only
         * through newBuilderForType, toBuilder and the Builder::new passed to TYPE.
         */
        public static final class Builder extends PbMessage.Builder<WaterfallParallel, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }
}
