package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;

/**
 * Base of the app's Volley requests: an optional text body, and the listeners the parsed result and
 * the error are delivered to.
 */
public abstract class BaseRequest<T> extends Request<T> {

    private final Object lock = new Object();

    private Response.Listener<T> listener;

    private final String requestBody;

    public BaseRequest(int method, String url, String requestBody,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.requestBody = requestBody;
    }

    public BaseRequest(int method, String url,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(method, url, null, listener, errorListener);
    }

    public BaseRequest(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, null, listener, errorListener);
    }

    @Override
    public void deliverResponse(T response) {
        Response.Listener<T> target;
        synchronized (lock) {
            target = listener;
        }
        if (target != null) {
            target.onResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            listener = null;
        }
    }

    /** The text body as UTF-8; none without a body (the requests take no form parameters). */
    @Override
    public byte[] getBody() {
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }

    /** The url the request was made with. */
    public String getUrlSuffix() {
        return super.getUrl();
    }
}
