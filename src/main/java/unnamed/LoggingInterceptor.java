/*
 * OkHttp interceptor that reads a JSON-valued request header, removes one key from it when the key
 * is present, and sends the request with the rewritten header. The rest of the request is sent
 * unchanged. When debug logging is enabled, it logs the method, URL, that header and the request
 * body before sending. After the response arrives, it logs the same request fields plus the
 * response body. Header names, log tags and message fragments all come from StringDecoder.decode.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoggingInterceptor implements Interceptor {
    private String readBody(@Nullable ResponseBody body) {
        if (body == null) {
            return "";
        }
        BufferedSource source = body.source();
        long length = body.contentLength();
        try {
            // This asks the source to buffer the whole body. If reading fails partway, the
            // exception is ignored and whatever was already buffered is logged.
            source.request(Long.MAX_VALUE);
        } catch (IOException ignored) {
        }
        Buffer buffer = source.getBuffer();
        Charset charset = null;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        // A body with a length of zero gives an empty string. An unknown length (-1) is still read
        // from the buffer.
        if (length == 0) {
            return "";
        }
        // Reading from a clone leaves the original buffer unconsumed, so the caller can still read
        // the response body after it has been logged.
        return buffer.clone().readString(charset == null ? StandardCharsets.UTF_8 : charset);
    }

    private void logResponse(Request request, Response rsp) {
        if (!Logger.isDebugEnabled()) {
            return;
        }
        HttpUrl url = request.url();
        // The header comes from the original request, so the logged value is the one before the
        // key was removed. A missing header is concatenated as "null".
        String encrypt = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = requestBodyToString(request.body());
        String responseBody = readBody(rsp.body());
        Logger.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + encrypt
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + responseBody
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logRequest(Request request) {
        if (!Logger.isDebugEnabled()) {
            return;
        }
        HttpUrl url = request.url();
        String encrypt = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String method = request.method();
        String requestBody = requestBodyToString(request.body());
        Logger.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + encrypt
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private String requestBodyToString(@Nullable RequestBody requestBody) {
        if (requestBody == null) {
            return "";
        }
        Buffer sink = new Buffer();
        try {
            // The body is serialised into a fresh buffer so the logging does not touch the request
            // that gets sent. If writing fails, the error is logged and the partial content is
            // returned.
            requestBody.writeTo(sink);
        } catch (IOException e) {
            Logger.logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        Charset charset = null;
        MediaType contentType = requestBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }
        return sink.readString(charset == null ? StandardCharsets.UTF_8 : charset);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();
        String encryptResultHeader = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject;
        String newEncryptResult = null;
        try {
            jsonObject = new JSONObject(
                    encryptResultHeader == null || encryptResultHeader.isEmpty()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{}) : encryptResultHeader);
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The header is rewritten only when the key was actually present and removed;
                // otherwise newEncryptResult stays null and the request is sent as is.
                newEncryptResult = jsonObject.toString();
            }
            if (newEncryptResult != null) {
                headers = headers.newBuilder()
                        .set(StringDecoder.decode(new byte[]{}, new byte[]{}), newEncryptResult)
                        .build();
            }
        } catch (JSONException e) {
            // If the header is not valid JSON, the error is logged and the original request goes
            // out unchanged.
            Logger.logExceptionWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        // The original request is logged; the rewritten one is sent
        Request sentRequest = request;
        if (newEncryptResult != null) {
            sentRequest = request.newBuilder().headers(headers).build();
        }
        logRequest(request);
        Response response = chain.proceed(sentRequest);
        // The response is logged against the original request, matching logRequest.
        logResponse(request, response);
        return response;
    }
}
