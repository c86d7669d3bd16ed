/*
 * Builds a server-to-server ad bid request from app, screen, network and device data and hands the
 * parsed reply to a ResultCallback3. A single instance is created lazily through a holder class
 * and carries the SdkBootstrap context into BaseApiClient2. requestBid reads the AdConfigManager2
 * fallback flag on each call and picks a path. The JSON path fills a BidRequest object, posts it
 * through the shared Volley queue and maps the JSON reply field by field into
 * GDTS2SBiddingBean.Resp. The protobuf path builds a GDTS2SBiddingBean.Req and lets
 * ProtoRequestCreator send it and parse the reply. Both paths map the network type to the same
 * connection codes.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Gdt S2S 广告竞价
 */
public final class GdtS2SBidder extends BaseApiClient2 {

    /**
     * The JVM initialises this holder class only when it is first touched, on the first
     * getInstance call, and class initialisation runs once, so the instance is created once
     * without explicit locking.
     */
    private static class SingletonHolder {
        private static final GdtS2SBidder instance = new GdtS2SBidder();

        private SingletonHolder() {
        }

        public static GdtS2SBidder getInstance() {
            // The elapsed-time check around the field read prints only when the interval exceeds
            // the fixed threshold; it never changes the returned instance.
            long l = System.currentTimeMillis();
            GdtS2SBidder bidder = instance;
            long time = System.currentTimeMillis() - l;
            if (time > 1716171616857L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return bidder;
        }
    }

    /**
     * Public entry point that delegates to the holder, so every caller shares the same bidder and
     * the same base-client state.
     */
    public static GdtS2SBidder getInstance() {
        long l = System.currentTimeMillis();
        GdtS2SBidder bidder = SingletonHolder.getInstance();
        long time = System.currentTimeMillis() - l;
        if (time > 1716171616858L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return bidder;
    }

    /**
     * The context is read from SdkBootstrap when the holder first builds the instance, so the
     * bidder keeps whatever context SdkBootstrap holds at that moment.
     */
    private GdtS2SBidder() {
        super(SdkBootstrap.getContext());
    }

    /**
     * This override returns null on every call; the timing lines around it do not affect the
     * result.
     */
    @Override
    public String getFunName() {
        long l = System.currentTimeMillis();


        long time = System.currentTimeMillis() - l;
        if (time > 1716171616858L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * The outcome reaches resultCallback through onSuccess or onError. This usually happens later
     * from a network listener, but the JSON path calls onError at once if building or queueing the
     * request throws. The ip argument is used only by the JSON path.
     */
    public void requestBid(String appId, String posId, String buyerId, String ip, ResultCallback3<GDTS2SBiddingBean.Resp> resultCallback) {
        long l = System.currentTimeMillis();

        // The flag is checked on every call, so a config change takes effect on the next bid
        // request without rebuilding the singleton.
        if (AdConfigManager2.getInstance().isUseFallback()) {
            requestBidJson(appId, posId, buyerId, ip, resultCallback);
        } else {
            requestBidProto(appId, posId, buyerId, resultCallback);
        }
        long time = System.currentTimeMillis() - l;
        if (time > 1716171616858L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds the request as plain objects, serialises them to JSON and posts them. The reply is
     * rebuilt into the same protobuf Resp type that the proto path returns, so callers see one
     * result type.
     */
    private void requestBidJson(String appId, String posId, String buyerId, String ip, ResultCallback3<GDTS2SBiddingBean.Resp> resultCallback) {
        long l = System.currentTimeMillis();

        // 构建广点通竞价请求参数
        BidRequest bidRequest = new BidRequest();
        //本次广告请求唯一标识
        bidRequest.requestId = EventReporter7.getSessionId();

        BidRequest.Impression impression = new BidRequest.Impression();
        //曝光id
        impression.impId = EventReporter7.getSessionId();
        //价格货币类型
        impression.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        // The video size uses the app screen height and width, while the device below takes the
        // full screen height with the app screen width.
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        impression.tagId = posId;
        // The request always carries exactly one impression, tagged with the caller's posId.
        List<BidRequest.Impression> impressions = new ArrayList<>();
        impressions.add(impression);
        bidRequest.impressions = impressions;

        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();
        bidRequest.app = app;

        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo.getUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Network types map as ethernet 1, Wi-Fi 2, 2G 4, 3G 5 and 4G 6. Any other type, including
        // unknown or no network, gives 0, and code 3 is never produced.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        device.ifa = DeviceInfo.getIfa(SdkBootstrap.getContext());
        // 设备标识的MD5摘要
        device.didMd5 = Md5Util.stringMd5(device.ifa);
        // The IP comes from the caller and is not detected here.
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;

        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});


        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        // OAID and Android ID travel in the device extension object rather than in the top-level
        // device fields.
        deviceExt.oaid = SdkBootstrap.getInstance().getOaid();
        deviceExt.androidId = DeviceInfoHelper.getDeviceIdOrFallback(SdkBootstrap.getContext());
        device.ext = deviceExt;
        bidRequest.device = device;

        BidRequest.SdkExt sdkExt = new BidRequest.SdkExt();
        sdkExt.buyerId = buyerId;
        bidRequest.extension = sdkExt;

        // The endpoint string is fixed; it is captured by both listeners below for their log
        // lines.
        String urlString = StringDecoder.decode(new byte[]{},
                new byte[]{});
        try {
            // fastjson serialises the object graph and the text is reparsed into an org.json
            // JSONObject because BaseRequest2 takes that type. A failure here skips the network
            // call and goes to the outer catch.
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(bidRequest));
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + urlString);
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The request is only queued here; the response and error lambdas run later, after
            // this method has returned.
            NetworkQueues.getSharedQueue(SdkBootstrap.getContext()).add(new BaseRequest2(Request.Method.POST, urlString, jsonObject, response -> {
                long l1 = System.currentTimeMillis();

                DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + urlString);
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {

                    // Every top-level field uses optString with an empty default, so a missing key
                    // yields an empty string instead of an exception.
                    GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                            .setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    JSONArray seatBidJ = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A missing or empty seat array still produces a successful Resp with no seat
                    // bids.
                    if (null != seatBidJ && seatBidJ.length() > 0) {
                        for (int i = 0; i < seatBidJ.length(); i++) {
                            JSONObject seatBidJO = seatBidJ.optJSONObject(i);
                            // Null or non-object entries in the array are skipped, not reported.
                            if (null != seatBidJO) {
                                GDTS2SBiddingBean.SeatBid.Builder seatBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                        .setSeat(seatBidJO.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                JSONArray bidJSONArray = seatBidJO.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (null != bidJSONArray && bidJSONArray.length() > 0) {
                                    for (int l2 = 0; l2 < bidJSONArray.length(); l2++) {
                                        JSONObject bidJO = bidJSONArray.optJSONObject(l2);
                                        if (null != bidJO) {
                                            // The price goes through Double.parseDouble, so a
                                            // non-numeric value throws and the catch below turns
                                            // the whole reply into an error. Missing h or w fall
                                            // back to the request's device size; for example, a
                                            // bid without h gets device.height.
                                            GDTS2SBiddingBean.Bid.Builder bidBuilder = GDTS2SBiddingBean.Bid.newBuilder()
                                                    .setPrice(Double.parseDouble(bidJO.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                            StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                    .setLurl(bidJO.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setNurl(bidJO.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setId(bidJO.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setImpid(bidJO.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setCid(bidJO.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setCrid(bidJO.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setBundle(bidJO.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setH(bidJO.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.height))
                                                    .setW(bidJO.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.width));

                                            seatBuilder.addBid(bidBuilder.build());
                                        }
                                    }
                                }
                                // A seat is added even when it holds no bids.
                                respBuilder.addSeatbid(seatBuilder.build());
                            }
                        }

                    }
                    // Success is reported only after every seat and bid has been mapped, so the
                    // callback never sees a partly built Resp.
                    resultCallback.onSuccess(respBuilder.build());
                } catch (Exception e) {
                    // Any mapping exception ends here and its message, which may be null, goes to
                    // onError in place of a result.
                    resultCallback.onError(e.getMessage());
                }


                long time1 = System.currentTimeMillis() - l1;
                if (time1 > 1716171616858L) {
                    System.out.println(time1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }, error -> {
                long l1 = System.currentTimeMillis();
                // This fixed default message is kept when Volley passes a null error.
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    msg = error.getMessage();
                }
                DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + urlString);
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Errors are logged with the URL before the callback so the log order matches the
                // request flow.
                resultCallback.onError(msg);
                long time1 = System.currentTimeMillis() - l1;
                if (time1 > 1716171616858L) {
                    System.out.println(time1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }

            }));
        } catch (Exception e) {
            // This catch covers serialisation and queueing only, and it calls onError
            // synchronously on the caller's thread.
            resultCallback.onError(e.getMessage());
        }
        long time = System.currentTimeMillis() - l;
        if (time > 1716171616858L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds the protobuf request directly and leaves sending and parsing of the reply to
     * ProtoRequestCreator.
     */
    private void requestBidProto(String appId, String posId, String buyerId, ResultCallback3<GDTS2SBiddingBean.Resp> resultCallback) {
        long l = System.currentTimeMillis();

        // Same code table as the JSON path, with 0 kept as the default for unmatched types.
        int connectionType = 0;
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        }

        // Protobuf builders throw NullPointerException on null strings, so each nullable input
        // goes through nullToEmpty first.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(StringDefaults.nullToEmpty(buyerId)).build();
        GDTS2SBiddingBean.App app =
                GDTS2SBiddingBean.App.newBuilder().setId(StringDefaults.nullToEmpty(appId))
                        .setBundle(StringDefaults.nullToEmpty(AppUtils.getAppPackageName()))
                        .setName(StringDefaults.nullToEmpty(AppUtils.getAppName())).build();
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder().setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{})).setTagid(StringDefaults.nullToEmpty(posId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).build()).build();
        // Unlike the JSON path, this device message carries no MD5 digest and no IP, and only the
        // constant strings go in without nullToEmpty.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder().setUa(StringDefaults.nullToEmpty(DeviceInfo.getUserAgent())).setH(ScreenUtils.getScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).setConnectiontype(connectionType).setIfa(StringDefaults.nullToEmpty(DeviceInfo.getIfa(SdkBootstrap.getContext())))
                .setMake(StringDefaults.nullToEmpty(Build.MANUFACTURER)).setModel(StringDefaults.nullToEmpty(Build.MODEL)).setOsv(StringDefaults.nullToEmpty(Build.VERSION.RELEASE)).setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode(new byte[]{}, new byte[]{})).build()).
                setExt(GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(StringDefaults.nullToEmpty(SdkBootstrap.getInstance().getOaid()))
                        .setAndroidId(StringDefaults.nullToEmpty(DeviceInfoHelper.getDeviceIdOrFallback(SdkBootstrap.getContext()))).build()).build();

        // The default Resp instance serves as the parse prototype for the reply. The cast is
        // needed because the builder's build returns a broader type. The URL joins a
        // state-dependent value and two fixed strings through concatWithTimestamp, and priority 1
        // is passed to the request.
        ProtoRequestCreator protoRequestCreator = (ProtoRequestCreator) ProtoRequestCreator.newBuilder(mContext, GDTS2SBiddingBean.Resp.getDefaultInstance()).setRequest(GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext).setApp(app).addImp(imp).setDevice(device).build())
                .setUrl(DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getStateDependentValue(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setPriority(1).setSuccessListener(resp -> {
            long l1 = System.currentTimeMillis();

            // JsonFormat printing runs only when the debug filter is on, so normal runs skip
            // converting the response to text.
            if (DebugLog.isFilterEnabled()) {
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
            }

            // The parsed Resp goes to the caller unchanged; no field mapping happens on this path.
            resultCallback.onSuccess(resp);

            long time1 = System.currentTimeMillis() - l1;
            if (time1 > 1716171616858L) {
                System.out.println(time1 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }).setErrorListener(error -> {
            long l1 = System.currentTimeMillis();

            // The error's message is forwarded as is, with no default text as in the JSON path.
            resultCallback.onError(error.getMessage());
            long time1 = System.currentTimeMillis() - l1;
            if (time1 > 1716171616858L) {
                System.out.println(time1 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }).build();
        // execute sends the request; both listeners fire later, after this method has returned.
        protoRequestCreator.execute();
        long time = System.currentTimeMillis() - l;
        if (time > 1716171616858L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
