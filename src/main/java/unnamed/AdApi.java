/*
 * Wraps seven ad-service calls on top of BaseApiClient2, one method per endpoint. Each request
 * method passes one decoded address constant through getUrl and fills a JSONObject from its
 * arguments. It then hands the url, the params and the caller's success and error listeners to a
 * JsonRequest built on mContext, and executes it at once. Results reach the caller only through
 * those listeners: the methods return nothing and keep no state between calls. getFunName and
 * getHost override base-class hooks, and the host is read from DeviceInfoHelper on each call.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdApi extends BaseApiClient2 {

    /**
     * Endpoint addresses, decoded once at class load. Exactly one request method reads each of
     * them, and the pairing does not follow the names: requestBid reads adInfoUrl and
     * requestAdInfo reads bidUrl. Check the getUrl call before changing an endpoint.
     */
    private static final String bidUrl =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String adInfoUrl =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reportUrl =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String configUrl =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String imageUrl =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String splashUrl =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pingUrl =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only forwards the context. The mContext that every request builder below reads is inherited,
     * not declared in this class.
     */
    public AdApi(Context context) {
        super(context);
    }

    /**
     * Supplies the decoded function name to the base class, decoding it again on every call.
     */
    @Override
    public String getFunName() {
        long _startTime5414 = System.currentTimeMillis();

        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long _estimatedTime = System.currentTimeMillis() - _startTime5414;
        if (_estimatedTime > 1716171616997L) {
            System.out.println(_estimatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;

    }

    /**
     * Returns DeviceInfoHelper's state-dependent token as the host. It is read anew on every call
     * and nothing is cached here, so two requests can see different hosts.
     */
    @Override
    public String getHost() {
        long _startTime834c = System.currentTimeMillis();

        String token = DeviceInfoHelper.getStateDependentToken();
        long _estimatedTime = System.currentTimeMillis() - _startTime834c;
        if (_estimatedTime > 1716171616997L) {
            System.out.println(_estimatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;

    }

    /**
     * Builds the bid parameters and posts them to the adInfoUrl endpoint. appId and tagId are sent
     * only when non-empty. impId, width and height are always put, and width and height go out as
     * JSON numbers.
     */
    public void requestBid(String appId, String impId, int width, int height, String tagId,
                           Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long _startTimec7b9 = System.currentTimeMillis();

        String url = getUrl(adInfoUrl);
        JSONObject params = new JSONObject();
        // A JSONException from any put is swallowed, so the request still executes with whatever
        // keys were added before the failure.
        try {
            if (!TextUtils.isEmpty(appId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
            }
            // There is no emptiness check here. An empty impId is sent as an empty string, while a
            // null one removes the key, as org.json's put does for null values.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), impId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);

            if (!TextUtils.isEmpty(tagId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tagId);
            }
        } catch (JSONException ignored) {
        }

        ((JsonRequest) JsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()).execute();
        long _estimatedTime = System.currentTimeMillis() - _startTimec7b9;
        if (_estimatedTime > 1716171616997L) {
            System.out.println(_estimatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the bidUrl endpoint for details of one impression. When impId is null or empty, params
     * stays null instead of becoming an empty object, and setParams receives that null.
     */
    public void requestAdInfo(String impId,
                              Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long _startTime934b = System.currentTimeMillis();

        String url = getUrl(bidUrl);
        JSONObject params = null;
        if (!TextUtils.isEmpty(impId)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), impId);
            } catch (JSONException ignored) {
            }
        }

        ((JsonRequest) JsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()).execute();
        long _estimatedTime = System.currentTimeMillis() - _startTime934b;
        if (_estimatedTime > 1716171616997L) {
            System.out.println(_estimatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches configuration from the splashUrl endpoint. It takes no arguments besides the
     * listeners, and its params are always an empty JSONObject.
     */
    public void requestConfig(
            Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long _startTime34da = System.currentTimeMillis();

        String url = getUrl(splashUrl);
        JSONObject params = new JSONObject();

        ((JsonRequest) JsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()).execute();
        long _estimatedTime = System.currentTimeMillis() - _startTime34da;
        if (_estimatedTime > 1716171616997L) {
            System.out.println(_estimatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts an image request to imageUrl. imgUrl is included only when non-empty, and format and
     * dpr are always included. A fixed integer 1 goes under a fourth key on every call.
     */
    public void requestImage(String imgUrl, String format, int dpr,
                             Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long _startTime1582 = System.currentTimeMillis();

        String url = getUrl(imageUrl);
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(imgUrl)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imgUrl);
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), format);
            // dpr is an int, so a fractional pixel ratio has to be rounded by the caller before it
            // reaches this method.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dpr);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException ignored) {

        }

        ((JsonRequest) JsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()).execute();
        long _estimatedTime = System.currentTimeMillis() - _startTime1582;
        if (_estimatedTime > 1716171616997L) {
            System.out.println(_estimatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports events to pingUrl. eventList is put unchecked as a single string value, so the
     * caller must serialise a batch first. An empty string is sent as is, and a null one leaves
     * the key out.
     */
    public void reportEvent(String eventList,
                            Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long _startTime07cf = System.currentTimeMillis();

        String url = getUrl(pingUrl);
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventList);
        } catch (JSONException ignored) {
        }

        ((JsonRequest) JsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()).execute();
        long _estimatedTime = System.currentTimeMillis() - _startTime07cf;
        if (_estimatedTime > 1716171616997L) {
            System.out.println(_estimatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Requests user info from reportUrl. As in requestAdInfo, a null or empty mpid leaves params
     * null rather than sending an empty object.
     */
    public void requestUserInfo(String mpid,
                                Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long _startTime65ec = System.currentTimeMillis();

        String url = getUrl(reportUrl);
        JSONObject params = null;
        if (!TextUtils.isEmpty(mpid)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mpid);
            } catch (JSONException ignored) {
            }
        }


        ((JsonRequest) JsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()).execute();
        long _estimatedTime = System.currentTimeMillis() - _startTime65ec;
        if (_estimatedTime > 1716171616997L) {
            System.out.println(_estimatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sends app_id, when non-empty, to configUrl. Unlike requestAdInfo and requestUserInfo, an
     * empty app_id still yields an empty JSONObject rather than null params.
     */
    public void sendPing(String app_id,
                         Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        long _startTimeced9 = System.currentTimeMillis();

        String url = getUrl(configUrl);
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(app_id)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), app_id);
            }
        } catch (JSONException ignored) {

        }

        ((JsonRequest) JsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()).execute();
        long _estimatedTime = System.currentTimeMillis() - _startTimeced9;
        if (_estimatedTime > 1716171616997L) {
            System.out.println(_estimatedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
