/*
 * Loads a Kuaishou ad slot, optionally through server-side bidding. When server bidding is off,
 * loadAd calls doLoad directly. When it is on, loadAd gets a bid token from the SDK, sends it to
 * the bidding source, and turns the answer into a price and notice URLs for the base loader. Every
 * failure passes through reportFailure and runOnExecutor to handleBidRequest, which marks the load
 * failed, records the error and calls loadWithLowerPrice. loadWithLowerPrice and loadWithBidPrice
 * fill placeholders in URL templates and send them as requests whose outcome is only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KuaishouBiddingAd extends BiddingAdLoader {
    private static final int MODE_BIDDING = 1;
    private static final int MODE_LOADING = 2;
    /**
     * Holds the bid answer printed as protobuf JSON after the ecpm rewrite. It is set only when a
     * bid succeeds, and createSceneBuilder attaches it to later scenes.
     */
    public String bidResponse;

    public KuaishouBiddingAd(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener4, AdSlotState adSlotState, String str) {
        super(context, adBaseController, positionConfigItem, adListener4, adSlotState, str);
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617174L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // With server bidding off, the base loader's doLoad runs at once; otherwise the load waits
        // for the bid answer.
        if (!isServerBidding()) {
            doLoad();
        } else {
            // A null token (no SDK load manager) or an empty one skips the bid request and fails
            // at once with code 504.
            final String bidRequestToken2 = getBidRequestToken2();
            if (!TextUtils.isEmpty(bidRequestToken2)) {
                // The bid request carries the token, the slot's positionId and the device IP.
                KuaiShouBiddingSource.getInstance().requestBid(bidRequestToken2, positionId, getIp(), new BidCallback() {
                    public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                        String valueOf = String.valueOf(ksOriginResponse.getResult());
                        String errorMsg = ksOriginResponse.getErrorMsg();
                        List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                        // An answer counts only when its result is 1 and it holds at least one
                        // bid, and only the first bid is used. Any other answer falls through to
                        // the failure path below, carrying the answer's own result and message.
                        if (ksOriginResponse.getResult() == 1 && !adBidsList.isEmpty()) {
                            KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                            if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                                String winNoticeUrl = adBids.getWinNoticeUrl();
                                long ecpm = adBids.getEcpm();
                                if (!TextUtils.isEmpty(winNoticeUrl)) {
                                    // Fills a decoded placeholder in the win notice URL with the
                                    // raw ecpm value.
                                    winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                                }
                                try {
                                    // Protobuf messages are immutable, so the first bid is rebuilt
                                    // with bidEcpm set to ecpm and the filled win URL, then the
                                    // answer is rebuilt around it.
                                    KuaiShouS2SBiddingBean.KsOriginResponse response = ksOriginResponse.toBuilder()
                                            .setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm)
                                            .setWinNoticeUrl(winNoticeUrl).build()).build();
                                    KuaishouBiddingAd.this.bidResponse = JsonFormat.printToString(response);
                                    // The price handed on is ecpm divided by 100; for example,
                                    // 1234 becomes 12.34.
                                    final double ecpm2 = adBids.getEcpm() / 100.0d;
                                    // Passes the printed answer, the price and the win and loss
                                    // notice URLs to the base loader's initParams.
                                    KuaishouBiddingAd.reportBidSuccess(KuaishouBiddingAd.this, KuaishouBiddingAd.this.bidResponse, Double.valueOf(ecpm2), winNoticeUrl, adBids.getLossNoticeUrl());
                                } catch (Exception unused) {
                                    // A failure while rebuilding or printing the answer becomes
                                    // code 512 with a fixed message, and the bid is failed.
                                    valueOf = String.valueOf(512);
                                    errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    if (TextUtils.isEmpty(valueOf)) {
                                        valueOf = String.valueOf(512);
                                    }
                                    if (TextUtils.isEmpty(errorMsg)) {
                                        errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    }
                                    KuaishouBiddingAd.reportFailure(KuaishouBiddingAd.this, valueOf, errorMsg);
                                    long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis3;
                                    if (currentTimeMillis22 > 1716171617173L) {
                                        System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        return;
                                    }
                                    return;
                                }
                                long currentTimeMillis23 = System.currentTimeMillis() - currentTimeMillis3;
                                if (currentTimeMillis23 > 1716171617173L) {
                                    System.out.println(currentTimeMillis23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    return;
                                }
                                return;
                            }
                        }
                        // An empty code or message gets the default 512 or a fixed text before the
                        // bid is failed.
                        if (TextUtils.isEmpty(valueOf)) {
                            valueOf = String.valueOf(512);
                        }
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        KuaishouBiddingAd.reportFailure(KuaishouBiddingAd.this, valueOf, errorMsg);
                        long currentTimeMillis222 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis222 > 1716171617173L) {
                            System.out.println(currentTimeMillis222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String str) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        // An error from the bidding source fails the bid with code 510 and the
                        // error text.
                        KuaishouBiddingAd.reportFailure(KuaishouBiddingAd.this, String.valueOf(510), str);
                        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis22 > 1716171617173L) {
                            System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        // The result object is cast to the bid answer type; any other type throws
                        // ClassCastException here.
                        handleResponse((KuaiShouS2SBiddingBean.Resp) o);
                        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis3;
                        if (currentTimeMillis22 > 1716171617173L) {
                            System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                runOnExecutor(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long currentTimeMillis222 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis222 > 1716171617174L) {
            System.out.println(currentTimeMillis222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void runOnExecutor(final String str, final String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        // Hands the code and message to handleBidRequest through HandlerUtils.runOnMainThread.
        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                KuaishouBiddingAd.this.handleBidRequest(str, str2);
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617174L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleBidRequest(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        // Once the loader has finished, late failures change nothing.
        if (isFinished) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171617174L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Steps in order: mark the load failed, record the code and message joined by a decoded
        // separator, then try the lower-price path.
        markLoadFailed();
        recordLoadError(str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
        loadWithLowerPrice();
        long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis22 > 1716171617174L) {
            System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry that lets the bid callback reach the private runOnExecutor for a given
     * instance.
     */
    public static void reportFailure(KuaishouBiddingAd kuaishouBiddingAd, String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        kuaishouBiddingAd.runOnExecutor(str, str2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617174L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry that hands a successful bid to initParams.
     */
    public static void reportBidSuccess(KuaishouBiddingAd kuaishouBiddingAd, String str, Double d, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        kuaishouBiddingAd.initParams(str, d, str2, str3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617174L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadWithLowerPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        // A notice is sent only when the extraTag URL template is set; otherwise the method does
        // nothing.
        if (extraTag != null) {
            String str = "";
            // The lower loader's source name picks the values filled in below; with no lower
            // loader the name stays empty.
            AdLoader adLoader = lowerLoader;
            if (adLoader != null) {
                str = adLoader.getAdSource().getSourceName();
            }
            // i is 1 when the name equals one decoded source name, and 2 for any other name, the
            // empty name included.
            int i = str.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 1 : 2;
            String decode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (i == 2) {
                decode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                char c = 65535;
                // When i is 2, the name's hash, confirmed by equals, picks one of three decoded
                // labels. c stays 65535 for other names, which keep the label set just above.
                int hashCode = str.hashCode();
                if (hashCode != 67034) {
                    if (hashCode != 70423) {
                        if (hashCode == 93498907 && str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 2;
                        }
                    } else if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 1;
                    }
                } else if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    c = 0;
                }
                if (c == 0) {
                    decode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 1) {
                    decode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 2) {
                    decode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // Fills three placeholders in extraTag with priceCents, i and the chosen label. Both
            // the template and the filled URL are logged before the request is sent.
            String replace = this.extraTag.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(priceCents)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(i)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), decode2);
            DebugLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.extraTag);
            DebugLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + replace);
            ((ApiRequestFactory) ApiRequestFactory.createBuilder(SdkBootstrap.getApplication()).createRequest(replace)
                    .onSuccess(response -> onRequestSuccess(response))
                    .onError(error -> onRequestError(error))
                    .build()).execute();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617174L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The notice request's outcome is only logged; it changes no loader state.
     */
    private void onRequestError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617174L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onRequestSuccess(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617174L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadWithBidPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        // Sends the bid-price notice only when adUnitId is set. adUnitId is used as a URL
        // template, with its placeholders filled with getEcpm() and bidPriceCents.
        if (adUnitId != null) {
            DebugLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpm());
            String replace = adUnitId.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getEcpm())).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(bidPriceCents));
            DebugLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + replace);
            ((ApiRequestFactory) ApiRequestFactory.createBuilder(SdkBootstrap.getApplication()).createRequest(replace)
                    .onSuccess(response -> logEvent(response))
                    .onError(error -> logVolleyError(error))
                    .build()).execute();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617174L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logVolleyError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617174L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logEvent(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617174L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String getBidRequestToken2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Without the SDK load manager no token can be made, so null is returned and loadAd fails
        // with 504.
        if (KsAdSDK.getLoadManager() == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171617174L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The token is made from the same scene a load uses, so it carries the slot id and the
        // reward callback data.
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(createSceneBuilder().build());
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716171617174L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRequestToken;
    }

    public KsScene.Builder createSceneBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        // positionId must parse as a long; any other text throws NumberFormatException to the
        // caller.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> hashMap = new HashMap<>();
        // The reward callback value and extra go into the scene's reward callback data under two
        // decoded keys.
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getRewardCallbackValue());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getRewardCallbackExtra());
        builder.rewardCallbackExtraData(hashMap);
        // Scenes built after a successful bid carry the saved bidResponse; earlier scenes go
        // without it.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617174L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    public void runWhenReady(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        // When the SDK load manager is missing, the runnable never runs; the load is marked failed
        // with a fixed message instead.
        if (KsAdSDK.getLoadManager() == null) {
            markLoadFailed();
            recordLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617174L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // canLoad is true only when server bidding is on.
        boolean serverBidding = isServerBidding();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617174L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverBidding;
    }

    @Override
    public void onResultReady() {
        long currentTimeMillis = System.currentTimeMillis();
        AdInfo adInfo = null;
        try {
            // fetchResponse must yield the SDK's AdInfo. If it throws (a wrong type included), the
            // error is printed and logged, adInfo stays null, and nothing is reported.
            adInfo = (AdInfo) fetchResponse();
        } catch (Throwable th) {
            try {
                th.printStackTrace();
                DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable th2) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716171617174L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th2;
            }
        }
        if (adInfo != null && adInfo.adBaseInfo != null) {
            // With no app name, the product name is reported instead and the corporation and
            // package names are left unset; the description is set either way.
            if (TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                AdReportHelper.setAppName(adInfo.adBaseInfo.productName);
            } else {
                AdReportHelper.setAppName(adInfo.adBaseInfo.appName);
                AdReportHelper.setCorporationName(adInfo.adBaseInfo.corporationName);
                AdReportHelper.setPackageName(adInfo.adBaseInfo.appPackageName);
            }
            AdReportHelper.setDescription(adInfo.adBaseInfo.adDescription);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617174L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyExtras(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        // Copies one extra entry, found under a decoded key, as text into the report helper. A
        // null map or a missing entry sets nothing.
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj != null) {
                AdReportHelper.setExtraInfo(obj.toString());
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617174L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
