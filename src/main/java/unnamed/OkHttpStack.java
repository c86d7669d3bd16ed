/*
 * Adapts Volley requests to OkHttp. performRequest builds a client per request with that request's
 * timeout, copies the headers, and maps the Volley method and body. It then runs the call
 * synchronously and wraps the OkHttp response in an Apache HttpResponse for the NetworkStack
 * caller. The static helpers each handle one step of that conversion: method and body, protocol
 * version, and response entity. The client given to the constructor is never changed, since each
 * call derives a new client from it.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements NetworkStack {
    /**
     * newBuilder copies this client's settings, and OkHttp clients derived this way share its
     * connection pool and dispatcher.
     */
    private final OkHttpClient httpClient;

    public OkHttpStack(OkHttpClient httpClient)
    {
        this.httpClient = httpClient;
    }

    @Override
    public HttpResponse performRequest(com.android.volley.Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();

        // Volley's single timeout applies to connecting, reading and writing alike. For example,
        // 2500 ms lets each phase take up to 2500 ms.
        OkHttpClient.Builder clientBuilder = httpClient.newBuilder();
        clientBuilder.readTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        clientBuilder.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        OkHttpClient client = clientBuilder.build();

        Request.Builder okBuilder = new Request.Builder();

        // addHeader appends rather than replaces, so a name present in both the request headers
        // and additionalHeaders is sent twice, with the request value first.
        for (Map.Entry<String, String> headerEntry : request.getHeaders().entrySet()) {
            okBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        for (Map.Entry<String, String> headerEntry : additionalHeaders.entrySet()) {
            okBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }

        applyMethod(okBuilder, request);

        // execute blocks the calling thread until the response headers arrive, and network
        // failures surface as IOException.
        okhttp3.Response response = client.newCall(okBuilder.url(request.getUrl()).build()).execute();

        BasicStatusLine responseStatus = new BasicStatusLine(toProtocolVersion(response.protocol()), response.code(), response.message());
        BasicHttpResponse result = new BasicHttpResponse(responseStatus);
        result.setEntity(toHttpEntity(response));

        Headers responseHeaders = response.headers();
        // Response headers are copied in order, repeated names included.
        for (int i = 0, len = responseHeaders.size(); i < len; i++) {
            final String name = responseHeaders.name(i), value = responseHeaders.value(i);
            if (name != null)
                result.addHeader(new BasicHeader(name, value));
        }

        return result;
    }

    /**
     * Maps each Volley method code onto the builder. Methods that carry a body take it from
     * createRequestBody, and unknown codes throw IllegalStateException.
     */
    private static void applyMethod(Request.Builder builder, com.android.volley.Request<?> request) throws IOException, AuthFailureError {
        switch (request.getMethod()) {
            case com.android.volley.Request.Method.GET:
                builder.get();
                break;
            case com.android.volley.Request.Method.DELETE:
                builder.delete();
                break;
            case com.android.volley.Request.Method.POST:
                builder.post(createRequestBody(request));
                break;
            case com.android.volley.Request.Method.PUT:
                builder.put(createRequestBody(request));
                break;
            case com.android.volley.Request.Method.HEAD:
                builder.head();
                break;
            case com.android.volley.Request.Method.OPTIONS:
                builder.method(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
                break;
            case com.android.volley.Request.Method.TRACE:
                builder.method(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
                break;
            case com.android.volley.Request.Method.PATCH:
                builder.patch(createRequestBody(request));
                break;
            // -1 is Volley's legacy GET-or-POST code. A non-null post body makes the request a
            // POST; otherwise the builder keeps its default GET.
            case -1:
                byte[] body = request.getPostBody();
                if(body != null) builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), body));
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * OkHttp requires a body for POST, PUT and PATCH, so a null Volley body becomes an empty one
     * with no media type.
     */
    private static RequestBody createRequestBody(com.android.volley.Request request) throws AuthFailureError {
        final byte[] body = request.getBody();
        if (body == null) return RequestBody.create(null, new byte[0]);
        return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    /**
     * Converts OkHttp's protocol to an Apache version with the major and minor numbers shown,
     * mapping SPDY_3 to 3.1. Any other protocol raises IllegalAccessError.
     */
    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[] {}, new byte[] {}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[] {}, new byte[] {}), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[] {}, new byte[] {}), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[] {}, new byte[] {}), 2, 0);
            default:
                throw new IllegalAccessError(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The entity streams the body directly without buffering, so the consumer must read and close
     * it to release the connection. contentLength is -1 when OkHttp does not know the length.
     */
    private static HttpEntity toHttpEntity(Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();

        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        // The header name comes from StringDecoder.decode, and a missing header gives null.
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[] {}, new byte[] {})));

        if (body.contentType() != null)
        {
            // Only the top-level type is kept, so "application/json; charset=utf-8" becomes
            // "application".
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }
}
