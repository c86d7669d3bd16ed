/*
 * Sends JSON payloads to a server as an API client built on BaseApiClient2, choosing its host by
 * the SDK's ad mode. postJson wraps the caller's JSON text as one string field of a new JSON
 * object. It then points the inherited request builder at a URL from getUrl and runs the request,
 * with results delivered through the supplied success and error listeners.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * API 请求器
 */
public class ApiRequester extends BaseApiClient2 {

    public ApiRequester(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        // The function name is a fixed decoded string and does not depend on any state.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716171616482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        // Ad mode 0 selects the first host; every other mode value selects the second.
        if (SdkBootstrap.getAdMode() == 0) {
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1716171616482L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        } else {
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1716171616482L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        }
    }

    /**
     * 提交 json
     *
     * @param jsonData json数据
     * @param success  成功回调
     * @param error    失败回调
     */
    public void postJson(String jsonData,
                         Callbacks.SuccessListener<JSONObject> success,
                         Callbacks.ErrorListener error) {
        long currentTimeMillis = System.currentTimeMillis();
        long j;
        // The path passed to getUrl is fixed, so every postJson call goes to the same endpoint for
        // the current host.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject args = new JSONObject();
            // The payload is sent as a string value rather than a nested object, so the server
            // receives the raw JSON text under a single field.
            args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData);
            requestBuilder().setUrl(url)
                    .setParams(args)
                    .setSuccessListener(success)
                    .setErrorListener(error)
                    .setMethod(1)
                    .build()
                    .execute();
        } catch (Exception e) {
            // Exceptions while building or running the request are only printed; this method does
            // not call the error listener itself.
            e.printStackTrace();
        }
        j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1716171616482L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
