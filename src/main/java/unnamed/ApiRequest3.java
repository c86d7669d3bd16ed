/*
 * Volley JSON request that sends an extra string payload as a request header and unwraps a server
 * envelope. The constructor parses requestBody as JSON and removes one key before storing it, and
 * getHeaders sends the result under a single header name. parseNetworkResponse turns the raw bytes
 * into a JSONObject. deliverResponse hands it to handleResponse, which compares the envelope's
 * code with successCode and then delivers either the inner object, a YGServerError or a
 * ParseError.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest3 extends BaseRequest2 {


    /**
     * Result codes; CODE_OK (0) is the success code used when none is given.
     */
    public static final int CODE_OK = 0;
    public static final int CODE_UNKNOWN = -1;
    public static final int CODE_PARSE = -2;
    public static final int CODE_AUTH = -3;
    public static final int CODE_TIMEOUT = -4;


    /**
     * String that getHeaders sends as a header; when it is null or empty, the base headers are
     * used instead.
     */
    private String requestBody;

    /**
     * Value of the response's code field that counts as success.
     */
    private int successCode = CODE_OK;

    /**
     * Delegates with a successCode of 0, the same as CODE_OK.
     */
    public ApiRequest3(int method, String url, JSONObject jsonRequest, String requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(method, url, jsonRequest, requestBody, listener, errorListener, 0);
    }


    public ApiRequest3(int method, String url, JSONObject jsonRequest, String requestBody,
                       Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.requestBody = requestBody;

        // drop one entry from the JSON before it is sent as a header
        try {
            // If requestBody is not valid JSON, the JSONException is printed and requestBody is
            // kept exactly as given.
            JSONObject jsonObject = new JSONObject(requestBody);
            if (jsonObject.has(StringDecoder368.decode(new byte[]{},new byte[]{}))) {
                jsonObject.remove(StringDecoder368.decode(new byte[]{},new byte[]{}));
                // The text is reserialized only when the key exists; otherwise the original string
                // and its formatting are kept.
                this.requestBody = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.successCode = successCode;
    }


    @Override
    public String getBodyContentType() {

        long start = System.currentTimeMillis();
        String result = StringDecoder368.decode(new byte[]{},new byte[]{});
        long now = System.currentTimeMillis();
        long elapsed = now - start;
        if(elapsed > 1716171617408L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
        return result;
    }

    @Override
    public byte[] getBody() {
        long start = System.currentTimeMillis();
        byte[] data = super.getBody();
        long now = System.currentTimeMillis();
        long elapsed = now - start;
        if(elapsed > 1716171617408L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
        return data;
    }

    /**
     * Routes through handleResponse instead of straight to the listener, so the envelope is
     * checked first.
     */
    @Override
    public void deliverResponse(JSONObject response) {

        long start = System.currentTimeMillis();
        handleResponse((JSONObject) response);
        long now = System.currentTimeMillis();
        long elapsed = now - start;
        if(elapsed > 1716171617408L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
    }

    public void handleResponse(JSONObject response) {
        long start = System.currentTimeMillis();
        if (DebugLog.isFilterEnabled()) {
            DebugLog.info(StringDecoder368.decode(new byte[]{},new byte[]{}), StringDecoder368.decode(new byte[]{},new byte[]{}) + response);
        }
        try {
            // optInt gives 0 when the field is missing or not numeric, so with the default
            // successCode of 0 a response without a code field counts as success.
            int code = response.optInt(StringDecoder368.decode(new byte[]{},new byte[]{}));
            if (code == successCode) {
                String desp = response.optString(StringDecoder368.decode(new byte[]{},new byte[]{}));
                // An empty description, or one equal to the decoded marker, delivers an empty
                // JSONObject. Otherwise the nested object is delivered, which optJSONObject
                // returns as null when it is absent or not an object.
                if (StringDecoder368.decode(new byte[]{},new byte[]{}).equals(desp) || "".equals(desp)) {
                    super.deliverResponse(new JSONObject());
                } else {
                    super.deliverResponse(response.optJSONObject(StringDecoder368.decode(new byte[]{},new byte[]{})));
                }
            } else {
                // On failure, the code and the message field are passed on in a YGServerError; the
                // message is an empty string when the field is missing.
                String message = response.optString(StringDecoder368.decode(new byte[]{},new byte[]{}));
                YGServerError serverError = new YGServerError();
                serverError.setErrorCode(code);
                serverError.setMessage(message);
                deliverError(serverError);
            }
        } catch (Exception exception) {
            if (DebugLog.isFilterEnabled()) {
                exception.printStackTrace();
            }
            ParseError parseError = new ParseError(exception);
            parseError.setStackTrace(exception.getStackTrace());
            deliverError(parseError);
        }
        long now = System.currentTimeMillis();
        long elapsed = now - start;
        if(elapsed > 1716171617408L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
    }


    /**
     * Decodes the bytes through FileUtils3 and parses them as JSON, taking cache headers from
     * HttpHeaderParser. Any failure returns Response.error with a ParseError, which Volley sends
     * to the error listener, so handleResponse is never reached.
     */
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

        long start = System.currentTimeMillis();
        Response result;
        try {
            String bodyText = FileUtils3.readTextFromBytes(response.data);
            result = Response.success(new JSONObject(bodyText), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            result = Response.error(new ParseError(e));
            long now = System.currentTimeMillis();
            long elapsed = now - start;
            if(elapsed > 1716171617408L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
            return result;
        }
        long now = System.currentTimeMillis();
        long elapsed = now - start;
        if(elapsed > 1716171617408L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
        return result;
    }




    /**
     * With a non-empty requestBody, returns a new map that holds only that one header, so the
     * headers from super.getHeaders are left out. Otherwise it returns the base headers.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(requestBody)) {
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder368.decode(new byte[]{},new byte[]{}), requestBody);
            long now = System.currentTimeMillis();
            long elapsed = now - start;
            if(elapsed > 1716171617408L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
            return headers;
        }
        Map<String, String> result = super.getHeaders();
        long now = System.currentTimeMillis();
        long elapsed = now - start;
        if(elapsed > 1716171617408L) System.out.println(elapsed+StringDecoder368.decode(new byte[]{},new byte[]{}));
        return result;
    }
}
