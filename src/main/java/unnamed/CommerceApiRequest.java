/*
 * Sends commerce-related JSON requests through the request builder inherited from BaseApiClient2.
 * Each of the three send methods resolves its URL with getHostCommerceNew, wraps the caller's
 * JSONObject in a new request body, logs it through DebugLog.debugChunked, and hands it to one
 * builder chain. That chain always uses the same RetryPolicy2 settings and setMethod(1).
 * sendEventRequest also tags the body with the event name and replaces the payload with a
 * StringCipher-encrypted string. The other two methods send the payload as plain JSON. The success
 * and error listeners are passed through unchanged, so results reach the caller only through them.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class CommerceApiRequest extends BaseApiClient2 {

    /**
     * Used only as the first argument to DebugLog.debugChunked in all three send methods, so every
     * log line from this class shares it.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CommerceApiRequest(Context context) {
        super(context);
    }

    /**
     * Supplies a fixed name string to the base client; it takes no input and returns the same
     * value on every call.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616608L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 电商事件
     */
    public void sendEventRequest(String event, JSONObject object, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // Each send method passes its own decoded argument here, so the three methods post to
        // different URLs under the same commerce host.
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject requestJson = new JSONObject();
        try {
            // The event entry is written before any encryption, so it is usually already in the
            // body even when the catch below runs.
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            // With a null object the body carries only the event entry: no payload and no flag.
            if (object != null) {
                // The whole payload is serialized with toString and encrypted as one string, so
                // the server receives an opaque value instead of nested JSON.
                String enData = StringCipher.encrypt(object.toString());
                requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enData);
                requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // The try covers both the encryption and the puts, so if either throws, the
                // plaintext object is stored under this key instead, next to whatever was already
                // written.
                requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }

        // The debug log records the unencrypted object, not what is sent. Any failure while
        // building or printing it is swallowed, so logging can never stop the request.
        if (SdkBootstrap.isDebugMode() && null != object) {
            try {
                JSONObject jsonLog = new JSONObject();
                jsonLog.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                jsonLog.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
                DebugLog.debugChunked(cacheKey, JsonUtils2.prettyPrint(jsonLog.toString()));
            } catch (Exception e) {
            }
        }

        // The same retry settings and method code appear in all three send methods; a change here
        // should be mirrored in the others to keep them consistent.
        RetryPolicy2 retryPolicy = new RetryPolicy2(15000, 1, 1f);
        requestBuilder().setUrl(url).setRequestData(requestJson).setRetryPolicy(retryPolicy).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(
                1).build().request();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616608L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 电商参数
     */
    public void sendParamsRequest(JSONObject object, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject requestJson = new JSONObject();
        try {
            // Unlike sendEventRequest, the payload goes unencrypted and no event name is added. If
            // object is null, Android's JSONObject.put removes the mapping, leaving only the flag.
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        // This log is not gated on debug mode and contains the full body, payload included.
        DebugLog.debugChunked(cacheKey, JsonUtils2.prettyPrint(requestJson.toString()));

        RetryPolicy2 retryPolicy = new RetryPolicy2(15000, 1, 1f);
        requestBuilder().setUrl(url).setRequestData(requestJson).setRetryPolicy(retryPolicy).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(
                1).build().request();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616608L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 电商请求
     */
    public void sendBodyRequest(JSONObject object, Callbacks.SuccessListener<JSONObject> successListener, Callbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject requestJson = new JSONObject();
        try {
            // The body is just the payload under one key; a null object leaves the body empty.
            requestJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        DebugLog.debugChunked(cacheKey, JsonUtils2.prettyPrint(requestJson.toString()));

        RetryPolicy2 retryPolicy = new RetryPolicy2(15000, 1, 1f);
        requestBuilder().setUrl(url).setRequestData(requestJson).setRetryPolicy(retryPolicy).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(
                1).build().request();

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716171616608L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
