/*
 * Describes a bid request and its response as protobuf messages defined at run time instead of by
 * generated classes. FILE declares both message layouts by name, and each wrapper class binds to
 * one of them through its TYPE, reading and writing fields by the same string names. A caller
 * fills a Req through its Builder and reads a returned Resp through typed getters, and the notice
 * URL lists come back as read-only views.
 */
package com.talratra.guang.adsource.csjsource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

import java.util.List;

/**
 * 穿山甲服务端竞价的请求与结果
 */
public final class CSJS2SBiddingBean {

    /**
     * The field names given here are the keys that the set, add, str, i32, f64 and list calls
     * below look up, so renaming one means changing both places, and the compiler checks neither.
     * Req carries token and the repeated adsLots strings, and Resp carries status, price, markup
     * and two repeated notice-URL lists.
     */
    static final Descriptors.FileDescriptor FILE = new PbSchema("guang.csjbidding")
            .message("Req")
                .string("token")
                .strings("adsLots")
            .message("Resp")
                .int32("statusCode")
                .int32("reason")
                .string("desc")
                .float64("price")
                .string("adm")
                .strings("winNoticeUrl")
                .strings("lossNoticeUrl")
            .build();

    /**
     * Private and empty, so the class serves only to hold FILE and the two message types.
     */
    private CSJS2SBiddingBean() {
    }

    public static final class Req extends PbMessage<Req> {
        /**
         * The "Req" string must match the message name declared in FILE, and Req::new and
         * Builder::new let TYPE create instances and builders of this exact class.
         */
        public static final Type<Req> TYPE = new Type<>(FILE, "Req", Req::new, Builder::new);

        private Req(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<Req> type() {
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

        public static final class Builder extends PbMessage.Builder<Req, Builder> {
            private Builder() {
                super(TYPE);
            }

            /**
             * Returns the same message the inherited build() produces, typed as Req.
             */
            public Req build_3() {
                return build();
            }

            public Builder setToken(String value) {
                return set("token", value);
            }

            /**
             * Each call adds one entry to the repeated adsLots field instead of replacing it, so
             * two lots need two calls.
             */
            public Builder addAdsLots(String value) {
                return add("adsLots", value);
            }
        }
    }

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
         * Delegates to TYPE, so the default Resp is the one TYPE holds for the Resp message of
         * FILE, and Req has no such method.
         */
        public static Resp getDefaultInstance() {
            return TYPE.getDefaultInstance();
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

        public int getStatusCode() {
            return i32("statusCode");
        }

        public String getDesc() {
            return str("desc");
        }

        /**
         * price is declared float64 here, so it reads as a double, while the custom-adx bean
         * declares its price as int64.
         */
        public double getPrice() {
            return f64("price");
        }

        public String getAdm() {
            return str("adm");
        }

        /**
         * Copies the repeated winNoticeUrl strings into a new LazyStringArrayList and returns its
         * unmodifiable view, so callers cannot add to or clear the list they receive, and each
         * call makes a fresh copy.
         */
        public ProtocolStringList getWinNoticeUrlList_2() {
            return new LazyStringArrayList(this.<String>list("winNoticeUrl")).getUnmodifiableView();
        }

        /**
         * Uses the same copy-and-wrap as the win list, over lossNoticeUrl.
         */
        public ProtocolStringList getLossNoticeUrlList_2() {
            return new LazyStringArrayList(this.<String>list("lossNoticeUrl")).getUnmodifiableView();
        }

        public static final class Builder extends PbMessage.Builder<Resp, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Resp build_3() {
                return build();
            }

            public Builder setStatusCode(int value) {
                return set("statusCode", value);
            }

            /**
             * Resp declares no getter for reason, unlike statusCode and desc.
             */
            public Builder setReason(int value) {
                return set("reason", value);
            }

            public Builder setDesc(String value) {
                return set("desc", value);
            }

            public Builder setPrice(double value) {
                return set("price", value);
            }

            public Builder setAdm(String value) {
                return set("adm", value);
            }

            public Builder addWinNoticeUrl(String value) {
                return add("winNoticeUrl", value);
            }

            public Builder addLossNoticeUrl(String value) {
                return add("lossNoticeUrl", value);
            }
        }
    }
}
