/*
 * Builds Volley HTTP requests that send a serialized protobuf message as the body and parse the
 * answer into a protobuf message of the caller's chosen type. A ProtobufRequestBuilder, usually
 * from newBuilder, collects the url, method, listeners, retry policy, body, response prototype and
 * raw flag, and create or build turns it into a ProtoRequestCreator. createRequest then makes a
 * ProtobufRequest bound to a token. That request keeps the response bytes and, on delivery, parses
 * them directly or unwraps a NetProtobuf.Response envelope first. Results and errors go through
 * onSuccess and onError, which log when DebugLog's filter is on and then call the builder's
 * listeners.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds one configured protobuf call whose settings are taken from its builder at construction,
 * and produces a new ProtobufRequest for each token passed to createRequest. The method, url,
 * params, listeners and retry policy come from the ApiRequest fields that the builder filled.
 */
public class ProtoRequestCreator<T extends Message> extends ApiRequest<ProtoRequestCreator<T>, T> {
    /**
     * Request body, which ProtobufRequest.getBody serializes; null means the request is sent with
     * no body.
     */
    private final Message extraMessage;
    /**
     * Only its type matters. The response is parsed through prototype.newBuilderForType(), so
     * field values set on this instance never reach the delivered message.
     */
    private final T prototype;
    /**
     * When true, the response bytes are the message itself; when false, they are a
     * NetProtobuf.Response envelope whose data field holds the message.
     */
    private boolean raw;

    /**
     * Reads the builder through its static accessors. The cast to T is unchecked because
     * withMessage accepts any Message.
     */
    public ProtoRequestCreator(ProtobufRequestBuilder<T> builder) {
        super(builder);
        this.extraMessage = ProtobufRequestBuilder.getExtraMessage(builder);
        this.prototype = (T) ProtobufRequestBuilder.getMessage(builder);
        this.raw = ProtobufRequestBuilder.isRaw(builder);
        this.timeoutMillis = 0;
    }

    /**
     * Runs for each parsed response delivered by the request made in createRequest. When
     * DebugLog's filter is on, it first logs the method, url, body as JSON (empty text when there
     * is no body), the token and the result. It then hands the message to the builder's success
     * listener if one was set.
     */
    private void onSuccess(String token, Message message) {
        long startTime = System.currentTimeMillis();
        if (DebugLog.isFilterEnabled()) {
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Message message2 = this.extraMessage;
            DebugLog.verboseLong(tag, append.append(message2 != null ? JsonFormat.printToString(message2) : "").toString());
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            // The result is printed as JSON only when it is non-null and its simple class name
            // matches neither of the two names from StringDecoder; otherwise a fixed line is
            // logged instead.
            if (message != null && !message.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && !message.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(message));
            } else {
                DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A missing listener is not treated as an error; the parsed message is simply dropped.
        Callbacks.SuccessListener<T> successListener = this.listener;
        if (successListener != null) {
            ((Callbacks.SuccessListener) successListener).onSuccess(message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617414L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Queues the request (same as {@link #execute()}). */
    public void send() {
        execute();
    }

    /** Queues the request (same as {@link #execute()}). */
    public void enqueue() {
        execute();
    }

    /**
     * Usual entry point: makes a builder on the queue from NetworkQueues.getSharedQueue and
     * records message as the response prototype, so its type decides what responses are parsed
     * into. The caller still has to set a url before build, plus a body and listeners as needed.
     */
    public static <T extends Message> ProtobufRequestBuilder<T> newBuilder(Context context, T message) {
        long startTime = System.currentTimeMillis();
        ProtobufRequestBuilder<T> withMessage = ProtobufRequestBuilder.withMessage(new ProtobufRequestBuilder<T>(context, NetworkQueues.getSharedQueue(context)), message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617414L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return withMessage;
    }

    /**
     * Counterpart of onSuccess for failures, including the YGServerError and ParseError raised in
     * parseResponse. When the filter is on, it logs the same request details plus
     * error.getMessage() (empty text for a null error), then calls the builder's error listener if
     * set.
     */
    private void onError(String token, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (DebugLog.isFilterEnabled()) {
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Message message2 = this.extraMessage;
            DebugLog.verboseLong(tag, append.append(message2 != null ? JsonFormat.printToString(message2) : "").toString());
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error != null ? error.getMessage() : "").toString());
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Callbacks.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617414L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new Volley request for token on every call and returns it without queuing it. The
     * listeners are wrapped in lambdas that capture token, so onSuccess and onError can log it.
     */
    @Override
    public Request<?> createRequest(String token, JSONObject object) {
        long startTime = System.currentTimeMillis();
        Callbacks.SuccessListener successListener = (Callbacks.SuccessListener<Message>) message -> onSuccess(token, message);
        Callbacks.ErrorListener errorListener = e -> onError(token, e);
        // The creator's extraMessage becomes the request body, and raw selects how ProtobufRequest
        // decodes the answer.
        Request request = new ProtobufRequest<>(this.method, this.url, token, this.extraMessage, this.prototype, this.raw, successListener, errorListener);
        // The field named tokenProvider holds the policy set by the builder's setRetryPolicy. When
        // none was set, a SimpleRetryPolicy built from 10000, 1 and 1.0F is used instead.
        RetryPolicy2 retryPolicy = this.tokenProvider;
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new SimpleRetryPolicy(10000, 1, 1.0F));
        }
        if (DebugLog.isFilterEnabled()) {
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // params is logged when present; the body is printed as JSON only when params is null.
            if (this.params != null) {
                DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString());
            } else {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder append = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Message message2 = this.extraMessage;
                DebugLog.verboseLong(tag, append.append(message2 != null ? JsonFormat.printToString(message2) : "").toString());
            }
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            DebugLog.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617414L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Volley request that carries raw bytes from the network step to delivery and parses them into
     * T only in deliverResponse. Parse failures and server error codes are therefore reported
     * through deliverError from there.
     */
    public static class ProtobufRequest<T extends Message> extends Request<byte[]> {
        public static final int DEFAULT_MODE = 0;
        /**
         * Guards the read of responseListener in deliverParsed.
         */
        private final Object lock;
        private final String token;
        private final MessageLite requestMessage;
        private final Callbacks.SuccessListener<T> responseListener;
        /**
         * Type source for parsing; see the creator's prototype field.
         */
        private final T prototype;
        /**
         * Copy of the creator's raw flag, which parseResponse uses to choose between direct
         * parsing and envelope unwrapping.
         */
        private final boolean rawBody;

        public ProtobufRequest(int method, String url, String token, MessageLite requestMessage, T prototype, boolean rawBody, Callbacks.SuccessListener<T> responseListener, @Nullable Callbacks.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.lock = new Object();
            this.token = token;
            this.requestMessage = requestMessage;
            this.responseListener = responseListener;
            this.prototype = prototype;
            this.rawBody = rawBody;
        }

        /**
         * Builds a T by merging response into an empty builder of the prototype's type. With no
         * listener nothing is parsed, so malformed bytes then raise no error. Otherwise an
         * InvalidProtocolBufferException from mergeFrom passes up to parseResponse, which turns it
         * into a ParseError.
         */
        private void deliverParsed(ByteString response) throws InvalidProtocolBufferException {
            long startTime = System.currentTimeMillis();
            if (this.responseListener != null) {
                Callbacks.SuccessListener listener;
                // The listener reference is read under the lock, and the call itself happens
                // outside it.
                synchronized (this.lock) {
                    listener = this.responseListener;
                }
                listener.onSuccess(this.prototype.newBuilderForType().mergeFrom(response).build());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617414L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Serializes requestMessage again on each call. With no message it returns null, and
         * Volley then writes no body.
         */
        @Override 
        public byte[] getBody() {
            long startTime = System.currentTimeMillis();
            MessageLite messageLite = this.requestMessage;
            if (messageLite != null) {
                byte[] byteArray = messageLite.toByteArray();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617414L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return byteArray;
            }
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1716171617414L) {
                PrintStream printStream2 = System.out;
                printStream2.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        /**
         * Content type reported for the body, taken from a StringDecoder string.
         */
        @Override 
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617414L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        /**
         * Only stores the response bytes together with cache headers parsed from the response, and
         * turns any exception here into a ParseError. Decoding is left to deliverResponse.
         */
        @Override // com.android.volley.Request
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            try {
                Response<byte[]> success = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617414L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return success;
            } catch (Exception e) {
                Response<byte[]> error = Response.error(new ParseError(e));
                long elapsed2 = System.currentTimeMillis() - startTime;
                if (elapsed2 > 1716171617414L) {
                    PrintStream printStream2 = System.out;
                    printStream2.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
        }

        /**
         * With a non-empty token, the headers are a new map holding only the token under one name,
         * so nothing from super.getHeaders is added. With a null or empty token, the default
         * headers are used.
         */
        @Override 
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.token)) {
                HashMap hashMap = new HashMap();
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.token);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617414L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return hashMap;
            }
            Map<String, String> headers = super.getHeaders();
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1716171617414L) {
                PrintStream printStream2 = System.out;
                printStream2.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * Receives the bytes kept by parseNetworkResponse; all protobuf decoding happens from
         * here.
         */
        @Override // com.android.volley.Request
        public void deliverResponse(byte[] response) {
            long startTime = System.currentTimeMillis();
            parseResponse(response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617414L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Decodes a response and routes it either to the success listener or, on a nonzero server
         * code or bad bytes, to deliverError.
         */
        public void parseResponse(byte[] response) {
            long startTime = System.currentTimeMillis();
            try {
                // Raw mode copies the bytes into a ByteString and parses them directly as T, with
                // no code check.
                if (this.rawBody) {
                    deliverParsed(ByteString.copyFrom(response));
                } else {
                    // Non-raw bytes must first parse as the NetProtobuf.Response envelope; if they
                    // do not, parseFrom throws and the catch below reports it.
                    NetProtobuf.Response parseFrom = NetProtobuf.Response.parseFrom(response);
                    if (DebugLog.isFilterEnabled()) {
                        // Size in whole thousands of bytes, by integer division. For example, data
                        // of 7999 bytes gives 7 and is logged in full as JSON, while 8000 bytes
                        // gives 8 and only the size is logged.
                        int size = parseFrom.getData().size() / 1000;
                        if (size <= 7) {
                            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(parseFrom));
                        } else {
                            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Code 0 means success, and the envelope's data bytes are parsed as T. Any
                    // other code, negative ones included, is reported as a YGServerError carrying
                    // the code and msg, and the data is ignored.
                    if (parseFrom.getCode() == 0) {
                        deliverParsed(parseFrom.getData());
                    } else {
                        YGServerError yGServerError = new YGServerError();
                        yGServerError.setErrorCode(parseFrom.getCode());
                        yGServerError.setMessage(parseFrom.getMsg());
                        deliverError(yGServerError);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Both envelope parsing and the parse of T in deliverParsed end up here.
                if (DebugLog.isFilterEnabled()) {
                    e.printStackTrace();
                }
                // The ParseError takes the protobuf exception's stack trace, so logs point at
                // where parsing failed.
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617414L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Collects what a ProtoRequestCreator needs. The overrides and alias setters below return this
     * type, so chained calls keep access to the protobuf setters. The constructor is private, so
     * builders come from newBuilder.
     */
    public static class ProtobufRequestBuilder<T extends Message> extends ApiRequest.ApiRequestBuilder<ProtoRequestCreator<T>, T> {
        private Message extraMessage;
        private T message;
        private boolean raw;

        /**
         * Static accessors the ProtoRequestCreator constructor uses to read this builder's private
         * fields; they take the raw builder type.
         */
        public static Message getExtraMessage(ProtobufRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Message message = builder.extraMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617413L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        public static Message getMessage(ProtobufRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Message message = builder.message;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617413L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        public static boolean isRaw(ProtobufRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            boolean z = builder.raw;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617413L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }

        /**
         * Fills in an empty params object when none was set, then requires a url. With a null url
         * it throws IllegalArgumentException and nothing is built; an empty url string passes this
         * check.
         */
        public ProtoRequestCreator<T> create() {
            long startTime = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url != null) {
                ProtoRequestCreator<T> creator = new ProtoRequestCreator<>(this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617413L) {
                    PrintStream printStream = System.out;
                    printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return creator;
            }
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1716171617413L) {
                PrintStream printStream2 = System.out;
                printStream2.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        /**
         * Same as create, including the url check.
         */
        @Override 
        public ProtoRequestCreator<T> build() {
            long startTime = System.currentTimeMillis();
            ProtoRequestCreator<T> creator = create();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617413L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return creator;
        }

        /**
         * Sets the response prototype on builder and returns it. Both arguments are raw types, so
         * the message's type is not checked against the builder's T.
         */
        public static ProtobufRequestBuilder withMessage(ProtobufRequestBuilder builder, Message message) {
            long startTime = System.currentTimeMillis();
            ProtobufRequestBuilder message2 = builder.setMessage(message);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617413L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message2;
        }

        private ProtobufRequestBuilder<T> setMessage(T message2) {
            long startTime = System.currentTimeMillis();
            this.message = message2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617413L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the request body. Any Message type is accepted regardless of T, and passing null
         * clears it so the request goes out without a body.
         */
        public <M extends Message> ProtobufRequestBuilder<T> setExtraMessage(M message2) {
            long startTime = System.currentTimeMillis();
            this.extraMessage = message2;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617413L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The constructor starts raw at false, and no call sets it back to false once set.
         */
        public ProtobufRequestBuilder<T> setRaw() {
            long startTime = System.currentTimeMillis();
            this.raw = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171617413L) {
                PrintStream printStream = System.out;
                printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        // The setters of ApiRequestBuilder returning this builder, and the names the callers use for them.

        @Override
        public ProtobufRequestBuilder<T> setUrl(String url) {
            // Each override forwards to ApiRequestBuilder and returns this builder with its
            // protobuf type, so a chain such as setUrl(url).setRaw() still compiles.
            super.setUrl(url);
            return this;
        }

        /** The url of the request (with its device key and timestamp). */
        public ProtobufRequestBuilder<T> setDeviceKey(String url) {
            return setUrl(url);
        }

        @Override
        public ProtobufRequestBuilder<T> setMethod(int method) {
            super.setMethod(method);
            return this;
        }

        /**
         * Forwards to setMethod, so this value becomes the request method handed to
         * ProtobufRequest.
         */
        public ProtobufRequestBuilder<T> setPriority(int method) {
            return setMethod(method);
        }

        @Override
        public ProtobufRequestBuilder<T> setRetryCount(int retryCount) {
            super.setRetryCount(retryCount);
            return this;
        }

        @Override
        public ProtobufRequestBuilder<T> setListener(Callbacks.SuccessListener<T> listener) {
            super.setListener(listener);
            return this;
        }

        /**
         * Alias of setListener.
         */
        public ProtobufRequestBuilder<T> setSuccessListener(Callbacks.SuccessListener<T> listener) {
            return setListener(listener);
        }

        @Override
        public ProtobufRequestBuilder<T> setErrorListener(Callbacks.ErrorListener errorListener) {
            super.setErrorListener(errorListener);
            return this;
        }

        /**
         * Stored through setTokenProvider. createRequest reads that field back and installs it as
         * the Volley retry policy in place of the default.
         */
        public ProtobufRequestBuilder<T> setRetryPolicy(RetryPolicy2 retryPolicy) {
            setTokenProvider(retryPolicy);
            return this;
        }

        /** The request message sent as the body. */
        public <M extends Message> ProtobufRequestBuilder<T> setBody(M body) {
            return setExtraMessage(body);
        }

        /**
         * setBody, setRequestBody, setProtoBody and setRequest all forward to setExtraMessage, so
         * the last one called wins.
         */
        public <M extends Message> ProtobufRequestBuilder<T> setRequestBody(M body) {
            return setExtraMessage(body);
        }

        public <M extends Message> ProtobufRequestBuilder<T> setProtoBody(M body) {
            return setExtraMessage(body);
        }

        public <M extends Message> ProtobufRequestBuilder<T> setRequest(M body) {
            return setExtraMessage(body);
        }

        /** The answer is the response message itself, not wrapped in the app server's envelope. */
        public ProtobufRequestBuilder<T> prepare() {
            return setRaw();
        }

        /**
         * Only newBuilder creates builders. Because raw starts false, responses are expected in
         * the NetProtobuf.Response envelope until setRaw or prepare is called.
         */
        private ProtobufRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
            this.raw = false;
        }
    }
}
