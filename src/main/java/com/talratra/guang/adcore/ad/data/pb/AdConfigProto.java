/*
 * Defines the ad configuration request and response schema and wraps its three messages in typed
 * PbMessage classes. Callers fill AdConfigRequest through its Builder, whose setters write named
 * fields and whose putAllMaxBidEcpmMap fills a string-to-double map. AdConfigResp is read through
 * getters keyed by the same field names, including two repeated AdRuleConfig lists, configs and
 * bidConfigs, and the predictEcpmMap. AdRuleConfig is nested in AdConfigResp in Java but is a flat
 * message named AdConfigResp_AdRuleConfig in the schema. Only the request builder has setters; the
 * response classes expose getters.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

import java.util.List;
import java.util.Map;

/**
 * 广告位配置接口的请求与响应
 */
public final class AdConfigProto {

    /**
     * map(name, keyType, valueType) declares a map field; maxBidEcpmMap and predictEcpmMap both
     * use string keys and double values, which is what the Map<String, Double> accessors below
     * rely on. realTimeBidType is declared in both the request and the response, and the nested
     * rule message is registered under its flat name.
     */
    static final Descriptors.FileDescriptor FILE = new PbSchema("guang.adconfig")
            .message("AdConfigRequest")
                .string("position")
                .string("sessionId")
                .bool("realtimeBid")
                .string("networkType")
                .int32("operationCount")
                .int32("realTimeBidType")
                .string("preStgId")
                .bool("bidSupport")
                .int32("stgType")
                .float64("cachePrice")
                .map("maxBidEcpmMap", FieldDescriptorProto.Type.TYPE_STRING, FieldDescriptorProto.Type.TYPE_DOUBLE)
            .message("AdConfigResp")
                .messages("configs", "AdConfigResp_AdRuleConfig")
                .int32("adPositionType")
                .string("adPositionTypeName")
                .string("adPosName")
                .string("crowdId")
                .messages("bidConfigs", "AdConfigResp_AdRuleConfig")
                .bool("cacheAfterShow")
                .bool("priceRatioStatus")
                .string("cpAdPosId")
                .bool("supportCacheStatus")
                .bool("highStatus")
                .int64("intervalTime")
                .strings("limitAdId")
                .strings("limitPlatform")
                .string("limitStg")
                .int32("moduleId")
                .string("moduleName")
                .int32("muted")
                .string("stgId")
                .string("stgName")
                .bool("usePreStg")
                .string("vrAdPosId")
                .string("vrAdPosName")
                .bool("algStrategy")
                .map("predictEcpmMap", FieldDescriptorProto.Type.TYPE_STRING, FieldDescriptorProto.Type.TYPE_DOUBLE)
                .string("predictId")
                .int32("fillAdTargetNum")
                .float64("bidShowTargetEcpm")
                .int32("strategyAudienceType")
                .string("autoStrategyId")
                .string("ip")
                .int32("realTimeBidType")
            .message("AdConfigResp_AdRuleConfig")
                .string("adId")
                .string("adName")
                .string("adPlatform")
                .int32("adStyle")
                .int32("adType")
                .string("adTypeName")
                .int32("openShare")
                .int32("outSort")
                .string("property")
                .int32("revealEcpm")
                .int32("shakeStatus")
                .float64("ecpm")
                .bool("useIcon")
                .int32("inSort")
            .build();

    private AdConfigProto() {
    }

    public static final class AdConfigRequest extends PbMessage<AdConfigRequest> {
        /**
         * Binds this class to the AdConfigRequest message in FILE and supplies the wrap and
         * builder factories.
         */
        public static final Type<AdConfigRequest> TYPE = new Type<>(FILE, "AdConfigRequest", AdConfigRequest::new, Builder::new);

        private AdConfigRequest(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<AdConfigRequest> type() {
            return TYPE;
        }

        /**
         * Public way to start a request from scratch, because the Builder constructor is private.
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

        public static final class Builder extends PbMessage.Builder<AdConfigRequest, Builder> {
            private Builder() {
                super(TYPE);
            }

            /**
             * Each setter writes one named field through set and returns the builder so calls can
             * chain; the string key must match the field declared in FILE.
             */
            public Builder setPosition(String value) {
                return set("position", value);
            }

            public Builder setSessionId(String value) {
                return set("sessionId", value);
            }

            public Builder setRealtimeBid(boolean value) {
                return set("realtimeBid", value);
            }

            public Builder setNetworkType(String value) {
                return set("networkType", value);
            }

            public Builder setOperationCount(int value) {
                return set("operationCount", value);
            }

            public Builder setRealTimeBidType(int value) {
                return set("realTimeBidType", value);
            }

            public Builder setPreStgId(String value) {
                return set("preStgId", value);
            }

            public Builder setBidSupport(boolean value) {
                return set("bidSupport", value);
            }

            public Builder setStgType(int value) {
                return set("stgType", value);
            }

            /**
             * cachePrice is declared float64, matching the Java double taken here; the int setters
             * likewise feed int32 fields.
             */
            public Builder setCachePrice(double value) {
                return set("cachePrice", value);
            }

            /**
             * Adds every entry of values to maxBidEcpmMap through putAll, with string keys and
             * double values as the map field declares.
             */
            public Builder putAllMaxBidEcpmMap(Map<String, Double> values) {
                return putAll("maxBidEcpmMap", values);
            }
        }
    }

    public static final class AdConfigResp extends PbMessage<AdConfigResp> {
        public static final Type<AdConfigResp> TYPE = new Type<>(FILE, "AdConfigResp", AdConfigResp::new, Builder::new);

        private AdConfigResp(DynamicMessage data) {
            super(data);
        }

        /**
         * Hands PbMessage the TYPE for this class, naming the schema message it reads from.
         */
        @Override
        protected Type<AdConfigResp> type() {
            return TYPE;
        }

        /**
         * Delegates to TYPE, which owns the default instance for this message.
         */
        public static AdConfigResp getDefaultInstance() {
            return TYPE.getDefaultInstance();
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        /**
         * configs and bidConfigs are separate repeated fields of the same rule message; msgs wraps
         * each element with AdRuleConfig.TYPE.
         */
        public List<AdConfigResp.AdRuleConfig> getConfigsList() {
            return msgs("configs", AdConfigResp.AdRuleConfig.TYPE);
        }

        public int getAdPositionType() {
            return i32("adPositionType");
        }

        public String getAdPositionTypeName() {
            return str("adPositionTypeName");
        }

        public String getAdPosName() {
            return str("adPosName");
        }

        public String getCrowdId() {
            return str("crowdId");
        }

        public List<AdConfigResp.AdRuleConfig> getBidConfigsList() {
            return msgs("bidConfigs", AdConfigResp.AdRuleConfig.TYPE);
        }

        public boolean getCacheAfterShow() {
            return bool("cacheAfterShow");
        }

        public boolean getPriceRatioStatus() {
            return bool("priceRatioStatus");
        }

        public String getCpAdPosId() {
            return str("cpAdPosId");
        }

        public boolean getSupportCacheStatus() {
            return bool("supportCacheStatus");
        }

        public boolean getHighStatus() {
            return bool("highStatus");
        }

        /**
         * intervalTime is the only int64 field in this schema, hence the long return type.
         */
        public long getIntervalTime() {
            return i64("intervalTime");
        }

        /**
         * limitAdId and limitPlatform are repeated string fields, returned as lists through list.
         */
        public List<String> getLimitAdIdList() {
            return list("limitAdId");
        }

        public List<String> getLimitPlatformList() {
            return list("limitPlatform");
        }

        public String getLimitStg() {
            return str("limitStg");
        }

        public int getModuleId() {
            return i32("moduleId");
        }

        public String getModuleName() {
            return str("moduleName");
        }

        /**
         * muted is declared int32, so it comes back as an int rather than a boolean.
         */
        public int getMuted() {
            return i32("muted");
        }

        public String getStgId() {
            return str("stgId");
        }

        public String getStgName() {
            return str("stgName");
        }

        public boolean getUsePreStg() {
            return bool("usePreStg");
        }

        public String getVrAdPosId() {
            return str("vrAdPosId");
        }

        public String getVrAdPosName() {
            return str("vrAdPosName");
        }

        public boolean getAlgStrategy() {
            return bool("algStrategy");
        }

        /**
         * Returns the whole predictEcpmMap with string keys and double values;
         * getPredictEcpmMapCount reads the entry count of the same field through count.
         */
        public Map<String, Double> getPredictEcpmMapMap() {
            return map("predictEcpmMap");
        }

        public int getPredictEcpmMapCount() {
            return count("predictEcpmMap");
        }

        public String getPredictId() {
            return str("predictId");
        }

        public int getFillAdTargetNum() {
            return i32("fillAdTargetNum");
        }

        public double getBidShowTargetEcpm() {
            return f64("bidShowTargetEcpm");
        }

        public int getStrategyAudienceType() {
            return i32("strategyAudienceType");
        }

        public String getAutoStrategyId() {
            return str("autoStrategyId");
        }

        public String getIp() {
            return str("ip");
        }

        /**
         * Reads the response's own realTimeBidType, a field separate from the one the request
         * builder writes with setRealTimeBidType.
         */
        public int getRealTimeBidType() {
            return i32("realTimeBidType");
        }

        public static final class Builder extends PbMessage.Builder<AdConfigResp, Builder> {
            private Builder() {
                super(TYPE);
            }
        }

        /**
         * Nested in AdConfigResp in Java, but its TYPE names the flat schema message
         * AdConfigResp_AdRuleConfig, and that string must stay in step with the message(...) call
         * in FILE.
         */
        public static final class AdRuleConfig extends PbMessage<AdRuleConfig> {
            public static final Type<AdRuleConfig> TYPE = new Type<>(FILE, "AdConfigResp_AdRuleConfig", AdRuleConfig::new, Builder::new);

            private AdRuleConfig(DynamicMessage data) {
                super(data);
            }

            @Override
            protected Type<AdRuleConfig> type() {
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

            public String getAdId() {
                return str("adId");
            }

            public String getAdName() {
                return str("adName");
            }

            public String getAdPlatform() {
                return str("adPlatform");
            }

            public int getAdStyle() {
                return i32("adStyle");
            }

            public int getAdType() {
                return i32("adType");
            }

            public String getAdTypeName() {
                return str("adTypeName");
            }

            public int getOpenShare() {
                return i32("openShare");
            }

            public int getOutSort() {
                return i32("outSort");
            }

            public String getProperty() {
                return str("property");
            }

            public int getRevealEcpm() {
                return i32("revealEcpm");
            }

            public int getShakeStatus() {
                return i32("shakeStatus");
            }

            /**
             * ecpm is the only float64 field of a rule; outSort, inSort and the other numeric
             * fields are int32.
             */
            public double getEcpm() {
                return f64("ecpm");
            }

            public boolean getUseIcon() {
                return bool("useIcon");
            }

            public int getInSort() {
                return i32("inSort");
            }

            public static final class Builder extends PbMessage.Builder<AdRuleConfig, Builder> {
                private Builder() {
                    super(TYPE);
                }
            }
        }
    }
}
