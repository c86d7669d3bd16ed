/*
 * Requests a server-side bid for one ad slot and reports the result to a callback as a
 * CSJS2SBiddingBean.Resp. A single shared instance, built lazily through a holder class, serves
 * all callers. requestBid reads a flag from AdConfigManager2 and picks one of two request paths.
 * One path sends a custom BidRequest with request id, ip and slot, then converts the custom
 * BidResponse into a Resp; the other sends a plain Req and passes the Resp straight through. Both
 * paths build the request with ProtoRequestCreator and report a failure as the exception's
 * message.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

import java.util.Iterator;

public final class CsjS2sBiddingSource extends BaseApiClient2 {

    /**
     * Holder idiom: the JVM initializes InstanceHolder, and so creates the instance, only on first
     * access and only once, which makes lazy creation thread-safe without locks.
     */
    public static class InstanceHolder {
        private static final CsjS2sBiddingSource instance = new CsjS2sBiddingSource();

        private InstanceHolder() {
        }

        public static CsjS2sBiddingSource getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            CsjS2sBiddingSource csjS2sBiddingSource = instance;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1716171616788L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return csjS2sBiddingSource;
        }
    }

    /**
     * Private so that the holder's instance is the only one; the application from SdkBootstrap is
     * handed to BaseApiClient2.
     */
    private CsjS2sBiddingSource() {
        super(SdkBootstrap.getApplication());
    }

    /**
     * Custom-format path, taken when isUseFallback is true; the default BidResponse instance given
     * to the builder sets the type of the response the success listener receives.
     */
    private void sendBidRequest(String sdkToken, String slotIdPart, String slotIdSuffix, String ip, final ResultCallback3<CSJS2SBiddingBean.Resp> resultCallback3) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null session id or ip becomes an empty string. The slot id joins decoded fixed pieces
        // with the app token, slotIdPart and slotIdSuffix, in that order.
        ProtoRequestCreator.newBuilder(mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .prepare()
                .setBody(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                        .setRequestId(StringDefaults.nullToEmpty(EventReporter7.getSessionId()))
                        .setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setIp(StringDefaults.nullToEmpty(ip))
                        .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                                .setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkBootstrap.getAppToken() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotIdPart + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotIdSuffix)
                                .build_3())
                        .setSdkToken(StringDefaults.nullToEmpty(sdkToken))
                        .build_3())
                .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMethod(1)
                .setSuccessListener(
                        response -> {
                            long start1 = System.currentTimeMillis();
                            // Logs the whole response as JSON on every success, unlike the legacy
                            // path, which logs only when filtering is enabled.
                            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                            // Status code, reason and description are copied whether or not any ad
                            // came back, so an empty bid still reaches the callback as a Resp.
                            CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                                    .setStatusCode(response.getStatusCode())
                                    .setReason(response.getReason())
                                    .setDesc(response.getDesc());
                            // Only the first ad is read and any further ads are ignored; with no
                            // ads the price stays at its protobuf default.
                            if (response.getAdsCount() > 0) {
                                // The price is divided by 100, so 1250 becomes 12.5.
                                builder.setPrice(((double) response.getAds(0).getPrice()) / 100.0d);
                                CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
                                // Markup and notice URLs are copied only when the creative has at
                                // least one win or loss notice URL; otherwise the Resp carries a
                                // price but no adm.
                                if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                                    builder.setAdm(creative.getAdm());
                                    Iterator<String> it = creative.getWinNoticeUrlList_2().iterator();
                                    while (it.hasNext()) {
                                        builder.addWinNoticeUrl(it.next());
                                    }
                                    Iterator<String> it2 = creative.getLossNoticeUrlList_2().iterator();
                                    while (it2.hasNext()) {
                                        builder.addLossNoticeUrl(it2.next());
                                    }
                                }
                            }
                            resultCallback3.onSuccess(builder.build_3());
                            long currentTimeMillis2 = System.currentTimeMillis() - start1;
                            if (currentTimeMillis2 > 1716171616789L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                )
                .setErrorListener(
                        e -> {
                            long start1 = System.currentTimeMillis();
                            // The callback gets only the exception's message, which may be null.
                            resultCallback3.onFailure(e.getMessage());
                            long currentTimeMillis2 = System.currentTimeMillis() - start1;
                            if (currentTimeMillis2 > 1716171616789L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                )
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the holder, so the instance is created on the first call to either getInstance.
     */
    public static CsjS2sBiddingSource getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        CsjS2sBiddingSource instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Legacy path: sends the token and a single slot string, built the same way as the custom
     * path's slot id, with no ip or request id, and expects a Resp directly.
     */
    private void sendLegacyRequest(String sdkToken, String slotIdPart, String slotIdSuffix, final ResultCallback3<CSJS2SBiddingBean.Resp> resultCallback3) {
        long currentTimeMillis = System.currentTimeMillis();
        ProtoRequestCreator.newBuilder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setBody(CSJS2SBiddingBean.Req.newBuilder()
                        .setToken(StringDefaults.nullToEmpty(sdkToken))
                        .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkBootstrap.getAppToken() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotIdPart + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotIdSuffix)
                        .build_3())
                .setUrl(DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getStateDependentValue(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(1)
                .setSuccessListener(
                        resp -> {
                            long start1 = System.currentTimeMillis();
                            // JSON logging on this path happens only when
                            // DebugLog.isFilterEnabled() is true.
                            if (DebugLog.isFilterEnabled()) {
                                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                            }
                            // The response is forwarded unchanged, so no price conversion happens
                            // on this path.
                            resultCallback3.onSuccess(resp);
                            long currentTimeMillis2 = System.currentTimeMillis() - start1;
                            if (currentTimeMillis2 > 1716171616789L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                )
                .setErrorListener(
                        e -> {
                            long start1 = System.currentTimeMillis();
                            resultCallback3.onFailure(e.getMessage());
                            long currentTimeMillis2 = System.currentTimeMillis() - start1;
                            if (currentTimeMillis2 > 1716171616789L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                )
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // BaseApiClient2
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Entry point: ip is used only when the flag selects sendBidRequest, and the legacy path
     * ignores it. The flag is read afresh on each call, so a change takes effect on the next
     * request.
     */
    public void requestBid(String sdkToken, String slotIdPart, String slotIdSuffix, String ip, ResultCallback3<CSJS2SBiddingBean.Resp> resultCallback3) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdConfigManager2.getInstance().isUseFallback()) {
            sendBidRequest(sdkToken, slotIdPart, slotIdSuffix, ip, resultCallback3);
        } else {
            sendLegacyRequest(sdkToken, slotIdPart, slotIdSuffix, resultCallback3);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171616789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
