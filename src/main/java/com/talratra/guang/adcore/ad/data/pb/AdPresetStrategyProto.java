/*
 * Builds the protobuf schema for preset strategy data at runtime and wraps its two messages in
 * typed classes that read fields by their schema names. PresetStrategyData holds a repeated list
 * of PersetStrategy entries. Each entry nests an AdConfigResp, so this schema is built with
 * AdConfigProto.FILE as its dependency and names that type by its full name. Callers parse bytes
 * through PresetStrategyData.parseFrom and then walk the entries by index.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

import java.util.List;

/**
 * 预置策略文件：各广告位的预置广告位配置
 */
public final class AdPresetStrategyProto {

    /**
     * The field calls after each message call belong to that message. The getters below look
     * fields up by these exact strings, so renaming a field here means changing the matching
     * getter string too.
     */
    static final Descriptors.FileDescriptor FILE = new PbSchema("guang.presetstrategy", AdConfigProto.FILE)
            .message("PresetStrategyData")
                .messages("data", "PersetStrategy")
            .message("PersetStrategy")
                .message("adConfig", "guang.adconfig.AdConfigResp")
                .strings("adPositionIdList")
                .int32("adPositionType")
                .string("adPositionTypeName")
            .build();

    private AdPresetStrategyProto() {
    }

    public static final class PresetStrategyData extends PbMessage<PresetStrategyData> {
        /**
         * TYPE ties the message name in FILE to this class's constructor and builder, and both
         * parsing and nested reads go through it.
         */
        public static final Type<PresetStrategyData> TYPE = new Type<>(FILE, "PresetStrategyData", PresetStrategyData::new, Builder::new);

        private PresetStrategyData(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<PresetStrategyData> type() {
            return TYPE;
        }

        public static PresetStrategyData parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return TYPE.parseFrom(bytes);
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        public int getDataCount() {
            return count("data");
        }

        /**
         * The index runs from 0 to getDataCount() minus 1; a list with three entries is read as
         * getData(0) through getData(2).
         */
        public PersetStrategy getData(int index) {
            return msgAt("data", index, PersetStrategy.TYPE);
        }

        public static final class Builder extends PbMessage.Builder<PresetStrategyData, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }

    public static final class PersetStrategy extends PbMessage<PersetStrategy> {
        public static final Type<PersetStrategy> TYPE = new Type<>(FILE, "PersetStrategy", PersetStrategy::new, Builder::new);

        private PersetStrategy(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<PersetStrategy> type() {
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

        public AdConfigProto.AdConfigResp getAdConfig() {
            // Reads the nested config with the AdConfigResp TYPE from AdConfigProto, the type this
            // schema pulls in through its dependency.
            return msg("adConfig", AdConfigProto.AdConfigResp.TYPE);
        }

        public List<String> getAdPositionIdListList_2() {
            return list("adPositionIdList");
        }

        public int getAdPositionType() {
            return i32("adPositionType");
        }

        public String getAdPositionTypeName() {
            return str("adPositionTypeName");
        }

        public static final class Builder extends PbMessage.Builder<PersetStrategy, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }
}
