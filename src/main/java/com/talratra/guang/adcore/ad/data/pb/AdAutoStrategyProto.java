/*
 * Declares the auto strategy response schema and typed wrappers over DynamicMessage for its five
 * messages, following the same PbSchema and TYPE pattern as AdAutoStrategyFileProto. The response
 * holds two repeated lists, autoStrategies and autoV2Strategies, and both carry the same
 * AdAutoStrategy message, which nests AdAutoStrategyTable entries and then AdAutoStrategyDetail
 * entries. AdAutoStrategy alone offers parseFrom, which reads a single strategy straight from an
 * InputStream through its TYPE. The request message declares no fields.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

import java.io.InputStream;
import java.util.List;

/**
 * 自动策略接口：各广告位的出价策略表
 */
public final class AdAutoStrategyProto {

    /**
     * Getters below look fields up by the exact strings given here, so a field renamed in this
     * chain must be renamed in its getter too. Both autoStrategies and autoV2Strategies name
     * AdAutoStrategy as their element type, so they differ only by field name.
     */
    static final Descriptors.FileDescriptor FILE = new PbSchema("guang.autostrategy")
            .message("AdAutoStrategyRequest")
            .message("AdAutoStrategyResponse")
                .messages("autoStrategies", "AdAutoStrategy")
                .messages("autoV2Strategies", "AdAutoStrategy")
            .message("AdAutoStrategy")
                .string("autoStrategyId")
                .int32("adPositionType")
                .messages("adAutoStrategyTables", "AdAutoStrategyTable")
            .message("AdAutoStrategyTable")
                .int32("abscissa")
                .float64("bidPriceHigh")
                .float64("bidPriceLow")
                .messages("autoStrategyDetails", "AdAutoStrategyDetail")
                .strings("adPlatforms")
            .message("AdAutoStrategyDetail")
                .float64("ecpmGapHigh")
                .float64("ecpmGapLow")
                .int32("ordinate")
                .float64("probability")
            .build();

    private AdAutoStrategyProto() {
    }

    public static final class AdAutoStrategyRequest extends PbMessage<AdAutoStrategyRequest> {
        /**
         * Binds this class to the AdAutoStrategyRequest message in FILE and supplies the wrap and
         * builder factories.
         */
        public static final Type<AdAutoStrategyRequest> TYPE = new Type<>(FILE, "AdAutoStrategyRequest", AdAutoStrategyRequest::new, Builder::new);

        private AdAutoStrategyRequest(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<AdAutoStrategyRequest> type() {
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

        public static final class Builder extends PbMessage.Builder<AdAutoStrategyRequest, Builder> {
            /**
             * The request declares no fields, so this builder has no setters and build_3 yields an
             * empty request.
             */
            private Builder() {
                super(TYPE);
            }

            public AdAutoStrategyRequest build_3() {
                return build();
            }
        }
    }

    public static final class AdAutoStrategyResponse extends PbMessage<AdAutoStrategyResponse> {
        public static final Type<AdAutoStrategyResponse> TYPE = new Type<>(FILE, "AdAutoStrategyResponse", AdAutoStrategyResponse::new, Builder::new);

        private AdAutoStrategyResponse(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<AdAutoStrategyResponse> type() {
            return TYPE;
        }

        /**
         * Delegates to TYPE, which owns the default instance for this message.
         */
        public static AdAutoStrategyResponse getDefaultInstance() {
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

        public List<AdAutoStrategy> getAutoStrategiesList() {
            return msgs("autoStrategies", AdAutoStrategy.TYPE);
        }

        public List<AdAutoStrategy> getAutoV2StrategiesList() {
            // Wraps each element with AdAutoStrategy.TYPE, the same type getAutoStrategiesList
            // uses, so both lists share one Java element type.
            return msgs("autoV2Strategies", AdAutoStrategy.TYPE);
        }

        public static final class Builder extends PbMessage.Builder<AdAutoStrategyResponse, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }

    public static final class AdAutoStrategy extends PbMessage<AdAutoStrategy> {
        public static final Type<AdAutoStrategy> TYPE = new Type<>(FILE, "AdAutoStrategy", AdAutoStrategy::new, Builder::new);

        private AdAutoStrategy(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<AdAutoStrategy> type() {
            return TYPE;
        }

        /**
         * Parses one AdAutoStrategy, not a whole response, from the stream through TYPE; malformed
         * input surfaces as the declared InvalidProtocolBufferException.
         */
        public static AdAutoStrategy parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return TYPE.parseFrom(input);
        }

        @Override
        public Builder newBuilderForType() {
            return new Builder();
        }

        @Override
        public Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        public String getAutoStrategyId() {
            return str("autoStrategyId");
        }

        public int getAdPositionType() {
            return i32("adPositionType");
        }

        public List<AdAutoStrategyTable> getAdAutoStrategyTablesList() {
            // Each element is wrapped with AdAutoStrategyTable.TYPE, the element type FILE
            // declares for adAutoStrategyTables.
            return msgs("adAutoStrategyTables", AdAutoStrategyTable.TYPE);
        }

        public static final class Builder extends PbMessage.Builder<AdAutoStrategy, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }

    /**
     * One table of a strategy: an int32 abscissa, bidPriceHigh and bidPriceLow as doubles, a list
     * of details and the adPlatforms strings.
     */
    public static final class AdAutoStrategyTable extends PbMessage<AdAutoStrategyTable> {
        public static final Type<AdAutoStrategyTable> TYPE = new Type<>(FILE, "AdAutoStrategyTable", AdAutoStrategyTable::new, Builder::new);

        private AdAutoStrategyTable(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<AdAutoStrategyTable> type() {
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

        public int getAbscissa() {
            return i32("abscissa");
        }

        public double getBidPriceHigh() {
            return f64("bidPriceHigh");
        }

        public double getBidPriceLow() {
            return f64("bidPriceLow");
        }

        public List<AdAutoStrategyDetail> getAutoStrategyDetailsList() {
            return msgs("autoStrategyDetails", AdAutoStrategyDetail.TYPE);
        }

        /**
         * getAdPlatformsList_2 returns the repeated adPlatforms strings through list.
         */
        public List<String> getAdPlatformsList_2() {
            return list("adPlatforms");
        }

        public static final class Builder extends PbMessage.Builder<AdAutoStrategyTable, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }

    /**
     * Leaf of the strategy tree: ecpmGapHigh, ecpmGapLow and probability are doubles, and ordinate
     * is an int32.
     */
    public static final class AdAutoStrategyDetail extends PbMessage<AdAutoStrategyDetail> {
        public static final Type<AdAutoStrategyDetail> TYPE = new Type<>(FILE, "AdAutoStrategyDetail", AdAutoStrategyDetail::new, Builder::new);

        private AdAutoStrategyDetail(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<AdAutoStrategyDetail> type() {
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

        public double getEcpmGapHigh() {
            return f64("ecpmGapHigh");
        }

        public double getEcpmGapLow() {
            return f64("ecpmGapLow");
        }

        public int getOrdinate() {
            return i32("ordinate");
        }

        public double getProbability() {
            return f64("probability");
        }

        public static final class Builder extends PbMessage.Builder<AdAutoStrategyDetail, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }
}
