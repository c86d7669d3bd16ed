/*
 * Client for one API function that sends JSON bodies as POST requests. Each post method gets its
 * URL from the base class's getUrl, puts its arguments into a JSONObject under fixed keys, and
 * builds a JsonRequest on the application context with the same retry policy arguments. Results
 * arrive only through the listeners. A JSON failure is reported to the error listener as a
 * VolleyError instead of being thrown, and the request is then never built.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class PostApiRequest extends BaseApiClient2 {

    public PostApiRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
         long a = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long b = System.currentTimeMillis() - a;
        if (b > 1716171616614L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public String getHost() {
        long a = System.currentTimeMillis();
        // The host is fetched from DeviceInfoHelper on every call and is not cached here.
        String s = DeviceInfoHelper.getStateDependentToken();
        long b = System.currentTimeMillis() - a;
        if (b > 1716171616614L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }


    /**
     * Sends both values in one body under two separate keys. With Android's JSONObject, putting a
     * null value removes that key, so a null parameter is simply absent from the body.
     */
    public void postTwoParams(String param1, String param2,
                            Callbacks.SuccessListener<JSONObject> listener,
                            RequestCallbacks.FailureListener errorListener) {
        long a = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param2);

            // The request is built and executed inside the try block, so an exception from put
            // skips the request entirely.
            JsonRequest request = (JsonRequest) JsonRequest.newBuilder(SdkBootstrap.getApplication())
                    .setUrl(url)
                    .setParams(object)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setTokenProvider(new RetryPolicy2(15000, 1, 1.0F))
                    .build();
            request.execute();
        } catch (JSONException e) {
            // With no error listener, a JSON failure is dropped silently.
            if (errorListener != null) {
                // Wrapping the JSONException in a VolleyError lets callers handle local encoding
                // errors through the same listener as network errors.
                errorListener.onFailure(new VolleyError(e));
            }
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1716171616614L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same flow as postTwoParams but with one key. A null param1 leaves the body empty.
     */
    public void postOneParam(String param1,
                           Callbacks.SuccessListener<JSONObject> listener,
                           RequestCallbacks.FailureListener errorListener) {
        long a = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param1);

            JsonRequest request = (JsonRequest) JsonRequest.newBuilder(SdkBootstrap.getApplication())
                    .setUrl(url)
                    .setParams(object)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(1)
                    .setTokenProvider(new RetryPolicy2(15000, 1, 1.0F))
                    .build();
            request.execute();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onFailure(new VolleyError(e));
            }
        }

        long b = System.currentTimeMillis() - a;
        if (b > 1716171616614L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



}
