/*
 * Builds plain Volley GET requests whose answer text goes to a success listener and whose Volley
 * error goes to an error listener. A caller gets a Builder from createBuilder, which binds the
 * context and the shared request queue. The caller then sets the url and the listeners through any
 * of the alias setters and calls build, which wraps the builder's settings in a new instance.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

/**
 * A plain GET request to a url whose text answer goes to the success listener (used for the bidding
 * win/loss notices and the config url). Built with {@link #createBuilder(Context)}.
 */
public class ApiRequestFactory extends ApiRequest<ApiRequestFactory, String> {

    public ApiRequestFactory(Builder builder) {
        super(builder);
    }

    public static Builder createBuilder(Context context) {
        return new Builder(context, NetworkQueues.getSharedQueue(context));
    }

    @Override
    public Request<?> createRequest(String body, JSONObject paramsJson) {
        // The body and paramsJson are not used: the request is a bare GET to url with no payload.
        return new StringRequest(Request.Method.GET, url,
                response -> {
                    // Either listener may be absent, and then the response or the error is dropped
                    // without notice.
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                },
                error -> {
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                });
    }

    public static class Builder extends ApiRequest.ApiRequestBuilder<ApiRequestFactory, String> {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public Builder url(String url) {
            setUrl(url);
            return this;
        }

        /**
         * requestUrl and createRequest only forward to url, just as rawSuccess and onSuccess
         * forward to success and onError forwards to fail.
         */
        public Builder requestUrl(String url) {
            return url(url);
        }

        public Builder createRequest(String url) {
            return url(url);
        }

        public Builder success(Callbacks.SuccessListener<String> listener) {
            setListener(listener);
            return this;
        }

        public Builder rawSuccess(Callbacks.SuccessListener<String> listener) {
            return success(listener);
        }

        public Builder onSuccess(Callbacks.SuccessListener<String> listener) {
            return success(listener);
        }

        public Builder fail(Callbacks.ErrorListener listener) {
            setErrorListener(listener);
            return this;
        }

        public Builder onError(Callbacks.ErrorListener listener) {
            return fail(listener);
        }

        @Override
        public ApiRequestFactory build() {
            return new ApiRequestFactory(this);
        }
    }
}
