/*
 * Sends POST or GET requests to one endpoint through the base client's request builder, and
 * supplies a name through getFunName. Both request methods get the URL from getHostCommerceNew
 * with a decoded path, attach the caller's success and error listeners, set the HTTP method, then
 * build and execute the request. Results reach the caller only through those listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

public class FunRequestClient extends BaseApiClient2 {
    private final String name = StringDecoder.decode(new byte[]{}, new byte[]{});

    public FunRequestClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        // The name is decoded again on every call; the value is not kept between calls.
        String fun = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171615573l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fun;
    }

    public void postRequest(Callbacks.SuccessListener<JSONObject> successListener,
                            Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The listeners must be attached before build(), because the built request is executed
        // right away and neither method returns a result of its own.
        this.requestBuilder()
                .url(url)
                .onSuccess(successListener)
                .onError(errorListener)
                .method(Request.Method.POST)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171615573l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void getRequest(Callbacks.SuccessListener<JSONObject> successListener,
                           Callbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the same chain as postRequest except for Request.Method.GET, so a change to one
        // chain usually belongs in both.
        this.requestBuilder()
                .url(url)
                .onSuccess(successListener)
                .onError(errorListener)
                .method(Request.Method.GET)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171615573l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
