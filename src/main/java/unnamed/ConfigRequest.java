/*
 * Sends configuration requests through the request builder inherited from BaseApiClient2, one
 * public method per endpoint. Every request builds its URL with getNewUrl, which combines a token
 * from DeviceInfoHelper, the fixed name from getFunName and one of four path constants. It then
 * attaches a JSON body and the caller's success and error listeners and executes with method code
 * 1. requestPrimary and requestSecondary send no body object, postParams sends a JSON array built
 * from a map, and postFields sends one object with four fields; results reach the caller only
 * through the listeners.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequest extends BaseApiClient2 {
    /**
     * Each of these four path constants is used by exactly one request method: primary by
     * requestPrimary, secondary by requestSecondary, fields by postFields and array by postParams.
     */
    private final static String primaryPath = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final static String secondaryPath = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final static String fieldsPath = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final static String arrayPath = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public ConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();


        // A fixed name passed to the URL builder in getNewUrl, shared by every request this class
        // sends.
        String result = StringDecoder.decode(new byte[]{},
                new byte[]{});
        
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public String getNewUrl(String path) {
        long start = System.currentTimeMillis();

        // Evaluated per request rather than cached, so each URL is built from the token as it is
        // when the request starts, not when this object was constructed.
        String tempToken = DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getStateDependentToken(),
                getFunName(), path);

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tempToken;
    }

    public void requestPrimary(Callbacks.SuccessListener<JSONObject> getListener, Callbacks.ErrorListener errListener) {
        long start = System.currentTimeMillis();
        // The body is passed as null, so the request carries no JSON object; only the path differs
        // from requestSecondary.
        requestBuilder()
                .url(getNewUrl(primaryPath))
                .jsonObjectBody(null)
                .successListener(getListener)
                .errorListener(errListener)
                .method(1)
                .build()
                .execute();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 传参请求
     */
    public void postParams(Map<String, String> postParams, Callbacks.SuccessListener<JSONObject> getListener, Callbacks.ErrorListener errListener) {
        long start = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();
        JSONObject initialObject = null;
        // A null map throws here before any request is sent; an empty map still sends a request
        // whose body is an empty JSON array.
        for (Map.Entry<String, String> entry : postParams.entrySet()) {
            // Each entry becomes its own object with the key and value under two fixed field
            // names, so a map of {a=1, b=2} yields a two-element array in the map's iteration
            // order.
            initialObject = new JSONObject();
            try {
                initialObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), entry.getKey());
                initialObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                // A put failure is only printed; the object is still appended below, possibly
                // missing a field.
                e.printStackTrace();
            }
            jsonArray.put(initialObject);
        }

        requestBuilder()
                .url(getNewUrl(arrayPath))
                .jsonArrayBody(jsonArray)
                .successListener(getListener)
                .errorListener(errListener)
                .method(1)
                .build()
                .execute();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void requestSecondary(Callbacks.SuccessListener<JSONObject> getListener, Callbacks.ErrorListener errListener) {
        long start = System.currentTimeMillis();
        requestBuilder()
                .url(getNewUrl(secondaryPath))
                .jsonObjectBody(null)
                .successListener(getListener)
                .errorListener(errListener)
                .method(1)
                .build()
                .execute();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * 传四个变量请求
     */
    public void postFields(String field1, String field2, String field3, String field4, Callbacks.SuccessListener<JSONObject> getListener, Callbacks.ErrorListener errListener) {
        long start = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            // Android's JSONObject.put removes the key when the value is null, so a null field is
            // left out of the body rather than sent as null.
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), field1);
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), field2);
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), field3);
            object.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), field4);
        } catch (Exception e) {
            // Any failure is printed and the request still goes out with whichever fields were put
            // before it.
            e.printStackTrace();
        }
        requestBuilder()
                .url(getNewUrl(fieldsPath))
                .jsonObjectBody(object)
                .successListener(getListener)
                .errorListener(errListener)
                .method(1)
                .build()
                .execute();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616624L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
