/*
 * Defines the request and response of a server-to-server bid exchange as protobuf messages built
 * at run time from FILE. The request is a tree: Req holds Ext, App, a list of Imp (each with a
 * Video) and a Device (with Geo and DeviceExt). The response is a Resp holding a list of SeatBid,
 * each holding a list of Bid. Unlike the other bidding beans, every message is a direct nested
 * class of this holder and not of its parent. Setters take finished child messages, so a request
 * is built from the leaves up, and a response is read from Resp down to each Bid's price and
 * notice URLs.
 */
package com.talratra.guang.adsource.gdtsource.bidding.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.PbMessage;
import com.talratra.guang.base.net.proto.PbSchema;

import java.util.List;

/**
 * 广点通服务端竞价的请求与响应
 */
public final class GDTS2SBiddingBean {

    /**
     * The indented field calls attach to the .message(...) above them, and these string names are
     * the keys that set, add, str, f64 and msgs look up below, which the compiler does not check.
     * Two fields share the name ext with different types: Req.ext is Ext while Device.ext is
     * DeviceExt. In the same way, h and w appear separately in Video, Device and Bid.
     */
    static final Descriptors.FileDescriptor FILE = new PbSchema("guang.gdtbidding")
            .message("Req")
                .message("ext", "Ext")
                .message("app", "App")
                .messages("imp", "Imp")
                .message("device", "Device")
            .message("Ext")
                .string("buyerId")
            .message("App")
                .string("id")
                .string("bundle")
                .string("name")
            .message("Imp")
                .string("bidfloorcur")
                .string("tagid")
                .message("video", "Video")
            .message("Video")
                .int32("h")
                .int32("w")
            .message("Device")
                .string("ua")
                .int32("h")
                .int32("w")
                .int32("connectiontype")
                .string("ifa")
                .string("make")
                .string("model")
                .string("osv")
                .string("os")
                .string("devicetype")
                .string("language")
                .message("geo", "Geo")
                .message("ext", "DeviceExt")
            .message("Geo")
                .string("country")
            .message("DeviceExt")
                .string("oaid")
                .string("androidId")
            .message("Resp")
                .string("id")
                .string("bidid")
                .string("cur")
                .string("token")
                .string("nbr")
                .messages("seatbid", "SeatBid")
            .message("SeatBid")
                .string("seat")
                .messages("bid", "Bid")
            .message("Bid")
                .float64("price")
                .string("lurl")
                .string("nurl")
                .string("id")
                .string("impid")
                .string("cid")
                .string("crid")
                .string("bundle")
                .int32("h")
                .int32("w")
            .build();

    /**
     * Private and empty; the holder exists only to scope FILE and the eleven message classes.
     */
    private GDTS2SBiddingBean() {
    }

    public static final class Req extends PbMessage<Req> {
        /**
         * "Req" must match the first message declared in FILE, and Req::new and Builder::new let
         * TYPE create this class and its Builder.
         */
        public static final Type<Req> TYPE = new Type<>(FILE, "Req", Req::new, Builder::new);

        /**
         * Private, so code outside Req reaches it only through the Req::new reference handed to
         * TYPE.
         */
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

        /**
         * Starts an empty Builder and merges this Req into it, giving a builder already filled
         * with the current fields.
         */
        @Override
        public Builder toBuilder() {
            return new Builder().mergeFrom(this);
        }

        /**
         * Req declares no getters, so these four setters are its whole typed surface.
         */
        public static final class Builder extends PbMessage.Builder<Req, Builder> {
            private Builder() {
                super(TYPE);
            }

            /**
             * Takes the built Ext and not its builder, so Ext.newBuilder().setBuyerId(...) is
             * built before this call.
             */
            public Builder setExt(Ext value) {
                return set("ext", value);
            }

            public Builder setApp(App value) {
                return set("app", value);
            }

            /**
             * imp is repeated, so each call appends one Imp, and three calls give three Imp
             * entries.
             */
            public Builder addImp(Imp value) {
                return add("imp", value);
            }

            /**
             * Device is the deepest branch: Geo and DeviceExt are built and set on Device's
             * builder before Device itself is built and passed here.
             */
            public Builder setDevice(Device value) {
                return set("device", value);
            }
        }
    }

    /**
     * A request-level extension holding only buyerId; it is a different message from DeviceExt,
     * although both fill a field named ext.
     */
    public static final class Ext extends PbMessage<Ext> {
        public static final Type<Ext> TYPE = new Type<>(FILE, "Ext", Ext::new, Builder::new);

        private Ext(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<Ext> type() {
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

        public static final class Builder extends PbMessage.Builder<Ext, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setBuyerId(String value) {
                return set("buyerId", value);
            }
        }
    }

    public static final class App extends PbMessage<App> {
        public static final Type<App> TYPE = new Type<>(FILE, "App", App::new, Builder::new);

        private App(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<App> type() {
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

        public static final class Builder extends PbMessage.Builder<App, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setId(String value) {
                return set("id", value);
            }

            public Builder setBundle(String value) {
                return set("bundle", value);
            }

            public Builder setName(String value) {
                return set("name", value);
            }
        }
    }

    /**
     * One element of Req's repeated imp list; its video child is a single Video message and not a
     * list.
     */
    public static final class Imp extends PbMessage<Imp> {
        public static final Type<Imp> TYPE = new Type<>(FILE, "Imp", Imp::new, Builder::new);

        private Imp(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<Imp> type() {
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

        public static final class Builder extends PbMessage.Builder<Imp, Builder> {
            private Builder() {
                super(TYPE);
            }

            /**
             * bidfloorcur is a string in FILE, so the value is passed as text.
             */
            public Builder setBidfloorcur(String value) {
                return set("bidfloorcur", value);
            }

            public Builder setTagid(String value) {
                return set("tagid", value);
            }

            /**
             * Takes a finished Video, built first with its h and w.
             */
            public Builder setVideo(Video value) {
                return set("video", value);
            }
        }
    }

    /**
     * Holds h and w as int32, apart from the fields of the same names in Device and Bid.
     */
    public static final class Video extends PbMessage<Video> {
        public static final Type<Video> TYPE = new Type<>(FILE, "Video", Video::new, Builder::new);

        private Video(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<Video> type() {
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

        public static final class Builder extends PbMessage.Builder<Video, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setH(int value) {
                return set("h", value);
            }

            public Builder setW(int value) {
                return set("w", value);
            }
        }
    }

    /**
     * The largest request part: eleven scalar fields plus two child messages, geo and ext.
     */
    public static final class Device extends PbMessage<Device> {
        public static final Type<Device> TYPE = new Type<>(FILE, "Device", Device::new, Builder::new);

        private Device(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<Device> type() {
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

        public static final class Builder extends PbMessage.Builder<Device, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setUa(String value) {
                return set("ua", value);
            }

            public Builder setH(int value) {
                return set("h", value);
            }

            public Builder setW(int value) {
                return set("w", value);
            }

            /**
             * connectiontype is int32 while devicetype is a string, so the two take different Java
             * types despite their similar names.
             */
            public Builder setConnectiontype(int value) {
                return set("connectiontype", value);
            }

            public Builder setIfa(String value) {
                return set("ifa", value);
            }

            public Builder setMake(String value) {
                return set("make", value);
            }

            public Builder setModel(String value) {
                return set("model", value);
            }

            public Builder setOsv(String value) {
                return set("osv", value);
            }

            public Builder setOs(String value) {
                return set("os", value);
            }

            public Builder setDevicetype(String value) {
                return set("devicetype", value);
            }

            public Builder setLanguage(String value) {
                return set("language", value);
            }

            public Builder setGeo(Geo value) {
                return set("geo", value);
            }

            /**
             * Device's ext field is declared as DeviceExt, so passing the request-level Ext here
             * does not compile; the shared field name does not mean a shared type.
             */
            public Builder setExt(DeviceExt value) {
                return set("ext", value);
            }
        }
    }

    /**
     * A single-field message holding country, which Device.setGeo embeds.
     */
    public static final class Geo extends PbMessage<Geo> {
        public static final Type<Geo> TYPE = new Type<>(FILE, "Geo", Geo::new, Builder::new);

        private Geo(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<Geo> type() {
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

        public static final class Builder extends PbMessage.Builder<Geo, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setCountry(String value) {
                return set("country", value);
            }
        }
    }

    /**
     * Holds the oaid and androidId strings and is attached to Device through its ext field.
     */
    public static final class DeviceExt extends PbMessage<DeviceExt> {
        public static final Type<DeviceExt> TYPE = new Type<>(FILE, "DeviceExt", DeviceExt::new, Builder::new);

        private DeviceExt(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<DeviceExt> type() {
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

        public static final class Builder extends PbMessage.Builder<DeviceExt, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setOaid(String value) {
                return set("oaid", value);
            }

            public Builder setAndroidId(String value) {
                return set("androidId", value);
            }
        }
    }

    /**
     * The response side starts here: Resp, SeatBid and Bid are the classes in this holder with
     * getters.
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
         * Resp is the only class in this holder with getDefaultInstance, and it delegates to TYPE.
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
         * Reads token; id, bidid and cur can be set on the builder but have no getter.
         */
        public String getToken() {
            return str("token");
        }

        /**
         * nbr is declared a string, so it comes back as text and not as a number.
         */
        public String getNbr() {
            return str("nbr");
        }

        /**
         * Returns the repeated seatbid entries typed through SeatBid.TYPE, so a response with two
         * seats yields a list of size 2, and each seat's bids come from getBidList().
         */
        public List<SeatBid> getSeatbidList() {
            return msgs("seatbid", SeatBid.TYPE);
        }

        public static final class Builder extends PbMessage.Builder<Resp, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setId(String value) {
                return set("id", value);
            }

            public Builder setBidid(String value) {
                return set("bidid", value);
            }

            public Builder setCur(String value) {
                return set("cur", value);
            }

            public Builder setToken(String value) {
                return set("token", value);
            }

            public Builder setNbr(String value) {
                return set("nbr", value);
            }

            /**
             * The builder can set every Resp field, including the three without getters, and
             * appends seats one per call.
             */
            public Builder addSeatbid(SeatBid value) {
                return add("seatbid", value);
            }
        }
    }

    /**
     * Groups bids under one seat; seat can be set but has no getter.
     */
    public static final class SeatBid extends PbMessage<SeatBid> {
        public static final Type<SeatBid> TYPE = new Type<>(FILE, "SeatBid", SeatBid::new, Builder::new);

        private SeatBid(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<SeatBid> type() {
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
         * Returns this seat's Bid entries typed through Bid.TYPE, so a Resp with one seat of two
         * bids gives getSeatbidList().get(0).getBidList().size() == 2.
         */
        public List<Bid> getBidList() {
            return msgs("bid", Bid.TYPE);
        }

        public static final class Builder extends PbMessage.Builder<SeatBid, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setSeat(String value) {
                return set("seat", value);
            }

            public Builder addBid(Bid value) {
                return add("bid", value);
            }
        }
    }

    /**
     * The leaf of the response tree: only price, lurl and nurl have getters, and the other seven
     * fields can only be set.
     */
    public static final class Bid extends PbMessage<Bid> {
        public static final Type<Bid> TYPE = new Type<>(FILE, "Bid", Bid::new, Builder::new);

        private Bid(DynamicMessage data) {
            super(data);
        }

        @Override
        protected Type<Bid> type() {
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
         * price is float64 and reads as a double, which matches the plain CSJ bean but not the
         * custom-adx one, which uses int64.
         */
        public double getPrice() {
            return f64("price");
        }

        /**
         * lurl and nurl are single strings per bid, while the CSJ beans keep win and loss URLs as
         * repeated lists.
         */
        public String getLurl() {
            return str("lurl");
        }

        public String getNurl() {
            return str("nurl");
        }

        public static final class Builder extends PbMessage.Builder<Bid, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setPrice(double value) {
                return set("price", value);
            }

            public Builder setLurl(String value) {
                return set("lurl", value);
            }

            public Builder setNurl(String value) {
                return set("nurl", value);
            }

            public Builder setId(String value) {
                return set("id", value);
            }

            public Builder setImpid(String value) {
                return set("impid", value);
            }

            public Builder setCid(String value) {
                return set("cid", value);
            }

            public Builder setCrid(String value) {
                return set("crid", value);
            }

            public Builder setBundle(String value) {
                return set("bundle", value);
            }

            /**
             * Bid carries its own h and w, separate from the fields of the same names in Video and
             * Device.
             */
            public Builder setH(int value) {
                return set("h", value);
            }

            public Builder setW(int value) {
                return set("w", value);
            }
        }
    }
}
