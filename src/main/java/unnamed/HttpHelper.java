/*
 * Sends JSON requests with OkHttp and hands the parsed results to callback listeners. postJson
 * puts a signed device-info JSON in a header, can wrap and encode a JSON body, and enqueues the
 * call on the shared client from getClient. The OkHttp callback decodes the reply. A code of 0
 * goes to the success listener. Transport failures, missing bodies, parse errors and nonzero codes
 * go to the error listener. Each delivery is handed to HandlerUtils.runOnMainThread and first logs
 * the exchange through logSuccess or logFailure, which print only when DebugLog's filter is
 * enabled.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {
    /**
     * Tag used by both logRequest and logError for their dumps.
     */
    public static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Shared client, created by the first getClient call and reused for later requests.
     */
    private static OkHttpClient client;

    /**
     * Dumps a parsed exchange: the method and URL from the call, the caller's body (empty text
     * when null), the signed header JSON passed in str, and the decoded reply. Nothing is printed
     * unless DebugLog.isFilterEnabled() is true.
     */
    private static void logRequest(@NonNull Call call, String str, JSONObject jSONObject, JSONObject jSONObject2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (DebugLog.isFilterEnabled()) {
            String str2 = logTag;
            DebugLog.verboseLong(str2, StringDecoder.decode(new byte[] {}, new byte[] {}));
            DebugLog.verboseLong(str2, StringDecoder.decode(new byte[] {}, new byte[] {}));
            Request request = call.request();
            DebugLog.verboseLong(str2, StringDecoder.decode(new byte[] {}, new byte[] {}) + request.method());
            DebugLog.verboseLong(str2, StringDecoder.decode(new byte[] {}, new byte[] {}) + request.url());
            StringBuilder sb3 = new StringBuilder();
            sb3.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            sb3.append(jSONObject == null ? "" : jSONObject.toString());
            DebugLog.verboseLong(str2, sb3.toString());
            DebugLog.verboseLong(str2, StringDecoder.decode(new byte[] {}, new byte[] {}) + str);
            DebugLog.verboseLong(str2, StringDecoder.decode(new byte[] {}, new byte[] {}) + jSONObject2);
            DebugLog.verboseLong(str2, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617412L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Public entry used by the response callback for every reply that parsed, including replies
     * that carry a nonzero error code. It only delegates to logRequest.
     */
    public static void logSuccess(Call call, String str, JSONObject jSONObject, JSONObject jSONObject2) {
        long currentTimeMillis = System.currentTimeMillis();
        logRequest(call, str, jSONObject, jSONObject2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617412L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Posts jSONObject to the URL in str, or sends a request without a body (OkHttp's default GET)
     * when jSONObject is null. The method returns once the request is enqueued. Results arrive
     * later through successListener or errorListener, and either may be null to ignore that
     * outcome.
     */
    public static void postJson(Context context, final String str, final JSONObject jSONObject, final Callbacks.SuccessListener<JSONObject> successListener, final Callbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject buildDeviceInfoJson = DeviceInfoHelper.buildDeviceInfoJson(context);
        try {
            // The timestamp is put before signing because Convert.sign runs over the object as it
            // stands, so the signature covers the timestamp too. If either put throws, the header
            // is still sent, just without the fields not yet added.
            buildDeviceInfoJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
            buildDeviceInfoJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Convert.sign(buildDeviceInfoJson));
        } catch (JSONException unused) {
        }
        // Serialized once here and captured by every callback, so the logs show exactly the header
        // value that was sent.
        final String jSONObject2 = buildDeviceInfoJson.toString();
        Headers.Builder builder = new Headers.Builder();
        // The whole signed device JSON travels as one header value. addUnsafeNonAscii lets that
        // value hold non-ASCII characters, which the plain add method would reject.
        builder.addUnsafeNonAscii(StringDecoder.decode(new byte[] {}, new byte[] {}), jSONObject2);
        // Request.Builder.url throws IllegalArgumentException for a malformed URL, synchronously
        // here, before anything is enqueued.
        Request.Builder url = new Request.Builder().url(str).headers(builder.build());
        final JSONObject jSONObject3 = jSONObject;
        if (jSONObject3 != null) {
            // The caller's body is nested under a single decoded key, and the serialized wrapper
            // goes through Convert.encode before it becomes the POST body. If the put fails, the
            // trace is printed and the wrapper is sent with no entries.
            JSONObject jSONObject4 = new JSONObject();
            try {
                jSONObject4.put(StringDecoder.decode(new byte[] {}, new byte[] {}), jSONObject3);
            } catch (Exception e) {
                e.printStackTrace();
            }
            url.post(RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[] {}, new byte[] {})), Convert.encode(jSONObject4.toString())));
        }
        final Request build2 = url.build();
        // enqueue runs the call asynchronously, so onFailure and onResponse run on OkHttp's worker
        // threads, not on the caller's thread.
        getClient().newCall(build2).enqueue(new Callback() {
            // Transport failures such as no connection or a timeout are reported as a VolleyError
            // that carries only the IOException's message. With no error listener, nothing is
            // logged either, because logging happens inside the posted task.
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException iOException) {
                long currentTimeMillis = System.currentTimeMillis();
                Callbacks.ErrorListener errorListener2 = errorListener;
                if (errorListener2 != null) {
                    final IOException iOException2 = iOException;
                    final Call call2 = call;
                    // The log and the listener call run inside the same posted task, in that
                    // order, so the dump appears just before the listener reacts.
                    HandlerUtils.runOnMainThread(() -> {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        HttpHelper.logFailure(call2, jSONObject2, jSONObject3, iOException2);
                        errorListener2.onError(new VolleyError(iOException2.getMessage()));
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1716171617412L) {
                            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    });
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716171617412L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            // Every HTTP response lands here whatever its status code, and only the decoded body's
            // code field decides the outcome. For example, a 500 status whose well-formed body has
            // code 0 still reaches the success listener.
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    ResponseBody body = response.body();
                    if (body == null) {
                        // A missing body becomes a ParseError that wraps a NullPointerException.
                        // Copying the exception's stack trace makes the ParseError point at this
                        // spot.
                        NullPointerException nullPointerException = new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        final ParseError parseError = new ParseError(nullPointerException);
                        parseError.setStackTrace(nullPointerException.getStackTrace());
                        Callbacks.ErrorListener errorListener2 = errorListener;
                        if (errorListener2 != null) {
                            final Callbacks.ErrorListener errorListener3 = errorListener;
                            final NullPointerException nullPointerException2 = nullPointerException;
                            final Call call2 = call;
                            HandlerUtils.runOnMainThread(() -> {
                                long currentTimeMillis2 = System.currentTimeMillis();
                                HttpHelper.logFailure(call2, jSONObject2, jSONObject3, nullPointerException2);
                                errorListener3.onError(parseError);
                                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                                if (currentTimeMillis3 > 1716171617412L) {
                                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                }
                            });
                        }
                    } else {
                        // body.string() reads and consumes the body, and Convert.decode turns it
                        // into the text parsed here, which must be a JSON object. Any failure in
                        // these steps drops to the catch below as a ParseError.
                        final JSONObject jSONObject4 = new JSONObject(Convert.decode(body.string()));
                        // optInt gives 0 when the code field is missing or not numeric, so a reply
                        // with no code is treated as success.
                        int optInt = jSONObject4.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
                        if (optInt == 0) {
                            Callbacks.SuccessListener successListener2 = successListener;
                            if (successListener2 != null) {
                                final Callbacks.SuccessListener successListener3 = successListener;
                                final Call call3 = call;
                                HandlerUtils.runOnMainThread(() -> {
                                    long currentTimeMillis2 = System.currentTimeMillis();
                                    HttpHelper.logSuccess(call3, jSONObject2, jSONObject3, jSONObject4);
                                    // The listener gets only the object nested under a decoded
                                    // key. optJSONObject returns null when that key is absent or
                                    // not an object, so the listener must accept null.
                                    successListener3.onSuccess(jSONObject4.optJSONObject(StringDecoder.decode(new byte[] {}, new byte[] {})));
                                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                                    if (currentTimeMillis3 > 1716171617412L) {
                                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                    }
                                });
                            }
                        } else {
                            // A nonzero code becomes a YGServerError holding the server's code and
                            // message. The exchange is still logged through logSuccess, because a
                            // reply was received and parsed.
                            String optString = jSONObject4.optString(StringDecoder.decode(new byte[] {}, new byte[] {}));
                            YGServerError yGServerError = new YGServerError();
                            yGServerError.setErrorCode(optInt);
                            yGServerError.setMessage(optString);
                            Callbacks.ErrorListener errorListener4 = errorListener;
                            if (errorListener4 != null) {
                                final Callbacks.ErrorListener errorListener5 = errorListener;
                                final Call call4 = call;
                                final YGServerError yGServerError2 = yGServerError;
                                HandlerUtils.runOnMainThread(() -> {
                                    long currentTimeMillis2 = System.currentTimeMillis();
                                    HttpHelper.logSuccess(call4, jSONObject2, jSONObject3, jSONObject4);
                                    errorListener5.onError(yGServerError2);
                                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                                    if (currentTimeMillis3 > 1716171617412L) {
                                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e2) {
                    // This catch covers IOException from reading the body, JSONException from
                    // parsing and anything Convert.decode throws. The stack trace is printed only
                    // when the debug filter is on.
                    if (DebugLog.isFilterEnabled()) {
                        e2.printStackTrace();
                    }
                    // The wrapper keeps the original stack trace. The log receives the raw
                    // exception, while the listener receives the ParseError.
                    final ParseError parseError2 = new ParseError(e2);
                    parseError2.setStackTrace(e2.getStackTrace());
                    Callbacks.ErrorListener errorListener6 = errorListener;
                    if (errorListener6 != null) {
                        final Callbacks.ErrorListener errorListener7 = errorListener;
                        final Exception exc = e2;
                        final Call call5 = call;
                        HandlerUtils.runOnMainThread(() -> {
                            long currentTimeMillis2 = System.currentTimeMillis();
                            HttpHelper.logFailure(call5, jSONObject2, jSONObject3, exc);
                            errorListener7.onError(parseError2);
                            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                            if (currentTimeMillis3 > 1716171617412L) {
                                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        });
                    }
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716171617412L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617412L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Same dump as logRequest, but it ends with the exception message instead of a reply. exc must
     * be non-null when the filter is on, because getMessage is called on it.
     */
    private static void logError(@NonNull Call call, String str, JSONObject jSONObject, Exception exc) {
        long currentTimeMillis = System.currentTimeMillis();
        if (DebugLog.isFilterEnabled()) {
            String str2 = logTag;
            DebugLog.verboseLong(str2, StringDecoder.decode(new byte[] {}, new byte[] {}));
            DebugLog.verboseLong(str2, StringDecoder.decode(new byte[] {}, new byte[] {}));
            Request request = call.request();
            DebugLog.verboseLong(str2, StringDecoder.decode(new byte[] {}, new byte[] {}) + request.method());
            DebugLog.verboseLong(str2, StringDecoder.decode(new byte[] {}, new byte[] {}) + request.url());
            StringBuilder sb3 = new StringBuilder();
            sb3.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            sb3.append(jSONObject == null ? "" : jSONObject.toString());
            DebugLog.verboseLong(str2, sb3.toString());
            DebugLog.verboseLong(str2, StringDecoder.decode(new byte[] {}, new byte[] {}) + str);
            DebugLog.verboseLong(str2, StringDecoder.decode(new byte[] {}, new byte[] {}) + exc.getMessage());
            DebugLog.verboseLong(str2, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617412L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Builds the shared client on first use with a 30-second connect timeout, retry on connection
     * failure and the event listener factory from CallTrackingListener.get(). Later calls return
     * the same instance.
     */
    public static OkHttpClient getClient() {
        long currentTimeMillis = System.currentTimeMillis();
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).eventListenerFactory(CallTrackingListener.get()).retryOnConnectionFailure(true).build();
        }
        OkHttpClient okHttpClient = client;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617412L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return okHttpClient;
    }

    /**
     * Public wrapper over logError, used by each failure path in postJson's callback: transport
     * errors, missing bodies and parse errors.
     */
    public static void logFailure(Call call, String str, JSONObject jSONObject, Exception exc) {
        long currentTimeMillis = System.currentTimeMillis();
        logError(call, str, jSONObject, exc);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617412L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
