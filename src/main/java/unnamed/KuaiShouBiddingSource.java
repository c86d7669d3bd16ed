/*
 * Requests a bid for one ad placement along one of two paths, chosen per call by the fallback flag
 * in AdConfigManager2. One path sends a protobuf request through ProtoRequestCreator. The other
 * POSTs a JSON body through a shared Volley queue and copies the JSON reply field by field into
 * the same protobuf Resp type. Both paths report only through the BidCallback, so callers handle
 * one result type whichever path ran. Callers reach one shared instance through getInstance, which
 * SingletonHolder creates.
 */
package unnamed;

import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBiddingSource extends BaseApiClient2 {

  /**
   * SdkBootstrap must already hold the application when the first getInstance call triggers this
   * constructor, because the base class receives it here.
   */
  public KuaiShouBiddingSource() {
    super(SdkBootstrap.getApplication());
  }

  public static class SingletonHolder {

    /**
     * The JVM initializes this holder class on first use and does so thread-safely, so the single
     * instance is built lazily without explicit locking.
     */
    private static final KuaiShouBiddingSource INSTANCE = new KuaiShouBiddingSource();

    private SingletonHolder() {
    }

    public static KuaiShouBiddingSource getInstance() {
      return INSTANCE;
    }
  }

  public static KuaiShouBiddingSource getInstance() {
    return SingletonHolder.getInstance();
  }

  /**
   * The config flag is read on every call, so a change takes effect on the next bid. Only the
   * local path uses channel and the strategy tag.
   */
  public final void requestBid(String sdkToken, String posId, String channel,
      BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
    if (AdConfigManager2.getInstance().isUseFallback()) {
      requestBidLocal(sdkToken, posId, AdConfigManager2.getInstance().getStrategyTag(), channel,
          callback);
    } else {
      requestBidRemote(sdkToken, posId, callback);
    }
  }

  private void requestBidRemote(String sdkToken, String posId,
      BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
    // Long.parseLong throws for a null or non-numeric posId, and nothing here catches it, so that
    // exception reaches the caller instead of the callback.
    KuaiShouS2SBiddingBean.Req request = KuaiShouS2SBiddingBean.Req.newBuilder()
        .setSdkToken(StringDefaults.nullToEmpty(sdkToken))
        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
            .setPosId(Long.parseLong(posId))
            .build())
        .build();
    // The device key joins the host from DeviceInfoHelper with two decoded strings and a
    // timestamp. Method 1 is POST in Volley's numbering, the same value the local path uses.
    ProtoRequestCreator<KuaiShouS2SBiddingBean.Resp> protoRequest =
        (ProtoRequestCreator<KuaiShouS2SBiddingBean.Resp>) ProtoRequestCreator.newBuilder(
            mContext,
            KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
        .setRequest(request)
        .setDeviceKey(DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getHost(),
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{})))
        .setMethod(1)
        .setSuccessListener(response -> {
          // JsonFormat serialization runs only when logging is enabled, so the response is not
          // converted to text otherwise.
          if (Logger.isFilterEnabled()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
          }
          callback.onSuccess(response);
        })
        .setErrorListener(throwable -> callback.onError(throwable.getMessage()))
        .build();

    // Execution returns at once, and the success or error listener above fires later with the
    // result.
    protoRequest.execute();
  }

  private final void requestBidLocal(String userId, String posId, String strategyTag,
      String channel, BidCallback<KuaiShouS2SBiddingBean.Resp> callback) {
    // This decoded string serves both as the request URL passed to JsonObjectRequest and as the
    // key printed in every log block.
    final String reqKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    try {
      // sdkToken arrives here as userId, and it sits at the top level beside the strategy tag and
      // channel.
      JSONObject jsObj = new JSONObject();
      jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategyTag);
      jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
      jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);

      // Unlike the remote path, posId is sent as the raw string. It goes in the single array entry
      // together with the integer 1.
      JSONArray jsArray = new JSONArray();
      JSONObject obj0 = new JSONObject();
      obj0.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
      obj0.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
      jsArray.put(0, obj0);
      jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsArray);

      Logger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}) + reqKey);
      Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}) + jsObj.toString());
      Logger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}));

      // method 1 = POST
      final JsonObjectRequest request = new JsonObjectRequest(1, reqKey, jsObj,
          response -> {
            Logger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + reqKey);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
            Logger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
              // Missing numeric fields default to -1 and missing strings to empty, so a partial
              // reply still produces a Resp instead of failing.
              long rst = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
              String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
              long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
              KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponseBuilder =
                  KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                      .setResult(rst)
                      .setErrorMsg(errorMsg)
                      .setLlsid(llsid)
                      .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                      .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                      .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                      .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

              JSONArray adBids = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));

              // Entries that are not JSON objects are skipped. A missing creative id becomes -1
              // and missing ecpm values become 0.
              if (adBids != null && adBids.length() > 0) {
                for (int i = 0; i < adBids.length(); i++) {
                  JSONObject obj = adBids.optJSONObject(i);
                  if (obj != null) {
                    KuaiShouS2SBiddingBean.AdBids bean = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                        .setCreativeId(obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                        .setEcpm(obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                        .setBidEcpm(obj.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                        .setWinNoticeUrl(obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                        .setLossNoticeUrl(obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                        .build();
                    ksOriginResponseBuilder.addAdBids(bean);
                  }
                }
              }

              // The request id is the llsid as text, for example 12345 becomes "12345", and a
              // reply without llsid gives "-1".
              callback.onSuccess(
                  KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId("" + llsid)
                      .setKsOriginResponse(ksOriginResponseBuilder.build())
                      .build());

            } catch (Exception e) {
              // Any exception thrown while mapping the reply is turned into an error callback, so
              // the callback still fires once.
              callback.onError(e.getMessage());
            }
          }, error -> {
        // The decoded default is replaced only when Volley supplies an error, and that error's
        // message may itself be null.
        String err = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (error != null) {
          err = error.getMessage();
        }
        Logger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + reqKey);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + err);
        Logger.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        callback.onError(err);
      }
      );
      // Volley delivers both listeners on its response thread, which by default is the main
      // thread.
      NetworkQueues.getSharedQueue(SdkBootstrap.getApplication()).add(request);

    } catch (Exception e) {
      // Failures while building the JSON body land here, and in that case the request is never
      // queued.
      callback.onError(e.getMessage());
    }
  }

  @Override
  public String getHost() {
    // This is the same host that forms the first part of the remote path's device key.
    return DeviceInfoHelper.getHost();
  }

  @Override
  public String getFunName() {
    return StringDecoder.decode(new byte[]{}, new byte[]{});
  }
}
