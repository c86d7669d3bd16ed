/*
 * Wraps an OkHttpApiRequest and registers itself as that call's success and error listener, so
 * every raw JSON response passes through here first. The network layer's global listeners, read
 * from inherited fields at construction, receive the raw JSON or error. An optional parser then
 * turns the JSON into T for the business success listener. All listener callbacks are posted to
 * the main thread. Callers chain setParser, setSuccessListener and setErrorListener, then start
 * the call with sendRequest, or with ensureLoggedIn, which first fetches the user when no user id
 * is known.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public final class JsonDataLoader<T> extends ApiRequest2 implements Callbacks.SuccessListener<JSONObject>, Callbacks.ErrorListener {
    private Callbacks.ErrorListener errorListener2;
    private String response;
    private Callbacks.SuccessListener<T> successListener2;
    private JsonResponseHandler<T, JSONObject> parser;
    private final OkHttpApiRequest call;
    /**
     * Copied once in the constructor, so later changes to the inherited listener fields are not
     * seen here.
     */
    private final Callbacks.SuccessListener<JSONObject> globalSuccessListener;
    private final Callbacks.ErrorListener globalErrorListener;

    public JsonDataLoader(RequestBuilder2 requestBuilder2) {
        super(requestBuilder2.delegate);
        call = new OkHttpApiRequest(requestBuilder2);
        // 保存网络层的全局监听器
        globalSuccessListener = successListener;
        globalErrorListener = errorListener;
        // Routing the call's results to this object is what lets onSuccess and onError fan them
        // out to both listener layers.
        call.setSuccessListener(this);
        call.setErrorListener(this);
    }

    public JsonDataLoader<T> setParser(JsonResponseHandler<T, JSONObject> parser) {
        this.parser = parser;
        return this;
    }

    public JsonDataLoader<T> setSuccessListener(Callbacks.SuccessListener<T> successListener2) {
        this.successListener2 = successListener2;
        return this;
    }

    public final void sendRequest() {
        call.execute();
    }

    @Override
    public JSONObject buildParams() {
        return call.buildParams();
    }

    public final void ensureLoggedIn() {
        UserService userService = null;
        try {
            userService = ModuleRegistry.getModule(UserService.class);
        } catch (Exception e) {
            // If the user module cannot be obtained, the request is silently dropped: nothing is
            // sent and no error listener is called.
            DebugLog3.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        UserInfo userInfo = userService.getUserInfo();
        // 当前没有登录，需要拉取一次用户信息。
        if (TextUtils.isEmpty(userInfo == null ? null : userInfo.getUserId())) {
            userService.requestUser(new Callbacks.SuccessListener<UserInfo>() {
                @Override
                public void onSuccess(UserInfo data) {
                    // The request is sent only after the user fetch succeeds; a failed fetch is
                    // reported through this loader's own onError instead.
                    sendRequest();
                }
            }, new Callbacks.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    JsonDataLoader.this.onError(error);
                }
            });
        } else {
            sendRequest();
        }
    }

    @Override
    public String buildBody(boolean parseByUrl) {
        try {
            // If building throws, the exception is printed and the previously cached body is
            // returned, which is null if no build has succeeded yet.
            response = call.buildBody(parseByUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // The global listener gets the raw JSON even when no parser is set.
        if (globalSuccessListener != null) {
            ThreadUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    globalSuccessListener.onSuccess(jsonObject);
                }
            });
        }
        // 解析json数据
        if (parser != null) {
            // Parsing runs on whatever thread delivered the response; only the business callback
            // is moved to the main thread.
            final T result = parser.parse(jsonObject);
            if (successListener2 != null) {
                // 切回主线程，回调业务回调
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        successListener2.onSuccess(result);
                    }
                });
            }
        }
    }

    /**
     * 外部代码设置的监听器都是在主线程回调的。
     */
    @Override
    public void onError(VolleyError volleyError) {
        final VolleyError error = ErrorUtils.withFallbackMessage(volleyError);
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                // 他们的错误信息都是相同的。
                if (globalErrorListener != null) {
                    globalErrorListener.onError(error);
                }
                // Without setErrorListener, only the global listener hears about failures.
                if (errorListener2 != null) {
                    errorListener2.onError(error);
                }
            }
        });
    }

    public final void cancelRequest() {
        call.cancel();
    }

    public JsonDataLoader<?> setErrorListener(Callbacks.ErrorListener errorListener) {
        this.errorListener2 = errorListener;
        return this;
    }
}
