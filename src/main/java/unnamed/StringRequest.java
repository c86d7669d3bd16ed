/*
 * Volley request whose success value is the response body as a String. The bytes are decoded with
 * a charset name from StringDecoder, falling back to the platform default if that name is
 * unsupported. Cache headers parsed by HttpHeaderParser are attached to the Response so Volley's
 * cache can reuse the result.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class StringRequest extends BaseRequest {
    public StringRequest(int method, String url, Callbacks.SuccessListener<String> successListener, Callbacks.ErrorListener errorListener) {
        super(method, url, successListener, errorListener);
    }

    public StringRequest(String url, Callbacks.SuccessListener<String> successListener, Callbacks.ErrorListener errorListener) {
        super(url, successListener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        String str;
        try {
            // An unsupported charset name throws UnsupportedEncodingException, which the catch
            // below handles.
            str = new String(networkResponse.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // new String(byte[]) uses the platform default charset, so non-ASCII text may decode
            // differently than in the first attempt.
            str = new String(networkResponse.data);
        }
        Response<String> success = Response.success(str, HttpHeaderParser.parseCacheHeaders(networkResponse));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716171617407L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }
}
