package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;

/**
 * Base of the api clients: the app context, the shared request queue, and the name of the client's
 * service on the server. A client names its service by overriding one of getServiceName,
 * getEndpoint, getName or getBasePath; the others answer the same.
 */
public abstract class BaseApiClient {

    public Context context;

    public Context appContext;

    public RequestQueue requestQueue;

    public BaseApiClient(@NonNull Context context) {
        this.context = context.getApplicationContext();
        this.appContext = this.context;
        this.requestQueue = NetworkQueues.getSharedQueue(this.context);
    }

    public String getServiceName() {
        return getEndpoint();
    }

    public String getEndpoint() {
        return getName();
    }

    public String getName() {
        return getBasePath();
    }

    public String getBasePath() {
        return "";
    }

    /** The service part of the client's urls. */
    public String getTag() {
        return getServiceName();
    }

    public String getBaseUrl() {
        return getServiceName();
    }

    public String getSignSecret() {
        return getServiceName();
    }
}
