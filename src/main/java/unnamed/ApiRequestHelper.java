/*
 * Builds endpoint URLs and sends two kinds of JSON POST bodies for the SDK's backend client.
 * getUrl joins three parts through DeviceInfoHelper.concatWithTimestamp: a prefix picked by the
 * SDK state code, the function name from getFunName and a caller-supplied header. postCodedRequest
 * and postDefaultRequest each fill a two-field JSONObject, resolve a URL, build a JsonRequest with
 * the inherited mContext and call execute. Both attach success and error listeners that do nothing
 * with the outcome, so callers get no result or failure signal back.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequestHelper extends BaseApiClient2 {

    public ApiRequestHelper(Context context) {
        super(context);
    }

    /**
     * Chooses between two encoded prefixes. State code 0 from the registered SdkInfo module takes
     * the first branch, and any other code takes the second. The code is read on every call, so a
     * state change takes effect on the next URL built.
     */
    private String resolveUrlPrefix() {
        long receiver = System.currentTimeMillis();
        if (ModuleRegistry.getModule(SdkInfo.class).getStateCode() == 0) {
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            long method = System.currentTimeMillis() - receiver;
            if (method > 1716171616604L) {
                System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return prefix;
        } else {
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            long method = System.currentTimeMillis() - receiver;
            if (method > 1716171616604L) {
                System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return prefix;
        }
    }

    @Override
    public String getFunName() {
        long receiver = System.currentTimeMillis();
        String sqlStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        long method = System.currentTimeMillis() - receiver;
        if (method > 1716171616604L) {
            System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sqlStr;
    }

    @Override
    public String getUrl(String header) {
        long startTime = System.currentTimeMillis();
        String prefix = resolveUrlPrefix();
        String funName = getFunName();
        String url = DeviceInfoHelper.concatWithTimestamp(prefix, funName, header);
        long method = System.currentTimeMillis() - startTime;
        if (method > 1716171616604L) {
            System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Sends r together with the label that EventReporter5.getTypeLabel gives for type. type is not
     * range-checked here, so whatever the lookup returns for an unknown value is sent as is.
     */
    public void postCodedRequest(String r, int type) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EventReporter5.getTypeLabel(type));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), r);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The decoded header is the third part that getUrl passes to concatWithTimestamp.
        String headerStr = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setMethod(1) matches Volley's Request.Method.POST value.
        JsonRequest jsonRequest = (JsonRequest) JsonRequest.newBuilder(mContext).setUrl(headerStr).setParams(jsonObject).setMethod(1).setSuccessListener(new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject s) {
                long start = System.currentTimeMillis();
                long method = System.currentTimeMillis() - start;
                if (method > 1716171616603L) {
                    System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long start = System.currentTimeMillis();
                // The cast assumes the request layer delivers a JSONObject; any other type throws
                // ClassCastException inside the callback.
                handleResponse((JSONObject) response);
                long method = System.currentTimeMillis() - start;
                if (method > 1716171616603L) {
                    System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError t) {
                long start = System.currentTimeMillis();
                long method = System.currentTimeMillis() - start;
                if (method > 1716171616603L) {
                    System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build();
        jsonRequest.execute();
        long method = System.currentTimeMillis() - startTime;
        if (method > 1716171616604L) {
            System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same flow as postCodedRequest, with two differences: the first field is the
     * fixed integer 2 instead of a looked-up type label, and the header passed to getUrl is
     * decoded separately.
     */
    public void postDefaultRequest(String r) {
        long receiver = System.currentTimeMillis();
        JSONObject sqlStr = new JSONObject();
        try {
            sqlStr.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            sqlStr.put(StringDecoder.decode(new byte[]{}, new byte[]{}), r);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String str = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(mContext).setUrl(str).setParams(sqlStr).setMethod(1).setSuccessListener(new Callbacks.SuccessListener() {
            public void handleResponse(JSONObject date2) {
                long start = System.currentTimeMillis();
                long method = System.currentTimeMillis() - start;
                if (method > 1716171616603L) {
                    System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object response) {
                long start = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long method = System.currentTimeMillis() - start;
                if (method > 1716171616603L) {
                    System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long receiver = System.currentTimeMillis();
                long method = System.currentTimeMillis() - receiver;
                if (method > 1716171616602L) {
                    System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build();
        request.execute();
        long method = System.currentTimeMillis() - receiver;
        if (method > 1716171616604L) {
            System.out.println(method + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
