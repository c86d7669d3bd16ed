/*
 * Volley JSON request that hands all its arguments to ApiRequest3. It changes only two things: it
 * adds one fixed header and gzip-compresses the body that the base class produces.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

/**
 * @Describe：直接添加特定Header的JsonObjectRequest
 */
public class JsonHeaderRequest extends ApiRequest3 {
    public JsonHeaderRequest(int method, String url, JSONObject requestBody,
                       String xEncoding,
                       Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener) {

        super(method, url, requestBody, xEncoding, listener, errorListener);
    }

    public JsonHeaderRequest(int method, String url, JSONObject requestBody,
                       String xEncoding,
                       Callbacks.SuccessListener<JSONObject> listener, Callbacks.ErrorListener errorListener,
                       int timeoutMs) {

        // 使用基类的完整构造函数
        super(method, url, requestBody, xEncoding, listener, errorListener,timeoutMs);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The header goes into the map returned by the base class, so the base headers are kept
        // and any entry with the same name is overwritten.
        Map<String, String> params = super.getHeaders();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return params;
    }
    
    @Override
    public byte[] getBody() {
        // Compression runs again on each getBody call, over whatever bytes the base class
        // serializes at that moment.
        byte[] originalBody = super.getBody();
        return FileUtils3.gzipCompress(originalBody);
    }
}
