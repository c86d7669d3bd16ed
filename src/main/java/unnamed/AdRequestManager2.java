/*
 * Two ways of sending analytics share one lazily created client, built on the application from
 * SdkBootstrap. sendEvent hands a named event straight to EventReporter8. postRequest and
 * sendRequest both go through build, which makes the same POST of the JSON data with the caller's
 * listeners, and they differ only in sending it signed or unsigned.
 */
package unnamed;

import com.android.volley.Request;

import org.json.JSONObject;

/** Sends the device analytics: events through the event reporter, and JSON requests to the analytics service. */
public class AdRequestManager2 extends BaseApiClient2 {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AdRequestManager2 instance;

    private AdRequestManager2() {
        super(SdkBootstrap.getApplication());
    }

    /**
     * Checks once without the lock and again inside it, so concurrent first callers end up sharing
     * one instance.
     */
    public static AdRequestManager2 getInstance() {
        if (instance == null) {
            synchronized (AdRequestManager2.class) {
                if (instance == null) {
                    instance = new AdRequestManager2();
                }
            }
        }
        return instance;
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void sendEvent(String eventName, JSONObject data) {
        EventReporter8.getInstance(SdkBootstrap.getApplication()).sendEvent(eventName, data);
    }

    /** Posts the data with the common, signed parameters. */
    public void postRequest(JSONObject data, Callbacks.SuccessListener<JSONObject> listener,
                            Callbacks.ErrorListener errorListener) {
        build(data, listener, errorListener).sendSigned();
    }

    /** Posts the data as it is. */
    public void sendRequest(JSONObject data, Callbacks.SuccessListener<JSONObject> listener,
                            Callbacks.ErrorListener errorListener) {
        build(data, listener, errorListener).sendUnsigned();
    }

    /**
     * Fills in the URL from getUrl, the POST method, the data as params and both listeners; the
     * caller then chooses how the built request is sent.
     */
    private ApiRequest2 build(JSONObject data, Callbacks.SuccessListener<JSONObject> listener,
                              Callbacks.ErrorListener errorListener) {
        return requestBuilder()
                .setUrl(getUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(Request.Method.POST)
                .setParams(data)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .build();
    }
}
