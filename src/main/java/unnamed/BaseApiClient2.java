/*
 * Base class for API clients that keeps an application context and a shared Volley request queue,
 * and builds request URLs by passing a host, the subclass's function name and a path to
 * DeviceInfoHelper.concatWithTimestamp. The GET and POST helpers hand this client, a tag, the URL
 * and the model class to ApiHelper.requestModel. requestBuilder tags its builder with this
 * instance so that destroy can cancel those requests. destroy nulls both fields, so it should be
 * the last call made on a client.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseApiClient2 {

    public static final int DEFAULT_AD_TIMEOUT = 5 * 1000;

    public static final int NO_RETRY = 0;

    public static final int RETRY_ONE_TIME = 1;

    public Context mContext;

    public com.android.volley.RequestQueue mRequestQueue;

    public BaseApiClient2(@NonNull Context context) {
        // Keeping the application context rather than the caller's stops the client from holding
        // an Activity or other short-lived context alive.
        mContext = context.getApplicationContext();
        mRequestQueue = NetworkQueues.getSharedQueue(mContext);
    }

    public abstract String getFunName();

    public String getTag() {
        return this.getClass().getSimpleName();
    }

    public void destroy() {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(new com.android.volley.RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    // The tags are compared by reference, so only requests tagged with this exact
                    // client instance are cancelled; requestBuilder sets that tag.
                    return request.getTag() == BaseApiClient2.this;
                }
            });
            // After this, requestBuilder would pass a null context and a null queue to
            // ApiRequest2.Builder.create.
            mRequestQueue = null;
        }
        mContext = null;
    }

    public String getUrl(String path) {
        // The middle URL segment comes from the subclass's getFunName, joined with the host from
        // getHost.
        return getUrl(getFunName(), path);
    }

    public String getUrl(String funName, String path) {
        return DeviceInfoHelper.concatWithTimestamp(getHost(), funName, path);
    }

    public String getNewUrl(String path) {
        return DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getStateDependentId(),
                getFunName(), path);
    }

    public String getHostXmsensors(String path) {
        return DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getStateDependentSecret(),
                getFunName(), path);
    }

    public String getHostCommerceNew(String path) {
        return DeviceInfoHelper.concatWithTimestamp(DeviceInfoHelper.getStateDependentToken(),
                getFunName(), path);
    }

    /**
     * Subclasses can override this to change the host used by both getUrl overloads; getNewUrl,
     * getHostXmsensors and getHostCommerceNew take their hosts from other DeviceInfoHelper values
     * instead.
     */
    public String getHost() {
        return DeviceInfoHelper.getStateDependentKey();
    }

    public <T extends BaseModel> void get(Object tag, String url,
                                          Class<T> modelClass,
                                          @Nullable ResponseCallback<JSONObject> errorCallback,
                                          @NonNull ResponseCallback<ApiResponse<T>> callback) {
        ApiHelper.requestModel(this, tag,
                com.android.volley.Request.Method.GET, url, modelClass, errorCallback, callback);
    }

    public <T extends BaseModel> void post(Object tag, String url,
                                           Class<T> modelClass,
                                           @Nullable ResponseCallback<JSONObject> errorCallback,
                                           @NonNull ResponseCallback<ApiResponse<T>> callback) {
        ApiHelper.requestModel(this, tag, Request.Method.POST, url,
                modelClass, errorCallback, callback);
    }

    public ApiRequest2.Builder requestBuilder() {
        return ApiRequest2.Builder.create(mContext, mRequestQueue).setTag(this);
    }

}
