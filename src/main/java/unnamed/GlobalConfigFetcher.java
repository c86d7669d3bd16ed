/*
 * Sends requests for global ad configuration, either as protobuf, where the response is converted
 * to AdConfig8, or as JSON, where the raw JSONObject goes to the caller. Both request paths build
 * their URL through getNewUrl, which combines a state-dependent value from DeviceInfoHelper, the
 * name from getFunName and a decoded path. Both send the same two inputs, the SyncStore count and
 * the supported group packages from the SDK config. Both also use method 1 and a RetryPolicy2 of
 * 10000, 1 and 1.0F. Each method is wrapped in a timing block that prints the elapsed milliseconds
 * only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigFetcher extends BaseApiClient2 {
    public GlobalConfigFetcher(Context ctx) {
        super(ctx);
    }
    private static final String funNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public String getFunName() {
        long aegis_time_start = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long aegis_time_end = System.currentTimeMillis();
            // The finally block runs whether the try returns or throws, so the elapsed time is
            // checked in both cases but printed only when it exceeds the threshold.
            if (aegis_time_end - aegis_time_start > 1716171615589L) {
                System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /* 附加接口名到URL */
    @Override
    public String getNewUrl(String url) {
        long aegis_time_start = System.currentTimeMillis();
        try {
            // Passes the state-dependent value first, then getFunName(), then the caller's url, in
            // that order.
            return DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getStateDependentValue(), getFunName(), url);
        } finally {
            long aegis_time_end = System.currentTimeMillis();
            if (aegis_time_end - aegis_time_start > 1716171615589L) {
                System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /* 发送protobuf请求获取全局配置 */
    public void fetchGlobalConfig(ApiResponse.SuccessListener<AdConfig8> responseListener, ApiResponse.ErrorListener errorListener) {
        long aegis_time_start = System.currentTimeMillis();
        try {
            // Both request methods decode their own path and pass it through getNewUrl, so the
            // function name and state-dependent value are applied here too.
            String url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder();
            // The count is narrowed with an int cast to fit the protobuf request field.
            builder.setOperationCount((int) SyncStore.getInstance().getCount());
            builder.setSupportGroupPackages(SdkBootstrap.getConfig().getSupportGroupPackages());
            ((ProtoRequestCreator) ProtoRequestCreator.newBuilder(SdkBootstrap.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance()).setBody(builder.build()).setUrl(url).setMethod(1).setSuccessListener((ApiResponse.SuccessListener<GlobalConfigBeanPb.Resp>) resp -> {
                // Runs when the protobuf response arrives; failures bypass this lambda and go
                // straight to errorListener.
                long lambda_time_start = System.currentTimeMillis();
                try {
                    // With a null responseListener the response is dropped before conversion, so
                    // convertGlobalConfig runs only when someone will receive the result.
                    if (responseListener != null) {
                        AdConfig8 adConfig = AdConfigConverter.convertGlobalConfig(resp);
                        responseListener.onSuccess(adConfig);
                    }
                } finally {
                    long lambda_time_end = System.currentTimeMillis();
                    if (lambda_time_end - lambda_time_start > 1716171615589L) {
                        System.out.println(lambda_time_end - lambda_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).setErrorListener(errorListener).setRetryPolicy(new RetryPolicy2(10000, 1, 1.0F)).build()).execute();
        } finally {
            long aegis_time_end = System.currentTimeMillis();
            if (aegis_time_end - aegis_time_start > 1716171615589L) {
                System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /* 发送JSON请求获取配置 */
    public void postJsonRequest(ApiResponse.SuccessListener<JSONObject> responseListener, ApiResponse.ErrorListener errorListener) {
        long aegis_time_start = System.currentTimeMillis();
        try {
            // Unlike fetchGlobalConfig, this path hands the response JSONObject to the listener as
            // is, with no conversion step.
            String url = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 设置请求参数
            JSONObject jsonRequest = null;
            // The JSONObject is created before either put, so if a put throws, the swallowed
            // exception leaves a partly filled object that is still sent as the body.
            try {
                jsonRequest = new JSONObject();
                // The packages go in first and the count second; here the count is stored without
                // the int cast used by the protobuf path.
                jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkBootstrap.getConfig().getSupportGroupPackages());
                jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SyncStore.getInstance().getCount());
            } catch (JSONException e) {
            }
            ((JsonRequest) JsonRequest.newBuilder(SdkBootstrap.getApplication()).setUrl(url).setBody(jsonRequest).setSuccessListener(responseListener).setErrorListener(errorListener).setMethod(1).setRetryPolicy(new RetryPolicy2(10000, 1, 1.0F)).build()).execute();
        } finally {
            long aegis_time_end = System.currentTimeMillis();
            if (aegis_time_end - aegis_time_start > 1716171615589L) {
                System.out.println(aegis_time_end - aegis_time_start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
