/*
 * Describes a bid request as plain public fields, which fastjson maps to the JSON keys given in
 * each @JSONField. The Java names can change freely, but the name attributes fix the wire format.
 * Nested static classes cover the app, the device with its extension and location, each impression
 * with optional video limits, and an SDK extension block. The only logic here is one field
 * default; callers fill the fields and fastjson reads them through the annotations.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

    @JSONField(name = "imp")
    public List<Impression> impressions;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "id")
    public String requestId;

    @JSONField(name = "ext")
    public SdkExt extension;

    /**
     * A nullable list. fastjson leaves null fields out of its output by default, so an unset
     * currency list sends no cur key.
     */
    @Nullable
    @JSONField(name = "cur")
    public List<String> currencies;

    public static class App {
        @JSONField(name = "bundle")
        public String bundle;
        @JSONField(name = "name")
        @Nullable
        public String appName;
        @JSONField(name = "id")
        public String appId;
    }

    public static class Device {
        /**
         * Primitive ints default to 0 and, unlike null objects, are always written. An unset
         * height, width or connectionType therefore goes out as 0 instead of being omitted.
         */
        @JSONField(name = "h")
        public int height;
        @JSONField(name = "ua")
        public String userAgent;
        @JSONField(name = "ext")
        public DeviceExt ext;
        @JSONField(name = "ipv6")
        public String ipv6;
        @JSONField(name = "didmd5")
        public String didMd5;
        @JSONField(name = "ip")
        public String ip;
        @JSONField(name = "ifa")
        public String ifa;
        @JSONField(name = "connectiontype")
        public int connectionType;
        @Nullable
        @JSONField(name = "model")
        public String model;
        @Nullable
        @JSONField(name = "devicetype")
        public String deviceType;
        @Nullable
        @JSONField(name = "language")
        public String language;
        @JSONField(name = "w")
        public int width;
        /**
         * os is the only field with a default: it starts as a decoded constant. It is therefore
         * sent even if the caller never sets it, unless the caller assigns null.
         */
        @Nullable
        @JSONField(name = "os")
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});
        @Nullable
        @JSONField(name = "make")
        public String make;
        @Nullable
        @JSONField(name = "geo")
        public Geo geo;
        @Nullable
        @JSONField(name = "osv")
        public String osVersion;

        public static class DeviceExt {
            @JSONField(name = "oaid")
            public String oaid;
            @Nullable
            @JSONField(name = "time_zone")
            public String timeZone;
            @JSONField(name = "android_id")
            public String androidId;
        }

        public static class Geo {
            @JSONField(name = "country")
            public String country;
            /**
             * Held in lon because long is a Java keyword and cannot be a field name; the
             * annotation still writes the key long. Both coordinates are strings, not numbers.
             */
            @JSONField(name = "long")
            public String lon;
            @JSONField(name = "lat")
            public String lat;
        }

    }

    public static class Impression {
        @JSONField(name = "video")
        @Nullable
        public Video video;
        @JSONField(name = "id")
        public String impId;
        @JSONField(name = "tagid")
        public String tagId;
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        public static class Video {
            /**
             * The durations are boxed Integers, so an unset one stays null and is dropped. The int
             * width and height are always sent.
             */
            @Nullable
            @JSONField(name = "maxduration")
            public Integer maxDuration;
            @JSONField(name = "h")
            public int height;
            @JSONField(name = "w")
            public int width;
            @Nullable
            @JSONField(name = "minduration")
            public Integer minDuration;
        }

    }

    public static class SdkExt {

        @JSONField(name = "buyer_id")
        public String buyerId;
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVer;
        /**
         * The Boolean wrappers give three states: true, false, or null when unknown, which omits
         * the key.
         */
        @Nullable
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;

        @Nullable
        @JSONField(name = "support_splash_zoomout")
        public Boolean supportSplashZoomout;

        @Nullable
        @JSONField(name = "support_h265")
        public Boolean supportH265;


    }
}
