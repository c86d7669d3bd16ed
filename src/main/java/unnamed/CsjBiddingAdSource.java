/*
 * Runs a server-to-server bidding flow for the ad SDK and reports its outcomes over HTTP. loadAd
 * sends the subclass's bid token to CsjS2sBiddingSource. On the main thread, a successful reply
 * passes the markup, the price and the win and loss notice lists (as JSON strings) to initParams.
 * Any other reply goes through postReport and sendTracking, which mark the load failed and fire
 * the lower-price notices. The adMarkup field links the steps: onResponse writes it, startLoad
 * puts the price into it, and buildAdSlot attaches it to the slot with withBid. The rest fills
 * reportData from SDK payloads and callback maps.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * CSJ 的选择竞价基类
 */
public abstract class CsjBiddingAdSource extends BiddingAdLoader {
    /**
     * Bid markup from the last bid reply. onResponse sets it even when the reply fails, and
     * startLoad puts the price into it when preload is off. buildAdSlot attaches it only when it
     * is non-empty. startLoad dereferences it when preload is off, so by then a reply must have
     * set it.
     */
    public String adMarkup;
    /**
     * Not assigned in this class, so it stays false unless a subclass or caller sets it. When
     * true, buildAdSlot asks the builder for render control.
     */
    public boolean supportRenderControl;

    /**
     * Passes every argument straight to BiddingAdLoader; this class adds no construction state of
     * its own.
     */
    public CsjBiddingAdSource(Context context, AdBaseController mAdRequest,
                              PositionConfigBean.PositionConfigItem positionConfigBean, AdListener4 layerAdListener,
                              AdSlotState mAdContainer, String adLadderId) {
        super(context, mAdRequest, positionConfigBean, layerAdListener, mAdContainer, adLadderId);
    }

    /**
     * Builds one slot for adCodeId. Image size is set in pixels and express size in dp. For
     * example, a 1080x2340 px screen at density 3 gives roughly 360x780 dp. Subclass options,
     * render control and bid markup are layered on in that order before building.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();

        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                .setUserID(getUserId())//用户id
                .setMediaExtra(getMediaExtra())//附加参数
                .setOrientation(1);//期望视频的播放方向

        // Runs before render control and withBid, so an override can add slot options without
        // later steps undoing them.
        configureSlotBuilder(builder);

        if (supportRenderControl) {
            builder.supportRenderControl();
        }

        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        AdSlot adSlot;
        // Splash slots are sized to their container instead of the whole screen. A 1080x1920 px
        // container at density 3 becomes 1080x1920 image size and roughly 360x640 dp express size.
        // A container that is not laid out yet (width or height 0) keeps the screen size. A
        // missing container also leaves the screen size set above.
        if (getAdSourceType() == AdSourceType.SPLASH && adContainer != null) {
            ViewGroup container = adContainer.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                } else {
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                }
            }
        }

        adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Creates a new TTAdNative bound to this loader's context on every call. Nothing is cached, so
     * callers should keep the instance they get.
     */
    public TTAdNative createAdNative2() {
        long startTime = System.currentTimeMillis();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ttAdNative;
    }

    /**
     * When AdConfigManager2 reports bidding enabled, the slot gets adPositionId as prime rit and
     * getLoadCount() as load sequence. Otherwise the builder is left unchanged and only a log line
     * is written.
     */
    public void configureSlotBuilder(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        if (AdConfigManager2.getInstance().isBiddingEnabled()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCodeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadCount());
            builder.setPrimeRit(adPositionId).setAdloadSeq(getLoadCount());
        } else {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCodeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports preload support for this source type.
     */
    @Override
    public boolean supportsPreload() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always allows loading; availability is checked later, in loadAd, through isAvailable().
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void loadWithBidPrice() {
        long startTime = System.currentTimeMillis();
        if (adUnitId != null && isAvailable()) {
            List<String> trackingUrls = JSON.parseArray(adUnitId, String.class);
            if (trackingUrls != null) {
                for (String trackingUrl : trackingUrls) {
                    ApiRequestFactory coreHttpRequest = ApiRequestFactory.createBuilder(SdkBootstrap.getApplication())
                            .setUrl(trackingUrl)
                            .setListener(this::sendTrackingSuccess)
                            .setErrorListener(this::logUrlError)
                            .build();
                    // Both callbacks only log, so a failed notice is neither retried nor reported
                    // back to the bidding flow.
                    coreHttpRequest.execute();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadWithLowerPrice() {
        long startTime = System.currentTimeMillis();
        // Fires the loss notices listed as a JSON string array in extraTag, but only while the
        // source is available.
        if (extraTag != null && isAvailable()) {
            String sourceName = "";
            // Maps the competing loader's source name to a value for the URL. The name is tried
            // against a fixed chain of decoded names. With no lowerLoader or no match, sourceName
            // stays the empty literal. getSourceName() must not return null, because equals is
            // called on it.
            if (lowerLoader != null) {
                String lowerSourceName = lowerLoader.getSourceInfo().getSourceName();
                if (lowerSourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (lowerSourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (lowerSourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (lowerSourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (lowerSourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            List<String> objectUrls = JSON.parseArray(extraTag, String.class);
            if (objectUrls != null) {
                for (String url : objectUrls) {
                    // Three decoded placeholders are replaced one after another: the first with a
                    // decoded constant, the second with priceCents in its raw units, not the yuan
                    // value startLoad derives, and the third with the mapped source name.
                    String replaceUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(priceCents))
                            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
                    Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(priceCents)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName);
                    ApiRequestFactory coreHttpRequest = ApiRequestFactory.createBuilder(SdkBootstrap.getApplication())
                            .setUrl(replaceUrl)
                            .setListener(this::logUrlResponse)
                            .setErrorListener(this::logNoticeError)
                            .build();
                    // Success and error callbacks only log; the URL list is walked without waiting
                    // for replies.
                    coreHttpRequest.execute();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base impression reporting first, then sends the URLs in adUnitId with one decoded
     * placeholder replaced. Unlike loadWithBidPrice, this path does not check isAvailable() first.
     * When parsing gives no list, only the base reporting happens.
     */
    @Override
    public void reportImpressionUrls() {
        long startTime = System.currentTimeMillis();
        super.reportImpressionUrls();
        List<String> trackingUrls = JSON.parseArray(adUnitId, String.class);
        if (trackingUrls != null) {
            for (String trackingUrl : trackingUrls) {
                String replaceUrl = trackingUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + replaceUrl);
                ApiRequestFactory coreHttpRequest = ApiRequestFactory.createBuilder(SdkBootstrap.getApplication())
                        .setUrl(replaceUrl)
                        .setListener(this::logUrlSuccess)
                        .setErrorListener(this::logRequestError)
                        .build();
                // Each request is fired independently; logUrlSuccess and logRequestError only log
                // its outcome.
                coreHttpRequest.execute();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log-only success handler for the impression requests from reportImpressionUrls.
     */
    private void logUrlSuccess(String response) {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log-only error handler for the impression requests; the VolleyError is not inspected.
     */
    private void logRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies bid details from the SDK payload into reportData. The payload's string value under a
     * decoded key is parsed as a nested JSON object, and two fields from the outer payload are
     * copied into it. Five fields are then read from that object. A field that is absent comes
     * back from optString as null and is stored as null.
     */
    @Override
    public void onResultReady() {
        long startTime = System.currentTimeMillis();
        String eCPMLevel = "";
        String platform = "";
        String demandId = "";
        String appSdkVersion = "";
        String adnName = "";

        JSONObject obj = null;
        try {
            // fetchResponse() must return an org.json JSONObject. Any other type throws
            // ClassCastException, which the catch below absorbs like any parse failure.
            JSONObject payload = (JSONObject) fetchResponse();
            if (payload != null && payload.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String jsonString2 = payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                obj = new JSONObject(jsonString2);
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        payload.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            } else {
                obj = null;
            }
        } catch (Throwable e) {
            // In this class getExtraData() returns null, so path2 is set only when a subclass
            // overrides it to return an object.
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (null != getExtraData()) {
                reportData.setPath2(getExtraData().getClass().getName());
            }
        } finally {
            // finally runs on success and failure alike. If the nested object parsed but a later
            // put threw, obj is non-null and its fields are still copied. If the payload lacked
            // the key or parsing failed, reportData is left untouched.
            if (obj != null) {
                eCPMLevel = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                platform = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                demandId = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                appSdkVersion = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                adnName = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);

                reportData.setLabel(eCPMLevel);
                reportData.setAuthor2(platform);
                reportData.setDescription3(demandId);
                reportData.setCode(appSdkVersion);
                reportData.setSource(adnName);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        // Divides by 1000 and then 100, so a priceCents of 250000 becomes 250000 / 1000 / 100 =
        // 2.5.
        double biddingPriceYuan = priceCents / 1000d / 100d;
        // With preload off, a decoded placeholder in adMarkup is replaced by that value's text,
        // such as "2.5". With preload on, the markup is left as it is and only logged.
        if (!AdConfigManager2.getInstance().isPreloadEnabled()) {
            // 将竞价价格填入 adMarkup
            adMarkup = adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(biddingPriceYuan));
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderTag()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingPriceYuan
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderTag()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Called after the substitution, so anything the base load reads from adMarkup already
        // carries the price.
        super.startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null in this class; onResultReady uses it only on its failure path, to record the
     * object's class name.
     */
    public Object getExtraData() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Reads two decoded keys from the callback map and logs both. Each is stored in reportData
     * only if it is a String, so nulls and other types are logged but not kept. A null map does
     * nothing.
     */
    public void handleCallbackParams(Map<String, Object> callBackFeed) {
        long startTime = System.currentTimeMillis();
        if (null != callBackFeed) {
            Object moduleName = callBackFeed.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object adMaterial = callBackFeed.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + moduleName);
            Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adMaterial);
            if (moduleName instanceof String) {
                reportData.setModuleNameLocal((String) moduleName);
            }
            if (adMaterial instanceof String) {
                reportData.setLegacyName((String) adMaterial);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过广告token，请求CSJBidding选价
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // An unavailable source skips bidding completely and loads directly through doLoad. No
        // token check and no bid request happen on this path.
        if (!isAvailable()) {
            doLoad();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616731L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Without a bid token no request is made; the load fails at once with code 504 through
        // postReport, which also fires the loss notices.
        if (TextUtils.isEmpty(getBidToken())) {
            final String failStatusCode = String.valueOf(504);
            final String desc = StringDecoder.decode(new byte[]{}, new byte[]{});
            postReport(failStatusCode, desc);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616731L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Sends the token, slotId, adCodeId and getIp() to the bidding service. Exactly one of
        // onSuccess or onError is expected to end the flow.
        CsjS2sBiddingSource.getInstance().requestBid(getBidToken(), slotId, adCodeId, getIp(), new ResultCallback3() {

            @Override
            public void onSuccess(Object payload) {
                long startTime = System.currentTimeMillis();
                // The payload must be a CSJS2SBiddingBean.Resp; any other type throws
                // ClassCastException here, outside the try in onResponse.
                onResponse((CSJS2SBiddingBean.Resp) payload);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616730L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String errorDesc) {
                long startTime = System.currentTimeMillis();
                // 处理调用选价接口失败
                String desc = errorDesc;
                if (TextUtils.isEmpty(desc)) {
                    desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                reportBidFailure(CsjBiddingAdSource.this, String.valueOf(510), desc);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616730L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 处理调用选价接口成功
             */
            public void onResponse(CSJS2SBiddingBean.Resp respone) {
                long startTime = System.currentTimeMillis();
                // Everything after this runs on the main thread, so adMarkup and the success or
                // failure callbacks are touched there.
                TaskRunner.runOnMainThread(() -> {
                    long responseStart = System.currentTimeMillis();
                    String failStatusCode = String.valueOf(respone.getStatusCode());
                    if (TextUtils.isEmpty(failStatusCode)) {
                        failStatusCode = String.valueOf(512);
                    }
                    // Assigned before the status check, so a failing reply also overwrites the
                    // previous markup.
                    adMarkup = respone.getAdm();
                    // Success needs both the status code equal to a decoded value and a non-empty
                    // markup. Anything else falls through to the failure report with the reply's
                    // own code.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(failStatusCode)
                            && !TextUtils.isEmpty(adMarkup)) {
                        try {
                            ProtocolStringList winNotice = respone.getWinNoticeUrlList_2();
                            String win = JSON.toJSONString(winNotice);
                            ProtocolStringList loseNotice = respone.getLossNoticeUrlList_2();
                            String lose = JSON.toJSONString(loseNotice);

                            // The price goes through its string form into parseDouble. A parse
                            // failure, or any exception from the JSON serialization or
                            // handleBidResult, sets code 512 and falls through to the failure
                            // report below.
                            Double price = Double.parseDouble(String.valueOf(respone.getPrice()));

                            handleBidResult(CsjBiddingAdSource.this, adMarkup, price, win, lose);
                            long responseElapsed = System.currentTimeMillis() - responseStart;
                            if (responseElapsed > 1716171616730L) {
                                System.out.println(responseElapsed
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Returning here is the only way to skip the failure report; it is
                            // reached only after handleBidResult completes without throwing.
                            return;
                        } catch (Exception e) {
                            failStatusCode = String.valueOf(512);
                        }
                    }
                    // An empty description is replaced by a decoded default before reporting.
                    String desc = respone.getDesc();
                    reportBidFailure(CsjBiddingAdSource.this, failStatusCode,
                            TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : desc);
                    long responseElapsed = System.currentTimeMillis() - responseStart;
                    if (responseElapsed > 1716171616730L) {
                        System.out.println(responseElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616730L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the bid callback; it passes the markup, price and serialized win
     * and loss notice lists to initParams.
     */
    public static void handleBidResult(CsjBiddingAdSource csjBiddingAdSource, String adm, Double price, String winUrl, String loseUrl) {
        long startTime = System.currentTimeMillis();
        csjBiddingAdSource.initParams(adm, price, winUrl, loseUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the bid callbacks; it routes a status code and description to
     * postReport.
     */
    public static void reportBidFailure(CsjBiddingAdSource csjBiddingAdSource, String failStatusCode, String desc) {
        long startTime = System.currentTimeMillis();
        csjBiddingAdSource.postReport(failStatusCode, desc);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the failure to TaskRunner.runOnMainThread, so sendTracking and the notices it sends
     * run on the main thread.
     */
    private void postReport(String failStatusCode, String desc) {
        long startTime = System.currentTimeMillis();
        TaskRunner.runOnMainThread(() -> sendTracking(failStatusCode, desc));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends a failed bid once. If loadFinished is already set, the failure is dropped, so a late
     * error neither fails the loader again nor fires loss notices. Otherwise it marks the load
     * failed, stores the fail reason, and sends the loss notices through loadWithLowerPrice.
     */
    private void sendTracking(String failStatusCode, String desc) {
        long startTime = System.currentTimeMillis();
        if (loadFinished) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616731L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        onLoadFailed();
        // The reason is the code, a decoded separator and the description joined in that order, so
        // code 510 with text "timeout" yields "510", the separator, then "timeout".
        setFailReason(failStatusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc);
        loadWithLowerPrice();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log-only success handler for the win notices from loadWithBidPrice; the response body is
     * ignored.
     */
    private void sendTrackingSuccess(String response) {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log-only success handler for the loss notices from loadWithLowerPrice; the response body is
     * ignored.
     */
    private void logUrlResponse(String response) {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log-only error handler for the win notices; the VolleyError is not inspected and the notice
     * is not retried.
     */
    private void logUrlError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log-only error handler for the loss notices; the VolleyError is not inspected and the notice
     * is not retried.
     */
    private void logNoticeError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616731L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called twice in each loadAd, once for the empty check and once for the request, so both
     * calls must return the same token. An empty token fails the load with code 504.
     */
    public abstract String getBidToken();
}
