/*
 * Describes a bid request and response as protobuf messages built at run time from FILE. The
 * request holds an sdkToken string and a list of AdImpInfo entries, each naming one position by a
 * 64-bit posId. The response wraps a KsOriginResponse, whose result code, error text and list of
 * AdBids carry the outcome, and each AdBids holds long prices plus one win and one loss notice
 * URL. A caller builds the AdImpInfo entries first and adds them to Req, then reads
 * Resp.getKsOriginResponse() and walks its AdBids.
 */
package com.talratra.guang.adsource.kuaishousource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

import java.util.List;

/**
 * 快手服务端竞价的请求与响应
 */
public final class KuaiShouS2SBiddingBean {

    /**
     * Every numeric field here is int64 (posId, result, llsid, creativeId, ecpm, bidEcpm), so each
     * maps to a Java long. The win and loss notice URLs are single strings and not lists as in the
     * CSJ beans.
     */
    static final Descriptors.FileDescriptor FILE = new PbSchema("guang.ksbidding")
            .message("Req")
                .string("sdkToken")
                .messages("adImpInfo", "AdImpInfo")
            .message("AdImpInfo")
                .int64("posId")
            .message("Resp")
                .string("requestId")
                .message("ksOriginResponse", "KsOriginResponse")
            .message("KsOriginResponse")
                .int64("result")
                .string("errorMsg")
                .int64("llsid")
                .string("egid")
                .string("cookie")
                .string("impAdInfo")
                .string("extra")
                .messages("adBids", "AdBids")
            .message("AdBids")
                .int64("creativeId")
                .int64("ecpm")
                .int64("bidEcpm")
                .string("winNoticeUrl")
                .string("lossNoticeUrl")
            .build();

    /**
     * Private and empty, so the class only scopes FILE and its five message types.
     */
    private KuaiShouS2SBiddingBean() {
    }

    public static final class Req extends PbMessage<Req> {
        /**
         * "Req" names the first FILE message, and Req::new and Builder::new let TYPE create this
         * class and its Builder.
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

            public Builder setSdkToken(String value) {
                return set("sdkToken", value);
            }

            /**
             * Each call appends one AdImpInfo to the repeated adImpInfo field, so requesting two
             * positions means two calls, each with its own built AdImpInfo.
             */
            public Builder addAdImpInfo(AdImpInfo value) {
                return add("adImpInfo", value);
            }
        }
    }

    public static final class AdImpInfo extends PbMessage<AdImpInfo> {
        public static final Type<AdImpInfo> TYPE = new Type<>(FILE, "AdImpInfo", AdImpInfo::new, Builder::new);

        private AdImpInfo(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<AdImpInfo> type() {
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

        public static final class Builder extends PbMessage.Builder<AdImpInfo, Builder> {
            private Builder() {
                super(TYPE);
            }

            /**
             * posId is int64, so it takes a long, and an id such as 9000000000 that overflows int
             * still fits.
             */
            public Builder setPosId(long value) {
                return set("posId", value);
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
         * Resp is the only class here with getDefaultInstance, and it delegates to TYPE.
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

        /**
         * The only getter on Resp: requestId can be set but not read back, so readers go through
         * this message.
         */
        public KsOriginResponse getKsOriginResponse() {
            return msg("ksOriginResponse", KsOriginResponse.TYPE);
        }

        public static final class Builder extends PbMessage.Builder<Resp, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setRequestId(String value) {
                return set("requestId", value);
            }

            /**
             * Takes a KsOriginResponse that is already built, with its adBids added.
             */
            public Builder setKsOriginResponse(KsOriginResponse value) {
                return set("ksOriginResponse", value);
            }
        }
    }

    /**
     * result, errorMsg and the adBids list can be read, while llsid, egid, cookie, impAdInfo and
     * extra can only be set.
     */
    public static final class KsOriginResponse extends PbMessage<KsOriginResponse> {
        public static final Type<KsOriginResponse> TYPE = new Type<>(FILE, "KsOriginResponse", KsOriginResponse::new, Builder::new);

        private KsOriginResponse(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<KsOriginResponse> type() {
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

        /**
         * result is int64 and so returns a long, which is compared against long values.
         */
        public long getResult() {
            return i64("result");
        }

        public String getErrorMsg() {
            return str("errorMsg");
        }

        /**
         * Returns all adBids typed through AdBids.TYPE. getAdBids(i) reads a single entry, with i
         * running from 0 to the list size minus 1, so with two bids getAdBids(1) is the last.
         */
        public List<AdBids> getAdBidsList() {
            return msgs("adBids", AdBids.TYPE);
        }

        public AdBids getAdBids(int index) {
            return msgAt("adBids", index, AdBids.TYPE);
        }

        public static final class Builder extends PbMessage.Builder<KsOriginResponse, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setResult(long value) {
                return set("result", value);
            }

            public Builder setErrorMsg(String value) {
                return set("errorMsg", value);
            }

            public Builder setLlsid(long value) {
                return set("llsid", value);
            }

            public Builder setEgid(String value) {
                return set("egid", value);
            }

            public Builder setCookie(String value) {
                return set("cookie", value);
            }

            public Builder setImpAdInfo(String value) {
                return set("impAdInfo", value);
            }

            public Builder setExtra(String value) {
                return set("extra", value);
            }

            /**
             * Appends one AdBids to the end of the list, while setAdBids below writes at a given
             * index instead.
             */
            public Builder addAdBids(AdBids value) {
                return add("adBids", value);
            }

            /**
             * Writes the entry at index instead of appending, so use it for a position already
             * filled by addAdBids, such as 0 after one add.
             */
            public Builder setAdBids(int index, AdBids value) {
                return setAt("adBids", index, value);
            }
        }
    }

    /**
     * One bid: creativeId can only be set, while ecpm, bidEcpm and the two notice URLs have
     * getters.
     */
    public static final class AdBids extends PbMessage<AdBids> {
        public static final Type<AdBids> TYPE = new Type<>(FILE, "AdBids", AdBids::new, Builder::new);

        private AdBids(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<AdBids> type() {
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

        /**
         * ecpm and bidEcpm are separate int64 fields, each read as a long, and nothing here
         * derives one from the other.
         */
        public long getEcpm() {
            return i64("ecpm");
        }

        public long getBidEcpm() {
            return i64("bidEcpm");
        }

        /**
         * A single URL string per bid, not a list as in the win notice fields of the CSJ beans.
         */
        public String getWinNoticeUrl() {
            return str("winNoticeUrl");
        }

        public String getLossNoticeUrl() {
            return str("lossNoticeUrl");
        }

        public static final class Builder extends PbMessage.Builder<AdBids, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setCreativeId(long value) {
                return set("creativeId", value);
            }

            public Builder setEcpm(long value) {
                return set("ecpm", value);
            }

            public Builder setBidEcpm(long value) {
                return set("bidEcpm", value);
            }

            public Builder setWinNoticeUrl(String value) {
                return set("winNoticeUrl", value);
            }

            public Builder setLossNoticeUrl(String value) {
                return set("lossNoticeUrl", value);
            }
        }
    }
}
