/*
 * Sends JSON requests to a URL built by getUrl, which passes DeviceInfoHelper.concatWithTimestamp
 * a state-dependent name, this client's function name and an app key. Each request method builds a
 * new JSONObject body, gives it and the caller's listeners to a JsonRequest builder, and calls
 * send(). The result reaches the caller only through those listeners, because every method returns
 * void. requestWithTags adds an optional tag array to the group parameter, requestWithQuery sends
 * only the group, and requestText sends an empty body and turns the reply into a string.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequest2 extends BaseApiClient2 {

    /**
     * Hands the context to BaseApiClient2. The builders below read mContext, which this class does
     * not declare.
     */
    public ConfigRequest2(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // The decoded function name is one of the parts that getUrl joins into the request URL.
        long StartTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616480L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public String getUrl(String appKey) {
        long StartTime = System.currentTimeMillis();
        // appKey is passed through unchanged as the last part. Every caller in this class passes
        // the same decoded constant for it.
        String result = DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getStateDependentName() ,getFunName(),appKey);
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616480L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 发送网络请求
     */
    public void requestWithTags(String appGroup, List<String> configJSONArray, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long StartTime = System.currentTimeMillis();
        // The body keys below come from decoded constants rather than literals, so the key names
        // are set where they are decoded.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appGroup);
            // A null list and an empty list give the same body, which holds only the group. A list
            // such as ["a","b"] becomes a two-element JSONArray under a second key.
            if (configJSONArray != null && configJSONArray.size() > 0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(configJSONArray));
            }
        } catch (JSONException e) {
            // A JSONException is only printed. The request is still sent with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }

        // The body, the URL, the method code 1 and both listeners are fixed on the builder before
        // build(). send() then issues the request.
        JsonRequest request = (JsonRequest) JsonRequest.builder(mContext)
                .url(url)
                .json(params)
                .method(1)
                .successListener(successListener)
                .errorListener(errorListener)
                .build();
        request.send();
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616480L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送网络请求
     */
    public void requestWithQuery(String appGroup, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long StartTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        try {
            // Same body as requestWithTags, without the optional tag array.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appGroup);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonRequest request = (JsonRequest) JsonRequest.builder(mContext)
                .url(url)
                .json(params)
                .method(1)
                .successListener(successListener)
                .errorListener(errorListener)
                .build();
        request.send();
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616480L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the other two senders, this one takes no group and posts an empty JSONObject.
     */
    public void requestText(Callbacks.SuccessListener<String> successListener, Callbacks.ErrorListener errorListener) {
        long StartTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject params = new JSONObject();
        JsonRequest request = (JsonRequest) JsonRequest.builder(mContext)
                .url(url)
                .json(params)
                .successListener(object -> {
                    // This wrapper times only the callback itself. It forwards the reply as
                    // object.toString(), so the caller receives the reply's text form instead of
                    // the parsed object.
                    long StartTime1 = System.currentTimeMillis();
                    successListener.onSuccess(object.toString());
                    long useTime1 = System.currentTimeMillis() - StartTime1;
                    if (useTime1 > 1716171616480L) {
                        System.out.println(useTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .errorListener(errorListener)
                .method(1)
                .build();
        request.send();
        long useTime = System.currentTimeMillis() - StartTime;
        if (useTime > 1716171616480L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
