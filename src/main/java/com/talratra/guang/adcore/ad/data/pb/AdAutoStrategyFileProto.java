/*
 * Declares the schema for the auto strategy file interface and wraps each of its six messages in a
 * typed PbMessage subclass. FILE holds all message and field declarations. Each wrapper's TYPE
 * binds its class to one message name in FILE and supplies the factories for wrapping a
 * DynamicMessage and creating a Builder, so getters read fields by the same string names FILE
 * declares. The response carries two repeated lists: flash, a tree of strategy configs that nest
 * groups and then items, and addr, entries holding a strategy id, a position type and a url. The
 * request message declares no fields.
 */
package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

import java.util.List;

/**
 * 自动策略文件接口：策略表与策略文件地址
 */
public final class AdAutoStrategyFileProto {

    /**
     * Each message(...) call opens a new message, and the field calls after it, up to the next
     * message(...), belong to it; messages(name, type) declares a repeated field of the named
     * message and strings(...) a repeated string field. The field names are the keys every getter
     * passes to str, i32, f64, msgs and list, and the message names are the second argument of
     * each TYPE, so a rename here must be repeated in those places.
     */
    static final Descriptors.FileDescriptor FILE = new PbSchema("guang.autostrategyfile")
            .message("AdAutoStrategyFileRequest")
            .message("AdAutoStrategyFileResponse")
                .messages("flash", "AdAutoStrategyConfig")
                .messages("addr", "AutoStrategyAddress")
            .message("AdAutoStrategyConfig")
                .string("autoStrategyId")
                .int32("adPositionType")
                .messages("adAutoStrategyTables", "AdAutoStrategyGroup")
            .message("AdAutoStrategyGroup")
                .int32("abscissa")
                .float64("bidPriceHigh")
                .float64("bidPriceLow")
                .messages("autoStrategyDetails", "AdAutoStrategyItem")
                .strings("adPlatforms")
            .message("AdAutoStrategyItem")
                .float64("ecpmGapHigh")
                .float64("ecpmGapLow")
                .int32("ordinate")
                .float64("probability")
            .message("AutoStrategyAddress")
                .string("autoStrategyId")
                .int32("adPositionType")
                .string("url")
            .build();

    private AdAutoStrategyFileProto() {
    }

    public static final class AdAutoStrategyFileRequest extends PbMessage<AdAutoStrategyFileRequest> {
        /**
         * Binds this class to the AdAutoStrategyFileRequest message in FILE; the constructor
         * reference wraps a DynamicMessage and Builder::new creates builders.
         */
        public static final Type<AdAutoStrategyFileRequest> TYPE = new Type<>(FILE, "AdAutoStrategyFileRequest", AdAutoStrategyFileRequest::new, Builder::new);

        /**
         * Private, so instances come through the factory held by TYPE rather than direct
         * construction.
         */
        private AdAutoStrategyFileRequest(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<AdAutoStrategyFileRequest> type() {
            return TYPE;
        }

        /**
         * Only the request types here have a public static newBuilder, because every Builder
         * constructor is private; the response and nested messages get builders from
         * newBuilderForType or toBuilder on an existing instance.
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
            // Starts from an empty Builder and merges this message into it, so the builder begins
            // holding this message's field values.
            return new Builder().mergeFrom(this);
        }

        public static final class Builder extends PbMessage.Builder<AdAutoStrategyFileRequest, Builder> {
            private Builder() {
                super(TYPE);
            }

            /**
             * build_3 only delegates to build() and returns its result.
             */
            public AdAutoStrategyFileRequest build_3() {
                return build();
            }
        }
    }

    public static final class AdAutoStrategyFileResponse extends PbMessage<AdAutoStrategyFileResponse> {
        public static final Type<AdAutoStrategyFileResponse> TYPE = new Type<>(FILE, "AdAutoStrategyFileResponse", AdAutoStrategyFileResponse::new, Builder::new);

        private AdAutoStrategyFileResponse(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<AdAutoStrategyFileResponse> type() {
            return TYPE;
        }

        /**
         * Delegates to TYPE, which owns the default instance for this message.
         */
        public static AdAutoStrategyFileResponse getDefaultInstance() {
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

        public List<AdAutoStrategyConfig> getFlashList() {
            // msgs reads the repeated flash field and wraps each element with
            // AdAutoStrategyConfig.TYPE, matching the element type declared for flash in FILE.
            return msgs("flash", AdAutoStrategyConfig.TYPE);
        }

        public List<AutoStrategyAddress> getAddrList() {
            // Each AutoStrategyAddress repeats the autoStrategyId and adPositionType fields that
            // AdAutoStrategyConfig also carries, plus a url.
            return msgs("addr", AutoStrategyAddress.TYPE);
        }

        public static final class Builder extends PbMessage.Builder<AdAutoStrategyFileResponse, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }

    /**
     * One strategy config: an id, a position type and a list of groups; the list keeps the field
     * name adAutoStrategyTables although its elements are AdAutoStrategyGroup.
     */
    public static final class AdAutoStrategyConfig extends PbMessage<AdAutoStrategyConfig> {
        public static final Type<AdAutoStrategyConfig> TYPE = new Type<>(FILE, "AdAutoStrategyConfig", AdAutoStrategyConfig::new, Builder::new);

        private AdAutoStrategyConfig(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<AdAutoStrategyConfig> type() {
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

        public String getAutoStrategyId() {
            return str("autoStrategyId");
        }

        public int getAdPositionType() {
            return i32("adPositionType");
        }

        public List<AdAutoStrategyGroup> getAdAutoStrategyTablesList() {
            return msgs("adAutoStrategyTables", AdAutoStrategyGroup.TYPE);
        }

        public static final class Builder extends PbMessage.Builder<AdAutoStrategyConfig, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }

    /**
     * Mirrors AdAutoStrategyTable in AdAutoStrategyProto field for field, but it is a distinct
     * Java type bound to a different FileDescriptor, so a group cannot be passed where a table is
     * expected without copying its fields.
     */
    public static final class AdAutoStrategyGroup extends PbMessage<AdAutoStrategyGroup> {
        public static final Type<AdAutoStrategyGroup> TYPE = new Type<>(FILE, "AdAutoStrategyGroup", AdAutoStrategyGroup::new, Builder::new);

        private AdAutoStrategyGroup(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<AdAutoStrategyGroup> type() {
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

        public List<AdAutoStrategyItem> getAutoStrategyDetailsList() {
            return msgs("autoStrategyDetails", AdAutoStrategyItem.TYPE);
        }

        /**
         * getAdPlatformsList_2 returns the repeated adPlatforms strings through list, as declared
         * by strings("adPlatforms") in FILE.
         */
        public List<String> getAdPlatformsList_2() {
            return list("adPlatforms");
        }

        public static final class Builder extends PbMessage.Builder<AdAutoStrategyGroup, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }

    /**
     * Leaf of the strategy tree: ecpmGapHigh, ecpmGapLow and probability are doubles, and ordinate
     * is an int32.
     */
    public static final class AdAutoStrategyItem extends PbMessage<AdAutoStrategyItem> {
        public static final Type<AdAutoStrategyItem> TYPE = new Type<>(FILE, "AdAutoStrategyItem", AdAutoStrategyItem::new, Builder::new);

        private AdAutoStrategyItem(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<AdAutoStrategyItem> type() {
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

        public static final class Builder extends PbMessage.Builder<AdAutoStrategyItem, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }

    /**
     * Entry of the addr list; getUrl gives the url stored alongside the autoStrategyId and
     * adPositionType of the same entry.
     */
    public static final class AutoStrategyAddress extends PbMessage<AutoStrategyAddress> {
        public static final Type<AutoStrategyAddress> TYPE = new Type<>(FILE, "AutoStrategyAddress", AutoStrategyAddress::new, Builder::new);

        private AutoStrategyAddress(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<AutoStrategyAddress> type() {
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

        public String getAutoStrategyId() {
            return str("autoStrategyId");
        }

        public int getAdPositionType() {
            return i32("adPositionType");
        }

        public String getUrl() {
            return str("url");
        }

        public static final class Builder extends PbMessage.Builder<AutoStrategyAddress, Builder> {
            private Builder() {
                super(TYPE);
            }
        }
    }
}
