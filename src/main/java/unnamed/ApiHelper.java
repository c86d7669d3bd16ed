/*
 * Runs a typed request through a BaseApiClient2 and reports it through one ApiResponse callback.
 * requestModel fills the JSON body through an optional callback (buildParams), builds and sends
 * the request, and in the success listener parses the reply with Gson into modelClass and sets
 * success true. On a YGServerError it returns an empty instance of modelClass that carries the
 * server error code and success false. Other errors, parse failures and failed instantiation give
 * ApiResponse.failure(). Each step is timed, and the elapsed milliseconds are printed only when
 * they exceed a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class ApiHelper {

    public static <T> void logElapsedTime(Object tag, String uri, Class<T> type,
                                          ResponseCallback<JSONObject> builderParamsCallback,
                                          ResponseCallback<ApiResponse<T>> responseCallback) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171617405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * modelClass needs an accessible no-argument constructor for the server-error path; without
     * one, that path falls back to ApiResponse.failure().
     */
    public static <T extends BaseModel> void requestModel(BaseApiClient2 apiClient,
                                                          Object tag, int method, String uri, final Class<T> modelClass,
                                                          @Nullable ResponseCallback<JSONObject> builderParamsCallback,
                                                          @NonNull final ResponseCallback<ApiResponse<T>> responseCallback) {
        long start = System.currentTimeMillis();
        apiClient.requestBuilder()
                .url(apiClient.getUrl(uri))
                .jsonParams(buildParams(builderParamsCallback))
                .success(new Callbacks.SuccessListener() {
                    public void onResponse(final JSONObject jsonObject) {
                        long start = System.currentTimeMillis();

                        try {
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();
                            // The reply is turned back into text for Gson; fields missing from the
                            // JSON keep their Java defaults instead of causing an error.
                            T response = gson.fromJson(jsonObject.toString(), modelClass);
                            // The flag is set from the transport outcome alone, not from anything
                            // in the parsed body.
                            response.setSuccess(true);
                            ApiResponse<T> result = ApiResponse.success(modelClass.cast(response));
                            responseCallback.accept(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            responseCallback.accept(ApiResponse.failure());
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716171617404L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long start = System.currentTimeMillis();
                        // The cast runs outside onResponse's try block, so a response that is not
                        // a JSONObject throws here instead of becoming a failure result.
                        onResponse((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716171617404L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .fail(new Callbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError volleyError) {
                        long start = System.currentTimeMillis();

                        // Only a YGServerError yields a model; any other VolleyError, such as a
                        // timeout, goes straight to the generic failure below.
                        if (volleyError instanceof YGServerError) {
                            YGServerError serverError = (YGServerError) volleyError;
                            try {
                                T response = modelClass.newInstance();
                                response.setCode(serverError.getErrorCode());
                                response.setSuccess(false);
                                // Wrapped with ApiResponse.success even though the request failed,
                                // so callers must check the model's success flag and code. For
                                // example, server error code 1002 reaches the caller as a model
                                // with code 1002 and success false.
                                ApiResponse<T> result = ApiResponse.success(modelClass.cast(response));
                                responseCallback.accept(result);
                                // Returning here keeps the callback to a single call; otherwise
                                // the failure below would also fire.
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }

                        // Reached for non-server errors, and when creating the model instance
                        // threw one of the two exceptions above.
                        responseCallback.accept(ApiResponse.failure());

                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1716171617404L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .method(method)
                .build()
                .request();
        // Times only the part from building the request to the return of request().
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171617405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null: with no callback the body is an empty JSON object.
     */
    private static JSONObject buildParams(@Nullable ResponseCallback<JSONObject> builderParamsCallback) {
        long start = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        if (builderParamsCallback == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171617405L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }
        try {
            // If the callback throws partway through, the trace is printed and the keys it had
            // already added are still sent; a callback that puts "a" and then throws sends
            // {"a":...}.
            builderParamsCallback.accept(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171617405L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }
}
