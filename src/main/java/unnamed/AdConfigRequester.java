/*
 * Builds and posts the SDK's configuration requests: a JSON request keyed by position, a protobuf
 * ad-config request driven by a ModeHolder, and three small JSON posts. Every method first chooses
 * one of two encoded endpoints from SdkBootstrap.getConfig().useAlternateHost() and then passes it
 * through getNewUrl, so the URL shape is decided in one place. Request bodies draw on shared state
 * kept elsewhere: the SyncStore operation count, the strategy id that AdConfigCache remembers per
 * position, and the code that AdSourceRegistry holds for one ad source. Results arrive only
 * through the success and error listeners handed to the request builders, never as return values.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdConfigRequester extends BaseApiClient2 {
    /**
     * Decoded once, when the class loads.
     */
    private static final String tagText = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdConfigRequester(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String res = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716171615606L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String getNewUrl(String url) {
        long startTime = System.currentTimeMillis();
        String res = DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getStateDependentValue(), getFunName(), url);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716171615607L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Posts a JSON body with the position id, str1, the current network type, the operation count
     * and, when known, the cached strategy id for that position. Failures while building the body
     * or the request are caught and passed to errListener as a VolleyError, so errListener must be
     * non-null.
     */
    public void sendJsonRequest(String positionId, String str1, final Callbacks.SuccessListener<JSONObject> successListener,
                                final Callbacks.ErrorListener errListener) {
        long startTime = System.currentTimeMillis();
        // Both branches go through getNewUrl; only the endpoint string differs between the
        // alternate and the default host.
        String url = SdkBootstrap.getConfig().useAlternateHost() ?
                getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) :
                getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str1);
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    NetworkTypeDescriber.describeNetworkType(SdkBootstrap.getApplication()));
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    SyncStore.getInstance().getCount());
            // A position not yet seen by AdConfigCache gets no strategy-id key at all, only a
            // debug log; the server sees the key missing rather than empty.
            if (AdConfigCache.isSeen(positionId)) {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AdConfigCache.getStgIdByPosition(positionId));
            } else {
                DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdSourceRegistry.AdSourceInfo sourceInfo = AdSourceRegistry.getSourceInfo(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // The flag is added only when the registry returns info and its code is at least 220;
            // a code of 219, or no info, leaves the key out.
            if (sourceInfo != null && sourceInfo.code >= 220) {
                requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
            JsonRequest request = (JsonRequest) JsonRequest.newBuilder(SdkBootstrap.getApplication())
                    .setUrl(url)
                    .setJsonBody(requestBody)
                    .setSuccessListener(successListener)
                    .setErrorListener(errListener)
                    .setMethod(com.android.volley.Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy2(15000, 3, 1.0f))
                    .build();
            request.enqueue();
        } catch (Exception e) {
            errListener.onError(new VolleyError(e));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716171615607L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the protobuf ad-config request built from mode and gives the converted
     * PositionConfigBean to successListener. Unlike sendJsonRequest, this method has no try/catch,
     * so an exception while building the request reaches the caller instead of errListener.
     */
    public void requestAdConfig(ModeHolder mode, final Callbacks.SuccessListener<PositionConfigBean> successListener,
                                final Callbacks.ErrorListener errListener) {
        long startTime = System.currentTimeMillis();
        String url = SdkBootstrap.getConfig().useAlternateHost() ?
                getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) :
                getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each string goes through nullToEmpty because protobuf-java builder setters throw
        // NullPointerException on null.
        AdConfigProto.AdConfigRequest.Builder requestBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringDefaults.nullToEmpty(mode.getLabel()))
                .setSessionId(StringDefaults.nullToEmpty(mode.getTitle()))
                .setRealtimeBid(true)
                .setNetworkType(StringDefaults.nullToEmpty(
                        NetworkTypeDescriber.describeNetworkType(SdkBootstrap.getApplication())))
                .setOperationCount((int) SyncStore.getInstance().getCount())
                .setRealTimeBidType(mode.getState());
        if (AdConfigCache.isSeen(mode.getLabel())) {
            requestBuilder.setPreStgId(StringDefaults.nullToEmpty(AdConfigCache.getStgIdByPosition(mode.getLabel())));
        } else {
            DebugLog.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + mode.getLabel(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + mode.getLabel() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdSourceRegistry.AdSourceInfo sourceInfo = AdSourceRegistry.getSourceInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        if (sourceInfo != null && sourceInfo.code >= 220) {
            requestBuilder.setBidSupport(true);
        }
        // Only positive levels are sent; 0 or a negative level leaves the proto field at its
        // default.
        if (mode.getLevel() > 0) {
            requestBuilder.setStgType(mode.getLevel());
        }
        // The null checks are needed because the proto setters reject null values.
        if (mode.getRatio() != null) {
            requestBuilder.setCachePrice(mode.getRatio());
        }
        if (mode.getValues() != null) {
            requestBuilder.putAllMaxBidEcpmMap(mode.getValues());
        }
        // stays null (builder default) unless the position is allowed
        ErrorReportingRetryPolicy retryPolicy = null;
        // For an allowed position the timeout comes from the cached source list, falling back to
        // 5000 when none is cached; a list with requestTimeout 3000 gives
        // ErrorReportingRetryPolicy(3000, 0, 1.0f), with no retries.
        if (AdPositionManager.getInstance().isAdAllowed(mode.getLabel())) {
            AdConfig8 sourceList = AdConfigCache.loadSourceList();
            int timeout = 5000;
            if (sourceList != null) {
                timeout = sourceList.requestTimeout;
            }
            retryPolicy = new ErrorReportingRetryPolicy(timeout, 0, 1.0f);
        }
        ProtoRequestCreator request = (ProtoRequestCreator) ProtoRequestCreator.newBuilder(
                        SdkBootstrap.getApplication(),
                        AdConfigProto.AdConfigResp.getDefaultInstance())
                .setProtoBody(requestBuilder.build())
                .setUrl(url)
                .setMethod(com.android.volley.Request.Method.POST)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(resp -> {
                    long innerStartTime = System.currentTimeMillis();
                    if (successListener != null) {
                        successListener.onSuccess(AdConfigConverter.convertPositionConfig(resp));
                    }
                    long innerCost = System.currentTimeMillis() - innerStartTime;
                    if (innerCost > 1716171615607L) {
                        System.out.println(innerCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errListener)
                .build();
        request.enqueue();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716171615607L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts an empty JSON object; nothing is put into the body, so no JSONException can occur and
     * no try/catch is needed.
     */
    public void postEmptyJson(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = SdkBootstrap.getConfig().useAlternateHost() ?
                getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) :
                getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestBody = new JSONObject();
        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(SdkBootstrap.getApplication())
                .setUrl(url)
                .setJsonBody(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(com.android.volley.Request.Method.POST)
                .setRetryPolicy(new RetryPolicy2(15000, 3, 1.0f))
                .build();
        request.enqueue();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716171615607L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Built the same way as postEmptyJson; only the endpoint strings passed to getNewUrl differ.
     */
    public void fetchBaseConfig(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = SdkBootstrap.getConfig().useAlternateHost() ?
                getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) :
                getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestBody = new JSONObject();
        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(SdkBootstrap.getApplication())
                .setUrl(url)
                .setJsonBody(requestBody)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(com.android.volley.Request.Method.POST)
                .setRetryPolicy(new RetryPolicy2(15000, 3, 1.0f))
                .build();
        request.enqueue();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716171615607L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts a single key holding the current SyncStore operation count.
     */
    public void postWithOperationCount(Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = SdkBootstrap.getConfig().useAlternateHost() ?
                getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) :
                getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncStore.getInstance().getCount());
            JsonRequest request = (JsonRequest) JsonRequest.newBuilder(SdkBootstrap.getApplication())
                    .setUrl(url)
                    .setJsonBody(requestBody)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(com.android.volley.Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy2(15000, 3, 1.0f))
                    .build();
            request.enqueue();
        } catch (Exception e) {
            // A failing put, or a failing build or enqueue, is reported to errorListener, so it
            // must be non-null.
            errorListener.onError(new VolleyError(e));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1716171615607L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
