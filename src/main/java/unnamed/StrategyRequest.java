/*
 * Builds and sends strategy requests to a host chosen by the SDK's server mode. Each public method
 * picks a function name and builds a URL from the host, getFunName and that name. It then builds a
 * request through a builder and sends it, and results and errors reach only the listeners passed
 * in. Two methods send empty protobuf requests, parsed using the matching response's default
 * instance. sendJsonRequest posts an empty JSON object, unencrypted, with its own retry policy.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class StrategyRequest extends BaseApiClient2 {
    /**
     * Returns one of two decoded names depending on proto; fetchStrategy passes true.
     */
    private String buildStrategyFunName(boolean proto) {

        String result;
        if (proto) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        return result;
    }

    /**
     * fetchStrategyFile passes true and sendJsonRequest passes false, so the protobuf and JSON
     * file requests use different function names.
     */
    private String buildStrategyFileFunName(boolean proto) {

        String result;
        if (proto) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        return result;
    }

    @Override
    public String getFunName() {

        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    @Override
    public String getHost() {

        String cloudDomain;
        // A server mode of 0 selects one decoded host, and any other value selects the other.
        if (ModuleRegistry.getModule(SdkInfo.class).getServerMode() == 0) {
            cloudDomain = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            cloudDomain = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return cloudDomain;
    }

    @Override
    public String getNewUrl(String funName) {

        String host = getHost();
        String funNameMaybe = getFunName();
        // Combines the host, the class-level function name and the per-request funName into the
        // final URL.
        return DeviceInfoHelper.concatWithTimestamp(host, funNameMaybe, funName);
    }

    public StrategyRequest(Context context) {
        super(context);
    }

    public void fetchStrategyFile(final Callbacks.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successListener,
                                  final Callbacks.ErrorListener errorListener) {

        String funName = this.buildStrategyFileFunName(true);
        String url = this.getNewUrl(funName);

        // The builder is built with no fields set, so the request body is an empty message.
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();

        // The response's default instance tells the creator which message type to parse the reply
        // into; the cast narrows the type that build returns.
        ProtoRequestCreator provider = (ProtoRequestCreator) ProtoRequestCreator.newBuilder(SdkBootstrap.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setRequestBody(builder.build_3())
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build();

        // Returns at once; the outcome arrives only through successListener or errorListener.
        provider.send();

    }

    public void sendJsonRequest(final Callbacks.SuccessListener<JSONObject> successListener,
                                final Callbacks.ErrorListener errorListener) {

        String funName = this.buildStrategyFileFunName(false);
        String url = this.getNewUrl(funName);

        // An empty JSONObject is sent as the body.
        JSONObject jsonObject = new JSONObject();

        JsonRequest.ProviderBuilder providerBuilder = JsonRequest.newBuilder(SdkBootstrap.getApplication())
                .setUrl(url)
                .setJsonBody(jsonObject)
                .setSuccessListener(successListener)
                .setEncrypted(false)
                .setErrorListener(errorListener)
                .setMethod(1);

        // Only this JSON request sets a retry policy here; the two protobuf requests keep whatever
        // their creator applies by default.
        providerBuilder.setRetryPolicy(new RetryPolicy2(30000, 3, 1.0f));
        JsonRequest jsonRequest = (JsonRequest) providerBuilder.build();
        jsonRequest.send();
    }

    public void fetchStrategy(final Callbacks.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> successListener,
                              final Callbacks.ErrorListener errorListener) {


        String funName = this.buildStrategyFunName(true);
        String url = this.getNewUrl(funName);

        // As with the file request, the strategy request goes out with no fields set.
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();

        ProtoRequestCreator provider = (ProtoRequestCreator) ProtoRequestCreator.newBuilder(SdkBootstrap.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setRequestBody(builder.build_3())
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build();

        // As with the file request, the parsed response or error arrives only through the given
        // listeners.
        provider.send();

    }


}
