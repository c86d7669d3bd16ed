/*
 * Models a custom-adx bid exchange as protobuf messages defined at run time: a BidRequest listing
 * ad slots, and a BidResponse holding ads whose creative carries markup and notice URLs. The
 * nested Java classes mirror the underscore-joined message names in FILE, so BidRequest.AdSlot
 * binds to BidRequest_AdSlot and BidResponse.Ad.MaterialMeta binds to BidResponse_Ad_MaterialMeta.
 * Requests are built from the bottom up: each AdSlot is built first and then added to the
 * BidRequest builder. Responses are read from the top down, from BidResponse by index into an Ad
 * and then into its creative.
 */
package com.talratra.guang.adsource.csjsource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

import java.util.List;

/**
 * 穿山甲服务端竞价（自定义 adx）的请求与响应
 */
public final class CSJS2SBiddingCustomBean {

    /**
     * The second argument of messages(...) and message(...) names the element message by its
     * string, so it must equal a later .message(...) name exactly. ads is read through count and
     * msgAt, while creative is read through msg as a single value. price under BidResponse_Ad is
     * int64, so it reads as a long here, while the plain CSJ bean uses float64.
     */
    static final Descriptors.FileDescriptor FILE = new PbSchema("guang.csjcustombidding")
            .message("BidRequest")
                .string("requestId")
                .string("adxName")
                .string("ip")
                .messages("adslots", "BidRequest_AdSlot")
                .string("sdkToken")
            .message("BidRequest_AdSlot")
                .string("id")
            .message("BidResponse")
                .int32("statusCode")
                .int32("reason")
                .string("desc")
                .messages("ads", "BidResponse_Ad")
            .message("BidResponse_Ad")
                .int64("price")
                .message("creative", "BidResponse_Ad_MaterialMeta")
            .message("BidResponse_Ad_MaterialMeta")
                .string("adm")
                .strings("winNoticeUrl")
                .strings("lossNoticeUrl")
            .build();

    /**
     * Private and empty; the class only groups FILE and the nested message types.
     */
    private CSJS2SBiddingCustomBean() {
    }

    public static final class BidRequest extends PbMessage<BidRequest> {
        /**
         * Bound to the "BidRequest" entry of FILE, and the two constructor references let TYPE
         * make this class and its Builder.
         */
        public static final Type<BidRequest> TYPE = new Type<>(FILE, "BidRequest", BidRequest::new, Builder::new);

        private BidRequest(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<BidRequest> type() {
            return TYPE;
        }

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

        public static final class Builder extends PbMessage.Builder<BidRequest, Builder> {
            private Builder() {
                super(TYPE);
            }

            public BidRequest build_3() {
                return build();
            }

            public Builder setRequestId(String value) {
                return set("requestId", value);
            }

            public Builder setAdxName(String value) {
                return set("adxName", value);
            }

            public Builder setIp(String value) {
                return set("ip", value);
            }

            /**
             * Takes a finished AdSlot, so the slot is built from its own builder before it is
             * added, and each call appends one more slot to adslots.
             */
            public Builder addAdslots(BidRequest.AdSlot value) {
                return add("adslots", value);
            }

            public Builder setSdkToken(String value) {
                return set("sdkToken", value);
            }
        }

        public static final class AdSlot extends PbMessage<AdSlot> {
            /**
             * The message is named "BidRequest_AdSlot" because FILE joins nesting into one flat
             * name, while the Java class sits inside BidRequest.
             */
            public static final Type<AdSlot> TYPE = new Type<>(FILE, "BidRequest_AdSlot", AdSlot::new, Builder::new);

            private AdSlot(DynamicMessage data) {
                super(data);
            }

            @Override
            protected Type<AdSlot> type() {
                return TYPE;
            }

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

            public static final class Builder extends PbMessage.Builder<AdSlot, Builder> {
                private Builder() {
                    super(TYPE);
                }

                /**
                 * Returns the same message as the inherited build(), typed as AdSlot, ready to
                 * pass to addAdslots.
                 */
                public AdSlot build_3() {
                    return build();
                }

                public Builder setId(String value) {
                    return set("id", value);
                }
            }
        }
    }

    public static final class BidResponse extends PbMessage<BidResponse> {
        public static final Type<BidResponse> TYPE = new Type<>(FILE, "BidResponse", BidResponse::new, Builder::new);

        private BidResponse(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<BidResponse> type() {
            return TYPE;
        }

        /**
         * Delegates to TYPE for the default BidResponse. There is no static newBuilder here, and
         * the Builder constructor is private, so code outside reaches a builder only through
         * newBuilderForType(), toBuilder() or TYPE.
         */
        public static BidResponse getDefaultInstance() {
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

        public int getStatusCode() {
            return i32("statusCode");
        }

        public int getReason() {
            return i32("reason");
        }

        public String getDesc() {
            return str("desc");
        }

        /**
         * Gives the upper bound for getAds: valid indexes run from 0 to getAdsCount() - 1, so with
         * three ads, getAds(2) is the last.
         */
        public int getAdsCount() {
            return count("ads");
        }

        /**
         * Reads one element of the repeated ads field and wraps it as an Ad through Ad.TYPE.
         */
        public BidResponse.Ad getAds(int index) {
            return msgAt("ads", index, BidResponse.Ad.TYPE);
        }

        /**
         * Declares no setters of its own, unlike the request builders.
         */
        public static final class Builder extends PbMessage.Builder<BidResponse, Builder> {
            private Builder() {
                super(TYPE);
            }
        }

        public static final class Ad extends PbMessage<Ad> {
            public static final Type<Ad> TYPE = new Type<>(FILE, "BidResponse_Ad", Ad::new, Builder::new);

            private Ad(DynamicMessage data) {
                super(data);
            }

            @Override
            protected Type<Ad> type() {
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

            /**
             * Read with i64 because FILE declares price int64, so the value is a whole number and
             * not a fractional price.
             */
            public long getPrice() {
                return i64("price");
            }

            /**
             * Returns the single creative message typed as MaterialMeta, and the markup and notice
             * URLs are reached through this getter.
             */
            public BidResponse.Ad.MaterialMeta getCreative() {
                return msg("creative", BidResponse.Ad.MaterialMeta.TYPE);
            }

            public static final class Builder extends PbMessage.Builder<Ad, Builder> {
                private Builder() {
                    super(TYPE);
                }
            }

            public static final class MaterialMeta extends PbMessage<MaterialMeta> {
                /**
                 * The name joins three levels with underscores and matches the last message FILE
                 * declares.
                 */
                public static final Type<MaterialMeta> TYPE = new Type<>(FILE, "BidResponse_Ad_MaterialMeta", MaterialMeta::new, Builder::new);

                private MaterialMeta(DynamicMessage data) {
                    super(data);
                }

                @Override
                protected Type<MaterialMeta> type() {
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

                public String getAdm() {
                    return str("adm");
                }

                /**
                 * Returns the list as list() gives it, without the copy and unmodifiable wrapper
                 * that CSJS2SBiddingBean.Resp applies to the same field.
                 */
                public List<String> getWinNoticeUrlList_2() {
                    return list("winNoticeUrl");
                }

                /**
                 * Counts the repeated winNoticeUrl entries, so a creative with two win URLs gives
                 * 2.
                 */
                public int getWinNoticeUrlCount() {
                    return count("winNoticeUrl");
                }

                public List<String> getLossNoticeUrlList_2() {
                    return list("lossNoticeUrl");
                }

                /**
                 * Counts the repeated lossNoticeUrl entries in the same way as the win count.
                 */
                public int getLossNoticeUrlCount() {
                    return count("lossNoticeUrl");
                }

                public static final class Builder extends PbMessage.Builder<MaterialMeta, Builder> {
                    private Builder() {
                        super(TYPE);
                    }
                }
            }
        }
    }
}
